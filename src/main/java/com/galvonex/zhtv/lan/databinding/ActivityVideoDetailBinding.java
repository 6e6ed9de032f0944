/*
 * Binds the activity_video_detail layout, whose LinearLayout root holds sixteen required views.
 * These are three buttons, four image views, a RecyclerView and eight text views. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each view by ID in
 * declaration order and stops at the first one that is missing. A successful call therefore yields
 * an instance with every field non-null, while a failed one throws a NullPointerException carrying
 * the readable resource name of the missing ID.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * The root bind was given, cast to LinearLayout. getRoot returns this object, so it is what the
   * caller attaches or sets as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnResumePlay;

  @NonNull
  public final Button btnSelections;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLineBottom;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivVideoSharpness;

  @NonNull
  public final RecyclerView rvRecommendFilm;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvRecommendTip;

  @NonNull
  public final TextView tvVideoCountry;

  @NonNull
  public final TextView tvVideoIntroduce;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoType;

  @NonNull
  public final TextView tvVideoYear;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded. The argument
   * order must match the call in bind, because the three buttons, the four image views and the
   * eight text views share types and a swap would still compile.
   */
  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlay,
      @NonNull Button btnResumePlay, @NonNull Button btnSelections, @NonNull ImageView ivLine,
      @NonNull ImageView ivLineBottom, @NonNull ImageView ivPoster,
      @NonNull ImageView ivVideoSharpness, @NonNull RecyclerView rvRecommendFilm,
      @NonNull TextView tvActor, @NonNull TextView tvDirector, @NonNull TextView tvRecommendTip,
      @NonNull TextView tvVideoCountry, @NonNull TextView tvVideoIntroduce,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoType, @NonNull TextView tvVideoYear) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnResumePlay = btnResumePlay;
    this.btnSelections = btnSelections;
    this.ivLine = ivLine;
    this.ivLineBottom = ivLineBottom;
    this.ivPoster = ivPoster;
    this.ivVideoSharpness = ivVideoSharpness;
    this.rvRecommendFilm = rvRecommendFilm;
    this.tvActor = tvActor;
    this.tvDirector = tvDirector;
    this.tvRecommendTip = tvRecommendTip;
    this.tvVideoCountry = tvVideoCountry;
    this.tvVideoIntroduce = tvVideoIntroduce;
    this.tvVideoName = tvVideoName;
    this.tvVideoType = tvVideoType;
    this.tvVideoYear = tvVideoYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller is responsible for placing
    // getRoot in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view instead of the
    // parent, which bind needs. Attaching is then done by addView, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so a break leaves id pointing at the failing view.
    // The lookups follow field order, from btn_play through tv_video_year.
    missingId: {
      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_resume_play;
      Button btnResumePlay = rootView.findViewById(id);
      if (btnResumePlay == null) {
        break missingId;
      }

      id = R.id.btn_selections;
      Button btnSelections = rootView.findViewById(id);
      if (btnSelections == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line_bottom;
      ImageView ivLineBottom = rootView.findViewById(id);
      if (ivLineBottom == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_video_sharpness;
      ImageView ivVideoSharpness = rootView.findViewById(id);
      if (ivVideoSharpness == null) {
        break missingId;
      }

      // rv_recommend_film is the only RecyclerView here. A layout that declares this ID on another
      // view class fails at this assignment with a ClassCastException rather than at the null
      // check.
      id = R.id.rv_recommend_film;
      RecyclerView rvRecommendFilm = rootView.findViewById(id);
      if (rvRecommendFilm == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = rootView.findViewById(id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView tvDirector = rootView.findViewById(id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tip;
      TextView tvRecommendTip = rootView.findViewById(id);
      if (tvRecommendTip == null) {
        break missingId;
      }

      id = R.id.tv_video_country;
      TextView tvVideoCountry = rootView.findViewById(id);
      if (tvVideoCountry == null) {
        break missingId;
      }

      id = R.id.tv_video_introduce;
      TextView tvVideoIntroduce = rootView.findViewById(id);
      if (tvVideoIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = rootView.findViewById(id);
      if (tvVideoType == null) {
        break missingId;
      }

      id = R.id.tv_video_year;
      TextView tvVideoYear = rootView.findViewById(id);
      if (tvVideoYear == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws a ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, btnPlay, btnResumePlay,
          btnSelections, ivLine, ivLineBottom, ivPoster, ivVideoSharpness, rvRecommendFilm,
          tvActor, tvDirector, tvRecommendTip, tvVideoCountry, tvVideoIntroduce, tvVideoName,
          tvVideoType, tvVideoYear);
    }
    // Reached only through a break. Example: if iv_poster is absent, the three buttons and two
    // line images resolve first. The exception then names iv_poster, and the ten later IDs are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
