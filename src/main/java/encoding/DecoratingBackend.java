package encoding;

import backends.TransportBackend;
import transport.EventData;

/** A backend that stores events as they are. */
public class DecoratingBackend implements TransportBackend {
    /**
     * Returns the same event object unchanged; callers get no copy.
     */
    public EventData decorate(EventData event) {
        return event;
    }
}
