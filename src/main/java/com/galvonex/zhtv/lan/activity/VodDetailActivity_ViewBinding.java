/*
 * Finds the views of the VodDetailActivity layout by id, assigns them to the activity's fields,
 * and clears those fields again in unbind. The lookup can start from the window's decor view or
 * from a root view the caller passes. A missing id or a wrong view type makes the lookup throw,
 * and a second unbind throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class VodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private VodDetailActivity target;

  @UiThread
  public VodDetailActivity_ViewBinding(VodDetailActivity target) {
    // Starting from the decor view lets the search reach every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodDetailActivity_ViewBinding(VodDetailActivity target, View source) {
    this.target = target;

    // The string argument only labels the failing field in the exception message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_video_year, "field 'tvYear'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tvDirector'", TextView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_video_type, "field 'tvType'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_video_country, "field 'tvCountry'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'tvIntroduce'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivSharpness = Utils.findRequiredViewAsType(source, R.id.iv_video_sharpness, "field 'ivSharpness'", ImageView.class);
    // The three buttons are bound as Button, so the layout must declare these ids with Button or a
    // subclass, or the cast check fails.
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
    target.btnSelections = Utils.findRequiredViewAsType(source, R.id.btn_selections, "field 'btnSelections'", Button.class);
    target.btnResumePlay = Utils.findRequiredViewAsType(source, R.id.btn_resume_play, "field 'btnResumePlay'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_film, "field 'mRecyclerView'", RecyclerView.class);
    target.tvRecommendTip = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tip, "field 'tvRecommendTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes the method throw on any later call instead of
    // silently repeating.
    VodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all fourteen fields bound in the constructor so that no view is kept alive through
    // the activity.
    target.tvName = null;
    target.tvYear = null;
    target.tvDirector = null;
    target.tvActor = null;
    target.tvType = null;
    target.tvCountry = null;
    target.tvIntroduce = null;
    target.ivPoster = null;
    target.ivSharpness = null;
    target.btnPlay = null;
    target.btnSelections = null;
    target.btnResumePlay = null;
    target.mRecyclerView = null;
    target.tvRecommendTip = null;
  }
}
