/*
 * Binds the incoming-call screen, whose RelativeLayout root holds a contact detail area, a title,
 * a menu and the custom answer and decline button views. inflate builds the tree and passes its
 * root to bind. bind looks up seven children by ID in a fixed order and stops at the first absent
 * one, so a returned binding has every field set. The root is cast to RelativeLayout only when the
 * binding is constructed, after all lookups pass.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.voip.call.views.CallIncomingAnswerButton;
import com.galvonex.zhtv.lan.voip.call.views.CallIncomingDeclineButton;

public final class CallIncomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CallIncomingAnswerButton answerButton;

  @NonNull
  public final RelativeLayout contactDetail;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final CallIncomingDeclineButton declineButton;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView tvIncomingCallTitle;

  private CallIncomingBinding(@NonNull RelativeLayout rootView,
      @NonNull CallIncomingAnswerButton answerButton, @NonNull RelativeLayout contactDetail,
      @NonNull TextView contactName, @NonNull TextView contactNumber,
      @NonNull CallIncomingDeclineButton declineButton, @NonNull LinearLayout menu,
      @NonNull TextView tvIncomingCallTitle) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.contactDetail = contactDetail;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.declineButton = declineButton;
    this.menu = menu;
    this.tvIncomingCallTitle = tvIncomingCallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, while a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.call_incoming, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallIncomingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so the failure path can name it.
      id = R.id.answer_button;
      // The result of findViewById is cast to the declared type on assignment. A view with this ID
      // that is not a CallIncomingAnswerButton throws ClassCastException here, not the
      // missing-view exception.
      CallIncomingAnswerButton answerButton = rootView.findViewById(id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.contact_detail;
      RelativeLayout contactDetail = rootView.findViewById(id);
      if (contactDetail == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.decline_button;
      CallIncomingDeclineButton declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tv_incoming_call_title;
      TextView tvIncomingCallTitle = rootView.findViewById(id);
      if (tvIncomingCallTitle == null) {
        break missingId;
      }

      // This is the only place the root is cast. A root that is not a RelativeLayout raises
      // ClassCastException only after all seven children were found.
      return new CallIncomingBinding((RelativeLayout) rootView, answerButton, contactDetail,
          contactName, contactNumber, declineButton, menu, tvIncomingCallTitle);
    }
    // Only the first missing ID is reported. For example, if decline_button and menu are both
    // absent, the message names decline_button, because its lookup comes first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
