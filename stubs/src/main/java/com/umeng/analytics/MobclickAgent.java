// Stand-in for Umeng's analytics agent (outside analytics SDK, not rebuilt): keeps the events it is given.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;
    public static final List<String> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        // Events are only kept here; Umeng uploads them.
        events.add(eventId);
    }
}
