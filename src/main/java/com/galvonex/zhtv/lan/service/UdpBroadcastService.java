/*
 * Listens on a UDP port for a broadcast JSON message that names a server IP, and switches the app
 * to that server. The service starts its worker thread in onCreate, and the thread runs the
 * listener loop. When an announced IP differs from the current server URL, it saves the new
 * address, resets cached versions and local data, and relaunches the app. If the server IP was set
 * by hand, the listener stops the service without opening a socket.
 */
package com.galvonex.zhtv.lan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.SettingDbHelper;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class UdpBroadcastService extends Service implements Runnable {
    private static final String TAG = "UdpBroadcastService";
    private Thread mWorkThread;
    /**
     * Local UDP port the socket binds to for incoming broadcasts.
     */
    private int mBroadcastPort = 19191;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The work is started from onCreate, not here. NOT_STICKY means the system does not
        // recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        if (mWorkThread == null) {
            mWorkThread = new Thread(this);
        }
        // Runs once per service instance, because onCreate is called once for each instance.
        mWorkThread.start();
    }

    @Override
    public void onDestroy() {
        if (mWorkThread != null && mWorkThread.isAlive()) {
            mWorkThread.interrupt();
        }
    }

    @Override
    public void run() {
        udpBroadcastForIp();
    }

    /**
     * 监听udp广播获取服务器ip地址
     */
    private void udpBroadcastForIp() {
        // Captured once before the loop, so each broadcast is compared with the address in use
        // when listening began.
        String mCurServerIp = URLConfig.getServerUrl();
        if(MyApp.manualSetServerIp()){
            Log.d(TAG,"手动设置过服务器ip地址["+mCurServerIp+"]，退出监听udp广播。");
            stopSelf();
            return;
        }

        // A datagram longer than 128 bytes is cut to 128 when received, which usually makes the
        // JSON parse below fail.
        byte[] buffer = new byte[128];
        DatagramSocket ds = null;
        DatagramPacket dp = null;
        try {
            ds = new DatagramSocket(mBroadcastPort);
            ds.setBroadcast(true);
            dp = new DatagramPacket(buffer,buffer.length);
            while (true){
                ds.receive(dp);
                // Only the received length is decoded, so bytes left over from an earlier, longer
                // packet are not read.
                String recv = new String(dp.getData(), 0, dp.getLength(), Charset.forName("UTF-8"));
                Log.d(TAG,"接收到udp广播: " + recv);
                try {
                    JSONObject data = new JSONObject(recv);
                    // optString gives an empty string when "server_ip" is missing, and the empty
                    // check below skips that case.
                    String ip = data.optString("server_ip");
                    // The switch happens only for a non-empty IP that differs from the current
                    // server. Repeats of the current address are ignored.
                    if(!TextUtils.isEmpty(ip) && !mCurServerIp.equals(ip)){
                        Log.d(TAG,"接收到广播的ip地址："+ip+"，不是默认host，重启app。");
                        URLConfig.setMainServerAddress(ip);
                        SPUtils spUtils = SPUtils.getInstance();
                        // Resetting the saved channel id and the version numbers, with the
                        // database tables cleared below, makes the relaunched app reload
                        // everything from the new server.
                        spUtils.put(ConstantValue.LAST_CHANNEL_ID, -1);
                        spUtils.put(ConstantValue.LIVE_VERSION,0L);
                        spUtils.put(ConstantValue.AD_VERSION, 0L);
                        spUtils.put(ConstantValue.LANGUAGE_VERSION, 0L);
                        SettingDbHelper.getInstance().deleteAll();
                        LiveItemDbHelper.getInstance().deleteAll();
                        LiveTypeDbHelper.getInstance().deleteAll();
                        //重启app
                        ActivityUtils.finishAll();
                        AppUtils.relaunchApp(true);
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }catch (SocketException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
