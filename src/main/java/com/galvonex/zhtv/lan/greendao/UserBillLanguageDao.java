/*
 * Maps UserBillLanguage objects to rows of the USER_BILL_LANGUAGE SQLite table for greenDAO, using
 * an auto-increment id column and twelve nullable TEXT columns. One column order runs through the
 * Properties ordinals, the column list in createTable, the bind indices in both bindValues methods
 * and the cursor offsets in both readEntity methods: column n is bound at index n+1 and read at
 * offset+n. On insert, the greenDAO base class binds an entity through bindValues and then passes
 * the new row id to updateKeyAfterInsert, which stores it on the entity. Loading runs the other
 * way, through readKey and readEntity.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.UserBillLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BILL_LANGUAGE".
 */
public class UserBillLanguageDao extends AbstractDao<UserBillLanguage, Long> {

    /**
     * Must match the quoted table name written in createTable and dropTable, which repeat it as
     * literals rather than reading this constant.
     */
    public static final String TABLENAME = "USER_BILL_LANGUAGE";

    /**
     * Properties of entity UserBillLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, column "_id"; the true flag marks it as the primary key, and the Long type
         * lets null stand for a row that has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_info = new Property(1, String.class, "user_info", false, "USER_INFO");
        public final static Property Room_number = new Property(2, String.class, "room_number", false, "ROOM_NUMBER");
        public final static Property Total_consumption = new Property(3, String.class, "total_consumption", false, "TOTAL_CONSUMPTION");
        public final static Property Number = new Property(4, String.class, "number", false, "NUMBER");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        /**
         * Price, like total consumption and amount, is a String in a TEXT column, so comparing or
         * sorting on it in a query is done as text, where "10" sorts before "9".
         */
        public final static Property Price = new Property(6, String.class, "price", false, "PRICE");
        public final static Property Amount = new Property(7, String.class, "amount", false, "AMOUNT");
        public final static Property Cost_type = new Property(8, String.class, "cost_type", false, "COST_TYPE");
        public final static Property Time = new Property(9, String.class, "time", false, "TIME");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property Status_value = new Property(11, String.class, "status_value", false, "STATUS_VALUE");
        /**
         * Mark holds the last ordinal, 12; a new property would take ordinal 13, bind index 14 and
         * cursor offset+13, and createTable, both bindValues and both readEntity methods would
         * each need the matching entry.
         */
        public final static Property Mark = new Property(12, String.class, "mark", false, "MARK");
    }


    public UserBillLanguageDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant used when the DAO is created as part of a DaoSession.
     */
    public UserBillLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement is "CREATE TABLE IF NOT EXISTS ..." and does
        // nothing if the table is already there; with false, creating an existing table makes
        // SQLite fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with a NULL id gets a
        // new id from SQLite, and ids of deleted rows are not handed out again; no other column is
        // NOT NULL, so each of the twelve string fields may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BILL_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_INFO\" TEXT ," + // 1: user_info
                "\"ROOM_NUMBER\" TEXT ," + // 2: room_number
                "\"TOTAL_CONSUMPTION\" TEXT ," + // 3: total_consumption
                "\"NUMBER\" TEXT ," + // 4: number
                "\"NAME\" TEXT ," + // 5: name
                "\"PRICE\" TEXT ," + // 6: price
                "\"AMOUNT\" TEXT ," + // 7: amount
                "\"COST_TYPE\" TEXT ," + // 8: cost_type
                "\"TIME\" TEXT ," + // 9: time
                "\"STATUS\" TEXT ," + // 10: status
                "\"STATUS_VALUE\" TEXT ," + // 11: status_value
                "\"MARK\" TEXT );"); // 12: mark
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite fail; with true
        // it does nothing. Either way every row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BILL_LANGUAGE\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity's fields into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper; the SQLiteStatement overload below has to bind the same values at
     * the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBillLanguage entity) {
        // Clearing first leaves every parameter NULL until it is bound, so a null field is written
        // as SQL NULL instead of reusing the value bound for the previous entity on the same
        // statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the key; a set id is
        // written as given and targets that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each bind index is the property ordinal plus one, because SQLite parameters start at 1:
        // user_info has ordinal 1 and goes to index 2.
        String user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(2, user_info);
        }
        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(3, room_number);
        }
        String total_consumption = entity.getTotal_consumption();
        if (total_consumption != null) {
            stmt.bindString(4, total_consumption);
        }
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(5, number);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(7, price);
        }
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(8, amount);
        }
        String cost_type = entity.getCost_type();
        if (cost_type != null) {
            stmt.bindString(9, cost_type);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(10, time);
        }
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
        String status_value = entity.getStatus_value();
        if (status_value != null) {
            stmt.bindString(12, status_value);
        }
        // Mark, ordinal 12, goes to index 13, the last of the thirteen parameters.
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(13, mark);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, done on Android's own SQLiteStatement; when
     * a column changes, both methods must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBillLanguage entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(2, user_info);
        }
        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(3, room_number);
        }
        String total_consumption = entity.getTotal_consumption();
        if (total_consumption != null) {
            stmt.bindString(4, total_consumption);
        }
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(5, number);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(7, price);
        }
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(8, amount);
        }
        String cost_type = entity.getCost_type();
        if (cost_type != null) {
            stmt.bindString(9, cost_type);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(10, time);
        }
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
        String status_value = entity.getStatus_value();
        if (status_value != null) {
            stmt.bindString(12, status_value);
        }
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(13, mark);
        }
    }

    /**
     * Reads only the key column, at offset + 0, where offset is the index of this entity's first
     * column in the cursor row; a NULL key is returned as null and getLong is not called on it.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * greenDAO calls this after an insert with the row id SQLite returned; once it is stored on
     * the entity, hasKey is true and later updates and deletes can find the row. Example: the
     * first insert into a table that has never held rows gets rowId 1, so getId() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserBillLanguage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(UserBillLanguage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * getId is called on entity directly, so entity must not be null; true means the entity
     * already has a row id from an insert or a load.
     */
    @Override
    public boolean hasKey(UserBillLanguage entity) {
        return entity.getId() != null;
    }

    /**
     * Builds a new entity from one cursor row, reading table column i at offset + i in the same
     * order as the constructor parameters; each NULL column becomes null.
     */
    @Override
    public UserBillLanguage readEntity(Cursor cursor, int offset) {
        UserBillLanguage entity = new UserBillLanguage( //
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
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) //
        );
        return entity;
    }

    /**
     * Fills an existing entity instead of creating one and overwrites every field, the id
     * included; a NULL column sets its field to null rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, UserBillLanguage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_info(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoom_number(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotal_consumption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCost_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus_value(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * Returning true tells the greenDAO base class that entities of this type may be changed after
     * they are created, which fits updateKeyAfterInsert and the second readEntity writing into an
     * existing instance through setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
