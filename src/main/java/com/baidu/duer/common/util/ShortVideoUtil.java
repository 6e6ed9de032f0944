/*
 * Routes three kinds of voice directive (common control, screen-extend card, video player) to a
 * video bot found by package name. Each public entry takes either a JSON string or a Directive and
 * reduces it to namespace, name, payload and raw message. Private overloads then class the
 * directive as a common short video, a skill short video or neither, using a Base64 JSON token.
 * They wrap the raw directive in a BaiCmd whose header names the target activity and send it
 * through the connected BotBinder. When no bot is connected, screen-extend and video-player
 * directives fall back to starting an activity directly. Common-control directives are then
 * dropped.
 */
package com.baidu.duer.common.util;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterSdk;
import com.baidu.duer.common.schema.BaiCmd;
import com.baidu.duer.common.schema.BaiCmdHeader;
import com.baidu.duer.common.schema.Priority;
import com.baidu.duer.commons.dcs.module.videoplayer.message.PlayPayload;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.libs.tv.Directive;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoUtil {
    private static final String TAG = "ShortVideoUtil";

    /**
     * The directive class picks both the activity named in the command header and the activity
     * started on fallback.
     */
    private static final int DIRECTIVE_TYPE_NOT_SHORTVIDEO = -1;

    private static final int DIRECTIVE_TYPE_SHORTVIDEO_COMMON = 2;
    private static final int DIRECTIVE_TYPE_SHORTVIDEO_SKILL = 3;

    private static String createBaiCmd(int type, @NonNull String cmdName, @NonNull String behavior, Priority priority,
                                       @NonNull String payload) {
        String to = "";
        if (type == DIRECTIVE_TYPE_SHORTVIDEO_COMMON) {
            to = "com.baidu.duer.tv.video.VideoActivity";
        } else if (type == DIRECTIVE_TYPE_SHORTVIDEO_SKILL) {
            to = "com.baidu.duer.tv.video.ExtraShortVideoActivity";
        }
        Logs.d(TAG, "to: " + to);
        // The source is this app's package name. The header constructor makes a new random cmdId,
        // so each call yields a distinct command even for the same directive.
        BaiCmdHeader baiCmdHeader = new BaiCmdHeader(SystemServiceManager.getAppContext().getPackageName(),
                to,
                cmdName,
                behavior,
                priority);
        BaiCmd baiCmd = new BaiCmd(baiCmdHeader.toString(), payload);
        Logs.d(TAG, "createBaiCmd: " + baiCmdHeader.toString());
        return baiCmd.toString();
    }

    /**
     * 对指令进行分类
     *
     * @param payloadJson directive 的 payload
     * @return
     */
    private static int getExtendedCardDirectiveType(@NonNull JSONObject payloadJson) {
        String token = payloadJson.optString("token");
        // A missing or non-matching token falls to SKILL, so a screen-extend card is never classed
        // NOT_SHORTVIDEO.
        return isCommonShortVideo(token) ? DIRECTIVE_TYPE_SHORTVIDEO_COMMON : DIRECTIVE_TYPE_SHORTVIDEO_SKILL;
    }

    /**
     * 对指令进行分类
     *
     * @param namespace
     * @param name
     * @param rawMessage
     * @return
     */
    private static int getVideoPlayerDirectiveType(@NonNull String namespace, @NonNull String name,
                                                   @NonNull String rawMessage) {
        // Only a video_player Play directive is classified. Every other namespace or name is
        // NOT_SHORTVIDEO.
        if ("ai.dueros.device_interface.video_player".equals(namespace) &&
                "Play".equals(name)) {
            // rawMessage here receives the payload JSON, not the whole directive. The token is
            // read from videoItem.stream inside it.
            PlayPayload playPayload = JSON.parseObject(rawMessage, PlayPayload.class);
            if (playPayload != null) {
                return isCommonShortVideo(playPayload.videoItem.stream.token) ?
                        DIRECTIVE_TYPE_SHORTVIDEO_COMMON :
                        DIRECTIVE_TYPE_SHORTVIDEO_SKILL;
            }
        }
        return DIRECTIVE_TYPE_NOT_SHORTVIDEO;
    }

    /**
     * 处理指令,分发
     *
     * @param directive
     */
    public static void handleCommonControlDirective(String directive) {
        Logs.i(TAG, "handleCommonControlDirective111");
        if (TextUtils.isEmpty(directive)) {
            Logs.e(TAG, "directive is null.");
            return;
        }
        try {
            // A missing header leaves namespace and name empty, which the private overload then
            // rejects. Malformed JSON is caught and only printed.
            JSONObject allObject = new JSONObject(directive);
            JSONObject header = allObject.optJSONObject("header");
            String namespace = "";
            String name = "";
            if (header != null) {
                namespace = header.optString("namespace");
                name = header.optString("name");
            }
            handleCommonControlDirective(namespace, name, directive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void handleScreenExtendDirective(String directive) {
        Logs.d(TAG, "handleScreenExtendDirective111");
        if (TextUtils.isEmpty(directive)) {
            Logs.e(TAG, "directive is null.");
            return;
        }
        try {
            JSONObject allObject = new JSONObject(directive);
            JSONObject header = allObject.optJSONObject("header");
            JSONObject payload = allObject.optJSONObject("payload");
            String namespace = "";
            String name = "";
            if (header != null) {
                namespace = header.optString("namespace");
                name = header.optString("name");
            }
            handleScreenExtendDirective(namespace, name, payload, directive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void handleVideoPlayerDirective(String directive) {
        Logs.d(TAG, "handleVideoPlayerDirective111");
        if (TextUtils.isEmpty(directive)) {
            Logs.e(TAG, "directive is null.");
            return;
        }
        try {
            JSONObject allObject = new JSONObject(directive);
            JSONObject header = allObject.optJSONObject("header");
            JSONObject payload = allObject.optJSONObject("payload");
            String namespace = "";
            String name = "";
            if (header != null) {
                namespace = header.optString("namespace");
                name = header.optString("name");
            }
            // A missing payload is passed as an empty string, and the private overload stops on
            // it.
            handleVideoPlayerDirective(namespace, name, payload != null ? payload.toString() : "", directive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isCommonShortVideo(String token) {
        if (!TextUtils.isEmpty(token)) {
            try {
                // The token is Base64 text that holds JSON. Invalid Base64 throws
                // IllegalArgumentException and non-JSON content throws JSONException. Both are
                // caught, so the method returns false.
                byte[] tokenByte = Base64.decode(token.getBytes(), Base64.DEFAULT);
                Logs.d(TAG, "token:  " + new String(tokenByte));
                JSONObject tokenJson = null;
                tokenJson = new JSONObject(new String(tokenByte));
                String botId = tokenJson.optString("bot_id");
                // Exactly two bot_id values mark a common short video. Any other value, or no
                // bot_id, gives false.
                if ("ai.dueros.bot.short_video".equals(botId) || "audio_news".equals(botId)) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static void printPackages() {
        MasterSdk masterSdk = MasterSdk.getInstance(SystemServiceManager.getAppContext());
        // Reads bot status through MasterSdk's internal binder fields. It only logs and prints;
        // the result affects no routing.
        Map<String, String> status = masterSdk.mMasterBinder.mBotMasterService.getBotStatus();
        Logs.d(TAG, "printPackages status: " + status);
        for (Map.Entry entry : status.entrySet()) {
            System.out.println("Key = " + entry.getKey()
                    + ", Value = " + entry.getValue());
        }
    }

    private static void startActivityWithDirective(int type, String directive) {
        Intent intent = new Intent();
        intent.putExtra("directive", directive);
        // NEW_TASK is needed because the activity is started from the application context and not
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (type) {
            case DIRECTIVE_TYPE_SHORTVIDEO_COMMON:
                //启动短视频播放器
                Logs.d(TAG, "start VideoAcivity");
                intent.setComponent(new ComponentName("com.baidu.duer.tv.video", "com.baidu.duer.tv.video.VideoActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SystemServiceManager.getAppContext().startActivity(intent);
                break;
            case DIRECTIVE_TYPE_SHORTVIDEO_SKILL:
                //启动短视频技能 extra
                Logs.d(TAG, "start ExtraShortVideoActivity");
                intent.setComponent(new ComponentName("com.baidu.duer.tv.video", "com.baidu.duer.tv.video.ExtraShortVideoActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SystemServiceManager.getAppContext().startActivity(intent);
                break;
            // A directive that is not a short video launches nothing, so it is lost when no bot is
            // connected.
            case DIRECTIVE_TYPE_NOT_SHORTVIDEO:
                Logs.d(TAG, "DIRECTIVE_TYPE_NOT_SHORTVIDEO");
                break;
        }
    }

    /**
     * TV-Libs 使用的dueros Directive
     *
     * @param directive
     */
    public static void handleCommonControlDirective(Directive directive) {
        Logs.i(TAG, "handleCommonControlDirective222");
        if (directive == null) {
            Logs.e(TAG, "directive is null.");
            return;
        }
        // rawMsg, the full directive text, is forwarded as is. Only namespace and name are used
        // for the checks.
        handleCommonControlDirective(directive.namespace, directive.name, directive.rawMsg);
    }

    /**
     * TV-Libs 使用的dueros Directive
     *
     * @param directive
     */
    public static void handleScreenExtendDirective(Directive directive) {
        Logs.d(TAG, "handleScreenExtendDirective222");
        if (directive == null) {
            Logs.e(TAG, "directive is null.");
            return;
        }
        handleScreenExtendDirective(directive.namespace, directive.name, directive.payload, directive.rawMsg);
    }

    /**
     * TV-Libs 使用的dueros Directive
     *
     * @param directive
     */
    public static void handleVideoPlayerDirective(Directive directive) {
        Logs.d(TAG, "handleVideoPlayerDirective222");
        if (directive == null) {
            Logs.e(TAG, "directive is null.");
            return;
        }
        // The payload is turned into a string for classification, while rawMsg is what gets sent
        // or launched.
        handleVideoPlayerDirective(directive.namespace, directive.name, directive.payload.toString(), directive.rawMsg);
    }

    private static void handleCommonControlDirective(String namespace, String name, String rawMessage) {
        Logs.i(TAG, "handleCommonControlDirective: " + namespace + " " + name);
        if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(name) || TextUtils.isEmpty(rawMessage)) {
            Logs.e(TAG, "namespace or name or directive is empty.");
            return;
        }
        printPackages();
        MasterSdk masterSdk = MasterSdk.getInstance(SystemServiceManager.getAppContext());
        // All three handlers target the same bot package. Here a missing or disconnected bot ends
        // the path with no fallback launch, unlike the other two handlers.
        BotBinder botBinder = masterSdk.mMasterBinder.getBotByPackageName("com.baidu.duer.tv.video");
        if (botBinder == null || !botBinder.isConnected) {
            Logs.d(TAG, "botBinder is null.");
            return;
        }
        // The type is fixed to NOT_SHORTVIDEO, so the command has an empty target and goes at LOW
        // priority, while the other handlers send at FORCE. cmdName is namespace and name joined
        // with no separator, e.g. ai.dueros.device_interface.video_player plus Play gives
        // ai.dueros.device_interface.video_playerPlay.
        int type = DIRECTIVE_TYPE_NOT_SHORTVIDEO;
        Logs.d(TAG, "已分发给 tv.video " + name);

        String send = createBaiCmd(type, namespace + name, "-", Priority.LOW, rawMessage);
        botBinder.handleMessage(send);
    }

    private static void handleScreenExtendDirective(String namespace, String name, JSONObject payload,
                                                    String rawMessage) {
        Logs.i(TAG, "handleScreenDirective, " + namespace + " " + name);
        if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(name) || TextUtils.isEmpty(rawMessage) || payload ==
                null) {
            Logs.e(TAG, "namespace or name or directive is empty.");
            return;
        }
        printPackages();
        // The type is computed before the connection check because the fallback launch needs it.
        int type = getExtendedCardDirectiveType(payload);
        Logs.d(TAG, "Type: " + type);
        MasterSdk masterSdk = MasterSdk.getInstance(SystemServiceManager.getAppContext());
        BotBinder botBinder = masterSdk.mMasterBinder.getBotByPackageName("com.baidu.duer.tv.video");
        if (botBinder == null || !botBinder.isConnected) {
            Logs.d(TAG, "botBinder is null.");
            startActivityWithDirective(type, rawMessage);
            return;
        }
        Logs.d(TAG, "已分发给 tv.video " + name);

        String send = createBaiCmd(type, namespace + name, "-", Priority.FORCE, rawMessage);
        botBinder.handleMessage(send);
    }

    private static void handleVideoPlayerDirective(String namespace, String name, String payload, String rawMessage) {
        Logs.i(TAG, "handleVideoPlayerDirective, " + namespace + " " + name);
        if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(name) || TextUtils.isEmpty(rawMessage) || TextUtils
                .isEmpty(payload)) {
            Logs.e(TAG, "namespace or name or directive is empty.");
            return;
        }
        printPackages();
        int type = getVideoPlayerDirectiveType(namespace, name, payload);
        Logs.d(TAG, "Type: " + type);
        // The payload is parsed again to read playBehavior. Its string form becomes the header
        // behavior, otherwise "-" as in the other handlers.
        PlayPayload playPayload = JSON.parseObject(payload, PlayPayload.class);
        String behavior = "-";
        if (playPayload != null && playPayload.playBehavior != null) {
            behavior = playPayload.playBehavior.toString();
        }
        MasterSdk masterSdk = MasterSdk.getInstance(SystemServiceManager.getAppContext());
        BotBinder botBinder = masterSdk.mMasterBinder.getBotByPackageName("com.baidu.duer.tv.video");
        // Without a connected bot the raw directive goes to an activity instead, so a
        // non-short-video directive is dropped here.
        if (botBinder == null || !botBinder.isConnected) {
            Logs.d(TAG, "botBinder is null.");
            startActivityWithDirective(type, rawMessage);
            return;
        }

        Logs.d(TAG, "已分发给 tv.video " + name);

        String send = createBaiCmd(type, namespace + name, behavior, Priority.FORCE, rawMessage);
        botBinder.handleMessage(send);
    }
}
