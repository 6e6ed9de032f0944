/*
 * Holds a device location for the DCS location framework. setLocation parses longitude and
 * latitude strings into the fields that getLongitude and getLatitude return. Both values are 0
 * until setLocation is called. Coordinates are reported as WGS84, and no city is given.
 */
package com.baidu.duer.commons.dcs;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.framework.location.Location;

public class TVLocationHandler implements Location.LocationHandler {
    public static final String TAG = "TVLocationHandler";

    private double mLongitude = 0;
    private double mLatitude = 0;

    private static final double LOC_DEFAULT_LATITUDE = 0;
    private static final double LOC_DEFAULT_LONGITUDE = 0;

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public Location.EGeoCoordinateSystem getGeoCoordinateSystem() {
        return Location.EGeoCoordinateSystem.WGS84;
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    public void setLocation(@NonNull String longitude, @NonNull String latitude) {
        // Each coordinate is parsed on its own, so a bad latitude does not stop a good longitude
        // from being stored.
        mLatitude = safe2Double(latitude, LOC_DEFAULT_LATITUDE);
        mLongitude = safe2Double(longitude, LOC_DEFAULT_LONGITUDE);
    }


    /**
     * Any exception from Double.valueOf, such as a NumberFormatException for text like "abc", is
     * logged and replaced by defaultVal. The double default is boxed to match the Double return
     * type.
     */
    @NonNull
    private static Double safe2Double(@NonNull String strDouble, double defaultVal) {
        try {
            return Double.valueOf(strDouble);
        } catch (Exception exp) {
            Logs.i(TAG, "latitude or longitude is not valid");
        }
        return defaultVal;
    }
}
