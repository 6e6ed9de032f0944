/*
 * Binds the assistant_qr_code layout, a RelativeLayout root holding a QR code view and two text
 * views for title and content. inflate produces the root and passes it to bind. bind finds image,
 * tvContent and tvTitle among the root's children in that order and throws, naming the first one
 * that is missing.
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
import com.baidu.duer.framework.bind.AssistantBindQrCodeView;

public final class AssistantQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id image must be an AssistantBindQrCodeView, since the generic lookup result is
   * cast to this type when assigned.
   */
  @NonNull
  public final AssistantBindQrCodeView image;

  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private AssistantQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AssistantBindQrCodeView image, @NonNull RelativeLayout tips,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tips = tips;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_qr_code, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.image;
      AssistantBindQrCodeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // tips and rootView are the same RelativeLayout, so visibility or padding set on tips acts
      // on the whole layout returned by getRoot(); the root needs no lookup because it is not one
      // of its own children.
      RelativeLayout tips = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AssistantQrCodeBinding((RelativeLayout) rootView, image, tips, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
