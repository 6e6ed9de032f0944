/*
 * Inflates or wraps the assistant_date layout and exposes three TextViews found by id plus the
 * root RelativeLayout. The root appears both through getRoot and as the field time. Both inflate
 * methods end in bind, which resolves the views and hands them to the private constructor, or
 * throws if one is absent.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout time;

  @NonNull
  public final TextView timeDate;

  @NonNull
  public final TextView timeTime;

  @NonNull
  public final TextView timeWeek;

  private AssistantDateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout time,
      @NonNull TextView timeDate, @NonNull TextView timeTime, @NonNull TextView timeWeek) {
    this.rootView = rootView;
    this.time = time;
    this.timeDate = timeDate;
    this.timeTime = timeTime;
    this.timeWeek = timeWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only contributes layout params; attaching is done by addView, and then the parent
   * must be non-null.
   */
  @NonNull
  public static AssistantDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, never the root itself, in the order time_date,
   * time_time, time_week; rootView must be a RelativeLayout for the casts.
   */
  @NonNull
  public static AssistantDateBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      RelativeLayout time = (RelativeLayout) rootView;

      id = R.id.time_date;
      TextView timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.time_time;
      TextView timeTime = ViewBindings.findChildViewById(rootView, id);
      if (timeTime == null) {
        break missingId;
      }

      id = R.id.time_week;
      TextView timeWeek = ViewBindings.findChildViewById(rootView, id);
      if (timeWeek == null) {
        break missingId;
      }

      return new AssistantDateBinding((RelativeLayout) rootView, time, timeDate, timeTime,
          timeWeek);
    }
    // For example, if only time_week is absent, both earlier lookups pass and the message names
    // ":id/time_week".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
