/*
 * OkHttp request body that streams a file as application/octet-stream and reports progress.
 * writeTo copies the file in 8 KB chunks and, after each chunk, calls the observer with the bytes
 * written so far and the total from contentLength.
 */
package cn.veldera.lib.wozapi.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 文件上传体：写出时按已写字节数回调上传进度
 */
public class UploadFileRequestBody extends RequestBody {
    private final File file;
    private final FileUploadObserver<UploadFileResult> fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<UploadFileResult> fileUploadObserver) {
        this.file = file;
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        // The size is read from the file on each call, so it reflects the file as it is when
        // called.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                sink.write(buffer, 0, len);
                written += len;
                // Example with full 8 KB reads: a 20,000-byte file reports 8,192, 16,384 and then
                // 20,000 of 20,000. An empty file or a null observer gets no callbacks.
                if (fileUploadObserver != null && total > 0) {
                    fileUploadObserver.onProgressChange(written, total);
                }
            }
        }
    }
}
