/*
 * Shows introduction entries, parsed from a JSON list in the launching intent, as ViewPager pages
 * moved by the arrow images or the remote's left and right keys. init builds the pager. For a
 * positive jumpTime it also posts a Handler message that advances one page per interval, reposts
 * itself and wraps after the last page. All paths share currentPosition, which onPageSelected
 * resyncs, and onDestroy clears the pending message.
 */
package com.galvonex.zhtv.lan.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.HospitalIntroduceFragmentPagerAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 医院介绍详情页面
 */
public class HospitalIntroduceDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "HospitalIntroduceDetail";
    // Handler消息类型
    private static final int MSG_SWITCH_PAGE = 1;

    @BindView(R.id.view_pager_introduce)
    ViewPager viewPager;
    @BindView(R.id.iv_arrow_left)
    ImageView leftArrow;
    @BindView(R.id.iv_arrow_right)
    ImageView rightArrow;

    // 适配器所需参数
    private List<HotelIntroduce.IntroduceListBean.ChildrensBean> mDataList;
    /**
     * Index of the visible page. Arrows and keys clamp it to 0..size-1, the timer wraps it, and
     * onPageSelected resets it to the pager's selection.
     */
    private int currentPosition;//正在展示的图片下标

    /**
     * 按间隔秒数定时自动切换到下一页，到最后一页后回到第一页
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Returning without reposting ends the auto-advance chain once the pager is gone.
            if (viewPager == null) {
                return false;
            }

            if (msg.what == MSG_SWITCH_PAGE) {
                // Wraps rather than clamps: with 3 pages the timer visits 0, 1, 2, 0.
                currentPosition++;
                if (currentPosition > mDataList.size() - 1) {
                    currentPosition = 0;
                }
                viewPager.setCurrentItem(currentPosition);

                // arg1 carries the interval in seconds into each new message, so jumpTime 5
                // reposts every 5 * 1000 = 5000 ms.
                int delay = msg.arg1;
                Message message = Message.obtain();
                message.what = MSG_SWITCH_PAGE;
                message.arg1 = delay;
                mHandler.sendMessageDelayed(message, delay * 1000);
                Log.d(TAG, "handleMessage: 间隔" + delay + "秒，发送消息切换。");
            }

            return false;
        }
    });

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        try {
            // Swaps the pager's private scroller via reflection for a FixedSpeedScroller given 500
            // as its duration. On any failure the exception is printed and the default scroller
            // stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());

            mScroller.set(viewPager, scroller);
            scroller.setmDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager.setAdapter(new HospitalIntroduceFragmentPagerAdapter(getSupportFragmentManager(), mDataList));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 向左切换页面
     */
    private void switchPageLeft() {
        // Clamps at page 0; only the timer wraps.
        currentPosition--;
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * 向右切换页面
     */
    private void switchPageRight() {
        // Clamps at the last page.
        currentPosition++;
        if (currentPosition > mDataList.size() - 1) {
            currentPosition = mDataList.size() - 1;
        }
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void init() {
        // 获取跳转时间
        int delay = getIntent().getIntExtra("jumpTime", 0);
        // A missing jumpTime gives 0, which skips the timer below.
        Log.d(TAG, "init: delay=" + delay);
        // 获取传递过来的数据
        String dataJson = getIntent().getStringExtra("IntroduceDetailJson");

        String curLang = MyApp.getLanguage();//获取目前正在使用的语言

        // Empty JSON returns before the pager, listeners and timer exist, leaving mDataList null,
        // which onKeyDown checks.
        if (TextUtils.isEmpty(dataJson)) {
            ToastUtils.showShort(curLang.equals("zh") ? "没有数据" : "No Data");
            return;
        }

        // The TypeToken subclass keeps the generic list type for Gson.
        mDataList = GsonUtil.fromJson(dataJson, new TypeToken<List<HotelIntroduce.IntroduceListBean.ChildrensBean>>() {
        });

        if (mDataList == null || mDataList.size() == 0) {
            ToastUtils.showShort(curLang.equals("zh") ? "没有数据" : "No Data");
            return;
        }

        // Arrows appear only for two or more pages; onPageSelected then hides the one pointing
        // past an end.
        if (mDataList.size() > 1) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }

        initViewPager();//初始化viewPager

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPageLeft();
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPageRight();
            }
        });

        if (delay > 0) {
            Message msg = Message.obtain();
            msg.what = MSG_SWITCH_PAGE;
            msg.arg1 = delay;
            mHandler.sendMessageDelayed(msg, delay * 1000);
            Log.d(TAG, "init: 间隔" + delay + "秒，发送消息切换。");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_introduce_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending switch so it cannot fire after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a Chinese or English name of this screen, chosen by the current language, in
        // MyApp.LOCATION and reports it.
        String location;
        if (MyApp.getLanguage().equals("zh")) {
            location = "医院介绍详情";
        } else {
            location = "HospitalIntroduceDetail";
        }
        MyApp.LOCATION = location;
        reportOperate(4, location, 2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Guards against the early return in init, where the list stays null or empty.
                if (mDataList == null || mDataList.size() == 0) {
                    break;
                }
                switchPageLeft();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mDataList == null || mDataList.size() == 0) {
                    break;
                }
                switchPageRight();
                break;
        }
        // Passing the key on to the base class means page switching does not consume it.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Syncs currentPosition with whatever changed the page. For example, on index 2 of 3 pages
        // the right arrow hides.
        currentPosition = position;
        leftArrow.setVisibility(currentPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        rightArrow.setVisibility(currentPosition == (mDataList.size() - 1) ? View.INVISIBLE : View.VISIBLE);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
