package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

/**
 * LocalDTMBChannelDot类继承了{@link com.huawei.dtv.network.DVBTChannelDotImpl DVBTChannelDotImpl类}，描述特定于DTMB的TP信息。
 *
 */
public class LocalDTMBChannelDot extends DVBTChannelDotImpl {

    /**
     * 构造函数
     * 
     * @param mBelongNetwork
     *            {@link com.selnelor.dtv.network.DVBTNetwork DVBTNetwork类}
     */
    public LocalDTMBChannelDot(DVBTNetwork mBelongNetwork) {
        super(mBelongNetwork);
        // Set after super() so this class's tag replaces any value the parent assigned.
        logTag = "LocalDTMBChannelDot";
    }

    /**
     * 构造函数
     * 
     * @param network
     *            {@link com.selnelor.dtv.network.DVBTNetwork DVBTNetwork类}
     * @param id
     *            频点id
     * @param freq
     *            频点频率
     * @param bandWidth
     *            频点带宽
     * @param modulation
     *            频点调制
     * @param version
     *            频点版本
     */
    public LocalDTMBChannelDot(DVBTNetwork network, int id, int freq, int bandWidth, EnModulation modulation,
            Multiplex.EnVersionType version) {
        super(network, id, freq, bandWidth, modulation, version);
        logTag = "LocalDTMBChannelDot";
    }

    /**
     * 获取DTMB频点名称
     * 
     * @return String 频点名称
     */
    @Override
    public String getName() {
        // The name is looked up by network type and frequency, not by ID, so two TPs on the same
        // frequency get the same name.
        String name = commandExecutor.getTpName(EnNetworkType.DTMB, frequency);
        return name;
    }

    /**
     * 获取TP的网络类型
     * 
     * @return {@link com.selnelor.dtv.network.EnNetworkType EnNetworkType类} EnNetworkType对象
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.DTMB;
    }

    /**
     * 判断DTMB频点ID是否合法
     * 
     * @return boolean true:合法 false:非法
     */
    @Override
    protected boolean isIdAuthorized() {
        // Inclusive bound: 16, 0 and negative IDs all pass, and 17 fails.
        if (id <= 16) {
            return true;
        }
        return false;
    }

}
