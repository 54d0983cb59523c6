package com.brivatec.gremorelib.outmanager;

import com.brivatec.gremorelib.fk.manager.FkManager;

public class OutCommProcessor {

    public static boolean hasYsScroll = false;

    public static boolean ysScrollEnd = false;

    public static String getSsid() {
        return FkManager.getConvertOaid();
    }

    public static boolean isHasYsScroll() {
        return hasYsScroll;
    }

    public static void setHasYsScroll() {
        if (!hasYsScroll) {
            FkManager.reportTrackLog("privacy_has_scroll");
        }
        hasYsScroll = true;
    }

    public static boolean isYsScrollEnd() {
        return ysScrollEnd;
    }

    public static void setYsScrollEnd() {
        if (!ysScrollEnd) {
            FkManager.reportTrackLog("privacy_scroll_end");
        }
        ysScrollEnd = true;
    }
}
