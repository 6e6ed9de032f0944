/*
 * Carries a stream's cipher from playlist requests to later segment requests. A url containing
 * streamCipher runs the rest of the chain first, then saves the request's mCipher in a static
 * field shared across requests. A .ts, .m4s or .aac request with no mCipher of its own is given
 * that last saved value before it proceeds.
 */
package com.ixravan.liveproxyserver.interceptor;

import android.text.TextUtils;

import com.ixravan.liveproxyserver.HttpRequest;
import com.ixravan.liveproxyserver.HttpResponse;

/**
 * 按视频类型处理：带 streamCipher 的播放地址（m3u8/flv 等）记下加密参数，
 * 之后不带 streamCipher 的分片请求（如 .ts）沿用它签名
 */
public class VideoTypeInterceptor implements Interceptor {
    private static volatile String sLastCipher;

    @Override
    public HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request();
        String url = request.getUrl();
        if (url == null) {
            return HttpResponse.error(400, "Bad Request");
        }
        if (url.contains("streamCipher")) {
            // getHeadText 解析后写入 mCipher
            HttpResponse response = chain.proceed(request);
            // An empty result keeps the earlier cipher instead of clearing it.
            if (!TextUtils.isEmpty(request.mCipher)) sLastCipher = request.mCipher;
            return response;
        }
        if (isSegment(request.getUrlWithNoParam()) && TextUtils.isEmpty(request.mCipher)) {
            request.mCipher = sLastCipher;
        }
        return chain.proceed(request);
    }

    /**
     * For example, "/live/seg1.ts" matches and "/live/index.m3u8" does not.
     */
    private static boolean isSegment(String path) {
        return path.endsWith(".ts") || path.endsWith(".m4s") || path.endsWith(".aac");
    }
}
