/*
 * Turns a method, scheme, path and payload into one HTTP/1-style request stream, and splits a
 * response stream into a status line, headers and body. Each public create method first builds a
 * header block (pseudo-headers, then the headers from HttpConfig, then a blank line). It then
 * appends a multipart form body with a single "metadata" part into the same okio Buffer and
 * returns a stream over it. The gzip variants compress the payload first when it reaches
 * GzipUtils.THRESHOLD_SIZE. Request building and parsing share only the per-instance boundary,
 * which links the outer headers to the multipart body.
 */
package com.baidu.duer.dcs.util.http;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.util.GzipUtils;
import com.baidu.duer.dcs.util.multipartbody.Headers;
import com.baidu.duer.dcs.util.multipartbody.MediaType;
import com.baidu.duer.dcs.util.multipartbody.MultipartBody;
import com.baidu.duer.dcs.util.multipartbody.RequestBody;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okio.Buffer;

public class Http1Codec {
    public static final String TAG = "Http1Codec";
    /**
     * Blank line after the last header (CR LF CR LF); readHeaders reads up to and including it.
     */
    private static final byte[] HEADER_SEPARATOR = {0x0d, 0x0a, 0x0d, 0x0a};
    private static final byte[] COLONSPACE = {0x3a, 0x20};
    private static final byte[] CRLF = {0x0d, 0x0a};

    public static final String METHOD_POST = "post";
    public static final String SCHEME_HTTPS = "https";

    private static final String METHOD = "method";
    private static final String SCHEME = "scheme";
    private static final String PATH = "path";

    /**
     * One random boundary per codec instance; it is passed both to HttpConfig.getDCSHeaders and to
     * the MultipartBody builder, so headers and body built by the same instance agree on it.
     */
    private String boundary = UUID.randomUUID().toString();

    /**
     * 合并各个部分创建最终InputStream
     *
     * @param headers       请求头
     * @param customHeaders Multipart 部分的头信息
     * @param requestBody   Multipart Body
     * @return InputStream 输入流
     */
    private InputStream createCompleteRequestStream(Buffer headers, Map<String, String> customHeaders,
                                                    RequestBody requestBody) {
        // A single form part is built: its headers are the fixed Content-Disposition plus any
        // caller headers such as Content-Encoding, and its body is the JSON or protobuf payload.
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM);
        Headers.Builder multipartHeaders = new Headers.Builder();
        multipartHeaders.add("Content-Disposition", "form-data; name=\"metadata\"");
        if (customHeaders != null) {
            for (Map.Entry<String, String> header : customHeaders.entrySet()) {
                multipartHeaders.add(header.getKey(), header.getValue());
            }
        }

        builder.addPart(multipartHeaders.build(), requestBody);
        MultipartBody body = builder.build();

        InputStream hyperData = null;
        try {
            // The multipart body is appended after the header block already in the buffer, so the
            // returned stream yields headers, blank line, then body in that order.
            body.writeTo(headers);
            hyperData = headers.inputStream();
        } catch (IOException e) {
            // On a write failure only a log line is written and null is returned, so callers must
            // handle a null stream.
            LogUtil.dcf(TAG, "getMultipartData: " + e);
        }

        return hyperData;
    }

    /**
     * 创建Http Header
     *
     * @param requestHeaders 请求头
     * @return Buffer Buffer
     */
    @NonNull
    private Buffer createRequestHttpHeader(Map<String, String> requestHeaders) {
        Buffer buffer = new Buffer();
        // Caller headers are written first, then the configuration headers, and a final CRLF ends
        // the header block; the map's iteration order decides the order within each group.
        if (requestHeaders != null) {
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                writeHeader(buffer, header.getKey(), header.getValue());
            }
        }
        Map<String, String> dcsHeaders = HttpConfig.getDCSHeaders(boundary);
        for (Map.Entry<String, String> header : dcsHeaders.entrySet()) {
            writeHeader(buffer, header.getKey(), header.getValue());
        }
        buffer.write(CRLF);
        return buffer;
    }

    /**
     * Reads byte by byte until the separator appears as consecutive bytes, and returns everything
     * read including the separator. For example, with separator CRLF the input "HTTP/1.1 200
     * OK\r\n..." returns "HTTP/1.1 200 OK\r\n" and leaves the stream positioned at the next byte.
     */
    private String readContent(InputStream istream, byte[] separator) throws MalformedStreamException {
        int rem = 0;
        int ch;
        int pos;
        // Caps one section at 10240 bytes, so a stream that never sends the separator fails
        // instead of growing the output without bound.
        int MAX_HEADER_SIZE = 10 * 1024;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (pos = 0; pos < separator.length; ) {
            try {
                // End of stream before the full separator, or a read error, both become
                // MalformedStreamException, so partial sections are never returned.
                if (-1 == (ch = istream.read())) {
                    throw new MalformedStreamException("Stream ended");
                }
            } catch (IOException e) {
                throw new MalformedStreamException("Stream ended unexpectedly");
            }

            byte ch1 = (byte) ch;
            rem++;
            if (rem > MAX_HEADER_SIZE) {
                throw new MalformedStreamException(
                        String.format("section has more than %s bytes (maybe it is not properly terminated)",
                                MAX_HEADER_SIZE));
            }
            // pos counts how many separator bytes have matched in a row; any mismatching byte
            // starts the count again from zero.
            if (ch1 == separator[pos]) {
                pos++;
            } else {
                pos = 0;
            }
            baos.write(ch1);
        }

        return baos.toString();
    }

    /**
     * 读取Http头信息
     *
     * @param istream stream
     * @return 头信息
     */
    private Map<String, String> readHeaders(InputStream istream) throws MalformedStreamException {
        String headerContent = readContent(istream, HEADER_SEPARATOR);
        BufferedReader reader = new BufferedReader(new StringReader(headerContent));
        Map<String, String> headers = new HashMap<>();
        try {
            // Each header line is split at its first colon, so "Content-Type: a:b" gives name
            // "content-type" and value "a:b". Lines without a colon, such as the trailing blank
            // lines, are skipped.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                if (CommonUtil.isBlank(line)) {
                    continue;
                }
                if (!line.contains(":")) {
                    // 可能不是readHeaders的内容
                    continue;
                }
                // 58 is the character code of ':'.
                int index = line.indexOf(58);
                String name = line.substring(0, index).trim();
                String value = line.substring(index + 1).trim();
                // Names are lower-cased for case-insensitive lookup; if a name repeats, the last
                // value wins because HashMap.put replaces the earlier one.
                headers.put(name.toLowerCase(), value);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new MalformedStreamException("readHeader failed");
        }

        return headers;
    }

    /**
     * 读取状态行(status line) eg:HTTP/1.1 200 OK\r\n
     *
     * @param istream stream
     * @return 状态行
     */
    private StatusLine readStatusLine(InputStream istream) throws MalformedStreamException {
        // The status line ends at the first CRLF; the bytes read here are consumed, so this must
        // run before readHeaders.
        String statusLineString = readContent(istream, CRLF);

        StatusLine statusLine;
        try {
            statusLine = StatusLine.parse(statusLineString);
        } catch (IOException e) {
            e.printStackTrace();
            throw new MalformedStreamException("readStatusLine failed, " + e.getMessage());
        }
        return statusLine;
    }

    /**
     * 此处无需关注IOException
     *
     * @param buffer 被写的buffer
     * @param key    key值
     * @param value  value值
     */
    private void writeHeader(Buffer buffer, String key, String value) {
        // A null value is written as empty, giving "key: " followed by CRLF.
        if (null == value) {
            value = "";
        }
        buffer.writeUtf8(key).write(COLONSPACE).writeUtf8(value).write(CRLF);
    }

    /**
     * Builds an uncompressed JSON request; requestHeaders go on the multipart part, not on the
     * outer header block.
     */
    public InputStream createRequestStream(String method, String scheme, String path, String content,
                                           Map<String, String> requestHeaders) {
        Map<String, String> h2HttpHeaders = new HashMap<>();
        h2HttpHeaders.put(METHOD, method);
        h2HttpHeaders.put(SCHEME, scheme);
        h2HttpHeaders.put(PATH, path);
        Buffer requestHeaderBuffer = createRequestHttpHeader(h2HttpHeaders);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=UTF-8"), content);
        return createCompleteRequestStream(requestHeaderBuffer, requestHeaders, requestBody);
    }

    /**
     * Same as createRequestStream but with a raw byte payload sent as application/pb.
     */
    public InputStream createRequestStreamForPB(String method, String scheme, String path, byte[] content,
                                                Map<String, String> requestHeaders) {
        Map<String, String> h2HttpHeaders = new HashMap<>();
        h2HttpHeaders.put(METHOD, method);
        h2HttpHeaders.put(SCHEME, scheme);
        h2HttpHeaders.put(PATH, path);
        Buffer requestHeaderBuffer = createRequestHttpHeader(h2HttpHeaders);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/pb"), content);
        return createCompleteRequestStream(requestHeaderBuffer, requestHeaders, requestBody);
    }

    /**
     * Compresses the protobuf payload when its length is at least GzipUtils.THRESHOLD_SIZE;
     * smaller payloads are sent as they are. Accept-Encoding goes to the outer headers either way.
     */
    public InputStream createRequestStreamForPbIfBigToGzip(String method, String scheme, String path, byte[] content,
                                                           String requestId,
                                                           Map<String, String> requestHeaders) {
        Map<String, String> h2HttpHeaders = new HashMap<>();
        h2HttpHeaders.put(METHOD, method);
        h2HttpHeaders.put(SCHEME, scheme);
        h2HttpHeaders.put(PATH, path);
        h2HttpHeaders.put("Accept-Encoding", "gzip");
        long time = 0;
        long contentLengthOriginal = content.length;
        if (contentLengthOriginal >= GzipUtils.THRESHOLD_SIZE) {
            // Content-Encoding is added to the part headers; a non-null caller map is modified in
            // place, and a new map is created only when none was given.
            if (requestHeaders == null) {
                requestHeaders = new HashMap<>();
            }

            requestHeaders.put("Content-Encoding", "gzip; q=6");
            boolean isLogger = LogUtil.isOpened(Log.DEBUG);
            if (isLogger) {
                time = System.currentTimeMillis();
            }
            byte[] gzip = null;
            try {
                gzip = GzipUtils.compress(content);
            } catch (Exception e) {
                e.printStackTrace();
                DCSStatisticsImpl.getInstance().reportCompressError(requestId, e.getMessage());
                // If compression throws, the error is reported with the requestId and the request
                // is rebuilt through createRequestStreamForPB with the original uncompressed
                // bytes.
                return createRequestStreamForPB(method, scheme, path, content, requestHeaders);
            }
            if (isLogger && gzip != null) {
                int contentLengthAfterZip = gzip.length;
                LogUtil.dc(TAG, "createRequestStreamForPbIfBigToGzip() "
                        + "启用压缩 原大小:" + contentLengthOriginal
                        + " 压缩后大小:" + contentLengthAfterZip
                        + " 压缩大小减少:" + (contentLengthOriginal - contentLengthAfterZip)
                        + " 压缩比:" + (float) contentLengthOriginal / contentLengthAfterZip
                        + " 压缩耗时:" + (System.currentTimeMillis() - time)
                );
            }
            // From here on the compressed bytes replace the payload, while the media type stays
            // application/pb.
            content = gzip;
        } else {
            LogUtil.dc(TAG, "createRequestStreamForPbIfBigToGzip() 不启用压缩 原大小:" + contentLengthOriginal);
        }

        Buffer requestHeaderBuffer = createRequestHttpHeader(h2HttpHeaders);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/pb"), content);
        return createCompleteRequestStream(requestHeaderBuffer, requestHeaders, requestBody);
    }

    public InputStream createRequestStreamIfBigToGzip(String method, String scheme, String path, String content,
                                                      String requestId,
                                                      Map<String, String> requestHeaders) {
        Map<String, String> h2HttpHeaders = new HashMap<>();
        h2HttpHeaders.put(METHOD, method);
        h2HttpHeaders.put(SCHEME, scheme);
        h2HttpHeaders.put(PATH, path);
        h2HttpHeaders.put("Accept-Encoding", "gzip");
        // String.getBytes() with no argument uses the platform default charset, and the threshold
        // check below measures these bytes rather than characters.
        byte[] contentBytes = content.getBytes();
        long time = 0;
        long contentLengthOriginal = contentBytes.length;
        if (contentLengthOriginal >= GzipUtils.THRESHOLD_SIZE) {
            if (requestHeaders == null) {
                requestHeaders = new HashMap<>();
            }
            requestHeaders.put("Content-Encoding", "gzip; q=6");
            boolean isLogger = LogUtil.isOpened(Log.DEBUG);
            if (isLogger) {
                time = System.currentTimeMillis();
            }

            try {
                contentBytes = GzipUtils.compress(contentBytes);
            } catch (Exception e) {
                e.printStackTrace();
                DCSStatisticsImpl.getInstance().reportCompressError(requestId, e.getMessage());
                // On a compression failure the error is reported and the request is rebuilt from
                // the original string through createRequestStream.
                return createRequestStream(method, scheme, path, content, requestHeaders);
            }
            if (isLogger && contentBytes != null) {
                int contentLengthAfterZip = contentBytes.length;
                LogUtil.dc(TAG, "createRequestStreamIfBigToGzip() "
                        + "启用压缩 原大小:" + contentLengthOriginal
                        + " 压缩后大小:" + contentLengthAfterZip
                        + " 压缩大小减少:" + (contentLengthOriginal - contentLengthAfterZip)
                        + " 压缩比:" + (float) contentLengthOriginal / contentLengthAfterZip
                        + " 压缩耗时:" + (System.currentTimeMillis() - time)
                );
            }
        } else {
            LogUtil.dc(TAG, "createRequestStreamIfBigToGzip() 不启用压缩 原大小:" + contentLengthOriginal);
        }

        Buffer requestHeaderBuffer = createRequestHttpHeader(h2HttpHeaders);
        // contentBytes is either the compressed or the raw encoded form, depending on the
        // threshold check above; the media type is JSON in both cases.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), contentBytes);
        return createCompleteRequestStream(requestHeaderBuffer, requestHeaders, requestBody);
    }

    public HttpResponse parseResponse(InputStream istream) throws MalformedStreamException {
        //解析Response头信息
        HttpResponse response = new HttpResponse();

        //status line应该分开解析
        response.statusLine = readStatusLine(istream);
        // Headers are read after the status line and stop at the blank line; the remaining unread
        // bytes of the same stream become the body.
        response.headers = readHeaders(istream);
        // The body is the live input stream, not a copy, so the caller reads it and owns closing
        // it.
        response.body = istream;

        return response;
    }

    /**
     * 流异常
     */
    public static class MalformedStreamException extends IOException {
        public MalformedStreamException(String message) {
            super(message);
        }
    }
}
