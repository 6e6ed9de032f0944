/*
 * Fetches hotel introduction data once at start-up and shows it as a horizontal TvRecyclerView.
 * The selected item's title, intro text and background image appear in the fixed views above it. A
 * Handler drives a carousel: onItemSelected updates the UI, stores the next position and posts a
 * delayed message, and that message selects the stored position, which fires onItemSelected again.
 * When the response flags music, its url list plays in a loop on one IjkMediaPlayer, advancing in
 * onCompletion. The carousel stops in onPause and restarts in onResume, while the player is
 * released on Back, on a local stop-music broadcast, or in onDestroy. Clicking an item passes its
 * children as JSON to a detail page.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceDetailActivity;
import com.galvonex.zhtv.lan.adapter.recycler.HotelIntroduceAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 首页之酒店宣传介绍
 */
public class HotelIntroduceActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelIntroduce";

    /**
     * These package-visible fields are assigned by HotelIntroduceActivity_ViewBinding, so they
     * must keep matching ids and types there.
     */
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

    /**
     * Created in initMusicPlayer and set to null whenever it is released. A null value tells
     * onResume to build a new player from the first track.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Keeps the receiver from being registered twice when onStart runs again after the page was
     * stopped.
     */
    private boolean mReceiverRegistered;
    /**
     * Read from the launch intent; when true, Back returns to the home page with mHomeId and
     * mConfigData before finishing.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    private HotelIntroduceAdapter mAdapter;
    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;
    /**
     * Non-empty music urls from the latest response; pIndex is the track currently loaded.
     */
    private List<String> mMusicUrls = new ArrayList<>();
    private String mLanguage;
    private int pIndex = 0; // 音乐列表索引
    /**
     * Holds the position the next timer message will select, which is one past the selected or
     * clicked item. It wraps to 0 past the end.
     */
    private int mItemIndex = 0; // 当前列表的索引
    /**
     * Carousel interval in seconds, taken from the response's jump. A value of 0 or less falls
     * back to 5000 ms; jump 8 gives 8000 ms.
     */
    private int mDelay;

    /**
     * Null until the first successful response; onResume checks it before touching the music.
     */
    private HotelIntroduce mIntroduce;

    private static final int MSG_SWITCH_ITEM = 1;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == MSG_SWITCH_ITEM){
                // 定时器切换轮播列表
                if(recyclerView != null && mAdapter != null && mAdapter.getItemCount() > 1) {
                    recyclerView.setSelection(mItemIndex);
                    // 这里不发延时消息，等听到滑动到相应位置后再发下一个延时消息
                }
            }
            // Returning false also lets Handler.handleMessage run, which has nothing to do here.
            return false;
        }
    });

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(TextUtils.isEmpty(action)) return;
            if(action.equals("com.galvonex.stop.play.music")){
                Log.d(TAG, "onReceive: 收到停止播放背景音乐的广播。");
                // Only a playing player is released. Afterwards mediaPlayer is null, so a later
                // onResume restarts music from the first url if the data asks for music.
                if(mediaPlayer != null && mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    };

    private void initAdapter(List<HotelIntroduce.IntroduceListBean> list) {
        // Items run horizontally with 30 dp between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setSpacingWithMargins(0, SizeUtils.dp2px(30.0F));
        mAdapter = new HotelIntroduceAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
        // Gives the list focus so remote-control keys move its selection.
        recyclerView.requestFocusFromTouch();
        recyclerView.setSelectedPosition(0); // 默认选中第一个
    }

    private void initEvents() {
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Selection callbacks can arrive before any data is stored; they are ignored then.
                if(mIntroduceList == null || mIntroduceList.size() == 0){
                    return;
                }
                // 更新UI
                updateUI(position);
                // 定时切换列表项
                // 滚动到相应位置后发送下一个消息
                if(mHandler.hasMessages(MSG_SWITCH_ITEM)){
                    mHandler.removeMessages(MSG_SWITCH_ITEM);
                }
                // Example with 3 items: selecting position 2 gives 3, which is past the last index
                // 2, so the next timer selects 0.
                mItemIndex = position + 1;
                if(mItemIndex > mIntroduceList.size() - 1){ // 如果加1后超出数据集长度，回到首位
                    mItemIndex = 0;
                }
                mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, mDelay > 0 ? mDelay * 1000 : 5000);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Stored so that onResume moves to the item after the clicked one.
                mItemIndex = position + 1;
                // An item with no children shows a toast and stays on this page; the carousel
                // timer keeps running in that case.
                List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrens = mAdapter.getDataList().get(position).childrens;
                if(childrens == null || childrens.size() == 0){
                    showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                    return;
                }
                // The timer is cancelled before leaving; onResume posts it again with mItemIndex
                // already pointing past the clicked item.
                if(mHandler.hasMessages(MSG_SWITCH_ITEM)){
                    mHandler.removeMessages(MSG_SWITCH_ITEM);
                }
                // The delay and the JSON children are set as extras before startActivity so the
                // detail page receives both.
                String json = GsonUtil.toJson(childrens);
                putExtra("mDelay", mDelay);
                putExtra("IntroduceDetailJson", json);
                startActivity(HotelIntroduceDetailActivity.class);
            }
        });
    }

    // 初始化音乐播放器
    private void initMusicPlayer() {
        // Always loads the first url; callers ensure the list is not empty and reset pIndex to
        // match.
        String url = mMusicUrls.get(0);
        String fileName = url.substring(url.lastIndexOf("/"));
        // Only the part after the last slash is checked for a dot. For example ".../bgm.mp3"
        // passes, while ".../stream" is logged and no player is created.
        if(!fileName.contains(".")){
            Log.e(TAG, "initMusicPlayer: 音乐文件名称缺少后缀-->" + url);
            return;
        }
        try {
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(HotelIntroduceActivity.this);
            mediaPlayer.setOnCompletionListener(HotelIntroduceActivity.this);
            // Preparation is asynchronous; onPrepared starts playback and onCompletion moves to
            // the next track.
            mediaPlayer.prepareAsync();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 获取酒店介绍数据
    private void requestHotelIntroduce() {
        // The request sends the device MAC, the device model and method "hotel". The callback
        // shows a wait dialog before the request and dismisses it on error or completion.
        RetrofitManager.getInstance().getService()
                .hotelIntroduction(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "hotel"))
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>(){
                    @Override
                    public void beforeRequest() {
                        showWaitDialog(mLanguage.equals("zh") ? "正在获取数据……" : "Requesting data");
                    }

                    @Override
                    public void requestError(String errStr) {
                        dismissWaitDialog();
                        showToastShort(errStr);
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestSuccess(JsonResult data) {
                        // A non-200 code only shows a toast; the body is still parsed below.
                        if(data.code != 200){
                            showToastShort((mLanguage.equals("zh") ? "请求异常！" : "Request error. ") + data.code);
                        }
                        Object result = data.data;
                        if(result == null){
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // data.data is an untyped object, so it is written back to JSON and parsed
                        // again as HotelIntroduce.
                        String json = GsonUtil.toJson(result);
                        HotelIntroduce bean = GsonUtil.fromJson(json, HotelIntroduce.class);
                        if(bean == null){
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        // 此处接收到数据
                        mIntroduce = bean; // 保存本次请求的数据
                        // 获取音乐url(定时器轮播音乐)
                        List<String> mList = mIntroduce.mList;
                        // Urls from an earlier response are dropped so the list reflects only this
                        // response.
                        if (mMusicUrls.size() > 0) {
                            mMusicUrls.clear();
                        }
                        if (mList != null && mList.size() > 0) {
                            for (String url : mList) {
                                if (!TextUtils.isEmpty(url)) {
                                    mMusicUrls.add(url);
                                }
                            }
                        }
                        // Music starts before the item list is checked, so it can play even when
                        // the list below turns out empty.
                        if (mIntroduce.isM && mMusicUrls.size() > 0) {
                            initMusicPlayer();
                        }

                        List<HotelIntroduce.IntroduceListBean> list = mIntroduce.introduceList;
                        if(list == null || list.size() == 0){
                            showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                            return;
                        }
                        // mDelay is set before switchItemCircular so the first timer already uses
                        // the response's interval.
                        mIntroduceList = list;
                        // 更新列表项
                        initAdapter(mIntroduceList);
                        // 设置切换列表的延时时间(秒)
                        mDelay = mIntroduce.jump;
                        // 默认选中第一项，开启延时轮播
                        switchItemCircular();
                    }
                }));
    }

    // 开始延时轮播
    private void switchItemCircular() {
        // Also called from onResume, which may run before any data arrives; it does nothing then.
        if(mIntroduceList == null || mIntroduceList.size() == 0){
            return;
        }
        // 定时器切换轮播列表
        // 滚动到相应位置后发送下一个消息
        if(mItemIndex > mIntroduceList.size() - 1){ // 超出数据集长度，回到首位
            mItemIndex = 0;
        }
        // Removing the pending message first keeps only one timer in flight.
        if(mHandler.hasMessages(MSG_SWITCH_ITEM)){
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, mDelay > 0 ? mDelay * 1000 : 5000);
    }

    // 更新界面
    private void updateUI(int position) {
        // Shows the item at position: title and intro in Chinese when the language is "zh",
        // otherwise in English. The intro is indented by four spaces.
        HotelIntroduce.IntroduceListBean dataBean = mIntroduceList.get(position);
        if(dataBean == null) return;
        HotelIntroduce.IntroduceListBean.ChildrenBean bean = dataBean.children;
        if(bean == null) return;
        String name = mLanguage.equals("zh") ? bean.title.en_zh : bean.title.en_us;
        tvName.setText(name);
        String introduction = mLanguage.equals("zh") ? "    " + bean.intro.en_zh : "    " + bean.intro.en_us;
        tvIntroduce.setText(introduction);

        // 加载图片
        if (!TextUtils.isEmpty(bean.bgimg) && bean.bgimg.contains("/")) {
            // Downloaded backgrounds are cached under ZhIntroduce in the app's internal files
            // directory.
            String cacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
            File file = new File(cacheDir);
            if (!file.exists()) {
                boolean b = file.mkdir();
                Log.d(TAG, "创建介绍页资源缓存目录结果：" + b);
            }
            String fileName = bean.bgimg.substring(bean.bgimg.lastIndexOf("/"));
            File imgCache = new File(cacheDir, fileName);
            // A missing or empty cache file means the image loads from the network while a
            // download into the cache starts. Later selections of the same item read the local
            // file.
            if (!imgCache.exists() || imgCache.length() == 0) {
                Glide.with(this).load(UrlPathUtils.validateUrl(bean.bgimg)).centerCrop().into(ivBg);
                // 保存到本地
                DownloadUtils.getInstance().downloadFile(bean.bgimg, cacheDir);
            } else {
                // 加载本地已有资源
                Glide.with(this).load(imgCache).centerCrop().into(ivBg);
            }
        }
    }

    @Override
    public void init() {
        // The home style and config extras are read only for a boot launch; otherwise they stay -1
        // and null.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        // 获取当前语言
        mLanguage = MyApp.getLanguage();
        tvMore.setText(mLanguage.equals("zh") ? "了解更多＞＞" : "learn more＞＞");
        tvBrief.setText(mLanguage.equals("zh") ? "简介" : "Brief Introduction");
        // 查询数据
        requestHotelIntroduce();
        // 初始化列表点击事件
        initEvents();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce;
    }

    // 音乐轮播
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // 播放下一首
        pIndex++;
        // Example with 2 tracks: after track 1, pIndex becomes 2, which is past the end, so it
        // goes back to 0.
        if(pIndex > mMusicUrls.size() -1){
            pIndex = 0;
        }
        playNextMusic();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        try{
            // Playback starts only once preparation has finished; a failure is logged and the
            // player stays idle.
            iMediaPlayer.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language is read again because it may have changed while another page was shown.
        mLanguage = MyApp.getLanguage();
        String pageName;
        if(mLanguage.equals("zh")){
            MyApp.LOCATION = "酒店介绍V1";
            pageName = "酒店介绍V1";
        }else{
            MyApp.LOCATION = "HotelIntroduce V1";
            pageName = "HotelIntroduce V1";
        }
        // The location is stored in MyApp for the rest of the app, and the page visit is reported
        // with its localized name.
        reportOperate(4, pageName, 2);
        if(mIntroduce != null && mIntroduce.isM){
            try {
                // Resumes an existing stopped player, or builds a new one from the first track
                // when an earlier stop released it.
                if (mMusicUrls.size() > 0 && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                } else if(mediaPlayer == null && mMusicUrls.size() > 0){
                    pIndex = 0;
                    initMusicPlayer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 开始列表延迟轮播
        switchItemCircular();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the carousel while another page covers this one; onResume posts it again.
        if(mHandler.hasMessages(MSG_SWITCH_ITEM)){
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A local broadcast with this action stops the background music from elsewhere in the app.
        // Registered once: the music keeps playing while the page is stopped.
        if(!mReceiverRegistered) {
            // The stop-music action arrives through LocalBroadcastManager, so only broadcasts from
            // inside this app reach mReceiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("com.galvonex.stop.play.music"));
            mReceiverRegistered = true;
        }
    }

    @Override
    protected void onStop() {
        // Nothing is stopped here, so background music keeps playing while the page is hidden.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if(mHandler != null){
            // Clears every pending message so no timer touches the views after the activity is
            // gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(mReceiver != null) {
            // Undoes the registration made in onStart.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the music and the carousel itself, then consumes the key by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(mHandler.hasMessages(MSG_SWITCH_ITEM)){
                mHandler.removeMessages(MSG_SWITCH_ITEM);
            }
            // 开机进入时返回首页
            if (mBootEnter) {
                // On a boot launch, Back opens the home page with the stored style and config
                // before this page finishes.
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 播放下一首背景音乐
    public void playNextMusic() {
        // Reuses the current player through reset and a new data source. A url without a dot
        // suffix returns without preparing, so no completion follows and the music loop ends
        // there.
        String url = mMusicUrls.get(pIndex);
        String fileName = url.substring(url.lastIndexOf("/"));
        if(!fileName.contains(".")){ // 判断是否存在音频格式后缀 (mp3、m4a等等)
            return;
        }
        try{
            mediaPlayer.reset();
            mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            mediaPlayer.prepareAsync();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
