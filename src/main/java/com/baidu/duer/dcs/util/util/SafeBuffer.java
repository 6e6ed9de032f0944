/*
 * Implements the pipe as a circular byte array guarded by the instance monitor. writePos and
 * readPos advance modulo the array length, and count holds the unread bytes. Writers wait while
 * the array is full and readers wait while it is empty, waking on notifyAll or every 100 ms to
 * recheck. A closed read side makes writes fail. A closed write side lets reads drain what is left
 * before returning -1.
 */
package com.baidu.duer.dcs.util.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 单写单读的字节管道：写端写入的数据从读端按序读出；写端关闭后读完即结束。
 * 读端读到结束时回调IBufferListener.onReadFinished
 */
public class SafeBuffer {
    /**
     * 64 KB by default; the int constructor raises any smaller size to 1024.
     */
    private static final int DEFAULT_SIZE = 64 * 1024;
    private byte[] buffer;
    private int readPos;
    private int writePos;
    /**
     * Unread bytes, from 0 to buffer.length; it tells full from empty when readPos equals
     * writePos.
     */
    private int count;
    private boolean writeClosed;
    private boolean readClosed;
    private IBufferListener bufferListener;
    private final InputStream inputStream = new PipeInput();
    private final OutputStream outputStream = new PipeOutput();

    public SafeBuffer() {
        this(DEFAULT_SIZE);
    }

    public SafeBuffer(int size) {
        buffer = new byte[Math.max(size, 1024)];
    }

    public interface IBufferListener {
        void onReadFinished();
    }

    public void setBufferListener(IBufferListener listener) {
        this.bufferListener = listener;
    }

    public InputStream inputStream() {
        return inputStream;
    }

    public OutputStream outputStream() {
        return outputStream;
    }

    public synchronized void closeInputStream() {
        readClosed = true;
        notifyAll();
    }

    public synchronized void closeOutputStream() {
        writeClosed = true;
        notifyAll();
    }

    private synchronized void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            if (readClosed) {
                throw new IOException("read side closed");
            }
            if (writeClosed) {
                throw new IOException("write side closed");
            }
            if (count == buffer.length) {
                try {
                    // Waits at most 100 ms, then loops to recheck the close flags and the free
                    // space.
                    wait(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException(e);
                }
                continue;
            }
            // Copies no more than the free space and no more than the run up to the array end, so
            // a wrapping write is split across passes. With length 1024, writePos 1000, count 0
            // and len 100, the first pass copies 24 bytes and the second copies 76 at index 0.
            int n = Math.min(len, Math.min(buffer.length - count, buffer.length - writePos));
            System.arraycopy(b, off, buffer, writePos, n);
            writePos = (writePos + n) % buffer.length;
            count += n;
            off += n;
            len -= n;
            // Wakes a reader waiting for data.
            notifyAll();
        }
    }

    private int read(byte[] b, int off, int len) throws IOException {
        boolean finished = false;
        int n;
        synchronized (this) {
            // Waits only while the buffer is empty and neither side is closed; data still buffered
            // after a close is read normally.
            while (count == 0 && !writeClosed && !readClosed) {
                try {
                    wait(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException(e);
                }
            }
            // Empty after the wait means one side is closed, so this is end of stream.
            if (count == 0) {
                finished = true;
                n = -1;
            } else {
                // Bounded like write: with readPos 1000, count 100 and length 1024, one call
                // returns 24 bytes and the next returns the other 76.
                n = Math.min(len, Math.min(count, buffer.length - readPos));
                System.arraycopy(buffer, readPos, b, off, n);
                readPos = (readPos + n) % buffer.length;
                count -= n;
                notifyAll();
            }
        }
        // The listener is cleared and called outside the lock, so a single reader triggers it only
        // once even if it keeps reading -1.
        if (finished && bufferListener != null) {
            IBufferListener listener = bufferListener;
            bufferListener = null;
            listener.onReadFinished();
        }
        return n;
    }

    private class PipeInput extends InputStream {
        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            int n = SafeBuffer.this.read(one, 0, 1);
            // Masks the byte to 0..255 so that byte value -1 is not taken as end of stream.
            return n < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // A zero-length read returns 0 at once instead of waiting.
            return len == 0 ? 0 : SafeBuffer.this.read(b, off, len);
        }

        @Override
        public int available() {
            synchronized (SafeBuffer.this) {
                return count;
            }
        }

        @Override
        public void close() {
            closeInputStream();
        }
    }

    private class PipeOutput extends OutputStream {
        @Override
        public void write(int b) throws IOException {
            SafeBuffer.this.write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            SafeBuffer.this.write(b, off, len);
        }

        @Override
        public void close() {
            closeOutputStream();
        }
    }
}
