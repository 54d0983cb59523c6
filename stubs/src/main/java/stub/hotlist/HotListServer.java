// Stand-in for the two public hot-list sources that api.DataFetcher reads (the Baidu hot-search
// board and the NetEase headline list): serves the items it is given in each source's JSON form,
// bound to 127.0.0.1. Run: java stub.hotlist.HotListServer <port> <items file: title TAB url TAB hotScore TAB ptime per line>
package stub.hotlist;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class HotListServer {
    public static final String BAIDU_PATH = "/api/board";
    public static final String NETEASE_PATH = "/nc/article/headline/T1348647853363/0-20.html";

    /** Starts on port (0: a free one); each item is {title, url, hotScore, ptime}. */
    public static HttpServer start(int port, List<String[]> items) throws Exception {
        // Every request to either path is answered from the same fixed items given at start,
        // whatever its method or query string, whereas the public Baidu and NetEase lists change
        // as those services update them.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BAIDU_PATH, ex -> send(ex, baidu(items)));
        server.createContext(NETEASE_PATH, ex -> send(ex, netease(items)));
        server.start();
        return server;
    }

    static String baidu(List<String[]> items) {
        JSONArray content = new JSONArray();
        try {
            for (int i = 0; i < items.size(); i++) {
                String[] it = items.get(i);
                content.put(new JSONObject().put("index", i).put("word", it[0]).put("query", it[0])
                        .put("url", it[1]).put("hotScore", it[2]));
            }
            return new JSONObject().put("success", true).put("data", new JSONObject()
                    .put("cards", new JSONArray().put(new JSONObject().put("component", "hotList")
                            .put("content", content)))).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String netease(List<String[]> items) {
        JSONArray list = new JSONArray();
        try {
            for (int i = 0; i < items.size(); i++) {
                String[] it = items.get(i);
                list.put(new JSONObject().put("docid", "D" + i).put("title", it[0]).put("url", it[1])
                        .put("ptime", it[3]).put("source", "stub"));
            }
            return new JSONObject().put("T1348647853363", list).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static List<String[]> read(String file) throws Exception {
        List<String[]> items = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) items.add((line + "\t\t\t").split("\t", -1));
        }
        return items;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), read(args[1]));
        System.out.println("hot lists on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
