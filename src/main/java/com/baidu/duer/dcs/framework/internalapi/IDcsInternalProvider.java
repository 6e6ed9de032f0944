/*
 * Gives device modules the SDK internals they need: the message sender, the response dispatcher,
 * the dialog request id handler, and players bound to channels. The audio and voice-output getters
 * take the player to bind to a channel, whereas the alert and dialog getters take no argument.
 */
package com.baidu.duer.dcs.framework.internalapi;

import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;

/**
 * 端能力模块需要的SDK内部对象
 */
public interface IDcsInternalProvider {
    IChannelMediaPlayer getAlertMediaPlayer();

    IChannelMediaPlayer getDialogMediaPlayer();

    DialogRequestIdHandler getDialogRequestIdHandler();

    IMessageSender getMessageSender();

    DcsResponseDispatcher getResponseDispatcher();

    IChannelMediaPlayer getAudioMediaPlayer(IMediaPlayer audioPlayer);

    IChannelMediaPlayer getVoiceOutputMediaPlayer(IMediaPlayer outputPlayer);
}
