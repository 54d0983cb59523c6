// Stand-in for the SolarEngine SDK's null/empty helpers.
package com.reyun.solar.engine.utils;

public final class Objects {
    private Objects() {
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
