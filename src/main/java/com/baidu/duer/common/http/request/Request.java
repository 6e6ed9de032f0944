/*
 * Contract for a ByteBuffer body, with hasData telling whether one is present.
 */
package com.baidu.duer.common.http.request;

import java.nio.ByteBuffer;

public interface Request {
    boolean hasData();

    ByteBuffer getData();
}
