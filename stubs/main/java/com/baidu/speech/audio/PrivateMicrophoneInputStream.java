// Stand-in for the speech SDK's stereo microphone reader: takes one channel (0 left, 1 right) of
// 16-bit stereo PCM from the given stream, or from the AudioRecord when no stream is given.
package com.baidu.speech.audio;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.InputStream;

public class PrivateMicrophoneInputStream extends InputStream {
    private final InputStream in;
    private final AudioRecord audioRecord;
    private final int channel;
    private long position;
    private long globalPosition;

    public PrivateMicrophoneInputStream(int audioSource, int sampleRate, InputStream in, AudioRecord audioRecord,
                                        int channel, long offset) {
        this.in = in;
        this.audioRecord = audioRecord;
        this.channel = channel;
        this.position = offset;
    }

    private int readSource(byte[] b, int off, int len) throws IOException {
        if (in != null) {
            return in.read(b, off, len);
        }
        if (audioRecord == null) {
            return -1;
        }
        int n = audioRecord.read(b, off, len);
        if (n < 0) {
            throw new IOException("read AudioRecord failed: " + n);
        }
        return n;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[2];
        int n = read(one, 0, 2);
        return n < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int frames = Math.max(1, len / 2);
        byte[] stereo = new byte[frames * 4];
        int got = 0;
        while (got < stereo.length) {
            int n = readSource(stereo, got, stereo.length - got);
            if (n < 0) {
                break;
            }
            got += n;
        }
        if (got < 4) {
            return -1;
        }
        globalPosition += got;
        int out = 0;
        for (int i = 0; i + 3 < got && out + 1 < len; i += 4) {
            b[off + out] = stereo[i + channel * 2];
            b[off + out + 1] = stereo[i + channel * 2 + 1];
            out += 2;
        }
        position += out;
        return out;
    }

    public long position() {
        return position;
    }

    public long globalPosition() {
        return globalPosition;
    }

    public void position(long newPosition, int whence) {
        position = whence == 0 ? newPosition : position + newPosition;
    }

    @Override
    public void close() throws IOException {
        if (in != null) {
            in.close();
        }
    }
}
