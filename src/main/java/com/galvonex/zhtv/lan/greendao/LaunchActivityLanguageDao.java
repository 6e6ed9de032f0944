/*
 * Maps LaunchActivityLanguage entities to a three-column SQLite table through greenDAO's
 * AbstractDao hooks: an auto-assigned _id and the nullable text columns tv_apk_version and
 * tv_progress. createTable and dropTable manage the schema. The bindValues pair writes fields into
 * statements, and readKey and the readEntity pair read them from cursor rows. All of these share
 * one position rule: ordinal n sits at cursor offset + n and at bind index n + 1.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.LaunchActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LAUNCH_ACTIVITY_LANGUAGE".
 */
public class LaunchActivityLanguageDao extends AbstractDao<LaunchActivityLanguage, Long> {

    public static final String TABLENAME = "LAUNCH_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity LaunchActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property and is stored as _id. The other two are plain text columns
         * at ordinals 1 and 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tv_apk_version = new Property(1, String.class, "tv_apk_version", false, "TV_APK_VERSION");
        public final static Property Tv_progress = new Property(2, String.class, "tv_progress", false, "TV_PROGRESS");
    }


    public LaunchActivityLanguageDao(DaoConfig config) {
        super(config);
    }

    public LaunchActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating the table a second time raises an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither text column is NOT NULL, so an entity with null strings inserts without error.
        // AUTOINCREMENT gives a new, never-reused _id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LAUNCH_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TV_APK_VERSION\" TEXT ," + // 1: tv_apk_version
                "\"TV_PROGRESS\" TEXT );"); // 2: tv_progress
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists false on a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAUNCH_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LaunchActivityLanguage entity) {
        // Resets every parameter to NULL before binding, so the null-skipping checks below store
        // NULL rather than a value left from an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound is what lets SQLite generate the key on insert.
            stmt.bindLong(1, id);
        }
        String tv_apk_version = entity.getTv_apk_version();
        if (tv_apk_version != null) {
            stmt.bindString(2, tv_apk_version);
        }
        String tv_progress = entity.getTv_progress();
        if (tv_progress != null) {
            stmt.bindString(3, tv_progress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LaunchActivityLanguage entity) {
        // Mirrors the DatabaseStatement overload above; a change to one overload must be made in
        // the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String tv_apk_version = entity.getTv_apk_version();
        if (tv_apk_version != null) {
            stmt.bindString(2, tv_apk_version);
        }
        String tv_progress = entity.getTv_progress();
        if (tv_progress != null) {
            stmt.bindString(3, tv_progress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0. NULL maps to a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(LaunchActivityLanguage entity, long rowId) {
        // Stores the SQLite row id of the inserted row into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LaunchActivityLanguage entity) {
        // Returns null for a null entity instead of throwing; hasKey has no such check.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LaunchActivityLanguage entity) {
        return entity.getId() != null;
    }

    @Override
    public LaunchActivityLanguage readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 2 in ordinal order. Each NULL becomes a null field.
        LaunchActivityLanguage entity = new LaunchActivityLanguage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LaunchActivityLanguage entity, int offset) {
        // Refills an existing entity with the same column mapping, through its setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTv_apk_version(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTv_progress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as updateable to the base class, consistent with the in-place
        // readEntity.
        return true;
    }
}
