/*
 * Binds the tree of R.layout.live_channel_list2 to an object with fifteen final references under a
 * LinearLayout root. The references cover frame containers, tip layouts, the platform ListView and
 * the project's TvListView, MemoryListView and VerticalLayoutTextView widgets. inflate builds the
 * tree and hands it to bind. bind resolves every view by id in one fixed sequence and either
 * returns a complete instance or throws naming the first id it could not find. Every field is
 * assigned once in the private constructor and never changes afterwards.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.owen.widget.TvListView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.MemoryListView;
import com.galvonex.zhtv.lan.widget.VerticalLayoutTextView;

public final class LiveChannelList2Binding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires the supplied root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChannelType;

  @NonNull
  public final FrameLayout flEpg;

  @NonNull
  public final FrameLayout flEpgDate;

  @NonNull
  public final FrameLayout flLiveChannelList;

  @NonNull
  public final FrameLayout flLiveChannelList2;

  @NonNull
  public final TextView liveEpgNoData;

  @NonNull
  public final LinearLayout llChannelGroupTip;

  @NonNull
  public final LinearLayout llEpgTip;

  @NonNull
  public final TvListView lvChannelList;

  @NonNull
  public final MemoryListView lvChannelList2;

  @NonNull
  public final TvListView lvChannelType;

  @NonNull
  public final MemoryListView lvEpgDate;

  @NonNull
  public final ListView lvEpgList;

  @NonNull
  public final VerticalLayoutTextView tvEpgTip;

  @NonNull
  public final VerticalLayoutTextView tvLiveChannelTip;

  /**
   * Private. Instances come only from bind, after all fifteen views have been found.
   */
  private LiveChannelList2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChannelType, @NonNull FrameLayout flEpg,
      @NonNull FrameLayout flEpgDate, @NonNull FrameLayout flLiveChannelList,
      @NonNull FrameLayout flLiveChannelList2, @NonNull TextView liveEpgNoData,
      @NonNull LinearLayout llChannelGroupTip, @NonNull LinearLayout llEpgTip,
      @NonNull TvListView lvChannelList, @NonNull MemoryListView lvChannelList2,
      @NonNull TvListView lvChannelType, @NonNull MemoryListView lvEpgDate,
      @NonNull ListView lvEpgList, @NonNull VerticalLayoutTextView tvEpgTip,
      @NonNull VerticalLayoutTextView tvLiveChannelTip) {
    this.rootView = rootView;
    this.flChannelType = flChannelType;
    this.flEpg = flEpg;
    this.flEpgDate = flEpgDate;
    this.flLiveChannelList = flLiveChannelList;
    this.flLiveChannelList2 = flLiveChannelList2;
    this.liveEpgNoData = liveEpgNoData;
    this.llChannelGroupTip = llChannelGroupTip;
    this.llEpgTip = llEpgTip;
    this.lvChannelList = lvChannelList;
    this.lvChannelList2 = lvChannelList2;
    this.lvChannelType = lvChannelType;
    this.lvEpgDate = lvEpgDate;
    this.lvEpgList = lvEpgList;
    this.tvEpgTip = tvEpgTip;
    this.tvLiveChannelTip = tvLiveChannelTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachment here and calls addView below when requested. Callers that pass
    // attachToParent as true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.live_channel_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Fifteen lookups run in this fixed sequence, and id tracks the one in progress. For
      // example, if lv_epg_list, the thirteenth, is missing, the first twelve views are found, the
      // block exits there, and tv_epg_tip and tv_live_channel_tip are never searched.
      id = R.id.fl_channel_type;
      FrameLayout flChannelType = rootView.findViewById(id);
      if (flChannelType == null) {
        break missingId;
      }

      id = R.id.fl_epg;
      FrameLayout flEpg = rootView.findViewById(id);
      if (flEpg == null) {
        break missingId;
      }

      id = R.id.fl_epg_date;
      FrameLayout flEpgDate = rootView.findViewById(id);
      if (flEpgDate == null) {
        break missingId;
      }

      id = R.id.fl_live_channel_list;
      FrameLayout flLiveChannelList = rootView.findViewById(id);
      if (flLiveChannelList == null) {
        break missingId;
      }

      id = R.id.fl_live_channel_list2;
      FrameLayout flLiveChannelList2 = rootView.findViewById(id);
      if (flLiveChannelList2 == null) {
        break missingId;
      }

      id = R.id.live_epg_no_data;
      TextView liveEpgNoData = rootView.findViewById(id);
      if (liveEpgNoData == null) {
        break missingId;
      }

      id = R.id.ll_channel_group_tip;
      LinearLayout llChannelGroupTip = rootView.findViewById(id);
      if (llChannelGroupTip == null) {
        break missingId;
      }

      id = R.id.ll_epg_tip;
      LinearLayout llEpgTip = rootView.findViewById(id);
      if (llEpgTip == null) {
        break missingId;
      }

      id = R.id.lv_channel_list;
      // findViewById's result is cast to the declared type on assignment. If the view with this id
      // exists but has a different class, ClassCastException is thrown here instead of the
      // missing-view error. The same applies to every MemoryListView and VerticalLayoutTextView
      // lookup.
      TvListView lvChannelList = rootView.findViewById(id);
      if (lvChannelList == null) {
        break missingId;
      }

      id = R.id.lv_channel_list2;
      MemoryListView lvChannelList2 = rootView.findViewById(id);
      if (lvChannelList2 == null) {
        break missingId;
      }

      id = R.id.lv_channel_type;
      TvListView lvChannelType = rootView.findViewById(id);
      if (lvChannelType == null) {
        break missingId;
      }

      id = R.id.lv_epg_date;
      MemoryListView lvEpgDate = rootView.findViewById(id);
      if (lvEpgDate == null) {
        break missingId;
      }

      id = R.id.lv_epg_list;
      ListView lvEpgList = rootView.findViewById(id);
      if (lvEpgList == null) {
        break missingId;
      }

      id = R.id.tv_epg_tip;
      VerticalLayoutTextView tvEpgTip = rootView.findViewById(id);
      if (tvEpgTip == null) {
        break missingId;
      }

      id = R.id.tv_live_channel_tip;
      VerticalLayoutTextView tvLiveChannelTip = rootView.findViewById(id);
      if (tvLiveChannelTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new LiveChannelList2Binding((LinearLayout) rootView, flChannelType, flEpg, flEpgDate,
          flLiveChannelList, flLiveChannelList2, liveEpgNoData, llChannelGroupTip, llEpgTip,
          lvChannelList, lvChannelList2, lvChannelType, lvEpgDate, lvEpgList, tvEpgTip,
          tvLiveChannelTip);
    }
    // Resolves the last attempted id to its package:type/name form, so the thrown
    // NullPointerException names exactly the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
