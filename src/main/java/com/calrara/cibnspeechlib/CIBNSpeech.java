/*
 * Sends a voice command bean to the target app as one explicit broadcast whose payload is the bean
 * serialised to JSON.
 */
package com.calrara.cibnspeechlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

/**
 * 百度语音发送类
 */

public class CIBNSpeech {

    public static void broadcast(Context context, CIBNSpeechBean bean){
        Intent it = new Intent(CIBNPKGConstant.ACTION);
        // The explicit component sends the broadcast to that receiver class in that package rather
        // than to whoever matches the action.
        ComponentName cn = new ComponentName(CIBNPKGConstant.PKG_CIBN, CIBNPKGConstant.RECV);
        it.setComponent(cn);
        Gson json=new Gson();
        it.putExtra(CIBNPKGConstant.DATA_KEY, json.toJson(bean));
        context.sendBroadcast(it);
    }
}
