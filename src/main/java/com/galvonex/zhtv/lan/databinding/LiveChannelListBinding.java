/*
 * Gives typed access to the views of the live_channel_list layout, whose FrameLayout root holds
 * two ListViews, an ExpandableListView with an empty-text TextView, three LinearLayouts, an
 * ImageView and seven TextViews. Both inflate methods build the view tree and hand its root to
 * bind. bind looks up fourteen child views by id, one after another, and passes them with the root
 * to the private constructor. Every field is final, so an instance reflects the views found at
 * bind time. If any view is missing, bind throws a NullPointerException and no partial binding is
 * created.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class LiveChannelListBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it typed as FrameLayout, so callers add this view,
   * not one of its children, to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLiveMenuWeather;

  @NonNull
  public final LinearLayout liveEpgLayout;

  @NonNull
  public final TextView liveEpgLayoutEmptyTxt;

  @NonNull
  public final ExpandableListView liveEpgList;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ListView lvChannelList;

  @NonNull
  public final ListView lvChannelType;

  @NonNull
  public final TextView tvBackKeyTip;

  @NonNull
  public final TextView tvLiveMenuTemperature;

  @NonNull
  public final TextView tvLiveMenuTime;

  @NonNull
  public final TextView tvLiveMenuWeather;

  @NonNull
  public final TextView tvOkKeyTip;

  @NonNull
  public final TextView tvOrientationKeyTip;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private LiveChannelListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLiveMenuWeather, @NonNull LinearLayout liveEpgLayout,
      @NonNull TextView liveEpgLayoutEmptyTxt, @NonNull ExpandableListView liveEpgList,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llType, @NonNull ListView lvChannelList,
      @NonNull ListView lvChannelType, @NonNull TextView tvBackKeyTip,
      @NonNull TextView tvLiveMenuTemperature, @NonNull TextView tvLiveMenuTime,
      @NonNull TextView tvLiveMenuWeather, @NonNull TextView tvOkKeyTip,
      @NonNull TextView tvOrientationKeyTip) {
    this.rootView = rootView;
    this.ivLiveMenuWeather = ivLiveMenuWeather;
    this.liveEpgLayout = liveEpgLayout;
    this.liveEpgLayoutEmptyTxt = liveEpgLayoutEmptyTxt;
    this.liveEpgList = liveEpgList;
    this.llBack = llBack;
    this.llType = llType;
    this.lvChannelList = lvChannelList;
    this.lvChannelType = lvChannelType;
    this.tvBackKeyTip = tvBackKeyTip;
    this.tvLiveMenuTemperature = tvLiveMenuTemperature;
    this.tvLiveMenuTime = tvLiveMenuTime;
    this.tvLiveMenuWeather = tvLiveMenuWeather;
    this.tvOkKeyTip = tvOkKeyTip;
    this.tvOrientationKeyTip = tvOrientationKeyTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no LayoutParams from a container; the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static LiveChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's LayoutParams
    // from the parent's type, while the addView below does the attaching. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing it throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LiveChannelListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step overwrites it before its findViewById, so after a
    // break it names the view that was not found.
    int id;
    // Labelled block: any break skips the return and falls through to the throw below. Example: if
    // ll_back is absent, id equals R.id.ll_back when the break runs; the four lookups before it
    // have already succeeded and the nine after it are never tried.
    missingId: {
      id = R.id.iv_live_menu_weather;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // in the layout.
      ImageView ivLiveMenuWeather = rootView.findViewById(id);
      if (ivLiveMenuWeather == null) {
        break missingId;
      }

      id = R.id.live_epg_layout;
      LinearLayout liveEpgLayout = rootView.findViewById(id);
      if (liveEpgLayout == null) {
        break missingId;
      }

      id = R.id.live_epg_layout_empty_txt;
      TextView liveEpgLayoutEmptyTxt = rootView.findViewById(id);
      if (liveEpgLayoutEmptyTxt == null) {
        break missingId;
      }

      id = R.id.live_epg_list;
      ExpandableListView liveEpgList = rootView.findViewById(id);
      if (liveEpgList == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.lv_channel_list;
      ListView lvChannelList = rootView.findViewById(id);
      if (lvChannelList == null) {
        break missingId;
      }

      id = R.id.lv_channel_type;
      ListView lvChannelType = rootView.findViewById(id);
      if (lvChannelType == null) {
        break missingId;
      }

      id = R.id.tv_back_key_tip;
      TextView tvBackKeyTip = rootView.findViewById(id);
      if (tvBackKeyTip == null) {
        break missingId;
      }

      id = R.id.tv_live_menu_temperature;
      TextView tvLiveMenuTemperature = rootView.findViewById(id);
      if (tvLiveMenuTemperature == null) {
        break missingId;
      }

      id = R.id.tv_live_menu_time;
      TextView tvLiveMenuTime = rootView.findViewById(id);
      if (tvLiveMenuTime == null) {
        break missingId;
      }

      id = R.id.tv_live_menu_weather;
      TextView tvLiveMenuWeather = rootView.findViewById(id);
      if (tvLiveMenuWeather == null) {
        break missingId;
      }

      id = R.id.tv_ok_key_tip;
      TextView tvOkKeyTip = rootView.findViewById(id);
      if (tvOkKeyTip == null) {
        break missingId;
      }

      id = R.id.tv_orientation_key_tip;
      TextView tvOrientationKeyTip = rootView.findViewById(id);
      if (tvOrientationKeyTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of another type passed to bind
      // raises ClassCastException here, after all fourteen lookups have succeeded.
      return new LiveChannelListBinding((FrameLayout) rootView, ivLiveMenuWeather, liveEpgLayout,
          liveEpgLayoutEmptyTxt, liveEpgList, llBack, llType, lvChannelList, lvChannelType,
          tvBackKeyTip, tvLiveMenuTemperature, tvLiveMenuTime, tvLiveMenuWeather, tvOkKeyTip,
          tvOrientationKeyTip);
    }
    // Gives the full name in package:type/entry form, such as com.galvonex.zhtv.lan:id/ll_back, so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so callers never receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
