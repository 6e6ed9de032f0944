/*
 * Keeps the app-list screen's five labels (list title, tip, launch, uninstall and cancel) in a
 * greenDAO table and exposes them as an ActivityLanguage.AppListActivityBean. insert writes a new
 * entity each time. query returns the first stored row converted to a bean, or null when the table
 * is empty. update writes the bean back over that same first row.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.AppListActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.AppListActivityLanguage;

import java.util.List;

public class AppListLanguageDbHelper {
  private static AppListLanguageDbHelper mInstance;
  private final AppListActivityLanguageDao mDao;

  public AppListLanguageDbHelper() {
    mDao = MyApp.getDaoSession().getAppListActivityLanguageDao();
  }

  public static AppListLanguageDbHelper getInstance() {
    if (mInstance == null) {
      mInstance = new AppListLanguageDbHelper();
    }
    return mInstance;
  }

  public void deleteAll() {
    mDao.deleteAll();
  }

  /**
   * A new entity per call, written with insertOrReplace; query only reads the first row, so a
   * later insert is not guaranteed to be what query returns.
   */
  public void insert(ActivityLanguage.AppListActivityBean bean) {
    AppListActivityLanguage language = new AppListActivityLanguage();
    language.setApp_list(bean.app_list);
    language.setApp_list_tip(bean.app_list_tip);
    language.setLaunch(bean.launch);
    language.setUninstall(bean.uninstall);
    language.setCancel(bean.cancel);
    mDao.insertOrReplace(language);
  }

  /**
   * Null is returned for an empty table; otherwise all five strings come from the first row the
   * unsorted query yields.
   */
  public ActivityLanguage.AppListActivityBean query() {
    List<AppListActivityLanguage> list = mDao.queryBuilder().list();
    ActivityLanguage.AppListActivityBean bean = null;
    if (list.size() > 0) {
      AppListActivityLanguage language = list.get(0);
      bean = new ActivityLanguage.AppListActivityBean();
      bean.app_list = language.getApp_list();
      bean.app_list_tip = language.getApp_list_tip();
      bean.launch = language.getLaunch();
      bean.uninstall = language.getUninstall();
      bean.cancel = language.getCancel();
    }
    return bean;
  }

  /**
   * Copies the bean into the first stored row, keeping its primary key, or into a new entity when
   * the table is empty, and saves it.
   */
  public void update(ActivityLanguage.AppListActivityBean bean) {
    List<AppListActivityLanguage> list = mDao.queryBuilder().list();
    // Taking the loaded row keeps its key, so insertOrReplace replaces that row rather than adding
    // another; an empty table gets its first row here.
    AppListActivityLanguage language =
        list.size() > 0 ? list.get(0) : new AppListActivityLanguage();
    language.setApp_list(bean.app_list);
    language.setApp_list_tip(bean.app_list_tip);
    language.setLaunch(bean.launch);
    language.setUninstall(bean.uninstall);
    language.setCancel(bean.cancel);
    mDao.insertOrReplace(language);
  }
}
