/*
 * Uploads contacts with a WeChat auth code and reports either an HTTP status code or an error
 * message.
 */
package com.baidu.duer.dcs.framework.upload.contact;

/**
 * 用微信授权码上传微信联系人
 */
public interface IUpload {
    void uploadWechatContacts(String wxAuthCode, IUploadListener listener);

    interface IUploadListener {
        void onSucceed(int statusCode);

        void onFailed(String errorMessage);
    }
}
