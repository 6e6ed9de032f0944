/*
 * Finds six views of HotelIntroduceActivity by resource id under a root view and assigns them to
 * the activity's bound fields, including its TvRecyclerView. unbind nulls those fields once and
 * throws if called again.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;

public class HotelIntroduceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind call sees null and throws.
     */
    private HotelIntroduceActivity target;

    @UiThread
    public HotelIntroduceActivity_ViewBinding(HotelIntroduceActivity target) {
        // Uses the decor view as the root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelIntroduceActivity_ViewBinding(HotelIntroduceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_hotel_introduce_bg, "field 'ivBg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvName'", TextView.class);
        target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief_introduce, "field 'tvBrief'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_hotel_introduce_content, "field 'tvIntroduce'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_know_more, "field 'tvMore'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", TvRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelIntroduceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled so the activity no longer holds views from its old layout.
        target.ivBg = null;
        target.tvName = null;
        target.tvBrief = null;
        target.tvIntroduce = null;
        target.tvMore = null;
        target.recyclerView = null;
    }
}
