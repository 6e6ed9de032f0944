package com.zalmevik.hotel;

/**
 * Told once all the TV services that HotelSystemManager needs are up.
 */
public interface IServicesReadyListener {
    void allServicesReady();
}
