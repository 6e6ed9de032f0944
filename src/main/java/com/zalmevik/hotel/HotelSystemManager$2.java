/*
 * Declares a service availability listener; both its available and unavailable callbacks throw
 * RuntimeException when called.
 */
package com.zalmevik.hotel;

import com.jamdeo.tv.IManagerStateListener;

class HotelSystemManager$2 implements IManagerStateListener {
    public void onServiceAvailable() {
        throw new RuntimeException("stub");
    }

    public void onServiceUnavailable() {
        throw new RuntimeException("stub");
    }
}
