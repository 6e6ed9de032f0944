/*
 * Gives typed access to five views of the activity_funny_chat layout, whose root is a
 * LinearLayout: an image, a list and three text views. The inflate overloads build the root and
 * pass it to bind. bind looks up each view by id and builds the binding only if all five are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityFunnyChatBinding implements ViewBinding {
  /**
   * Private LinearLayout root, returned by getRoot with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ListView lvChatList;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityFunnyChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull ListView lvChatList, @NonNull TextView tvIntroduceContent,
      @NonNull TextView tvIntroduceTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.lvChatList = lvChatList;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityFunnyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and addView attaches afterwards when
   * asked. A true flag requires a non-null parent.
   */
  @NonNull
  public static ActivityFunnyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_funny_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the lookup in progress. If lv_chat_list is missing, the break leaves id equal to
   * that id, and the three text views are never looked up.
   */
  @NonNull
  public static ActivityFunnyChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lv_chat_list;
      ListView lvChatList = rootView.findViewById(id);
      if (lvChatList == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content;
      TextView tvIntroduceContent = rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      TextView tvIntroduceTitle = rootView.findViewById(id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityFunnyChatBinding((LinearLayout) rootView, ivQrCode, lvChatList,
          tvIntroduceContent, tvIntroduceTitle, tvTitle);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
