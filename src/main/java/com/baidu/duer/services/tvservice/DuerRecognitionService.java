/*
 * A started service that maps three intent actions onto the voice manager's start, stop and cancel
 * of recognition. Any other action, including the null action from a null intent, is only logged.
 * It offers no binding. Each command returns START_NOT_STICKY, so the system does not recreate the
 * service after killing it.
 */
package com.baidu.duer.services.tvservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.framework.AssistantInternalApi;
import com.baidu.duer.libs.tv.TVConstant;

/**
 * 遥控器语音键的入口: 按下(RECOGNIZE_TOUCH_START)开始一次语音请求, 松开(RECOGNIZE_TOUCH_END)结束,
 * RECOGNIZE_TOUCH_CANCEL 取消.
 */
public class DuerRecognitionService extends Service {
    private static final String TAG = "DuerRecognitionService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null. A null action then matches none of the equals checks below,
        // because the constants are the receivers.
        String action = intent == null ? null : intent.getAction();
        Logs.d(TAG, "onStartCommand: " + action);
        if (TVConstant.ACTION_RECOGNIZE_TOUCH_START.equals(action)) {
            AssistantInternalApi.INSTANCE.getVoiceManager().startRecognition();
        } else if (TVConstant.ACTION_RECOGNIZE_TOUCH_END.equals(action)) {
            AssistantInternalApi.INSTANCE.getVoiceManager().stopRecognition();
        } else if (TVConstant.ACTION_RECOGNIZE_TOUCH_CANCEL.equals(action)) {
            AssistantInternalApi.INSTANCE.getVoiceManager().cancelRecognition();
        }
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
