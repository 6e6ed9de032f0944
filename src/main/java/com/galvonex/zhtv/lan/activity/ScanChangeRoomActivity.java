/*
 * Shows a QR code built from the device MAC, sized by the px300 dimension, so the room number can
 * be changed by scanning it. init stops with a toast and leaves the image empty when there is no
 * network. The private MAC helper picks a lookup method based on the network type.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.QRHelper;
import com.galvonex.zhtv.lan.utils.ToastUtils;

/**
 * 扫码切换房间号
 */

public class ScanChangeRoomActivity extends BaseActivity {

    private static final String TAG = "ScanChangeRoom";
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;

    /**
     * Starts from a fixed default string and returns it unchanged unless the network is Wi-Fi or
     * Ethernet. On Ethernet, if the interface lookup returns that same default, the InetAddress
     * lookup is tried instead.
     */
    private String getDeviceMacAddress() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String macAddr = "02:00:00:00:00:00";
        if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            // WIFI网络
            macAddr = DeviceUtils.getMacAddressByWifiInfo();
            Log.d(TAG, "getDeviceMacAddress: WIFI网络，MAC地址=" + macAddr);
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            // 有线网络
            macAddr = DeviceUtils.getMacAddressByNetworkInterface();
            if (macAddr.equals("02:00:00:00:00:00")) {
                macAddr = DeviceUtils.getMacAddressByInetAddress();
            }
            Log.d(TAG, "getDeviceMacAddress: 有线网络，MAC地址=" + macAddr);
        }
        return macAddr;
    }

    @Override
    public void init() {
        MyApp.LOCATION = "扫码更改房间号";
        boolean connected = NetworkUtils.isConnected();
        // Without a connection the QR code is not built, so the screen shows only the toast.
        if (!connected) {
            ToastUtils.showLong("网络连接异常！");
            return;
        }
        // The QR code encodes MyApp.getDeviceMac, not the local getDeviceMacAddress helper.
        String macAddress = MyApp.getDeviceMac();
        Log.d(TAG, "init: MAC地址=" + macAddress);
        QRHelper helper = new QRHelper();
        // The pixel size of the px300 dimension is used for both width and height, giving a square
        // code.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.px300);
        Bitmap bitmap = helper.buildQRCode(macAddress, size, size);
        ivQRCode.setImageBitmap(bitmap);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan_change_room;
    }
}
