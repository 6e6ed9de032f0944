/*
 * Reads and writes DTV configuration values through the DTV service: area code, country, language,
 * the blue-screen flag, and generic int and string keys. Most methods build a request of interface
 * token, command code and arguments, call invokeService, then read a status int followed by an
 * optional payload. The blue-screen and restore-default calls instead use the inherited
 * executeCommand helpers, which take plain ints and need no parcels. Calls and failures are logged
 * under the HiDtvMediaPlayer tag.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;
import com.huawei.dtv.HiDtvMediaPlayer;

public class CfgCommandExecutor extends CommandExecutor
{
	public int cfgGetAreaCode()
	{
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_GET_AREA_CODE);
		
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		
		int ret = reply.readInt();
		int iAreaCode = reply.readInt();
		request.recycle();
		reply.recycle();
		Log.d("HiDtvMediaPlayer", "getAreaCode = " + iAreaCode);
		return iAreaCode;
	}
	
	public String cfgGetCountry()
	{
		String strCountry = "";
		
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_GET_COUNTRY_CODE);
		
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		int ret = reply.readInt();
		// The country string follows only on status 0; otherwise "" is returned and logged.
		if(ret == 0)
		{
			strCountry = reply.readString();
		}
		request.recycle();
		reply.recycle();
		Log.d("HiDtvMediaPlayer", "getCountry = " + strCountry);
		return strCountry;
	}
	
	public int cfgGetInt(String keyName, int defaultValue)
	{
		Log.d("HiDtvMediaPlayer", "get int value");
		
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_GET_INT_VALUE);
		request.writeString(keyName);
		// defaultValue is sent to the service together with the key rather than being applied
		// locally.
		request.writeInt(defaultValue);
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		
		int retCode = reply.readInt();
		int ret = retCode;
		Log.d("HiDtvMediaPlayer", "get int value = " + ret);
		// When the status is 0, the next int is the stored value and becomes the result.
		if (retCode == 0)
		{
			retCode = reply.readInt();
			ret = retCode;
		}
		
		request.recycle();
		reply.recycle();
		return ret;
	}
	
	public String cfgGetLang()
	{
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_GET_LANG);
		
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		
		String retValue = "";
		int ret = reply.readInt();
		if (ret == 0)
		{
			retValue = reply.readString();
		}
		request.recycle();
		reply.recycle();
		Log.d("HiDtvMediaPlayer", "cfgGetLang = " + retValue);
		return retValue;
	}
	
	public boolean cfgGetScreenBlueEnable()
	{
		Log.d("HiDtvMediaPlayer", "cfgGetScreenBlueEnable");
		// Goes through the int-returning helper. Only 1 maps to true, so 0 or any other code gives
		// false.
		int ret = executeCommandGetInt(HiDtvMediaPlayer.CMD_CFG_GET_SCREENBLUE_ENABLE);
		
		if (1 == ret)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public int cfgGetConfigFileInt(String sectionName, String keyName, int defaultValue)
	{
		return 1;
	}
	

	
	public String cfgGetString(String keyName, String defaultValue)
	{
		Log.d("HiDtvMediaPlayer", "get string value key = " + keyName);
		
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_GET_STRING_VALUE);
		request.writeString(keyName);
		// The default is sent along with the key.
		request.writeString(defaultValue);
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		
		String ret = defaultValue;
		int retCode = reply.readInt();
		// A nonzero status returns defaultValue without reading any payload; only status 0 is
		// followed by a string.
		if (retCode == 0)
		{
			ret = reply.readString();
		}
		request.recycle();
		reply.recycle();
		return ret;
	}
	
	public int cfgRestoreDefaultConfig()
	{
		// restoreDefaultConfig
		Log.d("HiDtvMediaPlayer", "restoreDefaultConfig");
		// Takes no arguments, so the lighter executeCommand path is used instead of building
		// parcels.
		return executeCommand(HiDtvMediaPlayer.CMD_CFG_RESTORE_DEFAULT_CONFIG);
	}
	
	public int cfgSetAreaCode(int areaCode)
	{
		// setAreaCode
		Log.d("HiDtvMediaPlayer", "setAreaCode : " + areaCode);
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_SET_AREA_CODE);
		request.writeInt(areaCode);
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		
		int ret = reply.readInt();
		// Failure is logged as an error but still returned, so the caller decides how to react.
		if (ret != 0)
		{
			Log.e("HiDtvMediaPlayer", "setAreaCode fail, ret = " + ret);
		}
		request.recycle();
		reply.recycle();
		return ret;
	}
	
	public int cfgSetCountry(String country)
	{
		// setCountry
		Log.d("HiDtvMediaPlayer", "setCountry : " + country);
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_SET_COUNTRY_CODE);
		request.writeString(country);
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		
		int ret = reply.readInt();
		// As with the area code, a nonzero status is logged and passed back unchanged.
		if (ret != 0)
		{
			Log.e("HiDtvMediaPlayer", "setCountry fail, ret = " + ret);
		}
		request.recycle();
		reply.recycle();
		return ret;
	}
	
	public int cfgSetInt(String keyName, int value)
	{
		// setInt
		Log.d("HiDtvMediaPlayer", "set int value key:" + keyName + "value:" + value);
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_SET_INT_VALUE);
		request.writeString(keyName);
		request.writeInt(value);
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		
		// The status is returned as is; unlike the other setters, this one logs no failure.
		int retValue = reply.readInt();
		
		request.recycle();
		reply.recycle();
		return retValue;
	}
	
	public int cfgSetLang(String lang)
	{
		// setLanguage
		Log.d("HiDtvMediaPlayer", "Language : " + lang);
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_SET_LANG);
		request.writeString(lang);
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		int ret = reply.readInt();
		// A failed language change is logged and then returned to the caller.
		if (ret != 0)
		{
			Log.e("HiDtvMediaPlayer", "SetLang fail, ret = " + ret);
		}
		request.recycle();
		reply.recycle();
		return ret;
	}
	
	public int cfgSetScreenBlueEnable(boolean enable)
	{
		Log.d("HiDtvMediaPlayer", "screenBlueEnable : " + enable);
		
		int enableValue;
		// The boolean travels as 1 or 0. This matches cfgGetScreenBlueEnable, which treats only 1
		// as true.
		if (enable)
		{
			enableValue = 1;
		}
		else
		{
			enableValue = 0;
		}
		
		return executeCommand(HiDtvMediaPlayer.CMD_CFG_SET_SCREENBLUE_ENABLE, enableValue);
	}
	
	public int cfgSetString(String keyName, String value)
	{
		// setString
		Log.d("HiDtvMediaPlayer", "set string value");
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(HiDtvMediaPlayer.CMD_CFG_SET_STRING_VALUE);
		request.writeString(keyName);
		request.writeString(value);
		Parcel reply = Parcel.obtain();
		invokeService(request, reply);
		// The status is returned without any check or log.
		int ret = reply.readInt();
		request.recycle();
		reply.recycle();
		return ret;
	}
}
