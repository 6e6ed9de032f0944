/*
 * Binds the vod_seek_layout layout, a FrameLayout root holding a SeekBar and three TextViews for
 * tip time, current position and duration. inflate builds the tree and passes its root to bind.
 * bind checks the four children in a fixed order and returns a binding only when all are present.
 * Otherwise it throws NullPointerException naming the first id that is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * ViewBinding implementation for the layout file R.layout.vod_seek_layout
 */
public final class VodSeekLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this typed as FrameLayout, so callers get the concrete container type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView playBottomTipTime;

  @NonNull
  public final TextView vodSeekNewCurr;

  @NonNull
  public final TextView vodSeekNewDura;

  @NonNull
  public final SeekBar vodSeekNewSeekbar;

  private VodSeekLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView playBottomTipTime,
      @NonNull TextView vodSeekNewCurr, @NonNull TextView vodSeekNewDura,
      @NonNull SeekBar vodSeekNewSeekbar) {
    this.rootView = rootView;
    this.playBottomTipTime = playBottomTipTime;
    this.vodSeekNewCurr = vodSeekNewCurr;
    this.vodSeekNewDura = vodSeekNewDura;
    this.vodSeekNewSeekbar = vodSeekNewSeekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodSeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodSeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below, while the parent only informs LayoutParams. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vod_seek_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodSeekLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves it on the missing one. Example: with
    // play_bottom_tip_time present but vod_seek_new_curr absent, the message names
    // vod_seek_new_curr and the later two are never checked.
    missingId: {
      id = R.id.play_bottom_tip_time;
      TextView playBottomTipTime = (TextView) rootView.findViewById(id);
      if (playBottomTipTime == null) {
        break missingId;
      }

      id = R.id.vod_seek_new_curr;
      TextView vodSeekNewCurr = (TextView) rootView.findViewById(id);
      if (vodSeekNewCurr == null) {
        break missingId;
      }

      id = R.id.vod_seek_new_dura;
      TextView vodSeekNewDura = (TextView) rootView.findViewById(id);
      if (vodSeekNewDura == null) {
        break missingId;
      }

      id = R.id.vod_seek_new_seekbar;
      // Cast to SeekBar, so a view with this id of another class throws ClassCastException, not
      // the missing-view error.
      SeekBar vodSeekNewSeekbar = (SeekBar) rootView.findViewById(id);
      if (vodSeekNewSeekbar == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes only after all four children are found.
      return new VodSeekLayoutBinding((FrameLayout) rootView, playBottomTipTime, vodSeekNewCurr,
          vodSeekNewDura, vodSeekNewSeekbar);
    }
    // The resource name makes the error show the view's id name, not its bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
