/*
 * Process-wide service readiness flag with one static listener, which is notified when the service
 * becomes ready or is destroyed.
 */
package com.baidu.duer.services.tvservice;

public class ServiceStatus {
    private static boolean serviceReady = false;

    public static boolean isServiceReady() {
        return serviceReady;
    }

    public static void serviceDestroyed() {
        serviceReady = false;
        if (sListener != null) {
            sListener.onServiceDestroyed();
        }
        // The listener is dropped after a destroy, so it must be set again to hear the next ready;
        // setting it never reports the current state.
        sListener = null;
    }

    public static void serviceReady() {
        serviceReady = true;
        if (sListener != null) {
            sListener.onServiceReady();
        }
    }

    private static ServiceStatusListener sListener;

    public static void setServiceStatusListener(ServiceStatusListener listener) {
        sListener = listener;
    }

    public interface ServiceStatusListener {
        void onServiceDestroyed();

        void onServiceReady();
    }
}
