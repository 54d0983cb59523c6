/*
 * Checks that DataFetcher's two hot-list fetchers parse the rows served by a local HttpServer from
 * HotListServer, and that a failing URL reaches the error callback. The test points DataFetcher's
 * static URL fields at the server's port before each fetch. The await helper turns each
 * asynchronous callback into a plain list the test can assert on.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;

import com.lantaza.qingjijisuliulanqi.api.DataFetcher;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.hotlist.HotListServer;

/** The home page's hot lists: both sources parsed from the stand-in, and the error the retry row rests on. */
@RunWith(RobolectricTestRunner.class)
public class DataFetcherTest {

    /**
     * Starts one fetch and polls up to 200 times, 20 ms apart (about 4 seconds). Each pass idles
     * the Robolectric main looper so callbacks posted there can run, and polling stops as soon as
     * anything arrives. Success adds the items and an error adds the single marker "error". A
     * success with an empty list leaves out empty, so it looks the same as a timeout.
     */
    static <T> List<Object> await(java.util.function.Consumer<DataFetcher.FetchCallback<T>> fetch) throws Exception {
        List<Object> out = new ArrayList<>();
        fetch.accept(new DataFetcher.FetchCallback<T>() {
            @Override
            public void onSuccess(List<T> items) {
                out.addAll(items);
            }

            @Override
            public void onError(String error) {
                out.add("error");
            }
        });
        for (int i = 0; i < 200 && out.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return out;
    }

    @Test
    public void hotListsFromTheSourcesJsonAndErrors() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back. Each row gives
        // title, url, hot score and time, in the order the assertions below read them back.
        HttpServer server = HotListServer.start(0, Arrays.asList(
                new String[]{"热点一", "https://www.baidu.com/s?wd=1", "4900000", "2026-12-12 10:00:00"},
                new String[]{"热点二", "https://news.example/2", "4800000", "2026-12-12 11:00:00"}));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // Both URLs are static fields, so whatever is set here stays set for later code in the
            // same JVM.
            DataFetcher.baiduHotSearchUrl = base + HotListServer.BAIDU_PATH;
            DataFetcher.neteaseNewsUrl = base + HotListServer.NETEASE_PATH;
            List<Object> hot = await(DataFetcher::fetchBaiduHotSearch);
            assertEquals("热点一", ((DataFetcher.HotSearchItem) hot.get(0)).title);
            assertEquals("4800000", ((DataFetcher.HotSearchItem) hot.get(1)).hotScore);
            List<Object> news = await(DataFetcher::fetchNeteaseNews);
            assertEquals("https://news.example/2", ((DataFetcher.NewsFlowItem) news.get(1)).url);
            assertEquals("2026-12-12 10:00:00", ((DataFetcher.NewsFlowItem) news.get(0)).ptime);

            // The server has no handler for this path and answers 404. The fetcher must report
            // that only through onError, so the result is exactly the one-element marker list.
            DataFetcher.neteaseNewsUrl = base + "/missing";
            assertEquals(Arrays.asList("error"), await(DataFetcher::fetchNeteaseNews));
        } finally {
            // Stopping inside finally with delay 0 frees the port even when an assertion above
            // failed.
            server.stop(0);
        }
    }
}
