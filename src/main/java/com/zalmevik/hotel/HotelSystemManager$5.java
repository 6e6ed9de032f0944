/*
 * Implements both availability callbacks of the manager state listener, and each one throws
 * RuntimeException immediately.
 */
package com.zalmevik.hotel;

import com.jamdeo.tv.IManagerStateListener;

class HotelSystemManager$5 implements IManagerStateListener {
    public void onServiceAvailable() {
        throw new RuntimeException("stub");
    }

    public void onServiceUnavailable() {
        throw new RuntimeException("stub");
    }
}
