package scheduling;

/** A condition an upload job waits for. */
public enum Flag {
    /**
     * Two conditions only: an unmetered network and an idle device.
     */
    NETWORK_UNMETERED, DEVICE_IDLE
}
