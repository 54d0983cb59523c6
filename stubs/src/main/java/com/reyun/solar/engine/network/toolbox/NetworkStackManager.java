// Stand-in for the SolarEngine SDK's network layer: the transport stacks a request may use, one of them enabled.
package com.reyun.solar.engine.network.toolbox;

import com.reyun.solar.engine.network.NetworkResponse;
import com.reyun.solar.engine.network.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NetworkStackManager {
    private final SolarEngineStack enabledStack;

    private NetworkStackManager(SolarEngineStack enabledStack) {
        this.enabledStack = enabledStack;
    }

    public SolarEngineStack getEnabledStack() {
        return enabledStack;
    }

    public static final class Builder {
        private SolarEngineStack enabledStack;

        public Builder addNetworkStack(SolarEngineStack stack, boolean enabled) {
            if (enabled) {
                enabledStack = stack;
            }
            return this;
        }

        public NetworkStackManager build() {
            return new NetworkStackManager(enabledStack);
        }
    }

    /** Posts a request's body to its host over HTTP(S). Type 2 would be the SSL socket stack. */
    public static final class SolarEngineStack {
        private final String host;
        private final int type;
        private final int connectTimeoutMs;
        private final int readTimeoutMs;

        public SolarEngineStack(String host, int type, int connectTimeoutMs, int readTimeoutMs) {
            this.host = host;
            this.type = type;
            this.connectTimeoutMs = connectTimeoutMs;
            this.readTimeoutMs = readTimeoutMs;
        }

        public String getHost() {
            return host;
        }

        public int getType() {
            return type;
        }

        public NetworkResponse performRequest(Request<?> request) throws IOException {
            long start = System.currentTimeMillis();
            HttpURLConnection connection = (HttpURLConnection) new URL(host).openConnection();
            try {
                connection.setConnectTimeout(connectTimeoutMs);
                connection.setReadTimeout(readTimeoutMs);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                if (request.getHeaders() != null) {
                    request.getHeaders().forEach(connection::setRequestProperty);
                }
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = stream.read(buffer)) > 0; ) {
                            data.write(buffer, 0, n);
                        }
                    }
                }
                return new NetworkResponse(status, data.toByteArray(), headers, System.currentTimeMillis() - start);
            } finally {
                connection.disconnect();
            }
        }
    }
}
