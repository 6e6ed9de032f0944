/*
 * Builds and caches image recognizers keyed by a speed constant, passing each one the modules,
 * window and callback given to the constructor. getImageRecognize creates the recognizer for SLOW,
 * NORMAL or FAST on the first request, stores it in a SparseArray and returns that same instance
 * on later calls. NORMAL additionally receives the client id. Any other type, including CAPCACITY,
 * yields null and caches nothing.
 */
package com.baidu.duer.commons.imagereco;

import android.util.SparseArray;

import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.libs.image.ImageUploadModule;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.services.tvservice.RecognitionCallback;

public class ImageRecognizerFactory {
    public static final int SLOW = 1;
    public static final int NORMAL = 2;
    /**
     * Serves only as the SparseArray's initial capacity. Passing 3 to getImageRecognize falls into
     * the default branch and returns null.
     */
    public static final int CAPCACITY = 3;
    public static final int FAST = 4;
    ImageUploadModule mImageUploadModule;
    ScreenDeviceModule mScreenDeviceModule;
    ImageRecognitionDeviceModule mImageRecognitionDeviceModule;
    AssistantWindow mAssistantWindow;
    RecognitionCallback mRecognitionCallback;
    /**
     * Holds whichever recognizer was last returned and is overwritten on every successful call.
     */
    private IRecognizeImage mIRecognizeImage;
    String mClientId;
    /**
     * Raw SparseArray, so entries come back as Object and are cast on return.
     */
    private SparseArray mSparseArray;
    public ImageRecognizerFactory(ImageUploadModule imageUploadModule,
                                  ScreenDeviceModule screenDeviceModule, ImageRecognitionDeviceModule
                                    imageRecognitionDeviceModule, AssistantWindow assistantWindow, RecognitionCallback callback, String clientId) {
        this.mImageUploadModule = imageUploadModule;
        this.mScreenDeviceModule = screenDeviceModule;
        this.mImageRecognitionDeviceModule = imageRecognitionDeviceModule;
        this.mAssistantWindow = assistantWindow;
        this.mRecognitionCallback = callback;
        mClientId = clientId;
        init();
    }

    private void init() {
        mSparseArray = new SparseArray(CAPCACITY);
    }

    public IRecognizeImage getImageRecognize(int type) {
        switch (type) {
            case SLOW:
                if (mSparseArray.get(SLOW) == null) {
                    mIRecognizeImage = new ImageRecognizerV1(mImageUploadModule, mScreenDeviceModule, mImageRecognitionDeviceModule, mAssistantWindow,
                            mRecognitionCallback);
                    mSparseArray.put(SLOW, mIRecognizeImage);
                }
                break;
            case NORMAL:
                if (mSparseArray.get(NORMAL) == null) {
                    mIRecognizeImage = new ImageRecognizerV2(mImageUploadModule, mScreenDeviceModule, mImageRecognitionDeviceModule, mAssistantWindow,
                            mRecognitionCallback, mClientId);
                    mSparseArray.put(NORMAL, mIRecognizeImage);
                }

                break;
            case FAST:
                if (mSparseArray.get(FAST) == null) {
                    mIRecognizeImage = new ImageRecognizerV3(mImageUploadModule, mScreenDeviceModule, mImageRecognitionDeviceModule, mAssistantWindow,
                            mRecognitionCallback);
                    mSparseArray.put(FAST, mIRecognizeImage);
                }
                break;
            default:
                return null;
        }
        // Re-reads the cache so the stored instance for this type is returned, not the field's
        // earlier value. For example, asking for SLOW after FAST returns the cached SLOW
        // recognizer.
        mIRecognizeImage = (IRecognizeImage) mSparseArray.get(type);
        return mIRecognizeImage;
    }
}
