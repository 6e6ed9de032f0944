/*
 * Exposes a ByteBuffer as an InputStream, reading from its current position up to its limit and
 * advancing the position as bytes are consumed.
 */
package com.baidu.duer.json;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferInputStream extends InputStream {

    private ByteBuffer buf;

    public BufferInputStream(ByteBuffer src) {
        buf = src;
    }

    @Override
    public int available() throws IOException {
        return buf.remaining();
    }

    @Override
    public void close() throws IOException {
        ((Buffer) buf).clear();
    }

    @Override
    public int read(byte[] dst, int offset, int byteCount) throws IOException {
        if (buf.hasRemaining()) {
            // Copies no more than remains, e.g. 10 bytes left and 16 requested gives 10.
            byteCount = Math.min(buf.remaining(), byteCount);
            buf.get(dst, offset, byteCount);
            return byteCount;
        }
        return -1;
    }

    @Override
    public int read() throws IOException {
        if (buf.hasRemaining()) {
            // Masking maps bytes 0x80 to 0xFF onto 128 to 255, so only end of stream returns -1.
            return buf.get() & 0xff;
        }
        return -1;
    }
}
