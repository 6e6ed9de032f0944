/*
 * Base for introduction-style screens, adding optional clock and weather updates, a local image
 * cache directory and WiFi info display on top of BaseMenuActivity. init reads the language, sets
 * the page location and makes sure the cache directory exists. It starts a one-minute server-time
 * worker when isNeedUpdateTime is true, queries weather when isNeedUpdateWeather is true, and
 * shows or hides WiFi from the config data. Between onStart and onStop, a receiver listens for the
 * server-time and weather broadcasts those same two flags select. onDestroy cancels the worker and
 * drops pending handler messages.
 */
package com.galvonex.zhtv.lan.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public abstract class BaseOtherIntroduceActivity extends BaseMenuActivity {

    protected String language;

    /**
     * serverTime is written by both the worker thread and the broadcast receiver, and it is the
     * value passed to updateTime.
     */
    protected long serverTime;

    /**
     * Messages go to onHandleMessage, which subclasses override; returning false lets the
     * Handler's own dispatch continue.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return BaseOtherIntroduceActivity.this.onHandleMessage(msg);
        }
    });

    /**
     * Records whether onStart really registered mReceiver, so onStop unregisters only what was
     * registered.
     */
    private boolean isRegisterReceiver;

    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    private String mDirPath; //介绍页资源缓存目录的路径

    /**
     * 接收“更新时间”和“更新天气”广播消息
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.galvonex.current.server.time":
                    // A missing extra reads as 0. In that case the last known serverTime is kept
                    // and still passed to updateTime.
                    long time = intent.getLongExtra(ConstantValue.SERVER_TIME, 0l);
                    if (time != 0l) {
                        //通过广播发送过来的时间有效，采用它
                        serverTime = time;
                    }
                    updateTime(serverTime);
                    break;
                case "com.galvonex.update.weather":
                    //更新天气
                    queryWeatherInfo(language);
                    break;
            }
        }
    };

    /**
     * 一分钟执行一次时间任务，由子类设置获取时间的方式
     */
    private void startUpdateTimeTask() {
        /* 一分钟采集一次时间 */
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            // Runs on the worker thread: it reloads the saved server time from SPUtils, then calls
            // onQueryTime, so subclass work there also runs off the UI thread.
            @Override
            public Object doInBackground() {
                //每分钟更新时间执行了这里
                serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                onQueryTime();
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // Skips updateTime once the activity is finishing, so a closing page's views are
                // not touched.
                if (!isFinishing()) {
                    updateTime(serverTime);
                }
            }
        };

        // Schedules the task at a fixed one-minute rate on ThreadUtils' single-thread executor; it
        // repeats until onDestroy cancels it.
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    /**
     * 更新每个页面的位置名称
     */
    private void updatePageLocation() {
        // Any language other than "zh" uses the English location name.
        MyApp.LOCATION = language.equals("zh") ? getChineseLocation() : getEnglishLocation();
    }

    /**
     * 图片获取路径
     */
    @Override
    protected void loadImage(String url, ImageView imageView) {
        // The cache lookup uses mDirPath, so loadImage relies on init having set it first.
        super.loadCachedImage(url, mDirPath, imageView);
    }

    protected Object loadCachedResource(String imageUrl) {
        return super.resolveImageSource(imageUrl, mDirPath);
    }

    /**
     * 是否需要更新时间，子类可选重写，重写此方法来控制是否接收订阅服务器时间
     */
    public boolean isNeedUpdateTime() {
        return false;
    }


    /**
     * 是否需要更新天气信息，子类可选重写，重写此方法来控制是否接收此订阅消息
     */
    public boolean isNeedUpdateWeather() {
        return false;
    }

    protected abstract String getChineseLocation();

    protected abstract String getEnglishLocation();


    public void updateTime(long time) {
        //更新时间的方法抽取出来给子类重写
    }


    protected boolean onHandleMessage(Message msg) {
        return false;
    }

    public void onQueryTime() {
        //请求时间的方法抽取出来
    }


    /**
     * 有些页面可能没有WIFI的View，因此添加了这个方法扩展
     *
     * @param wifiName
     * @param wifiPassword
     */
    protected void showWifiInfo(String wifiName, String wifiPassword) {
    }

    /**
     * 有些页面可能没有WIFI的View，因此添加了这个方法扩展（隐藏WIFI信息）
     */
    protected void hideWifiInfo() {
    }

    @Override
    public void init() {
        super.init();
        language = MyApp.getLanguage();
        //更新页面位置
        updatePageLocation();
        // The cache directory is ZhIntroduce under the app's internal files directory. mkdir
        // creates only this last level, and its result is only logged.
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        //保证文件夹存在
        File dir = new File(mDirPath);
        if (!dir.exists()) {
            final boolean mkdir = dir.mkdir();
            Log.d(getClass().getSimpleName(), "创建介绍页资源缓存目录结果：" + mkdir);
        }

        if (isNeedUpdateTime()) {
            //更新时间任务开启
            startUpdateTimeTask();
        }

        if (isNeedUpdateWeather()) {
            queryWeatherInfo(language);
        }

        // WiFi details are shown only when config data exists, has a wifi entry and that entry's
        // status is 1; every other case hides them.
        IntroduceAndHomeBean configData = getConfigData();
        if (configData != null) {
            IntroduceAndHomeBean.WifiBean wifiInfo = configData.wifi;
            if (wifiInfo != null) {
                final int status = wifiInfo.status;
                if (status == 1) {
                    showWifiInfo(wifiInfo.wifiAccount, wifiInfo.wifiPassword);
                } else {
                    hideWifiInfo();
                }
            } else {
                hideWifiInfo();
            }
        } else {
            hideWifiInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }

        if (handler != null) {
            // Passing null removes all pending callbacks and messages, so onHandleMessage does not
            // run after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected boolean canReadConfig() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location is set again on resume because MyApp.LOCATION is shared and another page
        // may have changed it.
        updatePageLocation();
        reportOperate(4, MyApp.LOCATION, 2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        final IntentFilter intentFilter = new IntentFilter();
        if (isNeedUpdateTime()) {
            intentFilter.addAction("com.galvonex.current.server.time");
        }
        if (isNeedUpdateWeather()) {
            intentFilter.addAction("com.galvonex.update.weather");
        }

        // The receiver is registered only when at least one action was added, so a subclass that
        // needs neither flag never registers it.
        if (intentFilter.countActions() > 0) {
            isRegisterReceiver = true;
            registerReceiver(mReceiver, intentFilter);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is reset before unregistering, so a failed unregister is not tried again; its
        // exception is printed and ignored.
        try {
            if (isRegisterReceiver) {
                isRegisterReceiver = false;
                unregisterReceiver(mReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
