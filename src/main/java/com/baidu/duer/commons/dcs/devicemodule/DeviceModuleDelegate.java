/*
 * Static helpers that fetch the SDK's built-in device modules by namespace from DcsSdkImpl's
 * internal API and cast each one to its concrete module type. A lookup result of another type
 * makes the cast throw ClassCastException; a null result is returned as null. removeAlertsDevice
 * releases the alerts module and unregisters it.
 */
package com.baidu.duer.commons.dcs.devicemodule;

import com.baidu.duer.commons.dcs.devicemodule.textinput.TextInputConstants;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.devicemodule.alerts.AlertsDeviceModule;
import com.baidu.duer.dcs.devicemodule.audioplayer.AudioPlayerDeviceModule;
import com.baidu.duer.dcs.devicemodule.system.SystemDeviceModule;
import com.baidu.duer.dcs.devicemodule.textinput.TextInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceinput.VoiceInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;

/**
 * 通过 internalApi 来获取 DeviceModule，而不是通过 BaseFramework#getDeviceModule(String) 来获取
 */
public final class DeviceModuleDelegate {

    /**
     * 获取文本输入设备模块
     */
    public static TextInputDeviceModule getTextInputDevice(DcsSdkImpl dcsSdkImpl) {
        // The text input namespace comes from TextInputConstants, while the other getters use
        // literal namespace strings.
        return (TextInputDeviceModule) dcsSdkImpl.getInternalApi().getDeviceModule(
                TextInputConstants.NAMESPACE);
    }

    /**
     * 获取语音输入设备模块
     */
    public static VoiceInputDeviceModule getVoiceInputDevice(DcsSdkImpl dcsSdkImpl) {
        return (VoiceInputDeviceModule) dcsSdkImpl.getInternalApi().getDeviceModule(
                "ai.dueros.device_interface.voice_input");
    }

    /**
     * 获取语音输出设备模块
     */
    public static VoiceOutputDeviceModule getVoiceOutputDevice(DcsSdkImpl dcsSdkImpl) {
        return (VoiceOutputDeviceModule) dcsSdkImpl.getInternalApi().getDeviceModule(
                "ai.dueros.device_interface.voice_output");
    }

    /**
     * 获取音频输出设备模块
     */
    public static AudioPlayerDeviceModule getAudioPlayerDevice(DcsSdkImpl dcsSdkImpl) {
        return (AudioPlayerDeviceModule) dcsSdkImpl.getInternalApi().getDeviceModule(
                "ai.dueros.device_interface.audio_player");
    }

    /**
     * 获取系统信息设备模块
     */
    public static SystemDeviceModule getSystemDevice(DcsSdkImpl dcsSdkImpl) {
        return (SystemDeviceModule) dcsSdkImpl.getInternalApi().getDeviceModule(
                "ai.dueros.device_interface.system");
    }

    public static void removeAlertsDevice(DcsSdkImpl dcsSdkImpl) {
        // This lookup goes through getFramework instead of the internal API. A null result or a
        // module of another type fails the instanceof check, so nothing is released or removed.
        BaseDeviceModule deviceModuleAlert = dcsSdkImpl.getFramework().getDeviceModule("ai.dueros.device_interface.alerts");
        if (deviceModuleAlert instanceof AlertsDeviceModule) {
            // The module is released before its registration is removed from the internal API.
            deviceModuleAlert.release();
            dcsSdkImpl.getInternalApi().removeDeviceModule("ai.dueros.device_interface.alerts");
        }
    }
}
