/*
 * Wraps the SQLite statements behind the remote-config and shunt tables: building rows from
 * RemoteConfigInfo, reading them back, replacing a config by name and recording shunt entries.
 * Every query, delete and insert is scoped to the current process name from SolarEngine, so each
 * process sees only rows it wrote itself. Each database method opens the database through
 * getDatabase and checks it with isDatabaseUnAvailable. It then runs between the begin, success
 * and end transaction helpers, logging any exception instead of throwing. Query methods hand back
 * an open Cursor that the caller must close, and the parse methods expect that cursor to be on its
 * first row already, which checkCursorAvailable arranges.
 */
package com.reyun.solar.engine.remoteconfig.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.utils.SolarEngineLogger;
import com.reyun.solar.engine.utils.SolarEngineUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用工具使用的数据库接口
 *
 */
public class SQLiteUtils {

    private static final String TAG = "SQLiteUtils";

    /**
     * Besides testing, this moves the cursor to its first row, which the parse methods and the
     * count read in SeDbManager rely on; a null, empty or failing cursor gives false.
     */
    public static boolean checkCursorAvailable(Cursor cursor) {
        boolean isAvailable = false;
        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                isAvailable = true;
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "checkCursorAvailable", e);
        }
        return isAvailable;
    }

    public static ContentValues createRemoteConfigContentValues(RemoteConfigInfo info) {
        ContentValues values = new ContentValues();
        // A null info gives an empty ContentValues rather than null.
        if (info == null) {
            return values;
        }

        try {
            values.put("name", info.name);
            values.put("type", info.type);
            // The value is stored as text; a null value becomes the string "null".
            values.put("value", String.valueOf(info.value));
            values.put("source", info.source);
            values.put("data_status", info.data_status);
            // tms is the write time, not taken from info; findRemoteConfigInfos orders by it, so
            // rows come back oldest-written first.
            values.put("tms", System.currentTimeMillis());
            values.put("subject_name", info.subject_name);
            values.put("subject_value", info.subject_value);
            values.put("group_id", info.group_id);
            values.put("entity_id", info.entity_id);
            // The process column is left unset here; rcServerInsert adds it just before inserting.
            values.put("status", info.status);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "createRemoteConfigContentValues", e);
        }
        return values;
    }

    public static Cursor findOne(SeDbHelper helper, String key) {
        Cursor cursor = null;
        SQLiteDatabase db = SQLiteUtils.getDatabase(helper);
        // Returns null when the database is null or unavailable; a query exception also leaves the
        // result null.
        if (SolarEngineUtils.isDatabaseUnAvailable(db)) return null;
        SolarEngineUtils.beginTransaction(db);
        try {
            // The cursor is returned still open after the transaction helpers finish, and the
            // caller must close it.
            cursor = db.rawQuery("SELECT * FROM se_remote_config WHERE name = ? and process = ?", new String[]{key, SolarEngine.getInstance().getProcessName()}, null);
            SolarEngineUtils.transactionSuccess(db);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "findOne", e);
        } finally {
            SolarEngineUtils.endTransaction(db);
        }
        return cursor;
    }

    public static Cursor findRemoteConfigInfos(SeDbHelper helper) {
        Cursor cursor = null;
        SQLiteDatabase db = SQLiteUtils.getDatabase(helper);
        if (SolarEngineUtils.isDatabaseUnAvailable(db)) return null;
        SolarEngineUtils.beginTransaction(db);
        try {
            cursor = db.rawQuery("SELECT * FROM se_remote_config WHERE process = ? ORDER BY tms ASC", new String[]{SolarEngine.getInstance().getProcessName()}, null);
            SolarEngineUtils.transactionSuccess(db);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "findRemoteConfigInfos", e);
        } finally {
            SolarEngineUtils.endTransaction(db);
        }
        return cursor;
    }

    /**
     * Opens the readable database, which the write methods use too; a null helper or an opening
     * error gives null, and callers then stop at the availability check.
     */
    private static SQLiteDatabase getDatabase(SeDbHelper helper) {
        if (helper == null) {
            return null;
        }
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "getTableSize", e);
        }
        return db;
    }

    public static void insertShunt(SeDbHelper helper, ContentValues values) {
        SQLiteDatabase db = SQLiteUtils.getDatabase(helper);
        if (SolarEngineUtils.isDatabaseUnAvailable(db)) return;
        SolarEngineUtils.beginTransaction(db);
        try {
            // Adds the process so the row matches lookups in isReportShuntEvent. The five-column
            // primary key in se_shunt rejects a second identical entry, which
            // SQLiteDatabase.insert reports by returning -1 rather than throwing.
            values.put("process", SolarEngine.getInstance().getProcessName());
            db.insert("se_shunt", null, values);
            SolarEngineUtils.transactionSuccess(db);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "insertShunt", e);
        } finally {
            SolarEngineUtils.endTransaction(db);
        }
    }

    public static Cursor isReportShuntEvent(SeDbHelper helper, String subjectId, String groupId, String entityId, String localAppkey) {
        SQLiteDatabase db = SQLiteUtils.getDatabase(helper);
        Cursor cursor = null;
        if (SolarEngineUtils.isDatabaseUnAvailable(db)) return cursor;
        SolarEngineUtils.beginTransaction(db);
        try {
            // count(*) yields one row whose first column is the number of matching entries, e.g. 0
            // when this combination was never inserted for this process.
            cursor = db.rawQuery("SELECT count(*) FROM se_shunt WHERE subjectId = ? AND groupId = ? AND entityId = ? AND appkey = ? AND process = ?", new String[]{subjectId, groupId, entityId, localAppkey, SolarEngine.getInstance().getProcessName()}, null);
            SolarEngineUtils.transactionSuccess(db);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "isReportShuntEvent", e);
        } finally {
            SolarEngineUtils.endTransaction(db);
        }

        return cursor;
    }

    public static RemoteConfigInfo parseRemoteConfigInfo(Cursor cursor) {
        RemoteConfigInfo info = new RemoteConfigInfo();
        // A missing column throws inside the try, so the fields after it keep their defaults and a
        // partly filled info is still returned.
        try {
            info.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            info.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
            info.data_status = cursor.getInt(cursor.getColumnIndexOrThrow("data_status"));
            info.value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
            info.source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
            info.subject_name = cursor.getString(cursor.getColumnIndexOrThrow("subject_name"));
            info.subject_value = cursor.getString(cursor.getColumnIndexOrThrow("subject_value"));
            info.group_id = cursor.getString(cursor.getColumnIndexOrThrow("group_id"));
            info.entity_id = cursor.getString(cursor.getColumnIndexOrThrow("entity_id"));
            info.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "parseRemoteConfigInfo", e);
        }
        return info;
    }

    public static List<RemoteConfigInfo> parseRemoteConfigInfos(Cursor cursor) {
        List<RemoteConfigInfo> remoteConfigInfos = new ArrayList<>();
        try {
            // The do-while reads the current row before advancing, so the cursor must already sit
            // on the first row, as checkCursorAvailable leaves it.
            do {
                RemoteConfigInfo info = new RemoteConfigInfo();
                info.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                info.data_status = cursor.getInt(cursor.getColumnIndexOrThrow("data_status"));
                info.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                info.value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
                info.source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                info.subject_name = cursor.getString(cursor.getColumnIndexOrThrow("subject_name"));
                info.subject_value = cursor.getString(cursor.getColumnIndexOrThrow("subject_value"));
                info.group_id = cursor.getString(cursor.getColumnIndexOrThrow("group_id"));
                info.entity_id = cursor.getString(cursor.getColumnIndexOrThrow("entity_id"));
                info.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                remoteConfigInfos.add(info);
            } while (cursor.moveToNext());
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "parseRemoteConfigInfo", e);
        }
        return remoteConfigInfos;
    }


    public static void rcRemoveAll(SeDbHelper helper) {
        SQLiteDatabase db = SQLiteUtils.getDatabase(helper);
        if (SolarEngineUtils.isDatabaseUnAvailable(db)) return;
        SolarEngineUtils.beginTransaction(db);
        try {
            // Deletes only this process's configs; rows written by other processes remain.
            db.execSQL("delete from se_remote_config where process = ?", new String[]{SolarEngine.getInstance().getProcessName()});
            SolarEngineUtils.transactionSuccess(db);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "rcRemoveAll", e);
        } finally {
            SolarEngineUtils.endTransaction(db);
        }
    }

    public static void rcServerInsert(SeDbHelper helper, ContentValues values) {
        if (values == null) {
            return;
        }
        SQLiteDatabase db = SQLiteUtils.getDatabase(helper);
        if (SolarEngineUtils.isDatabaseUnAvailable(db)) return;
        SolarEngineUtils.beginTransaction(db);
        Cursor cursor = null;
        try {
            // se_remote_config has no unique constraint on name, so an existing row of that name
            // in this process is deleted before the insert to keep one row per name.
            cursor = db.rawQuery("select * from se_remote_config where name = ? and process = ?", new String[]{values.getAsString("name"), SolarEngine.getInstance().getProcessName()});
            if (cursor != null) {
                cursor.moveToNext();
                if (cursor.getCount() > 0) {
                    // 同名配置先删除再插入
                    db.execSQL("delete from se_remote_config where name = ? and process = ?", new String[]{values.getAsString("name"), SolarEngine.getInstance().getProcessName()});
                }

                // The insert runs only when the lookup returned a cursor; if any step throws, the
                // error is logged, transactionSuccess is skipped and the insert is not reached.
                values.put("process", SolarEngine.getInstance().getProcessName());
                db.insert("se_remote_config", null, values);
            }
            SolarEngineUtils.transactionSuccess(db);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "rcServerInsert", e);
        } finally {
            SolarEngineUtils.endTransaction(db);
            // The lookup cursor is closed after the end helper, on success and on failure alike.
            SolarEngineUtils.closeCurse(cursor);
        }
    }
}
