/*
 * Reports the current screen width in pixels from the application's display metrics.
 */
package com.brivatec.gremorelib.oututils;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
