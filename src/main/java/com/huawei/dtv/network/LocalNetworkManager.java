/*
 * Implements the network manager over two executors: CommonCommandExecutor for the current network
 * type and per-network type settings, and PMCommandExecutor for stored network lists, whole-table
 * clear, save and restore, and satellite add and remove. Network lists are read in pages of up to
 * MAX_GET_COUNT entries, starting at offset 0, until a null or empty page comes back. Only
 * satellite networks can be created or removed here. The time manager is made on first request and
 * then reused.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络管理器类。它封装了对某一个实现网络管理的类的访问，根据所设置的网络类型和频点参数，实现扫描相应的网络频点，实现对各个网络的管理。
 * LocalNetworkManager类继承了{@link com.selnelor.dtv.network.NetworkManager NetworkManager类}，负责描述特定于本地的网络管理信息。
 * 
 */
public class LocalNetworkManager extends NetworkManager {

    private static final String TAG = "LocalNetworkManager";
    
    private static final int CMD_RETURN_VALUE_SUCCESS = 0;
    
    /**
     * Page size requested on each list call.
     */
    private static final int MAX_GET_COUNT = 100;
    
    /**
     * Stays null until getTimeManager first runs.
     */
    private LocalTimeManager mTimeManager = null;
    
    private CommonCommandExecutor mCommonCommandExecutor = null;
    
    private PMCommandExecutor mPMCommandExecutor = null;

    /**
     * LocalNetworkManagerde构造函数
     */
    public LocalNetworkManager() {
        mCommonCommandExecutor = new CommonCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }
    
    private void addNetworksToList(EnNetworkType type, List<Network> networkList) {
        // A count of 0 or less skips paging entirely.
        if (mPMCommandExecutor.getDeliverSystemCount(type) > 0) {
            int offset = 0;
            List<Network> tmpList = mPMCommandExecutor.getDeliverSystemList(type, offset, MAX_GET_COUNT);
            while (tmpList != null && tmpList.size() > 0) {
                networkList.addAll(tmpList);
                // The offset moves by the size actually returned; for example, pages of 100 and
                // then 37 give offsets 0, 100, 137, and only the null or empty page at 137 ends
                // the loop, so one extra call always follows the last page.
                offset += tmpList.size();
                tmpList = mPMCommandExecutor.getDeliverSystemList(type, offset, MAX_GET_COUNT);
            }
        }
    }

    /**
     * 清除所有的网络信息
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @return 清除操作的执行结果(0：表示执行成功，非0：表示执行失败)
     */
    @Override
    public int clearNetworks() {
        int nResult = -1;
        // A single call covers every table, and the executor's result is passed through unchanged.
        nResult = mPMCommandExecutor.clearTable(EnTableType.ALL);
        return nResult;
    }

    /**
     * 创建一个新的网络
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @param networkType
     *            网络的类型
     * @return 返回创建好的网络对象，如果失败则返回null
     */
    @Override
    public Network createNetwork(EnNetworkType networkType) {
        //创建失败返回null
        if (networkType == null || networkType != EnNetworkType.SATELLITE) {
            return null;
        }
        
        // The new Satellite is returned only if addSatellite returns 0; otherwise null.
        Satellite sat = new Satellite();
        
        if (mPMCommandExecutor.addSatellite(sat) == 0) {
            return sat;
        }

        return null;
    }

    /**
     * 获取系统支持的所有的网络
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @return 返回所有的网络的列表
     */
    @Override
    public List<Network> getAllSupportNetworks() {
        List<Network> returnList = new ArrayList<Network>();
        
        // Only these six types are queried, and their order fixes the list order: satellites
        // first, RF last.
        addNetworksToList(EnNetworkType.SATELLITE, returnList);
        addNetworksToList(EnNetworkType.TERRESTRIAL, returnList);
        addNetworksToList(EnNetworkType.DTMB, returnList);
        addNetworksToList(EnNetworkType.ISDB_TER, returnList);
        addNetworksToList(EnNetworkType.CABLE, returnList);
        addNetworksToList(EnNetworkType.RF, returnList);

        return returnList;
    }

    /**
     * 获取当前使用的网络类型
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @return 返回当前使用的网络类型
     */
    @Override
    public EnNetworkType getCurrentNetworkType() {
        return mCommonCommandExecutor.commGetCurrentNetworkType();
    }

    /**
     * 根据一个网络的id号获取对应的网络对象
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @param id
     *            网络编号
     * @return 返回网络对象，如果没有，则为null
     */
    @Override
    public Network getNetworkById(int id) {
        // Negative ids return null without querying the executor.
        if (id < 0) {
            return null;
        }
        
        return mPMCommandExecutor.getDeliverSystemByID(id);
    }

    /**
     * 根据一个网络的类型获取对应的网络对象
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @param networkType
     *            网络类型
     * @return 返回网络列表，如果没有，则为空列表
     */
    @Override
    public List<Network> getNetworks(EnNetworkType networkType) {
    	
        // Never returns null: a null type or a zero count yields an empty list.
        List<Network> returnList = new ArrayList<Network>();
        
        if (networkType == null) {
            return returnList;
        }

        if (mPMCommandExecutor.getDeliverSystemCount(networkType) > 0) {
            int offset = 0;
            // Paged the same way as addNetworksToList, with the offset advanced by each page's
            // real size.
            List<Network> tmpList = mPMCommandExecutor.getDeliverSystemList(networkType, offset, MAX_GET_COUNT);
            //控制循环依据list size
            while (tmpList != null && tmpList.size() > 0) {
                returnList.addAll(tmpList);
                offset += tmpList.size();
                tmpList = mPMCommandExecutor.getDeliverSystemList(networkType, offset, MAX_GET_COUNT);
            }
        }

        return returnList;
    }

    /**
     * 获取时间管理器
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @return 返回时间管理器接口对象
     */
    @Override
    public TimeManager getTimeManager() {
        // Created once, and the same instance is returned on every later call.
        if (null == mTimeManager) {
            mTimeManager = new LocalTimeManager();
        }

        return mTimeManager;
    }

    /**
     * 恢复所有的网络和频点信息
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @return 恢复操作的执行结果(0：表示执行成功，非0：表示执行失败)
     */
    @Override
    public int recoverNetworks() {
        int nResult = -1;
        // Restores every table in one call and passes the result through.
        nResult = mPMCommandExecutor.restoreTable(EnTableType.ALL);
        return nResult;
    }

    /**
     * 移除所有的卫星信息
     * 
     * @return 清除操作的执行结果(0：表示执行成功，非0：表示执行失败)
     * @see com.selnelor.dtv.network.NetworkManager#removeNetwork(Network network)
     */
    @Override
    public int removeAllSatellite() {
        // Passed straight through to the executor.
        return mPMCommandExecutor.removeAllSatellite();
    }

    /**
     * 根据一个网络对象移除一个指定的网络
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @param network
     *            网络对象
     * @return 操作的返回值(0：表示执行成功，非0：表示执行失败)
     */
    @Override
    public int removeNetwork(Network network) {
        int nResult = -1;
        
        // The network must report SATELLITE and also be a DVBSNetwork; anything else, or null,
        // returns -1 without an executor call.
        if ((network == null)||(network.getNetworkType()!=EnNetworkType.SATELLITE)||(!(network instanceof DVBSNetwork))) {
            return nResult;
        }
        
        DVBSNetwork sat = (DVBSNetwork) network;
        
        // Removal goes by the network's ID only.
        nResult =  mPMCommandExecutor.removeDeliverSystem(sat.getID());
        
        return nResult;
    }

    /**
     * 保存当前的网络设置信息
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @return 返回保存网络设置信息的执行结果(0：表示执行成功，非0：表示执行失败)
     */
    @Override
    public int saveNetworks() {
        int nResult = -1;
        // Saves every table in one call and passes the result through.
        nResult = mPMCommandExecutor.saveTable(EnTableType.ALL);
        return nResult;
    }

    /**
     * 设置当前使用的网络类型
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @param networkType
     *            网络类型
     * @return 操作的结果(0：表示执行成功，非0：表示执行失败)
     */
    @Override
    public int setCurrentNetworkType(EnNetworkType networkType) {
        int nResult = -1;
        
        // A null type returns -1 without calling the executor.
        if (networkType == null) {
            return nResult;
        }
        
        nResult = mCommonCommandExecutor.commSetCurrentNetworkType(networkType);
       

        return nResult;
    }

    /**
     * 设置某一个具体的网络类型的参数
     * <p>
     * 该方法的接口状态为不稳定。
     * 
     * @param network
     *            给定的网络对象
     * @param networkType
     *            网络类型
     * @return 操作的结果(0：表示执行成功，非0：表示执行失败)
     */
    @Override
    public int setNetworkType(Network network, EnNetworkType networkType) {
        int nResult = -1;
        
        if (network != null) {
            Log.v(TAG, "setNetworkType");
            // The type is sent as its getValue() number together with the network's ID; a null
            // network is only logged and returns -1.
            nResult = mCommonCommandExecutor.commSetNetwork(network.getID(), networkType.getValue());
        } else {
            Log.e(TAG, "setNetworkType  network is null");
        }
        return nResult;
    }

    /**
     * Same paging as the other getNetworks, but with the name passed along to each list call and
     * no null check on networkType.
     */
    @Override
    public List<Network> getNetworks(EnNetworkType networkType, String name) {
        List<Network> returnList = new ArrayList<Network>();

        if (mPMCommandExecutor.getDeliverSystemCount(networkType) > 0) {
            int offset = 0;
            List<Network> tmpList = mPMCommandExecutor.getDeliverSystemList(networkType, offset, MAX_GET_COUNT, name);
            //控制循环依据list size
            while (tmpList != null && tmpList.size() > 0) {
                returnList.addAll(tmpList);
                // Unlike the other loops, this one advances by MAX_GET_COUNT rather than by the
                // page's real size; for example, pages of 100 and then 40 give offsets 0, 100,
                // 200.
                offset += MAX_GET_COUNT;
                tmpList = mPMCommandExecutor.getDeliverSystemList(networkType, offset, MAX_GET_COUNT, name);
            }
        }

        return returnList;
    }
}
