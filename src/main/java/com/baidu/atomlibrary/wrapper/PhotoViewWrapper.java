package com.baidu.atomlibrary.wrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.baidu.atomlibrary.boost.runtime.VM;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.imageloader.AtomImageLoader;
import com.baidu.atomlibrary.imageloader.AtomImageLoaderBuilder;
import com.baidu.atomlibrary.imageloader.GifDrawableInterface;
import com.baidu.atomlibrary.imageloader.OnImageLoadListener;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * Method {@link PhotoViewWrapper#addSetSrcCallBack()} and {@link
 * VM.BatchCommandsExecFinishCallBack#onBatchCommandsExecFinish()} dealt with the src process while
 * calling the method setSrc (setAttribute) before calling the method setStyleWidth (setStyle) has
 * called or calling the method setStyleHeight (setStyle) before calling the method setStyleWidth
 * (setStyle) has called.
 * <p>
 * Fields {@link PhotoViewWrapper#isAutoWidth} and {@link PhotoViewWrapper#isAutoHeight} are
 * for adjusting the display of images when loading a new image.
 */
public class PhotoViewWrapper extends ViewWrapper implements VM.BatchCommandsExecFinishCallBack {

  static String TAG = "PhotoViewWrapper";

  private static final String IMAGE_LOAD = "load";

  private static final String IMAGE_LOAD_FAIL = "error";

  /**
   * Whether the width is "auto".
   */
  private boolean isAutoWidth = false;

  /**
   * Whether the height is "auto".
   */
  private boolean isAutoHeight = false;

  /**
   * Cache the setting value of the method setStyleHeight(setStyle).
   */
  private String mHeight = null;

  /**
   * Cache the setting value of the method setStyleWidth(setStyle).
   */
  private String mWidth = null;

  /**
   * Cache the setting value of the method setSrc(setAttribute).
   */
  private String mSrc = null;

  /**
   * Ensures this is registered at most once per batch. Reset in onBatchCommandsExecFinish.
   */
  private boolean mHasAddSetSrcCallback = false;

  private AtomImageLoaderBuilder mAtomImageLoaderBuilder;

  public PhotoViewWrapper(Context context) {
    super(context, new PhotoView(context));
  }

  /**
   * The method addBatchCommandsExecFinishCallBack only be called once is for the situation that
   * width, height and src are set continuously such as the following order. And all cached
   * calling will be executed at {@link VM.BatchCommandsExecFinishCallBack#onBatchCommandsExecFinish()}.
   * <p>
   * 1. setAttribute("src", null);
   * 2. setStyle("height", null);
   * 3. setStyle("width", null);
   * ......
   */
  private void addSetSrcCallBack() {
    if (!mHasAddSetSrcCallback) {
      getRuntime().addBatchCommandsExecFinishCallBack(this);
      mHasAddSetSrcCallback = true;
    }
  }

  /**
   * Loads only when src is non-empty, both width and height have been recorded (onAddView may set
   * them to "") and the context is still alive. Until then the src stays cached in mSrc.
   */
  private void internalSetSrc(final String src) {
    if (TextUtils.isEmpty(src)) {
      return;
    }
    if (mWidth == null || mHeight == null)
      return;
    if (isContextDestroyed()) {
      return;
    }
    final PhotoView imageView = (PhotoView) unwrap();
    // The prefix also matches "https".
    if (src.startsWith("http")) {
      if (mAtomImageLoaderBuilder == null) {
        mAtomImageLoaderBuilder = new AtomImageLoaderBuilder();
      }
      // With fixed size, the loader writes straight into the view. With auto size, it loads
      // against the context, and onReady sets the drawable and requests layout so the view can
      // size to the image.
      if (!isAutoHeight && !isAutoWidth) {
        mAtomImageLoaderBuilder.setImageView(imageView);
      } else {
        mAtomImageLoaderBuilder.setContext(mContext);
      }
      mAtomImageLoaderBuilder.setUrl(src);
      AtomImageLoader.loadImage(mAtomImageLoaderBuilder, new OnImageLoadListener() {
        @Override
        public void onFail(String exception) {
          triggerEvent(IMAGE_LOAD_FAIL);
        }

        @Override
        public void onReady(Drawable drawable, GifDrawableInterface gifDrawableInterface) {
          triggerEvent(IMAGE_LOAD);
          //The images must be reloaded and the layout must be required after the images are loaded
          //while the height or the width is auto.
          if (isAutoHeight || isAutoWidth) {
            mAtomImageLoaderBuilder.setImageView(imageView);
            imageView.setImageDrawable(drawable);
            imageView.requestLayout();
            invalidate();
          }
        }
      });
    } else if (src.startsWith("#")) {
      // Color.parseColor throws IllegalArgumentException for an unparsable color.
      imageView.setBackgroundColor(Color.parseColor(src));
    } else if (src.startsWith("data:image/")) {
      // The text after the first comma is Base64-decoded into a bitmap. A value with no comma
      // throws ArrayIndexOutOfBoundsException.
      String[] split = src.split(",");
      byte[] decode = Base64.decode(split[1], Base64.DEFAULT);
      imageView.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
    } else {
      LogUtils.e(TAG, "Src of Image should start with \"http\" or \"#\", current is "
          + "\"" + src + "\"" + ".");
    }
  }

  /**
   * Any non-numeric text yields the given default.
   */
  private float parseFloat(String decimal, float defaultValue) {
    try {
      return Float.parseFloat(decimal);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * A null context counts as destroyed. Any other non-Activity context counts as alive.
   * Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
   */
  public boolean isContextDestroyed() {
    boolean isDestroyed = false;
    if (mContext == null) {
      isDestroyed = true;
    } else if (mContext instanceof Activity) {
      if (((Activity) mContext).isFinishing()) {
        isDestroyed = true;
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
          ((Activity) mContext).isDestroyed()) {
        isDestroyed = true;
      }
    }
    return isDestroyed;
  }

  @Override
  protected void onAddView() {
    //Width or height not set yet: fall back to empty values so a cached src can be loaded.
    if (mWidth == null || mHeight == null) {
      if (mWidth == null) {
        mWidth = "";
      }
      if (mHeight == null) {
        mHeight = "";
      }
      internalSetSrc(mSrc);
    }
  }

  @Override
  public void onBatchCommandsExecFinish() {
    //Load the cached src once the batch of commands has finished.
    internalSetSrc(mSrc);
    // Cleared after loading, so the next setter in a later batch registers the callback again.
    mHasAddSetSrcCallback = false;
  }

  @Override
  @MethodInject("setAttribute")
  public void setAttribute(String name, String value) throws AttributeValueException {
    switch (name) {
      case "src":
        setSrc(value);
        // The attribute is stored after the setter runs, even when setSrc ignored an empty value.
        storeAttribute(name, value);
        break;
      case "zoomable":
        setZoomable(value);
        storeAttribute(name, value);
        break;
      case "maximum-scale":
        setMaximumScale(value);
        storeAttribute(name, value);
        break;
      case "medium-scale":
        setMediumScale(value);
        storeAttribute(name, value);
        break;
      case "minimum-scale":
        setMinimumScale(value);
        storeAttribute(name, value);
        break;
      default:
        super.setAttribute(name, value);
        break;
    }
  }

  /**
   * Unparsable input falls back to 3.
   */
  @MethodInject("maximumScale")
  public void setMaximumScale(String maximumScale) {
    ((PhotoView) unwrap()).setMaximumScale(parseFloat(maximumScale, 3f));
  }

  /**
   * Unparsable input falls back to 1.75.
   */
  @MethodInject("mediumScale")
  public void setMediumScale(String mediumScale) {
    ((PhotoView) unwrap()).setMediumScale(parseFloat(mediumScale, 1.75f));
  }

  /**
   * Unparsable input falls back to 1.0.
   */
  @MethodInject("minimumScale")
  public void setMinimumScale(String minimumScale) {
    ((PhotoView) unwrap()).setMinimumScale(parseFloat(minimumScale, 1.0f));
  }

  @MethodInject("src")
  public void setSrc(String src) {
    if (TextUtils.isEmpty(src)) {
      return;
    }
    mSrc = src;
    addSetSrcCallBack();
  }

  @Override
  @MethodInject("height")
  public void setStyleHeight(String value) throws AttributeValueException {
    // Empty means "auto". Repeating the current value returns early without scheduling a reload.
    // For "auto", NaN leaves the Yoga height undefined, so the size comes from the image bounds.
    String height = checkIfDefault(value, "auto");
    if (height.equals(mHeight)) {
      return;
    }
    if (height.equals("auto")) {
      PhotoView photoView = (PhotoView) unwrap();
      photoView.setAdjustViewBounds(true);
      isAutoHeight = true;
      mYogaNode.setHeight(Float.NaN);
    } else {
      isAutoHeight = false;
      super.setStyleHeight(height);
    }
    mHeight = height;
    addSetSrcCallBack();
  }

  @MethodInject("scale-type")
  public void setStyleScaleType(String value) {
    // Empty resets to FIT_CENTER and returns without scheduling a reload.
    if (valueIsEmpty(value)) {
      ((ImageView) unwrap()).setScaleType(ImageView.ScaleType.FIT_CENTER);
      return;
    }
    ImageView.ScaleType scaleType;
    switch (value) {
      case "centerCrop":
        scaleType = ImageView.ScaleType.CENTER_CROP;
        break;
      case "fitCenter":
        scaleType = ImageView.ScaleType.FIT_CENTER;
        break;
      case "fitXY":
        scaleType = ImageView.ScaleType.FIT_XY;
        break;
      case "fitStart":
        scaleType = ImageView.ScaleType.FIT_START;
        break;
      case "fitEnd":
        scaleType = ImageView.ScaleType.FIT_END;
        break;
      case "centerInside":
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
        break;
      case "center":
        scaleType = ImageView.ScaleType.CENTER;
        break;
      case "matrix":
        scaleType = ImageView.ScaleType.MATRIX;
        break;
      // Unknown names fall back to FIT_CENTER.
      default:
        scaleType = ImageView.ScaleType.FIT_CENTER;
        break;
    }
    ((ImageView) unwrap()).setScaleType(scaleType);
    addSetSrcCallBack();
  }

  @Override
  @MethodInject("width")
  public void setStyleWidth(String value) throws AttributeValueException {
    // Empty means "auto". Repeating the current value returns early. For "auto", NaN leaves the
    // Yoga width undefined, so the size comes from the image bounds.
    String width = checkIfDefault(value, "auto");
    if (width.equals(mWidth)) {
      return;
    }
    if (width.equals("auto")) {
      PhotoView photoView = (PhotoView) unwrap();
      photoView.setAdjustViewBounds(true);
      isAutoWidth = true;
      mYogaNode.setWidth(Float.NaN);
    } else {
      isAutoWidth = false;
      super.setStyleWidth(width);
    }
    mWidth = width;
    addSetSrcCallBack();
  }

  @MethodInject("zoomable")
  public void setZoomable(String zoomable) {
    // Only the exact string "false" disables zoom. Null, empty and any other text enable it.
    boolean isZoomable = !"false".equals(zoomable);
    PhotoView photoView = (PhotoView) unwrap();
    photoView.setZoomable(isZoomable);
  }
}
