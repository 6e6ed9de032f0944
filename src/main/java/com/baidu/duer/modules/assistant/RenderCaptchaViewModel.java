/*
 * Exposes a captcha payload to data binding, splitting its number into six single-digit strings
 * plus the countdown and description text.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.baidu.duer.commons.dcs.module.screen.message.RenderCaptchaPayload;

public class RenderCaptchaViewModel extends ViewModel<RenderCaptchaPayload> {

    public RenderCaptchaViewModel(@NonNull AssistantWindow application) {
        super(application);
    }

    public RenderCaptchaViewModel(@NonNull Context context) {
        super(context);
    }

    /**
     * Parses the number and takes the digit at the given power of ten: for 123456, scale 1000
     * gives 123 % 10 = 3; for 4321, scale 100000 gives 0. Any parse failure or null field yields
     * 0.
     */
    private Integer splitNumber(Integer scale) {
        try {
            int num = Integer.parseInt(model.captcha.number);
            return (num / scale) % 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Bindable
    public String getCaptchaDigit1() {
        return splitNumber(100000) + "";
    }

    @Bindable
    public String getCaptchaDigit2() {
        return splitNumber(10000) + "";
    }

    @Bindable
    public String getCaptchaDigit3() {
        return splitNumber(1000) + "";
    }

    @Bindable
    public String getCaptchaDigit4() {
        return splitNumber(100) + "";
    }

    @Bindable
    public String getCaptchaDigit5() {
        return splitNumber(10) + "";
    }

    @Bindable
    public String getCaptchaDigit6() {
        return splitNumber(1) + "";
    }

    @Bindable
    public String getCountDown() {
        // Passed through as text, unparsed.
        return model.displayDuration;
    }

    @Bindable
    public String getDescription() {
        return model.description;
    }
}
