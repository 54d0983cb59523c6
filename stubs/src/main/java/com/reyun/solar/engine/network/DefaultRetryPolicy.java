// Stand-in for the SolarEngine SDK's network layer: a fixed number of retries (timeouts are the stack's).
package com.reyun.solar.engine.network;

public class DefaultRetryPolicy implements RetryPolicy {
    private final int maxNumRetries;
    private int retryCount;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.maxNumRetries = maxNumRetries;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (++retryCount > maxNumRetries) {
            throw error;
        }
    }
}
