// Stand-in for the SolarEngine SDK's network layer: decides whether a failed attempt is tried again.
package com.reyun.solar.engine.network;

public interface RetryPolicy {
    /** Throws the error when no attempt is left. */
    void retry(VolleyError error) throws VolleyError;
}
