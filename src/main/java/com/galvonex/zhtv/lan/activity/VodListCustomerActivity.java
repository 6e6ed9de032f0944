/*
 * Shows a customer video catalogue: a list of video types beside a paged grid of the selected
 * type's videos, all loaded over HTTP from a base address passed in the intent. init reads the
 * intent, builds the grid adapter and the listeners, then fetches the types. Selecting or clicking
 * a type resets paging and fetches its first page, and scrolling near the grid's end fetches the
 * next page until the server's last page is reached. The shared fields mCurrentTid, mCurrentPage
 * and mTotalPage tie these steps together, and clicking a video opens the player with its first
 * play address.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.TrainingVideoTypeAdapter;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HospitalVideo;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GlideCacheUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.MemoryListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类名：VodListCustomerActivity
 * 功能：视频列表
 *      显示所有视频类型及其视频列表，点击类型显示其视频列表
 */
public class VodListCustomerActivity extends BaseActivity {
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.type_list)
    MemoryListView listView;
    @BindView(R.id.gv_movie_list)
    GridView gridView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Also used as the tag on every request, so onDestroy can cancel all of them at once.
     */
    private static final String TAG = "TrainingVodList";
    /**
     * Base address prefix for both endpoints; each path is appended to it with no separator added.
     */
    private String mType;
    /**
     * Set when the screen was opened with the boot-entry flag; in that case mHomeId and
     * mConfigData are read too, and back returns to the home page.
     */
    private boolean mBootEnter = false;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    private QuickAdapter<HospitalVideo.VideoBean> mAdapter;
    private ArrayList<VideoType> mTypeList = new ArrayList<>();

    /**
     * mCurrentPage is the last page requested or reported by the server, and mTotalPage is the
     * server's page count. Both start at 1, so no extra page is fetched before the first response
     * arrives.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 1;
    /**
     * Type whose responses are accepted; results for any other tid are dropped.
     */
    private String mCurrentTid;
    private String mLanguage;

    @Override
    public void init() {
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER,false);
        if(mBootEnter){
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mType = getIntent().getStringExtra(ConstantValue.VIDEO_TYPE);
        String mTypeName = getIntent().getStringExtra(ConstantValue.MENU_NAME);
        tvTitle.setText(mTypeName);
        mLanguage =  MyApp.getLanguage();
        tvNoData.setText(mLanguage.equals("zh") ? "未找到相关内容" : "No data");
        // The adapter must exist before the type request runs, because a type selection calls
        // requestVideoList, and that response writes into mAdapter.
        initVideoListAdapter();
        initEvents();
        requestVideoTypeList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBootEnter = false;
        // Cancels outstanding requests that carry TAG, both the type request and any page request.
        OkHttpUtils.getInstance().cancelTag(TAG);
        //清除Glide内存缓存
        GlideCacheUtils.clearMemoryCache();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a boot entry changes back: it opens the home page with the saved style and config,
        // finishes, and consumes the key. Otherwise the default handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mBootEnter) {
                //返回首页
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询视频所有视频类型
     */
    private void requestVideoTypeList() {
        // Rejects a missing or non-http base address before any request is made, since every
        // endpoint is built by concatenating onto it.
        if(TextUtils.isEmpty(mType) || !mType.startsWith("http")){
            showToastShort(mLanguage.equals("zh") ? "参数配置错误，请检查网页端配置！": "Parameter error.");
            return;
        }
        String url = mType + "video_types";
        OkHttpUtils.get()
                .tag(TAG)
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        showToastShort(mLanguage.equals("zh") ? "请求出错！" : "Request error.");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "requestVideoTypeList: " + response);
                        // An empty body and an empty or null parsed list end in the same no-data
                        // toast, and the type list stays empty.
                        if(TextUtils.isEmpty(response)){
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        List<VideoType> typeList = GsonUtil.fromJson(response, new TypeToken<List<VideoType>>(){});
                        if(typeList == null || typeList.size() == 0){
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // The background comes from the first type's image; without one, ivBg is
                        // left unchanged.
                        String imgUrl = typeList.get(0).img;
                        //显示背景图片
                        if(!TextUtils.isEmpty(imgUrl)){
                            Glide.with(activity)
                                    .load(UrlPathUtils.validateUrl(imgUrl))
                                    .placeholder(R.drawable.local_movie_bg)
                                    .error(R.drawable.local_movie_bg)
                                    .into(ivBg);
                        }
                        // Types are appended, not replaced; init fetches them only once, so the
                        // list holds a single copy.
                        mTypeList.addAll(typeList);
                        initVideoType();
                    }
                });
    }

    /**
     * 初始化视频类型
     */
    private void initVideoType() {
        // The handlers map a list position straight into mTypeList, so the adapter is given that
        // same list.
        TrainingVideoTypeAdapter typeAdapter = new TrainingVideoTypeAdapter(this, mTypeList);
        listView.setAdapter(typeAdapter);
    }

    /**
     * 请求视频列表
     * @param page 请求第page页
     * @param append 是否上拉加载
     */
    private void requestVideoList(final String tid, int page, final boolean append) {
        // Requests one page of 20 videos of type tid; append true adds the page to the grid, and
        // false replaces the grid's contents.
        String url = mType + "video_list";
        OkHttpUtils.get()
                .tag(TAG)
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("tid", tid)
                .addParam("page", page + "")
                .addParam("limit", "20") // 默认一页 20
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        showToastShort(mLanguage.equals("zh") ? "请求出错！" : "Request error.");
                        // A failed next-page request rolls the counter back so the next scroll
                        // asks for the same page again. For example, a failed page 3 leaves
                        // mCurrentPage at 2, and the retry requests 3. The comparison with page
                        // skips the rollback when the counter has moved on since.
                        if (append && mCurrentPage == page) mCurrentPage--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "requestVideoList: " + response);
                        // Responses for a type that is no longer selected are dropped.
                        if(!TextUtils.equals(tid, mCurrentTid)){
                            return;
                        }
                        if(TextUtils.isEmpty(response)){
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            if (append && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        HospitalVideo hospitalVideo = GsonUtil.fromJson(response, HospitalVideo.class);
                        if(hospitalVideo == null){
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            if (append && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // The server's page numbers replace the local ones, so mCurrentPage
                        // reflects the page that was actually returned.
                        mCurrentPage = hospitalVideo.punpage;
                        mTotalPage = hospitalVideo.maxpage;
                        List<HospitalVideo.VideoBean> videoList = hospitalVideo.video;
                        if(videoList == null || videoList.size() == 0){
                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                            return;
                        }
                        if(!append){
                            //切换列表
                            mAdapter.set(hospitalVideo.video);
                        }else {
                            //上拉加载
                            mAdapter.addAll(hospitalVideo.video);
                        }
                        // Visibility is restored here because an earlier empty response may have
                        // hidden the grid.
                        tvNoData.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 初始化视频列表适配器
     */
    private void initVideoListAdapter() {
        // Each cell shows the title and a poster decoded at 384 by 218 pixels and center-cropped,
        // with a wide default image while loading or on failure.
        mAdapter = new QuickAdapter<HospitalVideo.VideoBean>(this, R.layout.item_training_video) {
            @Override
            protected void convert(BaseAdapterHelper helper, HospitalVideo.VideoBean item) {
                helper.setText(R.id.tv_video_name, item.title);
                ImageView poster = (ImageView) helper.getView(R.id.iv_video_poster);
                Glide.with(VodListCustomerActivity.this)
                        .load(UrlPathUtils.validateUrl(item.img))
                        .placeholder(R.drawable.default_film_img_wide)
                        .error(R.drawable.default_film_img_wide)
                        .override(384, 218)
                        .centerCrop()
                        .into(poster);
            }
        };
        gridView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLanguage = MyApp.getLanguage();
        // Language is read again on each resume, so later toasts and the location label follow a
        // language change made while this screen was in the background.
        MyApp.LOCATION = mLanguage.equals("zh") ? "点播列表(客户源)" : "Customer Vod List";
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initEvents() {
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Moving the selection with the remote loads a type just as a click does. The
                // assignment inside the call resets paging to page 1 before the request.
                mCurrentTid = mTypeList.get(position).tid;
                requestVideoList(mCurrentTid, mCurrentPage = 1, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works the same as selection, so clicking the type that is already selected
                // reloads its first page.
                mCurrentTid = mTypeList.get(position).tid;
                requestVideoList(mCurrentTid, mCurrentPage = 1, false);
            }
        });
        /*
         * GridView滚动监听
         * 滚动到底部就进行查询
         */
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //滚动到底部，加载更多
                    if (view.getLastVisiblePosition() >= view.getCount() - 5) {
                        // Nothing is fetched once the server's last page is loaded, for example
                        // page 4 of 4.
                        if (mCurrentPage >= mTotalPage){
                            return;
                        }
                        // Pre-increment stores the requested page before the call; the failure
                        // paths compare against this value when rolling back.
                        requestVideoList(mCurrentTid, ++mCurrentPage, true);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index the adapter's data list, and only the first play address is
                // passed to the player.
                HospitalVideo.VideoBean poster = mAdapter.getDataList().get(position);
                List<String> url = poster.url;
                if (url == null || url.size() == 0){
                    //没有找到播放地址
                    showToastShort(mLanguage.equals("zh") ? "未找到该视频播放路径！" :
                            "The video play path was not found.");
                }else {
                    putExtra(ConstantValue.VIDEO_TITLE, poster.title);
                    putExtra(ConstantValue.KEY_VIDEO_URL, url.get(0));
                    startActivity(VodPlayActivity.class);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_list_custom;
    }
}
