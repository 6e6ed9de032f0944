/*
 * Stores the channels of a custom live list as CustomerLiveItem rows and converts them to
 * LiveInfo.LiveBean for callers. Writes take entities as they are: insert uses a plain insert,
 * insertX uses insertOrReplace while holding this helper's lock, and updateX updates by primary
 * key. Every read sorts by ChannelNum ascending. Single lookups return null when nothing matches,
 * while list lookups return an empty list.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.greendao.CustomerLiveItemDao;
import com.galvonex.zhtv.lan.greendao.entity.CustomerLiveItem;

import java.util.ArrayList;
import java.util.List;

public class CustomerLiveItemDbHelper {
    private static CustomerLiveItemDbHelper mInstance;
    private final CustomerLiveItemDao mItemDao;
    private static final String TAG = "CustomerLiveItemDbHelper";
    public CustomerLiveItemDbHelper() {
        mItemDao = MyApp.getDaoSession().getCustomerLiveItemDao();
    }

    public static CustomerLiveItemDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CustomerLiveItemDbHelper();
        }
        return mInstance;
    }

    public void deleteAll() {
        mItemDao.deleteAll();
    }

    /**
     * A plain insert, so a row whose key clashes with an existing one makes the DAO raise an
     * exception instead of replacing it as insertX would.
     */
    public void insert(CustomerLiveItem item) {
        mItemDao.insert(item);
    }

    /**
     * Synchronized on this instance, so two insertX calls never interleave; insert, updateX and
     * deleteAll are not synchronized and can still run at the same time.
     */
    public synchronized void insertX(List<CustomerLiveItem> itemList) {
        for (CustomerLiveItem item : itemList) {
            mItemDao.insertOrReplace(item);
        }
    }

    /**
     * Sorted by channel number, so stored numbers 5, 1, 3 come back as beans for 1, 3, 5; ten
     * fields are copied onto each bean.
     */
    public List<LiveInfo.LiveBean> queryAll() {
        List<CustomerLiveItem> list = mItemDao.queryBuilder().orderAsc(CustomerLiveItemDao.Properties.ChannelNum).list();
        List<LiveInfo.LiveBean> liveBeans = new ArrayList<>();
        if (list.size() > 0) {
            for (CustomerLiveItem item : list) {
                LiveInfo.LiveBean bean = new LiveInfo.LiveBean();
                bean.id = item.getChannelId();
                bean.num = item.getChannelNum();
                bean.epgid = item.getEpgid();
                bean.urllist = item.getUrllist();
                bean.type = item.getType();
                bean.huibo = item.getHuibo();
                bean.quality = item.getQuality();
                bean.password = item.getPassword();
                bean.name = item.getChannelName();
                bean.itemid = item.getItemid();
                liveBeans.add(bean);
            }
        }
        return liveBeans;
    }

    /**
     * The query narrows to rows whose ChannelId equals channelId, and the loop then returns the
     * first of those whose primary key from getId also equals channelId; if no row passes both
     * checks, the result is null.
     */
    public LiveInfo.LiveBean queryByChannelId(int channelId) {
        List<CustomerLiveItem> list = mItemDao.queryBuilder().where(
                CustomerLiveItemDao.Properties.ChannelId.eq(channelId)
        ).orderAsc(CustomerLiveItemDao.Properties.ChannelNum).list();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == channelId ) {
                    CustomerLiveItem item = list.get(i);
                    LiveInfo.LiveBean bean = new LiveInfo.LiveBean();
                    bean.id = item.getChannelId();
                    bean.num = item.getChannelNum();
                    bean.epgid = item.getEpgid();
                    bean.urllist = item.getUrllist();
                    bean.type = item.getType();
                    bean.password = item.getPassword();
                    bean.huibo = item.getHuibo();
                    bean.quality = item.getQuality();
                    bean.name = item.getChannelName();
                    bean.itemid = item.getItemid();
                    return bean;
                }
            }

        }
        return null;
    }

    /**
     * Ordering by the same column used in the filter leaves every match equal, so when several
     * rows share a number the first one returned is used.
     */
    public LiveInfo.LiveBean queryByChannelNum(int num) {
        List<CustomerLiveItem> list = mItemDao.queryBuilder().where(
                CustomerLiveItemDao.Properties.ChannelNum.eq(num)
        ).orderAsc(CustomerLiveItemDao.Properties.ChannelNum).list();
        if (list.size() > 0) {
            CustomerLiveItem item = list.get(0);
            LiveInfo.LiveBean bean = new LiveInfo.LiveBean();
            bean.id = item.getChannelId();
            bean.num = item.getChannelNum();
            bean.epgid = item.getEpgid();
            bean.urllist = item.getUrllist();
            bean.type = item.getType();
            bean.password = item.getPassword();
            bean.huibo = item.getHuibo();
            bean.quality = item.getQuality();
            bean.name = item.getChannelName();
            bean.itemid = item.getItemid();
            return bean;
        }
        return null;
    }

    /**
     * Loads every row and filters in memory by substring on itemid, so an id of "2" matches the
     * itemids "2,5" and "12"; the result is sorted by channel number and is empty when nothing
     * matches.
     */
    public List<LiveInfo.LiveBean> queryById(String id) {
        List<CustomerLiveItem> list = mItemDao.queryBuilder().orderAsc(CustomerLiveItemDao.Properties.ChannelNum).list();
        List<LiveInfo.LiveBean> liveBeans = new ArrayList<>();
        for (CustomerLiveItem item : list) {
            if (item.itemid.contains(id)) {
                LiveInfo.LiveBean bean = new LiveInfo.LiveBean();
                bean.id = item.channelId;
                bean.num = item.channelNum;
                bean.name = item.channelName;
                bean.itemid = item.itemid;
                bean.quality = item.quality;
                bean.type = item.type;
                bean.password = item.password;
                bean.huibo = item.huibo;
                bean.epgid = item.epgid;
                bean.urllist = item.urllist;
                liveBeans.add(bean);
            }
        }
        return liveBeans;
    }

    /**
     * Returns the stored entities themselves rather than beans, sorted by channel number.
     */
    public List<CustomerLiveItem> queryByType(int type) {
        return mItemDao.queryBuilder().where(
                CustomerLiveItemDao.Properties.Type.eq(type)
        ).orderAsc(CustomerLiveItemDao.Properties.ChannelNum).list();
    }

    /**
     * update matches each entity by its primary key, so every item must carry the key of an
     * existing row.
     */
    public void updateX(List<CustomerLiveItem> itemList) {
        for (CustomerLiveItem item : itemList) {
            mItemDao.update(item);
        }
    }
}
