/*
 * Adapts a LibVLC MediaPlayer to the JZVD player interface so that a Jzvd view can play its
 * current URL through VLC. The view's texture callback stores the surface in SAVED_SURFACE and
 * calls prepare. prepare rebuilds the player on a fresh background HandlerThread, binds its video
 * output to that surface and opens the URL with caching options. VLC events become calls on jzvd,
 * posted through handler to the thread that called prepare. Once playback time advances after a
 * video output appears, the real frame size is read, and updateAspectRatio then
 * setMediaAspectRatio size the picture for the chosen display type.
 */
package com.galvonex.zhtv.lan.view;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.Utils;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCObject;
import org.videolan.libvlc.interfaces.IVLCVout;

public class JzMediaVLC extends JZMediaInterface {
    /**
     * Created on the media thread in prepare and set to null in release. Each playback control
     * method checks it, so calls made before setup finishes or after release do nothing.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Size passed to onSurfaceTextureAvailable, used as the VLC window size when the player is
     * created.
     */
    private int mSurfaceWidth, mSurfaceHeight;
    /**
     * Frame size read from the current video track. It is zero from Opening until the track
     * reports a nonzero width, and updateAspectRatio does nothing while the width is zero.
     */
    private int mVideoWidth, mVideoHeight;

    // 是否需要重新加载获取视屏宽高
    private boolean isReload = false;
    // 是否已收到视频输出回调
    private boolean isVout = false;

    public JzMediaVLC(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        // The first surface is kept and triggers prepare. When one is already saved, the view is
        // pointed back at it instead of preparing again, so playback keeps the same texture.
        // release sets it back to null, so the next available surface prepares anew.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, which keeps
        // SAVED_SURFACE usable after the view lets go of it.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void setSurface(Surface surface) {
        if (mMediaPlayer != null) {
            // Video output is detached before the new surface is set and attached again
            // afterwards, which rebinds VLC to whatever texture the view now holds.
            mMediaPlayer.getVLCVout().detachViews();
            IVLCVout ivlcVout = mMediaPlayer.getVLCVout();
            ivlcVout.setVideoSurface(new Surface(jzvd.textureView.getSurfaceTexture()), null);
            ivlcVout.attachViews();
        }
    }

    @Override
    public void prepare() {
        // 重置资源
        release();
        // Each prepare starts a new media thread. handler is bound to the looper of the thread
        // calling prepare, and all jzvd callbacks go through it.
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler();
        mMediaHandler.post(() -> {
            try {
                // Player setup runs on the media thread. If any step throws, the trace is printed
                // and onPrepared is never posted, so jzvd is not told that the player is ready.
                LibVLC libVLC = new LibVLC(Utils.getApp(), getVlcOptions());
                mMediaPlayer = new MediaPlayer(libVLC);
                IVLCVout ivlcVout = mMediaPlayer.getVLCVout();
                // This window size comes from the texture callback; updateAspectRatio later
                // replaces it with the view's measured size.
                ivlcVout.setWindowSize(mSurfaceWidth, mSurfaceHeight);
                ivlcVout.setVideoSurface(new Surface(SAVED_SURFACE), null);
                ivlcVout.attachViews();

                // The current URL passes through validateUrlEncode before it is parsed as a Uri.
                Media m = new Media(libVLC, Uri.parse(UrlPathUtils.validateUrlEncode(jzvd.jzDataSource.getCurrentUrl().toString())));
                // 设置缓存时间
                int nc = 1500;
                int fc = 1500;
                int lc = 1500;
                int sm = 1500;
                // VLC reads these caching values in milliseconds, so each buffer holds one and a
                // half seconds.
                m.addOption(":network-caching=" + nc);
                m.addOption(":file-caching=" + fc);
                m.addOption(":live-cacheing=" + lc);
                m.addOption(":sout-mux-caching=" + sm);
                m.addOption(":codec=mediacodec,iomx,all");
                mMediaPlayer.setMedia(m);
                m.setHWDecoderEnabled(true, true);
                mMediaPlayer.setEventListener(event -> {
                    switch (event.type) {
                        case MediaPlayer.Event.Vout:
                            // 视频输出已创建
                            isVout = true;
                            break;
                        case MediaPlayer.Event.Opening:
                            // 开始打开媒体，重置视频宽高
                            mVideoHeight = 0;
                            mVideoWidth = 0;
                            isReload = true;
                            isVout = false;
                            // 3: 开始渲染视频
                            jzvd.onInfo(3, 0);
                            break;
                        case MediaPlayer.Event.TimeChanged:
                            // 播放进度变化时，如需重新获取视频宽高则获取一次
                            if (isReload && isVout) {
                                isReload = false;
                                isVout = false;
                                getVideoWidth();
                            }
                            break;
                        case MediaPlayer.Event.Buffering:
                            // 网络视屏缓冲进度
                            onBufferingUpdate((int) event.getBuffering());
                            break;
                        case MediaPlayer.Event.EndReached:
                            // 回放完成
                            onCompletion();
                            break;
                        case MediaPlayer.Event.EncounteredError:
                            // 发生了致命错误
                            onError();
                            break;
                        default:
                            break;
                    }
                });

                // Posted right after the media is set and before any play call, so start still has
                // to be called to begin playback.
                onPrepared();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaPlayer != null) {
            // Only rightVolume is used, scaled to the 0-100 range. For example, 0.5f becomes
            // 50.
            mMediaPlayer.setVolume((int)(rightVolume * 100));
        }
    }

    @Override
    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.play();
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void seekTo(long time) {
        // A seek on a stream that VLC reports as not seekable is ignored without notice.
        if (mMediaPlayer != null && mMediaPlayer.isSeekable()) {
            mMediaPlayer.setTime(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getTime();
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (mMediaPlayer != null && mMediaPlayer.getMedia() != null) {
            // Duration comes from the Media, so it is 0 until a media has been set.
            return mMediaPlayer.getMedia().getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void release() {
        // All three must exist, so calling release before prepare has created the player does
        // nothing. Clearing SAVED_SURFACE makes the next available texture call prepare again.
        if (mMediaHandler != null && mMediaHandlerThread != null && mMediaPlayer != null) {
            SAVED_SURFACE = null;
            IVLCObject libVLC = mMediaPlayer.getLibVLC();
            if (libVLC != null) {
                libVLC.release();
            }
            mMediaPlayer.getVLCVout();
            mMediaPlayer.getVLCVout().detachViews();
            mMediaPlayer.release();
            // The media thread is quit and mMediaPlayer is nulled, so the delayed runnables posted
            // on handler below find it null and return.
            mMediaHandlerThread.quit();
            mMediaPlayer = null;
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setRate(speed);
        }
    }

    public boolean onError() {
        // Always reports -1 as the error code to jzvd and returns true.
        handler.post(() -> jzvd.onError(-1, 0));
        return true;
    }

    public void onPrepared() {
        handler.post(() -> jzvd.onPrepared());
    }

    public void onCompletion() {
        handler.post(() -> jzvd.onCompletion());
    }

    public void onBufferingUpdate(int percent) {
        handler.post(() -> jzvd.setBufferProgress(percent));
    }

    private void getVideoWidth() {
        // The 50 ms delay gives VLC time to fill in the track info. If the track is missing or
        // still has width 0, the stored size stays unchanged and no layout update happens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IMedia.VideoTrack videoTrack;
                if (mMediaPlayer == null) {
                    return;
                }
                // 视频变化
                videoTrack = mMediaPlayer.getCurrentVideoTrack();
                if (videoTrack != null && videoTrack.width != 0) {
                    // 更新视频宽高
                    mVideoWidth = videoTrack.width;
                    mVideoHeight = videoTrack.height;
                    updateAspectRatio();
                }
            }
        }, 50);
    }


    /**
     * 更新视频的分辨率
     */
    public void updateAspectRatio() {
        // Measured size of the texture view. If the view has not been measured yet, viewHeight is
        // 0, and the float divisions below give infinity or NaN rather than an exception.
        final int viewWidth = jzvd.textureView.getMeasuredWidth();
        final int viewHeight = jzvd.textureView.getMeasuredHeight();
        if (mMediaPlayer != null && mVideoWidth != 0) {
            mMediaPlayer.getVLCVout().setWindowSize(viewWidth, viewHeight);

            final float viewRatio = viewWidth * 1.0f / viewHeight;
            int videoWidth = mVideoWidth;
            int videoHeight = mVideoHeight;
            float videoRatio = videoWidth * 1.0f / videoHeight;
            float newVideoRatio = 0;
            // Cases 3 to 5 force a target ratio and widen one side of the frame size to match it.
            // For example, a 1280x960 frame with case 4 has ratio 1.33, which is below 1.78, so
            // the width becomes (int)(960 * 1.7778) = 1706 and the height stays 960. The default
            // case keeps the frame's own ratio.
            switch (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE) {
                case 3:
                    mMediaPlayer.setAspectRatio(viewWidth + ":" + viewHeight);
                    newVideoRatio = viewRatio;
                    if (videoRatio > viewRatio) {
                        videoHeight = (int) (videoWidth / viewRatio);
                    } else {
                        videoWidth = (int) (videoHeight * viewRatio);
                    }
                    break;
                case 4://16:9
                    mMediaPlayer.setAspectRatio("16:9");
                    newVideoRatio = 1.77777778f;
                    if (videoRatio > newVideoRatio) {
                        videoHeight = (int) (videoWidth / newVideoRatio);
                    } else {
                        videoWidth = (int) (videoHeight * newVideoRatio);
                    }
                    break;
                case 5://4:3
                    mMediaPlayer.setAspectRatio("4:3");
                    newVideoRatio = 4 / 3f;
                    if (videoRatio > newVideoRatio) {
                        videoHeight = (int) (videoWidth / newVideoRatio);
                    } else {
                        videoWidth = (int) (videoHeight * newVideoRatio);
                    }
                    break;
                default:
                    mMediaPlayer.setAspectRatio(videoWidth + ":" + videoHeight);
                    newVideoRatio = videoRatio;
                    break;
            }

            final float finalVideoRatio = newVideoRatio;
            final int finalVideoWidth = videoWidth;
            final int finalVideoHeight = videoHeight;
            // Scaling waits 100 ms after the aspect-ratio change and is skipped if release has run
            // in the meantime.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayer != null) {
                        setMediaAspectRatio(viewWidth, viewHeight, viewRatio, finalVideoRatio, finalVideoWidth, finalVideoHeight);
                    }
                }
            }, 100);
        }
    }

    /**
     * 更新视频的分辨率的比
     */
    private void setMediaAspectRatio(int viewWidth, int viewHeight, float viewRatio, float videoRatio, int videoWidth, int videoHeight) {
        // Picks a scale from the view size and the adjusted frame size. Take a 1920x1080 view and
        // a 640x480 frame, where the view ratio of 1.78 beats 1.33. Case 1 scales by width,
        // 1920/640 = 3.0, so the picture is 1440 tall and overflows the view. The default scales
        // by height, 1080/480 = 2.25, which gives 1440x1080 inside the view.
        switch (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE) {
            case 1:
                if (viewRatio > videoRatio) {
                    mMediaPlayer.setScale(viewWidth * 1.0f / videoWidth);
                } else {
                    mMediaPlayer.setScale(viewHeight * 1.0f / videoHeight);
                }
                break;
            case 2:
                // Case 2 shrinks only a frame larger than the view, fitting it inside, and leaves
                // smaller frames at scale 1.
                if (videoWidth > viewWidth || videoHeight > viewHeight) {
                    if (viewRatio > videoRatio) {
                        mMediaPlayer.setScale(viewHeight * 1.0f / videoHeight);
                    } else {
                        mMediaPlayer.setScale(viewWidth * 1.0f / videoWidth);
                    }
                } else {
                    mMediaPlayer.setScale(1);
                }
                break;
            default:
                if (viewRatio > videoRatio) {
                    mMediaPlayer.setScale(viewHeight * 1.0f / videoHeight);
                } else {
                    mMediaPlayer.setScale(viewWidth * 1.0f / videoWidth);
                }
                break;
        }
    }

    /**
     * VLC 支持的配置
     */
    private ArrayList<String> getVlcOptions() {
        final ArrayList<String> options = new ArrayList<>();
        // A new LibVLC is built with these options on every prepare. --rtsp-tcp carries RTSP over
        // TCP, and -vvv turns on verbose logging.
        options.add("--rtsp-tcp");
        options.add("--aout=opensles");
        options.add("--audio-time-stretch");
        options.add("--force-dolby-surround=1");
        options.add("-vvv");
        return options;
    }

}
