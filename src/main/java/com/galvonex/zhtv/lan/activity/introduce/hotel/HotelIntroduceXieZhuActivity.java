/*
 * Shows a hotel's introduction entries as a picture banner, with the selected entry's title and
 * text, a background picture, a clock, weather, room number and phone number. After updateUI(list)
 * stores the entries, it loads the logo, asks for weather, shows entry 0 and builds the banner.
 * Each banner page is mapped back to the index of the entry that supplied its picture. Pictures
 * are cached under getDirPath() by the last part of their URL, and a missing picture starts a
 * download. A broadcast receiver, registered from onStart to onStop, refreshes the weather and
 * records the server time. A task repeating every minute writes that time as HH:mm.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseHotelIntroduceActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.bean.IntroduceLanguage;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader6dp;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class HotelIntroduceXieZhuActivity extends BaseHotelIntroduceActivity {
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
     * Stays null until updateUI(list) runs, so onResume skips rebuilding the banner before any
     * data has arrived.
     */
    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;
    private HotelIntroduce mIntroduce;
    /**
     * Holds the last nonzero time from the server-time broadcast; while it is 0 the clock text is
     * left unchanged.
     */
    private long mServerTime;
    /**
     * Kept so the repeating clock task can be cancelled before it is replaced and when the
     * activity is destroyed.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xiezhu_hotel_introduce;
    }

    @Override
    public void init() {
        super.init();
        initView();
    }

    /**
     * Both the language's room key and the string resource are format patterns; room fills their
     * placeholder. The resource is used when there is no language or its key is empty.
     */
    private String getRoomText(String room) {
        IntroduceLanguage language = getIntroduceLanguage();
        if (language == null || TextUtils.isEmpty(language.getKeyRoom())) {
            return String.format(getString(R.string.introduce_key_room), room);
        }
        return String.format(language.getKeyRoom(), room);
    }

    private void initView() {
        IntroduceLanguage language = getIntroduceLanguage();
        // With no language, the orientation and OK labels keep the text from the layout.
        if (language != null) {
            tvOrientation.setText(language.getKeyOrientation());
            tvOk.setText(language.getKeyOk());
        }
        tvRoom.setText(getRoomText(getRoomNumber()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating task so it no longer writes to tvTime after the activity is gone.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = isLanguage1() ? "示例酒店介绍" : "SampleHotelIntroduce";
        reportOperate(4, MyApp.LOCATION, 2);
        // Rebuilding on each resume picks up pictures that finished downloading since the last
        // build. Auto-play is stopped first, then initBanner starts the banner again.
        if (mIntroduceList != null && !mIntroduceList.isEmpty()) {
            banner.stopAutoPlay();
            initBanner();
        }
        // Restarts the clock task; updateTime cancels the previous one first, so only one task
        // runs.
        updateTime();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.update.weather");
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void updateUI(@NonNull List<HotelIntroduce.IntroduceListBean> list) {
        // The list must be stored first, because updateIntroduceContent and initBanner index into
        // mIntroduceList.
        mIntroduceList = list;
        updateUI();
    }

    @Override
    public void updateWeatherState(String city, String weather_type, String temperature) {
        tvCity.setText(city);
        tvTemperature.setText(temperature);
        tvWeather.setText(weather_type);
    }

    private void updateUI() {
        loadImage(getHotelLogUrl(), ivLog);
        queryWeatherInfo(getLanguage());
        tvTel.setText(getTelNumber());
        // Reads index 0, so the list needs at least one entry. initBanner may then switch to the
        // entry of the banner's first page.
        updateIntroduceContent(0);
        initBanner();
    }

    private void updateTime() {
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
        // doInBackground does no work. Each run only redraws tvTime from mServerTime, so the shown
        // time changes only after a broadcast has stored a new value.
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
        // Schedules the task to repeat with a period of one minute.
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    private void initBanner() {
        // The first pass keeps only bgimg values that contain '/'. urlIndexes[k] is the entry
        // index for imageUrlList[k]; for example, if only entries 1 and 2 have pictures, the URLs
        // come from entries 1 and 2 and urlIndexes is [1, 2].
        List<String> imageUrlList = new ArrayList<>();
        List<Integer> urlIndexes = new ArrayList<>();
        for (int i = 0; i < mIntroduceList.size(); i++) {
            HotelIntroduce.IntroduceListBean bean = mIntroduceList.get(i);
            if (bean == null || bean.children == null) {
                continue;
            }
            if (!TextUtils.isEmpty(bean.children.bgimg) && bean.children.bgimg.contains("/")) {
                imageUrlList.add(bean.children.bgimg);
                urlIndexes.add(i);
            }
        }
        if (imageUrlList.isEmpty()) {
            return;
        }
        List<File> images = new ArrayList<>();
        List<Integer> imageIndexes = new ArrayList<>();
        for (int i = 0; i < imageUrlList.size(); i++) {
            String url = imageUrlList.get(i);
            // The name keeps its leading slash, e.g. "/b.jpg", and File resolves it under
            // getDirPath().
            String name = url.substring(url.lastIndexOf("/"));
            File file = new File(getDirPath(), name);
            // A missing or empty file starts a download and is left out of this build. It appears
            // when the banner is rebuilt later, for example in onResume.
            if (!file.exists() || file.length() == 0L) {
                DownloadUtils.getInstance().downloadFile(url, getDirPath());
            } else {
                images.add(file);
                imageIndexes.add(urlIndexes.get(i));
            }
        }
        // If no file is cached, the banner shows the URLs and pages map through urlIndexes.
        // Otherwise only cached files are shown; for example, with URLs for entries 1 and 2 and
        // only entry 2 cached, there is one page and pageIndexes is [2].
        final List<Integer> pageIndexes = images.isEmpty() ? urlIndexes : imageIndexes;

        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);

        banner.setImages(images.isEmpty() ? imageUrlList : images)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideImageLoader6dp(this))
                .setDelayTime(getDelay() > 0 ? getDelay() * 1000 : 10 * 1000)
                .isAutoPlay(imageUrlList.size() > 1 ? true : false)
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The banner position is mapped to the mIntroduceList entry its image came from.
                updateIntroduceContent(pageIndexes.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first page shows its own entry, which is not entry 0 when that one has no picture.
        updateIntroduceContent(pageIndexes.get(0));
    }

    private void updateIntroduceContent(int index) {
        // index must be a valid position in mIntroduceList. An entry with null children keeps the
        // previous title, text and background.
        HotelIntroduce.IntroduceListBean.ChildrenBean children = mIntroduceList.get(index).children;
        if (children == null) {
            return;
        }

        // title
        if (children.title != null) {
            // Any language other than "zh" gets the en_us text.
            tvTitle.setText(getLanguage().equals("zh") ? children.title.en_zh : children.title.en_us);
        }

        // content
        if (children.intro != null) {
            tvContent.setText(getLanguage().equals("zh") ? children.intro.en_zh : children.intro.en_us);
        }

        // 介绍背景图片
        String bgUrl = children.bgimg;
        // Uses the same cache path rule as initBanner: the URL's last '/' segment under
        // getDirPath().
        if (!TextUtils.isEmpty(bgUrl) && bgUrl.contains("/")) {
            String name = bgUrl.substring(bgUrl.lastIndexOf("/"));
            File file = new File(getDirPath(), name);
            if (!file.exists() || file.length() == 0L) {
                // An uncached picture is loaded from its URL without blur while a download starts;
                // later calls find the file and show it blurred.
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(bgUrl))
                        .centerCrop()
                        .into(ivBg);
                DownloadUtils.getInstance().downloadFile(bgUrl, getDirPath());
            } else {
                Glide.with(this)
                        .load(file)
                        .centerCrop()
                        .transform(new BlurTransformation(20, 4))
                        .into(ivBg);
            }
        }
    }

    /**
     * Handles the two actions that onStart registers for; any other action is ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.galvonex.update.weather":
                    if (tvCity != null && tvTemperature != null && tvWeather != null) {
                        // Asks for the weather again in the current language.
                        queryWeatherInfo(getLanguage());
                    }
                    break;
                case "com.galvonex.current.server.time":
                    if (tvTime != null) {
                        // A missing extra reads as 0 and is ignored, keeping the last time. The
                        // new value is shown only at the clock task's next run.
                        long time = intent.getLongExtra(ConstantValue.SERVER_TIME, 0L);
                        if (time != 0L) {
                            mServerTime = time;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
