/*
 * Wraps the activity_view_records layout in an object that holds typed references to six of its
 * child views: a GridView, an ImageView, a LinearLayout, an AutoMarqueeTextView, a TvListView and
 * a TextView. Both inflate overloads route the inflated root through bind. bind finds all six IDs
 * or throws, naming the first one missing. The binding is immutable after construction, and
 * getRoot returns the FrameLayout root.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.owen.widget.TvListView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;

public final class ActivityViewRecordsBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one, or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvApps;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final AutoMarqueeTextView tvContent;

  @NonNull
  public final TvListView tvLv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the argument order at the single call in bind.
   */
  private ActivityViewRecordsBinding(@NonNull FrameLayout rootView, @NonNull GridView gvApps,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llLast,
      @NonNull AutoMarqueeTextView tvContent, @NonNull TvListView tvLv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvApps = gvApps;
    this.ivIcon = ivIcon;
    this.llLast = llLast;
    this.tvContent = tvContent;
    this.tvLv = tvLv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is built unattached, and the root's layout
    // params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is this layout's own root; attaching, if requested,
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_view_records, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups go in alphabetical ID order. If only tv_lv and tv_title are missing, id still holds
    // R.id.tv_lv when the block exits.
    missingId: {
      id = R.id.gv_apps;
      GridView gvApps = rootView.findViewById(id);
      if (gvApps == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoMarqueeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TvListView tvLv = rootView.findViewById(id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; this return skips the throw below.
      return new ActivityViewRecordsBinding((FrameLayout) rootView, gvApps, ivIcon, llLast,
          tvContent, tvLv, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name for the message. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
