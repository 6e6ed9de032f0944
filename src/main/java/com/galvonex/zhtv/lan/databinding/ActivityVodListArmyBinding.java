/*
 * Binds the activity_vod_list_army layout to twelve typed fields, covering list, grid, search, tab
 * and text views. Both inflate overloads end in bind, which checks each required child ID in turn
 * and calls the private constructor only after all twelve are found. A missing view stops the
 * process with a NullPointerException naming that view's resource, so a finished binding never
 * holds a null field.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class ActivityVodListArmyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView elvVideoTypes;

  @NonNull
  public final EditText etSearchMovie;

  @NonNull
  public final GridView gvVideoList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TvTabLayout tabLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  private ActivityVodListArmyBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView elvVideoTypes, @NonNull EditText etSearchMovie,
      @NonNull GridView gvVideoList, @NonNull ImageView ivBg, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivLogo, @NonNull LinearLayout searchLayout,
      @NonNull TvTabLayout tabLayout, @NonNull TextView tvDate, @NonNull TextView tvNoData,
      @NonNull TextView tvTime, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.elvVideoTypes = elvVideoTypes;
    this.etSearchMovie = etSearchMovie;
    this.gvVideoList = gvVideoList;
    this.ivBg = ivBg;
    this.ivClearSearch = ivClearSearch;
    this.ivLogo = ivLogo;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.tvDate = tvDate;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodListArmyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodListArmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens in the next step only when
    // asked; the parent is still passed for its layout params.
    View root = inflater.inflate(R.layout.activity_vod_list_army, parent, false);
    if (attachToParent) {
      // Dereferences parent directly, so attachToParent true with a null parent throws here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodListArmyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the constructor takes its arguments, and id always holds the ID of
    // the lookup in progress. When et_search_movie is missing, elv_video_types has already passed,
    // the break leaves id at R.id.et_search_movie, and the ten lookups after it never run.
    missingId: {
      id = R.id.elv_video_types;
      // findViewById also searches the root itself and all its descendants; a view found with this
      // ID but of another class would throw ClassCastException on assignment rather than take the
      // missing-view path.
      ExpandableListView elvVideoTypes = rootView.findViewById(id);
      if (elvVideoTypes == null) {
        break missingId;
      }

      id = R.id.et_search_movie;
      EditText etSearchMovie = rootView.findViewById(id);
      if (etSearchMovie == null) {
        break missingId;
      }

      id = R.id.gv_video_list;
      GridView gvVideoList = rootView.findViewById(id);
      if (gvVideoList == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TvTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      return new ActivityVodListArmyBinding((FrameLayout) rootView, elvVideoTypes, etSearchMovie,
          gvVideoList, ivBg, ivClearSearch, ivLogo, searchLayout, tabLayout, tvDate, tvNoData,
          tvTime, tvWeather);
    }
    // Only reached via break; the numeric id is turned into its package:type/entry name so the
    // exception text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
