/*
 * Maps FamilyUserLanguage objects to rows of FAMILY_USER_LANGUAGE for greenDAO's AbstractDao. The
 * table holds an auto-incremented _id plus fourteen nullable TEXT columns, so every non-key field
 * is a String and goes through the same null-checked pattern. Each field is bound only when
 * non-null, and each column is read back as null when it is SQL NULL. Properties, createTable,
 * both bindValues overloads and both readEntity overloads share one column order. Each column's
 * bind index is its ordinal plus one, and its cursor offset is its ordinal, so adding, removing or
 * moving a column means changing all six places together. After an insert, updateKeyAfterInsert
 * writes the generated _id back into the entity, so later updates and deletes can find the row.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.FamilyUserLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAMILY_USER_LANGUAGE".
 */
public class FamilyUserLanguageDao extends AbstractDao<FamilyUserLanguage, Long> {

    /**
     * Same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "FAMILY_USER_LANGUAGE";

    /**
     * Properties of entity FamilyUserLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Only Id is marked as the primary key, and its column is _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals run from 0 to 14 with no gaps. For example, ChildLock is ordinal 11, bound at
         * parameter 12 and read at offset + 11.
         */
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property User_info = new Property(2, String.class, "user_info", false, "USER_INFO");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property DeviceId = new Property(4, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property DeviceMac = new Property(5, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceModel = new Property(6, String.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property CurrentVersion = new Property(7, String.class, "currentVersion", false, "CURRENT_VERSION");
        /**
         * CreateTime and ExpireTime are String properties stored in TEXT columns; this class
         * passes the strings through with no date parsing or conversion.
         */
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ExpireTime = new Property(9, String.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property Plan = new Property(10, String.class, "plan", false, "PLAN");
        public final static Property ChildLock = new Property(11, String.class, "childLock", false, "CHILD_LOCK");
        public final static Property Input_password = new Property(12, String.class, "input_password", false, "INPUT_PASSWORD");
        public final static Property InputAgain = new Property(13, String.class, "inputAgain", false, "INPUT_AGAIN");
        public final static Property Confirm = new Property(14, String.class, "confirm", false, "CONFIRM");
    }


    public FamilyUserLanguageDao(DaoConfig config) {
        super(config);
    }

    public FamilyUserLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call succeeds when the table is already there; otherwise
        // SQLite rejects a second CREATE TABLE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column other than _id carries NOT NULL, so any field may be null both in the entity
        // and in the row.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_USER_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER\" TEXT ," + // 1: user
                "\"USER_INFO\" TEXT ," + // 2: user_info
                "\"ADDRESS\" TEXT ," + // 3: address
                "\"DEVICE_ID\" TEXT ," + // 4: deviceId
                "\"DEVICE_MAC\" TEXT ," + // 5: deviceMac
                "\"DEVICE_MODEL\" TEXT ," + // 6: deviceModel
                "\"CURRENT_VERSION\" TEXT ," + // 7: currentVersion
                "\"CREATE_TIME\" TEXT ," + // 8: createTime
                "\"EXPIRE_TIME\" TEXT ," + // 9: expireTime
                "\"PLAN\" TEXT ," + // 10: plan
                "\"CHILD_LOCK\" TEXT ," + // 11: childLock
                "\"INPUT_PASSWORD\" TEXT ," + // 12: input_password
                "\"INPUT_AGAIN\" TEXT ," + // 13: inputAgain
                "\"CONFIRM\" TEXT );"); // 14: confirm
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects the statement when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_USER_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyUserLanguage entity) {
        // Clears previous parameters because greenDAO may reuse the statement. Without this, a
        // field that is null now would keep the prior entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next _id, which
        // updateKeyAfterInsert then stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each of the fourteen strings follows the same rule: bound at its ordinal plus one if
        // non-null, otherwise left NULL. For example, a null plan leaves parameter 11 unbound.
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
        String user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(3, user_info);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(6, deviceMac);
        }
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(7, deviceModel);
        }
        String currentVersion = entity.getCurrentVersion();
        if (currentVersion != null) {
            stmt.bindString(8, currentVersion);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        String expireTime = entity.getExpireTime();
        if (expireTime != null) {
            stmt.bindString(10, expireTime);
        }
        String plan = entity.getPlan();
        if (plan != null) {
            stmt.bindString(11, plan);
        }
        String childLock = entity.getChildLock();
        if (childLock != null) {
            stmt.bindString(12, childLock);
        }
        // input_password is bound at 13 and inputAgain at 14, in column order; swapping these
        // indices would store each value in the other's column.
        String input_password = entity.getInput_password();
        if (input_password != null) {
            stmt.bindString(13, input_password);
        }
        String inputAgain = entity.getInputAgain();
        if (inputAgain != null) {
            stmt.bindString(14, inputAgain);
        }
        // confirm is the last column, at parameter 15, the highest index this statement uses.
        String confirm = entity.getConfirm();
        if (confirm != null) {
            stmt.bindString(15, confirm);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyUserLanguage entity) {
        // Binds the same parameters as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement; the fifteen indices must match between the two.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
        String user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(3, user_info);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(6, deviceMac);
        }
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(7, deviceModel);
        }
        String currentVersion = entity.getCurrentVersion();
        if (currentVersion != null) {
            stmt.bindString(8, currentVersion);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        String expireTime = entity.getExpireTime();
        if (expireTime != null) {
            stmt.bindString(10, expireTime);
        }
        String plan = entity.getPlan();
        if (plan != null) {
            stmt.bindString(11, plan);
        }
        String childLock = entity.getChildLock();
        if (childLock != null) {
            stmt.bindString(12, childLock);
        }
        String input_password = entity.getInput_password();
        if (input_password != null) {
            stmt.bindString(13, input_password);
        }
        String inputAgain = entity.getInputAgain();
        if (inputAgain != null) {
            stmt.bindString(14, inputAgain);
        }
        String confirm = entity.getConfirm();
        if (confirm != null) {
            stmt.bindString(15, confirm);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets one cursor row
        // carry several entities; the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FamilyUserLanguage entity, long rowId) {
        // Stores the row ID that SQLite generated, so the entity reports a key from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FamilyUserLanguage entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamilyUserLanguage entity) {
        // The entity must be non-null; a null id means the entity has not been inserted, or has
        // not been given a key.
        return entity.getId() != null;
    }

    @Override
    public FamilyUserLanguage readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, from offset + 0 for id to offset + 14 for
        // confirm. Each value is null-checked, so a row whose ADDRESS is NULL produces an entity
        // whose address is null.
        FamilyUserLanguage entity = new FamilyUserLanguage( //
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
    public void readEntity(Cursor cursor, FamilyUserLanguage entity, int offset) {
        // Overwrites all fifteen fields of an existing entity from the row, writing null wherever
        // the column is NULL, so no value from the entity's previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_info(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceMac(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceModel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurrentVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExpireTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlan(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setChildLock(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // input_password comes from offset + 12, matching parameter 13 in bindValues.
        entity.setInput_password(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInputAgain(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setConfirm(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update rows of this table through this DAO.
        return true;
    }
}
