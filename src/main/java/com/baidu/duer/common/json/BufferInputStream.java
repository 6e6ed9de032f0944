/*
 * Adapts a ByteBuffer to InputStream by reading from its current position, so each read advances
 * the caller's own buffer.
 */
package com.baidu.duer.common.json;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 以 InputStream 方式读取 ByteBuffer
 */
public class BufferInputStream extends InputStream {
    private final ByteBuffer buf;

    public BufferInputStream(ByteBuffer buf) {
        this.buf = buf;
    }

    @Override
    public int available() throws IOException {
        return buf.remaining();
    }

    /**
     * clear resets position to 0 and limit to capacity; the bytes are not erased.
     */
    @Override
    public void close() throws IOException {
        ((Buffer) buf).clear();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (!buf.hasRemaining()) {
            return -1;
        }

        // Clamped so a read never underflows: with 3 bytes left and len 10, it returns 3.
        len = Math.min(len, buf.remaining());
        buf.get(b, off, len);
        return len;
    }

    @Override
    public int read() throws IOException {
        // Masking maps byte -1 to 255, keeping -1 free to signal end of stream.
        return buf.hasRemaining() ? buf.get() & 0xFF : -1;
    }
}
