/*
 * Loads two remote JSON lists, a hot-search board and a headline feed, for screens that show them.
 * Each public method passes its address and a parser to fetch, which downloads the body on a new
 * thread and parses it there. The items or the error text are then posted to the main looper, so
 * callbacks always run on the main thread.
 */
package com.lantaza.qingjijisuliulanqi.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Baidu hot-search board and the NetEase headline list over HTTP on a background
 * thread and hands the parsed items to the callback on the main thread. The two addresses are
 * settings: the system properties below override the public sources.
 */
public class DataFetcher {

    /**
     * Public mutable fields, read at each fetch call, so a new value applies to later requests
     * only.
     */
    public static String baiduHotSearchUrl = System.getProperty("datafetcher.baidu.url",
            "https://top.baidu.com/api/board?platform=wise&tab=realtime");
    public static String neteaseNewsUrl = System.getProperty("datafetcher.netease.url",
            "https://c.m.163.com/nc/article/headline/T1348647853363/0-20.html");

    public interface FetchCallback<T> {
        void onSuccess(List<T> items);

        void onError(String error);
    }

    public static class HotSearchItem {
        public final String title;
        public final String url;
        public final String hotScore;

        public HotSearchItem(String title, String url, String hotScore) {
            this.title = title;
            this.url = url;
            this.hotScore = hotScore;
        }
    }

    public static class NewsFlowItem {
        public final String title;
        public final String url;
        public final String ptime;

        public NewsFlowItem(String title, String url, String ptime) {
            this.title = title;
            this.url = url;
            this.ptime = ptime;
        }
    }

    private interface Parser<T> {
        List<T> parse(String body) throws Exception;
    }

    /** Board form: {"data":{"cards":[{"content":[{"word","url","hotScore"}]}]}}. */
    public static void fetchBaiduHotSearch(FetchCallback<HotSearchItem> callback) {
        fetch(baiduHotSearchUrl, callback, body -> {
            List<HotSearchItem> items = new ArrayList<>();
            // Only the first card's content array is read; any other cards are ignored. A missing
            // data or cards key throws, which turns into onError.
            JSONArray cards = new JSONObject(body).getJSONObject("data").getJSONArray("cards");
            JSONArray content = cards.getJSONObject(0).getJSONArray("content");
            for (int i = 0; i < content.length(); i++) {
                JSONObject o = content.getJSONObject(i);
                // The title comes from "word", or from "query" when "word" is absent.
                String word = o.optString("word", o.optString("query"));
                String url = o.optString("url", "");
                // Entries with no URL get a search link built from the word, URL-encoded so that
                // "a b" becomes "a+b".
                if (url.isEmpty()) url = "https://www.baidu.com/s?wd=" + java.net.URLEncoder.encode(word, "UTF-8");
                items.add(new HotSearchItem(word, url, o.optString("hotScore", "")));
            }
            return items;
        });
    }

    /** Headline form: {"T1348647853363":[{"title","url","ptime","docid"}]}. */
    public static void fetchNeteaseNews(FetchCallback<NewsFlowItem> callback) {
        fetch(neteaseNewsUrl, callback, body -> {
            List<NewsFlowItem> items = new ArrayList<>();
            JSONObject root = new JSONObject(body);
            // The list is taken from the root object's first key, so the feed's list key can have
            // any name.
            JSONArray list = root.getJSONArray(root.keys().next());
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                String url = o.optString("url", "");
                // Entries with no URL get an article link built from docid.
                if (url.isEmpty()) url = "https://c.m.163.com/news/a/" + o.optString("docid") + ".html";
                items.add(new NewsFlowItem(o.optString("title"), url, o.optString("ptime", "")));
            }
            return items;
        });
    }

    private static <T> void fetch(String address, FetchCallback<T> callback, Parser<T> parser) {
        // Results are posted through a main-looper Handler, so callers may start a fetch from any
        // thread and still get callbacks on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
                // Connect and read each time out after 8 seconds, and a timeout reaches the caller
                // through onError.
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) Mobile");
                // Any status other than 200 fails with a message such as "HTTP 404" before the
                // body is read.
                if (conn.getResponseCode() != 200) throw new Exception("HTTP " + conn.getResponseCode());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                // The whole body is buffered and decoded as UTF-8 before parsing, and any parser
                // exception goes to onError.
                List<T> items = parser.parse(out.toString(StandardCharsets.UTF_8.name()));
                main.post(() -> callback.onSuccess(items));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null", so onError
                // never receives null.
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }, "DataFetcher").start();
    }
}
