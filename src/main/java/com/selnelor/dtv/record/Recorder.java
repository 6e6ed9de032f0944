/*
 * Abstract contract for one recording: start records a channel into a File for a duration,
 * optionally with PVREncryption, and stop ends it.
 */
package com.selnelor.dtv.record;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.hardware.Tuner;

import java.io.File;

public abstract class Recorder {
  public abstract Channel getChannel();

  public abstract Tuner getTuner();

  public abstract File getRecordFile();

  public abstract int start(Channel channel, File file, int duration);

  public abstract int start(
      Channel channel, File file, int duration, PVREncryption encryption);

  public abstract int stop();

  public abstract EnStatus getRecordStatus();

  public abstract int getDuration();

  public abstract int getAlreadyRecordTime();

  /**
   * A recorder has only two states, RUNNING or UNSTART.
   */
  public enum EnStatus {
    RUNNING,
    UNSTART;
  }
}
