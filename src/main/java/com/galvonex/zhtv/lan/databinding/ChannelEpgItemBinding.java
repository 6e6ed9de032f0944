/*
 * Binds the channel_epg_item layout, a LinearLayout root holding label, time and title text views.
 * inflate creates the tree, attaches it only on request, and passes the root to bind. bind finds
 * the three text views by ID in order and throws on the first missing one.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ChannelEpgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epgLabel;

  @NonNull
  public final TextView epgTime;

  @NonNull
  public final TextView epgTitle;

  private ChannelEpgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView epgLabel,
      @NonNull TextView epgTime, @NonNull TextView epgTitle) {
    this.rootView = rootView;
    this.epgLabel = epgLabel;
    this.epgTime = epgTime;
    this.epgTitle = epgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelEpgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelEpgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach the root; addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.channel_epg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelEpgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Storing each ID in id before its lookup lets the failure path name the exact missing view.
      id = R.id.epg_label;
      TextView epgLabel = rootView.findViewById(id);
      if (epgLabel == null) {
        break missingId;
      }

      id = R.id.epg_time;
      TextView epgTime = rootView.findViewById(id);
      if (epgTime == null) {
        break missingId;
      }

      id = R.id.epg_title;
      TextView epgTitle = rootView.findViewById(id);
      if (epgTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a missing text view is reported
      // ahead of any ClassCastException.
      return new ChannelEpgItemBinding((LinearLayout) rootView, epgLabel, epgTime, epgTitle);
    }
    // For example, with epg_time absent but epg_label present, id holds R.id.epg_time, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
