/*
 * Routes directive JSON strings to one of two short-video activities in another application
 * package, passing the whole directive string along as the "directive" extra. Each single-argument
 * handler parses the string, reads header.namespace and header.name, and hands them to the
 * matching overload. The VideoPlayer and ExtendedCard overloads then decide on a type from a
 * Base64-encoded token whose decoded bot_id says whether the video is a common short video or
 * comes from a skill. startActivityWithDirective turns that type into the target activity, or into
 * nothing at all. The common-control path only checks and logs its input.
 */
package com.baidu.duer.modules.videolist.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.videoplayer.message.PlayPayload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 短视频工具类。
 */
public class ShortVideoUtil {
    private static final String TAG = "ShortVideoUtil";

    /**
     * These three type codes are passed only between the private helpers and
     * startActivityWithDirective; a type outside them falls into the default branch and starts
     * nothing.
     */
    private static final int DIRECTIVE_TYPE_SHORT_VIDEO_COMMON = 2;
    private static final int DIRECTIVE_TYPE_SHORT_VIDEO_SKILL = 3;
    private static final int DIRECTIVE_TYPE_NOT_SHORT_VIDEO = -1;

    public static final String BAIDU_VIDEO_APP = "com.baidu.duer.tv.video";
    public static final String BAIDU_VIDEO_ACTIVITY = "com.baidu.duer.tv.video.VideoActivity";
    public static final String BAIDU_VIDEO_EXTRA_ACTIVITY =
            "com.baidu.duer.tv.video.ExtraShortVideoActivity";
    /**
     * The extra key under which the receiving activity finds the unchanged directive string.
     */
    public static final String EXTRA_DIRECTIVE = "directive";

    /**
     * 处理VideoPlayer类型的指令
     *
     * @param directive 新版输出整体指令
     */
    public static void handleVideoPlayerDirective(String directive) {
        // An empty or null string is only logged; nothing is parsed and no activity starts.
        if (TextUtils.isEmpty(directive)) {
            Logs.e(TAG, "handleVideoPlayerDirective: directive is null.");
            return;
        }

        try {
            JSONObject directiveJsonObj = new JSONObject(directive);
            // optJSONObject returns null when the key is missing or is not an object, so a
            // directive without a header still goes on with an empty namespace and name, which the
            // overload then rejects.
            JSONObject headerJsonObj = directiveJsonObj.optJSONObject("header");
            JSONObject payJsonObj = directiveJsonObj.optJSONObject("payload");

            String namespace = "";
            String name = "";
            if (headerJsonObj != null) {
                namespace = headerJsonObj.optString("namespace");
                name = headerJsonObj.optString("name");
            }

            // A missing payload becomes "" rather than null, which the overload treats as empty
            // and stops on.
            handleVideoPlayerDirective(namespace, name,
                    payJsonObj == null ? "" : payJsonObj.toString(), directive);

        } catch (JSONException e) {
            // Malformed JSON is only printed; the caller gets no signal that nothing happened.
            e.printStackTrace();
        }

    }

    /**
     * 处理ExtendedCard类型的指令
     *
     * @param directive 新版输出整体指令
     */
    public static void handleScreenExtendDirective(String directive) {
        if (TextUtils.isEmpty(directive)) {
            Logs.e(TAG, "handleScreenExtendDirective: directive is null.");
            return;
        }

        try {
            JSONObject directiveJsonObj = new JSONObject(directive);
            JSONObject headerJsonObj = directiveJsonObj.optJSONObject("header");
            JSONObject payJsonObj = directiveJsonObj.optJSONObject("payload");

            String namespace = "";
            String name = "";
            if (headerJsonObj != null) {
                namespace = headerJsonObj.optString("namespace");
                name = headerJsonObj.optString("name");
            }

            // Unlike the VideoPlayer path, the payload is passed on as a JSONObject, and a missing
            // one arrives as null, which the overload rejects.
            handleScreenExtendDirective(namespace, name, payJsonObj, directive);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理通用控制类指令
     *
     * @param directive 新版输出整体指令
     */
    public static void handleCommonControlDirective(String directive) {
        if (TextUtils.isEmpty(directive)) {
            Logs.e(TAG, "handleCommonControlDirective: directive is null.");
            return;
        }

        try {
            JSONObject directiveJsonObj = new JSONObject(directive);
            JSONObject headerJsonObj = directiveJsonObj.optJSONObject("header");

            String namespace = "";
            String name = "";
            if (headerJsonObj != null) {
                namespace = headerJsonObj.optString("namespace");
                name = headerJsonObj.optString("name");
            }

            // Only the header is read here; the payload is not needed on this path.
            handleCommonControlDirective(namespace, name, directive);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns DIRECTIVE_TYPE_NOT_SHORT_VIDEO: any ExtendedCard payload that reaches here
     * starts one of the two activities, and a missing or undecodable token picks the skill one.
     */
    private static int getExtendedCardDirectiveType(@NonNull JSONObject payload) {
        String token = payload.optString("token");
        return isCommonShortVideo(token) ? DIRECTIVE_TYPE_SHORT_VIDEO_COMMON
                : DIRECTIVE_TYPE_SHORT_VIDEO_SKILL;
    }

    private static int getVideoPlayerDirectiveType(@NonNull String namespace,
                                                   @NonNull String name, @NonNull String payload) {
        // Only a Play directive in the video_player namespace is classified; every other namespace
        // or name falls through and starts nothing.
        if ("ai.dueros.device_interface.video_player".equals(namespace) && "Play".equals(name)) {
            // fastjson parses the payload string into a PlayPayload, and the token is read from
            // its videoItem.stream.
            PlayPayload playPayload = JSON.parseObject(payload, PlayPayload.class);
            if (playPayload != null) {
                String token = playPayload.videoItem.stream.token;
                return isCommonShortVideo(token) ? DIRECTIVE_TYPE_SHORT_VIDEO_COMMON
                        : DIRECTIVE_TYPE_SHORT_VIDEO_SKILL;
            }
        }

        return DIRECTIVE_TYPE_NOT_SHORT_VIDEO;
    }

    /**
     * Decodes the token from Base64, parses the result as JSON and compares its bot_id with the
     * two names below. An empty token, invalid Base64 or text that is not JSON all give false.
     */
    private static boolean isCommonShortVideo(String token) {
        if (!TextUtils.isEmpty(token)) {
            try {
                byte[] tokens = Base64.decode(token.getBytes(), Base64.DEFAULT);
                Logs.d(TAG, "token:  " + new String(tokens));

                JSONObject tokenObj = new JSONObject(new String(tokens));
                String botId = tokenObj.optString("bot_id");
                // An exact, case-sensitive match against either name counts as a common short
                // video; a missing bot_id gives "" from optString and so false.
                return "ai.dueros.bot.short_video".equals(botId)
                        || "audio_news".equals(botId);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static void startActivityWithDirective(int type, String directive) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DIRECTIVE, directive);
        // The new-task flag lets startActivity work even when the context from AppScope is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (type) {
            case DIRECTIVE_TYPE_SHORT_VIDEO_COMMON:
                Logs.d(TAG, "start VideoActivity");
                // The target is fixed by package and class name, so the activity must exist in
                // that installed package for startActivity to succeed.
                intent.setComponent(new ComponentName(BAIDU_VIDEO_APP, BAIDU_VIDEO_ACTIVITY));
                AppScope.getContext().startActivity(intent);
                break;
            case DIRECTIVE_TYPE_SHORT_VIDEO_SKILL:
                Logs.d(TAG, "start ExtraShortVideoActivity");
                intent.setComponent(new ComponentName(BAIDU_VIDEO_APP, BAIDU_VIDEO_EXTRA_ACTIVITY));
                AppScope.getContext().startActivity(intent);
                break;
            // A non-short-video directive is only logged, and the intent built above is dropped.
            case DIRECTIVE_TYPE_NOT_SHORT_VIDEO:
                Logs.d(TAG, "DIRECTIVE_TYPE_NOT_SHORT_VIDEO");
                break;
            default:
                break;
        }
    }

    /**
     * Rejects an empty namespace, name or directive; otherwise it logs and returns without
     * starting any activity.
     */
    public static void handleCommonControlDirective(String namespace, String name, String directive) {
        Logs.i(TAG, "handleCommonControlDirective: " + namespace + " " + name);
        if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(name) || TextUtils
                .isEmpty(directive)) {

            Logs.e(TAG, "handleCommonControlDirective: namespace or name or directive is empty.");
            return;
        }

        Logs.d(TAG, "handleCommonControlDirective: botBinder is null.");
    }


    public static void handleScreenExtendDirective(String namespace, String name,
                                                   JSONObject payload, String directive) {
        Logs.i(TAG, "handleScreenDirective: " + "namespace=" + namespace + ", name=" + name);
        // A null payload object is rejected here along with empty strings, so
        // getExtendedCardDirectiveType never receives null.
        if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(name) || TextUtils
                .isEmpty(directive) || (payload == null)) {
            return;
        }

        startActivityWithDirective(getExtendedCardDirectiveType(payload), directive);
    }

    public static void handleVideoPlayerDirective(String namespace, String name,
                                                  String payload, String directive) {
        Logs.i(TAG, "handleVideoPlayerDirective: " + "namespace=" + namespace + ", name=" + name);
        // Here the payload is a string, and "" (which the single-argument handler sends for a
        // missing payload) stops the call.
        if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(name) || TextUtils
                .isEmpty(directive) || TextUtils.isEmpty(payload)) {
            return;
        }

        startActivityWithDirective(
                getVideoPlayerDirectiveType(namespace, name, payload), directive);
    }
}
