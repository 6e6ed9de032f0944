/*
 * Abstract base for a local speech engine that adds lifecycle and tuning calls to ITts; subclasses
 * supply every method, and init takes the stream type, all credential strings and the license file
 * in one call.
 */
package com.baidu.duer.dcs.tts;

import android.content.Context;

import org.json.JSONObject;

/**
 * 本地语音合成引擎的基类：初始化、暂停/继续、音量与参数更新
 */
public abstract class AbstractTts implements ITts {
    public abstract void init(Context context, int audioStreamType, String pid, String key, String apikey,
                              String secretkey, String appId, String licenseFile);

    public abstract void pause();

    public abstract void resume();

    public abstract void setTtsParamUrl(String paramUrl);

    public abstract void updateParams(JSONObject jsonObject);

    public abstract void setVolume(float volumeValue);
}
