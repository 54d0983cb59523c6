// Stand-in for the app's risk-control backend behind FkConfigApi (a server of the app's maker): hands out the
// risk config, attributes devices from recorded ad clicks, keeps reported events, and serves each channel's feedback rules.
package fkserver;

import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.fk.bean.FkBean;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.bean.HitAppListInfo;
import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import oaid.OaidUtils;

public final class FkBackendServer {
    /** A device not matched to a click is organic from its second attribution query on. */
    public static final int ORGANIC_AFTER_QUERIES = 2;

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** The config handed out; preRiskFlag is worked out per request. */
    public volatile FkInfoConfig config = defaultConfig();
    /** Recorded ad clicks: converted OAID -> channel. */
    public final Map<String, String> clicks = new ConcurrentHashMap<>();
    /** Feedback (回传) rules per channel. */
    public final Map<String, FeedAsConfig> feedRules = new ConcurrentHashMap<>();
    /** Every request with an event name, in order. */
    public final List<ReportDeviceBean> events = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> queries = new ConcurrentHashMap<>();

    public FkBackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/fk/config", ex -> answer(ex, configFor(read(ex))));
        server.createContext("/fk/report", ex -> answer(ex, report(read(ex))));
        server.createContext("/fk/push", ex -> answer(ex, feedRules.getOrDefault(query(ex).getOrDefault("channel", ""), new FeedAsConfig())));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static FkInfoConfig defaultConfig() {
        FkInfoConfig c = new FkInfoConfig();
        c.adLog = 1;
        c.adMode = 1;
        c.backShowMode = 1;
        c.organic = new FkBean();
        c.organic.adOpenFlag = 1;
        c.organic.riskAdFlag = 1;
        c.organic.rt = 1;
        c.organic.xj = 1;
        c.organic.py = 1;
        c.promotion = new FkBean();
        c.promotion.adOpenFlag = 1;
        c.promotion.rt = 1;
        return c;
    }

    /** The request body, or null when the signature header does not match. */
    private ReportDeviceBean read(HttpExchange ex) throws IOException {
        String time = ex.getRequestHeaders().getFirst("timestamp");
        String pkg = ex.getRequestHeaders().getFirst("package");
        String sign = ex.getRequestHeaders().getFirst("sign");
        ReportDeviceBean req = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), ReportDeviceBean.class);
        return time != null && pkg != null && OaidUtils.convert(time + pkg).equals(sign) ? req : null;
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        for (String pair : q == null ? new String[0] : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private FkInfoConfig configFor(ReportDeviceBean req) {
        if (req == null) {
            return null;
        }
        events.add(req);
        FkInfoConfig answer = gson.fromJson(gson.toJson(config), FkInfoConfig.class);
        answer.preRiskFlag = risky(config.organic, req) ? 0 : 1;
        return answer;
    }

    /** An event is kept; a request without one is an attribution query. */
    private Object report(ReportDeviceBean req) {
        if (req == null) {
            return null;
        }
        if (req.eventName != null && !req.eventName.isEmpty()) {
            events.add(req);
            return new AdjustBean();
        }
        AdjustBean b = new AdjustBean();
        int n = queries.merge(String.valueOf(req.aID), 1, Integer::sum);
        String channel = req.income == null ? null : clicks.get(req.income);
        FkBean bean = config.organic;
        if (channel != null) {
            b.activation_type = "promotion";
            b.mItem = channel;
            b.channel = channel;
            bean = config.promotion;
        } else if (n >= ORGANIC_AFTER_QUERIES) {
            b.activation_type = "organic";
            b.channel = "自然量";
        } else {
            b.activation_type = "";
        }
        int riskLevel = config.adMode == 0 ? 0 : 1;
        b.adOpenFlag = config.reviewMode == 1 || risky(bean, req) ? riskLevel : bean != null && bean.adOpenFlag == 1 ? 2 : 0;
        return b;
    }

    private boolean risky(FkBean bean, ReportDeviceBean req) {
        boolean blackApp = req.info2 != null && !gson.fromJson(req.info2, HitAppListInfo.class).bas.isEmpty();
        return bean != null && (blackApp || req.info3 != null && bean.isHasRisk(req.info3));
    }

    private void answer(HttpExchange ex, Object data) throws IOException {
        DataResponse resp = new DataResponse();
        resp.code = data == null ? 1 : 0;
        resp.msg = data == null ? "rejected" : "ok";
        resp.data = data == null ? null : gson.toJsonTree(data);
        byte[] body = gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves on 127.0.0.1 (port: first argument, else a free one) until killed. */
    public static void main(String[] args) throws IOException {
        FkBackendServer s = new FkBackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("risk-control backend at " + s.baseUrl());
    }
}
