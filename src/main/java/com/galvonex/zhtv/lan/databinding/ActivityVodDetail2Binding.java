/*
 * Wraps the activity_vod_detail2 layout in an object that holds typed references to 22 of its
 * child views. These are a GridView, an ImageView, two LinearLayouts, a RelativeLayout, a
 * RecyclerView, a TvTabLayout and fifteen TextViews. Several TextViews come in pairs whose names
 * differ only by a Value suffix. Both inflate overloads send the inflated root to bind, which
 * fetches every ID in alphabetical order of ID name. bind constructs the binding only if all 22
 * views are present; otherwise it throws, naming the first absent ID. Once built, the fields never
 * change, and getRoot returns the FrameLayout root that callers install as the screen content.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

/**
 * Immutable: every public field is final and set only in the private constructor, so bind is the
 * sole way to obtain one.
 */
public final class ActivityVodDetail2Binding implements ViewBinding {
  /**
   * bind casts the root view to FrameLayout, so the layout's top element must be a FrameLayout, or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvSeries;

  @NonNull
  public final ImageView ivFilmPoster;

  @NonNull
  public final LinearLayout llResumePlay;

  @NonNull
  public final LinearLayout llVodPlay;

  @NonNull
  public final RelativeLayout rlSeries;

  @NonNull
  public final RecyclerView rvRecommendFilm;

  @NonNull
  public final TvTabLayout tabSeries;

  @NonNull
  public final TextView tvActor;

  /**
   * Each of the ...Value fields is looked up directly after its unsuffixed partner, because tv_x
   * sorts before tv_x_value.
   */
  @NonNull
  public final TextView tvActorValue;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaValue;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvDirectorValue;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceValue;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvResumePlay;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvVodName;

  @NonNull
  public final TextView tvVodType;

  /**
   * Fifteen of the 23 parameters are TextView, so swapping two of them in the call at the end of
   * bind would still compile but would point fields at the wrong views. Keep this list, the field
   * list and that call in the same order.
   */
  private ActivityVodDetail2Binding(@NonNull FrameLayout rootView, @NonNull GridView gvSeries,
      @NonNull ImageView ivFilmPoster, @NonNull LinearLayout llResumePlay,
      @NonNull LinearLayout llVodPlay, @NonNull RelativeLayout rlSeries,
      @NonNull RecyclerView rvRecommendFilm, @NonNull TvTabLayout tabSeries,
      @NonNull TextView tvActor, @NonNull TextView tvActorValue, @NonNull TextView tvArea,
      @NonNull TextView tvAreaValue, @NonNull TextView tvDirector,
      @NonNull TextView tvDirectorValue, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroduceValue, @NonNull TextView tvPlay,
      @NonNull TextView tvResumePlay, @NonNull TextView tvSeries, @NonNull TextView tvTime,
      @NonNull TextView tvTimeValue, @NonNull TextView tvVodName, @NonNull TextView tvVodType) {
    this.rootView = rootView;
    this.gvSeries = gvSeries;
    this.ivFilmPoster = ivFilmPoster;
    this.llResumePlay = llResumePlay;
    this.llVodPlay = llVodPlay;
    this.rlSeries = rlSeries;
    this.rvRecommendFilm = rvRecommendFilm;
    this.tabSeries = tabSeries;
    this.tvActor = tvActor;
    this.tvActorValue = tvActorValue;
    this.tvArea = tvArea;
    this.tvAreaValue = tvAreaValue;
    this.tvDirector = tvDirector;
    this.tvDirectorValue = tvDirectorValue;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceValue = tvIntroduceValue;
    this.tvPlay = tvPlay;
    this.tvResumePlay = tvResumePlay;
    this.tvSeries = tvSeries;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvVodName = tvVodName;
    this.tvVodType = tvVodType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false: nothing is attached, and the root's layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this layout's root rather than parent;
    // parent only shapes the root's layout params. Attaching, if asked for, is done on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_vod_detail2, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere from activity_vod_detail2; findViewById searches
   * rootView and all its descendants.
   */
  @NonNull
  public static ActivityVodDetail2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores its ID in id before searching, so a break carries out exactly the ID that
    // failed. If only tv_time and tv_vod_name are absent, the exit happens at tv_time, and the
    // last four lookups are skipped.
    missingId: {
      id = R.id.gv_series;
      GridView gvSeries = rootView.findViewById(id);
      if (gvSeries == null) {
        break missingId;
      }

      id = R.id.iv_film_poster;
      ImageView ivFilmPoster = rootView.findViewById(id);
      if (ivFilmPoster == null) {
        break missingId;
      }

      id = R.id.ll_resume_play;
      LinearLayout llResumePlay = rootView.findViewById(id);
      if (llResumePlay == null) {
        break missingId;
      }

      id = R.id.ll_vod_play;
      LinearLayout llVodPlay = rootView.findViewById(id);
      if (llVodPlay == null) {
        break missingId;
      }

      id = R.id.rl_series;
      RelativeLayout rlSeries = rootView.findViewById(id);
      if (rlSeries == null) {
        break missingId;
      }

      id = R.id.rv_recommend_film;
      RecyclerView rvRecommendFilm = rootView.findViewById(id);
      if (rvRecommendFilm == null) {
        break missingId;
      }

      id = R.id.tab_series;
      TvTabLayout tabSeries = rootView.findViewById(id);
      if (tabSeries == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = rootView.findViewById(id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_actor_value;
      TextView tvActorValue = rootView.findViewById(id);
      if (tvActorValue == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_value;
      TextView tvAreaValue = rootView.findViewById(id);
      if (tvAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView tvDirector = rootView.findViewById(id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tv_director_value;
      TextView tvDirectorValue = rootView.findViewById(id);
      if (tvDirectorValue == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_value;
      TextView tvIntroduceValue = rootView.findViewById(id);
      if (tvIntroduceValue == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_resume_play;
      TextView tvResumePlay = rootView.findViewById(id);
      if (tvResumePlay == null) {
        break missingId;
      }

      id = R.id.tv_series;
      TextView tvSeries = rootView.findViewById(id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_vod_name;
      TextView tvVodName = rootView.findViewById(id);
      if (tvVodName == null) {
        break missingId;
      }

      id = R.id.tv_vod_type;
      TextView tvVodType = rootView.findViewById(id);
      if (tvVodType == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The argument order must match the constructor's
      // parameter order.
      return new ActivityVodDetail2Binding((FrameLayout) rootView, gvSeries, ivFilmPoster,
          llResumePlay, llVodPlay, rlSeries, rvRecommendFilm, tabSeries, tvActor, tvActorValue,
          tvArea, tvAreaValue, tvDirector, tvDirectorValue, tvIntroduce, tvIntroduceValue, tvPlay,
          tvResumePlay, tvSeries, tvTime, tvTimeValue, tvVodName, tvVodType);
    }
    // getResourceName builds the package:type/entry name shown in the message. It throws
    // Resources.NotFoundException instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers cannot tell it apart from
    // other null failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
