/*
 * Drives an SvgImageView from script attributes. "src" loads a remote SVG through AtomImageLoader,
 * showing loading and failure drawables, and "content" sets inline SVG markup on the view. Styles
 * cover radius and scale type, and setAttribute routes src and content to their setters before
 * storing them, passing other keys to ViewWrapper.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.atomlibrary.R;
import com.baidu.atomlibrary.customview.SvgImageView;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.imageloader.AtomImageLoader;
import com.baidu.atomlibrary.imageloader.AtomImageLoaderBuilder;
import com.baidu.atomlibrary.imageloader.GifDrawableInterface;
import com.baidu.atomlibrary.imageloader.OnImageLoadListener;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;

public class SvgViewWrapper extends ViewWrapper {
    static String TAG = "SvgViewWrapper";
    /**
     * Created on the first src and reused for later loads.
     */
    private AtomImageLoaderBuilder mAtomImageLoaderBuilder;

    public SvgViewWrapper(Context context, View view) {
        super(context, view);
    }

    @MethodInject(value = "src")
    public void setSrc(String value) {
        // Empty values are ignored, so the current image stays.
        if (TextUtils.isEmpty(value)) return;
        if (mAtomImageLoaderBuilder == null) {
            mAtomImageLoaderBuilder = new AtomImageLoaderBuilder();
        }
        final SvgImageView imageView = (SvgImageView) unwrap();
        // Only values starting with "http", which includes "https", are loaded; anything else is
        // just logged.
        if (value.startsWith("http")) {
            imageView.setImageResource(R.drawable.pic_loading);
            imageView.setAdjustViewBounds(true);
            mAtomImageLoaderBuilder.setImageView(imageView).setUrl(value).setSVG(true);
            AtomImageLoader.loadImage(mAtomImageLoaderBuilder, new OnImageLoadListener() {
                @Override
                public void onFail(String reason) {
                    imageView.setImageResource(R.drawable.pic_load_failed);
                }

                @Override
                public void onReady(Drawable drawable, GifDrawableInterface gifDrawable) {
                    imageView.setImageDrawable(drawable);
                    imageView.requestLayout();
                    invalidate();
                }
            });
        } else {
            LogUtils.e(TAG, "Src in svgView should be an url, start with \"http\", current is \"" + value + "\".");
        }
    }

    @MethodInject(value = "radius")
    public void setStyleRadius(String arg) throws AttributeValueException {
        // The "radius" style is the same as setting all border radii at once.
        super.setStyleBorderAllRadius(arg);
    }

    @MethodInject(value = "scale-type")
    public void setStyleScaleType(String arg) {
        // An empty value resets the view to MATRIX; an unknown name keeps the current scale type.
        if (valueIsEmpty(arg)) {
            ((ImageView) unwrap()).setScaleType(ImageView.ScaleType.MATRIX);
        } else {
            ImageView.ScaleType scaleType = null;
            switch (arg) {
                case "center":
                    scaleType = ImageView.ScaleType.CENTER;
                    break;
                case "centerCrop":
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                    break;
                case "centerInside":
                    scaleType = ImageView.ScaleType.CENTER_INSIDE;
                    break;
                case "fitCenter":
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                    break;
                case "fitEnd":
                    scaleType = ImageView.ScaleType.FIT_END;
                    break;
                case "fitStart":
                    scaleType = ImageView.ScaleType.FIT_START;
                    break;
                case "fitXY":
                    scaleType = ImageView.ScaleType.FIT_XY;
                    break;
                case "matrix":
                    scaleType = ImageView.ScaleType.MATRIX;
                    break;
                default:
                    break;
            }

            if (scaleType != null) {
                ((ImageView) unwrap()).setScaleType(scaleType);
            }
        }
    }

    @MethodInject(value = "content")
    public void setSvgString(String svgString) {
        ((SvgImageView) unwrap()).setAdjustViewBounds(true);
        ((SvgImageView) unwrap()).setSvgString(svgString);
    }

    @MethodInject(value = "setAttribute")
    @Override
    public void setAttribute(String key, String value) throws AttributeValueException {
        switch (key) {
            case "src":
                setSrc(value);
                break;
            case "content":
                setSvgString(value);
                break;
            default:
                super.setAttribute(key, value);
                return;
        }
        storeAttribute(key, value);
    }
}
