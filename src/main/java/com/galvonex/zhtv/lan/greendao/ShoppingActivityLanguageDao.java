/*
 * Maps ShoppingActivityLanguage objects to the SHOPPING_ACTIVITY_LANGUAGE table for greenDAO: an
 * auto-increment _id key followed by fourteen nullable text columns. createTable and dropTable
 * manage the schema. On insert or update, the bindValues pair copies each field into a statement,
 * and after an insert updateKeyAfterInsert writes the new row id back into the object. Reading
 * runs the other way, with readKey and the two readEntity methods pulling columns from a cursor by
 * position. Property ordinals, CREATE TABLE column order, bind indexes and cursor offsets must
 * stay aligned, so adding a column means changing every one of them.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.ShoppingActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOPPING_ACTIVITY_LANGUAGE".
 */
public class ShoppingActivityLanguageDao extends AbstractDao<ShoppingActivityLanguage, Long> {

    public static final String TABLENAME = "SHOPPING_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity ShoppingActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the fourth argument) and maps to _id;
         * its Long type lets it be null before the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each remaining property is a nullable String column: its ordinal N is bound at parameter
         * N + 1 and read at cursor index offset + N, e.g. Check_out at parameter 2 and offset + 1.
         */
        public final static Property Check_out = new Property(1, String.class, "check_out", false, "CHECK_OUT");
        public final static Property Orientation_key_tip = new Property(2, String.class, "orientation_key_tip", false, "ORIENTATION_KEY_TIP");
        public final static Property Ok_key_tip = new Property(3, String.class, "ok_key_tip", false, "OK_KEY_TIP");
        public final static Property Back_key_tip = new Property(4, String.class, "back_key_tip", false, "BACK_KEY_TIP");
        public final static Property Shopping_cart = new Property(5, String.class, "shopping_cart", false, "SHOPPING_CART");
        public final static Property UnCommit = new Property(6, String.class, "unCommit", false, "UN_COMMIT");
        public final static Property Committed = new Property(7, String.class, "committed", false, "COMMITTED");
        public final static Property CheckAll = new Property(8, String.class, "checkAll", false, "CHECK_ALL");
        public final static Property Empty_cart = new Property(9, String.class, "empty_cart", false, "EMPTY_CART");
        public final static Property Total = new Property(10, String.class, "total", false, "TOTAL");
        public final static Property Submit = new Property(11, String.class, "submit", false, "SUBMIT");
        public final static Property Tip_long_press_ok = new Property(12, String.class, "tip_long_press_ok", false, "TIP_LONG_PRESS_OK");
        /**
         * Queries use the column name TIP_DELECT_ORDER; changing it here without changing the
         * CREATE TABLE text below leaves the property pointing at a column that does not exist.
         */
        public final static Property Tip_delect_order = new Property(13, String.class, "tip_delect_order", false, "TIP_DELECT_ORDER");
        public final static Property Cancel = new Property(14, String.class, "cancel", false, "CANCEL");
    }


    public ShoppingActivityLanguageDao(DaoConfig config) {
        super(config);
    }

    public ShoppingActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite raises an error in that case. _id is declared INTEGER PRIMARY KEY, so it
        // is the row id and SQLite assigns it when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHECK_OUT\" TEXT ," + // 1: check_out
                "\"ORIENTATION_KEY_TIP\" TEXT ," + // 2: orientation_key_tip
                "\"OK_KEY_TIP\" TEXT ," + // 3: ok_key_tip
                "\"BACK_KEY_TIP\" TEXT ," + // 4: back_key_tip
                "\"SHOPPING_CART\" TEXT ," + // 5: shopping_cart
                "\"UN_COMMIT\" TEXT ," + // 6: unCommit
                "\"COMMITTED\" TEXT ," + // 7: committed
                "\"CHECK_ALL\" TEXT ," + // 8: checkAll
                "\"EMPTY_CART\" TEXT ," + // 9: empty_cart
                "\"TOTAL\" TEXT ," + // 10: total
                "\"SUBMIT\" TEXT ," + // 11: submit
                "\"TIP_LONG_PRESS_OK\" TEXT ," + // 12: tip_long_press_ok
                "\"TIP_DELECT_ORDER\" TEXT ," + // 13: tip_delect_order
                "\"CANCEL\" TEXT );"); // 14: cancel
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingActivityLanguage entity) {
        // Clearing bindings first leaves every skipped parameter NULL, so a null field is stored
        // as NULL rather than as whatever the previous object bound at that index.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL and SQLite picks the next row id; an object carrying
        // id 12 is written with _id 12 instead.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String check_out = entity.getCheck_out();
        if (check_out != null) {
            stmt.bindString(2, check_out);
        }
        String orientation_key_tip = entity.getOrientation_key_tip();
        if (orientation_key_tip != null) {
            stmt.bindString(3, orientation_key_tip);
        }
        String ok_key_tip = entity.getOk_key_tip();
        if (ok_key_tip != null) {
            stmt.bindString(4, ok_key_tip);
        }
        String back_key_tip = entity.getBack_key_tip();
        if (back_key_tip != null) {
            stmt.bindString(5, back_key_tip);
        }
        String shopping_cart = entity.getShopping_cart();
        if (shopping_cart != null) {
            stmt.bindString(6, shopping_cart);
        }
        String unCommit = entity.getUnCommit();
        if (unCommit != null) {
            stmt.bindString(7, unCommit);
        }
        String committed = entity.getCommitted();
        if (committed != null) {
            stmt.bindString(8, committed);
        }
        String checkAll = entity.getCheckAll();
        if (checkAll != null) {
            stmt.bindString(9, checkAll);
        }
        String empty_cart = entity.getEmpty_cart();
        if (empty_cart != null) {
            stmt.bindString(10, empty_cart);
        }
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(11, total);
        }
        String submit = entity.getSubmit();
        if (submit != null) {
            stmt.bindString(12, submit);
        }
        String tip_long_press_ok = entity.getTip_long_press_ok();
        if (tip_long_press_ok != null) {
            stmt.bindString(13, tip_long_press_ok);
        }
        String tip_delect_order = entity.getTip_delect_order();
        if (tip_delect_order != null) {
            stmt.bindString(14, tip_delect_order);
        }
        String cancel = entity.getCancel();
        if (cancel != null) {
            // cancel is the last column, ordinal 14, hence parameter 15; a new column would take
            // parameter 16 and cursor offset + 15.
            stmt.bindString(15, cancel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingActivityLanguage entity) {
        // Same bindings as the DatabaseStatement overload above, for the platform SQLiteStatement;
        // the two must be changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String check_out = entity.getCheck_out();
        if (check_out != null) {
            stmt.bindString(2, check_out);
        }
        String orientation_key_tip = entity.getOrientation_key_tip();
        if (orientation_key_tip != null) {
            stmt.bindString(3, orientation_key_tip);
        }
        String ok_key_tip = entity.getOk_key_tip();
        if (ok_key_tip != null) {
            stmt.bindString(4, ok_key_tip);
        }
        String back_key_tip = entity.getBack_key_tip();
        if (back_key_tip != null) {
            stmt.bindString(5, back_key_tip);
        }
        String shopping_cart = entity.getShopping_cart();
        if (shopping_cart != null) {
            stmt.bindString(6, shopping_cart);
        }
        String unCommit = entity.getUnCommit();
        if (unCommit != null) {
            stmt.bindString(7, unCommit);
        }
        String committed = entity.getCommitted();
        if (committed != null) {
            stmt.bindString(8, committed);
        }
        String checkAll = entity.getCheckAll();
        if (checkAll != null) {
            stmt.bindString(9, checkAll);
        }
        String empty_cart = entity.getEmpty_cart();
        if (empty_cart != null) {
            stmt.bindString(10, empty_cart);
        }
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(11, total);
        }
        String submit = entity.getSubmit();
        if (submit != null) {
            stmt.bindString(12, submit);
        }
        String tip_long_press_ok = entity.getTip_long_press_ok();
        if (tip_long_press_ok != null) {
            stmt.bindString(13, tip_long_press_ok);
        }
        String tip_delect_order = entity.getTip_delect_order();
        if (tip_delect_order != null) {
            stmt.bindString(14, tip_delect_order);
        }
        String cancel = entity.getCancel();
        if (cancel != null) {
            stmt.bindString(15, cancel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so a NULL there returns null rather
        // than a number from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingActivityLanguage entity, long rowId) {
        // Called with the row id SQLite chose; e.g. inserting an object with a null id into a
        // table whose largest _id is 4 can yield 5, which is stored on the object and returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingActivityLanguage entity) {
        // A null object yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingActivityLanguage entity) {
        // Unlike getKey, this dereferences the object, so the object must not be null; the result
        // is true whenever an id has been set, whether by insert, by loading or by the caller.
        return entity.getId() != null;
    }

    @Override
    public ShoppingActivityLanguage readEntity(Cursor cursor, int offset) {
        // Arguments follow property ordinals 0 to 14 in constructor order, and every column is
        // nullable, so each one is checked with isNull and SQL NULL comes back as Java null; for
        // the Long id, getLong alone could turn NULL into 0.
        ShoppingActivityLanguage entity = new ShoppingActivityLanguage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), //
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), //
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), //
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), //
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), //
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), //
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), //
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingActivityLanguage entity, int offset) {
        // Overwrites every field of an existing object from the cursor, setting fields to null
        // where the column is NULL, so nothing from the object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheck_out(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrientation_key_tip(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOk_key_tip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBack_key_tip(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShopping_cart(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnCommit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCommitted(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCheckAll(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmpty_cart(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotal(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubmit(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTip_long_press_ok(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTip_delect_order(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCancel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that objects of this type can be changed in place, which the
        // setter-based readEntity above relies on.
        return true;
    }
}
