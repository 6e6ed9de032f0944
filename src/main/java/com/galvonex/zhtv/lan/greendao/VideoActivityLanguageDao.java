/*
 * Maps VideoActivityLanguage objects to the VIDEO_ACTIVITY_LANGUAGE table for greenDAO: a
 * generated long id plus nine nullable text fields. bindValues turns an entity into statement
 * parameters for insert and update, updateKeyAfterInsert writes the generated id back, and readKey
 * and readEntity turn cursor rows back into entities. All of these rely on one shared column
 * order, the order of the Properties ordinals and of the columns in createTable, and differ only
 * in the 1-based bind index versus the 0-based cursor offset.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.VideoActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_ACTIVITY_LANGUAGE".
 */
public class VideoActivityLanguageDao extends AbstractDao<VideoActivityLanguage, Long> {

    /**
     * createTable and dropTable write this name out as literals, so renaming the table means
     * changing those strings too.
     */
    public static final String TABLENAME = "VIDEO_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity VideoActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key property, stored in column "_id"; it is a Long so that null can mark an
         * entity that has not been saved.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Area = new Property(2, String.class, "area", false, "AREA");
        public final static Property Director = new Property(3, String.class, "director", false, "DIRECTOR");
        public final static Property Actor = new Property(4, String.class, "actor", false, "ACTOR");
        public final static Property Play = new Property(5, String.class, "play", false, "PLAY");
        public final static Property Resume_play = new Property(6, String.class, "resume_play", false, "RESUME_PLAY");
        public final static Property Selections = new Property(7, String.class, "selections", false, "SELECTIONS");
        public final static Property Recommand = new Property(8, String.class, "recommand", false, "RECOMMAND");
        /**
         * Tip_search is last, at ordinal 9; it is bound at index 10 and read at offset + 9.
         */
        public final static Property Tip_search = new Property(9, String.class, "tip_search", false, "TIP_SEARCH");
    }


    public VideoActivityLanguageDao(DaoConfig config) {
        super(config);
    }

    public VideoActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists selects between silently skipping an existing table and letting SQLite fail
        // on it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only "_id" is constrained; with AUTOINCREMENT, inserting a NULL id makes SQLite assign a
        // fresh key that was not used by a deleted row, and the nine TEXT columns accept NULL,
        // matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT ," + // 1: type
                "\"AREA\" TEXT ," + // 2: area
                "\"DIRECTOR\" TEXT ," + // 3: director
                "\"ACTOR\" TEXT ," + // 4: actor
                "\"PLAY\" TEXT ," + // 5: play
                "\"RESUME_PLAY\" TEXT ," + // 6: resume_play
                "\"SELECTIONS\" TEXT ," + // 7: selections
                "\"RECOMMAND\" TEXT ," + // 8: recommand
                "\"TIP_SEARCH\" TEXT );"); // 9: tip_search
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns a drop of a missing table into a no-op; false lets SQLite fail on
        // it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of a prepared insert or update statement from one entity through
     * greenDAO's DatabaseStatement; its twin for SQLiteStatement below must keep the same index
     * for each field.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoActivityLanguage entity) {
        // Statements can be reused for several entities, so bindings are cleared first; anything
        // skipped below for being null is then sent as NULL, not as a value left over from the
        // previous row.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving the id unbound when it is null lets SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // type has ordinal 1 and therefore bind index 2; SQLite numbers parameters from 1.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, area);
        }
        String director = entity.getDirector();
        if (director != null) {
            stmt.bindString(4, director);
        }
        String actor = entity.getActor();
        if (actor != null) {
            stmt.bindString(5, actor);
        }
        String play = entity.getPlay();
        if (play != null) {
            stmt.bindString(6, play);
        }
        String resume_play = entity.getResume_play();
        if (resume_play != null) {
            stmt.bindString(7, resume_play);
        }
        String selections = entity.getSelections();
        if (selections != null) {
            stmt.bindString(8, selections);
        }
        String recommand = entity.getRecommand();
        if (recommand != null) {
            stmt.bindString(9, recommand);
        }
        // tip_search, ordinal 9, is bound at index 10, the tenth and last parameter.
        String tip_search = entity.getTip_search();
        if (tip_search != null) {
            stmt.bindString(10, tip_search);
        }
    }

    /**
     * Same field-to-index binding as the DatabaseStatement version, applied to Android's
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoActivityLanguage entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, area);
        }
        String director = entity.getDirector();
        if (director != null) {
            stmt.bindString(4, director);
        }
        String actor = entity.getActor();
        if (actor != null) {
            stmt.bindString(5, actor);
        }
        String play = entity.getPlay();
        if (play != null) {
            stmt.bindString(6, play);
        }
        String resume_play = entity.getResume_play();
        if (resume_play != null) {
            stmt.bindString(7, resume_play);
        }
        String selections = entity.getSelections();
        if (selections != null) {
            stmt.bindString(8, selections);
        }
        String recommand = entity.getRecommand();
        if (recommand != null) {
            stmt.bindString(9, recommand);
        }
        String tip_search = entity.getTip_search();
        if (tip_search != null) {
            stmt.bindString(10, tip_search);
        }
    }

    /**
     * The key is the first of this entity's columns, at offset + 0; SQL NULL is returned as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Receives the row id SQLite assigned on insert and stores it on the entity, so a later hasKey
     * or getKey sees it; the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VideoActivityLanguage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been saved.
     */
    @Override
    public Long getKey(VideoActivityLanguage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null because getId is called on it; the result is false only while the id
     * is unset.
     */
    @Override
    public boolean hasKey(VideoActivityLanguage entity) {
        return entity.getId() != null;
    }

    /**
     * Creates a new entity from the cursor row; table column i is read at offset + i, so
     * tip_search comes from offset + 9, and SQL NULL maps to null for every column.
     */
    @Override
    public VideoActivityLanguage readEntity(Cursor cursor, int offset) {
        VideoActivityLanguage entity = new VideoActivityLanguage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), //
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), //
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) //
        );
        return entity;
    }

    /**
     * Overwrites every field of the given entity, id included, from the cursor row; NULL columns
     * clear their field to null.
     */
    @Override
    public void readEntity(Cursor cursor, VideoActivityLanguage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArea(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDirector(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlay(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResume_play(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSelections(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRecommand(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTip_search(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * Returning true tells greenDAO that these entities can be changed in place, as
     * updateKeyAfterInsert and the second readEntity do through setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
