/*
 * Hotel and PBS settings front end for the TV: it deletes and reorders channels, sets power-on,
 * mute, logo and boot-video behaviour, and stores many hotel options. Most setters hand the value
 * to the CustomerSetImpl singleton, and several also mirror it into persist system properties or
 * send a broadcast. Channel edits use the analog channel API for source type 0 and the DTV
 * broadcast manager for types 1 and 2. Port checks read per-port system properties, and a
 * third-party user setting is read through a content provider.
 */
package com.bellatra.tv.tvmanager.tpvtvpbsmgr;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.android.tvapi.Factory;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.selnelor.dtv.channel.EnTagType;
import com.bellatra.tv.tvmanager.TVGeneralDefs;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.tpvchannelsettingmgr.TpvTVChannel;
import com.bellatra.tv.tvmanager.tpvchannelsettingmgr.TpvTvChannelSettingMgr;
import com.bellatra.tv.tvmanager.tpvtvbrdcastmgr.TpvTvBrdcastMgr;

import java.util.ArrayList;

public class TpvTvPbsSettingMgr extends TVManager{
    /**
     * Created on the first getInstance call; the context passed then is kept for the life of the
     * singleton, and contexts passed later are ignored.
     */
    private static TpvTvPbsSettingMgr instance = null;
	TpvTvChannelSettingMgr channelSettingMgr = null;
	private Context mContext;
	/**
	 * Static and filled only in the constructor; it is not reloaded afterwards, so the 1-based
	 * numbers used by the channel edit methods index the list as it was then.
	 */
	public static ArrayList<TpvTVChannel> channellist;
	private final String TAG = "TpvTvPbsSettingMgr";
	private Factory factory = null;
	private ContentResolver mContentResolver = null;

	public static TpvTvPbsSettingMgr getInstance(Context context){
        if (null == instance) {
            instance  = new TpvTvPbsSettingMgr(context);
        } 
        return instance;
    }

	private TpvTvPbsSettingMgr(Context context) {
		super();
		this.mContext = context;
		channelSettingMgr = TpvTvChannelSettingMgr.getInstance(context);
		channellist = channelSettingMgr.getAllChannellistBySource(0);
		factory = HitvManager.getInstance().getFactory(); 
		if (mContentResolver == null) {
			mContentResolver = mContext.getContentResolver();
    	}
		Log.i(TAG,"abctest run TpvTvPbsSettingMgr"); 
	}

	// srctype: 0 = ATV, 1 or 2 = DTV
	public void setDeletechannel(int channum, int srctype) {
		// Channel numbers are 1-based: channum 3 reads list index 2 and deletes the analog program
		// by its logic channel number; a channum of 0 or past the list size throws
		// IndexOutOfBoundsException.
		if(0 == srctype )
		{
			int programid = channellist.get(channum - 1).getLogicChannelNumber();
	        HitvManager.getInstance().getAtvChannel().delete(programid);
		}
		else if(1 == srctype || 2 == srctype)
		{
			// initDTV runs before tagging, and the DTV path passes the 0-based position straight
			// to the broadcast manager instead of looking it up in the cached list.
			TpvTvBrdcastMgr.getInstance(mContext).initDTV();
			TpvTvBrdcastMgr.getInstance(mContext).setChannelDeleteTag(channum - 1, EnTagType.DEL, true);
		}
	}
	
	public void setMoveChannel(int fromchannum, int tochannunm, int srctype) {
		if(0 == srctype)
		{
			// Both 1-based positions are turned into logic channel numbers first, so the swap
			// works on program ids; srctype values other than 0, 1 or 2 do nothing.
			int fromchannlid = channellist.get(fromchannum - 1).getLogicChannelNumber();
			int tochannlid = channellist.get(tochannunm - 1).getLogicChannelNumber();
			HitvManager.getInstance().getAtvChannel().swap(fromchannlid, tochannlid);
		}
		else if(1 == srctype || 2 == srctype)
		{
			TpvTvBrdcastMgr.getInstance(mContext).initDTV();			
			TpvTvBrdcastMgr.getInstance(mContext).setChannelSwapTag(fromchannum - 1, tochannunm - 1);
		}
	}
	public int setPowerOnMode(int select) {
		int setPowerOnMode = 0;
		try {
			// Any exception from the factory is printed and swallowed, leaving the result at 0.
			setPowerOnMode = factory.setPoweronMode(select);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return setPowerOnMode;
	}
	public void setHotelMute(int select) {
		// Only 1 mutes, and any other value unmutes; the platform audio mute and the Android
		// master mute are both set so they stay in step.
		if (select == 1) {
			HitvManager.getInstance().getAudio().setMute(0, true);
			AudioManager manager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
			manager.setMasterMute(true, 0);
		} else {
			HitvManager.getInstance().getAudio().setMute(0, false);
			AudioManager manager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
			manager.setMasterMute(false, 0);
		}
	}
	public int queryThirdPartyUserSet(int type) {
		Log.i(TAG,"queryThirdPartyUserSet, querytype= " + type); 
		// The setting type is appended as the last path segment of the provider URI.
		Uri uri = Uri.parse(TVGeneralDefs.ThirdPartyUserSet_URI_STRING + "/" + type);
	
		int value = -1;
		try {
			Cursor cursor = mContentResolver.query(uri, null, null, null, null);
			Log.i(TAG,"cursor = "+cursor); 
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// Every row is read, and value keeps the last row's number; an empty cursor, a
					// SQLException or a null cursor all end with -1.
					do {
		                value = cursor.getInt(cursor
		                        .getColumnIndex(TVGeneralDefs.ThirdPartyUserSet_VALUE_STRING));
		                Log.i(TAG,"u8ThirdPartySet = " + value);
		            } while (cursor.moveToNext());
		            cursor.close();
					return value;
				}
				else {
					Log.i(TAG,"no record !"); 
					cursor.close();
					return -1;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
		return value;
	}
	public boolean isVGAConnect(){
		// Only the exact string true counts as connected; any other value of the property,
		// including an unset one, gives false.
		String check = SystemProperties.get("vgadevice.port.ui");
		if (check.equals("true"))
			return true;
		else
			return false;
	}
	public boolean isHDMI1Connect(){
		String check = SystemProperties.get("hdmidevice.port1.ui");
		if (check.equals("true"))
			return true;
		else
			return false;
	}
	public boolean isHDMI2Connect(){
		String check = SystemProperties.get("hdmidevice.port2.ui");
		if (check.equals("true"))
			return true;
		else
			return false;
	}
	public boolean isHDMI3Connect(){
		String check = SystemProperties.get("hdmidevice.port3.ui");
		if (check.equals("true"))
			return true;
		else
			return false;
	}
	public boolean isAVConnect(){
		String check = SystemProperties.get("avdevice.port.ui");
		if (check.equals("true"))
			return true;
		else
			return false;
	}
	/**
	 * Type 1 selects the custom logo file; every other type falls back to the default logo file.
	 */
	private void setPowerOnLogo(Context context, int type)
    {
        if (type == 1) {
            CustomerSetImpl.getInstance().setUpdateLogoJpg("/data/custom_logo.jpg");
        } else {
            CustomerSetImpl.getInstance().setUpdateLogoJpg("/data/default_logo.jpg");
        }
    }
	public void setTpvPowerOnLogo(int select){
		// Applies the logo file for select first, then records select as the start-logo choice
		// that setHotelPbsMode reads back.
		setPowerOnLogo(mContext,select);
		CustomerSetImpl.getInstance().setHotelStartLogoSelect(select);
	}

	public void setHotelPbsMode(int select) {
		CustomerSetImpl.getInstance().setHotelPbsMode(select);
		// Mode 0 forces the default logo; any other mode reapplies the start logo stored through
		// setTpvPowerOnLogo.
		if (select == 0) {
			setPowerOnLogo(mContext,0);		
			SystemProperties.set("persist.sys.PBSMode", "0");	
		} else {
			setPowerOnLogo(mContext,CustomerSetImpl.getInstance().getHotelStartLogoSelect());
			SystemProperties.set("persist.sys.PBSMode", "1");
		}
		// This later write stores select itself, so for select 2 the property ends as 2 rather
		// than the 1 written above.
		SystemProperties.set("persist.sys.PBSMode", String.valueOf(select));
		// The current volume and switch-on settings are copied from CustomerSetImpl into persist
		// properties, so the properties hold the same values as the stored settings.
		SystemProperties.set("persist.sys.VolLastStatus", String.valueOf(CustomerSetImpl.getInstance().getHotelSwitchOnVolLastStatus()));
		SystemProperties.set("persist.sys.SwitchOnVol", String.valueOf(CustomerSetImpl.getInstance().getHotelSwitchOnVolUserDefined()));
		SystemProperties.set("persist.sys.switchonmode", String.valueOf(CustomerSetImpl.getInstance().getHotelSwitchOnMode()));
		CustomerSetImpl.getInstance().setHotelPbsMode(select);
		Log.i(TAG,"set persist.sys.PBSMode= " + select);
	}

	public void setHotelMAXVolume(int value) {
		CustomerSetImpl.getInstance().setHotelMAXVolume(value);
	}

	public void setHotelStartLogoSelect(int value) {
		CustomerSetImpl.getInstance().setHotelStartLogoSelect(value);
	}

	public void setHotelStartVideoSelect(int value) {
		// Both boot-video flags take the value, while the boot op type and the quick-play flag are
		// set to fixed values whatever value is.
		SystemProperties.set("persist.sys.bootvideo.enable", String.valueOf(value));
		SystemProperties.set("persist.boot.video.flag", String.valueOf(value));
		SystemProperties.set("prop.service.bootop.type", "bootvideo");
		SystemProperties.set("persist.quickplay.support", "0");
		Log.i(TAG,"set persist.sys.bootvideo.enable= " + value);
	}

	public void setHotelSwitchOnCHUserDefined(int value) {
		CustomerSetImpl.getInstance().setHotelSwitchOnCHUserDefined(value);
	}

	public void setHotelSwitchOnMode(int value) {
		CustomerSetImpl.getInstance().setHotelSwitchOnMode(value);
		SystemProperties.set("persist.sys.switchonmode", String.valueOf(value));
	}


    public void setHotelPowerOnMode(int value) {
   
        // The factory call comes first; because setPowerOnMode swallows its exceptions, the
        // CustomerSetImpl value is stored even when the factory fails.
        setPowerOnMode(value);
       CustomerSetImpl.getInstance().setHotelPowerOnMode(value);
}
	public void setHotelSwitchOnCHLastStatus(int value) {
		CustomerSetImpl.getInstance().setHotelSwitchOnCHLastStatus(value);
	}

	public void setHotelSwitchOnVolLastStatus(int value) {
		CustomerSetImpl.getInstance().setHotelSwitchOnVolLastStatus(value);
	}

	public void setHotelSwitchOnVolUserDefined(int value) {
		CustomerSetImpl.getInstance().setHotelSwitchOnVolUserDefined(value);
		SystemProperties.set("persist.sys.SwitchOnVol", String.valueOf(value));
		Log.i("PBS","set persist.sys.SwitchOnVol= " + value);
	}

	public void setHotelSwitchOnSourceSlect(int value) {
		CustomerSetImpl.getInstance().setHotelSwitchOnSourceSlect(value);
	}

	public void setHotelSemiStandby(int value) {
		CustomerSetImpl.getInstance().setHotelSemiStandby(value);
		// The property is set to true for every value, including 0.
		SystemProperties.set("persist.sys.SemiStandby", "true");
	}

	public void setHotelAutoStandby(int value) {
		CustomerSetImpl.getInstance().setHotelAutoStandby(value);
	}

	public void setHotelRCLock(int value) {
		CustomerSetImpl.getInstance().setHotelRCLock(value);
	}
	public void setHotelBaudRate(int value) {
		CustomerSetImpl.getInstance().setHotelBaudRate(value);
	}

	public void setHotelUSBBreakIn(int value) {
		CustomerSetImpl.getInstance().setHotelUSBBreakIn(value);
	}

	public void setHotelUsbInstallApk(int value) {
		CustomerSetImpl.getInstance().setHotelUsbInstallApk(value);
	}

	public void setHotelBlackChannelMuteEnable(int value) {
		CustomerSetImpl.getInstance().setHotelBlackChannelMuteEnable(value);
	}

	public void setHotelMultRC(int value) {
		CustomerSetImpl.getInstance().setHotelMultRC(value);
	}

	public void setHotelKBLock(int value) {
		CustomerSetImpl.getInstance().setHotelKBLock(value);
	}

	public void setHotelLedSwitch(int value) {
		CustomerSetImpl.getInstance().setHotelStandbyLED(value);
		CustomerSetImpl.getInstance().setStandbyIndicator(value);
	}

	public void setHotelSmartTVMode(int value) {
		CustomerSetImpl.getInstance().setHotelSmartTVMode(value);
	}

	public void setHotelExternalSpeakerVol(int value) {
		CustomerSetImpl.getInstance().setHotelExternalSpeakerVol(value);
	}
	public void setHotelSwitchOffTimer(int value) {
		CustomerSetImpl.getInstance().setPowerOffTimer(value);
		// A positive timer broadcasts an update; zero or a negative value broadcasts a cancel
		// instead.
		if (value > 0) {
			Intent it = new Intent("android.intent.action.NO_SIGNAL_POWER_OFF_TIMER_UPDATE");
			mContext.sendBroadcast(it);
		} else {
			Log.d(TAG, "lina test : SetFunctionItem() -> ECO_Switch_Of_Timer ->off");
			Intent it = new Intent("android.intent.action.CANCEL_NO_SIGNAL_POWER_OFF_TIMER");
			mContext.sendBroadcast(it);
		}
	}
	public void setHotelOSD(int value) {
		CustomerSetImpl.getInstance().setHotelDisplayOSD(value);
	}
	public void setHotelLanguage(int value) {
		CustomerSetImpl.getInstance().setHotelLanguage(value);
	}
}
