/*
 * Binds the common_ui_voice_hint_view tree: a LinearLayout root with a title and four hint
 * TextViews. inflate builds the tree and calls bind, which finds the five children by ID. bind
 * creates the binding only when all five are present. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class CommonUiVoiceHintViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voiceHintItemFour;

  @NonNull
  public final TextView voiceHintItemOne;

  @NonNull
  public final TextView voiceHintItemThree;

  @NonNull
  public final TextView voiceHintItemTwo;

  @NonNull
  public final TextView voiceHintTitle;

  /**
   * Parameters follow alphabetical name order (four, one, three, two, title). Since all five are
   * TextViews, swapping two arguments would still compile but bind the wrong views.
   */
  private CommonUiVoiceHintViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voiceHintItemFour, @NonNull TextView voiceHintItemOne,
      @NonNull TextView voiceHintItemThree, @NonNull TextView voiceHintItemTwo,
      @NonNull TextView voiceHintTitle) {
    this.rootView = rootView;
    this.voiceHintItemFour = voiceHintItemFour;
    this.voiceHintItemOne = voiceHintItemOne;
    this.voiceHintItemThree = voiceHintItemThree;
    this.voiceHintItemTwo = voiceHintItemTwo;
    this.voiceHintTitle = voiceHintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUiVoiceHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUiVoiceHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A given parent only supplies layout params, and
    // attaching waits for the flag check below.
    View root = inflater.inflate(R.layout.common_ui_voice_hint_view, parent, false);
    // When true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUiVoiceHintViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields, not in numeric order. So if
      // items one and four were both missing, the exception names voice_hint_item_four.
      id = R.id.voice_hint_item_four;
      TextView voiceHintItemFour = ViewBindings.findChildViewById(rootView, id);
      if (voiceHintItemFour == null) {
        break missingId;
      }

      id = R.id.voice_hint_item_one;
      TextView voiceHintItemOne = ViewBindings.findChildViewById(rootView, id);
      if (voiceHintItemOne == null) {
        break missingId;
      }

      id = R.id.voice_hint_item_three;
      TextView voiceHintItemThree = ViewBindings.findChildViewById(rootView, id);
      if (voiceHintItemThree == null) {
        break missingId;
      }

      id = R.id.voice_hint_item_two;
      TextView voiceHintItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (voiceHintItemTwo == null) {
        break missingId;
      }

      id = R.id.voice_hint_title;
      TextView voiceHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceHintTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new CommonUiVoiceHintViewBinding((LinearLayout) rootView, voiceHintItemFour,
          voiceHintItemOne, voiceHintItemThree, voiceHintItemTwo, voiceHintTitle);
    }
    // The message carries the full package:id/entry name of the first missing hint view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
