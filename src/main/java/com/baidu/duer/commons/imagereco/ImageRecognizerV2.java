/*
 * Coordinates screenshot recognition by pairing two events that can arrive in either order: image
 * data through onImageData, and an upload-screenshot directive through onUploadScreenShot or a
 * sendImg call. Each event passes its dialog request id to uploadImage. The first event stores the
 * id and payload, and a later event with the same id sends the image through handleImage. Before
 * uploading, onUploadScreenShot and sendImg each install their own listener on the shared upload
 * module, and that listener decides what happens with the remote URL and the recognition result.
 * The directive path sends a V2 request, while sendImg's plain payload sends a reordered V1
 * string.
 */
package com.baidu.duer.commons.imagereco;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionDeviceModule;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognizeResult;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.StartUploadScreenShotPayload;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.UploadScreenShotPayload;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.dcs.api.SimpleResponseListener;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.libs.image.ImageUploadModule;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.services.tvservice.RecognitionCallback;

/**
 * 负责截屏解析
 **/
public class ImageRecognizerV2 extends BaseImageRecognizer {
    //日志tag
    public static final String TAG = "ImageRecognizerV2";

    /**
     * Client id, forwarded unchanged with every sendImgRequestV2 call.
     */
    private final String mClientId;
    //图片数据
    private ImageRecognitionData mImageRecognitionData;

    /**
     * Payload stored by uploadImage when the first half of a pair arrives. If the directive came
     * first, onImageData passes this value back, so the directive's payload reaches handleImage
     * and a V2 request is sent.
     */
    private volatile Payload mPayload;

    ImageRecognizerV2(ImageUploadModule imageUploadModule,
            ScreenDeviceModule screenDeviceModule,
            ImageRecognitionDeviceModule imageRecognitionDeviceModule,
            AssistantWindow assistantWindow,
            RecognitionCallback callback,
            String clientId) {
        super(imageUploadModule, screenDeviceModule, imageRecognitionDeviceModule, assistantWindow, callback);
        this.mClientId = clientId;
    }

    /**
     * 处理图片数据
     *
     * @param imageRecognitionData picture
     * @param payload              payload
     * @param dialogRequestId      dialogRequestId
     */
    private void handleImage(ImageRecognitionData imageRecognitionData, Payload payload, String dialogRequestId) {
        // With no image data, an empty V2 request is still sent if the module exists, with no
        // payload and an empty dialog request id.
        String imageData = null;
        if (imageRecognitionData == null) {
            if (mImageUploadModule != null) {
                mImageUploadModule.sendImgRequestV2("", null, "", mClientId);
            }
        } else {
            // Raw bytes take priority and are encoded with NO_WRAP, so the Base64 text has no line
            // breaks. Otherwise the string that is already encoded is used as is.
            if (imageRecognitionData.getBytesImg() != null) {
                imageData = Base64.encodeToString(imageRecognitionData.getBytesImg(), Base64.NO_WRAP);
            } else {
                imageData = imageRecognitionData.getBase64ImgData();
            }
            // Only a directive payload goes out as a V2 request, and it sends imageData as is.
            // Any other payload, such as the plain one from sendImg,
            // sends the reordered string as V1.
            if (payload instanceof UploadScreenShotPayload) {
                mImageUploadModule.sendImgRequestV2(imageData, (UploadScreenShotPayload) payload, dialogRequestId, mClientId);
            } else {
                String disorderStr = getDisorderStr(imageData);
                mImageUploadModule.sendImgRequestV1(disorderStr);
            }
        }
    }

    /**
     * 收到uploadScreenshot，对比两个session id是否一致，才可以上传图片
     *
     * @param data              图片数据
     * @param dialogRequestId   uploadScreenshot携带的sessionid
     * @param payload           uploadScreenshot携带的参数
     */
    private synchronized void uploadImage(ImageRecognitionData data, String dialogRequestId,
            Payload payload) {
        // Pairs events by id. A stored id that equals this event's id means the other half has
        // already arrived, so the image is sent. Otherwise this event becomes the first half: its
        // id and payload are stored and nothing is uploaded. Example: a directive with id A
        // arrives first and stores A and its payload; onImageData with id A then matches and
        // uploads. A null stored id never matches and is simply replaced.
        if (mDialogRequestId != null && mDialogRequestId.equals(dialogRequestId)) {
            handleImage(data, payload, dialogRequestId);
        } else {
            mDialogRequestId = dialogRequestId;
            mPayload = payload;
        }
    }

    @Override
    public synchronized void onImageData(ImageRecognitionData data) {
        // Stored so that a later directive or sendImg can upload the most recent image. Null data
        // is paired under the empty id, together with any payload a directive has already stored.
        this.mImageRecognitionData = data;
        uploadImage(data, data == null ? "" : data.getDialogRequestId(), mPayload);
    }

    @Override
    public void onUploadScreenShot(Directive directive) {
        Logs.i(TAG, "00-receive onUploadScreenShot time :" + System.currentTimeMillis());
        Payload payload = directive.payload;
        if (payload instanceof UploadScreenShotPayload) {
            final UploadScreenShotPayload finalPayload = (UploadScreenShotPayload) payload;
            // The listener is installed before uploadImage runs below, so callbacks from an upload
            // started by this directive reach it.
            final ImageUploadModule.ImageUploadListener imageUploadListener =
                    new ImageUploadModule.ImageUploadListener() {
                        @Override
                        public void onImageRecognitionResult(@NonNull ImageRecognizeResult result) {
                            // The result is dropped when either module is missing or isValid
                            // rejects the id. In this class isValid accepts every id, so only the
                            // module check can stop it.
                            final String dialogRequestId = extractDialogRequestId(result.imageRenderJson);
                            if (mImageRecognitionDeviceModule == null ||
                                    mAssistantWindow == null) {
                                return;
                            }
                            if (!isValid(dialogRequestId)) {
                                return;
                            }
                            //播报文案
                            speakTts(result.imageTtsContent);
                            //显示屏幕
                            if (result.imageRenderJson != null) {
                                showRenderVideoList(result.imageRenderJson, result.mHeaderName);
                            }
                        }

                        @Override
                        public void onSuccess(String remoteImgUrl) {
                            Logs.i(TAG, "uploadImg remoteImgUrl:" + remoteImgUrl + " success : "
                                    + System.currentTimeMillis());
                            Logs.i("Image", "3-uploadImg remoteImgUrl: "
                                    + remoteImgUrl + " success : "
                                    + System.currentTimeMillis());
                            Logs.i("ImageTest", "30-uploadImg remoteImgUrl: " + System.currentTimeMillis());
                            // Returns the directive's token, type, direction and offset to the
                            // server, together with the URL of the uploaded image.
                            StartUploadScreenShotPayload startUploadScreenShotPayload =
                                    new StartUploadScreenShotPayload(finalPayload.getToken(), finalPayload.getType(),
                                            remoteImgUrl, finalPayload.getDirection(),
                                            finalPayload.getOffset());
                            if (mImageRecognitionDeviceModule != null) {
                                mImageRecognitionDeviceModule.sendStartUploadScreenShotEvent(startUploadScreenShotPayload, new
                                        SimpleResponseListener() {
                                    @Override
                                    public void onFailed(DcsErrorCode errorCode) {
                                        // A failed event and a cancelled event both report the
                                        // same STAR_FACE_RECOGNITION error to the callback.
                                        handleError(mCallback, "STAR_FACE_RECOGNITION");
                                    }

                                    @Override
                                    public void onCancel(String message) {
                                        handleError(mCallback, "STAR_FACE_RECOGNITION");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailed(String dialogId) {
                            if (!isValid(dialogId)) {
                                return;
                            }
                            handleError(mCallback, "STAR_FACE_RECOGNITION");
                        }

                        @Override
                        public void onFailed() {
                            handleError(mCallback, "STAR_FACE_RECOGNITION");
                        }
                    };
            mImageUploadModule.setImageUploadListener(imageUploadListener);
            //发送给指令监听器
            mCallback.results(directive);
            // Holding the object lock while reading mImageRecognitionData keeps the read
            // consistent with onImageData, which writes that field under the same lock.
            synchronized (this) {
                // Without a dialog request id header nothing is uploaded, even though the listener
                // and the callback have already been set above.
                if (directive.header instanceof DialogRequestIdHeader) {
                    String dialogRequestId = ((DialogRequestIdHeader) directive.header)
                            .getDialogRequestId();
                    uploadImage(mImageRecognitionData, dialogRequestId, directive.payload);
                }
            }
        } else {
            // Any other payload type is only logged; no listener is installed and the callback is
            // not told.
            Logs.e(TAG, "ImageRecognitionListener cannot payload that is not UploadScreenShotPayload");
        }
    }

    @Override
    public void sendImg(String dialogRequestId) {
        final ImageUploadModule.ImageUploadListener imageUploadListener =
                new ImageUploadModule.ImageUploadListener() {
                    @Override
                    public void onImageRecognitionResult(@NonNull ImageRecognizeResult result) {
                        // The render JSON goes to the callback as a string, or as an empty string
                        // when it is absent, and only while the recognizer is active.
                        if (mCallback != null && isActive()) {
                            mCallback.results(result.imageRenderJson == null ? "" : result.imageRenderJson.toString());
                        }
                    }

                    @Override
                    public void onSuccess(String remoteImgUrl) {
                        Logs.i(TAG, "uploadImg remoteImgUrl:" + remoteImgUrl + " success : "
                                + System.currentTimeMillis());
                        // The uploaded image's URL is appended as the imgurl query parameter and
                        // sent as a link-clicked event through the screen module.
                        String linkUrl = "dueros://face_recognition.bot.dueros.ai/imgpicked?imgurl=" + remoteImgUrl;
                        mScreenDeviceModule.sendLinkClickedEvent(linkUrl);
                    }

                    @Override
                    public void onFailed(String dialogId) {
                        if (!isValid(dialogId)) {
                            return;
                        }
                        handleError(mCallback, "FACE_RECOGNITION");

                    }

                    @Override
                    public void onFailed() {
                        if (isActive()) {
                            handleError(mCallback, "FACE_RECOGNITION");
                        }
                    }
                };
        mImageUploadModule.setImageUploadListener(imageUploadListener);
        // Passes the stored id back to uploadImage, so the ids match whenever an id is stored and
        // the current image is sent at once. The plain Payload makes handleImage send a V1
        // request. When no id is stored yet, nothing is sent and the plain payload replaces
        // mPayload.
        uploadImage(mImageRecognitionData, mDialogRequestId, new Payload());

    }

    @Override
    boolean isValid(String dialogId) {
        // Accepts every id, so none of the isValid checks in this class filter anything.
        return true;
    }
}
