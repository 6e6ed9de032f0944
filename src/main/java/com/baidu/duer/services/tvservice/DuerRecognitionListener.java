/*
 * Extends the platform speech RecognitionListener with one extra callback that receives raw DCS
 * directives.
 */
package com.baidu.duer.services.tvservice;

import android.speech.RecognitionListener;

import com.baidu.duer.dcs.util.message.Directive;

public interface DuerRecognitionListener extends RecognitionListener {

    void onDirective(Directive directive);
}
