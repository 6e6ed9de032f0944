/*
 * Holds the user-bill screen's language fields as a greenDAO row, copying 12 fields between
 * ActivityLanguage.UserBillBean and the UserBillLanguage entity. insert saves a new entity built
 * from a bean, query returns a new bean from the first row or null when the table is empty, and
 * update overwrites that first row. The DAO is fetched from MyApp's DaoSession when the helper is
 * built, so the session must exist before first use.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.UserBillLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.UserBillLanguage;

import java.util.List;

/**
 * 描述：用于管理数据库中关于用户账单语言的插入、更新、删除和查询，
 *       数据库中只保存一条当前被选中的语言，查询时取第一条数据
 */
public class UserBillLanguageDbHelper {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static UserBillLanguageDbHelper mInstance;
    private UserBillLanguageDao mDao;

    public UserBillLanguageDbHelper() {
        mDao = MyApp.getDaoSession().getUserBillLanguageDao();
    }

    /**
     * Creates the instance once and returns it on every later call; the public constructor still
     * allows separate instances.
     */
    public static UserBillLanguageDbHelper getInstance(){
        if (mInstance == null){
            mInstance = new UserBillLanguageDbHelper();
        }
        return mInstance;
    }

    //删除数据库中的所有数据
    public void deleteAll(){
        // Afterwards query returns null until insert writes a row again.
        mDao.deleteAll();
    }

    /**
     * A new entity with no key set is built on each call, so whether insertOrReplace replaces or
     * adds depends on the entity's key definition.
     */
    public void insert(ActivityLanguage.UserBillBean activityBean){
        UserBillLanguage language = new UserBillLanguage();
        language.cost_type = activityBean.cost_type;
        language.number= activityBean.number;
        language.price = activityBean.price;
        language.amount = activityBean.amount;
        language.status = activityBean.status;
        language.time = activityBean.time;
        language.mark = activityBean.mark;
        language.status_value = activityBean.status_value;
        language.user_info = activityBean.user_info;
        language.name = activityBean.name;
        language.room_number= activityBean.room_number;
        language.total_consumption = activityBean.total_consumption;

        mDao.insertOrReplace(language);
    }

    public ActivityLanguage.UserBillBean query(){
        // Unfiltered and unordered, so the row used is whichever comes back first.
        List<UserBillLanguage> list = mDao.queryBuilder().list();
        // Remains null for an empty table, which is what callers receive then.
        ActivityLanguage.UserBillBean bean = null;
        if (list.size() > 0){
            bean = new ActivityLanguage.UserBillBean();

            UserBillLanguage language = list.get(0);

            bean.cost_type = language.cost_type;
            bean.number= language.number;
            bean.price = language.price;
            bean.amount = language.amount;
            bean.status = language.status;
            bean.time = language.time;
            bean.mark = language.mark;
            bean.status_value = language.status_value;
            bean.user_info = language.user_info;
            bean.name = language.name;
            bean.room_number= language.room_number;
            bean.total_consumption = language.total_consumption;

        }

        return bean;
    }

    /**
     * Copies the bean into the stored row, so greenDAO rewrites that row by its key.
     */
    public void update(ActivityLanguage.UserBillBean activityBean){
        List<UserBillLanguage> list = mDao.queryBuilder().list();
        // Reusing the stored row keeps its key for the update; an empty table gives a new entity
        // that has never been saved, and this path never inserts.
        UserBillLanguage language = list.size() > 0 ? list.get(0) : new UserBillLanguage();

        language.cost_type = activityBean.cost_type;
        language.number= activityBean.number;
        language.price = activityBean.price;
        language.amount = activityBean.amount;
        language.status = activityBean.status;
        language.time = activityBean.time;
        language.mark = activityBean.mark;
        language.status_value = activityBean.status_value;
        language.user_info = activityBean.user_info;
        language.name = activityBean.name;
        language.room_number= activityBean.room_number;
        language.total_consumption = activityBean.total_consumption;

        // Writes by key over the existing row.
        mDao.update(language);
    }
}
