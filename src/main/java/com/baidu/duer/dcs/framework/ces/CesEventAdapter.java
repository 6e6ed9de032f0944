/*
 * Supplies the statistics (CES) module with the values it needs to tag and send reports. The
 * source tag and client id come from the SDK, ROM details from android.os.Build, and the device
 * serial from the standby id in CommonUtil. The upload URL, host and headers come from HttpConfig.
 * Each getter reads its source at call time, so changes made after construction are reported.
 */
package com.baidu.duer.dcs.framework.ces;

import android.net.Uri;
import android.os.Build;

import com.baidu.duer.dcs.BuildConfig;
import com.baidu.duer.dcs.ces.ICESContext;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.NetWorkUtil;

import java.util.Map;

/**
 * 统计（CES）从SDK取得的设备、账号和上传地址信息
 */
public class CesEventAdapter implements ICESContext {
    private final DcsSdkImpl dcsSdk;

    public CesEventAdapter(DcsSdkImpl dcsSdk) {
        this.dcsSdk = dcsSdk;
    }

    @Override
    public boolean isCesDebug() {
        // Debug mode follows the SDK module's own BuildConfig, not that of the app embedding it.
        return BuildConfig.DEBUG;
    }

    @Override
    public String locationSystem() {
        // A fixed coordinate system name, returned whatever the device's location source is.
        return "wgs84";
    }

    @Override
    public String from() {
        return dcsSdk.getFrom();
    }

    @Override
    public String clientId() {
        return dcsSdk.getClientId();
    }

    @Override
    public String romName() {
        return Build.DISPLAY;
    }

    @Override
    public String romType() {
        return Build.TYPE;
    }

    @Override
    public String romVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    @Override
    public String deviceSn() {
        // Reads the value stored by CommonUtil.setStandbyId, which
        // DcsSdkBuilder.withDeviceSerialNumber calls.
        return CommonUtil.getStandbyId();
    }

    @Override
    public double la() {
        return 0;
    }

    @Override
    public double lo() {
        return 0;
    }

    @Override
    public String city() {
        return "";
    }

    @Override
    public String ip() {
        return NetWorkUtil.getIpAddress();
    }

    @Override
    public String url() {
        return HttpConfig.URL_STATISTICS;
    }

    @Override
    public String host() {
        String url = HttpConfig.URL_STATISTICS;
        // Derived from the same statistics URL; when the URL is null the method returns null
        // without calling Uri.parse.
        return url == null ? null : Uri.parse(url).getHost();
    }

    @Override
    public Map<String, String> headers() {
        return HttpConfig.getCommonHead();
    }

    @Override
    public String sdkVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
