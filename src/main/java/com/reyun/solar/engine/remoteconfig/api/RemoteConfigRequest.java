/*
 * Sends a JSON body as a remote-config network request and turns the reply bytes into a JSONObject
 * for the success listener. The request layer calls getBody, getHeaders, getParams, getRetryPolicy
 * and getNetworkStackManager to build and send it. It then calls parseNetworkResponse on the reply
 * and deliverResponse with the parsed object. Headers and params must be set through the setters
 * before sending, since the getters just return the stored maps. The network stack, the retry
 * policy and the encoded body are each built on first use and reused after that.
 */
package com.reyun.solar.engine.remoteconfig.api;

import com.reyun.solar.engine.network.DefaultRetryPolicy;
import com.reyun.solar.engine.network.NetworkResponse;
import com.reyun.solar.engine.network.ParseError;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.RetryPolicy;
import com.reyun.solar.engine.network.toolbox.HttpHeaderParser;
import com.reyun.solar.engine.network.toolbox.NetworkStackManager;
import com.reyun.solar.engine.setting.SettingManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;
import com.reyun.solar.engine.utils.SolarEngineUtils;

import java.util.Map;

import org.json.JSONObject;

public class RemoteConfigRequest extends Request<JSONObject> {
    private final Priority priority = Priority.NORMAL;
    private byte[] bodyBytes;
    private volatile RetryPolicy retryPolicy;
    private Map<String, String> params;
    private Map<String, String> header;
    /**
     * Stays -1 until parseNetworkResponse reads a reply, then holds that reply's network time in
     * milliseconds.
     */
    private int networkTimeMs = -1;
    private final JSONObject body;
    private NetworkStackManager networkStackManager;
    private final Response.Listener<JSONObject> listener;

    @Override
    public void deliverResponse(JSONObject jsonObject) {
        // With no listener the parsed result is dropped; the listener receives this request
        // alongside the object.
        if (listener != null) {
            listener.onResponse(jsonObject, this);
        }
    }

    public RemoteConfigRequest(
            JSONObject body,
            Response.ErrorListener errorListener,
            Response.Listener<JSONObject> listener) {
        super(errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public byte[] getBody() {
        // Encodes the JSON text once and caches the array, so later calls return the same bytes; a
        // null body yields null each time.
        if (bodyBytes == null) {
            bodyBytes = body == null ? null : body.toString().getBytes();
        }
        return bodyBytes;
    }

    @Override
    public Map<String, String> getHeaders() {
        return header;
    }

    @Override
    public NetworkStackManager getNetworkStackManager() {
        if (Objects.isNotNull(networkStackManager)) {
            return networkStackManager;
        }

        boolean enableSocket = SolarEngineUtils.isEnableSocket();
        // Settings hold seconds, so they are scaled to milliseconds. A missing or non-positive
        // value falls back: a ruleTimeout of 0 gives 0, which is replaced by 60000, while 10 gives
        // 10000.
        int ruleTimeout = SettingManager.getInstance().getInt("ruleTimeout", 60) * 1000;
        ruleTimeout = ruleTimeout > 0 ? ruleTimeout : 60000;
        int tcpTimeout = SettingManager.getInstance().getInt("tcpTimeout", 30) * 1000;
        tcpTimeout = tcpTimeout > 0 ? tcpTimeout : 30000;

        NetworkStackManager.Builder builder = new NetworkStackManager.Builder();
        NetworkStackManager.SolarEngineStack httpSolarEngineStack = SolarEngineUtils.createHttpStack(5, ruleTimeout);
        NetworkStackManager.SolarEngineStack socketSolarEngineStack = SolarEngineUtils.createSocketStack(5, tcpTimeout);
        // When a socket stack can be built, both stacks are added and exactly one is flagged true,
        // picked by isEnableSocket; otherwise the HTTP stack is added alone, flagged true.
        if (Objects.isNotNull(socketSolarEngineStack)) {
            builder.addNetworkStack(httpSolarEngineStack, !enableSocket)
                    .addNetworkStack(socketSolarEngineStack, enableSocket);
        } else {
            builder.addNetworkStack(httpSolarEngineStack, true);
        }
        networkStackManager = builder.build();
        return networkStackManager;
    }

    public int getNetworkTimeMs() {
        return networkTimeMs;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Built once per request under a lock on the class object, so concurrent first calls end
        // up sharing one policy and every instance contends for that one lock.
        if (retryPolicy == null) {
            synchronized (RemoteConfigRequest.class) {
                if (retryPolicy == null) {
                    retryPolicy = new DefaultRetryPolicy(2500, 4, 1.0F);
                }
            }
        }
        return retryPolicy;
    }

    @Override
    public com.reyun.solar.engine.network.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Recorded before JSON parsing, so it is kept even when the body is not valid JSON.
            networkTimeMs = (int) response.networkTimeMs;
            return com.reyun.solar.engine.network.Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            SolarEngineLogger.error("SERequestUtil", "parseNetworkResponse Exception", e);
            return com.reyun.solar.engine.network.Response.error(new ParseError(e));
        }
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
