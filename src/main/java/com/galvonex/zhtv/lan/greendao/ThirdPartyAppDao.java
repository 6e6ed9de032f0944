/*
 * Maps ThirdPartyApp objects to the THIRD_PARTY_APP table for greenDAO; each row holds an
 * auto-increment _id, a nullable PACKAGE_NAME text and a nullable OPEN_TIME integer. The
 * bindValues pair writes an object into a statement, and updateKeyAfterInsert stores the assigned
 * row id back on it. readKey and the readEntity pair rebuild objects from a cursor by column
 * position.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "THIRD_PARTY_APP".
 */
public class ThirdPartyAppDao extends AbstractDao<ThirdPartyApp, Long> {

    public static final String TABLENAME = "THIRD_PARTY_APP";

    /**
     * Properties of entity ThirdPartyApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        /**
         * OpenTime is a Long, not a long, so an object without a time stores NULL rather than 0.
         */
        public final static Property OpenTime = new Property(2, Long.class, "openTime", false, "OPEN_TIME");
    }


    public ThirdPartyAppDao(DaoConfig config) {
        super(config);
    }

    public ThirdPartyAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, because binding and reading go by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_PARTY_APP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT ," + // 1: packageName
                "\"OPEN_TIME\" INTEGER );"); // 2: openTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_PARTY_APP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdPartyApp entity) {
        // Clearing first means a null package name or open time leaves its parameter NULL rather
        // than the previous object's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
        Long openTime = entity.getOpenTime();
        // A null openTime leaves parameter 3 NULL; a value such as 1000 is bound unchanged as the
        // integer 1000.
        if (openTime != null) {
            stmt.bindLong(3, openTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdPartyApp entity) {
        // Same steps as the DatabaseStatement overload above, for the platform SQLiteStatement;
        // keep both in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
        Long openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindLong(3, openTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ThirdPartyApp entity, long rowId) {
        // E.g. inserting an object with a null id that SQLite stores as row 3 sets its id to 3 and
        // returns 3 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ThirdPartyApp entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThirdPartyApp entity) {
        // Needs a non-null object; returns true once the id has been set by insert, by loading or
        // by the caller.
        return entity.getId() != null;
    }

    @Override
    public ThirdPartyApp readEntity(Cursor cursor, int offset) {
        // Each column is nullable, so each one is checked with isNull; a NULL OPEN_TIME comes back
        // as a null Long rather than 0.
        ThirdPartyApp entity = new ThirdPartyApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ThirdPartyApp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpenTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
