/*
 * Inflates or wraps the assistant_captcha layout and exposes nine child views found by id: six
 * TextViews named captchaNum1 to captchaNum6, plus centerBaseLine, countdown and tvDescription.
 * The root RelativeLayout is exposed through getRoot and also as captchaRel. Both inflate methods
 * funnel into bind, which either resolves every view and calls the private constructor or throws
 * naming the first missing one.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantCaptchaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView captchaNum1;

  @NonNull
  public final TextView captchaNum2;

  @NonNull
  public final TextView captchaNum3;

  @NonNull
  public final TextView captchaNum4;

  @NonNull
  public final TextView captchaNum5;

  @NonNull
  public final TextView captchaNum6;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout captchaRel;

  @NonNull
  public final TextView centerBaseLine;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private; bind passes the views in the order it resolves them, with captchaRel and rootView
   * being one view.
   */
  private AssistantCaptchaBinding(@NonNull RelativeLayout rootView, @NonNull TextView captchaNum1,
      @NonNull TextView captchaNum2, @NonNull TextView captchaNum3, @NonNull TextView captchaNum4,
      @NonNull TextView captchaNum5, @NonNull TextView captchaNum6,
      @NonNull RelativeLayout captchaRel, @NonNull TextView centerBaseLine,
      @NonNull TextView countdown, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.captchaNum1 = captchaNum1;
    this.captchaNum2 = captchaNum2;
    this.captchaNum3 = captchaNum3;
    this.captchaNum4 = captchaNum4;
    this.captchaNum5 = captchaNum5;
    this.captchaNum6 = captchaNum6;
    this.captchaRel = captchaRel;
    this.centerBaseLine = centerBaseLine;
    this.countdown = countdown;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only contributes layout params during inflation; attaching is done afterwards by
   * addView, which then needs a non-null parent.
   */
  @NonNull
  public static AssistantCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from captcha_num_1 to captcha_num_6, then the three remaining ids. A layout
   * missing several views reports only the first in this order; lacking both captcha_num_3 and
   * countdown, for example, the error names captcha_num_3.
   */
  @NonNull
  public static AssistantCaptchaBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      id = R.id.captcha_num_1;
      TextView captchaNum1 = ViewBindings.findChildViewById(rootView, id);
      if (captchaNum1 == null) {
        break missingId;
      }

      id = R.id.captcha_num_2;
      TextView captchaNum2 = ViewBindings.findChildViewById(rootView, id);
      if (captchaNum2 == null) {
        break missingId;
      }

      id = R.id.captcha_num_3;
      TextView captchaNum3 = ViewBindings.findChildViewById(rootView, id);
      if (captchaNum3 == null) {
        break missingId;
      }

      id = R.id.captcha_num_4;
      TextView captchaNum4 = ViewBindings.findChildViewById(rootView, id);
      if (captchaNum4 == null) {
        break missingId;
      }

      id = R.id.captcha_num_5;
      TextView captchaNum5 = ViewBindings.findChildViewById(rootView, id);
      if (captchaNum5 == null) {
        break missingId;
      }

      id = R.id.captcha_num_6;
      TextView captchaNum6 = ViewBindings.findChildViewById(rootView, id);
      if (captchaNum6 == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so this step cannot break out and id keeps the
      // previous value.
      RelativeLayout captchaRel = (RelativeLayout) rootView;

      id = R.id.center_base_line;
      TextView centerBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (centerBaseLine == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new AssistantCaptchaBinding((RelativeLayout) rootView, captchaNum1, captchaNum2,
          captchaNum3, captchaNum4, captchaNum5, captchaNum6, captchaRel, centerBaseLine, countdown,
          tvDescription);
    }
    // getResourceName turns the failed id into the package:id/entry form, for example one ending
    // in ":id/countdown". The NullPointerException is thrown here, so callers never receive a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
