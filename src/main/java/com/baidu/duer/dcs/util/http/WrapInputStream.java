/*
 * Wraps a stream of speech-synthesis audio data for the decoder, timing and logging each read. On
 * the first read it records, under the content id, when the first data arrived in both the
 * statistics and speed records. When saveFile is true, bytes read are also copied to a file.
 */
package com.baidu.duer.dcs.util.http;

import android.os.Environment;

import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SpeedInfoUtil;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WrapInputStream extends BufferedInputStream {

    /**
     * Size in bytes of the buffer handed to BufferedInputStream.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Cleared after the first read, so the first-data timestamps are recorded once per stream.
     */
    private boolean isFirst = true;

    private String contentId;
    private FileOutputStream fileOutputStream;

    private boolean saveFile = false;

    public WrapInputStream(InputStream in, String contentId) {
        super(in, BUFFER_SIZE);
        this.contentId = contentId;
        if (saveFile) {
            try {
                fileOutputStream = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/1.mp3");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        long before = System.currentTimeMillis();
        // ret is the number of bytes read, or -1 at end of stream; -1 flushes and closes the copy
        // file.
        int ret = super.read(buffer, byteOffset, byteCount);
        if (saveFile) {
            if (ret != -1) {
                fileOutputStream.write(buffer, byteOffset, ret);
            } else {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }
        LogUtil.dc("Decoder", "WrapInputStream ret:" + ret + ",time:" + (System.currentTimeMillis() - before));
        // Also runs when the first read returns -1.
        if (isFirst) {
            isFirst = false;
            LogUtil.ic("Decoder", "接收完tts首包:" + System.currentTimeMillis());
            DCSStatisticsImpl.getInstance().setVoiceObjectTtsDataT(contentId, System.currentTimeMillis());
            long beforeMs = System.currentTimeMillis();
            SpeedInfoUtil.getInstance().addMessage("tts_data", System.currentTimeMillis());
            LogUtil.dc("Decoder", "tts log write file ms:" + (System.currentTimeMillis() - beforeMs));
        }
        return ret;
    }

}
