/*
 * Declares the audio-control contract as abstract methods only, with no state or behaviour of its
 * own; TPVTVManager.getTPVAudio hands callers the object from TPVAudioImpl.getInstance. Most
 * settings come as getter and setter pairs over ints or booleans, plus one String getter. Every
 * set, enable and policy call returns an int result whose meaning the implementation defines.
 * Volume and mute values are keyed by an int channel argument.
 */
package com.bellatra.android.tvapi;

public abstract class TPVAudio
{
  public abstract int SetTPVFactoryModeStatus(boolean status);
  
  /**
   * enableARC and setTPVArcEnable have the same boolean shape, as do enableSpdif and
   * setTPVSpdifEnable; whether each pair does the same thing is left to the implementation, so
   * check it before swapping one call for the other.
   */
  public abstract int enableARC(boolean enable);
  
  public abstract int enableSpdif(boolean enable);
  
  public abstract int getARCMode();
  
  public abstract int getAVsync();
  
  public abstract int getAudioDev();
  
  public abstract int getBTDelay();
  
  public abstract boolean getBootvideoEnable();
  
  public abstract int getHangMode();
  
  public abstract int getHdmiAudioType();
  
  public abstract int getHeadphoneOutputType();
  
  public abstract int getMemcDelay();
  
  /**
   * getMute returns the state as a boolean while setMute returns an int result, so the state after
   * a setMute call is read back through getMute.
   */
  public abstract boolean getMute(int channel);
  
  public abstract int getSinkDelay();
  
  /**
   * Paired with getUIIndexBySndMode below, which converts the other way between a UI index and a
   * sound-mode value; an implementation must keep the two mappings in step.
   */
  public abstract int getSndModeByUIIndex(int uiIndex);
  
  public abstract int getSoundMode();
  
  public abstract int getSoundModeType();
  
  public abstract int getSpdifMode();
  
  public abstract int getSpeakerOutput();
  
  public abstract String getTPVAQIniVersion();
  
  public abstract int getTPVAudioOut();
  
  public abstract int getTPVAutoVolume();
  
  public abstract int getTPVBalance();
  
  public abstract int getTPVBass();
  
  public abstract int getTPVClearSound();
  
  public abstract int getTPVDigitalAudioOutputMode();
  
  public abstract int getTPVKeypadSound();
  
  public abstract int getTPVTreble();
  
  public abstract int getTPVVirtualSurround();
  
  public abstract int getUIIndexBySndMode(int soundMode);
  
  public abstract int getVolume(int channel);
  
  public abstract boolean isARCEnable();
  
  public abstract boolean isArcSupported();
  
  public abstract boolean isEasyLinkEnable();
  
  public abstract boolean isSpdifEnable();
  
  public abstract int policyAudioOutput();
  
  public abstract int setARCMode(int mode);
  
  public abstract int setAVsync(int value);
  
  public abstract int setArcVolume(boolean enable);
  
  public abstract int setAudioDev(int device);
  
  public abstract int setBTDelay(int delay);
  
  public abstract int setBootvideoEnable(boolean enable);
  
  public abstract int setHangMode(int mode);
  
  public abstract int setHeadphoneOutputType(int type);
  
  public abstract int setMemcDelay(int delay);
  
  public abstract int setMute(int channel, boolean mute);
  
  public abstract int setSinkDelay(int delay);
  
  public abstract int setSoundMode(int mode);
  
  public abstract int setSpdifMode(int mode);
  
  public abstract int setSpeakerOutput(int output);
  
  public abstract int setTPVAmpEnable(boolean enable);
  
  public abstract int setTPVArcAdjustVolumeStatus(boolean status);
  
  public abstract int setTPVArcEnable(boolean enable);
  
  /**
   * Takes a mute type beside the channel and flag, which setMute lacks, so the two calls are not
   * interchangeable.
   */
  public abstract int setTPVAudioMute(int channel, boolean mute, int muteType);
  
  public abstract int setTPVAudioOut(int output);
  
  public abstract int setTPVAutoVolume(int value);
  
  public abstract int setTPVBalance(int balance);
  
  public abstract int setTPVBass(int bass);
  
  public abstract int setTPVClearSound(int value);
  
  public abstract int setTPVDigitalAudioOutputMode(int mode);
  
  public abstract int setTPVKeypadSound(int value);
  
  public abstract int setTPVSpdifEnable(boolean enable);
  
  public abstract int setTPVTrackMuteATV(boolean mute);
  
  /**
   * The per-source variant takes the source as an int; the ATV, DTV and except-USB variants fix
   * that choice in their names and take only the flag.
   */
  public abstract int setTPVTrackMuteBySource(int source, boolean mute);
  
  public abstract int setTPVTrackMuteDTV(boolean mute);
  
  public abstract int setTPVTrackMuteExceptUsb(boolean mute);
  
  public abstract int setTPVTreble(int treble);
  
  public abstract int setTPVVirtualSurround(int value);
  
  public abstract int setTPVVolumeKeyDown(boolean down);
  
  public abstract int setVolume(int channel, int volume);
}
