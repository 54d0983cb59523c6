// Stand-in for the SolarEngine SDK's network layer: a parsed answer and the listener types (they get the request too).
package com.reyun.solar.engine.network;

import java.util.Map;

public class Response<T> {
    public interface Listener<T> {
        void onResponse(T response, Request<?> request);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error, Request<?> request);
    }

    public final T result;
    public final Map<String, String> cacheHeaders;
    public final VolleyError error;

    private Response(T result, Map<String, String> cacheHeaders, VolleyError error) {
        this.result = result;
        this.cacheHeaders = cacheHeaders;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Map<String, String> cacheHeaders) {
        return new Response<>(result, cacheHeaders, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, null, error);
    }
}
