/*
 * Builds a full-screen room-rate board: hotel branding, a paged list of room prices, an image
 * banner, a scrolling notice, weather and a clock. init fills the date and time from the device
 * clock, starts the heartbeat service, then fires two independent network chains: one fetches the
 * board content, the other fetches a city code and then that city's weather. The price list
 * advances one page every five seconds through a self-rescheduling handler message, which
 * onDestroy clears. The clock views are refreshed from mServerTime by a one-minute task tied to
 * onResume/onPause, while a broadcast receiver registered in onStart and removed in onStop keeps
 * mServerTime current.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.priceAdapter;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.RoomPriceInfo;
import com.galvonex.zhtv.lan.bean.Weather;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WeatherBiz;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 房价牌表
 */

public class RoomPriceActivity extends BaseActivity {
    private static final String TAG = "RoomPrice";
    private ListView listView;
    private Banner banner;
    private TextView room_price_date, week;
    private TvMarqueeText2 marqueeView;
    private TextView hotelName, Hotline, room_price_info, room_price_temperature, room_price_time;
    private priceAdapter adapter;
    private ImageView hotel_logo, room_price_bg, room_price_weather_image1, room_price_weather_image2, ivMarqueeTextHint;

    private Context context;

    private String mLanguage;
    /**
     * Seeded from SPUtils in init and overwritten by each non-zero server-time broadcast; the
     * clock task only renders it when it is greater than zero.
     */
    private long mServerTime;   //服务器时间
    /**
     * Created in onResume and cancelled and nulled in onPause, so at most one clock task runs
     * while the screen is in the foreground.
     */
    private ThreadUtils.SimpleTask<Object> mClockTask;

    private static final int MSG_PAGE = 1;
    /**
     * Used both as the delay before the first page flip and as the gap between later flips.
     */
    private static final int PAGE_INTERVAL = 5 * 1000; // 5 seconds
    /**
     * arg1 carries the position to scroll to. Each message scrolls there, works out the next
     * position and posts itself again, so paging continues until onDestroy clears the handler.
     * With 20 rows and a first arg1 of 7, the scroll targets run 7, 14, 20, 0, 7 and so on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_PAGE) {
                int scrollPosInit = msg.arg1;
                ListAdapter adapter = listView.getAdapter();
                int nListSize = adapter.getCount();
                int scrollPos = scrollPosInit;
                listView.smoothScrollToPosition(scrollPos);
                // Once the previous target has reached the end, the next flip goes back to the
                // top. Otherwise the target moves forward seven rows, capped at the row count so
                // the last page is shown before wrapping.
                if (scrollPosInit >= nListSize) {
                    scrollPos = 0;
                } else {
                    scrollPos += 7;
                    if (scrollPos > nListSize) {
                        scrollPos = nListSize;
                    }
                }
                Message nmsg = Message.obtain();
                nmsg.what = MSG_PAGE;
                nmsg.arg1 = scrollPos;
                // Drops any pending page message so a single paging chain stays scheduled.
                if (handler.hasMessages(MSG_PAGE)) {
                    handler.removeMessages(MSG_PAGE);
                }
                handler.sendMessageDelayed(nmsg, PAGE_INTERVAL);
            }
            return true;
        }
    });

    /**
     * Handles only the server-time action. The heartbeat service started in init is the likely
     * sender, but the sender is not shown.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.galvonex.current.server.time":
                    if (room_price_time != null) {
                        long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                        // A zero extra means no server time is available, so the views are redrawn
                        // at once from the device clock in the current language's format instead
                        // of waiting for the clock task.
                        if (serverTime != 0) {
                            mServerTime = serverTime;
                        } else {
                            String chTime = DateUtil.getCurrentHourMinute(); // 12:00
                            room_price_time.setText(chTime);
                            if ("us".equals(mLanguage)) {
                                String chinaTime = DateUtil.getFormatCurrentTime("yyyy/MM/dd");
                                week.setText(DateUtil.getUSWeek(System.currentTimeMillis()));
                                room_price_date.setText(chinaTime);
                            } else {
                                String chinaTime = DateUtil.getFormatCurrentTime("yyyy年MM月dd日");
                                week.setText(DateUtil.getChineseWeek(System.currentTimeMillis()));
                                room_price_date.setText(chinaTime);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init() {
        // mLanguage must be set before initView, because initView picks the date format from it.
        // The cached server time lets the clock task show server time before any broadcast
        // arrives.
        mLanguage = MyApp.getLanguage();
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);

        initView();
        startHeartBeatService();
        requestWeatherInfo();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Removing every queued message, the paging chain included, keeps the handler from
        // touching the list after the activity is gone.
        super.onDestroy();
        // 页面销毁时, 移除所有消息
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void initView() {
        room_price_date = (TextView) findViewById(R.id.room_price_date);
        week = (TextView) findViewById(R.id.room_price_week);
        room_price_time = (TextView) findViewById(R.id.room_price_time);
        marqueeView = (TvMarqueeText2) findViewById(R.id.tv_marquee);
        hotelName = (TextView) findViewById(R.id.hotelName);
        Hotline = (TextView) findViewById(R.id.Hotline);
        listView = (ListView) findViewById(R.id.room_price_listView);
        hotel_logo = (ImageView) findViewById(R.id.hotel_logo);
        room_price_bg = (ImageView) findViewById(R.id.room_price_bg);
        room_price_weather_image1 = (ImageView) findViewById(R.id.room_price_weather_image1);
        room_price_weather_image2 = (ImageView) findViewById(R.id.room_price_weather_image2);
        room_price_temperature = (TextView) findViewById(R.id.room_price_temperature);
        room_price_info = (TextView) findViewById(R.id.room_price_info);
        banner = (Banner) findViewById(R.id.banner);
        ivMarqueeTextHint = (ImageView) findViewById(R.id.iv_marquee_text_hint);

        // The first clock text comes from the device time. It is replaced later by a broadcast or
        // by the clock task.
        String chTime = DateUtil.getStringTime(":");
        room_price_time.setText(chTime);
        // Only "us" gets the slash date and the English weekday. Every other language value gets
        // the Chinese format.
        if ("us".equals(mLanguage)) {
            week.setText(DateUtil.getUSWeek(System.currentTimeMillis()));
            room_price_date.setText(DateUtil.getCurrentDateString("yyyy/MM/dd"));
        } else {
            week.setText(DateUtil.getChineseWeek(System.currentTimeMillis()));
            room_price_date.setText(DateUtil.getFormatCurrentTime("yyyy年MM月dd日"));
        }
    }

    /**
     * Each URL goes through UrlPathUtils.validateUrl before loading. The banner then auto-plays
     * with a five-second delay per image and is paused in onStop.
     */
    private void initBanner(ArrayList<String> urls) {
        List<String> images = new ArrayList<>();
        for (String url : urls) {
            url = UrlPathUtils.validateUrl(url);
            images.add(url);
        }
        // 轮播图
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        banner.setImages(images).setImageLoader(new GlideImageLoader(this)).setBannerStyle(0)
                .setBannerAnimation(Transformer.Default).setDelayTime(5 * 1000).isAutoPlay(true).start();
    }

    /**
     * Each row shows the room type, walk-in price and member price. Setting the adapter also
     * starts the paging chain described at the handler.
     */
    private void setupListView(ArrayList<RoomPriceInfo.price> priceList) {
        QuickAdapter<RoomPriceInfo.price> quickAdapter = new QuickAdapter<RoomPriceInfo.price>(activity,
                R.layout.price_list_itme, priceList) {
            @Override
            protected void convert(BaseAdapterHelper helper, RoomPriceInfo.price price) {
                helper.setText(R.id.name1, price.roomType);
                helper.setText(R.id.name2, price.localePrice);
                helper.setText(R.id.name3, price.memberPrice);
            }
        };
        listView.setAdapter(quickAdapter);
        Message msg = Message.obtain();
        msg.what = MSG_PAGE;
        // The first message targets position 7, one page of seven rows past the top.
        msg.arg1 = 7;
        handler.sendMessageDelayed(msg, PAGE_INTERVAL); // first page flip delay
    }

    /**
     * Sets red 35-size text with the given interval and period, then starts the marquee. onStop
     * stops it.
     */
    private void initMarqueeView(String s) {
        marqueeView.setText(s);
        marqueeView.setTextColor(Color.RED);
        marqueeView.setTextSize(35);
        marqueeView.setInterval(15 * 1000);
        marqueeView.setPeriod(20);
        marqueeView.setVague(true);
        marqueeView.startMarquee();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room_price;
    }

    /**
     * Requests the board content for this device, identified by its MAC and model, with method
     * "PublishBrand". Error toasts show Chinese only when the language is exactly "zh", unlike the
     * date code, which tests for "us".
     */
    private void requestData() {
        RequestParams map = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "PublishBrand");

        RetrofitManager.getInstance().getService().getRoomPriceInfo(map)
                .compose(new BaseSchedulerTransformer<>()).subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void requestError(String errorMsg) {
                showToastShort(errorMsg);
            }

            @Override
            public void requestSuccess(JsonResult result) {
                // A non-200 code, missing data or unparseable data each stop processing with a
                // toast, leaving the views from initView untouched.
                if (result.code != 200) {
                    showToastShort(mLanguage.equals("zh") ? "请求出错: " + result.code : "Request error: " + result.code);
                    return;
                }
                if (result.data == null) {
                    showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                    return;
                }
                // data arrives as a generic object, so it is serialized back to JSON and parsed as
                // RoomPriceInfo.
                String json = GsonUtil.toJson(result.data);
                RoomPriceInfo roomPriceInfo = GsonUtil.fromJson(json, RoomPriceInfo.class);
                if (roomPriceInfo == null) {
                    showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                    return;
                }
                Glide.with(activity).load(UrlPathUtils.validateUrl(roomPriceInfo.bg)).into(room_price_bg);
                Glide.with(activity).load(UrlPathUtils.validateUrl(roomPriceInfo.logo)).into(hotel_logo);
                hotelName.setText(roomPriceInfo.hotelName);
                Hotline.setText(roomPriceInfo.serviceCall);    // 服务电话

                ArrayList<RoomPriceInfo.price> priceList = roomPriceInfo.priceList;
                // An empty or missing price list skips setupListView, so no adapter is set and
                // paging never starts.
                if (priceList != null && priceList.size() > 0) {
                    setupListView(roomPriceInfo.priceList);
                }

                // The hint icon is shown only together with a non-empty marquee message.
                if (!TextUtils.isEmpty(roomPriceInfo.msg)) {
                    initMarqueeView(roomPriceInfo.msg);
                    ivMarqueeTextHint.setVisibility(View.VISIBLE);
                } else {
                    ivMarqueeTextHint.setVisibility(View.GONE);
                }

                RoomPriceInfo.pvw pvws = roomPriceInfo.pvws;
                // The banner starts only when the pvws block exists and holds at least one URL.
                if (pvws != null && pvws.urls.size() > 0) {
                    initBanner(roomPriceInfo.pvws.urls);
                }
            }

            @Override
            public void requestComplete() {

            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returns true for the back key, consuming it so the board cannot be left with back.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the per-minute clock updates while the screen is not in the foreground.
        if (mClockTask != null) {
            mClockTask.cancel();
            mClockTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLanguage = MyApp.getLanguage();
        // Records a status label in MyApp.LOCATION, in Chinese when the language is "zh" and
        // otherwise the class name.
        MyApp.LOCATION = mLanguage.equals("zh") ? "房价牌展示中..." : "RoomPriceActivity";

        // doInBackground does no work. The task exists so onSuccess can redraw the time, date and
        // weekday from mServerTime once a minute.
        mClockTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // The check on mServerTime leaves the device-clock text in place until a positive
                // server time is known.
                if (room_price_time != null && week != null && room_price_date != null &&
                        mServerTime > 0) {
                    room_price_time.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    if ("us".equals(mLanguage)) {
                        String facilityTime = DateUtil.getFormatDate(mServerTime, "yyyy/MM/dd");
                        week.setText(DateUtil.getUSWeek(mServerTime * 1000));
                        room_price_date.setText(facilityTime);
                    } else {
                        String facilityTime = DateUtil.getFormatDate(mServerTime, "yyyy年MM月dd日");
                        week.setText(DateUtil.getChineseWeek(mServerTime * 1000));
                        room_price_date.setText(facilityTime);
                    }
                }
            }
        };
        // Scheduled at a fixed rate of one minute. The handle is kept in mClockTask so onPause can
        // cancel it.
        ThreadUtils.executeBySingleAtFixRate(mClockTask, 1, TimeUnit.MINUTES);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop, so server-time broadcasts are
        // received only while the activity is visible.
        registerReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the marquee and the banner animation while the screen is hidden.
        marqueeView.stopMarquee();
        banner.stopAutoPlay();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * First step of the weather chain: asks the server with method "city" for the device's city
     * code. Failures are logged or ignored without any toast.
     */
    private void requestWeatherInfo() {
        final RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "city");
        RetrofitManager.getInstance().getService().getWeatherAddress(params)
                .compose(new BaseSchedulerTransformer<>()).subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestError(String errorMsg) {
            }

            @Override
            public void requestSuccess(JsonResult result) {
                if (result.code != 200) {
                    Log.e(TAG, "requestWeather error: " + result.code);
                    return;
                }
                if (result.data == null) {
                    return;
                }
                // The city code is the string form of data, and an empty string ends the chain.
                String city_code = result.data.toString();
                if (TextUtils.isEmpty(city_code)) {
                    return;
                }
                // Stores the city code in the weather preferences, then requests that city's
                // weather.
                SPUtils.getInstance(ConstantValue.SP_WEATHER).put(ConstantValue.CITY_CODE, city_code);
                requestWeatherInternal(city_code);
            }

            @Override
            public void requestComplete() {
            }
        }));
    }

    /**
     * Second step of the weather chain: fetches weather for the city code and fills the
     * description, the two icons and the temperature range.
     */
    private void requestWeatherInternal(String city_code) {

        final RequestParams params = new RequestParams().add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "weather")
                .add("city", city_code);

        RetrofitManager.getInstance().getService().getWeather(params)
                .compose(new BaseSchedulerTransformer<>()).subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestError(String errorMsg) {
            }

            @Override
            public void requestSuccess(JsonResult result) {
                if (result.code != 200) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                String json = GsonUtil.toJson(result.data);
                // data is converted through JSON into Weather, as in requestData. A missing bean
                // or a missing weatherinfo stops silently.
                Weather weatherBean = GsonUtil.fromJson(json, Weather.class);
                if (weatherBean == null) {
                    return;
                }
                Weather.WeatherInfo weatherinfo = weatherBean.weatherinfo;
                if (weatherinfo == null) {
                    return;
                }
                final String weather = weatherinfo.weather;        //天气
                final String temp1 = weatherinfo.temp1;
                final String temp2 = weatherinfo.temp2;
                if (room_price_info != null) {
                    room_price_info.setText(weather);
                }
                // WeatherBiz returns two drawable ids for the description. A zero in either slot
                // hides the matching ImageView instead of showing an image.
                int[] weatherImgId = WeatherBiz.getWeaResourceIdByWeather(weather);
                if (weatherImgId[0] != 0) {
                    room_price_weather_image1.setImageDrawable(activity.getResources().getDrawable(weatherImgId[0]));
                    room_price_weather_image1.setVisibility(View.VISIBLE);
                } else {
                    room_price_weather_image1.setVisibility(View.GONE);
                }
                if (weatherImgId[1] != 0) {
                    room_price_weather_image2.setImageDrawable(activity.getResources().getDrawable(weatherImgId[1]));
                    room_price_weather_image2.setVisibility(View.VISIBLE);
                } else {
                    room_price_weather_image2.setVisibility(View.GONE);
                }

                // The range is written with temp2 first, as "temp2~temp1".
                final String weaTemp = temp2 + "~" + temp1;
                if (room_price_temperature != null) {
                    room_price_temperature.setText(weaTemp);
                }
                // Caches description, tab and range in the default preferences, for example
                // "Sunny\t10~20" when weather is "Sunny", temp2 is 10 and temp1 is 20.
                final String this_time_weather = weather + "\t" + temp2 + "~" + temp1;
                SPUtils.getInstance().put(ConstantValue.WEATHER_INFO, this_time_weather);
                saveWeatherInfo(weatherinfo);
            }

            @Override
            public void requestComplete() {
            }
        }));
    }

    /**
     * Listens only for the server-time action handled in mReceiver.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Starts HeartBeatService explicitly by class, with the heartbeat action set on the intent.
     */
    private void startHeartBeatService() {
        Intent intent = new Intent();
        intent.setAction("com.galvonex.action.heart.beat.data");
        intent.setClass(this, HeartBeatService.class);
        startService(intent);
    }
}
