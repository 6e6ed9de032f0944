/*
 * Wraps the inflated activity_play_sleep_music layout in an object whose final fields point
 * directly at twenty-six views found inside it. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up every required id in turn and builds the object through the
 * private constructor only when all of them are found. The first id with no matching view stops
 * the lookups and raises a NullPointerException naming that id, so a binding never has a null
 * field.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * A view binding class for the layout resource {@code activity_play_sleep_music.xml}.
 */
public final class ActivityPlaySleepMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout before storing it here, so a
   * layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup in bind, and is
   * non-null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final GridView gvMusic;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBulbOff;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivDisk;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivLeftPage;

  @NonNull
  public final ImageView ivMusicNext;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivMusicPrevious;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivRightPage;

  @NonNull
  public final LinearLayout llMusicPlayControl;

  @NonNull
  public final LinearLayout llPageIndicator;

  @NonNull
  public final LinearLayout llPlayProgress;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SeekBar songSeekBar;

  @NonNull
  public final TextView tvCurrentMusicName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvSleepBg;

  @NonNull
  public final TextView tvSongPlayTime;

  @NonNull
  public final TextView tvSongTotalTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * references are stored without further checks.
   */
  private ActivityPlaySleepMusicBinding(@NonNull FrameLayout rootView, @NonNull GridView gvMusic,
      @NonNull ImageView ivBg, @NonNull ImageView ivBulbOff, @NonNull ImageView ivClock,
      @NonNull ImageView ivDisk, @NonNull ImageView ivHotelLog, @NonNull ImageView ivLeftPage,
      @NonNull ImageView ivMusicNext, @NonNull ImageView ivMusicPlay,
      @NonNull ImageView ivMusicPrevious, @NonNull ImageView ivPlayMode,
      @NonNull ImageView ivRightPage, @NonNull LinearLayout llMusicPlayControl,
      @NonNull LinearLayout llPageIndicator, @NonNull LinearLayout llPlayProgress,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlTop, @NonNull SeekBar songSeekBar,
      @NonNull TextView tvCurrentMusicName, @NonNull TextView tvDate, @NonNull TextView tvNoData,
      @NonNull TextView tvPageIndicator, @NonNull TextView tvSleepBg,
      @NonNull TextView tvSongPlayTime, @NonNull TextView tvSongTotalTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gvMusic = gvMusic;
    this.ivBg = ivBg;
    this.ivBulbOff = ivBulbOff;
    this.ivClock = ivClock;
    this.ivDisk = ivDisk;
    this.ivHotelLog = ivHotelLog;
    this.ivLeftPage = ivLeftPage;
    this.ivMusicNext = ivMusicNext;
    this.ivMusicPlay = ivMusicPlay;
    this.ivMusicPrevious = ivMusicPrevious;
    this.ivPlayMode = ivPlayMode;
    this.ivRightPage = ivRightPage;
    this.llMusicPlayControl = llMusicPlayControl;
    this.llPageIndicator = llPageIndicator;
    this.llPlayProgress = llPlayProgress;
    this.rlPlay = rlPlay;
    this.rlTop = rlTop;
    this.songSeekBar = songSeekBar;
    this.tvCurrentMusicName = tvCurrentMusicName;
    this.tvDate = tvDate;
    this.tvNoData = tvNoData;
    this.tvPageIndicator = tvPageIndicator;
    this.tvSleepBg = tvSleepBg;
    this.tvSongPlayTime = tvSongPlayTime;
    this.tvSongTotalTime = tvSongTotalTime;
    this.tvTime = tvTime;
  }

  /**
   * Returns the view that was passed to bind, not a fresh inflation; every field was found within
   * it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityPlaySleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params suited to parent
   * while leaving attachment to the check below. If attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityPlaySleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_sleep_music, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if a view is missing, the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view carrying this layout, not only one from inflate. Ids are checked in a fixed
   * order, gv_music first and tv_time last, and the first missing one determines the exception
   * message.
   */
  @NonNull
  public static ActivityPlaySleepMusicBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path, and success returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.gv_music;
      // If a view with this id exists but is not a GridView, the assignment throws
      // ClassCastException instead of taking the missing-view path; the same applies to every
      // typed lookup below.
      GridView gvMusic = rootView.findViewById(id);
      if (gvMusic == null) {
        // Example: if the layout lacks gv_music, id keeps R.id.gv_music, no later lookup runs, and
        // the message ends in id/gv_music.
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bulb_off;
      ImageView ivBulbOff = rootView.findViewById(id);
      if (ivBulbOff == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_disk;
      ImageView ivDisk = rootView.findViewById(id);
      if (ivDisk == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      id = R.id.iv_left_page;
      ImageView ivLeftPage = rootView.findViewById(id);
      if (ivLeftPage == null) {
        break missingId;
      }

      id = R.id.iv_music_next;
      ImageView ivMusicNext = rootView.findViewById(id);
      if (ivMusicNext == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      ImageView ivMusicPlay = rootView.findViewById(id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_music_previous;
      ImageView ivMusicPrevious = rootView.findViewById(id);
      if (ivMusicPrevious == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = rootView.findViewById(id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_right_page;
      ImageView ivRightPage = rootView.findViewById(id);
      if (ivRightPage == null) {
        break missingId;
      }

      id = R.id.ll_music_play_control;
      LinearLayout llMusicPlayControl = rootView.findViewById(id);
      if (llMusicPlayControl == null) {
        break missingId;
      }

      id = R.id.ll_page_indicator;
      LinearLayout llPageIndicator = rootView.findViewById(id);
      if (llPageIndicator == null) {
        break missingId;
      }

      id = R.id.ll_play_progress;
      LinearLayout llPlayProgress = rootView.findViewById(id);
      if (llPlayProgress == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.song_seek_bar;
      SeekBar songSeekBar = rootView.findViewById(id);
      if (songSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_music_name;
      TextView tvCurrentMusicName = rootView.findViewById(id);
      if (tvCurrentMusicName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_page_indicator;
      TextView tvPageIndicator = rootView.findViewById(id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_sleep_bg;
      TextView tvSleepBg = rootView.findViewById(id);
      if (tvSleepBg == null) {
        break missingId;
      }

      id = R.id.tv_song_play_time;
      TextView tvSongPlayTime = rootView.findViewById(id);
      if (tvSongPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_song_total_time;
      TextView tvSongTotalTime = rootView.findViewById(id);
      if (tvSongTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed.
      return new ActivityPlaySleepMusicBinding((FrameLayout) rootView, gvMusic, ivBg, ivBulbOff,
          ivClock, ivDisk, ivHotelLog, ivLeftPage, ivMusicNext, ivMusicPlay, ivMusicPrevious,
          ivPlayMode, ivRightPage, llMusicPlayControl, llPageIndicator, llPlayProgress, rlPlay,
          rlTop, songSeekBar, tvCurrentMusicName, tvDate, tvNoData, tvPageIndicator, tvSleepBg,
          tvSongPlayTime, tvSongTotalTime, tvTime);
    }
    // Turns the stored int id back into its full resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
