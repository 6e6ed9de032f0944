package com.belvira.icontrol.communication;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class UdpUtil {
    private MulticastSocket socket;
    private static String broadcastAddress = "255.255.255.255";
    private static int port = 48899;
    private static int bufferSize = 1024;
    private static String discoveryMessage = "HF-A11ASSISTHREAD";

    public UdpUtil() {
        try {
            socket = new MulticastSocket();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts the discovery message to port 48899 and waits up to three seconds for one reply.
     * The socket is closed only after a reply arrives, so a later call on the same instance fails
     * and returns null.
     */
    public String sendUdp() {
        String result = null;

        try {
            socket.setTimeToLive(4);
            byte[] buf = discoveryMessage.getBytes();
            InetAddress group = InetAddress.getByName(Connection.host(broadcastAddress));
            DatagramPacket packet = new DatagramPacket(buf, buf.length, group, port);
            socket.send(packet);

            byte[] receiveBuf = new byte[bufferSize];
            DatagramPacket responsePacket = new DatagramPacket(receiveBuf, bufferSize);
            socket.setSoTimeout(3000);
            socket.receive(responsePacket);
            responsePacket.getAddress().getHostAddress();
            // The whole 1024-byte buffer is decoded, so the text carries trailing zero characters
            // after the reply.
            String response = new String(responsePacket.getData());

            result = response;
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
