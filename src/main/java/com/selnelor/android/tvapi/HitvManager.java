/*
 * Acts as the single process-wide bridge between Java callers and the native TV client library.
 * The class's static block loads the library and calls native_init; getInstance then lazily builds
 * one manager, which picks a Looper for its event handler and passes a weak reference to itself to
 * native_setup. Requests go out through invoke: the excuteCommand helpers pack a function ID and
 * ints or a string into a Parcel and return either invoke's status (Set) or the first int of the
 * reply (Get). Events given to postEventFromNative are queued on the handler and delivered to
 * every ITVListener registered for that event code.
 */
package com.selnelor.android.tvapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.Surface;

import com.selnelor.android.tpvtvapi.TPVPicture;
import com.selnelor.android.tvapi.impl.AtvChannelImpl;
import com.selnelor.android.tvapi.impl.AudioImpl;
import com.selnelor.android.tvapi.impl.CusExImpl;
import com.selnelor.android.tvapi.impl.FactoryImpl;
import com.selnelor.android.tvapi.impl.HdmiCECImpl;
import com.selnelor.android.tvapi.impl.HdmiTxImpl;
import com.selnelor.android.tvapi.impl.PCSettingImpl;
import com.selnelor.android.tvapi.impl.PictureImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.selnelor.android.tvapi.impl.SystemSettingImpl;
import com.selnelor.android.tvapi.impl.Video3DImpl;
import com.selnelor.android.tvapi.listener.ITVListener;
import com.selnelor.android.tvapi.tpvimpl.TPVPictureImp;
import com.selnelor.android.tvapi.util.HiMwLogTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HitvManager {
    public static final String TAG = "HiMW_HitvManager";

    /**
     * Public and never assigned by the Java code here; getNativeContext returns it as is, so it
     * stays 0 unless something outside this Java code sets it.
     */
    public long mNativeContext;
    private static HitvManager hitvManager;
    /**
     * Maps each event code (msg.what) to its listeners. The lists are plain ArrayLists, so the
     * same listener added twice is notified twice per event.
     */
    private SparseArray<List<ITVListener>> mListnerMap;
    private EventHandler mEventHandler;
    /**
     * In this class these two codes only choose the log level in postEventFromNative: they are
     * logged at verbose level and all other codes at info.
     */
    public static final int HI_TV_EVT_VOLUME_HDMIARC = 458757 ;//arc audiop
    public static final int HI_TV_EVT_TIF_CEC_MESSAGE = 524297 ;

    private HitvManager()
    {

        Looper looper;
        // A thread that has its own Looper gets events on that thread; otherwise they go to the
        // main thread. Because getInstance builds the manager only once, whichever thread calls it
        // first fixes where every listener runs.
        if ((looper = Looper.myLooper()) != null) {//如果当前线程有自己的loop，就使用当前线程的loop
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {//否则，使用主线程的loop
            mEventHandler = new EventHandler(this, looper);
        } else {
            // With no Looper at all the handler stays null, and postEventFromNative logs an error
            // and drops every event.
            mEventHandler = null;
        }

        /* Native setup requires a weak reference to our object.
         * It's easier to create it here than in C++.
         */
        native_setup(new WeakReference<HitvManager>(this));
        mListnerMap=new SparseArray<List<ITVListener>>();
    }

    /**
     * Non-static so that handleMessage can read the outer mListnerMap; the HitvManager argument is
     * not kept.
     */
    private class EventHandler extends Handler {
        public EventHandler(HitvManager mtm, Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            // Runs on the handler's Looper thread, not on the thread that posted the event. A code
            // nobody registered for gets null here and is ignored; msg.obj is cast to Parcel,
            // matching what postEventFromNative queues.
            List<ITVListener>  list= mListnerMap.get(msg.what);
            if(list!=null)
            {
                // Listeners are called in registration order, each receiving the same what, arg1,
                // arg2 and Parcel object.
                for(int i=0;i<list.size();i++)
                {
                    list.get(i).notifyMessage(msg.what, msg.arg1, msg.arg2,(Parcel) msg.obj);
                }
            }
        }

    }
    /**
     * Returns the singleton without creating it, so the result is null until getInstance has run
     * once.
     */
    public static HitvManager getHitvManagerValue(){
        return hitvManager;
    }
    /**
     * Synchronized so that concurrent first calls build only one manager. Calling it first
     * initialises the class, which loads the library and runs native_init; the first call then
     * runs the constructor.
     */
    public static synchronized HitvManager getInstance() {
        if (hitvManager == null) {
            hitvManager = new HitvManager();
        }
        return hitvManager;
    }
    /**
     * Private, and no Java code here calls it. It reads the static singleton, so getInstance must
     * already have run. The message goes through obtainMessage and sendMessage, so this method
     * returns before any listener runs.
     */
    private static void postEventFromNative(Object mediaplayer_ref, int what, int arg1, int arg2, Parcel obj) {
        if(hitvManager.mEventHandler != null) {
            HiMwLogTool.i(TAG,"postEventFromNative begin, what=" + what);
            Message m = hitvManager.mEventHandler.obtainMessage(what, arg1, arg2, obj);//创建消息
            hitvManager.mEventHandler.sendMessage(m);//发送消息
            // Only the log level differs here; the message has already been sent in both branches.
            if (what == HI_TV_EVT_VOLUME_HDMIARC || what == HI_TV_EVT_TIF_CEC_MESSAGE) {
                HiMwLogTool.v(TAG,"postEventFromNative: sendMessage what=" + Integer.toHexString(what));
            } else {
                HiMwLogTool.i(TAG,"postEventFromNative: sendMessage what=" + Integer.toHexString(what));
            }
        } else {
            HiMwLogTool.e(TAG, "postEventFromNative:mEventHandler is null.");
        }
        return;
    }
    /**
     * Each area getter returns that Impl class's own getInstance() result; the manager neither
     * creates nor caches these objects.
     */
    public AtvChannel getAtvChannel() {
        return AtvChannelImpl.getInstance();
    }

    public Audio getAudio() {
        return AudioImpl.getInstance();
    }

    public CusEx getCusEx() {
        return CusExImpl.getInstance();
    }
    public Factory getFactory() {
        return FactoryImpl.getInstance();
    }

    public HdmiCEC getHdmiCEC() {
        return HdmiCECImpl.getInstance();
    }
    public HdmiTx getHdmiTx() {
        return HdmiTxImpl.getInstance();
    }

    public PCSetting getPCSetting() {
        return PCSettingImpl.getInstance();
    }
    public long getNativeContext() {
        return mNativeContext;
    }
    public Picture getPicture() {
        return PictureImpl.getInstance();
    }

    public SourceManager getSourceManager() {
        return SourceManagerImpl.getInstance();
    }

    public SystemSetting getSystemSetting() {
        return SystemSettingImpl.getInstance();
    }

    public TPVPicture getTPVPicture(){
        return TPVPictureImp.getInstance();
    }

    public Video3D getVideo3D() {
        return Video3DImpl.getInstance();
    }

    public final native int native_setVideoDisplay(Surface surface);
    public final native int native_setCCSurface(Surface surface);
    public final native int native_setTTXSurface(Surface surface);
    public final native int native_clearVideoDisplay(Surface surface);

    private static final native void native_init();
    private final native void native_setup(Object weakThiz);
    public final native int native_invoke(Parcel request, Parcel reply);

    /**
     * Sole Java path to native_invoke; it returns the native status unchanged, and every
     * excuteCommand helper and the screenshot call go through it.
     */
    public final int invoke(Parcel request, Parcel reply) {
        return native_invoke(request, reply);
    }

    static {
        // Loads the client library from a fixed absolute path and then calls native_init, once per
        // class load. If loading fails, System.load throws UnsatisfiedLinkError and class
        // initialisation fails with it.
        System.load("/system/lib/libhitvclient.so");
        native_init();
    }

    /**
     * Appends the listener to the list for mMessageType, creating and storing that list on the
     * first registration for the code. There is no duplicate check, so registering one listener
     * twice for code 5 makes it receive each code-5 event twice.
     */
    public void registerListener(int mMessageType,ITVListener nlistener) {
        List<ITVListener> list= mListnerMap.get(mMessageType);
        if(list!=null)
        {
            list.add(nlistener);
        }
        else
        {
            list=new ArrayList<ITVListener>();
            list.add(nlistener);
            mListnerMap.append(mMessageType,list);
        }
    }

    /**
     * Removes only the first matching occurrence, so a listener registered twice still gets events
     * after one call. An emptied list stays in the map, and unknown codes or listeners are
     * ignored.
     */
    public void unregisterListener(int mMessageType,ITVListener nlistener) {
        List<ITVListener>  list= mListnerMap.get(mMessageType);
        if(list!=null && list.contains(nlistener)){
            list.remove(nlistener);
        }
    }

    /**
     *@param excuteCommandSet(int functionID)
     *@return int
     */
    public int excuteCommandSet(int functionID){
        // Set helpers write the function ID first and then each int in argument order, so
        // excuteCommandSet(id, 5, 7) sends id, 5, 7. They return invoke's status and do not read
        // the reply. Both parcels come from Parcel.obtain and are recycled before returning.
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        requestParcel.writeInt(functionID);
        resultNum=invoke(requestParcel,resultParcel);

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /**
     *@param excuteCommandGet(int functionID)
     *@return int
     */
    public int excuteCommandGet(int functionID){
        // Get helpers send the same layout but do not check invoke's status; they return the first
        // int of the reply. The read must happen before recycle, because a recycled parcel goes
        // back to the pool.
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        requestParcel.writeInt(functionID);
        invoke(requestParcel,resultParcel);
        resultNum=resultParcel.readInt();

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /**
     *@param excuteCommandSet(int functionID,int param)
     *@return int
     */
    public int excuteCommandSet(int functionID,int param){
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        requestParcel.writeInt(functionID);
        requestParcel.writeInt(param);
        resultNum=invoke(requestParcel,resultParcel);

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /**
     *@param excuteCommandGet(int functionID,int param)
     *@return int
     */
    public int excuteCommandGet(int functionID,int param){
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        requestParcel.writeInt(functionID);
        requestParcel.writeInt(param);
        invoke(requestParcel,resultParcel);
        resultNum=resultParcel.readInt();

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /**
     *@param excuteCommandSet(int functionID, int param0, int param1)
     *@return int
     */
    public int excuteCommandSet(int functionID, int param0, int param1){
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        requestParcel.writeInt(functionID);
        requestParcel.writeInt(param0);
        requestParcel.writeInt(param1);
        resultNum=invoke(requestParcel,resultParcel);

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /**
     *@param excuteCommandGet(int functionID, int param0, int param1)
     *@return int
     */
    public int excuteCommandGet(int functionID, int param0, int param1){
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        requestParcel.writeInt(functionID);
        requestParcel.writeInt(param0);
        requestParcel.writeInt(param1);
        invoke(requestParcel,resultParcel);
        resultNum=resultParcel.readInt();

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /**
     *@param excuteCommandSet(int functionID, int param0, int param1, int param2)
     *@return int
     */
    public int excuteCommandSet(int functionID, int param0, int param1, int param2){
        // Only Set helpers exist for three and four parameters; no Get helper takes more than two.
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        requestParcel.writeInt(functionID);
        requestParcel.writeInt(param0);
        requestParcel.writeInt(param1);
        requestParcel.writeInt(param2);
        resultNum=invoke(requestParcel,resultParcel);

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /**
     *@param excuteCommandSet(int functionID, int param0, int param1, int param2, int param3)
     *@return int
     */
    public int excuteCommandSet(int functionID, int param0, int param1, int param2, int param3){
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        requestParcel.writeInt(functionID);
        requestParcel.writeInt(param0);
        requestParcel.writeInt(param1);
        requestParcel.writeInt(param2);
        requestParcel.writeInt(param3);
        resultNum=invoke(requestParcel,resultParcel);

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /************************************************************************************************
     ************************************************************************************************
     *****************************************字符串接口**********************************************
     ************************************************************************************************
     ***********************************************************************************************/

    /**
     *@param excuteCommandSetStr(int functionID, String param)
     *@return int
     */
    public int excuteCommandSetStr(int functionID, String param) {
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum;

        // The request holds functionID followed by the string written with writeString, and
        // invoke's status is returned as is.
        requestParcel.writeInt(functionID);
        requestParcel.writeString(param);
        resultNum = invoke(requestParcel, resultParcel);

        requestParcel.recycle();
        resultParcel.recycle();

        return resultNum;
    }

    /**
     *@param excuteCommandGetStr(int functionID)
     *@return String
     */
    public String excuteCommandGetStr(int functionID){
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        // The empty string is returned when invoke reports exactly -1; any other status, including
        // other negative values, leads to readString on the reply.
        String resultStr = "";

        requestParcel.writeInt(functionID);
        if (invoke(requestParcel, resultParcel) != -1) {
            resultStr = resultParcel.readString();
        }

        requestParcel.recycle();
        resultParcel.recycle();

        return resultStr;
    }

    /**
     *@param excuteCommandGetScreenShot(int startX, int startY, int numRows, String file, int numCols)
     *@return boolean
     */
    public boolean excuteCommandGetScreenShot(int startX, int startY, int numRows, String file, int numCols){
        Parcel requestParcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();
        int resultNum = -1;
        boolean ret = false;

        // Unlike the other helpers, no function ID is written. The request is startX, startY,
        // numRows, file, numCols in that order, with numCols after the file name, so the native
        // side must read them in exactly this order.
        requestParcel.writeInt(startX);
        requestParcel.writeInt(startY);
        requestParcel.writeInt(numRows);
        requestParcel.writeString(file);
        requestParcel.writeInt(numCols);

        // Goes through getInstance() rather than this. The result is true only when invoke returns
        // exactly 1, so 0, -1 or any other status gives false.
        resultNum = getInstance().invoke(requestParcel,resultParcel);

        if (resultNum == 1) {
            ret = true;
        }
        requestParcel.recycle();
        resultParcel.recycle();

        return ret;
    }
}
