/*
 * Thin wrapper over Android system properties that also passes a language-change flag through
 * mstar.tpv.lchange. setCmd(LANGUAGE_CHANGE) writes "1", and getCmd(LANGUAGE_CHANGE) returns the
 * stored value, then resets it to "0", so each set is seen by one read only.
 */
package com.bellatra.tv.tvmanager;

import android.os.SystemProperties;

public class TVCommonVar {
	public static final int LANGUAGE_CHANGE   = 0;
	public static final int LANGUAGE_NOCHANGE = 1;
	

	public static String get(String key, String def){
			return SystemProperties.get(key, def);
	}
	public static String getCmd(int cmd) {
		String defVal = null;
		switch(cmd) {
			case LANGUAGE_CHANGE: {				
					// read the pending flag, then reset it
					defVal = get("mstar.tpv.lchange","0");
	                set("mstar.tpv.lchange", "0");
					break;
				}
			// Any other command returns null and touches no property.
			default:
				break;
		}
		return defVal;
	}


	public static void set(String key, String val){
		    SystemProperties.set(key, val);
	}

	public static void setCmd(int cmd) {
		switch(cmd) {
			case LANGUAGE_CHANGE: {							
						set("mstar.tpv.lchange", "1");
						break;
				}
			// Any other command leaves every property unchanged.
			default:
				break;
		}
	}
}
