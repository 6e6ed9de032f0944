/*
 * Wraps the item_chat_received layout, a RelativeLayout root holding a user ImageView and
 * TextViews for the chat content, date and name. The inflate overloads inflate the layout, attach
 * it only on request, and hand the root to bind. bind looks up the four children in a fixed order
 * and either builds the binding or throws, naming the first id it could not find.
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

public final class ItemChatReceivedBinding implements ViewBinding {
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

  private ItemChatReceivedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChatUser,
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
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for parent
    // without adding it, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_chat_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceivedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order is iv_chat_user, tv_chat_content, tv_chat_date, tv_chat_name. If tv_chat_date is
    // missing, id holds R.id.tv_chat_date when the break exits, and tv_chat_name is never looked
    // up.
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

      // Three of the arguments are TextViews, so the order must match the constructor's parameter
      // order to keep each field on its view. The cast requires a RelativeLayout root.
      return new ItemChatReceivedBinding((RelativeLayout) rootView, ivChatUser, tvChatContent,
          tvChatDate, tvChatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
