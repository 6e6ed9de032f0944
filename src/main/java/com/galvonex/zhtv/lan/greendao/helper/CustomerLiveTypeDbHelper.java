/*
 * Stores live-channel categories as CustomerLiveType rows and returns them as LiveInfo.TypeBean id
 * and name pairs. insert and insertX both write with insertOrReplace, so saving a type whose key
 * already exists overwrites that row. queryAll sorts by TypeId ascending and returns an empty list
 * for an empty table.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.greendao.CustomerLiveTypeDao;
import com.galvonex.zhtv.lan.greendao.entity.CustomerLiveType;

import java.util.ArrayList;
import java.util.List;

public class CustomerLiveTypeDbHelper {
    private static CustomerLiveTypeDbHelper mInstance;
    private final CustomerLiveTypeDao mTypeDao;
    private static final String TAG = "CustomerLiveTypeDbHelper";
    public CustomerLiveTypeDbHelper() {
        mTypeDao = MyApp.getDaoSession().getCustomerLiveTypeDao();
    }

    public static CustomerLiveTypeDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CustomerLiveTypeDbHelper();
        }
        return mInstance;
    }

    public void deleteAll() {
        mTypeDao.deleteAll();
    }

    public void insert(CustomerLiveType type) {
        mTypeDao.insertOrReplace(type);
    }

    /**
     * One insertOrReplace per element with no surrounding transaction, so a failure part way
     * through keeps the types already written; an empty list does nothing.
     */
    public void insertX(List<CustomerLiveType> typeList) {
        for (CustomerLiveType item : typeList) {
            mTypeDao.insertOrReplace(item);
        }
    }

    /**
     * Only the type id and name reach the bean; stored ids 3 and 1 produce beans in the order 1,
     * 3.
     */
    public List<LiveInfo.TypeBean> queryAll() {
        List<CustomerLiveType> list = mTypeDao.queryBuilder().orderAsc(CustomerLiveTypeDao.Properties.TypeId).list();
        List<LiveInfo.TypeBean> typeBeans = new ArrayList<>();
        if (list.size() > 0) {
            for (CustomerLiveType item : list) {
                LiveInfo.TypeBean bean = new LiveInfo.TypeBean();
                bean.id = item.getTypeId();
                bean.name = item.getTypeName();
                typeBeans.add(bean);
            }
        }
        return typeBeans;
    }
}
