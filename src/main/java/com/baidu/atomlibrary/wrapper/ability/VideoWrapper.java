/*
 * Exposes a VideoPlayerView as a scriptable element. Markup attributes pass through setAttribute
 * into the player manager or the view. MethodInject methods let script drive playback and read
 * state through callbacks. Player callbacks arrive through MediaEventListener and become named
 * events via triggerEvent. Some of them also update a playback snapshot (offset, fullscreen flag,
 * source, activity), which is pushed to the AtomVM runtime as client context while stat reporting
 * is on. Time updates cache position and duration, and seekBack and seekForward work from those
 * cached values. renderOn can move the picture into a TextureViewWrapper placed inside another
 * container; the latest one is kept so it can be replaced or torn down.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.customview.video.MediaEventListener;
import com.baidu.atomlibrary.customview.video.VideoPlayerManager;
import com.baidu.atomlibrary.customview.video.VideoPlayerView;
import com.baidu.atomlibrary.customview.video.ijk.TextureRenderView;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.imageloader.AtomImageLoader;
import com.baidu.atomlibrary.imageloader.AtomImageLoaderBuilder;
import com.baidu.atomlibrary.imageloader.GifDrawableInterface;
import com.baidu.atomlibrary.imageloader.OnImageLoadListener;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.wrapper.ViewGroupWrapper;
import com.baidu.atomlibrary.wrapper.ViewWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoWrapper extends ViewWrapper implements MediaEventListener {
    public static final String TAG = "VideoView";
    private static final String CLIENT_CONTEXT_NAME = "PlaybackState";
    private static final String CLIENT_CONTEXT_NAMESPACE = "ai.dueros.device_interface.swan_event.video_player";

    private static final String ATTR_USING_ANDROID_PLAYER = "usingAndroidPlayer"; // 使用安卓系统播放器
    private static final String ATTR_HIDE_CONTROL_BAR_FIRST = "hideControlBarFirst"; // 第一次进入是否隐藏控制栏
    private static final String ATTR_BACK_VISIBLE = "backVisible"; // 播放器头部back按钮可见
    private static final String ATTR_PLAY_STAT_REPORT = "play-stat-report";

    private static final String ATTR_SCALE_TYPE = "scaleType";
    private static final String ATTR_SRC = "src";
    private static final String ATTR_AUTO_PLAY = "autoplay"; // 是否自动播放
    private static final String ATTR_LOOP = "loop"; // 是否循环播放
    private static final String ATTR_CONTROLS = "controls"; // 视频是否有controllerView

    private static final String ATTR_PREV_ENABLE = "prevEnable"; // 播放器上一个按钮可用
    private static final String ATTR_NEXT_ENABLE = "nextEnable"; // 播放器下一个按钮可用

    private static final String ATTR_PREV_VISIBLE = "prevVisible"; // 播放器上一个按钮可见
    private static final String ATTR_NEXT_VISIBLE = "nextVisible"; // 播放器下一个按钮可见

    private static final String ATTR_PRE_LOAD = "preload";// 是否预加载
    private static final String ATTR_POSTER = "poster";// 第一帧图片地址
    private static final String ATTR_SLOGAN = "slogan"; // 头部字符串
    private static final String ATTR_TITLE = "title";

    private static final String ATTR_RENDERON = "renderOn";



    /**
     * Both stay -1 until the first onTimeUpdate. Until then, seekBack and seekForward treat any
     * positive offset as crossing a bound: -1 - 5 is below 0, and -1 + 5 is above -1.
     */
    private int mPosition = -1;
    private int mDuration = -1;
    /**
     * Gates every updateClientContext push. Only the exact value "false" switches it off.
     */
    private boolean mPlayStatReport = true;
    /**
     * These fields are the snapshot serialized by updateClientContext. The offset is copied from
     * onTimeUpdate, the resource id from the src attribute, and the activity from the playback
     * callbacks.
     */
    private long mOffsetInMilliseconds = 0;
    private boolean mPlayerFullScreen = false;
    private String mResourceId = "";
    private ContextPlayerActivity mPlayerActivity = ContextPlayerActivity.STOPPED;

    /**
     * This is the render surface most recently created by renderOn inside another container, or
     * null while video draws in its own view. renderOn and onDestroy dispose of it.
     */
    private TextureViewWrapper lastTextureWrapper = null;

    public VideoWrapper(Context context) {
        super(context);
        VideoPlayerView videoPlayerView = new VideoPlayerView(context);
        // Registering before wrap means every manager callback reaches this wrapper and becomes a
        // script event.
        videoPlayerView.getManager().setMediaEventListener(this);
        wrap(videoPlayerView);

        videoPlayerView.setClickable(true);
        setStyleBackgroundColor("black");
        unwrap().setTitle("视频");

    }

    /**
     * Takes an existing player view and does the same setup as the other constructor: listener
     * registration, click handling, black background and default title.
     */
    public VideoWrapper(Context context, VideoPlayerView videoPlayerView) {
        super(context);
        videoPlayerView.getManager().setMediaEventListener(this);
        wrap(videoPlayerView);
        videoPlayerView.setClickable(true);
        setStyleBackgroundColor("black");
        unwrap().setTitle("视频");
    }

    @Override
    public VideoPlayerView unwrap() {
        return (VideoPlayerView) super.unwrap();
    }

    private VideoPlayerManager getVideoManager() {
        return unwrap().getManager();
    }

    /**
     * Follows HTML boolean attribute rules: true when the value repeats the attribute name or is
     * "true". For example, ("loop","loop") and ("loop","true") are true, but ("loop","1") is
     * false. A null on either side gives false, which removeAttribute relies on to reset flags.
     */
    private boolean isHTMLTrue(String attribute, String value) {
        if (attribute == null || value == null) return false;
        return attribute.equals(value) || "true".equals(value);
    }

    private void sendEvent(VideoEvent videoEvent) {
        triggerEvent(videoEvent.eventName, null);
    }

    private void sendEvent(VideoEvent videoEvent, Object param) {
        triggerEvent(videoEvent.eventName, param);
    }

    /**
     * Returns true only when the attribute is one of the boolean flags it handles, so setAttribute
     * can stop there. Any other name returns false and changes nothing.
     */
    private boolean updateBoolAttr(String attribute, String value) {
        switch (attribute) {
            case ATTR_AUTO_PLAY:
                getVideoManager().setAutoPlay(isHTMLTrue(attribute, value));
                return true;
            case ATTR_PRE_LOAD:
                getVideoManager().setPreload(isHTMLTrue(attribute, value));
                return true;
            case ATTR_LOOP:
                getVideoManager().setLoopPlay(isHTMLTrue(attribute, value));
                return true;
            case ATTR_CONTROLS:
                // Inverted: the controller layout is forced hidden unless controls is true.
                unwrap().setForceHideControllerLayout(!isHTMLTrue(attribute, value));
                return true;
            case ATTR_PREV_ENABLE:
                unwrap().setPrevBtnEnable(isHTMLTrue(attribute, value));
                return true;
            case ATTR_NEXT_ENABLE:
                unwrap().setNextBtnEnable(isHTMLTrue(attribute, value));
                return true;
            case ATTR_PREV_VISIBLE:
                unwrap().setPrevBtnVisible(isHTMLTrue(attribute, value));
                return true;
            case ATTR_NEXT_VISIBLE:
                unwrap().setNextBtnVisible(isHTMLTrue(attribute, value));
                return true;
            case ATTR_USING_ANDROID_PLAYER:
                unwrap().setUsingAndroidPlayer(isHTMLTrue(attribute, value));
                return true;
            case ATTR_HIDE_CONTROL_BAR_FIRST:
                unwrap().setHideControlBarFirstTime(isHTMLTrue(attribute, value));
                return true;
            case ATTR_BACK_VISIBLE:
                unwrap().setBackButtonVisible(isHTMLTrue(attribute, value));
                return true;
            case ATTR_PLAY_STAT_REPORT:
                // Unlike the other flags, a null value from removeAttribute leaves reporting on,
                // because only "false" disables it.
                mPlayStatReport = !("false".equals(value));
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a JSON object with offsetInMilliseconds, playerFullScreen, resourceId and
     * playerActivity, and hands it to the runtime under a fixed namespace and name. The runtime is
     * cast to AtomVM. A JSONException is printed and the update is dropped.
     */
    private void updateClientContext() {
        if (mPlayStatReport) {
            AtomVM baseRuntime = (AtomVM) getRuntime();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("offsetInMilliseconds", mOffsetInMilliseconds);
                jsonObject.put("playerFullScreen", mPlayerFullScreen);
                jsonObject.put("resourceId", mResourceId);
                jsonObject.put("playerActivity", mPlayerActivity.toString());
                baseRuntime.updateClientContext(CLIENT_CONTEXT_NAMESPACE, CLIENT_CONTEXT_NAME, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAttribute(String attribute, String value) throws AttributeValueException {
        // Storing first means the value is recorded even for boolean attributes, which return
        // early on the next line.
        storeAttribute(attribute, value);
        if (updateBoolAttr(attribute, value))
            return;
        switch (attribute) {
            case ATTR_SRC:
                getVideoManager().setVideoUrl(value);
                // The source doubles as the resource id, and the new value is pushed right away.
                mResourceId = value;
                updateClientContext();
                return;
            case ATTR_POSTER:
                updateThumbImage(value);
                return;
            case ATTR_SCALE_TYPE:
            // Both the camelCase and the hyphenated spelling reach the same setter.
            case "scale-type":
                getVideoManager().setScaleType(value);
                return;
            case ATTR_SLOGAN:
                unwrap().setSlogan(value);
                return;
            case ATTR_TITLE:
                unwrap().setTitle(value);
                return;
            //设置视频画面的渲染节点
            case ATTR_RENDERON:
                // A non-numeric value throws inside parseInt; the exception is printed and the
                // render target is left unchanged. Either way the attribute still goes to super.
                try {
                    renderOn(Integer.parseInt(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.setAttribute(attribute, value);
                return;
            default:
                super.setAttribute(attribute, value);
        }
    }


    @Override
    public void removeAttribute(String attribute) {
        // Passing null makes each boolean flag false, so removing autoplay turns it off, and
        // removing controls force-hides the controller. play-stat-report is the exception, since
        // null keeps reporting on. Non-boolean names fall through unhandled.
        super.removeAttribute(attribute);
        updateBoolAttr(attribute, null);
    }

    /**
     * 外部设置的渲染节点
     */
    @MethodInject("renderOn")
    public void renderOn(int id) {
        // An id of 0, or this element's own id, sends rendering back to the player view. The
        // external surface is detached from the manager first, then removed and destroyed.
        if (id == 0 || getId() == id) {
            if (lastTextureWrapper != null) {
                getVideoManager().setRenderViewProvider(null, true);
                lastTextureWrapper.removeView();
                lastTextureWrapper.destroy();
                lastTextureWrapper = null;
            }
            return;
        }
        try {
            // The id is looked up as a registered object. Targets that are null or not a
            // ViewGroupWrapper are ignored, and any exception here, a failed cast included, is
            // swallowed without a log.
            ViewWrapper viewWrapper = (ViewWrapper) getObject(id);
            if (viewWrapper != null && viewWrapper instanceof ViewGroupWrapper) {
                TextureViewWrapper textureViewWrapper = new TextureViewWrapper(mContext);
                // Sizes the surface to fill the target container in both directions.
                textureViewWrapper.getYogaNode().setWidthPercent(100);
                textureViewWrapper.getYogaNode().setHeightPercent(100);
                ((ViewGroupWrapper) viewWrapper).addView(textureViewWrapper);
                // The manager is pointed at the new surface before the old one is removed and
                // destroyed. This keeps the manager from holding a surface that has already been
                // torn down.
                TextureViewWrapper previousWrapper = lastTextureWrapper;
                lastTextureWrapper = textureViewWrapper;
                getVideoManager().setRenderViewProvider(lastTextureWrapper, true);
                if (previousWrapper != null) {
                    previousWrapper.removeView();
                    previousWrapper.destroy();
                }
            }
        } catch (Exception e) {
        }
    }



    /**
     * Method exposed to JS
     */
    @MethodInject("play")
    public void play() {
        // Delegates to resumeOrPlay, so the same call serves both starting and resuming.
        getVideoManager().resumeOrPlay();
    }

    /**
     * Method exposed to JS
     */
    @MethodInject("pause")
    public void pause() {
        unwrap().syncPauseStatus();
    }

    /**
     * Method exposed to JS
     */
    @MethodInject("seekTo")
    public void seekTo(int position) {
        getVideoManager().seekTo(position);

    }

    /**
     * Method exposed to JS
     */
    @MethodInject("release")
    public void release() {
        unwrap().release();
    }

    /**
     * Method exposed to JS
     */
    @MethodInject("setMute")
    public void setMute(boolean mute) {
        // Goes straight to the view's videoView field rather than through the manager.
        unwrap().videoView.setMute(mute);
    }

    /**
     * Method exposed to JS
     */
    @MethodInject("getDuration")
    public void getDuration(Executor.Callback callback) {
        // The callback runs synchronously with the manager's current value.
        callback.call(unwrap().getManager().getDuration());
    }

    /**
     * Method exposed to JS
     */
    @MethodInject("isPlaying")
    public void isPlaying(Executor.Callback callback) {
        callback.call(unwrap().getManager().isPlaying());
    }

    /**
     * Method exposed to JS
     */
    @MethodInject("getPosition")
    public void getPosition(Executor.Callback callback) {
        callback.call(unwrap().getManager().getCurrentPosition());
    }

    /**
     * Method exposed to JS
     */
    @MethodInject("seekBack")
    public void seekBack(int offset, boolean goStart, Executor.Callback callback) {
        // A zero or negative offset returns without invoking the callback. The callback gets true
        // when the jump would pass the start. For example, with a cached position of 3000 and an
        // offset of 5000, the target is -2000, which is below 0: true, and it seeks to 0 only if
        // goStart is set. With a position of 8000, it gets false and seeks to 3000.
        if (offset <= 0) {
            return;
        }
        if (mPosition - offset < 0) {
            callback.call(true);
            if (goStart)
                getVideoManager().seekTo(0.0F);
        } else {
            callback.call(false);
            getVideoManager().seekTo(mPosition - offset);
        }
    }

    /**
     * Method exposed to JS
     */
    @MethodInject("seekForward")
    public void seekForward(int offset, boolean goEnd, Executor.Callback callback) {
        // This mirrors seekBack against the cached duration. For example, with position 9000,
        // offset 2000 and duration 10000, the target is 11000, which is above 10000: true, and it
        // seeks to 10000 only if goEnd is set. With offset 500, it gets false and seeks to 9500.
        if (offset <= 0) {
            return;
        }
        if (mPosition + offset > mDuration) {
            callback.call(true);
            if (goEnd)
                getVideoManager().seekTo(mDuration);
        } else {
            callback.call(false);
            getVideoManager().seekTo(mPosition + offset);
        }
    }



    /**
     * 更新视频占位图
     *
     * @param poster 视频占位图地址
     */
    private void updateThumbImage(final String poster) {
        // The load is deferred: the view calls loadThumbImage with its own ImageView when it needs
        // the poster. Success and failure are both ignored, so a bad URL simply leaves no image.
        unwrap().setThumbImage(new VideoPlayerView.ThumbImageLoader() {
            @Override
            public void loadThumbImage(ImageView imageView) {
                AtomImageLoaderBuilder builder = new AtomImageLoaderBuilder();
                builder.setUrl(poster).setImageView(imageView).setContext(mContext);
                AtomImageLoader.loadImage(builder, new OnImageLoadListener() {
                    @Override
                    public void onReady(Drawable drawable, GifDrawableInterface gifDrawable) {
                        // do nothing
                    }

                    @Override
                    public void onFail(String message) {
                        // do nothing
                    }
                });
            }
        });
    }


    /**
     * Event definition
     */
    enum VideoEvent {
        ON_ENDED("ended"),
        ON_ERROR("error"),
        ON_LOADED("loaded"),
        ON_PAUSE("pause"),
        ON_PLAY("play"),
        ON_PROGRESS("progress"),
        ON_TIMEUPDATE("timeupdate"),
        ON_BACK("back"),
        ON_NEXT("next"),
        ON_PREV("prev"),
        ON_SEEK_END("seekEnd"),
        ON_CONTROL_VISIBLE("controlvisible");

        private String eventName;

        VideoEvent(String eventName) {
            this.eventName = eventName;
        }
    }

    @Override
    public void onControlVisible(boolean visible) {
        // The visibility flag travels as the event payload.
        sendEvent(VideoEvent.ON_CONTROL_VISIBLE, visible);
    }

    @Override
    public void onPlay() {
        sendEvent(VideoEvent.ON_PLAY);
        // The script event fires first; the activity is then updated and the snapshot pushed.
        mPlayerActivity = ContextPlayerActivity.PLAYING;
        updateClientContext();
    }

    @Override
    public void onPause() {
        sendEvent(VideoEvent.ON_PAUSE);
        mPlayerActivity = ContextPlayerActivity.PAUSED;
        updateClientContext();
    }

    @Override
    public void onEnded() {
        sendEvent(VideoEvent.ON_ENDED);
        mPlayerActivity = ContextPlayerActivity.FINISHED;
        updateClientContext();
    }

    @Override
    public void onError(int err, int state) {
        // The error code and state reach script under the keys "what" and "extra", and an error
        // leaves the activity at STOPPED.
        Map<String, Object> param = new HashMap<>();
        param.put("what", err);
        param.put("extra", state);
        sendEvent(VideoEvent.ON_ERROR, param);
        mPlayerActivity = ContextPlayerActivity.STOPPED;
        updateClientContext();
    }

    @Override
    public void onTimeUpdate(int currentPosition, int duration) {
        // A report that matches the cached position and duration is dropped entirely. No event is
        // sent and no client context is pushed, which keeps repeated ticks quiet.
        if (currentPosition == mPosition && duration == mDuration) {
            return;
        }
        mDuration = duration;
        mPosition = currentPosition;
        Map<String, Object> param = new HashMap<>();
        param.put("position", currentPosition);
        param.put("duration", duration);
        sendEvent(VideoEvent.ON_TIMEUPDATE, param);
        // Any fresh tick marks the activity PLAYING unless it is PAUSED, so a tick after FINISHED
        // or STOPPED switches it back to PLAYING.
        if (mPlayerActivity != ContextPlayerActivity.PAUSED) {
            mPlayerActivity = ContextPlayerActivity.PLAYING;
        }
        // The reported position is stored as the offset unchanged, in whatever unit the manager
        // reports.
        mOffsetInMilliseconds = currentPosition;
        updateClientContext();
    }

    @Override
    public void onLoaded(int currentPosition, int duration) {
        Map<String, Object> param = new HashMap<>();
        param.put("position", currentPosition);
        param.put("duration", duration);
        sendEvent(VideoEvent.ON_LOADED, param);
    }

    @Override
    public void onSeekEnd(int realTime) {
        sendEvent(VideoEvent.ON_SEEK_END, realTime);
    }

    @Override
    public void onBack() {
        sendEvent(VideoEvent.ON_BACK);
    }

    @Override
    public void onNext() {
        sendEvent(VideoEvent.ON_NEXT);
    }

    @Override
    public void onPrev() {
        sendEvent(VideoEvent.ON_PREV);
    }

    @Override
    public void onProgress(int bufferPosition) {
        // The buffer position is sent as a string, unlike the numeric payloads of the other
        // events.
        sendEvent(VideoEvent.ON_PROGRESS, String.valueOf(bufferPosition));
    }

    /**
     * The value string is what toString returns, so it is what appears as playerActivity in the
     * client context JSON.
     */
    enum ContextPlayerActivity {
        STOPPED("STOPPED"),
        PLAYING("PLAYING"),
        PAUSED("PAUSED"),
        BUFFER_UNDERRUN("BUFFER_UNDERRUN"),
        FINISHED("FINISHED");

        private String value;

        ContextPlayerActivity(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    @Override
    public void onDestroy() {
        // A failure in release is logged rather than rethrown, so detaching the render provider
        // and disposing of the external surface still run before super.onDestroy.
        VideoPlayerView videoPlayerView = unwrap();
        if (videoPlayerView != null) {
            try {
                videoPlayerView.release();
            } catch (Exception ex) {
                LogUtils.e(TAG, "release exception--", ex);
            }
        }
        getVideoManager().setRenderViewProvider(null, false);
        if(lastTextureWrapper != null){
            lastTextureWrapper.removeView();
            lastTextureWrapper.destroy();
            lastTextureWrapper = null;
        }
        super.onDestroy();
    }

    /**
     * Provides the manager with a TextureRenderView that lives inside another container. renderOn
     * creates it and registers it as the manager's render view provider.
     */
    public static class TextureViewWrapper extends ViewWrapper implements VideoPlayerManager.TextureRenderViewProvider {

        public TextureViewWrapper(Context context) {
            super(context);
            wrap(new TextureRenderView(context));

        }

        @Override
        public TextureRenderView getTextureRenderView(boolean refresh) {
            // With refresh, a brand-new TextureRenderView takes the old view's place: it is added
            // at the same child index before the old view is removed, and then wrapped. The
            // current view must already be attached to a ViewGroup parent.
            if (refresh) {
                View view = unwrap();
                ViewGroup parent = (ViewGroup) view.getParent();
                int index = parent.indexOfChild(view);
                TextureRenderView renderView = new TextureRenderView(mContext);
                parent.addView(renderView, index);
                parent.removeView(view);
                wrap(renderView);
            }
            return (TextureRenderView) unwrap();
        }
    }
}
