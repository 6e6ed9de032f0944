/*
 * Decides what the other channels do when one channel is activated or deactivated, giving speech
 * precedence over music. On activation, active channels of equal or lower priority are stopped if
 * they are SPEAK or ALERT, and paused otherwise. The one exception is music under a newly active
 * SPEAK, which is lowered to lowVolume instead. On deactivation, findToPlay resumes the
 * highest-priority active channels and keeps music quietly under speech. onVolumeChanged and
 * setAudioVolumeWeight recompute lowVolume as originVolume times perCent.
 */
package com.baidu.duer.dcs.framework;

import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Description: 降低音频通道内音量大小策略，提升语音通道的优先级
 */
@KeepClassAll
public class AdjustVolumeStrategyMultiChannel implements IMultiChannelStrategy {

    private static final String TAG = "AdjustVolumeStrategy";

    /**
     * This is the volume music returns to when it plays without speech, and it follows real audio
     * volume changes.
     */
    private float originVolume = 0.8f;

    private float perCent = 0.5f;

    private float lowVolume = 0.4f;

    public AdjustVolumeStrategyMultiChannel() {
    }

    public AdjustVolumeStrategyMultiChannel(float perCent) {
        this.perCent = perCent;
    }

    @Override
    public void activateChannel(ChannelPlayerFactory.ChannelEntry activateEntry,
                                LinkedList<ChannelPlayerFactory.ChannelEntry> channelEntryList,
                                boolean usingDialogChannel) {


        // When the dialogue channel is in use, activating it leaves every other channel as it is.
        if (usingDialogChannel && activateEntry != null
                && MediaChannel.DIALOGUE.channelName.equals(activateEntry.channelName)) {
            return;
        }

        // 把优先级小于等于当前激活通道的通道停止或暂停
        for (ChannelPlayerFactory.ChannelEntry channel : channelEntryList) {
            if (channel == activateEntry) {
                continue;
            }

            if (!channel.isActive()) {
                continue;
            }

            // Only channels whose priority is not above the activated one are touched. A null
            // activateEntry skips them all, so activateEntry.channelName below is never read on
            // null.
            if (activateEntry != null) {
                if (channel.priority > activateEntry.priority) {
                    continue;
                }
            } else {
                continue;
            }

            // Stopping is checked first, so an active SPEAK or ALERT is stopped even when SPEAK is
            // being activated. For example, activating SPEAK over AUDIO of equal or lower priority
            // leaves the music playing at lowVolume.
            if (MediaChannel.SPEAK.channelName.equals(channel.channelName)
                    || MediaChannel.ALERT.channelName.equals(channel.channelName)) {
                channel.stop();
            } else if (MediaChannel.SPEAK.channelName.equals(activateEntry.channelName)
                       && MediaChannel.AUDIO.channelName.equals(channel.channelName)) {
                // 如果激活通道是语音，则降低音乐的音量，直接播放，不做暂停
                channel.player.setVolume(lowVolume);
            } else {
                channel.pause();
            }
        }
    }

    @Override
    public void deactivateChannel(ChannelPlayerFactory.ChannelEntry channelEntry,
                                  LinkedList<ChannelPlayerFactory.ChannelEntry> channelEntryList,
                                  boolean usingDialogChannel) {
        findToPlay(channelEntry, channelEntryList, usingDialogChannel);
    }


    /**
     * 找到可以播放的通道播放
     */
    protected void findToPlay(ChannelPlayerFactory.ChannelEntry channelEntry,
                              LinkedList<ChannelPlayerFactory.ChannelEntry> channelEntryList,
                              boolean usingDialogChannel) {
        // 找到激活的通道优先级最高的所有通道，且只播放优先级最高的通道
        ArrayList<ChannelPlayerFactory.ChannelEntry> playChannels = new ArrayList<>();
        ChannelPlayerFactory.ChannelEntry audioActiveEntry = null;
        // Because this starts at 0, channels with negative priority are never chosen, while
        // priority-0 channels join through the equality branch.
        int maxPriority = 0;
        for (ChannelPlayerFactory.ChannelEntry activeChannel : channelEntryList) {

            if (usingDialogChannel && MediaChannel.DIALOGUE.channelName.equals(activeChannel.channelName)) {
                continue;
            }

            if (!activeChannel.isActive()) {
                continue;
            }

            // Remembers an active AUDIO channel whatever its priority, so it can be lowered under
            // speech later. If several match, the last one in the list wins.
            if (MediaChannel.AUDIO.channelName.equals(activeChannel.channelName)) {
                audioActiveEntry = activeChannel;
            }

            int priority = activeChannel.priority;
            // A higher priority discards earlier candidates, while ties accumulate, so several
            // channels may play together.
            if (priority > maxPriority) {
                maxPriority = priority;
                playChannels.clear();
                playChannels.add(activeChannel);
            } else if (priority == maxPriority) {
                playChannels.add(activeChannel);
            }
        }
        LogUtil.dc(TAG, "playChannels size:" + playChannels.size());

        // 播放优先级最高的通道
        boolean isSpeakOnPlaying = false;
        for (ChannelPlayerFactory.ChannelEntry channel : playChannels) {
            LogUtil.dc(TAG, "playChannel play :" + channel.channelName);
            if (MediaChannel.SPEAK.channelName.equals(channel.channelName)) {
                isSpeakOnPlaying = true;
            } else if (MediaChannel.AUDIO.channelName.equals(channel.channelName)) {
                channel.player.setVolume(originVolume);
            }
            channel.play();
        }

        // 如果语音在播放，音乐以低音量继续播放
        if (isSpeakOnPlaying && audioActiveEntry != null) {
            audioActiveEntry.player.setVolume(lowVolume);
            audioActiveEntry.play();
        }
    }

    @Override
    public void onVolumeChanged(ChannelPlayerFactory.ChannelEntry activeEntry, float realVolume) {
        // Only AUDIO volume changes count; for example, realVolume 0.6 with perCent 0.5 gives
        // lowVolume 0.3.
        if (MediaChannel.AUDIO.channelName.equals(activeEntry.channelName)) {
            originVolume = realVolume;
            lowVolume = originVolume * perCent;
        }
    }

    /**
     * Recomputes lowVolume from the current originVolume, for example 0.8 × 0.25 = 0.2. A channel
     * that is already lowered keeps its old volume until setVolume is called again.
     */
    public void setAudioVolumeWeight(float perCent) {
        this.perCent = perCent;
        lowVolume = originVolume * perCent;
    }
}
