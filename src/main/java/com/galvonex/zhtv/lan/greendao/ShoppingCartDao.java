/*
 * Maps ShoppingCart objects to the SHOPPING_CART table for greenDAO: an auto-increment _id key, a
 * required integer GOOD_ID, six nullable text columns and two required flags. Writing goes through
 * the bindValues pair, which binds nullable fields only when present and always binds the required
 * ones. After an insert, updateKeyAfterInsert copies the row id onto the object. Reading goes
 * through readKey and the two readEntity methods, which decode the flags from integers back to
 * booleans. Price values, including SPEC_PRICE, are kept as strings, so no numeric conversion or
 * rounding happens in this layer.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.ShoppingCart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOPPING_CART".
 */
public class ShoppingCartDao extends AbstractDao<ShoppingCart, Long> {

    public static final String TABLENAME = "SHOPPING_CART";

    /**
     * Properties of entity ShoppingCart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary-key property (fourth argument true) mapped to _id; as a Long it is
         * null until the object is inserted or given an id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodId = new Property(1, int.class, "goodId", false, "GOOD_ID");
        public final static Property GoodName = new Property(2, String.class, "goodName", false, "GOOD_NAME");
        public final static Property GoodImage = new Property(3, String.class, "goodImage", false, "GOOD_IMAGE");
        public final static Property Currency = new Property(4, String.class, "currency", false, "CURRENCY");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property SpecName = new Property(6, String.class, "specName", false, "SPEC_NAME");
        public final static Property SpecPrice = new Property(7, String.class, "specPrice", false, "SPEC_PRICE");
        /**
         * The table has no boolean column type: Checked and Status are stored as INTEGER 1 or 0
         * and decoded on read.
         */
        public final static Property Checked = new Property(8, boolean.class, "checked", false, "CHECKED");
        public final static Property Status = new Property(9, boolean.class, "status", false, "STATUS");
    }


    public ShoppingCartDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // GOOD_ID, CHECKED and STATUS are NOT NULL, matching their primitive Java types, so the
        // binders and readers never check them for null.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_CART\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOOD_ID\" INTEGER NOT NULL ," + // 1: goodId
                "\"GOOD_NAME\" TEXT ," + // 2: goodName
                "\"GOOD_IMAGE\" TEXT ," + // 3: goodImage
                "\"CURRENCY\" TEXT ," + // 4: currency
                "\"PRICE\" TEXT ," + // 5: price
                "\"SPEC_NAME\" TEXT ," + // 6: specName
                "\"SPEC_PRICE\" TEXT ," + // 7: specPrice
                "\"CHECKED\" INTEGER NOT NULL ," + // 8: checked
                "\"STATUS\" INTEGER NOT NULL );"); // 9: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_CART\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingCart entity) {
        // Clearing bindings first keeps any skipped nullable parameter NULL instead of the
        // previous object's value at that index.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, because the primitive int cannot be null and the column
        // rejects NULL.
        stmt.bindLong(2, entity.getGoodId());
        String goodName = entity.getGoodName();
        if (goodName != null) {
            stmt.bindString(3, goodName);
        }
        String goodImage = entity.getGoodImage();
        if (goodImage != null) {
            stmt.bindString(4, goodImage);
        }
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(5, currency);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
        String specName = entity.getSpecName();
        if (specName != null) {
            stmt.bindString(7, specName);
        }
        String specPrice = entity.getSpecPrice();
        if (specPrice != null) {
            stmt.bindString(8, specPrice);
        }
        // true is stored as 1 and false as 0; e.g. a checked item with status false binds 1 at
        // parameter 9 and 0 at parameter 10.
        stmt.bindLong(9, entity.getChecked() ? 1L : 0L);
        stmt.bindLong(10, entity.getStatus() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingCart entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; keep both
        // identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGoodId());
        String goodName = entity.getGoodName();
        if (goodName != null) {
            stmt.bindString(3, goodName);
        }
        String goodImage = entity.getGoodImage();
        if (goodImage != null) {
            stmt.bindString(4, goodImage);
        }
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(5, currency);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
        String specName = entity.getSpecName();
        if (specName != null) {
            stmt.bindString(7, specName);
        }
        String specPrice = entity.getSpecPrice();
        if (specPrice != null) {
            stmt.bindString(8, specPrice);
        }
        stmt.bindLong(9, entity.getChecked() ? 1L : 0L);
        stmt.bindLong(10, entity.getStatus() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id rather than whatever number getLong might give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingCart entity, long rowId) {
        // Records the row id SQLite assigned on the object, so a later update or delete of that
        // object targets the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingCart entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingCart entity) {
        // Requires a non-null object, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    public ShoppingCart readEntity(Cursor cursor, int offset) {
        // GOOD_ID is read with getInt and no null check because the column is NOT NULL; the flags
        // are read as shorts and any nonzero value counts as true, so a stored 1 gives true and 0
        // gives false.
        ShoppingCart entity = new ShoppingCart( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.getInt(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), //
            cursor.getShort(offset + 8) != 0, //
            cursor.getShort(offset + 9) != 0 //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingCart entity, int offset) {
        // Overwrites every field of an existing object, using the same decoding as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodId(cursor.getInt(offset + 1));
        entity.setGoodName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrency(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpecName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpecPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChecked(cursor.getShort(offset + 8) != 0);
        entity.setStatus(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class treat objects of this type as modifiable, which the setter-based
        // readEntity above depends on.
        return true;
    }
}
