package com.mirolix.airdps;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native AirPlay (RAOP) receiver behind RaopServer's native methods. start()
 * opens the RAOP and AirPlay listening sockets on 127.0.0.1 (free ports) and returns a server id;
 * getPort/getAirplayPort give their ports; stop closes them. No AirPlay protocol is spoken and no
 * client ever connects, so disconnectClient has nobody to drop (0).
 */
@Implements(RaopServer.class)
public class ShadowRaopServer {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, ServerSocket[]> SERVERS = new ConcurrentHashMap<>();
    private static volatile int airplayPort;

    @Implementation
    protected long start() {
        try {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            ServerSocket[] sockets = {new ServerSocket(0, 1, loopback), new ServerSocket(0, 1, loopback)};
            long id = NEXT_ID.getAndIncrement();
            SERVERS.put(id, sockets);
            airplayPort = sockets[1].getLocalPort();
            return id;
        } catch (IOException e) {
            return 0;
        }
    }

    @Implementation
    protected void stop(long id) {
        ServerSocket[] sockets = SERVERS.remove(id);
        if (sockets != null) {
            for (ServerSocket socket : sockets) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            airplayPort = 0;
        }
    }

    @Implementation
    protected int getPort(long id) {
        ServerSocket[] sockets = SERVERS.get(id);
        return sockets == null ? 0 : sockets[0].getLocalPort();
    }

    @Implementation
    protected int getAirplayPort() {
        return airplayPort;
    }

    @Implementation
    protected static int disconnectClient() {
        return 0;
    }
}
