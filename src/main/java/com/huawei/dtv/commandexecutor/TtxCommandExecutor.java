/*
 * Wraps teletext and related controls for the DTV service. Queries that carry data build a Parcel
 * with the interface token and a command code, call invokeService, and read a status int before
 * any payload. Show, hide and flag commands use the inherited executeCommand helpers, and a reply
 * of 1 is read as true. ttxGetCurrentTeletext can chain up to three requests: the current page, a
 * fallback query with the same reply layout, and ttxGetLang for the language.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnTTXRegion;
import com.huawei.dtv.network.service.LocalTeletextComponent;

import java.util.List;

public class TtxCommandExecutor extends CommandExecutor{
	public EnTTXRegion getTTXRegion() {
		// This value is returned whenever the status is nonzero.
		EnTTXRegion emTtxRegion = EnTTXRegion.TTX_REGION_BUTT;
		Parcel sendParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
		sendParcel.writeInt(HiDtvMediaPlayer.CMD_TTX_GET_REGION);
		invokeService(sendParcel, replyParcel);
		int ret = replyParcel.readInt();
		if (0 == ret) {
			int value = replyParcel.readInt();
			// Converts the service's int through EnTTXRegion.valueOf.
			emTtxRegion = EnTTXRegion.valueOf(value);
		}
		sendParcel.recycle();
		replyParcel.recycle();
		Log.d("HiDtvMediaPlayer", "ttxGetRegion("+emTtxRegion+")");
		return emTtxRegion;
	}

	/**
	 * Returns the reply status. A null argument throws NullPointerException at getValue, after the
	 * log line but before any request is sent.
	 */
	public int setTTXRegion(EnTTXRegion value) {
		Log.d("HiDtvMediaPlayer", "ttxSetRegion("+value+")");
		int ret;
		Parcel sendParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
		sendParcel.writeInt(HiDtvMediaPlayer.CMD_TTX_SET_REGION);
		sendParcel.writeInt(value.getValue());
		invokeService(sendParcel, replyParcel);
		ret = replyParcel.readInt();
		if (ret != 0)
		{
			Log.e("HiDtvMediaPlayer", "ttxSetRegion fail, ret = "+ret);
		}
		sendParcel.recycle();
		replyParcel.recycle();
		return ret;
	}

	/**
	 * Sends the same command as SubtCommandExecutor.subtGetHohStatus; only a reply of 1 gives
	 * true.
	 */
	public boolean subtGetHohStatus(int startChannel) {
		Log.d("HiDtvMediaPlayer", "subtGetHohStatus()");		
		int status = executeCommandGetInt(HiDtvMediaPlayer.CMD_SUBT_GET_HOH_PREFERRED);
        if (1 == status){
        	return true;
        }else{
        	return false;
        }
	}

	public List<TeletextComponent> ttxGetComponents() {
		Log.d("HiDtvMediaPlayer", "getTeletextList() not used.");
		return null;
	}

	/**
	 * Returns null when both the page query and the fallback fail. Otherwise the component also
	 * receives the result of a separate language request.
	 */
	public TeletextComponent ttxGetCurrentTeletext() {
		Log.d("HiDtvMediaPlayer", "getCurrentTeletext()");
		LocalTeletextComponent teletextComponent = null;
		Parcel sendParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
		sendParcel.writeInt(HiDtvMediaPlayer.CMD_TTX_GET_CURRENT_PAGE);
		invokeService(sendParcel, replyParcel);
		int ret = replyParcel.readInt();
		if (0 == ret) {
			
			// Reply layout after the status: the first int is stored as the magazine number, the
			// second as the page number, and a third int is discarded.
			int pageNum = replyParcel.readInt();
			int subPageNum = replyParcel.readInt();
			replyParcel.readInt();
			teletextComponent=new LocalTeletextComponent();
			teletextComponent.setMagazineNum(pageNum);
			teletextComponent.setPageNum(subPageNum);
			Log.d("HiDtvMediaPlayer", "getCurrentTTXPage, " + ","
					+ "magazineNum = "+ pageNum + ",pageNum = " + subPageNum);
		}else{				
			// fall back to a second query
			Parcel sendParcel2 = Parcel.obtain();
			// The fallback pair is recycled inside this branch, while the first pair stays held
			// until the end of the method.
			Parcel replyParcel2 = Parcel.obtain();
			sendParcel2.writeInterfaceToken("hisi.dtv.IDTVService");
			sendParcel2.writeInt(HiDtvMediaPlayer.CMD_TTX_GET_LANG_INFO);
			invokeService(sendParcel2, replyParcel2);
			int ret2 = replyParcel2.readInt();
			if (0 == ret2) {
				int pageNum = replyParcel2.readInt();
				int subPageNum = replyParcel2.readInt();
				replyParcel2.readInt();
				teletextComponent=new LocalTeletextComponent();
				teletextComponent.setMagazineNum(pageNum);
				teletextComponent.setPageNum(subPageNum);
				Log.d("HiDtvMediaPlayer", "getCurrentTeletext() "
						 + " ,magazineNum = "+ pageNum + ",pageNum = "
						+ subPageNum);
			}
			sendParcel2.recycle();
			replyParcel2.recycle();
		}
		
		if (null != teletextComponent) {
			// If the language request fails, the code becomes the empty string.
			teletextComponent.setLanguageCode(ttxGetLang());
		}
		sendParcel.recycle();
		replyParcel.recycle();
		return teletextComponent;
	}

	public String ttxGetLang() {
		Log.d("HiDtvMediaPlayer", "getTtxLang");
		// Stays the empty string when the status is nonzero.
		String lang = "";
		Parcel sendParcel2 = Parcel.obtain();
		Parcel replyParcel2 = Parcel.obtain();
		sendParcel2.writeInterfaceToken("hisi.dtv.IDTVService");
		sendParcel2.writeInt(HiDtvMediaPlayer.CMD_TTX_GET_LANGUAGE);
		invokeService(sendParcel2, replyParcel2);
		int ret2 = replyParcel2.readInt();
		if (0 == ret2) {				
			lang = replyParcel2.readString();
		}
		sendParcel2.recycle();
		replyParcel2.recycle();
		return lang;
	}

	public boolean ttxHbbtvAppIsAvailable() {
		Log.d("HiDtvMediaPlayer", "ttxHbbtvAppIsAvailable()");
		int status = executeCommandGetInt(HiDtvMediaPlayer.CMD_TTX_HBBTV_APP_IS_AVAILABLE);
		if (1 == status){
			return true;
		}else{
			return false;
		}
		
	}

	public boolean ttxHbbtvAppIsVisible() {
		Log.d("HiDtvMediaPlayer", "ttxHbbtvAppIsVisible()");
		int status = executeCommandGetInt(HiDtvMediaPlayer.CMD_TTX_HBBTV_APP_IS_SHOW);
		if (1 == status){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Show and hide are separate commands with no argument, rather than one command carrying a
	 * flag.
	 */
	public int ttxHbbtvAppShow(boolean enable) {
		Log.d("HiDtvMediaPlayer", "ttxHbbtvAppShow(" + enable + ")");
		int ret;
		if (enable) {
			ret = executeCommand(HiDtvMediaPlayer.CMD_TTX_HBBTV_APP_SHOW);
		}else{
			ret = executeCommand(HiDtvMediaPlayer.CMD_TTX_HBBTV_APP_HIDE);
		}
		return ret;
	}

	/**
	 * Only a reply of 1 means available; ttxIsVisible and the two app checks follow the same rule.
	 */
	public boolean ttxIsAvailable() {
		Log.d("HiDtvMediaPlayer", "isTeletextAvailable()");
		int status = executeCommandGetInt(HiDtvMediaPlayer.CMD_TTX_IS_AVAILABLE);
        if (1 == status){
        	return true;
        }else{
        	return false;
        }
	}

	public boolean ttxIsVisible() {
		Log.d("HiDtvMediaPlayer", "isteletextVisible()" );
		int status = executeCommandGetInt(HiDtvMediaPlayer.CMD_TTX_IS_SHOW);
		if (1 == status){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Sends the enum's getValue result; a null argument throws NullPointerException.
	 */
	public int ttxSetCommand(EnCMDCode ttxCmdCode) {
		return executeCommand(HiDtvMediaPlayer.CMD_TTX_SET_COMMAND,ttxCmdCode.getValue());
	}

	/**
	 * Returns the reply status, and logs it when nonzero.
	 */
	public int ttxSetLang(String lang) {
		Log.d("HiDtvMediaPlayer", "setTtxLang("+lang+")");
		int ret;
		Parcel sendParcel2 = Parcel.obtain();
		Parcel replyParcel2 = Parcel.obtain();
		sendParcel2.writeInterfaceToken("hisi.dtv.IDTVService");			
		sendParcel2.writeInt(HiDtvMediaPlayer.CMD_TTX_SET_LANGUAGE);
		sendParcel2.writeString(lang);
		invokeService(sendParcel2, replyParcel2);
		ret = replyParcel2.readInt();
		if (ret != 0) {
			Log.e("HiDtvMediaPlayer", "setSubtitleLanguage fail, ret = "+ret);
		}
		sendParcel2.recycle();
		replyParcel2.recycle();
		return ret;
	}

	/**
	 * Show and hide are separate commands with no argument.
	 */
	public int ttxShow(boolean enable) {
		Log.d("HiDtvMediaPlayer", "showTeletext("+enable+")" );
		int ret;
		if (enable){
			ret = executeCommand(HiDtvMediaPlayer.CMD_TTX_SHOW);
		}else{
			ret = executeCommand(HiDtvMediaPlayer.CMD_TTX_HIDE);
		}
		return ret;
	}
	
	public int ttxShowSubtitle() {
		Log.d("HiDtvMediaPlayer", "ttxShowSubtitle()" );
		// Single command with no argument; its result is returned unchanged.
		int ret = executeCommand(HiDtvMediaPlayer.CMD_TTX_SHOW_SUBTITLE);
		return ret;
	}
}
