/*
 * Maps AppListActivityLanguage objects to rows of APP_LIST_ACTIVITY_LANGUAGE for greenDAO.
 * AbstractDao supplies insert, query, update and delete, and calls back here to bind entity fields
 * into statement parameters, to rebuild entities from cursor rows, and to copy a generated row ID
 * into the entity. The table has an auto-incremented _id key followed by five nullable text
 * columns. Properties, createTable, both bindValues overloads and both readEntity overloads all
 * use the same column order: id, app_list, app_list_tip, launch, uninstall, cancel. Any column
 * change must therefore be made in all of them together. createTable and dropTable are static and
 * act on whichever Database they are given.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.AppListActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_LIST_ACTIVITY_LANGUAGE".
 */
public class AppListActivityLanguageDao extends AbstractDao<AppListActivityLanguage, Long> {

    /**
     * Same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "APP_LIST_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity AppListActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal matches the cursor offset used in readEntity and is one less than the
         * parameter index used in bindValues; for example, Launch is ordinal 3, read at offset + 3
         * and bound at parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property App_list = new Property(1, String.class, "app_list", false, "APP_LIST");
        public final static Property App_list_tip = new Property(2, String.class, "app_list_tip", false, "APP_LIST_TIP");
        public final static Property Launch = new Property(3, String.class, "launch", false, "LAUNCH");
        public final static Property Uninstall = new Property(4, String.class, "uninstall", false, "UNINSTALL");
        public final static Property Cancel = new Property(5, String.class, "cancel", false, "CANCEL");
    }


    public AppListActivityLanguageDao(DaoConfig config) {
        super(config);
    }

    public AppListActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds on a database that already has the table;
        // with false, SQLite rejects the statement if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LIST_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APP_LIST\" TEXT ," + // 1: app_list
                "\"APP_LIST_TIP\" TEXT ," + // 2: app_list_tip
                "\"LAUNCH\" TEXT ," + // 3: launch
                "\"UNINSTALL\" TEXT ," + // 4: uninstall
                "\"CANCEL\" TEXT );"); // 5: cancel
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_LIST_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppListActivityLanguage entity) {
        // Clears earlier bindings first because the statement may be reused for several entities.
        // Without this, a null field would keep the previous entity's value instead of being
        // written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL. On insert it then
        // assigns a new _id, which updateKeyAfterInsert copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each text field is bound only when non-null; a skipped one stays NULL because of the
        // clearBindings call above.
        String app_list = entity.getApp_list();
        if (app_list != null) {
            stmt.bindString(2, app_list);
        }
        String app_list_tip = entity.getApp_list_tip();
        if (app_list_tip != null) {
            stmt.bindString(3, app_list_tip);
        }
        String launch = entity.getLaunch();
        if (launch != null) {
            stmt.bindString(4, launch);
        }
        String uninstall = entity.getUninstall();
        if (uninstall != null) {
            stmt.bindString(5, uninstall);
        }
        String cancel = entity.getCancel();
        if (cancel != null) {
            stmt.bindString(6, cancel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppListActivityLanguage entity) {
        // Binds the same parameters as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String app_list = entity.getApp_list();
        if (app_list != null) {
            stmt.bindString(2, app_list);
        }
        String app_list_tip = entity.getApp_list_tip();
        if (app_list_tip != null) {
            stmt.bindString(3, app_list_tip);
        }
        String launch = entity.getLaunch();
        if (launch != null) {
            stmt.bindString(4, launch);
        }
        String uninstall = entity.getUninstall();
        if (uninstall != null) {
            stmt.bindString(5, uninstall);
        }
        String cancel = entity.getCancel();
        if (cancel != null) {
            stmt.bindString(6, cancel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(AppListActivityLanguage entity, long rowId) {
        // Stores the row ID that SQLite assigned, so later hasKey and getKey calls see the entity
        // as persisted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppListActivityLanguage entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppListActivityLanguage entity) {
        // Unlike getKey, the entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    public AppListActivityLanguage readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull, so SQL NULL becomes a Java null. For example, a row
        // with _id 7 and a NULL LAUNCH yields id 7 and launch null.
        AppListActivityLanguage entity = new AppListActivityLanguage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppListActivityLanguage entity, int offset) {
        // Refills an existing entity in place, overwriting every field, including with null where
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApp_list(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApp_list_tip(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLaunch(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUninstall(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCancel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update rows of this table through this DAO.
        return true;
    }
}
