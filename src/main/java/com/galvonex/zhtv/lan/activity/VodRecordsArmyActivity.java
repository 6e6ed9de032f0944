/*
 * Shows a TV grid of videos that switches between a server-paged "hot" list and the device's local
 * play records. The records are reloaded from the database on each resume into mRecordList, and
 * focusing or clicking the record icon turns them into VideoInfo items marked "record". The hot
 * list arrives through requestHotVodList. Its paging state (mCurrentPage, mTotalPage,
 * mLoadingMore) is shared by the selection and scroll listeners that ask for the next page and the
 * callbacks that update or roll it back. Items marked "record" skip paging, show watch progress,
 * and can be deleted by long-press.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.bean.VideoList;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.VodPlayRecordDbHelper;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.TimeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 点播观看记录
 */

public class VodRecordsArmyActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "VodRecordsArmy";

    @BindView(R.id.fl_recommend)
    FrameLayout recommendLayout;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.gv_movie_list)
    GridView gridView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One adapter serves both modes, and every listener indexes its data list by grid position, so
     * the current mode is read from each item's mark.
     */
    private QuickAdapter<VideoInfo> mListAdapter;
    /**
     * 1-based page number. It is raised before a next-page request, replaced by the server's
     * punpage on success, and lowered again on failure if it still equals the requested page.
     */
    private int mCurrentPage = 1; // 当前页码
    private int mTotalPage = 1;   // 总页数
    /**
     * Blocks a second next-page request while one is in flight; only append requests clear it in
     * the callbacks.
     */
    private boolean mLoadingMore; // 下一页请求中
    private String mLanguage;

    /**
     * Filled in onResume and again after a deletion; read whenever the record icon gains focus or
     * is clicked.
     */
    private List<VodPlayRecord> mRecordList;

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so the location label and the titles shown in cells follow the
        // current language setting.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "点播观看记录V2" : "Vod Records V2";

        VodPlayRecordDbHelper mDbHelper = VodPlayRecordDbHelper.getInstance();
        // Reloading here makes records saved while another screen was open appear the next time
        // the record view is built.
        mRecordList = mDbHelper.queryAllDesc();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_record_army;
    }

    // 初始化 GridView
    private void initGridView() {
        mListAdapter = new QuickAdapter<VideoInfo>(this, R.layout.item_vod_army_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, VideoInfo item) {
                helper.setText(R.id.tv_film_name, item.getVideoTitle(mLanguage));

                TextView tvScore = helper.getView(R.id.tv_film_score);
                // A mark of the literal text "null" is treated like an empty one, and the label is
                // hidden.
                if (!TextUtils.isEmpty(item.mark) && !item.mark.equals("null")) {
                    if (item.mark.equals("record")) {
                        // For record items banben carries saveTime and zid the series number, both
                        // as decimal strings parsed back here. zid "3" gives "看到第3集", while zid
                        // "1" or "0" shows the relative time followed by "看过".
                        String s = TimeUtils.getFriendlyTimeSpanByNow(Long.parseLong(item.banben));
                        int zid = Integer.parseInt(item.zid);
                        tvScore.setText(zid > 1 ? "看到第" + item.zid + "集" : s + "看过");
                    } else {
                        tvScore.setText(item.mark);
                    }
                    tvScore.setVisibility(View.VISIBLE);
                } else {
                    tvScore.setVisibility(View.GONE);
                }

                // 加载海报图片
                helper.setImageUrl(R.id.iv_film_poster, item.logo,
                        R.drawable.ic_default_poster, R.drawable.ic_default_poster);
            }
        };
        gridView.setAdapter(mListAdapter);
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VideoInfo videoInfo = mListAdapter.getDataList().get(position);
                // Record items return early so that browsing the local list never triggers network
                // paging.
                if (videoInfo.mark.equals("record")) {
                    return;
                }
                if (mListAdapter.getCount() > 0) {
                    // Prefetch threshold: with 40 items loaded, selecting position 35 or later
                    // requests the next page.
                    int last = mListAdapter.getCount() - 5;
                    if (position >= last) {
                        // Stops when a request is already in flight or the last reported page has
                        // been reached.
                        if (mLoadingMore || mCurrentPage >= mTotalPage) return;
                        mLoadingMore = true;
                        mCurrentPage++;
                        requestHotVodList(mCurrentPage, true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both record and hot items open the detail screen with their id and the "local"
                // type.
                VideoInfo videoInfo = mListAdapter.getDataList().get(position);

                // 跳转到点播详情页面
                putExtra(ConstantValue.VIDEO_TYPE, "local");
                putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, videoInfo.id);
                startActivity(VodDetailArmyActivity.class);
            }
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int firstItem = view.getFirstVisiblePosition();
                // The mode is judged from the first visible item's mark.
                VideoInfo videoInfo = mListAdapter.getDataList().get(firstItem);
                if (videoInfo.mark.equals("record")) {
                    Log.i(TAG, "onScrollStateChanged: 观看记录，跳过。");
                    return;
                }
                if (scrollState == SCROLL_STATE_IDLE) { // 滑动停止后，接近底部时加载下一页
                    int lastItem = view.getLastVisiblePosition();
                    // Same five-item threshold as the selection listener, but it is checked only
                    // once scrolling has stopped.
                    int last = view.getCount() - 5;
                    if (lastItem >= last) {
                        if (mLoadingMore || mCurrentPage >= mTotalPage) return;
                        mLoadingMore = true;
                        mCurrentPage++;
                        requestHotVodList(mCurrentPage, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                VideoInfo videoInfo = mListAdapter.getDataList().get(position);
                // Only record items handle long-press; returning false leaves the event unconsumed
                // for other items.
                if (!videoInfo.mark.equals("record")) {
                    return false;
                }
                final Dialog dialog = DialogHelper.getConfirmDialog(
                        activity,
                        "确定要删除该记录吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                VideoInfo videoInfo = mListAdapter.getDataList().get(position);
                                VodPlayRecordDbHelper helper = VodPlayRecordDbHelper.getInstance();
                                // The database row is deleted first, then the cell is removed,
                                // then mRecordList is requeried so the next rebuild matches the
                                // database.
                                helper.deleteByVideoId(videoInfo.id);
                                mListAdapter.remove(position); // 删除后，显示要刷新；否则，会出现脏数据
                                mRecordList = helper.queryAllDesc(); // 更新观看记录
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    // After show(), the dialog window is set to 360dp wide with a height that
                    // wraps its content.
                    int width = SizeUtils.dp2px(360);
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setLayout(width, height);
                }
                return true;
            }
        });
    }

    // 获取热播列表
    private void requestHotVodList(int pageNum, final boolean append) {
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/movie";
        // Posts a "hot_list" request carrying the device MAC, the device model and the page
        // number.
        OkHttpUtils.post()
                .url(url)
                .addParam("method", "hot_list")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("page", String.valueOf(pageNum))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        ToastUtils.showLong("请求异常：" + e.toString());
                        if (append) mLoadingMore = false;
                        // Example: the listener raised the page from 2 to 3; a failure sets it
                        // back to 2, so the next near-bottom selection asks for page 3 again. The
                        // equality check skips the rollback if the value changed in the meantime.
                        if (append && mCurrentPage == pageNum) mCurrentPage--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "requestHotVodList onResponse: \n" + response);
                        if (append) mLoadingMore = false;
                        // Two-stage parse: first the JsonResult envelope, then its data is
                        // re-serialized and parsed as a VideoList.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showLong(mLanguage.equals("zh") ? "数据解析异常！" : "Data format error!");
                            if (append && mCurrentPage == pageNum) mCurrentPage--;
                            return;
                        }
                        // Any code other than 200 counts as a failure and gets the same page
                        // rollback as a parse error.
                        if (jsonResult.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求异常：code=" + jsonResult.code :
                                    "Request error：" + jsonResult.code);
                            if (append && mCurrentPage == pageNum) mCurrentPage--;
                            return;
                        }

                        String dataString = GsonUtil.toJson(jsonResult.data);
                        VideoList videoList = GsonUtil.fromJson(dataString, VideoList.class);
                        if (videoList == null) {
                            ToastUtils.showLong(mLanguage.equals("zh") ? "数据解析异常！" : "Data format error!");
                            if (append && mCurrentPage == pageNum) mCurrentPage--;
                            return;
                        }
                        // 记录一下 缓存分页数据
                        mTotalPage = videoList.maxpage;
                        mCurrentPage = videoList.punpage;
                        List<VideoInfo> videoInfoList = videoList.video;
                        // An empty or missing video list switches to the no-data view and leaves
                        // the adapter unchanged, in append mode as well.
                        if (videoInfoList == null || videoInfoList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                            return;
                        }
                        // A fresh load passes the page to set; appending passes it to addAll after
                        // the existing items.
                        if (!append) {
                            mListAdapter.set(videoInfoList);
                        } else {
                            mListAdapter.addAll(videoInfoList);
                        }
                        tvNoData.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Used by the record-focus listener to swap the grid for the no-data label.
     */
    private void showNoVideoView(){
        gridView.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
    }

    private void showVideoListView(){
        gridView.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // Read before the adapter is built, since cell titles and the toasts depend on mLanguage.
        mLanguage = MyApp.getLanguage();
        initGridView();

        recommendLayout.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivRecord.setOnClickListener(this);

        // Focus is moved to the recommend tile 200 ms after setup; gaining focus there fires its
        // listener, which loads the hot list.
        recommendLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                recommendLayout.requestFocus();
            }
        }, 200);
        recommendLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Each time the tile regains focus, the current page is reloaded in replace
                    // mode rather than page 1. After paging to 3, the grid then shows only page 3.
                    requestHotVodList(mCurrentPage, false);
                }
            }
        });
        ivRecord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    List<VideoInfo> videoInfoList = new ArrayList<>();
                    // Each record becomes a VideoInfo marked "record"; banben and zid carry the
                    // save time and series number that convert displays.
                    for (VodPlayRecord record : mRecordList) {
                        VideoInfo videoInfo = new VideoInfo();
                        videoInfo.title = record.videoName;
                        videoInfo.title_en = record.getVideoEnName();
                        videoInfo.logo = record.posterUrl;
                        videoInfo.id = record.videoId;
                        videoInfo.mark = "record";
                        videoInfo.banben = String.valueOf(record.saveTime); // 时间戳，计算观看记录时，使用
                        videoInfo.zid = String.valueOf(record.seriesNum);   // 观看的集数
                        videoInfoList.add(videoInfo);
                    }
                    // With no records, the no-data label is shown and the grid receives an empty
                    // list.
                    if (videoInfoList.size() > 0) {
                        showVideoListView();
                    } else {
                        showNoVideoView();
                    }
                    mListAdapter.set(videoInfoList);
                }
            }
        });

        /*----------------------------------------------
         * 首次加载热播推荐列表
         -----------------------------------------------*/
        requestHotVodList(mCurrentPage, false);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.fl_recommend:
                // Clicking the recommend tile reloads the current page in replace mode, like
                // gaining focus.
                requestHotVodList(mCurrentPage, false);
                break;
            case R.id.iv_record:
                // With no records the click leaves the grid as it is; the focus handler is what
                // shows the no-data label.
                if (mRecordList.size() == 0){
                    return;
                }
                List<VideoInfo> videoInfoList = new ArrayList<>();
                for (VodPlayRecord record : mRecordList) {
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.title = record.videoName;
                    videoInfo.title_en = record.videoEnName;
                    videoInfo.logo = record.posterUrl;
                    videoInfo.id = record.videoId;
                    videoInfo.mark = "record";
                    videoInfo.banben = String.valueOf(record.saveTime); // 时间戳，计算观看记录时，使用
                    videoInfo.zid = String.valueOf(record.seriesNum);   // 观看的集数
                    videoInfoList.add(videoInfo);
                }
                mListAdapter.set(videoInfoList);
                break;
            case R.id.iv_search:
                // Opens search with the "local" video type and a "from" extra of "army".
                putExtra(ConstantValue.VIDEO_TYPE, "local");
                putExtra("from", "army");
                startActivity(VodSearchActivity.class);
                break;
        }

    }
}
