/*
 * Wraps the item_live_channel_type layout, a LinearLayout with one channel-type text view.
 * Inflating here builds the tree and passes it to bind. bind looks up that view, throws a
 * NullPointerException naming its id if it is absent, and casts the root to LinearLayout before
 * building the binding.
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

public final class ItemLiveChannelTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChannelType;

  private ItemLiveChannelTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChannelType) {
    this.rootView = rootView;
    this.tvChannelType = tvChannelType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true the view is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_live_channel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChannelTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_channel_type;
      TextView tvChannelType = rootView.findViewById(id);
      if (tvChannelType == null) {
        break missingId;
      }

      // Reached only after the text view is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLiveChannelTypeBinding((LinearLayout) rootView, tvChannelType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
