/*
 * Binds the activity_vod_record_army layout, exposing seven required child views as typed fields,
 * including a FrameLayout separate from the root. The inflate overloads create the view tree and
 * call bind, which looks each view up by ID. bind throws on the first one absent and otherwise
 * builds the binding through the private constructor. Instances thus always hold non-null
 * references for every field.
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

public final class ActivityVodRecordArmyBinding implements ViewBinding {
  /**
   * The layout root, distinct from flRecommend, which is a child found by its own ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRecommend;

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
  public final TextView tvNoData;

  private ActivityVodRecordArmyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecommend, @NonNull GridView gvMovieList,
      @NonNull ImageView ivRecommend, @NonNull ImageView ivRecord, @NonNull ImageView ivSearch,
      @NonNull ImageView ivVodBg, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.flRecommend = flRecommend;
    this.gvMovieList = gvMovieList;
    this.ivRecommend = ivRecommend;
    this.ivRecord = ivRecord;
    this.ivSearch = ivSearch;
    this.ivVodBg = ivVodBg;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodRecordArmyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodRecordArmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of parent; a true
    // attachToParent then adds it below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vod_record_army, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodRecordArmyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out leaves it on the first missing view. With
    // fl_recommend and gv_movie_list found but iv_recommend absent, the last four lookups are
    // skipped and iv_recommend is named.
    missingId: {
      id = R.id.fl_recommend;
      FrameLayout flRecommend = rootView.findViewById(id);
      if (flRecommend == null) {
        break missingId;
      }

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

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a different root class throws ClassCastException instead of
      // returning a binding.
      return new ActivityVodRecordArmyBinding((FrameLayout) rootView, flRecommend, gvMovieList,
          ivRecommend, ivRecord, ivSearch, ivVodBg, tvNoData);
    }
    // Runs only after a break and converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
