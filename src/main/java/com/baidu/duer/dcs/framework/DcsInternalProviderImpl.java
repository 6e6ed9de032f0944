/*
 * Hands the framework's internal parts the shared message sender, response dispatcher, dialog
 * request id handler and one channel player per media channel. Each player getter builds its
 * player lazily on the first call through ChannelPlayerFactory. It wraps an underlying
 * IMediaPlayer with the channel's name and priority, and later calls return the cached instance.
 */
package com.baidu.duer.dcs.framework;

import android.media.AudioManager;

import com.baidu.duer.dcs.androidsystemimpl.player.MediaPlayerImpl;
import com.baidu.duer.dcs.androidsystemimpl.player.NullMediaPlayer;
import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.framework.internalapi.IDcsInternalProvider;
import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;

public class DcsInternalProviderImpl implements IDcsInternalProvider {

    /**
     * Lazily created channel players, one per MediaChannel; once set they are never rebuilt, so
     * the first getter call fixes each player for the life of this provider.
     */
    private IChannelMediaPlayer alertMediaPlayer;
    private IChannelMediaPlayer audioMediaPlayer;
    private IChannelMediaPlayer dialogMediaPlayer;
    private IChannelMediaPlayer voiceOutputMediaPlayer;
    private IMessageSender messageSender;
    private ChannelPlayerFactory mediaPlayerFactory;
    private DcsResponseDispatcher responseDispatcher;

    public DcsInternalProviderImpl(IMessageSender messageSender,
                                   ChannelPlayerFactory mediaPlayerFactory,
                                   DcsResponseDispatcher responseDispatcher) {
        this.messageSender = messageSender;
        this.mediaPlayerFactory = mediaPlayerFactory;
        this.responseDispatcher = responseDispatcher;
    }

    @Override
    public IChannelMediaPlayer getAlertMediaPlayer() {
        if (alertMediaPlayer == null) {
            // Alert sounds play through a real Android player on the music stream, under the ALERT
            // channel's name and priority.
            alertMediaPlayer = mediaPlayerFactory.createChannelMediaPlayer(
                    new MediaPlayerImpl(AudioManager.STREAM_MUSIC),
                    MediaChannel.ALERT.channelName,
                    MediaChannel.ALERT.priority);
        }
        return alertMediaPlayer;
    }

    @Override
    public IChannelMediaPlayer getDialogMediaPlayer() {
        if (dialogMediaPlayer == null) {
            // The dialogue channel gets a NullMediaPlayer, so it takes part in channel priority
            // under its own name without playing sound through an Android player.
            dialogMediaPlayer = mediaPlayerFactory.createChannelMediaPlayer(
                    new NullMediaPlayer(),
                    MediaChannel.DIALOGUE.channelName,
                    MediaChannel.DIALOGUE.priority);
        }
        return dialogMediaPlayer;
    }

    public ChannelPlayerFactory getMediaPlayerFactory() {
        return mediaPlayerFactory;
    }

    @Override
    public DialogRequestIdHandler getDialogRequestIdHandler() {
        // Not cached here: the handler comes from its own static getInstance on every call.
        return DialogRequestIdHandler.getInstance();
    }

    @Override
    public IMessageSender getMessageSender() {
        return messageSender;
    }

    @Override
    public DcsResponseDispatcher getResponseDispatcher() {
        return responseDispatcher;
    }

    @Override
    public IChannelMediaPlayer getAudioMediaPlayer(IMediaPlayer audioPlayer) {
        if (audioMediaPlayer == null) {
            if (audioPlayer == null) {
                // With no player supplied, audio falls back to a music-stream MediaPlayerImpl, the
                // same kind the alert channel uses.
                audioPlayer = new MediaPlayerImpl(AudioManager.STREAM_MUSIC);
            }
            audioMediaPlayer = mediaPlayerFactory.createChannelMediaPlayer(audioPlayer,
                    MediaChannel.AUDIO.channelName,
                    MediaChannel.AUDIO.priority);
        }
        return audioMediaPlayer;
    }

    @Override
    public IChannelMediaPlayer getVoiceOutputMediaPlayer(IMediaPlayer outputPlayer) {
        if (voiceOutputMediaPlayer == null) {
            voiceOutputMediaPlayer = mediaPlayerFactory.createChannelMediaPlayer(
                    outputPlayer,
                    MediaChannel.SPEAK.channelName,
                    MediaChannel.SPEAK.priority);
        }
        return voiceOutputMediaPlayer;
    }
}
