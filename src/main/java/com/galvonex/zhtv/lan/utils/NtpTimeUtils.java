/*
 * Asks an SNTP server for the current time in Unix milliseconds over one UDP round trip. It sends
 * a 48-byte client request and reuses the same buffer for the reply. The reply's transmit
 * timestamp is converted from the 1900-based NTP epoch, and half the measured round trip is added.
 * Any failure, including a reply timeout after 3 s, returns 0.
 */
package com.galvonex.zhtv.lan.utils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * SNTP 取网络时间（毫秒），失败返回 0。服务器可由系统属性 ntp.server 指定。
 */
public final class NtpTimeUtils {
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 3000;
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private NtpTimeUtils() {
    }

    public static String getServer() {
        // pool.ntp.org is used when the system property is unset.
        return System.getProperty("ntp.server", "pool.ntp.org");
    }

    public static long getTimeFromNtpServer() {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // LI = 0, VN = 3, Mode = 3 (client)
            InetAddress address = InetAddress.getByName(getServer());
            long requestTime = System.currentTimeMillis();
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            // Offset 40 is where the reply's transmit timestamp sits: 4 bytes of seconds followed
            // by 4 bytes of fraction.
            long transmit = readTimestamp(buffer, 40);
            // 加上单程网络延迟的估计
            return transmit + (responseTime - requestTime) / 2;
        } catch (Exception e) {
            return 0;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            // Masking each byte with 0xFF stops sign extension, so the seconds and fraction are
            // built as unsigned 32-bit values inside a long.
            seconds = (seconds << 8) | (buffer[offset + i] & 0xFF);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xFF);
        }
        // Subtracting the 1900-to-1970 offset turns NTP seconds into Unix seconds. The fraction
        // counts 1/2^32 of a second, so 0x80000000 adds 500 ms.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }
}
