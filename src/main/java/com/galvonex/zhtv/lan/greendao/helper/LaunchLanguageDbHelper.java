/*
 * Stores and reads back the launch screen's two values, tv_apk_version and tv_progress, by copying
 * them between ActivityLanguage.LaunchActivityBean and the LaunchActivityLanguage entity kept in a
 * greenDAO table. One lazily created instance holds the DAO. query and update act on the first row
 * the table returns, so callers that clear with deleteAll before insert keep a single record.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.LaunchActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.LaunchActivityLanguage;

import java.util.List;

public class LaunchLanguageDbHelper {
    private static LaunchLanguageDbHelper mInstance;
    /**
     * Taken from the application's DaoSession when the instance is built, so that session must
     * exist before the first getInstance call.
     */
    private LaunchActivityLanguageDao mDao = MyApp.getDaoSession().getLaunchActivityLanguageDao();

    public static LaunchLanguageDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LaunchLanguageDbHelper();
        }
        return mInstance;
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void insert(ActivityLanguage.LaunchActivityBean bean) {
        LaunchActivityLanguage entity = new LaunchActivityLanguage();
        entity.tv_apk_version = bean.tv_apk_version;
        entity.tv_progress = bean.tv_progress;
        mDao.insertOrReplace(entity);
    }

    public ActivityLanguage.LaunchActivityBean query() {
        List<LaunchActivityLanguage> list = mDao.queryBuilder().list();
        if (list.size() > 0) {
            LaunchActivityLanguage entity = list.get(0);
            ActivityLanguage.LaunchActivityBean bean = new ActivityLanguage.LaunchActivityBean();
            bean.tv_apk_version = entity.tv_apk_version;
            bean.tv_progress = entity.tv_progress;
            return bean;
        }
        return null;
    }

    public void update(ActivityLanguage.LaunchActivityBean bean) {
        List<LaunchActivityLanguage> list = mDao.queryBuilder().list();
        // Overwrites the first stored row in place; with an empty table a new, unsaved entity is
        // filled and passed to update instead.
        LaunchActivityLanguage entity = list.size() > 0 ? list.get(0) : new LaunchActivityLanguage();
        entity.tv_apk_version = bean.tv_apk_version;
        entity.tv_progress = bean.tv_progress;
        mDao.update(entity);
    }
}
