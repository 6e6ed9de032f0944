/*
 * Shows the hotel introduction as a horizontal list and moves the selection through it on a timer,
 * showing the selected item's name, introduction text and background image. updateUI(List), an
 * override of the base class, stores the list, builds the adapter and schedules the first switch.
 * Each selection, whether by remote or by timer, updates the texts, stores the next index in
 * mItemIndex (wrapping to 0) and re-posts MSG_SWITCH_ITEM, whose handler selects that index, so
 * the cycle keeps itself going. Pending switches are dropped on pause, Back and destroy and
 * rescheduled on resume, and clicking an item with sub-entries opens HotelIntroduceDetailActivity.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseHotelIntroduceActivity;
import com.galvonex.zhtv.lan.adapter.recycler.HotelIntroduceAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.bean.IntroduceLanguage;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SizeUtils;

import java.util.List;

public class HotelIntroduceActivity extends BaseHotelIntroduceActivity {

    private static final String TAG = "HotelIntroduce";

    @BindView(R.id.iv_hotel_introduce_bg)
    ImageView ivBg;

    @BindView(R.id.tv_hotel_name)
    TextView tvName;

    @BindView(R.id.tv_brief_introduce)
    TextView tvBrief;

    @BindView(R.id.tv_hotel_introduce_content)
    TextView tvIntroduce;

    @BindView(R.id.tv_know_more)
    TextView tvMore;

    @BindView(R.id.recyclerView)
    TvRecyclerView recyclerView;

    private HotelIntroduceAdapter mAdapter;

    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;

    private static final int MSG_SWITCH_ITEM = 1;
    /**
     * Index of the item to select on the next switch, not the one shown now; after a click it can
     * equal the list size until switchItemCircular wraps it to 0.
     */
    private int mItemIndex = 0;
    /**
     * Built with the looper of the thread that constructs the activity; returning false from the
     * callback lets Handler.handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SWITCH_ITEM) {
                // A one-item list is never cycled, and a switch that runs while the view or
                // adapter is null does nothing.
                if (recyclerView != null && mAdapter != null && mAdapter.getItemCount() > 1) {
                    recyclerView.setSelection(mItemIndex);
                }
            }
            return false;
        }
    });


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce;
    }

    @Override
    public void init() {
        super.init();
        initView();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending message and callback, so no switch touches the
            // views after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Drops a pending switch before the back press is handled, so the list does not move
            // while the screen closes.
            if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
                mHandler.removeMessages(MSG_SWITCH_ITEM);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops cycling while another screen, such as the detail page, is in front; onResume
        // schedules it again.
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = isLanguage1() ? "酒店介绍V1" : "HotelIntroduce V1";
        // Stores the current screen label in MyApp.LOCATION and reports it; isLanguage1 chooses
        // the Chinese or English label.
        reportOperate(4, MyApp.LOCATION, 2);
        // Does nothing until updateUI(List) has stored a list; after that, returning here resumes
        // cycling from mItemIndex.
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

    private void initView() {
        IntroduceLanguage introduceLanguage = getIntroduceLanguage();
        if (introduceLanguage != null) {
            // Only the button and subtitle texts come from the language data; the name and
            // introduction are filled per item by updateUI(int).
            tvMore.setText(introduceLanguage.getLearnMore());
            tvBrief.setText(introduceLanguage.getTitle());
        }
    }

    @Override
    public void updateUI(@NonNull List<HotelIntroduce.IntroduceListBean> introduceList) {
        mIntroduceList = introduceList;
        initAdapter(introduceList);
        switchItemCircular();
    }

    private void initAdapter(List<HotelIntroduce.IntroduceListBean> introduceList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Items are laid out horizontally 30 dp apart, then focus goes to the list and item 0 is
        // selected so the remote starts on the first entry.
        recyclerView.setSpacingWithMargins(0, SizeUtils.dp2px(30));

        mAdapter = new HotelIntroduceAdapter(this, introduceList);
        recyclerView.setAdapter(mAdapter);

        recyclerView.requestFocusFromTouch();
        recyclerView.setSelectedPosition(0);
    }

    private void initEvents() {
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Ignores selections while no list is stored; otherwise it shows the item and
                // leaves exactly one switch pending.
                if (mIntroduceList != null && !mIntroduceList.isEmpty()) {
                    updateUI(position);
                    if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
                        mHandler.removeMessages(MSG_SWITCH_ITEM);
                    }
                    mItemIndex = position + 1;
                    // With 3 items, selecting position 2 gives 3, which wraps to 0.
                    if (mItemIndex > mIntroduceList.size() - 1) {
                        mItemIndex = 0;
                    }
                    // getDelay() is in seconds, with 5 seconds when it is 0 or less; for example,
                    // 8 gives 8000 ms.
                    mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, getDelay() > 0 ? getDelay() * 1000 : 5000);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Left unwrapped here; switchItemCircular wraps it before it schedules the next
                // switch.
                mItemIndex = position + 1;
                // 有子项数据则进入详情页，否则给出提示
                final List<HotelIntroduce.IntroduceListBean.ChildrensBean> introduceDataList = mAdapter.getDataList().get(position).childrens;
                // The sub-entries go to the detail page as JSON together with the delay, so that
                // page uses the same interval; the pending switch is removed first so the list
                // does not move behind it.
                if (introduceDataList != null && !introduceDataList.isEmpty()) {
                    if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
                        mHandler.removeMessages(MSG_SWITCH_ITEM);
                    }
                    String introduceDetailJson = GsonUtil.toJson(introduceDataList);

                    putExtra("mDelay", getDelay());
                    putExtra("IntroduceDetailJson", introduceDetailJson);
                    startActivity(HotelIntroduceDetailActivity.class);
                } else {
                    showNoDataToast();
                }
            }
        });
    }

    private void updateUI(int position) {
        // Reads mIntroduceList, so this needs updateUI(List) to have stored a list that holds this
        // position.
        HotelIntroduce.IntroduceListBean introduceBean = mIntroduceList.get(position);
        if (introduceBean != null) {
            final HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean = introduceBean.children;
            if (childrenBean != null) {
                tvName.setText(isLanguage1() ? childrenBean.title.en_zh : childrenBean.title.en_us);
                // Four leading spaces indent the first line of the introduction.
                tvIntroduce.setText("    " + (isLanguage1() ? childrenBean.intro.en_zh : childrenBean.intro.en_us));

                if (!TextUtils.isEmpty(childrenBean.bgimg)) {
                    // A bgimg without a slash is not loaded, and the previous item's background
                    // then stays on screen.
                    if (childrenBean.bgimg.contains("/")) {
                        loadImage(ivBg, childrenBean.bgimg);
                    }
                }
            }
        }
    }

    /**
     * Wraps mItemIndex, which already holds the next item, to 0 past the end, and leaves exactly
     * one switch pending. With a null or empty list it does nothing.
     */
    private void switchItemCircular() {
        if (mIntroduceList == null || mIntroduceList.isEmpty()) {
            return;
        }
        if (mItemIndex > mIntroduceList.size() - 1) {
            mItemIndex = 0;
        }
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, getDelay() > 0 ? getDelay() * 1000 : 5000);
    }
}
