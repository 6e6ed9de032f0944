package com.belvira.icontrol.datainterface;

public interface OnUploadConfigListener {
	void uploadComplete(String controller);

	void uploadFail(String controller, int code);

	/**
	 * Reply code 12: the controller asks again from packet packetIndex + 1.
	 */
	void update_12(int controllerId, int packetIndex);
}
