/*
 * Shows a hotel introduction page on a TV: it requests the introduction data from the server,
 * lists the categories, and cycles the list selection on a timer while background music plays.
 * Each selection loads that category's image into the main view and a blurred copy into the
 * background, preferring a locally cached file. The selection listener, the Handler and
 * switchItemCircular share mItemIndex, the index of the item the next timed switch will select.
 * The music player walks mMusicUrls through pIndex, moving to the next track on each completion.
 * The receiver is registered in onStart and removed in onDestroy, which also releases the player.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceDetailV2Activity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.WelcomeLanguageDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 酒店介绍页(带音乐)
 */
public class HotelIntroduce4Activity extends BaseActivity
        implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener{

    private static final String TAG = "HotelIntroduce4";

    /**
     * Message code for the timed auto-advance; at most one is kept pending, since every scheduler
     * removes the old one first.
     */
    private static final int MSG_SWITCH_ITEM = 1;

    @BindView(R.id.iv_image)
    ImageView ivIntroduce;
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;     // logo
    @BindView(R.id.iv_bg)
    ImageView ivBg;     // 背景图
    @BindView(R.id.lv_introduce_type)
    ListView lvType; // 介绍类型

    @BindView(R.id.tv_home_date)
    TextView tvDate; // 日期
    @BindView(R.id.tv_home_time)
    TextView tvTime; // 时间
    @BindView(R.id.tv_city)
    TextView tvCity; // 城市
    @BindView(R.id.tv_temperature)
    TextView tvTemperature; // 温度


    @BindView(R.id.tv_orientation)
    TextView tvOrientation; // 方向键文字提示
    @BindView(R.id.tv_ok)
    TextView tvOk; // ok键文字提示
    @BindView(R.id.tv_room)
    TextView tvRoom; // 房间号
    @BindView(R.id.tv_tel)
    TextView tvTel; // 电话号码

    /**
     * The home id and config data are read only on boot entry and are handed back to
     * backToHomePage when the back key is pressed.
     */
    private String mHotelLogUrl;    //酒店logo
    private String mRoomNumber;
    private String mTelNumber;
    private HotelIntroduce mIntroduce;
    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;
    private QuickAdapter<HotelIntroduce.IntroduceListBean> mAdapter;
    private String mLanguage;
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    private boolean mBootEnter;

    /**
     * Interval in seconds, taken from the server's jump field. Zero or less falls back to 5000 ms;
     * for example, jump 8 gives 8000 ms.
     */
    private int mDelay; // 切换间隔


    /**
     * Null until music starts, and again after the stop broadcast, the back key or onDestroy
     * release it; onResume builds a new one when it is null.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Holds only non-empty URLs and is cleared on every successful response before it is refilled.
     */
    private List<String> mMusicUrls = new ArrayList<>();
    /**
     * Keeps onStart from registering the receiver a second time when the page is shown again.
     */
    private boolean mReceiverRegistered;

    /**
     * Index of the track in mMusicUrls that playNextMusic loads; onCompletion advances it and
     * wraps it to 0.
     */
    private int pIndex = 0;

    /**
     * Already advanced and wrapped: it is the position the pending timed switch will select, not
     * the current one.
     */
    private int mItemIndex = 0;


    /**
     * 消息处理
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only the list selection moves here; the selection listener then loads the image and
            // schedules the following switch, which keeps the cycle going.
            if (msg.what == MSG_SWITCH_ITEM) {
                // Skips the switch when the view is unbound or the list has no items yet.
                if (lvType != null && mAdapter != null && mAdapter.getDataList().size() > 0) {
                    lvType.setSelection(mItemIndex); // 选中下一项
                }
            }
            return false;
        }
    });

    // 接受停止播放音乐的广播
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            // Stops and releases the player only if it is playing; setting it to null lets
            // onResume create a fresh one from the first track.
            if (action.equals("com.galvonex.stop.play.music")) {
                Log.d(TAG, "onReceive: 收到停止播放背景音乐的广播。");
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce4;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mHotelLogUrl = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);
        mRoomNumber = intent.getStringExtra(ConstantValue.ROOM_NUM);
        mTelNumber = intent.getStringExtra(ConstantValue.TEL_NUMBER);
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        // The boot-entry extras are needed only to return to the home page on back, so they are
        // not read otherwise.
        if (mBootEnter) {
            mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        // The adapter must exist before the listeners and the request, since the response callback
        // fills mAdapter and selects in lvType.
        mLanguage = MyApp.getLanguage();
        initAdapter();
        initEvent();
        requestHotelIntroduceData();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mAdapter = new QuickAdapter<HotelIntroduce.IntroduceListBean>(this, R.layout.item_hotel_introduce4) {
            @Override
            protected void convert(BaseAdapterHelper helper, HotelIntroduce.IntroduceListBean item) {
                // A row shows title.en_zh when the language is "zh" and title.en_us otherwise; a
                // missing children or title gives an empty row.
                boolean zh = mLanguage.equals("zh");
                HotelIntroduce.IntroduceListBean.ChildrenBean.TitleBean title =
                        item.children == null ? null : item.children.title;
                helper.setText(R.id.tv_introduce_type, title == null ? "" : (zh ? title.en_zh : title.en_us));
            }
        };

        lvType.setAdapter(mAdapter);
    }

    /**
     * 初始化事件监听
     */
    private void initEvent() {
        lvType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections before the data arrives are ignored, because both mIntroduce and
                // mIntroduceList are still null then.
                if (mIntroduce == null) return;
                if (mIntroduceList == null || mIntroduceList.size() == 0) return;
                HotelIntroduce.IntroduceListBean.ChildrenBean children = mIntroduceList.get(position).children;
                if (children == null) return;
                loadIntroduceImage(children.bgimg);

                // 切换到下一条
                if (mHandler.hasMessages(MSG_SWITCH_ITEM)) mHandler.removeMessages(MSG_SWITCH_ITEM);

                // With 3 items, selecting position 2 gives index 3, which wraps to 0 so the cycle
                // restarts at the top.
                mItemIndex = position + 1;
                if (mItemIndex > mIntroduceList.size() - 1) mItemIndex = 0;

                mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM,
                        mDelay > 0 ? mDelay * 1000 : 5000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position after the clicked one is kept so that switchItemCircular in onResume
                // continues from it when the detail page closes.
                mItemIndex = position + 1;
                // Reads the clicked row from the adapter's list, which the success callback fills
                // with the same list as mIntroduceList.
                List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrens = mAdapter.getDataList().get(position).childrens;
                if (childrens == null || childrens.size() == 0) {
                    ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                    return;
                }

                // The auto-advance stops before the detail page opens; onResume schedules it again
                // on return.
                if (mHandler.hasMessages(MSG_SWITCH_ITEM)) mHandler.removeMessages(MSG_SWITCH_ITEM);

                // The sub-items go to the detail page as a JSON string together with the interval,
                // so it can use the same switching delay.
                String json = GsonUtil.toJson(childrens);
                putExtra("mDelay", mDelay);
                putExtra("IntroduceDetailJson", json);
                startActivity(HotelIntroduceDetailV2Activity.class);
            }
        });
    }


    /**
     * 请求酒店数据
     */
    private void requestHotelIntroduceData() {
        // The request names the device by MAC address and model and asks for the "hotel" method.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "hotel");

        RetrofitManager.getInstance().getService()
                .hotelIntroduction(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<JsonResult>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        showWaitDialog(mLanguage.equals("zh") ? "正在获取数据……" : "Requesting data");
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestError(String errorMsg) {
                        dismissWaitDialog();
                        showToastShort(errorMsg);
                    }

                    @Override
                    public void requestSuccess(JsonResult jsonResult) {
                        // A non-200 code only shows a toast; the data is still processed if
                        // present.
                        if (jsonResult.code != 200) {
                            showToastShort((mLanguage.equals("zh") ? "请求异常！" : "Request error. ") + jsonResult.code);
                        }
                        Object data = jsonResult.data;
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // Round-trips the untyped data through JSON to turn it into a
                        // HotelIntroduce; a null result means it could not be parsed.
                        HotelIntroduce introduce = GsonUtil.fromJson(GsonUtil.toJson(data), HotelIntroduce.class);
                        if (introduce == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }

                        // Set before the music starts, since onResume reads mIntroduce.isM to
                        // decide whether to resume playback.
                        mIntroduce = introduce;

                        // 保存音乐URL地址
                        List<String> mList = introduce.mList;
                        // 先清空原来的数据
                        if (mMusicUrls.size() > 0) mMusicUrls.clear();
                        // Empty URLs are dropped so that the player and the track index only see
                        // usable entries.
                        if (mList != null && mList.size() > 0) {
                            for (String url: mList) {
                                if (!TextUtils.isEmpty(url)) mMusicUrls.add(url);
                            }
                        }

                        // 播放背景音乐
                        if (introduce.isM && mMusicUrls.size() > 0) {
                            // Music plays only when the server enables it and at least one URL
                            // remains; initMusicPlayer always starts with the first URL.
                            initMusicPlayer();
                        }

                        List<HotelIntroduce.IntroduceListBean> introduceList = introduce.introduceList;
                        if (introduceList != null && introduceList.size() != 0) {
                            // The list, the focus and the first selection are set before updateUI
                            // fills the header texts.
                            mIntroduceList = introduceList;
                            mAdapter.set(introduceList);
                            lvType.requestFocusFromTouch();
                            lvType.setSelection(0); // 默认选中第一个
                            updateUI();

                            // 开始循环切换
                            mDelay = mIntroduce.jump;
                            switchItemCircular();
                        } else {
                            // An empty or missing category list leaves the page without items and
                            // without a timer.
                            showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                        }
                    }
                }));
    }


    /**
     * 更新UI
     * 没有多语言数据时使用默认的中文或英文
     */
    private void updateUI() {
        // 加载酒店logo
        if (!TextUtils.isEmpty(mHotelLogUrl)) {
            // The logo URL comes from the launching intent, so it is loaded only when one was
            // passed.
            loadImage(mHotelLogUrl, ivLog);
        }

        // 多语言
        ActivityLanguage.WelcomeActivityBean welcome = WelcomeLanguageDbHelper.getInstance().query();
        // Localized tip texts come from the stored welcome language record; without one, fixed
        // Chinese or English texts are used.
        if (welcome != null) {
            tvOrientation.setText(welcome.orientation_key_tip);
            tvOk.setText(welcome.ok_key_tip);
            tvRoom.setText(welcome.tv_room + ": " + mRoomNumber);
        } else {
            tvOrientation.setText(mLanguage.equals("zh") ? "方向键选择" : "orientation key selection");
            tvOk.setText(mLanguage.equals("zh") ? "OK键确定" : "OK key confirm");
            tvRoom.setText(mLanguage.equals("zh") ? "房间号: " + mRoomNumber : "ROOM: " + mRoomNumber);
        }
        // 酒店电话号码
        tvTel.setText(mTelNumber);
    }

    /**
     * 循环切换到下一项
     */
    private void switchItemCircular() {
        if (mIntroduceList == null || mIntroduceList.size() == 0) return;
        // The index already points at the next item; it only wraps here. With 3 items, index 3
        // wraps to 0. After a click this means the item following the clicked one.
        if (mItemIndex > mIntroduceList.size() - 1) {
            mItemIndex = 0;
        }
        // Removing any pending switch first keeps a single timer running when this is called from
        // both onResume and the response.
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) mHandler.removeMessages(MSG_SWITCH_ITEM);

        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM,
                this.mDelay > 0 ? this.mDelay * 1000 : 5000);
    }

    /**
     * 加载详情图片
     */
    private void loadIntroduceImage(String url) {
        // A slash is required because the cache file name is the part from the last slash onward.
        if (TextUtils.isEmpty(url) || !url.contains("/")) return;
        // Images are cached under the app's internal files directory in a "ZhIntroduce" folder.
        String cacheDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists()) {
            boolean mkdir = cacheDir.mkdir();
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + mkdir);
        }
        // The name keeps its leading slash; for example, "a/b/pic.jpg" gives "/pic.jpg", and File
        // joins it under the cache directory.
        String fileName = url.substring(url.lastIndexOf("/"));
        File file = new File(cacheDirPath, fileName);
        // A zero-length file is treated as missing, so a download that was left empty is loaded
        // from the network again.
        if (file.exists() && file.length() != 0) {
            Glide.with(this)
                    .load(file)
                    .centerCrop()
                    .into(ivIntroduce);
            // The same image is drawn a second time with a blur of radius 20 and sampling 4 to
            // fill the background view.
            Glide.with(this)
                    .load(file)
                    .centerCrop()
                    .transform(new BlurTransformation(20, 4))
                    .into(ivBg);
        } else {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(url))
                    .centerCrop()
                    .into(ivIntroduce);
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(url))
                    .centerCrop()
                    .transform(new BlurTransformation(20, 4))
                    .into(ivBg);
            // Downloads to the cache directory, so later selections of this item load the local
            // file.
            DownloadUtils.getInstance().downloadFile(url, cacheDirPath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // The language is re-read because it may change while another page is in front, and the
        // reported location text follows it.
        mLanguage = MyApp.getLanguage();
        // 上报位置
        String location = mLanguage.equals("zh") ? "酒店介绍V4" : "HotelIntroduceV4";
        MyApp.LOCATION = location;
        reportOperate(4, location, 2);

        // 播放音乐
        if (mIntroduce != null && mIntroduce.isM) {
            try {
                // 恢复播放音乐
                if (mMusicUrls.size() > 0) {
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    } else if (mediaPlayer == null){
                        pIndex = 0;
                        initMusicPlayer();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // 重新使ListView中的某一项高亮并选中
        switchItemCircular();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered once and unregistered in onDestroy: the music keeps playing
        // while the page is stopped, so the stop broadcast must still reach it then.
        if (!mReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                    new IntentFilter("com.galvonex.stop.play.music"));
            mReceiverRegistered = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // Only the switching timer stops here; the music keeps playing while the page is paused.
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) mHandler.removeMessages(MSG_SWITCH_ITEM);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        if (mediaPlayer != null) {
            // The player is reset and released unconditionally, unlike the receiver and back-key
            // paths, which act only while it is playing.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Passing null removes every pending message and callback, so no switch runs on the
        // destroyed views.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        // Pairs with the one-time registration in onStart.
        if (mReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 拦截back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "onKeyDown: 按了返回键");
            try {
                // Music stops before leaving so that it does not keep playing after the page is
                // gone.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (mHandler.hasMessages(MSG_SWITCH_ITEM)) mHandler.removeMessages(MSG_SWITCH_ITEM);
            // When the page was opened at boot, the home page is started with the stored home id
            // and config before this page finishes.
            if (mBootEnter) {
                // 开机进入返回首页
                backToHomePage(mHomeId, mConfigData);
                finish();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initMusicPlayer() {
        String url = mMusicUrls.get(0);
        // The file-name part must contain a dot; for example, "/song.mp3" passes and "/song" is
        // rejected, leaving mediaPlayer null.
        String item = url.substring(url.lastIndexOf("/"));
        if (!item.contains(".")) {
            Log.e(TAG, "initMusicPlayer: 音乐文件名称缺少后缀-->" + url);
            return;
        }
        try {
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            // Preparation is asynchronous; playback starts in onPrepared, and each finished track
            // triggers onCompletion.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // With two URLs the index goes 0, 1, 0, and so on; with one URL the same track repeats.
        pIndex = pIndex + 1;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        playNextMusic();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        try {
            // Starts every prepared track, both the first one and each one loaded by
            // playNextMusic.
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playNextMusic() {
        // Reuses the existing player: reset clears the finished track before the new source is set
        // and prepared.
        String url = mMusicUrls.get(pIndex);
        String item = url.substring(url.lastIndexOf("/"));
        // A URL whose file-name part has no dot is skipped without loading it, so playback stops
        // at that point.
        if (!item.contains(".")) {
            return;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Logs the error codes and returns false, so the error is not reported as handled.
        Log.e(TAG, "IMediaPlayer onError: " + what + ", " + extra);
        return false;
    }
}
