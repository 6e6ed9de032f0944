package com.bellatra.tv.tvmanager.tpvtvconfigmgr;

import android.content.Context;
import android.util.Log;

import com.selnelor.android.tvapi.customer.CustomerSetImpl;

/**
 * Ambilight access through the SelneLor CustomerSetImpl.
 *
 */
public class SAmbiImpl{
	/**
	 * Created lazily on first request and then shared.
	 */
	private static SAmbiImpl ambiImpl = null;
	private Context mContext = null;
	
	/**
	 * Get common instance of SAmbiImpl.
	 * @param context Context.
	 */
	public static SAmbiImpl getCommonInstance(Context context) {
		if(ambiImpl == null) {
			ambiImpl = new SAmbiImpl(context);
		}
		return ambiImpl;
	}
	
	private SAmbiImpl(Context context){
		System.out.println("===============SAmbiImpl Constructor called=====================");
		mContext = context;
	}

	/**
	 * Set the value of ambilight.
	 * 
	 * @param type type of ambilight.
	 * @param value ambilight value.
	 * @return boolean
	 */
	public boolean setAmbilightValue(int type, int value) {
		Log.d("SAmbiImpl", "mroe test setAmbilightValue type = " + type);
		// The result of the CustomerSetImpl call is not checked; true is returned regardless.
		CustomerSetImpl.getInstance().setAmbilightValue(type, value);
		return true;
	}
	
	/**
	 * Setting an array value of ambilight is not supported.
	 * 
	 * @param type Type of ambilight.
	 * @param value Value array of ambilight.
	 * @return always false
	 */
	public boolean setAmbilightArrayValue(int type, int[] value) {
		return false;
	}
	
	
	/**
	 * Obtain the value of ambilight.<br>
	 * @param type Type of ambilight.
	 * @return integer
	 */
	public  int getAmbilightValue(int type){
    	Log.d("SAmbiImpl", "mroe test getAmbilightValue type = " + type);
		// The value is passed through unchanged from CustomerSetImpl, and no range is enforced
		// here.
		int value = CustomerSetImpl.getInstance().getAmbilightValue(type);
    	Log.d("SAmbiImpl", "mroe test getAmbilightValue value = " + value);
		return value;
	}
	
}
