/*
 * Binds the incoming-call decline button layout. inflate creates the tree, optionally attaches it,
 * and passes the root to bind. bind resolves the hang-up arrow image and the inner LinearLayout by
 * ID. The root LinearLayout is reachable both through getRoot and through the public root field.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class CallIncomingDeclineButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowHangup;

  @NonNull
  public final LinearLayout declineUnlock;

  /**
   * The same object as rootView; bind casts the single root view into both.
   */
  @NonNull
  public final LinearLayout root;

  private CallIncomingDeclineButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowHangup, @NonNull LinearLayout declineUnlock,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.arrowHangup = arrowHangup;
    this.declineUnlock = declineUnlock;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallIncomingDeclineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallIncomingDeclineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.call_incoming_decline_button, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallIncomingDeclineButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The ID goes into id before each lookup, so a break leaves the missing one there for the
      // message.
      id = R.id.arrow_hangup;
      ImageView arrowHangup = rootView.findViewById(id);
      if (arrowHangup == null) {
        break missingId;
      }

      id = R.id.declineUnlock;
      LinearLayout declineUnlock = rootView.findViewById(id);
      if (declineUnlock == null) {
        break missingId;
      }

      // The cast comes after both lookups, so an absent child is reported before a wrong root type
      // causes ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new CallIncomingDeclineButtonBinding((LinearLayout) rootView, arrowHangup,
          declineUnlock, root);
    }
    // For example, if only declineUnlock is absent, id holds R.id.declineUnlock here, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
