package com.selnelor.dtv.network;

import com.selnelor.dtv.network.si.SIElement;

import java.util.List;

/**
 * This abstract class is to control network, construct and delete multiplexes in the network,
 * search for multiplex and so on.
 */
public abstract class Network implements SIElement, IScan {
    /**
     * Get network id.
     *
     * @return Network id.
     */
    public abstract int getID();

    /**
     * Save all configuration information in the database.
     *
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int saveMultiplexes();

    /**
     * Restore all information in the database.
     *
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int recoverMultiplexes();

    /**
     * Create frequency multiplex.
     *
     * @return Frequency multiplex.
     * @see Multiplex
     */
    public abstract Multiplex createMultiplex();

    /**
     * According to id to search the frequency multiplex.
     *
     * @param networkid Id to search.
     * @return Frequency multiplex.
     * @see Multiplex
     */
    public abstract Multiplex getMultiplexById(int networkid);

    /**
     * Create temporary frequency multiplex, if saved, it will update database.
     *
     * @return Temporary frequency multiplex.
     * @see Multiplex
     */
    public abstract Multiplex createTmpMultiplex();

    /**
     * Delete the multiplex.
     *
     * @param multiplex To delete frequency multiplex.
     * @return Possible values:0(success),-1(failure).
     * @see Multiplex
     */
    public abstract int removeMultiplex(final Multiplex multiplex);

    /**
     * Get all frequency multiplexes under this network.
     *
     * @return All frequency multiplexes.
     */
    public abstract List<Multiplex> getMultiplexes();

    /**
     * Get name list of network by type.
     *
     * @param type NEtwork type to search names, such as CABLE,SATLITE,TERRESTERIAL.
     * @return Name list of network.
     */
    public abstract List<String> getNetworkNameList(int type);

    /**
     * Set selection state of scan network.
     *
     * @param select Selection state of scan network to be set.
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int setSelect(boolean select);

    /**
     * Get multiplex list of scan network.
     *
     * @return Multiplex list of scan network.
     */
    public abstract List<Multiplex> getScanMultiplexes();

    /**
     * Set scan multiplex list.
     *
     * @param multiplexes scan multiplex list to be set.
     */
    public abstract void setScanMultiplexes(List<Multiplex> multiplexes);

    /**
     * Get frequecy multiplex list of preset network.
     *
     * @return Frequecy multiplex list of preset network.
     */
    public abstract List<Multiplex> getPresetMultiplexes();

    /**
     * Check if current network is selected to scan.
     *
     * @return Possible values:true(current network is selected),false(current network is not selected).
     */
    public abstract boolean isSelected();
}
