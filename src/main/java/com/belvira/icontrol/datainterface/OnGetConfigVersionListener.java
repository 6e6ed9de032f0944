/*
 * Callback delivering a configuration version string along with the controller string it belongs
 * to.
 */
package com.belvira.icontrol.datainterface;

public interface OnGetConfigVersionListener {
	void getConfigVersion(String version, String controller);
}
