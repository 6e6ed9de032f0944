/*
 * Maps a record of three nullable text values and one boolean to the SETTING table for greenDAO's
 * AbstractDao. createTable and dropTable manage the table, bindValues writes an entity into a
 * prepared statement, and readEntity rebuilds one from a cursor row, all by the shared column
 * order 0 to 3. The table has no primary key, so every key method returns null or false.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.Setting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means rows carry no id that getKey or readKey could return.
 */
public class SettingDao extends AbstractDao<Setting, Void> {

    public static final String TABLENAME = "SETTING";

    /**
     * Properties of entity Setting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 equal the CREATE TABLE positions and readEntity offsets; none is flagged
         * as primary key.
         */
        public final static Property ServerIp = new Property(0, String.class, "serverIp", false, "SERVER_IP");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "CITY_CODE");
        public final static Property BootStart = new Property(3, boolean.class, "bootStart", false, "BOOT_START");
    }


    public SettingDao(DaoConfig config) {
        super(config);
    }

    public SettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The text columns allow NULL while BOOT_START is a NOT NULL INTEGER holding 0 or 1; there
        // is no _id column.
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING\" (" + //
                "\"SERVER_IP\" TEXT," + // 0: serverIp
                "\"CITY\" TEXT," + // 1: city
                "\"CITY_CODE\" TEXT," + // 2: cityCode
                "\"BOOT_START\" INTEGER NOT NULL );"); // 3: bootStart
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTING\"";
        db.execSQL(sql);
    }

    /**
     * Parameters 1 to 3 are bound only when non-null; parameter 4 is bound on every call, as 1 for
     * true and 0 for false, which keeps the NOT NULL column filled.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Setting entity) {
        stmt.clearBindings();

        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(1, serverIp);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
        stmt.bindLong(4, entity.getBootStart() ? 1L : 0L);
    }

    /**
     * Same mapping for an android SQLiteStatement; both overloads must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Setting entity) {
        stmt.clearBindings();

        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(1, serverIp);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
        stmt.bindLong(4, entity.getBootStart() ? 1L : 0L);
    }

    /**
     * With no key field the row id from the insert is dropped and the entity is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(Setting entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Setting entity) {
        return null;
    }

    /**
     * False for every entity, since Setting has no key field to test.
     */
    @Override
    public boolean hasKey(Setting entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * BOOT_START is read without an isNull check, which its NOT NULL constraint allows; any
     * non-zero value reads as true, so a stored 2 gives true and 0 gives false.
     */
    @Override
    public Setting readEntity(Cursor cursor, int offset) {
        Setting entity = new Setting( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // serverIp
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityCode
                cursor.getShort(offset + 3) != 0 // bootStart
        );
        return entity;
    }

    /**
     * Sets all four fields of an existing entity from the row at offset, using null for each NULL
     * text cell.
     */
    @Override
    public void readEntity(Cursor cursor, Setting entity, int offset) {
        entity.setServerIp(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBootStart(cursor.getShort(offset + 3) != 0);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
}
