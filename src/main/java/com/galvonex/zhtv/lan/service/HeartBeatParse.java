/*
 * Unwraps server replies of the form {code, message, data} into typed beans, and builds small JSON
 * status messages for music playback that are posted on the default EventBus. parseData converts
 * data with two Gson passes: JsonResult holds it as a generic value, so it is written back to JSON
 * and read again as the requested class.
 */
package com.galvonex.zhtv.lan.service;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.PantInfo;
import com.galvonex.zhtv.lan.event.HeartBeatCallbackEvent;
import com.galvonex.zhtv.lan.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心跳数据解析，以及推送页面（音乐）的状态回传：回传数据经 HeartBeatCallbackEvent 交给 HeartBeatService 随心跳上报。
 */
public class HeartBeatParse {

    /**
     * 解析心跳回复 {code, message, data: PantInfo}
     */
    public static PantInfo parse(String response) {
        return parseData(response, PantInfo.class);
    }

    /**
     * 服务器回复 {code, message, data} 中 code 为 200 时把 data 解析为 clazz，否则返回 null
     */
    public static <T> T parseData(String response, Class<T> clazz) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        JsonResult result = GsonUtil.fromJson(response, JsonResult.class);
        // A code other than 200, a reply Gson cannot map, and a missing data field all return
        // null, so callers cannot tell these cases apart.
        if (result == null || result.code != 200 || result.data == null) {
            return null;
        }
        return GsonUtil.fromJson(GsonUtil.toJson(result.data), clazz);
    }

    public static void sendMusicCallbackForPlay(String url) {
        sendMusicCallback("play", url);
    }

    public static void sendMusicCallbackForError(String url) {
        sendMusicCallback("error", url);
    }

    public static void sendMusicCallbackForExit(String url) {
        sendMusicCallback("exit", url);
    }

    public static void sendMusicCallbackForPause(String url) {
        sendMusicCallback("pause", url);
    }

    public static void sendMusicCallbackForComplete(String url) {
        sendMusicCallback("complete", url);
    }

    public static void sendMusicCallbackForSuccess(String url) {
        sendMusicCallback("success", url);
    }

    /**
     * Example: status play with a null url gives an object with type music, status play and url as
     * empty string. Posting it with debug false makes HeartBeatService keep it and send a
     * heartbeat at once.
     */
    private static void sendMusicCallback(String status, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "music");
            json.put("status", status);
            json.put("url", url == null ? "" : url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new HeartBeatCallbackEvent(json.toString(), false));
    }
}
