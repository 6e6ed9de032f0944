/*
 * Implements the service availability listener interface with two callbacks, and both throw
 * RuntimeException when invoked.
 */
package com.zalmevik.hotel;

import com.jamdeo.tv.IManagerStateListener;

class HotelSystemManager$7 implements IManagerStateListener {
    public void onServiceAvailable() {
        throw new RuntimeException("stub");
    }

    public void onServiceUnavailable() {
        throw new RuntimeException("stub");
    }
}
