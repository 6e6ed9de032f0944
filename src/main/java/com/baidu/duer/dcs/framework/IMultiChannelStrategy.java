/*
 * Decides how playback channels share output when several want to play. It is given the entry
 * being activated or deactivated, the current list of channel entries and whether the dialog
 * channel is in use, and it is told of volume changes on the active entry.
 */
package com.baidu.duer.dcs.framework;

import java.util.LinkedList;

/**
 * 多个通道同时要播放时的处理策略
 */
public interface IMultiChannelStrategy {
    void activateChannel(ChannelPlayerFactory.ChannelEntry activateEntry,
                         LinkedList<ChannelPlayerFactory.ChannelEntry> channelEntryList,
                         boolean usingDialogChannel);

    void deactivateChannel(ChannelPlayerFactory.ChannelEntry channelEntry,
                           LinkedList<ChannelPlayerFactory.ChannelEntry> channelEntryList,
                           boolean usingDialogChannel);

    void onVolumeChanged(ChannelPlayerFactory.ChannelEntry activeEntry, float realVolume);
}
