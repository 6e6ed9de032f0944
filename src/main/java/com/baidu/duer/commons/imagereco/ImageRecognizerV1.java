/*
 * Uploads an image and reports the resulting remote URL, either for an image path given by the
 * caller or for a screenshot requested by a directive. Both entry points install a listener on the
 * shared ImageUploadModule and then call handleImage. handleImage reads and prepares the file on a
 * background thread and starts the upload on the UI thread, after which the module reports through
 * the listener. sendImg turns the URL into a link-click event, while onUploadScreenShot sends a
 * start-upload-screenshot event that echoes the directive's fields. Failures go through the base
 * class's handleError.
 */
package com.baidu.duer.commons.imagereco;

import android.os.Looper;
import android.util.Base64;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionDeviceModule;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognizeResult;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.StartUploadScreenShotPayload;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.UploadScreenShotPayload;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.dcs.api.SimpleResponseListener;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.libs.image.BitmapUtil;
import com.baidu.duer.libs.image.ImageUploadModule;
import com.baidu.duer.libs.promise.Continuation;
import com.baidu.duer.libs.promise.Task;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.services.tvservice.RecognitionCallback;

import java.io.File;
import java.util.concurrent.Callable;

public class ImageRecognizerV1 extends BaseImageRecognizer {
    private String mScreenShotPath;
    public final static String TAG = "ImageRecognizerV1";

    public ImageRecognizerV1(ImageUploadModule imageUploadModule, ScreenDeviceModule screenDeviceModule,
                             ImageRecognitionDeviceModule imageRecognitionDeviceModule, AssistantWindow
                                     assistantWindow, RecognitionCallback callback) {
        super(imageUploadModule, screenDeviceModule, imageRecognitionDeviceModule, assistantWindow, callback);

    }

    @Override
    public void setScreenShotPath(final String screenShotPath) {
        mScreenShotPath = screenShotPath;
    }

    @Override
    public void sendImg(final String imgPath) {
        ImageUploadModule.ImageUploadListener listener = new ImageUploadModule.ImageUploadListener() {
            @Override
            public void onSuccess(String remoteImgUrl) {
                Logs.i("ImageTest", "uploadImg remoteImgUrl:" + remoteImgUrl + " success : " + System.currentTimeMillis());
                String link = "dueros://face_recognition.bot.dueros.ai/imgpicked?imgurl=" + remoteImgUrl;
                if (mScreenDeviceModule != null) {
                    mScreenDeviceModule.sendLinkClickedEvent(link);
                }
            }

            @Override
            public void onFailed(String path) {

            }

            @Override
            public void onFailed() {
                // Reported as FACE_RECOGNITION, so the error keeps code 4001 with a face-specific
                // message.
                handleError(mCallback, FACE_RECOGNITION);
            }

            @Override
            public void onImageRecognitionResult(ImageRecognizeResult result) {

            }
        };
        // The listener must be installed before handleImage starts, because the module reports to
        // whatever listener it holds at that point. Without an upload module nothing happens, not
        // even an error.
        if (mImageUploadModule != null) {
            mImageUploadModule.setImageUploadListener(listener);
            handleImage(imgPath);
        }

    }

    @Override
    public void onUploadScreenShot(Directive directive) {

        if (directive.payload instanceof UploadScreenShotPayload) {
            // The uploaded file is the recognition module's screenshot path, read when the
            // directive arrives.
            String screenshotPath = mImageRecognitionDeviceModule.getScreenshotPath();
            final UploadScreenShotPayload payload = (UploadScreenShotPayload) directive.payload;
            //上传截图到云端
            ImageUploadModule.ImageUploadListener listener = new ImageUploadModule.ImageUploadListener() {
                @Override
                public void onSuccess(String remoteImgUrl) {
                    Logs.i("Image", "30-uploadImg remoteImgUrl: " + remoteImgUrl + " success : " + System.currentTimeMillis());
                    Logs.i("ImageTest", "30-uploadImg remoteImgUrl: " + System.currentTimeMillis());
                    // Token, type, direction and offset are copied from the directive's payload
                    // and sent together with the new remote URL.
                    StartUploadScreenShotPayload eventPayload = new StartUploadScreenShotPayload(payload.getToken(), payload.getType(),
                            remoteImgUrl, payload.getDirection(), payload.getOffset());
                    mImageRecognitionDeviceModule.sendStartUploadScreenShotEvent(eventPayload, new SimpleResponseListener() {
                        @Override
                        public void onFailed(DcsErrorCode dcsErrorCode) {
                            // A failed event and a cancelled event both report
                            // STAR_FACE_RECOGNITION, which uses code 4002.
                            handleError(mCallback, STAR_FACE_RECOGNITION);
                        }

                        @Override
                        public void onCancel(String dialogId) {
                            handleError(mCallback, STAR_FACE_RECOGNITION);

                        }
                    });
                }

                @Override
                public void onFailed(String path) {

                }

                @Override
                public void onFailed() {
                    handleError(mCallback, STAR_FACE_RECOGNITION);
                }

                @Override
                public void onImageRecognitionResult(ImageRecognizeResult result) {

                }
            };
            // Replaces any listener set by an earlier sendImg or screenshot request, so an upload
            // still in progress would report to this one.
            mImageUploadModule.setImageUploadListener(listener);
            handleImage(screenshotPath);
            // The callback receives the directive immediately, before the background preparation
            // or the upload has finished.
            mCallback.results(directive);

        } else {
            // A directive with any other payload uploads nothing and does not reach the callback.
            Logs.e(TAG, "ImageRecognitionListener cannot payload that is not UploadScreenShotPayload");
        }
    }

    /**
     * Works in two stages: reading, optional compression, Base64 encoding and getDisorderByte run
     * on a background thread, then startUpload runs on the UI thread executor with the resulting
     * bytes.
     */
    private void handleImage(final String screenshotPath) {
        Task.call(null);
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                try {
                    Logs.v("ImageTest","01-start deal img time : " +System.currentTimeMillis());

                    File file = new File(screenshotPath);

                    if(file.exists()){
                        byte[] result = null;
                        // Files over 500 KB (512000 bytes) are compressed with limits of 1000 and
                        // 1000 and quality 85. Smaller files are sent as their raw bytes.
                        if(file.length() > 500 *1024){
                            result = BitmapUtil.compressBitmapToBytes(screenshotPath, 1000, 1000, 85);
                        }else {
                            result = BitmapUtil.fileToByte(screenshotPath);
                        }

                        if(result != null){
                            Logs.v("ImageTest","10-start encodeToString : " +System.currentTimeMillis());
                            // Base64.DEFAULT inserts line breaks, and those characters count
                            // toward the 100-character threshold in getDisorderByte.
                            String imgResult = Base64.encodeToString(result, Base64.DEFAULT);
                            Logs.v("ImageTest","11-start getDisorderByte : " +System.currentTimeMillis());
                            byte[] outResult = getDisorderByte(imgResult);
                            Logs.v("ImageTest","12-end getDisorderByte : " +System.currentTimeMillis());
                            return outResult;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached when the file is missing, when reading or compression returns null, or
                // after an exception. fireFail signals the failure through the upload module, and
                // the null return makes the continuation skip the upload.
                if (mImageUploadModule != null) {
                    mImageUploadModule.fireFail();
                }
                return null;
            }
        }).onSuccess(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                try {
                    if(task != null && task.getResult() != null){
                        Logs.v("ImageThread","thread :" +(Looper.getMainLooper().getThread() == Thread.currentThread()));
                        Logs.v("ImageTest","20-end deal img time : " +System.currentTimeMillis());
                        byte[] result = (byte[]) task.getResult();
                        if (mImageUploadModule != null) {
                            mImageUploadModule.startUpload(result);
                        }

                    }
                } catch (Exception e) {
                    // An exception while starting the upload is reported through fireFail, just
                    // like a preparation failure.
                    e.printStackTrace();
                    if (mImageUploadModule != null) {
                        mImageUploadModule.fireFail();
                    }
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }


}
