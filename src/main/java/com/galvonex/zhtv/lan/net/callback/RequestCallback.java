package com.galvonex.zhtv.lan.net.callback;

/**
 * 网络请求回调接口
 *
 * @param <T>
 */
public interface RequestCallback<T> {

    /**
     * 请求成功返回数据
     *
     * @param data
     */
    void requestSuccess(T data);

    /**
     * 请求之前调用
     */
    void beforeRequest();

    /**
     * 网络请求错误返回
     *
     * @param message
     */
    void requestError(String message);

    /**
     * 请求了数据之后，就会调用此方法
     * <p>
     * 其实对于"这一次网络请求，需要关闭Dialog，此时对方是成功返回数据了，还是返回失败，这里可以不考虑"，
     * 所以此方法，其实是为了，代码最后只需掉一次，进行资源的清理等工作，
     * 如果仅仅是关闭ProgressDialog而已，该方法可以不需要重写的。
     */
    void requestComplete();
}
