package backends;

/** A backend that events are uploaded to. */
public interface TransportBackend {
}
