/*
 * Singleton that decides when the voice bar is visible, driven by a list of registered page names,
 * hint payloads and timers on a main-looper Handler. registerPage appends a page and uploads a
 * HintsRefreshExpected event with a client context. unregisterPage pops the newest page, and an
 * empty list leads to a delayed hide. A payload's displayTime sets the policy: negative keeps the
 * bar up, zero hides it and blocks showing, and positive sets a minimum visible time. While the
 * bar is shown, the event is re-uploaded every TIME_UPLOAD ms, and after each hide a re-show is
 * queued for the same delay.
 */
package com.baidu.duer.modules.voicebar;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.framework.AssistantApi;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音链管理类
 */
public class VoiceBarManager {
    private static final String TAG = "VoiceBarManager";
    /**
     * Pause before a normal hide, 1 second.
     */
    private static final long TIME_HIDE_DELAY = 1000L;
    /**
     * Ten seconds; used both as the re-upload period and as the delay of showDelay().
     */
    private static final long TIME_UPLOAD = 10000L;

    /**
     * False only after a payload with displayTime 0; isCanShow() also requires the voice bar to be
     * enabled in the config.
     */
    private volatile boolean mIsCanShowController = true;
    /**
     * Set by a negative displayTime; from then on isCanHide only allows forced hides.
     */
    private volatile boolean mIsShowForever = false;
    /**
     * True from show() until hideNow().
     */
    private volatile boolean mIsShowing = false;
    /**
     * The last client context sent, which the periodic upload sends again.
     */
    private String mClientContexts;
    /**
     * Minimum visible time in ms, defaulting to 5 seconds; setData replaces it with displayTime
     * seconds times 1000.
     */
    private long mMustShowTime = DateUtils.SECOND_IN_MILLIS * 5;
    private long mShowStartTime;
    /**
     * Sentinel: checkStatus creates it, and unregisterPage clears it. If two registerPage calls
     * come with no unregisterPage between them, the second one first unregisters every stacked
     * page, e.g. register A then B leaves only B.
     */
    private Object mObject;

    /**
     * A delayed hide always queues a later re-show.
     */
    private final Runnable mHideRunnable = () -> {
        Logs.e(TAG, "HideRunnable");
        hideNow();
        showDelay();
    };

    private final Runnable mShowRunnable = () -> {
        Logs.e(TAG, "ShowRunnable");
        show();
    };

    /**
     * Reposts itself every TIME_UPLOAD ms. peek() reads the head, which is the oldest registered
     * page, not the newest.
     */
    private final Runnable mUploadEventRunnable = new Runnable() {
        @Override
        public void run() {
            Logs.e(TAG, "UploadEventRunnable");
            uploadEventAndClientContext(mArrPage.peek(), mClientContexts);
            mHandler.removeCallbacks(mUploadEventRunnable);
            mHandler.postDelayed(mUploadEventRunnable, TIME_UPLOAD);
        }
    };


    /**
     * Fallback hint returned by getHint() until some payload yields a query hint.
     */
    private String mLastHint = "试试说: 讲个笑话 | 今天的天气 | 我想看热门电视剧 | 声音大一点";

    private volatile boolean mIsHiding = false;
    private volatile boolean mIsSpeeching = false;

    /**
     * Pages that force the bar hidden; they are never appended to mArrPage.
     */
    private final Set<String> mArrForceHidePage = new HashSet<>();
    /**
     * Newest page at the tail.
     */
    private final LinkedList<String> mArrPage = new LinkedList<>();

    /**
     * Every delayed action runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @NonNull
    private final IVoiceBar voiceBar;

    /**
     * Looks only at the first four items and joins their "query" items with " | ". For example,
     * [query A, img, query B] gives the prefix + " A | B". Returns null when none of those four is
     * a query.
     */
    private String buildHint(VoiceBarPayload payload) {
        if (payload == null || payload.hintItems == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("试试说：");
        boolean isFirst = true;
        boolean valid = false;
        for (int i = 0; i < 4; i++) {
            if (i >= payload.hintItems.size()) {
                break;
            }
            if ("query".equals(payload.hintItems.get(i).type)) {
                sb.append(isFirst ? " " : " | ").append(payload.hintItems.get(i).item);
                valid = true;
                isFirst = false;
            }
        }
        return valid ? sb.toString() : null;
    }

    private void cancelHide() {
        Logs.e(TAG, "cancelHide");
        mHandler.removeCallbacks(mHideRunnable);
        mIsHiding = false;
    }

    private void checkStatus() {
        if (mObject != null) {
            while (mArrPage.size() > 0) {
                unregisterPage(mArrPage.getLast());
            }
        } else {
            mObject = new Object();
        }
    }

    public static VoiceBarManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * mIsHiding makes isCanHide reject further normal hides while this one is pending.
     */
    private void hideDelay(long pDelayTime) {
        Logs.e(TAG, "hideDelay ");
        mIsHiding = true;
        mHandler.postDelayed(mHideRunnable, pDelayTime);
    }

    private void hideNow() {
        Logs.e(TAG, "hideNow ");
        cancelHide();
        // The window call is posted to the main thread, but the state flags change at once.
        mHandler.post(() -> voiceBar.hide());
        mIsShowing = false;
        mHandler.removeCallbacks(mUploadEventRunnable);
    }

    /**
     * Checks run in order: not showing, then forced, then a hide already pending, then
     * show-forever. If the minimum time has not passed, this schedules a hide for the remaining
     * time and returns false. For example, with 5000 ms required and 2000 ms elapsed, it calls
     * hideDelay(3000).
     */
    private boolean isCanHide(boolean pIsForceHide) {

        Logs.e(TAG, "isCanHide pIsForceHide：" + pIsForceHide
                + ", mIsShowing: " + mIsShowing
                + ", mIsHiding: " + mIsHiding
                + ", mIsShowForever: " + mIsShowForever);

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

        long showTime = System.currentTimeMillis() - mShowStartTime;
        if (showTime < mMustShowTime) {
            Logs.e(TAG, "isCanHide hideDelay");
            hideDelay(mMustShowTime - showTime);
            return false;
        } else {
            return true;
        }
    }

    private boolean isCanShow() {
        return mIsCanShowController && AssistantApi.getConfig().getVoiceBarEnabled();
    }

    private boolean isForceHidePage(String pPage) {
        return mArrForceHidePage.contains(pPage);
    }

    /**
     * Always cancels a pending show, and reposts one only if showing is allowed.
     */
    private void showDelay() {
        Logs.e(TAG, "showDelay ");
        mHandler.removeCallbacks(mShowRunnable);
        if (!isCanShow()) {
            return;
        }
        mHandler.postDelayed(mShowRunnable, TIME_UPLOAD);
    }

    private void uploadEventAndClientContext(String pageName, String clientContext) {

        Logs.e(TAG, "onUploadEvent pageName: " + pageName + ", clientContexts: " + clientContext);

        // With no page name, nothing is stored or uploaded.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        // An empty context is replaced by a default one carrying only the page name; if the JSON
        // build fails, the method returns without storing or uploading.
        if (TextUtils.isEmpty(clientContext)) {
            try {
                JSONObject context = new JSONObject();
                JSONObject header = new JSONObject();
                JSONObject payload = new JSONObject();
                header.put("namespace", "ai.dueros.device_interface.extensions.voice_bar");
                header.put("name", "ViewState");
                payload.put("pageName", pageName);
                context.put("header", header);
                context.put("payload", payload);
                clientContext = context.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }

        mClientContexts = clientContext;

        // The periodic upload is cancelled here and not reposted, so it restarts only after run(),
        // show() or setData().
        mHandler.removeCallbacks(mUploadEventRunnable);

        AssistantApi.getEventHandler().uploadEvent("ai.dueros.device_interface.extensions.voice_bar",
                "HintsRefreshExpected", "", "", clientContext);
    }

    public void addForceHidePage(String pPage) {
        mArrForceHidePage.add(pPage);
    }

    /**
     * Empties the page list without hiding the bar.
     */
    public synchronized void clearAll() {
        if (mArrPage.size() > 0) {
            mArrPage.clear();
        }
    }

    public String getHint() {
        return mLastHint;
    }

    @NonNull
    public IVoiceBar getVoiceBar() {
        return voiceBar;
    }

    /**
     * The page name is used only for the emptiness check.
     */
    public void hide(String pPage) {

        Logs.e(TAG, "hide " + pPage);

        if (TextUtils.isEmpty(pPage)) {
            return;
        }

        // Runs before the hide checks, so a re-show is queued even when the hide is refused.
        showDelay();

        if (!isCanHide(false)) {
            return;
        }

        hideDelay(TIME_HIDE_DELAY);
    }

    /**
     * Skips the show-forever and minimum-time rules, and also drops any queued show.
     */
    public void hideForce() {
        Logs.e(TAG, "hideForce ");
        mHandler.removeCallbacks(mShowRunnable);
        if (!isCanHide(true)) {
            return;
        }
        hideNow();
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    public synchronized void registerPage(String pPage) {
        registerPage(pPage, "");
    }

    public void release() {
        // Clears every queued runnable but leaves the state flags as they are.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setData(VoiceBarPayload data) {

        Logs.e(TAG, "setData ");

        // A payload without hintItems is ignored completely.
        if (data == null || data.hintItems == null) {
            return;
        }

        // Forwarded before the displayTime checks, so even a displayTime of 0 updates the stored
        // data.
        voiceBar.setData(data);

        if (mIsShowing) {
            Logs.e(TAG, "setData postDelayed uploadEvent");
            mHandler.removeCallbacks(mUploadEventRunnable);
            mHandler.postDelayed(mUploadEventRunnable, TIME_UPLOAD);
        }

        String hint = buildHint(data);
        if (!TextUtils.isEmpty(hint)) {
            mLastHint = hint;
        }

        // For example, displayTime 8 gives 8000 ms, -1 gives a negative value (show forever), and
        // 0 gives 0 (hide now and block showing until a later payload that is not zero).
        mMustShowTime = data.displayTime * DateUtils.SECOND_IN_MILLIS;
        Logs.e(TAG, "mMustShowTime：" + mMustShowTime);

        if (mMustShowTime < 0) {
            mIsShowForever = true;
            mIsCanShowController = true;
        } else if (mMustShowTime == 0) {
            mIsCanShowController = false;
            mIsShowForever = false;
            hideNow();
            return;
        } else {
            mIsCanShowController = true;
            mIsShowForever = false;
        }

        show();
    }

    public void setSpeeching(boolean pSpeeching) {
        Logs.e(TAG, "setSpeeching " + pSpeeching);
        mIsSpeeching = pSpeeching;
    }

    public void show() {

        Logs.e(TAG, "show " + mArrPage.peek());

        if (!isCanShow()) {
            return;
        }

        mHandler.removeCallbacks(mShowRunnable);
        voiceBar.show();
        // Each call restarts the minimum-time window.
        mShowStartTime = System.currentTimeMillis();
        mIsShowing = true;
        mHandler.removeCallbacks(mUploadEventRunnable);
        mHandler.postDelayed(mUploadEventRunnable, TIME_UPLOAD);
    }

    public synchronized void unregisterPage(String pPage) {
        Logs.e(TAG, "unregisterPage " + pPage);

        if (TextUtils.isEmpty(pPage)) {
            return;
        }

        // Cleared even when the page is ignored below.
        mObject = null;

        if (isForceHidePage(pPage)) {
            return;
        }

        // pollLast removes the tail before the check, so on a mismatch that entry is gone and no
        // hide happens.
        String topPage = mArrPage.pollLast();

        if (TextUtils.isEmpty(topPage)) {
            return;
        }

        if (!pPage.equals(topPage)) {
            Logs.e(TAG, "registerPage和unregisterPage应该成对出现");
            return;
        }

        Logs.e(TAG, "unregisterPage " + "mArrPage.size(): " + mArrPage.size());
        // Hides only when the last page is gone, and still subject to isCanHide.
        if (mArrPage.size() == 0) {
            hide(topPage);
        }

    }

    private VoiceBarManager() {
        voiceBar = new VoiceBar(AppScope.getContext());
    }


    private static final class Holder {
        static final VoiceBarManager INSTANCE = new VoiceBarManager();
    }

    public synchronized void registerPage(String pPage, String clientContexts) {

        Logs.e(TAG, "registerPage " + pPage + ", clientContexts: " + clientContexts);

        if (TextUtils.isEmpty(pPage)) {
            return;
        }

        checkStatus();

        // Any pending delayed hide is dropped once a new page registers.
        cancelHide();

        if (isForceHidePage(pPage)) {
            hideForce();
            return;
        }

        String topPage = mArrPage.peekLast();

        // Only a match with the tail entry counts as a duplicate; the same name elsewhere in the
        // list is appended again.
        if (!pPage.equals(topPage)) {
            mArrPage.offer(pPage);
        } else {
            Logs.e(TAG, "registerPage 重复注册了" + pPage);
        }

        // An empty clientContexts (the single-argument overload passes "") makes the upload build
        // the default context.
        uploadEventAndClientContext(pPage, clientContexts);
    }

}
