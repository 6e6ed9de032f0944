/*
 * Plays a frame animation as a plain View: startAnim decodes every image entry of a zip file on
 * the calling thread, orders them by entry name, and draws the current frame stretched over the
 * view's bounds. A main-thread Handler advances one frame per 1000/frameRate ms and stops after
 * the last frame has shown for one interval, notifying the listener with STATE_START and
 * STATE_END.
 */
package com.baidu.duer.common.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.libs.gl.OnGLSurfaceViewAnimStateChange;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 播放一个 zip 中按文件名排序的帧图片, 播完一遍结束
 */
public class GLSurfaceViewAnimation extends View {
    public static final int STATE_START = 1;
    public static final int STATE_END = 2;
    private static final String TAG = "GLSurfaceViewAnimation";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> mFrames = new ArrayList<>();
    private final Rect mDst = new Rect();
    private int mFrameRate = 25;
    private String mAnimationPath;
    private int mFrameIndex;
    private boolean mRunning;
    private OnGLSurfaceViewAnimStateChange mListener;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            // Ending here instead of wrapping makes the animation play once; with an empty or
            // one-frame list, STATE_END follows the first tick.
            if (mFrameIndex + 1 >= mFrames.size()) {
                finish();
                return;
            }
            mFrameIndex++;
            invalidate();
            // At the default 25 fps the delay is 40 ms; integer division makes 30 fps give 33 ms.
            mHandler.postDelayed(this, 1000L / mFrameRate);
        }
    };

    public GLSurfaceViewAnimation(Context context) {
        super(context);
    }

    public GLSurfaceViewAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationFrameRate(int frameRate) {
        // Clamped to at least 1 so the delay never divides by zero; zero or negative rates play at
        // one frame per second.
        mFrameRate = Math.max(1, frameRate);
    }

    public void setAnimationPath(String zipPath) {
        mAnimationPath = zipPath;
    }

    public void setAnimStateChangeListener(OnGLSurfaceViewAnimStateChange listener) {
        mListener = listener;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void startAnim() {
        // Cancels a pending tick so a restart does not leave two chains of frames running.
        mHandler.removeCallbacks(mNextFrame);
        mFrames.clear();
        mFrames.addAll(loadFrames(mAnimationPath));
        mFrameIndex = 0;
        mRunning = true;
        if (mListener != null) {
            mListener.onStateChange(STATE_START);
        }
        invalidate();
        mHandler.postDelayed(mNextFrame, 1000L / mFrameRate);
    }

    public void stopAnim() {
        // Only a running animation is stopped, so STATE_END is not reported twice.
        if (mRunning) {
            mHandler.removeCallbacks(mNextFrame);
            finish();
        }
    }

    private void finish() {
        mRunning = false;
        if (mListener != null) {
            mListener.onStateChange(STATE_END);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards an empty frame list, drawing nothing when the zip is missing or has no decodable
        // images.
        if (mFrameIndex < mFrames.size()) {
            mDst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mFrames.get(mFrameIndex), null, mDst, null);
        }
    }

    private static List<Bitmap> loadFrames(String zipPath) {
        // A TreeMap orders frames by name as plain strings, so "f10.png" comes before "f2.png";
        // zero-padded names keep numeric order.
        TreeMap<String, Bitmap> frames = new TreeMap<>();
        if (zipPath == null) {
            return new ArrayList<>();
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    // Decodes straight from the zip stream, which is positioned at the current
                    // entry; non-image entries give null and are skipped.
                    Bitmap bitmap = BitmapFactory.decodeStream(zip);
                    if (bitmap != null) {
                        frames.put(entry.getName(), bitmap);
                    }
                }
            }
        } catch (IOException e) {
            // Frames decoded before the error are still returned.
            Logs.e(TAG, "load frames failed: " + e.getMessage());
        }
        return new ArrayList<>(frames.values());
    }
}
