/*
 * Registers the app with the server through RxApkHttpClient, retrying failed attempts, and turns
 * each reply into its payload. Each reply also schedules a delayed device-info upload, which is
 * skipped once a stored flag says an earlier upload succeeded.
 */
package cn.veldera.lib.wozapi;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.veldera.lib.wozapi.auxiliary.RxRetryWithDelay;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;
import cn.veldera.lib.wozkit.WozStorage;

import io.reactivex.Observable;

import java.util.Timer;
import java.util.TimerTask;

public class CheckStrategy {
    private int maxRetries = 5;
    private int retryDelay = 2000;

    /**
     * Runs on a Timer thread after 10000 ms. The WozStorage flag is set by
     * RxApkHttpClient.SetDeviceInfo on success, so later calls stop sending the device info again.
     */
    private void UpDeviceInfo(Context context) {
        try {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!WozStorage.of(context)
                            .getAsBoolean(WozStorage.Key_IsPushDeviceInfo)) {
                        new RxApkHttpClient(context).SetDeviceInfo();
                    }
                }
            }, 1000 * 10); //延后10秒再主动注册设备信息
        } catch (Exception ex) {
        }
    }

    // 返回启动项
    @SuppressLint("CheckResult")
    public Observable<DpsAppNetInfo> RxCheck(Context context, String secret, int appType, int platform, int verSdk) {
        // The upload is scheduled for every reply, whether or not it succeeded. A reply whose
        // isSuccess is false maps to null instead of to its result.
        return new RxApkHttpClient(context).AppRegister(secret, appType, platform, verSdk)
                .retryWhen(new RxRetryWithDelay(maxRetries, retryDelay))
                .doOnNext(result -> UpDeviceInfo(context))//注册返回后主动 延后  注册设备信息
                .map(result -> {
                    if (result.isSuccess())
                        return result.getResult();
                    else
                        return null;
                });
    }

}
