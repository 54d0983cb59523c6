// Stand-in for the SolarEngine SDK's network layer: the queue factory (one shared queue).
package com.reyun.solar.engine.network.toolbox;

import com.reyun.solar.engine.network.RequestQueue;

public final class Volley {
    private static final RequestQueue QUEUE = new RequestQueue();

    private Volley() {
    }

    /** The one queue (and its thread) that every caller shares. */
    public static RequestQueue newCommonRequestQueue() {
        return QUEUE;
    }
}
