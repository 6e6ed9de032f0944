/*
 * Decides which input sources the TV lists and requests source switches. Static initializers read
 * system properties once per process: flags for INI-driven lists, DLNA and the CITA brand, and a
 * default source list picked by the scaler property. getSourceItems builds the displayed list and
 * takes it from getSourceListFromIni when INI support is on. It marks each entry as having a
 * device using USB and DLNA properties, HDMI-CEC ports and the platform's available-source list.
 * changeSource maps USB, DLNA and launcher requests onto the storage source and sets the
 * resume-playback property by TV type and brand. It then sends the request to the source change
 * service unless a hotel source lock blocks it.
 */
package com.bellatra.tv.tvmanager;

import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.selnelor.android.tvapi.vo.HdmiCecDeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TpvTvSourceManager {
    private static String TAG = "com.bellatra.tv.tvmanager.TpvTvSourceManager";
    private static boolean isCITABrand = false;
    private static boolean isSupportDLNA = false;
    private static boolean isSupportSourceFromINI = false;
    /**
     * Starts as the scaler-chosen list. When INI support is on, getSourceItems overwrites it with
     * each INI result.
     */
    private static List<Integer> sourceItems ;
    /**
     * While true, getSourceListFromIni rebuilds instead of returning sourceItems; it starts true,
     * so the first call always builds.
     */
    private static boolean bReload = true;

    static {
        if ("1".equals(SystemProperties.get("ro.tpv.build.supportsourcefromini.supported"))) {
            isSupportSourceFromINI = true;
        }
        Log.d(TpvTvSourceManager.TAG, "===supportSourceListIni======="+isSupportSourceFromINI);
        if ("1".equals(SystemProperties.get("ro.tpv.build.dlna.supported"))) {
            isSupportDLNA = true;
        }
        // An absent brand property reads as PHILIPS, so the flag is set only by an explicit CITA
        // value, in any letter case.
        isCITABrand = "CITA".equalsIgnoreCase(SystemProperties.get("ro.build.TPV.BRAND", "PHILIPS"));
    }

    /**
     * Candidate order for the INI path: the result keeps this order and drops entries that the INI
     * list and the flags do not allow.
     */
    private static List<Integer> initSourceItems = Arrays.asList(new Integer[] { TVGeneralDefs.TpvInputSource_ATV,
            TVGeneralDefs.TpvInputSource_DTV_1, TVGeneralDefs.TpvInputSource_DTV_2, TVGeneralDefs.TpvInputSource_DLNA,
            TVGeneralDefs.TpvInputSource_USB, TVGeneralDefs.TpvInputSource_HDMI_1, TVGeneralDefs.TpvInputSource_HDMI_2,
            TVGeneralDefs.TpvInputSource_HDMI_3, TVGeneralDefs.TpvInputSource_HDMI_4, TVGeneralDefs.TpvInputSource_CVBS_1,
            TVGeneralDefs.TpvInputSource_PC_1 });

    static {
        String scaler = SystemProperties.get("ro.build.TPV.SCALER");
        // Only V351 gets a list without HDMI_3. V560 and every other value, including an empty or
        // absent property, get the same eight-entry list.
        if(scaler != null && "Hi3751V351".equals(scaler)){
            sourceItems = Arrays.asList(new Integer[] {
                    TVGeneralDefs.TpvInputSource_ATV,
                    TVGeneralDefs.TpvInputSource_DTV_1,
                    TVGeneralDefs.TpvInputSource_DLNA,
                    TVGeneralDefs.TpvInputSource_USB,
                    TVGeneralDefs.TpvInputSource_HDMI_1,
                    TVGeneralDefs.TpvInputSource_HDMI_2,
                    TVGeneralDefs.TpvInputSource_CVBS_1
            });
        }
        else if(scaler != null && "Hi3751V560".equals(scaler)){
            sourceItems = Arrays.asList(new Integer[] {
                    TVGeneralDefs.TpvInputSource_ATV,
                    TVGeneralDefs.TpvInputSource_DTV_1,
                    TVGeneralDefs.TpvInputSource_DLNA,
                    TVGeneralDefs.TpvInputSource_USB,
                    TVGeneralDefs.TpvInputSource_HDMI_1,
                    TVGeneralDefs.TpvInputSource_HDMI_2,
                    TVGeneralDefs.TpvInputSource_HDMI_3,
                    TVGeneralDefs.TpvInputSource_CVBS_1
            });
        }
        else{
            sourceItems = Arrays.asList(new Integer[] {
                    TVGeneralDefs.TpvInputSource_ATV,
                    TVGeneralDefs.TpvInputSource_DTV_1,
                    TVGeneralDefs.TpvInputSource_DLNA,
                    TVGeneralDefs.TpvInputSource_USB,
                    TVGeneralDefs.TpvInputSource_HDMI_1,
                    TVGeneralDefs.TpvInputSource_HDMI_2,
                    TVGeneralDefs.TpvInputSource_HDMI_3,
                    TVGeneralDefs.TpvInputSource_CVBS_1
            });
        }
    }



    public static void changeSource(Context context, int inputSrc,String from) {
        Log.i(TAG, " source:"+inputSrc+" from:"+from);
        Intent intent = new Intent();
        intent.setAction("com.xmic.sourcechangeservice.SourceChangeService");
        intent.setPackage("com.xmic.sourcechangeservice");
        intent.putExtra("name", from);
        intent.putExtra("event_type", 1);
        // Storage and launcher requests set isgotolauncher. USB and DLNA also become storage but
        // leave it false and record the choice in sys.tpv.toDLNA.
        boolean isgotolauncher = false;
        if (inputSrc == TVGeneralDefs.TpvInputSource_Storage) {
            isgotolauncher =true ;
        }
        // sources 104, 105 and 106 are all switched as source 13
        if (inputSrc == TVGeneralDefs.TpvInputSource_LAUNCHER) {
            isgotolauncher =true ;
            inputSrc = TVGeneralDefs.TpvInputSource_Storage;
        }
        if(inputSrc == TVGeneralDefs.TpvInputSource_USB){
        	SystemProperties.set("sys.tpv.toDLNA", "0");
        	inputSrc = TVGeneralDefs.TpvInputSource_Storage;
        }
        if(inputSrc == TVGeneralDefs.TpvInputSource_DLNA){
        	SystemProperties.set("sys.tpv.toDLNA", "1");
        	inputSrc = TVGeneralDefs.TpvInputSource_Storage;
        }
        // The possibly remapped source goes out as a decimal string, so a USB or DLNA request is
        // sent as the Storage value.
        intent.putExtra("source", ""+inputSrc);
		if(isgotolauncher){
            intent.putExtra("isgotolauncher","true");
        }else{
            intent.putExtra("isgotolauncher","false");
        }
        // On non-BTV sets (the default type is CTV), resume is false for storage and true
        // otherwise. On BTV sets, non-storage is true and storage depends on hotel mode and brand.
        if ("BTV".equals(SystemProperties.get("ro.build.tpv.tvtype", "CTV"))) {
            if (inputSrc == TVGeneralDefs.TpvInputSource_Storage) {
                // With hotel PBS mode 1 and switch-on last status 0, resume is true, except on
                // CITA with switch-on mode 1.
                if ((CustomerSetImpl.getInstance().getHotelPbsMode() == 1) && (CustomerSetImpl.getInstance().getHotelSwitchOnCHLastStatus() == 0)) {
                    Log.d(TpvTvSourceManager.TAG, "*******xgktest pbs set true******");

                    if("CITA".equals(SystemProperties.get("ro.product.brand", "PHILIPS"))
                             && CustomerSetImpl.getInstance().getHotelSwitchOnMode() == 1){
                        SystemProperties.set("persist.sys.str.resumetvplay","false");
                        Log.d(TpvTvSourceManager.TAG, "pj_test pbs set resumetvplay false==");
                    }else{
                        SystemProperties.set("persist.sys.str.resumetvplay","true");
                        Log.d(TpvTvSourceManager.TAG, "pj_test pbs set resumetvplay true==");
                    }
                }else if("PHILIPS".equals(SystemProperties.get("ro.product.brand", "PHILIPS"))){
                    Log.d(TpvTvSourceManager.TAG, "*******xgktest pbs set true******");
                    SystemProperties.set("persist.sys.str.resumetvplay","true");
                }else{
                    Log.d(TpvTvSourceManager.TAG, "*******xgktest pbs set false******");
                    SystemProperties.set("persist.sys.str.resumetvplay","false");
                }
            } else {
                Log.d(TpvTvSourceManager.TAG, "*******xgktest pbs set true******");
                SystemProperties.set("persist.sys.str.resumetvplay","true");
            }
        } else {
            if (inputSrc == TVGeneralDefs.TpvInputSource_Storage) {
                Log.d(TpvTvSourceManager.TAG, "*******xgktest set false******");
                SystemProperties.set("persist.sys.str.resumetvplay","false");
            } else {
                Log.d(TpvTvSourceManager.TAG, "*******xgktest set true******");
                SystemProperties.set("persist.sys.str.resumetvplay","true");
            }

        }

        // On CITA with hotel PBS mode and source key lock both 1, only storage requests reach the
        // service, including remapped USB, DLNA and launcher. Other requests are only logged, but
        // the resume property above has already been written.
        if("CITA".equals(SystemProperties.get("ro.product.brand", "PHILIPS"))
                && CustomerSetImpl.getInstance().getHotelPbsMode() == 1
                && CustomerSetImpl.getInstance().getHotelSourceKeyLock() == 1){ //  hotel lock source --- status 1
            if(inputSrc == TVGeneralDefs.TpvInputSource_Storage){
                context.startService(intent);
            }else{
                Log.d(TAG, "pj_test HotelSourceKeyLock is open====");
            }
        }else{
            context.startService(intent);
        }

    }

    /**
     * No source value is sent; the caller name is the only extra on the broadcast.
     */
    public static void switchToLastSource(Context context, String from){
        Intent  intent = new Intent();

        intent.setAction("com.bellatra.xmic.SWITCHTOLASTSOURCE");
        intent.putExtra("name", from);
        context.sendBroadcast(intent);
        Log.e(TAG, "switchLastSource "+from);
    }

    public static int getCurSource() {
        return SourceManagerImpl.getInstance().getCurSourceId(0);
    }

    public static List<SourceItem> getSourceItems() {

        // Both device lists are fetched once per call and checked for every candidate source.
        ArrayList<Integer> availSourceList = SourceManagerImpl.getInstance().getAvailSourceList();
        ArrayList<HdmiCecDeviceInfo> deviceList = HitvManager.getInstance().getHdmiCEC().getDeviceList();
        boolean isHasDevice = false;
        List<SourceItem> items = new ArrayList<SourceItem>();
        SourceItem item;
        if (isSupportSourceFromINI) {
            sourceItems = getSourceListFromIni();
        }
        for (int hdmiType : sourceItems) {
            item = new SourceItem();
            item.setSourceValue(hdmiType);
            // Entries 105 and 106 take their first device flag from system properties:
            // usbdevice.port.ui must equal "true", and sys.tpv.dlna.device.num must differ from
            // "0".
            if (hdmiType == 105) {
                isHasDevice = SystemProperties.get("usbdevice.port.ui", "false").equals("true");
                item.setHasDevice(isHasDevice);
            }
            if (hdmiType == 106) {
                String num = SystemProperties.get("sys.tpv.dlna.device.num","0");
                isHasDevice = !num.equals("0");
                item.setHasDevice(isHasDevice);
            }
            // A CEC device whose port equals the source value marks the entry present and names it
            // with the device's OSD name; the first match wins.
            for (HdmiCecDeviceInfo hdmicec : deviceList) {
                int devState = hdmicec.getHdmiDevPort();
                isHasDevice = (devState == hdmiType);
                if (isHasDevice) {
                    item.setHasDevice(isHasDevice);
                    item.setDeviceName(hdmicec.getosdName());
                    break;
                }
            }
            // These later checks only set the flag to true, so any of them can turn an entry on
            // but none turns it off.
            for (Integer i : availSourceList) {
                if(i == hdmiType){
                    isHasDevice = true;
                    item.setHasDevice(isHasDevice);
                    break;
                }
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Returns the current sourceItems unless bReload is set or sourceItems is null.
     */
    public static List<Integer> getSourceListFromIni(){
        if(sourceItems != null && !bReload){
           return sourceItems;
        }
        // Cleared before building, and set again only when a CITA DTV_2 entry is found in the INI
        // list.
        bReload = false;
        List<Integer> mSourceItems = new ArrayList<Integer>();
        ArrayList<Integer> iniList = HitvManager.getInstance().getSourceManager().getSourceList();
        for(int source:initSourceItems){
            if(iniList.contains(source)){
                // On CITA, DTV_2 is listed only when hotel PBS mode and the hotel DVB-C source
                // setting are both 1.
                if(source == TVGeneralDefs.TpvInputSource_DTV_2 && isCITABrand){
                    // depends on hotel settings, so the list is rebuilt on the next call
                    bReload = true;
                    if(CustomerSetImpl.getInstance().getHotelPbsMode() == 1
                            && CustomerSetImpl.getInstance().getHotelSourceDVBC() == 1){
                        mSourceItems.add(source);
                    }
                }else{
                    mSourceItems.add(source);
                }
            }else if(source == TVGeneralDefs.TpvInputSource_DLNA){
                if(isSupportDLNA){
                    mSourceItems.add(source);
                }
            }else if(source == TVGeneralDefs.TpvInputSource_USB && iniList.contains(TVGeneralDefs.TpvInputSource_Storage)){
                mSourceItems.add(source);// listed when the ini provides source 13
            }
        }
        // The built list is not stored in sourceItems here; only getSourceItems stores it, and the
        // cache check returns whatever sourceItems holds.
        return mSourceItems;
    }
}
