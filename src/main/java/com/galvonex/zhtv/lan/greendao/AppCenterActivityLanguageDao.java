/*
 * Maps the AppCenterActivityLanguage entity to a table with an autoincrementing "_id" key and two
 * nullable text columns. A new entity with a null id is inserted without binding column 1. SQLite
 * then assigns the row id, and updateKeyAfterInsert writes that id back into the entity. The
 * Property ordinals 0 to 2, the CREATE TABLE order, the bind indexes 1 to 3 and the cursor offsets
 * offset+0 to offset+2 must stay in step.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.AppCenterActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppCenterActivityLanguageDao extends AbstractDao<AppCenterActivityLanguage, Long> {

    public static final String TABLENAME = "APP_CENTER_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity AppCenterActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks this as the key column; it is named "_id" rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property App_center = new Property(1, String.class, "app_center", false, "APP_CENTER");
        public final static Property App_center_tip = new Property(2, String.class, "app_center_tip", false, "APP_CENTER_TIP");
    }


    public AppCenterActivityLanguageDao(DaoConfig config) {
        super(config);
    }
    
    public AppCenterActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_CENTER_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APP_CENTER\" TEXT," + // 1: app_center
                "\"APP_CENTER_TIP\" TEXT);"); // 2: app_center_tip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_CENTER_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppCenterActivityLanguage entity) {
        // Clearing first makes any null field skipped below bind as SQL NULL instead of a value
        // left from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String app_center = entity.getApp_center();
        if (app_center != null) {
            stmt.bindString(2, app_center);
        }
 
        String app_center_tip = entity.getApp_center_tip();
        if (app_center_tip != null) {
            stmt.bindString(3, app_center_tip);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppCenterActivityLanguage entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's wrapper; both must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String app_center = entity.getApp_center();
        if (app_center != null) {
            stmt.bindString(2, app_center);
        }
 
        String app_center_tip = entity.getApp_center_tip();
        if (app_center_tip != null) {
            stmt.bindString(3, app_center_tip);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, giving null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppCenterActivityLanguage readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field; offset is where this entity's columns start in
        // the row.
        AppCenterActivityLanguage entity = new AppCenterActivityLanguage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // app_center
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // app_center_tip
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppCenterActivityLanguage entity, int offset) {
        // Refills an existing instance with the same column-to-field mapping as the constructor
        // version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApp_center(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApp_center_tip(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppCenterActivityLanguage entity, long rowId) {
        // Stores the database-assigned row id in the entity, e.g. an insert given row id 7 leaves
        // getId() at 7, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppCenterActivityLanguage entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppCenterActivityLanguage entity) {
        // An entity counts as stored only once it has an id, whether set by hand or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh or update existing instances in place.
        return true;
    }
    
}
