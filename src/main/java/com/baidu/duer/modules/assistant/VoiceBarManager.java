/*
 * Keeps a voice hint bar in step with the pages the app opens. Pages are pushed onto a queue by
 * registerPage and popped by unregisterPage. The bar may show only while that queue is non-empty,
 * the feature is enabled, no speech is in progress and the last payload did not ask for zero
 * display time. The visible bar is a VoiceBarCallback implementation loaded by reflection; without
 * it, calls to the bar do nothing. One Handler runs delayed hides, delayed re-shows and a
 * repeating HintsRefreshExpected upload. The flags mIsShowing and mIsHiding, with the minimum
 * display time from setData, decide whether a show or hide request acts now, later or not at all.
 */
package com.baidu.duer.modules.assistant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.framework.AssistantSdkApi;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VoiceBar管理
 *
 */
public class VoiceBarManager {
    private static final String TAG = VoiceBarManager.class.getSimpleName();
    /**
     * Wait before hiding once the last queued page is unregistered.
     */
    private static final long TIME_HIDE_DELAY = 1 * 1000;
    /**
     * Period of the repeating upload that runs while the bar is shown.
     */
    private static final long TIME_UPLOAD = 10 * 1000;

    /**
     * Registering one of these names hides the bar at once and never queues the name;
     * unregistering it leaves the queue untouched.
     */
    private final Set<String> mArrForceHidePage;
    /**
     * Registered pages in order: unregisterPage pops the tail (latest page), while the periodic
     * upload and show's log read the head.
     */
    private final LinkedList<String> mArrPage;


    /**
     * If this class cannot be loaded or built, mCallback stays null and every bar call below
     * becomes a no-op.
     */
    private static final String VOICE_BAR = "com.baidu.duer.voicebar.VoiceBar";
    private static VoiceBarManager sInstance;

    private Context mContext;
    /**
     * 隐藏推迟处理
     */
    private volatile boolean mIsHiding;

    /**
     * Built with no Looper argument, so it runs its tasks on the thread that first calls
     * getInstance, and that thread must have a Looper.
     */
    private Handler mHandler;
    private VoiceBarCallback mCallback;

    /**
     * 是否正在文本服务
     */
    private volatile boolean mIsSpeeching;

    /**
     * Starts false, so nothing shows until setVoiceBarEnabled(true) is called.
     */
    private boolean mIsGlobalEnabled;


    // 默认为true，为false时不显示
    private volatile boolean mIsCanShowController = true;
    private volatile boolean mIsShowForever = false;
    private volatile boolean mIsShowing = false;
    /**
     * Minimum display time in ms, taken from the payload's seconds; a negative value sets
     * mIsShowForever instead.
     */
    private long mMustShowTime = 5000;
    /**
     * Delay before a queued re-show, for example 10 s after a timed hide finishes.
     */
    private long mHide2ShowTime = 10000;
    /**
     * Read by isCanHide to measure how long the bar has been up.
     */
    private long mShowStartTime;
    private HideRunnable mHideRunnable;
    private ShowRunnable mShowRunnable;
    private UploadEventRunnable mUploadEventRunnable;
    /**
     * Returned by getHint until a payload yields query hints; a null result from buildHint never
     * overwrites it.
     */
    private String mLastHint;
    /**
     * Latest context sent, resent by each periodic upload.
     */
    private String mClientContexts;
    /**
     * Marker for checkStatus: non-null means registerPage ran with no unregisterPage since.
     */
    private Object mObject;

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized VoiceBarManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VoiceBarManager(context);
        }
        return sInstance;
    }

    /**
     * Returns null before getInstance or after release, and never creates an instance.
     */
    public static VoiceBarManager peek() {
        return sInstance;
    }

    /**
     * 释放 handler. sInstance
     */
    public void release() {
        if (mHandler != null) {
            // Dropping every pending task stops delayed hides, re-shows and the repeating upload
            // together.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (sInstance != null) {
            sInstance = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private VoiceBarManager(Context context) {
        mContext = context.getApplicationContext();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        mHideRunnable = new HideRunnable();
        mShowRunnable = new ShowRunnable();
        mUploadEventRunnable = new UploadEventRunnable();
        mArrForceHidePage = new HashSet<>();
        mArrPage = new LinkedList<>();
        try {
            Class<?> clazz = Class.forName(VOICE_BAR);
            Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            // Receives the caller's context as passed, not the application context kept in
            // mContext.
            mCallback = (VoiceBarCallback) constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLastHint = "试试说: 讲个笑话 | 今天的天气 | 我想看热门电视剧 | 声音大一点";
    }

    /**
     * For page "X" this yields a header with the voice_bar namespace and name ViewState, and a
     * payload of {"pageName":"X"}.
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
     * 获取语音栏高度
     */
    public int getHeight() {
        if (mCallback != null) {
            // Zero when no bar was loaded.
            return mCallback.getHeight();
        }
        return 0;
    }

    public void setLogoVisible(boolean pValue) {
        if (mCallback != null) {
            mCallback.setLogoVisible(pValue);
        }
    }

    public void setForbidSwitchVoiceHint(boolean pValue) {
        if (mCallback != null) {
            mCallback.setForbidSwitchVoiceHint(pValue);
        }
    }

    /**
     * 设置 背景颜色
     */
    public void setBackgroundColor(@ColorInt int pColor) {
        if (mCallback != null) {
            mCallback.setBackgroundColor(pColor);
        }
    }

    /**
     * 设置背景图片
     */
    public void setBackgroundResource(@DrawableRes int pResId) {
        if (mCallback != null) {
            mCallback.setBackgroundResource(pResId);
        }
    }

    /**
     * 设置文字
     */
    public void setData(VoiceBarPayload pPayload) {
        Logs.e(TAG, "setData ");
        if (pPayload == null) {
            return;
        }
        if (pPayload.hintItems == null) {
            return;
        }
        // The payload reaches the bar even if nothing below shows it; while shown, the upload
        // timer restarts a full 10 s from now.
        if (mCallback != null) {
            mCallback.setData(pPayload);
            if (mIsShowing) {
                Logs.e(TAG, "setData postDelayed uploadevent");
                mHandler.removeCallbacks(mUploadEventRunnable);
                mHandler.postDelayed(mUploadEventRunnable, TIME_UPLOAD);
            }
        }

        String hint = buildHint(pPayload);
        if (!TextUtils.isEmpty(hint)) {
            mLastHint = hint;
        }

        // displayTime is in seconds, e.g. 8 becomes 8000 ms; negative means show until forced off,
        // zero hides at once and blocks further shows.
        mMustShowTime = pPayload.displayTime * 1000;
        Logs.e(TAG, "mMustShowTime：" + mMustShowTime);
        if (mMustShowTime < 0) {
            mIsShowForever = true;
            mIsCanShowController = true;
        } else if (mMustShowTime == 0) {
            // Clearing this makes isCanShow refuse every show until a payload with non-zero
            // displayTime arrives.
            mIsCanShowController =  false;
            mIsShowForever = false;
            hideNow();
            return;
        } else {
            mIsCanShowController = true;
            mIsShowForever = false;
        }
        // Acts only if isCanShow allows it, so a bar already shown with no pending hide keeps its
        // current start time.
        show();
    }

    /**
     * 构建提示
     */
    private String buildHint(VoiceBarPayload pPayload) {
        String hint = null;
        if (pPayload == null) {
            return hint;
        }
        if (pPayload.hintItems == null) {
            return hint;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("试试说：");
        boolean isExist = false;
        boolean isNeedSpilt = true;
        // Only the first four items are checked, and only "query" ones are used: [query A, text B,
        // query C] gives "试试说： A | C"; with no query among them the result is null.
        for (int i = 0; i < 4; i++) {
            if (pPayload.hintItems.size() > i && "query".equals(pPayload.hintItems.get(i).type)) {
                isExist = true;
                // The first kept item gets a plain space after the prefix; every later one gets "
                // | ".
                sb.append(isNeedSpilt ? " " : " | ");
                sb.append(pPayload.hintItems.get(i).item);
                isNeedSpilt = false;
            }
        }
        if (isExist) {
            hint = sb.toString();
        }
        return hint;
    }

    /**
     * 获取提示
     */
    public String getHint() {
        return mLastHint;
    }

    /**
     * 是否正在文本服务
     */
    public void setSpeeching(boolean pFlag) {

        Logs.e(TAG, "setSpeeching " + pFlag);
        // While true, isCanShow refuses, though a bar already shown is not hidden.
        mIsSpeeching = pFlag;
    }

    /**
     * 显示
     */
    public void show() {
        Logs.e(TAG, "show " + mArrPage.peek());
        // A show is allowed only when enabled, not blocked by a zero displayTime, not speaking,
        // pages are queued, and the bar is either hidden or has a delayed hide pending.
        if (!isCanShow()) {
            return;
        }
        if (mCallback != null) {
            // Any queued re-show is dropped since the bar is shown now.
            mHandler.removeCallbacks(mShowRunnable);
            mCallback.show();
            mShowStartTime = System.currentTimeMillis();
            mIsShowing = true;
            // Starts the repeating upload cycle afresh from this show.
            mHandler.removeCallbacks(mUploadEventRunnable);
            mHandler.postDelayed(mUploadEventRunnable, TIME_UPLOAD);
        }
    }

    /**
     * 隐藏
     */
    public void hide(String pPageName) {
        Logs.e(TAG, "hide " + pPageName);
        printQueue();
        // An empty page name is ignored entirely.
        if (TextUtils.isEmpty(pPageName)) {
            return;
        }
        // Runs before the hide check: it cancels any queued re-show and queues a new one only if a
        // show is allowed at this moment.
        showDelay();
        // May itself schedule the remaining minimum-time wait and return false, so no second delay
        // is added here.
        if (!isCanHide(false)) {
            return;
        }
        hideDelay(TIME_HIDE_DELAY);
    }

    /**
     * 隐藏
     */
    public void hideForce() {
        Logs.e(TAG, "hideForce ");
        // Cancelled first, so a queued re-show cannot bring the bar back after this hide.
        mHandler.removeCallbacks(mShowRunnable);
        // Forced hides skip the minimum-time and show-forever rules but still need the bar to be
        // shown.
        if (!isCanHide(true)) {
            return;
        }
        hideNow();
    }

    private void hideDelay(long delay) {
        Logs.e(TAG, "hideDelay ");
        // While set, isCanHide refuses to queue another delayed hide and isCanShow allows a show
        // again.
        mIsHiding = true;
        mHandler.postDelayed(mHideRunnable, delay);
    }

    private void hideNow() {
        Logs.e(TAG, "hideNow ");
        if (mCallback == null) {
            return;
        }
        // Clears any delayed hide so it cannot fire after this immediate one.
        cancelHide();
        // The bar's hide is posted to the Handler, while mIsShowing turns false straight away.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.hide();
            }
        });
        mIsShowing = false;
        mHandler.removeCallbacks(mUploadEventRunnable);
    }

    private void cancelHide() {
        Logs.e(TAG, "cancelHide");
        mHandler.removeCallbacks(mHideRunnable);
        mIsHiding = false;
    }

    private void showDelay() {
        Logs.e(TAG, "showDelay ");
        mHandler.removeCallbacks(mShowRunnable);
        if (!isCanShow()) {
            return;
        }
        // For example, 10 s after this the ShowRunnable calls show, which checks the conditions
        // again.
        mHandler.postDelayed(mShowRunnable, mHide2ShowTime);
    }

    private boolean isCanShow() {
        if (!mIsGlobalEnabled) {
            return false;
        }
        Logs.e(TAG, "isCanShow：" +
                ", mIsCanShowController: " + mIsCanShowController +
                ", mIsShowing: " + mIsShowing +
                ", mIsHiding: " + mIsHiding +
                ", mIsSpeeching: " + mIsSpeeching +
                ", mArrPage.size() > 0: " + (mArrPage.size() > 0));

        if(!mIsCanShowController){
            return false;
        }
        // Showing with a delayed hide pending counts as showable.
        if (mIsShowing && !mIsHiding) {
            return false;
        }
        if (mIsSpeeching) {
            return false;
        }
        // With no registered page the bar never shows.
        return mArrPage.size() > 0;
    }

    private boolean isCanHide(boolean pIsForceHide) {
        Logs.e(TAG, "isCanHide pIsForceHide：" + pIsForceHide +
                ", mIsShowing: " + mIsShowing +
                ", mIsHiding: " + mIsHiding +
                ", mIsShowForever: " + mIsShowForever);
        // A hidden bar never needs hiding, forced or not.
        if (!mIsShowing) {
            return false;
        }
        if (pIsForceHide) {
            return true;
        }
        if (mIsHiding) {
            return false;
        }
        if (mIsShowForever) {
            return false;
        }
        // E.g. mMustShowTime 5000 and shown 2000 ms ago: time is 2000, so a hide is queued for the
        // remaining 3000 ms and false is returned.
        long time = System.currentTimeMillis() - mShowStartTime;
        if (time >= mMustShowTime) {
            return true;
        }
        Logs.e(TAG, "isCanHide hideDelay");
        hideDelay(mMustShowTime - time);
        return false;
    }

    private class HideRunnable implements Runnable {
        @Override
        public void run() {
            Logs.e(TAG, "HideRunnable");
            // Hide, then queue a re-show after mHide2ShowTime in case pages are still registered.
            hideNow();
            showDelay();
        }
    }

    private class ShowRunnable implements Runnable {

        @Override
        public void run() {
            Logs.e(TAG, "ShowRunnable");
            show();
        }
    }

    private class UploadEventRunnable implements Runnable {
        @Override
        public void run() {
            Logs.e(TAG, "UploadEventRunnable");
            // Uses the head page; on an empty queue the page is null and the upload is skipped,
            // but the timer still reposts.
            uploadEventAndClientContext(mArrPage.peek(), mClientContexts);
            // 重复发送
            mHandler.removeCallbacks(mUploadEventRunnable);
            mHandler.postDelayed(mUploadEventRunnable, TIME_UPLOAD);
        }
    }

    /**
     * 整体数据清空
     */
    public synchronized void clearAll() {
        // Only the page queue is cleared; the bar's display state and pending tasks are left as
        // they are.
        if (mArrPage != null && mArrPage.size() > 0) {
            mArrPage.clear();
        }
    }


    public boolean isShowing() {
        return mIsShowing;
    }

    public synchronized void registerPage(String pPageName) {
        // An empty context makes the upload build the default one for this page.
        registerPage(pPageName, "");
    }

    public synchronized void registerPage(String pPageName, String pClientContexts) {
        Logs.e(TAG, "registerPage " + pPageName + ", clientContexts: " + pClientContexts);
        printQueue();
        if (TextUtils.isEmpty(pPageName)) {
            return;
        }
        // May unregister every queued page first; see checkStatus.
        checkStatus();
        // A new registration cancels any delayed hide left by an earlier unregister.
        cancelHide();
        if (isForceHidePage(pPageName)) {
            hideForce();
            return;
        }
        // Only the tail of the queue, the latest page, is compared. A repeat of any other queued
        // page is appended again.
        if (!pPageName.equals(mArrPage.peekLast())) {
            // Only the tail is compared, so a repeat of an older queued page is appended again.
            mArrPage.offer(pPageName);
        } else {
            Logs.e(TAG,"registerPage 重复注册了" + pPageName);
        }
        // Cancels the periodic upload timer; only show, setData while shown, or the runnable
        // itself start it again.
        uploadEventAndClientContext(pPageName, pClientContexts);
    }

    public synchronized void unregisterPage(String pPageName) {
        Logs.e(TAG, "unregisterPage " + pPageName);
        printQueue();
        if (TextUtils.isEmpty(pPageName)) {
            return;
        }
        // Clears the marker so the next registerPage does not drain the queue.
        mObject = null;

        if(isForceHidePage(pPageName)){
            return;
        }

        // The tail is removed before the name check, so on a mismatch it stays removed.
        String lastPage = mArrPage.pollLast();
        if (TextUtils.isEmpty(lastPage)) {
            return;
        }
        if (!pPageName.equals(lastPage)) {
            Logs.e(TAG, "registerPage和unregisterPage应该成对出现");
            return;
        }
        Logs.e(TAG, "unregisterPage mArrPage.size(): " + mArrPage.size());
        // Only emptying the queue starts a hide, which then follows hide's delay and minimum-time
        // rules.
        if (mArrPage.size() == 0) {
            hide(lastPage);
        }
    }

    public void addForceHidePage(String pPageName) {
        // Affects later register and unregister calls only; pages already queued stay queued.
        mArrForceHidePage.add(pPageName);
    }

    public void netConnect() {
        if (mCallback != null) {
            mCallback.netConnect();
        }
    }

    public void netDisconnect() {
        if (mCallback != null) {
            mCallback.netDisconnect();
        }
    }

    private void checkStatus() {
        // Trace: register A sets the marker; register B finds it, unregisters A, which clears the
        // marker and empties the queue, then B is queued.
        if (mObject == null) {
            mObject = new Object();
        } else {
            while (mArrPage.size() > 0) {
                // Each unregisterPage pops the tail, so the loop empties the queue from newest to
                // oldest.
                unregisterPage(mArrPage.getLast());
            }
        }
    }

    public void setVoiceBarEnabled(boolean pIsEnabled){
        mIsGlobalEnabled = pIsEnabled;
    }
    private boolean isForceHidePage(String pPageName) {
        Logs.e(TAG, "isForceHidePage mArrForceHidePage.size(): " + mArrForceHidePage.size()
                + ", pageName: " + pPageName
                + ", mArrForceHidePage.contains(pageName): " + mArrForceHidePage.contains(pPageName)
        );

        return mArrForceHidePage.contains(pPageName);
    }

    private void printQueue() {
        StringBuilder sb = new StringBuilder();
        sb.append("printQueue: ");
        for (String s : mArrPage) {
            sb.append(s).append("->");
        }
        Logs.e(TAG, sb.toString());
    }

    private void uploadEventAndClientContext(String pPageName, String pClientContexts) {
        Logs.e(TAG, "onUploadEvent pageName: " + pPageName + ", clientContexts: " + pClientContexts);
        // No page means no upload, e.g. when the periodic task sees an empty queue.
        if (TextUtils.isEmpty(pPageName)) {
            return;
        }

        // A missing context is replaced by the ViewState default; if building it fails, nothing is
        // uploaded.
        if (TextUtils.isEmpty(pClientContexts)) {
            try {
                pClientContexts = createDefaultClientContext(pPageName);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        // Stored so the periodic upload resends this same context.
        mClientContexts = pClientContexts;
        Logs.e(TAG, "ClientContexts: " + mClientContexts);

        // Removes the pending periodic upload so it does not also fire right after this direct
        // one.
        mHandler.removeCallbacks(mUploadEventRunnable);
        //上报HintsRefreshExpected
        AssistantSdkApi.getInstance().uploadEvent("ai.dueros.device_interface.extensions.voice_bar",
                "HintsRefreshExpected",
                "",
                "",
                pClientContexts);
    }

    /**
     * 语音栏的提供者
     *
     */
    public interface VoiceBarCallback {
        int getHeight();

        void setBackgroundColor(@ColorInt int pColor);

        void setBackgroundResource(@DrawableRes int pResId);

        void setLogoVisible(boolean pValue);

        void setForbidSwitchVoiceHint(boolean pValue);

        void setData(VoiceBarPayload pPayload);

        /**
         * Called directly on the caller's thread by show, while hide is posted to the Handler.
         */
        void show();

        void hide();

        void netConnect();

        void netDisconnect();
    }
}
