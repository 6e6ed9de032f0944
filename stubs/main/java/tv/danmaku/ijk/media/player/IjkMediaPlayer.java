// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (ijkplayer-java and its FFmpeg
// natives, not served). A plain player without decoding: prepareAsync() opens the source on a worker
// thread through the framework's MediaMetadataRetriever (length and picture size; network streams
// such as udp/rtp/rtmp/rtsp are taken as live, without length), then a clock plays it: position,
// pause, seek, looping and completion, and a source that cannot be opened is reported as an error
// (followed by completion when the error listener returns false, as ijkplayer does). Events arrive on
// the looper of the thread that made the player (else the main looper).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike ijkplayer, nothing is drawn or heard: surfaces only steer keep-screen-on, volume and
 * stream type are dropped, and no buffering update or buffering info is ever sent. The position
 * comes from the uptime clock and speed rather than from decoded frames.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static final List<String> LIVE_SCHEMES = Arrays.asList("udp", "rtp", "rtmp", "rtsp", "mms", "igmp");
    private static final int STATE_IDLE = 0, STATE_INITIALIZED = 1, STATE_PREPARING = 2, STATE_PREPARED = 3,
            STATE_STARTED = 4, STATE_PAUSED = 5, STATE_COMPLETED = 6, STATE_STOPPED = 7, STATE_ERROR = 8, STATE_END = 9;
    private static final int MSG_END_REACHED = 1;

    private final Handler mHandler;
    private final Map<String, Long> mPlayerOptions = new HashMap<>();
    private int mState = STATE_IDLE;
    /** Bumped by setDataSource/reset/release, so a probe that finishes late is dropped. */
    private int mGeneration;
    private String mPath;
    private Context mContext;
    private Uri mUri;
    private Map<String, String> mHeaders;
    private long mDuration;
    private int mVideoWidth, mVideoHeight;
    private long mBasePosition;
    private long mStartedAt;
    private boolean mRenderingStarted;
    private boolean mLooping;
    private float mSpeed = 1.0f;
    private SurfaceHolder mSurfaceHolder;
    private boolean mScreenOnWhilePlaying;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper(), this::handleMessage);
    }

    /** The stand-in decodes nothing, so there are no native libraries to load. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /**
     * Does nothing here, where ijkplayer starts its native profiler.
     */
    public static void native_profileBegin(String libName) {
    }

    /**
     * Unlike ijkplayer, which passes options of every category to FFmpeg, only numeric player
     * options are kept, and only start-on-prepared is ever read.
     */
    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER) {
            mPlayerOptions.put(name, value);
        }
    }

    public void setOption(int category, String name, String value) {
        if (category == OPT_CATEGORY_PLAYER) {
            try {
                mPlayerOptions.put(name, Long.parseLong(value));
            } catch (NumberFormatException ignored) {
                // only numeric player options change this player's behaviour
            }
        }
    }

    public void setSpeed(float speed) {
        mBasePosition = getCurrentPosition();
        mStartedAt = SystemClock.uptimeMillis();
        mSpeed = speed;
        scheduleEnd();
    }

    public float getSpeed(float defaultSpeed) {
        return mSpeed > 0 ? mSpeed : defaultSpeed;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mSurfaceHolder = sh;
        updateScreenOn();
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface is not used, since nothing is drawn; only the holder from setDisplay is
        // dropped, so keep-screen-on is no longer set.
        mSurfaceHolder = null;
    }

    @Override
    public void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        setSource(path, null, null, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        setDataSource(context, uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if ("file".equals(uri.getScheme())) {
            setSource(uri.getPath(), null, null, headers);
        } else {
            setSource(uri.toString(), context, uri, headers);
        }
    }

    private void setSource(String path, Context context, Uri uri, Map<String, String> headers) {
        mGeneration++;
        mPath = path;
        mContext = context;
        mUri = uri;
        mHeaders = headers;
        mState = STATE_INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return mPath;
    }

    @Override
    public void prepareAsync() {
        if (mState != STATE_INITIALIZED && mState != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + mState);
        }
        mState = STATE_PREPARING;
        final int generation = mGeneration;
        final String path = mPath;
        final Context context = mContext;
        final Uri uri = mUri;
        final Map<String, String> headers = mHeaders;
        // Where ijkplayer opens the stream natively, this thread only probes it; the result is
        // applied on the handler's looper, and dropped once stop, reset, release or a new source
        // has bumped the generation.
        new Thread(() -> {
            final long[] info = probe(path, context, uri, headers);
            mHandler.post(() -> {
                if (generation == mGeneration && mState == STATE_PREPARING) {
                    onProbed(info);
                }
            });
        }, "IjkMediaPlayer-prepare").start();
    }

    /** Returns {duration, width, height}, or null when the source cannot be opened. */
    private static long[] probe(String path, Context context, Uri uri, Map<String, String> headers) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String scheme = Uri.parse(path).getScheme();
        // Live sources also get width and height 0, so the size listener is skipped, and with
        // duration 0 no end is ever scheduled.
        if (scheme != null && LIVE_SCHEMES.contains(scheme.toLowerCase())) {
            return new long[]{0, 0, 0};
        }
        if (scheme == null && !new File(path).canRead()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (context != null && uri != null && !"http".equals(scheme) && !"https".equals(scheme)) {
                retriever.setDataSource(context, uri);
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                retriever.setDataSource(path, headers != null ? headers : Collections.<String, String>emptyMap());
            } else {
                retriever.setDataSource(path);
            }
            // A key the retriever lacks or cannot parse gives 0; a duration of 0 lets the clock
            // run on with no completion.
            return new long[]{
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))};
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void onProbed(long[] info) {
        if (info == null) {
            notifyError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            return;
        }
        mDuration = info[0];
        mVideoWidth = (int) info[1];
        mVideoHeight = (int) info[2];
        mBasePosition = 0;
        mRenderingStarted = false;
        mState = STATE_PREPARED;
        if (mVideoWidth > 0 && mVideoHeight > 0 && mOnVideoSizeChangedListener != null) {
            // The sample aspect ratio is always reported as 1:1, as no frames are decoded.
            mOnVideoSizeChangedListener.onVideoSizeChanged(this, mVideoWidth, mVideoHeight, 1, 1);
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
        Long startOnPrepared = mPlayerOptions.get("start-on-prepared");
        if (mState == STATE_PREPARED && (startOnPrepared == null || startOnPrepared != 0)) {
            start();
        }
    }

    private void notifyError(int what, int extra) {
        mHandler.removeMessages(MSG_END_REACHED);
        mState = STATE_ERROR;
        boolean handled = mOnErrorListener != null && mOnErrorListener.onError(this, what, extra);
        if (!handled && mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
        updateScreenOn();
    }

    @Override
    public void start() {
        switch (mState) {
            case STATE_COMPLETED:
                mBasePosition = 0;
                // fall through
            case STATE_PREPARED:
            case STATE_PAUSED:
                mStartedAt = SystemClock.uptimeMillis();
                mState = STATE_STARTED;
                scheduleEnd();
                updateScreenOn();
                if (!mRenderingStarted) {
                    mRenderingStarted = true;
                    final int generation = mGeneration;
                    mHandler.post(() -> {
                        if (generation == mGeneration && mOnInfoListener != null) {
                            mOnInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void pause() {
        if (mState == STATE_STARTED) {
            mBasePosition = getCurrentPosition();
            mState = STATE_PAUSED;
            mHandler.removeMessages(MSG_END_REACHED);
            updateScreenOn();
        }
    }

    @Override
    public void stop() {
        if (mState >= STATE_PREPARED && mState <= STATE_COMPLETED) {
            mBasePosition = getCurrentPosition();
        }
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_STOPPED;
        updateScreenOn();
    }

    @Override
    public void seekTo(long msec) {
        if (mState < STATE_PREPARED || mState > STATE_COMPLETED) {
            return;
        }
        long target = Math.max(0, mDuration > 0 ? Math.min(msec, mDuration) : msec);
        mBasePosition = target;
        mStartedAt = SystemClock.uptimeMillis();
        if (mState == STATE_COMPLETED && target < mDuration) {
            mState = STATE_PAUSED;
        }
        scheduleEnd();
        final int generation = mGeneration;
        mHandler.post(() -> {
            if (generation == mGeneration && mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    private void scheduleEnd() {
        mHandler.removeMessages(MSG_END_REACHED);
        if (mState == STATE_STARTED && mDuration > 0) {
            // Real time to the end is the media time left divided by speed, rounded up: 60000 ms
            // long, at 45000 and speed 1.5, gives 10000 ms.
            long left = (long) Math.ceil((mDuration - mBasePosition) / (double) mSpeed);
            mHandler.sendEmptyMessageDelayed(MSG_END_REACHED, Math.max(0, left));
        }
    }

    private boolean handleMessage(Message msg) {
        if (msg.what == MSG_END_REACHED && mState == STATE_STARTED) {
            if (mLooping) {
                mBasePosition = 0;
                mStartedAt = SystemClock.uptimeMillis();
                scheduleEnd();
            } else {
                mBasePosition = mDuration;
                mState = STATE_COMPLETED;
                updateScreenOn();
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(this);
                }
            }
        }
        return true;
    }

    @Override
    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    @Override
    public long getCurrentPosition() {
        // Base position plus uptime since start times speed, capped at a known duration: base
        // 4000, started 1500 ms ago at speed 2.0, gives 7000.
        long position = mBasePosition;
        if (mState == STATE_STARTED) {
            position += (long) ((SystemClock.uptimeMillis() - mStartedAt) * mSpeed);
        }
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mScreenOnWhilePlaying = screenOn;
        updateScreenOn();
    }

    private void updateScreenOn() {
        if (mSurfaceHolder != null) {
            mSurfaceHolder.setKeepScreenOn(mScreenOnWhilePlaying && mState == STATE_STARTED);
        }
    }

    @Override
    public void release() {
        reset();
        mState = STATE_END;
        mSurfaceHolder = null;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    @Override
    public void reset() {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_IDLE;
        updateScreenOn();
        mPath = null;
        mContext = null;
        mUri = null;
        mHeaders = null;
        mDuration = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mBasePosition = 0;
        mRenderingStarted = false;
        mSpeed = 1.0f;
    }

    /** No audio output: the volume and stream type are only kept. */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    @Override
    public boolean isLooping() {
        return mLooping;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
