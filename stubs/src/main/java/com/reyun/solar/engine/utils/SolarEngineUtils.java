// Stand-in for the SolarEngine SDK's utilities: transport stacks and SQLite transaction helpers.
package com.reyun.solar.engine.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.reyun.solar.engine.network.toolbox.NetworkStackManager;
import com.reyun.solar.engine.setting.SettingManager;

public final class SolarEngineUtils {
    /** Address of the remote-config server; the setting "rcHost" points runs and tests at the local stand-in server. */
    public static final String DEFAULT_RC_HOST = "http://127.0.0.1:18093";
    private static final String TAG = "SolarEngineUtils";

    private SolarEngineUtils() {
    }

    /** The stand-in has no TCP socket transport, so requests go over HTTP. */
    public static boolean isEnableSocket() {
        return false;
    }

    public static NetworkStackManager.SolarEngineStack createHttpStack(int connectTimeoutSeconds, int readTimeoutMs) {
        String host = SettingManager.getInstance().getString("rcHost", DEFAULT_RC_HOST);
        return new NetworkStackManager.SolarEngineStack(host, 1, connectTimeoutSeconds * 1000, readTimeoutMs);
    }

    /** No socket stack can be created in the stand-in. */
    public static NetworkStackManager.SolarEngineStack createSocketStack(int connectTimeoutSeconds, int readTimeoutMs) {
        return null;
    }

    public static boolean isDatabaseUnAvailable(SQLiteDatabase db) {
        return db == null || !db.isOpen();
    }

    public static void beginTransaction(SQLiteDatabase db) {
        db.beginTransaction();
    }

    public static void transactionSuccess(SQLiteDatabase db) {
        db.setTransactionSuccessful();
    }

    public static void endTransaction(SQLiteDatabase db) {
        try {
            db.endTransaction();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "endTransaction", e);
        }
    }

    public static void closeCurse(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
