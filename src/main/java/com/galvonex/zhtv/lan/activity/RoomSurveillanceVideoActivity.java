package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.RoomSurveillanceVideo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述:房间监控列表。按房间号取监控源（api.php/user/live_list），列表选中即播放，
 * 播放器按监控设置选系统播放器（1）或ijk播放器（2）。
 */
public class RoomSurveillanceVideoActivity extends BaseActivity {
    private static final String TAG = "RoomSurveillanceVideo";

    @BindView(R.id.videoView)
    HomeVideoView videoView;
    @BindView(R.id.videoView_surveillance)
    IjkVideoView2 ijkVideoView;
    @BindView(R.id.lv_surveillance)
    ListView lv;
    @BindView(R.id.fl_video_content)
    FrameLayout videoContainer;

    private String mRoomNum;
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    private QuickAdapter<RoomSurveillanceVideo.DataBean.ListBean> mAdapter;
    private final List<String> mVideoUrls = new ArrayList<>();
    private int mCurrentVideoIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_surveillance_video;
    }

    @Override
    public void init() {
        mRoomNum = getIntent().getStringExtra(ConstantValue.ROOM_NUM);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        initVideoView();
        initListViewAndAdapter();
        requestSurveillanceVideoData();
    }

    private void initVideoView() {
        int playerType = MyApp.getSurveillancePlayerType();
        ijkVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        videoView.setFocusable(false);
        videoView.setOnPreparedListener(mp -> mp.start());
        videoView.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "系统内核播放出错：what=" + what + ", extra=" + extra);
            ToastUtils.showShort("播放出错！");
            return true;
        });
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setFocusable(false);
        ijkVideoView.setOnPreparedListener(iMediaPlayer -> iMediaPlayer.start());
        ijkVideoView.setOnErrorListener((iMediaPlayer, what, extra) -> {
            Log.e(TAG, "ijk内核播放出错：what=" + what + ", extra=" + extra);
            ToastUtils.showShort("播放出错！");
            return true;
        });
    }

    private void initListViewAndAdapter() {
        mAdapter = new QuickAdapter<RoomSurveillanceVideo.DataBean.ListBean>(this, R.layout.item_list_surveillance_video) {
            @Override
            protected void convert(BaseAdapterHelper helper, RoomSurveillanceVideo.DataBean.ListBean item) {
                helper.setText(R.id.tv_surveillance_name, item.name);
                ImageView ivThumb = (ImageView) helper.getView(R.id.iv_surveillance_bg);
                Glide.with(RoomSurveillanceVideoActivity.this).load(UrlPathUtils.validateUrl(item.screenshots))
                        .placeholder(R.drawable.no_banner).error(R.drawable.no_banner).into(ivThumb);
            }
        };
        lv.setAdapter(mAdapter);
        lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                playSelectedVideo(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        lv.setOnItemClickListener((adapterView, view, i, l) -> playSelectedVideo(i));
        lv.setVisibility(MyApp.getSurveillanceHidePreview() ? View.GONE : View.VISIBLE);
    }

    private void requestSurveillanceVideoData() {
        if (TextUtils.isEmpty(mRoomNum)) {
            ToastUtils.showShort("未设置房间号！");
            return;
        }
        String url = URLConfig.BASE_URL + "/ZHGXTV/api.php/user/live_list";
        OkHttpUtils.get()
                .url(url)
                .addParam("method", "broadcast")
                .addParam("code", "YOUR_API_CODE")
                .addParam("roomNum", mRoomNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort("请求数据为空！");
                            return;
                        }
                        RoomSurveillanceVideo data = GsonUtil.fromJson(response, RoomSurveillanceVideo.class);
                        if (data == null) {
                            ToastUtils.showShort("数据格式异常！");
                            return;
                        }
                        if (data.code != 200) {
                            ToastUtils.showShort(!TextUtils.isEmpty(data.msg) ? data.msg : "请求数据失败！");
                            return;
                        }
                        if (data.data == null || data.data.list == null || data.data.list.size() == 0) {
                            ToastUtils.showShort("没有数据！");
                            return;
                        }
                        mVideoUrls.clear();
                        for (RoomSurveillanceVideo.DataBean.ListBean bean : data.data.list) {
                            String mUrl = bean.url;
                            // 相对地址转为服务器的rtmp地址
                            if (!UrlPathUtils.isAbsolutePath(mUrl)) {
                                mUrl = "rtmp://" + URLConfig.BASE_URL.split("//")[1] + ":1935" + mUrl;
                            }
                            mVideoUrls.add(mUrl);
                        }
                        mAdapter.set(data.data.list);
                        playSelectedVideo(0);
                    }
                });
    }

    private void playSelectedVideo(int index) {
        if (index < 0 || index >= mVideoUrls.size() || videoView == null || ijkVideoView == null) {
            return;
        }
        mCurrentVideoIndex = index;
        String url = mVideoUrls.get(index);
        lv.setSelection(index);
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.setVideoPath(url);
        } else {
            ijkVideoView.stopPlayback();
            videoView.setVideoPath(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && !mVideoUrls.isEmpty()
                && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            // 左右键切换上一个/下一个监控，首尾循环
            int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
            playSelectedVideo((mCurrentVideoIndex + step + mVideoUrls.size()) % mVideoUrls.size());
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            videoView.stopPlayback();
            ijkVideoView.stopPlayback();
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        } else {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
    }
}
