// Stand-in for Turbonet's stream callback: the whole response body is handed over as one stream.
package com.baidu.turbonet.net;

import java.io.InputStream;

public abstract class ResponseStreamCallbackForUrlRequest {
    RequestBodyOutputStream associatedStream;

    public void associateWithStream(RequestBodyOutputStream stream) {
        this.associatedStream = stream;
    }

    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) throws Exception {
        request.followRedirect();
    }

    public abstract void onResponse(UrlRequest request, UrlResponseInfo info, InputStream inputStream);

    public abstract void onFail(UrlRequest request, UrlResponseInfo info, UrlRequestException exception);

    public void onCancel(UrlRequest request, UrlResponseInfo info) {
    }
}
