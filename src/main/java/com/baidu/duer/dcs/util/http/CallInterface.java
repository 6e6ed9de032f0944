/*
 * Exposes the request behind a call as an IHttpRequest.
 */
package com.baidu.duer.dcs.util.http;

import com.baidu.duer.dcs.util.proguard.KeepClassAll;

@KeepClassAll
public interface CallInterface {
    IHttpRequest request();
}
