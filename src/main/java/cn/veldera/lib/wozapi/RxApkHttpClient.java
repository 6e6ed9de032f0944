/*
 * Calls the app-management endpoints: registering an install, fetching network and feature
 * configuration, checking the latest version and uploading device details. Most calls first
 * subscribe to JWTAnth and only then build the endpoint with createApiHub, while GetLastVersion
 * calls its endpoint directly. The configuration getters return Observable.create streams that
 * unwrap the reply's result. AppRegister instead returns the raw ApkHttpResult so the caller can
 * inspect it, as CheckStrategy does. SetDeviceInfo stores a flag on success, and CheckStrategy
 * reads that flag.
 */
package cn.veldera.lib.wozapi;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.veldera.lib.wozapi.auxiliary.ApiHttpClientBase;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpException;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpObserver;
import cn.veldera.lib.wozapi.i.IRxApkHttpClient;
import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.ApkVersionModel;
import cn.veldera.lib.wozapi.model.AppInstallInput;
import cn.veldera.lib.wozapi.model.AppSupportCfg;
import cn.veldera.lib.wozapi.model.DeviceInfoInput;
import cn.veldera.lib.wozapi.model2.DpsAppNetCfg;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;
import cn.veldera.lib.wozkit.WozLogger;
import cn.veldera.lib.wozkit.WozStorage;
import cn.veldera.lib.wozkit.info.AppInfo;
import cn.veldera.lib.wozkit.info.DeviceInfo;
import cn.veldera.lib.wozkit.info.DpsAppConst;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

public class RxApkHttpClient extends ApiHttpClientBase {
    /**
     * Built once from the context. It supplies the app id used by the lookups and the version code
     * sent at registration.
     */
    private AppInfo appInfo;


    @SuppressLint("CheckResult")
    public RxApkHttpClient(Context context) {
        super(context);
        // Assigns the inherited context field, which the request builders below read to create
        // DeviceInfo and DeviceInfoInput.
        this.context = context;
        this.appInfo = new AppInfo(context);

        //这里用于注册JWT授权
        JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
        }, e -> { });
    }

    // 注册APP
    public Observable<ApkHttpResult<DpsAppNetInfo>> AppRegister(String secret, int appType, int platform, int verSdk) {

        // The install request is sent whatever the authorization result reports, because the
        // flatMap never checks isSuccess. Any error from JWTAnth ends the stream instead.
        return JWTAnth().flatMap((ApkHttpResult<Object> result) -> {
            // Collects the device id, app id and version code at call time, together with the
            // caller's secret, app type, platform and SDK level.
            DeviceInfo info = new DeviceInfo(context);
            AppInstallInput input = new AppInstallInput();
            input.setAppId(appInfo.getAppId());
            input.setDeviceId(info.Id());
            input.setVerCode(appInfo.getVerCode());
            input.setSecret(secret);
            input.setAppType(appType);
            input.setPlatform(platform);
            input.setVerSdk(verSdk);
            return createApiHub(IRxApkHttpClient.class)
                    .Install(input);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 返回此APP的网络配置
     */
    @SuppressLint("CheckResult")
    public Observable<DpsAppNetCfg> GetAppCfg() {
        return Observable.create((ObservableEmitter<DpsAppNetCfg> emitter) -> JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
            if (result.isSuccess()) {
                createApiHub(IRxApkHttpClient.class)
                        .GetAppCfg(appInfo.getAppId(), DpsAppConst.getSecret())
                        .subscribeOn(Schedulers.io())
                        .subscribe(r -> {
                            // The result is unwrapped without checking the reply's isSuccess flag.
                            emitter.onNext(r.getResult());
                            emitter.onComplete();
                        }, emitter::onError);
            } else {
                // Subscribers get this IllegalStateException only when authorization returns
                // without success. Authorization errors pass through emitter::onError.
                emitter.onError(new IllegalStateException("JWT authorization failed"));
            }
        }, emitter::onError));
    }

    /**
     * 返回APP支持的功能信息
     */
    @Deprecated
    @SuppressLint("CheckResult")
    public Observable<AppSupportCfg> GetAppSupportCfg() {
        return Observable.create((ObservableEmitter<AppSupportCfg> emitter)
                -> JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
            if (result.isSuccess()) {
                createApiHub(IRxApkHttpClient.class)
                        .GetAppSupportCfg(appInfo.getAppId())
                        .subscribeOn(Schedulers.io())
                        .subscribe((ApkHttpResult<AppSupportCfg> apkHttpResult) -> {
                            emitter.onNext(apkHttpResult.getResult());
                            emitter.onComplete();
                        }, emitter::onError);
            } else {
                emitter.onError(new IllegalStateException("JWT authorization failed"));
            }
        }, emitter::onError));
    }

    /**
     * 返回最新版本信息
     */
    public Observable<ApkHttpResult<ApkVersionModel>> GetLastVersion() {
        // Unlike the other calls, no JWTAnth step precedes this request. Nothing is sent until the
        // returned Observable is subscribed.
        return createApiHub(IRxApkHttpClient.class)
                .GetLastVersion(appInfo.getAppId())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 注册设备信息
     */
    public void SetDeviceInfo() {
        // Fire-and-forget: the request runs on the io scheduler, and its outcome is reported only
        // through logging and storage.
        JWTAnth().flatMap((ApkHttpResult<Object> result) -> {
            DeviceInfoInput input = new DeviceInfoInput(context);
            return createApiHub(IRxApkHttpClient.class)
                    .SetDeviceInfo(input);
        }).subscribeOn(Schedulers.io())
                .subscribe(new RxApkHttpObserver<Object>() {
                    @Override
                    public void onError(RxApkHttpException err) {
                        WozLogger.i("设备注册  onError->" + err.eMessage);
                    }

                    @Override
                    public void onNext(Object basic) {
                        // Setting this flag makes CheckStrategy skip later device-info uploads for
                        // this storage.
                        WozStorage.of(RxApkHttpClient.this.context)
                                .put(WozStorage.Key_IsPushDeviceInfo, true);
                    }
                });
    }
}
