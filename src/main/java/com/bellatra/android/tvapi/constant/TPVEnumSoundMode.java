/*
 * Sound-mode codes run 0 to 10; SNDMODE_BUTT, at 11, sits one past the highest mode and equals the
 * number of modes, so it can serve as an exclusive upper bound.
 */
package com.bellatra.android.tvapi.constant;

public abstract class TPVEnumSoundMode
{
  public static final int SNDMODE_4K = 6;
  public static final int SNDMODE_AUTO = 10;
  public static final int SNDMODE_BUTT = 11;
  public static final int SNDMODE_DESK = 7;
  public static final int SNDMODE_HANK = 8;
  public static final int SNDMODE_MOVIE = 3;
  public static final int SNDMODE_MUSIC = 2;
  public static final int SNDMODE_NEWS = 1;
  public static final int SNDMODE_NIGHT = 9;
  public static final int SNDMODE_SPORTS = 4;
  public static final int SNDMODE_STANDARD = 0;
  public static final int SNDMODE_USER = 5;
}
