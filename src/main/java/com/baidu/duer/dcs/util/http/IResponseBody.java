/*
 * Provides the response body either as a stream or read into a string; reading the string may
 * throw IOException.
 */
package com.baidu.duer.dcs.util.http;

import com.baidu.duer.dcs.util.proguard.KeepClassAll;

import java.io.IOException;
import java.io.InputStream;

@KeepClassAll
public interface IResponseBody {
    /** 如果只能使用stream的话，请在解析完成后释放之。 */
    InputStream byteStream();

    String string() throws IOException;
}
