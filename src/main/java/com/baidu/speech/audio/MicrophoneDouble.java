/*
 * Wraps a PrivateMicrophoneInputStream opened at 16000 and passes reads straight through, adding
 * conversions between byte positions and milliseconds. The constructors cascade into the
 * five-argument one, filling in audio source 1, offset 0 and a null stream or AudioRecord where
 * they are not given. That constructor passes 0 as the fifth stream argument. Any sample other
 * than 16000 throws UnsupportedOperationException, so the rate-dependent divisors below always
 * evaluate for 16000.
 */
package com.baidu.speech.audio;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class MicrophoneDouble extends InputStream {
    private static final Logger logger = Logger.getLogger("MicrophoneRight");
    private static final String TAG = "MicrophoneRight";
    private final InputStream in;
    private final PrivateMicrophoneInputStream micIn;

    private final int sample;

    public MicrophoneDouble(int sample) throws IOException {
        this(1, sample);
    }

    public MicrophoneDouble(int sample, InputStream in) throws IOException {
        this(1, sample, in);
    }

    public MicrophoneDouble(AudioRecord audioRecord) throws IOException {
        this(1, 16000, null, audioRecord);
    }

    public MicrophoneDouble(int audioSource, int sample) throws IOException {
        this(audioSource, sample, null);
    }

    public MicrophoneDouble(int audioSource, int sample, InputStream in) throws IOException {
        this(audioSource, sample, in, null);
    }

    public MicrophoneDouble(int audioSource, int sample, InputStream in, AudioRecord audioRecord) throws IOException {
        this(audioSource, sample, in, audioRecord, 0L);
    }

    public MicrophoneDouble(int audioSource, int sample, InputStream in, AudioRecord audioRecord, long offset) throws IOException {
        this.sample = sample;
        this.micIn = new PrivateMicrophoneInputStream(audioSource, 16000, in, audioRecord, 0, offset);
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

    /**
     * Closes the wrapped stream, which is the microphone stream itself.
     */
    public void close() throws IOException {
        super.close();
        this.in.close();
    }

    /**
     * Divides by 32, the bytes per millisecond at 16000 (16000 * 2 / 1000); 3200 bytes give 100
     * ms.
     */
    public long globalMills() {
        return this.micIn.globalPosition() / 32;
    }

    /**
     * Uses the factor sample * 2 / 1000, 32 at 16000, so position 6400 gives 200 ms.
     */
    public long mills() {
        return position() / ((this.sample * 2) / 1000);
    }

    /**
     * Inverse of mills(): 100 ms sets position 32 * 100 = 3200.
     */
    public void mills(long mills) {
        position(((this.sample * 2) / 1000) * mills);
    }

    public void position(long newPosition) {
        this.micIn.position(newPosition, 0);
    }

    /**
     * Single-byte reads are unsupported; callers must use the array forms, which delegate directly
     * to the stream.
     */
    public int read() throws IOException {
        throw new UnsupportedOperationException();
    }

    public int read(byte[] b) throws IOException {
        return this.in.read(b, 0, b.length);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return this.in.read(b, off, len);
    }
}
