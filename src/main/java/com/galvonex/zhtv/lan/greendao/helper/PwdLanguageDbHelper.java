/*
 * Keeps the password-entry screen's two text strings (input_password and confirm) in a greenDAO
 * table, copying them between the ActivityLanguage bean and the stored entity. One shared instance
 * takes its DAO from the app's DaoSession, and query and update both work only on the first row
 * the query returns.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.InputPwdActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.InputPwdActivityLanguage;

import java.util.List;

public class PwdLanguageDbHelper {
    private static PwdLanguageDbHelper mInstance;
    private InputPwdActivityLanguageDao mDao;

    public PwdLanguageDbHelper() {
        this.mDao = MyApp.getDaoSession().getInputPwdActivityLanguageDao();
    }

    public static PwdLanguageDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new PwdLanguageDbHelper();
        }

        return mInstance;
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void insert(ActivityLanguage.InputPwdActivityBean bean) {
        InputPwdActivityLanguage ipal = new InputPwdActivityLanguage();
        ipal.input_password = bean.input_password;
        ipal.confirm = bean.confirm;

        mDao.insertOrReplace(ipal);
    }

    /**
     * Copies the first stored row into a new bean, or returns null when the table is empty, so
     * callers must check for null.
     */
    public ActivityLanguage.InputPwdActivityBean query() {
        List<InputPwdActivityLanguage> ipals = mDao.queryBuilder().list();
        if (ipals.size() > 0) {
            InputPwdActivityLanguage ipal = ipals.get(0);
            ActivityLanguage.InputPwdActivityBean bean = new ActivityLanguage.InputPwdActivityBean();
            bean.input_password = ipal.input_password;
            bean.confirm = ipal.confirm;
            return bean;
        }

        return null;
    }

    public void update(ActivityLanguage.InputPwdActivityBean bean) {
        List<InputPwdActivityLanguage> ipals = mDao.queryBuilder().list();
        // Reusing the first row keeps whatever key it carries, so insertOrReplace writes over it;
        // on an empty table a fresh entity is written instead.
        InputPwdActivityLanguage ipal = ipals.size() > 0 ? ipals.get(0) : new InputPwdActivityLanguage();
        ipal.input_password = bean.input_password;
        ipal.confirm = bean.confirm;
        mDao.insertOrReplace(ipal);
    }
}
