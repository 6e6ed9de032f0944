/*
 * Connects four views of the hotel detail layout (a Banner, the title container, and the title and
 * content text views) to the activity's fields, and sets them back to null on unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * root view it is given.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class HotelIntroduceDetailV2Activity_ViewBinding implements Unbinder {
    private HotelIntroduceDetailV2Activity target;

    @UiThread
    public HotelIntroduceDetailV2Activity_ViewBinding(HotelIntroduceDetailV2Activity target) {
        // Calls the two-argument constructor with the decor view as the search root, so the
        // activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelIntroduceDetailV2Activity_ViewBinding(final HotelIntroduceDetailV2Activity target, View source) {
        this.target = target;
        // The quoted field name is used only in the message shown when this id cannot be found.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_introduce_detail, "field 'banner'", Banner.class);
        target.mLlTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'mLlTitleContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelIntroduceDetailV2Activity target = this.target;
        // One binding can be unbound only once; a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what lets a repeated unbind be detected.
        this.target = null;

        target.banner = null;
        target.mLlTitleContainer = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
