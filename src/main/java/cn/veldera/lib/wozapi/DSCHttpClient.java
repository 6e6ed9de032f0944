/*
 * Wraps the projection server's endpoints for connect, projection, lookup, start-up and shutdown.
 * Each request first runs JWTAnth and calls its endpoint only when that result reports success.
 * The notify methods fire and forget: they subscribe at once and ignore both replies and errors.
 * The query methods return an Observable built with Observable.create, so nothing is sent until a
 * caller subscribes, and each subscription repeats the authorization and the request. Those
 * observables emit the unwrapped result once and complete. When the server's reply reports
 * failure, they fail with an RxApkHttpException carrying code -1.
 */
package cn.veldera.lib.wozapi;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.veldera.lib.wozapi.auxiliary.ApiHttpClientBase;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpException;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpObserver;
import cn.veldera.lib.wozapi.i.IDSCHttpClient;
import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.GetByPjCodeResult;
import cn.veldera.lib.wozapi.model.StartConnectInput;
import cn.veldera.lib.wozapi.model.StartProjectionInput;
import cn.veldera.lib.wozapi.model.StartUpInput;
import cn.veldera.lib.wozapi.model.StartUpResult;
import cn.veldera.lib.wozkit.info.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

public class DSCHttpClient extends ApiHttpClientBase {


    /**
     * Constructing the client already starts one authorization run, and its outcome is discarded.
     * Every method still runs its own authorization.
     */
    @SuppressLint("CheckResult")
    public DSCHttpClient(Context context) {
        super(context);
        JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
        }, e -> { });
    }


    /**
     * 投屏连接，告诉服务器，连接已断开
     *
     * @param connectCode 连接代码
     */
    @SuppressLint("CheckResult")
    public void EndConnect(String connectCode) {
        // If authorization fails or errors, the notice is silently dropped. The server's reply to
        // EndConnect is also ignored.
        JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
            if (result.isSuccess()) {
                createApiHub(IDSCHttpClient.class)
                        .EndConnect(connectCode)
                        .subscribeOn(Schedulers.io())
                        .subscribe(r -> { }, e -> { });
            }
        }, e -> { });
    }


    /**
     * 投屏即将结束，告诉服务器，投屏已结束
     *
     * @param pjCode 投屏连接id
     */
    @SuppressLint("CheckResult")
    public void EndProjection(String pjCode) {
        // Same pattern as EndConnect: there is no retry and no callback, and failures are not
        // reported to the caller.
        JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
            if (result.isSuccess()) {
                createApiHub(IDSCHttpClient.class)
                        .EndProjection(pjCode)
                        .subscribeOn(Schedulers.io())
                        .subscribe(r -> { }, e -> { });
            }
        }, e -> { });
    }


    /**
     * 获取投屏连接信息
     *
     * @param pjCode 投屏连接码
     */
    @SuppressLint("CheckResult")
    public Observable<GetByPjCodeResult> GetByPjCode(String pjCode) {
        // Authorization errors reach the subscriber through emitter::onError, so a caller sees
        // either the looked-up result or one error.
        return Observable.create((ObservableEmitter<GetByPjCodeResult> emitter) -> JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
            if (result.isSuccess()) {
                // The inner request runs on the io scheduler.
                createApiHub(IDSCHttpClient.class)
                        .GetByPjCode(pjCode)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new RxApkHttpObserver<ApkHttpResult<GetByPjCodeResult>>() {
                            @Override
                            public void onError(RxApkHttpException err) {
                                // Failures from the request arrive as RxApkHttpException, the type
                                // that RxApkHttpObserver's onError receives, and go to the
                                // subscriber unchanged.
                                emitter.onError(err);
                            }

                            @Override
                            public void onNext(ApkHttpResult<GetByPjCodeResult> basic) {
                                // A reply whose isSuccess is false becomes an RxApkHttpException
                                // with a fixed message and code -1.
                                if (basic.isSuccess()) {
                                    emitter.onNext(basic.getResult());
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new RxApkHttpException("获取连接码失败", -1));
                                }
                            }
                        });
            } else {
                // An authorization that returns without success fails the same way as a failed
                // lookup, so the caller cannot tell the two apart by message.
                emitter.onError(new RxApkHttpException("获取连接码失败", -1));
            }
        }, emitter::onError));
    }


    /**
     * 投屏连接，告诉服务器，终端已关机
     */
    @SuppressLint("CheckResult")
    public void Shutdown() {
        // Identifies the device by the MAC address that DeviceInfo.TryGetMac returns for this
        // client's context. The call is fire-and-forget, like EndConnect.
        JWTAnth().subscribe(result -> {
            if (result.isSuccess()) {
                createApiHub(IDSCHttpClient.class)
                        .Shutdown(new DeviceInfo(context).TryGetMac())
                        .subscribeOn(Schedulers.io())
                        .subscribe(r -> { }, e -> { });
            }
        }, e -> { });
    }


    /**
     * 返回一个连接code
     */
    @SuppressLint("CheckResult")
    public Observable<String> StartConnect(StartConnectInput connectInput) {
        // Emits the connect code string taken from the reply's result, then completes.
        return Observable.create((ObservableEmitter<String> emitter) -> {
            JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
                if (result.isSuccess()) {
                    createApiHub(IDSCHttpClient.class)
                            .StartConnect(connectInput)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new RxApkHttpObserver<ApkHttpResult<String>>() {
                                @Override
                                public void onError(RxApkHttpException e) {
                                    // The emitter ignores this onComplete, because the stream has
                                    // already terminated with onError.
                                    emitter.onError(e);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onNext(ApkHttpResult<String> result) {
                                    if (result.isSuccess()) {
                                        emitter.onNext(result.getResult());
                                        emitter.onComplete();
                                    } else {
                                        // A reply that arrives but reports failure ends the stream
                                        // with code -1. No onComplete follows, and none is needed,
                                        // since onError already terminates the stream.
                                        emitter.onError(new RxApkHttpException("连接记录失败", -1));
                                    }
                                }
                            });
                } else {
                    // In this branch, subscribers receive a plain Exception rather than an
                    // RxApkHttpException.
                    emitter.onError(new Exception("连接记录失败"));
                    emitter.onComplete();
                }
            }, emitter::onError);
        });
    }


    /**
     * 返回投屏连接code
     */
    @SuppressLint("CheckResult")
    public Observable<String> StartProjection(StartProjectionInput projectionInput) {
        // Same flow as StartConnect.
        return Observable.create((ObservableEmitter<String> emitter) -> {
            // Unlike StartConnect, both failure branches here raise an RxApkHttpException with
            // code -1, and no onComplete follows them.
            JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
                if (result.isSuccess()) {
                    createApiHub(IDSCHttpClient.class)
                            .StartProjection(projectionInput)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new RxApkHttpObserver<ApkHttpResult<String>>() {
                                @Override
                                public void onError(RxApkHttpException e) {
                                    emitter.onError(e);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onNext(ApkHttpResult<String> result) {
                                    // Only a successful reply emits anything, and the projection
                                    // code is that reply's result value.
                                    if (result.isSuccess()) {
                                        emitter.onNext(result.getResult());
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new RxApkHttpException("投屏记录失败", -1));
                                    }
                                }
                            });
                } else {
                    emitter.onError(new RxApkHttpException("投屏记录失败", -1));
                }
            }, emitter::onError);
        });
    }


    /**
     * 开机时通知服务器
     */
    @SuppressLint("CheckResult")
    public Observable<StartUpResult> StartUp(String AppKey, String AppName, String AppType) {
        // Builds the StartUpInput from the context plus the three app identifiers, and only after
        // authorization succeeds. Each subscription sends a fresh start-up notice.
        return Observable.create((ObservableEmitter<StartUpResult> emitter) -> {
            JWTAnth().subscribe((ApkHttpResult<Object> result) -> {
                if (result.isSuccess()) {
                    createApiHub(IDSCHttpClient.class)
                            .StartUp(new StartUpInput(context, AppKey, AppName, AppType))
                            .subscribeOn(Schedulers.io())
                            .subscribe(new RxApkHttpObserver<ApkHttpResult<StartUpResult>>() {
                                @Override
                                public void onError(RxApkHttpException e) {
                                    emitter.onError(e);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onNext(ApkHttpResult<StartUpResult> result) {
                                    // The result is forwarded only when isSuccess is true.
                                    if (result.isSuccess() && result.getResult() != null) {
                                        // Also requiring a non-null result keeps onNext from
                                        // receiving null, which RxJava 2 emitters reject.
                                        emitter.onNext(result.getResult());
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new RxApkHttpException("开机通知失败", -1));
                                    }
                                }
                            });
                } else {
                    emitter.onError(new RxApkHttpException("开机通知失败", -1));
                }
            }, emitter::onError);
        });
    }
}
