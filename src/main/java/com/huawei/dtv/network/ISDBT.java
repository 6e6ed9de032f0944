/*
 * Models an ISDB-T terrestrial network on top of the DVB-T network base: it reports type ISDB_TER
 * and makes LocalISDBTChannelDot channel points. createMultiplex registers each new point through
 * the inherited pmExecutor and returns it only when that call succeeds, while createTmpMultiplex
 * hands back an unregistered one. startScan chooses a front-end scan from the scan type's base
 * type and from how many entries scanMultiplexes holds.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

/**
 * ISDBT类负责描述ISDBT网络信息，该类实现了{@link com.selnelor.dtv.network.DVBTNetwork DVBT网络}接口。 
 * 
 */ 
public class ISDBT extends DVBTNetworkImpl {
    /**
     * 构造函数 
     * 
     * @param id 
     *            传入的ID
     * @param name 
     *            传入的name
     * @param favorite 
     *            传入的是否最爱
     */ 
    public ISDBT(int id, String name, boolean favorite) {
        super(id, name, favorite);
        // Set after the super call, so the value here is the tag used by the log calls in
        // startScan.
        logTag = "ISDBT";
    }
    
    /**
     * 构造函数 
     * 
     * @param id 
     *            传入的ID
     * @param networkID 
     *            传入的NetworkID
     * @param name 
     *            传入的name
     * @param favorite 
     *            传入的是否最爱
     */ 
    public ISDBT(int id,int networkID, String name, boolean favorite) {
        super(id,networkID, name, favorite);
        logTag = "ISDBT";
    }
    
    /**
     * 构造函数 
     */ 
    public ISDBT(){
        super();
        logTag = "ISDBT";
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ISDB_TER;
    }

    @Override
    public Multiplex createMultiplex() {
        // An id of -1 gets no channel point at all, so callers must handle a null result.
        if(id == -1){
           return null;
        }
        
        LocalISDBTChannelDot tp = new LocalISDBTChannelDot(this);
     
        // Only a return of 0 keeps tp, so a non-null result from this method has always been
        // registered under this network's id.
        if(pmExecutor.addTP(EnNetworkType.ISDB_TER, id, tp) == 0){
            return tp;
        }
        
       return null;
    }
    
    @Override
    public Multiplex createTmpMultiplex() {
        if(id == -1){
            return null;
        }
        
        // Not passed to addTP, so this point exists only in memory until something else stores it.
        LocalISDBTChannelDot tp = new LocalISDBTChannelDot(this);
     
        return tp;
 
    }
   
    @Override
    public int removeMultiplex(Multiplex tp) {
        
        int removeResult = -1;
        
        // Anything other than a LocalISDBTChannelDot gets -1 without any call to pmExecutor;
        // removal then goes by the point's own ID, not by this network.
        if(tp == null || !(tp instanceof LocalISDBTChannelDot)){
            return removeResult;
        }
        
        LocalISDBTChannelDot localtp = (LocalISDBTChannelDot)tp;
        removeResult = pmExecutor.removeTPByID(localtp.getID());
        
        return removeResult;
    }

    @Override
    public int startScan(ScanType type) {
        int startScanResult = -1;
        if(type == null){
            Log.i(logTag, "FAIL,the param is null, type=");  
            return startScanResult;
        }
        
        if(type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI){
            Log.i(logTag, "startScan SINGLE_MULTI== ");
            
            // Zero or one entry takes the single-frequency scan, so an empty list lands here too;
            // for example, three entries take the multi-frequency scan.
            if(scanMultiplexes.size() <=1){
                startScanResult =  feExecutor.feIsdbtSingleFreqScan(this, type);
            }else{
                startScanResult = feExecutor.feIsdbtMultiFreqScan(this, type);
            }
        }else if(type.getBaseType() == ScanType.EnBaseScanType.ZONE){
            // ZONE, like any base type not tested here, leaves the result at -1.
            Log.e(logTag, "startScan zone== not support ");
        }else if(type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL){
            Log.i(logTag, "startScan auto== ");
            startScanResult =  feExecutor.feIsdbtAutoScan(this, type);  
        }
        
        return startScanResult;
    }

}
