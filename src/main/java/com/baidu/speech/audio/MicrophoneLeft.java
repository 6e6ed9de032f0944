/*
 * Turns interleaved 4-byte stereo frames from a 16000 PrivateMicrophoneInputStream into a mono
 * 16-bit stream by keeping the first sample of each frame. Constructors cascade into the
 * five-argument one, which passes 1 as the fifth stream argument and rejects any sample other than
 * 16000. Position and millisecond helpers forward to, or scale, the underlying byte counters.
 * read(byte[], int, int) extracts the channel through the instance's shared tempBuffer, so
 * concurrent reads on one instance would overwrite each other's raw bytes.
 */
package com.baidu.speech.audio;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class MicrophoneLeft extends InputStream {
    private static final Logger logger = Logger.getLogger("MicrophoneLeft");
    private static final String TAG = "MicrophoneLeft";
    private final InputStream in;
    private final PrivateMicrophoneInputStream micIn;

    private final int sample;

    /**
     * Holds the raw stereo bytes of one read call; 2048 bytes cap a call at 512 frames, which
     * yield 1024 output bytes.
     */
    private byte[] tempBuffer = new byte[2048];

    public MicrophoneLeft(int sample, long offset) throws IOException {
        this(1, sample, offset);
    }

    public MicrophoneLeft(int sample, InputStream in, long offset) throws IOException {
        this(1, sample, in, offset);
    }

    public MicrophoneLeft(AudioRecord audioRecord) throws IOException {
        this(1, 16000, null, audioRecord);
    }

    public MicrophoneLeft(int audioSource, int sample, long offset) throws IOException {
        this(audioSource, sample, null, offset);
    }

    public MicrophoneLeft(int audioSource, int sample, InputStream in, long offset) throws IOException {
        this(audioSource, sample, in, null, offset);
    }

    public MicrophoneLeft(int audioSource, int sample, InputStream in, AudioRecord audioRecord) throws IOException {
        this(audioSource, sample, in, audioRecord, 0L);
    }

    /**
     * Passes 1 as the fifth stream argument, where MicrophoneRight and MicrophoneDouble pass 0,
     * and forwards offset.
     */
    public MicrophoneLeft(int audioSource, int sample, InputStream in, AudioRecord audioRecord, long offset) throws IOException {
        this.sample = sample;
        this.micIn = new PrivateMicrophoneInputStream(audioSource, 16000, in, audioRecord, 1, offset);
        if (16000 == sample) {
            this.in = this.micIn;
            return;
        }
        throw new UnsupportedOperationException("bad sample, " + sample);
    }

    private long globalPosition() {
        return this.micIn.globalPosition() / (16000 / this.sample);
    }

    private long position() {
        long position = this.micIn.position();
        return 8000 == this.sample ? position / 2 : position;
    }

    public void close() throws IOException {
        super.close();
        this.in.close();
    }

    /**
     * Divides by 32, the bytes per millisecond at 16000; 6400 bytes give 200 ms.
     */
    public long globalMills() {
        return this.micIn.globalPosition() / 32;
    }

    public long mills() {
        return position() / (this.sample * 2 / 1000);
    }

    /**
     * Inverse of mills(): at 16000 the factor is 32, so 100 ms sets position 3200.
     */
    public void mills(long mills) {
        position((this.sample * 2 / 1000) * mills);
    }

    /**
     * Moves the underlying stream by a raw byte count; the second argument is always 0 here.
     */
    public void position(long newPosition) {
        this.micIn.position(newPosition, 0);
    }

    public int read() throws IOException {
        throw new UnsupportedOperationException();
    }

    /**
     * Routes through the channel-extracting read rather than straight to the stream.
     */
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    /**
     * Each call reads at most the 2048-byte tempBuffer from the stream, limited by len. The
     * output is then taken from that buffer.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        int i, ii;

        InputStream in = this.in;

        int outBytes = 2;
        // Asks for whole frames only. For len 100 it requests min(512, 50) * 4 = 200 bytes, or 50
        // frames, which yield 100 output bytes. A len of 3000 is capped at 512 * 4 = 2048.
        int allBytes = in.read(this.tempBuffer, 0, Math.min(this.tempBuffer.length / 4, len / 2) * 4);

        // copy the first 16-bit sample of every 4-byte stereo frame
        for (i = 0, ii = 0; i <= allBytes; i += outBytes) {
            // ii advances 4 bytes per frame while i advances 2 per output sample, so the output
            // index i is always ii / 2.
            if (ii < allBytes) {
                b[off + i] = this.tempBuffer[ii];
                b[off + i + 1] = this.tempBuffer[ii + 1];
                ii += 4; // next stereo frame
            }
        }
        // If the stream returns -1 at its end, the loop is skipped and -1 is returned.
        if (allBytes < 0) {
            return -1;
        }
        return allBytes / 2;  // one channel kept, half the bytes read
    }
}
