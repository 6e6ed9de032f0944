/*
 * Shows a single-row grid of introduction items fetched from the hotel-introduction request, with
 * a full-screen background that follows the selected item and an optional background-music
 * playlist. init prepares an image cache directory and starts the request; requestSuccess fills
 * the music list, starts the player when isM is set, shows the first item's background and builds
 * the adapter. Selection advances on a timer: switchItemCircular moves mItemIndex forward and
 * posts MSG_SWITCH_ITEM, whose handler selects that index and schedules the next tick. Images come
 * from the cache directory when a non-empty file of the same name exists; otherwise they load from
 * the network and a download into that directory starts. Music cycles through mMusicUrls via
 * onCompletion and is paused, stopped or released by lifecycle callbacks, the Back key and a local
 * stop broadcast.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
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
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class HotelIntroduce3Activity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelIntroduce3";
    /**
     * Auto-advance delay in milliseconds, used when the response's jump value is zero or negative.
     */
    private static final long DURATION_SWITCH_ITEM = 10000L;
    private static final int MSG_SWITCH_ITEM = 1;

    private String mDirPath;

    /**
     * Language code from MyApp, read in init and again in onResume; "zh" picks Chinese messages
     * and "us" picks en_us titles.
     */
    private String mLanguage;

    @BindView(R.id.iv_bg_image)
    ImageView bgImage;
    @BindView(R.id.gv_image)
    GridView gridView;

    /**
     * Set only when a response carries a non-empty list; while it is null, switchItemCircular
     * schedules nothing.
     */
    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;
    /**
     * Index the next timer tick will select. Selection listeners write the chosen position here,
     * then switchItemCircular moves it one step further.
     */
    private int mItemIndex;

    /**
     * Last parsed response; jump gives the switch delay in seconds and isM turns background music
     * on.
     */
    private HotelIntroduce mIntroduce;

    /**
     * When the launching intent sets the boot flag, Back returns home through backToHomePage using
     * mHomeId and mConfigData.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    /* 背景音乐 */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Only the non-empty URLs from the last response, rebuilt on each successful request.
     */
    private List<String> mMusicUrls = new ArrayList<>();

    /**
     * Position in mMusicUrls of the current track; wraps to 0 after the last one.
     */
    private int pIndex = 0;

    /**
     * Each tick selects mItemIndex in the grid and calls switchItemCircular, which advances the
     * index and posts the next tick. The gridView check skips the tick once the view field is
     * null.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_SWITCH_ITEM:
                    if (gridView != null) {
                        gridView.setSelection(mItemIndex);
                        switchItemCircular();
                    }
                    break;
            }
            return false;
        }
    });

    private void initAdapter(final List<HotelIntroduce.IntroduceListBean> list) {
        QuickAdapter mAdapter = new QuickAdapter<HotelIntroduce.IntroduceListBean>(this,
                R.layout.item_hotel_introduce3, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, HotelIntroduce.IntroduceListBean item) {
                HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean = item.children;
                if (childrenBean != null) {
                    // Any language other than "us" shows the en_zh title.
                    if ("us".equals(mLanguage)) {
                        helper.setText(R.id.tv_item_hotel_introduce, childrenBean.title.en_us);
                    } else {
                        helper.setText(R.id.tv_item_hotel_introduce, childrenBean.title.en_zh);
                    }
                    String bgimg = childrenBean.bgimg;
                    if (!TextUtils.isEmpty(bgimg) && bgimg.contains("/")) {
                        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_hotel_introduce);
                        String url = bgimg.substring(bgimg.lastIndexOf("/"));
                        File file = new File(mDirPath, url);
                        // A zero-length file counts as not cached, so the image loads remotely and
                        // the download runs again.
                        if (file.exists() && file.length() != 0) {
                            // Center-crop first, then round the corners with radius 10.
                            Glide.with(HotelIntroduce3Activity.this)
                                    .load(file)
                                    .transform(new CenterCrop(),
                                            new GlideRoundTransform(HotelIntroduce3Activity.this, 10))
                                    .into(imageView);
                        } else {
                            Glide.with(HotelIntroduce3Activity.this)
                                    .load(UrlPathUtils.validateUrl(bgimg))
                                    .transform(new CenterCrop(),
                                            new GlideRoundTransform(HotelIntroduce3Activity.this, 10))
                                    .into(imageView);
                            // This binding shows the remote image; later bindings find the
                            // downloaded file in mDirPath.
                            DownloadUtils.getInstance().downloadFile(bgimg, mDirPath);
                        }
                    }
                }
            }
        };
        // One column per item keeps all items in a single row.
        gridView.setNumColumns(list.size());
        gridView.setAdapter(mAdapter);
        gridView.setSelection(0);
        // Taking focus lets D-pad keys move the selection right away.
        gridView.requestFocusFromTouch();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click records the chosen position; switchItemCircular then moves the index one
                // step further and restarts the full delay, so auto-advance continues from the
                // user's choice. Items without children change neither the background nor the
                // timer.
                mItemIndex = position;
                HotelIntroduce.IntroduceListBean bean = list.get(position);
                HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean = bean.children;
                if (childrenBean != null) {
                    loadBgImage(childrenBean.bgimg, bgImage);
                    switchItemCircular();
                }
            }
        });
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same handling as a click, so focus moves from the remote also update the
                // background and reset the timer.
                mItemIndex = position;
                HotelIntroduce.IntroduceListBean bean = list.get(position);
                HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean = bean.children;
                if (childrenBean != null) {
                    loadBgImage(childrenBean.bgimg, bgImage);
                    switchItemCircular();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts the first timer. This only schedules because requestSuccess sets mIntroduceList
        // before it calls initAdapter.
        switchItemCircular();
    }

    /**
     * Handles the stop broadcast by stopping and releasing the player, but only while it is
     * playing. With mediaPlayer null, the next onResume builds a new player from the first track.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals("com.galvonex.stop.play.music")) {
                Log.d(TAG, "onReceive: 收到停止播放背景音乐的广播。");
                /* 停止播放背景音乐 */
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    };

    /* 初始化后台音乐播放器 */
    private void initMusicPlayer() {
        // Always starts with the first URL; callers that restart the playlist reset pIndex
        // themselves.
        String url = mMusicUrls.get(0);
        String subUrl = url.substring(url.lastIndexOf("/") + 1);
        // The last path segment must contain a dot, e.g. "song.mp3", or no player is created.
        if (!subUrl.contains(".")) {
            return;
        }
        try {
            // A new player each call. Registering this activity as listener means onPrepared
            // starts playback and onCompletion moves to the next track.
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // prepareAsync returns at once; sound begins only when onPrepared runs.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cache-or-download rule as the grid thumbnails, but with plain center crop. An empty URL
     * or one without a slash leaves the current image in place.
     */
    private void loadBgImage(String bgUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(bgUrl) && bgUrl.contains("/")) {
            String url = bgUrl.substring(bgUrl.lastIndexOf("/"));
            File file = new File(mDirPath, url);
            if (file.exists() && file.length() != 0) {
                Glide.with(this)
                        .load(file)
                        .centerCrop()
                        .into(imageView);
            } else {
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(bgUrl))
                        .centerCrop()
                        .into(imageView);
                DownloadUtils.getInstance().downloadFile(bgUrl, mDirPath);
            }
        }
    }

    private void requestHotelIntroduce() {
        // Sends the device MAC, model and method "hotel"; the callback shows a wait dialog before
        // the request and hides it on completion or error.
        RetrofitManager.getInstance().getService()
                .hotelIntroduction(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "hotel"))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        // Relies on mLanguage, which init sets before calling this method.
                        showWaitDialog(mLanguage.equals("zh") ? "正在获取数据……" : "Requesting data");
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestError(String errorMessage) {
                        dismissWaitDialog();
                        showToastShort(errorMessage);
                    }

                    @Override
                    public void requestSuccess(JsonResult result) {
                        // Only code 200 is parsed; any other code shows a toast with the code
                        // appended, e.g. "Request error. 500".
                        if (result.code == 200) {
                            Object data = result.data;
                            if (data != null) {
                                // data arrives as a generic Object, so it is written back to JSON
                                // and read again as HotelIntroduce.
                                String json = GsonUtil.toJson(data);
                                HotelIntroduce introduce = GsonUtil.fromJson(json, HotelIntroduce.class);
                                if (null != introduce) {
                                    mIntroduce = introduce;
                                    List<String> musics = introduce.mList;
                                    // Clears URLs from any earlier response so the playlist
                                    // matches this one.
                                    if (mMusicUrls.size() > 0) {
                                        mMusicUrls.clear();
                                    }
                                    if (musics != null && musics.size() > 0) {
                                        for (String url : musics) {
                                            if (!TextUtils.isEmpty(url)) {
                                                mMusicUrls.add(url);
                                            }
                                        }
                                    }
                                    // Music starts only when isM is true and at least one
                                    // non-empty URL remains.
                                    if (introduce.isM && mMusicUrls.size() > 0) {
                                        initMusicPlayer();
                                    }
                                    List<HotelIntroduce.IntroduceListBean> introduceList =
                                            introduce.introduceList;
                                    if (introduceList != null && introduceList.size() != 0) {
                                        HotelIntroduce.IntroduceListBean bean =
                                                introduceList.get(0);
                                        HotelIntroduce.IntroduceListBean.ChildrenBean childrenBean =
                                                bean.children;
                                        if (childrenBean != null) {
                                            // Shows the first item's background before the grid
                                            // exists, so the screen is filled before any selection
                                            // event.
                                            loadBgImage(childrenBean.bgimg, bgImage);
                                        }
                                        // Must come before initAdapter, whose final
                                        // switchItemCircular call returns early while
                                        // mIntroduceList is null.
                                        mIntroduceList = introduceList;
                                        initAdapter(introduceList);

                                    } else {
                                        showToastShort(mLanguage.equals("zh") ? "没有数据" : "No " +
                                                "data");
                                    }
                                } else {
                                    showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data " +
                                            "format abnormal.");
                                }
                            } else {
                                showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            }
                        } else {
                            showToastShort((mLanguage.equals("zh") ? "请求异常！" :
                                    "Request error. ") + result.code);
                        }
                    }
                }));
    }

    /**
     * 循环切换选中项
     */
    private void switchItemCircular() {
        // Returns without scheduling until a response with at least one item has been stored.
        if (mIntroduce == null || mIntroduceList == null || mIntroduceList.size() == 0) {
            return;
        }
        // Wraps past the end: with 3 items, index 2 becomes 3 and then 0.
        mItemIndex = mItemIndex + 1;
        if (mItemIndex > mIntroduceList.size() - 1) {
            mItemIndex = 0;
        }
        // Removing any pending tick keeps at most one queued, and each call restarts the full
        // delay.
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
        // jump is in seconds: jump 5 gives 5000 ms, while 0 or a negative value falls back to
        // 10000 ms.
        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, mIntroduce.jump > 0 ? mIntroduce.jump * 1000 :
                DURATION_SWITCH_ITEM);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce3;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Home id (default -1) and home config are read only for a boot entry; otherwise they stay
        // unset and Back just finishes.
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();

        //文件存储
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        File file = new File(mDirPath);
        if (!file.exists()) {
            boolean mkdir = file.mkdir();
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + mkdir);
        }

        requestHotelIntroduce();
    }

    /* 播放结束，播放下一首 */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Wraps the playlist: with 2 tracks, index 1 becomes 2 and then 0, so the list repeats.
        pIndex = pIndex + 1;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        playNextMusic();
    }

    @Override
    protected void onDestroy() {
        mBootEnter = false;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops and releases the player only if it is playing, then always finishes and
        // consumes the key; a boot entry opens the home page first.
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

            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_ITEM);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        try {
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLanguage = MyApp.getLanguage();
        /* 保存当前页面 */
        String location = mLanguage.equals("zh") ? "酒店介绍V3" : "HotelIntroduce V3";
        MyApp.LOCATION = location;
        reportOperate(4, location, 2);
        // With music enabled, an existing player is started if not playing, or a released one is
        // rebuilt from the first track.
        if (mIntroduce != null && mIntroduce.isM) {
            try {
                if (mediaPlayer != null && mMusicUrls.size() > 0) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                } else if (mediaPlayer == null && mMusicUrls.size() > 0) {
                    pIndex = 0;
                    initMusicPlayer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /* 切换焦点 */
        switchItemCircular();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mReceiver, new IntentFilter("com.galvonex.stop.play.music"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays mMusicUrls[pIndex] on the existing player. reset returns it to the idle state so a new
     * data source can be set. If the last path segment has no dot, the method returns without
     * preparing, and no further track plays until a new player is created.
     */
    public void playNextMusic() {
        String url = mMusicUrls.get(pIndex);
        String subUrl = url.substring(url.lastIndexOf("/") + 1);
        if (!subUrl.contains(".")) {
            return;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
