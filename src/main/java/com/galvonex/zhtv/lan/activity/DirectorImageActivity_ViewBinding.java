/*
 * Butter Knife binding for DirectorImageActivity: it assigns the ImageView with id
 * iv_director_image to ivImage, clears it on unbind, and throws if unbind is called twice.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class DirectorImageActivity_ViewBinding implements Unbinder {
    private DirectorImageActivity target;

    @UiThread
    public DirectorImageActivity_ViewBinding(DirectorImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DirectorImageActivity_ViewBinding(DirectorImageActivity target, View source) {
        this.target = target;

        // This lookup throws if the layout lacks this id or the view is not an ImageView.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_director_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectorImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
