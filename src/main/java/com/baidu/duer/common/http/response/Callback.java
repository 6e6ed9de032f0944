/*
 * Base class for HTTP result callbacks; its constructor records the type argument a subclass
 * declared.
 */
package com.baidu.duer.common.http.response;

import com.baidu.duer.common.http.exception.BaseError;
import com.baidu.duer.common.http.helper.DataRequest;

import java.lang.reflect.Type;

/**
 * http 请求回调
 *
 * @param <T>
 */
public abstract class Callback<T> {
    /**
     * 返回直接解析好的对象
     */
    public Type type;

    /**
     * A concrete subclass such as new Callback<Foo>(){...} yields Foo, while a raw subclass leaves
     * type null.
     */
    public Callback() {
        type = DataRequest.getSuperclassTypeParameter(getClass());
    }

    //请求成功
    public abstract void onSucceed(HttpResponse<T> response);

    //请求失败
    public abstract void onFailed(BaseError error);

    //请求失败，用于框架层统一捕获
    protected void onCommonError(BaseError error) {

    }

    /**
     * Final, so every failure runs onCommonError before onFailed; RunOnUiResponse reports errors
     * only through here.
     */
    public final void onBaseError(BaseError error) {
        onCommonError(error);
        onFailed(error);
    }

}
