/*
 * Plays a full-screen video in one of several modes chosen by Intent extras: a timed advertisement
 * list, a guard video, a boot video that leads to a home page, a looping video, or a list of
 * pushed videos that can stop after a set number of plays. init reads the extras, connects the
 * player callbacks and starts the first source. Every completion or playback error goes to
 * onCompletion, which picks the next source from the same fields. A CountDownTimer started by
 * showADTime updates the tip text each second; when it ends it either closes the activity or, in
 * boot mode, routes to a home page through startHomeActivityByViewId and goToFunctionActivity
 * using the parsed home configuration. A local broadcast can close the activity at any time, and
 * the lifecycle callbacks pause, resume and release the player.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.advertising.MediaDaZhiMountainAdvertising;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceXieZhuActivity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce10Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce11Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce7Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce8Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce9Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduceActivity;
import com.galvonex.zhtv.lan.activity.other.GalleryActivity;
import com.galvonex.zhtv.lan.activity.other.MonitorGroupActivity;
import com.galvonex.zhtv.lan.activity.other.MultiVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.QrCodeOrderActivity;
import com.galvonex.zhtv.lan.activity.other.SimpleSingleVideoActivity;
import com.galvonex.zhtv.lan.activity.other.SingleVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.VideoVodActivity;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.LiveVideoView;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

public class PlayAdVideoActivity extends BaseActivity implements IReceive2SettingActivity {

    /**
     * Log tag for the playback, cache and navigation messages below.
     */
    private static final String TAG = "PlayAdVideo";
    /**
     * Player view bound by ButterKnife; several callbacks below test it for null before they touch
     * it.
     */
    @BindView(R.id.adVideoPlayer)
    LiveVideoView videoView;
    /**
     * Tip label. It shows the countdown, is hidden in guard, loop and play-count modes, and
     * receives the error text when no page matches a configured id.
     */
    @BindView(R.id.tv_ad_tip)
    TextView tvTip;

    /**
     * Advertisement URLs from the "videoAds" extra. When non-empty, onCompletion plays them in
     * order and wraps around until the countdown finishes the activity.
     */
    private ArrayList<String> mVideoAds;
    /**
     * Pushed video URLs from the "pushVideoUrl" extra. They share mVideoIndex with mVideoAds when
     * onCompletion cycles.
     */
    private ArrayList<String> mPushVideoUrls;
    /**
     * Home configuration parsed from the "homeDataJson" extra. It is set only in boot mode and
     * read by the navigation methods after the countdown.
     */
    private IntroduceAndHomeBean mConfigData;
    /**
     * Cursor into whichever list onCompletion is cycling. It starts at the default 0 because init
     * already plays element 0, and it wraps back to 0 after the last element.
     */
    private int mVideoIndex;
    /**
     * Boot video URL; onCompletion replays it as long as isBootVideoAd stays true.
     */
    private String mVideoAdUrl;
    /**
     * True while in boot mode. Both the tick text and the finish branch of the timer read it, and
     * onCompletion uses it to decide whether to replay mVideoAdUrl.
     */
    private boolean isBootVideoAd;
    /**
     * When true, every timer tick blanks and hides the tip instead of showing seconds. init forces
     * it on in play-count mode.
     */
    private boolean mNoShowTime;
    /**
     * Title placed before the seconds count in the Chinese tip text. It falls back to a built-in
     * label when the "title" extra is null or empty.
     */
    private String mShowTitle;
    /**
     * Language code from MyApp. Only the exact value "zh" selects the Chinese texts and menu
     * names; any other value selects English.
     */
    private String mLanguage;
    /**
     * Guard video URL. When non-empty it plays without a tip, and onKeyDown lets every key
     * through.
     */
    private String mGuardVideoUrl;
    /**
     * Looping video URL, replayed whenever playback completes or fails.
     */
    private String mLoopVideoUrl;
    /**
     * Set when the "playCount" extra is positive. Pushed videos then stop after mPlayCount plays
     * instead of cycling under a countdown.
     */
    private boolean mIsPlayCountModel = false;
    /**
     * Plays left in play-count mode, decremented on each completion. It stays -1 when the extra is
     * absent, which keeps play-count mode off.
     */
    private int mPlayCount = -1;
    /**
     * Lets onStart register the close receiver only once per instance, however often the activity
     * is started again.
     */
    private boolean mReceiverRegistered;

    /**
     * Layout that holds the adVideoPlayer and tv_ad_tip views bound above.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_adversting;
    }

    /**
     * Reads every extra first, then sets up the player, then starts playback. initVideo has to run
     * before any playVideo call so the prepare, completion and error listeners are attached before
     * the first source loads.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        mPushVideoUrls = intent.getStringArrayListExtra("pushVideoUrl");
        mGuardVideoUrl = intent.getStringExtra("entrance_guard_video_url");
        mLoopVideoUrl = intent.getStringExtra("loop_video_url");
        mVideoAds = intent.getStringArrayListExtra("videoAds");
        // Countdown length in seconds. It defaults to 0, and showADTime still runs for one second
        // in that case because it adds a second.
        int videoTime = intent.getIntExtra("videoAdTime", 0);
        mNoShowTime = intent.getBooleanExtra("noShowTime", false);
        mPlayCount = intent.getIntExtra("playCount", -1);
        // A positive count turns on play-count mode and silences the countdown text. For example,
        // playCount 2 with pushed URLs plays two items, and then onCompletion finishes the
        // activity.
        if (mPlayCount > 0) {
            mNoShowTime = true;
            mIsPlayCountModel = true;
        }
        isBootVideoAd = intent.getBooleanExtra("bootVideoAd", false);
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            mShowTitle = "广告";
        } else {
            mShowTitle = title;
        }
        // Read before any tip text is built, because every text below branches on it.
        mLanguage = MyApp.getLanguage();
        initVideo();
        // The mode blocks below are separate ifs, not else-ifs. When extras for several modes are
        // present, each block runs, the last playVideo call decides the source on screen, and
        // MyApp.LOCATION keeps the last label written.
        if (null != mVideoAds && mVideoAds.size() > 0) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "广告视频"  : "PlayAdVideoActivity";
            // Seeds the tip before the first tick. For example, videoAdTime 15 in English gives
            // "Advertising(15S)", and mShowTitle is used only in the Chinese text.
            tvTip.setText(mLanguage.equals("zh") ? mShowTitle + "(" + videoTime + "秒)" : "Advertising(" + videoTime + "S)");
            showADTime(videoTime);
            playVideo(mVideoAds.get(0));
        }
        // Guard mode starts no countdown and onCompletion has no branch for it, so the guard video
        // is not restarted after it ends.
        if (!TextUtils.isEmpty(mGuardVideoUrl)) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "门禁视频"  : "PlayAdVideoActivity";
            tvTip.setVisibility(View.GONE);
            playVideo(mGuardVideoUrl);
        }
        // Boot mode parses the configuration here so it is ready when the countdown's onFinish
        // navigates. onFinish tests the parsed result for null and only logs if it is missing.
        if (isBootVideoAd) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "开机视频" : "PlayAdVideoActivity";
            mVideoAdUrl = intent.getStringExtra("videoAdUrl");
            String config = intent.getStringExtra("homeDataJson");
            mConfigData = GsonUtil.fromJson(config, IntroduceAndHomeBean.class);
            tvTip.setText(mLanguage.equals("zh") ? "系统启动中(" + videoTime + "秒)" : "Launching(" + videoTime + "S)");
            showADTime(videoTime);
            playVideo(mVideoAdUrl);
        }
        // Loop mode has no countdown; it hides the tip and relies on onCompletion to restart the
        // same URL.
        if (!TextUtils.isEmpty(mLoopVideoUrl)) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "循环播放视频" : "PlayAdVideoActivity";
            tvTip.setVisibility(View.GONE);
            playVideo(mLoopVideoUrl);
        }
        // In normal mode pushed videos run under a countdown that finishes the activity. In
        // play-count mode no timer starts, and onCompletion finishes once the count reaches zero.
        if (null != mPushVideoUrls && mPushVideoUrls.size() > 0) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "播放推送视频" : "PlayAdVideoActivity";
            if (!mIsPlayCountModel) {
                tvTip.setText(mLanguage.equals("zh") ? mShowTitle + "(" + videoTime + "秒)" : "Advertising(" + videoTime + "S)");
                showADTime(videoTime);
            } else {
                tvTip.setVisibility(View.GONE);
            }
            playVideo(mPushVideoUrls.get(0));
        }
    }

    /**
     * Passes the player type from MyApp and the fixed value 3 to LiveVideoView, then routes
     * prepare, completion and error events to the Unit-returning methods at the end of the class.
     */
    private void initVideo() {
        videoView.initVideo(MyApp.getInterCutPlayerType(), 3);
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(this::onVideoCompletion);
        // Errors take the same path as completion, so a failing source is followed by the next
        // list item, or by the same URL in loop and boot modes.
        videoView.setOnErrorListener(this::onVideoError);
    }

    /**
     * Counts down videoTime + 1 seconds with a tick every second. For example, videoTime 10 gives
     * an 11,000 ms timer; the shown value is millisUntilFinished / 1000 with integer division, so
     * 10,999 ms reads 10. With only 10,000 ms the first tick would already read 9. The timer is
     * kept only in a local variable.
     */
    public void showADTime(int videoTime) {
        // Multiplying by 1000L makes the product a long, so a large videoTime cannot overflow int
        // milliseconds.
        CountDownTimer timer = new CountDownTimer((videoTime + 1) * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Boot mode shows the launching text and the other modes show the title or
                // advertising text. The visibility is set again on each tick, so a tip that was
                // hidden becomes visible.
                if (!mNoShowTime && tvTip != null) {
                    if (isBootVideoAd) {
                        tvTip.setText(mLanguage.equals("zh") ? "系统启动中(" + millisUntilFinished / 1000 + "秒)" : "Launching(" + millisUntilFinished / 1000 + "S)");
                    } else {
                        tvTip.setText(mLanguage.equals("zh") ? mShowTitle + "(" + millisUntilFinished / 1000 + "秒)" : "Advertising(" + millisUntilFinished / 1000 + "S)");
                    }
                    tvTip.setVisibility(View.VISIBLE);
                }
                // In no-show mode the tip is cleared and hidden on every tick, which overrides the
                // initial text init set.
                if (mNoShowTime) {
                    if (tvTip != null) {
                        tvTip.setText("");
                        tvTip.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs in this order: hide the tip, clear the shared playing flag, stop playback,
                // then navigate or finish. The stream is stopped before the next page starts.
                if (tvTip != null) {
                    tvTip.setVisibility(View.GONE);
                }
                MyApp.sVideoAdPlaying = false;
                if (videoView != null) {
                    videoView.stopPlayback();//释放资源
                }
                // Only boot mode moves on to a home page. Every other mode with a countdown closes
                // this activity when time runs out, even if more list items remain.
                if (isBootVideoAd) {
                    if (mConfigData != null) {
                        startHomeActivityByViewId(mConfigData.viewid);
                    } else {
                        Log.e(TAG, "play Video Ad onFinish: mConfigData is null");
                    }
                    // Clearing the flag also stops onCompletion from replaying mVideoAdUrl if a
                    // completion event arrives after the countdown.
                    isBootVideoAd = false;//防止重复启动
                } else {
                    finish();
                }
            }
        };
        timer.start();

    }

    /**
     * Prefers a cached copy, looked up by the last path segment of adUrl inside the ZhBoot folder
     * of the internal app files. For example, "media/boot/intro.mp4" maps to ZhBoot/intro.mp4, and
     * a URL with no '/' uses the whole string because lastIndexOf returns -1. adUrl must not be
     * null, since substring is called on it directly.
     */
    private void playVideo(String adUrl) {
        if (null == videoView) return;
        String cacheFolder = PathUtils.getInternalAppFilesPath() + File.separator + "ZhBoot";
        String videoFileName = adUrl.substring(adUrl.lastIndexOf("/") + 1);
        File cacheFileName = new File(cacheFolder, videoFileName);
        // A zero-length cached file counts as missing, so the remote path is used instead.
        if (cacheFileName.exists() && cacheFileName.length() > 0) {//缓存文件存在则播放本地缓存文件
            Log.i(TAG, "playVideo: 播放本地缓存的视频");
            Uri uri = Uri.fromFile(cacheFileName);
            videoView.setVideoURI(uri);
        } else {
            // Only the remote path goes through UrlPathUtils.validateUrl; the cached file is
            // passed as a file Uri.
            adUrl = UrlPathUtils.validateUrl(adUrl);
            videoView.setVideoPath(adUrl);
        }
        // start is called right after the source is set, and onVideoPrepared calls start again
        // once the source is ready.
        videoView.start();
    }

    /**
     * When a guard video is set, every key, including back, goes on to the superclass handling.
     * Otherwise only volume up, down and mute pass, and returning true consumes all other keys
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //非门禁视频时只放过音量键
        if (!TextUtils.isEmpty(mGuardVideoUrl) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE)) {
            // Back can only reach this point in guard mode, because in the other modes only volume
            // keys pass the test above. The playing flag is cleared before the superclass handles
            // the key.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                MyApp.sVideoAdPlaying = false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered once and removed only in onDestroy(). While the activity is
        // stopped but still alive, the close broadcast can still finish it.
        if (!mReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mFinishReceiver, new IntentFilter("com.galvonex.close.push.activity"));
            mReceiverRegistered = true;
        }
    }

    /**
     * Pauses the player; onResume restarts it only if playback had already advanced.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != videoView) {
            videoView.pause();
        }
    }

    /**
     * Clears the shared playing flag and releases the player for good, unlike pause in onPause or
     * stopPlayback in the timer and receiver. The receiver is then unregistered and the field
     * nulled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.sVideoAdPlaying = false;
        if (videoView != null) {
            videoView.release();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishReceiver);
        mFinishReceiver = null;
    }

    /**
     * Resumes only when the current position is past 0 and isActivityVisibility() reports true. A
     * source that has not begun playing is started by onVideoPrepared instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null && videoView.getCurrentPosition() > 0) {
            if (isActivityVisibility()) {
                videoView.start();
            }
        }
    }

    /**
     * Shared next-source step for both completion and error. Each mode branch below is a separate
     * if, and with the fields init sets, usually only one of them applies.
     */
    private void onCompletion() {
        // Loop mode replays the same URL with no limit, and an error on it triggers another
        // attempt at the same URL.
        if (!TextUtils.isEmpty(mLoopVideoUrl)) {
            playVideo(mLoopVideoUrl);
        }
        // Boot mode repeats its video until the countdown's onFinish clears isBootVideoAd.
        if (isBootVideoAd) {
            playVideo(mVideoAdUrl);
        }
        if (null != mPushVideoUrls && mPushVideoUrls.size() > 0) {
            if (!mIsPlayCountModel) {
                // Pre-increments and wraps. For example, with 3 URLs and mVideoIndex 2, the index
                // becomes 3, which is more than 2, so it resets to 0 and the first URL plays
                // again.
                if (++mVideoIndex > mPushVideoUrls.size() - 1) {
                    mVideoIndex = 0;
                }
                playVideo(mPushVideoUrls.get(mVideoIndex));
            } else {
                // Decrements before the test, so the play from init counts. For example, playCount
                // 3 with 2 URLs: init plays index 0; the first completion leaves 2 and plays index
                // 1; the second leaves 1 and plays index 0; the third leaves 0 and finishes.
                mPlayCount--;
                if (mPlayCount > 0) {
                    if (++mVideoIndex > mPushVideoUrls.size() - 1) {
                        mVideoIndex = 0;
                    }
                    playVideo(mPushVideoUrls.get(mVideoIndex));
                } else {
                    finish();
                }
            }
        }
        // Uses the same cursor and wrap rule as the pushed list. For example, 2 ads alternate
        // between index 1 and index 0 until the countdown finishes the activity.
        if (null != mVideoAds && mVideoAds.size() > 0) {
            if (++mVideoIndex > mVideoAds.size() - 1) {
                mVideoIndex = 0;
            }
            playVideo(mVideoAds.get(mVideoIndex));
        }
    }


    /**
     * Closes the activity on the local "com.galvonex.close.push.activity" broadcast, whatever mode
     * is playing. Playback is stopped and the shared flag cleared before finish. Because it is
     * registered through LocalBroadcastManager, only broadcasts sent inside this process arrive.
     */
    private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // An intent with a null, empty or different action is ignored.
            if (!TextUtils.isEmpty(action) && action.equals("com.galvonex.close.push.activity")) {
                if (null != videoView) {
                    videoView.stopPlayback();
                }
                MyApp.sVideoAdPlaying = false;
                finish();
            }

        }
    };


    /**
     * Called only from the countdown's onFinish in boot mode, after mConfigData has been tested
     * for null. It first finds the startup menu, then gives a StylePage for viewid the first
     * chance, and falls back to the fixed style switch below.
     */
    private void startHomeActivityByViewId(int viewid) {
        IntroduceAndHomeBean.MenusBean background3 = null;
        // When open_menu is 0, no startup menu is looked up and background3 stays null. Otherwise
        // menus must be non-null, because size() is called on it directly.
        if (mConfigData.open_menu != 0) {
            for (int i = 0; i < mConfigData.menus.size(); i++) {
                IntroduceAndHomeBean.MenusBean menusBean = mConfigData.menus.get(i);
                // Takes the first matching id and stops. For example, open_menu 7 over menu ids
                // [3, 7, 7] selects index 1, and no match leaves background3 null.
                if (mConfigData.open_menu == menusBean.id) {
                    background3 = menusBean;
                    break;
                }
            }
        }
        // When a StylePage exists, a true result from launcher2HomePage means the page handled the
        // launch and this activity finishes. A false result hands the startup menu to
        // goToFunctionActivity, with viewid forwarded as the home style. Either way the switch
        // below is skipped.
        StylePage stylePage = StylePageManager.getInstant(viewid);
        if (stylePage != null) {
            if (stylePage.launcher2HomePage(this, viewid, mConfigData, background3)) {
                finish();
            } else {
                goToFunctionActivity(background3, viewid);
            }
            return;
        }
        switch (viewid) {
            // Cases 44, 45, 11, 12 and 13 differ only in the target activity; each passes only the
            // advertising part of the configuration.
            case 44://广告页面样式
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, mConfigData.advertising);
                startActivity(BankAdActivity.class);
                finish();
                break;
            case 45://传媒广告样式
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, mConfigData.advertising);
                startActivity(MediaAdvertisingBanner.class);
                finish();
                break;
            case 11://传媒广告样式
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, mConfigData.advertising);
                startActivity(MediaAdvertisingStyle1.class);
                finish();
                break;
            case 12://传媒广告样式
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, mConfigData.advertising);
                startActivity(MediaAdvertisingStyle2.class);
                finish();
                break;
            case 13://传媒广告样式
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, mConfigData.advertising);
                startActivity(MediaAdvertisingStyle3.class);
                finish();
                break;
            // Case 70 passes both the full configuration and its advertising part.
            case 70:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, mConfigData.advertising);
                startActivity(MediaDaZhiMountainAdvertising.class);
                finish();
                break;
            // Case 6 starts its page with no extras.
            case 6:
                startActivity(RoomPriceActivity.class);
                finish();
                break;
            // A livelock of 0 means no channel id is passed; any other value, for example 5, is
            // passed on as the channel to open.
            case 3:
                putExtra(ConstantValue.FLAG_LIVE_ONLY, true);
                int chnel = mConfigData.livelock;
                if (chnel != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, chnel);
                }
                startActivity(LivePlayActivity3.class);
                finish();
                break;
            case 14://移动端样式
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(MobileTerminalActivity.class);
                finish();
                break;
            // An unmatched style starts no activity. This one stays open and the error text is
            // written to the tip.
            default:
                tvTip.setText(mLanguage.equals("zh") ?
                        "未找到对应桌面，请检查网页端配置！" : "The corresponding home page was not found");
                break;
        }
    }

    /**
     * Opens the page for one menu entry, chosen by the entry's own viewId. homeStyle is the home
     * style id, forwarded as KEY_HOME_STYLE in most cases. A null entry only logs, so a boot with
     * no matching startup menu stays on this activity.
     */
    private void goToFunctionActivity(IntroduceAndHomeBean.MenusBean menusBean, int homeStyle) {
        if (null == menusBean) {
            Log.e(TAG, "goToFunctionActivity: menusBean == null");
            return;
        }
        // A locked entry without permission goes to checkMenuLock with the smart_home
        // configuration, and nothing is started. The null test on mConfigData means that call is
        // skipped when no configuration is loaded.
        if (menusBean.is_lock == 1 && !MyApp.checkMenuLockPermission()) {
            if (mConfigData != null) {
                checkMenuLock(this, mConfigData.smart_home);
            }
            return;
        }
        // Most cases set FLAG_BOOT_ENTER, KEY_HOME_STYLE and KEY_HOME_CONGFIG, start their page
        // and finish this activity. Cases that do not call finish leave this activity open under
        // the page they start. Cases that read user_info, welcome fields or menusBean.name need
        // those to be non-null unless a test is shown.
        switch (menusBean.viewId) {
            // Live page: a livelock other than 0 is passed as the channel id, and the server time
            // saved in SPUtils is passed as well.
            case 101://直播首页样式
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                int chnel = mConfigData.livelock;
                if (chnel != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, chnel);
                }
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(LivePlayActivity3.class);
                finish();
                break;
            // The app list is passed as JSON. The guest is passed only when welcome is present,
            // and the first background image only when bgimg has one. A non-empty url is passed
            // twice, as the gateway id and as the server host.
            case 116:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menusBean.apps));
                if (mConfigData.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, mConfigData.welcome.guest);
                }
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {//地址不为空，则传入GwId
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                putExtra(ConstantValue.KEY_SCENE, mConfigData.user_info.scene);
                startActivity(AppCenterActivity.class);
                finish();
                break;
            case 122:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                startActivity(OtherIntroduceActivity.class);
                finish();
                break;
            case 104:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(HotelIntroduceActivity.class);
                finish();
                break;
            case 105:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(AboutActivity.class);
                finish();
                break;
            // Case 108 passes the menu url as the video type for the list page.
            case 108:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                startActivity(VodListActivity.class);
                finish();
                break;
            // Tries an ACTION_VIEW intent on the menu url. If that throws, for example when no app
            // handles it, it falls back to WebActivity with the url under "webUrl". If that also
            // throws, it shows a toast. finish runs after any of the three outcomes.
            case 109:  //URL地址
                try {
                    Uri uri = Uri.parse(menusBean.url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                        putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                        putExtra("webUrl", menusBean.url);
                        startActivity(WebActivity.class);
                    } catch (Exception e1) {
                        showToastShort(mLanguage.equals("zh") ?
                                "不能打开网页浏览器！" : "Cannot open web browser.");
                    }
                }
                finish();
                break;
            // Cases 112 and 118 share one branch and pass the url as the video type.
            case 112:
            case 118:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                startActivity(VodListActivity3.class);
                finish();
                break;
            // The menu name is chosen by language: en_zh when mLanguage is "zh", en_us otherwise.
            // The same rule is used in 137, 143, 155, 172 and 1000 to 1002.
            case 113://点播播放历史
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(VodHistoryActivity.class);
                finish();
                break;
            case 114:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(AppListActivity.class);
                finish();
                break;
            // Case 119 passes the guest name and room number from user_info.
            case 119:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_GUEST, mConfigData.user_info.name);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                startActivity(UserBillActivity.class);
                finish();
                break;
            case 120: //跳转购物页面
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                startActivity(ShoppingActivity.class);
                finish();
                break;
            case 132:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                startActivity(PlaySleepMusicActivity.class);
                finish();
                break;
            // Case 133 adds the scene under the plain "scene" key, and only when it is non-empty.
            case 133:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (!TextUtils.isEmpty(mConfigData.user_info.scene)) {
                    putExtra("scene", mConfigData.user_info.scene);
                }
                startActivity(HospitalVodListActivity.class);
                finish();
                break;
            // Cases 104, 105, 122 and 134 to 136 differ mainly in the target page; most pass only
            // the three shared extras.
            case 134:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(HotelIntroduce2Activity.class);
                finish();
                break;
            case 135:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(OtherIntroduce2Activity.class);
                finish();
                break;
            case 136:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(OtherIntroduce3Activity.class);
                finish();
                break;
            // Custom video menu: the url becomes the video type and the language-selected name
            // goes under "menuName".
            case 137: // 自定义视频菜单
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                putExtra("menuName", mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(VodListCustomerActivity.class);
                finish();
                break;
            case 138:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(FunnyChatActivity.class);
                finish();
                break;
            case 139:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(ScanControlActivity.class);
                finish();
                break;
            case 140: //酒店介绍-3
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(HotelIntroduce3Activity.class);
                finish();
                break;
            // Case 141 passes the scene without an emptiness test, unlike 133, 145 and 146.
            case 141: //跳转购物页面
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_SCENE, mConfigData.user_info.scene);
                startActivity(ShoppingActivity2.class);
                finish();
                break;
            case 142:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(FeedbackActivity.class);
                finish();
                break;
            // Case 143 passes the language-selected name under "menuName" and the saved server
            // time.
            case 143://唤醒设置
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("menuName", mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(WakeupSettingActivity.class);
                finish();
                break;
            // Case 144 passes the menu url as the custom live stream address.
            case 144: // 自定义直播播放
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, menusBean.url);
                startActivity(LivePlayCustomerActivity.class);
                finish();
                break;
            case 145:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                // welcome is tested for null before welcome.hotelLogo is read, as in the other
                // cases.
                if (mConfigData.welcome != null && !TextUtils.isEmpty(mConfigData.welcome.hotelLogo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.welcome.hotelLogo);
                }
                // The scene is passed only when non-empty.
                if (!TextUtils.isEmpty(mConfigData.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, mConfigData.user_info.scene);
                }
                startActivity(VodListActivity2.class);
                finish();
                break;
            // The first background image, scene and room number are each passed only when present.
            case 146://扫码投屏
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(mConfigData.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, mConfigData.user_info.scene);
                }
                if (!TextUtils.isEmpty(mConfigData.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                }
                startActivity(ScanProjectionScreenActivity.class);
                finish();
                break;
            // Case 147 passes the url as VOD_SID only when it is non-empty, and case 152 does the
            // same.
            case 147:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodMultipleListActivity.class);
                finish();
                break;
            // Case 148 passes the url as the conference live address when it is non-empty, and
            // case 149 passes it as the video type.
            case 148://一体机直播
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL, menusBean.url);
                }
                startActivity(ConferenceLivingPlayActivity.class);
                finish();
                break;
            case 149://视频监控
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                }
                startActivity(SurveillanceVideoActivity.class);
                finish();
                break;
            case 150:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(EpgListActivity.class);
                finish();
                break;
            case 151:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(VodJunJiaoNewsActivity.class);
                finish();
                break;
            case 152:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodJunJiaoTheaterActivity.class);
                finish();
                break;
            // Same extras as case 116, except that the scene is added when non-empty and a
            // different app center page is started.
            case 153:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menusBean.apps));
                if (mConfigData.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, mConfigData.welcome.guest);
                }
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {//地址不为空，则传入GwId
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (!TextUtils.isEmpty(mConfigData.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, mConfigData.user_info.scene);
                }
                startActivity(AppCenterActivity2.class);
                finish();
                break;
            // The phone number is read from HotelManager.en_zh whatever the language, and only
            // when welcome and HotelManager are both present.
            case 154:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduce4Activity.class);
                finish();
                break;
            case 155:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(ViewRecordsActivity.class);
                finish();
                break;
            // Cases 156 to 160 and 163 to 166 share the logo and first-background extras.
            // KEY_METHOD picks the variant: "notice", "notice2" and "notice3" for the announcement
            // page, and "introduce", "introduce2" and "introduce3" for the site page.
            case 156:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(BankAboutActivity.class);
                finish();
                break;
            case 157:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            case 158:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(BankMessageBoardActivity.class);
                finish();
                break;
            case 159:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 160:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(BankNetMienActivity.class);
                finish();
                break;
            // Cases 161 and 162 pass the menu id and the entry's own background image instead of
            // the global bgimg list.
            case 161:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, menusBean.bgImg);
                startActivity(LinboProjectionScreenActivity.class);
                finish();
                break;
            case 162://第三方指定APK投屏
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, menusBean.bgImg);
                startActivity(ThirdProjectionScreenActivity.class);
                finish();
                break;
            case 163:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce2");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 164:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce3");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 165:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice2");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            case 166:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice3");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            // Cases 167 to 169 open the same page and differ only in KEY_METHOD: "specialty",
            // "food_spotting" and "scenic_spots". The logo is passed only when it is non-empty.
            case 167://土特产
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_METHOD, "specialty");
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(mConfigData.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
                finish();
                break;
            case 168:// 美食打卡
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_METHOD, "food_spotting");
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(mConfigData.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
                finish();
                break;
            case 169:// 景点
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.KEY_METHOD, "scenic_spots");
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(mConfigData.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
                finish();
                break;
            case 170:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (!TextUtils.isEmpty(mConfigData.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                }
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduceXieZhuActivity.class);
                finish();
                break;
            // Case 171 uses the same livelock and server time rule as case 101.
            case 171:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                int channelId = mConfigData.livelock;
                if (channelId != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, channelId);
                }
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(LiveXieZhuActivity.class);
                finish();
                break;
            // Case 172 starts its page without finish, so this activity stays under it.
            case 172://第三方页面样式
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                if (!TextUtils.isEmpty(mConfigData.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, mConfigData.user_info.scene);
                }
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(WeMediaActivity.class);
                break;
            // Cases 173 and 175 pass the room number only when it is non-empty, and case 174
            // passes the url as the video type.
            case 173:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (!TextUtils.isEmpty(mConfigData.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                }
                startActivity(RoomSurveillanceVideoActivity.class);
                finish();
                break;
            case 174://多点视频监控
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                }
                startActivity(MultipleSurveillanceActivity.class);
                finish();
                break;
            case 175:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (!TextUtils.isEmpty(mConfigData.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                }
                startActivity(RoomMultipleSurveillanceActivity.class);
                finish();
                break;
            // Cases 176 to 178 start their pages without finish.
            case 176://医院介绍
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                startActivity(HospitalIntroduceActivity.class);
                break;
            case 177:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                // The entry's own background image goes under the urgent-call key, while the first
                // global background still goes under BG_IMAGE_URL.
                if (!TextUtils.isEmpty(menusBean.bgImg)) {//地址不为空，则传入背景图片
                    putExtra(ConstantValue.URGENT_CALL_IMAGE_URL, menusBean.bgImg);
                }
                if (!TextUtils.isEmpty(mConfigData.user_info.home)) {//房间号不为空，则传房间号参数
                    putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                startActivity(HospitalUrgentCallActivity.class);

                break;
            case 178://医生介绍列表
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                // The name object itself is passed here, as in cases 187, 188, 199 and 203, not
                // the language-selected string.
                putExtra(ConstantValue.MENU_NAME, menusBean.name);

                startActivity(HospitalDoctorIntroduceActivity.class);
                break;
            // Case 180 sets none of the shared boot extras; VOD_SID and the logo are each added
            // only when non-empty.
            case 180:
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                if (!TextUtils.isEmpty(mConfigData.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                }
                startActivity(VodListArmyActivity.class);
                break;
            // Builds its own Intent from the activity field, so the image list and interval ride
            // on this intent directly. The cast requires images to be an ArrayList at run time. An
            // empty or null list shows a long toast, and nothing is started.
            case 181: {// 图片轮播页面
                Intent intent = new Intent(activity, ImageBannerActivity.class);
                if (null != menusBean.images && menusBean.images.size() >0) {
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) menusBean.images);
                    intent.putExtra("images_interval", menusBean.images_interval);
                    startActivity(intent);
                }else {
                    ToastUtils.showLong("数据为空，请检查后端APP菜单配置！");
                }
                break;
            }
            // Case 182 starts its page with no extras and without finish.
            case 182:// 回看
                startActivity(VodRecordsArmyActivity.class);
                break;
            // Cases 183 to 186 pass the configuration and the url under "type"; 183, 185 and 186
            // finish and 184 does not.
            case 183:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce4Activity.class);
                finish();
                break;
            case 184:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                startActivity(About2Activity.class);
                break;
            case 185:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce5Activity.class);
                finish();
                break;
            case 186: // 扫码订餐
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                startActivity(QrCodeOrderActivity.class);
                finish();
                break;
            // Cases 187 and 188 each build an explicit intent carrying the name object, the url
            // under "type" and the configuration, and neither finishes.
            case 187: {//单个视频列表
                Intent singleIntent = new Intent(this, SingleVideoListActivity.class);
                singleIntent.putExtra(ConstantValue.MENU_NAME, menusBean.name);
                singleIntent.putExtra("type", menusBean.url);
                singleIntent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(singleIntent);
                break;
            }
            case 188: {//多个视频列表
                Intent multiIntent = new Intent(this, MultiVideoListActivity.class);
                multiIntent.putExtra(ConstantValue.MENU_NAME, menusBean.name);
                multiIntent.putExtra("type", menusBean.url);
                multiIntent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(multiIntent);
                break;
            }
            // Cases 189 to 198 all start their target without finish.
            case 189:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce6Activity.class);
                break;
            case 190: //图库展示页
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(GalleryActivity.class);
                break;
            // Single-video and VOD playback (192, 195) pass the menu parameter as the video type,
            // the url as the video address and the menu id.
            case 192: //单个视频播放
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, menusBean.url);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(SimpleSingleVideoActivity.class);
                break;
            case 193: //直播监控
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(MonitorGroupActivity.class);
                break;
            case 194:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce7Activity.class);
                break;
            case 195://点播播放
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, menusBean.url);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(VideoVodActivity.class);
                break;
            // The url field holds the value passed to AppUtils.launchAppForName. No activity of
            // this app is started, and this one stays open.
            case 196:
                AppUtils.launchAppForName(menusBean.url);
                break;
            case 197:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(WasherReservationActivity.class);
                break;
            case 198:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce8Activity.class);
                break;
            // Case 199 passes the logo, room number, manager phone when present, and the name
            // object.
            case 199:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra(ConstantValue.HOTEL_LOG_URL, mConfigData.logo);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(HotelIntroduce5Activity.class);
                finish();
                break;
            // Cases 200 and 201 pass only the three shared extras before finishing.
            case 200: //视频会议
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(DialerActivity.class);
                finish();
                break;
            case 201: //一对一视频会议
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(P2PVideoConferenceActivity.class);
                finish();
                break;
            case 203:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(OtherIntroduce9Activity.class);
                break;
            case 204:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                startActivity(OtherIntroduce10Activity.class);
                break;
            case 205:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce11Activity.class);
                break;
            // Case 206 uses isEmpty, which here is the same test as size() > 0 in the other cases.
            case 206:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (mConfigData.bgimg != null && !mConfigData.bgimg.isEmpty()) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(HotelIntroduce6Activity.class);
                finish();
                break;
            // Cases 1000 to 1002 differ in where a non-empty url goes: TIANAO_GWID for 1000,
            // GLM_SERVER_HOST for 1001 and KT_SERVER_HOST for 1002.
            case 1000://智能控制
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {//地址不为空，则传入GwId
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                startActivity(SmartControlTaActivity.class);
                finish();
                break;
            case 1001://智能控制
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (!TextUtils.isEmpty(menusBean.url)) {//地址不为空，则传入服务器地址
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                startActivity(SmartControlGlmActivity.class);
                finish();
                break;
            case 1002://智能控制
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, homeStyle);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                if (null != mConfigData.bgimg && mConfigData.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, mConfigData.user_info.home);
                if (!TextUtils.isEmpty(menusBean.url)) {//地址不为空，则传入服务器地址
                    putExtra(ConstantValue.KT_SERVER_HOST, menusBean.url);
                }
                startActivity(SmartControlKtActivity.class);
                finish();
                break;
            // An unknown viewId starts nothing. This activity stays open with the error text
            // written to the tip.
            default:
                tvTip.setText(mLanguage.equals("zh") ?
                        "未找到对应的页面，请检查网页端配置！"
                        : "The corresponding home page was not found");
                break;
        }

    }


    /**
     * Starts playback once the source is ready. It returns kotlin Unit so it can be passed by
     * method reference to setOnPreparedListener in initVideo; the returned value is null.
     */
    public Unit onVideoPrepared() {
        if (null != videoView) {
            videoView.start();
        }
        return null;
    }

    /**
     * Completion listener passed as a method reference in initVideo; it hands all the work to
     * onCompletion.
     */
    public Unit onVideoCompletion() {
        onCompletion();
        return null;
    }

    /**
     * Logs the failure and then behaves like a completion, so the mode logic in onCompletion
     * decides what plays next.
     */
    public Unit onVideoError() {
        Log.e(TAG, "video play error");
        onCompletion();
        return null;
    }
}
