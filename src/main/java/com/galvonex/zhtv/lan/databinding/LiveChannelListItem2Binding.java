/*
 * Binds one row of the live_channel_list_item2 layout: a LinearLayout root with two image views
 * and two text views. inflate builds the row, optionally adds it to a parent, and hands it to
 * bind. bind finds the four children by id in declaration order. It either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class LiveChannelListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrentLiveChannel;

  @NonNull
  public final ImageView ivLiveLock;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelNum;

  /**
   * Reached only from bind once all four lookups return non-null, so every public field is set.
   */
  private LiveChannelListItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrentLiveChannel, @NonNull ImageView ivLiveLock,
      @NonNull TextView tvChannelName, @NonNull TextView tvChannelNum) {
    this.rootView = rootView;
    this.ivCurrentLiveChannel = ivCurrentLiveChannel;
    this.ivLiveLock = ivLiveLock;
    this.tvChannelName = tvChannelName;
    this.tvChannelNum = tvChannelNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without being attached, so it gets the parent's
    // LayoutParams. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_channel_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItem2Binding bind(@NonNull View rootView) {
    int id;
    // Trace: if tv_channel_name is absent, the first two lookups succeed and id is
    // R.id.tv_channel_name at the break, so tv_channel_num is never searched.
    missingId: {
      id = R.id.iv_current_live_channel;
      ImageView ivCurrentLiveChannel = rootView.findViewById(id);
      if (ivCurrentLiveChannel == null) {
        break missingId;
      }

      id = R.id.iv_live_lock;
      ImageView ivLiveLock = rootView.findViewById(id);
      if (ivLiveLock == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_num;
      TextView tvChannelNum = rootView.findViewById(id);
      if (tvChannelNum == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new LiveChannelListItem2Binding((LinearLayout) rootView, ivCurrentLiveChannel,
          ivLiveLock, tvChannelName, tvChannelNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
