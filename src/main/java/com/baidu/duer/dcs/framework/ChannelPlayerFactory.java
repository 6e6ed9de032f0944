/*
 * Wraps media players as named, prioritized channels and coordinates them through a shared
 * strategy. Each ChannelEntry forwards playback to its player, and its setActive hands the
 * strategy a snapshot of all channels to activate or deactivate against. play(resource) marks the
 * channel active before starting. The usingDialogChannel flag is raised on wake-up and follows the
 * dialogue channel's own activation, and it is passed along so the strategy knows whether dialogue
 * is in use. SpeakerConfig pushes volume and mute to every channel.
 */
package com.baidu.duer.dcs.framework;

import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.player.IMediaPlayer;

import java.util.LinkedList;

/**
 * 为每个通道包一层IChannelMediaPlayer：通道播放时按IMultiChannelStrategy让低优先级通道停止、暂停或降音量，
 * 结束时恢复可以播放的通道
 */
public class ChannelPlayerFactory {
    /**
     * Keeps registration order. Every access locks the list itself, and strategies receive copies
     * from snapshot().
     */
    private final LinkedList<ChannelEntry> channelEntries = new LinkedList<>();
    private final IMultiChannelStrategy strategy;
    /**
     * An inner instance, so it can reach the channel list and the strategy.
     */
    private final SpeakerConfig speakerConfig = new SpeakerConfig();
    /**
     * Raised by onWakeUp or by the dialogue channel becoming active. It is cleared only when the
     * dialogue channel goes from active to inactive.
     */
    private volatile boolean usingDialogChannel;

    public ChannelPlayerFactory(IMultiChannelStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Names are not checked for duplicates. The returned entry is also the object the strategy
     * sees in its channel lists.
     */
    public IChannelMediaPlayer createChannelMediaPlayer(IMediaPlayer player, String channelName, int priority) {
        ChannelEntry entry = new ChannelEntry(player, channelName, priority);
        synchronized (channelEntries) {
            channelEntries.add(entry);
        }
        return entry;
    }

    public SpeakerConfig getSpeakerConfig() {
        return speakerConfig;
    }

    /**
     * 唤醒时：正在播放的播报和闹钟停止，音频暂停
     */
    public void onWakeUp() {
        // Raised even when the dialogue channel is not active. It then stays true until that
        // channel is activated and later deactivated.
        usingDialogChannel = true;
        synchronized (channelEntries) {
            for (ChannelEntry entry : channelEntries) {
                // The dialogue channel is left alone; of the other channels, only those currently
                // PLAYING are touched.
                if (MediaChannel.DIALOGUE.channelName.equals(entry.channelName)) {
                    continue;
                }
                if (entry.player.getPlayState() == IMediaPlayer.PlayState.PLAYING) {
                    // Audio is paused, which keeps its pending resource so ChannelEntry.play() can
                    // resume it. Any other channel is stopped, which drops its resource so play()
                    // cannot restart it.
                    if (MediaChannel.AUDIO.channelName.equals(entry.channelName)) {
                        entry.pause();
                    } else {
                        entry.stop();
                    }
                }
            }
        }
    }

    /**
     * Releases every player and empties the list under the lock; entries handed out earlier still
     * hold their released players.
     */
    public void release() {
        synchronized (channelEntries) {
            for (ChannelEntry entry : channelEntries) {
                entry.player.release();
            }
            channelEntries.clear();
        }
    }

    /**
     * The copy is taken under the lock, so callers can iterate and call into strategies without
     * holding it.
     */
    private LinkedList<ChannelEntry> snapshot() {
        synchronized (channelEntries) {
            return new LinkedList<>(channelEntries);
        }
    }

    /**
     * 音量与静音（所有通道一起）
     */
    public class SpeakerConfig {
        /**
         * Cached values. Each setter pushes them to the channels registered at that moment;
         * channels created later are not given them here.
         */
        private float volume = 1.0f;
        private boolean mute;

        /**
         * Each channel gets the new volume, and then the strategy is told for that channel.
         */
        public void setVolume(float volume) {
            this.volume = volume;
            for (ChannelEntry entry : snapshot()) {
                entry.player.setVolume(volume);
                strategy.onVolumeChanged(entry, volume);
            }
        }

        public float getVolume() {
            return volume;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
            for (ChannelEntry entry : snapshot()) {
                entry.player.setMute(mute);
            }
        }

        public boolean getMute() {
            return mute;
        }
    }

    /**
     * A channel handle whose playback calls go straight to the wrapped player. The exceptions are
     * play(resource), which remembers the resource and activates the channel first, and stop(),
     * which forgets it.
     */
    public class ChannelEntry implements IChannelMediaPlayer {
        public final IMediaPlayer player;
        public final String channelName;
        public final int priority;
        /**
         * The channel's own activation flag; setActive reacts only when it changes.
         */
        private volatile boolean active;
        /**
         * The last resource given to play(resource). It is kept across pause so the strategy's
         * play() can restart it, and stop() clears it.
         */
        private IMediaPlayer.MediaResource pendingResource;

        ChannelEntry(IMediaPlayer player, String channelName, int priority) {
            this.player = player;
            this.channelName = channelName;
            this.priority = priority;
        }

        @Override
        public void setActive(boolean isActive) {
            // Repeated calls with the same value are ignored, so the strategy sees each transition
            // once.
            if (active == isActive) {
                return;
            }
            active = isActive;
            // The dialogue channel drives usingDialogChannel. The flag is updated before the
            // strategy runs, so the strategy sees the new value.
            if (MediaChannel.DIALOGUE.channelName.equals(channelName)) {
                usingDialogChannel = isActive;
            }
            if (isActive) {
                // The strategy receives this channel, a copy of all channels including this one,
                // and the dialogue flag.
                strategy.activateChannel(this, snapshot(), usingDialogChannel);
            } else {
                strategy.deactivateChannel(this, snapshot(), usingDialogChannel);
            }
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public String getChannelName() {
            return channelName;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        /**
         * 由策略调用：暂停的继续播放
         */
        public void play() {
            // A paused channel resumes. A channel not playing that still holds a resource plays it
            // again. A channel already playing, or one with no resource, does nothing. This calls
            // the wrapped player directly, so activation is not touched.
            if (player.getPlayState() == IMediaPlayer.PlayState.PAUSED) {
                player.resume();
            } else if (pendingResource != null && player.getPlayState() != IMediaPlayer.PlayState.PLAYING) {
                player.play(pendingResource);
            }
        }

        @Override
        public void play(MediaResource mediaResource) {
            // The order matters. The resource is kept first, then activation lets the strategy
            // make other channels yield if this channel was not yet active, and only then does
            // playback start.
            pendingResource = mediaResource;
            setActive(true);
            player.play(mediaResource);
        }

        @Override
        public void stop() {
            // Forgetting the resource stops the strategy's play() from restarting this channel;
            // the active flag is not changed here.
            pendingResource = null;
            player.stop();
        }

        @Override
        public void pause() {
            player.pause();
        }

        @Override
        public void resume() {
            player.resume();
        }

        @Override
        public void seekTo(int offsetInMilliseconds) {
            player.seekTo(offsetInMilliseconds);
        }

        @Override
        public long getCurrentPosition() {
            return player.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return player.getDuration();
        }

        @Override
        public float getBufferPercentage() {
            return player.getBufferPercentage();
        }

        @Override
        public void setMute(boolean mute) {
            player.setMute(mute);
        }

        @Override
        public boolean getMute() {
            return player.getMute();
        }

        @Override
        public void setVolume(float volume) {
            player.setVolume(volume);
        }

        @Override
        public float getVolume() {
            return player.getVolume();
        }

        @Override
        public PlayState getPlayState() {
            return player.getPlayState();
        }

        @Override
        public void reset() {
            player.reset();
        }

        @Override
        public void addMediaPlayerListener(IMediaPlayerListener mediaPlayerListener) {
            player.addMediaPlayerListener(mediaPlayerListener);
        }

        @Override
        public void removeMediaPlayerListener(IMediaPlayerListener mediaPlayerListener) {
            player.removeMediaPlayerListener(mediaPlayerListener);
        }

        /**
         * Releases only the wrapped player; the entry stays in the factory's list.
         */
        @Override
        public void release() {
            player.release();
        }
    }
}
