package com.brivatec.gremorelib.oututils;

import android.app.Application;

/**
 * Holds the application that the library's helpers read their context from.
 */
public class Utils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
