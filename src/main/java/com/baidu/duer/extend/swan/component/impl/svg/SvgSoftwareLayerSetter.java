/*
 * Glide request listener that sets the target ImageView's layer type, switching it to a software
 * layer when a drawable is ready and back to no layer when loading fails; it pairs with the
 * PictureDrawable output of the SVG transcoder.
 */
package com.baidu.duer.extend.swan.component.impl.svg;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
        // Precondition: the target must be an ImageViewTarget, since any other target type makes
        // this cast throw ClassCastException.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // Returning false lets Glide continue with its default handling, so the target still
        // receives the error placeholder or the resource.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        if (view != null) {
            // The layer is switched on each successful load, including loads that come from the
            // memory cache.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }
}
