/*
 * Turns a string made of the prefix "base64:" followed by Base64 text into the UTF-8 text that the
 * decoded bytes inflate to. needsUnzip tests for the prefix. unzipBase64String strips the prefix,
 * Base64-decodes the rest, runs java.util.zip.Inflater in its default zlib mode to the end of the
 * stream, and returns null on any failure.
 */
package com.baidu.duer.swan.utils;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class SwanUnzipUtil {

    private static final String TAG = "SwanUnzipUtil";

    private static final String BASE64_ZIP_PREFIX = "base64:";

    /**
     * Returns true only for non-empty strings that start with the prefix, so null and "" give
     * false.
     */
    public boolean needsUnzip(String contextStr) {
        return !TextUtils.isEmpty(contextStr) && contextStr.startsWith(BASE64_ZIP_PREFIX);
    }

    public String unzipBase64String(@NonNull String unZipBase64) {
        if (unZipBase64 == null) {
            return null;
        }
        // The prefix is optional here: "base64:abc" and "abc" both decode "abc".
        if (unZipBase64.startsWith(BASE64_ZIP_PREFIX)) {
            unZipBase64 = unZipBase64.substring(BASE64_ZIP_PREFIX.length());
        }
        String unGzipResult = null;

        try {
            long startBase64 = System.currentTimeMillis();
            byte[] bytes = Base64.decode(unZipBase64,
                    Base64.DEFAULT);

            Logs.i(TAG, "  unbase64 cost : " +
                    (System.currentTimeMillis() - startBase64));

            long startUnzip = System.currentTimeMillis();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Inflater decompresser = new Inflater();
            try {
                decompresser.setInput(bytes);
                // Output is pulled in 102,400-byte chunks and appended to baos until the Inflater
                // reports the end of the compressed stream.
                byte[] buf = new byte[102400];
                while (!decompresser.finished()) {
                    int count = decompresser.inflate(buf);
                    // inflate returns 0 when it needs more input or a preset dictionary. All input
                    // was supplied up front, so either case means the data cannot complete, and
                    // throwing here stops the loop from spinning forever.
                    if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                        throw new DataFormatException("incomplete compressed data");
                    }
                    baos.write(buf, 0, count);
                }
                byte[] bytesToString = baos.toByteArray();
                unGzipResult = new String(bytesToString, 0, bytesToString.length,
                        "UTF-8");
                Logs.i(TAG, "  unzip cost : " +
                        (System.currentTimeMillis() - startUnzip));
            } finally {
                // end releases the Inflater's native memory; it sits in finally so it also runs on
                // error.
                decompresser.end();
                baos.close();
            }
        } catch (Exception e) {
            // Logs at most the first 300 characters of the Base64 text, with the prefix already
            // removed.
            Logs.i(TAG, "  unzipBase64String: error !!!"
                    + unZipBase64.substring(0, Math.min(300, unZipBase64.length())));
            e.printStackTrace();
        }
        return unGzipResult;
    }
}
