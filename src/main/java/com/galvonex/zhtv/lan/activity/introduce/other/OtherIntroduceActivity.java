/*
 * Shows a two-pane introduction screen: a ListView of category types and a GridView of entries for
 * the chosen type. `init` fills the room number and hotel logo from the Intent extras, builds both
 * adapters, wires the listeners, and then requests the type list. The two requests run in a chain:
 * the type response fills `mTypeAdapter`, and a later click or selection in the list calls
 * `requestContent`, which asks for that type's entries and fills `mContentAdapter`. Clicking a
 * grid entry passes it to `IntroduceDetailActivity`.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.content.Intent;
import android.os.Build;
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
import com.galvonex.zhtv.lan.activity.IntroduceDetailActivity;
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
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

import java.util.List;

/**
 * 其他介绍风格1的介绍
 *
 */

public class OtherIntroduceActivity extends BaseOtherIntroduceActivity {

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

    /**
     * Holds the categories from the "other_c" response, and `requestContent` reads it by list
     * position to find the type id.
     */
    private QuickAdapter<IntroduceType.IntroductionTypeBean> mTypeAdapter;
    /**
     * Holds the entries from the "other_d" response, and the grid click handler reads it by
     * position.
     */
    private QuickAdapter<IntroduceDetail.IntroductionBean> mContentAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce;
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        String roomNum = intent.getStringExtra(ConstantValue.ROOM_NUM);
        String hotelLogUrl = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);

        // String concatenation turns a missing extra into the text "null", so with English and no
        // extra this shows "room number: null".
        tvRoom.setText((language.equals("zh") ? "房间号：" : "room number: ") + roomNum);
        Glide.with(this).load(UrlPathUtils.validateUrl(hotelLogUrl)).into(ivLog);

        // The adapters must exist before the listeners and the type request run, because both read
        // or fill these adapters.
        initAdapter();

        setupEventListener();

        // Only the type list is fetched here, and entries load later through the list listeners.
        requestIntroduceType();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mTypeAdapter = new QuickAdapter<IntroduceType.IntroductionTypeBean>(this, R.layout.item_introduce_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceType.IntroductionTypeBean item) {
                helper.setText(R.id.tv_item_introduce_type, item.name);
                ImageView imageView = helper.getView(R.id.iv_introduce_type_bg);
                Glide.with(OtherIntroduceActivity.this).load(UrlPathUtils.validateUrl(item.image)).into(imageView);
            }
        };

        mContentAdapter = new QuickAdapter<IntroduceDetail.IntroductionBean>(this, R.layout.item_introduce_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceDetail.IntroductionBean item) {
                helper.setText(R.id.tv_introduce_title, item.name);
                ImageView imageView = helper.getView(R.id.iv_introduce_img);
                Glide.with(OtherIntroduceActivity.this).load(UrlPathUtils.validateUrl(item.image)).into(imageView);
            }
        };

        listView.setAdapter(mTypeAdapter);
        // Selects the first row and takes focus while the adapter is still empty, so key
        // navigation starts on the type list once rows arrive.
        listView.setSelection(0);
        listView.requestFocusFromTouch();
        gridView.setAdapter(mContentAdapter);
    }

    /**
     * 请求介绍内容
     */
    private void requestContent(int position) {
        // Position comes straight from the ListView, and an empty list returns early so no request
        // is sent.
        List<IntroduceType.IntroductionTypeBean> list = mTypeAdapter.getDataList();
        if (list.isEmpty()) {
            return;
        }
        int id = list.get(position).id;
        // Sets the header to the chosen type's name before its entries arrive.
        tvType.setText(list.get(position).name);

        requestIntroduceContent(id);
    }

    /**
     * 请求分类数据
     */
    private void requestIntroduceType() {
        // The "other_c" method asks for the category list, and device MAC and model go with it.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())  //mac地址
                .add("unit", MyApp.getDeviceModel()) //机顶盒型号
                .add("method", "other_c");
        RetrofitManager
                .getInstance()
                .getService()
                .introductionType(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {

                    @Override
                    public void requestError(String msg) {
                        showToastShort(msg);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult msg) {
                        // The response can arrive after the activity is closing, so views and
                        // toasts are skipped then. `isDestroyed` needs API 17, which is why the
                        // method is marked JELLY_BEAN_MR1.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Any status other than 200 shows its code, for example 500 shows "Request
                        // error: 500" in English.
                        if (msg.code != 200) {
                            showToastShort((language.equals("zh") ? "请求出错: " : "Request error: ") + msg.code);
                            return;
                        }

                        Object json = msg.data;
                        if (json == null) {
                            showToastShort(language.equals("zh") ? "没有数据" : "No data");
                            return;
                        }
                        // `data` is an untyped object, so it is written back to JSON and parsed
                        // again into the typed bean.
                        IntroduceType introduceType = GsonUtil.fromJson(GsonUtil.toJson(json), IntroduceType.class);
                        if (introduceType == null) {
                            showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }

                        List<IntroduceType.IntroductionTypeBean> data = introduceType.introduction_type;
                        if (data == null || data.isEmpty()) {
                            showToastShort(language.equals("zh") ? "没有数据" : "No data");
                            return;
                        }

                        // Replaces the category rows, and no content request is made from here.
                        mTypeAdapter.set(data);
                    }

                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * 请求介绍内容
     */
    private void requestIntroduceContent(int id) {
        // The "other_d" method with `type` set to the category id, for example id 7 sent as "7",
        // fetches that category's entries.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())  //mac地址
                .add("unit", MyApp.getDeviceModel()) //机顶盒型号
                .add("type", id + "") //请求内容类型
                .add("method", "other_d");

        RetrofitManager
                .getInstance()
                .getService()
                .introductionContent(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {

                    @Override
                    public void requestError(String msg) {
                        showToastShort(msg);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult msg) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (msg.code != 200) {
                            showToastShort((language.equals("zh") ? "请求出错: " : "Request error: ") + msg.code);
                            return;
                        }

                        Object json = msg.data;
                        if (json == null) {
                            showToastShort(language.equals("zh") ? "没有数据" : "No data");
                            return;
                        }
                        IntroduceDetail introduceType = GsonUtil.fromJson(GsonUtil.toJson(json), IntroduceDetail.class);
                        if (introduceType == null) {
                            showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }

                        // A null list shows the empty view but does not touch the grid's current
                        // data, while an empty list shows the empty view and also clears the grid.
                        List<IntroduceDetail.IntroductionBean> data = introduceType.introduction;
                        if (data == null) {
                            setEmptyTextView();
                        } else {
                            if (data.size() == 0) {
                                setEmptyTextView();
                            }
                            mContentAdapter.set(data);
                        }
                    }

                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * Makes the message visible and also registers it as the grid's empty view, so the grid itself
     * toggles it by adapter count.
     */
    private void setEmptyTextView() {
        tvNoData.setText(language.equals("zh") ? "暂无数据" : "No data");
        tvNoData.setVisibility(View.VISIBLE);
        gridView.setEmptyView(tvNoData);
    }

    private void setupEventListener() {
        // Handles touch or OK clicks, and clicking the current row again requests its content
        // again.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                requestContent(position);
            }
        });
        // Handles selection moved by keys, so each step through the list loads that type's
        // entries.
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                requestContent(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is added as an extra under "introduceData" before the activity starts,
                // so the detail screen can read it.
                List<IntroduceDetail.IntroductionBean> list = mContentAdapter.getDataList();
                if (list.isEmpty()) {
                    return;
                }
                IntroduceDetail.IntroductionBean introduceData = list.get(position);
                putExtra("introduceData", introduceData);
                startActivity(IntroduceDetailActivity.class);
            }
        });
    }

    @Override
    protected String getChineseLocation() {
        // Chinese label for this screen, returned alongside the English one below.
        return "其他介绍风格1";
    }

    @Override
    protected String getEnglishLocation() {
        return "OtherIntroduceStyle1";
    }
}
