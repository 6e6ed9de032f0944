/*
 * Supplies splash content to the splash binding: a fixed default drawable for the icon, and the
 * text field of the current voice input payload for the caption.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.ui.R;

public class SplashViewModel extends ViewModel<RenderVoiceInputTextPayload> {
    public SplashViewModel(@NonNull AssistantWindow window) {
        super(window);
    }

    public SplashViewModel(@NonNull Context context) {
        super(context);
    }

    @DrawableRes
    @Bindable
    public int getSplashIcon() {
        return R.drawable.ic_default;
    }

    @Bindable
    public String getSplashText() {
        // Reads from the payload stored in model, so the payload must be set before the binding
        // reads this.
        return model.text;
    }
}
