/*
 * Shows a full-screen image carousel built from a list of image URLs passed in the intent. Each
 * image is cached as a file under an app directory, and cached files are preferred whenever any
 * exist. init reads the list, the per-slide interval and the language. Only when the stored home
 * style is 69 does it turn the background white, start a once-a-minute clock task and query the
 * weather. onResume rebuilds the carousel and onPause stops it, while onStart and onStop add and
 * remove a receiver for server-time and weather broadcasts under the same flag. The serverTime
 * field is shared by the periodic task, the receiver and updateTime, which draws the clock from
 * it.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageBannerActivity extends BaseActivity {
    private static final String TAG = "HotelIntroduce";
    @BindView(R.id.banner)
    Banner banner;
    /**
     * URL list from the "imageList" extra; when it is null or empty, onResume shows an error toast
     * instead of a carousel.
     */
    List<String> images;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_temperature_str)
    TextView tvTemperatureStr;
    @BindView(R.id.iv_welcome_weather1)
    ImageView ivWelcomeWeather1;
    @BindView(R.id.iv_welcome_weather2)
    ImageView ivWelcomeWeather2;
    @BindView(R.id.tv_welcome_temperature)
    TextView tvWelcomeTemperature;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    /**
     * Seconds per slide from the "images_interval" extra; null means the 10 second default, and 0
     * turns autoplay off.
     */
    private Integer mImagesInterval;
    private String mLanguage;
    /**
     * Set in init and read by onStart and onStop, so registering and unregistering mReceiver stay
     * paired; init must therefore run before onStart.
     */
    private boolean mIsNeedTime;
    /**
     * Last known server time; a value of zero or less stops updateTime from drawing the clock.
     */
    protected long serverTime;
    /**
     * Kept so onDestroy can cancel the repeating clock task.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    /**
     * Splits the URLs into those already cached as non-empty files, which are shown, and those
     * still missing, which are sent for download into the cache directory and skipped for this
     * call. Every onResume calls this again, so later calls pick up downloads that have finished.
     */
    private void initBanner(List<String> imageList) {
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        File file = new File(path);
        if (!file.exists()) {
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + file.mkdir());
        }
        List<File> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String pathUrl = imageList.get(i);
            if (!TextUtils.isEmpty(pathUrl) && pathUrl.contains("/")) {
                String fileName = pathUrl.substring(pathUrl.lastIndexOf("/"));
                File iconFile = new File(path, fileName);
                // A zero-length file counts as not cached, so it is sent for download again.
                if (!iconFile.exists() || iconFile.length() == 0) {
                    // 下载图片到缓存目录
                    DownloadUtils.getInstance().downloadFile(pathUrl, path);
                } else {
                    images.add(iconFile);
                }
            }
        }
        //设置轮播
        banner.setVisibility(View.VISIBLE);
        int interval;
        boolean autoPlay;
        // Autoplay depends on the size of the URL list, not on how many cached files are shown.
        // For example, a value of 5 gives 5000 ms per slide, and null gives 10000 ms.
        if (mImagesInterval == null) {
            interval = 10 * 1000;
            autoPlay = imageList.size() > 1;
        } else if (mImagesInterval == 0) {
            // 间隔为0时不自动播放
            interval = 10 * 1000;
            autoPlay = false;
        } else {
            interval = mImagesInterval * 1000;
            autoPlay = imageList.size() > 1;
        }
        // The raw URLs are used only while no file is cached; once at least one file is cached,
        // only cached files appear.
        banner.setImages(images.size() > 0 ? images : imageList)  //优先使用本地文件
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(interval)
                .isAutoPlay(autoPlay)
                .start();
    }

    @Override
    public void init() {
        images = getIntent().getStringArrayListExtra("imageList");
        mImagesInterval = (Integer) getIntent().getSerializableExtra("images_interval");
        mLanguage = MyApp.getLanguage();
        int homeType = SPUtils.getInstance().getInt(ConstantValue.KEY_HOME_STYLE, -1);
        // Only this home style shows the clock and weather; every other value, including the -1
        // default for a missing key, leaves them unused.
        mIsNeedTime = homeType == 69;
        if (mIsNeedTime) {
            rootView.setBackgroundColor(0xFFFFFFFF);
            // 开始时间轮询
            startUpdateTimeTask();
            // 获取天气信息
            queryWeatherInfo(mLanguage);
        }
    }

    /**
     * Schedules a repeating task. Its background part reloads the server time saved in SPUtils and
     * calls the onQueryTime hook, and onSuccess redraws the clock unless the activity is
     * finishing.
     */
    private void startUpdateTimeTask() {
        // 保证每分钟更新一次时间
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() {
                serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                // Hook that runs inside doInBackground on each tick; it is empty here and public
                // so a subclass can override it.
                onQueryTime();
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (!isFinishing()) {
                    updateTime(serverTime);
                }
            }
        };
        // 每分钟更新一次
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the minute task from touching serverTime and the views after the
        // activity is destroyed.
        if (null != mWorkerTask && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
        //释放Banner资源
        if (null != banner) {
            banner.releaseBanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //banner停止播放
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mLanguage is set in init, which must run before this point because equals is called on
        // it.
        MyApp.LOCATION = mLanguage.equals("zh") ? "图文菜单详情页" : "Image Introduce";
        //恢复播放
        if (null != images && images.size() > 0) {
            // Runs on every resume, not just once, so cached files replace URLs and pending
            // downloads get another try.
            initBanner(images);
        } else {
            ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data error!");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_banner;
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        if (mIsNeedTime) {
            filter.addAction("com.galvonex.current.server.time");
            filter.addAction("com.galvonex.update.weather");
            // Registered only when the clock is shown; onStop checks the same flag before
            // unregistering.
            registerReceiver(mReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch prints it instead of letting it propagate.
        try {
            if (mIsNeedTime) {
                unregisterReceiver(mReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.galvonex.current.server.time":
                    // A missing or zero extra keeps the previous serverTime, and the clock is
                    // redrawn either way.
                    long time = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    if (time != 0) {
                        serverTime = time;
                    }
                    updateTime(serverTime);
                    break;

                case "com.galvonex.update.weather":
                    queryWeatherInfo(mLanguage);
                    break;
            }
        }
    };

    public void onQueryTime() {
    }

    /**
     * Draws from the serverTime field, not from the time argument, in HH:mm and yyyy/MM/dd form.
     * Nothing is drawn while serverTime is zero or negative or the activity is finishing.
     */
    public void updateTime(long time) {
        if (serverTime <= 0 || isFinishing()) return;
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy/MM/dd"));
    }

    @Override
    public void updateWeatherState(String state, String temperature, String temperatureStr) {
        tvWelcomeTemperature.setText(temperatureStr);
        int res[] = getWeaResourceIdByLanguage(mLanguage);
        if (res == null || res.length <= 0 || res[0] == 0) {
            ivWelcomeWeather1.setVisibility(View.GONE);
        } else {
            ivWelcomeWeather1.setImageDrawable(getResources().getDrawable(res[0]));
            ivWelcomeWeather1.setVisibility(View.VISIBLE);
        }
        if (res == null || res.length <= 1 || res[1] == 0) {
            ivWelcomeWeather2.setVisibility(View.GONE);
        } else {
            ivWelcomeWeather2.setImageDrawable(getResources().getDrawable(res[1]));
            ivWelcomeWeather2.setVisibility(View.VISIBLE);
        }
        tvTemperatureStr.setText(temperature);
    }
}
