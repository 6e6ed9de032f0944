/*
 * Shared base for image recognizers: it holds the upload, screen and recognition modules, the
 * assistant window and a result callback, and supplies helpers that subclasses combine. Upload
 * failures go through handleError, which builds a formatted error, delivers it on the main thread
 * and posts a failure card. Gating uses two flags plus the current dialog request id: isValid
 * accepts an id only when it matches mDialogRequestId and the recognizer is active and not
 * forbidden. Render directives reach the recognition module either parsed into a typed header and
 * payload or as raw JSON. The interface callbacks are empty here, for subclasses to override.
 */
package com.baidu.duer.commons.imagereco;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionDeviceModule;
import com.baidu.duer.commons.dcs.module.imagerecognition.RenderInfoListPayload;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.libs.image.ImageUploadModule;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.services.tvservice.ErrorFormater;
import com.baidu.duer.services.tvservice.RecognitionCallback;

import org.json.JSONObject;

public class BaseImageRecognizer implements IRecognizeImage {
    ImageUploadModule mImageUploadModule;
    ScreenDeviceModule mScreenDeviceModule;
    ImageRecognitionDeviceModule mImageRecognitionDeviceModule;
    /**
     * Volatile so that an id written on one thread is visible to isValid checks running on
     * another.
     */
    protected volatile String mDialogRequestId = "";
    protected AssistantWindow mAssistantWindow;
    private Handler mHandler;
    RecognitionCallback mCallback;
    private boolean isActive;
    private boolean isForbidden;
    BaseImageRecognizer(ImageUploadModule imageUploadModule, ScreenDeviceModule screenDeviceModule, ImageRecognitionDeviceModule
            imageRecognitionDeviceModule, AssistantWindow assistantWindow, RecognitionCallback callback){
        this.mImageUploadModule = imageUploadModule;
        this.mScreenDeviceModule = screenDeviceModule;
        this.mImageRecognitionDeviceModule = imageRecognitionDeviceModule;
        this.mAssistantWindow = assistantWindow;
        this.mCallback = callback;
        // Bound to the main looper, so everything posted through it runs on the UI thread.
        mHandler = new Handler(SystemServiceManager.getAppContext().getMainLooper());

    }

    private void runOnUiThread(Runnable runnable) {
        if(runnable == null){
            return;
        }
        // Clears every pending runnable first, so if several results are queued before the main
        // thread runs them, only the latest one is delivered.
        mHandler.removeCallbacksAndMessages(null);
        // Off the main thread the work is posted. On the main thread it runs at once, so UI-thread
        // callers get the callback synchronously.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mHandler != null) {
                mHandler.post(runnable);
            }
        } else {
            runnable.run();
        }
    }
    public void setForbidden(boolean forbidden){
        this.isForbidden = forbidden;
    }


    void handleError(final RecognitionCallback callback, String type){
        // Code 4001 with a generic message is the default. FACE_RECOGNITION only changes the
        // message prefix, while STAR_FACE_RECOGNITION also switches the code to 4002. The match
        // ignores case, so "face_recognition" takes the face branch.
        int errorCode = 4001;
        String errorMessage = "upload image error ";
        if(type.equalsIgnoreCase(FACE_RECOGNITION)){
            errorMessage = FACE_RECOGNITION + " upload image error ";
        } else if(type.equalsIgnoreCase(STAR_FACE_RECOGNITION)){
            errorCode = 4002;
            errorMessage = STAR_FACE_RECOGNITION + " upload image error ";
        }
        DcsErrorCode dcsErrorCode = new DcsErrorCode(200000, errorCode, errorMessage);
        String errorResult = ErrorFormater.getInstance().formatErrorStr(
                200000,dcsErrorCode.toString());
        // An empty formatted string skips the callback, but the failure card below is still
        // posted.
        if (!TextUtils.isEmpty(errorResult)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.results(errorResult);
                }
            });
        }
        if (mAssistantWindow != null) {
            mAssistantWindow.postMessage("系统异常，请稍后再试", CardType.GUIDE_FEED_FAIL);
        }

    }

    /**
     * Forbidden overrides active: setActive(true) after setForbidden(true) still reports inactive.
     */
    public boolean isActive() {
        return isActive && !isForbidden;
    }

    public boolean isForbidden(){
        return isForbidden;
    }

    public void setActive(boolean active){
        isActive = active;
    }

    void showRenderVideoList(@NonNull JSONObject jsonObjectDirective) {
        showRenderVideoList(jsonObjectDirective, "");
    }

    void speakTts(String tts) {
        if (!TextUtils.isEmpty(tts)) {
            AssistantApi.getCommonHandler().speakOnlineTts(tts);
        }
    }

    void showRenderVideoList(@NonNull JSONObject jsonObjectDirective, String faceLableType) {
        Directive directive = new Directive();
        // The typed path needs a window with UI enabled and a label other than FaceInfoList. The
        // one-argument overload passes an empty label, so it takes this path whenever the UI is
        // on.
        if (mAssistantWindow != null && mAssistantWindow.isUiEnabled() && !"FaceInfoList".equals(faceLableType)) {
            String headerString = jsonObjectDirective.optString("header");
            String renderListItemString = jsonObjectDirective.optString("payload");
            // If the header or payload string is empty, nothing is fired at all, unlike the raw
            // branch, which forwards whenever the module exists.
            if (!TextUtils.isEmpty(renderListItemString) && !TextUtils.isEmpty(headerString)) {
                DialogRequestIdHeader header = JSON.parseObject(headerString, DialogRequestIdHeader.class);
                RenderInfoListPayload payload = JSON.parseObject(renderListItemString, RenderInfoListPayload.class);
                directive.header = header;
                directive.payload = payload;
                directive.setRawMessage(jsonObjectDirective.toString());
                if (mImageRecognitionDeviceModule != null) {
                    mImageRecognitionDeviceModule.fireOnRenderInfoList(directive);
                }
            }
        } else {

            if (mImageRecognitionDeviceModule != null) {
                // Here the raw JSON object rides on the directive instead of a parsed header and
                // payload.
                directive.jsonObjectDirective = jsonObjectDirective;
                directive.setRawMessage(jsonObjectDirective.toString());
                mImageRecognitionDeviceModule.fireOnRenderInfoList(directive);
            }
        }
    }

    boolean isValid(String dialogRequestId) {
        // Requires an exact match with the stored id plus the active and not-forbidden state. A
        // null stored id rejects every request.
        return mDialogRequestId != null && mDialogRequestId.equals(dialogRequestId) && isActive();
    }

    /**
     * Strings of up to 100 characters pass through unchanged. Longer ones get their first 20
     * characters inserted again after position 100. For example, a 150-character string becomes
     * characters 0–99, then 0–19, then 100–149, for 170 characters in total.
     */
    byte[] getDisorderByte (String result) {
        if (result == null) {
            return new byte[0];
        }

        if (result.length() <= 100) {
            return result.getBytes();
        }

        // getBytes uses the platform default charset.
        return (new StringBuffer().append(result.substring(0, 100)).append(result.substring(0, 20)).append(result.substring(100))).toString().getBytes();
    }

    /**
     * Same rearrangement as getDisorderByte, but returned as a String, and null becomes an empty
     * string rather than an empty array.
     */
    String getDisorderStr (String result) {
        if (result == null) {
            return "";
        }

        if (result.length() <= 100) {
            return result;
        }

        return (new StringBuffer().append(result.substring(0, 100)).append(result.substring(0, 20)).append(result.substring(100))).toString();
    }

    String extractDialogRequestId(@NonNull JSONObject directive) {
        String headerString = directive.optString("header");
        // When parsing yields no header object, an empty string is returned instead of an id.
        DialogRequestIdHeader header = JSON.parseObject(headerString, DialogRequestIdHeader.class);
        if (header == null) {
            return "";
        }
        return header.getDialogRequestId();
    }

    @Override
    public void onUploadScreenShot(Directive directive) {
    }

    @Override
    public void setScreenShotPath(String screenShotPath) {

    }
    @Override
    public void onImageData(ImageRecognitionData result) {
    }
    @Override
    public void sendImg(String imgPath) {

    }
    public static final String FACE_RECOGNITION = "FACE_RECOGNITION";
    public static final String STAR_FACE_RECOGNITION = "STAR_FACE_RECOGNITION";
}
