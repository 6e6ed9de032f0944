/*
 * Binds the eight child views of the activity_play_music layout to final fields under a
 * ConstraintLayout root. The views are two images, a lyrics view, a seek bar, three text views and
 * a marquee-style title view. inflate builds the tree and passes it to bind. bind resolves each id
 * in a fixed order and either builds the binding or throws an exception naming the first id not
 * found. Unlike the sibling bindings, this one's root is a ConstraintLayout, so getRoot returns
 * that type.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.push.LyricsView;
import com.galvonex.zhtv.lan.widget.GradientMarqueeTextView;

public final class ActivityPlayMusicBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and bind casts to that class, so the layout's top-level
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMusicRoulette;

  @NonNull
  public final ImageView ivMusicStatus;

  @NonNull
  public final LyricsView lyricsView;

  /**
   * The field is typed as AppCompatSeekBar, so the layout must declare the seekbar id with that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final GradientMarqueeTextView tvSongTitle;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Private, so every instance comes from bind, which has already rejected any missing view.
   */
  private ActivityPlayMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMusicRoulette, @NonNull ImageView ivMusicStatus,
      @NonNull LyricsView lyricsView, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView tvAuthor, @NonNull TextView tvCurrentDuration,
      @NonNull GradientMarqueeTextView tvSongTitle, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.ivMusicRoulette = ivMusicRoulette;
    this.ivMusicStatus = ivMusicStatus;
    this.lyricsView = lyricsView;
    this.seekbar = seekbar;
    this.tvAuthor = tvAuthor;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvSongTitle = tvSongTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is done explicitly below. A true attachToParent with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMusicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id records the last id tried, which is the one reported on a break. For example, if the
    // first five ids resolve but tv_current_duration does not, id equals R.id.tv_current_duration
    // and the last two lookups never run.
    missingId: {
      id = R.id.iv_music_roulette;
      ImageView ivMusicRoulette = rootView.findViewById(id);
      if (ivMusicRoulette == null) {
        break missingId;
      }

      id = R.id.iv_music_status;
      ImageView ivMusicStatus = rootView.findViewById(id);
      if (ivMusicStatus == null) {
        break missingId;
      }

      id = R.id.lyrics_view;
      LyricsView lyricsView = rootView.findViewById(id);
      if (lyricsView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = rootView.findViewById(id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      GradientMarqueeTextView tvSongTitle = rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = rootView.findViewById(id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only after all eight views were found. If the root is not a ConstraintLayout, the
      // cast throws here instead of the missing-view exception.
      return new ActivityPlayMusicBinding((ConstraintLayout) rootView, ivMusicRoulette, ivMusicStatus,
          lyricsView, seekbar, tvAuthor, tvCurrentDuration, tvSongTitle, tvTotalDuration);
    }
    // getResourceName yields the package:type/entry name for the missing id, and it throws
    // Resources.NotFoundException if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
