/*
 * Wraps common DTV player controls as Parcel transactions to the service behind invokeService.
 * Each method writes the "hisi.dtv.IDTVService" interface token, a command code and its arguments,
 * then reads an int status or value from the reply. Simple commands go through the inherited
 * executeCommand and executeCommandGetInt helpers instead of building parcels here. commsetDisplay
 * depends on commgetWindHandle, which runs as its own transaction before the display request is
 * built. The network-type getters map the int reply onto EnNetworkType and fall back to valueOf(0)
 * when the service answers -1.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.network.EnNetworkType;

public class CommonCommandExecutor extends CommandExecutor{
	//lint --e{24}

	private static final int HI_SVR_PVR_MAX_CIPHER_KEY_LEN = 128;

	private static final int TAG_PVR_GET_AUDIO = 1;
	/**
	 * Returns the first reply int as the window handle, with no status check. Request and reply
	 * parcels are obtained per call and recycled only after the reply has been read, the same
	 * pattern every parcel-building method here follows.
	 */
	private int commgetWindHandle(){
		int windowHandle = 0;
		Log.d("HiDtvMediaPlayer", "getWindHandle");
		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply = Parcel.obtain();
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_COMM_GET_WIND_HANDLE);
		invokeService(pNativeRequest,pNativeReply);
		windowHandle = pNativeReply.readInt();
		pNativeRequest.recycle();
		pNativeReply.recycle();
		return windowHandle;
	}
	public int commsetDisplay(Surface hSurface){
		Log.d("HiDtvMediaPlayer", "setDisplay in");
		int ret = 0;
		// The handle lookup runs even when hSurface is null, so a null surface still costs one
		// service transaction.
		int windowHandle = commgetWindHandle();
		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply = Parcel.obtain();
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		if(hSurface!=null)
		{
			/* 设置 surface */
			Log.d("HiDtvMediaPlayer", "setDisplay");
			pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_COMM_SET_DISPLAY);
			pNativeRequest.writeInt(windowHandle);
			// The surface is flattened after the command and the handle, so the service reads
			// command, handle and then surface in that order.
			hSurface.writeToParcel(pNativeRequest, 0);
			invokeService(pNativeRequest,pNativeReply);
			ret = pNativeReply.readInt();
		}else{
			/* 不设置 surface */
			Log.d("HiDtvMediaPlayer", "setDisplay no surface");
		}
		pNativeRequest.recycle();
		pNativeReply.recycle();
		// A null surface skips the display request and returns 0.
		return ret;
	}
	public int commClearDisplay(Surface hSurface){
		Log.d("HiDtvMediaPlayer", "clear");
		int ret = 0;
		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply = Parcel.obtain();
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_COMM_CLEAR_DISPLAY);
		// hSurface must be non-null because writeToParcel is called on it directly. The reply is
		// never read, so the result is 0 in every case.
		hSurface.writeToParcel(pNativeRequest, 0);
		invokeService(pNativeRequest,pNativeReply);
		pNativeRequest.recycle();
		pNativeReply.recycle();
		return ret;
	}
	public int commSetDtvSystem(int system) {
        Log.d("HiDtvMediaPlayer", "commSetDtvSystem dtvSystem " + system);
        int ret = 0;

        Parcel pNativeRequest = Parcel .obtain();
        Parcel pNativeReply = Parcel.obtain();
        pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        pNativeRequest.writeInt(1);
        pNativeRequest.writeInt(system);
        invokeService(pNativeRequest, pNativeReply);
        ret = pNativeReply.readInt();
        pNativeRequest.recycle();
        pNativeReply.recycle();
        Log.d("HiDtvMediaPlayer", "commSetDtvSystem  ret:" + ret);
        return ret;
    }
	
	public int commGetDtvSystem() {
        int ret = executeCommandGetInt(2);
        Log.d("HiDtvMediaPlayer", "commGetDtvSystem = " + ret);
        // The -1 from executeCommandGetInt is taken as failure and mapped to 0, so a failed query
        // and a system value of 0 look the same to callers.
        if (ret != -1)
        {
            return ret;
        }
        else
        {
            Log.e("HiDtvMediaPlayer", "error commGetDtvSystem = " + ret);
        }
        return 0;
    }
	
    public int commSetSurface(Surface surface, int width, int height){
		Log.d("HiDtvMediaPlayer", "setSurface in");
		int result = 0;
		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply = Parcel.obtain();
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
	    // A null surface switches to the clear-surface command, which carries no width, height or
	    // surface data. Both branches return the service's first reply int.
	    if (surface != null)
	    {
	    	Log.d("HiDtvMediaPlayer", "setSurface");
	    	pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_COMM_SET_SURFACE);
	        pNativeRequest.writeInt(width);
	        pNativeRequest.writeInt(height);		
	        surface.writeToParcel(pNativeRequest, 0);
	        invokeService(pNativeRequest, pNativeReply);
	        result = pNativeReply.readInt();
	    }
	    else
	    {
	    	pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_COMM_CLEAR_SURFACE);
	    	invokeService(pNativeRequest, pNativeReply);
	    	result = pNativeReply.readInt();
	    }
	    pNativeRequest.recycle();
	    pNativeReply.recycle();
	    return result;
	}
    public int commSetNetwork(int id, int freq){
		Log.d("HiDtvMediaPlayer", "setNetwork  id:" + id + "type" + freq);
		Log.e("HiDtvMediaPlayer", "dtv not use this fun, please use other cmd");
		// Never contacts the service and always returns -1.
		return -1;
	}
    public int commUnPrepareDTV(){
    	Log.d("HiDtvMediaPlayer", "unPrepareDTV");
    	return executeCommand(HiDtvMediaPlayer.CMD_COMM_UNPREPARE_DTV);
    }
	public int commPrepareDTV() {
		Log.d("HiDtvMediaPlayer", "prepareDTV");
		return executeCommand(HiDtvMediaPlayer.CMD_COMM_PREPARE_DTV);
	}
	public int commOnWakeup() {
        Log.d("HiDtvMediaPlayer", "dtv commOnWakeup");
        // Returns 0 without any service call.
        return 0;
    }
	public int commReleaseDTVMem()
	{
		Log.d("HiDtvMediaPlayer", "releaseDTVMem");
		return executeCommand(HiDtvMediaPlayer.CMD_COMM_RELEASE_DB);
	}
	
	public int commResumeDTVMem()
	{
		Log.d("HiDtvMediaPlayer", "resumeDTVMem");
		return executeCommand(HiDtvMediaPlayer.CMD_COMM_RESUME_DB);
	}
	
	

	public String commGetStackVersion()
	{
		Log.d("HiDtvMediaPlayer", "getStackVersion");
		int ret = 0;
		String stackVersion = "";
		Parcel pNativeRequest = Parcel.obtain();
		Parcel pNativeReply   = Parcel.obtain();
		
		pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
		pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_COMM_GET_STACK_VERSION);
		
		invokeService(pNativeRequest, pNativeReply);
		ret = pNativeReply.readInt();
		// The version string follows only a zero status. Any other status leaves the empty string
		// as the result.
		if (0 == ret)
		{
			stackVersion = pNativeReply.readString();
		}		
		pNativeRequest.recycle();		
		pNativeReply.recycle();
		
		return stackVersion;
	}
    // NETWORK TYPE =========================================================================================
    public EnNetworkType commGetCurrentNetworkType() {
        // This default is returned whenever the service reports -1.
        EnNetworkType enType = EnNetworkType.valueOf(0);
        int type = executeCommandGetInt(HiDtvMediaPlayer.CMD_COMM_GET_SOURCE_TYPE);
        Log.d("HiDtvMediaPlayer", "CMD_PM_GetCurrentNetworkType = " + type);
        if (-1 != type) {
            enType = EnNetworkType.valueOf(type);
        } else {
            Log.e("HiDtvMediaPlayer", "error CMD_PM_GetCurrentNetworkType = "
                            + type);
        }
        return enType;
    }
    public int commSetCurrentNetworkType(EnNetworkType enType) {
        Log.d("HiDtvMediaPlayer", "setCurrentNetworkType type " + enType);
        int ret = 0;

        Parcel pNativeRequest = Parcel.obtain();
        Parcel pNativeReply = Parcel.obtain();
        pNativeRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        pNativeRequest.writeInt(HiDtvMediaPlayer.CMD_COMM_SET_SOURCE_TYPE);
        // enType must be non-null. Its getValue() int crosses to the service, not its ordinal.
        pNativeRequest.writeInt(enType.getValue());
        invokeService(pNativeRequest, pNativeReply);
        ret = pNativeReply.readInt();
        pNativeRequest.recycle();
        pNativeReply.recycle();
        Log.d("HiDtvMediaPlayer", "setCurrentNetworkType  ret:" + ret);
        return ret;
    }
    public EnNetworkType commGetLastDTVNetworkType() {
        EnNetworkType enType = EnNetworkType.valueOf(0);
        int type = executeCommandGetInt(HiDtvMediaPlayer.CMD_COMM_GET_LAST_DTV_SOURCE_TYPE);
        Log.d("HiDtvMediaPlayer", "getLastDTVNetworkType = " + type);
        // Same -1 fallback to valueOf(0) as commGetCurrentNetworkType, but without an error log.
        if (-1 != type) {
            enType = EnNetworkType.valueOf(type);
        } 
        return enType;
    }
}
