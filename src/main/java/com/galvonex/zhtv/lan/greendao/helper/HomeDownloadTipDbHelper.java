/*
 * Stores the home screen's download prompt texts (title, content, and the confirm and cancel
 * labels) as greenDAO rows and reads them back as an ActivityLanguage.HomeDownloadTipBean. insert
 * adds rows with insertOrReplace. query returns the first row, or null when the table is empty.
 * update rewrites that first row in place.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.HomeDownloadTipDao;
import com.galvonex.zhtv.lan.greendao.entity.HomeDownloadTip;

import java.util.List;

public class HomeDownloadTipDbHelper {
  private static HomeDownloadTipDbHelper mInstance;
  private final HomeDownloadTipDao mDao;

  public HomeDownloadTipDbHelper() {
    mDao = MyApp.getDaoSession().getHomeDownloadTipDao();
  }

  public static HomeDownloadTipDbHelper getInstance() {
    if (mInstance == null) {
      mInstance = new HomeDownloadTipDbHelper();
    }
    return mInstance;
  }

  public void deleteAll() {
    mDao.deleteAll();
  }

  /**
   * Creates a new entity on every call; only the first row the query returns is ever read back or
   * updated.
   */
  public void insert(ActivityLanguage.HomeDownloadTipBean bean) {
    HomeDownloadTip tip = new HomeDownloadTip();
    tip.setTitle(bean.title);
    tip.setContent(bean.content);
    tip.setDownload_confirm(bean.download_confirm);
    tip.setDownload_cancel(bean.download_cancel);
    mDao.insertOrReplace(tip);
  }

  /**
   * Returns null for an empty table, so callers need a fallback text before showing the prompt.
   */
  public ActivityLanguage.HomeDownloadTipBean query() {
    List<HomeDownloadTip> list = mDao.queryBuilder().list();
    ActivityLanguage.HomeDownloadTipBean bean = null;
    if (list.size() > 0) {
      HomeDownloadTip tip = list.get(0);
      bean = new ActivityLanguage.HomeDownloadTipBean();
      bean.title = tip.getTitle();
      bean.content = tip.getContent();
      bean.download_confirm = tip.getDownload_confirm();
      bean.download_cancel = tip.getDownload_cancel();
    }
    return bean;
  }

  /**
   * Copies the bean into the stored row and passes it to update, which matches the row by primary
   * key.
   */
  public void update(ActivityLanguage.HomeDownloadTipBean bean) {
    List<HomeDownloadTip> list = mDao.queryBuilder().list();
    // The loaded row keeps its primary key, and the plain update call below relies on that key to
    // rewrite it.
    HomeDownloadTip tip = list.size() > 0 ? list.get(0) : new HomeDownloadTip();
    tip.setTitle(bean.title);
    tip.setContent(bean.content);
    tip.setDownload_confirm(bean.download_confirm);
    tip.setDownload_cancel(bean.download_cancel);
    mDao.update(tip);
  }
}
