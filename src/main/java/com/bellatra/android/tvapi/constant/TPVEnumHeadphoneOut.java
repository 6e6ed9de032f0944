/*
 * Int codes for headphone output type: default 0, linear 1.
 */
package com.bellatra.android.tvapi.constant;

public abstract class TPVEnumHeadphoneOut
{
  public static final int HEADPHONE_OUTPUT_DEFAULT = 0;
  public static final int HEADPHONE_OUTPUT_LINEAR = 1;
}
