/*
 * Gives typed access to the item_sleep_music layout, a RelativeLayout root with three TextViews.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each required view by
 * id and creates an instance only when all three exist, so the public fields are never null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSleepMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicNum;

  @NonNull
  public final TextView tvSingerName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked.
   */
  private ItemSleepMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMusicName,
      @NonNull TextView tvMusicNum, @NonNull TextView tvSingerName) {
    this.rootView = rootView;
    this.tvMusicName = tvMusicName;
    this.tvMusicNum = tvMusicNum;
    this.tvSingerName = tvSingerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the new root rather than the parent. Here
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_sleep_music, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_num;
      TextView tvMusicNum = rootView.findViewById(id);
      if (tvMusicNum == null) {
        break missingId;
      }

      id = R.id.tv_singer_name;
      TextView tvSingerName = rootView.findViewById(id);
      if (tvSingerName == null) {
        break missingId;
      }

      return new ItemSleepMusicBinding((RelativeLayout) rootView, tvMusicName, tvMusicNum,
          tvSingerName);
    }
    // Turns the id left by the failed lookup into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
