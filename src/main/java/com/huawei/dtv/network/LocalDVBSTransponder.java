/*
 * Holds one satellite transponder's frequency, symbol rate, polarity and version in memory and
 * writes each change through PMCommandExecutor.editSatelliteTP. Each setter returns 0 at once when
 * the new value equals the cached one. Otherwise it builds a SatelliteTpInfo from the parent
 * network's ID, this TP's ID and the current values with the one field replaced, and updates the
 * cache only when the edit returns 0. Getters read only the cache, and getName asks the executor
 * for a name derived from the cached frequency.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 * LocalDVBSTransponder类继承了{@link com.selnelor.dtv.network.DVBSTransponder DVBSTransponder类}，描述了卫星网络的TP信息。
 * 
 */
public class LocalDVBSTransponder extends DVBSTransponder {
    private static final String TAG = "TP";

    /**
     * Exclusive lower bound: setFrequency and setSymbolRate refuse any value of 0 or below.
     */
    private static final int MIN_DATE_VALUE = 0;
    
    /**
     * Stays 16 until the full constructor or setID supplies another; this is the TP ID sent with
     * every edit.
     */
    private int mLocalID = 16;
    
    private int mFrequency = 0;
    
    private int mSymbolRate = 0;
    
    /**
     * Defaults kept by the one-argument constructor until a setter succeeds.
     */
    private EnPolarity mPolarity = EnPolarity.HORIZONTAL;
    
    private Multiplex.EnVersionType mVersion = Multiplex.EnVersionType.Version_1;
    
    /**
     * Every setter that reaches editSatelliteTP reads this network's ID, so it must be non-null by
     * then.
     */
    private DVBSNetwork mParentNetwork = null;
    
    /**
     * Each instance makes its own executor in both constructors.
     */
    private PMCommandExecutor mPMCommandExecutor = null;
    
    /**
     * 构造函数
     * 
     * @param belongNetwork
     * {@link com.selnelor.dtv.network.DVBSNetwork DVBSNetwork类}
     * 
     */
    public LocalDVBSTransponder(DVBSNetwork belongNetwork) {
        this.mParentNetwork = belongNetwork;
        mPMCommandExecutor = new PMCommandExecutor();
    }
    
    /**
     * 构造函数
     * 
     * @param belongNetwork
     *            {@link com.selnelor.dtv.network.DVBSNetwork DVBSNetwork类}
     * @param id
     *            频点id
     * @param frequency
     *            频点频率
     * @param symbolRate
     *            频点符号率
     * @param polarity
     *            频点极化方式
     * @param version
     *            频点版本
     * 
     */
    public LocalDVBSTransponder(DVBSNetwork belongNetwork, int id, int frequency, int symbolRate, EnPolarity polarity,
            Multiplex.EnVersionType version) {
        
        this.mParentNetwork = belongNetwork;
        this.mLocalID = id;
        this.mFrequency = frequency;
        this.mSymbolRate = symbolRate;
        this.mPolarity = polarity;
        this.mVersion = version;
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * 获取当前频点的所属网络信息
     * 
     * @return {@link com.selnelor.dtv.network.Network Network类} {@link com.selnelor.dtv.network.Multiplex Multiplex类}所属
     */
    @Override
    public Network getBelongNetwork() {
        return this.mParentNetwork;
    }

    /**
     * 获取TPID
     * 
     * @return int ID
     */
    @Override
    public int getID() {
        return this.mLocalID;
    }

    /**
     * 获取TP名称
     * 
     * @return String 频点名称
     */
    @Override
    public String getName() {
        // Uses the cached frequency, so the name follows the last successful setFrequency.
        String name = mPMCommandExecutor.getTpName(EnNetworkType.SATELLITE, mFrequency);
        return name;
    }

    /**
     * 获取当前频点的网络类型
     * 
     * @return {@link com.selnelor.dtv.network.EnNetworkType EnNetworkType类} 网络类型
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.SATELLITE;
    }

    /**
     * 获取版本
     * 
     * @return {@link com.selnelor.dtv.network.Multiplex.EnVersionType EnVersionType类} 版本
     */
    @Override
    public Multiplex.EnVersionType getVersion() {
        return this.mVersion;
    }

    /**
     * 获取频率
     * 
     * @return int 频率
     */
    @Override
    public int getFrequency() {
        return this.mFrequency;
    }

    /**
     * 获取极化类型
     * 
     * @return {@link com.selnelor.dtv.network.DVBSTransponder.EnPolarity EnPolarity类} 极化方式枚举对象
     */
    @Override
    public EnPolarity getPolarity() {
        return this.mPolarity;
    }

    /**
     * 获取符号率
     * 
     * @return int 符号率
     */
    @Override
    public int getSymbolRate() {
        return this.mSymbolRate;
    }

    /**
     * 设置版本
     * 
     * @param version
     *            {@link com.selnelor.dtv.network.Multiplex.EnVersionType EnVersionType类} 版本
     * @return int 0：代表成功 非0：代表失败
     */
    @Override
    public int setVersion(Multiplex.EnVersionType version) {
        int setResult = -1;
        
        // A null version returns -1 and sends nothing.
        if(version == null){
            return setResult;
        }
        
        //已设置过，无须在设置
        if (this.mVersion == version) {
            setResult = 0;
            return setResult;
        } 
        
        // Polarity and version go out as enum ordinal positions, so reordering those enum
        // constants changes what the store receives.
        PMCommandExecutor.SatelliteTpInfo tpInfo = new PMCommandExecutor.SatelliteTpInfo(mParentNetwork.getID(),
                this.getID(), this.getFrequency(), this.getSymbolRate(), this.getPolarity().ordinal(),
                version.ordinal());
        
        setResult = mPMCommandExecutor.editSatelliteTP(tpInfo);

        // On any non-zero result the cache keeps the old version, so getters keep matching the
        // last accepted edit.
        if (setResult == 0) {
            this.mVersion = version;
        }
        
        return setResult;
    }

    /**
     * 设置频率
     * 
     * @param frequency
     *            频率
     * @return int 0：代表成功 非0：代表失败
     */
    @Override
    public int setFrequency(int frequency) {
        int setResult = -1;
        
        //已设置过，无须再设置
        if (frequency == this.mFrequency) {
            setResult = 0;
            return setResult;
        }
        
        //参数合法性判断
        if(frequency <= MIN_DATE_VALUE){
            Log.e(TAG, "error : set frequency is small than 0,and not set,frequency="+ frequency);
            return setResult;
        }
        
        PMCommandExecutor.SatelliteTpInfo tpInfo = new PMCommandExecutor.SatelliteTpInfo(mParentNetwork.getID(),
                this.getID(), frequency, this.getSymbolRate(), this.getPolarity().ordinal(),
                this.getVersion().ordinal());
        
        setResult = mPMCommandExecutor.editSatelliteTP(tpInfo);

        if (setResult == 0) {
            // Assigned only after the store accepts the edit.
            this.mFrequency = frequency;
        }
        
        return setResult;
    }

    /**
     * 设置极化类型
     * 
     * @param polarity
     *            {@link com.selnelor.dtv.network.DVBSTransponder.EnPolarity EnPolarity类} 极化方式枚举对象
     * @return int 0：代表成功 非0：代表失败
     */
    @Override
    public int setPolarity(EnPolarity polarity) {
        int setResult = -1;
        
        // A null polarity returns -1 and sends nothing.
        if(polarity == null){
            return setResult;
        }
        
        //已设置过，无须在设置
        if (polarity == this.mPolarity) {
            setResult = 0;
            return setResult;
        }
        
        PMCommandExecutor.SatelliteTpInfo tpInfo = new PMCommandExecutor.SatelliteTpInfo(mParentNetwork.getID(),
                this.getID(), this.getFrequency(), this.getSymbolRate(), polarity.ordinal(),
                this.getVersion().ordinal());
        
        setResult = mPMCommandExecutor.editSatelliteTP(tpInfo);

        if (setResult == 0) {
            this.mPolarity = polarity;
        }
        
        return setResult;
    }

    /**
     * 设置符号率
     * 
     * @param symbolRate
     *            符号率
     * @return int 0：代表成功 非0：代表失败
     */
    @Override
    public int setSymbolRate(int symbolRate) {
        int setResult = -1;
        
        //已设置过，无须在设置
        if (symbolRate == this.mSymbolRate) {
            setResult = 0;
            return setResult;
        }
        
        // Same bound as setFrequency, and again checked only after the equality shortcut.
        if(symbolRate <= MIN_DATE_VALUE){
            Log.e(TAG, "error : set symbolRate is small than 0,and not set,frequency="+ symbolRate);
            return setResult;
        }
        
        PMCommandExecutor.SatelliteTpInfo tpInfo = new PMCommandExecutor.SatelliteTpInfo(mParentNetwork.getID(),
                this.getID(), this.getFrequency(), symbolRate, this.getPolarity().ordinal(),
                this.getVersion().ordinal());
        
        setResult = mPMCommandExecutor.editSatelliteTP(tpInfo);

        if (setResult == 0) {
            // Assigned only after the store accepts the edit.
            this.mSymbolRate = symbolRate;
        }
        
        return setResult;
    }
    
    /**
     * 设置当前频点ID
     * 
     * @param id
     *            频点ID
     */
    public void setID(int id) {
        // Changes only the local ID, with no store call; later edits are sent under the new ID.
        this.mLocalID = id;
    }

}
