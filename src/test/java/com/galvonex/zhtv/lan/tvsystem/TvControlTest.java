package com.galvonex.zhtv.lan.tvsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TvControl on a plain device: the volume keys go to the music stream of AudioManager. */
@RunWith(RobolectricTestRunner.class)
public class TvControlTest {

    @Test
    public void volumeUpDownAndMuteOnAPlainDevice() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        int step = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) > 15 ? 5 : 2;

        TvControl.increaseTvVolume();
        assertEquals(6 + step, TvControl.getCurrentVolume());
        TvControl.reduceTvVolume();
        assertEquals(6, TvControl.getCurrentVolume());

        TvControl.setTvMute(true);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // a volume key unmutes
        TvControl.increaseTvVolume();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }
}
