/*
 * Int codes for sound channels, running 0 to 8 with no gaps; they are declared by name, not value,
 * so CHANNEL_SPEAKER is 0 and CHANNEL_HDMITX is 8.
 */
package com.bellatra.android.tvapi.constant;

public abstract class TPVEnumSoundChannel
{
  public static final int CHANNEL_24G = 6;
  public static final int CHANNEL_ARC = 3;
  public static final int CHANNEL_AVOUT = 5;
  public static final int CHANNEL_BLUETOOTH = 2;
  public static final int CHANNEL_HDMITX = 8;
  public static final int CHANNEL_HEADPHONE = 1;
  public static final int CHANNEL_I2S0 = 7;
  public static final int CHANNEL_SPDIF = 4;
  public static final int CHANNEL_SPEAKER = 0;
}
