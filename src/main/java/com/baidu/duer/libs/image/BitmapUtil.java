/*
 * Reads image files into byte arrays, either as stored or downscaled by a power-of-two sample size
 * and re-encoded as JPEG.
 */
package com.baidu.duer.libs.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 图片文件的读取与压缩
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 按不超过 maxWidth x maxHeight 的采样率解码, 再以 JPEG quality 压缩; 解码失败时为 null
     */
    public static byte[] compressBitmapToBytes(String path, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For 4000x3000 with limits 1000x1000, the size doubles to 2, then to 4 because
        // 4000/4=1000 still reaches the limit, then stops because 4000/8=500 and 3000/8=375 are
        // both below it, so about 1000x750 is decoded.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The bitmap is only needed for encoding, so its pixels are freed before returning.
        bitmap.recycle();
        return out.toByteArray();
    }

    public static byte[] fileToByte(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
