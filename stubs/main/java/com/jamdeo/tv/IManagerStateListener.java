/* Stands in for the Hisense TV framework (com.jamdeo.tv, on the device only): called members only. */
package com.jamdeo.tv;

public interface IManagerStateListener {
    void onServiceAvailable();

    void onServiceUnavailable();
}
