/*
 * Extends the base error handling with one optional extra IErrorListener. After the base class has
 * shown its hint and reported the error, each error code is also handed to that listener.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.api.IDcsSdk;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class AclErrorListener extends BaseErrorListener {

    private IErrorListener mErrorListener;

    public AclErrorListener(@NonNull IDcsSdk dcsSdk, @NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        super(dcsSdk, callback, window);
    }

    @Override
    public void onErrorCode(DcsErrorCode errorCode) {
        // Base handling runs first, so the window hint and callback reporting happen before the
        // extra listener hears about the error.
        super.onErrorCode(errorCode);
        if (mErrorListener != null) {
            mErrorListener.onErrorCode(errorCode);
        }
    }

    public void setErrorListener(IErrorListener listener) {
        // A null argument is ignored, so a listener, once set, cannot be cleared; a later non-null
        // call replaces it.
        if (listener != null) {
            mErrorListener = listener;
        }
    }
}
