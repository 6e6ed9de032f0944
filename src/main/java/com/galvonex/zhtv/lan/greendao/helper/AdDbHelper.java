/*
 * Stores text advertisements received as TextAD.TextADBean objects in a greenDAO Advertising table
 * and turns stored rows back into beans. insert and insertX copy bean fields one by one onto a
 * fresh Advertising entity and write it with insertOrReplace. queryAll converts every stored row.
 * The three single-ad queries each filter on one location code plus state 1 and return only the
 * first matching row, or null. Every method goes through the one AdvertisingDao read from the
 * application's DaoSession when the instance is built, so that session must exist before the first
 * getInstance call.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.greendao.AdvertisingDao;
import com.galvonex.zhtv.lan.greendao.entity.Advertising;

import java.util.ArrayList;
import java.util.List;

public class AdDbHelper {
    /**
     * Created by the first getInstance call and returned unchanged by every later call.
     */
    private static AdDbHelper mInstance;
    private final AdvertisingDao mDao;
    private static final String TAG = "AdDbHelper";
    /**
     * Reads the DAO once from the application-wide session; each later call on this helper uses
     * that same DAO.
     */
    public AdDbHelper() {
        mDao = MyApp.getDaoSession().getAdvertisingDao();
    }

    public static AdDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new AdDbHelper();
        }
        return mInstance;
    }

    /**
     * Removes every advertising row, so the queries below return an empty list or null until new
     * rows are inserted.
     */
    public void deleteAll() {
        mDao.deleteAll();
    }

    /**
     * Copies all seventeen bean fields onto a new entity; insertOrReplace maps to SQLite INSERT OR
     * REPLACE, so a row that clashes on a key or unique column is overwritten instead of the write
     * failing.
     */
    public void insert(TextAD.TextADBean bean) {
        Advertising advertising = new Advertising();
        advertising.setLocation(bean.location);
        advertising.setState(bean.state);
        advertising.setPlace(bean.place);
        advertising.setTitle(bean.title);
        advertising.setContent(bean.content);
        advertising.setContentMultiLang(bean.content_multi_lang);
        advertising.setLink(bean.link);
        advertising.setVague(bean.vague);
        advertising.setShowTime(bean.show_time);
        advertising.setStartTime(bean.start_time);
        advertising.setStopTime(bean.stop_time);
        advertising.setEditTime(bean.editTime);

        advertising.setPeriod(bean.period);
        advertising.setBgColor(bean.bgcolor);
        advertising.setTextColor(bean.textcolor);
        advertising.setTextsize(bean.textsize);
        advertising.setTextstyle(bean.textstyle);

        mDao.insertOrReplace(advertising);
    }

    /**
     * Applies the same seventeen-field mapping as insert to each bean and writes each one with its
     * own statement, with no transaction around the loop; an empty list writes nothing, and a null
     * list throws before any write.
     */
    public void insertX(List<TextAD.TextADBean> beanList) {
        for (TextAD.TextADBean bean : beanList) {
            Advertising advertising = new Advertising();
            advertising.setLocation(bean.location);
            advertising.setState(bean.state);
            advertising.setPlace(bean.place);
            advertising.setTitle(bean.title);
            advertising.setContent(bean.content);
            advertising.setContentMultiLang(bean.content_multi_lang);
            advertising.setLink(bean.link);
            advertising.setVague(bean.vague);
            advertising.setShowTime(bean.show_time);
            advertising.setStartTime(bean.start_time);
            advertising.setStopTime(bean.stop_time);
            advertising.setEditTime(bean.editTime);

            advertising.setPeriod(bean.period);
            advertising.setBgColor(bean.bgcolor);
            advertising.setTextColor(bean.textcolor);
            advertising.setTextsize(bean.textsize);
            advertising.setTextstyle(bean.textstyle);

            mDao.insertOrReplace(advertising);
        }
    }

    /**
     * Returns a new list that is never null: empty when the table has no rows, otherwise one bean
     * per row in the order the unsorted query yields them.
     */
    public List<TextAD.TextADBean> queryAll() {
        List<Advertising> list = mDao.queryBuilder().list();
        List<TextAD.TextADBean> beanList = new ArrayList<>();

        if (list.size() > 0) {
            for (Advertising advertising : list) {
                TextAD.TextADBean bean = new TextAD.TextADBean();
                bean.location = advertising.getLocation();
                bean.state = advertising.getState();
                bean.title = advertising.getTitle();
                bean.content = advertising.getContent();
                bean.content_multi_lang = advertising.getContentMultiLang();
                bean.link = advertising.getLink();
                bean.vague = advertising.getVague();
                bean.show_time = advertising.getShowTime();
                bean.start_time = advertising.getStartTime();
                bean.stop_time = advertising.getStopTime();
                bean.editTime = advertising.getEditTime();

                bean.period = advertising.getPeriod();
                bean.bgcolor=advertising.getBgColor();
                bean.textcolor=advertising.getTextColor();
                bean.textsize=advertising.getTextsize();
                bean.textstyle=advertising.getTextstyle();

                beanList.add(bean);
            }
        }
        return beanList;
    }

    /**
     * Both where conditions must hold, so a row needs location 1 and state 1; with rows (location
     * 1, state 0) and (location 1, state 1) only the second qualifies. With no ordering, the first
     * row the query returns wins when several match, and null comes back when none do.
     */
    public TextAD.TextADBean queryHomeAd() {
        List<Advertising> list = mDao.queryBuilder().where(
                AdvertisingDao.Properties.Location.eq(1),
                AdvertisingDao.Properties.State.eq(1)
        ).list();
        TextAD.TextADBean bean = null;
        if (list.size() > 0) {
            Advertising advertising = list.get(0);
            bean = new TextAD.TextADBean();
            bean.title = advertising.getTitle();
            bean.content = advertising.getContent();
            bean.content_multi_lang = advertising.getContentMultiLang();
            bean.show_time = advertising.getShowTime();
            bean.start_time = advertising.getStartTime();
            bean.stop_time = advertising.getStopTime();
            bean.editTime = advertising.getEditTime();
            bean.link = advertising.getLink();
            bean.vague = advertising.getVague();
            bean.period = advertising.getPeriod();
            bean.bgcolor=advertising.getBgColor();
            bean.textcolor=advertising.getTextColor();
            bean.textsize=advertising.getTextsize();
            bean.textstyle=advertising.getTextstyle();
        }
        return bean;
    }

    /**
     * Same lookup with location 3; unlike the home lookup, this copy also fills location and place
     * on the bean.
     */
    public TextAD.TextADBean queryLiveAd() {
        List<Advertising> list = mDao.queryBuilder().where(
                AdvertisingDao.Properties.Location.eq(3),
                AdvertisingDao.Properties.State.eq(1)
        ).list();
        TextAD.TextADBean bean = null;
        if (list.size() > 0) {
            Advertising advertising = list.get(0);
            bean = new TextAD.TextADBean();
            bean.title = advertising.getTitle();
            bean.content = advertising.getContent();
            bean.content_multi_lang = advertising.getContentMultiLang();
            bean.link = advertising.getLink();
            bean.vague = advertising.getVague();
            bean.show_time = advertising.getShowTime();
            bean.start_time = advertising.getStartTime();
            bean.stop_time = advertising.getStopTime();
            bean.editTime = advertising.getEditTime();
            bean.location = advertising.getLocation();
            bean.place = advertising.getPlace();
            bean.period = advertising.getPeriod();
            bean.bgcolor=advertising.getBgColor();
            bean.textcolor=advertising.getTextColor();
            bean.textsize=advertising.getTextsize();
            bean.textstyle=advertising.getTextstyle();
        }
        return bean;
    }

    /**
     * Same lookup with location 2; it copies location but leaves place at the bean's default.
     */
    public TextAD.TextADBean queryVodAd() {
        List<Advertising> list = mDao.queryBuilder().where(
                AdvertisingDao.Properties.Location.eq(2),
                AdvertisingDao.Properties.State.eq(1)
        ).list();
        TextAD.TextADBean bean = null;
        if (list.size() > 0) {
            Advertising advertising = list.get(0);
            bean = new TextAD.TextADBean();
            bean.title = advertising.getTitle();
            bean.content = advertising.getContent();
            bean.content_multi_lang = advertising.getContentMultiLang();
            bean.link = advertising.getLink();
            bean.vague = advertising.getVague();
            bean.show_time = advertising.getShowTime();
            bean.start_time = advertising.getStartTime();
            bean.stop_time = advertising.getStopTime();
            bean.editTime = advertising.getEditTime();
            bean.location = advertising.getLocation();
            bean.period = advertising.getPeriod();
            bean.bgcolor=advertising.getBgColor();
            bean.textcolor=advertising.getTextColor();
            bean.textsize=advertising.getTextsize();
            bean.textstyle=advertising.getTextstyle();
        }
        return bean;
    }
}
