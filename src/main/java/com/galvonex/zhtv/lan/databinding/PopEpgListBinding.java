/*
 * Inflates or wraps the pop_epg_list layout and gives callers typed references to its two
 * TvTabLayout tabs and its TvListView. Both inflate overloads end in bind, which looks up each
 * required child once and either builds the binding or throws naming the first missing id. The
 * constructor is private and bind only calls it after every lookup succeeds, so any instance holds
 * all three views non-null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.owen.widget.TvListView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class PopEpgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TvTabLayout tabEpgDate;

  @NonNull
  public final TvTabLayout tabEpgInfo;

  @NonNull
  public final TvListView tlvEpg;

  private PopEpgListBinding(@NonNull FrameLayout rootView, @NonNull TvTabLayout tabEpgDate,
      @NonNull TvTabLayout tabEpgInfo, @NonNull TvListView tlvEpg) {
    this.rootView = rootView;
    this.tabEpgDate = tabEpgDate;
    this.tabEpgInfo = tabEpgInfo;
    this.tlvEpg = tlvEpg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEpgListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEpgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without adding the
    // view; the add happens below only on request, and then parent must be non-null since addView
    // is called on it.
    View root = inflater.inflate(R.layout.pop_epg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEpgListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and its descendants, so the three views may sit at any depth
    // under the root.
    missingId: {
      id = R.id.tab_epg_date;
      TvTabLayout tabEpgDate = rootView.findViewById(id);
      if (tabEpgDate == null) {
        break missingId;
      }

      id = R.id.tab_epg_info;
      TvTabLayout tabEpgInfo = rootView.findViewById(id);
      if (tabEpgInfo == null) {
        break missingId;
      }

      id = R.id.tlv_epg;
      TvListView tlvEpg = rootView.findViewById(id);
      if (tlvEpg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new PopEpgListBinding((FrameLayout) rootView, tabEpgDate, tabEpgInfo, tlvEpg);
    }
    // Reached only by a break, while id still holds the lookup that failed; e.g. if tab_epg_info
    // is absent, tab_epg_date was found, tlv_epg is never searched, and the message names
    // tab_epg_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
