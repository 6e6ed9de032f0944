/*
 * Applies voice volume and mute directives to the TV through TvControl. Set-volume and set-mute
 * also report back: a payload is built from the current system-stream volume plus the directive's
 * mute flag and target. That payload is registered as the VolumeState client context and uploaded
 * as a VolumeChanged or MuteChanged event in the directive's namespace. Relative adjustments
 * change the volume without any report.
 */
package com.baidu.voice.sdk.directive;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.module.tv.speakercontroller.SpeakerControllerDirectiveHandler;
import com.baidu.duer.framework.AssistantApi;
import com.galvonex.zhtv.lan.tvsystem.TvControl;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class XTVSpeakerControllerDirectiveHandler extends SpeakerControllerDirectiveHandler {

    @Override
    protected void handleSetVolume(@NonNull Directive directive,
                                   @Nullable DirectiveHandlerCallback callback) {
        // optInt gives 0 when volume is absent, so a missing value sets the volume to 0; a
        // negative value skips the change but the event is still uploaded.
        int volume = directive.payload.optInt("volume");
        if (volume >= 0) {
            TvControl.setTvVolume(volume);
        }
        uploadVolumeChangedEvent(directive);
    }

    @Override
    protected void handleAdjustVolume(@NonNull Directive directive,
                                      @Nullable DirectiveHandlerCallback callback) {
        // Only exactly -1 or 1 act, one step down or up; any other value, such as 5, is ignored.
        int volume = directive.payload.optInt("volume", 0);
        if (volume == -1) {
            TvControl.reduceTvVolume(); // 减少音量
        } else if (volume == 1) {
            TvControl.increaseTvVolume(); // 增加音量
        }
    }

    @Override
    protected void handleSetMute(@NonNull Directive directive,
                                 @Nullable DirectiveHandlerCallback callback) {
        boolean mute = directive.payload.optBoolean("mute");
        TvControl.setTvMute(mute);
        uploadMuteChangedEvent(directive);
    }

    /**
     * The same payload string is used both as the VolumeState context and as the MuteChanged event
     * body.
     */
    private void uploadMuteChangedEvent(Directive directive) {
        String payload = getSpeakerControllerPayload(directive);
        AssistantApi.getEventHandler().registerClientContext(
                directive.namespace,
                "VolumeState",
                payload
        );
        AssistantApi.getEventHandler().uploadEvent(
                directive.namespace,
                "MuteChanged",
                payload);
    }

    private void uploadVolumeChangedEvent(Directive directive) {
        String payload = getSpeakerControllerPayload(directive);
        AssistantApi.getEventHandler().registerClientContext(
                directive.namespace,
                "VolumeState",
                payload
        );
        AssistantApi.getEventHandler().uploadEvent(
                directive.namespace,
                "VolumeChanged",
                payload);
    }

    /**
     * Returns "" for a null directive or a JSON error. volume is the system stream's level read
     * now, not the directive's value, while muted echoes the directive's mute flag (false when
     * absent). Example: {"volume":7,"muted":false,"_target":""}.
     */
    private String getSpeakerControllerPayload(Directive directive) {
        if (directive == null) {
            return "";
        }
        final int volume = getVolume();
        try {
            JSONObject json = new JSONObject();
            json.put("volume", volume);
            json.put("muted", directive.payload.optBoolean("mute"));
            json.put("_target", directive.payload.optString("_target"));
            return json.toString();
        } catch (JSONException ex) {
        }
        return "";
    }

    /**
     * Returns the current level of the system audio stream on AudioManager's index scale for that
     * stream.
     */
    public int getVolume() {
        AudioManager audioManager = (AudioManager) AppScope.getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        return audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * Calls AudioManager's isMasterMute by reflection; any failure, such as the method not being
     * found, returns false.
     */
    public boolean isMuteMode() {
        AudioManager audioManager = (AudioManager) AppScope.getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        try {
            return (boolean) invoke(AudioManager.class, audioManager, "isMasterMute");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Finds a method declared on clazz itself, using each argument's runtime class as the
     * parameter type. A primitive parameter therefore won't match a boxed argument, and a null
     * argument throws. With no args the varargs array is empty, so a no-parameter method is looked
     * up.
     */
    public static Object invoke(Class clazz, Object obj, String methodName, Object... args) throws Exception {
        Class[] parameterTypes = null;
        if (args != null) {
            parameterTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                parameterTypes[i] = args[i].getClass();
            }
        }
        Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
        m.setAccessible(true);
        return m.invoke(obj, args);
    }
}
