/*
 * Holds the video-on-demand screen's language fields as a greenDAO row, copying 9 fields between
 * ActivityLanguage.VideoActivityBean and the VideoActivityLanguage entity. insert saves a newly
 * built entity, query fills a new bean from the first row or returns null for an empty table, and
 * update copies a bean over that first row and saves it by key. The DAO is taken from MyApp's
 * DaoSession in the constructor.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.VideoActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.entity.VideoActivityLanguage;

import java.util.List;

/**
 * 描述：用于管理数据库中关于点播视频语言的插入、更新、删除和查询，
 *       数据库中只保存一条当前被选中的语言，查询时取第一条数据
 */
public class VodLanguageDbHelper {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static VodLanguageDbHelper mInstance;
    private VideoActivityLanguageDao mDao;

    public VodLanguageDbHelper() {
        mDao = MyApp.getDaoSession().getVideoActivityLanguageDao();
    }

    /**
     * Creates the helper on first use and returns that same object afterwards.
     */
    public static VodLanguageDbHelper getInstance(){
        if (mInstance == null){
            mInstance = new VodLanguageDbHelper();
        }
        return mInstance;
    }

    //删除数据库中的所有数据
    public void deleteAll(){
        // Afterwards query returns null until a new insert.
        mDao.deleteAll();
    }

    /**
     * Builds a fresh entity without a key, so repeated inserts may add rows, depending on the
     * entity's key definition.
     */
    public void insert(ActivityLanguage.VideoActivityBean activityBean){
        VideoActivityLanguage language = new VideoActivityLanguage();
        language.director = activityBean.director;
        language.actor = activityBean.actor;
        language.type = activityBean.type;
        language.area = activityBean.area;
        language.play = activityBean.play;
        language.resume_play = activityBean.resume_play;
        language.selections = activityBean.selections;
        language.recommand = activityBean.recommand;
        language.tip_search = activityBean.tip_search;

        mDao.insertOrReplace(language);
    }

    public ActivityLanguage.VideoActivityBean query(){
        // No filter or ordering, so the first row the database lists is the one used.
        List<VideoActivityLanguage> list = mDao.queryBuilder().list();
        // Stays null when the table is empty.
        ActivityLanguage.VideoActivityBean bean = null;
        if (list.size() > 0){
            bean = new ActivityLanguage.VideoActivityBean();

            VideoActivityLanguage language = list.get(0);

            bean.director= language.director;
            bean.actor = language.actor;
            bean.type = language.type;
            bean.area = language.area;
            bean.play = language.play;
            bean.resume_play = language.resume_play;
            bean.selections = language.selections;
            bean.recommand = language.recommand;
            bean.tip_search = language.tip_search;

        }

        return bean;
    }

    /**
     * Copies the bean into the stored row, so the update matches it by the row's key.
     */
    public void update(ActivityLanguage.VideoActivityBean activityBean){
        List<VideoActivityLanguage> list = mDao.queryBuilder().list();
        // Reusing the first stored row keeps its key, so the update rewrites it; an empty table
        // gives a new entity that has never been saved.
        VideoActivityLanguage language = list.size() > 0 ? list.get(0) : new VideoActivityLanguage();

        language.director = activityBean.director;
        language.actor = activityBean.actor;
        language.type = activityBean.type;
        language.area = activityBean.area;
        language.play = activityBean.play;
        language.resume_play = activityBean.resume_play;
        language.selections = activityBean.selections;
        language.recommand = activityBean.recommand;
        language.tip_search = activityBean.tip_search;

        // Updates by key only; no row is inserted here.
        mDao.update(language);
    }
}
