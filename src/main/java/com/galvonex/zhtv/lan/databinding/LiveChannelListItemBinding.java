/*
 * Binds one row of the live_channel_list_item layout, a LinearLayout root holding two image views
 * and two text views. The inflate overloads create the row and pass its root to bind. bind
 * resolves the four children by id, keeps them in final public fields and returns the binding. If
 * an id is absent, it stops there and throws a NullPointerException carrying that id's resource
 * name.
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

public final class LiveChannelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveLock;

  @NonNull
  public final ImageView ivSharpness;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelNum;

  /**
   * Private, so bind is the only way to build an instance, and all five references are non-null.
   */
  private LiveChannelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveLock, @NonNull ImageView ivSharpness,
      @NonNull TextView tvChannelName, @NonNull TextView tvChannelNum) {
    this.rootView = rootView;
    this.ivLiveLock = ivLiveLock;
    this.ivSharpness = ivSharpness;
    this.tvChannelName = tvChannelName;
    this.tvChannelNum = tvChannelNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no LayoutParams from a container; the three-argument
    // form with a parent and false supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which id is reported. If both iv_sharpness and tv_channel_num are
    // missing, the break happens at iv_sharpness and only that name appears in the message.
    missingId: {
      id = R.id.iv_live_lock;
      ImageView ivLiveLock = rootView.findViewById(id);
      if (ivLiveLock == null) {
        break missingId;
      }

      id = R.id.iv_sharpness;
      ImageView ivSharpness = rootView.findViewById(id);
      if (ivSharpness == null) {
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

      return new LiveChannelListItemBinding((LinearLayout) rootView, ivLiveLock, ivSharpness,
          tvChannelName, tvChannelNum);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
