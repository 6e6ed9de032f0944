package com.baidu.duer.dcs.util.http.callback;

import com.baidu.duer.dcs.basiclibs.turbonet.ResponseImpl;
import com.baidu.duer.dcs.util.http.CallInterface;

/**
 * 简单请求的回调，在网络线程
 */
public abstract class SimpleCallback {
    public abstract void onResponse(ResponseImpl response);

    public abstract void onFailure(CallInterface call, Exception e);

    public void onCancel() {
    }
}
