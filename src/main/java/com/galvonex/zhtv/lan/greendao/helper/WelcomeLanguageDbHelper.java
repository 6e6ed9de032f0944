/*
 * Keeps the welcome screen's language texts as one greenDAO row and converts between the
 * ActivityLanguage.WelcomeActivityBean bean and the WelcomeActivityLanguage entity by copying
 * seven fields. insert writes a new or replacing row, query turns the first stored row back into a
 * bean, and update overwrites that first row in place. One lazily created instance holds the DAO
 * from the application's DAO session.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.WelcomeActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.WelcomeActivityLanguage;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 欢迎页语言相关操作
 */
public class WelcomeLanguageDbHelper {

	private static WelcomeLanguageDbHelper mInstance;

	/**
	 * Created on the first call, and later calls return the same object.
	 */
	public static WelcomeLanguageDbHelper getInstance() {
		if (mInstance == null) {
			mInstance = new WelcomeLanguageDbHelper();
		}
		return mInstance;
	}

	/**
	 * The DAO is taken during construction, so the DAO session must be ready before the first
	 * getInstance() call.
	 */
	private WelcomeActivityLanguageDao mDao = MyApp.getDaoSession().getWelcomeActivityLanguageDao();

	public void deleteAll() {
		mDao.deleteAll();
	}

	/**
	 * Builds a fresh entity from the bean's seven fields, then stores it with insertOrReplace,
	 * which replaces a row with the same primary key rather than failing.
	 */
	public void insert(ActivityLanguage.WelcomeActivityBean instance) {
		WelcomeActivityLanguage language = new WelcomeActivityLanguage();
		language.btn_language1 = instance.btn_language1;
		language.btn_language2 = instance.btn_language2;
		language.orientation_key_tip = instance.orientation_key_tip;
		language.ok_key_tip = instance.ok_key_tip;
		language.back_key_tip = instance.back_key_tip;
		language.tv_room = instance.tv_room;
		language.ok_key_tip2 = instance.ok_key_tip2;
		mDao.insertOrReplace(language);
	}

	public ActivityLanguage.WelcomeActivityBean query() {
		QueryBuilder<WelcomeActivityLanguage> qb = mDao.queryBuilder();
		// The query has no ordering or filter, so "first row" means whichever row the database
		// returns first.
		List<WelcomeActivityLanguage> list = qb.list();
		// An empty table gives null, so callers of query() must check for null before reading
		// fields.
		if (list.size() > 0) {
			WelcomeActivityLanguage welcomeActivityLanguage = list.get(0);
			ActivityLanguage.WelcomeActivityBean language = new ActivityLanguage.WelcomeActivityBean();
			language.btn_language1 = welcomeActivityLanguage.btn_language1;
			language.btn_language2 = welcomeActivityLanguage.btn_language2;
			language.orientation_key_tip = welcomeActivityLanguage.orientation_key_tip;
			language.ok_key_tip = welcomeActivityLanguage.ok_key_tip;
			language.back_key_tip = welcomeActivityLanguage.back_key_tip;
			language.tv_room = welcomeActivityLanguage.tv_room;
			language.ok_key_tip2 = welcomeActivityLanguage.ok_key_tip2;
			return language;
		}
		return null;
	}

	public void update(ActivityLanguage.WelcomeActivityBean instance) {
		// Copies into the stored row with the same field mapping as insert(); keep the two in step
		// when fields are added.
		List<WelcomeActivityLanguage> list = mDao.queryBuilder().list();
		// Reusing the stored entity keeps its key, so the update below writes over that same row.
		WelcomeActivityLanguage language = list.size() > 0 ? list.get(0) : new WelcomeActivityLanguage();
		language.btn_language1 = instance.btn_language1;
		language.btn_language2 = instance.btn_language2;
		language.orientation_key_tip = instance.orientation_key_tip;
		language.ok_key_tip = instance.ok_key_tip;
		language.back_key_tip = instance.back_key_tip;
		language.tv_room = instance.tv_room;
		language.ok_key_tip2 = instance.ok_key_tip2;
		mDao.update(language);
	}

}
