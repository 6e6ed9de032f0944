/*
 * Persists statistics in a local SQLite file: single events go into the event table as serialized
 * text with their byte size, and each flow is a flow_main row plus flow_event_list and
 * flow_content rows joined to it by handle. A flow is opened by insertFlowMain with end_time 0,
 * receives events and content by handle, and is closed by endFlow or endFlowNewWithDuration
 * writing a positive end_time. Readers fetch batches filtered by one app_version from
 * getAppVersions and return only closed flows; the caller then deletes the sent rows by id or
 * handle. Write and maintenance methods synchronize on this helper, while read methods do not.
 * deleteAllExpireData, checkDbSize and clearSqliteSequence bound the size and age of stored data.
 */
package com.baidu.duer.dcs.ces.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.dcs.ces.bean.eventbean.EventInDbBean;
import com.baidu.duer.dcs.ces.bean.eventbean.SendEventBeanData;
import com.baidu.duer.dcs.ces.bean.flowbean.BaseSendFlowBeanData;
import com.baidu.duer.dcs.ces.bean.flowbean.FlowMainInDbBean;
import com.baidu.duer.dcs.ces.internal.DbErrorUtil;
import com.baidu.duer.dcs.ces.internal.InternalStatistics;
import com.baidu.duer.dcs.util.util.FastJsonTools;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.NetWorkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Table access goes through getReadableDatabase or getWritableDatabase on each call, so the file
 * is opened lazily by SQLiteOpenHelper on first use.
 */
public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        // Schema version 3 is the one onCreate builds directly; an older file on disk is brought
        // to it through onUpgrade.
        this(context, "statistics2.db", 3);
        Log.i(TAG, "NAME:statistics2.db");
        Log.i(TAG, "VERSION:3");
    }


    public DbHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }


    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        // Passing a null factory uses the default cursor factory; no database is opened by the
        // constructor itself.
        super(context, name, factory, version);

    }

    private static final String TAG = "DBHelper";

    /**
     * Runs only when the file does not exist yet and creates all four tables in their version 3
     * form, version columns included, so the ALTER statements in onUpgrade never apply to a fresh
     * database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //create table

        String createEventSql = "create table event(id integer primary key autoincrement,data text,"
                + "size int default 0,sdk_version text,ces_version text,app_version text)";
        db.execSQL(createEventSql);

        // handle is not declared unique, so lookups by handle elsewhere take the first matching
        // row, and updates or deletes by handle touch every matching row.
        String createFlowSql = "create table flow_main(id integer primary key autoincrement,type int, "
                + "handle int ,start_time long default 0,end_time long default 0 ,create_time long default 0,"
                + "la double default 0, lo double default 0 ,net_type text,city text,min_time long default 0 ,"
                + "max_time long default 0,duration float default 0,retry int default 0,sdk_version text,"
                + "ces_version text,app_version text)";
        db.execSQL(createFlowSql);

        // flow_event_list and flow_content are tied to flow_main by handle only, with no foreign
        // key, so every delete path removes the child rows by hand.
        String createFlowEventListSql = "create table flow_event_list(id integer primary key autoincrement ,"
                + "handle int ,event_name text ,timestamp long default 0,content text)";
        db.execSQL(createFlowEventListSql);

        String createFlowContentSql = "create table flow_content(id integer primary key autoincrement,"
                + "handle int,content text)";
        db.execSQL(createFlowContentSql);
        Log.i(TAG, "create table ok");

    }

    /**
     * Overriding with logging only replaces SQLiteOpenHelper's default downgrade behavior, which
     * throws; the newer schema is left as it is and the open goes on.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.ic(TAG, "onDowngrade-oldVersion:" + oldVersion);
        LogUtil.ic(TAG, "onDowngrade-newVersion:" + newVersion);
    }

    /**
     * Handles exactly three paths: 1 to 2, 2 to 3 and 1 to 3. Version 2 added the version columns
     * to flow_main, and version 3 added them to event. Exceptions are logged and not rethrown, so
     * the open finishes even if an ALTER fails.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.ic(TAG, "onUpgrade-oldVersion:" + oldVersion);
        LogUtil.ic(TAG, "onUpgrade-newVersion:" + newVersion);
        try {
            if (2 == newVersion && 1 == oldVersion) {
                db.execSQL("alter table flow_main add column sdk_version text");
                db.execSQL("alter table flow_main add column ces_version text");
                db.execSQL("alter table flow_main add column app_version text");
            } else if (3 == newVersion && 2 == oldVersion) {
                db.execSQL("alter table event add column sdk_version text");
                db.execSQL("alter table event add column ces_version text");
                db.execSQL("alter table event add column app_version text");
            } else if (3 == newVersion && 1 == oldVersion) {
                db.execSQL("alter table flow_main add column sdk_version text");
                db.execSQL("alter table flow_main add column ces_version text");
                db.execSQL("alter table flow_main add column app_version text");

                db.execSQL("alter table event add column sdk_version text");
                db.execSQL("alter table event add column ces_version text");
                db.execSQL("alter table event add column app_version text");
            }


        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.ec(TAG, "onUpgrade-Exception ", e);
        }
    }

    /**
     * Returns the new row id, or -1 when the bean is null, when the serialized text is too large,
     * or on any exception, including a failure to open the database.
     */
    public synchronized long insertEvent(SendEventBeanData sendEventBeanData,
                                         String sdkVersion, String cesVersion, String appVersion) {
        try {
            if (sendEventBeanData == null) {
                LogUtil.wc(TAG, "sendEventBeanData is null");
                return -1;
            }
            String data = FastJsonTools.serialize(sendEventBeanData);
            //日志长度，考虑utf-8编码
            long byteLength = data.getBytes().length;
            // The limit is 6*20*1024 = 122880 bytes. A 122879-byte record is stored, while one of
            // 122880 bytes is reported and rejected.
            if (byteLength >= 6 * 20 * 1024) {
                //异常上报
                InternalStatistics.reportOversize(byteLength, String.valueOf(sendEventBeanData.type));
                return -1;
            }
            ContentValues cv = new ContentValues();
            cv.put("data", data);
            cv.put("size", byteLength);
            cv.put("sdk_version", sdkVersion);
            cv.put("ces_version", cesVersion);
            cv.put("app_version", appVersion);
            SQLiteDatabase db = getWritableDatabase();
            // SQLiteDatabase.insert itself returns -1 on a constraint or write failure rather than
            // throwing.
            return db.insert("event", null, cv);
        } catch (Exception e) {
            LogUtil.ec(TAG, "insertEvent exception: ", e);
        }
        return -1;
    }

    /**
     * Returns at most 300 (5*60) event rows for one app version, with their stored sizes adding up
     * to less than 122880 bytes. An empty or null version selects rows whose app_version is NULL,
     * because "=?" can never match NULL. On an exception other than SQLiteBlobTooBigException, the
     * rows collected so far are returned.
     */
    public ArrayList<EventInDbBean> getEventBeanInDbList(String appVersion) {
        Cursor cursor = null;
        ArrayList<EventInDbBean> list = new ArrayList<>();
        //日志长度,考虑utf-8编码
        int length = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (TextUtils.isEmpty(appVersion)) {
                cursor = db.query("event", null,
                        "app_version is null", null, null, null, null, 5 * 60 + "");
            } else {
                cursor = db.query("event", null,
                        "app_version=?", new String[]{appVersion}, null,
                        null, null, 5 * 60 + "");
            }

            while (cursor.moveToNext()) {
                EventInDbBean bean = new EventInDbBean();
                bean.id = cursor.getInt(cursor.getColumnIndex("id"));
                bean.size = cursor.getInt(cursor.getColumnIndex("size"));
                bean.sdkVersion = cursor.getString(cursor.getColumnIndex("sdk_version"));
                bean.cesVersion = cursor.getString(cursor.getColumnIndex("ces_version"));
                bean.appVersion = cursor.getString(cursor.getColumnIndex("app_version"));
                // Reading very large text can throw; the fallback reads the same cell as a blob
                // and decodes it as UTF-8. If that also fails, data becomes the string returned by
                // reportErrorForResult for the error message, and size is recomputed from it so
                // the size check below uses the replacement length.
                try {
                    bean.data = cursor.getString(cursor.getColumnIndex("data"));
                } catch (Exception e2) {
                    LogUtil.ec(TAG, "getEventBeanInDbList-getString Exception ", e2);

                    try {
                        byte[] temp = cursor.getBlob(cursor.getColumnIndex("data"));
                        bean.data = new String(temp, "UTF-8");
                    } catch (Exception e3) {
                        LogUtil.ec(TAG, "getEventBeanInDbList-getBlob again Exception ", e3);
                        //用错误信息代替数据
                        bean.data = InternalStatistics.reportErrorForResult(e3.getMessage());
                        //重置长度
                        bean.size = bean.data.getBytes().length;
                    }
                }

                int thisSize = bean.size;
                // A single row at or over the limit is skipped without counting toward the total,
                // so it cannot block the rows after it.
                if (thisSize >= 6 * 20 * 1024) {
                    //最长去除当前单条日志
                    LogUtil.wc(TAG, "size>=122880");
                    continue;
                }

                // The running total is checked after adding. For sizes 50000, 50000 and 30000 the
                // totals are 50000, 100000 and 130000, so the third row stops the loop and two
                // beans are returned.
                length += thisSize;
                if (length >= 6 * 20 * 1024) {
                    break;
                }

                list.add(bean);
            }

        } catch (Exception e) {
            // A row too large for the cursor window discards the whole batch and empties the event
            // table through deleteEvent. Other exceptions are swallowed silently.
            if (e instanceof SQLiteBlobTooBigException) {
                LogUtil.wc(TAG, "getEventBeanInDbList SQLiteBlobTooBigException ", e);
                //清空数据
                list.clear();
                deleteEvent();
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The logged length includes the size of the row that triggered the break, so it can be
        // higher than the sum of the returned beans.
        LogUtil.dc(TAG, "getEventBeanInDbList byte length:" + length);
        return list;
    }

    /**
     * Returns up to 150 (3*50) closed flows, meaning rows with end_time greater than 0, for one
     * app version, using the same NULL rule for an empty version as getEventBeanInDbList. Open
     * flows are left for later. On an exception, the beans read so far are returned.
     */
    public ArrayList<FlowMainInDbBean> getFlowMainInDbBeanList(String appVersion) {
        ArrayList<FlowMainInDbBean> infoList = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db;
        try {
            db = getReadableDatabase();
            if (TextUtils.isEmpty(appVersion)) {
                cursor = db.query("flow_main", null,
                        "end_time>? and app_version is null",
                        new String[]{"0"}, null, null, null, 3 * 50 + "");
            } else {
                cursor = db.query("flow_main", null,
                        "end_time>? and app_version=?",
                        new String[]{"0", appVersion}, null, null, null, 3 * 50 + "");
            }

            while (cursor.moveToNext()) {
                FlowMainInDbBean flowMainInDbBean = new FlowMainInDbBean();
                flowMainInDbBean.type = cursor.getInt(cursor.getColumnIndex("type"));
                flowMainInDbBean.handle = cursor.getInt(cursor.getColumnIndex("handle"));
                flowMainInDbBean.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                flowMainInDbBean.endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
                flowMainInDbBean.createTime = cursor.getLong(cursor.getColumnIndex("create_time"));

                flowMainInDbBean.la = cursor.getDouble(cursor.getColumnIndex("la"));
                flowMainInDbBean.lo = cursor.getDouble(cursor.getColumnIndex("lo"));
                flowMainInDbBean.netType = cursor.getString(cursor.getColumnIndex("net_type"));
                flowMainInDbBean.city = cursor.getString(cursor.getColumnIndex("city"));

                flowMainInDbBean.maxTime = cursor.getLong(cursor.getColumnIndex("max_time"));
                flowMainInDbBean.minTime = cursor.getLong(cursor.getColumnIndex("min_time"));

                flowMainInDbBean.duration = cursor.getFloat(cursor.getColumnIndex("duration"));

                flowMainInDbBean.sdkVersion = cursor.getString(cursor.getColumnIndex("sdk_version"));
                flowMainInDbBean.cesVersion = cursor.getString(cursor.getColumnIndex("ces_version"));
                flowMainInDbBean.appVersion = cursor.getString(cursor.getColumnIndex("app_version"));
                infoList.add(flowMainInDbBean);
            }
        } catch (Exception e) {
            LogUtil.ec(TAG, "getFlowMainInDbBeanList exception: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return infoList;
    }

    /**
     * Being synchronized, close waits for any synchronized write on this helper to finish, since
     * they share the same monitor; the unsynchronized readers are not held back by it.
     */
    @Override
    public synchronized void close() {
        super.close();
    }

    /**
     * Returns a fresh bean with default field values when no row has this handle, and a partly
     * filled bean if a read fails midway. It returns null only when the database cannot be opened,
     * because the bean is created after that call.
     */
    public FlowMainInDbBean getFlowMainInDbBean(int handle) {
        FlowMainInDbBean flowMainInDbBean = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            flowMainInDbBean = new FlowMainInDbBean();
            cursor = db.query("flow_main", null,
                    "handle=?", new String[]{handle + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                flowMainInDbBean.type = cursor.getInt(cursor.getColumnIndex("type"));
                flowMainInDbBean.handle = cursor.getInt(cursor.getColumnIndex("handle"));
                flowMainInDbBean.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                flowMainInDbBean.endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
                flowMainInDbBean.createTime = cursor.getLong(cursor.getColumnIndex("create_time"));

                flowMainInDbBean.la = cursor.getDouble(cursor.getColumnIndex("la"));
                flowMainInDbBean.lo = cursor.getDouble(cursor.getColumnIndex("lo"));
                flowMainInDbBean.netType = cursor.getString(cursor.getColumnIndex("net_type"));
                flowMainInDbBean.city = cursor.getString(cursor.getColumnIndex("city"));

                flowMainInDbBean.maxTime = cursor.getLong(cursor.getColumnIndex("max_time"));
                flowMainInDbBean.minTime = cursor.getLong(cursor.getColumnIndex("min_time"));

                flowMainInDbBean.duration = cursor.getFloat(cursor.getColumnIndex("duration"));

                flowMainInDbBean.sdkVersion = cursor.getString(cursor.getColumnIndex("sdk_version"));
                flowMainInDbBean.cesVersion = cursor.getString(cursor.getColumnIndex("ces_version"));
                flowMainInDbBean.appVersion = cursor.getString(cursor.getColumnIndex("app_version"));
            }
        } catch (Exception e) {
            LogUtil.ec(TAG, "getFlowMainInDbBean exception: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flowMainInDbBean;
    }

    /**
     * Marks every flow_main row with this handle as retried by setting retry to 1. The value
     * returned is the count of rows updated, not an id. Exceptions are not caught here and reach
     * the caller.
     */
    public synchronized long updateFlowMainFailed(int handle) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("retry", 1);
        long id = db.update("flow_main", cv, "handle=?", new String[]{handle + ""});
        LogUtil.dc(TAG, "updateFlowMainFailed-occurred:" + id);
        return id;
    }

    /**
     * Each id is deleted in its own statement, without a shared transaction, so a failure on one
     * id is logged and the rest still go. A null or empty list does nothing.
     */
    public synchronized void deleteEventByIdList(List<Integer> list) {
        if (list == null || list.size() == 0) {
            LogUtil.ic(TAG, "deleteEventByIdList idList is null or size=0");
            return;
        }
        int size = list.size();
        SQLiteDatabase db = getWritableDatabase();
        for (int i = 0; i < size; i++) {
            try {
                int result = db.delete("event",
                        "id=?", new String[]{list.get(i) + ""});
                LogUtil.dc(TAG, "deleteEventByIdList-occurred:" + result);
            } catch (Exception e) {
                LogUtil.ec(TAG, "deleteEventByIdList-delete exception: ", e);
            }
        }
    }

    /**
     * Grouping by app_version with LIMIT 1 yields at most one distinct version per call, which may
     * be null for rows written before version 3. For flow_main, only closed flows are considered,
     * matching the filter in getFlowMainInDbBeanList. The result feeds the appVersion argument of
     * the batch readers.
     */
    public ArrayList<String> getAppVersions(String tableName) {
        Cursor cursor = null;
        ArrayList<String> list = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (TextUtils.equals("flow_main", tableName)) {
                cursor = db.query(tableName, new String[]{"app_version"},
                        "end_time>?", new String[]{"0"},
                        "app_version", null, null, 1 + "");
            } else {
                cursor = db.query(tableName, new String[]{"app_version"},
                        null, null, "app_version", null, null, 1 + "");
            }

            while (cursor.moveToNext()) {
                String version = cursor.getString(cursor.getColumnIndex("app_version"));
                list.add(version);
            }
        } catch (Exception e) {
            LogUtil.ic(TAG, "getEventBeanInDbList exception", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtil.dc(TAG, tableName + " getAppVersion size:" + list.size());
        return list;
    }

    /**
     * The flag to stop the cleanup operation in deleteAllExpireData.
     */
    public volatile boolean mCleanupStopped = false;

    /**
     * Removes every event row unconditionally. getEventBeanInDbList calls it when a row cannot be
     * read at all.
     */
    public synchronized void deleteEvent() {
        LogUtil.ic(TAG, "deleteEvent");
        SQLiteDatabase db = getWritableDatabase();
        db.delete("event", null, null);
    }

    /**
     * Returns every event of one flow. Non-empty content is parsed with fastjson into a generic
     * object, while empty content leaves the field null; insertFlowEventList stores a null content
     * as an empty string, which is what turns it back into null here. A parse or query error stops
     * the loop, and the events read so far are returned.
     */
    public ArrayList<BaseSendFlowBeanData.EventListBean> getFlowEventList(int handle) {
        ArrayList<BaseSendFlowBeanData.EventListBean> eventList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("flow_event_list", null, "handle=?", new String[]{handle + ""}, null, null, null);
            while (cursor.moveToNext()) {
                BaseSendFlowBeanData.EventListBean eventBean = new BaseSendFlowBeanData.EventListBean();
                eventBean.eventName = cursor.getString(cursor.getColumnIndex("event_name"));
                String contentString = cursor.getString(cursor.getColumnIndex("content"));
                if (!TextUtils.isEmpty(contentString)) {
                    eventBean.content = JSON.parse(contentString);
                }

                eventBean.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                eventList.add(eventBean);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventList;
    }

    /**
     * Start, create, min and max times all start at createTime, and end_time keeps its default of
     * 0, so the new flow is open: the batch readers ignore it, and deleteAllExpireData may remove
     * it after seven days. type is bound as a string into an int-affinity column, so numeric text
     * is stored as an integer. Returns the row id, or -1.
     */
    public synchronized long insertFlowMain(String type, int handle, long createTime, String city, double la, double lo, String sdkVersion,
                                            String cesVersion, String appVersion) {
        SQLiteDatabase mDb = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        cv.put("handle", handle);
        cv.put("start_time", createTime);
        cv.put("create_time", createTime);
        cv.put("min_time", createTime);
        cv.put("max_time", createTime);
        cv.put("city", city);
        cv.put("la", la);
        cv.put("lo", lo);
        cv.put("sdk_version", sdkVersion);
        cv.put("ces_version", cesVersion);
        cv.put("app_version", appVersion);
        String netWorkType;
        // The APN type is mapped to network codes, and anything unrecognized becomes an empty
        // string. Comparing from the literal side also covers a null APN type.
        String apnType = NetWorkManager.get().getNetworkAPNType();
        if ("WIFI".equals(apnType)) {
            netWorkType = "1_0";
        } else if ("2G".equals(apnType)) {
            netWorkType = "2_0";
        } else if ("3G".equals(apnType)) {
            netWorkType = "3_0";
        } else if ("4G".equals(apnType)) {
            netWorkType = "4_0";
        } else {
            netWorkType = "";
        }
        cv.put("net_type", netWorkType);
        long result = mDb.insert("flow_main", null, cv);
        return result;
    }

    /**
     * Closes a flow and stores its duration in seconds, computed from start_time. The read and the
     * update run in one transaction, so they see the same row state. If no row has this handle,
     * nothing changes and the empty transaction commits.
     */
    public synchronized void endFlowNewWithDuration(int handle, long endTime) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Cursor cursor = db.query("flow_main", new String[]{"start_time"}, "handle=?", new String[]{handle + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                long createTime = cursor.getLong(0);
                ContentValues cv = new ContentValues();
                cv.put("end_time", endTime);
                //2点之间的时间,单位秒
                float duration = (endTime - createTime) * 1.0f / 1000;
                cv.put("duration", (duration == 0 ? 0.01f : duration));
                db.update("flow_main", cv, "handle=?", new String[]{handle + ""});
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.wc("DBHelper", "endFlowNewWithDuration-Exception", e);
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.wc("DBHelper", "endFlowNewWithDuration-endTransaction-Exception", e);
            }
        }
    }

    /**
     * 删除超过7天仍未结束的流程数据
     */
    public synchronized void deleteAllExpireData() {
        // Removes open flows (end_time <= 0) that started more than seven days ago. Child rows go
        // first and then the flow_main row, all inside one transaction. mCleanupStopped is checked
        // before each handle and is volatile, so another thread can set it while this lock is
        // held. Setting it ends the loop early, but the deletions already done are still
        // committed.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The window is 7*24*60*60*1000 = 604800000 ms, which still fits in int arithmetic
            // before it is subtracted from the long clock value.
            String expiredTime = (System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000) + "";
            Cursor cursor = db.query("flow_main", new String[]{"handle"},
                    "end_time<=0 and start_time<?",
                    new String[]{expiredTime}, null, null, null);

            while (cursor.moveToNext()) {
                if (mCleanupStopped) {
                    LogUtil.ic(TAG, "deleteAllExpireData break");
                    break;
                }
                int handle = cursor.getInt(0);
                db.delete("flow_content", "handle=?", new String[]{handle + ""});
                db.delete("flow_event_list", "handle=?", new String[]{handle + ""});
                db.delete("flow_main", "handle=?", new String[]{handle + ""});
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.wc("DBHelper", "deleteAllExpireData-endTransaction-Exception", e);
            }
        }
    }

    /**
     * Each call adds another content row for the handle, and getFlowContent reads only the first
     * match.
     */
    public synchronized long insertFlowContent(int handle, String content) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("handle", handle);
        cv.put("content", content);
        long result = db.insert("flow_content", null, cv);
        return result;
    }

    /**
     * Each handle gets its own transaction, so a failure rolls back only that handle's three
     * deletes and the loop moves on to the next handle.
     */
    public synchronized void deleteFlowDataByHandleList(List<Integer> list) {
        if (list == null || list.size() == 0) {
            LogUtil.ic(TAG, "deleteFlowDataByHandleList handleList is null or size=0");
            return;
        }
        int size = list.size();
        SQLiteDatabase db = getWritableDatabase();
        for (int i = 0; i < size; i++) {
            int handle = list.get(i);
            db.beginTransaction();
            try {
                db.delete("flow_content", "handle=?", new String[]{handle + ""});
                db.delete("flow_event_list", "handle=?", new String[]{handle + ""});
                db.delete("flow_main", "handle=?", new String[]{handle + ""});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtil.ec(TAG, "deleteFlowDataByHandleList-delete exception: ", e);
            } finally {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.wc("DBHelper", "deleteFlowDataByHandleList-endTransaction-Exception", e);
                }
            }
        }
    }

    /**
     * A null content is stored as an empty string, so getFlowEventList skips parsing and leaves
     * that event's content null.
     */
    public synchronized long insertFlowEventList(int handle, String eventName, long timestamp, String content) {
        SQLiteDatabase mDb = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("handle", handle);
        cv.put("event_name", eventName);
        cv.put("timestamp", timestamp);

        if (content == null) {
            content = "";
        }
        cv.put("content", content);
        long result = mDb.insert("flow_event_list", null, cv);
        return result;
    }

    /**
     * Sets only end_time, with no duration. A positive endTime makes the flow visible to
     * getAppVersions and getFlowMainInDbBeanList and keeps deleteAllExpireData from removing it; 0
     * leaves it open. Returns the number of rows updated, or 0 on an exception.
     */
    public synchronized long endFlow(int handle, long endTime) {
        try {
            SQLiteDatabase mDb = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("end_time", endTime);
            long result = mDb.update("flow_main", cv, "handle=?", new String[]{handle + ""});
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.wc("DBHelper", "endFlow-Exception", e);
        }
        return 0;
    }

    /**
     * Child rows are removed before the flow_main row, all in one transaction, so an exception
     * commits none of the three deletes.
     */
    public synchronized void deleteFlowDataByHandle(int handle) {
        SQLiteDatabase mDb = getWritableDatabase();
        mDb.beginTransaction();
        try {
            mDb.delete("flow_content", "handle=?", new String[]{handle + ""});
            mDb.delete("flow_event_list", "handle=?", new String[]{handle + ""});
            mDb.delete("flow_main", "handle=?", new String[]{handle + ""});
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.ec(TAG, "deleteFlowDataByHandle-delete exception: ", e);
        } finally {
            try {
                mDb.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.wc("DBHelper", "deleteFlowDataByHandle-endTransaction-Exception", e);
            }
        }
    }

    /**
     * Returns the content of the first flow_content row for the handle. It returns an empty string
     * when no row exists or on an exception, and null if the stored content is NULL.
     */
    public String getFlowContent(int handle) {
        String content = "";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("flow_content", null, "handle=?", new String[]{handle + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
        } catch (Exception e) {
            LogUtil.ec(TAG, "getFlowContent exception: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return content;
    }

    /**
     * sqlite不会自动释放autoincrement的id(sqlite_sequence),所有表为空时清除
     * @return true表示已清除
     */
    public synchronized boolean clearSqliteSequence() {
        // sqlite_sequence holds the last AUTOINCREMENT value for each table, so deleting its rows
        // while all four tables are empty makes new ids start again from 1. The result is true
        // only when every table was empty and the delete ran without throwing, since a delete
        // count is never negative.
        boolean result = false;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            long eventSize = DatabaseUtils.queryNumEntries(db, "event");
            long flowSize = DatabaseUtils.queryNumEntries(db, "flow_main");
            long flowEventSize = DatabaseUtils.queryNumEntries(db, "flow_event_list");
            long flowContentSize = DatabaseUtils.queryNumEntries(db, "flow_content");
            long size = eventSize + flowSize + flowEventSize + flowContentSize;
            LogUtil.ic(TAG, "clearSqliteSequence size="+size);
            if (size == 0) {
                int count = db.delete("sqlite_sequence", null, null);
                LogUtil.ic(TAG, "clearSqliteSequence occurred="+count);
                if (count>=0) {
                    result = true;
                }
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.wc("DBHelper", "checkDbSize-clearSqliteSequence-Exception ", e);
            }
        }
        return result;
    }

    /**
     * 如果大于一定数值，就删除数据
     */
    public synchronized void checkDbSize() {
        // Counts only event and flow_main rows against the 200000 limit; for example, 150000
        // events plus 50000 flows reach it and every table is emptied. If a delete throws, the
        // error is logged and the database is marked through DbErrorUtil. setTransactionSuccessful
        // still runs afterwards, so any deletes that completed are committed.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            long size = DatabaseUtils.queryNumEntries(db, "event");
            size += DatabaseUtils.queryNumEntries(db, "flow_main");
            if (size >= 200000) {
                try {
                    LogUtil.ic(TAG, "checkDbSize-over MAX_NUMBER_IN_DB!,"+size);
                    //清空表即可
                    db.delete("event", null, null);
                    db.delete("flow_main", null, null);
                    db.delete("flow_content", null, null);
                    db.delete("flow_event_list", null, null);
                    InternalStatistics.reportError("db size Exceeded Limit, limit:200000 really:" + size, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.ec(TAG, "checkDbSize-delete-Exception ", e);
                    DbErrorUtil.markDbError();
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.wc("DBHelper", "checkDbSize-endTransaction-Exception ", e);
            }
        }
    }

}
