package com.selnelor.dtv.network;

import com.selnelor.dtv.network.si.TimeManager;

import java.util.List;

/**
 * This abstract class provides network information for the outside world,
 * constructing and destroying a network, and get the current time network.
 */
public abstract class NetworkManager {

    /**
     * Create network.
     *
     * @param type Network type.
     * @return Network.
     * @see Network
     * @see EnNetworkType
     */
    public abstract Network createNetwork(final EnNetworkType type);

    /**
     * Remove network.
     *
     * @param network Network to be removed.
     * @return Possible values:0(success),-1(failure).
     * @see Network
     */
    public abstract int removeNetwork(final Network network);

    /**
     * Save all networks to database.
     *
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int saveNetworks();

    /**
     * Clear all networks.
     *
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int clearNetworks();

    /**
     * Restore the network from the database.
     *
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int recoverNetworks();

    /**
     * Delete all the satellite.
     *
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int removeAllSatellite();

    /**
     * Set network type of a network.
     *
     * @param network Network to be changed.
     * @param type Network type to be set.
     * @return Result of setting.
     */
    public abstract int setNetworkType(final Network network,final EnNetworkType type);

    /**
     * Get network information according to type.
     *
     * @param type Network information to get.
     * @return Network information according to the type.
     * @see EnNetworkType
     */
    public abstract List<Network> getNetworks(final EnNetworkType type);

    /**
     * Get networks according to type and network name.
     *
     * @param type Network type.
     * @param networkName Network name.
     * @return Networks matching type and name.
     */
    public abstract List<Network> getNetworks(final EnNetworkType type,final String networkName);

    /**
     * Get the current network type in use.
     *
     * @return Current network type in use.
     * @see EnNetworkType
     */
    public abstract EnNetworkType getCurrentNetworkType();

    /**
     * Set current network type in use.
     *
     * @param type Current network type in use.
     * @return Possible values:0(success),-1(failure).
     * @see EnNetworkType
     */
    public abstract int setCurrentNetworkType(final EnNetworkType type);

    /**
     * Get current network by id.
     *
     * @param id Id of current network.
     * @return Current network.
     * @see Network
     */
    public abstract Network getNetworkById(int id);

    /**
     * Get time manager.
     *
     * @return time manager.
     * @see TimeManager
     */
    public abstract TimeManager getTimeManager();

    /**
     * Get all support network.
     *
     * @return All support network.
     * @see Network
     */
    public abstract List<Network> getAllSupportNetworks();
}
