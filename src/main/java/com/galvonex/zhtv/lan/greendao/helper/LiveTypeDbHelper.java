/*
 * Stores channel categories in the LiveType table and reads them back in two forms: as
 * LiveInfo.TypeBean id and name pairs, or as an entity looked up by id. One lazily created
 * instance holds the DAO.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.greendao.LiveTypeDao;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;

import java.util.ArrayList;
import java.util.List;

public class LiveTypeDbHelper {
    private static final String TAG = "LiveTypeDbHelper";
    private static LiveTypeDbHelper mInstance;
    private LiveTypeDao mTypeDao = MyApp.getDaoSession().getLiveTypeDao();

    public static LiveTypeDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LiveTypeDbHelper();
        }
        return mInstance;
    }

    public void deleteAll() {
        mTypeDao.deleteAll();
    }

    public void insert(LiveType type) {
        mTypeDao.insertOrReplace(type);
    }

    /**
     * Each category goes through insertOrReplace, so a category whose id is already stored
     * replaces the old row.
     */
    public void insertX(List<LiveType> list) {
        for (LiveType type : list) {
            mTypeDao.insertOrReplace(type);
        }
    }

    /**
     * No ordering is set, so beans come in the order the database returns them; an empty table
     * gives an empty list.
     */
    public List<LiveInfo.TypeBean> queryAll() {
        List<LiveType> typeList = mTypeDao.queryBuilder().list();
        List<LiveInfo.TypeBean> beanList = new ArrayList<>();
        if (typeList.size() > 0) {
            for (LiveType type : typeList) {
                LiveInfo.TypeBean bean = new LiveInfo.TypeBean();
                bean.id = type.getId();
                bean.name = type.getName();
                beanList.add(bean);
            }
        }
        return beanList;
    }

    /**
     * Returns the first matching entity itself, not only its name, or null when no row has that
     * id.
     */
    public LiveType queryTypeNameById(String id) {
        List<LiveType> typeList = mTypeDao.queryBuilder().
                where(LiveTypeDao.Properties.Id.eq(id)).list();
        if (typeList.size() > 0) {
            return typeList.get(0);
        }
        return null;
    }
}
