/*
 * Stores VodPlayRecord objects in the VOD_PLAY_RECORD table through greenDAO: an auto-increment
 * id, six nullable strings, and four NOT NULL numeric columns for position, series flag, series
 * number and save time. bindValues writes the strings only when they are non-null but always
 * writes the four numeric fields, and readEntity reads those four without NULL checks, relying on
 * the NOT NULL constraints from createTable. The boolean series field is kept as an INTEGER 1 or
 * 0. After an insert, updateKeyAfterInsert copies the SQLite row id onto the entity.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOD_PLAY_RECORD".
 */
public class VodPlayRecordDao extends AbstractDao<VodPlayRecord, Long> {

    /**
     * Repeated as literals in createTable and dropTable, which must be changed with it.
     */
    public static final String TABLENAME = "VOD_PLAY_RECORD";

    /**
     * Properties of entity VodPlayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Nullable Long key in "_id"; null marks a record not yet inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoType = new Property(2, String.class, "videoType", false, "VIDEO_TYPE");
        public final static Property VideoUrl = new Property(3, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoName = new Property(4, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoEnName = new Property(5, String.class, "videoEnName", false, "VIDEO_EN_NAME");
        public final static Property PosterUrl = new Property(6, String.class, "posterUrl", false, "POSTER_URL");
        /**
         * Position is a primitive int, so it can never be null and always occupies column 7.
         */
        public final static Property Position = new Property(7, int.class, "position", false, "POSITION");
        /**
         * Series is a boolean stored in an INTEGER column, 1 for true and 0 for false.
         */
        public final static Property Series = new Property(8, boolean.class, "series", false, "SERIES");
        public final static Property SeriesNum = new Property(9, int.class, "seriesNum", false, "SERIES_NUM");
        /**
         * SaveTime is a long kept in a 64-bit INTEGER column, so the full long range survives a
         * round trip.
         */
        public final static Property SaveTime = new Property(10, long.class, "saveTime", false, "SAVE_TIME");
    }


    public VodPlayRecordDao(DaoConfig config) {
        super(config);
    }

    public VodPlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes creation a no-op when the table already exists; false lets SQLite
        // fail instead.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The last four columns are NOT NULL because their fields are primitives; an insert that
        // left one of them unbound would violate the constraint, which is why bindValues binds
        // them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"VOD_PLAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT ," + // 1: videoId
                "\"VIDEO_TYPE\" TEXT ," + // 2: videoType
                "\"VIDEO_URL\" TEXT ," + // 3: videoUrl
                "\"VIDEO_NAME\" TEXT ," + // 4: videoName
                "\"VIDEO_EN_NAME\" TEXT ," + // 5: videoEnName
                "\"POSTER_URL\" TEXT ," + // 6: posterUrl
                "\"POSITION\" INTEGER NOT NULL ," + // 7: position
                "\"SERIES\" INTEGER NOT NULL ," + // 8: series
                "\"SERIES_NUM\" INTEGER NOT NULL ," + // 9: seriesNum
                "\"SAVE_TIME\" INTEGER NOT NULL );"); // 10: saveTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails if the table is missing; with true it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOD_PLAY_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Copies one record into a prepared insert or update statement through greenDAO's
     * DatabaseStatement; the SQLiteStatement overload must match it index for index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VodPlayRecord entity) {
        // Clearing leaves each string parameter NULL unless it is bound below, so a null string is
        // stored as SQL NULL rather than a value from a previous use of the statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite generates it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
        String videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindString(3, videoType);
        }
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
        String videoEnName = entity.getVideoEnName();
        if (videoEnName != null) {
            stmt.bindString(6, videoEnName);
        }
        String posterUrl = entity.getPosterUrl();
        if (posterUrl != null) {
            stmt.bindString(7, posterUrl);
        }
        // No null check: the int is always bound, widened to a long for bindLong, at index 8 for
        // ordinal 7.
        stmt.bindLong(8, entity.getPosition());
        // The boolean becomes 1L or 0L; readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.getSeries() ? 1L : 0L);
        stmt.bindLong(10, entity.getSeriesNum());
        // saveTime is already a long and is bound unchanged at index 11, the last parameter.
        stmt.bindLong(11, entity.getSaveTime());
    }

    /**
     * Same binding as the DatabaseStatement overload, on Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VodPlayRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
        String videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindString(3, videoType);
        }
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
        String videoEnName = entity.getVideoEnName();
        if (videoEnName != null) {
            stmt.bindString(6, videoEnName);
        }
        String posterUrl = entity.getPosterUrl();
        if (posterUrl != null) {
            stmt.bindString(7, posterUrl);
        }
        stmt.bindLong(8, entity.getPosition());
        stmt.bindLong(9, entity.getSeries() ? 1L : 0L);
        stmt.bindLong(10, entity.getSeriesNum());
        stmt.bindLong(11, entity.getSaveTime());
    }

    /**
     * Reads the key at offset + 0, where offset is the cursor index of this entity's first column;
     * NULL becomes null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Stores the row id SQLite gave the new row on the entity, so later updates and deletes by key
     * find it.
     */
    @Override
    protected final Long updateKeyAfterInsert(VodPlayRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VodPlayRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must not be null; true once the record has an id.
     */
    @Override
    public boolean hasKey(VodPlayRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Builds a new record from one cursor row. The six string columns are checked for NULL, but
     * the four numeric ones at offset + 7 to offset + 10 are read directly, as the table declares
     * them NOT NULL; series is read with getShort and compared against 0, so a stored 1 gives
     * true.
     */
    @Override
    public VodPlayRecord readEntity(Cursor cursor, int offset) {
        VodPlayRecord entity = new VodPlayRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //
            cursor.getInt(offset + 7), //
            cursor.getShort(offset + 8) != 0, //
            cursor.getInt(offset + 9), //
            cursor.getLong(offset + 10) //
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing record, id included, from the cursor row using the
     * same reads and offsets as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, VodPlayRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoEnName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPosterUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPosition(cursor.getInt(offset + 7));
        // Any non-zero stored value reads as true and 0 reads as false, matching the 1L/0L written
        // in bindValues.
        entity.setSeries(cursor.getShort(offset + 8) != 0);
        entity.setSeriesNum(cursor.getInt(offset + 9));
        entity.setSaveTime(cursor.getLong(offset + 10));
    }

    /**
     * Returning true tells greenDAO that records may be changed after creation, as
     * updateKeyAfterInsert and the in-place readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
