/*
 * Declares a listener for service state changes whose available and unavailable callbacks both
 * throw RuntimeException.
 */
package com.zalmevik.hotel;

import com.jamdeo.tv.IManagerStateListener;

class HotelSystemManager$4 implements IManagerStateListener {
    public void onServiceAvailable() {
        throw new RuntimeException("stub");
    }

    public void onServiceUnavailable() {
        throw new RuntimeException("stub");
    }
}
