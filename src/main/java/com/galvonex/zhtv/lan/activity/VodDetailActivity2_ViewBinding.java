/*
 * Looks up each view of the VodDetailActivity2 layout by resource id and stores it in the
 * activity's package-visible fields, then sets those fields back to null on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor searches any root view it is given. Utils.findRequiredViewAsType fails with an
 * exception if an id is absent or the view has another type, and it names the field in the
 * message. unbind clears target first, so a second call throws instead of running twice.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public class VodDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Set only from construction until the first unbind; null afterwards is what marks the bindings
   * as cleared.
   */
  private VodDetailActivity2 target;

  @UiThread
  public VodDetailActivity2_ViewBinding(VodDetailActivity2 target) {
    // The decor view is the window's root, so every view inflated into the content area can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodDetailActivity2_ViewBinding(VodDetailActivity2 target, View source) {
    this.target = target;

    // The quoted string is used only to name the field in the error thrown when the lookup fails.
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_vod_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_vod_type, "field 'tvVideoType'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_film_poster, "field 'ivPoster'", ImageView.class);
    // Each detail row has a label view and a value view; the *_value ids go into the tv* fields
    // here, while the plain ids such as tv_time go into the mTv* fields further down.
    target.tvVideoYear = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvVideoYear'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tvArea'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director_value, "field 'tvDirector'", TextView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor_value, "field 'tvActor'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_value, "field 'tvIntroduce'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.ll_vod_play, "field 'playLayout'", LinearLayout.class);
    target.tvResumePlay = Utils.findRequiredViewAsType(source, R.id.tv_resume_play, "field 'tvResumePlay'", TextView.class);
    target.seriesLayout = Utils.findRequiredViewAsType(source, R.id.rl_series, "field 'seriesLayout'", RelativeLayout.class);
    target.resumePlayLayout = Utils.findRequiredViewAsType(source, R.id.ll_resume_play, "field 'resumePlayLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_series, "field 'tabLayout'", TvTabLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_series, "field 'gridView'", GridView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_film, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'mTvDirector'", TextView.class);
    target.mTvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'mTvActor'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'mTvSeries'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so that the shared field can be cleared before the view fields are reset.
    VodDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they can be collected
    // even if the activity object outlives its window.
    target.tvVideoName = null;
    target.tvVideoType = null;
    target.ivPoster = null;
    target.tvVideoYear = null;
    target.tvArea = null;
    target.tvDirector = null;
    target.tvActor = null;
    target.tvIntroduce = null;
    target.tvPlay = null;
    target.playLayout = null;
    target.tvResumePlay = null;
    target.seriesLayout = null;
    target.resumePlayLayout = null;
    target.tabLayout = null;
    target.gridView = null;
    target.mRecyclerView = null;
    target.mTvTime = null;
    target.mTvArea = null;
    target.mTvDirector = null;
    target.mTvActor = null;
    target.mTvIntroduce = null;
    target.mTvSeries = null;
  }
}
