/*
 * Part of the Linphone SDK stand-in (not an SDK class): the SIP text messages that the stand-in core
 * and the SIP server stand-in (stubs/host) exchange over UDP. Start line, headers, optional body.
 */
package org.linphone.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SipMessage {
    private final String mStartLine;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private String mBody = "";

    private SipMessage(String startLine) {
        mStartLine = startLine;
    }

    public static SipMessage request(String method, String uri) {
        return new SipMessage(method + " " + uri + " SIP/2.0");
    }

    /** A response to the request, with its Via, From, To, Call-ID and CSeq. */
    public static SipMessage response(SipMessage request, int code, String phrase) {
        SipMessage m = new SipMessage("SIP/2.0 " + code + " " + phrase);
        for (String name : new String[]{"Via", "From", "To", "Call-ID", "CSeq"}) {
            if (request.header(name) != null) {
                m.with(name, request.header(name));
            }
        }
        return m;
    }

    public SipMessage with(String name, String value) {
        mHeaders.put(name, value);
        return this;
    }

    public SipMessage body(String body) {
        mBody = body == null ? "" : body;
        return this;
    }

    public String body() {
        return mBody;
    }

    public String header(String name) {
        return mHeaders.get(name);
    }

    /** The method of a request, null for a response. */
    public String method() {
        return mStartLine.startsWith("SIP/2.0 ") ? null : mStartLine.substring(0, mStartLine.indexOf(' '));
    }

    /** The request URI of a request. */
    public String uri() {
        String[] parts = mStartLine.split(" ");
        return parts.length > 1 ? parts[1] : "";
    }

    /** The status code of a response, 0 for a request. */
    public int status() {
        if (!mStartLine.startsWith("SIP/2.0 ")) {
            return 0;
        }
        return Integer.parseInt(mStartLine.split(" ")[1]);
    }

    public String phrase() {
        String[] parts = mStartLine.split(" ", 3);
        return parts.length > 2 ? parts[2] : "";
    }

    /** The method in the CSeq header ("1 INVITE" gives INVITE). */
    public String cseqMethod() {
        String cseq = header("CSeq");
        return cseq == null ? "" : cseq.substring(cseq.indexOf(' ') + 1);
    }

    public byte[] encode() {
        StringBuilder sb = new StringBuilder(mStartLine).append("\r\n");
        for (Map.Entry<String, String> e : mHeaders.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        }
        byte[] body = mBody.getBytes(StandardCharsets.UTF_8);
        sb.append("Content-Length: ").append(body.length).append("\r\n\r\n").append(mBody);
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Null when the bytes are no SIP message. */
    public static SipMessage parse(byte[] data, int length) {
        String text = new String(data, 0, length, StandardCharsets.UTF_8);
        int end = text.indexOf("\r\n\r\n");
        String head = end >= 0 ? text.substring(0, end) : text;
        String[] lines = head.split("\r\n");
        if (lines.length == 0 || !lines[0].contains("SIP/2.0")) {
            return null;
        }
        SipMessage m = new SipMessage(lines[0]);
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0 && !lines[i].startsWith("Content-Length")) {
                m.with(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
        if (end >= 0) {
            m.body(text.substring(end + 4));
        }
        return m;
    }

    /** The digest answer to a registrar's nonce (RFC 2617 without qop). */
    public static String digest(String user, String realm, String password, String method, String uri, String nonce) {
        return md5(md5(user + ":" + realm + ":" + password) + ":" + nonce + ":" + md5(method + ":" + uri));
    }

    /** The value of name="value" in a header such as WWW-Authenticate. */
    public static String param(String header, String name) {
        if (header == null) {
            return null;
        }
        int i = header.indexOf(name + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 2;
        return header.substring(start, header.indexOf('"', start));
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
