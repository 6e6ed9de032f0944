/*
 * Binds the views of the activity_vod_search layout, whose LinearLayout root holds a back button,
 * a divider, two GridViews, an image, two LinearLayouts and six TextViews. Either inflate overload
 * creates the tree and hands it to bind; bind can also be called on a tree that already exists.
 * bind checks the required views one at a time in a fixed order and builds the binding only after
 * every lookup has succeeded. If any lookup fails, it throws a NullPointerException that names the
 * missing view. Callers can then read every public field without null checks.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * Instances come only from bind, because the constructor is private and every field is final and
 * set once.
 */
public final class ActivityVodSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Held as a plain View, so bind needs no cast for it, and any view type carrying that ID is
   * accepted.
   */
  @NonNull
  public final View dividerH;

  @NonNull
  public final GridView gvList;

  @NonNull
  public final GridView gvSearchKey;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvBackspace;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final TextView tvSearchTip;

  private ActivityVodSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull View dividerH, @NonNull GridView gvList, @NonNull GridView gvSearchKey,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llClear, @NonNull LinearLayout llDelete,
      @NonNull TextView tvBackspace, @NonNull TextView tvClear, @NonNull TextView tvNoData,
      @NonNull TextView tvPageIndicator, @NonNull TextView tvSearchContent,
      @NonNull TextView tvSearchTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dividerH = dividerH;
    this.gvList = gvList;
    this.gvSearchKey = gvSearchKey;
    this.ivSearch = ivSearch;
    this.llClear = llClear;
    this.llDelete = llDelete;
    this.tvBackspace = tvBackspace;
    this.tvClear = tvClear;
    this.tvNoData = tvNoData;
    this.tvPageIndicator = tvPageIndicator;
    this.tvSearchContent = tvSearchContent;
    this.tvSearchTip = tvSearchTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's own layout_
    // attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vod_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodSearchBinding bind(@NonNull View rootView) {
    int id;
    // The block exits through break on the first null lookup, or through the return at its end
    // when every view is found. The throw after it therefore runs only when a view is missing.
    missingId: {
      // findViewById searches rootView and its descendants, so a view matches whether it is the
      // root itself or nested at any depth.
      id = R.id.btn_back;
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider_h;
      View dividerH = rootView.findViewById(id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.gv_list;
      // gv_list and gv_search_key are looked up separately, and both must resolve to GridView; a
      // view of another type under either ID throws ClassCastException.
      GridView gvList = (GridView) rootView.findViewById(id);
      if (gvList == null) {
        break missingId;
      }

      id = R.id.gv_search_key;
      GridView gvSearchKey = (GridView) rootView.findViewById(id);
      if (gvSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = (LinearLayout) rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout) rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_backspace;
      TextView tvBackspace = (TextView) rootView.findViewById(id);
      if (tvBackspace == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_page_indicator;
      TextView tvPageIndicator = (TextView) rootView.findViewById(id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = (TextView) rootView.findViewById(id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = (TextView) rootView.findViewById(id);
      if (tvSearchTip == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityVodSearchBinding((LinearLayout) rootView, btnBack, dividerH, gvList,
          gvSearchKey, ivSearch, llClear, llDelete, tvBackspace, tvClear, tvNoData, tvPageIndicator,
          tvSearchContent, tvSearchTip);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.galvonex.zhtv.lan:id/tv_search_tip", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch it cannot tell a missing
    // view apart from other null failures except by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
