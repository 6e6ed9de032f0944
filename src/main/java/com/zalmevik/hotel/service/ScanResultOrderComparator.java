package com.zalmevik.hotel.service;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Package-private, so it is visible only inside com.zalmevik.hotel.service.
 */
class ScanResultOrderComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) { throw new RuntimeException("stub"); }
    /**
     * Only an overload. A raw-Comparator sort calls compare(Object, Object) instead.
     */
    public int compare(ScanResult sr1, ScanResult sr2) { throw new RuntimeException("stub"); }
}
