/*
 * Registers the local audio player's directive payload types and sends its events. supportPayload
 * maps each of ten directive names, prefixed with the module namespace, to the payload class for
 * that directive. sendEvent wraps a JSON string as a payload under the namespace plus the event
 * name. It then sends it with this module's client context attached.
 */
package com.baidu.duer.commons.dcs.module.tv.localaudioplayer;

import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.TVPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.NextPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.PausePayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.PlayMusicByIDListPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.PlayPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.PreviousPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.SearchAndPlayMusicPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.SearchAndPlayRadioPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.SearchAndPlayUnicastPayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.SetPlaybackModePayload;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message.StopPayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalAudioPlayerDeviceModule extends TVDeviceModule {
    public LocalAudioPlayerDeviceModule(IMessageSender messageSender) {
        super(LocalAudioPlayerConstants.NAMESPACE, messageSender);
    }

    /**
     * The name is used as given, for example LocalAudioPlayerConstants.Events.PLAYBACK_STATE. json
     * is wrapped without a null check, and the sender receives the header's own message id, so the
     * send call and the event carry the same id.
     */
    public void sendEvent(String name, String json) {
        MessageIdHeader messageIdHeader = new MessageIdHeader(getNameSpace(), name);
        TVEvent event = new TVEvent(messageIdHeader, new TVPayload(json));

        // 添加 ClientContext
        ArrayList<ClientContext> contextList = new ArrayList<>();
        // The context list holds exactly one entry, this module's client context, and the final
        // null argument is passed straight through to the sender.
        contextList.add(clientContext());
        messageSender.sendEvent(messageIdHeader.getMessageId(), event, contextList, null);
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // A new map is built on each call, so changing the returned map does not affect later
        // calls. Keys join the namespace and the directive name with no separator, so the
        // namespace followed directly by "Next" maps to NextPayload. A directive name not listed
        // here has no payload class in this map.
        HashMap<String, Class<?>> directives = new HashMap<>();
        directives.put(getNameSpace()  + LocalAudioPlayerConstants.Directives.SEARCH_AND_PLAY_MUSIC,
                SearchAndPlayMusicPayload.class);
        directives.put(getNameSpace() + LocalAudioPlayerConstants.Directives.SEARCH_AND_PLAY_UNICAST,
                SearchAndPlayUnicastPayload.class);
        directives.put(getNameSpace() + LocalAudioPlayerConstants.Directives.SEARCH_AND_PLAY_RADIO,
                SearchAndPlayRadioPayload.class);
        directives.put(getNameSpace() + LocalAudioPlayerConstants.Directives.SET_PLAYBACK_MODE,
                SetPlaybackModePayload.class);
        directives.put(getNameSpace()  + LocalAudioPlayerConstants.Directives.PLAY_MUSIC_BY_ID_LIST,
                PlayMusicByIDListPayload.class);
        directives.put(getNameSpace()  + LocalAudioPlayerConstants.Directives.NEXT,
                NextPayload.class);
        directives.put(getNameSpace()  + LocalAudioPlayerConstants.Directives.PREVIOUS,
                PreviousPayload.class);
        directives.put(getNameSpace()  + LocalAudioPlayerConstants.Directives.PAUSE,
                PausePayload.class);
        directives.put(getNameSpace()  + LocalAudioPlayerConstants.Directives.STOP,
                StopPayload.class);
        directives.put(getNameSpace()  + LocalAudioPlayerConstants.Directives.PLAY,
                PlayPayload.class);
        return directives;
    }
}
