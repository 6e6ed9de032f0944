/*
 * Buffers a whole cloud response and splits it at the Content-Type boundary. JSON parts become
 * directives, and other parts with a Content-ID are kept as audio keyed by that id. After audio is
 * attached to matching Speak payloads, the directives go to the listener one by one until
 * cancelAsr is called. parseDirective also works on its own for a single message.
 */
package com.baidu.duer.dcs.parser;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.SpeakPayload;
import com.baidu.duer.dcs.util.message.DcsResponseBody;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.message.PayloadConfig;
import com.baidu.duer.dcs.util.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析云端的multipart响应：json段为 {"directive":{"header":..,"payload":..}}，
 * 带Content-ID的音频段归到url为 cid:&lt;id&gt; 的Speak指令。全部解析完后按顺序交给listener
 */
public class MultipartParser {
    private static final String TAG = "MultipartParser";
    private final IParserListener listener;
    /**
     * Set by cancelAsr, possibly from another thread, and checked before each delivery.
     */
    private volatile boolean canceled;
    /**
     * Becomes true once all parts are parsed and audio attached, before any delivery, and is never
     * reset.
     */
    private volatile boolean asrParseSuccess;

    public interface IParserListener {
        void onResponseBody(DcsResponseBody responseBody);
    }

    public MultipartParser(IParserListener listener) {
        this.listener = listener;
    }

    /**
     * @param contentType 响应的Content-Type（带boundary）
     */
    public void parse(InputStream body, String contentType) throws IOException {
        String boundary = boundaryOf(contentType);
        // The whole body is buffered first, so nothing is delivered until the response ends.
        byte[] data = readAll(body);
        List<Directive> directives = new ArrayList<>();
        Map<String, byte[]> audio = new HashMap<>();
        // Without a boundary, a non-empty body is taken as a single directive; a blank body yields
        // none.
        if (boundary == null) {
            String text = new String(data, "UTF-8").trim();
            if (!text.isEmpty()) {
                addDirective(directives, text);
            }
        } else {
            for (byte[] part : split(data, ("--" + boundary).getBytes("UTF-8"))) {
                // A part with no blank line between its headers and its content is skipped.
                int headerEnd = indexOf(part, "\r\n\r\n".getBytes("UTF-8"), 0);
                if (headerEnd < 0) {
                    continue;
                }
                Map<String, String> headers = headers(new String(part, 0, headerEnd, "UTF-8"));
                // Content starts after the four bytes of the CRLF CRLF separator.
                byte[] content = new byte[part.length - headerEnd - 4];
                System.arraycopy(part, headerEnd + 4, content, 0, content.length);
                String cid = headers.get("content-id");
                String type = headers.get("content-type");
                // A part is audio only if it has a Content-ID and its type is missing or not JSON,
                // so a JSON part with a Content-ID is still a directive. Angle brackets are
                // dropped from the id, so <abc> becomes abc.
                if (cid != null && (type == null || !type.contains("json"))) {
                    audio.put(cid.replace("<", "").replace(">", "").trim(), content);
                } else {
                    addDirective(directives, new String(content, "UTF-8"));
                }
            }
        }
        for (Directive directive : directives) {
            if (directive.payload instanceof SpeakPayload) {
                SpeakPayload speak = (SpeakPayload) directive.payload;
                if (speak.url != null && speak.url.startsWith("cid:")) {
                    // A url of cid:abc picks the audio stored under abc; with no such part,
                    // audioData is set to null.
                    speak.audioData = audio.get(speak.url.substring(4));
                }
            }
        }
        asrParseSuccess = true;
        for (Directive directive : directives) {
            // Cancel is checked before each directive, so the one being handled finishes and the
            // rest are dropped.
            if (canceled) {
                return;
            }
            listener.onResponseBody(new DcsResponseBody(directive));
        }
    }

    /**
     * 无法解析的指令只记录日志并跳过，同一响应中的其他指令照常分发
     */
    private static void addDirective(List<Directive> directives, String message) {
        try {
            directives.add(parseDirective(message));
        } catch (IOException e) {
            LogUtil.ec(TAG, "skip malformed directive: " + message);
        }
    }

    /**
     * 解析一条 {"directive":{...}} 报文
     */
    public static Directive parseDirective(String message) throws IOException {
        try {
            JSONObject root = new JSONObject(message);
            // Both the wrapped form and a bare directive object are accepted.
            JSONObject directiveJson = root.has("directive") ? root.getJSONObject("directive") : root;
            // header is required; a missing one throws JSONException, which becomes an IOException
            // below.
            JSONObject headerJson = directiveJson.getJSONObject("header");
            JSONObject payloadJson = directiveJson.optJSONObject("payload");
            Directive directive = new Directive();
            directive.header = JSON.parseObject(headerJson.toString(), DialogRequestIdHeader.class);
            String rawPayload = payloadJson == null ? "{}" : payloadJson.toString();
            directive.rawPayload = rawPayload;
            // An unknown or non-Payload class falls back to an empty Payload, and rawPayload still
            // keeps the JSON.
            Class<?> clazz = PayloadConfig.getInstance().findPayloadClass(
                    directive.header.getNamespace(), directive.header.getName());
            if (clazz != null && Payload.class.isAssignableFrom(clazz)) {
                directive.payload = (Payload) JSON.parseObject(rawPayload, clazz);
            } else {
                directive.payload = new Payload();
            }
            directive.jsonObjectDirective = directiveJson;
            // noHeaderRawMessage keeps only the payload, in the form
            // {"directive":{"payload":...}}.
            JSONObject noHeader = new JSONObject();
            noHeader.put("directive", new JSONObject().put("payload", payloadJson == null ? new JSONObject() : payloadJson));
            directive.noHeaderRawMessage = noHeader.toString();
            directive.setRawMessage(directiveJson.toString());
            return directive;
        } catch (JSONException | RuntimeException e) {
            LogUtil.ec(TAG, "parse directive failed: " + e);
            throw new IOException("malformed directive: " + e.getMessage(), e);
        }
    }

    public void cancelAsr() {
        canceled = true;
    }

    public boolean isAsrParseSuccess() {
        return asrParseSuccess;
    }

    private static String boundaryOf(String contentType) {
        if (contentType == null) {
            return null;
        }
        // The parameter must read exactly boundary= in lowercase, with no space before the '=';
        // quotes are stripped.
        for (String p : contentType.split(";")) {
            String s = p.trim();
            if (s.startsWith("boundary=")) {
                return s.substring(9).replace("\"", "");
            }
        }
        return null;
    }

    private static Map<String, String> headers(String block) {
        Map<String, String> map = new HashMap<>();
        // Names are lowercased and values trimmed; a line without a colon, or with the colon
        // first, is ignored, and a later duplicate replaces an earlier one.
        for (String line : block.split("\r\n")) {
            int i = line.indexOf(':');
            if (i > 0) {
                map.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
        }
        return map;
    }

    /**
     * With delimiter "--b", data "--b\r\nA\r\n--b\r\nB\r\n--b--" yields A and B: the CRLF after a
     * delimiter and the one before the next are trimmed, and "--" after a delimiter ends the
     * split. Bytes before the first delimiter are ignored, and so is a last part with no delimiter
     * after it.
     */
    private static List<byte[]> split(byte[] data, byte[] delimiter) {
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            if (from + 1 < data.length && data[from] == '-' && data[from + 1] == '-') {
                break;
            }
            if (from + 1 < data.length && data[from] == '\r' && data[from + 1] == '\n') {
                from += 2;
            }
            int next = indexOf(data, delimiter, from);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && data[end - 2] == '\r' && data[end - 1] == '\n') {
                end -= 2;
            }
            byte[] part = new byte[Math.max(0, end - from)];
            System.arraycopy(data, from, part, 0, part.length);
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        // Plain byte-by-byte search that returns -1 when the target is not found or is longer than
        // the data left.
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        // The limit is four times the configured part size and is checked after each read, so a
        // larger response throws instead of being buffered.
        int max = MultipartParserConfig.get().getMaxPartSize() * 4;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
            if (out.size() > max) {
                throw new IOException("response too large");
            }
        }
        return out.toByteArray();
    }
}
