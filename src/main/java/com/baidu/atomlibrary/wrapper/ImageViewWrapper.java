/*
 * Binds an image element to an SvgImageView. Attributes and styles from the runtime are kept on
 * the wrapper or on a lazily built AtomImageLoaderBuilder. Changes to src, width, height, rounded
 * corners or scale type register a one-shot callback, so the actual load runs once, after the
 * current command batch finishes. The load branches on the source form: network URLs go through
 * AtomImageLoader, "#" strings set a background color, and "data:image/" strings are
 * Base64-decoded into a bitmap. Results are reported as "load" or "error" events with a timestamp,
 * and a returned GIF handle serves start, stop, restart and "gifEnd" reporting.
 */
package com.baidu.atomlibrary.wrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.baidu.atomlibrary.R;
import com.baidu.atomlibrary.boost.runtime.VM;
import com.baidu.atomlibrary.customview.SvgImageView;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.imageloader.AtomImageLoader;
import com.baidu.atomlibrary.imageloader.AtomImageLoaderBuilder;
import com.baidu.atomlibrary.imageloader.GifDrawableInterface;
import com.baidu.atomlibrary.imageloader.GifStateListener;
import com.baidu.atomlibrary.imageloader.OnImageLoadListener;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;

public class ImageViewWrapper extends ViewWrapper implements VM.BatchCommandsExecFinishCallBack {
    static String TAG = "ImageViewWrapper";
    private final static String IMAGE_LOAD = "load";
    private final static String IMAGE_LOAD_FAIL = "error";
    private final static String LOAD_TIME_STAMP = "loadTimestamp";
    private final static String ERROR_TIME_STAMP = "errorTimestamp";
    private final static String GIF_START_TYPE = "gifStart";
    private final static String GIF_END_TYPE = "gifEnd";
    private boolean isAutoHeight = false;
    private boolean isAutoWidth = false;
    private String mHeight = null;
    private String mWidth = null;
    private String mSrc = null;
    /**
     * Keeps the batch-finish callback from being registered more than once per batch;
     * onBatchCommandsExecFinish clears it.
     */
    private boolean mHasAddSetSrcCallback = false;
    private AtomImageLoaderBuilder mAtomImageLoaderBuilder;
    /**
     * Last event type reported for the current mSrc; setSrc clears it when the source changes, so
     * a repeated identical result for the same source is reported once.
     */
    private String mLastLoadEvent = null;
    private boolean mHasSetPlaceholder = false;
    private boolean mAutoPlay = true;
    private GifDrawableInterface mGifDrawableInterface;
    /**
     * -1 means trans-duration was never set; the value is handed to the builder unchanged on every
     * network load.
     */
    private int mCrossFadeDuration = -1;
    private String mImageMask = null;
    /**
     * Only the end of a GIF is forwarded to the runtime; onGifStart does nothing.
     */
    private GifStateListener mGifStateListener = new GifStateListener() {
        @Override
        public void onGifStart() {
        }

        @Override
        public void onGifEnd() {
            // After teardown there is no runtime or view to deliver to, so the event is dropped.
            if (getRuntime() == null || unwrap() == null) {
                return;
            }
            getRuntime().onEvent(getId(), GIF_END_TYPE, null);
        }
    };

    public ImageViewWrapper(Context context, View view) {
        super(context, view);
    }


    /**
     * Several setters called within one batch therefore cause a single internalSetSrc call, not
     * one per setter.
     */
    private void addSetSrcCallBack() {
        if (!this.mHasAddSetSrcCallback) {
            getRuntime().addBatchCommandsExecFinishCallBack(this);
            this.mHasAddSetSrcCallback = true;
        }
    }


    /**
     * The builder is created once and reused, so placeholder, round-corner and GIF settings carry
     * over to every later load.
     */
    private AtomImageLoaderBuilder getAtomImageLoaderBuilder() {
        if (this.mAtomImageLoaderBuilder == null) {
            this.mAtomImageLoaderBuilder = new AtomImageLoaderBuilder();
        }
        return this.mAtomImageLoaderBuilder;
    }

    /**
     * Does the actual load for the current source, but returns silently if src is empty, if either
     * dimension is still unresolved (null), or if the hosting context is gone.
     */
    private void internalSetSrc(final String src) {
        if (TextUtils.isEmpty(src)) return;
        if (mWidth == null || mHeight == null) {
            return;
        }
        if (isContextDestroyed()) {
            return;
        }

        final SvgImageView imageView = (SvgImageView) this.unwrap();
        if (src.startsWith("http")) {
            final AtomImageLoaderBuilder imgLoader = getAtomImageLoaderBuilder();
            // With an auto dimension the builder gets only the context here; onReady then places
            // the drawable and requests layout, so adjustViewBounds can size the view from the
            // image.
            if (isAutoHeight || isAutoWidth) {
                imgLoader.setContext(mContext);
            } else {
                imgLoader.setImageView(imageView);
            }
            imgLoader.setUrl(src);
            imgLoader.setCrossFadeDuration(mCrossFadeDuration);
            imgLoader.setImageMask(mImageMask);
            // The callbacks capture this call's src, so a late result is compared with whatever
            // mSrc is by then in triggerLoadEvent.
            AtomImageLoader.loadImage(imgLoader,
                    new OnImageLoadListener() {
                        @Override
                        public void onFail(String message) {
                            triggerLoadEvent(src, IMAGE_LOAD_FAIL, ERROR_TIME_STAMP);
                            mGifDrawableInterface = null;
                        }

                        @Override
                        public void onReady(Drawable drawable, GifDrawableInterface gifDrawable) {
                            triggerLoadEvent(src, IMAGE_LOAD, LOAD_TIME_STAMP);
                            mGifDrawableInterface = gifDrawable;
                            // The handle is non-null only for a GIF result; it gets the end
                            // listener and the current auto-stop setting.
                            if (mGifDrawableInterface != null) {
                                mGifDrawableInterface.registerGifEndListener(mGifStateListener);
                                mGifDrawableInterface.setAutoPlay(mAutoPlay);
                            }
                            if (isAutoHeight || isAutoWidth) {
                                imgLoader.setImageView(imageView);
                                imageView.setImageDrawable(drawable);
                                imageView.requestLayout();
                                invalidate();
                            }
                        }
                    });
        } else if (src.startsWith("#")) {
            try {
                imageView.setBackgroundColor(Color.parseColor(src));
            } catch (IllegalArgumentException e) {
                LogUtils.e(TAG, "Color src of Image is invalid, current is \"" + src + "\".");
            }
            mGifDrawableInterface = null;
        } else if (src.startsWith("data:image/")) {
            // The payload is whatever follows the first comma. For "data:image/png;base64,XXXX",
            // parts[1] is "XXXX", and anything after a second comma is ignored.
            String[] parts = src.split(",");
            if (parts.length < 2) {
                LogUtils.e(TAG, "Data src of Image has no content, current is \"" + src + "\".");
                return;
            }
            byte[] decode = Base64.decode(parts[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageView.setImageBitmap(bitmap);
            mGifDrawableInterface = null;
        } else {
            // Any other prefix only logs; the view keeps its previous content.
            LogUtils.e(TAG, "Src of Image should start with \"http\" or \"#\", current is \"" + src + "\".");
        }
    }

    /**
     * Reports an event with a timestamp field, suppressing repeats for the current source.
     * Example: with mSrc "a.png", a first "load" is sent and recorded; a second "load" for "a.png"
     * (say after a width change reloads it) is skipped; a later "error" is sent. A result whose
     * src is no longer mSrc is always sent and overwrites mLastLoadEvent.
     */
    private void triggerLoadEvent(String src, String eventType, String timeStamp) {
        if (src.equals(mSrc)) {
            if (!eventType.equals(mLastLoadEvent)) {
                mLastLoadEvent = eventType;
                triggerEvent(eventType, timeStamp, System.currentTimeMillis());
            }
        } else {
            mLastLoadEvent = eventType;
            triggerEvent(eventType, timeStamp, System.currentTimeMillis());
        }
    }

    /**
     * Activity.isDestroyed exists only from API 17, so older devices check only isFinishing; a
     * non-Activity context always counts as alive.
     */
    public boolean isContextDestroyed() {
        if (mContext == null) {
            return true;
        } else if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        } else {
            return false;
        }
    }

    /**
     * Filling missing sizes with "auto" meets the load precondition that both dimensions are set;
     * each setter also schedules the load.
     */
    @Override
    protected void onAddView() {
        if (mWidth == null || mHeight == null) {
            if (mWidth == null)
                setStyleWidth("auto");
            if (mHeight == null)
                setStyleHeight("auto");
        }
    }

    /**
     * Runs the deferred load, then clears the flag so a later batch can register again.
     */
    @Override
    public void onBatchCommandsExecFinish() {
        internalSetSrc(mSrc);
        mHasAddSetSrcCallback = false;
    }

    @Override
    public void onDestroy() {

        // When the context is already gone, the image memory and GIF listener are left alone and
        // only the base teardown runs.
        if (!isContextDestroyed()) {
            AtomImageLoader.clearMemory(this.unwrap());
            ((SvgImageView) unwrap()).setHasBeenRecycle();

            if (mGifDrawableInterface != null) {
                mGifDrawableInterface.unregisterGifEndListener(mGifStateListener);
            }
            mGifDrawableInterface = null;
        }

        super.onDestroy();
    }

    /**
     * Removing auto-stop restores autoplay for later loads; other removals get only the base
     * handling.
     */
    @Override
    public void removeAttribute(String attr) {
        super.removeAttribute(attr);
        switch (attr) {
            case "auto-stop":
                mAutoPlay = true;
                break;
        }
    }


    @MethodInject("restartGif")
    public void restartGif() {
        if (mGifDrawableInterface != null && this.unwrap() != null) {
            mGifDrawableInterface.restart();
        }
    }

    /**
     * Names handled here fall through to storeAttribute; unknown names go to the base class and
     * return before it.
     */
    @MethodInject("setAttribute")
    @Override
    public void setAttribute(String name, String value) throws AttributeValueException {

        switch (name) {
            case "placeholder":
                // An empty value or the literal "placeholder" selects the bundled placeholder
                // drawable; any other value is passed on as a placeholder name.
                if ("".equals(value) || "placeholder".equals(value)) {
                    getAtomImageLoaderBuilder().setPlaceHolder(R.drawable.image_placeholder);
                } else {
                    getAtomImageLoaderBuilder().setPlaceHolderName(value);
                }
                break;
            case "src":
                setSrc(value);
                break;
            // mask, auto-stop and trans-duration are read only when a load runs; setting them does
            // not schedule one.
            case "mask":
                mImageMask = value;
                break;
            case "auto-stop":
                mAutoPlay = false;
                break;
            case "trans-duration":
                try {
                    // A non-integer value is logged and the previous duration is kept.
                    mCrossFadeDuration = Integer.parseInt(value);
                } catch (Exception e) {
                    LogUtils.e(TAG, "trans-duration needs a int value, but value is : '" + value + "'");
                }
                break;
            case "gif-loop-count":
            case "gifLoopCount":
                setGifLoopCount(value);
                break;
            case "rounded-corners":
                // An empty value changes nothing but is still stored.
                if (!TextUtils.isEmpty(value)) {
                    setStyleRoundedCorners(value);
                }
                break;
            default:
                super.setAttribute(name, value);
                return;
        }
        storeAttribute(name, value);
    }

    @MethodInject("gifLoopCount")
    public void setGifLoopCount(String loop) {
        AtomImageLoaderBuilder atomImageLoaderBuilder = getAtomImageLoaderBuilder();
        atomImageLoaderBuilder.setGif(true);
        atomImageLoaderBuilder.setGifPlayCount(Integer.parseInt(loop));
    }

    @MethodInject("startGif")
    public void startGif() {
        if (mGifDrawableInterface != null && this.unwrap() != null) {
            // With auto-stop set, autoplay is switched on for this handle only; mAutoPlay stays
            // false, so later loads still start stopped.
            if (!mAutoPlay) {
                mGifDrawableInterface.setAutoPlay(true);
            }
            mGifDrawableInterface.start();
        }
    }

    @MethodInject("stopGif")
    public void stopGif() {
        if (mGifDrawableInterface != null && this.unwrap() != null) {
            mGifDrawableInterface.stop();
        }
    }

    /**
     * The same source set again keeps mLastLoadEvent, so the reload it schedules does not report
     * the same result twice.
     */
    @MethodInject("src")
    public void setSrc(String src) {
        if (TextUtils.isEmpty(src)) return;
        if (!src.equals(mSrc)) {
            mLastLoadEvent = null;
        }
        mSrc = src;
        addSetSrcCallBack();
    }


    @MethodInject("blur")
    public void setStyleBlurRadius(String radius) throws AttributeValueException {
        // An unset radius becomes "0"; the value is converted to pixels using the screen density.
        radius = checkIfDefault(radius, "0");
        int blurRadius = ParserUtils.attrValueToSize(getDensity(), radius);
        ((SvgImageView) unwrap()).setBlurRadius(blurRadius);
    }


    @MethodInject("height")
    @Override
    public void setStyleHeight(String value) throws AttributeValueException {
        // An unchanged value returns early without scheduling a reload.
        String attrHeight = checkIfDefault(value, "auto");
        if (attrHeight.equals(mHeight)) {
            return;
        }
        // "auto" sets a NaN height on the layout node so it is measured from content, and
        // adjustViewBounds lets the view follow the image's aspect ratio.
        if (attrHeight.equals("auto")) {
            ((SvgImageView) unwrap()).setAdjustViewBounds(true);
            isAutoHeight = true;
            mYogaNode.setHeight(Float.NaN);
        } else {
            isAutoHeight = false;
            super.setStyleHeight(attrHeight);
        }
        mHeight = attrHeight;
        addSetSrcCallBack();
    }

    @MethodInject("roundedCorners")
    public void setStyleRoundedCorners(String roundedCorners) throws AttributeValueException {
        getAtomImageLoaderBuilder().setRoundCorner(ParserUtils.attrValueToSize(getDensity(), roundedCorners));
        addSetSrcCallBack();
    }

    @MethodInject("scale-type")
    public void setStyleScaleType(String scaleType) {
        ScaleType type;
        // An empty value resets to FIT_CENTER and returns without scheduling a load; unknown names
        // also fall back to FIT_CENTER below.
        if (valueIsEmpty(scaleType)) {
            type = ScaleType.FIT_CENTER;
            ((ImageView) this.unwrap()).setScaleType(type);
            return;
        }
        switch (scaleType) {
            case "fitXY":
                type = ScaleType.FIT_XY;
                break;
            case "fitStart":
                type = ScaleType.FIT_START;
                break;
            case "fitEnd":
                type = ScaleType.FIT_END;
                break;
            case "fitCenter":
                type = ScaleType.FIT_CENTER;
                break;
            case "center":
                type = ScaleType.CENTER;
                break;
            case "centerCrop":
                type = ScaleType.CENTER_CROP;
                break;
            case "centerInside":
                type = ScaleType.CENTER_INSIDE;
                break;
            case "matrix":
                type = ScaleType.MATRIX;
                break;
            default:
                type = ScaleType.FIT_CENTER;
                break;
        }
        ((ImageView) this.unwrap()).setScaleType(type);
        addSetSrcCallBack();
    }


    @MethodInject("width")
    @Override
    public void setStyleWidth(String value) throws AttributeValueException {
        // Mirrors setStyleHeight: an unchanged value is ignored, and "auto" hands sizing to the
        // image.
        String attrWidth = checkIfDefault(value, "auto");
        if (attrWidth.equals(mWidth)) {
            return;
        }
        if (attrWidth.equals("auto")) {
            ((SvgImageView) unwrap()).setAdjustViewBounds(true);
            isAutoWidth = true;
            mYogaNode.setWidth(Float.NaN);
        } else {
            isAutoWidth = false;
            super.setStyleWidth(attrWidth);
        }
        mWidth = attrWidth;
        addSetSrcCallBack();
    }

}
