/*
 * Keeps one process-wide player built on the application context. StartService runs RxCheck, then
 * creates a DSCHttpClient and calls StartUp with the app id, player name and app type. It then
 * stores the returned QR URL and starts the AirPlay server, and delivers the result on the main
 * thread. Close undoes these steps. The client and QR URL fields are shared between StartService,
 * GetQrUrl and Close.
 */
package cn.veldera.lib.player.core;

import android.content.Context;

import cn.veldera.lib.wozapi.CheckStrategy;
import cn.veldera.lib.wozapi.DSCHttpClient;
import cn.veldera.lib.wozapi.model.StartUpResult;
import cn.veldera.lib.wozkit.info.AppInfo;
import cn.veldera.lib.wozkit.info.DpsAppConst;

import com.mirolix.airdps.RaopServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 投屏接收端：向投屏云注册本 APP 与设备，以播放器名称开机上线，取得手机扫码接入的二维码地址，
 * 并启动 AirPlay 接收服务
 */
public class MYOUPlayer {
    /**
     * These three values are passed to CheckStrategy.RxCheck; APP_TYPE is also sent to StartUp as
     * the string "1".
     */
    private static final int APP_TYPE = 1;  // 接收端
    private static final int PLATFORM = 1;  // Android
    private static final int VER_SDK = 1;
    private static MYOUPlayer instance;

    private final Context context;
    private final RaopServer raopServer = new RaopServer();
    private DSCHttpClient client;
    private String qrUrl;

    private MYOUPlayer(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Only the first caller's
     * context is used, reduced to its application context, so the singleton holds no shorter-lived
     * context.
     */
    public static synchronized MYOUPlayer of(Context context) {
        if (instance == null) {
            instance = new MYOUPlayer(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 启动投屏服务；结果与错误在主线程回调。注册被拒或服务不可达时以错误结束，不给出二维码
     */
    public Observable<StartUpResult> StartService(StartUpCfg cfg) {
        // StartUp is called only after RxCheck emits, and each emitted value builds a new
        // DSCHttpClient stored in the shared field.
        return new CheckStrategy().RxCheck(context, DpsAppConst.getSecret(), APP_TYPE, PLATFORM, VER_SDK)
                .flatMap(info -> {
                    client = new DSCHttpClient(context);
                    return client.StartUp(new AppInfo(context).getAppId(), cfg.PlayerName, String.valueOf(APP_TYPE));
                })
                .doOnNext(result -> {
                    // doOnNext sits before observeOn, so the URL is stored and the server started
                    // on the upstream thread, before the subscriber sees the result; an upstream
                    // error skips both.
                    qrUrl = result.QrUrl;
                    raopServer.startServer();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 手机扫码接入的地址；服务未启动时为 null
     */
    public String GetQrUrl() {
        return qrUrl;
    }

    /**
     * 关闭投屏服务并通知服务器本终端下线
     */
    public void Close() {
        // Usable whether or not StartService ran: the client is shut down only if one was created,
        // and GetQrUrl returns null afterwards.
        raopServer.stopServer();
        if (client != null) {
            client.Shutdown();
            client = null;
        }
        qrUrl = null;
    }
}
