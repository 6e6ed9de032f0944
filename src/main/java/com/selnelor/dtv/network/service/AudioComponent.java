package com.selnelor.dtv.network.service;

import com.selnelor.dtv.play.EnAudioTrackMode;

/**
 * abstract class for audio component.
 */
public abstract class AudioComponent {
    /**
     * get PID of audio component.
     *
     * @return PID
     */
    public abstract int getPID();

    /**
     * get stream type.
     *
     * @return stream type
     */
    public abstract EnStreamType getType();

    /**
     * get Language code of audio component.
     *
     * @return Language code string
     */
    public abstract String getLanguageCode();

    /**
     * get text description of audio component.
     *
     * @return text description string
     */
    public abstract String getAudioTextDescription();

    /**
     * get description type.
     *
     * @return audio description type
     */
    public abstract EnAudioType getAudioDescriptionType();

    /**
     * get track mode of audio component. The type comes from the play package, not this one, so
     * audio track modes are defined outside this package's enums.
     */
    public abstract EnAudioTrackMode getAudioTrackMode();
}
