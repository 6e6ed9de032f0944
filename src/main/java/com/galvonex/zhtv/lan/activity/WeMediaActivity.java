/*
 * Shows a screen of videos sorted into category tabs, with one of two player views and an upload
 * QR code image. init reads the intent extras for background, logo and titles, and picks the
 * player. It then calls requestVideoType, whose reply builds the tabs and the list. Selecting a
 * tab calls requestVideoList for that category's id. Clicking or moving onto a row plays its
 * video. Both players' callbacks share mCurrentVideoUrl and replay it on completion, so the video
 * loops. Back stops both players and leaves, returning to the home page when the boot flag was
 * set.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.WeMediaContent;
import com.galvonex.zhtv.lan.bean.WeMediaContent.VideoContent;
import com.galvonex.zhtv.lan.bean.WeMediaType;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.QRHelper;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity itself receives the ijk player's prepared, error and completion callbacks, while
 * the MediaPlayer-based view gets anonymous listeners in initVideoView.
 */
public class WeMediaActivity extends BaseActivity implements
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener {

    private static final String TAG = "WeMediaActivity";

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;       // 上传文件的二维码
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tableLayout)
    TvTabLayout tvTabLayout;    // 视频类型分类
    @BindView(R.id.lv_we_media)
    ListView lvMedia;
    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.ijk_videoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    /**
     * "zh" selects the Chinese toast texts and any other value the English ones; set in init and
     * refilled in onResume if empty.
     */
    private String mLanguage;
    /**
     * True only when the intent carried FLAG_BOOT_ENTER; the back handler then returns to the home
     * page instead of just finishing.
     */
    private boolean mBootEnter;
    private IntroduceAndHomeBean mConfigData;
    /**
     * Stays -1 and mConfigData stays null unless the boot flag was set, and both are read only on
     * that same path.
     */
    private int mHomeStyle = -1;
    /**
     * Created in initListView once categories arrive; requestVideoList's response fills or clears
     * it.
     */
    private QuickAdapter<VideoContent> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_we_media;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        String logUrl = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);
        String bgUrl = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        String sceneName = intent.getStringExtra(ConstantValue.KEY_SCENE);
        String menuName = intent.getStringExtra(ConstantValue.MENU_NAME);

        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeStyle = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        // 设置背景图
        Glide.with(this).load(UrlPathUtils.validateUrl(bgUrl))
                .transform(new BlurTransformation(20, 4))
                .into(ivBg);

        // 顶部logo
        Glide.with(this)
                .load(UrlPathUtils.validateUrl(logUrl))
                .into(ivLog);

        tvSceneName.setText(sceneName);
        tvTitle.setText(menuName);

        // Read before the requests are sent so their callbacks can pick the toast language.
        mLanguage = MyApp.getLanguage();

        // Runs before requestVideoType so player visibility is settled before any row can reach
        // playVideo, which branches on it.
        initVideoView();

        // 请求视频类型和二维码
        requestVideoType();
    }

    private void initVideoView() {
        // A type of 2 shows the ijk view and 1 shows the MediaPlayer view; any other value leaves
        // both GONE, and playVideo then takes the MediaPlayer branch.
        int playerType = MyApp.getHomePlayerType();
        ijkVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        videoView.setAspectRatio(0);
        ijkVideoView.setAspectRatio(0);

        ijkVideoView.setOnPreparedListener(this);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);

        // Playback is started here, not in playVideo, so a new URL plays once the player reports
        // it is prepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Log.d(TAG, "MediaPlayer onPrepared: ---------");
                // start is wrapped so an exception from it is logged instead of propagating out of
                // the callback.
                try {
                    mediaPlayer.start();
                } catch (Exception e) {
                    Log.e(TAG, "MediaPlayer onPrepared: " + e.toString());
                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Replaying the stored URL on completion makes this player loop the current video.
                Log.d(TAG, "MediaPlayer onCompletion: ");
                // 播放结束
                if (!TextUtils.isEmpty(mCurrentVideoUrl)) {
                    playVideo(mCurrentVideoUrl);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returns false, so the error is not marked handled, and unlike the ijk onError
                // nothing is replayed here.
                return false;
            }
        });
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        try {
            iMediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "ijkPlayer onPrepared: " + e.toString());
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Every error is logged with its what and extra codes before deciding whether to retry.
        Log.e(TAG, "ijkPlayer onError: what=" + what + ", extra=" + extra);

        // 重新播放视频
        if (what == -10000 && extra == 0) {
            // Reached only for the pair what=-10000, extra=0; any other pair is just logged.
            // Returns false in both cases.
            if (!TextUtils.isEmpty(mCurrentVideoUrl)) {
                playVideo(mCurrentVideoUrl);
            }
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Same looping as the MediaPlayer view: completion restarts the stored URL.
        Log.d(TAG, "ijkPlayer onCompletion: ");
        // 播放结束
        if (!TextUtils.isEmpty(mCurrentVideoUrl)) {
            playVideo(mCurrentVideoUrl);
        }
    }

    // 循环播放
    private String mCurrentVideoUrl;

    // 播放视频
    private void playVideo(String videoUrl) {
        // The validated URL is stored, so the completion and error callbacks replay that form,
        // passing it through validateUrl again.
        String url = UrlPathUtils.validateUrl(videoUrl);
        mCurrentVideoUrl = url;
        // The player is chosen by the ijk view's visibility, and the other one is stopped first.
        // For example, with player type 2 the MediaPlayer view is stopped and the ijk view gets
        // the URI.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.setVideoURI(Uri.parse(url));
        } else {
            ijkVideoView.stopPlayback();
            videoView.setVideoURI(Uri.parse(url));

        }
    }

    // 初始化列表
    private void initListView() {
        // Each row shows title, ctime as the publish time, and the cover image, with
        // ic_default_image given for both image fallbacks.
        mAdapter = new QuickAdapter<VideoContent>(this, R.layout.item_list_we_media) {
            @Override
            protected void convert(BaseAdapterHelper helper, VideoContent item) {
                helper.setText(R.id.tv_video_title, item.title);
                helper.setText(R.id.tv_publish_time, item.ctime);
                helper.setImageUrl(R.id.iv_video_preview, item.cover, R.drawable.ic_default_image, R.drawable.ic_default_image);
            }
        };
        lvMedia.setAdapter(mAdapter);
        // Click and selection both call onVideoListChose. With a remote, moving the D-pad
        // selection plays each row as it is reached, and clicking replays the current row.
        lvMedia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onVideoListChose(position);
            }
        });
        lvMedia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onVideoListChose(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Gaining focus always plays row 0, whichever row was selected before.
        lvMedia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onVideoListChose(0);
                }
            }
        });

        lvMedia.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left and right move focus to the tabs and select the neighbouring tab, wrapping
                // around. With 4 tabs: LEFT on tab 0 selects 3, RIGHT on tab 3 selects 0, and
                // RIGHT on tab 1 selects 2.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // 焦点切换到顶部
                    lvMedia.clearFocus();
                    tvTabLayout.requestFocus();

                    int selectedTabPosition = tvTabLayout.getSelectedTabPosition();
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // 如果是第一个，跳转最后一个，否则前一个
                        if (selectedTabPosition == 0) {
                            selectedTabPosition = tvTabLayout.getTabCount() - 1;
                            tvTabLayout.selectTab(selectedTabPosition);
                        } else {
                            tvTabLayout.selectTab(--selectedTabPosition);
                        }
                    }

                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // 如果是最后一个，跳转第一个，否则后一个
                        if (selectedTabPosition == tvTabLayout.getTabCount() - 1) {
                            tvTabLayout.selectTab(0);
                        } else {
                            tvTabLayout.selectTab(++selectedTabPosition);
                        }
                    }
                }

                // Returning false leaves every key, left and right included, to the list's default
                // handling as well.
                return false;
            }
        });
    }

    private void onVideoListChose(int position) {
        // position is a list position and indexes the adapter's data list directly.
        VideoContent item = mAdapter.getDataList().get(position);
        tvVideoTitle.setText(item.title);
        // The row's linkman field is loaded as an image into ivContact.
        Glide.with(this).load(UrlPathUtils.validateUrl(item.linkman)).into(ivContact);
        playVideo(item.content_path);
    }

    // 请求视频列表
    private void requestVideoList(int typeId) {
        // Same endpoint as requestVideoType; method=media with type_id asks for one category's
        // videos, and mac and unit identify the device.
        OkHttpUtils
                .get()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/we_media")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "media")
                .addParam("type_id", String.valueOf(typeId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // Network failures are only logged, so the list keeps whatever rows it
                        // had.
                        Log.e(TAG, "requestVideoList onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "requestVideoList onResponse: " + response);
                        // A null result is treated as a body that did not parse and only raises a
                        // toast.
                        WeMediaContent weMediaContent = GsonUtil.fromJson(response, WeMediaContent.class);
                        if (weMediaContent == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                        } else {
                            if (weMediaContent.code == 200) {
                                List<VideoContent> data = weMediaContent.data;
                                // A 200 reply with missing or empty data clears the adapter, so
                                // rows of the previously selected category do not stay visible.
                                if (data == null || data.size() == 0) {
                                    mAdapter.clear();
                                } else {
                                    mAdapter.set(data);
                                }
                            } else {
                                // Non-200 replies show the server's msg, or else a generic text
                                // with the code. For example, code 500 with an empty msg in
                                // English gives "Request error. 500".
                                if (!TextUtils.isEmpty(weMediaContent.msg)) {
                                    ToastUtils.showShort(weMediaContent.msg);
                                } else {
                                    ToastUtils.showShort((mLanguage.equals("zh") ? "请求异常！" : "Request error. ") + weMediaContent.code);
                                }
                            }
                        }
                    }
                });
    }

    // 获取视频类型
    private void requestVideoType() {
        // method=type asks for the category list and the QR code URL together.
        OkHttpUtils
                .get()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/we_media")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "type")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "requestVideoType onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "requestVideoType onResponse: " + response);
                        WeMediaType weMediaType = GsonUtil.fromJson(response, WeMediaType.class);
                        if (weMediaType == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                        } else {
                            if (weMediaType.code == 200) {
                                // The QR code is drawn only for a non-empty qr_code. Its validated
                                // URL is encoded into a square bitmap px200 pixels on each side,
                                // and a null bitmap leaves the image view as it was.
                                if (!TextUtils.isEmpty(weMediaType.qr_code)) {
                                    String qrCodeUrl = UrlPathUtils.validateUrl(weMediaType.qr_code);
                                    int px200 = getResources().getDimensionPixelSize(R.dimen.px200);
                                    Log.d(TAG, "显示扫码上传二维码大小: " + px200 );
                                    Bitmap qrBitmap = new QRHelper().buildQRCode(qrCodeUrl, px200, px200);
                                    if (qrBitmap != null) {
                                        ivQRCode.setImageBitmap(qrBitmap);
                                    }
                                }

                                List<WeMediaType.TypeBean> data = weMediaType.data;
                                // An empty category list only shows a toast. Tabs and list are
                                // never built, and mAdapter stays null.
                                if (data == null || data.size() == 0) {
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                                } else {
                                    // Tabs and adapter are built together in this callback. Any
                                    // list reply from a tab selection arrives later, through its
                                    // own callback, and fills mAdapter.
                                    initTabLayout(data);
                                    initListView();
                                }
                            } else {
                                if (!TextUtils.isEmpty(weMediaType.msg)) {
                                    ToastUtils.showShort(weMediaType.msg);
                                } else {
                                    ToastUtils.showShort((mLanguage.equals("zh") ? "请求异常！" : "Request error. ") + weMediaType.code);
                                }
                            }
                        }
                    }
                });
    }

    // 初始化TabLayout
    private void initTabLayout(List<WeMediaType.TypeBean> types) {
        // Tabs are added in the order of types, so a tab's position indexes types directly in the
        // listener below.
        for (WeMediaType.TypeBean typeBean : types) {
            tvTabLayout.addTab(tvTabLayout.newTab().setText(typeBean.name));
        }

        // Only a change of tab sends a request; reselecting the current tab does nothing, so it
        // does not reload its list.
        tvTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                int id = types.get(tab.getPosition()).id;
                requestVideoList(id);
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops both players and drops the references before leaving. Returning true keeps
        // the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ijkVideoView != null) {
                ijkVideoView.stopPlayback();
                ijkVideoView = null;
            }

            if (videoView != null) {
                videoView.stopPlayback();
                videoView = null;
            }

            // With the boot flag set, the home page is opened with the style and config from the
            // intent before finishing; otherwise the activity just finishes.
            if (mBootEnter) {
                backToHomePage(mHomeStyle, mConfigData);
                finish();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null checks skip players the back handler already stopped and cleared.
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
            ijkVideoView = null;
        }

        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mLanguage is refilled only when empty. LOCATION then gets a Chinese or English name for
        // this screen.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        MyApp.LOCATION = mLanguage.equals("zh") ? "自媒体界面" : "WeMedia";
    }
}
