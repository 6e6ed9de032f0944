/*
 * Compresses a byte array into one in-memory gzip stream.
 */
package com.baidu.duer.botmasersdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class ZipUtil {

    private ZipUtil() {
    }

    /**
     * gzip 压缩, 失败时返回 null
     */
    public static byte[] zip(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            Log.e(e);
            return null;
        }
        // Read only after try-with-resources has closed the gzip stream, which writes the trailer;
        // reading earlier would give incomplete output.
        return out.toByteArray();
    }
}
