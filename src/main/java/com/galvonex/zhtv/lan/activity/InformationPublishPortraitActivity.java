/*
 * Plays publish content in a portrait layout: either one full-screen area or two stacked halves,
 * each showing an image carousel or the first video of its list. Content arrives through the
 * launching intent, through onNewIntent, or through a broadcast received between onStart and
 * onStop. onResume and the receiver pass it to initData, which sets mFingerPrintDirPath as the
 * video cache folder and then picks the one- or two-screen setup by view_id. Videos play from a
 * non-empty cached file or stream from the URL while downloading into that folder. A Handler
 * counts mPlayDuration down once a second and, when it runs out, opens the no-task screen and
 * finishes; a duration of -1 loops without a countdown.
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
import java.util.List;

/**
 * 信发-竖屏
 */
public class InformationPublishPortraitActivity extends BaseActivity {
    private static final String TAG = "PublishPortrait";

    // 一个视频View
    @BindView(R.id.videoView_full)
    HomeVideoView videoViewFullScreen;
    // 两个上下分屏的视频View
    @BindView(R.id.videoView1)
    HomeVideoView videoView1;
    @BindView(R.id.videoView2)
    HomeVideoView videoView2;

    // 一个图片轮播View
    @BindView(R.id.banner_full)
    Banner bannerFullScreen;
    // 两个上下分屏的图片轮播View
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;

    // 上下两屏
    @BindView(R.id.ll_two_screen_uniform)
    LinearLayout twoScreenLayout;

    // 用于检测更新数据用
    private InformationPublish mPublishData;
    // 信发资源缓存目录
    private String mDirPath;
    // 指纹文件夹，用于获取视频缓存的路径
    private String mFingerPrintDirPath;

    // 播放时长(秒)
    private int mPlayDuration;
    /**
     * What value for a one-second tick that decrements mPlayDuration and then re-posts itself.
     */
    private static final int MSG_COUNT_DOWN = 1;
    /**
     * What value that ends playback; it is sent by the tick once mPlayDuration drops below zero.
     */
    private static final int MSG_COUNT_DOWN_OVER = 2;
    /**
     * Built with the Looper of the thread that constructs the activity, so ticks and the end
     * message run on the UI thread and may touch views directly.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Worked trace for time=3, with the first tick posted 1 s after setup: ticks at 1 s, 2
            // s and 3 s leave 2, 1 and 0. The tick at 4 s reaches -1, resets it to 0 and queues
            // the end message. The end screen therefore appears about one second after the count
            // hits 0.
            if (msg.what == MSG_COUNT_DOWN) {
                mPlayDuration--;
                if (mPlayDuration < 0) {
                    mPlayDuration = 0;
                    mHandler.sendEmptyMessage(MSG_COUNT_DOWN_OVER);
                }
                Log.i(TAG, "handleMessage: 倒计时开始，播放时长还剩：" + mPlayDuration + "秒");
                // This reposts unconditionally, even on the tick that queued the end message; the
                // end branch clears that pending tick with removeCallbacksAndMessages.
                Message new_msg = Message.obtain();
                new_msg.what = MSG_COUNT_DOWN;
                mHandler.sendMessageDelayed(new_msg, 1000);
            }
            if (msg.what == MSG_COUNT_DOWN_OVER) {
                Log.i(TAG, "handleMessage: 倒计时结束，停止播放");
                // Removes every pending tick, including the one just reposted above, so no further
                // countdown runs after playback ends.
                mHandler.removeCallbacksAndMessages(null);
                // 清空本地保存的指纹
                SPUtils.getInstance().remove(ConstantValue.FINGER_PRINT);
                stopAllPlay();
                // finish() follows so this screen does not remain behind the no-task screen.
                startActivity(InformationPublishNoTaskActivity.class);
                finish();
            }
            return false;
        }
    });

    /**
     * Reads the payload from the launching intent. On null it shows a toast and returns before
     * mDirPath is set, and mPublishData stays null, so onResume skips initData until a new intent
     * or broadcast supplies data.
     */
    @Override
    public void init() {
        mPublishData = (InformationPublish) getIntent().getSerializableExtra(ConstantValue.KEY_INFORMATION_PUBLISH);
        if (mPublishData == null) {
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
            return;
        }
        // Seconds to play. 0 makes both setup methods return without changing anything, -1 keeps
        // videos looping with no countdown, and a positive value starts the countdown.
        mPlayDuration = mPublishData.time;

        // 视频下载文件夹
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "InformationPublish";
        File dir = new File(mDirPath);
        if (!dir.exists()) {
            // mkdir creates only this last folder, so the internal files path returned by
            // PathUtils must already exist; the result is only logged, and nothing fails if
            // creation fails.
            Log.i(TAG, "创建信发资源缓存目录结果：" + dir.mkdir());
        }
    }

    /**
     * Must resolve the fingerprint folder before the setup calls, because their video listeners
     * and cache checks read mFingerPrintDirPath. When the fingerprint is empty or rejected, the
     * field keeps whatever value it held before.
     */
    private void initData(InformationPublish publish) {
        // 创建资源缓存指纹目录
        String fingerPrint = publish.fingerprint;
        // Example: mDirPath ".../files/InformationPublish" and fingerprint "abc" give
        // ".../files/InformationPublish/abc".
        String fingerPrintDirPath = mDirPath + File.separator + fingerPrint;
        if (TextUtils.isEmpty(fingerPrint)) {
            Log.i(TAG, "initData: 指纹为空。");
        } else if (!isWithinDir(String.valueOf(mDirPath), fingerPrintDirPath)) {
            Log.w(TAG, "initData: 指纹非法，指纹：" + fingerPrint);
        } else {
            // 根据指纹创建缓存子目录
            mFingerPrintDirPath = fingerPrintDirPath;
            File dir = new File(mFingerPrintDirPath);
            if (!dir.exists()) {
                Log.i(TAG, "创建信发资源指纹缓存目录结果：" + dir.mkdir() + ", 指纹：" + fingerPrint);
            }
        }

        // view_id 1 uses model1 full screen and 2 splits the screen between model1 and model2. Any
        // other value falls to default and leaves the current views and countdown untouched.
        int allocation = publish.model_type.view_id;
        Log.i(TAG, "initData: 分屏数=" + allocation);
        // 资源位划分视图...
        switch (allocation) {
            case 1:
                InformationPublish.ModelBean model1_1 = publish.model1;
                if (model1_1 != null) {
                    // 设置一分屏数据
                    setupOneScreenVideoOrImage(model1_1);
                } else {
                    ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
                }
                break;
            case 2:
                InformationPublish.ModelBean model1_2 = publish.model1;
                InformationPublish.Model2Bean model2_2 = publish.model2;
                // Goes ahead if either half has a model; a missing half simply stays hidden in the
                // two-screen layout.
                if (model1_2 != null || model2_2 != null) {
                    // 设置等分二分屏数据
                    setupTwoScreenVideoOrImage(model1_2, model2_2);
                } else {
                    ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares canonical paths, which resolve "." and ".." and symbolic links. The trailing
     * separator keeps "/d/Info" from matching "/d/Info2/x" and makes the base folder itself count
     * as outside. Example: "/d/Info/../other" becomes "/d/other", so this returns false. An
     * IOException also yields false.
     */
    private static boolean isWithinDir(String basePath, String path) {
        try {
            String base = new File(basePath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Hides every playback view and the two-screen container so that only the views the new setup
     * turns on are shown.
     */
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
     * The 0-duration and empty-list checks return before stopAllPlay, so whatever was already
     * playing keeps running in those cases.
     */
    private void setupOneScreenVideoOrImage(InformationPublish.ModelBean model) {
        Log.i(TAG, "setupOneScreenVideoOrImage: 设置一分屏数据。");
        if (mPlayDuration == 0) {
            Log.i(TAG, "setupOneScreenVideoOrImage: 播放时长为0，不播放。");
            return;
        }

        List<String> list = model.content;
        if (list == null || list.size() == 0) {
            ToastUtils.showLong(getResources().getString(R.string.toast_no_data));
            return;
        }
        // Must run before resetViewVisibility, because stopAllPlay only stops views that are
        // currently VISIBLE; hiding them first would leave the old video or carousel running.
        stopAllPlay();

        resetViewVisibility();

        // 设置图片轮播
        if (model.type.equals("image")) {
            bannerFullScreen.setVisibility(View.VISIBLE);
            // One image every 10 s, looping through the list.
            bannerFullScreen
                    .setImages(list)
                    .setBannerStyle(2)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader())
                    .setDelayTime(10 * 1000)
                    .start();
        }

        if (model.type.equals("video")) {
            // 只播放第一个视频地址
            final String videoUrl = list.get(0);
            // A "/" is required because the cache file name is cut from the last "/" onward. This
            // return also skips the countdown, leaving the screen blank with no timer.
            if (TextUtils.isEmpty(videoUrl) || !videoUrl.contains("/")) {
                Log.w(TAG, "setupOneScreenVideoOrImage: 视频路径非法，url=" + videoUrl);
                return;
            }

            videoViewFullScreen.setVisibility(View.VISIBLE);
            // Restarts playback only if the error came after playback had advanced (position > 0)
            // and time remains or the duration is -1. It prefers the cached file when the download
            // has written bytes, and otherwise streams again.
            videoViewFullScreen.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //   扩展数据：
                    //                - MEDIA_ERROR_UNSUPPORTED: 指定了一个媒体文件，该文件已成功访问和解析，但无法由媒体框架处理。
                    //                - MEDIA_ERROR_IO: 媒体框架遇到视频数据流上的文件或网络相关操作失败
                    Log.e(TAG, "videoViewFullScreen onError: " + what + ", " + extra);
                    // 循环播放
                    if (mp.getCurrentPosition() > 0) {
                        // 播放时长大于0或者无限循环
                        if (mPlayDuration == -1 || mPlayDuration > 0) {
                            // File.length() is 0 for a missing file, so a download that has not
                            // started falls back to the URL.
                            File cache_video_file = new File(mFingerPrintDirPath, videoUrl.substring(videoUrl.lastIndexOf("/")));
                            // 判断缓存文件有效
                            if (cache_video_file.length() > 0) {
                                videoViewFullScreen.setVideoURI(Uri.fromFile(cache_video_file));
                            } else {
                                videoViewFullScreen.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                            }
                        }
                    }
                    return false;
                }
            });
            // Starts as soon as the source is prepared, on the first play and after every source
            // reset by the listeners.
            videoViewFullScreen.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Loops by setting the source again rather than seeking. Once mPlayDuration is 0 the
            // video stays stopped at its end until the end message arrives.
            videoViewFullScreen.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i(TAG, "videoViewFullScreen onCompletion: ");
                    // 循环播放
                    // 播放时长大于0或者无限循环
                    if (mPlayDuration == -1 || mPlayDuration > 0) {
                        File cache_video_file = new File(mFingerPrintDirPath, videoUrl.substring(videoUrl.lastIndexOf("/")));
                        // 判断缓存文件有效
                        if (cache_video_file.length() > 0) {
                            videoViewFullScreen.setVideoURI(Uri.fromFile(cache_video_file));
                        } else {
                            videoViewFullScreen.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                        }
                    }
                }
            });

            String name = videoUrl.substring(videoUrl.lastIndexOf("/"));
            File video_file = new File(mFingerPrintDirPath, name);
            // 判断文件有效（存在并且文件大小不为0）
            if (video_file.exists() && video_file.length() != 0) {
                Log.i(TAG, "setupOneScreenVideoOrImage: 播放缓存视频。");
                videoViewFullScreen.setVideoURI(Uri.fromFile(video_file));
            } else {
                // Streams now while DownloadUtils saves a copy into the fingerprint folder, so
                // later loops and later setups can use the local file.
                videoViewFullScreen.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                // 保存到本地
                DownloadUtils.getInstance().downloadFile(videoUrl, mFingerPrintDirPath);
            }
        }
        // 如果有设定时长，开始倒计时
        if (mPlayDuration > 0) {
            // 移除计时，准备刷新
            if (mHandler.hasMessages(MSG_COUNT_DOWN)) {
                mHandler.removeMessages(MSG_COUNT_DOWN);
            }
            // Each setup restarts the countdown from the current mPlayDuration and replaces any
            // pending tick, so only one tick chain runs. arg1 is set, but handleMessage reads
            // mPlayDuration instead.
            Message message = Message.obtain();
            message.what = MSG_COUNT_DOWN;
            message.arg1 = mPlayDuration;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Same flow as the one-screen setup, with model1 in the top half and model2 in the bottom;
     * either half may be absent or empty as long as the other has content.
     */
    private void setupTwoScreenVideoOrImage(InformationPublish.ModelBean model1, InformationPublish.Model2Bean model2) {
        Log.i(TAG, "setupTwoScreenVideoOrImage:  设置等分二分屏数据。");
        if (mPlayDuration == 0) {
            Log.i(TAG, "setupOneScreenVideoOrImage: 播放时长为0，不播放。");
            return;
        }

        List<String> list1 = null;
        List<String> list2 = null;

        if (model1 != null) {
            list1 = model1.content;
        }
        if (model2 != null) {
            list2 = model2.content;
        }

        // Both halves empty: shows a toast and leaves the current content, views and countdown as
        // they were.
        if ((list1 == null || list1.size() == 0) && (list2 == null || list2.size() == 0)) {
            ToastUtils.showLong(getResources().getString(R.string.toast_no_data));
            return;
        }
        stopAllPlay();

        resetViewVisibility();

        // 上下两屏
        if (list1 != null && list1.size() > 0) {
            // The shared container is shown whenever at least one half has content; the half
            // without content keeps its views GONE.
            twoScreenLayout.setVisibility(View.VISIBLE);
            // 设置上半屏图片轮播
            if (model1.type.equals("image")) {
                banner1.setVisibility(View.VISIBLE);
                // Uses GlideImageLoader, whereas the full-screen carousel uses GlideBgImageLoader;
                // images still change every 10 s.
                banner1
                        .setImages(list1)
                        .setBannerStyle(2)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(10 * 1000)
                        .start();
            }
            //设置上半屏视频
            if (model1.type.equals("video")) {
                // 只播放第一个视频地址
                final String videoUrl = list1.get(0);
                if (TextUtils.isEmpty(videoUrl) || !videoUrl.contains("/")) {
                    Log.w(TAG, "setupTwoScreenVideoOrImage: 广告位1视频路径非法，url=" + videoUrl);
                    // Returning here also skips the bottom half and the countdown, so an invalid
                    // top URL leaves only the top container visible with no timer.
                    return;
                }

                videoView1.setVisibility(View.VISIBLE);
                videoView1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e(TAG, "videoView1 onError: " + what + ", " + extra);
                        // 循环播放
                        if (mp.getCurrentPosition() > 0) {
                            // 播放时长大于0或者无限循环
                            if (mPlayDuration == -1 || mPlayDuration > 0) {
                                File cache_video_file = new File(mFingerPrintDirPath, videoUrl.substring(videoUrl.lastIndexOf("/")));
                                // 判断缓存文件有效
                                if (cache_video_file.length() > 0) {
                                    videoView1.setVideoURI(Uri.fromFile(cache_video_file));
                                } else {
                                    videoView1.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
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
                        // 循环播放
                        // 播放时长大于0或者无限循环
                        if (mPlayDuration == -1 || mPlayDuration > 0) {
                            File cache_video_file = new File(mFingerPrintDirPath, videoUrl.substring(videoUrl.lastIndexOf("/")));
                            // 判断缓存文件有效
                            if (cache_video_file.length() > 0) {
                                videoView1.setVideoURI(Uri.fromFile(cache_video_file));
                            } else {
                                videoView1.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                            }
                        }
                    }
                });

                // The cache name is cut from the last "/" onward, as in the one-screen setup, so
                // both halves look in the same fingerprint folder.
                String name = videoUrl.substring(videoUrl.lastIndexOf("/"));
                File video_file = new File(mFingerPrintDirPath, name);
                // 判断文件有效（存在并且文件大小不为0）
                if (video_file.exists() && video_file.length() != 0) {
                    Log.i(TAG, "setupOneScreenVideoOrImage: 播放缓存视频。");
                    videoView1.setVideoURI(Uri.fromFile(video_file));
                } else {
                    videoView1.setVideoPath(UrlPathUtils.validateUrl(videoUrl));

                    // 保存到本地
                    DownloadUtils.getInstance().downloadFile(videoUrl, mFingerPrintDirPath);
                }
            }
        }
        // 下半屏
        if (list2 != null && list2.size() > 0) {
            twoScreenLayout.setVisibility(View.VISIBLE);
            // 设置下半屏图片轮播
            if (model2.type.equals("image")) {
                banner2.setVisibility(View.VISIBLE);
                banner2
                        .setImages(list2)
                        .setBannerStyle(2)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(10 * 1000)
                        .start();
            }
            // 设置下半屏视频
            if (model2.type.equals("video")) {
                // 只播放第一个视频地址
                final String videoUrl = list2.get(0);
                if (TextUtils.isEmpty(videoUrl) || !videoUrl.contains("/")) {
                    Log.w(TAG, "setupTwoScreenVideoOrImage: 广告位2视频路径非法，url=" + videoUrl);
                    // Skips the countdown, although the top half may already be playing.
                    return;
                }
                videoView2.setVisibility(View.VISIBLE);
                videoView2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e(TAG, "videoView2 onError: " + what + ", " + extra);
                        // 循环播放
                        if (mp.getCurrentPosition() > 0) {
                            // 播放时长大于0或者无限循环
                            if (mPlayDuration == -1 || mPlayDuration > 0) {
                                File cache_video_file = new File(mFingerPrintDirPath, videoUrl.substring(videoUrl.lastIndexOf("/")));
                                // 判断缓存文件有效
                                if (cache_video_file.length() > 0) {
                                    videoView2.setVideoURI(Uri.fromFile(cache_video_file));
                                } else {
                                    videoView2.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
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
                    }
                });
                videoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.i(TAG, "videoView2 onCompletion: ");
                        // 循环播放
                        // 播放时长大于0或者无限循环
                        if (mPlayDuration == -1 || mPlayDuration > 0) {
                            File cache_video_file = new File(mFingerPrintDirPath, videoUrl.substring(videoUrl.lastIndexOf("/")));
                            // 判断缓存文件有效
                            if (cache_video_file.length() > 0) {
                                videoView2.setVideoURI(Uri.fromFile(cache_video_file));
                            } else {
                                videoView2.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                            }
                        }
                    }
                });

                // If both halves use videos with the same file name, they share one cache file and
                // both start a download to it.
                String name = videoUrl.substring(videoUrl.lastIndexOf("/"));
                File video_file = new File(mFingerPrintDirPath, name);
                // 判断文件有效（存在并且文件大小不为0）
                if (video_file.exists() && video_file.length() != 0) {
                    Log.i(TAG, "setupOneScreenVideoOrImage: 播放缓存视频。");
                    videoView2.setVideoURI(Uri.fromFile(video_file));
                } else {
                    videoView2.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                    // 保存到本地
                    DownloadUtils.getInstance().downloadFile(videoUrl, mFingerPrintDirPath);
                }
            }

        }

        // 如果有设定时长，开始倒计时
        if (mPlayDuration > 0) {
            // 移除计时，准备刷新
            if (mHandler.hasMessages(MSG_COUNT_DOWN)) {
                mHandler.removeMessages(MSG_COUNT_DOWN);
            }
            Message message = Message.obtain();
            message.what = MSG_COUNT_DOWN;
            message.arg1 = mPlayDuration;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Stops only views that are VISIBLE, since hidden ones were stopped when they were hidden. The
     * null checks let it run even if the bound views are not set.
     */
    private void stopAllPlay() {
        if (videoViewFullScreen != null) {
            if (videoViewFullScreen.getVisibility() == View.VISIBLE) {
                videoViewFullScreen.stopPlayback();
            }
        }
        if (bannerFullScreen != null) {
            if (bannerFullScreen.getVisibility() == View.VISIBLE) {
                bannerFullScreen.stopAutoPlay();
            }
        }

        if (videoView1 != null) {
            if (videoView1.getVisibility() == View.VISIBLE) {
                videoView1.stopPlayback();
            }
        }
        if (videoView2 != null) {
            if (videoView2.getVisibility() == View.VISIBLE) {
                videoView2.stopPlayback();
            }
        }
        if (banner1 != null) {
            if (banner1.getVisibility() == View.VISIBLE) {
                banner1.stopAutoPlay();
            }
        }
        if (banner2 != null) {
            if (banner2.getVisibility() == View.VISIBLE) {
                banner2.stopAutoPlay();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information_publish_portrait;
    }

    /**
     * Drops any pending tick or end message so the countdown cannot launch the no-task screen
     * after this activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Consumes the back key so viewers cannot leave the screen; every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 禁止返回键
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only stores the new payload and duration; they are applied by onResume, which follows
     * onNewIntent when the activity is brought back to the front.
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
        // Stops video and carousels, but the countdown is not removed, so ticks keep running while
        // paused and the end message can still fire.
        super.onPause();
        stopAllPlay();
    }

    /**
     * Rebuilds the content on every resume from mPublishData, restarting playback and the
     * countdown from the seconds that remain in mPlayDuration.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = "信发竖屏";
        // 检测更新数据
        if (mPublishData != null) {
            initData(mPublishData);
        }
        reportLocation(MyApp.LOCATION, false, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter("com.galvonex.action.information.data.update");
        // Paired with the unregister call in onStop, so update broadcasts reach this screen only
        // while it is started.
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Applies an update at once: it replaces the stored data and duration, then calls initData,
     * which stops the old content, switches the cache folder and restarts the countdown. A
     * broadcast without a payload is ignored and the current content keeps playing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 接收信发数据更新信号
            if ("com.galvonex.action.information.data.update".equals(action)) {
                Log.i(TAG, "onReceive: 收到信发数据更新。");
                InformationPublish publish = (InformationPublish) intent.getSerializableExtra(ConstantValue.KEY_INFORMATION_PUBLISH);
                if (publish == null) {
                    Log.i(TAG, "onReceive: publish == null");
                    return;
                }
                // 更新数据（以更新数据为准，检测指纹）
                mPublishData = publish;
                mPlayDuration = publish.time;
                initData(publish);
            }
        }
    };
}
