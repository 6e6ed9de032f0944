/*
 * Inflates or wraps the pop_music_timer_task layout and exposes its one ListView through a final
 * field. Both inflate overloads funnel into bind, which finds the list once under the root and
 * either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class PopMusicTimerTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvTimer;

  private PopMusicTimerTaskBinding(@NonNull LinearLayout rootView, @NonNull ListView lvTimer) {
    this.rootView = rootView;
    this.lvTimer = lvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMusicTimerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMusicTimerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root only when asked; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_music_timer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMusicTimerTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lv_timer;
      ListView lvTimer = rootView.findViewById(id);
      if (lvTimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopMusicTimerTaskBinding((LinearLayout) rootView, lvTimer);
    }
    // Only lv_timer can be missing here, so it is the id the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
