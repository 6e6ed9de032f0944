/*
 * Handles screenshot and face recognition through one upload listener, registered in the
 * constructor and registered again when the recognizer is allowed or activated. Each onImageData
 * call uploads the screenshot at once as a V3 request. It also pairs the image with sendImg by
 * dialog request id, and a matching pair uploads the same image again as a reordered V1 string.
 * checkStartRecognize gates recognition results: a result with a valid id plays TTS and renders a
 * video list. A result with an invalid id is held with its id until an upload-screenshot directive
 * replays it under the directive's id.
 */
package com.baidu.duer.commons.imagereco;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionDeviceModule;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognizeResult;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.UploadScreenShotPayload;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.libs.image.ImageUploadModule;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.services.tvservice.RecognitionCallback;

/**
 * 负责截屏解析
 **/
public class ImageRecognizerV3 extends BaseImageRecognizer {
    //日志tag
    public static final String TAG = "ImageRecognizerV3";

    /**
     * Last result whose id failed isValid; onUploadScreenShot replays it.
     */
    private volatile ImageRecognizeResult mResult;
    //图片数据
    private ImageRecognitionData mImageRecognitionData;

    /**
     * Id of the first half of a face-recognition pair. It starts empty, so an empty id from either
     * side matches immediately.
     */
    private volatile String mFaceDialogRequestId = "";

    ImageRecognizerV3(ImageUploadModule imageUploadModule,
                      ScreenDeviceModule screenDeviceModule,
                      ImageRecognitionDeviceModule imageRecognitionDeviceModule,
                      AssistantWindow assistantWindow,
                      RecognitionCallback callback) {
        super(imageUploadModule, screenDeviceModule, imageRecognitionDeviceModule, assistantWindow, callback);
        // Registered at construction, so upload callbacks reach this recognizer from the start.
        mImageUploadModule.setImageUploadListener(listener);
    }

    private synchronized void checkFaceRecognize(ImageRecognitionData data, String dialogRequestId) {
        // Example: sendImg with id B stores B, and onImageData whose data carries id B then
        // matches and sends a V1 upload. In the other order, the data's id is stored first and
        // sendImg completes the pair.
        if (mFaceDialogRequestId != null && mFaceDialogRequestId.equals(dialogRequestId)) {
            handleImage(data, false);
        } else {
            mFaceDialogRequestId = dialogRequestId;
        }
    }

    final ImageUploadModule.ImageUploadListener listener = new ImageUploadModule.ImageUploadListener() {
        @Override
        public void onImageRecognitionResult(ImageRecognizeResult result) {
            // The dialog request id is taken from the render JSON before the result is gated.
            final String dialogRequestId =  extractDialogRequestId(result.imageRenderJson);
            checkStartRecognize(result, dialogRequestId, mCallback);
        }

        @Override
        public void onSuccess(String remoteImgUrl) {
            Logs.i(TAG, "uploadImg remoteImgUrl:" + remoteImgUrl + " success : "
                    + System.currentTimeMillis());
            String linkUrl = "dueros://face_recognition.bot.dueros.ai/imgpicked?imgurl=" + remoteImgUrl;
            mScreenDeviceModule.sendLinkClickedEvent(linkUrl);
        }

        @Override
        public void onFailed(String dialogId) {
            if (!isValid(dialogId)) {
                return;
            }
            // With an id, the error is reported whenever isValid accepts it. Without an id, it is
            // reported only while the recognizer is active.
            handleError(mCallback, "STAR_FACE_RECOGNITION");
        }

        @Override
        public void onFailed() {
            if (isActive()) {
                handleError(mCallback, "STAR_FACE_RECOGNITION");
            }
        }
    };

    /**
     * Puts this class's listener back on the upload module, so callbacks return here after another
     * listener has been set in the meantime.
     */
    public void resetListener() {
        if (mImageUploadModule != null) {
            mImageUploadModule.setImageUploadListener(listener);
        }
    }

    @Override
    public void setForbidden(boolean forbidden) {
        super.setForbidden(forbidden);
        if (!forbidden) {
            resetListener();
        }
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (active) {
            resetListener();
        }
    }

    private synchronized void checkStartRecognize(ImageRecognizeResult result, String dialogRequestId,
                                    RecognitionCallback callback) {
        //dialogRequestId有效时渲染视频列表，否则记录dialogRequestId和识别结果
        if (isValid(dialogRequestId)) {
            onVideoList(result, callback);
        } else {
            // Held so that onUploadScreenShot can retry the same result with the directive's id.
            mDialogRequestId = dialogRequestId;
            mResult = result;
        }
    }

    /**
     * 处理图片数据
     *
     * @param imageRecognitionData 图片数据
     */
    private void handleImage(ImageRecognitionData imageRecognitionData, boolean shouldUploadScreenShot) {
        String imageData = null;
        if (imageRecognitionData == null) {
            if (mImageUploadModule != null) {
                // With no data, an empty V3 request is sent with an empty id.
                mImageUploadModule.sendImgRequestV3("", "");
            }
        } else {
            if (mImageUploadModule == null) {
                return;
            }
            if (imageRecognitionData.getBytesImg() != null) {
                imageData = Base64.encodeToString(imageRecognitionData.getBytesImg(), Base64.NO_WRAP);
            } else {
                imageData = imageRecognitionData.getBase64ImgData();
            }


            // true sends the Base64 text as V3 with the data's own dialog request id. false is
            // used for the face pair and sends the reordered string as V1.
            if (shouldUploadScreenShot) {
                mImageUploadModule.sendImgRequestV3(imageData, imageRecognitionData.getDialogRequestId());
            } else {
                String disorderStr = getDisorderStr(imageData);

                mImageUploadModule.sendImgRequestV1(disorderStr);
            }
        }
    }

    private void onVideoList(@NonNull ImageRecognizeResult result, RecognitionCallback callback) {

        // Rendering happens only while a callback exists and the recognizer is active, and the
        // upload module and the assistant window are both present.
        if (mCallback != null && isActive()) {
            //渲染显示数据，视频列表
            Logs.i(TAG, "onImageRecognitionResult T1");
            if (mImageUploadModule == null || mAssistantWindow == null) {
                return;
            }
            //播放TTS
            speakTts(result.imageTtsContent);

            //渲染视频列表
            if (result.imageRenderJson != null) {
                showRenderVideoList(result.imageRenderJson);
            }
        }
    }

    @Override
    public void onImageData(@NonNull ImageRecognitionData data) {
        this.mImageRecognitionData = data;
        //dialogRequestId与sendImg一致时上传人脸识别图片
        checkFaceRecognize(mImageRecognitionData, data.getDialogRequestId());
        //直接上传截图
        handleImage(data, true);
    }

    @Override
    public void onUploadScreenShot(Directive directive) {
        Logs.i(TAG, "00-receive onUploadScreenShot time :" + System.currentTimeMillis());
        if (directive.payload instanceof UploadScreenShotPayload) {
            //发送给指令监听器
            mCallback.results(directive);
            synchronized (this) {
                if (directive.header instanceof DialogRequestIdHeader) {
                    String dialogRequestId = ((DialogRequestIdHeader) directive.header)
                            .getDialogRequestId();
                    // Replays the held result under the directive's id, which isValid judges
                    // again.
                    checkStartRecognize(mResult, dialogRequestId, mCallback);
                }
            }
        } else {
            Logs.e(TAG, "ImageRecognitionListener cannot payload that is not UploadScreenShotPayload");
        }
    }

    @Override
    public void sendImg(String dialogRequestId) {
        synchronized (this) {
            // Uses the latest stored image. If that image is null when the ids match, handleImage
            // sends an empty V3 request.
            checkFaceRecognize(mImageRecognitionData, dialogRequestId);
        }
    }
}
