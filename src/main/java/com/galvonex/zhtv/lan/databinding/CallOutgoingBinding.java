/*
 * Binds the outgoing-call screen: a contact detail area with name and number, a hang-up image and
 * a title, all under a RelativeLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up five children by ID and takes the root itself for topLayout. A returned binding
 * has every field set, because the first absent child ends bind with an exception.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class CallOutgoingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contactDetail;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView ivOutgoingHangUp;

  /**
   * Not found by ID: bind assigns the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvOutgoingTitle;

  private CallOutgoingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactDetail, @NonNull TextView contactName,
      @NonNull TextView contactNumber, @NonNull ImageView ivOutgoingHangUp,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvOutgoingTitle) {
    this.rootView = rootView;
    this.contactDetail = contactDetail;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.ivOutgoingHangUp = ivOutgoingHangUp;
    this.topLayout = topLayout;
    this.tvOutgoingTitle = tvOutgoingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below. A non-null parent here only provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.call_outgoing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallOutgoingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups run in this order, and the first null stops the block with its ID left in id.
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

      id = R.id.iv_outgoing_hang_up;
      ImageView ivOutgoingHangUp = rootView.findViewById(id);
      if (ivOutgoingHangUp == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the first four children are found, and before
      // tv_outgoing_title is checked.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.tv_outgoing_title;
      TextView tvOutgoingTitle = rootView.findViewById(id);
      if (tvOutgoingTitle == null) {
        break missingId;
      }

      // rootView is cast again here for the private field; it is the same object as topLayout.
      return new CallOutgoingBinding((RelativeLayout) rootView, contactDetail, contactName,
          contactNumber, ivOutgoingHangUp, topLayout, tvOutgoingTitle);
    }
    // For example, if tv_outgoing_title is absent, id holds R.id.tv_outgoing_title, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
