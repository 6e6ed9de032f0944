/*
 * Holds typed references to the ten required views of the activity_hospital_vod_list layout under
 * a FrameLayout root. These include a GridView, two images, several text views, a TvMarqueeText2
 * and a MemoryListView. Instances come only from bind, which inflate calls after building the
 * layout. bind finds each view by id, casts it, and builds the object only when every lookup
 * succeeded. The first id it cannot find is reported in a NullPointerException, and no partial
 * binding is returned.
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
import com.galvonex.zhtv.lan.widget.MemoryListView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHospitalVodListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names follow the ids in camel case, whether the id uses underscores, as gv_movie_list
   * does, or is already camel case, as ivBg and marqueeText are.
   */
  @NonNull
  public final GridView gvMovieList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvBackKeyTip;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOkKeyTip;

  @NonNull
  public final TextView tvOrientationKeyTip;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final MemoryListView typeList;

  /**
   * Private so that all ten arguments are known to be non-null from the checks in bind.
   */
  private ActivityHospitalVodListBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvMovieList, @NonNull ImageView ivBg, @NonNull ImageView ivLog,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvBackKeyTip,
      @NonNull TextView tvNoData, @NonNull TextView tvOkKeyTip,
      @NonNull TextView tvOrientationKeyTip, @NonNull TextView tvScene,
      @NonNull MemoryListView typeList) {
    this.rootView = rootView;
    this.gvMovieList = gvMovieList;
    this.ivBg = ivBg;
    this.ivLog = ivLog;
    this.marqueeText = marqueeText;
    this.tvBackKeyTip = tvBackKeyTip;
    this.tvNoData = tvNoData;
    this.tvOkKeyTip = tvOkKeyTip;
    this.tvOrientationKeyTip = tvOrientationKeyTip;
    this.tvScene = tvScene;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalVodListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come from no container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalVodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, happens on the next lines so
    // that root stays the layout's own root view instead of becoming the parent.
    View root = inflater.inflate(R.layout.activity_hospital_vod_list, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalVodListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id naming the view that was missing. Later
    // ids are not checked, so only one missing view is reported per call.
    missingId: {
      id = R.id.gv_movie_list;
      GridView gvMovieList = (GridView) rootView.findViewById(id);
      if (gvMovieList == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = (ImageView) rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      // This cast and the MemoryListView cast below need the views under those ids to be of those
      // classes. A view of another class there would throw ClassCastException.
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_back_key_tip;
      TextView tvBackKeyTip = (TextView) rootView.findViewById(id);
      if (tvBackKeyTip == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_ok_key_tip;
      TextView tvOkKeyTip = (TextView) rootView.findViewById(id);
      if (tvOkKeyTip == null) {
        break missingId;
      }

      id = R.id.tv_orientation_key_tip;
      TextView tvOrientationKeyTip = (TextView) rootView.findViewById(id);
      if (tvOrientationKeyTip == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = (TextView) rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.type_list;
      MemoryListView typeList = (MemoryListView) rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      // Reached only after all ten checks pass. The cast of the root to FrameLayout still fails
      // for a root of another type.
      return new ActivityHospitalVodListBinding((FrameLayout) rootView, gvMovieList, ivBg, ivLog,
          marqueeText, tvBackKeyTip, tvNoData, tvOkKeyTip, tvOrientationKeyTip, tvScene, typeList);
    }
    // getResourceName gives id in the package:type/entry form, so the message names the view
    // rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
