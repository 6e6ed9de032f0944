package com.selnelor.dtv.network;

import java.util.ArrayList;

/**
 * This is DVB-T network, to control all elements of dvbt network.
 */
public abstract class DVBTNetwork extends Network {
    /**
     * Get country of DVB-T network.
     *
     * @return Country of DVB-T network.
     */
    public abstract String getCountry();

    /**
     * Get network name list by network type.
     *
     * @param networkType network type to get network name list.
     * @return Network name list by network type.
     */
    @Override
    public abstract ArrayList<String> getNetworkNameList(int networkType);
}
