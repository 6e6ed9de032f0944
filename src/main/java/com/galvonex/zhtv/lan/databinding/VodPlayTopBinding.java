/*
 * Binds the vod_play_top layout: a LinearLayout root holding two ImageViews and two TextViews, for
 * scale, sharp, speed and video name. inflate builds the tree and passes its root to bind. bind
 * checks the four children in a fixed order and either returns a binding holding all of them or
 * throws NullPointerException naming the first id it could not find.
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

/**
 * ViewBinding implementation for the layout file R.layout.vod_play_top
 */
public final class VodPlayTopBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayout, so callers can use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vodPlayScale;

  @NonNull
  public final ImageView vodPlaySharp;

  @NonNull
  public final TextView vodPlaySpeed;

  @NonNull
  public final TextView vodPlayVideoName;

  private VodPlayTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView vodPlayScale,
      @NonNull ImageView vodPlaySharp, @NonNull TextView vodPlaySpeed,
      @NonNull TextView vodPlayVideoName) {
    this.rootView = rootView;
    this.vodPlayScale = vodPlayScale;
    this.vodPlaySharp = vodPlaySharp;
    this.vodPlaySpeed = vodPlaySpeed;
    this.vodPlayVideoName = vodPlayVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodPlayTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and has no parent-derived LayoutParams until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodPlayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here, and attaching waits for the flag. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vod_play_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodPlayTopBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found. Example: if vod_play_scale and vod_play_sharp exist but vod_play_speed does not, the
    // message names vod_play_speed.
    missingId: {
      id = R.id.vod_play_scale;
      ImageView vodPlayScale = (ImageView) rootView.findViewById(id);
      if (vodPlayScale == null) {
        break missingId;
      }

      id = R.id.vod_play_sharp;
      ImageView vodPlaySharp = (ImageView) rootView.findViewById(id);
      if (vodPlaySharp == null) {
        break missingId;
      }

      id = R.id.vod_play_speed;
      TextView vodPlaySpeed = (TextView) rootView.findViewById(id);
      if (vodPlaySpeed == null) {
        break missingId;
      }

      id = R.id.vod_play_video_name;
      TextView vodPlayVideoName = (TextView) rootView.findViewById(id);
      if (vodPlayVideoName == null) {
        break missingId;
      }

      // The root cast can throw ClassCastException if bind is given a view that is not a
      // LinearLayout, even when all four children exist.
      return new VodPlayTopBinding((LinearLayout) rootView, vodPlayScale, vodPlaySharp,
          vodPlaySpeed, vodPlayVideoName);
    }
    // Builds a readable message from the resource name instead of showing the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
