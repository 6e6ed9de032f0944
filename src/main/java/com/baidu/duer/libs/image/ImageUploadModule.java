/*
 * Sends image data to remote recognition or upload endpoints over HTTP and reports the outcome to
 * one ImageUploadListener. startUpload and sendImgRequestV1 post a form-style body and report the
 * returned http_url. sendImgRequestV2 and sendImgRequestV3 post a JSON body and pass the reply to
 * handleResponse, which builds an ImageRecognizeResult from nested directives through
 * handleDirective. Failures end in one of the fireFail overloads, which do nothing while no
 * listener is set. The listener is read when the reply arrives, so it must be set by then.
 */
package com.baidu.duer.libs.image;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognizeResult;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.UploadScreenShotPayload;
import com.baidu.duer.dcs.api.HttpRequestFactory;
import com.baidu.duer.dcs.util.http.CallInterface;
import com.baidu.duer.dcs.util.http.IHttpResponse;
import com.baidu.duer.dcs.util.http.IResponseBody;
import com.baidu.duer.dcs.util.http.callback.SimpleCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadModule {

    private static final String TAG = "ImageTest";
    private static final String URL = "https://upload.example/qixi";
    private static final String BOT_URL = "http://bot.example/ImageRecognize/Star";
    private static final String FLASH_URL = "http://10.64.70.115:8966/ImageRecognize/flash";
    /**
     * Namespace and name that mark a speech directive in a recognition reply; handleDirective
     * copies its payload content into the result.
     */
    private static final String VOICE_OUTPUT_NAMESPACE = "ai.dueros.device_interface.voice_output";
    private static final String VOICE_OUTPUT_NAME = "Speak";

    /**
     * onSuccess receives the http_url from a V1 upload and onImageRecognitionResult the parsed
     * directives from V2 and V3 replies; the two onFailed variants differ only in whether the
     * failing path passes a dialog request id.
     */
    public interface ImageUploadListener {
        void onSuccess(String httpUrl);

        void onFailed();

        void onFailed(String dialogRequestId);

        void onImageRecognitionResult(ImageRecognizeResult result);
    }

    /**
     * Reused by every sendImgRequestV1 call and cleared at its start, so a body never carries text
     * from an earlier upload.
     */
    private final StringBuilder bodyBuilder = new StringBuilder();

    private String encodedBody;

    private ImageUploadListener mImageUploadListener;

    public ImageUploadModule() {
    }

    public void setImageUploadListener(
            ImageUploadListener imageUploadListener) {
        this.mImageUploadListener = imageUploadListener;
    }

    /**
     * 图片上传接口
     * @param data 内容byte数组
     */
    public void startUpload(byte[] data) {
        // A null array is reported at once through onFailed and never reaches the HTTP request.
        if (data == null) {
            fireFail();
            return;
        }
        // Decodes with the platform default charset; the callers in this package pass Base64 text,
        // so the bytes are plain ASCII.
        String content = new String(data);
        sendImgRequestV1(content);
    }

    /**
     * Percent-encodes a value as UTF-8 for the form body, so Base64 '+', '/' and '=' become %2B,
     * %2F and %3D. Null or empty input gives an empty string, and if UTF-8 were unsupported the
     * raw value would be returned.
     */
    private String encodeParam(String val) {
        if (TextUtils.isEmpty(val)) {
            return "";
        }
        try {
            return URLEncoder.encode(val, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return val;
    }


    public void fireFail() {
        if (mImageUploadListener != null) {
            mImageUploadListener.onFailed();
        }
    }

    public void fireFail(String dialogRequestId) {
        if (mImageUploadListener != null) {
            mImageUploadListener.onFailed(dialogRequestId);
        }
    }

    public void sendImgRequestV1(String imgData) {
        if (TextUtils.isEmpty(imgData) && mImageUploadListener != null) {
            mImageUploadListener.onFailed();
            return;
        }

        Logs.i(TAG, "223-bodyBuilder :" + System.currentTimeMillis());
        bodyBuilder.delete(0, bodyBuilder.length());
        try {
            // Builds a form-style body with the single field file, e.g. data "ab+c" becomes
            // file=ab%2Bc.
            bodyBuilder.append("file").append("=")
                    .append(encodeParam(imgData));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logs.i(TAG, "224-bodyBuilder :" + System.currentTimeMillis());
        encodedBody = bodyBuilder.toString();

        if (TextUtils.isEmpty(encodedBody)) {
            fireFail();
            return;
        }
        Logs.i(TAG, "23-uploadImgTurbonetInBytes :" + System.currentTimeMillis());
        HttpRequestFactory.getHttpAgent().simpleRequest("POST", URL, null,
                encodedBody.getBytes(), new SimpleCallback() {
                    @Override
                    public void onFailure(CallInterface call, Exception e) {
                        fireFail();
                    }

                    @Override
                    public void onCancel() {
                        fireFail();
                    }

                    @Override
                    public void onResponse(IHttpResponse response) {
                        // A non-success status or a missing body counts as a failure before any
                        // parsing.
                        if (!response.isSuccessful()) {
                            fireFail();
                            return;
                        }
                        IResponseBody body = response.body();
                        if (body == null) {
                            fireFail();
                            return;
                        }
                        try {
                            String message = body.string();
                            Logs.i(TAG, "24-response: " + System.currentTimeMillis());
                            Logs.i(TAG, "24-response: " + message);
                            // Expects a reply like {"data":{"http_url":...}}; a missing data
                            // object throws inside the try and ends in fireFail, while a missing
                            // http_url yields an empty string that still goes to onSuccess.
                            String url = new JSONObject(message).optJSONObject("data").optString("http_url");
                            if (mImageUploadListener != null) {
                                mImageUploadListener.onSuccess(url);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after a parse error, or when no listener is set, in which case
                        // fireFail does nothing as well.
                        fireFail();
                    }
                });

    }

    @Deprecated
    public void sendImgRequestV2(String imgData, UploadScreenShotPayload imagePayload) {
    }

    /**
     * Posts one JSON object to the bot endpoint holding the Base64 image, the payload's type,
     * offset, direction and auth, the dialog request id and an optional client id; a missing
     * image, payload or id fails early without the id.
     */
    public void sendImgRequestV2(String imgData, UploadScreenShotPayload imagePayload, final String dialogRequestId, String clientId) {

        if (TextUtils.isEmpty(imgData) || imagePayload == null || dialogRequestId == null) {
            fireFail();
            return;
        }

        Logs.i(TAG, "223-bodyBuilder :" + System.currentTimeMillis());
        JSONObject obj = new JSONObject();
        try {
            obj.put("image", imgData);
            obj.put("type", imagePayload.getType());
            obj.put("offset", imagePayload.getOffset());
            obj.put("direction", imagePayload.getDirection());
            obj.put("auth", imagePayload.getAuth());
            obj.put("dialogrequestid", dialogRequestId);
            // clientid is added only when non-empty, so the server sees no key rather than an
            // empty value.
            if (!TextUtils.isEmpty(clientId)) {
                obj.put("clientid", clientId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Nulling the object on a JSON error lets the check below report a single failure.
            obj = null;
        }


        Logs.i(TAG, "224-bodyBuilder :" + System.currentTimeMillis());


        if (obj == null) {
            fireFail();
            return;
        }
        Logs.i(TAG, "23-uploadImgTurbonetInBytes :" + System.currentTimeMillis());
        HttpRequestFactory.getHttpAgent().simpleRequest("POST", BOT_URL, null,
                obj.toString().getBytes(), new SimpleCallback() {
                    @Override
                    public void onFailure(CallInterface call, Exception e) {
                        // Transport failures and cancels report without the dialog id, while
                        // handleResponse reports its failures with it.
                        fireFail();
                    }

                    @Override
                    public void onCancel() {
                        fireFail();
                    }

                    @Override
                    public void onResponse(IHttpResponse response) {
                        handleResponse(response, dialogRequestId);
                    }
                });
    }

    /**
     * Same JSON round trip as V2 but against the flash endpoint, sending a millisecond timestamp
     * string and fixed mask and info fields instead of payload data; its failure reports carry the
     * dialog request id.
     */
    public void sendImgRequestV3(String imgData, final String dialogRequestId) {

        if (TextUtils.isEmpty(imgData) || TextUtils.isEmpty(dialogRequestId)) {
            fireFail();
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("image", imgData);
            obj.put("timestamp", System.currentTimeMillis() + "");
            obj.put("mask", "testuser");
            obj.put("info", "image_flash_test");

            obj.put("dialogrequestid", dialogRequestId);

        } catch (JSONException e) {
            e.printStackTrace();
            obj = null;
        }

        if (obj == null) {
            fireFail(dialogRequestId);
        }

        HttpRequestFactory.getHttpAgent().simpleRequest("POST", FLASH_URL, null,
                obj.toString().getBytes(), new SimpleCallback() {
                    @Override
                    public void onFailure(CallInterface call, Exception e) {
                        fireFail(dialogRequestId);
                    }

                    @Override
                    public void onCancel() {
                        fireFail(dialogRequestId);
                    }

                    @Override
                    public void onResponse(IHttpResponse response) {
                        handleResponse(response, dialogRequestId);
                    }
                });
    }

    /**
     * 处理结果
     *
     * @param response        返回的结果
     * @param dialogRequestId dialogRequestId
     */
    private void handleResponse(IHttpResponse response, String dialogRequestId) {
        // A null, non-success or body-less response is reported with the dialog id before any
        // parsing.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            fireFail(dialogRequestId);
            return;
        }
        IResponseBody body = response.body();
        try {
            String message = body.string();
            Logs.i(TAG, "24-response: " + System.currentTimeMillis());
            Logs.i(TAG, "24-response: " + message);

            //root
            JSONObject objRoot = new JSONObject(message);
            // The root's response field holds a JSON document encoded as a string, so it is parsed
            // a second time; a missing field gives an empty string, whose parse throws and ends in
            // failure.
            String responseDataStr = objRoot.optString("response");

            JSONObject objResponse = new JSONObject(responseDataStr);
            JSONArray dataList = objResponse.optJSONArray("data");

            // Every directive must be recognized: the flag is ANDed per item, so one unknown
            // directive fails the whole reply. An empty data array keeps the flag true and
            // delivers an empty result, while a missing array fails.
            boolean isDirOk = true;
            if (dataList != null) {
                ImageRecognizeResult imageRecognizeResult = new ImageRecognizeResult();

                for (int i = 0; i < dataList.length(); i++) {
                    // Null entries are skipped; a non-object entry makes the cast throw, and the
                    // reply fails.
                    JSONObject item = (JSONObject) dataList.opt(i);
                    if (item != null) {
                        isDirOk &= handleDirective(item.optJSONObject("directive"), imageRecognizeResult);
                    }
                }
                if (isDirOk && mImageUploadListener != null) {
                    mImageUploadListener.onImageRecognitionResult(imageRecognizeResult);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any parse exception, a missing data array, an unrecognized directive or an
        // absent listener.
        fireFail(dialogRequestId);
    }

    /**
     * 处理回调指令
     *
     * @param directive 回调指令
     *
     * @return 是否处理成功
     */
    boolean handleDirective(JSONObject directive, @NonNull ImageRecognizeResult imageRecognizeResult) {
        // A speech directive sets imageTtsContent only when its content is non-empty but counts as
        // handled either way; an image recognition directive counts only with the name
        // RenderInfoList or FaceInfoList, and then its name and whole directive are stored. A null
        // directive, a missing header or anything else returns false.
        if (directive != null) {
            JSONObject headerObject = directive.optJSONObject("header");
            if (headerObject != null && VOICE_OUTPUT_NAMESPACE.equals(headerObject.optString("namespace"))
                    && VOICE_OUTPUT_NAME.equals(headerObject.optString("name"))) {

                JSONObject payload = directive.optJSONObject("payload");
                if (payload != null && !TextUtils.isEmpty(payload.optString(
                        "content"))) {
                    imageRecognizeResult.imageTtsContent = payload.optString("content");
                }
                return true;
            } else if (null != headerObject && "ai.dueros.device_interface.image_recognition".equals(
                    headerObject.optString("namespace"))) {
                String name =  headerObject.optString("name");
                if ("RenderInfoList".equals(name)||"FaceInfoList".equals(name)) {
                    imageRecognizeResult.mHeaderName = name;
                    imageRecognizeResult.imageRenderJson = directive;
                    return true;
                }
            }
        }
        return false;
    }
}
