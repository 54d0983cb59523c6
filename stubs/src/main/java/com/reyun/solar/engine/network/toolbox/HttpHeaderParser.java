// Stand-in for the SolarEngine SDK's network layer: header helpers (no HTTP caching).
package com.reyun.solar.engine.network.toolbox;

import com.reyun.solar.engine.network.NetworkResponse;

import java.util.Map;

public final class HttpHeaderParser {
    private HttpHeaderParser() {
    }

    /** The charset parameter of Content-Type, else defaultCharset. */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    /** Nothing is cached, so the answer's headers are passed on as they are. */
    public static Map<String, String> parseCacheHeaders(NetworkResponse response) {
        return response.headers;
    }
}
