package com.reyun.plugin.oaid;

/**
 * A source of the device's OAID (a vendor SDK or service); the caller hands its sources in.
 */
public interface IOAID {
    /** Answers once through the getter, with the OAID or an error. */
    void doGet(IGetter getter);

    boolean supported();
}
