/*
 * Shows a hotel introduction screen for a TV device: it fetches a JSON description from the
 * server, fills a horizontal main menu and a vertical sub-menu, shows each sub-item's image and
 * localized text, and can loop background music. A successful response fills mIntroduce,
 * mIntroduceList and mMusicUrls, builds the main menu and shows its first entry. Selecting a main
 * entry calls updateSubMenu, which shows that entry's first child and starts a Handler timer that
 * keeps advancing the sub-menu selection. Images come from a local cache directory when a
 * non-empty file of the same name is there; otherwise they load from the URL and are downloaded
 * into that directory. The music player is created only from the response callback, and is
 * released on back, on stop, on destroy or on a local stop-music broadcast.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.HotelIntroduce2Adapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class HotelIntroduce2Activity extends BaseActivity
        implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "HotelIntroduce2";
    private IjkMediaPlayer mediaPlayer;

    private String mLanguage;
    private String mDirPath;

    private static final int MSG_SWITCH_SUB_ITEM = 1;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_introduce_img)
    ImageView ivIntroduceImage;
    @BindView(R.id.tv_introduce_content)
    TextView tvIntroduce;

    @BindView(R.id.recyclerView)
    TvRecyclerView recyclerView;
    @BindView(R.id.lv_sub_menu)
    ListView listView;

    private HotelIntroduce2Adapter mMenuAdapter;
    private QuickAdapter<HotelIntroduce.IntroduceListBean.ChildrensBean> mSubMenuAdapter;
    private List<HotelIntroduce.IntroduceListBean> mIntroduceList;
    private List<String> mMusicUrls = new ArrayList<>();
    /**
     * Index into mMusicUrls of the current track; onCompletion advances it and wraps to 0.
     */
    private int pIndex = 0;  // 播放索引

    private HotelIntroduce mIntroduce;
    /**
     * Main-menu position last selected or clicked; it stays -1 until then, and both sub-menu
     * listeners return early while it is negative.
     */
    private int mLastGridPosition = -1;
    /**
     * Sub-menu position the timer selects next. It starts at -1, so the first
     * switchSubItemCircular call makes it 0.
     */
    private int mSubItemIndex = -1;

    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    /**
     * When true, back returns to the home page using mHomeId and mConfigData, which are read from
     * the intent only in this case.
     */
    private boolean mBootEnter;

    @Override
    public void init() {
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();
        // A language of "zh" picks the Chinese label; any other value picks the English one.
        MyApp.LOCATION = mLanguage.equals("zh") ? "酒店介绍风格2" : "HotelIntroduceStyle2";

        // mkdir creates only the last directory level, so the app files path must already exist; a
        // failure is only logged, and later cache lookups then just miss.
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        File file = new File(mDirPath);
        if (!file.exists()) {
            boolean isSuccess = file.mkdir();
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + isSuccess);
        }

        // The request runs asynchronously, so initEvents and initSubMenuAdapter finish before the
        // response arrives; updateSubMenu in the callback depends on mSubMenuAdapter already
        // existing.
        requestHotelIntroduceData();

        initEvents();

        initSubMenuAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce2;
    }

    /**
     * Replaces the sub-menu with the children of the main entry at position, shows the first child
     * and restarts the timer. When the entry has no children, the previous sub-menu, image and
     * text stay on screen.
     */
    private void updateSubMenu(int position) {
        List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrensBeanList =
                mIntroduceList.get(position).childrens;
        if (childrensBeanList != null && childrensBeanList.size() > 0) {
            mSubMenuAdapter.set(childrensBeanList);
            // 默认选中第一项
            HotelIntroduce.IntroduceListBean.ChildrensBean childrensBean = childrensBeanList.get(0);
            loadIntroduceImage(childrensBean.bgimg);
            // A null intro shows empty text; otherwise en_zh is used for "zh" and en_us for every
            // other language.
            tvIntroduce.setText(childrensBean.intro == null ? "" : (mLanguage.equals("zh") ? childrensBean.intro.en_zh : childrensBean.intro.en_us));
            // 启动二级菜单定时切换
            switchSubItemCircular();
        }
    }

    private void initEvents() {
        // 主菜单点击获得焦点事件
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Focus and click do the same work. The background comes from the entry's single
                // children bean, which is separate from the childrens list that feeds the
                // sub-menu.
                mLastGridPosition = position;
                updateSubMenu(position);
                if (mIntroduceList.get(position).children != null) {
                    loadBackgroundImage(mIntroduceList.get(position).children.bgimg);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                mLastGridPosition = position;
                updateSubMenu(position);
                HotelIntroduce.IntroduceListBean introduceBean =
                        mMenuAdapter.getDataList().get(position);
                if (introduceBean.children != null) {
                    loadBackgroundImage(introduceBean.children.bgimg);
                }
            }
        });

        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // These guards skip the update when no main entry has been chosen yet, when data
                // has not arrived, or when position is past the child list.
                if (mLastGridPosition < 0) return;

                if (mIntroduceList == null) return;
                if (mLastGridPosition > mIntroduceList.size()) return;
                HotelIntroduce.IntroduceListBean parentIntroduce = mIntroduceList.get(mLastGridPosition);
                if (parentIntroduce == null) return;

                List<HotelIntroduce.IntroduceListBean.ChildrensBean> subIntroduceList = parentIntroduce.childrens;
                if (subIntroduceList == null || subIntroduceList.size() <= position) return;
                HotelIntroduce.IntroduceListBean.ChildrensBean childrensBean = parentIntroduce.childrens.get(position);
                // 加载图片
                loadIntroduceImage(childrensBean.bgimg);
                // 更新介绍文字
                tvIntroduce.setText(childrensBean.intro == null ? "" : (mLanguage.equals("zh") ? childrensBean.intro.en_zh : childrensBean.intro.en_us));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mLastGridPosition < 0) return;

                // The click handler does the same image and text update as the selection handler,
                // with fewer guards.
                HotelIntroduce.IntroduceListBean parentIntroduce = mIntroduceList.get(mLastGridPosition);
                if (parentIntroduce.childrens == null || parentIntroduce.childrens.size() <= position) return;
                HotelIntroduce.IntroduceListBean.ChildrensBean childrensBean = parentIntroduce.childrens.get(position);
                // 加载图片
                loadIntroduceImage(childrensBean.bgimg);
                // 更新介绍文字
                tvIntroduce.setText(childrensBean.intro == null ? "" : (mLanguage.equals("zh") ? childrensBean.intro.en_zh : childrensBean.intro.en_us));
            }
        });
    }

    private void loadIntroduceImage(String bgimg) {
        if (!TextUtils.isEmpty(bgimg) && bgimg.contains("/")) {
            String imageName = bgimg.substring(bgimg.lastIndexOf("/"));
            File image = new File(mDirPath, imageName);
            if (image.exists() && image.length() != 0) {
                Glide.with(this).load(image)
                        .centerCrop()
                        .into(ivIntroduceImage);
            } else {
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(bgimg))
                        .into(ivIntroduceImage);
                DownloadUtils.getInstance().downloadFile(bgimg, mDirPath);
            }
        }
    }

    /**
     * Same cache-or-download rule as loadIntroduceImage, but into the full-screen background,
     * center-cropped in both branches.
     */
    private void loadBackgroundImage(String bgimg) {
        if (!TextUtils.isEmpty(bgimg) && bgimg.contains("/")) {
            String imageName = bgimg.substring(bgimg.lastIndexOf("/"));
            File image = new File(mDirPath, imageName);
            if (image.exists() && image.length() != 0) {
                Glide.with(this).load(image)
                        .centerCrop()
                        .into(ivBg);
            } else {
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(bgimg))
                        .centerCrop()
                        .into(ivBg);
                DownloadUtils.getInstance().downloadFile(bgimg, mDirPath);
            }
        }
    }


    /**
     * Must run after mIntroduceList is assigned, because the adapter is built on that list; items
     * are laid out horizontally with a 20 dp margin between them.
     */
    private void initMenuAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setSpacingWithMargins(0, SizeUtils.dp2px(20));

        mMenuAdapter = new HotelIntroduce2Adapter(this, mIntroduceList);
        recyclerView.setAdapter(mMenuAdapter);
    }

    /**
     * Registers this activity for prepare and completion, so onPrepared starts each track and
     * onCompletion moves to the next; playMusic needs mediaPlayer to be non-null.
     */
    private void initMusicPlayer() {
        try {
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row shows the title's en_zh text for "zh" and en_us otherwise; the adapter starts empty
     * and is filled by updateSubMenu.
     */
    private void initSubMenuAdapter() {
        mSubMenuAdapter = new QuickAdapter<HotelIntroduce.IntroduceListBean.ChildrensBean>(
                mContext, R.layout.item_hotel_introduce2_sub_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, HotelIntroduce.IntroduceListBean.ChildrensBean item) {
                helper.setText(R.id.tv_menu_title, mLanguage.equals("zh") ? item.title.en_zh : item.title.en_us);
            }
        };
        listView.setAdapter(mSubMenuAdapter);
        listView.requestFocusFromTouch();
    }

    /**
     * The request sends the device MAC, the device model as "unit" and method "hotel"; a transport
     * error only shows a toast with the exception message.
     */
    private void requestHotelIntroduceData() {
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/introduce";
        OkHttpUtils.get().url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "hotel")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                showToastShort("请求异常：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "requestHotelIntroduceData onResponse: \n" + response);
                // An unparsable body is dropped without a message, and a code other than 200 shows
                // a toast that includes the code.
                JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                if (jsonResult == null) return;

                if (jsonResult.code != 200) {
                    showToastShort((mLanguage.equals("zh") ? "请求异常！" : "Request error. ") + jsonResult.code);
                    return;
                }

                if (jsonResult.data == null) {
                    showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                    return;
                }

                // The data field is serialized back to JSON and parsed again as HotelIntroduce.
                String jsonData = GsonUtil.toJson(jsonResult.data);
                HotelIntroduce hotelIntroduce = GsonUtil.fromJson(jsonData, HotelIntroduce.class);
                if (hotelIntroduce == null) {
                    showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                    return;
                }

                mIntroduce = hotelIntroduce;

                // The URL list is rebuilt on each response, and null or empty entries are skipped:
                // ["a.mp3", "", null] becomes ["a.mp3"].
                List<String> musicUrls = hotelIntroduce.mList;
                if (mMusicUrls.size() > 0) {
                    mMusicUrls.clear();
                }

                if (musicUrls != null && musicUrls.size() > 0) {
                    for (String url : musicUrls) {
                        if (!TextUtils.isEmpty(url)) {
                            mMusicUrls.add(url);
                        }
                    }
                }

                // Music starts only when isM is set and at least one usable URL remains; this
                // happens before the menu check below, so music can play even when there are no
                // menu entries.
                if (hotelIntroduce.isM && mMusicUrls.size() > 0) {
                    initMusicPlayer();
                    playMusic();
                }

                List<HotelIntroduce.IntroduceListBean> introduceList = hotelIntroduce.introduceList;
                // A missing or empty menu list stops here, so the menu adapter is never created.
                if (introduceList == null || introduceList.size() == 0) {
                    showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                    return;
                }
                mIntroduceList = introduceList;
                initMenuAdapter();

                // 默认加载第1项
                if (mIntroduceList.get(0).children != null) {
                    // The first entry's background and sub-menu are shown by default;
                    // mLastGridPosition is not set here.
                    loadBackgroundImage(mIntroduceList.get(0).children.bgimg);
                }

                updateSubMenu(0);
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Wraps to the first track after the last: with 3 URLs, index 2 becomes 3 and then resets
        // to 0.
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        playMusic();
    }

    @Override
    protected void onDestroy() {
        mBootEnter = false;
        // Removing every pending message stops the sub-menu timer from firing after the activity
        // is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops and releases the music only if it is playing, cancels the timer, goes to the
        // home page when entered at boot, and always finishes and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
                mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
            }
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
            finish();
            return true;
        }

        // 用户手动切换键盘焦点，重置自动切换定时器
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Manual up or down restarts the wait before the next automatic switch. jump is in
            // seconds: 8 gives 8000 ms, and zero or a negative value gives 5000 ms. The key still
            // goes to super, so the list moves as usual.
            if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
                mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
            }
            if (mIntroduce != null) {
                mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_ITEM, mIntroduce.jump > 0 ? mIntroduce.jump * 1000 : 5000);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause keeps the player, so onResume can continue the same track.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        try {
            // Called once the prepareAsync started in playMusic completes.
            iMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Language and location are read again on each resume. After onStop the player is released
        // and null, so music does not restart here on return from the background.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "酒店介绍V2" : "HotelIntroduceV2";

        reportOperate(4, mLanguage.equals("zh") ? "酒店介绍V2" : "HotelIntroduceV2", 2);

        if (mIntroduce != null && mIntroduce.isM) {
            if (mMusicUrls.size() > 0) {
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver only listens for the stop-music action and is unregistered in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("com.galvonex.stop.play.music"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stop-music receiver is registered in onStart and removed here, so it only acts while
        // the activity is started.
        if (mReceiver != null) {
            // 移除广播接收器
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        // A paused player is not released here, because isPlaying is false.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void playMusic() {
        String url = mMusicUrls.get(pIndex);
        String musicName = url.substring(url.lastIndexOf("/"));
        if (!musicName.contains(".")) return;
        try {
            // reset returns the player to idle so a new data source can be set, including after a
            // completed track.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The broadcast stops and releases the player only while it is playing; a paused player is
     * left as is.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;

            if (action.equals("com.galvonex.stop.play.music")) {
                Log.d(TAG, "onReceive: 收到停止播放背景音乐的广播。");

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    };

    /**
     * 二级菜单轮循切换
     */
    private void switchSubItemCircular() {
        // With no data or an empty sub-menu nothing is scheduled. Otherwise the index advances and
        // wraps: with 3 items it runs 0, 1, 2, 0. Any pending switch message is removed first, so
        // only one is queued at a time.
        if (mIntroduce == null) return;
        if (mIntroduceList == null || mIntroduceList.size() == 0) return;
        int subItemCount = mSubMenuAdapter.getCount();

        if (subItemCount <= 0) return;
        mSubItemIndex += 1;
        if (mSubItemIndex > subItemCount - 1) {
            mSubItemIndex = 0;
        }

        if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
        }

        // The delay is jump seconds, or 5000 ms when jump is not positive.
        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_ITEM, mIntroduce.jump > 0 ? mIntroduce.jump * 1000 : 5000);
    }

    /**
     * Each switch message moves the list selection to mSubItemIndex and then calls
     * switchSubItemCircular, which schedules the next switch. A sub-menu with one item or fewer
     * ends the loop, and a negative index does nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SWITCH_SUB_ITEM:
                    if (listView == null) return false;
                    if (mSubMenuAdapter == null || mSubMenuAdapter.getDataList().size() <= 1)
                        return false;
                    if (mSubItemIndex >= 0) {
                        listView.setSelection(mSubItemIndex);
                        // 循环
                        switchSubItemCircular();
                    }
                    break;
            }
            return false;
        }
    });
}
