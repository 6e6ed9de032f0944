/*
 * Binds the incoming-call answer button layout. inflate creates the tree without attaching it,
 * adds it to the parent if asked, and hands the root to bind. bind resolves the icon and the inner
 * LinearLayout by ID. The root view is exposed twice, through getRoot and through the public root
 * field.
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

public final class CallIncomingAnswerButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acceptIcon;

  @NonNull
  public final LinearLayout acceptUnlock;

  /**
   * The same object as rootView; bind casts the one root view into both.
   */
  @NonNull
  public final LinearLayout root;

  private CallIncomingAnswerButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acceptIcon, @NonNull LinearLayout acceptUnlock,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.acceptIcon = acceptIcon;
    this.acceptUnlock = acceptUnlock;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallIncomingAnswerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallIncomingAnswerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. A given parent only supplies layout params, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.call_incoming_answer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallIncomingAnswerButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in order, and the first null leaves its ID in id for the exception below.
      id = R.id.acceptIcon;
      ImageView acceptIcon = rootView.findViewById(id);
      if (acceptIcon == null) {
        break missingId;
      }

      id = R.id.acceptUnlock;
      LinearLayout acceptUnlock = rootView.findViewById(id);
      if (acceptUnlock == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A missing child is therefore reported
      // before a root of the wrong type could raise ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new CallIncomingAnswerButtonBinding((LinearLayout) rootView, acceptIcon, acceptUnlock,
          root);
    }
    // For example, with acceptIcon absent, the message names R.id.acceptIcon even if acceptUnlock
    // is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
