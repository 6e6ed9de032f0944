package com.galvonex.zhtv.lan.greendao.helper;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级迁移：旧表数据先存入临时表，通过监听删除并重建所有表，再把新旧表共有的列写回。
 */
public final class MigrationHelper3 {
    private static final String TAG = "MigrationHelper3";
    private static final String SQLITE_MASTER = "sqlite_master";

    /**
     * Implemented by the caller to drop and create the DAO tables; migrate calls the drop and then
     * the create exactly once each, between backup and restore.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper3() {
    }

    /**
     * Only tables of the listed DAOs are backed up and restored; anything else the listener drops
     * keeps no data.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig is built here only to read the table name each DAO maps to.
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        // 1. 备份旧表
        for (String table : tables) {
            // A table absent from the old schema has nothing to save, so no _TEMP copy is made and
            // the restore loop skips it as well.
            if (!tableExists(db, table)) {
                continue;
            }
            String temp = table + "_TEMP";
            // A table of the _TEMP name must not already exist, or CREATE TABLE AS would fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
        }
        // 2. 删除并重建所有表
        listener.onDropAllTables(db, true);
        // Drop runs with ifExists true because tables new in this version do not exist yet; create
        // then starts from an empty schema.
        listener.onCreateAllTables(db, false);
        // 3. 恢复数据
        for (String table : tables) {
            String temp = table + "_TEMP";
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns = new ArrayList<>();
            for (String[] column : columns(db, temp)) {
                oldColumns.add(column[0]);
            }
            List<String> targets = new ArrayList<>();
            List<String> sources = new ArrayList<>();
            for (String[] column : columns(db, table)) {
                String name = column[0];
                // Columns present in both schemas are copied by name. Example: old (id, name) and
                // new (id, name, age NOT NULL without default) give targets id,name,age and
                // sources id,name,0.
                if (oldColumns.contains(name)) {
                    targets.add("\"" + name + "\"");
                    sources.add("\"" + name + "\"");
                } else if ("1".equals(column[2]) && column[3] == null) {
                    // 新增的非空列没有旧值，用类型的默认值补上
                    targets.add("\"" + name + "\"");
                    // A type containing TEXT gets an empty string and anything else gets 0; new
                    // nullable columns or ones with a default are left out, so SQLite fills NULL
                    // or the declared default.
                    sources.add(column[1].toUpperCase().contains("TEXT") ? "''" : "0");
                }
            }
            try {
                // With no matching column no insert runs, and the recreated table stays empty.
                if (!targets.isEmpty()) {
                    db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", targets)
                            + ") SELECT " + TextUtils.join(",", sources) + " FROM \"" + temp + "\"");
                }
            } catch (Exception e) {
                // A failed copy is only logged, and the loop still drops the _TEMP table and moves
                // on to the next table.
                Log.e(TAG, "restore " + table + " failed", e);
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + SQLITE_MASTER + " WHERE type = ? AND name = ?",
                new String[]{"table", table});
        try {
            // COUNT(*) always yields one row, and the table exists when it is above zero; type
            // 'table' leaves out views and indexes of the same name.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 每列：名称、类型、是否非空、默认值
     */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                // notnull is read as the string 1 or 0 and a missing default stays null, which
                // migrate uses to find NOT NULL columns without defaults.
                list.add(new String[]{cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4)});
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
