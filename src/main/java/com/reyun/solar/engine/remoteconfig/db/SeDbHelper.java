/*
 * Creates and versions the SQLite file that holds the se_remote_config and se_shunt tables.
 * onCreate builds both tables. onUpgrade runs when the stored version is lower than
 * SE_DATABASE_VERSION; it drops and recreates both tables, discarding all stored configs and shunt
 * entries, and clears the stored combination_id preference.
 */
package com.reyun.solar.engine.remoteconfig.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;

/**
 * sqlite数据库帮助类
 *
 */
public final class SeDbHelper extends SQLiteOpenHelper {

    public static final String SE_DATABASE_NAME = "se_remote_config";
    private static final String TAG = "SeDbHelper";
    /**
     * Raising this triggers onUpgrade on existing installs, which wipes both tables.
     */
    private static final int SE_DATABASE_VERSION = 5;

    public SeDbHelper(Context context) {
        super(context, SE_DATABASE_NAME, null, SE_DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (!Objects.isNull(db)) {
            db.execSQL(CREATE_REMOTE_CONFIG_TABLE);
            db.execSQL(CREATE_SHUNT_TABLE);
        } else {
            SolarEngineLogger.error(TAG, "event table create failed");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (!Objects.isNull(db)) {
            db.execSQL(DROP_SE_REMOTE_CONFIG_TABLE);
            db.execSQL(CREATE_REMOTE_CONFIG_TABLE);
            db.execSQL(DROP_SE_SHUNT_TABLE);
            db.execSQL(CREATE_SHUNT_TABLE);
            // 重置分组id
            SharedPreferenceManager.getInstance().putString("combination_id", "");
        }
    }

    private static final String DROP_SE_SHUNT_TABLE = "drop table if exists se_shunt";

    /**
     * The primary key spans all five columns, so each combination of subject, group, entity, app
     * key and process is stored at most once.
     */
    private static final String CREATE_SHUNT_TABLE = "CREATE TABLE IF NOT EXISTS se_shunt" +
            "(subjectId text , groupId text ,appkey text ,process text,entityId text " +
            ",PRIMARY KEY(subjectId, groupId, entityId, appkey, process))";

    /**
     * name is not unique here, so a config is replaced by name through a delete followed by an
     * insert in SQLiteUtils.rcServerInsert.
     */
    private static final String CREATE_REMOTE_CONFIG_TABLE = "CREATE TABLE IF NOT EXISTS se_remote_config" +
            "(_id integer primary key autoincrement , name text ,type integer ,data_status integer ,source integer ,value text ,tms integer" +
            ",status integer,subject_name text" +
            ",subject_value text" +
            ",group_id text" +
            ",process text" +
            ",entity_id text " +
            ")";

    private static final String DROP_SE_REMOTE_CONFIG_TABLE = "drop table if exists se_remote_config";

}
