// Stand-in for the speech SDK's microphone stream: 16 kHz mono PCM from AudioRecord.
package com.baidu.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class MicrophoneInputStream extends InputStream {
    private final AudioRecord audioRecord;

    public MicrophoneInputStream(String audioSource) throws IOException {
        int source = MediaRecorder.AudioSource.MIC;
        if (!TextUtils.isEmpty(audioSource)) {
            try {
                source = Integer.parseInt(audioSource);
            } catch (NumberFormatException ignored) {
                // default source
            }
        }
        int size = Math.max(AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 3200);
        try {
            audioRecord = new AudioRecord(source, 16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            throw new IOException("open microphone failed", e);
        }
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = audioRecord.read(b, off, len);
        if (n < 0) {
            throw new IOException("read microphone failed: " + n);
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        try {
            audioRecord.stop();
        } catch (IllegalStateException ignored) {
            // not recording
        }
        audioRecord.release();
    }
}
