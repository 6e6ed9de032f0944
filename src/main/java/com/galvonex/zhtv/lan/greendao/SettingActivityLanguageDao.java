/*
 * Maps a record of one optional Long key and twenty-four nullable text values to the
 * SETTING_ACTIVITY_LANGUAGE SQLite table for greenDAO's AbstractDao. The static createTable and
 * dropTable build and remove the table. The inherited insert, update and load paths call back into
 * bindValues to write an entity's fields into a prepared statement, and into readEntity to rebuild
 * one from a cursor row. After an insert, updateKeyAfterInsert copies the new row id back into the
 * entity. All of these share one fixed column order: the Property ordinal, the CREATE TABLE
 * position and the cursor offset are equal, and the statement parameter index is that ordinal plus
 * one.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.SettingActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type that getKey and readKey return; it is boxed so that a
 * null id can stand for a row not yet inserted.
 */
public class SettingActivityLanguageDao extends AbstractDao<SettingActivityLanguage, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL; those strings are written out
     * separately, so a rename must change all three.
     */
    public static final String TABLENAME = "SETTING_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity SettingActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only Property flagged as primary key and maps to the _id column;
         * ordinals run 0 to 24 with no gaps, and each must equal the column's position in CREATE
         * TABLE and its offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each text Property pairs a Java field name with an upper-case column name; a query built
         * from a Property uses that column string, so it must match the DDL exactly.
         */
        public final static Property System_setting = new Property(1, String.class, "system_setting", false, "SYSTEM_SETTING");
        public final static Property App_version = new Property(2, String.class, "app_version", false, "APP_VERSION");
        public final static Property Set_server_ip = new Property(3, String.class, "set_server_ip", false, "SET_SERVER_IP");
        public final static Property Click_set = new Property(4, String.class, "click_set", false, "CLICK_SET");
        public final static Property Set_weather = new Property(5, String.class, "set_weather", false, "SET_WEATHER");
        public final static Property Set_video_scale = new Property(6, String.class, "set_video_scale", false, "SET_VIDEO_SCALE");
        public final static Property Lr_key_set = new Property(7, String.class, "lr_key_set", false, "LR_KEY_SET");
        public final static Property Ud_key_set = new Property(8, String.class, "ud_key_set", false, "UD_KEY_SET");
        public final static Property Advance_setting = new Property(9, String.class, "advance_setting", false, "ADVANCE_SETTING");
        public final static Property App_update = new Property(10, String.class, "app_update", false, "APP_UPDATE");
        public final static Property Click_update = new Property(11, String.class, "click_update", false, "CLICK_UPDATE");
        public final static Property Listen_boot = new Property(12, String.class, "listen_boot", false, "LISTEN_BOOT");
        public final static Property Set_lr_tv = new Property(13, String.class, "set_lr_tv", false, "SET_LR_TV");
        public final static Property Set_ud_tv = new Property(14, String.class, "set_ud_tv", false, "SET_UD_TV");
        public final static Property Tv_scale = new Property(15, String.class, "tv_scale", false, "TV_SCALE");
        public final static Property Set_boot_tv = new Property(16, String.class, "set_boot_tv", false, "SET_BOOT_TV");
        public final static Property Server_set_hint = new Property(17, String.class, "server_set_hint", false, "SERVER_SET_HINT");
        public final static Property Btn_confirm = new Property(18, String.class, "btn_confirm", false, "BTN_CONFIRM");
        public final static Property Btn_reset = new Property(19, String.class, "btn_reset", false, "BTN_RESET");
        public final static Property Tip_input = new Property(20, String.class, "tip_input", false, "TIP_INPUT");
        public final static Property Home_video_decode = new Property(21, String.class, "home_video_decode", false, "HOME_VIDEO_DECODE");
        public final static Property Video_decode = new Property(22, String.class, "video_decode", false, "VIDEO_DECODE");
        public final static Property Apk_install_hint = new Property(23, String.class, "apk_install_hint", false, "APK_INSTALL_HINT");
        public final static Property Apk_install_way = new Property(24, String.class, "apk_install_way", false, "APK_INSTALL_WAY");
    }


    /**
     * Passes only the config to AbstractDao and leaves the session unset; the second constructor
     * is the one that ties the DAO to a DaoSession.
     */
    public SettingActivityLanguageDao(DaoConfig config) {
        super(config);
    }

    public SettingActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted table name; with false the
        // empty string gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the positions readEntity reads: _id is position 0 and
        // APK_INSTALL_WAY position 24. AUTOINCREMENT gives an insert with no bound id a new row id
        // above any used before in this table, and every other column is nullable TEXT with no
        // default.
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SYSTEM_SETTING\" TEXT," + // 1: system_setting
                "\"APP_VERSION\" TEXT," + // 2: app_version
                "\"SET_SERVER_IP\" TEXT," + // 3: set_server_ip
                "\"CLICK_SET\" TEXT," + // 4: click_set
                "\"SET_WEATHER\" TEXT," + // 5: set_weather
                "\"SET_VIDEO_SCALE\" TEXT," + // 6: set_video_scale
                "\"LR_KEY_SET\" TEXT," + // 7: lr_key_set
                "\"UD_KEY_SET\" TEXT," + // 8: ud_key_set
                "\"ADVANCE_SETTING\" TEXT," + // 9: advance_setting
                "\"APP_UPDATE\" TEXT," + // 10: app_update
                "\"CLICK_UPDATE\" TEXT," + // 11: click_update
                "\"LISTEN_BOOT\" TEXT," + // 12: listen_boot
                "\"SET_LR_TV\" TEXT," + // 13: set_lr_tv
                "\"SET_UD_TV\" TEXT," + // 14: set_ud_tv
                "\"TV_SCALE\" TEXT," + // 15: tv_scale
                "\"SET_BOOT_TV\" TEXT," + // 16: set_boot_tv
                "\"SERVER_SET_HINT\" TEXT," + // 17: server_set_hint
                "\"BTN_CONFIRM\" TEXT," + // 18: btn_confirm
                "\"BTN_RESET\" TEXT," + // 19: btn_reset
                "\"TIP_INPUT\" TEXT," + // 20: tip_input
                "\"HOME_VIDEO_DECODE\" TEXT," + // 21: home_video_decode
                "\"VIDEO_DECODE\" TEXT," + // 22: video_decode
                "\"APK_INSTALL_HINT\" TEXT," + // 23: apk_install_hint
                "\"APK_INSTALL_WAY\" TEXT);"); // 24: apk_install_way
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTING_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement through greenDAO's Database abstraction; the
     * SQLiteStatement overload below must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SettingActivityLanguage entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound, so clearing first makes each skipped parameter NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        // Index 1 holds the key; when id is null it stays NULL after clearBindings, and the
        // AUTOINCREMENT column then picks a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each text field goes to parameter index ordinal plus one: system_setting is ordinal 1,
        // so index 2, and set_server_ip is ordinal 3, so index 4; a null string leaves its
        // parameter NULL.
        String system_setting = entity.getSystem_setting();
        if (system_setting != null) {
            stmt.bindString(2, system_setting);
        }

        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(3, app_version);
        }

        String set_server_ip = entity.getSet_server_ip();
        if (set_server_ip != null) {
            stmt.bindString(4, set_server_ip);
        }

        String click_set = entity.getClick_set();
        if (click_set != null) {
            stmt.bindString(5, click_set);
        }

        String set_weather = entity.getSet_weather();
        if (set_weather != null) {
            stmt.bindString(6, set_weather);
        }

        String set_video_scale = entity.getSet_video_scale();
        if (set_video_scale != null) {
            stmt.bindString(7, set_video_scale);
        }

        String lr_key_set = entity.getLr_key_set();
        if (lr_key_set != null) {
            stmt.bindString(8, lr_key_set);
        }

        String ud_key_set = entity.getUd_key_set();
        if (ud_key_set != null) {
            stmt.bindString(9, ud_key_set);
        }

        String advance_setting = entity.getAdvance_setting();
        if (advance_setting != null) {
            stmt.bindString(10, advance_setting);
        }

        String app_update = entity.getApp_update();
        if (app_update != null) {
            stmt.bindString(11, app_update);
        }

        String click_update = entity.getClick_update();
        if (click_update != null) {
            stmt.bindString(12, click_update);
        }

        String listen_boot = entity.getListen_boot();
        if (listen_boot != null) {
            stmt.bindString(13, listen_boot);
        }

        String set_lr_tv = entity.getSet_lr_tv();
        if (set_lr_tv != null) {
            stmt.bindString(14, set_lr_tv);
        }

        String set_ud_tv = entity.getSet_ud_tv();
        if (set_ud_tv != null) {
            stmt.bindString(15, set_ud_tv);
        }

        String tv_scale = entity.getTv_scale();
        if (tv_scale != null) {
            stmt.bindString(16, tv_scale);
        }

        String set_boot_tv = entity.getSet_boot_tv();
        if (set_boot_tv != null) {
            stmt.bindString(17, set_boot_tv);
        }

        String server_set_hint = entity.getServer_set_hint();
        if (server_set_hint != null) {
            stmt.bindString(18, server_set_hint);
        }

        String btn_confirm = entity.getBtn_confirm();
        if (btn_confirm != null) {
            stmt.bindString(19, btn_confirm);
        }

        String btn_reset = entity.getBtn_reset();
        if (btn_reset != null) {
            stmt.bindString(20, btn_reset);
        }

        String tip_input = entity.getTip_input();
        if (tip_input != null) {
            stmt.bindString(21, tip_input);
        }

        String home_video_decode = entity.getHome_video_decode();
        if (home_video_decode != null) {
            stmt.bindString(22, home_video_decode);
        }

        String video_decode = entity.getVideo_decode();
        if (video_decode != null) {
            stmt.bindString(23, video_decode);
        }

        String apk_install_hint = entity.getApk_install_hint();
        if (apk_install_hint != null) {
            stmt.bindString(24, apk_install_hint);
        }

        // Index 25 is the highest one bound, matching the 25 columns from _id to APK_INSTALL_WAY;
        // a new column needs a new index here and in the overload below.
        String apk_install_way = entity.getApk_install_way();
        if (apk_install_way != null) {
            stmt.bindString(25, apk_install_way);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw android SQLiteStatement; any
     * column added or moved must be changed in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SettingActivityLanguage entity) {
        // Cleared for the same reason as in the other overload: unbound nulls must not inherit
        // values from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String system_setting = entity.getSystem_setting();
        if (system_setting != null) {
            stmt.bindString(2, system_setting);
        }

        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(3, app_version);
        }

        String set_server_ip = entity.getSet_server_ip();
        if (set_server_ip != null) {
            stmt.bindString(4, set_server_ip);
        }

        String click_set = entity.getClick_set();
        if (click_set != null) {
            stmt.bindString(5, click_set);
        }

        String set_weather = entity.getSet_weather();
        if (set_weather != null) {
            stmt.bindString(6, set_weather);
        }

        String set_video_scale = entity.getSet_video_scale();
        if (set_video_scale != null) {
            stmt.bindString(7, set_video_scale);
        }

        String lr_key_set = entity.getLr_key_set();
        if (lr_key_set != null) {
            stmt.bindString(8, lr_key_set);
        }

        String ud_key_set = entity.getUd_key_set();
        if (ud_key_set != null) {
            stmt.bindString(9, ud_key_set);
        }

        String advance_setting = entity.getAdvance_setting();
        if (advance_setting != null) {
            stmt.bindString(10, advance_setting);
        }

        String app_update = entity.getApp_update();
        if (app_update != null) {
            stmt.bindString(11, app_update);
        }

        String click_update = entity.getClick_update();
        if (click_update != null) {
            stmt.bindString(12, click_update);
        }

        String listen_boot = entity.getListen_boot();
        if (listen_boot != null) {
            stmt.bindString(13, listen_boot);
        }

        String set_lr_tv = entity.getSet_lr_tv();
        if (set_lr_tv != null) {
            stmt.bindString(14, set_lr_tv);
        }

        String set_ud_tv = entity.getSet_ud_tv();
        if (set_ud_tv != null) {
            stmt.bindString(15, set_ud_tv);
        }

        String tv_scale = entity.getTv_scale();
        if (tv_scale != null) {
            stmt.bindString(16, tv_scale);
        }

        String set_boot_tv = entity.getSet_boot_tv();
        if (set_boot_tv != null) {
            stmt.bindString(17, set_boot_tv);
        }

        String server_set_hint = entity.getServer_set_hint();
        if (server_set_hint != null) {
            stmt.bindString(18, server_set_hint);
        }

        String btn_confirm = entity.getBtn_confirm();
        if (btn_confirm != null) {
            stmt.bindString(19, btn_confirm);
        }

        String btn_reset = entity.getBtn_reset();
        if (btn_reset != null) {
            stmt.bindString(20, btn_reset);
        }

        String tip_input = entity.getTip_input();
        if (tip_input != null) {
            stmt.bindString(21, tip_input);
        }

        String home_video_decode = entity.getHome_video_decode();
        if (home_video_decode != null) {
            stmt.bindString(22, home_video_decode);
        }

        String video_decode = entity.getVideo_decode();
        if (video_decode != null) {
            stmt.bindString(23, video_decode);
        }

        String apk_install_hint = entity.getApk_install_hint();
        if (apk_install_hint != null) {
            stmt.bindString(24, apk_install_hint);
        }

        String apk_install_way = entity.getApk_install_way();
        if (apk_install_way != null) {
            stmt.bindString(25, apk_install_way);
        }
    }

    /**
     * Receives the row id SQLite assigned to a new row; writing it into the entity makes hasKey
     * true afterwards, so later updates or deletes can find that row. Example: the first insert
     * into an empty table gives rowId 1, and getId then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(SettingActivityLanguage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives null instead of throwing; otherwise the id as stored, which is still
     * null before the entity is inserted.
     */
    @Override
    public Long getKey(SettingActivityLanguage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity, so the argument must not be null; an entity
     * counts as keyed only once its id is set.
     */
    @Override
    public boolean hasKey(SettingActivityLanguage entity) {
        return entity.getId() != null;
    }

    /**
     * Declares the entity mutable; updateKeyAfterInsert and the three-argument readEntity both
     * change an existing object through its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the row starting at offset, which is 0 when the cursor holds only
     * this table's columns and larger when they follow other columns; with offset 5, id comes from
     * cursor column 5 and apk_install_way from column 29.
     */
    @Override
    public SettingActivityLanguage readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match ordinals 0 to 24;
        // each cell is tested with isNull first so a NULL becomes Java null rather than whatever
        // getLong or getString would return for it.
        SettingActivityLanguage entity = new SettingActivityLanguage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // system_setting
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // app_version
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // set_server_ip
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // click_set
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // set_weather
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // set_video_scale
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lr_key_set
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ud_key_set
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // advance_setting
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // app_update
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // click_update
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // listen_boot
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // set_lr_tv
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // set_ud_tv
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tv_scale
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // set_boot_tv
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // server_set_hint
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // btn_confirm
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // btn_reset
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tip_input
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // home_video_decode
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // video_decode
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // apk_install_hint
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // apk_install_way
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, the id included, from the same offsets as the
     * constructor path; a NULL column sets its field to null rather than leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, SettingActivityLanguage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSystem_setting(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApp_version(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSet_server_ip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClick_set(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSet_weather(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSet_video_scale(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLr_key_set(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUd_key_set(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAdvance_setting(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApp_update(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClick_update(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setListen_boot(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSet_lr_tv(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSet_ud_tv(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTv_scale(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSet_boot_tv(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setServer_set_hint(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBtn_confirm(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBtn_reset(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTip_input(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHome_video_decode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVideo_decode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setApk_install_hint(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setApk_install_way(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * Reads only the key column at offset + 0, so the base class can get the id without building a
     * whole entity; a NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
