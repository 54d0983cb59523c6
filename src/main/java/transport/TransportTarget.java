package transport;

/** Where events go. */
public interface TransportTarget {
}
