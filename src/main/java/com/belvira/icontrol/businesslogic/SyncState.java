/*
 * Holds a controller together with a public state code, a sensor id that starts at 1, and an
 * arbitrary object.
 */
package com.belvira.icontrol.businesslogic;

import com.belvira.icontrol.entities.Controller;

public class SyncState {
	private Controller controller = null;

	public int StateCode = 0;
	public int sensorid = 1;
	public Object object = null;

	public Controller getController() {
		return controller;
	}

	public void setController(Controller controller) {
		this.controller = controller;
	}

}
