/*
 * Singleton gateway for a CI module's MMI: each public MMI method passes its argument unchanged to
 * a native counterpart, and CIListener declares callbacks for module insertion and removal, menu,
 * list and enquiry displays, and application MMI requests.
 */
package com.bellatra.tv.tvmanager.tpvtvcimgr;

import android.content.Context;
import android.os.Parcel;

import com.bellatra.tv.tvmanager.TVManager;

import java.util.ArrayList;

public class TpvTvCIMgr extends TVManager{
	/**
	 * Created lazily by getInstance; the constructor keeps nothing from the context.
	 */
	private static TpvTvCIMgr instance = null;
	
	private TpvTvCIMgr(Context context) {
	}
	
	public static TpvTvCIMgr getInstance(Context context) {
		if (instance == null) {
			instance = new TpvTvCIMgr(context);
		}
		return instance;
	}
	
	public void addCIListener(CIListener listener) {
	}
	
	public void removeCIListener() {

	}
	
    private native void native_MMI_CloseMenu();
    public void MMI_CloseMenu() {
    	native_MMI_CloseMenu();
    }
    
    private native void native_MMI_EnterSelectedApp(int sessionNumber);
	public void MMI_EnterSelectedApp(int sessionNumber) {
		native_MMI_EnterSelectedApp(sessionNumber);
	}
	
    private native void native_MMI_SendEnqAnsw(String answer);
	public void MMI_SendEnqAnsw(String answer) {
		native_MMI_SendEnqAnsw(answer);
	}
	
    private native void native_MMI_SendMenuAnsw(int answer);
	public void MMI_SendMenuAnsw(int answer) {
		native_MMI_SendMenuAnsw(answer);
	}
	
	private native void native_getAppInfo(Parcel p);
    public ArrayList<TvCIAppAI> getAppInfo() {
    	ArrayList<TvCIAppAI> list = new ArrayList<TvCIAppAI>();
    	// A Parcel from the pool is handed to native code to be filled with application
    	// information.
    	Parcel p = Parcel.obtain();
    	native_getAppInfo(p);
    	return list;
    }

	
	/**
	 * Callbacks identify the CI slot and the application by number; list callbacks carry the item
	 * array together with its count.
	 */
	public interface CIListener {
		void onCIModuleInit();
		void onCIModuleRemove();
		void onMMIDisplayInit();
		void onAMMISessionClose(int mSlot, short mAppID);
		void onMMIDisplayList(short mAppID, String mTitle, String mSubTitle,
				String mBottom, String[] mItems, int mItemCnt);
		void onMMIDisplayEnq(short mAppID, String mContent, int mtextfdback,
				boolean mbshowanswertext);
		void onAMMIReqStart(int mSlot, short mAppID, int mType,
				String mPin, int mLen, String mUrl);
		void onAMMIFileAcq(int mSlot, short mAppID, int mType, boolean mHost,
				int mLen, String mUrl, int mID, String mData);
		void onMMIDisplayHide(int mSlot);
		void onMMIDisplayEnd();
	}
}
