/*
 * Binds the voice_bar_item layout. inflate creates the view tree, and bind looks up four child
 * views by id. bind then uses the root RelativeLayout as the fifth reference, voiceBarStatus, so
 * voiceBarStatus and getRoot() are the same object. If any of the four lookups fails, bind throws
 * a NullPointerException naming that view, and no binding is returned.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class VoiceBarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView voiceBarGuide;

  @NonNull
  public final LinearLayout voiceBarHint;

  @NonNull
  public final ImageView voiceBarIcon;

  @NonNull
  public final ImageView voiceBarLogo;

  @NonNull
  public final RelativeLayout voiceBarStatus;

  private VoiceBarItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView voiceBarGuide,
      @NonNull LinearLayout voiceBarHint, @NonNull ImageView voiceBarIcon,
      @NonNull ImageView voiceBarLogo, @NonNull RelativeLayout voiceBarStatus) {
    this.rootView = rootView;
    this.voiceBarGuide = voiceBarGuide;
    this.voiceBarHint = voiceBarHint;
    this.voiceBarIcon = voiceBarIcon;
    this.voiceBarLogo = voiceBarLogo;
    this.voiceBarStatus = voiceBarStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflater call, so it returns the inflated root. Attaching, if
    // requested, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceBarItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked first; if voiceBarGuide is missing, the error names it even when later views are
      // missing too.
      id = R.id.voiceBarGuide;
      TextView voiceBarGuide = ViewBindings.findChildViewById(rootView, id);
      if (voiceBarGuide == null) {
        break missingId;
      }

      id = R.id.voiceBarHint;
      LinearLayout voiceBarHint = ViewBindings.findChildViewById(rootView, id);
      if (voiceBarHint == null) {
        break missingId;
      }

      id = R.id.voiceBarIcon;
      ImageView voiceBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceBarIcon == null) {
        break missingId;
      }

      id = R.id.voiceBarLogo;
      ImageView voiceBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (voiceBarLogo == null) {
        break missingId;
      }

      // voiceBarStatus is not searched for, because findChildViewById only looks below the root,
      // never at the root itself. The cast means the layout's root must be a RelativeLayout.
      RelativeLayout voiceBarStatus = (RelativeLayout) rootView;

      return new VoiceBarItemBinding((RelativeLayout) rootView, voiceBarGuide, voiceBarHint,
          voiceBarIcon, voiceBarLogo, voiceBarStatus);
    }
    // Only a failed lookup gets here. id holds that view's id, and getResourceName expands it to
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
