package com.selnelor.dtv.play;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.record.PVREncryption;

import java.util.List;

/**
 * @ingroup PWAPI
 * @defgroup PlayerAPI
 * @defgroup PlayerCallback
 *
 */

public abstract class Player {

    // General API
    /**
     * Set play surface.
     *
     * @param surface [input] Play surface.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int setSurface(Surface surface);

    /**
     * Overload of setSurface(Surface) that takes a SurfaceHolder. Only the Surface overload
     * documents the result: a value > 0 succeeds and a value < 0 fails.
     */
    public abstract int setSurface(SurfaceHolder surfaceHolder);

    /**
     * Set play display. Used in PiP or PoP scene.
     *
     * @param surface [input] Play surface
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @note This method must be called before setWindowRect and change Channel.
     */
    public abstract int setDisplay(Surface surface);


    /**
     * Clear play display.
     *
     * @param surface[input] Play surface.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int clearDisplay(Surface surface);

    /**
     * Play the selected channel.
     *
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int play();

    /**
     * TV pause.
     *
     * @param void
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int pause();

    /**
     * TV resume.
     *
     * @param void
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int resumeResource();

    /**
     * TV pause subtitle.
     *
     * @param void
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int pauseSubtitle();

    /**
     * TV resume subtitle.
     *
     * @param void
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int resumeSubtitle();

    /**
     * TV stop.
     *
     * @param stopType [input] FROZEN:frozen video display. BLACK:black video display.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int stop(EnStopType stopType);

    /**
     * Set playing time.
     *
     * @param msec [input] Time value.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int seek(long msec);

    // get player status
    /**
     * Get Player status.
     *
     * @param void
     * @return EnPlayStatus Player status.
     * @see EnPlayStatus
     */
    public abstract EnPlayStatus getStatus();

    /**
     * Get Player played state.
     *
     * @param void
     * @retval true The current channel is being played.
     * @retval false The current channel is not being played.
     */
    public abstract boolean getAvFramePlaying();

    /**
     * Set window rect. Used in PiP or PoP scene.
     *
     * @param windowRect [input] AVPlay window rect.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @note Must be set before changing channel DTV.
     */
    public abstract int setWindowRect(Rect windowRect);

    /**
     * Get current window rect. Used in PiP or PoP scene.
     *
     * @param void
     * @return Rect current windows rect
     */
    public abstract Rect getWindowRect();

    // set clip region
    /**
     * Set clip region.Used in PiP or PoP scene..
     *
     * @param clipRect [input] Clip region.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int setClipRect(Rect clipRect);

    /**
     * Get clip region.Used in PiP or PoP scene..
     *
     * @param void
     * @retval rect Clip region.
     * @return rect Clip region.
     */
    public abstract Rect getClipRect();

    /**
     * Set Z order. Used in PiP or PoP scene.
     *
     * @param zOrder [input] moving scheme of movie window..
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @see EnZOrder
     * @note Default setting is moving to top.
     */
    public abstract int setZOrder(EnZOrder zOrder);

    /**
     * Set volume.
     *
     * @param volume [input] Volume value.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @note When valume is set to 0, appearance is same as Mute.
     */
    public abstract int setVolume(int volume);

    /**
     * Get volume.
     *
     * @param void
     * @return volumeValue
     * @note When valume is set to 0, appearance is same as Mute.
     */
    public abstract int getVolume();

    /**
     * Set mute mode.
     *
     * @param flag [input]Mute mode.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @note When valume is set to mute, appearance is same as 0.
     */
    public abstract int setMute(boolean flag);

    /**
     * Get current mute status.
     *
     * @param void
     * @return mute state
     * @note When valume is set to mute, appearance is same as 0
     */
    public abstract boolean getMuteStatus();

    /**
     * Get subtitle state.
     *
     * @param void
     * @retval true The subtitle is being displayed.
     * @retval false The Subtitle isn't being displayed.
     * @note Used in the TV channel.
     */
    public abstract boolean isSubtitleVisible();

    // trick operation
    /**
     * Trick Play.
     *
     * @param mode [input]Trick mode
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @see EnTrickMode
     */
    public abstract int trickPlay(EnTrickMode mode);

    /**
     * Get current trick mode.
     *
     * @return EnTrickMode
     * @see EnTrickMode
     */
    public abstract EnTrickMode getTrickMode();

    // movie audio operation
    /**
     * Select audio.Used in a movie scene.
     *
     * @param audioCode [input] Audio component.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fails
     * @see AudioComponent
     */
    public abstract int selectAudio(AudioComponent audioCode);

    /**
     * Select subtitle.Used in a movie scene.
     *
     * @param subtitleCode [input] Subtitle component.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @note When the first call is successful; However, after receiving the damage program, subtitle is not found.
     *       This state will be unable to select the subtitle.
     *       The function selectSubtitle() will only take effect for new program after changing.
     * @see SubtitleComponent
     */
    public abstract int selectSubtitle(SubtitleComponent subtitleCode);

    // Audio and subtitle operation
    /**
     * Get current program audio infomation.
     *
     * @param void
     * @return current program audio component
     * @note If the current program has no audio, return failed.
     * @see AudioComponent
     */
    public abstract AudioComponent getCurrentAudio();

    /**
     * Get current program all audio components.
     *
     * @param void
     * @see AudioComponent
     * @note return all audio components of the current program.
     * @return the list of audio components.
     */
    public abstract List<AudioComponent> getCurrentAudioComponents();

    /**
     * Set Audio Language.
     *
     * @param lang1st first audio language
     * @param lang2nd second audio language
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int SetAudioLanguage(String lang1st, String lang2nd);

    /**
     * Get current program subtitle infomation.
     *
     * @param void
     * @see SubtitleComponent
     * @note If there is no subtitle, return failed function.
     * @return the subtitle
     */
    public abstract SubtitleComponent getCurrentSubtitle();

    /**
     * Set Subtitle Language.
     *
     * @param lang1st first subtitle language
     * @param lang2nd second subtitle language
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     */
    public abstract int SetSubtitleLanguage(String lang1st, String lang2nd);

    // preview / black
    /**
     * Set stop mode.
     *
     * @param stopMode [input] Stop mode.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @note Please set this parameter before changing channel.
     * @see EnStopType
     */
    public abstract int setStopMode(EnStopType stopMode);

    /**
     * Get stop mode
     *
     * @see EnStopType
     * @return EnStopType.
     */
    public abstract EnStopType getStopMode();

    // VPID
    /**
     * Get the current channel.
     *
     * @param void
     * @return the current Channel.
     */
    public abstract Channel getCurrentChannel();

    /**
     * Get previous channel.
     *
     * @see EnTVRadioFilter
     * @note EnTVRadioFilter:default TV and Radio.
     * @param optionFilterFlag
     * @return a value Channel.
     */
    public abstract Channel getPreviousChannel(EnTVRadioFilter optionFilterFlag);

    /**
     * Free frame
     *
     * @param videoId [input] Freeze or unfreeze.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @see videoId: false to unfreeze, true to freeze.
     */
    public abstract int freezeVideo(boolean videoId);

    /**
     * freezed mode.
     *
     * @param void
     * @see videoId: false to unfreeze, true to freeze.
     * @return true:freezed;false:no freezed.
     */
    public abstract boolean isVideoFreezed();

    /**
     * Set subtitle show or hidden.
     *
     * @param enable [input] Display subtitle or not.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @see When used, the audio is hidden.
     * @note Used on TV channel.
     */
    public abstract int showSubtitle(boolean enable);

    /**
     * Change to the given channel.
     *
     * @param channel [input] Channel to play.
     * @return a value > 0 succeed
     *         a value < 0 fail
     * @retval value > 0 succeed
     * @retval value < 0 fail
     * @note Used on TV channel.
     */
    public abstract int changeChannel(Channel channel);

    /**
     * resolution witdh
     *
     * @note Used on TV channel.
     *
     * @return video witdh
     */
    public abstract int getVideoResolutionWidth();

    /**
     * resolution height
     *
     * @note Used on TV channel.
     *
     * @return video height
     */
    public abstract int getVideoResolutionHeight();

    /**
     * Get video frame rate.
     *
     * @return frame rate
     */
    public abstract int getFPS();

    /**
     * support Timeshift
     *
     * @note Used on TV channel.
     *
     * @return boolean.
     */
    public abstract boolean getSupportStatus();

    /**
     * start Timeshift
     *
     * @note start Timeshift.
     *
     * @return success or failed.
     */
    public abstract int startTimeShift();

    /**
     * bark channel
     *
     * @note tune to bark channel.
     *
     * @return success or failed.
     */
    public abstract int switchToBarkerChannelFre(
                                                 Channel channel);

    /**
     * stop Timeshift
     *
     * @note stop Timeshift.
     *
     * @return success or failed.
     */
    public abstract int stopTimeShift();

    /**
     * get replace channel
     *
     * @note get replace channel.
     *
     * @return Channel.
     */
    public abstract Channel getReplaceChannel();

    /**
     * get timeshift infomation
     *
     * @note get timeshift infomation.
     *
     * @return timeshift infomation.
     */
    public abstract TimeShiftInfo getTimeShiftInfo();

    /**
     * set timeshift encryption info
     *
     * @note set timeshift encryption info.
     *
     * @return success or failed.
     */
    public abstract int setTimeShiftEncryption(PVREncryption pVREncryption);

    /**
     * get Tuner.
     * @return Tuner
     */
    public abstract Tuner getTuner();

    /**
     * get teletext control.
     * @return TeletextControl
     */
    public abstract TeletextControl getTeletextControl();

    /**
     * get ad control.
     * @return AdControl
     */
    public abstract AdControl getAdControl();

    /**
     * ewsActionControl.
     * @return 0:true 1:false
     */
    public abstract int ewsActionControl(boolean preblack);

    /**
     * DRA_GetVideoRawChannel.
     * @return videorawChannel
     */
    public abstract int getDRARawChannel();

    /**
     * dolby_info acmod
     * @return int
     */
    public abstract int getDolbyInfoAcmod();

    /**
     * dolby_info streamtype
     * @return int
     */
    public abstract int getDolbyInfoStreamType();

    /**
     * Get ginga
     * @return Ginga
     */
    public abstract Ginga getGinga();

    /**
     * get subtitleHiStatus
     * @return boolean
     */
    public abstract boolean getSubtitleHiStatus();

    /**
     * set subtitleHiStatus
     * 0:vaild
     * 1:Invaild
     * 2:nosend
     * @return int
     */
    public abstract int setSubtitleHiStatus(boolean mode);

    /**
     * set subtitle HI available
     * 0:vaild
     * 1:Invaild
     * 2:nosend
     * @return int
     */
    public abstract int setSubtitleHiAvailable(boolean available);

    /**
     * @see set AudioTrackMode
     *
     * @return 0 is success,other value is fail
     */
    public abstract int setAudioTrackMode(EnAudioTrackMode mode);

    /**
     * @see get AudioTrackMode
     *
     * @return AudioTrackMode.other value is EnAudioTrackMode.INITIAL
     */
    public abstract EnAudioTrackMode getAudioTrackMode();

    /**
     * @see show/hide video
     *
     * @param show
     * @return 0 is success,other value is fail
     */
    public abstract int showVideo(boolean show);

    /**
     * @see snapshot
     *
     * @param filePath full path of picture saved in file system.
     * @return 0 is success,other value is fail
     */
    public abstract int snapshot(String filePath);

    /**
     * start audio stream output
     *
     * @return 0 successed, otherwise failed
     */
    public abstract int startAudioStreamOutput();

    /**
     * stop audio stream output
     * @return 0 successed, otherwise failed
     **/
    public abstract int stopAudioStreamOutput();

    /**
     * set dolby range
     *
     * @return 0 successed, otherwise failed
     **/
    public abstract int setDolbyRange(int range);

    /**
     * If a Player is resetted by the system, then this should be called to make the
     * internal resource managed by the Player available (such as Demux, AVPlay, Tuner and window).
     * And if there have a stopped but unfreed Recorder session, then this call will make it free its
     * resources, too.
     *
     * @note this API is invoked after the decoder API is available
     * @param status the status of current device found in assistant
     * @return execution status
     * @retval =0 success
     * @retval != 0 errorcode
     */
    public abstract int releaseResource(int status);
}
