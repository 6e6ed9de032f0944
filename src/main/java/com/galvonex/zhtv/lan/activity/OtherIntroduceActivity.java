/*
 * Shows a two-pane introduction screen: a category list fetched from the server when the screen
 * starts, and a grid of entries for whichever category is selected or clicked. init reads the
 * intent extras, fills the room number and logo header, sets up both adapters and the listeners,
 * then requests categories with method "other_c". A selection or click in the list calls
 * requestContent, which fetches that category's entries with method "other_d" by its id and
 * replaces the grid's items. Clicking a grid entry opens IntroduceDetailActivity with that entry.
 * When the screen was opened at boot, Back returns to the home page using the home id and config
 * data from the intent.
 */
package com.galvonex.zhtv.lan.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.IntroduceDetail;
import com.galvonex.zhtv.lan.bean.IntroduceType;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:其他介绍
 */
public class OtherIntroduceActivity extends BaseActivity {

    @BindView(R.id.iv_other_introduce_hotel_log)
    ImageView ivLog;
    @BindView(R.id.tv_introduce_type)
    TextView tvType;
    @BindView(R.id.tv_room_num)
    TextView tvRoom;
    @BindView(R.id.lv_introduce_type)
    ListView listView;
    @BindView(R.id.gv_content_list)
    GridView gridView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    //入口标记，控制是否需要重新跳回首页
    private boolean mBootEnter;
    /**
     * Filled only when mBootEnter is true, and handed to backToHomePage together with mHomeId when
     * Back is pressed.
     */
    private IntroduceAndHomeBean mConfigData;
    /**
     * Set to -1 when a boot-entry intent lacks the home style extra; it stays 0 when the screen
     * was not opened at boot.
     */
    private int mHomeId;
    /**
     * Read once in init. Every user-facing text is Chinese when this equals "zh" and English
     * otherwise.
     */
    private String mLanguage;

    /**
     * Feeds listView; the positions from the list's callbacks index into this adapter's data list.
     */
    private QuickAdapter<IntroduceType.IntroductionTypeBean> mTypeAdapter;
    /**
     * Feeds gridView; the grid click handler indexes into this adapter's data list by position.
     */
    private QuickAdapter<IntroduceDetail.IntroductionBean> mContentAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce;
    }

    @Override
    public void init() {
        // Defaults to false, so Back keeps its normal behaviour unless the launcher sets the flag.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        String roomNum = getIntent().getStringExtra(ConstantValue.ROOM_NUM);
        String hotelLog = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = "其他介绍";
        tvRoom.setText(mLanguage.equals("zh") ?
                "房间号：" + roomNum : "room number: " + roomNum);
        Glide.with(this).load(UrlPathUtils.validateUrl(hotelLog)).into(ivLog);
        // The adapters must exist before the listeners and the first request, because both read
        // and fill them.
        initAdapter();
        setupEventListener();
        requestIntroduceType();
    }

    private void initAdapter() {
        // Each category row shows its name over a background image loaded from the item's image
        // URL.
        mTypeAdapter = new QuickAdapter<IntroduceType.IntroductionTypeBean>
                (this, R.layout.item_introduce_type){
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceType.IntroductionTypeBean item) {
                helper.setText(R.id.tv_item_introduce_type, item.name);
                ImageView ivBg = helper.getView(R.id.iv_introduce_type_bg);
                Glide.with(OtherIntroduceActivity.this).load(UrlPathUtils.validateUrl(item.image)).into(ivBg);
            }
        };
        // Each grid cell shows the entry title and its image.
        mContentAdapter = new QuickAdapter<IntroduceDetail.IntroductionBean>
                (this, R.layout.item_introduce_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceDetail.IntroductionBean item) {
                helper.setText(R.id.tv_introduce_title, item.name);
                ImageView ivImg = helper.getView(R.id.iv_introduce_img);
                Glide.with(OtherIntroduceActivity.this).load(UrlPathUtils.validateUrl(item.image)).into(ivImg);
            }
        };
        listView.setAdapter(mTypeAdapter);
        // The list is still empty at this point; it is given focus so that remote-control moves go
        // to the categories.
        listView.setSelection(0);
        listView.requestFocusFromTouch();
        gridView.setAdapter(mContentAdapter);
    }

    /**
     * 根据选中的菜单获取相应的数据
     * @param selected 当前选中的索引
     */
    private void requestContent(int selected){
        // An empty category list means the types request has not filled the adapter yet, so there
        // is nothing to look up.
        List<IntroduceType.IntroductionTypeBean> dataList = mTypeAdapter.getDataList();
        if (dataList.size() == 0) {
            return;
        }
        // For example, position 2 whose id is 7 puts its name in the header and sends type "7" to
        // the server.
        IntroduceType.IntroductionTypeBean itemData = dataList.get(selected);
        tvType.setText(itemData.name);
        requestIntroduceContent(itemData.id);
    }

    /**
     * 获取相关其他介绍内容的数据
     * @param selectId id
     */
    private void requestIntroduceContent(int selectId) {
        // Every response replaces the grid contents, so quick moves between categories each start
        // a request.
        RetrofitManager.getInstance().getService().
                introductionContent(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("type", selectId + "")
                        .add("method", "other_d"))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult data) {
                        // The response can arrive after the screen is closing. isDestroyed needs
                        // API 17, which is why the method carries that annotation.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // On a non-200 code the grid keeps its previous items and only a toast is
                        // shown.
                        if (data.code != 200) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "请求出错: " + data.code : "Request error: " + data.code);
                            return;
                        }
                        Object object = data.data;
                        if (object == null) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "没有数据" : "No data");
                            return;
                        }
                        // Serializing the untyped data and parsing it again turns it into an
                        // IntroduceDetail.
                        String json = GsonUtil.toJson(object);
                        IntroduceDetail introduceData = GsonUtil.fromJson(json, IntroduceDetail.class);
                        if (introduceData == null) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        List<IntroduceDetail.IntroductionBean> introduction = introduceData.introduction;
                        // A null list or an empty list replaces the grid's current items with
                        // nothing.
                        if (introduction == null) {
                            setEmptyTextView();
                            mContentAdapter.set(new ArrayList<IntroduceDetail.IntroductionBean>());
                        } else {
                            // An empty list still replaces the grid items below, so the old
                            // category's entries do not linger.
                            if (introduction.size() == 0) {
                                setEmptyTextView();
                            }
                            mContentAdapter.set(introduction);
                        }
                    }

                    @Override
                    public void requestError(String msg) {
                        // Network or parse failures only show the message and leave the grid
                        // unchanged.
                        showToastShort(msg);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * 获取介绍类型数据
     */
    private void requestIntroduceType() {
        // Run once from init. The request carries no type, because it asks for the category list
        // itself.
        RetrofitManager.getInstance().getService().
                introductionType(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "other_c"))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult data) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (data.code != 200) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "请求出错: " + data.code : "Request error: " + data.code);
                            return;
                        }
                        Object object = data.data;
                        if (object == null) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "没有数据" : "No data");
                            return;
                        }
                        String json = GsonUtil.toJson(object);
                        IntroduceType introduceData = GsonUtil.fromJson(json, IntroduceType.class);
                        if (introduceData == null) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        List<IntroduceType.IntroductionTypeBean> types = introduceData.introduction_type;
                        // With no categories the list stays empty, so no selection happens and no
                        // content request follows.
                        if (types == null || types.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "没有数据" : "No data");
                            return;
                        }
                        // Filling the list makes its items selectable, and selecting or clicking
                        // one loads that category's content.
                        mTypeAdapter.set(types);
                    }

                    @Override
                    public void requestError(String msg) {
                        showToastShort(msg);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * 没有数据
     */
    private void setEmptyTextView(){
        // After setEmptyView, the grid itself shows or hides tvNoData according to whether its
        // adapter has items.
        tvNoData.setText(mLanguage.equals("zh") ?
                "暂无数据" : "No data");
        tvNoData.setVisibility(View.VISIBLE);
        gridView.setEmptyView(tvNoData);
    }

    private void setupEventListener() {
        // A click and a selection both call requestContent, so clicking the focused category
        // requests its content again.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                requestContent(position);
            }
        });
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fires on remote-control moves, so the content follows the highlighted category
                // without a click.
                requestContent(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This guards against a click arriving while the grid has no data.
                List<IntroduceDetail.IntroductionBean> dataList = mContentAdapter.getDataList();
                if (dataList.size() == 0) {
                    return;
                }
                IntroduceDetail.IntroductionBean item = dataList.get(position);
                // The chosen entry is passed under the key "introduceData" for the detail screen.
                putExtra("introduceData", item);
                startActivity(IntroduceDetailActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This replaces the value set in init each time the screen returns to the foreground.
        MyApp.LOCATION = "其他介绍V1";
        // Reported on every resume, including the first one after init.
        reportOperate(4, "其他介绍V1", 2);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        mBootEnter = false;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Only a boot entry intercepts Back. Otherwise the key falls through to the
                // default handling, which closes the screen normally.
                if (mBootEnter) {
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
