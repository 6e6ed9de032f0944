/*
 * Gives typed access to the seven views of the activity_feed_back layout: a submit button, an
 * input field, a grid, an image and three text views. Either inflate overload creates the root and
 * ends in bind, which looks up every view by id. The private constructor runs only after all
 * lookups succeed. A missing view instead raises a NullPointerException naming its id, so fields
 * are never null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Unlike the layouts built on FrameLayout, this root is a LinearLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final GridView gvAppraise;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all seven views have been found.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFeedBack, @NonNull GridView gvAppraise, @NonNull ImageView ivQrCode,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvIntroduceTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedBack = etFeedBack;
    this.gvAppraise = gvAppraise;
    this.ivQrCode = ivQrCode;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and its layout attributes unresolved
   * against any container.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the parent only shapes layout params, and addView attaches
   * afterwards if requested. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is updated before each one. If et_feed_back and tv_title
   * are both absent, only et_feed_back is reported.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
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

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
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

      // The cast requires the root to be a LinearLayout; a FrameLayout or any other root throws
      // ClassCastException.
      return new ActivityFeedBackBinding((LinearLayout) rootView, btnSubmit, etFeedBack, gvAppraise,
          ivQrCode, tvIntroduceContent, tvIntroduceTitle, tvTitle);
    }
    // The message carries the package:type/entry name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
