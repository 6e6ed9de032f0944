/*
 * Maps InputPwdActivityLanguage entities to a three-column SQLite table through greenDAO's
 * AbstractDao hooks: an auto-assigned _id plus two nullable text columns, input_password and
 * confirm. createTable and dropTable handle the schema. The bindValues pair fills insert and
 * update statements, and readKey and the readEntity pair rebuild entities from cursor rows. Every
 * method keeps one position rule: Properties ordinal n is read at cursor offset + n and bound at
 * index n + 1.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.InputPwdActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INPUT_PWD_ACTIVITY_LANGUAGE".
 */
public class InputPwdActivityLanguageDao extends AbstractDao<InputPwdActivityLanguage, Long> {

    public static final String TABLENAME = "INPUT_PWD_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity InputPwdActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, and it maps to the _id column. Ordinals 0 to 2 match the
         * order of the CREATE TABLE columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Input_password = new Property(1, String.class, "input_password", false, "INPUT_PASSWORD");
        public final static Property Confirm = new Property(2, String.class, "confirm", false, "CONFIRM");
    }


    public InputPwdActivityLanguageDao(DaoConfig config) {
        super(config);
    }

    public InputPwdActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Omitting IF NOT EXISTS makes a repeated create fail on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both text columns accept NULL. AUTOINCREMENT lets SQLite pick _id when none is bound and
        // keeps deleted ids from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"INPUT_PWD_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INPUT_PASSWORD\" TEXT ," + // 1: input_password
                "\"CONFIRM\" TEXT );"); // 2: confirm
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INPUT_PWD_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InputPwdActivityLanguage entity) {
        // Clearing resets every parameter to NULL first, so a null field left unbound below is
        // written as NULL instead of a stale value from an earlier bind.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so that the insert receives a database-generated key,
            // which updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }
        String input_password = entity.getInput_password();
        if (input_password != null) {
            stmt.bindString(2, input_password);
        }
        String confirm = entity.getConfirm();
        if (confirm != null) {
            stmt.bindString(3, confirm);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InputPwdActivityLanguage entity) {
        // Must bind exactly as the DatabaseStatement overload above does; only the statement type
        // differs.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String input_password = entity.getInput_password();
        if (input_password != null) {
            stmt.bindString(2, input_password);
        }
        String confirm = entity.getConfirm();
        if (confirm != null) {
            stmt.bindString(3, confirm);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's columns. A NULL _id gives null, because
        // getLong alone returns a primitive.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(InputPwdActivityLanguage entity, long rowId) {
        // The row id of the new row becomes the entity's id, so later updates and deletes can find
        // it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InputPwdActivityLanguage entity) {
        // Null-tolerant, unlike hasKey, which dereferences the entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InputPwdActivityLanguage entity) {
        return entity.getId() != null;
    }

    @Override
    public InputPwdActivityLanguage readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset + 0 to offset + 2, with NULL mapped to null for
        // every column.
        InputPwdActivityLanguage entity = new InputPwdActivityLanguage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InputPwdActivityLanguage entity, int offset) {
        // Same column mapping as above, applied to an existing entity through its setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInput_password(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConfirm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity updateable for the base class, which matches the setter-based
        // readEntity above.
        return true;
    }
}
