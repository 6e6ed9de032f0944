package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

/**
 * LocalISDBTChannelDot类继承了{@link com.huawei.dtv.network.DVBTChannelDotImpl DVBTChannelDotImpl类}，描述特定于ISDBT的TP信息。
 *
 */

public class LocalISDBTChannelDot extends DVBTChannelDotImpl {

    /**
     * 构造函数
     * 
     * @param mBelongNetwork
     *            {@link com.selnelor.dtv.network.DVBTNetwork DVBTNetwork类}
     */
    public LocalISDBTChannelDot(DVBTNetwork mBelongNetwork) {
        super(mBelongNetwork);
        // Set after super() so this class's tag replaces any value the parent assigned.
        logTag = "LocalISDBTChannelDot";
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
    public LocalISDBTChannelDot(DVBTNetwork network, int id, int freq, int bandWidth, EnModulation modulation,
            Multiplex.EnVersionType version) {
        super(network, id, freq, bandWidth, modulation, version);
        logTag = "LocalISDBTChannelDot";
    }

    /**
     * 获取ISDBT频点名称
     * 
     * @return String 频点名称
     */
    @Override
    public String getName() {
        // The name is looked up by network type and frequency, not by ID, so two TPs on the same
        // frequency get the same name.
        String name = commandExecutor.getTpName(EnNetworkType.ISDB_TER, frequency);
        return name;
    }

    /**
     * 获取TP的网络类型
     * 
     * @return {@link com.selnelor.dtv.network.EnNetworkType EnNetworkType类} EnNetworkType对象
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ISDB_TER;
    }

    /**
     * 判断ISDBT频点ID是否合法
     * 
     * @return boolean true:合法 false:非法
     */
    @Override
    protected boolean isIdAuthorized() {
        // Only an ID of -1 passes; every other ID, including 0 and 16, fails.
        if (id == -1) {
            return true;
        }
        return false;
    }

}
