/*
 * Builds a multipart request body and writes it to an okio sink. Builder collects parts, each an
 * optional Headers plus a RequestBody, and build fixes them into a copy together with the boundary
 * and a media type that defaults to multipart/form-data. writeTo emits each part as a boundary
 * line, its header lines, Content-Type and Content-Length, a blank line, the bytes and a CRLF,
 * then writes a closing boundary line. contentType appends the boundary parameter for use in the
 * request header.
 */
package com.baidu.duer.dcs.util.multipartbody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;

/**
 * multipart请求体：--boundary 分隔的各段，以 --boundary-- 结束
 */
public final class MultipartBody {
    public static final MediaType FORM = MediaType.parse("multipart/form-data");
    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] DASHDASH = {'-', '-'};
    private static final byte[] COLONSPACE = {':', ' '};

    private final String boundary;
    private final MediaType type;
    private final List<Part> parts;

    private MultipartBody(String boundary, MediaType type, List<Part> parts) {
        this.boundary = boundary;
        this.type = type;
        this.parts = parts;
    }

    public String boundary() {
        return boundary;
    }

    public MediaType contentType() {
        // Parses the combined string again; with the default type and boundary abc, this yields
        // multipart/form-data; boundary=abc.
        return MediaType.parse(type + "; boundary=" + boundary);
    }

    public void writeTo(BufferedSink sink) throws IOException {
        for (Part part : parts) {
            // With boundary abc, each part starts with the line --abc.
            sink.write(DASHDASH).writeUtf8(boundary).write(CRLF);
            if (part.headers != null) {
                for (int i = 0; i < part.headers.size(); i++) {
                    sink.writeUtf8(part.headers.name(i)).write(COLONSPACE).writeUtf8(part.headers.value(i)).write(CRLF);
                }
            }
            MediaType contentType = part.body.contentType();
            if (contentType != null) {
                sink.writeUtf8("Content-Type: ").writeUtf8(contentType.toString()).write(CRLF);
            }
            // The length comes from the part body, so every body must know its size before it is
            // written.
            sink.writeUtf8("Content-Length: ").writeDecimalLong(part.body.contentLength()).write(CRLF);
            sink.write(CRLF);
            part.body.writeTo(sink);
            // Ends the part bytes so that the next delimiter starts on its own line.
            sink.write(CRLF);
        }
        // With boundary abc, the closing line is --abc--, which marks the end of the body.
        sink.write(DASHDASH).writeUtf8(boundary).write(DASHDASH).write(CRLF);
    }

    private static final class Part {
        final Headers headers;
        final RequestBody body;

        Part(Headers headers, RequestBody body) {
            this.headers = headers;
            this.body = body;
        }
    }

    public static final class Builder {
        private final String boundary;
        private MediaType type = FORM;
        private final List<Part> parts = new ArrayList<>();

        public Builder(String boundary) {
            this.boundary = boundary;
        }

        public Builder setType(MediaType type) {
            this.type = type;
            return this;
        }

        public Builder addPart(Headers headers, RequestBody body) {
            parts.add(new Part(headers, body));
            return this;
        }

        public MultipartBody build() {
            if (parts.isEmpty()) {
                // Empty builds are refused here, so every body contains at least one part before
                // the closing delimiter.
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            return new MultipartBody(boundary, type, new ArrayList<>(parts));
        }
    }
}
