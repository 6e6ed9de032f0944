/*
 * Stores and reads back the live screen's language record by copying all thirteen values between
 * ActivityLanguage.LivingActivityBean and the LivingActivityLanguage entity. insert, query and
 * update each handle the same thirteen fields, so a field added to one must be added to all three.
 * One lazily created instance holds the DAO. query and update act on the first row the table
 * returns, so callers that clear with deleteAll before insert keep a single record.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.LivingActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.LivingActivityLanguage;

import java.util.List;

public class LiveLanguageDbHelper {
    private static LiveLanguageDbHelper mInstance;
    /**
     * Fetched from the application's DaoSession at construction, so that session must be ready
     * before the first getInstance call.
     */
    private LivingActivityLanguageDao mDao = MyApp.getDaoSession().getLivingActivityLanguageDao();

    public static LiveLanguageDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LiveLanguageDbHelper();
        }
        return mInstance;
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    /**
     * Copies all thirteen values into a fresh entity and writes it with insertOrReplace.
     */
    public void insert(ActivityLanguage.LivingActivityBean bean) {
        LivingActivityLanguage entity = new LivingActivityLanguage();
        entity.video_decode = bean.video_decode;
        entity.video_decode_chose = bean.video_decode_chose;
        entity.aspect_ratio = bean.aspect_ratio;
        entity.tv_scale = bean.tv_scale;
        entity.orientation_key_tip = bean.orientation_key_tip;
        entity.ok_key_tip = bean.ok_key_tip;
        entity.back_key_tip = bean.back_key_tip;
        entity.lock_tip = bean.lock_tip;
        entity.input_password_tip = bean.input_password_tip;
        entity.input_again_tip = bean.input_again_tip;
        entity.tip_time_shifting = bean.tip_time_shifting;
        entity.confirm = bean.confirm;
        entity.cancel = bean.cancel;
        mDao.insertOrReplace(entity);
    }

    /**
     * Returns null when the table is empty; otherwise it returns a new bean filled from the first
     * row returned.
     */
    public ActivityLanguage.LivingActivityBean query() {
        List<LivingActivityLanguage> list = mDao.queryBuilder().list();
        if (list.size() > 0) {
            LivingActivityLanguage entity = list.get(0);
            ActivityLanguage.LivingActivityBean bean = new ActivityLanguage.LivingActivityBean();
            bean.video_decode = entity.video_decode;
            bean.video_decode_chose = entity.video_decode_chose;
            bean.aspect_ratio = entity.aspect_ratio;
            bean.tv_scale = entity.tv_scale;
            bean.orientation_key_tip = entity.orientation_key_tip;
            bean.ok_key_tip = entity.ok_key_tip;
            bean.back_key_tip = entity.back_key_tip;
            bean.lock_tip = entity.lock_tip;
            bean.input_password_tip = entity.input_password_tip;
            bean.input_again_tip = entity.input_again_tip;
            bean.tip_time_shifting = entity.tip_time_shifting;
            bean.confirm = entity.confirm;
            bean.cancel = entity.cancel;
            return bean;
        }
        return null;
    }

    public void update(ActivityLanguage.LivingActivityBean bean) {
        List<LivingActivityLanguage> list = mDao.queryBuilder().list();
        // Changes the first stored row in place; with an empty table a new, unsaved entity is
        // filled and passed to update instead.
        LivingActivityLanguage entity = list.size() > 0 ? list.get(0) : new LivingActivityLanguage();
        entity.video_decode = bean.video_decode;
        entity.video_decode_chose = bean.video_decode_chose;
        entity.aspect_ratio = bean.aspect_ratio;
        entity.tv_scale = bean.tv_scale;
        entity.orientation_key_tip = bean.orientation_key_tip;
        entity.ok_key_tip = bean.ok_key_tip;
        entity.back_key_tip = bean.back_key_tip;
        entity.lock_tip = bean.lock_tip;
        entity.input_password_tip = bean.input_password_tip;
        entity.input_again_tip = bean.input_again_tip;
        entity.tip_time_shifting = bean.tip_time_shifting;
        entity.confirm = bean.confirm;
        entity.cancel = bean.cancel;
        mDao.update(entity);
    }
}
