/*
 * Request description preset to the DELETE method for the URL it is given.
 */
package com.baidu.duer.urlconnection.request;

import com.baidu.duer.common.http.request.HttpRequest;

public class Delete extends HttpRequest {

    public Delete(String url) {
        super.setMethod("DELETE");
        super.setUrl(url);
    }
}
