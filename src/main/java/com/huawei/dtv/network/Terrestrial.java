/*
 * Terrestrial flavour of DVBTNetworkImpl. It reuses the base class's id, executors, scan list and
 * log tag, and sets the tag to "Terrestrial" in each constructor. It adds creation and removal of
 * terrestrial channel points through the program manager executor. It also picks the front-end
 * scan call from the ScanType and the number of multiplexes queued for scanning.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

public class Terrestrial extends DVBTNetworkImpl
{

    public Terrestrial() {
        //modify LOG TAG
        logTag = "Terrestrial";
    }

    public Terrestrial(int nDeliverId, int ntuner, String strDeliverName, boolean bSelected){
        super(nDeliverId, ntuner, strDeliverName, bSelected);
        //modify LOG TAG
        logTag = "Terrestrial";
    }

    public Terrestrial (int nDeliverId, String strDeliverName, boolean bSelected) {
        super(nDeliverId, strDeliverName, bSelected);
        //modify LOG TAG
        logTag = "Terrestrial";
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.TERRESTRIAL;
    }

    @Override
    public Multiplex createMultiplex() {
        LocalDVBTChannelDot tmpChannelDot = null;
        // An id of -1 yields null. If addTP fails, the channel point is discarded, so any non-null
        // result is registered.
        if(id != -1){
            tmpChannelDot = new LocalDVBTChannelDot(this);
            if(pmExecutor.addTP(EnNetworkType.TERRESTRIAL, id, tmpChannelDot) != 0){
                tmpChannelDot = null;
            }
        }

        return tmpChannelDot;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        Multiplex tmpChannelDot = null;
        if(id != -1){
            // Same id check, but no addTP call, so the channel point stays unregistered.
            tmpChannelDot = new LocalDVBTChannelDot(this);
        }

        return tmpChannelDot;
    }

    @Override
    public int removeMultiplex(Multiplex multiplex) {

        int nResult = -1;
        // Only LocalDVBTChannelDot instances are removed, by id. Null or any other type returns
        // -1.
        if(multiplex != null && (multiplex instanceof LocalDVBTChannelDot)){

            DVBTChannelDotImpl tmpChannelDot = (LocalDVBTChannelDot)multiplex;
            nResult = pmExecutor.removeTPByID(tmpChannelDot.getID());
        }

        return nResult;
    }

    /*
    * start scan
    */
    @Override
    public int startScan(ScanType type) {

        if (type == null) {
            Log.i(logTag, "FAIL,the param is null, type=");
            return -1;
        }

        int nRet = -1;

        if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(logTag, "startScan SINGLE_MULTI== ");
            // A list of 0 or 1 multiplexes runs a single-frequency scan, and 2 or more run a
            // multi-frequency scan.
            if (scanMultiplexes.size() <= 1) {
                nRet = feExecutor.feDvbtSingleFreqScan(this, type);
            } else {
                nRet = feExecutor.feDvbtMultiFreqScan(this, type);
            }
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            // ZONE returns -1, as does any base type not handled here.
            Log.e(logTag, "startScan zone== not support");
        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(logTag, "startScan auto== ");
            nRet = feExecutor.feDvbtAutoScan(this, type);
        }

        return nRet;
    }

}
