/*
 * Maps the Advertising entity to the ADVERTISING table for greenDAO, which has 19 columns and no
 * primary key. The same column order is used in four places: the Property ordinals 0 to 18, the
 * CREATE TABLE column list, the statement bind indexes 1 to 19 (ordinal plus one) and the cursor
 * offsets offset+0 to offset+18. Any added, removed or reordered column must be changed in all of
 * them and in both bindValues overloads. The key type is Void, so readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false. Entities are therefore never tied to
 * a row by key. Int, long and boolean fields map to NOT NULL INTEGER columns, and String fields
 * map to nullable TEXT columns.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.Advertising;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AdvertisingDao extends AbstractDao<Advertising, Void> {

    public static final String TABLENAME = "ADVERTISING";

    /**
     * Properties of entity Advertising.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used by the cursor reads; the boolean false
         * marks a non-key column, and the last argument is the quoted SQL column name.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property Location = new Property(1, int.class, "location", false, "LOCATION");
        public final static Property Place = new Property(2, int.class, "place", false, "PLACE");
        public final static Property Period = new Property(3, int.class, "period", false, "PERIOD");
        public final static Property Textstyle = new Property(4, int.class, "textstyle", false, "TEXTSTYLE");
        public final static Property Textsize = new Property(5, int.class, "textsize", false, "TEXTSIZE");
        public final static Property State = new Property(6, int.class, "state", false, "STATE");
        /**
         * The three time fields are longs, read back with getLong so values above the int range
         * survive.
         */
        public final static Property StartTime = new Property(7, long.class, "startTime", false, "START_TIME");
        public final static Property StopTime = new Property(8, long.class, "stopTime", false, "STOP_TIME");
        public final static Property EditTime = new Property(9, long.class, "editTime", false, "EDIT_TIME");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property ContentMultiLang = new Property(12, String.class, "contentMultiLang", false, "CONTENT_MULTI_LANG");
        public final static Property Url = new Property(13, String.class, "url", false, "URL");
        public final static Property Link = new Property(14, String.class, "link", false, "LINK");
        public final static Property ShowTime = new Property(15, int.class, "showTime", false, "SHOW_TIME");
        /**
         * A Java boolean stored as an INTEGER column, 1 for true and 0 for false; see bindValues
         * and readEntity.
         */
        public final static Property Vague = new Property(16, boolean.class, "vague", false, "VAGUE");
        public final static Property BgColor = new Property(17, String.class, "bgColor", false, "BG_COLOR");
        public final static Property TextColor = new Property(18, String.class, "textColor", false, "TEXT_COLOR");
    }


    public AdvertisingDao(DaoConfig config) {
        super(config);
    }
    
    public AdvertisingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ADVERTISING"
        // (...), so calling it on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISING\" (" + //
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"LOCATION\" INTEGER NOT NULL ," + // 1: location
                "\"PLACE\" INTEGER NOT NULL ," + // 2: place
                "\"PERIOD\" INTEGER NOT NULL ," + // 3: period
                "\"TEXTSTYLE\" INTEGER NOT NULL ," + // 4: textstyle
                "\"TEXTSIZE\" INTEGER NOT NULL ," + // 5: textsize
                "\"STATE\" INTEGER NOT NULL ," + // 6: state
                "\"START_TIME\" INTEGER NOT NULL ," + // 7: startTime
                "\"STOP_TIME\" INTEGER NOT NULL ," + // 8: stopTime
                "\"EDIT_TIME\" INTEGER NOT NULL ," + // 9: editTime
                "\"TITLE\" TEXT," + // 10: title
                "\"CONTENT\" TEXT," + // 11: content
                "\"CONTENT_MULTI_LANG\" TEXT," + // 12: contentMultiLang
                "\"URL\" TEXT," + // 13: url
                "\"LINK\" TEXT," + // 14: link
                "\"SHOW_TIME\" INTEGER NOT NULL ," + // 15: showTime
                "\"VAGUE\" INTEGER NOT NULL ," + // 16: vague
                "\"BG_COLOR\" TEXT," + // 17: bgColor
                "\"TEXT_COLOR\" TEXT);"); // 18: textColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Advertising entity) {
        // Clearing first matters because null strings are skipped below; without it a reused
        // statement would keep the value bound for an earlier entity instead of writing NULL.
        stmt.clearBindings();
        // SQL bind indexes start at 1, so each index is the Property ordinal plus one, e.g. Type
        // ordinal 0 binds at 1 and TextColor ordinal 18 binds at 19.
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getLocation());
        stmt.bindLong(3, entity.getPlace());
        stmt.bindLong(4, entity.getPeriod());
        stmt.bindLong(5, entity.getTextstyle());
        stmt.bindLong(6, entity.getTextsize());
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getStopTime());
        stmt.bindLong(10, entity.getEditTime());
 
        // A null String is not bound, so the nullable TEXT column gets SQL NULL after
        // clearBindings.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
 
        String contentMultiLang = entity.getContentMultiLang();
        if (contentMultiLang != null) {
            stmt.bindString(13, contentMultiLang);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(15, link);
        }
        stmt.bindLong(16, entity.getShowTime());
        // true is written as 1 and false as 0, matching the getShort(...) != 0 read.
        stmt.bindLong(17, entity.getVague() ? 1L : 0L);
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(18, bgColor);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(19, textColor);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Advertising entity) {
        // The same binding as the SQLiteStatement overload, through greenDAO's wrapper; the
        // indexes and null handling must stay the same in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getLocation());
        stmt.bindLong(3, entity.getPlace());
        stmt.bindLong(4, entity.getPeriod());
        stmt.bindLong(5, entity.getTextstyle());
        stmt.bindLong(6, entity.getTextsize());
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getStopTime());
        stmt.bindLong(10, entity.getEditTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
 
        String contentMultiLang = entity.getContentMultiLang();
        if (contentMultiLang != null) {
            stmt.bindString(13, contentMultiLang);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(15, link);
        }
        stmt.bindLong(16, entity.getShowTime());
        stmt.bindLong(17, entity.getVague() ? 1L: 0L);
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(18, bgColor);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(19, textColor);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public Advertising readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, e.g. with offset 0 TYPE
        // is column 0 and TEXT_COLOR is column 18. The constructor argument order must follow the
        // column order exactly.
        Advertising entity = new Advertising( //
            cursor.getInt(offset + 0), // type
            cursor.getInt(offset + 1), // location
            cursor.getInt(offset + 2), // place
            cursor.getInt(offset + 3), // period
            cursor.getInt(offset + 4), // textstyle
            cursor.getInt(offset + 5), // textsize
            cursor.getInt(offset + 6), // state
            cursor.getLong(offset + 7), // startTime
            cursor.getLong(offset + 8), // stopTime
            cursor.getLong(offset + 9), // editTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // contentMultiLang
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // url
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // link
            cursor.getInt(offset + 15), // showTime
            cursor.getShort(offset + 16) != 0, // vague
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // bgColor
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // textColor
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Advertising entity, int offset) {
        // Fills an existing instance from the row instead of allocating one. The column reads
        // match the constructor version one for one, with NULL TEXT columns becoming null fields.
        entity.setType(cursor.getInt(offset + 0));
        entity.setLocation(cursor.getInt(offset + 1));
        entity.setPlace(cursor.getInt(offset + 2));
        entity.setPeriod(cursor.getInt(offset + 3));
        entity.setTextstyle(cursor.getInt(offset + 4));
        entity.setTextsize(cursor.getInt(offset + 5));
        entity.setState(cursor.getInt(offset + 6));
        entity.setStartTime(cursor.getLong(offset + 7));
        entity.setStopTime(cursor.getLong(offset + 8));
        entity.setEditTime(cursor.getLong(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContentMultiLang(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLink(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShowTime(cursor.getInt(offset + 15));
        // Any nonzero stored value reads as true, not only 1.
        entity.setVague(cursor.getShort(offset + 16) != 0);
        entity.setBgColor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTextColor(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Advertising entity, long rowId) {
        // The SQLite rowId from the insert is discarded because the entity has no field to hold
        // it.
        return null;
    }
    
    @Override
    public Void getKey(Advertising entity) {
        // With no key, every entity reports a null key.
        return null;
    }

    @Override
    public boolean hasKey(Advertising entity) {
        // Always false, so no entity counts as already stored by key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes into existing entity instances, as the
        // in-place readEntity does.
        return true;
    }
    
}
