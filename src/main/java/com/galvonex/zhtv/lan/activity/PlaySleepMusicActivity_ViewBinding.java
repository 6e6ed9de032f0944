/*
 * Binds the twenty-five views of the sleep music screen into PlaySleepMusicActivity. They cover
 * the logo and background, the disk image, the music grid with its no-data text, the current track
 * and clock labels, the progress row and seek bar, the transport and play-mode buttons, the clock
 * and bulb icons, and the page indicator with its arrows. Each view is found by id under one root
 * and cast to its field type, failing fast on a missing or mismatched view. unbind nulls all of
 * them, once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class PlaySleepMusicActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and a second unbind then throws.
   */
  private PlaySleepMusicActivity target;

  @UiThread
  public PlaySleepMusicActivity_ViewBinding(PlaySleepMusicActivity target) {
    // The whole window is the search root here, which requires the content view to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaySleepMusicActivity_ViewBinding(PlaySleepMusicActivity target, View source) {
    this.target = target;

    // Field names differ from some ids, for example ivLog is bound to iv_hotel_log and tvCurrent
    // to tv_current_music_name. Rename the field and the id together with care, since the quoted
    // field name only appears in error messages.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvSleepBg = Utils.findRequiredViewAsType(source, R.id.tv_sleep_bg, "field 'tvSleepBg'", TextView.class);
    target.ivDisk = Utils.findRequiredViewAsType(source, R.id.iv_disk, "field 'ivDisk'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_music, "field 'gridView'", GridView.class);
    // The no-data text and the grid are both bound unconditionally, so the layout must contain
    // both even when only one is shown.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current_music_name, "field 'tvCurrent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_song_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_song_total_time, "field 'tvTotalTime'", TextView.class);
    // Bound as a framework SeekBar, so any subclass placed at song_seek_bar passes the type check,
    // but an unrelated view type throws.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.song_seek_bar, "field 'seekBar'", SeekBar.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_music_previous, "field 'ivPrevious'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_music_play, "field 'ivPlay'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_music_next, "field 'ivNext'", ImageView.class);
    target.ivPlayMode = Utils.findRequiredViewAsType(source, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    target.ivBulbOff = Utils.findRequiredViewAsType(source, R.id.iv_bulb_off, "field 'ivBulbOff'", ImageView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'playLayout'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'topLayout'", RelativeLayout.class);
    target.playProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_play_progress, "field 'playProgressLayout'", LinearLayout.class);
    // pageIndicator is the LinearLayout ll_page_indicator. Its label and arrow images are bound
    // separately by their own ids.
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.ll_page_indicator, "field 'pageIndicator'", LinearLayout.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
    target.ivLeftPage = Utils.findRequiredViewAsType(source, R.id.iv_left_page, "field 'ivLeftPage'", ImageView.class);
    target.ivRightPage = Utils.findRequiredViewAsType(source, R.id.iv_right_page, "field 'ivRightPage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaySleepMusicActivity target = this.target;
    // Guards against unbinding twice, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-five fields, so the activity must not touch these views after unbind.
    target.ivLog = null;
    target.ivBg = null;
    target.tvSleepBg = null;
    target.ivDisk = null;
    target.gridView = null;
    target.tvNoData = null;
    target.tvCurrent = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvPlayTime = null;
    target.tvTotalTime = null;
    target.seekBar = null;
    target.ivPrevious = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.ivPlayMode = null;
    target.ivClock = null;
    target.ivBulbOff = null;
    target.playLayout = null;
    target.topLayout = null;
    target.playProgressLayout = null;
    target.pageIndicator = null;
    target.tvPageIndicator = null;
    target.ivLeftPage = null;
    target.ivRightPage = null;
  }
}
