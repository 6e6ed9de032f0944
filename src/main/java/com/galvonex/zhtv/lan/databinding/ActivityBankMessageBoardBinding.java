/*
 * Binds the activity_bank_message_board layout, exposing a Button, an EditText, a GridView,
 * background and logo images and a title TextView. inflate builds the tree from that layout and
 * passes its root to bind. bind resolves the six children by ID in field order, then wraps them
 * with the root cast to FrameLayout. The first absent child aborts with a NullPointerException
 * naming its ID.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityBankMessageBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final GridView gvAppraise;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and every field is checked non-null before it is
   * stored.
   */
  private ActivityBankMessageBoardBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFeedBack, @NonNull GridView gvAppraise, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedBack = etFeedBack;
    this.gvAppraise = gvAppraise;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller adds the root wherever it is needed.
   */
  @NonNull
  public static ActivityBankMessageBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankMessageBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root, while attach stays false so
    // that inflate returns the root for bind.
    View root = inflater.inflate(R.layout.activity_bank_message_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankMessageBoardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order btn_submit, et_feed_back, gv_appraise, iv_bg, iv_logo, tv_title decides
    // which ID is reported when several are absent. With both gv_appraise and tv_title missing,
    // only gv_appraise is named.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_feed_back;
      EditText etFeedBack = rootView.findViewById(id);
      if (etFeedBack == null) {
        break missingId;
      }

      id = R.id.gv_appraise;
      GridView gvAppraise = rootView.findViewById(id);
      if (gvAppraise == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBankMessageBoardBinding((FrameLayout) rootView, btnSubmit, etFeedBack,
          gvAppraise, ivBg, ivLogo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
