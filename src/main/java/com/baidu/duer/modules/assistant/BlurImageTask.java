/*
 * Builds a blurred background drawable off the main thread. doInBackground scales down an image
 * file read from a fixed path, clips it, blurs it through ImageUtil, recycles the intermediate
 * bitmaps, saves the result and wraps it in a BitmapDrawable. onPostExecute, which runs on the
 * main thread, then sets isFinished. A caller checks isFinished before using getBluredDrawable.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class BlurImageTask extends AsyncTask<Void, Void, Void> {
    /**
     * A weak reference keeps a pending task from holding the Context alive. If the Context has
     * already been collected, blur receives null.
     */
    private WeakReference<Context> contextWeakReference;
    private BitmapDrawable bluredDrawable;
    private ImageUtil imageUtil;
    private boolean isFinished;

    public BlurImageTask(Context context) {
        contextWeakReference = new WeakReference<>(context);
        imageUtil = new ImageUtil();
    }


    @Override
    protected Void doInBackground(Void... params) {
        // Reset at the start of each run. onPostExecute sets it back to true after the drawable
        // has been assigned.
        isFinished = false;
        addGausBackImage();
        return null;
    }

    /**
     * 添加高斯模糊背景
     */
    private void addGausBackImage() {
        // 压缩缩放比例
        int compressType = 8;

        // compressType 8 is passed to compressScale as the scale factor.
        Bitmap bitmap = imageUtil.compressScale("/sdcard/screenshot.jpg", compressType);
        Bitmap clippedBitmap = imageUtil.clipBitmap(bitmap);

        // 图片模糊半径
        float blurRadius = 5f;
        Bitmap bluredBitmap = imageUtil.blur(contextWeakReference.get(), clippedBitmap, blurRadius);
        // The source and clipped bitmaps are recycled only after blur has run, because blur reads
        // clippedBitmap. The blurred bitmap is kept for saving and for the drawable.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (clippedBitmap != null && !clippedBitmap.isRecycled()) {
            clippedBitmap.recycle();
        }

        imageUtil.saveBitmap(bluredBitmap);

        bluredDrawable = new BitmapDrawable(bluredBitmap);
    }

    public BitmapDrawable getBluredDrawable() {
        return bluredDrawable;
    }

    public boolean isFinished() {
        return isFinished;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // onPostExecute runs after doInBackground has returned, so by the time this flag is true,
        // getBluredDrawable holds this run's drawable.
        isFinished = true;
    }
}
