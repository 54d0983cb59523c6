/*
 * Holds a registry of backends keyed by name, empty at start, and the guard that event-store work
 * runs under.
 */
package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import backends.TransportBackend;
import sync.SyncGuard;

/** Stores events for their backend, under the store's lock. */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");

    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    /**
     * MultiPurposeTask casts this guard to store.EventStore, so it must be one.
     */
    public final SyncGuard guard;

    public EventScheduler(SyncGuard guard) {
        this.guard = guard;
    }
}
