/*
 * Runs a full-screen gallery slideshow of images and videos. init reads saved JSON from
 * preferences and splits it: image items become the pages of a banner, and each URL of a video
 * item becomes its own entry, played in a video view added over the banner. When both kinds exist,
 * videos start at once. When the last video ends or fails, the video view hides and the banner
 * auto-plays; reaching its last page posts a delayed message that brings the videos back from the
 * first one. Videos alone loop, and with no usable data four bundled drawables play instead.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseBootEnterActivity;
import com.galvonex.zhtv.lan.bean.GalleryItemBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GalleryUtils;
import com.galvonex.zhtv.lan.utils.GlideFullImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.JZMediaIjk;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.view.ZhVideoDataSource;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GalleryActivity extends BaseBootEnterActivity {
    private final String TAG = "GalleryActivity";

    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.banner)
    Banner mBanner;

    /***************************参数相关**********************************/
    private final int MODEL_DEFAULT = 0;
    /**
     * Bit flags combined into mCurrentModel: both kinds give 1 | 2 = 3. Checks written as
     * mCurrentModel >= MODEL_VIDEO are true for 2 and 3, that is, whenever the video bit is set.
     */
    private final int MODEL_IMAGE = 1;
    private final int MODEL_VIDEO = 2;
    private final int MODEL_ALL = MODEL_IMAGE | MODEL_VIDEO;
    private final int MSG_IMG_END = 1;
    /**
     * Milliseconds; setupBanner may replace it with the first parsable item time. It is used both
     * as the banner page delay and as the wait on the last page before switching to video.
     */
    private int mImgPlayTime = 20 * 1000;
    /***************************参数相关**********************************/

    private ZhHomeVideoView mHomeVideoView;
    private GalleryUtils mGalleryUtils;

    /**
     * Starts at 0 and gets bits ORed in by init; it is still 0 only when no image or video item
     * was found.
     */
    private int mCurrentModel = MODEL_DEFAULT;
    private List<GalleryItemBean> mImageList;
    private List<GalleryItemBean> mVideoList;

    /**
     * Set by startVideo and cleared by onVideoComplete when control returns to the banner;
     * dispatchKeyEvent reads it.
     */
    private boolean isVideoPlaying = false;
    /**
     * Carries only MSG_IMG_END, posted from the banner's last page or from playBanner and handled
     * by onHandleMessage.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Last page index reported by onPageSelected; -1 until the first selection.
     */
    private int mLastBannerPosition = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gallery;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While a video covers the screen, left/right are consumed so the hidden banner underneath
        // does not turn.
        if (isVideoPlaying) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return true;
            }
        }
        /*第一页或者最后一页时，禁用向左或者向右切换*/
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && mLastBannerPosition == 0)
                || (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && mLastBannerPosition == (mBanner.getPageCount() - 1))) {
            return true;
        }
        /*向左切换时，取消计时*/
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Going back from the last page cancels the pending switch to video, so the user can
            // browse earlier images without being cut off.
            if (mHandler.hasMessages(MSG_IMG_END)) {
                mHandler.removeMessages(MSG_IMG_END);
            }
        }
        // The banner's pager takes no focus, so left/right turn its pages here (page p is the pager's item p + 1).
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            // Example: on page 2, right calls setCurrentItem(4), which is page 3, and left calls
            // setCurrentItem(2), which is page 1. Before any selection, -1 is clamped to 0, so
            // right goes to page 1.
            mBanner.setCurrentItem(Math.max(mLastBannerPosition, 0) + (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ? 2 : 0), true);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 图片播放结束handler
     */
    private static class MyHandler extends Handler {
        /**
         * Holds the activity softly so a queued delayed message does not keep it strongly
         * reachable; handleMessage drops the message once the reference is cleared.
         */
        private SoftReference<GalleryActivity> reference;

        /*package*/
        MyHandler(GalleryActivity activity) {
            reference = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (reference == null || reference.get() == null) return;
            reference.get().onHandleMessage(msg);
        }
    }

    @Override
    public void init() {
        super.init();
        // Stored gallery JSON; an empty value skips straight to the default images.
        String gallery = SPUtils.getInstance().getString("sp_gallery_data");
        // This broadcast is sent every time the screen opens, whether or not stored data exists.
        sendBroadcast(new Intent("com.galvonex.update.gallery"));
        if (!TextUtils.isEmpty(gallery)) {
            mGalleryUtils = new GalleryUtils();
            List<GalleryItemBean> itemBeans = GsonUtil.fromJson(gallery, new TypeToken<List<GalleryItemBean>>() {
            });
            /**
             * 简单说明一下
             * 1:客户端需要对后台数据进行拆分
             * 例如:图片1~图片3 播放图片1 -> 播放图片2 -> 播放图片3
             *      视频1~视频3 播放视频1 -> 视频2 -> 视频3
             *      当播放到视频3的时候，没有下一个视频，就会自动跳转到图片界面。
             * */
            if (itemBeans != null && itemBeans.size() > 0) {
                List<GalleryItemBean> imageList = new ArrayList<>();
                List<GalleryItemBean> videoList = new ArrayList<>();
                for (int i = 0; i < itemBeans.size(); i++) {
                    GalleryItemBean bean = itemBeans.get(i);
                    // Type 1 items are kept whole, and setupBanner expands their URLs. Each URL of
                    // a type 2 item becomes a separate entry with the same time. Items of any
                    // other type are dropped.
                    if (bean.type == 1) {
                        imageList.add(bean);
                    } else if (bean.type == 2) {
                        for (String s : bean.url) {
                            GalleryItemBean itemBean = new GalleryItemBean(bean.time, bean.type, s);
                            videoList.add(itemBean);
                        }
                    }
                }
                //image在前，video在后
                if (imageList.size() > 0) {
                    mCurrentModel |= MODEL_IMAGE;
                    mImageList = imageList;
                    setupBanner();
                }
                if (videoList.size() > 0) {
                    mCurrentModel |= MODEL_VIDEO;
                    mVideoList = videoList;
                    initVideo();
                }
                // Only images: auto play starts here. With videos, startVideo has already run
                // inside initVideo, and the banner starts later from onVideoComplete.
                if (mCurrentModel == MODEL_IMAGE) {
                    playBanner();
                }
                // Falls through to the defaults when the parsed list is null or empty, or when no
                // item has type 1 or 2.
                if (mCurrentModel != MODEL_DEFAULT) {
                    return;
                }
            }
        }
        initDefaultBanner();
    }

    /**
     * 根据list初始化相册界面
     *
     * @param banner     轮播图
     * @param imageItems 图片资源、本地文件或者网络图片地址
     */
    private void initBanner(Banner banner, List<?> imageItems) {
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        banner
                .setImages(imageItems)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideFullImageLoader(this))
                .setDelayTime(mImgPlayTime)
                .isAutoPlay(false)
                .start();
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With videos present, the last page stops auto play and schedules the switch to
                // video one full mImgPlayTime later. Page 0 never restarts auto play.
                mLastBannerPosition = position;
                // Without the video bit, page changes need no handling and the banner simply keeps
                // cycling.
                if (mCurrentModel >= MODEL_VIDEO) {
                    if (position == mBanner.getPageCount() - 1) {
                        stopBanner();
                        mHandler.sendEmptyMessageDelayed(MSG_IMG_END, mImgPlayTime);
                    } else if (position != 0 && !mBanner.isAutoPlaying()) {
                        playBanner();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化默认图片
     */
    private void initDefaultBanner() {
        // mCurrentModel stays MODEL_DEFAULT here, so these four pages loop with no switch to
        // video.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.img_gallery1);
        images.add(R.drawable.img_gallery2);
        images.add(R.drawable.img_gallery3);
        images.add(R.drawable.img_gallery4);
        initBanner(mBanner, images);
        playBanner();
    }

    /**
     * 初始化视频播放
     */
    private void initVideo() {
        // The view is created in code and added last to mRootView at full parent size, so it
        // covers the banner whenever it is visible.
        mHomeVideoView = new ZhHomeVideoView(this);
        initVideoListener();
        mRootView.addView(mHomeVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Keys are positions in mVideoList, so the index the data source advances through matches
        // the one setVideoSpeed and setPostImage look up.
        LinkedHashMap<Integer, String> videoMap = new LinkedHashMap<>();
        //构造播放列表
        for (int i = 0; i < mVideoList.size(); i++) {
            videoMap.put(i, mVideoList.get(i).videoUrl);
        }
        ZhVideoDataSource source = new ZhVideoDataSource(videoMap);
        source.setDownLoadDir(ConstantValue.CACHE_DIR_GALLERY);
        // Prepares playback from URL index 0 using the JZMediaIjk engine.
        mHomeVideoView.setUp(source, 0, JZMediaIjk.class);
        startVideo();
    }

    /**
     * 播放完成和错误统一处理
     */
    private void initVideoListener() {
        // Errors are handled exactly like completion, so a URL that fails is skipped rather than
        // stalling playback.
        mHomeVideoView.setOnErrorListener(new ZhHomeVideoView.OnVideoError() {
            @Override
            public void onError(int what, int extra) {
                onVideoComplete();
            }
        });
        mHomeVideoView.setOnCompleteListener(new ZhHomeVideoView.OnVideoCompleteListener() {
            @Override
            public void onComplete() {
                onVideoComplete();
            }
        });
    }

    /**
     * handleMessage
     */
    private void onHandleMessage(Message msg) {
        // Playback restarts at index 0. The banner is then jumped back to page 0 without
        // animation, so images restart from the first page after the videos.
        if (msg.what == MSG_IMG_END) {
            mHomeVideoView.setVisibility(View.VISIBLE);
            startVideo();
            mBanner.setCurrentItem(1, false);
        }
    }

    /**
     * 播放完成处理
     */
    private void onVideoComplete() {
        // Index of the URL that just ended or failed.
        int index = mHomeVideoView.jzDataSource.currentUrlIndex;
        // Example with 3 videos: videos only, index 2 wraps to (2 + 1) % 3 = 0. Mixed, index 0 or
        // 1 moves to the next video, and index 2 takes the else branch back to the images.
        if (mVideoList != null && ((index >= 0 && index < mVideoList.size() - 1) || mCurrentModel == MODEL_VIDEO)) {
            if (mCurrentModel == MODEL_VIDEO) {
                playNextVideo((index + 1) % mVideoList.size());
            } else {
                playNextVideo(index + 1);
            }
        } else {
            // Resetting the index makes the next startVideo begin from the first URL again.
            mHomeVideoView.jzDataSource.currentUrlIndex = 0;
            mHomeVideoView.setVisibility(View.GONE);
            isVideoPlaying = false;
            playBanner();
        }
    }

    /**
     * 播放轮播图
     */
    private void playBanner() {
        mBanner.isAutoPlay(true);
        mBanner.startAutoPlay();
        // A single-page banner never selects a new page, so onPageSelected cannot schedule the
        // switch to video; it is scheduled here instead. The hasMessages check keeps two switches
        // from being queued.
        if (mBanner.getPageCount() == 1) {
            if (mCurrentModel >= MODEL_VIDEO && !mHandler.hasMessages(MSG_IMG_END)) {
                mHandler.sendEmptyMessageDelayed(MSG_IMG_END, mImgPlayTime);
            }
        }
    }

    /**
     * 停止轮播
     */
    private void stopBanner() {
        mBanner.isAutoPlay(false);
        mBanner.stopAutoPlay();
    }

    /**
     * @param index 下一个视频的索引
     */
    private void playNextVideo(int index) {
        // playNext advances the view's own data source. The index is used only to fetch the
        // matching speed and poster, so callers must pass the position it moves to.
        mHomeVideoView.playNext();
        setVideoSpeed(index);
        setPostImage(index);
    }

    /**
     * 播放视频
     */
    private void startVideo() {
        isVideoPlaying = true;
        mHomeVideoView.startVideo();
        // Always uses entry 0, matching the start index given to setUp and reset in
        // onVideoComplete.
        setVideoSpeed(0);
        setPostImage(0);
    }

    /**
     * 设置 封面
     *
     * @param index index
     */
    private void setPostImage(int index) {
        // The poster is taken from the video URL itself through GalleryUtils.
        mGalleryUtils.setVideoFrame(mHomeVideoView.posterImageView, mVideoList.get(index).videoUrl);
    }

    /**
     * 设置视频的播放倍速
     */
    private void setVideoSpeed(int index) {
        if (index >= 0 && index < mVideoList.size()) {
            try {
                // For video entries, time is read as a speed multiplier, for example "1.5". A
                // value that fails to parse is caught and leaves the speed unchanged.
                float speed = Float.parseFloat(mVideoList.get(index).time);
                mHomeVideoView.mediaInterface.setSpeed(speed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化banner,优先从sdcard读取路径，如果没有找到，就用服务器路径
     */
    private void setupBanner() {
        List<Object> images = new ArrayList<>();
        int time = 0;
        for (GalleryItemBean itemBean : mImageList) {
            for (String url : itemBean.url) {
                // Example: ".../img/a.jpg" gives "a.jpg". The cached file under CACHE_DIR_GALLERY
                // is used when it exists and is non-empty; otherwise the URL is used after
                // validateUrl.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                File file = new File(ConstantValue.CACHE_DIR_GALLERY, fileName);
                if (file.exists() && file.length() > 0) {
                    images.add(file);
                } else {
                    images.add(UrlPathUtils.validateUrl(url));
                }
            }
            // Only the first item whose time parses to a non-zero value sets the delay: "15" gives
            // 15000 ms. A failed parse or "0" leaves time at 0, and the next item is tried.
            if (time == 0 && !TextUtils.isEmpty(itemBean.time)) {
                try {
                    time = Integer.parseInt(itemBean.time) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //轮播时间为0，走默认时间
        if (time > 0) {
            mImgPlayTime = time;
        }
        initBanner(mBanner, images);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending MSG_IMG_END keeps onHandleMessage from running after teardown.
        mHandler.removeCallbacksAndMessages(null);
        if (mBanner != null) {
            mBanner.stopAutoPlay();
            mBanner = null;
        }
        if (mHomeVideoView != null) {
            mHomeVideoView.reset();
            mHomeVideoView = null;
        }
        if (mGalleryUtils != null) {
            mGalleryUtils.onDestroy();
        }
    }

    @Override
    protected String getLocationZh() {
        return "画廊";
    }

    @Override
    protected String getLocationEn() {
        return TAG;
    }
}
