/*
 * Shows hotel introduction categories in a list next to a large image, with header views for the
 * logo, room and phone, and moves the list selection on a timer. init sets labels, the adapter and
 * the listeners. updateUI fills the adapter and the header, then starts the timer. Each selection
 * loads that item's image, sets mItemIndex to the next position and queues one tick. The handler
 * only selects mItemIndex, and that selection calls onItemSelected again, which keeps the cycle
 * going. Clicking an item that has children opens a detail screen with the children as JSON.
 * Pause, back or destroy removes the pending tick.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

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

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseHotelIntroduceActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.bean.IntroduceLanguage;
import com.galvonex.zhtv.lan.utils.GsonUtil;

import java.util.List;

public class HotelIntroduce4Activity extends BaseHotelIntroduceActivity {

    private static final String TAG = "HotelIntroduce4";
    private static final int MSG_SWITCH_ITEM = 0x1;

    @BindView(R.id.iv_bg)
    ImageView ivBg;  //图片放大显示的背景图片
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.iv_image)
    ImageView ivIntroduce;
    @BindView(R.id.lv_introduce_type)
    ListView lvType;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    /**
     * Position the next tick selects, kept one past the current selection.
     */
    private int mItemIndex = 0;
    /**
     * Created in initAdapter and filled by updateUI; the handler and the click listener read its
     * data list.
     */
    private QuickAdapter<HotelIntroduce.IntroduceListBean> mAdapter;
    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SWITCH_ITEM) {
                // Skips the tick when the views are unbound or the adapter has no rows, so
                // setSelection is not called on an empty list.
                if (lvType != null && mAdapter != null && mAdapter.getDataList().size() > 0) {
                    lvType.setSelection(mItemIndex);
                }
            }
            return false;
        }
    });

    private void initAdapter() {
        mAdapter = new QuickAdapter<HotelIntroduce.IntroduceListBean>(this, R.layout.item_hotel_introduce4) {
            @Override
            protected void convert(BaseAdapterHelper helper, HotelIntroduce.IntroduceListBean itemBean) {
                // A missing children or title gives an empty label; isLanguage1 picks en_zh,
                // otherwise en_us.
                HotelIntroduce.IntroduceListBean.ChildrenBean.TitleBean title = itemBean.children == null ? null : itemBean.children.title;
                helper.setText(R.id.tv_introduce_type, title == null ? "" : (isLanguage1() ? title.en_zh : title.en_us));
            }
        };
        lvType.setAdapter(mAdapter);
    }

    private void initEvent() {
        lvType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mIntroduceList == null || mIntroduceList.isEmpty()) {
                    return;
                }
                // position indexes mIntroduceList, which updateUI also hands to the adapter, so
                // list rows and entries line up.
                HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean = mIntroduceList.get(position).children;
                if (childrenBean == null) {
                    return;
                }
                String bgimg = childrenBean.bgimg;
                loadIntroduceImage(bgimg);
                // Keeps a single pending tick: a selection by key or by the timer restarts the
                // wait.
                if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
                    mHandler.removeMessages(MSG_SWITCH_ITEM);
                }
                // Wraps to the start: with 4 items, selecting position 3 gives 4, which becomes 0.
                // The wait is 5000 ms unless getDelay() is positive, in which case it is counted
                // in seconds.
                mItemIndex = position + 1;
                if(mItemIndex > mIntroduceList.size() - 1){
                    mItemIndex = 0;
                }
                mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, getDelay() > 0 ? 1000 * getDelay() : 5000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is not wrapped here; when this screen resumes, switchItemCircular sets
                // an index past the end back to 0.
                mItemIndex = position + 1;
                List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrens = mAdapter.getDataList().get(position).childrens;
                if(childrens != null && !childrens.isEmpty()){
                    // The tick is removed before leaving, so the selection does not change behind
                    // the detail screen.
                    if(mHandler.hasMessages(MSG_SWITCH_ITEM)){
                        mHandler.removeMessages(MSG_SWITCH_ITEM);
                    }
                    String introduceJson = GsonUtil.toJson(childrens);
                    // The detail screen gets the delay under "mDelay" and the children list,
                    // converted to JSON by GsonUtil, under "IntroduceDetailJson".
                    putExtra("mDelay",getDelay());
                    putExtra("IntroduceDetailJson",introduceJson);
                    startActivity(HotelIntroduceDetailV2Activity.class);
                }else{
                    showNoDataToast();
                }
            }
        });
    }

    private void initView() {
        // Labels come from the introduce language when it exists; otherwise the layout's text
        // stays.
        IntroduceLanguage introduceLanguage = getIntroduceLanguage();
        if (introduceLanguage != null) {
            tvOrientation.setText(introduceLanguage.getKeyOrientation());
            tvOk.setText(introduceLanguage.getKeyOk());
        }
    }

    private void loadIntroduceImage(String imageUrl) {
        // The same image goes to both the background and the main image. Empty values and values
        // without "/" are ignored.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("/")) {
            loadImage(ivBg, imageUrl);
            loadImage(ivIntroduce, imageUrl);
        }

    }

    /**
     * Same wraparound and single-pending-tick rule as onItemSelected; mItemIndex already holds the
     * next item. Does nothing while the list is null or empty.
     */
    private void switchItemCircular() {
        if (mIntroduceList == null || mIntroduceList.isEmpty()) {
            return;
        }
        if(mItemIndex > mIntroduceList.size() - 1){
            mItemIndex = 0;
        }
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, getDelay() > 0 ? 1000 * getDelay() : 5000);
    }

    @Override
    public void init() {
        super.init();

        // updateUI calls mAdapter.set, so initAdapter must have run before it.
        initView();
        initAdapter();
        initEvent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce4;
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes the pending tick so the list does not change selection while the screen
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "onKeyDown: 按了返回键");
            if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
                mHandler.removeMessages(MSG_SWITCH_ITEM);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        String hotelIntroduceV;
        if (isLanguage1()) {
            hotelIntroduceV = "酒店介绍V4";
        } else {
            hotelIntroduceV = "HotelIntroduceV4";
        }
        MyApp.LOCATION = hotelIntroduceV;
        reportOperate(4, hotelIntroduceV, 2);
        // Restarts the cycle that onPause stopped. mItemIndex already points at the next item, so
        // this call does not add another step.
        switchItemCircular();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void updateUI(@NonNull List<HotelIntroduce.IntroduceListBean> introduceList) {
        this.mIntroduceList = introduceList;
        mAdapter.set(introduceList);
        lvType.requestFocusFromTouch();
        lvType.setSelection(0);
        updateUI();
        switchItemCircular();
    }

    /**
     * Fills the header: the logo when a URL exists, the phone number, and the room text. The room
     * text is a format pattern with getRoomNumber(); for example, the pattern "Room %s" with "808"
     * gives "Room 808". The language's room pattern is used when it is non-empty; otherwise the
     * string resource is used.
     */
    private void updateUI() {
        if (!TextUtils.isEmpty(getHotelLogUrl())) {
            loadImage(getHotelLogUrl(), ivLog);
        }
        IntroduceLanguage introduceLanguage = getIntroduceLanguage();
        if (introduceLanguage != null && !TextUtils.isEmpty(introduceLanguage.getKeyRoom())) {
            tvRoom.setText(String.format(introduceLanguage.getKeyRoom(),getRoomNumber()));
        } else {
            tvRoom.setText(String.format(getString(R.string.introduce_key_room),getRoomNumber()));
        }
        tvTel.setText(getTelNumber());
    }
}
