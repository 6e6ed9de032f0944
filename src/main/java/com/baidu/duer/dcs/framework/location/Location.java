/*
 * Builds the GpsState client context from a handler registered by the host. On each call,
 * clientContext() asks the handler for longitude, latitude, city and coordinate system and wraps
 * them under the location namespace header. Only one handler is held: registering another replaces
 * it, and registering null turns location reporting off.
 */
package com.baidu.duer.dcs.framework.location;

import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;

/**
 * 端上的位置：由上层注册的 LocationHandler 提供经纬度与城市
 */
public class Location {
    public enum EGeoCoordinateSystem {
        WGS84,
        BD09LL,
        GCJ02
    }

    public interface LocationHandler {
        double getLongitude();

        double getLatitude();

        String getCity();

        EGeoCoordinateSystem getGeoCoordinateSystem();

        /**
         * 是否上报位置
         */
        default boolean enable() {
            // Reporting is on by default, so a handler that doesn't override this reports on every
            // call.
            return true;
        }
    }

    private LocationHandler locationHandler;

    public void registerLocationHandler(LocationHandler handler) {
        this.locationHandler = handler;
    }

    public LocationHandler getLocationHandler() {
        return locationHandler;
    }

    /**
     * 位置端状态（GpsState）；未注册或未开启时为 null，不上报
     */
    public ClientContext clientContext() {
        // Reading the field once into a local means that a handler swapped or cleared on another
        // thread between the check and the reads cannot cause a null dereference here.
        LocationHandler handler = locationHandler;
        if (handler == null || !handler.enable()) {
            return null;
        }
        GpsStatePayload payload = new GpsStatePayload();
        payload.longitude = handler.getLongitude();
        payload.latitude = handler.getLatitude();
        payload.city = handler.getCity();
        // The handler must return a non-null system, because name() is called on it; the enum name
        // goes out as it is, so BD09LL becomes "BD09LL".
        payload.geoCoordinateSystem = handler.getGeoCoordinateSystem().name();
        return new ClientContext(new Header("ai.dueros.device_interface.location", "GpsState"), payload);
    }

    public static class GpsStatePayload extends Payload {
        public double longitude;
        public double latitude;
        public String city;
        public String geoCoordinateSystem;
    }
}
