/*
 * An ImageView that also renders SVG markup through AndroidSVG, blurs its content on Android 12
 * and later, and keeps a one-way recycled flag that other code can read back.
 */
package com.baidu.atomlibrary.customview;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.widget.ImageView;

import com.baidu.atomlibrary.util.LogUtils;
import com.caverock.androidsvg.SVG;

/**
 * An ImageView that can also show inline SVG markup, blur its content, and be marked recycled so
 * late image loads are dropped.
 */
public class SvgImageView extends ImageView {
    /**
     * Set only by setHasBeenRecycle and never cleared.
     */
    private boolean mHasBeenRecycle = false;

    public SvgImageView(Context context) {
        super(context);
    }

    public void setSvgString(String svg) {
        try {
            // Picture drawing may not be supported on hardware-accelerated canvases on older
            // Android versions, so the view renders in software first.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setImageDrawable(new PictureDrawable(SVG.getFromString(svg).renderToPicture()));
        } catch (Exception e) {
            LogUtils.e("SvgImageView", "bad svg: " + e.getMessage());
        }
    }

    public void setBlurRadius(int radius) {
        // RenderEffect exists from API 31; on earlier versions the radius is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(radius > 0 ? RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP) : null);
        }
    }

    public void setHasBeenRecycle() {
        mHasBeenRecycle = true;
        setImageDrawable(null);
    }

    public boolean hasBeenRecycle() {
        return mHasBeenRecycle;
    }
}
