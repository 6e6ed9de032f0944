// Stand-in for the Unix domain socket library bundled with the speech SDK: the stream side of a
// connection, over the JDK's Unix domain socket channels.
package com.etsy.net;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public class UnixDomainSocket {
    /**
     * Input stream of a connected socket.
     */
    public static class a_2 extends InputStream {
        private final SocketChannel channel;

        a_2(SocketChannel channel) {
            this.channel = channel;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return channel.read(ByteBuffer.wrap(b, off, len));
        }
    }
}
