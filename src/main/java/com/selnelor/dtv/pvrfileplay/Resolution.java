/*
 * Mutable height and width pair returned by PVRFileInfo.getVideoResolution.
 */
package com.selnelor.dtv.pvrfileplay;

public class Resolution {
  public int height;
  public int width;
}
