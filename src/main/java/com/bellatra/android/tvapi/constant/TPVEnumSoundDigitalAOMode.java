/*
 * Three code sets for digital audio output: the MW ARC modes (0 to 3), the MW SPDIF modes (0 to 2)
 * and the UI modes (0 to 2). UI and SPDIF share PCM 0, RAW 1, AUTO 2, but ARC puts HBR2LBR at 2
 * and AUTO at 3, so a UI value is not an ARC value.
 */
package com.bellatra.android.tvapi.constant;

public abstract class TPVEnumSoundDigitalAOMode
{
  public static final int MW_DIGITAL_ARC_OUTPUT_AUTO = 3;
  public static final int MW_DIGITAL_ARC_OUTPUT_HBR2LBR = 2;
  public static final int MW_DIGITAL_ARC_OUTPUT_LPCM = 0;
  public static final int MW_DIGITAL_ARC_OUTPUT_RAW = 1;
  public static final int MW_DIGITAL_SPDIF_OUTPUT_AUTO = 2;
  public static final int MW_DIGITAL_SPDIF_OUTPUT_PCM = 0;
  public static final int MW_DIGITAL_SPDIF_OUTPUT_RAW = 1;
  public static final int UI_DIGITAL_AUDIO_OUTPUT_AUTO = 2;
  public static final int UI_DIGITAL_AUDIO_OUTPUT_PCM = 0;
  public static final int UI_DIGITAL_AUDIO_OUTPUT_RAW = 1;
}
