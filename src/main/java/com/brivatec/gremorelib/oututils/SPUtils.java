/*
 * Wraps the private SharedPreferences file gremore_sp in a lazily created singleton with typed put
 * and get methods. Each put is written with apply, so a later get on the same process sees the
 * value at once, while the disk write happens in the background.
 */
package com.brivatec.gremorelib.oututils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's key-value store, one SharedPreferences file.
 */
public class SPUtils {

    private static SPUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        this.context = context;
        this.sp = context.getSharedPreferences("gremore_sp", Context.MODE_PRIVATE);
    }

    /**
     * The store of the application given to Utils.init.
     */
    public static synchronized SPUtils getInstance() {
        // Rebuilt when Utils.init has since been given a different application, so the store
        // follows the current context; if Utils.getApp() is still null, getSharedPreferences is
        // called on null and throws.
        if (instance == null || instance.context != Utils.getApp()) {
            instance = new SPUtils(Utils.getApp());
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * A missing key reads as 0.
     */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
