/*
 * Observer base that turns every failure into RxApkHttpException, so subclasses implement only
 * onNext and the typed onError.
 */
package cn.veldera.lib.wozapi.auxiliary;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 把各种错误统一为 RxApkHttpException 交给子类
 */
public abstract class RxApkHttpObserver<T> implements Observer<T> {

    public abstract void onError(RxApkHttpException err);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // An existing RxApkHttpException passes through unchanged, and a Retrofit HttpException
        // keeps its HTTP status code. Any other error, such as a network failure, gets code -1.
        if (e instanceof RxApkHttpException) {
            onError((RxApkHttpException) e);
        } else if (e instanceof HttpException) {
            onError(new RxApkHttpException(e.getMessage(), ((HttpException) e).code()));
        } else {
            onError(new RxApkHttpException(e.getMessage(), -1));
        }
    }

    @Override
    public void onComplete() {
    }
}
