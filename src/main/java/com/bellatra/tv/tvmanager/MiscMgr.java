/*
 * Groups assorted TV controls behind one shared instance. The OSD language is read from, and
 * written back to, the global Configuration held by the activity manager. The picture-in-picture,
 * logo light, blue screen, spread-spectrum and input-list entry points sit alongside it. The
 * language and PIP methods are static and need no instance, while getInstance keeps one object and
 * refreshes its Context on each call.
 */
package com.bellatra.tv.tvmanager;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class MiscMgr
{
	/**
	 * Window selectors for the PIP calls; disablePip logs an extra message for any other value.
	 */
	public final static int E_MAIN_WINDOW 				= 0;
	public final static int E_SUB_WINDOW  				= 1;
	
	/**
	 * Result codes for PIP requests, numbered from 0 to 5.
	 */
	public final static int E_PIP_NOT_SUPPORT 			= 0;
	public final static int E_PIP_WINDOW_SETTING_ERROR 	= 1;
	public final static int E_PIP_SUCCESS 				= 2;
	public final static int E_PIP_PIP_MODE_OPENED			= 3;
	public final static int E_PIP_POP_MODE_OPENED			= 4;
	public final static int E_PIP_POP_MODE_NUM			= 5;
	
	private final static String TAG = "MiscMgr" ;
    private Context mContext = null;				
    private static MiscMgr mInstance = null;


	public static MiscMgr getInstance(Context context)
	{
		// The first call creates the instance. Every later call replaces its Context with the one
		// passed, so the most recent caller's Context is kept.
		if (mInstance == null) {
			mInstance = new MiscMgr(context);
		} else {
			mInstance.setContext(context);
		}
		return mInstance;
	}
    
	public static Locale getOsdLanguage() {
		Locale locale = null;
		Configuration config = null;
		// Fetches the activity manager's binder interface, whose configuration carries the system
		// locale.
		IActivityManager mIAm = ActivityManagerNative.getDefault();
		try {
                    config = mIAm.getConfiguration();
		} catch (RemoteException e) {
                    e.printStackTrace();
		}
		locale = config.locale;
		return locale;

	}

	/**
	 * Reads the current configuration, replaces only its locale, flags it as set by the user, and
	 * pushes it back through updateConfiguration so the language changes system-wide.
	 */
	public static void setOsdLanguage(Locale l) {
		IActivityManager mIAm = ActivityManagerNative.getDefault();
		try {			
                    Configuration config = mIAm.getConfiguration();
                    config.locale = l;
                    config.userSetLocale = true;
                    mIAm.updateConfiguration(config);
                    // Trigger the dirty bit for the Settings Provider.
                    BackupManager.dataChanged("com.android.providers.settings");
		} catch (RemoteException e) {
                    // A RemoteException is only printed; the locale stays as it was and the caller
                    // is not informed.
                    e.printStackTrace();
		}
	}
	
	private MiscMgr(Context context)
	{
		mContext = context;
	}
	
	private void setContext(Context context)
	{
		mContext = context;
	}
	
	public static boolean disablePip(int scalewin)
	{
        Log.i(TAG, "disablePip, scalewin=" + scalewin);
		// Both valid window ids and any other value return false; only the log output differs.
		if(scalewin == E_MAIN_WINDOW || scalewin == E_SUB_WINDOW)
		{
			return false;
		}
        Log.i(TAG, "scalewin is incorrect, nothing done.");
        
		return false;
	}
	
	public static int enablePip(int input, int x, int y, int w, int h)
	{
        // Logs the requested input and geometry, then always returns -1.
        Log.i(TAG, "enablePip input=" + input + " x=" + x + " y=" + y + " w=" + w + " h=" + h);
        Log.i(TAG, "return value is -1.");
		return -1;
	}
	
	public static void setPipWindowSize(int x, int y, int w, int h)
	{
    }
	
	public static void setLogoLight(boolean bOn)
	{
    }
	
	public int getLightLogoModeInt()
	{
		return 0;
	}
	
	public void setLightLogoMode(int mode)
	{
    }
	
	public static void setBlueScreen(boolean bOn)
	{
    }
	
	public static boolean getBlueScreen()
	{
		return false;
	}
	
	public void setMiuSsc(boolean ssc_en, int u16SscDiv, int u16SscStep)
	{

	}
     
    public void setLvdsSsc(boolean ssc_en, int u16SscDiv, int u16SscStep)
    {

    }

		public static ArrayList<HashMap<String, Object>> getInputList(){
			new ArrayList<HashMap<String, Object>>();
		  return null;
		}
}
