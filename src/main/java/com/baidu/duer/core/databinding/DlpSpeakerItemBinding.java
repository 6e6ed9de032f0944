/*
 * Binds the dlp_speaker_item tree: a LinearLayout root with a name TextView and three ImageViews.
 * inflate creates the tree and calls bind, which finds all four children by ID. If any is absent,
 * bind throws naming the first missing ID, so a returned binding has every field set.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class DlpSpeakerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final ImageView speakerSelected;

  @NonNull
  public final ImageView speakerSmallImage;

  /**
   * Three parameters share the ImageView type, so passing speakerSelected where speakerImage is
   * expected would compile but wire the wrong view.
   */
  private DlpSpeakerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView speakerImage,
      @NonNull TextView speakerName, @NonNull ImageView speakerSelected,
      @NonNull ImageView speakerSmallImage) {
    this.rootView = rootView;
    this.speakerImage = speakerImage;
    this.speakerName = speakerName;
    this.speakerSelected = speakerSelected;
    this.speakerSmallImage = speakerSmallImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlpSpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlpSpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. A non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dlp_speaker_item, parent, false);
    // When true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlpSpeakerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks follow alphabetical field order: speaker_image, speaker_name, speaker_selected,
      // speaker_small_image. The first that fails decides the reported ID.
      id = R.id.speaker_image;
      ImageView speakerImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.speaker_name;
      TextView speakerName = ViewBindings.findChildViewById(rootView, id);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.speaker_selected;
      ImageView speakerSelected = ViewBindings.findChildViewById(rootView, id);
      if (speakerSelected == null) {
        break missingId;
      }

      id = R.id.speaker_small_image;
      ImageView speakerSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerSmallImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DlpSpeakerItemBinding((LinearLayout) rootView, speakerImage, speakerName,
          speakerSelected, speakerSmallImage);
    }
    // For example, a tree lacking speaker_selected reports the name ending in id/speaker_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
