/*
 * Stores the setting screen's language fields as a greenDAO row and copies them between
 * ActivityLanguage.SettingActivityBean and the SettingActivityLanguage entity. insert writes a
 * newly built entity, query reads the first row into a new bean, and update copies a bean over
 * that same first row before saving it. query and update both use only the first row of an
 * unfiltered query, so any other stored rows are ignored. The DAO is fetched from MyApp's
 * DaoSession in the constructor, so that session must exist before getInstance is first called.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.SettingActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.SettingActivityLanguage;

import java.util.List;

/**
 * 描述：用于管理数据库中关于Setting语言的插入、更新、删除和查询，
 *       数据库中只保存一条当前被选中的语言，查询时取第一条数据
 */
public class SettingLanguageDbHelper {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static SettingLanguageDbHelper mInstance;
    /**
     * Bound once in the constructor; every read and write in this class goes through it.
     */
    private SettingActivityLanguageDao mDao;

    public SettingLanguageDbHelper() {
        mDao = MyApp.getDaoSession().getSettingActivityLanguageDao();
    }

    /**
     * Builds the instance on the first call and returns the same object afterwards; the
     * constructor is public, so other code can still create separate helpers.
     */
    public static SettingLanguageDbHelper getInstance(){
        if (mInstance == null){
            mInstance = new SettingLanguageDbHelper();
        }
        return mInstance;
    }

    //删除数据库中的所有数据
    public void deleteAll(){
        // After this, query returns null until insert runs again.
        mDao.deleteAll();
    }

    /**
     * Builds a fresh entity and copies all 24 bean fields onto it; no key is set here, so whether
     * insertOrReplace adds a row or replaces one depends on the key the entity class provides.
     */
    public void insert(ActivityLanguage.SettingActivityBean activityBean){
        SettingActivityLanguage language = new SettingActivityLanguage();
        language.system_setting = activityBean.system_setting;
        language.app_version = activityBean.app_version;
        language.set_server_ip = activityBean.set_server_ip;
        language.click_set = activityBean.click_set;
        language.set_weather = activityBean.set_weather;
        language.set_video_scale = activityBean.set_video_scale;
        language.lr_key_set = activityBean.lr_key_set;
        language.ud_key_set = activityBean.ud_key_set;
        language.advance_setting = activityBean.advance_setting;
        language.app_update = activityBean.app_update;
        language.click_update = activityBean.click_update;
        language.listen_boot = activityBean.listen_boot;
        language.set_lr_tv = activityBean.set_lr_tv;
        language.set_ud_tv = activityBean.set_ud_tv;
        language.tv_scale = activityBean.tv_scale;
        language.set_boot_tv = activityBean.set_boot_tv;
        language.server_set_hint = activityBean.server_set_hint;
        language.btn_confirm = activityBean.btn_confirm;
        language.btn_reset = activityBean.btn_reset;
        language.tip_input = activityBean.tip_input;
        language.home_video_decode = activityBean.home_video_decode;
        language.video_decode = activityBean.video_decode;
        language.apk_install_hint = activityBean.apk_install_hint;
        language.apk_install_way = activityBean.apk_install_way;

        mDao.insertOrReplace(language);
    }

    /**
     * Returns null for an empty table, otherwise a new bean filled from the first row, so callers
     * must handle null.
     */
    public ActivityLanguage.SettingActivityBean query(){
        // No filter or ordering, so the first element is whichever row the database returns first.
        List<SettingActivityLanguage> list = mDao.queryBuilder().list();
        ActivityLanguage.SettingActivityBean bean = null;
        if (list.size() > 0){
            bean = new ActivityLanguage.SettingActivityBean();

            SettingActivityLanguage language = list.get(0);
            bean.system_setting = language.system_setting;
            bean.app_version = language.app_version;
            bean.set_server_ip = language.set_server_ip;
            bean.click_set = language.click_set;
            bean.set_weather= language.set_weather;
            bean.set_video_scale = language.set_video_scale;
            bean.lr_key_set = language.lr_key_set;
            bean.ud_key_set = language.ud_key_set;
            bean.advance_setting = language.advance_setting;
            bean.app_update = language.app_update;
            bean.click_update = language.click_update;
            bean.listen_boot = language.listen_boot;
            bean.set_lr_tv = language.set_lr_tv;
            bean.set_ud_tv = language.set_ud_tv;
            bean.tv_scale = language.tv_scale;
            bean.set_boot_tv = language.set_boot_tv;
            bean.server_set_hint = language.server_set_hint;
            bean.btn_confirm = language.btn_confirm;
            bean.btn_reset = language.btn_reset;
            bean.tip_input = language.tip_input;
            bean.home_video_decode = language.home_video_decode;
            bean.video_decode = language.video_decode;
            bean.apk_install_hint = language.apk_install_hint;
            bean.apk_install_way = language.apk_install_way;

        }

        return bean;
    }

    /**
     * Loads the stored row and copies the bean into it, so greenDAO's update matches the row by
     * the entity's key.
     */
    public void update(ActivityLanguage.SettingActivityBean activityBean){
        // When the table is empty, a new entity that has never been saved is filled instead;
        // unlike insert, this path never calls insertOrReplace.
        List<SettingActivityLanguage> list = mDao.queryBuilder().list();
        SettingActivityLanguage language = list.size() > 0 ? list.get(0) : new SettingActivityLanguage();
        language.system_setting = activityBean.system_setting;
        language.app_version = activityBean.app_version;
        language.set_server_ip = activityBean.set_server_ip;
        language.click_set = activityBean.click_set;
        language.set_weather = activityBean.set_weather;
        language.set_video_scale = activityBean.set_video_scale;
        language.lr_key_set = activityBean.lr_key_set;
        language.ud_key_set = activityBean.ud_key_set;
        language.advance_setting = activityBean.advance_setting;
        language.app_update = activityBean.app_update;
        language.click_update = activityBean.click_update;
        language.listen_boot = activityBean.listen_boot;
        language.set_lr_tv = activityBean.set_lr_tv;
        language.set_ud_tv = activityBean.set_ud_tv;
        language.tv_scale = activityBean.tv_scale;
        language.set_boot_tv = activityBean.set_boot_tv;
        language.server_set_hint = activityBean.server_set_hint;
        language.btn_confirm = activityBean.btn_confirm;
        language.btn_reset = activityBean.btn_reset;
        language.tip_input = activityBean.tip_input;
        language.home_video_decode = activityBean.home_video_decode;
        language.video_decode = activityBean.video_decode;
        language.apk_install_hint = activityBean.apk_install_hint;
        language.apk_install_way = activityBean.apk_install_way;

        // update rewrites an existing row by its key and does not insert one.
        mDao.update(language);
    }
}
