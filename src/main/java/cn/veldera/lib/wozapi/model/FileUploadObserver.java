/*
 * Observer adapter that turns RxJava callbacks into upload callbacks, leaving onSubscribe to
 * subclasses.
 */
package cn.veldera.lib.wozapi.model;

import io.reactivex.Observer;

public abstract class FileUploadObserver<T> implements Observer<T> {
    public FileUploadObserver() {
    }

    //上传成功的回调
    public abstract void onUploadSuccess(T t);

    //上传失败回调
    public abstract void onUploadFail(Throwable e);

    //上传进度回调
    public abstract void onProgress(int progress);

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    /**
     * Success is reported through onNext, so completion adds nothing.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    /**
     * Multiplies before dividing in long arithmetic: 512 of 2048 bytes gives 51200 / 2048 = 25,
     * where dividing first would give 0.
     */
    public void onProgressChange(long bytesWrited, long contentLength) {
        onProgress((int) (bytesWrited * 100 / contentLength));
    }
}
