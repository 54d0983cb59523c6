package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantaza.qingjijisuliulanqi.api.DataFetcher;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import config.ApiProvider;
import fkserver.FkBackendServer;
import stub.hotlist.HotListServer;

/**
 * The app with its stand-in servers (risk-control backend, hot lists), and what a user does:
 * wait, follow to the next screen, type a PIN, draw a pattern.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Rows of title, URL, a number and a time. The second row's time is empty.
     */
    static final List<String[]> HOT = Arrays.asList(new String[]{"热点一", "https://example.com/1", "4999", "2026-12-12 10:00:00"},
            new String[]{"热点二", "https://example.com/2", "3888", ""});
    static FkBackendServer backend;
    static HttpServer hotLists;

    @BeforeClass
    public static void startServers() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() reports the one chosen.
        backend = new FkBackendServer(0);
        System.setProperty("gremore.baseUrl", backend.baseUrl());
        // Cleared after the base URL is set, so no service built with an earlier URL is reused.
        ApiProvider.services.clear();
        hotLists = HotListServer.start(0, HOT);
        String base = "http://127.0.0.1:" + hotLists.getAddress().getPort();
        // Both hot lists come from one local server, told apart only by path.
        DataFetcher.baiduHotSearchUrl = base + HotListServer.BAIDU_PATH;
        DataFetcher.neteaseNewsUrl = base + HotListServer.NETEASE_PATH;
    }

    @AfterClass
    public static void stopServers() {
        // Clears the services again, so later test classes do not keep services built for this
        // class's servers.
        System.setProperty("gremore.baseUrl", "http://127.0.0.1:9/");
        ApiProvider.services.clear();
        backend.stop();
        hotLists.stop(0);
    }

    static SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    static void setLock(String type, String value) {
        // commit writes synchronously, so the next screen built reads the lock at once.
        appPrefs().edit().putBoolean("privacy_lock_enabled", true).putString("privacy_lock_type", type)
                .putString("privacy_lock_value", value).commit();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock and runs the tasks due within it. No real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets background work (HTTP to the stand-in servers) run, then the main thread. */
    static void await(long ms) {
        try {
            // Real sleep first so other threads can post their results, then the same span of
            // looper time delivers them.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        idle(ms);
    }

    static View byText(View v, String text) {
        // The whole text must match exactly; a partial match is not found.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits out a reward ad (the ad stand-in's dialog, when ads are on) and closes it; returns it. */
    static Dialog endRewardAd() {
        await(300);
        // Runs 3.5 s of looper time so the ad can count down before its 关闭 button is looked for.
        idle(3500);
        Dialog ad = ShadowDialog.getLatestDialog();
        View close = ad == null || !ad.isShowing() ? null : byText(ad.getWindow().getDecorView(), "关闭");
        if (close == null) return null;
        close.performClick();
        idle(300);
        return ad;
    }

    /** The screen that from started next must be cls. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares full class names. A screen that started nothing gives a null intent and throws
        // here.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that from started next must be cls; it is created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        idle(300);
        return activity;
    }

    /** Taps the keys of a 1-9, blank, 0, delete pad ('<' deletes), then waits for the check. */
    static void tapPin(ViewGroup pad, String keys) {
        for (char c : keys.toCharArray()) {
            // Keys '1'-'9' map to children 0-8, '0' to 10 and '<' to 11; child 9 is the blank key.
            // Any other character picks a wrong child.
            pad.getChildAt(c == '<' ? 11 : c == '0' ? 10 : c - '1').performClick();
        }
        // 700 ms of looper time for the check after the last key.
        idle(700);
    }

    /** Drags a finger over the given cells (0-8, row by row) of a 3x3 pattern view. */
    static void draw(View pattern, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cell centres: column c sits at width×(2c+1)/6. For example, cell 5 is column 2, row
            // 1, so x = 5/6 of the width and y = 1/2 of the height.
            float x = pattern.getWidth() * (cells[i] % 3 * 2 + 1) / 6f, y = pattern.getHeight() * (cells[i] / 3 * 2 + 1) / 6f;
            // The first cell is DOWN and the rest are MOVE, with UP at the last cell. A single
            // cell gives DOWN then UP. All events share time t.
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) pattern.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle(700);
    }
}
