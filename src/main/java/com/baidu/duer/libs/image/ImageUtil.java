/*
 * Prepares image data for ImageUploadModule: it reads or compresses an image file, Base64-encodes
 * it, repeats a prefix inside the text with getDisorderByte or getDisorderStr, and hands the
 * result to one of the module's request methods. For a file path, reading and encoding run on a
 * background task, and a continuation on the UI thread executor starts the upload. A single shared
 * instance comes from getInstance.
 */
package com.baidu.duer.libs.image;

import android.os.Looper;
import android.util.Base64;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.UploadScreenShotPayload;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.libs.promise.Continuation;
import com.baidu.duer.libs.promise.Task;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * 图片处理帮助类
 */
public final class ImageUtil {

    /**
     * volatile, so the double-checked lazy init in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static ImageUtil mImageUtil;

    private ImageUtil() {
    }

    public void uploadImg(final String path, final ImageUploadModule imageUploadModule) {

        Task.call(null);

        Task.<Object>callInBackground(new Callable<Object>() {
            public Object call() throws Exception {

                try {
                    Logs.v("ImageTest", "01-start deal img time : " + System.currentTimeMillis());
                    byte[] b = null;
                    File file = new File(path);
                    if (file.exists()) {
                        // Files over 500 * 1024 = 512000 bytes go through
                        // BitmapUtil.compressBitmapToBytes; smaller ones are read byte for byte.
                        if (file.length() > 500 * 1024) {
                            b = BitmapUtil.compressBitmapToBytes(path, 1000, 1000, 85);
                        } else {
                            b = fileToByte(path);
                        }
                        if (b != null) {
                            Logs.v("ImageTest", "10-start encodeToString : " + System.currentTimeMillis());
                            // DEFAULT puts line breaks into the Base64 text, and encodeParam later
                            // percent-encodes them along with the rest.
                            String base64encodeImg = Base64.encodeToString(b,Base64.DEFAULT);
                            Logs.v("ImageTest", "11-start getDisorderByte : " + System.currentTimeMillis());
                            b = getDisorderByte(base64encodeImg);
                            Logs.v("ImageTest", "12-end getDisorderByte : " + System.currentTimeMillis());
                            return b;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing file, a null result or any exception reports failure from the
                // background thread and returns null, so the continuation below starts no upload.
                imageUploadModule.fireFail();
                return null;

            }
        }).onSuccess(new Continuation<Object, Object>() {
            public Object then(Task<Object> task) throws Exception {
                try {
                    // Only a non-null byte array is uploaded; the log line records whether this
                    // runs on the main thread.
                    if (task != null && task.getResult() != null) {
                        Logs.v("ImageThread", "thread :" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
                        Logs.v("ImageTest", "20-end deal img time : " + System.currentTimeMillis());
                        byte[] result = (byte[]) task.getResult();
                        imageUploadModule.startUpload(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imageUploadModule.fireFail();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    public void uploadImg(final ImageRecognitionData imageRecognitionData, final ImageUploadModule imageUploadModule, final Payload payload) {
        // Missing data or payload is handed to the two-argument sendImgRequestV2 with an empty
        // image string and no payload.
        if (imageRecognitionData == null || payload == null) {
            imageUploadModule.sendImgRequestV2("", null);
            return;
        }

        // Raw bytes are encoded in a background task with NO_WRAP, so their Base64 has no line
        // breaks; data that is already Base64 is forwarded on the caller's thread.
        if(imageRecognitionData.getBytesImg()!=null){
            Task.<Object>callInBackground(new Callable<Object>() {
                public Object call() throws Exception {
                    String img = Base64.encodeToString(imageRecognitionData.getBytesImg(), Base64.NO_WRAP);
                    // Screenshot payloads go to the two-argument sendImgRequestV2; other payloads
                    // send the reordered text as bytes through startUpload.
                    if (payload instanceof UploadScreenShotPayload) {
                        imageUploadModule.sendImgRequestV2(img, (UploadScreenShotPayload) payload);
                    } else {
                        byte[] b = getDisorderByte(img);
                        imageUploadModule.startUpload(b);
                    }
                    return null;
                }
            });
        }else {
            if (payload instanceof UploadScreenShotPayload) {
                imageUploadModule.sendImgRequestV2(imageRecognitionData.getBase64ImgData(), (UploadScreenShotPayload) payload);
            } else {
                imageUploadModule.sendImgRequestV1(getDisorderStr(imageRecognitionData.getBase64ImgData()));
            }
        }
    }

    /**
     * 以字节为单位读取文件，常用于读二进制文件，如图片、声音、影像等文件。
     *
     * @param fileName 文件的名
     */
    private static byte[] fileToByte(String fileName) throws Exception {
        // Reads the whole file into memory in 1024-byte chunks; read errors propagate to the
        // caller, while close errors are only printed, and the input stream is closed before the
        // output buffer.
        byte[] buffer = null;
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            File file = new File(fileName);
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            buffer = bos.toByteArray();

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    /**
     * Strings of up to 100 characters come back unchanged as bytes; longer ones get their first 20
     * characters repeated after position 100. E.g. a 150-char string becomes chars 0-99, then
     * 0-19, then 100-149, 170 chars in all. Null gives an empty array.
     */
    private static byte[] getDisorderByte(String imgData) {
        if (imgData == null) {
            return new byte[0];
        }
        if (imgData.length() <= 100) {
            return imgData.getBytes();
        }
        StringBuffer sb = new StringBuffer();
        return sb.append(imgData.substring(0, 100)).append(imgData.substring(0, 20))
                .append(imgData.substring(100)).toString().getBytes();
    }

    /**
     * Same rearrangement as getDisorderByte, but it returns a String, and null gives "".
     */
    private static String getDisorderStr(String base64ImgData) {
        if (base64ImgData == null) {
            return "";
        }
        if (base64ImgData.length() <= 100) {
            return base64ImgData;
        }
        StringBuffer sb = new StringBuffer();
        return sb.append(base64ImgData.substring(0, 100)).append(base64ImgData.substring(0, 20))
                .append(base64ImgData.substring(100)).toString();
    }

    public static ImageUtil getInstance() {
        if (mImageUtil == null) {
            synchronized (ImageUtil.class) {
                if (mImageUtil == null) {
                    mImageUtil = new ImageUtil();
                }
            }
        }
        return mImageUtil;
    }
}
