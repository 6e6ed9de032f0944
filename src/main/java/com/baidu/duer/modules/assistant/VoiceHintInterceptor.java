/*
 * Keeps one shared set of voice-bar hints and hands them out in rotation. It also routes per-page
 * hint payloads to registered page observers on the main thread. At construction it loads the last
 * saved launcher payload from preferences, or falls back to built-in queries. Operation items
 * (isOperation 1) are split into groups of four, and tip items (isOperation 0) are kept in their
 * own list. getVoiceHintData posts a runnable that uploads a HintsRefreshExpected event for a
 * page; setData caches a payload by page name, saves it if it is for the launcher page, and
 * delivers it to that page's observer.
 */
package com.baidu.duer.modules.assistant;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.framework.AssistantSdkApi;
import com.baidu.duer.json.JsonUtil;
import com.baidu.duer.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceHintInterceptor {

    /**
     * Preferences key holding the JSON of the last accepted launcher payload; setData writes it
     * and getVoiceHintFromSp reads it back at construction.
     */
    private static final String CACHE_VOICE_DATA_KEY = "voice_hint_data";

    /**
     * Group size used by splitList, so the eight default operation hints become two groups of
     * four, and nine items would become groups of 4, 4 and 1.
     */
    private static final int VOICE_HINT_LIST_MAX_SIZE = 4;

    private static final String TAG = "VoiceHintInterceptor";

    public static final String DREAM_HINT_PAGE = "ScreenDream";

    /**
     * Only payloads whose pageName equals this value can replace the shared rotation lists and be
     * persisted in setData.
     */
    public static final String LAUCHPAD_HINT_PAGE = "LauncherBrand";

    private CopyOnWriteArrayList<VoiceBarPayload> mCacheHints = new CopyOnWriteArrayList<>();

    /**
     * Groups are subList views of mVoiceHintItems, rebuilt by splitList every time those items are
     * replaced rather than edited in place.
     */
    private CopyOnWriteArrayList<List<VoiceBarPayload.HintItems>> mVoiceHintList =
            new CopyOnWriteArrayList<>();

    /**
     * Operation hints (isOperation == 1) in payload order; the source list that mVoiceHintList
     * views.
     */
    private CopyOnWriteArrayList<VoiceBarPayload.HintItems> mVoiceHintItems
            = new CopyOnWriteArrayList<>();

    /**
     * Tip hints (isOperation == 0), returned one at a time by getHintTip.
     */
    private CopyOnWriteArrayList<VoiceBarPayload.HintItems> mHintTipItems
            = new CopyOnWriteArrayList<>();

    /**
     * Last runnable posted by getVoiceHintData, kept so a newer request can remove an older one
     * that has not run yet.
     */
    private GetVoiceHintRunnable mTimerRunnable = null;

    /**
     * Index of the group the next getVoiceHintItems call returns; setData resets it to 0 when
     * launcher data is accepted.
     */
    private int mVoiceHintListPos = 0;

    /**
     * Index of the tip the next getHintTip call returns, reset together with mVoiceHintListPos.
     */
    private int mHintTipPos = 0;

    /**
     * Replaced by any non-empty bannerTitle seen in dealVoiceHintItems, even when
     * isDealDataSuccess then rejects that payload.
     */
    public String mTitle = "#大家都在说#";

    /**
     * One observer per page name; registering again for the same page replaces the earlier
     * observer.
     */
    private ConcurrentHashMap<String, VoiceHintObserver> mPageObservers = new ConcurrentHashMap<>();

    /**
     * Latest payload received through setData for each page name, for any page, not only the
     * launcher page.
     */
    private ConcurrentHashMap<String, VoiceBarPayload> mPageHintPayload = new ConcurrentHashMap<>();

    /**
     * Uploads a hint refresh request for one page when run on mHandler's main looper.
     */
    public class GetVoiceHintRunnable implements Runnable {

        private String pageName;

        private JSONArray mediaResources;

        public GetVoiceHintRunnable(String pageName, JSONArray mediaResources) {
            this.pageName = pageName;
            this.mediaResources = mediaResources;
        }

        public GetVoiceHintRunnable(String pageName) {
            this.pageName = pageName;
        }

        @Override
        public void run() {
            // An empty page name sends nothing, so getVoiceHintData can post an empty name without
            // effect.
            if (TextUtils.isEmpty(pageName)) {
                return;
            }
            Logs.e(TAG, "onUploadEvent pageName: " + pageName + ", clientContexts: ");
            String clientContexts;
            try {
                // If building the context JSON fails the event is not uploaded at all.
                clientContexts = createDefaultClientContext(pageName);
            } catch (JSONException exp) {
                exp.printStackTrace();
                return;
            }
            Logs.e(TAG, "ClientContexts: " + clientContexts);
            // The client context sent here is the ViewState object built by
            // createDefaultClientContext, naming the page whose hints are wanted.
            AssistantSdkApi.getInstance().uploadEvent(
                    "ai.dueros.device_interface.extensions.voice_bar", "HintsRefreshExpected", "", "", clientContexts);
            mHandler.removeCallbacks(mTimerRunnable);
        }
    };


    private Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Per-page callbacks; this class invokes them only through mHandler posts.
     */
    public interface VoiceHintObserver {

        @UiThread
        void onHintRetrieved(VoiceBarPayload payload);

        @UiThread
        void showVoiceView();

        @UiThread
        void hideVoiceView();

        @UiThread
        void showTipsView();

        @UiThread
        void hideTipView();
    }


    /**
     * Private so the only instance comes from getInstance; initData fills the hint lists before
     * any caller can read them.
     */
    private VoiceHintInterceptor() {
        initData();
    }

    /**
     * Produces
     * {"header":{"namespace":…voice_bar,"name":"ViewState"},"payload":{"pageName":pageName}} as a
     * string.
     */
    private String createDefaultClientContext(String pageName) throws JSONException {
        JSONObject clientContext = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject payload = new JSONObject();
        header.put("namespace", "ai.dueros.device_interface.extensions.voice_bar");
        header.put("name", "ViewState");
        payload.put("pageName", pageName);
        clientContext.put("header", header);
        clientContext.put("payload", payload);
        return clientContext.toString();
    }

    /**
     * Returns null when nothing is stored or the stored string is empty; otherwise JsonUtil
     * deserializes the saved JSON.
     */
    private VoiceBarPayload getVoiceHintFromSp() {
        VoiceBarPayload voiceBarPayload = null;
        String hintData = (String) PreferenceUtil.get(SystemServiceManager.getInstance()
                .getContext(), CACHE_VOICE_DATA_KEY, null);
        if (!TextUtils.isEmpty(hintData)) {
            voiceBarPayload = JsonUtil.toObject(hintData, VoiceBarPayload.class);
        }
        return voiceBarPayload;
    }


    /**
     * Accepts a payload only if it yields at least one operation item and at least one tip item;
     * for example three isOperation 1 items and no isOperation 0 item return false. On false the
     * current lists are left untouched.
     */
    private boolean isDealDataSuccess(VoiceBarPayload voiceBarPayload) {
        if (voiceBarPayload == null) {
            return false;
        }
        List<VoiceBarPayload.HintItems> voiceHintItems = dealVoiceHintItems(voiceBarPayload);
        List<VoiceBarPayload.HintItems> hintTipItems = dealHintTipItems(voiceBarPayload);
        if (null == voiceHintItems || voiceHintItems.size() <= 0 || null == hintTipItems
                || hintTipItems.size() <= 0) {
            return false;
        }
        // Clearing before addAll keeps items from an earlier payload out of the new rotation; the
        // regrouping below then replaces the old views.
        mVoiceHintItems.clear();
        mHintTipItems.clear();

        mVoiceHintItems.addAll(voiceHintItems);
        mHintTipItems.addAll(hintTipItems);
        mVoiceHintList = splitList(mVoiceHintItems, VOICE_HINT_LIST_MAX_SIZE);
        return true;
    }


    /**
     * The holder class is initialized once, on the first getInstance call, so the constructor runs
     * exactly once and only when first needed.
     */
    private static class VoiceHintInterceptorHolder {
        private static final VoiceHintInterceptor INSTANCE = new VoiceHintInterceptor();
    }

    public static VoiceHintInterceptor getInstance() {
        return VoiceHintInterceptorHolder.INSTANCE;
    }

    /**
     * Keeps operation items in their original order and, as a side effect, takes the payload's
     * non-empty bannerTitle into mTitle.
     */
    private CopyOnWriteArrayList<VoiceBarPayload.HintItems> dealVoiceHintItems(VoiceBarPayload voiceBarPayload) {
        CopyOnWriteArrayList<VoiceBarPayload.HintItems> resultList = new CopyOnWriteArrayList<>();
        ArrayList<VoiceBarPayload.HintItems> hintItems = voiceBarPayload.hintItems;
        if (voiceBarPayload != null) {
            String bannerTitle = voiceBarPayload.bannerTitle;
            if (!TextUtils.isEmpty(bannerTitle)) {
                mTitle = bannerTitle;
            }
            for (VoiceBarPayload.HintItems hintItem : hintItems) {
                if (hintItem.isOperation == 1) {
                    resultList.add(hintItem);
                }
            }
        }
        return resultList;
    }

    /**
     * Same filter as dealVoiceHintItems but for tip items, with no effect on mTitle.
     */
    private CopyOnWriteArrayList<VoiceBarPayload.HintItems> dealHintTipItems(VoiceBarPayload voiceBarPayload) {
        CopyOnWriteArrayList<VoiceBarPayload.HintItems> resultList = new CopyOnWriteArrayList<>();
        ArrayList<VoiceBarPayload.HintItems> hintItems = voiceBarPayload.hintItems;
        for (VoiceBarPayload.HintItems hintItem : hintItems) {
            if (hintItem.isOperation == 0) {
                resultList.add(hintItem);
            }
        }
        return resultList;
    }

    /**
     * Falls back to eight built-in operation queries and two built-in tip queries when nothing is
     * stored or the stored payload is rejected.
     */
    private void initData() {
        VoiceBarPayload defaultAsset = getVoiceHintFromSp();
        if (!isDealDataSuccess(defaultAsset)) {
            VoiceBarPayload.HintItems hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 1;
            hintItem.item = "周杰伦是谁";
            hintItem.type = "query";
            mVoiceHintItems.add(hintItem);
            hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 1;
            hintItem.item = "我要退房";
            hintItem.type = "query";
            mVoiceHintItems.add(hintItem);
            hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 1;
            hintItem.item = "今天有什么新闻";
            hintItem.type = "query";
            mVoiceHintItems.add(hintItem);
            hintItem = new VoiceBarPayload.HintItems();

            hintItem.isOperation = 1;
            hintItem.item = "百度股票";
            hintItem.type = "query";
            mVoiceHintItems.add(hintItem);

            hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 1;
            hintItem.item = "酒店介绍";
            hintItem.type = "query";
            mVoiceHintItems.add(hintItem);

            hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 1;
            hintItem.item = "今天的天气";
            hintItem.type = "query";
            mVoiceHintItems.add(hintItem);

            hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 1;
            hintItem.item = "静夜思";
            hintItem.type = "query";
            mVoiceHintItems.add(hintItem);

            hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 1;
            hintItem.item = "今天的空气质量";
            hintItem.type = "query";
            mVoiceHintItems.add(hintItem);

            // Only the operation hints are grouped; tips rotate one at a time and need no
            // grouping.
            mVoiceHintList = splitList(mVoiceHintItems, VOICE_HINT_LIST_MAX_SIZE);

            hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 0;
            hintItem.item = "明天天气怎么样";
            hintItem.type = "query";
            mHintTipItems.add(hintItem);

            hintItem = new VoiceBarPayload.HintItems();
            hintItem.isOperation = 0;
            hintItem.item = "讲个笑话";
            hintItem.type = "query";
            mHintTipItems.add(hintItem);
        }
    }

    /**
     * Returns consecutive groups of groupSize items, the last possibly shorter; null, empty input
     * or groupSize below 1 gives an empty result.
     */
    public static <T> CopyOnWriteArrayList<List<T>> splitList(CopyOnWriteArrayList<T> list, int groupSize) {
        CopyOnWriteArrayList<List<T>> groups = new CopyOnWriteArrayList<List<T>>();
        try {
            if (list == null || list.size() == 0 || groupSize < 1) {
                return groups;
            }
            int listSize = list.size();
            // Ceiling division: 10 items with groupSize 4 gives (10 + 3) / 4 = 3 groups, covering
            // [0,4), [4,8) and [8,10).
            int groupNum = (listSize + groupSize - 1) / groupSize;
            for (int i = 0; i < groupNum; i++) {
                int fromIndex = i * groupSize;
                int toIndex = (i + 1) * groupSize;
                // Clamps only the final group to the list end, giving the short tail group.
                if (toIndex > listSize) {
                    toIndex = listSize;
                }
                // Each group is a subList view backed by the input list, not a separate copy.
                groups.add(list.subList(fromIndex, toIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return groups;
    }

    /**
     * Returns a copy of the next group and advances, wrapping to the first group after the last.
     * With two groups, pos 0 gives group 0, pos 1 gives group 1, and pos 2 resets to 0, returns
     * group 0 and leaves pos at 1. With no groups the result is empty.
     */
    public CopyOnWriteArrayList<VoiceBarPayload.HintItems> getVoiceHintItems() {
        CopyOnWriteArrayList<VoiceBarPayload.HintItems> curArrayList = new CopyOnWriteArrayList<>();
        try {
            // After mVoiceHintItems is cleared or refilled, reading an older subList view of it
            // throws ConcurrentModificationException; the catch lets the call return whatever was
            // copied so far instead of failing.
            int listSize = mVoiceHintList.size();
            if (listSize > mVoiceHintListPos) {
                curArrayList.addAll(mVoiceHintList.get(mVoiceHintListPos));
                mVoiceHintListPos++;
            } else {
                mVoiceHintListPos = 0;
                if (listSize > 0) {
                    curArrayList.addAll(mVoiceHintList.get(mVoiceHintListPos));
                    mVoiceHintListPos++;
                }
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }

        return curArrayList;
    }

    /**
     * Same wrap-around rotation as getVoiceHintItems but one tip at a time; with two tips it
     * returns tip 0, tip 1, tip 0 and so on, and returns null when there are no tips.
     */
    public VoiceBarPayload.HintItems getHintTip() {
        VoiceBarPayload.HintItems hintItem = null;
        int listSize = mHintTipItems.size();
        if (listSize > mHintTipPos) {
            hintItem = mHintTipItems.get(mHintTipPos);
            mHintTipPos++;
        } else {
            mHintTipPos = 0;
            if (listSize > 0) {
                hintItem = mHintTipItems.get(mHintTipPos);
                mHintTipPos++;
            }
        }
        return hintItem;
    }


    /**
     * Empty page names and null observers are ignored.
     */
    public void registerByPageName(VoiceHintObserver observer, String pageName) {
        if (!TextUtils.isEmpty(pageName) && null != observer) {
            mPageObservers.put(pageName, observer);
        }
    }

    public void unRegisterbyPageName(VoiceHintObserver observer, String pageName) {
        if (!TextUtils.isEmpty(pageName) && null != observer) {
            // Two-argument remove deletes the entry only if it still maps to this observer, so a
            // stale unregister cannot drop a newer registration for the same page.
            mPageObservers.remove(pageName, observer);
        }
    }

    /**
     * Returns null for an empty page name or for a page that has not yet received a payload.
     */
    public VoiceBarPayload getCacheHintPayloadByName(String pageName) {
        VoiceBarPayload payload = null;
        if (!TextUtils.isEmpty(pageName)) {
            payload = mPageHintPayload.get(pageName);
        }
        return payload;
    }

    /**
     * 获取提示数据
     *
     * @param pageName      页面名称
     * @param mediaResources  资源
     */
    public void getVoiceHintData(String pageName, JSONArray mediaResources) {
        Logs.i(TAG, "getVoiceHintData pageName=" + pageName);
        // Only null is stopped here; an empty name is still posted and the runnable ignores it.
        if (pageName == null) {
            return;
        }

        // Removing the previous, not yet run request means only the latest page's refresh is
        // uploaded when calls come in quick succession.
        if (null != mTimerRunnable) {
            mHandler.removeCallbacks(mTimerRunnable);
        }
        mTimerRunnable = new GetVoiceHintRunnable(pageName, mediaResources);
        mHandler.post(mTimerRunnable);
    }

    /**
     * A launcher payload that passes isDealDataSuccess replaces the rotation, restarts both
     * positions and is persisted for the next start. Any payload with a non-empty pageName,
     * including a rejected launcher one, is cached and sent to that page's observer.
     */
    public void setData(VoiceBarPayload voiceBarPayload) {
        if (null != voiceBarPayload && LAUCHPAD_HINT_PAGE.equals(voiceBarPayload.pageName)
                && isDealDataSuccess(voiceBarPayload)) {
            mVoiceHintListPos = 0;
            mHintTipPos = 0;
            PreferenceUtil.put(SystemServiceManager.getInstance().getContext(),
                    CACHE_VOICE_DATA_KEY, JsonUtil.toJson(voiceBarPayload));
        }
        if (null != voiceBarPayload && !TextUtils.isEmpty(voiceBarPayload.pageName)) {
            mPageHintPayload.put(voiceBarPayload.pageName, voiceBarPayload);
            dispatchHintToObserver(voiceBarPayload.pageName, voiceBarPayload);
        }
    }

    /**
     * Does nothing when no observer is registered for the page; the payload stays cached for
     * getCacheHintPayloadByName.
     */
    private void dispatchHintToObserver(String pageName, VoiceBarPayload hintPayload) {
        if (TextUtils.isEmpty(pageName) || null == mPageObservers.get(pageName)) {
            return;
        }
        Logs.d(TAG, "dispatchHintToObserver  hintPayload.pageName=" + pageName);
        dispatchHintOnMainThread(mPageObservers.get(pageName), hintPayload);
    }

    private void dispatchHintOnMainThread(final VoiceHintObserver voiceHintObserver, final VoiceBarPayload payload) {
        Logs.d(TAG, "通知 [VoiceHintObserver] 的Observer,VoiceHint有变更]");
        // The observer is captured now, so the callback still goes to it even if the page is
        // unregistered before the post runs.
        mHandler.post(() -> voiceHintObserver.onHintRetrieved(payload));
    }

    public void showTipToObserverByName(String pageName) {
        if (TextUtils.isEmpty(pageName) || null == mPageObservers.get(pageName)) {
            return;
        }
        // The observer is looked up again inside the post, so a page unregistered in the meantime
        // gets no call.
        mHandler.post(() -> {
            VoiceHintObserver observer = mPageObservers.get(pageName);
            if (null != observer) {
                observer.showTipsView();
            }
        });
    }

    /**
     * ConcurrentHashMap's iterator does not throw if pages register or unregister during this
     * loop; each observer gets its own post and is captured through its entry.
     */
    public void showTipToObserver() {
        Iterator it = mPageObservers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, VoiceHintObserver> entry = (Map.Entry<String, VoiceHintObserver>) it.next();
            if (null == entry || null == entry.getValue()) {
                continue;
            }
            Logs.d(TAG, "通知 [showTipToObserver] pageName=" + entry.getKey());
            mHandler.post(() -> ((VoiceHintObserver) entry.getValue()).showTipsView());
        }
    }

    public void hideTipToObserverByName(String pageName) {
        if (TextUtils.isEmpty(pageName) || null == mPageObservers.get(pageName)) {
            return;
        }
        Logs.d(TAG, "通知 [hideTipToObserver] pagename=" + pageName);
        mHandler.post(() -> {
            VoiceHintObserver observer = mPageObservers.get(pageName);
            if (null != observer) {
                observer.hideTipView();
            }
        });
    }

    /**
     * Posts hideTipView to every registered observer, one post each, in the map's iteration order.
     */
    public void hideTipToObserver() {
        Iterator it = mPageObservers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, VoiceHintObserver> entry = (Map.Entry<String, VoiceHintObserver>) it.next();
            if (null != entry && null != entry.getValue()) {
                Logs.d(TAG, "通知 [hideTipToObserver] pageName=" + entry.getKey());
                mHandler.post(() -> ((VoiceHintObserver) entry.getValue()).hideTipView());
            }
        }
    }

    /**
     * Posts showVoiceView to every registered observer, one post each.
     */
    public void showVoiceToObserver() {
        Iterator it = mPageObservers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, VoiceHintObserver> entry = (Map.Entry<String, VoiceHintObserver>) it.next();
            if (null == entry || null == entry.getValue()) {
                continue;
            }
            Logs.d(TAG, "通知 [showVoiceToObserver] pageName=" + entry.getKey());
            mHandler.post(() -> ((VoiceHintObserver) entry.getValue()).showVoiceView());
        }
    }

    /**
     * Posts hideVoiceView to every registered observer, one post each.
     */
    public void hideVoiceToObserver() {
        Iterator it = mPageObservers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, VoiceHintObserver> entry = (Map.Entry<String, VoiceHintObserver>) it.next();
            if (null == entry || null == entry.getValue()) {
                continue;
            }
            Logs.d(TAG, "通知 [hideVoiceToObserver] pageName=" + entry.getKey());
            mHandler.post(() -> ((VoiceHintObserver) entry.getValue()).hideVoiceView());
        }
    }
}
