/*
 * Maps WelcomeActivityLanguage objects to the WELCOME_ACTIVITY_LANGUAGE table for greenDAO: a
 * generated long id plus seven nullable text fields. Writing goes through bindValues, which places
 * field n at parameter n+1, and after an insert updateKeyAfterInsert puts the new row id on the
 * entity. Reading goes through readKey and readEntity, which take field n from cursor column
 * offset+n. The Properties ordinals and the column order in createTable set the numbering both
 * directions rely on.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.WelcomeActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WELCOME_ACTIVITY_LANGUAGE".
 */
public class WelcomeActivityLanguageDao extends AbstractDao<WelcomeActivityLanguage, Long> {

    /**
     * The same name appears as literals in createTable and dropTable, so a rename has to touch
     * those too.
     */
    public static final String TABLENAME = "WELCOME_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity WelcomeActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key stored in "_id"; a Long, so null can mean an entity that has never been
         * inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Btn_language1 = new Property(1, String.class, "btn_language1", false, "BTN_LANGUAGE1");
        public final static Property Btn_language2 = new Property(2, String.class, "btn_language2", false, "BTN_LANGUAGE2");
        public final static Property Orientation_key_tip = new Property(3, String.class, "orientation_key_tip", false, "ORIENTATION_KEY_TIP");
        public final static Property Ok_key_tip = new Property(4, String.class, "ok_key_tip", false, "OK_KEY_TIP");
        public final static Property Back_key_tip = new Property(5, String.class, "back_key_tip", false, "BACK_KEY_TIP");
        public final static Property Tv_room = new Property(6, String.class, "tv_room", false, "TV_ROOM");
        /**
         * Ok_key_tip2 is the last property, ordinal 7: bind index 8, cursor offset + 7.
         */
        public final static Property Ok_key_tip2 = new Property(7, String.class, "ok_key_tip2", false, "OK_KEY_TIP2");
    }


    public WelcomeActivityLanguageDao(DaoConfig config) {
        super(config);
    }

    public WelcomeActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the call harmless on an existing table; false makes SQLite fail
        // on one.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on "_id" lets an insert with a NULL id get a new key that is never one of
        // a deleted row; the seven TEXT columns have no NOT NULL, so null fields can be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"WELCOME_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BTN_LANGUAGE1\" TEXT ," + // 1: btn_language1
                "\"BTN_LANGUAGE2\" TEXT ," + // 2: btn_language2
                "\"ORIENTATION_KEY_TIP\" TEXT ," + // 3: orientation_key_tip
                "\"OK_KEY_TIP\" TEXT ," + // 4: ok_key_tip
                "\"BACK_KEY_TIP\" TEXT ," + // 5: back_key_tip
                "\"TV_ROOM\" TEXT ," + // 6: tv_room
                "\"OK_KEY_TIP2\" TEXT );"); // 7: ok_key_tip2
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true skips a missing table quietly; false lets SQLite fail on one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WELCOME_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity to a prepared insert or update statement through greenDAO's
     * DatabaseStatement; the SQLiteStatement overload must use the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WelcomeActivityLanguage entity) {
        // Clearing first means any field skipped for being null is written as NULL, not as what a
        // previous entity bound on this statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unset id leaves parameter 1 NULL, letting SQLite choose the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Ordinal 1 maps to parameter 2 because SQLite parameters are numbered from 1.
        String btn_language1 = entity.getBtn_language1();
        if (btn_language1 != null) {
            stmt.bindString(2, btn_language1);
        }
        String btn_language2 = entity.getBtn_language2();
        if (btn_language2 != null) {
            stmt.bindString(3, btn_language2);
        }
        String orientation_key_tip = entity.getOrientation_key_tip();
        if (orientation_key_tip != null) {
            stmt.bindString(4, orientation_key_tip);
        }
        String ok_key_tip = entity.getOk_key_tip();
        if (ok_key_tip != null) {
            stmt.bindString(5, ok_key_tip);
        }
        String back_key_tip = entity.getBack_key_tip();
        if (back_key_tip != null) {
            stmt.bindString(6, back_key_tip);
        }
        String tv_room = entity.getTv_room();
        if (tv_room != null) {
            stmt.bindString(7, tv_room);
        }
        // Last field, ordinal 7, bound at index 8.
        String ok_key_tip2 = entity.getOk_key_tip2();
        if (ok_key_tip2 != null) {
            stmt.bindString(8, ok_key_tip2);
        }
    }

    /**
     * Mirrors the DatabaseStatement version on Android's SQLiteStatement; both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WelcomeActivityLanguage entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String btn_language1 = entity.getBtn_language1();
        if (btn_language1 != null) {
            stmt.bindString(2, btn_language1);
        }
        String btn_language2 = entity.getBtn_language2();
        if (btn_language2 != null) {
            stmt.bindString(3, btn_language2);
        }
        String orientation_key_tip = entity.getOrientation_key_tip();
        if (orientation_key_tip != null) {
            stmt.bindString(4, orientation_key_tip);
        }
        String ok_key_tip = entity.getOk_key_tip();
        if (ok_key_tip != null) {
            stmt.bindString(5, ok_key_tip);
        }
        String back_key_tip = entity.getBack_key_tip();
        if (back_key_tip != null) {
            stmt.bindString(6, back_key_tip);
        }
        String tv_room = entity.getTv_room();
        if (tv_room != null) {
            stmt.bindString(7, tv_room);
        }
        String ok_key_tip2 = entity.getOk_key_tip2();
        if (ok_key_tip2 != null) {
            stmt.bindString(8, ok_key_tip2);
        }
    }

    /**
     * Reads the key from offset + 0; a NULL key comes back as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Puts the row id SQLite assigned on the entity and returns it as the key; afterwards hasKey
     * reports true.
     */
    @Override
    protected final Long updateKeyAfterInsert(WelcomeActivityLanguage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Gives null for a null entity and for an entity without an id.
     */
    @Override
    public Long getKey(WelcomeActivityLanguage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, since getId is called on it.
     */
    @Override
    public boolean hasKey(WelcomeActivityLanguage entity) {
        return entity.getId() != null;
    }

    /**
     * Creates a new entity from the cursor row, reading table column i at offset + i in
     * constructor order; NULL columns become null.
     */
    @Override
    public WelcomeActivityLanguage readEntity(Cursor cursor, int offset) {
        WelcomeActivityLanguage entity = new WelcomeActivityLanguage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) //
        );
        return entity;
    }

    /**
     * Refreshes an existing entity from the row, overwriting every field including the id; NULL
     * columns set their field to null.
     */
    @Override
    public void readEntity(Cursor cursor, WelcomeActivityLanguage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBtn_language1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBtn_language2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrientation_key_tip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOk_key_tip(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBack_key_tip(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTv_room(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOk_key_tip2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Returning true tells greenDAO that entities of this type may be changed in place, which the
     * setter-based updateKeyAfterInsert and readEntity above do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
