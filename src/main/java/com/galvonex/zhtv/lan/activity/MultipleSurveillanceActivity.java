/*
 * Shows up to four surveillance streams as a 2x2 grid of players and rotates through the full list
 * four at a time on a timer. init reads the intent, sizes the four views and requests the stream
 * list for mGid. The response builds mVideoUrls, splits it into groups of four in mVideoArray,
 * starts the first four streams and schedules MSG_CHANGE_PLAY on MyHandler. Each MSG_CHANGE_PLAY
 * or Up/Down key shows the next or previous group and reschedules the timer. Key and click
 * handling moves between three modes held in mCurrentModel (all, select, full screen), and a popup
 * cycles and saves the rotation interval.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.Surveillance;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MultipleSurveillanceActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener {
    private static final String TAG = "MultipleSurveillance";
    @BindView(R.id.surveillance1)
    HomeVideoView videoView1;
    @BindView(R.id.surveillance2)
    HomeVideoView videoView2;
    @BindView(R.id.surveillance3)
    HomeVideoView videoView3;
    @BindView(R.id.surveillance4)
    HomeVideoView videoView4;
    private String mGid;
    private GestureDetector mGestureDetector;
    /**
     * Created anew on each showMenuPopupWindow call, so dismissPopupWindow only closes the most
     * recent instance.
     */
    private PopupWindow menuControlPop; // 操作菜单弹窗
    private TextView tvPlayMode;
    /**
     * Ten seconds. Each arrow key inside the popup restarts this countdown, so the menu closes ten
     * seconds after the last key press.
     */
    private static final long AUTO_DISMISS_DURATION = 1000 * 10;
    private static final int MSG_AUTO_DISMISS_POP = 0x01;
    private static final int MSG_CHANGE_PLAY = 0x02;
    /**
     * Cycled in the range 1..6 by chosePlayModeLeft/Right, wrapping at both ends. setPlayMode maps
     * it to minutes in mPlayInterval.
     */
    private int mPlayMode = 2; // 1 轮询1分钟；2 轮询3分钟；3 轮询5分钟；4 轮询10分钟；5 轮询20分钟；6 轮询30分钟；
    /**
     * Minutes between group changes. It is converted to milliseconds as minutes * 1000 * 60, so
     * the default 3 becomes 180000 ms.
     */
    private int mPlayInterval = 3; // 播放间隔
    private boolean mBootEnter;
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    /**
     * Full list of resolved stream URLs in server order. It stays null until a successful
     * response, and playNextGroup/playPreGroup return early while it is null or empty.
     */
    private List<String> mVideoUrls;
    /**
     * Keys run 0..n-1, each holding up to four consecutive URLs from mVideoUrls.
     */
    private SparseArray<List<String>> mVideoArray;
    /**
     * Key of the group now on screen. It starts at 0 because initMultipleVideo plays the first
     * four URLs, which are exactly group 0.
     */
    private int mGroupIndex;
    private final int MODEL_ALL = 0; // 轮询所有视频；
    private final int MODEL_SELECT = 1; // 视频选中状态；
    private final int MODEL_FULL_SCREEN = 2; // 全屏状态；
    /**
     * MODEL_ALL: Enter starts selection, and Up/Down switch groups. MODEL_SELECT: the views hold
     * focus, and Up/Down are left to focus navigation. MODEL_FULL_SCREEN: one view fills the
     * screen, and Left/Right are consumed.
     */
    private int mCurrentModel = MODEL_ALL;
    /**
     * Lets closeFullScreen give focus back to the view that was enlarged.
     */
    private View mCurrentFullVideo = null; // 记录当前全屏状态所在的 HomeVideoView；
    /**
     * Built while the activity is constructed, so it runs on the main thread's looper and its
     * callbacks may touch views directly. Both message kinds are single pending timers: each
     * sender removes any queued copy before posting again.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_DISMISS_POP:
                    dismissPopupWindow();
                    break;
                case MSG_CHANGE_PLAY:
                    // mPlayInterval is always positive after setup, so each timer tick advances
                    // one group. playMultipleVideo then posts the next tick, which keeps the
                    // rotation going.
                    if (mPlayInterval > 0) {
                        playNextGroup();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_multiple_surveillance;
    }

    @Override
    public void init() {
        // Sent to the server as the gid query parameter. If it is empty,
        // requestSurveillanceVideoData stops before any request.
        mGid = getIntent().getStringExtra(ConstantValue.VIDEO_TYPE);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        // Home id and config are read only for boot entry, because they are only used to return to
        // the home page when Back is pressed.
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        // Each player gets half the screen with a different corner gravity, forming a 2x2 grid.
        // For example, 1920x1080 gives four 960x540 tiles. Integer division drops one pixel from
        // an odd size.
        int width = ScreenUtils.getScreenWidth() / 2;
        int height = ScreenUtils.getScreenHeight() / 2;
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width, height);
        layoutParams1.gravity = Gravity.LEFT | Gravity.TOP;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
        layoutParams2.gravity = Gravity.RIGHT | Gravity.TOP;
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
        layoutParams3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(width, height);
        layoutParams4.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        videoView1.setLayoutParams(layoutParams1);
        videoView2.setLayoutParams(layoutParams2);
        videoView3.setLayoutParams(layoutParams3);
        videoView4.setLayoutParams(layoutParams4);
        // Double-tap opens the menu. The old popup is dismissed first, so two menus never stack.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dismissPopupWindow();
                showMenuPopupWindow();
                return super.onDoubleTap(e);
            }
        });
        // Click listeners must be in place before data arrives. Once a view is focused, pressing
        // it routes through onClick into openFullScreen.
        initListener();
        // 请求数据
        requestSurveillanceVideoData();
    }

    @Override
    public void onClick(View v) {
        // The four video ids enlarge their view, and the two arrow images in the popup step the
        // rotation interval.
        switch (v.getId()){
            case R.id.surveillance1:
                openFullScreen(videoView1);
                break;
            case R.id.surveillance2:
                openFullScreen(videoView2);
                break;
            case R.id.surveillance3:
                openFullScreen(videoView3);
                break;
            case R.id.surveillance4:
                openFullScreen(videoView4);
                break;
            case R.id.iv_play_mode_left:
                chosePlayModeLeft();
                break;
            case R.id.iv_play_mode_right:
                chosePlayModeRight();
                break;
        }
    }

    private void getServerHost() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending dismiss and rotation messages, so neither callback runs against a
        // destroyed activity.
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Attached only to the popup's play-mode row, and only key-down counts, so a single press
        // steps the mode once.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (v.getId() == R.id.ll_play_mode) {
                chosePlayModeLeft();
            }
            // Restarts the auto-dismiss countdown, so the popup stays open while the user is still
            // adjusting the mode.
            if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        }
        if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (v.getId() == R.id.ll_play_mode) {
                chosePlayModeRight();
            }
            if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        }
        // Returning false lets default focus handling still see the arrow keys.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter in all-videos mode moves focus onto the grid and switches to select mode. In other
        // modes it is not handled here.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)
                && (mCurrentModel == MODEL_ALL)) { // All Surveillance video. Model.
            requestVideoFocus();
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_MENU)) {
            dismissPopupWindow();
            showMenuPopupWindow();
            return true;
        }else if((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)){
            if(mCurrentModel == MODEL_FULL_SCREEN){ // 全屏模式下消费左右键
                return true;
            }
        }else if((keyCode == KeyEvent.KEYCODE_DPAD_UP) && (mCurrentModel != MODEL_SELECT)){
            playPreGroup();
            return true;
        }else if((keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && (mCurrentModel != MODEL_SELECT)){
            playNextGroup();
            return true;
        }
        else if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back unwinds one level at a time: full screen goes to select mode, and select mode
            // goes to all-videos mode. Only in all-videos mode does it stop the players and leave
            // the screen.
            if (mCurrentModel == MODEL_FULL_SCREEN) { // Selected video full screen.
                closeFullScreen();
                return true;
            }else if((mCurrentModel == MODEL_SELECT)){
                mCurrentModel = MODEL_ALL;
                clearVideoFocus();
                return true;
            }
            dismissPopupWindow();
            videoViewStopPlay(videoView1);
            videoViewStopPlay(videoView2);
            videoViewStopPlay(videoView3);
            videoViewStopPlay(videoView4);
            // A boot-entered screen returns explicitly to the home page using the saved id and
            // config. Otherwise the superclass decides what Back does.
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeds every touch to the detector so onDoubleTap can fire. The event is still passed on
        // unchanged.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoViewOnPause(videoView1);
        videoViewOnPause(videoView2);
        videoViewOnPause(videoView3);
        videoViewOnPause(videoView4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoViewOnResume(videoView1);
        videoViewOnResume(videoView2);
        videoViewOnResume(videoView3);
        videoViewOnResume(videoView4);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here instead of in onPause releases the streams once the screen is hidden,
        // while a short pause keeps them for resume.
        videoViewStopPlay(videoView1);
        videoViewStopPlay(videoView2);
        videoViewStopPlay(videoView3);
        videoViewStopPlay(videoView4);
    }

    private void videoViewStopPlay(HomeVideoView homeVideoView) {
        // Only views that are actually playing are stopped. Views that never received a URL are
        // skipped.
        if (homeVideoView != null && homeVideoView.isPlaying()) {
            homeVideoView.stopPlayback();
        }
    }

    private void videoViewOnPause(HomeVideoView homeVideoView) {
        homeVideoView.pause();
    }

    private void videoViewOnResume(HomeVideoView homeVideoView) {
        homeVideoView.resume();
    }

    // 请求视频数据
    private void requestSurveillanceVideoData() {
        // Without a gid nothing is requested, no timer is scheduled and the grid stays empty.
        if (TextUtils.isEmpty(mGid)) {
            ToastUtils.showShort("请求参数不能为空，请检查网页端配置！");
            return;
        }
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/live";
        // A GET request carries the device MAC, model, the fixed method value "monitor" and the
        // gid. The callback runs when the response arrives, and only a response that passes every
        // check below starts playback.
        OkHttpUtils.get().url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "monitor")
                .addParam("gid", mGid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // Network failures show only the exception message, and nothing else
                        // changes.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort("请求数据为空！");
                            return;
                        }
                        // Each check below shows a toast and returns, so mVideoUrls keeps its
                        // previous value when the response is empty, unparseable, not code 200, or
                        // has no data.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showShort("数据格式异常！");
                            return;
                        }
                        if (jsonResult.code != 200) {
                            if (!TextUtils.isEmpty(jsonResult.message)) {
                                ToastUtils.showShort(jsonResult.message);
                            } else {
                                ToastUtils.showShort("请求数据失败！");
                            }
                            return;
                        }
                        if ((jsonResult.data == null) || GsonUtil.isEmpty(jsonResult.data.toString())) {
                            ToastUtils.showShort("没有数据！");
                            return;
                        }
                        // The data value is turned back into JSON text and parsed again with a
                        // TypeToken, so each element becomes a Surveillance object rather than a
                        // generic map.
                        List<Surveillance> surveillances = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data), new TypeToken<List<Surveillance>>() {
                        });
                        if (surveillances == null) {
                            ToastUtils.showShort("数据格式异常！");
                            return;
                        }
                        if (surveillances.size() == 0) {
                            ToastUtils.showShort("没有数据！");
                            return;
                        }
                        mVideoUrls = new ArrayList<>();
                        for (int i = 0; i < surveillances.size(); i++) {
                            String replaceUrl = surveillances.get(i).url;
                            String realUrl;
                            if (UrlPathUtils.isAbsolutePath(replaceUrl)) { // 直播源地址是绝对路径
                                realUrl = replaceUrl;
                            } else {
                                realUrl = "rtmp://" + URLConfig.BASE_URL.split("//")[1] + ":1935" + replaceUrl;
                            }
                            mVideoUrls.add(realUrl);
                        }
                        // Grouping must happen before initMultipleVideo, because the timer it
                        // schedules leads to playNextGroup, which reads mVideoArray.
                        groupList(mVideoUrls);
                        initMultipleVideo();
                    }
                });
    }

    /**
     * 将视频源地址集合，拆分为每 4 个一组，存入 SparseArray 数组；用于轮询播放。
     * @param mVideoUrls 视频源地址数据集合；
     */
    private void groupList(List<String> mVideoUrls) {
        // Steps through the list in strides of four and shortens only the last slice. For 10 URLs
        // this gives keys 0:[0,4), 1:[4,8) and 2:[8,10).
        mVideoArray = new SparseArray<>();
        int k = 0;
        int num = 4;
        for (int i = 0; i < mVideoUrls.size(); i = i + 4) {
            if ((i + 4) > mVideoUrls.size()) {
                num = mVideoUrls.size() - i;
            }
            // subList returns views backed by mVideoUrls rather than copies. A new mVideoUrls list
            // is built on each successful response, so the groups stay valid until the next
            // rebuild.
            List<String> urlList = mVideoUrls.subList(i, i + num);
            mVideoArray.put(k++, urlList);
        }
        Log.d(TAG, "groupList: " + mVideoArray.toString());
    }

    /**
     * 视频群播
     */
    private void initMultipleVideo() {
        // One player is set up per URL, up to four. Players beyond the URL count are left without
        // a source, and their visibility is not changed here.
        Log.d(TAG, "initMultipleVideo: video urls size is " + mVideoUrls.size());
        if (mVideoUrls.size() == 1) {
            Log.d(TAG, "initMultipleVideo: 初始化一个播放器");
            initMultipleVideoView(videoView1, 0);
        }
        if (mVideoUrls.size() == 2) {
            Log.d(TAG, "initMultipleVideo: 初始化两个播放器");
            initMultipleVideoView(videoView1, 0);
            initMultipleVideoView(videoView2, 1);
        }
        if (mVideoUrls.size() == 3) {
            Log.d(TAG, "initMultipleVideo: 初始化三个播放器");
            initMultipleVideoView(videoView1, 0);
            initMultipleVideoView(videoView2, 1);
            initMultipleVideoView(videoView3, 2);
        }
        if (mVideoUrls.size() >= 4) {
            Log.d(TAG, "initMultipleVideo: 初始化四个播放器");
            initMultipleVideoView(videoView1, 0);
            initMultipleVideoView(videoView2, 1);
            initMultipleVideoView(videoView3, 2);
            initMultipleVideoView(videoView4, 3);
        }
        // The interval is taken from the saved play mode, using the same 1..6 table as
        // setPlayMode. Any other stored value falls back to 3 minutes.
        int tempInterval = MyApp.getMultipleSurveillancePlayMode();
        switch (tempInterval) {
            case 1:
                mPlayInterval = 1;
                break;
            case 2:
                mPlayInterval = 3;
                break;
            case 3:
                mPlayInterval = 5;
                break;
            case 4:
                mPlayInterval = 10;
                break;
            case 5:
                mPlayInterval = 20;
                break;
            case 6:
                mPlayInterval = 30;
                break;
            default:
                mPlayInterval = 3;
                break;
        }
        /**
         * 播放按照间隔时间轮询播放
         */
        if (MyHandler.hasMessages(MSG_CHANGE_PLAY)) {
            MyHandler.removeMessages(MSG_CHANGE_PLAY);
        }
        // Schedules the first group change. For mode 4 this is 10 * 60000 = 600000 ms.
        MyHandler.sendEmptyMessageDelayed(MSG_CHANGE_PLAY, mPlayInterval * 1000 * 60);
        Log.d(TAG, "initMultipleVideo: 发送消息，间隔" + mPlayInterval + "分钟后播放下一组视频。");
    }

    /**
     * 初始化一组视频
     *
     * @param videoView HomeVideoView 模型
     * @param index     视频源地址集合中对应的索引值
     */
    private void initMultipleVideoView(HomeVideoView videoView, int index) {
        String urlPath = mVideoUrls.get(index);
        // Starts playback as soon as the stream is prepared, without user action. Views set up
        // here keep these listeners for the later setVideoPath calls made by playMultipleVideo.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Only logs the what/extra codes and leaves the view as it is. The rotation timer
                // still moves on to the next group.
                Log.e(TAG, "initMultipleVideoView MediaPlayer onError: " + what + ", " + extra);
                return false;
            }
        });
        videoView.setVideoPath(urlPath);
    }

    private void playMultipleVideo(List<String> mVideoUrls) {
        // The group size decides which tiles are visible. Unused tiles are stopped and set to
        // GONE, and used tiles get new paths and are made visible again. A last group of 2, for
        // example, hides tiles 3 and 4.
        if (mVideoUrls.size() == 1) {
            videoView2.stopPlayback();
            videoView2.setVisibility(View.GONE);
            videoView3.stopPlayback();
            videoView3.setVisibility(View.GONE);
            videoView4.stopPlayback();
            videoView4.setVisibility(View.GONE);
            videoView1.setVideoPath(mVideoUrls.get(0));
            videoView1.setVisibility(View.VISIBLE);
        }
        if (mVideoUrls.size() == 2) {
            videoView3.stopPlayback();
            videoView3.setVisibility(View.GONE);
            videoView4.stopPlayback();
            videoView4.setVisibility(View.GONE);
            videoView1.setVideoPath(mVideoUrls.get(0));
            videoView1.setVisibility(View.VISIBLE);
            videoView2.setVideoPath(mVideoUrls.get(1));
            videoView2.setVisibility(View.VISIBLE);
        }
        if (mVideoUrls.size() == 3) {
            videoView4.stopPlayback();
            videoView4.setVisibility(View.GONE);
            videoView1.setVideoPath(mVideoUrls.get(0));
            videoView1.setVisibility(View.VISIBLE);
            videoView2.setVideoPath(mVideoUrls.get(1));
            videoView2.setVisibility(View.VISIBLE);
            videoView3.setVideoPath(mVideoUrls.get(2));
            videoView3.setVisibility(View.VISIBLE);
        }
        if (mVideoUrls.size() == 4) {
            videoView1.setVideoPath(mVideoUrls.get(0));
            videoView1.setVisibility(View.VISIBLE);
            videoView2.setVideoPath(mVideoUrls.get(1));
            videoView2.setVisibility(View.VISIBLE);
            videoView3.setVideoPath(mVideoUrls.get(2));
            videoView3.setVisibility(View.VISIBLE);
            videoView4.setVideoPath(mVideoUrls.get(3));
            videoView4.setVisibility(View.VISIBLE);
        }
        /**
         * 播放按照间隔时间轮询播放
         */
        if (mPlayInterval > 0) {
            // Each switch restarts the full interval, so a manual Up/Down gives the new group a
            // whole period before it rotates.
            if (MyHandler.hasMessages(MSG_CHANGE_PLAY)) {
                MyHandler.removeMessages(MSG_CHANGE_PLAY);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_CHANGE_PLAY, mPlayInterval * 1000 * 60);
            Log.d(TAG, "playMultipleVideo: 发送消息，间隔" + mPlayInterval + "分钟后播放下一组视频。");
        }
    }

    /**
     * 播放下一组视频
     */
    private void playNextGroup() {

        // Both guards cover a key press or timer tick that arrives before data has loaded.
        if ((mVideoUrls == null) || (mVideoUrls.size() == 0)) {
            return;
        }
        if ((mVideoArray == null) || (mVideoArray.size() == 0)) {
            return;
        }
        // Advances past the last key, then wraps to group 0 when the lookup returns null. With 3
        // groups, index 2 becomes 3, finds nothing and resets to 0.
        ++mGroupIndex;
        List<String> list = mVideoArray.get(mGroupIndex);
        if ((list == null) || (list.size() == 0)) {
            mGroupIndex = 0;
            list = mVideoArray.get(mGroupIndex);
        }
        Log.d(TAG, "playNextGroup: mGroupIndex=" + mGroupIndex + ", urls size is " + list.size());
        playMultipleVideo(list);
    }

    /**
     * 播放上一组视频
     */
    private void playPreGroup() {

        if ((mVideoUrls == null) || (mVideoUrls.size() == 0)) {
            return;
        }
        if ((mVideoArray == null) || (mVideoArray.size() == 0)) {
            return;
        }

        // Below zero wraps to the last group. With 3 groups, 0 goes to -1 and is set to 2.
        --mGroupIndex;
        if(mGroupIndex < 0){
            mGroupIndex = mVideoArray.size() - 1;
        }
        Log.d(TAG, "playPreGroup: mGroupIndex=" + mGroupIndex);
        List<String> list = mVideoArray.get(mGroupIndex);
        if ((list == null) || (list.size() == 0)) {
            Log.d(TAG, "playPreGroup: 获取上一组视频源地址为空。");
            return;
        }
        Log.d(TAG, "playPreGroup: mGroupIndex=" + mGroupIndex + ", urls size is " + list.size());
        playMultipleVideo(list);
    }

    /**
     * 显示播放选项弹窗
     */
    private void showMenuPopupWindow() {
        //加载弹出菜单的布局文件
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_multiple_surveillance_video, null);
        // The layout is inflated and wired again on each call, so tvPlayMode always points at the
        // popup currently shown.
        LinearLayout llPlayMode = (LinearLayout) contentView.findViewById(R.id.ll_play_mode);
        tvPlayMode = (TextView) contentView.findViewById(R.id.tv_play_mode);
        ImageView ivPlayModeLeft = (ImageView) contentView.findViewById(R.id.iv_play_mode_left);
        ImageView ivPlayModeRight = (ImageView) contentView.findViewById(R.id.iv_play_mode_right);

        // Arrow keys on the row step the mode, and clicks on the arrow images do the same for
        // touch input.
        llPlayMode.setOnKeyListener(this);

        ivPlayModeLeft.setOnClickListener(this);
        ivPlayModeRight.setOnClickListener(this);
        // The label shows the saved mode, not mPlayMode. Unknown values are shown as 3 minutes,
        // matching the fallback in initMultipleVideo.
        int tempPlayMode = MyApp.getMultipleSurveillancePlayMode();
        switch (tempPlayMode) {
            case 1:
                tvPlayMode.setText("轮询1分钟");
                break;
            case 2:
                tvPlayMode.setText("轮询3分钟");
                break;
            case 3:
                tvPlayMode.setText("轮询5分钟");
                break;
            case 4:
                tvPlayMode.setText("轮询10分钟");
                break;
            case 5:
                tvPlayMode.setText("轮询20分钟");
                break;
            case 6:
                tvPlayMode.setText("轮询30分钟");
                break;
            default:
                tvPlayMode.setText("轮询3分钟");
                break;
        }
        // The popup is focusable, so it takes D-pad keys while shown, and those keys reach onKey
        // through the row's listener.
        menuControlPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        //设置允许在外点击消失
        menuControlPop.setOutsideTouchable(true);

        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Arms the ten-second auto-close that onKey restarts on each arrow press.
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }

    /**
     * dismiss弹窗
     */
    private void dismissPopupWindow() {
        // Safe to call repeatedly or before any popup was created, because it does nothing unless
        // one is showing.
        if (menuControlPop != null && menuControlPop.isShowing()) {
            menuControlPop.dismiss();
        }
    }

    /**
     * 向左切换播放模式
     */
    private void chosePlayModeLeft() {
        // Decrements with wrap-around: 1 goes to 6.
        mPlayMode--;

        if (mPlayMode < 1) {

            mPlayMode = 6;

        }

        setPlayMode();
    }

    /**
     * 向右切换播放模式
     */
    private void chosePlayModeRight() {
        // Increments with wrap-around: 6 goes to 1.
        mPlayMode++;

        if (mPlayMode > 6) {

            mPlayMode = 1;

        }

        setPlayMode();
    }

    private void setPlayMode() {

        // Updates the interval and the popup label together. mPlayMode is always 1..6 here, so no
        // default case is needed.
        switch (mPlayMode) {

            case 1:
                mPlayInterval = 1;
                tvPlayMode.setText("轮询1分钟");
                break;

            case 2:
                mPlayInterval = 3;
                tvPlayMode.setText("轮询3分钟");
                break;

            case 3:
                mPlayInterval = 5;
                tvPlayMode.setText("轮询5分钟");
                break;

            case 4:
                mPlayInterval = 10;
                tvPlayMode.setText("轮询10分钟");
                break;

            case 5:
                mPlayInterval = 20;
                tvPlayMode.setText("轮询20分钟");
                break;

            case 6:
                mPlayInterval = 30;
                tvPlayMode.setText("轮询30分钟");
                break;
        }
        /**
         * 播放按照间隔时间轮询播放
         */

        MyApp.setMultipleSurveillancePlayMode(mPlayMode);
        // The mode is saved for later sessions, and the running timer is restarted at once, so the
        // next group appears one full new interval from now.
        if (MyHandler.hasMessages(MSG_CHANGE_PLAY)) {
            MyHandler.removeMessages(MSG_CHANGE_PLAY);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_CHANGE_PLAY, mPlayInterval * 1000 * 60);
    }

    /**
     * 当前视频聚焦（获取焦点）
     */
    private void requestVideoFocus() {
        // Only visible tiles become focusable, and the first tile takes focus, so D-pad navigation
        // starts top-left. Without data, no tile is focusable, but the mode still becomes select.
        if (mVideoUrls != null) {
            if (videoView1.getVisibility() == View.VISIBLE) {
                setFocusable(videoView1, true);
            }
            if (videoView2.getVisibility() == View.VISIBLE) {
                setFocusable(videoView2, false);
            }
            if (videoView3.getVisibility() == View.VISIBLE) {
                setFocusable(videoView3, false);
            }
            if (videoView4.getVisibility() == View.VISIBLE) {
                setFocusable(videoView4, false);
            }
        }
        mCurrentModel = MODEL_SELECT; // Select video model.
    }

    /**
     * 清除视频源焦点状态
     */
    private void clearVideoFocus() {
        clearFocus(videoView1);
        clearFocus(videoView2);
        clearFocus(videoView3);
        clearFocus(videoView4);
    }

    /**
     * 初始化点击事件监听
     */
    private void initListener() {
        videoView1.setOnClickListener(this);
        videoView2.setOnClickListener(this);
        videoView3.setOnClickListener(this);
        videoView4.setOnClickListener(this);
    }

    /**
     * 设置焦点属性
     *
     * @param view  需要 View
     * @param focus 是否获取焦点
     */
    private void setFocusable(View view, boolean focus) {
        // The view is always made focusable, and focus is requested only for the chosen one.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        if (focus)
            view.requestFocus();
    }

    /**
     * 清除视频源聚焦：失去焦点，不可点击。
     *
     * @param view 需要清除焦点的视频 View
     */
    private void clearFocus(View view) {
        // Reverses setFocusable, so tiles stop taking D-pad focus in all-videos and full-screen
        // modes.
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        if (view.hasFocus()) {
            view.clearFocus();
        }
    }

    /**
     * 全屏
     */
    private void openFullScreen(View view) {
        // Saved before any resizing, so closeFullScreen can return focus to this tile.
        mCurrentFullVideo = view;
        // Only width and height are changed, and the corner gravity set in init is kept. At full
        // screen size the gravity has no visible effect, and showVideo later restores the tile to
        // its own corner.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) view.getLayoutParams();
        params1.height = ScreenUtils.getScreenHeight();
        params1.width = ScreenUtils.getScreenWidth();
        // 全屏后，隐藏其他视频
        mCurrentModel = MODEL_FULL_SCREEN;
        // The other tiles are collapsed to 0x0 rather than set GONE, so their visibility flags,
        // used by requestVideoFocus and playMultipleVideo, are left as they were.
        if (view != videoView1) {
            hideVideo(videoView1);
        }
        if (view != videoView2) {
            hideVideo(videoView2);
        }
        if (view != videoView3) {
            hideVideo(videoView3);
        }
        if (view != videoView4) {
            hideVideo(videoView4);
        }
        // Focus is removed, so D-pad keys do not land on hidden tiles while in full screen.
        clearVideoFocus();
    }

    /**
     * 关闭全屏，显示所有视频源。
     */
    private void closeFullScreen() {
        // Returns to select mode rather than all-videos mode, so the user can pick another tile
        // right away.
        mCurrentModel = MODEL_SELECT; // 切换至选择模式。
        View tempView = mCurrentFullVideo;
        mCurrentFullVideo = null;
        // Every tile is made focusable again, and only the tile that was full screen requests
        // focus.
        setFocusable(videoView1, tempView == videoView1);
        setFocusable(videoView2, tempView == videoView2);
        setFocusable(videoView3, tempView == videoView3);
        setFocusable(videoView4, tempView == videoView4);
        // Restores all four tiles to half-screen size. The gravity is unchanged, so each goes back
        // to its quadrant.
        showVideo(videoView1);
        showVideo(videoView2);
        showVideo(videoView3);
        showVideo(videoView4);
    }

    /**
     * 隐藏对应视频源
     */
    private void hideVideo(View view) {
        // Collapsing the size keeps the view attached with its visibility unchanged, and showVideo
        // can restore it just by resetting the size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = 0;
        params.width = 0;
        view.setLayoutParams(params);
    }

    /**
     * 显示对应视频源
     */
    private void showVideo(View view) {
        // Uses the same half-screen size as init, so a tile returns to its original grid cell.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getScreenHeight() / 2;
        params.width = ScreenUtils.getScreenWidth() / 2;
        view.setLayoutParams(params);
    }
}
