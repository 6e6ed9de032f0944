/*
 * getInstance creates the private-constructed instance on the first call and returns the stored
 * object while it is non-null.
 */
package com.bellatra.tv.tvmanager;

public class TVGerenalInit {
	private TVGerenalInit() {

		String libFlag = System.getProperty("tvmanagerLibLoaded", "false");
		libFlag.equals("false");
	}

	private static TVGerenalInit instance;

	public static TVGerenalInit getInstance() {
		if (instance == null)
			instance = new TVGerenalInit();
		return instance;
	}
}
