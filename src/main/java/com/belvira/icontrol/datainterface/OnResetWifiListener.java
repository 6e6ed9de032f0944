/*
 * Single callback, ResetComplete, signalled when a Wi-Fi reset has finished; it carries no result.
 */
package com.belvira.icontrol.datainterface;

public interface OnResetWifiListener {
	void ResetComplete();
}
