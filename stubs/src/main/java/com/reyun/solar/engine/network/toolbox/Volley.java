// Stand-in for the SolarEngine SDK's network layer: the queue factory.
package com.reyun.solar.engine.network.toolbox;

import com.reyun.solar.engine.network.RequestQueue;

public final class Volley {
    private Volley() {
    }

    public static RequestQueue newCommonRequestQueue() {
        return new RequestQueue();
    }
}
