/*
 * Shows a hospital introduction screen with a background image, logo, clock, weather and up to two
 * large tiles, plus a list for any further entries. The base class delivers introduction data
 * through updateUI, and the entries that have children fill the tiles and the list. Clicks on a
 * tile or list row send the chosen entry's childrens, as JSON, to the detail screen. The clock
 * prefers a server time, then a stored NTP time, then system time. A worker task re-reads these
 * while the screen is resumed, and a broadcast receiver active between onStart and onStop pushes
 * weather and server time updates.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseHotelIntroduceActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HospitalIntroduceActivity extends BaseHotelIntroduceActivity implements View.OnClickListener {
    private static final String TAG = "HospitalIntroduce";
    @BindView(R.id.iv_introduce_bg)
    ImageView ivBg;
    @BindView(R.id.iv_hospital_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date_week)
    TextView tvDateWeek;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_temp_weather)
    TextView tvTempWeather;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_introduce1_img)
    ImageView ivIntroduce1;
    @BindView(R.id.iv_introduce2_img)
    ImageView ivIntroduce2;
    @BindView(R.id.tv_introduce1_title)
    TextView tvIntroduce1Title;
    @BindView(R.id.tv_introduce2_title)
    TextView tvIntroduce2Title;
    @BindView(R.id.lv_introduce)
    ListView lvIntroduce;
    @BindView(R.id.introduceLayout1)
    FrameLayout introduceLayout1;
    @BindView(R.id.introduceLayout2)
    FrameLayout introduceLayout2;

    /**
     * Children of received entries, in arrival order, appended on each initAdapter call and never
     * cleared; its size decides how many tiles and whether the list is shown.
     */
    private List<HotelIntroduce.IntroduceListBean.ChildrenBean> mIntroduceList = new ArrayList<>();
    /**
     * Received entries that have children. Tile clicks index into this list, so tile 1 is entry 0
     * and tile 2 is entry 1.
     */
    private List<HotelIntroduce.IntroduceListBean> mOriginIntroduceList = new ArrayList<>();
    /**
     * Entries with children from the third onward. Set only when there are more than two, and list
     * position n is entry n+2.
     */
    private List<HotelIntroduce.IntroduceListBean> mLvDatas;

    /**
     * Periodic background job started in onResume; a running one is cancelled before a new one is
     * made, so only one runs at a time.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    /**
     * Used directly as a seconds timestamp by updateTime; zero means no server time is known.
     */
    private long mServerTime;// 服务器时间
    /**
     * Stored in milliseconds; updateTime divides it by 1000, so 90,000 becomes 90 seconds.
     */
    private long mNtpTime;// ntp时间

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_introduce;
    }

    @Override
    public void init() {
        // The base setup runs first because getHotelLogUrl, getLanguage and the other inherited
        // helpers used below rely on it.
        super.init();

        // 获取背景图
        String bgImageUrl = getIntent().getStringExtra(ConstantValue.BG_IMAGE_URL);
        if (!TextUtils.isEmpty(bgImageUrl)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(bgImageUrl)).into(ivBg);
        }

        // 获取logo url
        if (!TextUtils.isEmpty(getHotelLogUrl())) {
            Glide.with(this).load(UrlPathUtils.validateUrl(getHotelLogUrl())).into(ivLogo);
        }

        // Draws the clock at once, before any server or NTP time is loaded, so it starts from the
        // fallback source.
        updateTime();

        // 获取天气信息
        queryWeatherInfo(getLanguage());

        initEvents();
    }

    /**
     * Wires the two tiles to onClick and the list rows to their own listener, and gives focused
     * tiles a white outline for remote-control navigation.
     */
    private void initEvents() {
        introduceLayout1.setOnClickListener(this);
        introduceLayout2.setOnClickListener(this);

        lvIntroduce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position n maps to mLvDatas entry n, which is filtered entry n+2, so row 0
                // opens the third entry; it reads childrens, not the children used for the tile.
                List<HotelIntroduce.IntroduceListBean.ChildrensBean> bean = mLvDatas.get(position).childrens;
                //跳转之前，先判断 childrens 是否为空
                if (bean == null || bean.isEmpty()) {
                    showNoDataToast();
                    return;
                }

                //把数据传给详细页面
                String json = GsonUtil.toJson(bean);

                // 跳转到详情页面
                putExtra("jumpTime", getDelay() > 0 ? getDelay() : 5);
                putExtra("IntroduceDetailJson", json);
                startActivity(HospitalIntroduceDetailActivity.class);
            }
        });

        introduceLayout1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "introduceLayout1 onFocusChange: hasFocus=" + hasFocus);
                // Once tile 1 has had a focus change, tile 2 and the list are made focusable so
                // the cursor can move on to them.
                introduceLayout2.setFocusable(true);
                lvIntroduce.setFocusable(true);
                // Resource 0 clears the background, removing the outline when focus leaves.
                introduceLayout1.setBackgroundResource(hasFocus ? R.drawable.shape_rectangle_white_stroke : 0);
            }
        });
        introduceLayout2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "introduceLayout2 onFocusChange: hasFocus=" + hasFocus);
                introduceLayout2.setBackgroundResource(hasFocus ? R.drawable.shape_rectangle_white_stroke : 0);
            }
        });
    }

    /**
     * Picks the time source in order: a positive mServerTime as is, else a positive stored NTP
     * time converted from milliseconds, else the device clock in seconds. Then it writes "HH:mm"
     * to one view and the date plus weekday, on two lines, to the other.
     */
    private void updateTime() {
        // 优先取服务器时间，如果没有，尝试取ntp时间，再没有，则取系统时间
        long timestamp;
        if (mServerTime > 0) {
            timestamp = mServerTime;
        } else {
            // Re-read on every call so that a newly stored NTP value is picked up without
            // restarting the screen.
            mNtpTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
            if (mNtpTime > 0) {
                timestamp = mNtpTime / 1000;
            } else {
                timestamp = System.currentTimeMillis() / 1000;
            }
        }

        String formatTime = DateUtil.getFormatDate(timestamp, "HH:mm");
        tvTime.setText(formatTime);

        formatTime = DateUtil.getFormatDate(timestamp, "yyyy-MM-dd") + "\n" + formatWeek(timestamp);
        tvDateWeek.setText(formatTime);
    }

    /**
     * Keeps only entries whose children is non-null, in a list that stays index-aligned with
     * mIntroduceList, and then lays the tiles out by count. With five such entries, tiles show
     * entries 0 and 1 and the list shows three rows for entries 2 to 4.
     */
    private void initAdapter(List<HotelIntroduce.IntroduceListBean> list) {
        List<HotelIntroduce.IntroduceListBean> filtered = new ArrayList<>();
        for (HotelIntroduce.IntroduceListBean bean : list) {
            HotelIntroduce.IntroduceListBean.ChildrenBean children = bean.children;
            if (children != null) {
                mIntroduceList.add(children);
                filtered.add(bean);
            }
        }
        // Replaced, not appended, so tile clicks only ever index into the latest delivery.
        mOriginIntroduceList = filtered;

        if (mIntroduceList.isEmpty()) {
            // No usable entries: both tiles and the list stay in their layout state and only a
            // toast is shown.
            showNoDataToast();
        } else if (mIntroduceList.size() == 1) {
            introduceLayout1.setVisibility(View.VISIBLE);
            // Focus goes to tile 1 so that a remote control has a starting point.
            introduceLayout1.requestFocus();

            HotelIntroduce.IntroduceListBean.ChildrenBean bean1 = mIntroduceList.get(0);
            // isLanguage1 picks the en_zh title, otherwise en_us is used.
            tvIntroduce1Title.setText(isLanguage1() ? bean1.title.en_zh : bean1.title.en_us);
            if (!TextUtils.isEmpty(bean1.bgimg)) {
                Glide.with(this).load(UrlPathUtils.validateUrl(bean1.bgimg)).into(ivIntroduce1);
            }
        } else if (mIntroduceList.size() == 2) {
            introduceLayout1.setVisibility(View.VISIBLE);
            introduceLayout1.requestFocus();
            introduceLayout2.setVisibility(View.VISIBLE);

            HotelIntroduce.IntroduceListBean.ChildrenBean bean1 = mIntroduceList.get(0);
            tvIntroduce1Title.setText(isLanguage1() ? bean1.title.en_zh : bean1.title.en_us);
            if (!TextUtils.isEmpty(bean1.bgimg)) {
                Glide.with(this).load(UrlPathUtils.validateUrl(bean1.bgimg)).into(ivIntroduce1);
            }

            HotelIntroduce.IntroduceListBean.ChildrenBean bean2 = mIntroduceList.get(1);
            tvIntroduce2Title.setText(isLanguage1() ? bean2.title.en_zh : bean2.title.en_us);
            if (!TextUtils.isEmpty(bean2.bgimg)) {
                Glide.with(this).load(UrlPathUtils.validateUrl(bean2.bgimg)).into(ivIntroduce2);
            }
        } else if (mIntroduceList.size() > 2) {
            //显示第一项
            introduceLayout1.setVisibility(View.VISIBLE);
            //设置获取焦点
            introduceLayout1.requestFocus();

            //显示第二项
            introduceLayout2.setVisibility(View.VISIBLE);
            HotelIntroduce.IntroduceListBean.ChildrenBean bean1 = mIntroduceList.get(0);
            tvIntroduce1Title.setText(isLanguage1() ? bean1.title.en_zh : bean1.title.en_us);
            if (!TextUtils.isEmpty(bean1.bgimg)) {
                Glide.with(this).load(UrlPathUtils.validateUrl(bean1.bgimg)).into(ivIntroduce1);
            }

            HotelIntroduce.IntroduceListBean.ChildrenBean bean2 = mIntroduceList.get(1);
            tvIntroduce2Title.setText(isLanguage1() ? bean2.title.en_zh : bean2.title.en_us);
            if (!TextUtils.isEmpty(bean2.bgimg)) {
                Glide.with(this).load(UrlPathUtils.validateUrl(bean2.bgimg)).into(ivIntroduce2);
            }

            //显示第三项及以下——列表
            lvIntroduce.setVisibility(View.VISIBLE);
            // The adapter gets a subList view starting at index 2, so the list never repeats the
            // two tile entries.
            lvIntroduce.setAdapter(new QuickAdapter<HotelIntroduce.IntroduceListBean.ChildrenBean>(this, R.layout.item_hospital_introduce, mIntroduceList.subList(2, mIntroduceList.size())) {
                @Override
                protected void convert(BaseAdapterHelper helper, HotelIntroduce.IntroduceListBean.ChildrenBean item) {
                    helper.setText(R.id.tv_introduce_item_title, isLanguage1() ? item.title.en_zh : item.title.en_us);
                    helper.setImageUrl(R.id.iv_introduce_item_image, item.bgimg);
                }
            });

            // 列表项对应的原始数据
            mLvDatas = filtered.subList(2, filtered.size());
        }
    }

    @Override
    public void updateUI(@NonNull List<HotelIntroduce.IntroduceListBean> introduceList) {
        // The list passed in is not retained; initAdapter copies what it needs.
        initAdapter(introduceList);
    }

    @Override
    public void updateWeatherState(String city, String condition, String tempRange) {
        // 更新天气状态
        tvTempWeather.setText(tempRange + " " + condition);

        tvCity.setText(city);

        // Only the first icon id is used, and 0 means there is no icon, so the previous image
        // stays.
        int[] weaIcon = getWeaResourceIdByLanguage(getLanguage());
        if (weaIcon[0] != 0) {
            ivWeather.setImageDrawable(mContext.getResources().getDrawable(weaIcon[0]));
        }
    }

    /**
     * Handles weather refresh requests and pushed server times while the activity is started.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "com.galvonex.update.weather":
                    // 更新天气信息
                    queryWeatherInfo(getLanguage());
                    break;

                case "com.galvonex.current.server.time":
                    // The views may already be cleared by unbinding, so the update is dropped
                    // rather than touching null views.
                    if(tvTime == null || tvDateWeek == null) {
                        return;
                    }
                    long serverTimestamp = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    // A missing or zero extra keeps the earlier server time, but the clock is
                    // still redrawn.
                    if (serverTimestamp > 0) {
                        mServerTime = serverTimestamp;
                    }
                    updateTime();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.introduceLayout1:
                Log.d(TAG, "onClick: introduceLayout1");
                // The tile can only be clicked when it has data; with an empty list it does
                // nothing.
                if (mIntroduceList.isEmpty()) {
                    Log.d(TAG, "onClick: mIntroduceList.size()==0, return...");
                    break;
                }
                goToIntroduceDetailActivity(0);
                break;

            case R.id.introduceLayout2:
                Log.d(TAG, "onClick: introduceLayout2");
                // Tile 2 needs at least two entries, since it maps to index 1.
                if (mIntroduceList.size() <= 1) {
                    Log.d(TAG, "onClick: mIntroduceList.size()<=1, return...");
                    break;
                }
                goToIntroduceDetailActivity(1);
                break;
        }
    }

    /**
     * pos is an index into mOriginIntroduceList, 0 for tile 1 and 1 for tile 2. The callers' size
     * checks on mIntroduceList keep it in range because both lists grow together within one
     * delivery.
     */
    private void goToIntroduceDetailActivity(int pos) {
        if (mOriginIntroduceList == null || mOriginIntroduceList.isEmpty()) {
            Log.d(TAG, "goToIntroduceDetailActivity: return...");
            return;
        }
        List<HotelIntroduce.IntroduceListBean.ChildrensBean> bean = mOriginIntroduceList.get(pos).childrens;
        //跳转之前，先判断 childrens 是否为空
        if (bean == null || bean.isEmpty()) {
            showNoDataToast();
            return;
        }

        //把数据传给详细页面
        String json = GsonUtil.toJson(bean);

        // 跳转到详情页面
        putExtra("jumpTime", getDelay() > 0 ? getDelay() : 5);
        putExtra("IntroduceDetailJson", json);
        startActivity(HospitalIntroduceDetailActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the periodic job so it does not keep running after the screen is gone.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The label follows the current language and is shared app-wide through MyApp.
        MyApp.LOCATION = isLanguage1() ? "医院介绍风格1" : "Hospital Introduce Style1";
        reportOperate(4, MyApp.LOCATION, 2);

        // Cancels the job from an earlier resume so that repeated resumes do not stack schedules.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Overwrites mServerTime with the stored value on every run, so a stored zero
                // sends updateTime back to NTP or system time.
                mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);

                // 同步ntp服务器时间
                syncNtpTime();

                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // Guards against views already cleared by unbinding when the job finishes.
                if(tvTime == null || tvDateWeek == null) {
                    return;
                }
                updateTime();
            }
        };

        // Runs the job on a single thread once per minute, which keeps the minute-precision clock
        // current.
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1L, TimeUnit.MINUTES);
    }

    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.update.weather");// 更新天气
        filter.addAction("com.galvonex.current.server.time");// 更新系统时间

        // Registered in onStart and unregistered in onStop, so broadcasts are handled only while
        // the screen is visible.
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
