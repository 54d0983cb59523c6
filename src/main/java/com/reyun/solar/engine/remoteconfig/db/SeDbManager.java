/*
 * Process-wide singleton entry point to the remote-config database, delegating all SQL to
 * SQLiteUtils while serializing access per table. initDatabase must run first with a non-null
 * Context. Until then, or after it receives null, every method returns null, an empty list or
 * false, or does nothing. Remote-config reads and writes share one lock and shunt reads and writes
 * share another, so operations on different tables can run at the same time. Each read closes its
 * cursor in a finally block, including on early returns.
 */
package com.reyun.solar.engine.remoteconfig.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;
import com.reyun.solar.engine.utils.SolarEngineUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理类
 *
 */
public final class SeDbManager {

    private static final String TAG = "SeDbManager";
    /**
     * Guards all se_remote_config access, so a name lookup never interleaves with the
     * delete-then-insert in rcServerInsert.
     */
    private static final Object lockRemoteConfigTable = new Object();
    private static final Object lockShuntTable = new Object();
    /**
     * Set only by initDatabase; null until then.
     */
    private SeDbHelper seDbHelper;
    private Context context;

    private SeDbManager() {
    }

    public static SeDbManager getInstance() {
        return ClassHolder.SOLAR_ENGINE_DATABASE_MANAGER;
    }

    public RemoteConfigInfo findOne(String key) {
        // An empty or null key returns null without touching the database.
        if (context == null || seDbHelper == null || TextUtils.isEmpty(key)) {
            return null;
        }
        RemoteConfigInfo info = null;

        Cursor cursor = null;
        try {
            synchronized (lockRemoteConfigTable) {
                cursor = SQLiteUtils.findOne(seDbHelper, key);
                // checkCursorAvailable also moves to the first row, which parseRemoteConfigInfo
                // reads; no match gives null.
                if (!SQLiteUtils.checkCursorAvailable(cursor)) {
                    return null;
                }
                if (cursor != null) {
                    info = SQLiteUtils.parseRemoteConfigInfo(cursor);
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "findOne", e);
            return null;
        } finally {
            SolarEngineUtils.closeCurse(cursor);
        }
        return info;
    }

    public List<RemoteConfigInfo> findRemoteConfigInfos() {

        if (context == null || seDbHelper == null) {
            return new ArrayList<>();
        }
        List<RemoteConfigInfo> remoteConfigInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            synchronized (lockRemoteConfigTable) {
                cursor = SQLiteUtils.findRemoteConfigInfos(seDbHelper);
                if (!SQLiteUtils.checkCursorAvailable(cursor)) {
                    // No rows or no database gives an empty list, never null.
                    return remoteConfigInfos;
                }
                remoteConfigInfos = SQLiteUtils.parseRemoteConfigInfos(cursor);
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "findRemoteConfigInfos", e);
        } finally {
            SolarEngineUtils.closeCurse(cursor);
        }
        return remoteConfigInfos;
    }

    /**
     * 初始化数据库
     */
    public synchronized void initDatabase(Context context) {
        this.context = context;
        // context is assigned before the null check, so a null context turns every later call into
        // a no-op even if a helper was built earlier.
        if (Objects.isNull(context)) {
            SolarEngineLogger.error(TAG, "database init failed,context is null");
            return;
        }
        // Each call builds a new helper for the given context, replacing the previous one.
        seDbHelper = new SeDbHelper(context);
    }

    public void insertShunt(String subjectId, String groupId, String entityId, String localAppkey) {
        if (context == null || seDbHelper == null) {
            return;
        }
        try {
            synchronized (lockShuntTable) {
                ContentValues values = new ContentValues();
                values.put("subjectId", subjectId);
                values.put("groupId", groupId);
                values.put("entityId", entityId);
                values.put("appkey", localAppkey);
                SQLiteUtils.insertShunt(seDbHelper, values);
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "insertShunt", e);
        }
    }

    /**
     * Synchronized on the instance as well as on the shunt-table lock, so it also excludes a
     * concurrent initDatabase, which locks the same instance.
     */
    public synchronized boolean isReportShuntEvent(String subjectId, String groupId, String entityId, String localAppkey) {
        if (context == null || seDbHelper == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            synchronized (lockShuntTable) {
                cursor = SQLiteUtils.isReportShuntEvent(seDbHelper, subjectId, groupId, entityId, localAppkey);
                if (!SQLiteUtils.checkCursorAvailable(cursor)) {
                    return false;
                }
                if (cursor != null) {
                    // The count from SQLiteUtils.isReportShuntEvent sits at column 0. For example,
                    // one stored entry gives 1, so the method returns true, while 0 falls through
                    // to false.
                    if (cursor.getInt(0) > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "isReportShuntEvent", e);
        } finally {
            SolarEngineUtils.closeCurse(cursor);
        }
        return false;
    }

    public void rcRemoveAll() {
        if (context == null || seDbHelper == null) {
            return;
        }
        try {
            synchronized (lockRemoteConfigTable) {
                SQLiteUtils.rcRemoveAll(seDbHelper);
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "rcRemoveAll", e);
        }
    }

    public void rcServerInsert(RemoteConfigInfo remoteConfigInfo) {
        if (remoteConfigInfo == null || context == null || seDbHelper == null) {
            return;
        }
        try {
            synchronized (lockRemoteConfigTable) {
                ContentValues values = SQLiteUtils.createRemoteConfigContentValues(remoteConfigInfo);
                // The content values get a fresh tms here, so a re-inserted config moves to the
                // end of the findRemoteConfigInfos order.
                SQLiteUtils.rcServerInsert(seDbHelper, values);
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "rcServerInsert", e);
        }
    }

    /**
     * The holder class creates the singleton when getInstance is first called, through class
     * initialization.
     */
    public final static class ClassHolder {
        @SuppressLint("StaticFieldLeak")
        private final static SeDbManager SOLAR_ENGINE_DATABASE_MANAGER = new SeDbManager();

        private ClassHolder() {
        }
    }
}
