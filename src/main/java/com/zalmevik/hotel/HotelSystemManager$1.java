/*
 * Declares a listener for service availability whose two callbacks both throw RuntimeException
 * when invoked.
 */
package com.zalmevik.hotel;

import com.jamdeo.tv.IManagerStateListener;

class HotelSystemManager$1 implements IManagerStateListener {
    public void onServiceAvailable() {
        throw new RuntimeException("stub");
    }

    public void onServiceUnavailable() {
        throw new RuntimeException("stub");
    }
}
