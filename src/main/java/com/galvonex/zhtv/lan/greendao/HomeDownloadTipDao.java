/*
 * Maps HomeDownloadTip entities onto rows of a five-column SQLite table through the hooks that
 * greenDAO's AbstractDao calls when it inserts, updates and loads rows. The static createTable and
 * dropTable methods manage the schema. The bindValues pair writes an entity's fields into a
 * prepared statement, and readKey and the readEntity pair read them back from a cursor row.
 * Properties, the CREATE TABLE text, both bindValues and both readEntity methods share one column
 * order, so a column that is added or moved must change in all of them together.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.HomeDownloadTip;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_DOWNLOAD_TIP".
 */
public class HomeDownloadTipDao extends AbstractDao<HomeDownloadTip, Long> {

    /**
     * Must stay equal to the table name quoted inside the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "HOME_DOWNLOAD_TIP";

    /**
     * Properties of entity HomeDownloadTip.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position for readEntity, so Title at ordinal 1 is
         * read from offset + 1 and bound at index 2. Only Id is flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Download_confirm = new Property(3, String.class, "download_confirm", false, "DOWNLOAD_CONFIRM");
        public final static Property Download_cancel = new Property(4, String.class, "download_cancel", false, "DOWNLOAD_CANCEL");
    }


    public HomeDownloadTipDao(DaoConfig config) {
        super(config);
    }

    public HomeDownloadTipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes SQLite raise an error
        // instead of skipping it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with a NULL id gets a
        // fresh row id that SQLite does not hand out again, even after deletes. The text columns
        // have no NOT NULL, so null strings are stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_DOWNLOAD_TIP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"CONTENT\" TEXT ," + // 2: content
                "\"DOWNLOAD_CONFIRM\" TEXT ," + // 3: download_confirm
                "\"DOWNLOAD_CANCEL\" TEXT );"); // 4: download_cancel
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_DOWNLOAD_TIP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeDownloadTip entity) {
        // A statement can be reused for several entities. Clearing first resets every parameter to
        // NULL, so a field skipped below because it is null is stored as NULL and does not keep
        // the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1 while cursor offsets start at 0, so id binds at 1 but is
            // read at offset + 0. A null id stays unbound, which lets SQLite assign one on insert.
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String download_confirm = entity.getDownload_confirm();
        if (download_confirm != null) {
            stmt.bindString(4, download_confirm);
        }
        String download_cancel = entity.getDownload_cancel();
        if (download_cancel != null) {
            stmt.bindString(5, download_cancel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeDownloadTip entity) {
        // Binds the same fields as the DatabaseStatement overload above, but for Android's own
        // statement type. Both overloads must put each field at the same index.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String download_confirm = entity.getDownload_confirm();
        if (download_confirm != null) {
            stmt.bindString(4, download_confirm);
        }
        String download_cancel = entity.getDownload_cancel();
        if (download_cancel != null) {
            stmt.bindString(5, download_cancel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row. With offset 0 the key is
        // column 0; after three columns of another table it is column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeDownloadTip entity, long rowId) {
        // Copies the row id that SQLite assigned back into the entity, so after an insert with a
        // null id, getId returns the stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeDownloadTip entity) {
        // A null entity gives a null key here, whereas hasKey below calls getId directly and needs
        // a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeDownloadTip entity) {
        return entity.getId() != null;
    }

    @Override
    public HomeDownloadTip readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong and getString on a NULL would
        // not give a null field. Constructor arguments follow ordinals 0 to 4.
        HomeDownloadTip entity = new HomeDownloadTip( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeDownloadTip entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the constructing
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownload_confirm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownload_cancel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks this entity type as updateable for the base class; the second readEntity depends
        // on the entity's setters.
        return true;
    }
}
