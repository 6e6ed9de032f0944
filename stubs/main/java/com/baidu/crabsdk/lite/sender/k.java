// Stand-in for the crash-upload SDK (crabsdk lite): the HTTP POST of one record. It answers the
// reply body, "500" when the server cannot be reached, and "" for any other status.
package com.baidu.crabsdk.lite.sender;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class k {
    static String a(String sdkName, String postUrl, byte[] body, String type, String key) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(postUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("X-Crab-Type", type);
            connection.setRequestProperty("X-Crab-Key", key == null ? "" : key);
            try (OutputStream out = connection.getOutputStream()) {
                if (body != null) out.write(body);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
            }
            return new String(reply.toByteArray(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            com.baidu.crabsdk.lite.b.a_2.e(sdkName, "upload failed: " + e);
            return "500";
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
