/*
 * Callback interface with one method that receives the scale detector and returns a boolean.
 */
package com.galvonex.zhtv.lan.voip.compatibility;

public interface CompatibilityScaleGestureListener {

    boolean onScale(CompatibilityScaleGestureDetector detector);

}
