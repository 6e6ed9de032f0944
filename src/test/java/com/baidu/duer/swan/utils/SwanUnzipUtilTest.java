/*
 * Checks SwanUnzipUtil.unzipBase64String on a "base64:" prefixed zlib string. The whole compressed
 * text must come back equal to the original JSON. A string cut to half its compressed bytes must
 * return null, not hang. The cut call runs on a daemon single-thread executor with a 10 second
 * limit, so a call that never ends fails the test instead of blocking it.
 */
package com.baidu.duer.swan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

/**
 * A RenderSwanView payload of the form "base64:" + zlib data is unzipped before it is rendered.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanUnzipUtilTest {

    @Test
    public void cutOffPayloadGivesNullInsteadOfHanging() throws Exception {
        byte[] text = "{\"page\":\"index\",\"data\":{\"title\":\"hello\"}}".getBytes(StandardCharsets.UTF_8);
        Deflater deflater = new Deflater();
        deflater.setInput(text);
        deflater.finish();
        // The input is short, so 256 bytes hold all its deflated output; because finish() was
        // called first, length is the full compressed size.
        byte[] zipped = new byte[256];
        int length = deflater.deflate(zipped);
        deflater.end();
        String whole = "base64:" + Base64.encodeToString(Arrays.copyOf(zipped, length), Base64.NO_WRAP);
        // Half of the compressed bytes keeps the zlib header but ends the stream early, so
        // inflation can never reach the stream's end.
        String cut = "base64:" + Base64.encodeToString(Arrays.copyOf(zipped, length / 2), Base64.NO_WRAP);

        SwanUnzipUtil util = new SwanUnzipUtil();
        // The whole string is checked first, so a null from the cut string cannot come from a util
        // that fails on every input.
        assertEquals(new String(text, StandardCharsets.UTF_8), util.unzipBase64String(whole));

        // A daemon thread cannot keep the JVM alive if the unzip call never returns.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
        try {
            Future<String> result = executor.submit(() -> util.unzipBase64String(cut));
            // get() throws TimeoutException after 10 seconds, so a hang becomes a test failure.
            assertNull(result.get(10, TimeUnit.SECONDS));
        } finally {
            // shutdownNow interrupts the worker if it is still running and stops the executor from
            // taking new work.
            executor.shutdownNow();
        }
    }
}
