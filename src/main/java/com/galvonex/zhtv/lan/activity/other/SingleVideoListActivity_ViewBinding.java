/*
 * Wires the six views of a SingleVideoListActivity into its fields through ButterKnife and clears
 * them on unbind. The one-argument constructor looks views up in the activity window's decor view,
 * so it needs the layout to be set first. The two-argument form accepts any root. unbind works
 * once: the target reference is nulled first, and a repeated call throws IllegalStateException.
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

public class SingleVideoListActivity_ViewBinding implements Unbinder {
  private SingleVideoListActivity target;

  @UiThread
  public SingleVideoListActivity_ViewBinding(SingleVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleVideoListActivity_ViewBinding(SingleVideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // class, so the layout must define all six ids.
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
    SingleVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mRecyclerVideo = null;
    target.mTvPageTitle = null;
    target.mTvTime = null;
    target.mTvCalendar = null;
    target.mTvLunarCalendar = null;
  }
}
