/*
 * Device module for local audio playback built on TVDeviceModule under the local audio player
 * extension namespace. Incoming directives are mapped through supportPayload, which keys each
 * payload class by namespace plus directive name. Outgoing events go through sendEvent, which
 * wraps a raw payload string with this module's client context and hands both to the message
 * sender given at construction. Payload classes come partly from this package's message subpackage
 * and partly from the tv package.
 */
package com.baidu.duer.commons.dcs.module.localaudioplayer;

import com.baidu.duer.commons.dcs.module.localaudioplayer.message.NextPayload;
import com.baidu.duer.commons.dcs.module.localaudioplayer.message.PausePayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.PlayMusicByIDListPayload;
import com.baidu.duer.commons.dcs.module.localaudioplayer.message.PlayPayload;
import com.baidu.duer.commons.dcs.module.localaudioplayer.message.PreviousPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.SearchAndPlayMusicPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.SearchAndPlayRadioPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.SearchAndPlayUnicastPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.SetPlaybackModePayload;
import com.baidu.duer.commons.dcs.module.localaudioplayer.message.StopPayload;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.message.TVPayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalAudioPlayerDeviceModule extends TVDeviceModule {

    /**
     * Registers the module under ApiConstants.NAMESPACE; the messageSender that sendEvent uses is
     * held by the base class.
     */
    public LocalAudioPlayerDeviceModule(IMessageSender messageSender) {
        super(ApiConstants.NAMESPACE, messageSender);
    }

    /**
     * Sends a named event with the payload text as given, without validation; the header carries
     * the module namespace and the name, and exactly one client context, this module's own, goes
     * with it.
     */
    public void sendEvent(String name, String payload) {
        TVEvent event = new TVEvent(new MessageIdHeader(
                getNameSpace(), name), new TVPayload(payload));
        List<ClientContext> contexts = new ArrayList<>();
        contexts.add(clientContext());
        messageSender.sendEvent(event, contexts, null);
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // A new map is built on each call, so changes a caller makes to the returned map do not
        // affect the module.
        HashMap<String, Class<?>> payloadMap = new HashMap<>();
        // Keys are the namespace and directive name joined with no separator, so for Next the key
        // is getNameSpace() followed directly by Next; lookups must build keys the same way.
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.SearchAndPlayMusic.NAME, SearchAndPlayMusicPayload.class);
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.SearchAndPlayUnicast.NAME, SearchAndPlayUnicastPayload.class);
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.SearchAndPlayRadio.NAME, SearchAndPlayRadioPayload.class);

        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.Next.NAME, NextPayload.class);
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.Previous.NAME, PreviousPayload.class);
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.Pause.NAME, PausePayload.class);
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.Stop.NAME, StopPayload.class);
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.Play.NAME, PlayPayload.class);
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.SetPlaybackMode.NAME, SetPlaybackModePayload.class);
        payloadMap.put(getNameSpace() +
                ApiConstants.Directives.PlayMusicByIDList.NAME,
                PlayMusicByIDListPayload.class);
        return payloadMap;
    }

}
