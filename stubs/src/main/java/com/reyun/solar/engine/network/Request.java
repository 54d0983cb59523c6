// Stand-in for the SolarEngine SDK's network layer: a request that a RequestQueue runs on a NetworkStackManager's stack.
package com.reyun.solar.engine.network;

import com.reyun.solar.engine.network.toolbox.NetworkStackManager;

import java.util.Map;

public abstract class Request<T> {
    public enum Priority {
        NORMAL
    }

    private final Response.ErrorListener errorListener;
    private NetworkStackManager.SolarEngineStack stack;
    boolean retryServerErrors;
    boolean retryConnectionErrors;
    boolean retryUnknownHostErrors;

    protected Request(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public abstract byte[] getBody();

    public abstract Map<String, String> getHeaders();

    public abstract Map<String, String> getParams();

    public abstract Priority getPriority();

    public abstract RetryPolicy getRetryPolicy();

    public abstract NetworkStackManager getNetworkStackManager();

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error, this);
        }
    }

    /** Parses a successful answer and hands the result or the parse error on. */
    void deliver(NetworkResponse networkResponse) {
        Response<T> response = parseNetworkResponse(networkResponse);
        if (response.error == null) {
            deliverResponse(response.result);
        } else {
            deliverError(response.error);
        }
    }

    /** The stack that served this request, or null before it was sent. */
    public NetworkStackManager.SolarEngineStack getStack() {
        return stack;
    }

    void setStack(NetworkStackManager.SolarEngineStack stack) {
        this.stack = stack;
    }

    public void setShouldRetryServerErrors(boolean retry) {
        retryServerErrors = retry;
    }

    public void setShouldRetryConnectionErrors(boolean retry) {
        retryConnectionErrors = retry;
    }

    public void setShouldRetryUnKnownHostErrors(boolean retry) {
        retryUnknownHostErrors = retry;
    }
}
