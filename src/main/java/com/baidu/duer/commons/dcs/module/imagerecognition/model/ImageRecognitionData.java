/*
 * Holds one image for recognition, as Base64 text, raw bytes or both, together with the dialog
 * request id it belongs to. Either constructor may be used, and setters replace single fields
 * later.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition.model;

public class ImageRecognitionData {
    private String mDialogRequestId;
    private String mBase64ImgData;
    private byte[] mBytesImg;

    public ImageRecognitionData() {

    }
    public String getBase64ImgData() {
        return mBase64ImgData;
    }

    public byte[] getBytesImg() {
        return mBytesImg;
    }

    public String getDialogRequestId() {
        return mDialogRequestId;
    }

    public void setBase64ImgData(String mBase64ImgData) {
        this.mBase64ImgData = mBase64ImgData;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getBytesImg.
     */
    public void setBytesImg(byte[] mBytesImg) {
        this.mBytesImg = mBytesImg;
    }

    public void setDialogRequestId(String mDialogRequestId) {
        this.mDialogRequestId = mDialogRequestId;
    }

    public ImageRecognitionData(String dialogRequestId, String base64ImgData, byte[] bytesImg) {
        this.mDialogRequestId = dialogRequestId;
        this.mBase64ImgData = base64ImgData;
        this.mBytesImg = bytesImg;
    }
}
