/*
 * Binds the surveillance video grid item, keeping two video views found under its FrameLayout
 * root: an IjkVideoView2 and a HomeVideoView. Both are required, so bind throws if either ID is
 * absent, and the binding gives callers both views at once. Which one is shown or started is left
 * to the code that uses the binding. Inflation goes through the two inflate overloads, which end
 * in bind.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView2;

public final class ItemGrideSurveillanceVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IjkVideoView2 surveillanceIjk;

  @NonNull
  public final HomeVideoView surveillanceSys;

  private ItemGrideSurveillanceVideoBinding(@NonNull FrameLayout rootView,
      @NonNull IjkVideoView2 surveillanceIjk, @NonNull HomeVideoView surveillanceSys) {
    this.rootView = rootView;
    this.surveillanceIjk = surveillanceIjk;
    this.surveillanceSys = surveillanceSys;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrideSurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrideSurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gride_surveillance_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrideSurveillanceVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump to one shared throw. For example, if
    // surveillance_ijk is found but surveillance_sys is not, id equals R.id.surveillance_sys at
    // the break and the message names that entry.
    missingId: {
      id = R.id.surveillance_ijk;
      IjkVideoView2 surveillanceIjk = rootView.findViewById(id);
      if (surveillanceIjk == null) {
        break missingId;
      }

      id = R.id.surveillance_sys;
      HomeVideoView surveillanceSys = rootView.findViewById(id);
      if (surveillanceSys == null) {
        break missingId;
      }

      return new ItemGrideSurveillanceVideoBinding((FrameLayout) rootView, surveillanceIjk,
          surveillanceSys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
