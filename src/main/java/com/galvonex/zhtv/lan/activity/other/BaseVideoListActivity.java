/*
 * Base screen for a video list: init reads the launch intent for the list type, home config, page
 * title and boot flag, loads the language and stored server time, then runs the subclass's setup
 * hooks and requests the list, whose videos go back to the subclass through showVideoList.
 * Subclasses call requestVideoDetail with a video id; it reuses a per-id detail cache or fetches
 * the detail, then opens VideoVodActivity with the first play URL. While started, a broadcast
 * receiver and a repeating background task refresh serverTime and call updateTime, which
 * subclasses can back with showDateTime.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoDetail;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.bean.VideoList;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LunarCalender;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseVideoListActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Details keyed by video id, created lazily on the first cacheVideoDetail call, so it stays
     * null until a detail has been stored.
     */
    private HashMap<String, VideoDetail> mVideoDetailMap;
    /**
     * Time value formatted by showDateTime; set from SPUtils in init and in the repeating task,
     * and from the broadcast extra in the receiver.
     */
    protected long serverTime;
    protected String language;
    protected IntroduceAndHomeBean homeConfig;
    /**
     * List type sent as the tid parameter of the list request; taken from the intent's "type"
     * extra, or from a menu's url when that extra is empty.
     */
    private String mType;
    private int mHomeId;
    /**
     * True when the intent carried FLAG_BOOT_ENTER; then the back key also calls backToHomePage
     * with mHomeId and homeConfig.
     */
    private boolean mBootEnter;
    private ThreadUtils.SimpleTask<Object> mWorkerTask;
    /**
     * Receives only while the activity is between onStart and onStop, because it is registered and
     * unregistered there.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            // Broadcasts with no action, or that arrive while the activity is finishing, are
            // dropped.
            if (TextUtils.isEmpty(action) || isFinishing()) return;
            switch (action) {
                case "com.galvonex.current.server.time":
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    // A missing or zero extra keeps the previous serverTime, but updateTime still
                    // runs so the display is redrawn.
                    if (serverTime != 0) {
                        BaseVideoListActivity.this.serverTime = serverTime;
                    }
                    updateTime();
                    break;
            }
        }
    };

    /**
     * Null-safe lookup: before the first cacheVideoDetail call the map is null and every id counts
     * as uncached.
     */
    private boolean hasDetail(String videoid) {
        return mVideoDetailMap != null && mVideoDetailMap.containsKey(videoid);
    }

    /**
     * 初始化视图控件
     */
    protected abstract void initView();

    /**
     * 初始化监听事件
     */
    protected abstract void initListener();

    /**
     * 显示背景图
     */
    protected abstract void showBackground(String url);

    /**
     * 时间更新
     */
    protected abstract void updateTime();

    /**
     * 拿到视频列表后渲染视频数据
     */
    protected abstract void showVideoList(List<VideoInfo> video);

    /**
     * 界面标题
     */
    protected abstract void showPageTitle(String name);

    /**
     * 需要看该视频列表对应的中文主页面标题
     */
    @NonNull
    public abstract String chineseHomePageName();

    /**
     * 需要看该视频列表对应的英文主页面标题
     */
    @NonNull
    public abstract String englishHomePageName();

    /**
     * 页面初始数据请求
     */
    private void initData() {
        requestVideoList();
    }

    /**
     * 请求视频列表
     */
    private void requestVideoList() {
        // Builds the list request from the device MAC and model, method "list", type "local" and
        // tid mType, then runs it through BaseSchedulerTransformer; the request has no wait
        // dialog.
        RetrofitManager.getInstance().getService()
                .getVideoList(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "list")
                        .add("type", "local")
                        .add("tid", mType)
                )
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestComplete() {

                    }

                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "requestError: " + msg);
                        showToastShort(msg);
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        // The response can arrive after the user has left the screen, so views are
                        // not touched once the activity is finishing or destroyed.
                        if (isFinishing() || isDestroyed()) return;
                        if (result.code != 200) {
                            showToastShort(language.equals("zh") ? "请求异常: " + result.code : "Request error: " + result.code);
                            return;
                        }
                        Object data = result.data;
                        if (data == null) {
                            showToastShort(language.equals("zh") ? "没有数据" : "No data");
                            return;
                        }

                        // result.data is a generic object, so it is turned back into JSON and
                        // parsed again as VideoList to get typed fields.
                        VideoList videoList = GsonUtil.fromJson(GsonUtil.toJson(data), VideoList.class);

                        // The background is applied before the video field is checked, so a
                        // response with bg_img but a null video list still shows the background
                        // and then the format toast.
                        if (videoList != null && !TextUtils.isEmpty(videoList.bg_img)) {
                            showBackground(videoList.bg_img);
                        }
                        if (videoList == null || videoList.video == null) {
                            showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        // An empty list only shows a toast; showVideoList is called only with at
                        // least one entry.
                        if (videoList.video.size() == 0) { // 没有数据
                            showToastShort(language.equals("zh") ? "没有数据" : "No data");
                        } else {
                            showVideoList(videoList.video);
                        }
                    }
                }));
    }

    /**
     * A null name leaves the title unset; the "zh" language shows en_zh and every other language
     * shows en_us.
     */
    private void setPageTitle(IntroduceAndHomeBean.MenusBean.LanguageBean name) {
        if (name != null) {
            if ("zh".equals(language)) {
                showPageTitle(name.en_zh);
            } else {
                showPageTitle(name.en_us);
            }
        }
    }

    /**
     * Called from each onStart; the check below keeps a single repeating task alive when the
     * activity is started again.
     */
    private void startUpdateTimeTask() {
        // 重新进入前台时先停掉上一次的定时任务
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() {
                // Runs off the main thread and reloads the stored time, so a value saved in
                // SPUtils elsewhere reaches this screen within the one-minute period.
                serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // The result callback can come after finish(), so updateTime is skipped then.
                if (!isFinishing()) {
                    updateTime();
                }
            }
        };

        // The task is handed to ThreadUtils with a period of 1 and TimeUnit.MINUTES; it is
        // cancelled in onDestroy or replaced on the next onStart.
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    /**
     * 视频点击或按下遥控器确认键，播放视频
     */
    private void toPlayVideo(VideoDetail detail) {
        // Only the first entry of the first playlist is used: a null or empty playlist, a null or
        // empty first list, or an empty first URL shows the toast instead of opening the player.
        if (detail == null
                || detail.playlist == null
                || detail.playlist.size() == 0
                || detail.playlist.get(0).list == null
                || detail.playlist.get(0).list.size() == 0
                || TextUtils.isEmpty(detail.playlist.get(0).list.get(0).url)
        ) {
            ToastUtils.showShort("播放地址为空");
        } else {
            Intent intent = new Intent(this, VideoVodActivity.class);
            intent.putExtra(ConstantValue.KEY_VIDEO_URL, detail.playlist.get(0).list.get(0).url);
            // The title comes from detail.getVideoTitle with the current language, so it follows
            // the value refreshed in onResume.
            intent.putExtra(ConstantValue.VIDEO_TITLE, detail.getVideoTitle(language));
            startActivity(intent);
        }
    }

    protected void cacheVideoDetail(String videoid, VideoDetail detail) {
        if (mVideoDetailMap == null) mVideoDetailMap = new HashMap<>();
        // The first detail stored for an id is kept, and later calls with the same id leave it
        // unchanged.
        if (!hasDetail(videoid)) {
            mVideoDetailMap.put(videoid, detail);
        }
    }

    /**
     * 请求视频详情
     */
    protected void requestVideoDetail(String videoid) {
        // A cached detail opens the player at once, with no network call and no wait dialog.
        if (hasDetail(videoid)) {
            toPlayVideo(mVideoDetailMap.get(videoid));
            return;
        }
        RetrofitManager.getInstance().getService()
                .videoDetail(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "detail")
                        .add("type", "local")
                        .add("v_id", videoid)
                )
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        // The wait dialog is shown here and dismissed in requestComplete or
                        // requestError, so both paths must keep their dismiss call.
                        showWaitDialog(language.equals("zh") ? "加载中..." : "loading...");
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "requestError: " + msg);
                        dismissWaitDialog();
                        showToastShort(msg);
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        if (isFinishing() || isDestroyed()) return;
                        if (result.code != 200) {
                            showToastShort(language.equals("zh") ? "请求出错！" + result.code : "Request error!" + result.code);
                            return;
                        }
                        Object data = result.data;
                        if (data == null) {
                            showToastShort(language.equals("zh") ? "没有数据！" : "No data!");
                            return;
                        }
                        // The JSON text is kept in a local variable because it is both logged and
                        // parsed into VideoDetail.
                        String gson = GsonUtil.toJson(data);
                        Log.i(TAG, "请求视频详情: \n" + gson);

                        VideoDetail detail = GsonUtil.fromJson(gson, VideoDetail.class);
                        if (detail == null) {
                            showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        // The detail is cached before playback, so the next request for this id
                        // takes the cached path even if the play URL turns out to be empty.
                        cacheVideoDetail(videoid, detail);
                        toPlayVideo(detail);
                    }
                }));
    }

    /**
     * 显示时间、日期和农历
     */
    protected void showDateTime(TextView tvTime, TextView tvDate, TextView tvLunar) {
        try {
            tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
            // The date is formatted with colons as separators so one split gives year, month and
            // day; for example a three-part string "A:B:C" yields A, B and C, which are parsed as
            // integers for the lunar lookup.
            String strDate = DateUtil.getFormatDate(serverTime, "yyyy:MM:dd");
            String[] split = strDate.split(":");
            tvDate.setText(strDate);
            LunarCalender lunarCalender = new LunarCalender();
            // Any exception here, such as a parse failure or a null view, is caught and printed;
            // views set before the failure keep their new text.
            String lunarString = lunarCalender.getLunarString(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            tvLunar.setText("农历:\t" + lunarString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @CallSuper
    public void init() {
        // The home id is read only for a boot launch and otherwise stays 0, since the field is
        // never set elsewhere.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        }
        IntroduceAndHomeBean config = homeConfig = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        mType = getIntent().getStringExtra("type");
        // The "type" extra wins; only when it is empty is the first menu whose viewId equals
        // MENU_VIEW_ID_OTHER_INTRODUCE_6 used, and its url becomes the list type.
        if (config != null && TextUtils.isEmpty(mType)) {
            if (config.menus != null && config.menus.size() > 0) {
                for (IntroduceAndHomeBean.MenusBean menu : config.menus) {
                    if (menu.viewId == ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_6) {
                        mType = menu.url;
                        break;
                    }
                }
            }
        }
        // The language must be set before initView and initData, because the request callbacks and
        // setPageTitle read it.
        language = MyApp.getLanguage();
        serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        IntroduceAndHomeBean.MenusBean.LanguageBean pageName = (IntroduceAndHomeBean.MenusBean.LanguageBean) getIntent().getSerializableExtra(ConstantValue.MENU_NAME);
        setPageTitle(pageName);
        // Order matters: subclass views exist before listeners are attached and before the list
        // request can call showVideoList or showBackground.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared so startUpdateTimeTask creates a fresh task if it runs again.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 返回键
                // The home page is opened before finish() only for a boot launch; either way the
                // back key is consumed and not passed to the superclass.
                if (mBootEnter) {
                    backToHomePage(mHomeId, homeConfig);
                }
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        language = MyApp.getLanguage();
        // MyApp.LOCATION is set on every resume with the subclass's page name in the current
        // language, so it follows a language change made while the screen was away.
        MyApp.LOCATION = language.equals("zh") ? chineseHomePageName() : englishHomePageName();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.current.server.time");
        // Registered on every onStart() and unregistered in onStop(), so the receiver is off
        // while the activity is stopped.
        registerReceiver(mReceiver, filter);
        // The task is started after registration; its first update runs as ThreadUtils schedules
        // it, and the receiver handles any time broadcast that arrives sooner.
        startUpdateTimeTask();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mReceiver is assigned when the activity is built, so this unregisters the instance
        // registered in onStart.
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
        }
    }
}
