/*
 * Shows a hotel introduction screen. On init it reads the logo URL, room number, phone number and
 * boot-entry data from the launching intent, makes sure a local picture cache folder exists, and
 * requests the introduction data from the server. A good response fills the music URL list, which
 * may start looping playback, and the entry list, which drives a picture banner; each page change
 * swaps the title, text and background. Pictures are downloaded into the cache folder so that
 * later visits show local files first. The lifecycle methods pause and resume the music and
 * banner, and a broadcast receiver registered from onStart to onStop feeds the server time and
 * weather refreshes, while a once-a-minute task redraws the clock.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.WelcomeLanguageDbHelper;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader6dp;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements the player's prepared and completion callbacks, so the activity itself is the
 * listener that starts each track and moves on to the next.
 */
public class HotelIntroduceXieZhuActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelIntroduceXieZhu";

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.banner_image)
    Banner banner;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_introduce_title)
    TextView tvTitle;
    @BindView(R.id.tv_introduce_content)
    TextView tvContent;

    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    /**
     * Cache folder for banner and background pictures; each file is named by the last "/" segment
     * of its URL, so two URLs ending in the same name share one file.
     */
    private String mDirPath;

    private String mHotelLog;
    private String mRoomNumber;
    private String mTelNumber;
    /**
     * Latest server time from broadcasts or storage; 0 means none yet, and the clock label is left
     * untouched until it is positive.
     */
    private long mServerTime;
    private String mLanguage;
    /**
     * Seconds per banner page, copied from the response's jump value; 0 or less falls back to 10
     * seconds.
     */
    private int mDelay;
    private HotelIntroduce mIntroduce;
    /**
     * Entries addressed by index; banner pages map to these indexes through the pageIndexes list
     * built in initBanner.
     */
    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;

    private IjkMediaPlayer mediaPlayer;
    /**
     * Holds only the non-empty URLs from the response; pIndex always points into this list.
     */
    private List<String> mMusicUrls = new ArrayList<>();

    private int pIndex;     // 音乐的播放指针； 在此页面中用来标识单前正在播放的是哪一首音乐！！！

    /**
     * At most one scheduled clock task is kept; updateTime cancels the old one before scheduling a
     * new one, and onDestroy cancels it.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xiezhu_hotel_introduce;
    }

    /**
     * Set when the screen is opened at boot; the back key then returns through backToHomePage with
     * mHomeId and mConfigData instead of only finishing.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @Override
    public void init() {
        Intent intent = getIntent();
        mHotelLog = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);
        mRoomNumber = intent.getStringExtra(ConstantValue.ROOM_NUM);
        mTelNumber = intent.getStringExtra(ConstantValue.TEL_NUMBER);

        //添加开机入口参数--
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            // -1 is the value used when the intent carries no home style.
            mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        mLanguage = MyApp.getLanguage();

        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        File fileDir = new File(mDirPath);
        if (!fileDir.exists()) {
            // mkdir creates only the last folder level; its result is only logged and the flow
            // continues either way.
            boolean mkdir = fileDir.mkdir();
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + mkdir);
        }

        requestHotelIntroduceData();
    }

    private void requestHotelIntroduceData() {
        // onError is empty, so a failed request leaves the page with no content and no message.
        OkHttpUtils.get()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/introduce")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "hotel")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "requestHotelIntroduceData: " + response);
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showShort("数据异常！");
                            return;
                        } else {
                            // A non-200 code only shows a toast; parsing still goes on with
                            // whatever data came back.
                            if (jsonResult.code != 200) {
                                showToastShort(mLanguage.equals("zh") ? "请求异常！" + jsonResult.code : "Request error. " + jsonResult.code);
                            }
                        }
                        if (jsonResult.data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }

                        // The data field is turned back into JSON and parsed again to get a
                        // HotelIntroduce; this local variable shadows the field until the next
                        // assignment stores it.
                        HotelIntroduce mIntroduce = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data), HotelIntroduce.class);
                        if (mIntroduce == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        HotelIntroduceXieZhuActivity.this.mIntroduce = mIntroduce;

                        List<String> mViceList = mIntroduce.mList;  //获取到的音乐数据
                        // Cleared so that a second response replaces the list rather than
                        // appending duplicate URLs.
                        if (mMusicUrls.size() > 0) {
                            mMusicUrls.clear();
                        }
                        if (mViceList != null && mViceList.size() > 0) {
                            for (String s : mViceList) {
                                if (TextUtils.isEmpty(s))
                                    continue;
                                mMusicUrls.add(s);
                            }
                            // 如果配置了自动播放并且音乐列表中有可播放媒体数据
                            if (mIntroduce.isM && mMusicUrls.size() > 0)
                                initMusicPlayer();      //这里面就播放了音乐了
                        }

                        List<HotelIntroduce.IntroduceListBean> introduceList = mIntroduce.introduceList;
                        // Music may already be starting here, so an empty entry list leaves sound
                        // playing on an empty page.
                        if (introduceList == null || introduceList.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                            return;
                        }
                        HotelIntroduceXieZhuActivity.this.mIntroduceList = introduceList;

                        updateUI();
                    }

                });
    }

    private void updateUI() {
        // Runs only after mIntroduce and mIntroduceList are set, since the steps below read both.
        loadImage(mHotelLog, ivLog);

        queryWeatherInfo(mLanguage);

        // Labels come from the stored welcome-language row when there is one, otherwise from
        // built-in Chinese or English text chosen by mLanguage.
        ActivityLanguage.WelcomeActivityBean welcomeActivityLanguage =
                WelcomeLanguageDbHelper.getInstance().query();
        if (welcomeActivityLanguage != null) {
            tvOrientation.setText(welcomeActivityLanguage.orientation_key_tip);
            tvOk.setText(welcomeActivityLanguage.ok_key_tip);
            tvRoom.setText(welcomeActivityLanguage.tv_room + ": " + mRoomNumber);
        } else {
            tvOrientation.setText(mLanguage.equals("zh") ? "方向键选择" : "orientation key selection");
            tvOk.setText(mLanguage.equals("zh") ? "OK键确定" : "OK key confirm");
            tvRoom.setText((mLanguage.equals("zh") ? "房间号: " : "ROOM: ") + mRoomNumber);
        }
        tvTel.setText(mTelNumber);

        // Shows entry 0 at once; initBanner then replaces it with the entry behind the first
        // banner page when pictures exist.
        updateIntroduceContent(0);

        // Must be set before initBanner, which reads mDelay for the page interval.
        this.mDelay = mIntroduce.jump;
        initBanner();
    }

    /**
     * 初始化轮播栏
     */
    private void initBanner() {
        List<String> mPictures = new ArrayList<>();
        List<Integer> urlIndexes = new ArrayList<>();
        // Collects entries whose bgimg holds a "/" and records their list positions; e.g. pictures
        // only at entries 1 and 3 give mPictures [b1, b3] and urlIndexes [1, 3].
        for (int i = 0; i < mIntroduceList.size(); i++) {       //这里都是网络图片，所以除了展示还需要下载到本地恶，方便后期离线展示
            HotelIntroduce.IntroduceListBean introduceListBean = mIntroduceList.get(i);
            if (introduceListBean != null) {
                HotelIntroduce.IntroduceListBean.ChildrenBean children = introduceListBean.children;
                if (children != null) {
                    if (!TextUtils.isEmpty(children.bgimg) && children.bgimg.contains("/")) {
                        mPictures.add(children.bgimg);
                        urlIndexes.add(i);
                    }
                }
            }
        }

        if (mPictures.size() == 0) {        //图片为空，直接结束
            return;
        }

        List<Object> pics = new ArrayList<>();
        List<Integer> picIndexes = new ArrayList<>();
        String picUrl;      //图像网络url
        String fileName;
        File tempFile;
        for (int i = 0; i < mPictures.size(); i++) {
            picUrl = mPictures.get(i);
            // The name keeps its leading "/", which File joins under mDirPath.
            fileName = picUrl.substring(picUrl.lastIndexOf("/"));
            tempFile = new File(mDirPath, fileName);
            // A missing or empty file is only downloaded for the next visit and is not shown now;
            // a cached file is shown along with its entry index.
            if (!tempFile.exists() || tempFile.length() == 0) {
                DownloadUtils.getInstance().downloadFile(picUrl, mDirPath);     //只下载，以便下次进入展示
            } else {
                pics.add(tempFile);
                picIndexes.add(urlIndexes.get(i));
            }
        }
        // If no picture is cached yet, the network URLs are shown with urlIndexes; otherwise only
        // the cached files are shown. With b1 cached and b3 not, pics is [file1] and pageIndexes
        // is [1], so the banner has one page.
        final List<Integer> pageIndexes = pics.size() <= 0 ? urlIndexes : picIndexes;

        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        banner.setImages(pics.size() <= 0 ? mPictures : pics)       //优先本地图片，其次网络图片(流式)
                .setIndicatorGravity(6)
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideImageLoader6dp(this))
                .setDelayTime(mDelay > 0 ? (mDelay * 1000) : (10 * 1000))
                .isAutoPlay(mPictures.size() > 1)
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the banner position into an entry index, since pages skip entries that
                // have no picture.
                updateIntroduceContent(pageIndexes.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page shows its own entry, which is not entry 0 when that one has no picture.
        updateIntroduceContent(pageIndexes.get(0));
    }

    /**
     * Takes an index into mIntroduceList; "zh" picks the en_zh texts and any other language picks
     * en_us. A cached background is drawn blurred, while an uncached one is drawn from the network
     * without blur and is downloaded for later.
     */
    private void updateIntroduceContent(int position) {
        HotelIntroduce.IntroduceListBean.ChildrenBean bean = mIntroduceList.get(position).children;
        if (bean == null)
            return;
        if (bean.title != null) {
            tvTitle.setText(mLanguage.equals("zh") ? bean.title.en_zh : bean.title.en_us);
        }
        if (bean.intro != null) {
            tvContent.setText(mLanguage.equals("zh") ? bean.intro.en_zh : bean.intro.en_us);
        }
        String bgimg = bean.bgimg;
        if (!TextUtils.isEmpty(bgimg) && bgimg.contains("/")) {
            String fileName = bgimg.substring(bgimg.lastIndexOf("/"));
            File file = new File(mDirPath, fileName);
            if (file.exists() && file.length() != 0) {
                Glide.with(this).load(file)
                        .centerCrop()
                        .transform(new BlurTransformation(20, 4))
                        .into(ivBg);
            } else {
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(bgimg))
                        .centerCrop()
                        .into(ivBg);
                DownloadUtils.getInstance().downloadFile(bgimg, mDirPath);
            }
        }
    }

    private void initMusicPlayer() {
        String url = mMusicUrls.get(0);
        // Takes the last path segment with its "/"; e.g. ".../song.mp3" gives "/song.mp3" and
        // passes, while ".../stream" has no "." and no player is created.
        String type = url.substring(url.lastIndexOf("/"), url.length());
        if (!type.contains(".")) {
            Log.e(TAG, "initMusicPlayer: 音乐文件名称缺少后缀-->" + url);
            return;
        }
        try {
            // Preparation is asynchronous; playback begins in onPrepared.
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateWeatherState(String city, String status, String temperature) {
        tvCity.setText(city);
        tvTemperature.setText(temperature);
        tvWeather.setText(status);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {     //播放音乐URL的加载终于成功了！！！
        try {
            iMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放下一首音乐
     */
    public void playNextMusic() {
        // Reuses the one player through reset; a URL with no "." in its last segment returns
        // before preparing, so no further completion comes and the loop stops there.
        String url = mMusicUrls.get(pIndex);
        if (!url.substring(url.lastIndexOf("/")).contains(".")) {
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
    protected void onPause() {
        super.onPause();
        // The banner is rebuilt in onResume, so stopping it here keeps it from running while the
        // page is hidden.
        banner.stopAutoPlay();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String location = mLanguage.equals("zh") ? "携住酒店介绍" : "XieZhuHotelIntroduce";
        MyApp.LOCATION = location;
        // Records this page in MyApp.LOCATION and reports it on every resume.
        reportOperate(4, location, 2);

        if (mIntroduce != null && mIntroduce.isM) {
            try {
                // Resumes a paused player; if none was ever created but URLs exist, playback
                // starts again from the first track.
                if (mMusicUrls.size() > 0 && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                } else if (mediaPlayer == null && mMusicUrls.size() > 0/*没有实例化音乐播放器但是存在有音乐链接*/) {
                    pIndex = 0;     //这里是没有实例化音乐播放器，所以有些数据需要初始化
                    initMusicPlayer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Rebuilt on each resume so that pictures downloaded in the meantime are now shown from
        // the cache.
        if (mIntroduceList != null && mIntroduceList.size() > 0) {
            banner.stopAutoPlay();
            initBanner();
        }

        updateTime();
    }

    /**
     * The label shows only the last server time received by broadcast or read on start;
     * mServerTime is not advanced between broadcasts, and nothing is shown until a positive time
     * arrives.
     */
    private void updateTime() {
        // 取消上一次的定时任务，避免重复调度
        if ((mWorkerTask != null) && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (tvTime != null && mServerTime > 0) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                }
            }
        };
        // Runs every minute; doInBackground does nothing and onSuccess redraws the label from
        // mServerTime.
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.update.weather");
        intentFilter.addAction("com.galvonex.current.server.time");
        // Receives server-time and weather-update broadcasts while the activity is started; the
        // server time missed while stopped is read again from the stored heartbeat time.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so no time or weather broadcast reaches a
        // stopped page.
        unregisterReceiver(mReceiver);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {       //当前音乐播放完毕
        // Wraps to the first track; e.g. with 3 URLs, pIndex 2 becomes 3, which is above 2, so it
        // resets to 0.
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        playNextMusic();        //自动播放的是下一首，或者循环播放
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player and stops the clock task; the null check covers a player already
        // released by the back key.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if ((mWorkerTask != null) && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player is released only if it is playing at that moment; a paused one is left to
        // onDestroy.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //开机入口进入
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A time broadcast only stores a non-zero value, which the minute task shows on its next run;
     * a weather broadcast triggers a new query only while all three weather views are bound.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.galvonex.current.server.time":
                    if (tvTime != null) {
                        long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0L);
                        if (serverTime != 0)
                            mServerTime = serverTime;
                    }
                    break;

                case "com.galvonex.update.weather":
                    if (tvCity != null && tvTemperature != null && tvWeather != null)
                        queryWeatherInfo(mLanguage);
                    break;
            }

        }
    };
}
