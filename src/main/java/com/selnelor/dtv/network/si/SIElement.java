/*
 * Common contract by which each SI element reports its EnNetworkType.
 */
package com.selnelor.dtv.network.si;

import com.selnelor.dtv.network.EnNetworkType;

public interface SIElement {
    /**
     * @return EnNetworkType
     */
    public EnNetworkType getNetworkType();
}
