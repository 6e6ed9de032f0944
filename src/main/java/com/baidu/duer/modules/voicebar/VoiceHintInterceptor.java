/*
 * Keeps the voice bar hint data for the whole app and passes it to per-page observers on the main
 * thread. Launcher-page payloads given to setData are split into two sets: operation hints
 * (isOperation 1), grouped into pages of four for a carousel, and tip hints (isOperation 0),
 * rotated one at a time. Both sets are replaced only when each is non-empty, and an accepted
 * payload is persisted so the constructor can reload it, otherwise falling back to built-in
 * defaults. Every payload with a page name is also cached per page and pushed to that page's
 * observer. getVoiceHintData posts a runnable that uploads a refresh request for a page, and a
 * newer call cancels a request that is still pending.
 */
package com.baidu.duer.modules.voicebar;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.json.JsonUtil;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * voice bar 语音提示类
 */
public class VoiceHintInterceptor {
    public static final String DREAM_HINT_PAGE = "ScreenDream";
    /**
     * Compared with VoiceBarPayload.pageName; only payloads for this page feed the carousel and
     * tip lists in setData.
     */
    public static final String LAUNCHPAD_HINT_PAGE = "LauncherBrand";
    private static final String TAG = "VoiceHintInterceptor";
    /**
     * Preference key that holds the last accepted launcher payload as JSON; setData writes it and
     * the constructor reads it once.
     */
    private static final String CACHE_VOICE_DATA_KEY = "voice_hint_data";
    /**
     * 语音bar提示卡片最多显示数据量
     */
    private static final int VOICE_HINT_LIST_MAX_SIZE = 4;
    // 打包成一组的话术集
    private final CopyOnWriteArrayList<VoiceBarPayload.HintItems> mVoiceHintItems = new CopyOnWriteArrayList<>();
    // 存储当前可用的文本提示
    private final CopyOnWriteArrayList<VoiceBarPayload.HintItems> mHintTipItems = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so every observer callback and every GetVoiceHintRunnable runs on
     * the UI thread.
     */
    private final Handler mHandler;
    // 存放不同的场景下观察者对象
    private final ConcurrentHashMap<String, VoiceHintObserver> mPageObservers;
    /**
     * Latest payload that setData received for each page name, returned by
     * getCacheHintPayloadByName.
     */
    private final ConcurrentHashMap<String, VoiceBarPayload> mPageHintPayload;
    // 存放默认的语音提示话术数据
    private CopyOnWriteArrayList<List<VoiceBarPayload.HintItems>> mVoiceHintList = new CopyOnWriteArrayList<>();
    /**
     * Most recently posted refresh request, kept so that the next getVoiceHintData can remove it
     * if it has not run yet.
     */
    @Nullable
    private GetVoiceHintRunnable mTimerRunnable;
    // 第一个展示的轮播位置
    private int mVoiceHintListPos = 0;
    //顶部提示卡片的标题
    public String mTitle = "#大家都在说#";
    // 第一个展示的轮播位置
    private int mHintTipPos = 0;

    /**
     * The holder class is loaded on the first call, so the instance, and its read of the cached
     * preferences, is created lazily; class initialization makes that single creation thread-safe.
     */
    public static VoiceHintInterceptor getInstance() {
        return VoiceHintInterceptorHolder.INSTANCE;
    }

    /**
     * Builds the client context sent with the refresh event: a header with the voice_bar namespace
     * and the name ViewState, and a payload such as {"pageName":"LauncherBrand"}.
     */
    private String createDefaultClientContext(String pageName) throws JSONException {
        JSONObject clientContexts = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject payload = new JSONObject();
        header.put("namespace", "ai.dueros.device_interface.extensions.voice_bar");
        header.put("name", "ViewState");
        payload.put("pageName", pageName);
        clientContexts.put("header", header);
        clientContexts.put("payload", payload);
        return clientContexts.toString();
    }

    /**
     * Collects the tip hints, those with isOperation 0, in payload order; it is called only after
     * isDealDataSuccess has ruled out a null payload.
     */
    @NonNull
    private List<VoiceBarPayload.HintItems> dealHintTipItems(VoiceBarPayload hintPayload) {
        final ArrayList<VoiceBarPayload.HintItems> hintItemsList = new ArrayList<>();
        for (VoiceBarPayload.HintItems hintItems : hintPayload.hintItems) {
            if (hintItems.isOperation == 0) {
                hintItemsList.add(hintItems);
            }
        }

        return hintItemsList;
    }

    /**
     * Returns null when nothing is stored or the stored string is empty; otherwise returns
     * whatever JsonUtil parses from the cached JSON.
     */
    private VoiceBarPayload getVoiceHintFromSp() {
        String halfHintJson = (String) PreferenceUtil.get(AppScope
                .getContext(), CACHE_VOICE_DATA_KEY, null);
        VoiceBarPayload halfHintPayload = null;
        if (!TextUtils.isEmpty(halfHintJson)) {
            halfHintPayload = JsonUtil.toObject(halfHintJson, VoiceBarPayload.class);
        }
        return halfHintPayload;
    }

    /**
     * Collects the operation hints, those with isOperation 1, and adopts a non-empty bannerTitle
     * as mTitle; the title changes even if isDealDataSuccess then rejects the payload.
     */
    @NonNull
    private List<VoiceBarPayload.HintItems> dealVoiceHintItems(VoiceBarPayload hintPayload) {

        final ArrayList<VoiceBarPayload.HintItems> hintItemsList = new ArrayList<>();
        if (hintPayload == null) {
            return hintItemsList;
        }
        if (!TextUtils.isEmpty(hintPayload.bannerTitle)) {
            mTitle = hintPayload.bannerTitle;
        }

        for (VoiceBarPayload.HintItems hintItems : hintPayload.hintItems) {
            if (hintItems.isOperation == 1) {
                hintItemsList.add(hintItems);
            }
        }

        return hintItemsList;
    }

    /**
     * Accepts a payload only when it yields at least one operation hint and at least one tip. In
     * that case both lists are replaced and regrouped; otherwise the current data stays as it is
     * and false is returned. For example, 6 operation items with 0 tips are rejected, while 10
     * items with 2 tips give pages of 4, 4 and 2.
     */
    private boolean isDealDataSuccess(VoiceBarPayload hintPayload) {
        if (hintPayload == null) {
            return false;
        }
        List<VoiceBarPayload.HintItems> hintItems = dealVoiceHintItems(hintPayload);
        List<VoiceBarPayload.HintItems> tipItemsList = dealHintTipItems(hintPayload);
        if (hintItems.size() > 0 && tipItemsList.size() > 0) {
            mVoiceHintItems.clear();
            mHintTipItems.clear();
            mVoiceHintItems.addAll(hintItems);
            mHintTipItems.addAll(tipItemsList);
            mVoiceHintList = splitList(mVoiceHintItems, VoiceHintInterceptor.VOICE_HINT_LIST_MAX_SIZE);
            return true;
        }
        return false;
    }

    /**
     * 讲数据分割成N组
     *
     * @param list
     * @param pageSize
     * @param <T>
     * @return
     */
    public static <T> CopyOnWriteArrayList<List<T>> splitList(CopyOnWriteArrayList<T> list, int pageSize) {
        // Ceiling division gives the page count: 10 items with pageSize 4 give (10 + 3) / 4 = 3
        // pages, [0,4), [4,8) and [8,10). A null or empty list, or a pageSize below 1, yields an
        // empty result. Pages are subList views of the given list, not copies.
        CopyOnWriteArrayList<List<T>> listArray = new CopyOnWriteArrayList<List<T>>();
        try {
            if (list != null && list.size() != 0) {
                if (pageSize < 1) {
                    return listArray;
                }
                int listSize = list.size();
                int page = (listSize + (pageSize - 1)) / pageSize;
                for (int i = 0; i < page; i++) {
                    listArray.add(list.subList(i * pageSize, Math.min((i + 1) * pageSize, listSize)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listArray;
    }

    /**
     * 按顺序循环取出下一条提示
     * return
     */
    public VoiceBarPayload.HintItems getHintTip() {
        // mHintTipPos is the index of the next tip and restarts at 0 once it reaches the size.
        // With two tips, successive calls return tip 0, tip 1, then tip 0 again; with no tips the
        // method returns null and leaves the cursor at 0.
        int mHintTipItemsSize = mHintTipItems.size();
        VoiceBarPayload.HintItems hintTipItemNext = null;
        if (mHintTipItemsSize > mHintTipPos) {
            hintTipItemNext = mHintTipItems.get(mHintTipPos);
            mHintTipPos++;
        } else {
            mHintTipPos = 0;
            if (mHintTipItemsSize > 0) {
                hintTipItemNext = mHintTipItems.get(0);
                mHintTipPos++;
            }
        }
        return hintTipItemNext;
    }

    /**
     * Only one refresh request is pending at a time, because an unrun earlier one is removed
     * before the new one is posted. A null page name is ignored; an empty one is posted, but the
     * runnable returns without uploading.
     */
    public void getVoiceHintData(String pageName, JSONArray mediaResources) {
        Logs.i(TAG, "getVoiceHintData pageName=" + pageName);
        if (pageName == null) {
            return;
        }
        if (mTimerRunnable != null) {
            mHandler.removeCallbacks(mTimerRunnable);
        }
        mTimerRunnable = new GetVoiceHintRunnable(pageName, mediaResources);
        mHandler.post(mTimerRunnable);
    }

    /**
     * 获取显示的话术数据 ，最大数量
     * return
     */
    public List<VoiceBarPayload.HintItems> getVoiceHintItems() {
        // Copies the current carousel page, advances mVoiceHintListPos and wraps to page 0 past
        // the end; with the 8 default items (2 pages), calls alternate between the first four and
        // the last four. ConcurrentModificationException is caught because pages are subList
        // views, which throw once isDealDataSuccess has changed their backing list.
        final ArrayList<VoiceBarPayload.HintItems> hintItemsList = new ArrayList<>();
        try {
            int splitNum = mVoiceHintList.size();
            if (splitNum > mVoiceHintListPos) {
                hintItemsList.addAll(mVoiceHintList.get(mVoiceHintListPos));
                mVoiceHintListPos++;
            } else {
                mVoiceHintListPos = 0;
                if (splitNum > 0) {
                    hintItemsList.addAll(mVoiceHintList.get(0));
                    mVoiceHintListPos++;
                }
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }

        return hintItemsList;
    }

    //是否为多个提示
    public boolean hasMultiHintTip() {
        // True when at least two tips exist, meaning getHintTip rotates between different texts.
        int size = mHintTipItems.size();
        if (size > 1) {
            return true;
        }
        return false;
    }

    /**
     * Posts each observer's hideTipView to the main handler instead of calling it directly, so
     * callers need not be on the UI thread.
     */
    public void hideTipToObserver() {
        for (final Map.Entry<String, VoiceHintInterceptor.VoiceHintObserver> entry
                : mPageObservers.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                Logs.d(TAG, "通知 [hideTipToObserver] pageName=" + entry.getKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        entry.getValue().hideTipView();
                    }
                });
            }
        }
    }

    /**
     * Checks for a registered observer now and looks it up again when the post runs, so an
     * observer unregistered in between is not called.
     */
    public void hideTipToObserverByName(final String pageName) {
        if (!TextUtils.isEmpty(pageName)
                && mPageObservers.get(pageName) != null) {
            Logs.d(TAG, "通知 [hideTipToObserver] pageName=" + pageName);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    VoiceHintObserver hintObserver = mPageObservers.get(pageName);
                    if (hintObserver != null) {
                        hintObserver.hideTipView();
                    }
                }
            });
        }
    }

    /**
     * Uses the same main-thread posting as hideTipToObserver, but asks every registered observer
     * to hide its voice view.
     */
    public void hideVoiceToObserver() {
        for (final Map.Entry<String, VoiceHintInterceptor.VoiceHintObserver> entry
                : mPageObservers.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                Logs.d(TAG, "通知 [hideVoiceToObserver] pageName=" + entry.getKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        entry.getValue().hideVoiceView();
                    }
                });
            }
        }
    }


    /**
     * Holds one observer per page name: registering again under the same name replaces the earlier
     * observer. Empty names and null observers are ignored.
     */
    public void registerByPageName(VoiceHintObserver observer, String pageName) {
        if (!TextUtils.isEmpty(pageName) && observer != null) {
            mPageObservers.put(pageName, observer);
        }
    }

    /**
     * Null payloads are ignored. A launcher-page payload that passes isDealDataSuccess resets both
     * cursors to the first page and first tip and is persisted; a rejected one leaves the lists
     * and the cache unchanged. Separately from that check, any payload with a page name becomes
     * that page's latest payload and goes to its registered observer.
     */
    public void setData(VoiceBarPayload hintPayload) {
        if (hintPayload != null) {
            if (LAUNCHPAD_HINT_PAGE.equals(hintPayload.pageName)) {
                if (isDealDataSuccess(hintPayload)) {
                    mVoiceHintListPos = 0;
                    mHintTipPos = 0;
                    //校验无误后再保存
                    PreferenceUtil.put(AppScope
                            .getContext(), CACHE_VOICE_DATA_KEY, JsonUtil
                            .toJson(hintPayload));
                }
            }
        } else {
            return;
        }
        if (hintPayload != null && !TextUtils.isEmpty(hintPayload.pageName)) {
            mPageHintPayload.put(hintPayload.pageName, hintPayload);
            dispatchHintToObserver(hintPayload.pageName, hintPayload);
        }
    }

    /**
     * Posts showTipsView to every registered observer on the main thread.
     */
    public void showTipToObserver() {
        for (final Map.Entry<String, VoiceHintObserver> entry
                : mPageObservers.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                Logs.d(TAG, "通知 [showTipToObserver] pageName=" + entry.getKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        entry.getValue().showTipsView();
                    }
                });
            }
        }
    }

    /**
     * As in hideTipToObserverByName, the observer is fetched again inside the posted task, so one
     * removed before the task runs is skipped.
     */
    public void showTipToObserverByName(final String pageName) {
        if (!TextUtils.isEmpty(pageName)
                && mPageObservers.get(pageName) != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    VoiceHintObserver hintObserver = mPageObservers.get(pageName);
                    if (hintObserver != null) {
                        hintObserver.showTipsView();
                    }
                }
            });
        }
    }

    /**
     * Posts showVoiceView to every registered observer on the main thread.
     */
    public void showVoiceToObserver() {
        for (final Map.Entry<String, VoiceHintInterceptor.VoiceHintObserver> entry
                : mPageObservers.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                Logs.d(TAG, "通知 [showVoiceToObserver] pageName=" + entry.getKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        entry.getValue().showVoiceView();
                    }
                });
            }
        }
    }

    /**
     * Removes the entry only while the page is still bound to this same observer, so an outdated
     * unregister cannot drop a newer observer under the same name.
     */
    public void unregisterByPageName(VoiceHintObserver observer, String pageName) {
        if (!TextUtils.isEmpty(pageName) && observer != null) {
            mPageObservers.remove(pageName, observer);
        }
    }

    /**
     * Posting through the main handler makes onHintRetrieved run on the UI thread, as its
     * annotation requires.
     */
    private void dispatchHintOnMainThread(final VoiceHintObserver observer, final VoiceBarPayload hintPayload) {
        Logs.d(TAG, "通知 [VoiceHintObserver] 的Observer,VoiceHint有变更]");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                observer.onHintRetrieved(hintPayload);
            }
        });
    }

    /**
     * Only the observer registered under the payload's own page name is notified; if there is
     * none, the payload is just kept in mPageHintPayload.
     */
    private void dispatchHintToObserver(String pageName, final VoiceBarPayload hintPayload) {
        //观察者片面hint
        if (!TextUtils.isEmpty(pageName)
                && mPageObservers.get(pageName) != null) {
            Logs.d(TAG, "dispatchHintToObserver  hintPayload.pageName=" + pageName);
            dispatchHintOnMainThread(mPageObservers.get(pageName), hintPayload);
        }
    }

    /**
     * Returns the last payload given to setData for this page, or null for an empty name or a page
     * that has received none.
     */
    public VoiceBarPayload getCacheHintPayloadByName(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            return mPageHintPayload.get(pageName);

        }
        return null;
    }

    /**
     * The list fields are initialized before this body runs, so isDealDataSuccess can fill them.
     * If no valid payload was persisted, eight operation hints are added, giving two carousel
     * pages of four, along with two tips. mVoiceHintList has to be regrouped after the additions
     * because its initial value is empty.
     */
    private VoiceHintInterceptor() {
        mHandler = new Handler(Looper.getMainLooper());
        mPageObservers = new ConcurrentHashMap<>();
        mPageHintPayload = new ConcurrentHashMap<>();

        //默认话术在此填充
        VoiceBarPayload halfHintPayload = getVoiceHintFromSp();
        boolean isSuccess = isDealDataSuccess(halfHintPayload);
        if (!isSuccess) {
            // 默认话术初始化
            {
                VoiceBarPayload.HintItems items = new VoiceBarPayload.HintItems();
                items.isOperation = 1;
                items.item = "周杰伦是谁";
                items.type = "query";
                mVoiceHintItems.add(items);
            }
            {
                VoiceBarPayload.HintItems items = new VoiceBarPayload.HintItems();
                items.isOperation = 1;
                items.item = "我要退房";
                items.type = "query";
                mVoiceHintItems.add(items);
            }
            {
                VoiceBarPayload.HintItems items = new VoiceBarPayload.HintItems();
                items.isOperation = 1;
                items.item = "今天有什么新闻";
                items.type = "query";
                mVoiceHintItems.add(items);
            }
            {
                VoiceBarPayload.HintItems items = new VoiceBarPayload.HintItems();
                items.isOperation = 1;
                items.item = "百度股票";
                items.type = "query";
                mVoiceHintItems.add(items);
            }
            {
                VoiceBarPayload.HintItems items = new VoiceBarPayload.HintItems();
                items.isOperation = 1;
                items.item = "酒店介绍";
                items.type = "query";
                mVoiceHintItems.add(items);
            }
            {
                VoiceBarPayload.HintItems items = new VoiceBarPayload.HintItems();
                items.isOperation = 1;
                items.item = "今天的天气";
                items.type = "query";
                mVoiceHintItems.add(items);
            }
            {
                VoiceBarPayload.HintItems items = new VoiceBarPayload.HintItems();
                items.isOperation = 1;
                items.item = "静夜思";
                items.type = "query";
                mVoiceHintItems.add(items);
            }
            {
                VoiceBarPayload.HintItems items = new VoiceBarPayload.HintItems();
                items.isOperation = 1;
                items.item = "今天的空气质量";
                items.type = "query";
                mVoiceHintItems.add(items);
            }
            mVoiceHintList = splitList(mVoiceHintItems, VoiceHintInterceptor.VOICE_HINT_LIST_MAX_SIZE);
            // hintTips 话术初始化
            {
                VoiceBarPayload.HintItems itemsTips = new VoiceBarPayload.HintItems();
                itemsTips.isOperation = 0;
                itemsTips.item = "明天天气怎么样";
                itemsTips.type = "query";
                mHintTipItems.add(itemsTips);
            }
            {
                VoiceBarPayload.HintItems itemsTips = new VoiceBarPayload.HintItems();
                itemsTips.isOperation = 0;
                itemsTips.item = "讲个笑话";
                itemsTips.type = "query";
                mHintTipItems.add(itemsTips);
            }
        }
    }

    /**
     * Callbacks for one page's hint UI; the interceptor always invokes them through its
     * main-looper handler.
     */
    public interface VoiceHintObserver {
        @UiThread
        void onHintRetrieved(VoiceBarPayload hint);

        @UiThread
        void showTipsView();

        @UiThread
        void hideTipView();

        @UiThread
        void showVoiceView();

        @UiThread
        void hideVoiceView();
    }

    // 请求voice bar 场景的提示语效果
    public class GetVoiceHintRunnable implements Runnable {
        /**
         * Page whose hints are requested; an empty name makes run do nothing.
         */
        private final String pageName;
        private JSONArray mediaResources;

        public GetVoiceHintRunnable(String pageName) {
            this.pageName = pageName;
        }

        /**
         * Uploads a HintsRefreshExpected event in the voice_bar namespace with this page's client
         * context; if building the JSON fails, it logs the error and returns without uploading. It
         * then removes any still-queued post of the current mTimerRunnable.
         */
        @Override
        public void run() {
            if (TextUtils.isEmpty(pageName)) {
                return;
            }
            String clientContexts = null;
            Logs.e(TAG, "onUploadEvent pageName: " + pageName + ", clientContexts: ");
            try {
                clientContexts = createDefaultClientContext(pageName);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            Logs.e(TAG, "ClientContexts: " + clientContexts);
            AssistantApi.getEventHandler().uploadEvent("ai.dueros.device_interface.extensions.voice_bar",
                    "HintsRefreshExpected",
                    "", "", clientContexts);
            //获取一次就清除
            if (mTimerRunnable != null) {
                mHandler.removeCallbacks(mTimerRunnable);
            }
        }

        public GetVoiceHintRunnable(String pageName, JSONArray mediaResources) {
            this.pageName = pageName;
            this.mediaResources = mediaResources;
        }
    }

    // 用于单例初始化
    private static class VoiceHintInterceptorHolder {
        /**
         * Created on first access through getInstance.
         */
        private static final VoiceHintInterceptor INSTANCE = new VoiceHintInterceptor();
    }
}
