package cct;

import encoding.JsonDataEncoder;

/** The CCT upload backend: its request encoder and read timeout (ms). */
public final class CctBackend {
    public final JsonDataEncoder dataEncoder = new JsonDataEncoder();
    public final int readTimeout;

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
