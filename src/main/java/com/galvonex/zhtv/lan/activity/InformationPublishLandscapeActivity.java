/*
 * Plays a landscape information-publishing schedule received through the launch intent, later
 * intents or a data-update broadcast. initData first sets up a cache folder named after the
 * schedule's fingerprint, then picks a one-screen or two-screen layout. It fills banners with
 * cached image files (or remote URLs) and points video views at a cached file (or a remote URL),
 * downloading anything not yet cached. A per-second handler countdown driven by the shared
 * mPlayDuration field ends playback, after which the activity opens
 * InformationPublishNoTaskActivity and finishes. The views, the fingerprint folder and
 * mPlayDuration are shared by the setup methods, the video listeners, the handler and the
 * receiver.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.InformationPublish;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.HomeVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InformationPublishLandscapeActivity extends BaseActivity {
    private static final String TAG = "PublishLandscape";

    /**
     * Views below are injected by ButterKnife from activity_information_publish_landscape; the
     * full-screen pair serves the one-screen layout, the rest sit inside twoScreenLayout for the
     * two-screen layout.
     */
    @BindView(R.id.banner_full)
    Banner bannerFullScreen;//轮播图，全模式
    @BindView(R.id.videoView_full)
    HomeVideoView videoViewFullScreen;//视频，全模式

    /**
     * Container of the two-screen slots; it must be made visible for videoView1, videoView2,
     * banner1 or banner2 to show.
     */
    @BindView(R.id.ll_two_screen_uniform)
    LinearLayout twoScreenLayout;
    @BindView(R.id.videoView1)
    HomeVideoView videoView1;//二分屏视频，第一广告位
    @BindView(R.id.videoView2)
    HomeVideoView videoView2;//二分屏视频，第二广告位
    @BindView(R.id.banner1)
    Banner banner1;//轮播图，二分屏第一广告位
    @BindView(R.id.banner2)
    Banner banner2;

    /**
     * Handler message codes: MSG_COUNT_DOWN ticks once a second, MSG_COUNT_DOWN_OVER ends the
     * schedule.
     */
    private final int MSG_COUNT_DOWN = 1;//倒计时
    private final int MSG_COUNT_DOWN_OVER = 2;//倒计时结束

    /**
     * Schedule being shown; replaced by onNewIntent and by the update broadcast.
     */
    private InformationPublish mPublishData;
    /**
     * Remaining seconds, copied from the schedule's time. 0 means nothing is played, -1 means
     * videos loop with no countdown, and any positive value is counted down by mHandler.
     */
    private int mPlayDuration;//播放时长

    /**
     * Set only in init, so initData relies on init having run first.
     */
    private String mDirPath;//信发资源缓存目录
    /**
     * Subfolder of mDirPath named after the fingerprint; every cached image and video is read from
     * and downloaded into it. It keeps its old value when a later schedule has an empty
     * fingerprint.
     */
    private String mFingerPrintDirPath;//信发资源指纹缓存目录

    /**
     * Prepares the fingerprint cache folder, then routes on model_type.view_id: 1 goes to the
     * one-screen setup, 2 to the two-screen setup, and any other value shows nothing new.
     */
    private void initData(InformationPublish publish) {
        if (TextUtils.isEmpty(publish.fingerprint)) {
            Log.i(TAG, "initData: 指纹为空。");
        } else {
            String fingerPrintDirPath = mDirPath + File.separator + publish.fingerprint;
            File fingerDir = new File(fingerPrintDirPath);
            // The fingerprint comes from received data, so the joined path is checked to resolve
            // inside mDirPath; if not, the whole schedule is skipped before any layout is touched.
            if (!isInsideDir(mDirPath, fingerDir)) {
                Log.w(TAG, "initData: 指纹非法，fingerprint=" + publish.fingerprint);
                return;
            }
            mFingerPrintDirPath = fingerPrintDirPath;
            // mkdir creates only this last level, which works because init already made mDirPath.
            if (!fingerDir.exists()) {
                Log.i(TAG, "创建信发资源指纹缓存目录结果：" + fingerDir.mkdir() + ", 指纹：" + publish.fingerprint);
            }
        }
        //分屏数
        int view_id = publish.model_type.view_id;
        Log.i(TAG, "initData: 分屏数=" + view_id);
        switch (view_id) {
            // One screen needs model1; a missing model only raises a toast and leaves the current
            // screen as it is.
            case 1:    //一分屏
                InformationPublish.ModelBean model1 = publish.model1;
                if (model1 == null) {//数据异常。
                    ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
                } else {
                    setupOneScreenVideoOrImage(model1);
                }
                break;
            // Two screens take model1 for the first slot and model2 for the second; the toast
            // appears only when both are null, so one empty slot is allowed.
            case 2:    //二分屏
                InformationPublish.ModelBean model2 = publish.model1;
                InformationPublish.Model2Bean model3 = publish.model2;
                if (model2 == null && model3 == null) {//数据异常。
                    ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
                } else {
                    setupTwoScreenVideoOrImage(model2, model3);
                }
                break;
        }
    }

    /**
     * Returns true only when file's canonical path lies strictly below baseDir. Appending the
     * separator rejects the base itself and siblings sharing a prefix, for example base
     * /f/InformationPublish against /f/InformationPublishX. Any IOException while resolving is
     * treated as outside.
     */
    private boolean isInsideDir(String baseDir, File file) {
        try {
            String base = new File(String.valueOf(baseDir)).getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void resetViewVisibility() {
        bannerFullScreen.setVisibility(View.GONE);
        videoViewFullScreen.setVisibility(View.GONE);
        videoView1.setVisibility(View.GONE);
        videoView2.setVisibility(View.GONE);
        banner1.setVisibility(View.GONE);
        banner2.setVisibility(View.GONE);
        twoScreenLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the full-screen banner or video from model1 and starts the countdown when
     * mPlayDuration is positive.
     */
    private void setupOneScreenVideoOrImage(InformationPublish.ModelBean modelBean) {
        Log.i(TAG, "setupOneScreenVideoOrImage: 设置一分屏数据。");
        // A duration of 0 leaves whatever is already playing untouched.
        if (mPlayDuration == 0) {
            Log.i(TAG, "setupOneScreenVideoOrImage: 播放时长为0，不播放。");
            return;
        }
        List<String> contents = modelBean.content;
        if (contents == null || contents.size() == 0) {
            ToastUtils.showLong(getResources().getString(R.string.toast_no_data));
        } else {
            // stopAllPlay only stops views that are still visible, so it has to run before
            // resetViewVisibility hides them.
            stopAllPlay();
            resetViewVisibility();

            // Type is compared with "image" and "video"; any other type leaves every view hidden,
            // though the countdown below still starts.
            if (modelBean.type.equals("image")) {//图片列表
                List<Object> imagePaths = new ArrayList<>();
                for (int i = 0; i < contents.size(); i++) {
                    String url = contents.get(i);
                    // Entries that are empty or have no slash are skipped, since the file name is
                    // cut at the last slash.
                    if (TextUtils.isEmpty(url) || !url.contains("/")) {
                        continue;
                    }
                    String imageName = url.substring(url.lastIndexOf("/"));
                    File imageFile = new File(mFingerPrintDirPath, imageName);
                    // A zero-length file counts as not cached, so a partly created file is
                    // downloaded again instead of shown.
                    if (imageFile.exists() && imageFile.length() != 0) {
                        Log.i(TAG, "setupOneScreenVideoOrImage: 显示缓存的轮播图。");
                        imagePaths.add(imageFile);
                    } else {
                        // The download runs through DownloadUtils into the fingerprint folder;
                        // this pass does not show the image, and a later setup finds it in the
                        // cache.
                        DownloadUtils.getInstance().downloadFile(url, mFingerPrintDirPath);
                    }
                }

                bannerFullScreen.setVisibility(View.VISIBLE);
                // When no image is cached yet, the banner falls back to the raw URL list, so the
                // first showing loads from the network. Slides change every 10000 ms.
                bannerFullScreen.setImages(imagePaths.size() <= 0 ? contents : imagePaths).setBannerStyle(2)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideBgImageLoader())
                        .setDelayTime(10000).start();
            }
            if (modelBean.type.equals("video")) {//视频
                // Only the first entry is played as the video.
                String url = contents.get(0);
                if (TextUtils.isEmpty(url) || !url.contains("/")) {
                    // An unusable video URL returns before the countdown is scheduled, so the
                    // schedule then has no timer to end it.
                    Log.w(TAG, "setupOneScreenVideoOrImage: 视频路径非法，url=" + url);
                    return;
                }

                videoViewFullScreen.setVisibility(View.VISIBLE);
                // Reloads the same video only if playback had already moved past position 0 and
                // time remains (or the duration is -1), so a source that fails before starting is
                // not retried. The cached file is used when it has data, otherwise the URL.
                videoViewFullScreen.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e(TAG, "videoViewFullScreen onError: " + what + ", " + extra);
                        if (mp.getCurrentPosition() > 0) {
                            if (mPlayDuration == -1 || mPlayDuration > 0) {//-1为无限播放
                                File file =
                                        new File(mFingerPrintDirPath, url.substring(url.lastIndexOf("/")));
                                if (file.length() > 0) {
                                    videoViewFullScreen.setVideoURI(Uri.fromFile(file));
                                } else {
                                    videoViewFullScreen.setVideoPath(UrlPathUtils.validateUrl(url));
                                }
                            }
                        }
                        // Returning false reports the error as not handled by this listener.
                        return false;
                    }
                });
                // Playback starts as soon as the source is prepared, both on first load and on
                // each reload.
                videoViewFullScreen.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // Looping is done by loading the source again on completion; once the countdown
                // has brought mPlayDuration to 0 the video stops after its current run.
                videoViewFullScreen.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.i(TAG, "videoViewFullScreen onCompletion: ");
                        if (mPlayDuration == -1 || mPlayDuration > 0) {//-1为无限播放
                            File file =
                                    new File(mFingerPrintDirPath, url.substring(url.lastIndexOf("/")));
                            if (file.length() > 0) {
                                videoViewFullScreen.setVideoURI(Uri.fromFile(file));
                            } else {
                                videoViewFullScreen.setVideoPath(UrlPathUtils.validateUrl(url));
                            }
                        }
                    }
                });

                // Same name rule as images: the last path segment with its slash, under the
                // fingerprint folder.
                String videoName = url.substring(url.lastIndexOf("/"));
                File file = new File(mFingerPrintDirPath, videoName);
                if (file.exists() && file.length() != 0) {
                    Log.i(TAG, "setupOneScreenVideoOrImage: 播放缓存视频。");
                    videoViewFullScreen.setVideoURI(Uri.fromFile(file));
                } else {
                    // An uncached video streams from the URL now while a copy downloads, so later
                    // reloads can use the local file.
                    videoViewFullScreen.setVideoPath(UrlPathUtils.validateUrl(url));
                    DownloadUtils.getInstance().downloadFile(url, mFingerPrintDirPath);
                }
            }

            // Only a positive duration starts a countdown; -1 runs without one. Any pending tick
            // is removed first so a new schedule does not run two countdowns at once.
            if (mPlayDuration > 0) {
                if (mHandler.hasMessages(MSG_COUNT_DOWN)) {
                    mHandler.removeMessages(MSG_COUNT_DOWN);
                }
                Message msg = Message.obtain();
                msg.what = MSG_COUNT_DOWN;
                // arg1 carries the duration, but handleMessage counts down the mPlayDuration field
                // instead.
                msg.arg1 = mPlayDuration;
                mHandler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    /**
     * Two-screen version of the setup: each slot is filled independently from its own model, and
     * the countdown is shared.
     */
    private void setupTwoScreenVideoOrImage(InformationPublish.ModelBean modelBean1, InformationPublish.Model2Bean modelBean2) {
        Log.i(TAG, "setupTwoScreenVideoOrImage:  设置等分二分屏数据。");
        if (mPlayDuration == 0) {
            Log.i(TAG, "setupOneScreenVideoOrImage: 播放时长为0，不播放。");
            return;
        }
        List<String> contents1 = null;
        if (modelBean1 != null) {
            contents1 = modelBean1.content;
        }
        List<String> contents2 = null;
        if (modelBean2 != null) {
            contents2 = modelBean2.content;
        }
        // Only when both slots have no content is a toast shown; otherwise each slot with content
        // is set up and an empty slot stays hidden.
        if ((contents1 == null || contents1.size() == 0)
                && (contents2 == null || contents2.size() == 0)) {
            ToastUtils.showLong(getResources().getString(R.string.toast_no_data));
        } else {
            stopAllPlay();
            resetViewVisibility();

            if (contents1 != null && contents1.size() > 0) {
                // Set visible per slot, so the container also shows when just one slot has
                // content.
                twoScreenLayout.setVisibility(View.VISIBLE);
                if (modelBean1.type.equals("image")) {
                    List<Object> imagePaths = new ArrayList<>();
                    for (int i = 0; i < contents1.size(); i++) {
                        String url = contents1.get(i);
                        if (!TextUtils.isEmpty(url) && url.contains("/")) {
                            String imageName = url.substring(url.lastIndexOf("/"));
                            File imageFile = new File(mFingerPrintDirPath, imageName);
                            if (imageFile.exists() && imageFile.length() != 0) {
                                Log.i(TAG, "setupOneScreenVideoOrImage: 显示缓存的轮播图。");
                                imagePaths.add(imageFile);
                            } else {
                                DownloadUtils.getInstance().downloadFile(url, mFingerPrintDirPath);
                            }
                        }
                    }

                    banner1.setVisibility(View.VISIBLE);
                    // Like the full-screen banner, it falls back to the URL list when nothing is
                    // cached, but loads through GlideImageLoader rather than GlideBgImageLoader.
                    banner1.setImages(imagePaths.size() <= 0 ? contents1 : imagePaths).setBannerStyle(2)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new GlideImageLoader())
                            .setDelayTime(10000).start();
                }
                if (modelBean1.type.equals("video")) {
                    String url = contents1.get(0);
                    if (TextUtils.isEmpty(url) || !url.contains("/")) {
                        Log.w(TAG, "setupTwoScreenVideoOrImage: 广告位1视频路径非法，url=" + url);
                        // This return leaves the whole method, so slot 2 and the countdown are
                        // then not set up either.
                        return;
                    }
                    videoView1.setVisibility(View.VISIBLE);
                    // Same retry and loop rules as the full-screen video, applied to videoView1
                    // with slot 1's URL.
                    videoView1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            Log.e(TAG, "videoView1 onError: " + what + ", " + extra);
                            if (mp.getCurrentPosition() > 0) {
                                if (mPlayDuration == -1 || mPlayDuration > 0) {//-1为无限播放
                                    File file =
                                            new File(mFingerPrintDirPath, url.substring(url.lastIndexOf("/")));
                                    if (file.length() > 0) {
                                        videoView1.setVideoURI(Uri.fromFile(file));
                                    } else {
                                        videoView1.setVideoPath(UrlPathUtils.validateUrl(url));
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    videoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    videoView1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.i(TAG, "videoView1 onCompletion: ");
                            if (mPlayDuration == -1 || mPlayDuration > 0) {//-1为无限播放
                                File file =
                                        new File(mFingerPrintDirPath, url.substring(url.lastIndexOf("/")));
                                if (file.length() > 0) {
                                    videoView1.setVideoURI(Uri.fromFile(file));
                                } else {
                                    videoView1.setVideoPath(UrlPathUtils.validateUrl(url));
                                }
                            }
                        }
                    });

                    String videoName = url.substring(url.lastIndexOf("/"));
                    File file = new File(mFingerPrintDirPath, videoName);
                    if (file.exists() && file.length() != 0) {
                        Log.i(TAG, "setupOneScreenVideoOrImage: 播放缓存视频。");
                        videoView1.setVideoURI(Uri.fromFile(file));
                    } else {
                        videoView1.setVideoPath(UrlPathUtils.validateUrl(url));
                        DownloadUtils.getInstance().downloadFile(url, mFingerPrintDirPath);
                    }
                }
            }

            // Slot 2 follows the same steps as slot 1 with banner2, videoView2 and model2.
            if (contents2 != null && contents2.size() > 0) {
                twoScreenLayout.setVisibility(View.VISIBLE);
                if (modelBean2.type.equals("image")) {
                    List<Object> imagePaths = new ArrayList<>();
                    for (int i = 0; i < contents2.size(); i++) {
                        String url = contents2.get(i);
                        if (!TextUtils.isEmpty(url) && url.contains("/")) {
                            String imageName = url.substring(url.lastIndexOf("/"));
                            File imageFile = new File(mFingerPrintDirPath, imageName);
                            if (imageFile.exists() && imageFile.length() != 0) {
                                Log.i(TAG, "setupOneScreenVideoOrImage: 显示缓存的轮播图。");
                                imagePaths.add(imageFile);
                            } else {
                                DownloadUtils.getInstance().downloadFile(url, mFingerPrintDirPath);
                            }
                        }
                    }

                    banner2.setVisibility(View.VISIBLE);
                    banner2.setImages(imagePaths.size() <= 0 ? contents2 : imagePaths).setBannerStyle(2)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new GlideImageLoader())
                            .setDelayTime(10000).start();
                }
                if (modelBean2.type.equals("video")) {
                    String url = contents2.get(0);

                    if (TextUtils.isEmpty(url) || !url.contains("/")) {
                        Log.w(TAG, "setupTwoScreenVideoOrImage: 广告位2视频路径非法，url=" + url);
                        // Returning here skips only the countdown, since slot 1 is already set up.
                        return;
                    }

                    videoView2.setVisibility(View.VISIBLE);
                    videoView2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            Log.e(TAG, "videoView2 onError: " + what + ", " + extra);
                            if (mp.getCurrentPosition() > 0) {
                                if (mPlayDuration == -1 || mPlayDuration > 0) {//-1为无限播放
                                    File file =
                                            new File(mFingerPrintDirPath, url.substring(url.lastIndexOf("/")));
                                    if (file.length() > 0) {
                                        videoView2.setVideoURI(Uri.fromFile(file));
                                    } else {
                                        videoView2.setVideoPath(UrlPathUtils.validateUrl(url));
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    videoView2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            // videoView1's visibility at prepare time tells whether slot 1 is also
                            // a video; if so slot 2 is muted so only one soundtrack is heard. It
                            // is checked on every prepare, including loop reloads.
                            if (videoView1.getVisibility() == View.VISIBLE) {
                                Log.i(TAG, "onPrepared: videoView2 设置静音。");
                                //两个广告位都播放视频时，videoView2静音
                                mp.setVolume(0f, 0f);
                            }
                        }
                    });
                    videoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.i(TAG, "videoView2 onCompletion: ");
                            if (mPlayDuration == -1 || mPlayDuration > 0) {//-1为无限播放
                                File file =
                                        new File(mFingerPrintDirPath, url.substring(url.lastIndexOf("/")));
                                if (file.length() > 0) {
                                    videoView2.setVideoURI(Uri.fromFile(file));
                                } else {
                                    videoView2.setVideoPath(UrlPathUtils.validateUrl(url));
                                }
                            }
                        }
                    });

                    String videoName = url.substring(url.lastIndexOf("/"));
                    File file = new File(mFingerPrintDirPath, videoName);
                    if (file.exists() && file.length() != 0) {
                        Log.i(TAG, "setupOneScreenVideoOrImage: 播放缓存视频。");
                        videoView2.setVideoURI(Uri.fromFile(file));
                    } else {
                        videoView2.setVideoPath(UrlPathUtils.validateUrl(url));
                        DownloadUtils.getInstance().downloadFile(url, mFingerPrintDirPath);
                    }
                }
            }

            // Shared countdown for both slots, set up the same way as in the one-screen case.
            if (mPlayDuration > 0) {
                if (mHandler.hasMessages(MSG_COUNT_DOWN)) {
                    mHandler.removeMessages(MSG_COUNT_DOWN);
                }
                Message msg = Message.obtain();
                msg.what = MSG_COUNT_DOWN;
                msg.arg1 = mPlayDuration;
                mHandler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    /**
     * Stops only views that are visible; hidden ones are assumed idle. The null checks cover calls
     * made before the views are bound.
     */
    private void stopAllPlay() {
        if (videoViewFullScreen != null && videoViewFullScreen.getVisibility() == View.VISIBLE) {
            videoViewFullScreen.stopPlayback();
        }
        if (bannerFullScreen != null && bannerFullScreen.getVisibility() == View.VISIBLE) {
            bannerFullScreen.stopAutoPlay();
        }
        if (videoView1 != null && videoView1.getVisibility() == View.VISIBLE) {
            videoView1.stopPlayback();
        }
        if (videoView2 != null && videoView2.getVisibility() == View.VISIBLE) {
            videoView2.stopPlayback();
        }
        if (banner1 != null && banner1.getVisibility() == View.VISIBLE) {
            banner1.stopAutoPlay();
        }
        if (banner2 != null && banner2.getVisibility() == View.VISIBLE) {
            banner2.stopAutoPlay();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information_publish_landscape;
    }

    /**
     * Reads the launch schedule and creates the cache root; with no schedule nothing else is set,
     * so onResume shows nothing.
     */
    @Override
    public void init() {
        mPublishData = (InformationPublish) getIntent().getSerializableExtra(ConstantValue.KEY_INFORMATION_PUBLISH);
        if (mPublishData == null) {
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
            return;
        }
        mPlayDuration = mPublishData.time;

        // Cache root under the app's internal files folder; mkdir creates just this one level.
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "InformationPublish";
        File dir = new File(mDirPath);
        if (!dir.exists()) {
            Log.i(TAG, "创建信发资源缓存目录结果：" + dir.mkdir());
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every callback and message stops the countdown from firing after the activity
        // is gone.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the published content cannot be left by the viewer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only stores the new schedule and duration; the screen is rebuilt when onResume, which
     * follows a new intent, calls initData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPublishData = (InformationPublish) intent.getSerializableExtra(ConstantValue.KEY_INFORMATION_PUBLISH);
        if (mPublishData == null) {
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
            return;
        }
        mPlayDuration = mPublishData.time;
    }

    @Override
    protected void onPause() {
        // Stopping in onPause pairs with onResume rebuilding everything, so returning to the
        // activity restarts playback and the countdown from mPlayDuration.
        super.onPause();
        stopAllPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = "信发横屏";
        // Rebuilds the layout on every resume from the current schedule, which may have come from
        // onNewIntent or the broadcast.
        if (mPublishData != null) {
            initData(mPublishData);
        }
        reportLocation(MyApp.LOCATION, false, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only while the activity is started, so update broadcasts sent
        // while it is stopped are not received.
        registerReceiver(mReceiver, new IntentFilter("com.galvonex.action.information.data.update"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Runs the countdown on the main thread. Each MSG_COUNT_DOWN lowers mPlayDuration by one and
     * schedules the next tick in 1000 ms. With time 3, ticks give 2, 1, 0 and then -1, which is
     * clamped to 0 and sends MSG_COUNT_DOWN_OVER, about 4 seconds after setup.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == MSG_COUNT_DOWN) {//倒计时
                mPlayDuration--;
                // Clamping keeps mPlayDuration at 0, which the video listeners read as no time
                // left.
                if (mPlayDuration < 0) {
                    mPlayDuration = 0;
                    mHandler.sendEmptyMessage(MSG_COUNT_DOWN_OVER);
                }
                Log.i(TAG, "handleMessage: 倒计时开始，播放时长还剩：" + mPlayDuration + "秒");

                // The next tick is queued even on the tick that ends, but MSG_COUNT_DOWN_OVER
                // removes it, since it is sent without delay and handled first.
                Message delayMsg = Message.obtain();
                delayMsg.what = MSG_COUNT_DOWN;
                mHandler.sendMessageDelayed(delayMsg, 1000);
            }

            if (msg.what == MSG_COUNT_DOWN_OVER) {//倒计时结束，停止播放
                Log.i(TAG, "handleMessage: 倒计时结束，停止播放");
                // Clearing every message first stops further ticks before the activity switches.
                mHandler.removeCallbacksAndMessages(null);//移除所有消息。
                // Drops the stored fingerprint key from SPUtils once the schedule has run out.
                SPUtils.getInstance().remove(ConstantValue.FINGER_PRINT);
                stopAllPlay();
                // Opens InformationPublishNoTaskActivity and finishes this one, so the ended
                // schedule does not resume.
                startActivity(InformationPublishNoTaskActivity.class);
                finish();
            }
            return false;
        }
    });

    /**
     * Applies a new schedule at once: it replaces the data and duration and calls initData, which
     * stops current playback and restarts the countdown from the new time. A broadcast without a
     * schedule extra is ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.galvonex.action.information.data.update".equals(intent.getAction())) {
                Log.i(TAG, "onReceive: 收到信发数据更新。");
                InformationPublish publish = (InformationPublish) intent.getSerializableExtra(ConstantValue.KEY_INFORMATION_PUBLISH);
                if (publish == null) {
                    Log.i(TAG, "onReceive: publish == null");
                    return;
                }
                mPublishData = publish;
                mPlayDuration = publish.time;
                initData(publish);
            }
        }
    };
}
