/*
 * Maps the speaker_controller protocol, which uses whole-number volume from 0 to 100, onto a
 * SpeakerConfig that holds volume as a float. Each directive changes the config and then reports
 * the resulting state in one event, and the same volume and mute values form the VolumeState
 * client context. All reads go back to the config, so the module keeps no volume state of its own.
 */
package com.baidu.duer.dcs.devicemodule.speakcontroller;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.framework.ChannelPlayerFactory;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;

/**
 * speaker_controller：SetVolume/AdjustVolume/SetMute，改变后上报VolumeChanged/MuteChanged，端状态VolumeState（0~100）
 */
public class SpeakerControllerDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.speaker_controller";
    private final ChannelPlayerFactory.SpeakerConfig speakerConfig;

    public static class SetVolumePayload extends Payload {
        public int volume;
    }

    public static class AdjustVolumePayload extends Payload {
        public int volume;
    }

    public static class SetMutePayload extends Payload {
        public boolean mute;
    }

    public static class VolumeStatePayload extends Payload {
        public int volume;
        public boolean muted;

        public VolumeStatePayload(int volume, boolean muted) {
            this.volume = volume;
            this.muted = muted;
        }
    }

    public SpeakerControllerDeviceModule(ChannelPlayerFactory.SpeakerConfig speakerConfig, IMessageSender messageSender) {
        super(NAMESPACE, messageSender);
        this.speakerConfig = speakerConfig;
    }

    private int volume() {
        // Converts the float to a rounded percent: 0.456 becomes 46.
        return Math.round(speakerConfig.getVolume() * 100);
    }

    private void setVolume(int volume) {
        // Clamps to 0..100 before scaling: 130 stores 1.0, and -5 stores 0.0.
        speakerConfig.setVolume(Math.max(0, Math.min(100, volume)) / 100f);
    }

    private void sendEvent(String name) {
        MessageIdHeader header = new MessageIdHeader(NAMESPACE, name);
        // The event reads the state back after the change, so a clamped request reports the
        // clamped value.
        messageSender.sendEvent(header.getMessageId(),
                new Event(header, new VolumeStatePayload(volume(), speakerConfig.getMute())), null);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String name = directive.getName();
        Payload payload = directive.getPayload();
        // Each branch requires its payload class; a wrong or missing payload falls through to the
        // unsupported error.
        if ("SetVolume".equals(name) && payload instanceof SetVolumePayload) {
            setVolume(((SetVolumePayload) payload).volume);
            sendEvent("VolumeChanged");
        } else if ("AdjustVolume".equals(name) && payload instanceof AdjustVolumePayload) {
            // The relative change builds on the rounded current percent. At 80, an adjustment of
            // +30 gives 110, which is clamped to 100; a negative amount lowers the volume.
            setVolume(volume() + ((AdjustVolumePayload) payload).volume);
            sendEvent("VolumeChanged");
        } else if ("SetMute".equals(name) && payload instanceof SetMutePayload) {
            // Mute is stored apart from volume, so the volume is kept and reported unchanged while
            // muted.
            speakerConfig.setMute(((SetMutePayload) payload).mute);
            sendEvent("MuteChanged");
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "speaker_controller cannot handle the directive " + name);
        }
    }

    @Override
    public ClientContext clientContext() {
        return new ClientContext(new Header(NAMESPACE, "VolumeState"),
                new VolumeStatePayload(volume(), speakerConfig.getMute()));
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        map.put(NAMESPACE + "SetVolume", SetVolumePayload.class);
        map.put(NAMESPACE + "AdjustVolume", AdjustVolumePayload.class);
        map.put(NAMESPACE + "SetMute", SetMutePayload.class);
        return map;
    }

    @Override
    public void release() {
    }
}
