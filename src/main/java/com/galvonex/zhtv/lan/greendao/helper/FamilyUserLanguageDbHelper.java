/*
 * Keeps one set of user-account screen labels, fourteen fields in all, in a greenDAO table and
 * exposes them as an ActivityLanguage.FamilyUserBean. insert writes a new entity with
 * insertOrReplace. query converts the first stored row, or returns null when the table is empty.
 * update copies the bean onto that first row and saves it with a plain update, so it rewrites an
 * existing row in place.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.FamilyUserLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.FamilyUserLanguage;

import java.util.List;

public class FamilyUserLanguageDbHelper {
  private static FamilyUserLanguageDbHelper mInstance;
  private final FamilyUserLanguageDao mDao;

  public FamilyUserLanguageDbHelper() {
    mDao = MyApp.getDaoSession().getFamilyUserLanguageDao();
  }

  public static FamilyUserLanguageDbHelper getInstance() {
    if (mInstance == null) {
      mInstance = new FamilyUserLanguageDbHelper();
    }
    return mInstance;
  }

  public void deleteAll() {
    mDao.deleteAll();
  }

  /**
   * Maps all fourteen bean fields onto a new entity; insertOrReplace overwrites any row that
   * clashes on a key instead of failing.
   */
  public void insert(ActivityLanguage.FamilyUserBean bean) {
    FamilyUserLanguage language = new FamilyUserLanguage();
    language.setUser(bean.user);
    language.setAddress(bean.address);
    language.setPlan(bean.plan);
    language.setDeviceId(bean.deviceId);
    language.setDeviceMac(bean.deviceMac);
    language.setCreateTime(bean.createTime);
    language.setExpireTime(bean.expireTime);
    language.setCurrentVersion(bean.currentVersion);
    language.setDeviceModel(bean.deviceModel);
    language.setChildLock(bean.childLock);
    language.setInput_password(bean.input_password);
    language.setConfirm(bean.confirm);
    language.setInputAgain(bean.inputAgain);
    language.setUser_info(bean.user_info);
    mDao.insertOrReplace(language);
  }

  /**
   * Returns null when the table is empty; otherwise the fourteen fields come from the first row
   * the unsorted query yields.
   */
  public ActivityLanguage.FamilyUserBean query() {
    List<FamilyUserLanguage> list = mDao.queryBuilder().list();
    ActivityLanguage.FamilyUserBean bean = null;
    if (list.size() > 0) {
      FamilyUserLanguage language = list.get(0);
      bean = new ActivityLanguage.FamilyUserBean();
      bean.user = language.getUser();
      bean.address = language.getAddress();
      bean.plan = language.getPlan();
      bean.deviceId = language.getDeviceId();
      bean.deviceMac = language.getDeviceMac();
      bean.createTime = language.getCreateTime();
      bean.expireTime = language.getExpireTime();
      bean.currentVersion = language.getCurrentVersion();
      bean.deviceModel = language.getDeviceModel();
      bean.childLock = language.getChildLock();
      bean.input_password = language.getInput_password();
      bean.confirm = language.getConfirm();
      bean.inputAgain = language.getInputAgain();
      bean.user_info = language.getUser_info();
    }
    return bean;
  }

  /**
   * Copies the same fourteen fields from the bean onto the first stored row and passes it to
   * update, which matches the stored row by primary key.
   */
  public void update(ActivityLanguage.FamilyUserBean bean) {
    List<FamilyUserLanguage> list = mDao.queryBuilder().list();
    // Loading the stored row gives the entity its primary key, which the update call at the end
    // needs to find the row it changes.
    FamilyUserLanguage language = list.isEmpty() ? new FamilyUserLanguage() : list.get(0);
    language.setUser(bean.user);
    language.setAddress(bean.address);
    language.setPlan(bean.plan);
    language.setDeviceId(bean.deviceId);
    language.setDeviceMac(bean.deviceMac);
    language.setCreateTime(bean.createTime);
    language.setExpireTime(bean.expireTime);
    language.setCurrentVersion(bean.currentVersion);
    language.setDeviceModel(bean.deviceModel);
    language.setChildLock(bean.childLock);
    language.setInput_password(bean.input_password);
    language.setConfirm(bean.confirm);
    language.setInputAgain(bean.inputAgain);
    language.setUser_info(bean.user_info);
    mDao.update(language);
  }
}
