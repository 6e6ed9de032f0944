/*
 * Stores the shopping-cart screen's language fields as a greenDAO row and converts between
 * ActivityLanguage.ShoppingActivityBean and the ShoppingActivityLanguage entity. insert copies 14
 * bean fields into a new entity, query copies them back out of the first row returned, and update
 * copies a bean over that first row before saving it. Reading and updating both use the first row
 * of an unordered query, so the single-row layout described in the class comment is what keeps the
 * results predictable. The DAO comes from MyApp's DaoSession when the helper is constructed.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.ShoppingActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.ShoppingActivityLanguage;

import java.util.List;

/**
 * 描述：用于管理数据库中关于Shopping语言的插入、更新、删除和查询，
 *       数据库中只保存一条当前被选中的语言，查询时取第一条数据
 */
public class ShoppingLanguageDbHelper {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ShoppingLanguageDbHelper mInstance;
    /**
     * Bound in the constructor and used by every method here.
     */
    private ShoppingActivityLanguageDao mDao;

    public ShoppingLanguageDbHelper() {
        mDao = MyApp.getDaoSession().getShoppingActivityLanguageDao();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ShoppingLanguageDbHelper getInstance(){
        if (mInstance == null){
            mInstance = new ShoppingLanguageDbHelper();
        }
        return mInstance;
    }

    //删除数据库中的所有数据
    public void deleteAll(){
        // Afterwards query returns null, and update has no stored row to reuse.
        mDao.deleteAll();
    }

    /**
     * Each call builds a new entity with no key set, so how many rows repeated inserts leave
     * depends on the entity's key definition; deleteAll empties the table so that exactly one row
     * can be written.
     */
    public void insert(ActivityLanguage.ShoppingActivityBean activityBean){
        ShoppingActivityLanguage language = new ShoppingActivityLanguage();
        language.check_out= activityBean.check_out;
        language.orientation_key_tip = activityBean.orientation_key_tip;
        language.ok_key_tip = activityBean.ok_key_tip;
        language.back_key_tip = activityBean.back_key_tip;
        language.shopping_cart = activityBean.shopping_cart;
        language.unCommit= activityBean.unCommit;
        language.committed= activityBean.committed;
        language.checkAll= activityBean.checkAll;
        language.empty_cart= activityBean.empty_cart;
        language.total= activityBean.total;
        language.submit= activityBean.submit;
        language.tip_long_press_ok= activityBean.tip_long_press_ok;
        language.tip_delect_order= activityBean.tip_delect_order;
        language.cancel= activityBean.cancel;

        mDao.insertOrReplace(language);
    }

    public ActivityLanguage.ShoppingActivityBean query(){
        // No filter or ordering, so the row used is whichever one the database lists first.
        List<ShoppingActivityLanguage> list = mDao.queryBuilder().list();
        // Stays null when the table is empty, so callers receive null rather than an empty bean.
        ActivityLanguage.ShoppingActivityBean bean = null;
        if (list.size() > 0){
            bean = new ActivityLanguage.ShoppingActivityBean();

            ShoppingActivityLanguage language = list.get(0);

            bean.check_out= language.check_out;
            bean.orientation_key_tip = language.orientation_key_tip;
            bean.ok_key_tip = language.ok_key_tip;
            bean.back_key_tip = language.back_key_tip;
            bean.shopping_cart = language.shopping_cart;
            bean.unCommit= language.unCommit;
            bean.committed= language.committed;
            bean.checkAll= language.checkAll;
            bean.empty_cart= language.empty_cart;
            bean.total= language.total;
            bean.submit= language.submit;
            bean.tip_long_press_ok= language.tip_long_press_ok;
            bean.tip_delect_order= language.tip_delect_order;
            bean.cancel= language.cancel;

        }

        return bean;
    }

    /**
     * Copies the bean into the stored row, so the update targets that row by its key.
     */
    public void update(ActivityLanguage.ShoppingActivityBean activityBean){
        List<ShoppingActivityLanguage> list = mDao.queryBuilder().list();
        // Reusing the first stored row keeps its key, so the later update targets that row; an
        // empty table gives a new entity that has never been saved.
        ShoppingActivityLanguage language = list.size() > 0 ? list.get(0) : new ShoppingActivityLanguage();

        language.check_out= activityBean.check_out;
        language.orientation_key_tip = activityBean.orientation_key_tip;
        language.ok_key_tip = activityBean.ok_key_tip;
        language.back_key_tip = activityBean.back_key_tip;
        language.shopping_cart = activityBean.shopping_cart;
        language.unCommit= activityBean.unCommit;
        language.committed= activityBean.committed;
        language.checkAll= activityBean.checkAll;
        language.empty_cart= activityBean.empty_cart;
        language.total= activityBean.total;
        language.submit= activityBean.submit;
        language.tip_long_press_ok= activityBean.tip_long_press_ok;
        language.tip_delect_order= activityBean.tip_delect_order;
        language.cancel= activityBean.cancel;

        // Rewrites the row by key; no row is inserted here.
        mDao.update(language);
    }
}
