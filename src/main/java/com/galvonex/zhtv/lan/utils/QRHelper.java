/*
 * Encodes text as a QR code with ZXing and renders it as a black-and-white ARGB bitmap, optionally
 * writing it to a PNG file. The three-int overload applies the default margin of one module, and
 * the file overload builds its bitmap through it.
 */
package com.galvonex.zhtv.lan.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片。
 */
public class QRHelper {
    private static final int DEFAULT_MARGIN = 1;

    public Bitmap buildQRCode(String content, int width, int height) {
        return buildQRCode(content, width, height, DEFAULT_MARGIN);
    }

    /**
     * margin 为二维码四周的空白（模块数）；内容为空或编码失败返回 null
     */
    public Bitmap buildQRCode(String content, int width, int height, int margin) {
        // Empty content and non-positive sizes return null before ZXing is called.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text such as Chinese encode correctly; level H lets about 30%
            // of the code be damaged and still scan, at the cost of more modules.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 200, pixel (3, 2) lands at 2*200+3 = 403.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Writing the whole array in one setPixels call avoids a separate setPixel call for
            // each pixel.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            // Encoding failures, for example content too long for a QR code, print their stack
            // trace and return null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成二维码并保存为 PNG 文件，成功返回 true
     */
    public boolean buildQRCode(String content, int width, int height, String filePath) {
        // Uses the default margin; a null bitmap means no file is written.
        Bitmap bitmap = buildQRCode(content, width, height);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // try-with-resources closes the stream; the result is whatever compress reports, and
            // any I/O error gives false.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
