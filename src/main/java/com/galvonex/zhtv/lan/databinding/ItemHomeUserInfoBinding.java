/*
 * Binds the home user info item, a LinearLayout root with a single required text view under
 * tv_item_user_info. Either inflate overload creates the view from item_home_user_info and calls
 * bind. bind looks up that one child and returns a binding of the root and the text view, or
 * throws naming the ID if it is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemHomeUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemUserInfo;

  private ItemHomeUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemUserInfo) {
    this.rootView = rootView;
    this.tvItemUserInfo = tvItemUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument, when given, only supplies layout params. Passing false keeps the
    // inflater from attaching and returning the parent, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_home_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_item_user_info;
      TextView tvItemUserInfo = rootView.findViewById(id);
      if (tvItemUserInfo == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout itself.
      return new ItemHomeUserInfoBinding((LinearLayout) rootView, tvItemUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
