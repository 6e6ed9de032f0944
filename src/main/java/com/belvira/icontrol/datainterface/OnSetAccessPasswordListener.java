/*
 * Reports the result of setting a controller's access password, with isOk false on failure.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;

public interface OnSetAccessPasswordListener {
	void setAccessPasswordComplete(Controller controller, boolean isOk);
}
