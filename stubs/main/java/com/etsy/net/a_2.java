// Stand-in for the speech SDK's Unix domain socket client: connects to dir/file; b() is the input
// stream, c() the output stream, a() shuts the connection down and e() closes it.
package com.etsy.net;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public class a_2 {
    private final SocketChannel channel;

    public a_2(String dir, String file, int type) throws IOException {
        channel = SocketChannel.open(StandardProtocolFamily.UNIX);
        channel.connect(UnixDomainSocketAddress.of(new File(dir, file).getPath()));
    }

    public UnixDomainSocket.a_2 b() {
        return new UnixDomainSocket.a_2(channel);
    }

    public OutputStream c() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                ByteBuffer buffer = ByteBuffer.wrap(b, off, len);
                while (buffer.hasRemaining()) {
                    channel.write(buffer);
                }
            }
        };
    }

    public void a() throws IOException {
        if (channel.isConnected()) {
            channel.shutdownInput();
            channel.shutdownOutput();
        }
    }

    public void e() throws IOException {
        channel.close();
    }
}
