// Stand-in for the crash-upload SDK (crabsdk lite): turns a record into the bytes to send.
package com.baidu.crabsdk.lite.b;

import java.nio.charset.StandardCharsets;

public final class c {
    public static byte[] m(String sdkName, String record) {
        return record == null ? null : record.getBytes(StandardCharsets.UTF_8);
    }
}
