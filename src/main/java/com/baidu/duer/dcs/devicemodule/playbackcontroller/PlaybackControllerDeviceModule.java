/*
 * Turns local playback key presses into playback_controller events. Each CommandIssued constant
 * names one event, and handlePlaybackAction sends that event with an empty payload. The module
 * takes no directives and reports no client context of its own.
 */
package com.baidu.duer.dcs.devicemodule.playbackcontroller;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;

/**
 * playback_controller：用户按键（播放、暂停、上一首、下一首）上报为 xxxCommandIssued 事件
 */
public class PlaybackControllerDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.playback_controller";

    /**
     * Each constant carries the exact event name sent upstream; for example, CommandIssuedNext
     * sends NextCommandIssued.
     */
    public enum CommandIssued {
        CommandIssuedPlay("PlayCommandIssued"),
        CommandIssuedPause("PauseCommandIssued"),
        CommandIssuedNext("NextCommandIssued"),
        CommandIssuedPrevious("PreviousCommandIssued");

        public final String eventName;

        CommandIssued(String eventName) {
            this.eventName = eventName;
        }
    }

    public PlaybackControllerDeviceModule(IMessageSender messageSender) {
        super(NAMESPACE, messageSender);
    }

    public void handlePlaybackAction(CommandIssued command) {
        MessageIdHeader header = new MessageIdHeader(NAMESPACE, command.eventName);
        // Sent through sentEventAndAttachClientContext rather than the plain sendEvent the other
        // modules use. The payload has no fields.
        messageSender.sentEventAndAttachClientContext(header.getMessageId(), new Event(header, new Payload()), null);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Any directive in this namespace is rejected.
        throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                "playback_controller has no directives");
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        return new HashMap<>();
    }

    @Override
    public void release() {
    }
}
