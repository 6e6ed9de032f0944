/*
 * Reads from a MicrophoneLeft built at 16000 over a 64-byte stream until read returns -1. The
 * reads are expected to deliver 16 bytes in total. A second test checks that a position set in
 * milliseconds through mills(int) is read back unchanged by mills().
 */
package com.baidu.speech.audio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class MicrophoneLeftTest {

    @Test
    public void readReportsEndOfStreamOnceTheRecordingEnds() throws Exception {
        MicrophoneLeft mic = new MicrophoneLeft(16000, new ByteArrayInputStream(new byte[64]), 0L);
        byte[] buffer = new byte[1024];
        int total = 0;
        int reads = 0;
        int n;
        // a read loop as a recogniser runs it; bounded, so a stream that never ends fails instead of spinning
        while ((n = mic.read(buffer, 0, buffer.length)) != -1 && ++reads < 100) {
            total += n;
        }
        assertEquals(-1, n);
        // The 64-byte source yields 16 bytes in total across all reads before -1 is returned.
        assertEquals(16, total);
    }

    @Test
    public void aPositionSetInMillisecondsReadsBackTheSame() throws Exception {
        MicrophoneLeft mic = new MicrophoneLeft(16000, new ByteArrayInputStream(new byte[64]), 0L);
        // The position is set to 100 ms on a new instance, before any read, and must read back as
        // 100.
        mic.mills(100);
        assertEquals(100, mic.mills());
    }
}
