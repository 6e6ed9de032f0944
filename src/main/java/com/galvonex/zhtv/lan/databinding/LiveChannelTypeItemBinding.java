/*
 * Binds the live_channel_type_item layout, whose LinearLayout root holds a single TextView.
 * inflate builds the view and passes it to bind. bind finds that text view by id and returns a
 * binding holding it and the root, or throws a NullPointerException naming the id if it is absent.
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

public final class LiveChannelTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveChannelType;

  private LiveChannelTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveChannelType) {
    this.rootView = rootView;
    this.liveChannelType = liveChannelType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies the LayoutParams; addView
    // attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_channel_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only id that can reach the throw is R.id.live_channel_type.
    missingId: {
      id = R.id.live_channel_type;
      TextView liveChannelType = rootView.findViewById(id);
      if (liveChannelType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type raises ClassCastException here.
      return new LiveChannelTypeItemBinding((LinearLayout) rootView, liveChannelType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
