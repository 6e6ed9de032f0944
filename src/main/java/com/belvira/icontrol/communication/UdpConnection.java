/*
 * Datagram transport for the communication layer. Connect creates the socket, binding local port
 * 10011 with broadcast enabled when ip is the broadcast address, or an unbound socket otherwise.
 * Send addresses each packet to ip and port, and Receive blocks on the shared buffer and returns
 * the data with its sender's address. WaitTimeOut always returns false, so idle counting never
 * closes this transport.
 */
package com.belvira.icontrol.communication;

import com.belvira.icontrol.utilities.Convertor;
import com.belvira.icontrol.utilities.DebugLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class UdpConnection extends Connection {
    private DatagramSocket socket;
    private int localPort = 10011;
    private int receiveTimeout = 500;


    public UdpConnection(int connectionId, String remoteServerIp, String url, int port) {
        super(connectionId, remoteServerIp, url, port);
        System.out.println("^^^^UdpConnection: "+remoteServerIp);
    }

    @Override
    public boolean Connect() {
        try {
            // The broadcast case binds the fixed local port so answers sent to it arrive here; if
            // that port is already bound, the constructor throws and Connect returns false.
            if (ip.equalsIgnoreCase("255.255.255.255")) {
                socket = new DatagramSocket(localPort);
                socket.setBroadcast(true);
                DebugLog.E_Z(" 创建了一个新的UDP连接(广播)。id >> " + String.valueOf(connectionId));
            } else {
                socket = new DatagramSocket();

                DebugLog.E_Z(" 创建了一个新的UDP连接。id >> " + String.valueOf(connectionId));


            }
            connected = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            connected = false;
            return false;
        }
    }

    @Override
    public void Disconnect() {
        connected = false;
        if (this.socket != null) {
            this.socket.close();
            if (this.socket.isConnected()) {
                this.socket.disconnect();

            }
        }
    }

    @Override
    public void Dispose() {
        Disconnect();
    }

    @Override
    public DataPacket Receive() {
        try {
            DatagramPacket packet = new DatagramPacket(this.buffer, this.buffer.length);
            // A closed socket returns null at once, and a socket never created throws inside the
            // try, which also returns null.
            if (socket.isClosed())
                return null;
            socket.receive(packet);
            // Only the received length is copied, because the buffer is reused and may hold bytes
            // from a longer earlier packet.
            int len = packet.getLength();
            byte[] data = Convertor.bytesToBytes(this.buffer, 0, len);
            return new DataPacket(data, new InetSocketAddress(packet.getAddress(), packet.getPort()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean Send(byte[] data) {
        try {
                // The host name is resolved again on every send; the broadcast address goes where
                // the address setting (Connection.host) points.
                DatagramPacket sendPacket = new DatagramPacket(data, 0, data.length,
                        InetAddress.getByName(ip.equalsIgnoreCase(BROADCAST_ADDRESS) ? host(ip) : ip), port);

                socket.send(sendPacket);
            // Only messages containing "2002" are logged; the send itself does not depend on the
            // text.
            if (new String(data).contains("2002")) {
                DebugLog.E_Z(String.format("udp send ( id = %d ) (%s)>> %s", connectionId, new String(data), ip));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void SetSoTimeout(int timeout) throws SocketException {

            // With a timeout set, receive throws once it expires, and Receive turns that into
            // null.
            this.socket.setSoTimeout(timeout);

    }

    @Override
    public boolean WaitTimeOut() {
        return false;
    }
}
