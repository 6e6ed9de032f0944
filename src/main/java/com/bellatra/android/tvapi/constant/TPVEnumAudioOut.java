/*
 * Int codes for the audio output choice: speakers off 0, speakers on 1, easy link 2.
 */
package com.bellatra.android.tvapi.constant;

public abstract class TPVEnumAudioOut
{
  public static final int AUDIO_OUTPUT_EASY_LINK = 2;
  public static final int AUDIO_OUTPUT_TV_SPEAKERS_OFF = 0;
  public static final int AUDIO_OUTPUT_TV_SPEAKERS_ON = 1;
}
