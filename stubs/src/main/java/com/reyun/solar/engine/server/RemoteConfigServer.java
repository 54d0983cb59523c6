// Stand-in for the SolarEngine remote-config server: keeps configs per app key and answers the SDK's
// config requests (POST of a JSON body with "appkey") from them. Binds 127.0.0.1.
// Run: java ... com.reyun.solar.engine.server.RemoteConfigServer [port] [configs.json]
// where configs.json is {"<appkey>": [{"name": .., "value": .., "source": 1, "entity_id": ..}, ..]}.
package com.reyun.solar.engine.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigServer {
    private final Map<String, JSONArray> configs = new ConcurrentHashMap<>();
    private final Map<String, Integer> versions = new ConcurrentHashMap<>();
    private final HttpServer server;

    public RemoteConfigServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stores the params of an app key; each store gives a new combination id. */
    public void put(String appKey, JSONArray params) {
        configs.put(appKey, params);
        versions.merge(appKey, 1, Integer::sum);
    }

    public void remove(String appKey) {
        configs.remove(appKey);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            String appKey = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).optString("appkey");
            JSONObject data = new JSONObject();
            JSONArray params = configs.get(appKey);
            if (params != null) {
                data.put("_combination_id", appKey + "-" + versions.get(appKey));
                data.put("params", params);
            }
            answer.put("code", 0).put("data", data);
        } catch (JSONException e) {
            status = 400;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException, JSONException {
        RemoteConfigServer server = new RemoteConfigServer(args.length > 0 ? Integer.parseInt(args[0]) : 18093);
        if (args.length > 1) {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
            for (Iterator<String> keys = all.keys(); keys.hasNext(); ) {
                String appKey = keys.next();
                server.put(appKey, all.getJSONArray(appKey));
            }
        }
        System.out.println("RemoteConfigServer on " + server.getUrl());
    }
}
