/*
 * Shows hospital doctors, browsed by department. init reads the title, background and home-return
 * data from the intent, wires the listeners, then asks the server for departments. That response
 * fills the department list and loads page 1 of the first department into the grid. Doctors are
 * then fetched in pages of mPageSize. The grid's selection and idle-scroll listeners request the
 * next page near the end of the loaded items, guarded by mCurrentPage, mTotalPage and
 * mLoadingMore. Tapping a doctor opens a detail screen with that doctor's fields.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.BaseAdapterImpl;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.DoctorInfo;
import com.galvonex.zhtv.lan.bean.DoctorType;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.MemoryListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Pagination state is shared by the listeners and the async callbacks. All of it is changed only
 * from the UI callbacks wired in initEvents and the HTTP responses.
 */
public class HospitalDoctorIntroduceActivity extends BaseActivity {

    private static final String TAG = "HospitalDoctorIntroduce";
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.tv_page_indicator)
    TextView tvPageIndicator;
    @BindView(R.id.tv_doctor_introduce_title)
    TextView tvIntroduceTitle;

    @BindView(R.id.iv_introduce_bg)
    ImageView ivBg;
    @BindView(R.id.lv_introduce_type)
    MemoryListView lvType;
    @BindView(R.id.gv_introduce_content)
    GridView gvContent;

    /**
     * Mirrors the grid adapter's items so a grid click can look up the tapped doctor by position.
     * The response handler updates it together with the adapter.
     */
    private List<DoctorInfo.DoctorDetail> mDataList = new ArrayList<>();
    /**
     * Stays null until the department request succeeds. The list listeners index into it by
     * position.
     */
    private List<DoctorType> mTypeList;
    /**
     * Id of the department whose doctors are shown. Append responses are compared with it so that
     * late pages from a previously chosen department are dropped.
     */
    private int mTypeId;
    /**
     * Comes from the server's maxpage. It is 0 before the first doctor response, so early
     * indicators read like "1/0".
     */
    private int mTotalPage;
    /**
     * Page numbers start at 1. The value is raised before a load-more request and lowered again if
     * that request fails.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as the request limit and also used to turn a grid position into a page number for the
     * indicator.
     */
    private int mPageSize = 12;
    /**
     * Set before each append request and cleared when it answers, whether it succeeds or fails.
     * This stops the selection and scroll listeners from requesting the same next page twice.
     */
    private boolean mLoadingMore;
    private String mLanguage;
    private QuickAdapter<DoctorInfo.DoctorDetail> mContentAdapter;
    private String mMenuName;
    private String mBgImageUrl;

    /**
     * True when the screen was opened with FLAG_BOOT_ENTER. In that case Back returns to the home
     * page built from mHomeId and mConfigData instead of the default behaviour.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @Override
    public void init() {
        Intent intent = getIntent();
        mMenuName = intent.getStringExtra(ConstantValue.MENU_NAME);

        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            // The home style defaults to -1 when the extra is absent.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        mBgImageUrl = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        mLanguage = MyApp.getLanguage();
        // The blurred background is loaded only when a URL was passed. Glide's
        // BlurTransformation(20, 4) blurs with radius 20 on an image downsampled by 4.
        if (!TextUtils.isEmpty(mBgImageUrl)) {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(mBgImageUrl))
                    .transform(new BlurTransformation(20, 4))
                    .into(ivBg);
        }
        tvIntroduceTitle.setText(mMenuName);
        // Listeners and the grid adapter are set up before the department request starts, so the
        // chained response always finds them ready.
        initEvents();
        initGridAdapter();
        requestDoctorType();
    }

    private void initEvents() {
        // Selection (D-pad focus) and click both reload page 1 of the chosen department and
        // replace the grid contents.
        lvType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mTypeId = mTypeList.get(position).id;
                mCurrentPage = 1;
                requestDoctorContent(mTypeId, mCurrentPage, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTypeId = mTypeList.get(position).id;
                mCurrentPage = 1;
                requestDoctorContent(mTypeId, mCurrentPage, false);
            }
        });
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions past the mirrored list, which can lag behind what the grid
                // shows. For example, with 12 loaded doctors, position 12 is rejected.
                if (mDataList.size() < (position + 1)){
                    Log.d(TAG, "onItemClick: data size is " + mDataList.size() + ", position=" + position);
                    return;
                }
                DoctorInfo.DoctorDetail doctorDetail = mDataList.get(position);
                // The detail screen gets the background, title and the tapped doctor's name,
                // content and image through the extras.
                putExtra(ConstantValue.BG_IMAGE_URL,mBgImageUrl);
                putExtra("introduceTitle", mMenuName);
                putExtra("doctorName", doctorDetail.name);
                putExtra("doctorContent", doctorDetail.content);
                putExtra("docPic", doctorDetail.image);

                startActivity(HospitalDoctorIntroduceDetailActivity.class);
            }
        });
        gvContent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int indicatorInt = gvContent.getLastVisiblePosition();
                Log.d(TAG, "gvContent onItemSelected: lastVisiblePosition=" + indicatorInt);
                // Integer division maps the last visible position to a 1-based page. With
                // mPageSize 12, position 13 gives 13/12 = 1, plus 1 = page 2, shown as
                // "2/mTotalPage".
                indicatorInt = (indicatorInt / mPageSize) + 1;
                String indicatorStr = String.valueOf(indicatorInt + "/" + mTotalPage);
                tvPageIndicator.setText(indicatorStr);
                // Without this return, an empty adapter gives count - 6 = -6, which any position
                // passes, so the empty grid would trigger a load.
                if (mContentAdapter.getCount() <= 0) {
                    return;
                }
                // 接近列表末尾时加载下一页
                if (position >= (mContentAdapter.getCount() - 6)) {
                    // Stops when the last page is loaded or an append is still in flight.
                    // Otherwise the page is raised first, and the request is sent for that new
                    // page.
                    if (mCurrentPage >= mTotalPage || mLoadingMore) {
                        return;
                    }
                    mCurrentPage++;
                    mLoadingMore = true;
                    requestDoctorContent(mTypeId, mCurrentPage, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        gvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Runs the same page indicator and near-end check, but only once scrolling stops,
                // using the last visible item instead of the selected one. With 24 items, a last
                // visible position of 18 or more loads the next page.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    int indicatorInt = (lastVisiblePosition / mPageSize) + 1;
                    String indicatorStr = String.valueOf(indicatorInt + "/" + mTotalPage);
                    tvPageIndicator.setText(indicatorStr);

                    if (lastVisiblePosition >= (view.getCount() - 6)) {
                        if (mCurrentPage >= mTotalPage || mLoadingMore) {
                            Log.d(TAG, "gvContent onScrollStateChanged: mCurrentPage >= mTotalPage, return....");
                            return;
                        }
                        mCurrentPage++;
                        mLoadingMore = true;
                        requestDoctorContent(mTypeId, mCurrentPage, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void initGridAdapter() {
        // Each grid cell shows the doctor's name and image. ic_default_image is passed for both of
        // the drawable arguments of setImageUrl.
        mContentAdapter = new QuickAdapter<DoctorInfo.DoctorDetail>(this, R.layout.item_doctor_introduce_content) {
            @Override
            protected void convert(BaseAdapterHelper helper, DoctorInfo.DoctorDetail item) {
                helper.setText(R.id.tv_doctor_name, item.name);
                helper.setImageUrl(R.id.iv_doctor_pic, item.image, R.drawable.ic_default_image, R.drawable.ic_default_image);
            }
        };
        gvContent.setAdapter(mContentAdapter);
    }

    /**
     * Lists department names for the left-hand list. It keeps the list it is given, which in this
     * activity is mTypeList itself.
     */
    private class DoctorTypeAdapter extends BaseAdapter implements BaseAdapterImpl {

        private Context mContext;
        private LayoutInflater inflater;
        private List<DoctorType> mDataList;

        private DoctorTypeAdapter(Context mContext, List<DoctorType> dataList) {
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
            this.mDataList = dataList;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView can be given this adapter before any
            // data arrives.
            return mDataList != null ? mDataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so ids change if the list is reordered.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view exists. Otherwise it reuses the holder
            // stored in the view's tag to skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_doctor_introduce_type, null);
                holder = new ViewHolder();
                holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DoctorType introduceBean = mDataList.get(position);
            holder.tvType.setText(introduceBean.name);
            // The text view gets its own click handler, so a tap on the text loads that department
            // directly. The handler checks position against mTypeList again because the list may
            // have changed since the row was bound.
            holder.tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTypeList == null || position > mTypeList.size() - 1) {
                        return;
                    }
                    mTypeId = mTypeList.get(position).id;
                    mCurrentPage = 1;
                    requestDoctorContent(mTypeId, mCurrentPage, false);
                }
            });
            return convertView;
        }

        private int lastPosition = -1;

        @Override
        public void setSelectPosition(int position) {
            this.notifyDataSetChanged();
        }

        @Override
        public void setSecondPosition(int position) {
            this.lastPosition = position;
            this.notifyDataSetChanged();
        }

        private class ViewHolder {
            TextView tvType;
        }

        /**
         * When a list already exists, set() clears it and refills it in place. That changes the
         * object passed to the constructor rather than replacing it.
         */
        public void set(List<DoctorType> dataList) {
            if (mDataList != null){
                mDataList.clear();
                mDataList.addAll(dataList);
            }else{
                mDataList = dataList;
            }
            this.notifyDataSetChanged();
        }
    }

    private void initDoctorTypeAdapter() {
        // The adapter shares mTypeList, so it always shows the activity's current department list.
        DoctorTypeAdapter adapter = new DoctorTypeAdapter(this, mTypeList);
        lvType.setAdapter(adapter);
        // Focus goes to the department list so remote or D-pad navigation starts there.
        lvType.requestFocus();
        // The server must return at least one department. An empty list leaves the grid empty.
        if (mTypeList.isEmpty()) {
            return;
        }
        // Loads page 1 of the first department so the grid is filled without any user input.
        mTypeId = mTypeList.get(0).id;
        mCurrentPage = 1;
        requestDoctorContent(mTypeId, mCurrentPage, false);
    }

    /**
     * 请求指定科室的医生列表
     * @param id typeId
     * @param page 页码
     * @param isAddData true 时追加到现有列表，否则替换
     */
    private void requestDoctorContent(int id, int page, boolean isAddData) {
        // Uses the same endpoint as the department request. The "method" parameter chooses the
        // data: "physician" here, "division" there.
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/hospital";
        // Keeps the requested department id so the response can check whether the user has
        // switched departments since the request was sent.
        final int typeId = id;

        OkHttpUtils.get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("id", String.valueOf(id))
                .addParam("method", "physician")
                .addParam("page", String.valueOf(page))
                .addParam("limit", String.valueOf(mPageSize))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "requestDoctorType onError: " + e.toString());
                        // A failed append releases the load-more guard. The page number goes back
                        // only if nothing has changed it since, so the next scroll asks for the
                        // same page again. For example, a failed page 3 leaves mCurrentPage at 2.
                        if (isAddData) {
                            mLoadingMore = false;
                        }
                        if (isAddData && mCurrentPage == page) mCurrentPage--;
                        ToastUtils.showShort(mLanguage.equals("zh")
                                ? "请求异常：" + e.getMessage()
                                : "Request Error: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only append responses are dropped when the department has changed. A
                        // replace response is always applied.
                        if (isAddData) {
                            mLoadingMore = false;
                            if (typeId != mTypeId) {
                                return;
                            }
                        }
                        LogUtils.json(TAG, response);
                        // Each failure exit below also undoes the page increment of an append,
                        // using the same rule as onError.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format anomaly.");
                            if (isAddData && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        if (jsonResult.code != 200) {
                            if (!TextUtils.isEmpty(jsonResult.message)) {
                                ToastUtils.showShort(jsonResult.message);
                            } else {
                                ToastUtils.showShort(mLanguage.equals("zh") ? "暂无数据" : "No Data.");
                            }
                            if (isAddData && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // Serializes jsonResult.data back to JSON and parses that text as a
                        // DoctorInfo, which turns the untyped data into the typed bean.
                        DoctorInfo doctorInfo = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data), DoctorInfo.class);
                        if (doctorInfo == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format anomaly.");
                            if (isAddData && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        //更新页码
                        mCurrentPage = doctorInfo.page;
                        // The indicator shows the page the server reports, not the highest page
                        // the user has seen.
                        mTotalPage = doctorInfo.maxpage;
                        tvPageIndicator.setText(mCurrentPage + "/" + mTotalPage);
                        List<DoctorInfo.DoctorDetail> dataList = doctorInfo.list;
                        // A missing list still leaves the page counters updated from this
                        // response.
                        if (dataList == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "暂无数据" : "No Data.");
                            return;
                        }

                        if (isAddData) {
                            // Appends go to both the adapter and the mirror list, so a click
                            // position still matches the item shown.
                            mContentAdapter.addAll(dataList);
                            mDataList.addAll(dataList);
                        } else {
                            // Replacing page 1 resets both the adapter and the mirror list to
                            // exactly this response's doctors.
                            mContentAdapter.set(dataList);
                            if (mDataList.size() > 0) {
                                mDataList.clear();
                            }
                            mDataList.addAll(dataList);
                        }
                    }
                });
    }

    private void requestDoctorType() {
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/hospital";

        OkHttpUtils.get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "division")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "requestDoctorType onError: " + e.toString());
                        ToastUtils.showShort(mLanguage.equals("zh")
                                ? "请求异常：" + e.getMessage()
                                : "Request Error: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The department response is checked in three stages: it must parse, have
                        // code 200, and have data that parses as a list. Any failure shows a toast
                        // and leaves the screen without departments.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format anomaly.");
                            return;
                        }
                        if (jsonResult.code != 200) {
                            if (!TextUtils.isEmpty(jsonResult.message)) {
                                ToastUtils.showShort(jsonResult.message);
                            } else {
                                ToastUtils.showShort(mLanguage.equals("zh") ? "暂无数据" : "No Data.");
                            }
                            return;
                        }
                        // A TypeToken keeps the List<DoctorType> element type, which a plain class
                        // literal would lose at runtime.
                        mTypeList = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data),
                                new TypeToken<List<DoctorType>>() {});
                        if (mTypeList == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format anomaly.");
                            return;
                        }
                        // An empty but valid list still reaches here. The adapter is installed,
                        // and the early return there leaves the grid empty.
                        initDoctorTypeAdapter();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a boot entry takes over Back: it goes to the home page, finishes this screen and
        // consumes the key. All other keys, and Back in other cases, go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language is read again if init did not set it, because the next lines call equals on
        // it.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        // The location label follows the language: Chinese for "zh", English otherwise. It is
        // reported on each resume.
        MyApp.LOCATION = mLanguage.equals("zh")
                ? "医生介绍"
                : "Doctor Introduce";
        reportOperate(4, MyApp.LOCATION, 2);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_doctor_introduce;
    }
}
