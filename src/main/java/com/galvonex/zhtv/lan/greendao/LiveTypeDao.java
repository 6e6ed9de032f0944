/*
 * Maps LiveType objects to rows of the LIVE_TYPE table for greenDAO, using two columns: a required
 * integer ID and a nullable NAME. Static createTable and dropTable manage the schema. The
 * bindValues pair writes an object into an insert or update statement, and the readEntity pair
 * turns a cursor row back into an object. The key type is Void, so the key methods report no key,
 * and the ID column, though unique, is only ordinary data to the base class.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.LiveType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVE_TYPE".
 */
public class LiveTypeDao extends AbstractDao<LiveType, Void> {

    public static final String TABLENAME = "LIVE_TYPE";

    /**
     * Properties of entity LiveType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: it is read from cursor index offset + 0 and
         * bound as statement parameter 1, because SQL parameters count from 1.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public LiveTypeDao(DaoConfig config) {
        super(config);
    }

    public LiveTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is NOT NULL UNIQUE rather than a primary key, so inserting two objects with the same
        // id, say 5 and 5, fails on the second with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_TYPE\" (" + //
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"NAME\" TEXT );"); // 1: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveType entity) {
        // Clearing first means a null name leaves parameter 2 NULL instead of the value bound for
        // the previous object.
        stmt.clearBindings();
        // The id is bound unconditionally because it is a primitive and the column rejects NULL.
        stmt.bindLong(1, entity.getId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveType entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final Void updateKeyAfterInsert(LiveType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(LiveType entity) {
        return null;
    }

    @Override
    public boolean hasKey(LiveType entity) {
        // Always false, so the base class never treats an object of this type as already keyed.
        return false;
    }

    @Override
    public LiveType readEntity(Cursor cursor, int offset) {
        LiveType entity = new LiveType( //
            cursor.getInt(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveType entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
