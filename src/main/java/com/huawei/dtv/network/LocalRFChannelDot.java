package com.huawei.dtv.network;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.RFChannelDot;
import com.selnelor.dtv.network.RFNetwork;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 * LocalRFChannelDot类继承了{@link RFChannelDot RFChannelDot类}，描述了RF网络的TP信息。
 * 
 */
public class LocalRFChannelDot extends RFChannelDot {
    private static final String TAG = "LocalRFChannelDot";
    
    private RFNetwork mLocalParentNetwork = null; 
    
    /**
     * No method in this class changes the ID, so it is always 0.
     */
    private int mLocalID = 0;
    
    /**
     * Stays -1 with the one-argument constructor until setFrequency is called.
     */
    private int mLocalFrequency = -1;
    
    private int MIN_DATE_VALUE = 0;
    
    private PMCommandExecutor mPMCommandExecutor = null;
    
    /**
     * 构造函数
     * 
     * @param belongNetwork
     *            {@link com.selnelor.dtv.network.RFNetwork RFNetwork类}
     */
    public LocalRFChannelDot(RFNetwork belongNetwork) {
        this.mLocalParentNetwork = belongNetwork; 
        // Each channel dot creates and keeps its own executor instance.
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * 构造函数
     * 
     * @param belongNetwork
     *            {@link com.selnelor.dtv.network.RFNetwork RFNetwork类}
     * @param frequency
     *            频点频率
     */
    public LocalRFChannelDot(RFNetwork belongNetwork, int frequency) {
        this.mLocalParentNetwork = belongNetwork;
        this.mLocalFrequency = frequency;
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * 获取当前频点的所属网络信息
     * 
     * @return {@link com.selnelor.dtv.network.Network Network类} 网络信息
     */
    @Override
    public Network getBelongNetwork() {
        return this.mLocalParentNetwork;
    }

    /**
     * 获取当前频点的ID
     * 
     * @return int ID
     */
    @Override
    public int getID() {
        return this.mLocalID;
    }

    /**
     * 获取当前频点的名字
     * 
     * @return String 名字
     */
    @Override
    public String getName() {
        // The name is looked up by RF type and frequency; before any frequency is set, the lookup
        // uses -1.
        String name = mPMCommandExecutor.getTpName(EnNetworkType.RF, mLocalFrequency);
        return name;
    }

    /**
     * 获取当前频点的网络类型
     * 
     * @return {@link com.selnelor.dtv.network.EnNetworkType EnNetworkType类} 网络类型
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.RF;
    }

    /**
     * 获取当前频点的版本
     * 
     * @return {@link com.selnelor.dtv.network.Multiplex.EnVersionType EnVersionType类} 版本
     */
    @Override
    public Multiplex.EnVersionType getVersion() {
        // RF当前暂不支持此能力
        return null;
    }

    /**
     * 获取当前频点的频率
     * 
     * @return int 频率
     */
    @Override
    public int getFrequency() {
        return this.mLocalFrequency;
    }

    /**
     * 设置当前频点的版本
     * 
     * @param version
     *            {@link com.selnelor.dtv.network.Multiplex.EnVersionType EnVersionType类} 版本
     * @return int 0：代表成功 非0：代表失败
     */
    @Override
    public int setVersion(Multiplex.EnVersionType version) {
        // RF当前暂不支持版本
        return -2;
    }

    /**
     * 设置当前频点的频率
     * 
     * @param frequency
     *            频率
     * @return int 0：代表成功 非0：代表失败
     */
    @Override
    public int setFrequency(int frequency) {
        // Only the local field changes and nothing is sent to the executor. Any value, including 0
        // or a negative one, is stored, and 0 is returned.
        int setResult = 0;
        this.mLocalFrequency = frequency;
        return setResult;
    }

}
