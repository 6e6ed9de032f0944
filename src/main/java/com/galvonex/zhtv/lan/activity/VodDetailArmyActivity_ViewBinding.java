/*
 * Resolves the views of the VodDetailArmyActivity layout by resource id into the activity's
 * fields, and releases them in unbind. Most detail rows are bound as a pair: a label field such as
 * tvAreaText and a value field such as tvVodType. Lookups go through Utils.findRequiredViewAsType,
 * which throws when an id is missing or the view is not of the requested class. The constructor
 * must run before the activity reads any field. unbind may be called only once, because it nulls
 * target and then throws on the next call.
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

public class VodDetailArmyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here means the bindings are already
   * released.
   */
  private VodDetailArmyActivity target;

  @UiThread
  public VodDetailArmyActivity_ViewBinding(VodDetailArmyActivity target) {
    // Delegates to the two-argument constructor with the window's decor view, the root of the
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodDetailArmyActivity_ViewBinding(VodDetailArmyActivity target, View source) {
    this.target = target;

    // The last argument is descriptive text used only if the lookup fails.
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_vod_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_vod_type, "field 'tvVideoType'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_film_poster, "field 'ivPoster'", ImageView.class);
    // tv_time is the label view and tv_time_value below is the value view; the same split applies
    // to duration, language, area, director, actor and introduce.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoYear = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvVideoYear'", TextView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration_value, "field 'tvVideoDuration'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language_value, "field 'tvLanguage'", TextView.class);
    target.tvAreaText = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvAreaText'", TextView.class);
    // The view with id tv_area_value is assigned to tvVodType, so code that sets tvVodType changes
    // the text shown in the area value slot.
    target.tvVodType = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tvVodType'", TextView.class);
    target.tvDirectorText = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tvDirectorText'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director_value, "field 'tvDirector'", TextView.class);
    target.tvActorText = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActorText'", TextView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor_value, "field 'tvActor'", TextView.class);
    target.tvIntroduceText = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduceText'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_value, "field 'tvIntroduce'", TextView.class);
    // The play row, resume row, series tab and series grid are bound the same way; each id must
    // exist in the layout, even when the view is hidden.
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.ll_vod_play, "field 'playLayout'", LinearLayout.class);
    target.tvResumePlay = Utils.findRequiredViewAsType(source, R.id.tv_resume_play, "field 'tvResumePlay'", TextView.class);
    target.seriesLayout = Utils.findRequiredViewAsType(source, R.id.rl_series, "field 'seriesLayout'", RelativeLayout.class);
    target.resumePlayLayout = Utils.findRequiredViewAsType(source, R.id.ll_resume_play, "field 'resumePlayLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_series, "field 'tabLayout'", TvTabLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_series, "field 'gridView'", GridView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_film, "field 'mRecyclerView'", RecyclerView.class);
    // These mTv* label views sit beside the value views bound earlier in this constructor, under
    // different field names.
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    target.mTvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'mTvVideoDuration'", TextView.class);
    target.mTvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'mTvSeries'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Uses a local copy so target can be set to null before the fields are reset, which blocks a
    // second call.
    VodDetailArmyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field back to null releases every view reference the constructor stored.
    target.tvVideoName = null;
    target.tvVideoType = null;
    target.ivPoster = null;
    target.tvTime = null;
    target.tvVideoYear = null;
    target.tvVideoDuration = null;
    target.tvLanguage = null;
    target.tvAreaText = null;
    target.tvVodType = null;
    target.tvDirectorText = null;
    target.tvDirector = null;
    target.tvActorText = null;
    target.tvActor = null;
    target.tvIntroduceText = null;
    target.tvIntroduce = null;
    target.tvPlay = null;
    target.playLayout = null;
    target.tvResumePlay = null;
    target.seriesLayout = null;
    target.resumePlayLayout = null;
    target.tabLayout = null;
    target.gridView = null;
    target.mRecyclerView = null;
    target.mTvLanguage = null;
    target.mTvVideoDuration = null;
    target.mTvSeries = null;
  }
}
