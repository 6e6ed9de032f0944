/*
 * Wraps the item_chat_send layout, a RelativeLayout root holding a user ImageView and TextViews
 * for the chat content, date and name, under the same field names as the received-message row.
 * Inflating always passes through bind, which checks the four children in a fixed order and throws
 * on the first one missing. A returned binding therefore holds four non-null views.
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

public final class ItemChatSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatUser;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatDate;

  @NonNull
  public final TextView tvChatName;

  private ItemChatSendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChatUser,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatDate, @NonNull TextView tvChatName) {
    this.rootView = rootView;
    this.ivChatUser = ivChatUser;
    this.tvChatContent = tvChatContent;
    this.tvChatDate = tvChatDate;
    this.tvChatName = tvChatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build suitable layout
    // params while attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_chat_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run iv_chat_user, tv_chat_content, tv_chat_date, tv_chat_name. Each break leaves id
    // at the lookup that failed, so if iv_chat_user is absent, it alone is reported, whatever else
    // is missing.
    missingId: {
      id = R.id.iv_chat_user;
      ImageView ivChatUser = rootView.findViewById(id);
      if (ivChatUser == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_date;
      TextView tvChatDate = rootView.findViewById(id);
      if (tvChatDate == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = rootView.findViewById(id);
      if (tvChatName == null) {
        break missingId;
      }

      // This is reached only after all four lookups return views. The cast requires the root to be
      // a RelativeLayout, and the arguments follow the constructor's parameter order.
      return new ItemChatSendBinding((RelativeLayout) rootView, ivChatUser, tvChatContent,
          tvChatDate, tvChatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
