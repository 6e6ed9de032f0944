/*
 * Collects statistics events and timed flows for a single process-wide instance and writes them to
 * a local database through DbHelper. Every database write and every upload runs on one
 * single-thread executor, so the work happens in the order it was submitted. Event ids registered
 * with addRealTimeId trigger an upload as soon as they are stored. Otherwise stored events are
 * sent only when startUpload is called. init must run first: until a DbHelper exists, every
 * recording call is silently dropped. release detaches the database so later calls are dropped
 * again.
 */
package com.baidu.duer.dcs.ces.manager;

import android.text.TextUtils;

import com.baidu.duer.dcs.ces.ICESContext;
import com.baidu.duer.dcs.ces.bean.BaseSendBean;
import com.baidu.duer.dcs.ces.bean.eventbean.EventInDbBean;
import com.baidu.duer.dcs.ces.bean.eventbean.SendEventBean;
import com.baidu.duer.dcs.ces.bean.eventbean.SendEventBeanData;
import com.baidu.duer.dcs.ces.config.CESConfig;
import com.baidu.duer.dcs.ces.db.DbHelper;
import com.baidu.duer.dcs.ces.upload.CesUploader;
import com.baidu.duer.dcs.ces.upload.UploadCallback;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 统计：事件与流程写入本地库（DbHelper），实时事件或startUpload时上传到统计地址（ICESContext.url，未设置则不上传）
 */
public class CesManager {
    /**
     * Eagerly created singleton; getInstance always returns this object.
     */
    private static final CesManager INSTANCE = new CesManager();
    /**
     * Seeds flow handles from the clock so handles differ across process runs. For example, a time
     * ending in 12345 ms gives a first handle of 12346.
     */
    private final AtomicInteger flowHandle = new AtomicInteger((int) (System.currentTimeMillis() % 100000));
    /**
     * Concurrent set, because addRealTimeId may run on any thread while the executor reads the
     * set.
     */
    private final Set<String> realTimeIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * One worker thread serializes every database call, so a flow's begin insert always runs
     * before content or end calls submitted after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final CesUploader uploader = new CesUploader();
    /**
     * Volatile so the executor thread sees the context and database set by init or cleared by
     * release.
     */
    private volatile ICESContext context;
    private volatile DbHelper dbHelper;

    public static CesManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the context on every call but creates the DbHelper only once, and only after the
     * app context is available. An earlier call with no app context leaves recording disabled
     * until init is called again.
     */
    public void init(ICESContext context) {
        this.context = context;
        if (dbHelper == null && SystemServiceManager.getAppContext() != null) {
            dbHelper = new DbHelper(SystemServiceManager.getAppContext());
        }
    }

    private String sdkVersion() {
        return context == null ? "" : context.sdkVersion();
    }

    /**
     * Builds one event record. Content that is empty becomes an empty JSON object. Content that
     * does not parse as an object is kept as text under "content"; for example "abc" becomes
     * {"content":"abc","id":eventId}. In every case "id" is set last, overriding any id already in
     * the content. City and location are added only when a context exists.
     */
    private SendEventBeanData eventData(String eventId, String content) {
        SendEventBeanData data = new SendEventBeanData();
        com.alibaba.fastjson.JSONObject json;
        try {
            json = TextUtils.isEmpty(content) ? new com.alibaba.fastjson.JSONObject()
                    : com.alibaba.fastjson.JSON.parseObject(content);
        } catch (RuntimeException e) {
            json = new com.alibaba.fastjson.JSONObject();
            json.put("content", content);
        }
        json.put("id", eventId);
        data.content = json;
        if (context != null) {
            data.city = context.city();
            data.la = context.la();
            data.lo = context.lo();
        }
        return data;
    }

    /**
     * Wraps a single event in a send bean without touching the database or uploading it.
     */
    public BaseSendBean buildSendBean(String eventId, String content) {
        SendEventBean bean = new SendEventBean(context);
        bean.data = new ArrayList<>();
        bean.data.add(eventData(eventId, content));
        return bean;
    }

    public void onEventOnContent(final String eventId, final String content) {
        // Reads dbHelper once, so the queued task uses the instance seen at call time; before init
        // or after release the event is dropped.
        final DbHelper db = dbHelper;
        if (db == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                db.insertEvent(eventData(eventId, content), sdkVersion(), CESConfig.CES_VERSION, sdkVersion());
                // A real-time id uploads right after its insert on the same executor thread, so
                // the new row is included in that upload.
                if (realTimeIds.contains(eventId)) {
                    upload();
                }
            }
        });
    }

    /**
     * Always returns a new handle, even when there is no database, so callers can pass it to the
     * other flow methods; those calls then do nothing.
     */
    public int beginFlow(String flowId) {
        final int handle = flowHandle.incrementAndGet();
        final DbHelper db = dbHelper;
        if (db != null) {
            // The context is captured at call time, so city and location describe the moment the
            // flow began, while sdkVersion() is read later when the task runs.
            final ICESContext c = context;
            final String type = flowId;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The start timestamp is taken on the executor thread when the task runs,
                    // which can be after beginFlow returned.
                    db.insertFlowMain(type, handle, System.currentTimeMillis(), c == null ? "" : c.city(),
                            c == null ? 0 : c.la(), c == null ? 0 : c.lo(), sdkVersion(), CESConfig.CES_VERSION, sdkVersion());
                }
            });
        }
        return handle;
    }

    /**
     * Queued behind the flow's begin insert on the same executor, so the content is written after
     * that row.
     */
    public void addInFlowOnContent(final int handle, final String content) {
        final DbHelper db = dbHelper;
        if (db != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    db.insertFlowContent(handle, content);
                }
            });
        }
    }

    public void addInFlowOnEventList(final int handle, final String eventName, final String content, final long time) {
        final DbHelper db = dbHelper;
        if (db != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    db.insertFlowEventList(handle, eventName, time, content);
                }
            });
        }
    }

    /**
     * The end time is taken when the queued task runs; the flow is matched by the handle returned
     * from beginFlow.
     */
    public void endFlow(final int handle) {
        final DbHelper db = dbHelper;
        if (db != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    db.endFlow(handle, System.currentTimeMillis());
                }
            });
        }
    }

    public void endFlowNewWithDuration(final int handle) {
        final DbHelper db = dbHelper;
        if (db != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    db.endFlowNewWithDuration(handle, System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * Removes every stored row of the flow by handle, running after any writes for that flow
     * already queued.
     */
    public void deleteFlow(final int handle) {
        final DbHelper db = dbHelper;
        if (db != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    db.deleteFlowDataByHandle(handle);
                }
            });
        }
    }

    /**
     * After this call, each event stored with this id triggers an immediate upload.
     */
    public void addRealTimeId(String realTimeId) {
        realTimeIds.add(realTimeId);
    }

    /**
     * Queued on the executor, so the upload runs after every write submitted before it.
     */
    public void startUpload() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    /**
     * 把库中的事件上传；上传成功后删除
     */
    private void upload() {
        // Runs only on the executor thread. It skips silently when there is no database, no
        // context, or an empty upload URL.
        final DbHelper db = dbHelper;
        ICESContext c = context;
        if (db == null || c == null || TextUtils.isEmpty(c.url())) {
            return;
        }
        List<EventInDbBean> events = db.getEventBeanInDbList(sdkVersion());
        if (events == null || events.isEmpty()) {
            return;
        }
        SendEventBean bean = new SendEventBean(c);
        bean.data = new ArrayList<>();
        bean.ids = new ArrayList<>();
        // Rows whose stored JSON cannot be parsed still get their id added, so a successful upload
        // deletes them too, even though they were not sent.
        for (EventInDbBean event : events) {
            try {
                SendEventBeanData data = com.alibaba.fastjson.JSON.parseObject(event.data, SendEventBeanData.class);
                bean.data.add(data);
                bean.ids.add(event.id);
            } catch (RuntimeException ignored) {
                bean.ids.add(event.id);
            }
        }
        final List<Integer> ids = bean.ids;
        // Only the rows listed in ids are deleted, and only on success. On failure they stay in
        // the database for the next upload.
        uploader.uploadUseHost(c.url(), null, c.host(), c.headers(), bean, new UploadCallback() {
            @Override
            public void onSuccess() {
                db.deleteEventByIdList(ids);
            }

            @Override
            public void onFailure(BaseSendBean baseSendBean) {
            }
        });
    }

    /**
     * Clears dbHelper before closing it, so calls made after this point see null and skip instead
     * of queuing new work on the closed helper.
     */
    public void release() {
        uploader.cancelUpload();
        DbHelper db = dbHelper;
        dbHelper = null;
        if (db != null) {
            db.close();
        }
    }
}
