/*
 * Abstract contract for playing a recorded file: window and surface setup, start with or without
 * PVREncryption, pause and resume, seeking, trick play, audio and subtitle selection, teletext
 * access and file information. LocalDTV.getPVRFilePlayer lazily creates a LocalPVRFilePlayer and
 * returns it as this type, but after LocalDTV.release has run it returns null.
 */
package com.selnelor.dtv.pvrfileplay;

import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.play.TeletextControl;
import com.selnelor.dtv.record.PVREncryption;

import java.util.List;

public abstract class PVRFilePlayer {
  public abstract Rect getWindowRect();

  public abstract int setWindowRect(Rect rect);

  public abstract int setSurface(SurfaceHolder surfaceHolder);

  public abstract int open();

  public abstract int close();

  public abstract int start(String path);

  /**
   * Overload that also takes a PVREncryption, matching the encryption overload of Recorder.start;
   * the one-argument start has no encryption parameter.
   */
  public abstract int start(String path, PVREncryption encryption);

  public abstract int stop();

  public abstract int pause();

  public abstract int resume();

  public abstract Channel getCurrentChannel();

  public abstract EnAudioTrackMode getAudioTrackMode();

  public abstract int setAudioTrackMode(EnAudioTrackMode trackMode);

  public abstract int seekTo(int position);

  public abstract int trickPlay(EnTrickMode trickMode);

  public abstract EnTrickMode getCurrentTrickMode();

  public abstract int getCurrentPosition();

  public abstract int selectAudio(AudioComponent audioComponent);

  public abstract int selectSubtitle(SubtitleComponent subtitleComponent);

  public abstract int showSubtitle(boolean visible);

  public abstract AudioComponent getCurrentAudio();

  public abstract SubtitleComponent getCurrentSubtitle();

  public abstract boolean isSubtitleVisible();

  public abstract int pauseSubtitle();

  public abstract int resumeSubtitle();

  public abstract TeletextControl getTeletextControl();

  /**
   * PVRFileInfo declares the same List of SubtitleComponent for a file's subtitle tracks.
   */
  public abstract List<SubtitleComponent> getSubtitleComponents();

  /**
   * The returned PVRFileInfo gives the file's path, size, duration, radio flag, video resolution
   * and audio and subtitle lists.
   */
  public abstract PVRFileInfo getPVRFileInfo();
}
