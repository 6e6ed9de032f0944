/*
 * Holds a status and response text. The status starts at -1, so an unset status differs from zero.
 */
package com.galvonex.zhtv.lan.bean;

import androidx.annotation.NonNull;

public class ServeAddressBean {
    public int mStatus = -1;
    public String mResponse;

    @NonNull
    @Override
    public String toString() {
        return "status = " + mStatus + ", response = " + mResponse;
    }
}
