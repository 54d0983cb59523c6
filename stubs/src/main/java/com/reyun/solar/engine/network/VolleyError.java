// Stand-in for the SolarEngine SDK's network layer: a failed request, with the answer when there was one.
package com.reyun.solar.engine.network;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause.toString(), cause);
        networkResponse = null;
    }
}
