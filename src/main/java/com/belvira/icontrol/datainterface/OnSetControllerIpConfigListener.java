package com.belvira.icontrol.datainterface;

public interface OnSetControllerIpConfigListener {
	/**
	 * code is the reply code, 0 on success.
	 */
	void SetControllerIpConfigSuccess(int code);
}
