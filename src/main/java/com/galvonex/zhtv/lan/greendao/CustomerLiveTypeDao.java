/*
 * Maps CustomerLiveType objects to rows of CUSTOMER_LIVE_TYPE for greenDAO's AbstractDao. The
 * table has no primary-key column, only a unique, non-null integer TYPE_ID and a nullable
 * TYPE_NAME, so the DAO's key type is Void. Every key method gives no key: readKey and getKey
 * return null, hasKey returns false, and updateKeyAfterInsert ignores the row ID. Binding and
 * reading therefore cover only the two data columns, in the order TYPE_ID then TYPE_NAME.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.CustomerLiveType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_LIVE_TYPE".
 */
public class CustomerLiveTypeDao extends AbstractDao<CustomerLiveType, Void> {

    /**
     * Same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "CUSTOMER_LIVE_TYPE";

    /**
     * Properties of entity CustomerLiveType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is false even though the column is UNIQUE, which is why the DAO has
         * no key type to use.
         */
        public final static Property TypeId = new Property(0, int.class, "typeId", false, "TYPE_ID");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");
    }


    public CustomerLiveTypeDao(DaoConfig config) {
        super(config);
    }

    public CustomerLiveTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNIQUE means a plain insert of a typeId already in the table is rejected by SQLite with
        // a constraint error. NOT NULL matches the primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_LIVE_TYPE\" (" + //
                "\"TYPE_ID\" INTEGER NOT NULL UNIQUE ," + // 0: typeId
                "\"TYPE_NAME\" TEXT );"); // 1: typeName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_LIVE_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerLiveType entity) {
        // Clears previous parameters so that a null typeName is written as NULL, not as the value
        // left from the last entity.
        stmt.clearBindings();
        // typeId is a primitive and is always bound at parameter 1; for example, typeId 3 is bound
        // as 3L.
        stmt.bindLong(1, entity.getTypeId());
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerLiveType entity) {
        // Binds the same parameters as the DatabaseStatement overload, on a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTypeId());
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null for every row because there is no key column to read.
        return null;
    }

    /**
     * The SQLite row ID is discarded; the entity is returned unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(CustomerLiveType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CustomerLiveType entity) {
        return null;
    }

    @Override
    public boolean hasKey(CustomerLiveType entity) {
        // Always false, so no entity of this type is treated as having a key.
        return false;
    }

    @Override
    public CustomerLiveType readEntity(Cursor cursor, int offset) {
        // TYPE_ID is at offset + 0 and is read with getInt and no null check, relying on NOT NULL;
        // TYPE_NAME at offset + 1 maps SQL NULL to null.
        CustomerLiveType entity = new CustomerLiveType( //
            cursor.getInt(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerLiveType entity, int offset) {
        // Overwrites both fields of an existing entity from the row.
        entity.setTypeId(cursor.getInt(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
