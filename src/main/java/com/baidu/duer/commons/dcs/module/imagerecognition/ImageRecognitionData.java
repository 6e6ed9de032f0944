/*
 * Plain data holder for one image recognition request: a dialog request id plus the image, kept
 * both as a base64 string and as raw bytes. Nothing ties the two image forms together, so either,
 * both or neither may be set.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition;

/**
 * 图片识别
 */
public class ImageRecognitionData {
    private String mDialogRequestId; // 唯一标示
    private String mBase64ImgData; // 图片base64数据
    private byte[] mBytesImg; // 二进制图片数据

    public ImageRecognitionData() {}

    public String getBase64ImgData() {
        return mBase64ImgData;
    }

    public byte[] getBytesImg() {
        return mBytesImg;
    }

    public String getDialogRequestId() {
        return mDialogRequestId;
    }

    public void setBase64ImgData(String base64ImgData) {
        mBase64ImgData = base64ImgData;
    }

    public void setBytesImg(byte[] bytesImg) {
        mBytesImg = bytesImg;
    }

    public void setDialogRequestId(String dialogRequestId) {
        mDialogRequestId = dialogRequestId;
    }

    /**
     * Stores the byte array reference itself, so later changes to the caller's array show through
     * getBytesImg.
     */
    public ImageRecognitionData(String dialogRequestId, String base64ImageData, byte[] bytesImg) {
        mDialogRequestId = dialogRequestId;
        mBase64ImgData = base64ImageData;
        mBytesImg = bytesImg;
    }

}
