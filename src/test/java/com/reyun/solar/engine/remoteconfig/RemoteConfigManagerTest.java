package com.reyun.solar.engine.remoteconfig;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.server.RemoteConfigServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private static final String APP_KEY = "rc_test_app";

    /** Waits for the one answer of an async fetch. */
    private static Object fetch(Consumer<BlockingQueue<Object[]>> call) throws InterruptedException {
        BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();
        call.accept(answers);
        // Waits up to 20 seconds. A missing answer gives null and fails with a
        // NullPointerException instead of hanging.
        return answers.poll(20, TimeUnit.SECONDS)[0];
    }

    @Test
    public void fetchesFromServerThenReadsSqliteCacheAndUserDefaults() throws Exception {
        RemoteConfigServer server = new RemoteConfigServer(0);
        server.put(APP_KEY, new JSONArray("[{\"name\":\"theme\",\"value\":\"dark\",\"source\":1,\"entity_id\":\"g1\"},"
                + "{\"name\":\"banner\",\"value\":\"B\",\"source\":2,\"subject_value\":\"u1\",\"group_id\":\"exp1\",\"entity_id\":\"e2\"},"
                + "{\"name\":\"limit\",\"value\":5,\"source\":1,\"entity_id\":\"g1\"}]"));
        // Points the SDK at the local server. It must be set before initialisation starts its
        // fetch.
        System.setProperty("solarengine.rcHost", server.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        SolarEngineManager.getInstance().preInit(app, APP_KEY);
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        manager.setRemoteDefaultConfig(new JSONArray("[{\"name\":\"greeting\",\"value\":\"hello\"}]"));
        // an entry without a value is refused, the defaults stay
        manager.setRemoteDefaultConfig(new JSONArray("[{\"name\":\"greeting\"}]"));
        manager.rcInitialize();

        // the fetch that initialisation starts fills the SQLite cache
        Object theme = null;
        // Up to 200 polls of 50 ms, about 10 seconds, for the background fetch to reach the cache.
        for (int i = 0; i < 200 && theme == null; i++) {
            Thread.sleep(50);
            theme = manager.fastFetchRemoteConfig("theme");
        }
        assertEquals("dark", theme);
        assertEquals("B", fetch(answers -> manager.asyncFetchRemoteConfig("banner", value -> answers.add(new Object[]{value}))));
        assertEquals("B", manager.fastFetchRemoteConfig("banner", "A"));
        // the cache keeps the number as text: a default of another type is answered
        int limit = manager.fastFetchRemoteConfig("limit", 3);
        assertEquals(3, limit);
        // the experiment shunt is reported once, however often its value is read
        assertEquals(1, ShadowLog.getLogsForTag("SolarEngineManager").size());

        // the server has no config any more: the cache and the user defaults answer
        server.remove(APP_KEY);
        assertEquals("hello", fetch(answers -> manager.asyncFetchRemoteConfig("greeting", "none", value -> answers.add(new Object[]{value}))));
        assertEquals("dark", fetch(answers -> manager.asyncFetchRemoteConfig("theme", value -> answers.add(new Object[]{value}))));
        assertEquals("none", manager.fastFetchRemoteConfig("missing", "none"));

        // the server is gone: after the retries the cache answers
        server.stop();
        assertEquals("dark", fetch(answers -> manager.asyncFetchRemoteConfig("theme", value -> answers.add(new Object[]{value}))));

        // all values at once, from the cache and the user defaults
        JSONObject all = manager.fastFetchRemoteConfig();
        // Four names: theme, banner and limit from the cache, plus greeting from the user
        // defaults.
        assertEquals(4, all.length());
        assertEquals("dark", all.get("theme"));
        assertEquals("B", all.get("banner"));
        assertEquals("hello", all.get("greeting"));
    }
}
