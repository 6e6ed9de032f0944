/*
 * Binds the views of About2Activity by id and clears them again. The one-argument constructor
 * searches the window's decor view, while the two-argument constructor searches any given root.
 * Every lookup is required, so the layout must contain all nine ids with matching view types.
 * unbind nulls each field so the activity's null checks on views see the cleared state.
 */
package com.galvonex.zhtv.lan.activity.about;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class About2Activity_ViewBinding implements Unbinder {
    private About2Activity target;

    @UiThread
    public About2Activity_ViewBinding(About2Activity target) {
        // Looks up views from the whole window, so the content view must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public About2Activity_ViewBinding(About2Activity target, View source) {
        this.target = target;

        // A missing id or wrong view type fails here, and the field name string is used in the
        // error.
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mRecyclerAboutItem = Utils.findRequiredViewAsType(source, R.id.recycler_about_item, "field 'mRecyclerAboutItem'", RecyclerView.class);
        target.mIvItemImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'mIvItemImg'", ImageView.class);
        target.mFlContentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'mFlContentContainer'", ViewGroup.class);
        target.mTvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'mTvItemContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        About2Activity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBg = null;
        target.mIvLogo = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvDate = null;
        target.mRecyclerAboutItem = null;
        target.mIvItemImg = null;
        target.mFlContentContainer = null;
        target.mTvItemContent = null;
    }
}
