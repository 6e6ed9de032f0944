/*
 * Keeps the live channel list in the LiveItem table. insertLiveList turns incoming
 * LiveInfo.LiveBean objects into entities, appending a streamCipher query parameter to each play
 * URL when the channel has a cipher. The query methods turn rows back into LiveBean objects
 * ordered by channel number ascending, and queryById matches a value inside a comma-separated
 * itemid column. One lazily created instance holds the DAO taken from the application's
 * DaoSession.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.greendao.LiveItemDao;
import com.galvonex.zhtv.lan.greendao.entity.LiveItem;

import java.util.ArrayList;
import java.util.List;

public class LiveItemDbHelper {
    private static final String TAG = "LiveItemDbHelper";

    private static LiveItemDbHelper mInstance;
    private LiveItemDao mItemDao = MyApp.getDaoSession().getLiveItemDao();

    public static LiveItemDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LiveItemDbHelper();
        }
        return mInstance;
    }

    /**
     * Appends streamCipher=<cipher> as an extra query parameter, using '&' when the URL already
     * has a '?' and '?' otherwise: "a.m3u8" with cipher "k" becomes "a.m3u8?streamCipher=k", while
     * "a?x=1" becomes "a?x=1&streamCipher=k".
     */
    private String processUrlCipher(String url, String cipher) {
        String streamFlag = "streamCipher";
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        if (url.contains("?")) {
            builder.append("&").append(streamFlag);
            builder.append("=").append(cipher);
        } else {
            builder.append("?").append(streamFlag);
            builder.append("=").append(cipher);
        }
        return builder.toString();
    }

    public void deleteAll() {
        mItemDao.deleteAll();
    }

    public void insert(LiveItem item) {
        mItemDao.insert(item);
    }

    public void insertLiveList(List<LiveInfo.LiveBean> list) {
        List<LiveItem> liveItemList = new ArrayList<>();
        // One builder is reused for every channel and cleared at the start of each pass, so one
        // channel's URLs never carry into the next.
        StringBuilder builder = new StringBuilder();
        for (LiveInfo.LiveBean bean : list) {
            builder.delete(0, builder.length());
            LiveItem item = new LiveItem();
            item.setId(bean.id);
            item.setNum(bean.num);
            item.setName(bean.name);
            item.setItemid(bean.itemid);
            item.setPinyin(bean.pinyin);
            item.setQuality(bean.quality);
            item.setPassword(bean.password);
            item.setHuibo(bean.huibo);
            item.setEpgid(bean.epgid);
            item.setType(bean.type);
            item.setStream_cipher(bean.stream_cipher);
            // Without a cipher, or with no URLs, the list is stored unchanged.
            if (TextUtils.isEmpty(bean.stream_cipher) || TextUtils.isEmpty(bean.urllist)) {
                item.setUrllist(bean.urllist);
            } else {
                // Several URLs are separated by '#'. Each one gets the cipher parameter and is
                // followed by '#', and then the final '#' is cut off, so "a#b?x=1" with cipher "k"
                // becomes "a?streamCipher=k#b?x=1&streamCipher=k".
                if (bean.urllist.contains("#")) {
                    String[] urls = bean.urllist.split("#");
                    for (int i = 0; i < urls.length; i++) {
                        String url = urls[i];
                        builder.append(processUrlCipher(url, bean.stream_cipher)).append("#");
                    }
                    builder.delete(builder.length() - 1, builder.length());
                } else {
                    builder.append(processUrlCipher(bean.urllist, bean.stream_cipher));
                }
                item.setUrllist(builder.toString());
            }
            liveItemList.add(item);
        }
        // Written with insertOrReplace, so a channel whose id is already stored is overwritten
        // rather than duplicated.
        insertX(liveItemList);
    }

    public void insertX(List<LiveItem> list) {
        for (LiveItem item : list) {
            mItemDao.insertOrReplace(item);
        }
    }

    /**
     * Returns every channel in ascending num order as new LiveBean objects. pinyin and
     * stream_cipher are not copied back, and an empty table gives an empty list.
     */
    public List<LiveInfo.LiveBean> queryAll() {
        List<LiveItem> itemList = mItemDao.queryBuilder().orderAsc(LiveItemDao.Properties.Num).list();
        List<LiveInfo.LiveBean> liveList = new ArrayList<>();
        if (itemList.size() > 0) {
            for (LiveItem item : itemList) {
                LiveInfo.LiveBean bean = new LiveInfo.LiveBean();
                bean.id = item.getId();
                bean.num = item.getNum();
                bean.epgid = item.getEpgid();
                bean.urllist = item.getUrllist();
                bean.type = item.getType();
                bean.huibo = item.getHuibo();
                bean.quality = item.getQuality();
                bean.password = item.getPassword();
                bean.name = item.getName();
                bean.itemid = item.getItemid();
                liveList.add(bean);
            }
        }
        return liveList;
    }

    public LiveInfo.LiveBean queryByChannelId(int channelId) {
        // Filters on the id column, then rechecks each row's id. It returns a bean for the first
        // row that matches, or null when none does; pinyin and stream_cipher are left unset.
        List<LiveItem> itemList = mItemDao.queryBuilder().
                where(LiveItemDao.Properties.Id.eq(channelId)).
                orderAsc(LiveItemDao.Properties.Num).list();
        if (itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getId() == channelId) {
                    LiveItem item = itemList.get(i);
                    LiveInfo.LiveBean bean = new LiveInfo.LiveBean();
                    bean.id = item.getId();
                    bean.num = item.getNum();
                    bean.epgid = item.getEpgid();
                    bean.urllist = item.getUrllist();
                    bean.type = item.getType();
                    bean.password = item.getPassword();
                    bean.huibo = item.getHuibo();
                    bean.quality = item.getQuality();
                    bean.name = item.getName();
                    bean.itemid = item.getItemid();
                    return bean;
                }
            }
        }
        return null;
    }

    public LiveInfo.LiveBean queryByChannelNum(int num) {
        // Returns a bean for the first row with this channel number, or null when there is none.
        List<LiveItem> itemList = mItemDao.queryBuilder().
                where(LiveItemDao.Properties.Num.eq(num)).
                orderAsc(LiveItemDao.Properties.Num).list();
        if (itemList.size() > 0) {
            LiveItem item = itemList.get(0);
            LiveInfo.LiveBean bean = new LiveInfo.LiveBean();
            bean.id = item.getId();
            bean.num = item.getNum();
            bean.epgid = item.getEpgid();
            bean.urllist = item.getUrllist();
            bean.type = item.getType();
            bean.password = item.getPassword();
            bean.huibo = item.getHuibo();
            bean.quality = item.getQuality();
            bean.name = item.getName();
            bean.itemid = item.getItemid();
            return bean;
        }
        return null;
    }

    /**
     * Scans every row in num order because itemid may hold several values separated by commas.
     * Rows with an empty itemid are skipped, and itemId must be non-null once any row has a
     * non-empty itemid.
     */
    public List<LiveInfo.LiveBean> queryById(String itemId) {
        List<LiveItem> itemList = mItemDao.queryBuilder().orderAsc(LiveItemDao.Properties.Num).list();
        List<LiveInfo.LiveBean> liveList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            LiveItem item = itemList.get(i);
            if (TextUtils.isEmpty(item.itemid)) {
                continue;
            }
            // Each listed value equal to itemId adds its own bean carrying just that value as
            // itemid: a row with "3,7" queried for "7" yields one bean with itemid "7", and a row
            // listing "7" twice yields two beans.
            if (item.itemid.contains(",")) {
                String[] ss = item.itemid.split(",");
                for (int j = 0; j < ss.length; j++) {
                    if (itemId.equals(ss[j])) {
                        LiveInfo.LiveBean liveBean = new LiveInfo.LiveBean();
                        liveBean.id = item.id;
                        liveBean.num = item.num;
                        liveBean.name = item.name;
                        liveBean.itemid = ss[j];
                        liveBean.quality = item.quality;
                        liveBean.type = item.type;
                        liveBean.password = item.password;
                        liveBean.huibo = item.huibo;
                        liveBean.epgid = item.epgid;
                        liveBean.urllist = item.urllist;
                        liveList.add(liveBean);
                    }
                }
            } else {
                if (itemId.equals(item.itemid)) {
                    LiveInfo.LiveBean liveBean = new LiveInfo.LiveBean();
                    liveBean.id = item.id;
                    liveBean.num = item.num;
                    liveBean.name = item.name;
                    liveBean.itemid = item.itemid;
                    liveBean.quality = item.quality;
                    liveBean.type = item.type;
                    liveBean.password = item.password;
                    liveBean.huibo = item.huibo;
                    liveBean.epgid = item.epgid;
                    liveBean.urllist = item.urllist;
                    liveList.add(liveBean);
                }
            }
        }
        return liveList;
    }

    /**
     * Returns the stored entities themselves, not LiveBean copies, ordered by num; they can be
     * changed and handed to updateX.
     */
    public List<LiveItem> queryByType(int type) {
        List<LiveItem> list = mItemDao.queryBuilder().
                where(LiveItemDao.Properties.Type.eq(type)).
                orderAsc(LiveItemDao.Properties.Num).list();
        return list;
    }

    /**
     * Writes each entity back through update, which matches rows by key, so the items must already
     * be stored.
     */
    public void updateX(List<LiveItem> list) {
        for (LiveItem item : list) {
            mItemDao.update(item);
        }
    }
}
