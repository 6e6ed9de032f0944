/*
 * Binds the item_vod_history layout: a FrameLayout root holding two images, ivChose and ivFilm,
 * and two text views for the name and the record position. inflate builds the tree from that
 * layout and passes it to bind, which looks up all four ids in a fixed order and builds the
 * binding only when each is found. The public fields are final, so a binding keeps pointing at the
 * views of the one tree it was made from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemVodHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChose;

  @NonNull
  public final ImageView ivFilm;

  @NonNull
  public final TextView tvFilmName;

  @NonNull
  public final TextView tvRecordPosition;

  private ItemVodHistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChose,
      @NonNull ImageView ivFilm, @NonNull TextView tvFilmName,
      @NonNull TextView tvRecordPosition) {
    this.rootView = rootView;
    this.ivChose = ivChose;
    this.ivFilm = ivFilm;
    this.tvFilmName = tvFilmName;
    this.tvRecordPosition = tvRecordPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the row itself; addView then attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vod_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_chose;
      ImageView ivChose = (ImageView) rootView.findViewById(id);
      if (ivChose == null) {
        break missingId;
      }

      id = R.id.iv_film;
      ImageView ivFilm = (ImageView) rootView.findViewById(id);
      if (ivFilm == null) {
        break missingId;
      }

      id = R.id.tv_film_name;
      TextView tvFilmName = (TextView) rootView.findViewById(id);
      if (tvFilmName == null) {
        break missingId;
      }

      id = R.id.tv_record_position;
      TextView tvRecordPosition = (TextView) rootView.findViewById(id);
      if (tvRecordPosition == null) {
        break missingId;
      }

      return new ItemVodHistoryBinding((FrameLayout) rootView, ivChose, ivFilm, tvFilmName,
          tvRecordPosition);
    }
    // For example, if iv_chose and iv_film exist but tv_film_name is missing, id holds
    // R.id.tv_film_name and tv_record_position is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
