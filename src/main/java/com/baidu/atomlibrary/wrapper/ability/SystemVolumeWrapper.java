/*
 * Tracks the system volume of a fixed list of audio streams as a fraction of each stream's
 * maximum, fires "volumeChange" events when it changes, and lets the script set a stream's volume.
 * volumeMap starts every stream at -1, so the first reading always differs and is reported.
 * initVolumes reads and reports all streams, the observer reports later changes, and setVolume
 * writes to the AudioManager.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.ParserUtils;
import com.baidu.atomlibrary.util.VolumeChangeObserver;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.util.HashMap;

public class SystemVolumeWrapper extends Wrapper{

    private static final String EVENT_VOLUME_CHANGE = "volumeChange";
    private static final int ERROR_DISTURB_MODE = 1;

    private VolumeChangeObserver mVolumeChangeObserver;
    private HashMap<Integer, Double> volumeMap;
    private AudioManager mAudioManager;

    public SystemVolumeWrapper(Context context) {
        context = context.getApplicationContext();
        mVolumeChangeObserver = new VolumeChangeObserver(context);
        volumeMap = new HashMap<>();
        mVolumeChangeObserver.registerReceiver(new VolumeChangeObserver.VolumeChangeListener() {
            @Override
            public void onVolumeChanged(int streamType, int newVolume) {
                // Streams that have no name in ParserUtils are ignored.
                if (TextUtils.isEmpty(ParserUtils.intToAudioStreamStr(streamType))) {
                    return;
                }
                // For example, index 7 out of a maximum of 15 gives about 0.467.
                double currentVolume = newVolume / (double)mAudioManager.getStreamMaxVolume(streamType);
                // An event fires only when the fraction differs from the last stored one, and the
                // stored value is then updated.
                if(currentVolume != volumeMap.get(streamType).doubleValue()) {
                    triggerEvent(EVENT_VOLUME_CHANGE,
                            "streamType",ParserUtils.intToAudioStreamStr(streamType),"volume",currentVolume);
                    volumeMap.put(streamType, currentVolume);
                }
            }
        });
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        for (int stream:AUDIO_STREAMS) {
            volumeMap.put(stream, -1d);
        }
    }

    public void initVolumes() {
        for (int stream:AUDIO_STREAMS) {
            double volume = mAudioManager.getStreamVolume(stream);
            double maxVolume = mAudioManager.getStreamMaxVolume(stream);
            double v = volume / maxVolume;
            volumeMap.put(stream,v);
            triggerEvent(EVENT_VOLUME_CHANGE,"streamType",ParserUtils.intToAudioStreamStr(stream),"volume",v);
        }
    }

    @Override
    public void onDestroy() {
        mVolumeChangeObserver.unregisterReceiver();
        super.onDestroy();
    }

    private static final int[] AUDIO_STREAMS = new int[] {
            AudioManager.STREAM_MUSIC,
            AudioManager.STREAM_ALARM,
            AudioManager.STREAM_DTMF,
            AudioManager.STREAM_NOTIFICATION,
            AudioManager.STREAM_RING,
            AudioManager.STREAM_SYSTEM,
            AudioManager.STREAM_VOICE_CALL
    };

    @MethodInject("setVolume")
    public void setVolume(String streamType, double volume, String showUI, Executor.Callback callback) {
        int type = ParserUtils.stringToAudioStreamType(streamType);
        if (type == -1) return;

        // No write happens when the requested fraction equals the stored one; the stored value
        // itself is updated by the change observer, not here.
        double currentVolume = volumeMap.get(type);
        if(currentVolume != volume) {
            try {
                int maxVol = mAudioManager.getStreamMaxVolume(type);
                // Rounds to the nearest index: a maximum of 15 and a volume of 0.5 give (int) 8.0
                // = 8.
                int indexVol = (int) (maxVol * volume + 0.5);
                mAudioManager.setStreamVolume(type, indexVol,
                        showUI.equals("showUI") ? AudioManager.FLAG_SHOW_UI : AudioManager.FLAG_PLAY_SOUND);
            } catch (SecurityException exception) {
                // A denied volume change is reported through the callback with ERROR_DISTURB_MODE
                // and the exception message instead of being thrown.
                callback.call("errorCode", ERROR_DISTURB_MODE, "message", exception.getMessage());
            }
        }
    }
}
