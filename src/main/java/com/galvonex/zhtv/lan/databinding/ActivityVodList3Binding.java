/*
 * Gives typed access to the views of the activity_vod_list3 layout. The inflate overloads build
 * the view tree and pass its root to bind, which looks up ten child views by ID and hands them,
 * with the root, to the private constructor. A binding therefore exists only when every one of
 * those views was found. Callers then reach the views through the public fields and the root
 * through getRoot.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class ActivityVodList3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvMovieList;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVodBg;

  @NonNull
  public final TvTabLayout tabVodType;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSearch;

  private ActivityVodList3Binding(@NonNull FrameLayout rootView, @NonNull GridView gvMovieList,
      @NonNull ImageView ivRecommend, @NonNull ImageView ivRecord, @NonNull ImageView ivSearch,
      @NonNull ImageView ivVodBg, @NonNull TvTabLayout tabVodType, @NonNull TextView tvNoData,
      @NonNull TextView tvRecommend, @NonNull TextView tvRecord, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.gvMovieList = gvMovieList;
    this.ivRecommend = ivRecommend;
    this.ivRecord = ivRecord;
    this.ivSearch = ivSearch;
    this.ivVodBg = ivVodBg;
    this.tabVodType = tabVodType;
    this.tvNoData = tvNoData;
    this.tvRecommend = tvRecommend;
    this.tvRecord = tvRecord;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vod_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVodList3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out of this block with id naming the
    // missing view, and later lookups are skipped. If iv_recommend were absent, the message would
    // end in its resource name, for example <package>:id/iv_recommend.
    missingId: {
      id = R.id.gv_movie_list;
      GridView gvMovieList = rootView.findViewById(id);
      if (gvMovieList == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_vod_bg;
      ImageView ivVodBg = rootView.findViewById(id);
      if (ivVodBg == null) {
        break missingId;
      }

      id = R.id.tab_vod_type;
      TvTabLayout tabVodType = rootView.findViewById(id);
      if (tabVodType == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new ActivityVodList3Binding((FrameLayout) rootView, gvMovieList, ivRecommend, ivRecord,
          ivSearch, ivVodBg, tabVodType, tvNoData, tvRecommend, tvRecord, tvSearch);
    }
    // Reached only through a break; getResourceName turns the numeric ID into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
