/*
 * Runs a two-level introduction screen: a horizontal menu of introduction types fetched from the
 * server, a vertical list of sub-items for the selected type, and a text panel plus image for the
 * chosen sub-item. Startup requests the type list. Its success builds the top menu and requests
 * content for the first type, and each later type selection or click requests content again and
 * swaps the background. Content success fills the sub-item list and shows its first item, and
 * selecting a sub-item updates the text and restarts that item's image slideshow. A Handler drives
 * autoplay: every 20 seconds the next image shows, and after the last image autoplay moves to the
 * next sub-item, wrapping at both levels. Back, Up or Down keys that reach onKeyDown pause it and
 * resume it five seconds later.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.graphics.drawable.Drawable;
import android.os.Build;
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

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce2Adapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceDetail2;
import com.galvonex.zhtv.lan.bean.IntroduceType;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 酒店介绍 - 其他介绍风格2
 */
public class OtherIntroduce2Activity extends BaseOtherIntroduceActivity {
    private static final String TAG = "OtherIntroduce2";
    /**
     * Message codes for the autoplay Handler: 1 applies mSubItemIndex to the list selection, 2
     * advances the image slideshow.
     */
    private static final int MSG_SWITCH_SUB_ITEM = 1;
    private static final int MSG_SWITCH_IMAGE = 2;
    /**
     * Milliseconds each introduction image stays on screen (20 s) before MSG_SWITCH_IMAGE advances
     * it.
     */
    private static final long IMAGE_DURATION = 20000;

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_introduce_img)
    ImageView introduceImage;

    @BindView(R.id.lv_sub_menu)
    ListView listView;

    @BindView(R.id.tv_introduce_content)
    TextView tvIntroduce;

    @BindView(R.id.recyclerView)
    TvRecyclerView recyclerView;

    /**
     * Types from the last successful type request; null until one arrives, which the guards in
     * updateSubMenu and switchSubItemCircular rely on.
     */
    private List<IntroduceType.IntroductionTypeBean> mTypeList;
    private OtherIntroduce2Adapter mMenuAdapter;
    private QuickAdapter<IntroduceDetail2.IntroductionBean> mSubMenuAdapter;

    /**
     * Position in mImageUrls of the image currently shown; reset to 0 whenever a sub-item's images
     * are loaded.
     */
    private int mCurrentImageIndex;
    /**
     * Kept in step with the list selection by onItemSelected and advanced by switchSubItemCircular
     * during autoplay.
     */
    private int mSubItemIndex; // 子项目的索引
    /**
     * Starts empty rather than null so the size checks in loadIntroduceImage and
     * switchIntroduceImageCircular work before any content arrives.
     */
    private List<String> mImageUrls = new ArrayList<>();

    /**
     * Wires both menus: focusing or clicking a type reloads the background and requests that
     * type's sub-items, and selecting a sub-item shows its text and restarts its slideshow.
     */
    private void initEvents() {
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Selection and click take the same path, so every focus move across the type menu
                // issues a new content request.
                loadImageOrCache(mMenuAdapter.getDataList().get(position).image, ivBg);
                updateSubMenu(position);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                loadImageOrCache(mMenuAdapter.getDataList().get(position).image, ivBg);
                updateSubMenu(position);
            }
        });

        // 监听listView的选中项
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recording the position here lets autoplay continue from the row the user moved
                // to rather than the one it last chose.
                mSubItemIndex = position;
                tvIntroduce.setText(mSubMenuAdapter.getDataList().get(position).details);
                loadIntroduceImage(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 监听ListView的选项点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click restarts the item's slideshow from its first image but leaves the text
                // and mSubItemIndex as they are.
                loadIntroduceImage(position);
            }
        });
    }

    private void initMenuAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setSpacingWithMargins(0, SizeUtils.dp2px(20));
        // Built only after the type request succeeds, because the adapter takes mTypeList at
        // construction.
        mMenuAdapter = new OtherIntroduce2Adapter(this, mTypeList);
        recyclerView.setAdapter(mMenuAdapter);
    }

    private void initSubMenuAdapter() {
        // Rows show only each sub-item's name; details and images are read straight from the
        // adapter's data list by the listeners.
        mSubMenuAdapter = new QuickAdapter<IntroduceDetail2.IntroductionBean>(activity, R.layout.item_hotel_introduce2_sub_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceDetail2.IntroductionBean bean) {
                helper.setText(R.id.tv_menu_title, bean.name);
            }
        };

        listView.setAdapter(mSubMenuAdapter);
        // Requests focus for the sub-menu list at startup, while it is still empty.
        listView.requestFocusFromTouch();
    }

    /**
     * Loads only a non-empty value that contains a slash; any other value is ignored and the view
     * keeps its current image. For example a bare name like banner.png does nothing, while
     * img/a.png is handed to loadImage.
     */
    private void loadImageOrCache(String image, ImageView ivBackground) {
        if (TextUtils.isEmpty(image)) return;
        if (image.contains("/")) {
            loadImage(image, ivBackground);
        }
    }

    /**
     * A null image list leaves the previously loaded URLs in place; an empty result shows the
     * no_banner placeholder and schedules no switch.
     */
    private void loadIntroduceImage(int position) {
        ArrayList<String> images = mSubMenuAdapter.getDataList().get(position).image;
        if (images != null) {
            mImageUrls = images;
        }
        if (mImageUrls.size() > 0) {
            mCurrentImageIndex = 0;
            loadImageOrCache(mImageUrls.get(0), introduceImage);
            // Clearing a pending switch first keeps at most one image timer queued, so each
            // sub-item change restarts the full 20 seconds.
            if (mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                mHandler.removeMessages(MSG_SWITCH_IMAGE);
            }
            mHandler.sendEmptyMessageDelayed(MSG_SWITCH_IMAGE, IMAGE_DURATION);
        } else {
            Glide.with(OtherIntroduce2Activity.this)
                    .load(R.drawable.no_banner)
                    .into(introduceImage);
        }
    }

    /**
     * Fetches the sub-items for one type and, on success, swaps the background to that type's
     * image, refills the sub-menu and shows its first item.
     */
    private void requestIntroduceContent(int typeId) {
        Log.d(TAG, "requestIntroduceContent: typeId=" + typeId);
        RetrofitManager.getInstance().getService()
                .introductionContent(new RequestParams()
                        .add("type", typeId + "")
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "other_d_s")
                ).compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        Log.i(TAG, "requestIntroduceContent: " + result.toString());
                        // The response can arrive after the screen closes; returning early avoids
                        // touching views of a finished or destroyed activity. isDestroyed needs
                        // API 17, hence the annotation.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (result.code == 200) {
                            if (result.data == null) {
                                showToastShort(language.equals("zh") ? "没有数据" : "No data");
                                return;
                            }
                            // Round-trips the untyped data through JSON to turn it into the typed
                            // bean.
                            String dataJson = GsonUtil.toJson(result.data);
                            IntroduceDetail2 detail2 = GsonUtil.fromJson(dataJson, IntroduceDetail2.class);
                            if (detail2 == null) {
                                showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                                return;
                            }
                            List<IntroduceDetail2.IntroductionBean> introducion = detail2.introduction;
                            // A missing or empty list changes nothing, so the previous type's
                            // sub-items stay on screen.
                            if (introducion != null && introducion.size() > 0) {
                                // Finds the requested type by id to show its background; no match
                                // leaves the background unchanged.
                                for (IntroduceType.IntroductionTypeBean typeBean : mTypeList) {
                                    if (typeBean.id == typeId) {
                                        loadImageOrCache(typeBean.image, ivBg);
                                        break;
                                    }
                                }
                                mSubMenuAdapter.set(introducion);
                                tvIntroduce.setText(introducion.get(0).details);
                                loadIntroduceImage(0);
                                // Moving the selection to row 0 lines the list up with the text
                                // and image just shown.
                                listView.setSelection(0);
                            }
                        } else {
                            showToastShort((language.equals("zh") ? "请求出错: " : "Request error: ") + result.code);
                        }
                    }

                    @Override
                    public void requestError(String errorMessage) {
                        showToastShort(errorMessage);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * Fetches the introduction types; success stores them, builds the horizontal menu and loads
     * the first type's content through updateSubMenu(0).
     */
    private void requestIntroduceType() {
        RetrofitManager.getInstance().getService()
                .introductionType(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "other_c")
                ).compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        Log.d(TAG, "requestIntroduceType: " + result.toString());
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (result.code == 200) {
                            if (result.data == null) {
                                showToastShort(language.equals("zh") ? "没有数据" : "No data");
                                return;
                            }
                            String dataJson = GsonUtil.toJson(result.data);
                            IntroduceType type = GsonUtil.fromJson(dataJson, IntroduceType.class);
                            if (type == null) {
                                Log.d(TAG, "requestIntroduceType: type == null");
                                showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                                return;
                            }
                            List<IntroduceType.IntroductionTypeBean> introduce_type = type.introduction_type;
                            // A missing or empty type list stops here, so mTypeList stays as
                            // before and the guards that read it do nothing.
                            if (introduce_type == null || introduce_type.size() == 0) {
                                showToastShort(language.equals("zh") ? "没有数据" : "No data");
                                return;
                            }
                            // mTypeList must be set before initMenuAdapter and updateSubMenu,
                            // which both read it.
                            mTypeList = introduce_type;
                            initMenuAdapter();
                            updateSubMenu(0);
                        } else {
                            showToastShort((language.equals("zh") ? "请求异常: " : "Request error: ") + result.code);
                        }
                    }

                    @Override
                    public void requestError(String errorMessage) {
                        Log.e(TAG, "requestError: " + errorMessage);
                        showToastShort(errorMessage);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * 自动播放，循环切换介绍图片
     */
    private void switchIntroduceImageCircular() {
        // Passing the end wraps to 0 and moves autoplay to the next sub-item. With three URLs and
        // index 2, the index becomes 3, exceeds 2, resets to 0 and calls switchSubItemCircular.
        // With an empty list size-1 is -1, so every tick wraps and advances the sub-item.
        mCurrentImageIndex++;
        if (mCurrentImageIndex > mImageUrls.size() - 1) {
            mCurrentImageIndex = 0;
            switchSubItemCircular();
        }
        // introduceImage becomes null if the bindings are cleared; returning here leaves no new
        // image timer queued.
        if (introduceImage == null) {
            return;
        }

        if (!mImageUrls.isEmpty()) {
            loadImageOrCache(mImageUrls.get(mCurrentImageIndex), introduceImage);
        } else {
            // An empty list shows the placeholder drawable while the timer keeps running.
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.no_banner);
            introduceImage.setImageDrawable(drawable);
        }

        if (mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
            mHandler.removeMessages(MSG_SWITCH_IMAGE);
        }
        // Re-arms the 20-second timer so the slideshow keeps cycling.
        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_IMAGE, IMAGE_DURATION);
    }


    /**
     * 自动播放，循环切换子项目
     */
    private void switchSubItemCircular() {
        // Sub-item autoplay needs a loaded type list and at least one sub-item; otherwise the
        // index stays put and no message is sent.
        if (mTypeList == null || mTypeList.isEmpty()) {
            return;
        }
        int count = mSubMenuAdapter.getCount();
        if (count <= 0) {
            return;
        }
        // Wraps past the last row: with 4 sub-items, index 3 becomes 4, exceeds 3 and resets to 0.
        mSubItemIndex++;
        if (mSubItemIndex > count - 1) {
            mSubItemIndex = 0;
        }
        if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
        }
        // Sent without delay; the handler applies the new index to the list selection.
        mHandler.sendEmptyMessage(MSG_SWITCH_SUB_ITEM);
    }

    /**
     * position indexes mTypeList and must be within its size; the sub-menu changes only later,
     * when the request succeeds.
     */
    private void updateSubMenu(int position) {
        if (mTypeList != null && !mTypeList.isEmpty()) {
            requestIntroduceContent(mTypeList.get(position).id);
        }
    }

    /**
     * Labels for this screen in English and Chinese, returned through the base-class hooks.
     */
    @Override
    protected String getEnglishLocation() {
        return "OtherIntroduceStyle2";
    }

    @Override
    protected String getChineseLocation() {
        return "其他介绍风格2";
    }

    @Override
    public void init() {
        super.init();
        // requestIntroduceType only starts an asynchronous request, so the listeners and sub-menu
        // adapter are set up here; its callback chain later uses mSubMenuAdapter.
        requestIntroduceType();
        initEvents();
        initSubMenuAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every queued autoplay message so no timer fires into a destroyed activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Autoplay driver, bound to the looper of the thread that creates the activity, so all
     * switching runs on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SWITCH_SUB_ITEM:
                    if (listView != null && mSubMenuAdapter != null) {
                        // With a single sub-item the selection is not moved, so nothing reloads
                        // and only the image timer is re-armed below.
                        if (mSubMenuAdapter.getDataList().size() > 1) {
                            if (mSubItemIndex >= 0) {
                                listView.setSelection(mSubItemIndex);
                            }
                        }
                        // Resumes the slideshow after a pause such as the 5-second one from
                        // onKeyDown, without stacking a second timer if one is already queued.
                        if (!mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                            mHandler.sendEmptyMessageDelayed(MSG_SWITCH_IMAGE, IMAGE_DURATION);
                        }
                    }
                    break;
                case MSG_SWITCH_IMAGE:
                    switchIntroduceImageCircular();
                    break;
                default:
                    break;
            }
            // Returning false also passes the message to Handler.handleMessage, which this
            // unsubclassed Handler leaves empty.
            return false;
        }
    });

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back has no break, so it falls through to the Up/Down case, which removes both messages
        // again and schedules a sub-item message 5000 ms later.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                    mHandler.removeMessages(MSG_SWITCH_IMAGE);
                }
                if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
                    mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
                }
            // Up or Down pauses autoplay: both timers are cleared and a sub-item message 5 seconds
            // later resumes it from mSubItemIndex.
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
                    mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
                }
                if (mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                    mHandler.removeMessages(MSG_SWITCH_IMAGE);
                }
                mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_ITEM, 5000);
                break;
        }
        // The key is always passed to the superclass, so its default handling still runs.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce2;
    }
}
