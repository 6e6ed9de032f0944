package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

/**
 * LocalDVBCChannelDot类继承了{@link com.huawei.dtv.network.DVBCChannelDotImpl DVBCChannelDotImpl类}，描述特定于DVBC的TP信息。
 *
 */
public class LocalDVBCChannelDot extends DVBCChannelDotImpl {

    /**
     * 构造函数
     * 
     * @param mBelongNetwork
     *            {@link com.selnelor.dtv.network.DVBCNetwork DVBCNetwork类}
     */
    public LocalDVBCChannelDot(DVBCNetwork mBelongNetwork) {
        super(mBelongNetwork);
        // Set after super() so this class's tag replaces any value the parent assigned.
        logTag = "LocalDVBCChannelDot";
    }

    /**
     * 构造函数
     * 
     * @param network
     *            {@link com.selnelor.dtv.network.DVBCNetwork DVBCNetwork类}
     * @param id
     *            频点id
     * @param freq
     *            频点频率
     * @param symbRate
     *            频点符号率
     * @param modulation
     *            频点调制
     * @param version
     *            频点版本
     */
    public LocalDVBCChannelDot(DVBCNetwork network, int id, int freq, int symbRate, EnModulation modulation,
            Multiplex.EnVersionType version) {
        super(network, id, freq, symbRate, modulation, version);
        logTag = "LocalDVBCChannelDot";
    }

    /**
     * 获取DVBC频点名称
     * 
     * @return String 频点名称
     */
    @Override
    public String getName() {
        // The name is looked up by network type and frequency, not by ID, so two TPs on the same
        // frequency get the same name.
        String name = commandExecutor.getTpName(EnNetworkType.CABLE, frequency);
        return name;
    }

    /**
     * 获取TP的网络类型
     * 
     * @return {@link com.selnelor.dtv.network.EnNetworkType EnNetworkType类} EnNetworkType对象
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.CABLE;
    }

    /**
     * 判断DVBC频点ID是否合法
     * 
     * @return boolean true:合法 false:非法
     */
    @Override
    public boolean isIdAuthorized() {
        // Inclusive bound: 16, 0 and negative IDs all pass, and 17 fails.
        if (id <= 16) {
            return true;
        }
        return false;
    }

    /**
     * 判断新符号率是否可以修改，需不小于下限值
     */
    @Override
    public boolean isSymbRateCanChange(int newSymbRate) {
        // Inclusive bound: a value equal to minFrequency is accepted, while the ATSCC variant
        // refuses it.
        if (newSymbRate >= minFrequency) {
            return true;
        }
        return false;
    }

}
