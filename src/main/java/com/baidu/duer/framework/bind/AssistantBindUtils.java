/*
 * Builds the device-binding QR code and two encrypted binding payloads. The QR text joins the
 * serial number, MAC address and a seconds timestamp with slashes. ZXing encodes that text into a
 * square ARGB bitmap with opaque black dark modules and transparent light ones, and an optional
 * logo is scaled and drawn at its center. The payload methods put device values into JSON and
 * encrypt it with DES or with AES, returning an empty string if anything throws. Device values are
 * read from the AssistantApi configuration at call time.
 */
package com.baidu.duer.framework.bind;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.AesUtils;
import com.baidu.duer.common.util.DesUtils;
import com.baidu.duer.common.util.MacUtils;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.utils.KeyUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import org.json.JSONObject;

public final class AssistantBindUtils {

    /**
     * 创建Duer二维码方法
     *
     * @param width  二维码宽
     * @return 二维码
     */
    public static Bitmap createBindRCodeBitmap(int width) {
        // 二维码的内容
        String url = getQrContent();
        // The code text is rebuilt on every call, so each bitmap carries a fresh timestamp; a null
        // result means encoding failed.
        return AssistantBindUtils.createQRCodeBitmap(url, width);
    }

    /**
     * 创建二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        // No logo is given, so the 72 passed as logo width is never used.
        return createQRCodeBitmap(content, null, size, 72);
    }

    /**
     * 把头像绘制到二维码上面
     *
     * @param qrCodeSize 二维码的尺寸，二维码是正方形，只需要一个长度即可
     * @param qrCodeBmp  二维码图片
     * @param logoBitmap 图标图片
     */
    private static void createQRCodeBitmapWithPortrait(int qrCodeSize, Bitmap qrCodeBmp, Bitmap logoBitmap) {
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        // Centers the logo on the requested size, not on the bitmap's own width: with qrCodeSize
        // 256 and a 48 by 48 logo, l = t = (256 - 48) / 2 = 104 and r = b = 152.
        int l = (qrCodeSize - logoBitmapWidth) / 2;
        int t = (qrCodeSize - logoBitmapHeight) / 2;
        int r = l + logoBitmapWidth;
        int b = t + logoBitmapHeight;
        Rect portraitRect = new Rect(l, t, r, b);
        // Draws into qrCodeBmp in place, which works because it was made by
        // Bitmap.createBitmap(width, height, config) and so is mutable.
        Canvas canvas = new Canvas(qrCodeBmp);
        canvas.drawBitmap(logoBitmap, new Rect(0, 0, logoBitmapWidth, logoBitmapHeight), portraitRect, null);
    }

    /**
     * 得到新的绑定这个德宝的参数
     */
    public static String getNewEncryptData() {
        // Stays empty if building the JSON or encrypting throws, so callers get an empty string,
        // not an exception.
        String encryptStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Seconds, not milliseconds.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("timestamp", timestamp);
            String sn = AssistantApi.getConfig().getSerialNumber();
            jsonObject.put("tvSn", sn);
            encryptStr = DesUtils.encrypt(jsonObject.toString(), KeyUtils.getDesKey());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return encryptStr;
    }

    /**
     * 得到原来的绑定这个德宝的参数
     */
    public static String getOldEncryptData() {
        String encryptStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            String accessToken = HttpConfig.getAccessToken();
            jsonObject.put("access_token", accessToken);
            String clientId = AssistantApi.getConfig().getClientId();
            // client_id is omitted when empty, while access_token and cuid get no such check.
            if (!TextUtils.isEmpty(clientId)) {
                jsonObject.put("client_id", clientId);
            }
            String cuid = AssistantApi.getConfig().getCuid();
            jsonObject.put("cuid", cuid);
            String mac = AssistantApi.getConfig().getMacAddress();
            // Falls back to the device's MAC in upper case when the configuration has none.
            if (TextUtils.isEmpty(mac)) {
                mac = MacUtils.getUpperCaseMacAddress(AppScope.getContext());
            }
            jsonObject.put("mac", mac);
            encryptStr = AesUtils.encrypt(jsonObject.toString(), KeyUtils.getAesKey(), KeyUtils.getAesVi());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return encryptStr;
    }

    /**
     * 拼接需要展示的二维码内容
     * @return 返回展示的二维码内容
     */
    public static String getQrContent() {
        // There is no MAC fallback here; string concatenation writes a null MAC as the text null.
        String mac = AssistantApi.getConfig().getMacAddress();
        // 时间戳以秒为单位
        long timeMillis = System.currentTimeMillis() / 1000;
        // Example: serial SN1, MAC AA:BB:CC:DD:EE:FF and 12345 seconds give
        // SN1/AA:BB:CC:DD:EE:FF/12345.
        return AssistantApi.getConfig().getSerialNumber() + "/" + mac + "/" + timeMillis;
    }

    /**
     * Scales each axis on its own to an expectW square, so a 100 by 50 logo with expectW 48 gets
     * factors 0.48 and 0.96 and loses its aspect ratio.
     */
    private static Bitmap scalePortraitBitmap(Bitmap portrait, int expectW) {
        Matrix matrix = new Matrix();
        int w = portrait.getWidth();
        int h = portrait.getHeight();
        float scaleW = expectW * 1.0f / w;
        float scaleH = expectW * 1.0f / h;
        matrix.setScale(scaleW, scaleH);
        return Bitmap.createBitmap(portrait, 0, 0, w, h, matrix, true);
    }

    /**
     * 创建二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, @Nullable Bitmap portraitBitmap) {
        // Sizes are in dp: at density 2.0 the code is 256 px and the logo 48 px. The casts
        // truncate, so 1.33 * 128 = 170.24 becomes 170.
        float density = AppScope.getContext().getResources().getDisplayMetrics().density;
        int size = (int) (128 * density);
        int portraitSize = (int) (24 * density);
        return createQRCodeBitmap(content, portraitBitmap, size, portraitSize);
    }

    /**
     * 创建二维码图片
     *
     * @param content          二维码内容
     * @param portraitBitmap   头像
     * @param size             二维码的大小
     * @param portraitBmpWidth 头像的大小
     * @return 二维码图片，编码失败时为null
     */
    public static Bitmap createQRCodeBitmap(String content, @Nullable Bitmap portraitBitmap, int size, int portraitBmpWidth) {

        //配置二维码参数
        Hashtable<EncodeHintType, Object> hs = new Hashtable<EncodeHintType, Object>();
        // Level H, the highest correction level, keeps the code readable with a logo covering its
        // center.
        hs.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错级别
        hs.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置编码

        try {
            //第三个和第四个参数，图片的宽和高
            BitMatrix bm = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hs);

            int width = bm.getWidth();
            int height = bm.getHeight();
            //如果想修改颜色，改这里；背景为透明白色
            int white = 0x00FFFFFF;
            int black = 0xFF000000;

            // Row-major fill: module (x, y) goes to index y * width + x, so in a 256 wide code (3,
            // 2) is index 515.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bm.get(x, y)) {
                        pixels[y * width + x] = black;
                    } else {
                        pixels[y * width + x] = white;
                    }
                }
            }
            Bitmap qrCodeBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            qrCodeBmp.setPixels(pixels, 0, width, 0, 0, width, height);

            if (null != portraitBitmap) {
                // The logo is scaled first, then drawn centered over the code.
                portraitBitmap = scalePortraitBitmap(portraitBitmap, portraitBmpWidth);
                createQRCodeBitmapWithPortrait(size, qrCodeBmp, portraitBitmap);
            }
            return qrCodeBmp;
        } catch (WriterException e) {
            // Encoding failure yields null, which callers must check for.
            e.printStackTrace();
            return null;
        }
    }
}
