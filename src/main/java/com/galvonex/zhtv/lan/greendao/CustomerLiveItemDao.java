/*
 * Maps CustomerLiveItem objects to rows of CUSTOMER_LIVE_ITEM for greenDAO's AbstractDao. The
 * class converts between entity fields, statement parameters and cursor columns, and copies the
 * SQLite row ID into the entity after an insert. The table has an auto-incremented _id, three NOT
 * NULL integer columns backed by primitive int fields, and eight nullable text columns.
 * Properties, createTable, both bindValues overloads and both readEntity overloads follow one
 * column order, in which TYPE sits between EPGID and URLLIST. A change to that order or to a
 * column's type has to be made in all of them at once.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.CustomerLiveItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_LIVE_ITEM".
 */
public class CustomerLiveItemDao extends AbstractDao<CustomerLiveItem, Long> {

    /**
     * Same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "CUSTOMER_LIVE_ITEM";

    /**
     * Properties of entity CustomerLiveItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset in readEntity and is one less than the bind index in
         * bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class marks a primitive field: its column is NOT NULL in createTable, and it is
         * bound and read with no null check. ChannelNum and Type follow the same rule.
         */
        public final static Property ChannelId = new Property(1, int.class, "channelId", false, "CHANNEL_ID");
        public final static Property ChannelNum = new Property(2, int.class, "channelNum", false, "CHANNEL_NUM");
        public final static Property ChannelName = new Property(3, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property Itemid = new Property(4, String.class, "itemid", false, "ITEMID");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property Quality = new Property(6, String.class, "quality", false, "QUALITY");
        public final static Property Password = new Property(7, String.class, "password", false, "PASSWORD");
        public final static Property Huibo = new Property(8, String.class, "huibo", false, "HUIBO");
        public final static Property Epgid = new Property(9, String.class, "epgid", false, "EPGID");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property Urllist = new Property(11, String.class, "urllist", false, "URLLIST");
    }


    public CustomerLiveItemDao(DaoConfig config) {
        super(config);
    }

    public CustomerLiveItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three NOT NULL INTEGER columns correspond to the three int fields; the remaining
        // columns apart from _id are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_LIVE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHANNEL_ID\" INTEGER NOT NULL ," + // 1: channelId
                "\"CHANNEL_NUM\" INTEGER NOT NULL ," + // 2: channelNum
                "\"CHANNEL_NAME\" TEXT ," + // 3: channelName
                "\"ITEMID\" TEXT ," + // 4: itemid
                "\"PINYIN\" TEXT ," + // 5: pinyin
                "\"QUALITY\" TEXT ," + // 6: quality
                "\"PASSWORD\" TEXT ," + // 7: password
                "\"HUIBO\" TEXT ," + // 8: huibo
                "\"EPGID\" TEXT ," + // 9: epgid
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"URLLIST\" TEXT );"); // 11: urllist
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects the statement if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_LIVE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerLiveItem entity) {
        // Clears leftover parameters from a reused statement, so a null text field is written as
        // NULL rather than as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite generates the _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The primitive ints can never be null, so they are always bound; bindLong widens them to
        // long. For example, channelNum 12 is bound as 12L at parameter 3.
        stmt.bindLong(2, entity.getChannelId());
        stmt.bindLong(3, entity.getChannelNum());
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(4, channelName);
        }
        // Text fields from index 4 to 10 are bound only when non-null; a skipped one stays NULL.
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(5, itemid);
        }
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(7, quality);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
        String huibo = entity.getHuibo();
        if (huibo != null) {
            stmt.bindString(9, huibo);
        }
        String epgid = entity.getEpgid();
        if (epgid != null) {
            stmt.bindString(10, epgid);
        }
        // TYPE is bound at parameter 11, between EPGID at 10 and URLLIST at 12, following column
        // order rather than being grouped with the other ints.
        stmt.bindLong(11, entity.getType());
        String urllist = entity.getUrllist();
        if (urllist != null) {
            stmt.bindString(12, urllist);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerLiveItem entity) {
        // Binds the same parameters as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement; edit both together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChannelId());
        stmt.bindLong(3, entity.getChannelNum());
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(4, channelName);
        }
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(5, itemid);
        }
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(7, quality);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
        String huibo = entity.getHuibo();
        if (huibo != null) {
            stmt.bindString(9, huibo);
        }
        String epgid = entity.getEpgid();
        if (epgid != null) {
            stmt.bindString(10, epgid);
        }
        stmt.bindLong(11, entity.getType());
        String urllist = entity.getUrllist();
        if (urllist != null) {
            stmt.bindString(12, urllist);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is the first column of this entity's block in the row, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomerLiveItem entity, long rowId) {
        // Copies the SQLite-assigned row ID into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomerLiveItem entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerLiveItem entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    public CustomerLiveItem readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their ordinal. The ints at 1, 2 and 10 are read with
        // getInt and no null check because their columns are NOT NULL. The text columns at 3 to 9
        // and 11 map SQL NULL to null; for example, CHANNEL_NAME, bound at parameter 4, is read
        // back at offset + 3.
        CustomerLiveItem entity = new CustomerLiveItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.getInt(offset + 1), //
            cursor.getInt(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), //
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), //
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), //
            cursor.getInt(offset + 10), //
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerLiveItem entity, int offset) {
        // Refills an existing entity in place, setting every field from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The int setters take getInt directly, relying on the NOT NULL columns that createTable
        // declares.
        entity.setChannelId(cursor.getInt(offset + 1));
        entity.setChannelNum(cursor.getInt(offset + 2));
        entity.setChannelName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuality(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPassword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHuibo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEpgid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Reads TYPE at offset + 10 as an int, matching parameter 11 in bindValues.
        entity.setType(cursor.getInt(offset + 10));
        entity.setUrllist(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update rows of this table through this DAO.
        return true;
    }
}
