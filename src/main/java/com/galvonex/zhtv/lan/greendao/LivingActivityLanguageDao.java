/*
 * Stores LivingActivityLanguage entities in a SQLite table through greenDAO's AbstractDao: one
 * long auto-increment key plus thirteen nullable text columns. createTable and dropTable manage
 * the schema. The two bindValues methods copy entity fields into statement parameters for writes,
 * and readEntity and readKey rebuild entities or keys from cursor rows. Four places share one
 * column order and must change together: the Properties ordinals, the CREATE TABLE column list,
 * the bind indexes (ordinal plus one) and the cursor offsets. After an insert,
 * updateKeyAfterInsert copies the row id SQLite assigned back into the entity.
 */
package com.galvonex.zhtv.lan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvonex.zhtv.lan.greendao.entity.LivingActivityLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVING_ACTIVITY_LANGUAGE".
 */
public class LivingActivityLanguageDao extends AbstractDao<LivingActivityLanguage, Long> {

    /**
     * The same table name is written out again inside createTable and dropTable, so renaming it
     * means editing all three places.
     */
    public static final String TABLENAME = "LIVING_ACTIVITY_LANGUAGE";

    /**
     * Properties of entity LivingActivityLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset readEntity reads the key from and, plus one, the
         * bind index 1. The true flag marks this as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each text property's ordinal gives its cursor offset and, plus one, its bind index; for
         * example Video_decode has ordinal 1, is bound at index 2 and is read at offset + 1.
         */
        public final static Property Video_decode = new Property(1, String.class, "video_decode", false, "VIDEO_DECODE");
        public final static Property Video_decode_chose = new Property(2, String.class, "video_decode_chose", false, "VIDEO_DECODE_CHOSE");
        public final static Property Aspect_ratio = new Property(3, String.class, "aspect_ratio", false, "ASPECT_RATIO");
        public final static Property Tv_scale = new Property(4, String.class, "tv_scale", false, "TV_SCALE");
        public final static Property Orientation_key_tip = new Property(5, String.class, "orientation_key_tip", false, "ORIENTATION_KEY_TIP");
        public final static Property Ok_key_tip = new Property(6, String.class, "ok_key_tip", false, "OK_KEY_TIP");
        public final static Property Back_key_tip = new Property(7, String.class, "back_key_tip", false, "BACK_KEY_TIP");
        public final static Property Lock_tip = new Property(8, String.class, "lock_tip", false, "LOCK_TIP");
        public final static Property Input_password_tip = new Property(9, String.class, "input_password_tip", false, "INPUT_PASSWORD_TIP");
        public final static Property Input_again_tip = new Property(10, String.class, "input_again_tip", false, "INPUT_AGAIN_TIP");
        public final static Property Tip_time_shifting = new Property(11, String.class, "tip_time_shifting", false, "TIP_TIME_SHIFTING");
        public final static Property Confirm = new Property(12, String.class, "confirm", false, "CONFIRM");
        /**
         * Cancel is the last column, ordinal 13, which makes 14 columns in all and 14 as the
         * highest bind index.
         */
        public final static Property Cancel = new Property(13, String.class, "cancel", false, "CANCEL");
    }


    /**
     * Passes the table configuration to AbstractDao without a session.
     */
    public LivingActivityLanguageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao, for DAOs created as part of a DaoSession.
     */
    public LivingActivityLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes a no-op when the table already exists, instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every data column is TEXT with no NOT NULL constraint, so null entity fields are stored
        // as SQL NULL. AUTOINCREMENT on _id lets SQLite choose the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVING_ACTIVITY_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_DECODE\" TEXT," + // 1: video_decode
                "\"VIDEO_DECODE_CHOSE\" TEXT," + // 2: video_decode_chose
                "\"ASPECT_RATIO\" TEXT," + // 3: aspect_ratio
                "\"TV_SCALE\" TEXT," + // 4: tv_scale
                "\"ORIENTATION_KEY_TIP\" TEXT," + // 5: orientation_key_tip
                "\"OK_KEY_TIP\" TEXT," + // 6: ok_key_tip
                "\"BACK_KEY_TIP\" TEXT," + // 7: back_key_tip
                "\"LOCK_TIP\" TEXT," + // 8: lock_tip
                "\"INPUT_PASSWORD_TIP\" TEXT," + // 9: input_password_tip
                "\"INPUT_AGAIN_TIP\" TEXT," + // 10: input_again_tip
                "\"TIP_TIME_SHIFTING\" TEXT," + // 11: tip_time_shifting
                "\"CONFIRM\" TEXT," + // 12: confirm
                "\"CANCEL\" TEXT);"); // 13: cancel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all stored rows. With ifExists false, the statement fails if the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVING_ACTIVITY_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LivingActivityLanguage entity) {
        // Null fields are skipped below rather than bound, and the same statement may be reused
        // for several entities. Clearing first makes those skipped parameters NULL instead of
        // keeping the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite receives NULL for the INTEGER PRIMARY KEY and assigns
        // a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // SQLite parameters are 1-based, so video_decode with ordinal 1 binds at index 2; the
        // later fields follow the same ordinal-plus-one rule up to 14.
        String video_decode = entity.getVideo_decode();
        if (video_decode != null) {
            stmt.bindString(2, video_decode);
        }
 
        String video_decode_chose = entity.getVideo_decode_chose();
        if (video_decode_chose != null) {
            stmt.bindString(3, video_decode_chose);
        }
 
        String aspect_ratio = entity.getAspect_ratio();
        if (aspect_ratio != null) {
            stmt.bindString(4, aspect_ratio);
        }
 
        String tv_scale = entity.getTv_scale();
        if (tv_scale != null) {
            stmt.bindString(5, tv_scale);
        }
 
        String orientation_key_tip = entity.getOrientation_key_tip();
        if (orientation_key_tip != null) {
            stmt.bindString(6, orientation_key_tip);
        }
 
        String ok_key_tip = entity.getOk_key_tip();
        if (ok_key_tip != null) {
            stmt.bindString(7, ok_key_tip);
        }
 
        String back_key_tip = entity.getBack_key_tip();
        if (back_key_tip != null) {
            stmt.bindString(8, back_key_tip);
        }
 
        String lock_tip = entity.getLock_tip();
        if (lock_tip != null) {
            stmt.bindString(9, lock_tip);
        }
 
        String input_password_tip = entity.getInput_password_tip();
        if (input_password_tip != null) {
            stmt.bindString(10, input_password_tip);
        }
 
        String input_again_tip = entity.getInput_again_tip();
        if (input_again_tip != null) {
            stmt.bindString(11, input_again_tip);
        }
 
        String tip_time_shifting = entity.getTip_time_shifting();
        if (tip_time_shifting != null) {
            stmt.bindString(12, tip_time_shifting);
        }
 
        String confirm = entity.getConfirm();
        if (confirm != null) {
            stmt.bindString(13, confirm);
        }
 
        String cancel = entity.getCancel();
        if (cancel != null) {
            // Index 14 is the final parameter, matching the fourteenth column in createTable.
            stmt.bindString(14, cancel);
        }
    }

    /**
     * Binds the same fields at the same indexes as the DatabaseStatement overload, but for
     * Android's SQLiteStatement. Any column change has to be made in both methods identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LivingActivityLanguage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String video_decode = entity.getVideo_decode();
        if (video_decode != null) {
            stmt.bindString(2, video_decode);
        }
 
        String video_decode_chose = entity.getVideo_decode_chose();
        if (video_decode_chose != null) {
            stmt.bindString(3, video_decode_chose);
        }
 
        String aspect_ratio = entity.getAspect_ratio();
        if (aspect_ratio != null) {
            stmt.bindString(4, aspect_ratio);
        }
 
        String tv_scale = entity.getTv_scale();
        if (tv_scale != null) {
            stmt.bindString(5, tv_scale);
        }
 
        String orientation_key_tip = entity.getOrientation_key_tip();
        if (orientation_key_tip != null) {
            stmt.bindString(6, orientation_key_tip);
        }
 
        String ok_key_tip = entity.getOk_key_tip();
        if (ok_key_tip != null) {
            stmt.bindString(7, ok_key_tip);
        }
 
        String back_key_tip = entity.getBack_key_tip();
        if (back_key_tip != null) {
            stmt.bindString(8, back_key_tip);
        }
 
        String lock_tip = entity.getLock_tip();
        if (lock_tip != null) {
            stmt.bindString(9, lock_tip);
        }
 
        String input_password_tip = entity.getInput_password_tip();
        if (input_password_tip != null) {
            stmt.bindString(10, input_password_tip);
        }
 
        String input_again_tip = entity.getInput_again_tip();
        if (input_again_tip != null) {
            stmt.bindString(11, input_again_tip);
        }
 
        String tip_time_shifting = entity.getTip_time_shifting();
        if (tip_time_shifting != null) {
            stmt.bindString(12, tip_time_shifting);
        }
 
        String confirm = entity.getConfirm();
        if (confirm != null) {
            stmt.bindString(13, confirm);
        }
 
        String cancel = entity.getCancel();
        if (cancel != null) {
            stmt.bindString(14, cancel);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(LivingActivityLanguage entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so that getKey and hasKey report it
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LivingActivityLanguage entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LivingActivityLanguage entity) {
        // Unlike getKey, this needs a non-null entity. It returns false for an entity that has not
        // been inserted yet or whose id was read back as NULL.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public LivingActivityLanguage readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the columns need not start
        // at 0; with offset 0, aspect_ratio is read from index 3. isNull is checked first because
        // getLong and getString cannot signal NULL, and this keeps null values null. The
        // constructor arguments must follow the column order.
        LivingActivityLanguage entity = new LivingActivityLanguage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // video_decode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // video_decode_chose
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aspect_ratio
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tv_scale
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orientation_key_tip
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ok_key_tip
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // back_key_tip
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lock_tip
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // input_password_tip
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // input_again_tip
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tip_time_shifting
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // confirm
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // cancel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LivingActivityLanguage entity, int offset) {
        // Overwrites every field of the given entity, including setting fields to null where the
        // column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideo_decode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideo_decode_chose(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAspect_ratio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTv_scale(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrientation_key_tip(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOk_key_tip(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBack_key_tip(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLock_tip(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInput_password_tip(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInput_again_tip(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTip_time_shifting(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setConfirm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCancel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when it is NULL, without building
        // an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
