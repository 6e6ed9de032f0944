/*
 * Maps LiveEpg entities to a two-column SQLite table through greenDAO's AbstractDao hooks: an
 * auto-assigned _id and one nullable text column, showDate. createTable and dropTable manage the
 * schema. bindValues writes the two fields, and readKey and readEntity read them back from a
 * cursor starting at a given offset.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.LiveEpg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVE_EPG".
 */
public class LiveEpgDao extends AbstractDao<LiveEpg, Long> {

    public static final String TABLENAME = "LIVE_EPG";

    /**
     * Properties of entity LiveEpg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the key and is stored as _id. ShowDate at ordinal 1 is read from offset + 1 and
         * bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShowDate = new Property(1, String.class, "showDate", false, "SHOW_DATE");
    }


    public LiveEpgDao(DaoConfig config) {
        super(config);
    }

    public LiveEpgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SHOW_DATE has no NOT NULL, so a null showDate is stored as NULL. A missing _id is
        // assigned by SQLite through AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_EPG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHOW_DATE\" TEXT );"); // 1: showDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_EPG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveEpg entity) {
        // Clearing first sets both parameters to NULL, so a null showDate skipped below does not
        // inherit the value bound for a previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the database generates the key on insert.
            stmt.bindLong(1, id);
        }
        String showDate = entity.getShowDate();
        if (showDate != null) {
            stmt.bindString(2, showDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveEpg entity) {
        // Same bindings as the DatabaseStatement overload above; the two must stay identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String showDate = entity.getShowDate();
        if (showDate != null) {
            stmt.bindString(2, showDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL at offset + 0 gives a null key; otherwise the stored _id is returned.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(LiveEpg entity, long rowId) {
        // Writes the new row id into the entity so that it now carries its stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiveEpg entity) {
        // A null entity yields a null key here, while hasKey needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LiveEpg entity) {
        return entity.getId() != null;
    }

    @Override
    public LiveEpg readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset + 0 and offset + 1, with NULL mapped to null.
        LiveEpg entity = new LiveEpg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveEpg entity, int offset) {
        // Same mapping as above, applied to an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShowDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as updateable for the base class.
        return true;
    }
}
