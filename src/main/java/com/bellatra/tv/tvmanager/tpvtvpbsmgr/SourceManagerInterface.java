/*
 * Static wrappers around the platform SourceManager that select, deselect and focus input sources,
 * read source ids and signal status, and place video windows. Every call fetches the manager anew
 * from the HitvManager singleton through getSourceManager, passes its arguments through unchanged
 * and returns the manager's int result as is. When LOG_TAG is true, most wrappers log their
 * arguments before the call and the result after it.
 */
package com.bellatra.tv.tvmanager.tpvtvpbsmgr;

import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SourceManager;
import com.selnelor.android.tvapi.vo.RectInfo;

public class SourceManagerInterface {
    public static final String TAG = "SourceManagerInterface";
    /**
     * Gates the begin and end debug lines; the RectInfo overload of setWindowRect logs its result
     * whether or not this is set.
     */
    private static boolean LOG_TAG = true;

    public static int deselectSource(int srcId, boolean bDestroy) {
		int ret = 0;
		if(LOG_TAG) Log.d(TAG,"deselectSource(int srcId = " + srcId + ", boolean bDestroy = " + bDestroy + ")  begin");
		ret = getSourceManager().deselectSource(srcId, bDestroy);
		if(LOG_TAG) Log.d(TAG,"deselectSource(int srcId = " + srcId + ", boolean bDestroy =" + bDestroy + ") end value = " + ret);
		return ret;
	}

    public static int getCurSourceId() {
		int ret = 0;
		if(LOG_TAG) Log.d(TAG,"getCurSourceId() begin");
		ret = getSourceManager().getCurSourceId(0);
		if(LOG_TAG) Log.d(TAG,"getCurSourceId() end value = " + ret);
		return ret;
	}

    public static int getSelectSourceId() {
		int nRet = 0;
		if(LOG_TAG) Log.d(TAG,"getSelectSourceId() begin");
		nRet = getSourceManager().getSelectSourceId();
		if(LOG_TAG) Log.d(TAG,"getSelectSourceId() end value = " + nRet);
		return nRet;
	}

    public static int getSignalStatus() {
		int ret = 0;
		if(LOG_TAG) Log.d(TAG,"getSignalStatus() begin");
		ret = getSourceManager().getSignalStatus();
		if(LOG_TAG) Log.d(TAG,"getSignalStatus() end value = " + ret);
		return ret;
	}

    /**
     * Looked up on each call, so this class keeps no reference to the manager.
     */
    public static SourceManager getSourceManager() {
		return HitvManager.getInstance().getSourceManager();
	}

    public static int selectSource(int srcId, int nWindow) {
		int nRet = 0;
		if(LOG_TAG) Log.d(TAG,"selectSource(int srcId = " + srcId + ", int nWindow =" + nWindow + ")  begin");
		nRet = getSourceManager().selectSource(srcId,nWindow);
		if(LOG_TAG) Log.d(TAG,"selectSource(int srcId = " + srcId + ", int nWindow = " + nWindow + ")  end value = " + nRet);
		return nRet;
	}

    public static int setFocusWindow(int nWindow) {
		int nRet = 0;
		if(LOG_TAG) Log.d(TAG,"setFocusWindow(int nWindow = " + nWindow + ")  begin");
		nRet = getSourceManager().setFocusWindow(nWindow);
		if(LOG_TAG) Log.d(TAG,"setFocusWindow(int nWindow = " + nWindow + ")  end value = "+ nRet);
		return nRet;
	}

    /**
     * Packs the four coordinates into a new RectInfo and delegates, so both overloads reach the
     * manager through the same call and log line.
     */
    public static int setWindowRect(int x, int y, int w, int h, int nWindow, boolean bEnable) {
		RectInfo rectInfo = new RectInfo();
		rectInfo.setX(x);
		rectInfo.setY(y);
		rectInfo.setW(w);
		rectInfo.setH(h);
		return setWindowRect(rectInfo,nWindow,bEnable);
	}

    public static int setWindowRect(RectInfo rect, int nWindow, boolean bEnable) {
		int iRet = 0;
		iRet = getSourceManager().setWindowRect(rect, nWindow, bEnable);;
		Log.d(TAG,"SourceManager  setWindowRect ret = " +iRet);
		return iRet;
	}
}
