/*
 * Wires the views of a MultiVideoListActivity into its fields through ButterKnife and clears them
 * again on unbind. The one-argument constructor looks the views up in the activity window's decor
 * view, so it must run after the layout has been set. The two-argument form accepts any root view.
 * unbind works only once: a second call throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class MultiVideoListActivity_ViewBinding implements Unbinder {
  private MultiVideoListActivity target;

  @UiThread
  public MultiVideoListActivity_ViewBinding(MultiVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiVideoListActivity_ViewBinding(MultiVideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another class, so the layout must contain all six ids.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mRecyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video_list, "field 'mRecyclerVideo'", RecyclerView.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'mTvCalendar'", TextView.class);
    target.mTvLunarCalendar = Utils.findRequiredViewAsType(source, R.id.tv_lunar_calendar, "field 'mTvLunarCalendar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above catches any repeated unbind.
    this.target = null;

    target.mIvBg = null;
    target.mRecyclerVideo = null;
    target.mTvPageTitle = null;
    target.mTvTime = null;
    target.mTvCalendar = null;
    target.mTvLunarCalendar = null;
  }
}
