/*
 * Keeps the app-center screen's two text strings in a greenDAO table and hands them out as an
 * ActivityLanguage.AppCenterActivityBean. insert always writes a new entity, while update reuses
 * the first stored row so that its key is kept. query reads that same first row, or returns null
 * when the table is empty. The DAO comes from the application's DaoSession the first time
 * getInstance runs.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.AppCenterActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.AppCenterActivityLanguage;

import java.util.List;

public class AppCenterLanguageDbHelper {
  private static AppCenterLanguageDbHelper mInstance;
  private final AppCenterActivityLanguageDao mDao;

  public AppCenterLanguageDbHelper() {
    mDao = MyApp.getDaoSession().getAppCenterActivityLanguageDao();
  }

  public static AppCenterLanguageDbHelper getInstance() {
    if (mInstance == null) {
      mInstance = new AppCenterLanguageDbHelper();
    }
    return mInstance;
  }

  public void deleteAll() {
    mDao.deleteAll();
  }

  /**
   * Builds a new entity on every call, so repeated inserts can leave several rows; query and
   * update only ever look at the first one returned.
   */
  public void insert(ActivityLanguage.AppCenterActivityBean bean) {
    AppCenterActivityLanguage language = new AppCenterActivityLanguage();
    language.setApp_center(bean.app_center);
    language.setApp_center_tip(bean.app_center_tip);
    mDao.insertOrReplace(language);
  }

  /**
   * Returns null for an empty table, so callers must check before reading the two strings.
   */
  public ActivityLanguage.AppCenterActivityBean query() {
    List<AppCenterActivityLanguage> list = mDao.queryBuilder().list();
    ActivityLanguage.AppCenterActivityBean bean = null;
    if (list.size() > 0) {
      AppCenterActivityLanguage language = list.get(0);
      bean = new ActivityLanguage.AppCenterActivityBean();
      bean.app_center = language.getApp_center();
      bean.app_center_tip = language.getApp_center_tip();
    }
    return bean;
  }

  /**
   * Copies the bean into the stored row that query reads (or a new entity when the table is
   * empty) and writes it back, matching the stored row by primary key.
   */
  public void update(ActivityLanguage.AppCenterActivityBean bean) {
    List<AppCenterActivityLanguage> list = mDao.queryBuilder().list();
    // With an empty table the fresh entity has no stored key, so the insertOrReplace below just
    // adds it as a new row.
    AppCenterActivityLanguage language =
        list.size() > 0 ? list.get(0) : new AppCenterActivityLanguage();
    language.setApp_center(bean.app_center);
    language.setApp_center_tip(bean.app_center_tip);
    mDao.insertOrReplace(language);
  }
}
