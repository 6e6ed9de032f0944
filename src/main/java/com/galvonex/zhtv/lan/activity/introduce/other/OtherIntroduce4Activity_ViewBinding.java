/*
 * Binds the three view fields of OtherIntroduce4Activity (background, logo and grid) to the views
 * with matching ids under a root view, and unbind sets them back to null. findRequiredViewAsType
 * looks each view up by id and casts it to the stated class.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class OtherIntroduce4Activity_ViewBinding implements Unbinder {
    private OtherIntroduce4Activity target;

    @UiThread
    public OtherIntroduce4Activity_ViewBinding(OtherIntroduce4Activity target) {
        // With no root given, the window's decor view is searched, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherIntroduce4Activity_ViewBinding(OtherIntroduce4Activity target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.mRecyclerOtherIntroduce = Utils.findRequiredViewAsType(source, R.id.recycler_other_introduce, "field 'mRecyclerOtherIntroduce'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherIntroduce4Activity target = this.target;
        // A second unbind fails loudly instead of silently clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivLogo = null;
        target.mRecyclerOtherIntroduce = null;
    }
}
