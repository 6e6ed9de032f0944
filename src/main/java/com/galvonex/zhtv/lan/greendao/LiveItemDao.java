/*
 * Maps LiveItem entities to a twelve-column SQLite table that has no primary key, using greenDAO's
 * AbstractDao with a Void key type. id, num and type are Java ints stored in NOT NULL INTEGER
 * columns and are always bound; the nine text columns are bound only when non-null. readKey,
 * getKey and updateKeyAfterInsert all return null and hasKey returns false, so the base class has
 * no key to find or write back for a LiveItem, and only the UNIQUE constraint on ID keeps rows
 * apart. Properties, createTable, both bindValues and both readEntity methods share one column
 * order, so a change must be made in all of them.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.LiveItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVE_ITEM".
 */
public class LiveItemDao extends AbstractDao<LiveItem, Void> {

    public static final String TABLENAME = "LIVE_ITEM";

    /**
     * Properties of entity LiveItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is flagged as not being a primary key, even though its column is UNIQUE. As an int
         * property it can never be null, and neither can num or type.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Num = new Property(1, int.class, "num", false, "NUM");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Itemid = new Property(3, String.class, "itemid", false, "ITEMID");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property Quality = new Property(5, String.class, "quality", false, "QUALITY");
        public final static Property Password = new Property(6, String.class, "password", false, "PASSWORD");
        public final static Property Huibo = new Property(7, String.class, "huibo", false, "HUIBO");
        public final static Property Epgid = new Property(8, String.class, "epgid", false, "EPGID");
        /**
         * Type sits at ordinal 9 between the text columns, so it is read with getInt at offset + 9
         * and bound at index 10.
         */
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property Urllist = new Property(10, String.class, "urllist", false, "URLLIST");
        public final static Property Stream_cipher = new Property(11, String.class, "stream_cipher", false, "STREAM_CIPHER");
    }


    public LiveItemDao(DaoConfig config) {
        super(config);
    }

    public LiveItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, a second create on an existing table raises an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is NOT NULL UNIQUE but not a primary key, so SQLite keeps its own hidden rowid for
        // each row. Inserting a second row with an existing ID breaks the UNIQUE constraint and
        // the insert fails. NUM and TYPE are NOT NULL, matching the int fields that are always
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_ITEM\" (" + //
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"NUM\" INTEGER NOT NULL ," + // 1: num
                "\"NAME\" TEXT ," + // 2: name
                "\"ITEMID\" TEXT ," + // 3: itemid
                "\"PINYIN\" TEXT ," + // 4: pinyin
                "\"QUALITY\" TEXT ," + // 5: quality
                "\"PASSWORD\" TEXT ," + // 6: password
                "\"HUIBO\" TEXT ," + // 7: huibo
                "\"EPGID\" TEXT ," + // 8: epgid
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"URLLIST\" TEXT ," + // 10: urllist
                "\"STREAM_CIPHER\" TEXT );"); // 11: stream_cipher
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveItem entity) {
        // Clearing first matters only for the nine text parameters. Any that are skipped below
        // because their field is null stay NULL instead of holding the previous entity's value.
        stmt.clearBindings();
        // Each int getter widens to long for bindLong. These are bound unconditionally because an
        // int cannot be null and the NOT NULL columns would reject NULL anyway.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNum());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(4, itemid);
        }
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(6, quality);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(7, password);
        }
        String huibo = entity.getHuibo();
        if (huibo != null) {
            stmt.bindString(8, huibo);
        }
        String epgid = entity.getEpgid();
        if (epgid != null) {
            stmt.bindString(9, epgid);
        }
        // Type binds at index 10, one above its ordinal 9, between the epgid and urllist strings.
        stmt.bindLong(10, entity.getType());
        String urllist = entity.getUrllist();
        if (urllist != null) {
            stmt.bindString(11, urllist);
        }
        String stream_cipher = entity.getStream_cipher();
        if (stream_cipher != null) {
            stmt.bindString(12, stream_cipher);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveItem entity) {
        // Mirrors the DatabaseStatement overload above index for index; both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNum());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(4, itemid);
        }
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(6, quality);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(7, password);
        }
        String huibo = entity.getHuibo();
        if (huibo != null) {
            stmt.bindString(8, huibo);
        }
        String epgid = entity.getEpgid();
        if (epgid != null) {
            stmt.bindString(9, epgid);
        }
        stmt.bindLong(10, entity.getType());
        String urllist = entity.getUrllist();
        if (urllist != null) {
            stmt.bindString(11, urllist);
        }
        String stream_cipher = entity.getStream_cipher();
        if (stream_cipher != null) {
            stmt.bindString(12, stream_cipher);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor; null is the only value a Void
        // can hold.
        return null;
    }

    /**
     * The row id SQLite returns for the insert is discarded, so the entity is never given it.
     */
    @Override
    protected final Void updateKeyAfterInsert(LiveItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(LiveItem entity) {
        // Every LiveItem, null or not, has a null key.
        return null;
    }

    @Override
    public boolean hasKey(LiveItem entity) {
        // Always false, so greenDAO's save takes the insert path every time, and saving an entity
        // whose id is already stored fails on the UNIQUE ID column.
        return false;
    }

    @Override
    public LiveItem readEntity(Cursor cursor, int offset) {
        // id, num and type are read with getInt without an isNull check, which relies on their NOT
        // NULL columns. The nine text columns map NULL to null, and the arguments follow ordinals
        // 0 to 11.
        LiveItem entity = new LiveItem( //
            cursor.getInt(offset + 0), //
            cursor.getInt(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), //
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), //
            cursor.getInt(offset + 9), //
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), //
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveItem entity, int offset) {
        // Refills an existing entity in place, using the same positions as the constructing
        // readEntity above.
        entity.setId(cursor.getInt(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuality(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHuibo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEpgid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
        entity.setUrllist(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStream_cipher(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as updateable for the base class; the in-place readEntity uses its
        // setters.
        return true;
    }
}
