/*
 * Base for request callbacks that report either a failure or a parsed response, and that capture
 * their type argument for later use.
 */
package com.baidu.duer.urlconnection.response;

import com.baidu.duer.urlconnection.exception.BaseError;
import com.baidu.duer.urlconnection.helper.DataRequest;

import java.lang.reflect.Type;

public abstract class Callback<T> {

    public Type type;

    public Callback() {
        // Resolves T from the runtime subclass through DataRequest at construction time.
        type = DataRequest.getSuperclassTypeParameter(getClass());
    }

    protected void onCommonError(BaseError error) {

    }

    final public void onBaseError(BaseError baseError) {
        // Shared handling runs before the subclass failure callback, and the method is final, so
        // this order cannot be overridden.
        onCommonError(baseError);
        onFailed(baseError);
    }

    /**
     * 网络请求失败回调
     *
     * @param baseError 错误信息
     */
    public abstract void onFailed(BaseError baseError);

    /**
     * 网络请求成功
     *
     * @param response 网络请求返回
     */
    public abstract void onSucceed(HttpResponse<T> response);

}
