/*
 * Shows hotel introduction items in a single grid row, keeps a full-screen background image
 * matched to the selected item, and moves the selection on a timer. updateUI stores the list and
 * builds the adapter. A click or a selection loads that item's image and calls switchItemCircular,
 * which moves mItemIndex to the next item and queues one delayed message. The handler selects
 * mItemIndex and queues the next message, so the cycle runs until onPause or onDestroy removes the
 * pending message; onResume starts it again.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseHotelIntroduceActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;

import java.util.List;

public class HotelIntroduce3Activity extends BaseHotelIntroduceActivity {
    private static final String TAG = "HotelIntroduce3";

    /**
     * Used when getDelay() is not positive; a positive getDelay() is counted in seconds instead.
     */
    private static final long DURATION_SWITCH_ITEM = 10 * 1000;  //ms
    private static final int MSG_SWITCH_ITEM = 0x1;

    @BindView(R.id.iv_bg_image)
    ImageView bgImage;  //图片放大显示的背景图片
    @BindView(R.id.gv_image)
    GridView gridView;

    /**
     * Position the next timer tick will select; switchItemCircular keeps it one past the current
     * item.
     */
    private int mItemIndex;
    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SWITCH_ITEM) {
                // gridView is null once the bindings are cleared, so a late tick does nothing.
                if (gridView != null) {
                    gridView.setSelection(mItemIndex);
                    switchItemCircular();
                }
            }
            return false;
        }
    });

    private void initAdapter(List<HotelIntroduce.IntroduceListBean> introduceList){
        QuickAdapter<HotelIntroduce.IntroduceListBean> adapter = new QuickAdapter<HotelIntroduce.IntroduceListBean>(this, R.layout.item_hotel_introduce3, introduceList) {
            @Override
            protected void convert(BaseAdapterHelper helper, HotelIntroduce.IntroduceListBean itemBean) {
                // Items without children are left as the layout inflates them, with no text or
                // image set.
                if (itemBean.children != null) {
                    // isLanguage2 picks the en_us title; any other language uses en_zh.
                    if (isLanguage2()) {
                        helper.setText(R.id.tv_item_hotel_introduce, itemBean.children.title.en_us);
                    } else {
                        helper.setText(R.id.tv_item_hotel_introduce, itemBean.children.title.en_zh);
                    }
                    String bgImg = itemBean.children.bgimg;
                    // An image is loaded only for a non-empty value containing "/"; any other
                    // value leaves the image view untouched.
                    if (!TextUtils.isEmpty(bgImg) && bgImg.contains("/")) {
                        ImageView imageView = helper.getView(R.id.iv_item_hotel_introduce);
                        loadImage(imageView, bgImg);
                    }
                }
            }
        };

        // One column per item puts every item in a single row; with 4 items the grid gets 4
        // columns.
        gridView.setNumColumns(introduceList.size());
        gridView.setAdapter(adapter);
        gridView.setSelection(0);
        gridView.requestFocusFromTouch();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click and selection take the same steps: record the position, show its
                // background, and restart the timer from there.
                mItemIndex = position;
                HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean = introduceList.get(position).children;
                if (childrenBean != null) {
                    String bgImg = childrenBean.bgimg;
                    loadBgImage(bgImg, bgImage);
                    switchItemCircular();
                }
            }
        });

        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mItemIndex = position;
                HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean = introduceList.get(position).children;
                if (childrenBean != null) {
                    String bgImg = childrenBean.bgimg;
                    loadBgImage(bgImg, bgImage);
                    switchItemCircular();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // updateUI sets mIntroduceList before calling this method, so the timer starts here
        // instead of returning early.
        switchItemCircular();
    }

    private void loadBgImage(String imageUrl, ImageView ivImage) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("/")) {
            loadImage(ivImage, imageUrl);
        }
    }


    /**
     * Moves mItemIndex forward by one, wrapping to 0, and removes any queued message first so at
     * most one tick is pending. With 3 items, index 2 becomes 0. With getDelay() of 8 the tick
     * fires after 8000 ms; with 0 it fires after 10000 ms. Every call advances the index, so the
     * call from onResume moves it one step further before scheduling.
     */
    private void switchItemCircular() {
        if (mIntroduceList == null || mIntroduceList.isEmpty()) {
            return;
        }
        mItemIndex++;
        if(mItemIndex > mIntroduceList.size() - 1){
            mItemIndex = 0;
        }
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, getDelay() > 0 ? 1000 * getDelay() : DURATION_SWITCH_ITEM);
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce3;
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops every queued message so no tick runs against a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the cycle while the activity is not in the foreground; onResume schedules it
        // again.
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String hotelIntroduceV3;
        // isLanguage1 chooses the page name; the name is stored in MyApp.LOCATION and passed to
        // reportOperate before the cycle restarts.
        if (isLanguage1()) {
            hotelIntroduceV3 = "酒店介绍V3";
        } else {
            hotelIntroduceV3 = "HotelIntroduce V3";
        }
        MyApp.LOCATION = hotelIntroduceV3;
        reportOperate(4, hotelIntroduceV3, 2);
        switchItemCircular();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * The list must not be empty, because get(0) on an empty list throws. The first item's
     * background appears before the grid is built. The list is stored before initAdapter so that
     * switchItemCircular can start the timer.
     */
    @Override
    public void updateUI(@NonNull List<HotelIntroduce.IntroduceListBean> introduceList) {
        // 先显示背景图（第一个item的)
        HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean = introduceList.get(0).children;
        if (childrenBean != null) {
            loadBgImage(childrenBean.bgimg, bgImage);
        }
        this.mIntroduceList = introduceList;
        initAdapter(introduceList);
    }
}
