package com.huawei.dtv.commandexecutor;

import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.dtv.play.EnZOrder;
import com.huawei.dtv.network.service.LocalAudioComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Each method writes the interface token and a command code into a Parcel, calls invokeService,
 * and reads a leading status int. Further fields are read only when that status is 0. Both parcels
 * are recycled before returning.
 */
public class AVCommandExecutor extends CommandExecutor{

    private static final int TAG_AV_GET_AUDIO = 0;

    /**
     * av freeze video
     *
     * @param layerId : the layerId
     * @param enableFlag : true for freeze, false for unfreeze
     * @return 0 for success, other for error.
     */
    public int avFreezeVideo(int layerId,boolean enableFlag) {
        Log.d("HiDtvMediaPlayer","freezeVideo(" + enableFlag + ")");
        // The flag goes to the service as 1 for freeze and 0 for unfreeze. layerId is not sent.
        return executeCommand(HiDtvMediaPlayer.CMD_AV_FREEZE_VIDEO,enableFlag?1:0);
    }

    /**
     * get the start point of ad channel
     *
     * @param layerId : the layerId
     * @return the start point of ad channel
     */
    public int avGetAdBalance(int layerId) {
        int ret = -1;
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AD_ATTR);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData,replyData);
        // On success the reply holds three ints after the status. Only the third is returned, and
        // the first two are read just to advance. Returns -1 when the status is nonzero.
        int commandRet = replyData.readInt();
        if (commandRet == 0) {
            int port = replyData.readInt();
            int adAttr = replyData.readInt();
            ret = replyData.readInt();
        }

        sendData.recycle();
        replyData.recycle();
        return ret;
    }

    /**
     * get the audio track list
     *
     * @param layerId : the layerId
     * @return the list of audio tracks, or null on error
     */
    public List<AudioComponent> avGetAudioList(int layerId)
    {
        // Stays null when the service reports a nonzero status. A zero count gives an empty list
        // instead.
        List<AudioComponent> audio = null;
        Parcel sendData;

        Log.d("HiDtvMediaPlayer","avGetAudioList()");
        sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_MUTI_AUDIO_INFO);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);

        int usrCommandret = replyData.readInt();
        if (usrCommandret == 0) {
            // Layout: count, current track, then per track eight ints followed by language and
            // description strings, in this order. A read out of order shifts every later field.
            int count = replyData.readInt();
            int curTrack = replyData.readInt();
            audio = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                LocalAudioComponent audioComponent;
                // channels, frequence, bPlay and volume are read only to keep the parcel position
                // in step.
                int pid = replyData.readInt();
                int audioType = replyData.readInt();
                int adType = replyData.readInt();
                int channels = replyData.readInt();
                int frequence = replyData.readInt();
                int bPlay = replyData.readInt();
                int audioMode = replyData.readInt();
                int volume = replyData.readInt();
                String language = replyData.readString();
                String description = replyData.readString();
                audioComponent = new LocalAudioComponent();
                audioComponent.setLanguageCode(language);
                audioComponent.setAudioTextDescription(description);
                audioComponent.setPID(pid);
                audioComponent.setType(EnStreamType.valueOf(audioType));
                audioComponent.setADType(EnAudioType.valueOf(adType));
                audioComponent.setAudioTrackMode(toAudioTrackMode(audioMode));
                Log.d("HiDtvMediaPlayer","get cur audio:languageCode = " + language +
                        ",pid = " + pid +
                        ",audioType = " + audioType);
                audio.add(audioComponent);
            }
        }
        sendData.recycle();
        replyData.recycle();
        return audio;
    }

    /**
     * Always returns empty, without contacting the service.
     */
    public Optional<Rect> avGetClipRect(int layerId) {
        Log.e("HiDtvMediaPlayer","avGetClipRect() not support");
        return Optional.empty();
    }
    /**
     * get current channel ID
     *
     * @param layerId : the layerId
     * @return the current channel ID
     */
    public int avGetCurChannelID(int layerId) {

        int id = 0;

        Log.d("HiDtvMediaPlayer","getCurrentChannelID(" + layerId + ")");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AV_STATUS);
        // Command 532 takes a second int that picks which information comes back. This class uses
        // 0, 1, 2, 3 and 4, and each reply layout is read differently below.
        sendData.writeInt(2);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);

        // On failure the nonzero status itself is returned in place of a channel ID.
        int ret = replyData.readInt();
        if (ret == 0) {
            id = replyData.readInt();
        } else {
            id = ret;
        }
        sendData.recycle();
        replyData.recycle();
        return id;
    }

    /**
     * get current audio language by code
     *
     * @param layerId : the layerId
     * @return current audio called AudioComponent, the getPID() function of it called get index
     */
    public AudioComponent avGetCurrentAudio(int layerId) {
        Log.d("HiDtvMediaPlayer","getCurrentAudio()");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_MUTI_AUDIO_INFO);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData,replyData);
        LocalAudioComponent audioComponent = readAudioComponent(replyData);

        sendData.recycle();
        replyData.recycle();
        return audioComponent;
    }

    /**
     * get the DRA raw channel number
     *
     * @param layerId : the layerId
     * @return the DRA raw channel number
     */
    public int avGetDRARawChannel(int layerId) {
        Log.e("HiDtvMediaPlayer","getDRARawChannel(" + layerId + ")");
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_AV_GET_DRA_RAW_CHANNEL,layerId);
    }

    /**
     * get the audio AC mode
     *
     * @param layerId : the layerId
     * @return the audio AC mode
     */
    public int avGetDolbyInfoAcmod(int layerId) {
        Log.d("HiDtvMediaPlayer","getDolbyInfoAcmod(" + layerId + ")");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AV_STATUS);
        sendData.writeInt(3);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);

        int result = 0;
        // Shares the request with avGetDolbyInfoStreamType. Here the first field is skipped and
        // the second is returned. Returns 0 on failure.
        if (replyData.readInt() == 0) {
            int streamType = replyData.readInt();
            result = replyData.readInt();
        }
        sendData.recycle();
        replyData.recycle();
        return result;
    }

    /**
     * get the audio stream type
     *
     * @param layerId : the layerId
     * @return the audio stream type
     */
    public int avGetDolbyInfoStreamType(int layerId) {
        Log.d("HiDtvMediaPlayer","getDolbyInfoStreamType(" + layerId + ")");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AV_STATUS);
        sendData.writeInt(3);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);

        int result = 0;
        // Returns the first int after the status, or 0 on failure.
        if (replyData.readInt() == 0) {
            result = replyData.readInt();
        }
        sendData.recycle();
        replyData.recycle();
        return result;
    }

    /**
     * get the fps of current playing video
     *
     * @param layerId : the layerId
     * @return the fps
     */
    public int avGetFPS(int layerId) {
        Log.d("HiDtvMediaPlayer","getFPS(" + layerId + ")");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AV_STATUS);
        sendData.writeInt(1);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData,replyData);

        int result = 0;
        // Returns the first int after the status of sub-query 1, or 0 on failure.
        if (replyData.readInt() == 0) {
            result = replyData.readInt();
        }
        sendData.recycle();
        replyData.recycle();
        return result;
    }

    public boolean avGetMuteStatus(int layerId) {
        Log.d("HiDtvMediaPlayer","getMuteStatus");

        // layerId is not sent. True only when the service returns exactly 1.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_AV_GET_MUTE) == 1;
    }

    /**
     * get the play status
     *
     * @param layerId : the layerId
     * @return the play status
     */
    public EnPlayStatus avGetPlayStatus(int layerId) {
        Log.d("HiDtvMediaPlayer","GetPlayStatus()");

        // Stays IDLE if the first query returns a nonzero status. In that case the second query is
        // skipped.
        EnPlayStatus play = EnPlayStatus.IDLE;
        Parcel sendData = Parcel.obtain();

        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AV_STATUS);
        sendData.writeInt(0);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);

        if (0 == replyData.readInt()) {
            int status = replyData.readInt();
            play = EnPlayStatus.valueOf(status);
        }
        sendData.recycle();
        replyData.recycle();

        // when stopped, the recorder status tells paused and timeshift play apart
        if (play == EnPlayStatus.STOP) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken("hisi.dtv.IDTVService");
            _data.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_GET_INFO);
            _data.writeInt(0);
            invokeService(_data, _reply);
            if (0 == _reply.readInt()) {
                int status = _reply.readInt();
                Log.d("HiDtvMediaPlayer","GetPlayStatus(), status = " + status);
                if (status == 0)
                {
                    play = EnPlayStatus.PAUSE;
                } else if (status == 1)
                {
                    play = EnPlayStatus.TIMESHIFTPLAY;
                }
                else if(status == 2)
                {
                    play = EnPlayStatus.PAUSE;
                } else if (status == 3)
                {
                    play = EnPlayStatus.TIMESHIFTPLAY;
                } else if (status == 4)
                {
                    play = EnPlayStatus.TIMESHIFTPLAY;
                } else {
                    Log.e("HiDtvMediaPlayer","unkown status : " + status);
                }
            }
            _data.recycle();
            _reply.recycle();
        }
        return play;

    }

    /**
     * get current playing status
     *
     * @param layerId : the layerId
     * @return the current playing status
     */
    public boolean avGetPlaying(int layerId) {
        Log.d("HiDtvMediaPlayer","avGetPlaying");
        boolean isPlaying = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        _data.writeInterfaceToken("hisi.dtv.IDTVService");
        _data.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AV_STATUS);
        _data.writeInt(4);
        invokeService(_data, _reply);
        // True only when the status is 0 and the state field is exactly 1.
        if (0 == _reply.readInt()) {
            int status = _reply.readInt();
            if (status == 1) {
                isPlaying = true;
            }
        }
        _data.recycle();
        _reply.recycle();
        return isPlaying;
    }

    /**
     * get the stop parameter
     * @param layerId : the layerId
     * @return the stop type
     */
    public EnStopType avGetStopMode(int layerId) {
        Log.d("HiDtvMediaPlayer","getStopMode()");
        // FREEZE is returned when the service reports a nonzero status.
        EnStopType stop = EnStopType.FREEZE;
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_STOP_MODE);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData,replyData);
        int commandRet = replyData.readInt();

        if (commandRet == 0) {
            int stopMode = replyData.readInt();
            stop = EnStopType.valueOf(stopMode);
        }

        sendData.recycle();
        replyData.recycle();
        Log.d("HiDtvMediaPlayer","getStopMode(),getStopMode = " + stop);

        return stop;
    }

    /**
     * get the support status
     *
     * @param layerId : the layerId
     * @return true for support, false for not support
     */
    public boolean avGetSupportStatus(int layerId) {
        Log.d("HiDtvMediaPlayer","avGetSupportStatus");
        // True only when the service returns exactly 1.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_AV_GET_VID_RESOLUTION_SUPPORTED) == 1;
    }

    /**
     * get the audio track mode
     *
     * @param layerId : the layerId
     * @return the audio track mode
     */
    public EnAudioTrackMode avGetTrackMode(int layerId) {
        Log.d("HiDtvMediaPlayer","getTrackMode()");
        // AUDIO_TRACK_BUTT is returned only when the status is nonzero. converToJavaTrack never
        // yields it, so it marks a failed query.
        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_BUTT;

        Parcel send = Parcel.obtain();
        send.writeInterfaceToken("hisi.dtv.IDTVService");
        send.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AUDIO_TRACK_MODE);

        Parcel replay = Parcel.obtain();
        invokeService(send,replay);
        int commandRet = replay.readInt();

        if (commandRet == 0) {
            int trackMode = replay.readInt();
            enTrackMode = converToJavaTrack(trackMode);
        }

        send.recycle();
        replay.recycle();
        Log.d("HiDtvMediaPlayer","getTrackMode(),enTrackMode = " + enTrackMode);

        return enTrackMode;
    }

    /**
     * get the video source height
     *
     * @param layerId : the layerId
     * @return the video source height
     */
    public int avGetVideoResolutionHeight(int layerId) {
        Log.d("HiDtvMediaPlayer","getVideoResolutionHeight(" + layerId + ")");
        int height = 0;
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AV_STATUS);
        sendData.writeInt(1);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);

        int ret = replyData.readInt();
        Log.d("HiDtvMediaPlayer","getVideoResolutionHeight" + "ret" + ret);
        // Height is the third int after the status of sub-query 1. Returns 0 on failure.
        if (ret == 0) {
            int videoStreamType = replyData.readInt();
            int frameRate = replyData.readInt();
            height = replyData.readInt();
        }
        sendData.recycle();
        replyData.recycle();
        return height;
    }

    /**
     * get the video source width
     *
     * @param layerId : the layerId
     * @return the video source width
     */
    public int avGetVideoResolutionWidth(int layerId) {
        Log.d("HiDtvMediaPlayer","getVideoResolutionWidth(" + layerId + ")");
        int width = 0;
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AV_STATUS);
        sendData.writeInt(1);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData,replyData);

        // Width is the second int after the status of sub-query 1. Returns 0 on failure.
        if (replyData.readInt() == 0) {
            int videoStreamType = replyData.readInt();
            width = replyData.readInt();
        }
        sendData.recycle();
        replyData.recycle();
        return width;
    }

    /**
     * get volume value of the media player
     *
     * @return the volume value
     */
    public int avGetVolume() {
        Log.e("HiDtvMediaPlayer","avGetVolume");
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_AV_GET_VOLUME);
    }

    /**
     * get the window's rect
     *
     * @param layerId : the layerId
     * @return a rect class
     */
    public Rect avGetWindowRect(int layerId) {
        Log.e("HiDtvMediaPlayer","avGetWindowRect()");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_WINDOW_SIZE);
        sendData.writeInt(layerId);

        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);
        Rect rect = null;
        if (replyData.readInt() == 0) {
            int left = replyData.readInt();
            int top = replyData.readInt();
            int width = replyData.readInt();
            int height = replyData.readInt();
            // The service reports width and height, and Rect needs right and bottom. For example,
            // left 100 and width 1280 give right 1380. Returns null when the status is nonzero.
            rect = new Rect(left, top, left + width, top + height);
        }
        sendData.recycle();
        replyData.recycle();

        return rect;
    }

    /**
     * get if the channel has ad
     *
     * @param layerId : the layerId
     * @return true for has ad, false not has ad
     */
    public boolean avIsAdEnable(int layerId) {
        Log.d("HiDtvMediaPlayer","avIsAdEnable");

        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AD_ATTR);

        int attr = 0;
        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);
        int ret = replyData.readInt();
        if (ret == 0) {
            // Only the first field after the status decides the result, and it must be exactly 1.
            // Any failure gives false.
            attr = replyData.readInt();
            int port = replyData.readInt();
            int duplicate = replyData.readInt();
        }
        sendData.recycle();
        replyData.recycle();
        return attr == 1;
    }

    /**
     * get if the channel has ad to some port
     *
     * @param layerId : the layerId
     * @return true for has ad to some port, false not has ad to some port
     */
    public boolean avIsAdToSomePort(int layerId) {
        Log.d("HiDtvMediaPlayer","avIsAdToSomePort");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AD_ATTR);

        int result = 0;
        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);

        int ret = replyData.readInt();
        // Only the second field after the status decides the result, and it must be exactly 1. Any
        // failure gives false.
        if (ret == 0) {
            int attr = replyData.readInt();
            result = replyData.readInt();
            int duplicate = replyData.readInt();
        }
        sendData.recycle();
        replyData.recycle();

        return result == 1;
    }

    /**
     * play by channel ID
     *
     * @param layerId : the layerId
     * @param channelId : the channel ID
     * @return 0 for success, other for error.
     */
    public int avPlayById(int layerId, int channelId) {
        Log.d("HiDtvMediaPlayer","playById(" + channelId + ")");
        // Sends the channel ID followed by the constant 1.
        return executeCommand(HiDtvMediaPlayer.CMD_AV_START,channelId,1);
    }

    /**
     * release the player's play resource
     *
     * @param layerId : the layerId
     * @param type : take no effect
     * @return 0 for success, other for error.
     */
    public int avReleasePlayResource(int layerId, int type) {
        Log.d("HiDtvMediaPlayer","releasePlayResource(" + layerId + "),type(" + type + ")");

        // Only layer 0 reaches the service. Other layers return 0 without sending anything, and
        // type is never sent.
        if(layerId != 0){
            Log.d("HiDtvMediaPlayer","resumePlayResource() only support one instance.");
            return 0;
        }

        return executeCommand(HiDtvMediaPlayer.CMD_AV_CLOSE);
    }

    /**
     * resume the play resource
     *
     * @param layerId : the layerId
     * @return 0 for success, other for error.
     */
    public int avResumePlayResource(int layerId) {
        Log.d("HiDtvMediaPlayer","resumePlayResource()");

        // Only layer 0 reaches the service. Other layers return 0 without sending anything.
        if(layerId != 0){
            Log.d("HiDtvMediaPlayer","resumePlayResource() only support one instance.");
            return 0;
        }

        return executeCommand(HiDtvMediaPlayer.CMD_AV_OPEN);
    }

    /**
     * Looks up the given track in the service's list and selects it by its position in that list,
     * not by its PID. audio and its language code must be non-null, or the match throws.
     */
    public int avSelectAudio(int layerId, AudioComponent audio) {
        int index = audio.getPID();

        Parcel replay;
        Parcel send_ = Parcel.obtain();
        boolean bFound = false;

        send_.writeInterfaceToken("hisi.dtv.IDTVService");
        send_.writeInt(HiDtvMediaPlayer.CMD_AV_GET_MUTI_AUDIO_INFO);
        Parcel replayData = Parcel.obtain();
        invokeService(send_,replayData);
        int ret = replayData.readInt();

        int i = 0;
        if(ret == 0)
        {
            int count = replayData.readInt();
            int curTrack = replayData.readInt();
            // Matching needs the PID and the language code to be equal. For audio modes 5 and 6
            // the track mode must also match; otherwise the search goes on, so two entries with
            // the same PID and language can be told apart by mode.
            for(; i< count; i++)
            {
                // Every entry must be read in full, even the unused fields, so that the next entry
                // starts at the right place in the parcel.
                int pid = replayData.readInt();
                int audioType = replayData.readInt();
                int adType = replayData.readInt();
                int channels = replayData.readInt();
                int frequence = replayData.readInt();
                int bPlay = replayData.readInt();
                int audioMode = replayData.readInt();
                int volume = replayData.readInt();
                String language = replayData.readString();
                String description = replayData.readString();

                if(pid == index)
                {
                    if (audio.getLanguageCode().equals(language))
                    {
                        if (audioMode == 5 || audioMode == 6)
                        {
                            if (audio.getAudioTrackMode() == toAudioTrackMode(audioMode))
                            {
                                bFound = true;
                                break;
                            }
                            else
                            {
                                continue;
                            }
                        }
                        bFound = true;
                        break;
                    }
                }
                else {
                    continue;
                }
            }
        }

        send_.recycle();
        replayData.recycle();

        // Returns -1 when the list query fails, the list is empty, or no entry matches. In those
        // cases command 520 is never sent.
        if (!bFound)
        {
            Log.e("HiDtvMediaPlayer",	"not find this audio track(languageCode = " + audio.getLanguageCode() +
                    ",pid =" + audio.getPID() +
                    ",type =" + audio.getType() + ")");
            return -1;
        }

        Log.d("HiDtvMediaPlayer",	"selectAudio(languageCode = " + audio.getLanguageCode() +
                ",pid =" + audio.getPID() +
                ",type =" + audio.getType() + ")");
        send_ = Parcel.obtain();
        send_.writeInterfaceToken("hisi.dtv.IDTVService");
        send_.writeInt(HiDtvMediaPlayer.CMD_AV_CHANGE_AUDIO_TRACK);
        // After the break, i holds the list position of the match. For example, a match at the
        // third entry sends 2.
        send_.writeInt(i);

        replay = Parcel.obtain();
        invokeService(send_,replay);
        ret = replay.readInt();
        send_.recycle();
        replay.recycle();
        Log.d("HiDtvMediaPlayer","ret = " + ret);

        return ret;
    }

    /**
     * set the start point and end point of ad channel to av
     *
     * @param layerId : the layerId
     * @param balance : the start point of ad channel
     * @return 0 for success, other for error.
     */
    public int avSetAdBalance(int layerId,int balance)
    {
        Log.d("HiDtvMediaPlayer","avSetAdBalance(" + balance + ")");
        Parcel send_ = Parcel.obtain();
        send_.writeInterfaceToken("hisi.dtv.IDTVService");
        send_.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AD_ATTR);


        int attr = 0;
        int port = 0;
        Parcel reply= Parcel.obtain();
        invokeService(send_, reply);
        int ret = reply.readInt();

        // Reads port and then attr from the query reply, and writes them back with balance in the
        // set command. If the query fails, its status is returned and command 531 is not sent.
        if(ret == 0)
        {
            port = reply.readInt();
            attr = reply.readInt();
            int duplicate = reply.readInt();
        }
        send_.recycle();
        reply.recycle();

        if(ret != 0)
        {
            Log.e("HiDtvMediaPlayer","can not get ad attr");
            return ret;
        }

        Parcel send = Parcel.obtain();
        send.writeInterfaceToken("hisi.dtv.IDTVService");
        send.writeInt(HiDtvMediaPlayer.CMD_AV_SET_AD_ATTR);
        send.writeInt(port);
        send.writeInt(attr);
        send.writeInt(balance);

        Parcel rep = Parcel.obtain();

        invokeService(send,rep);
        ret = rep.readInt();
        send.recycle();
        rep.recycle();

        return ret;
    }

    /**
     * enable the ad of av
     * @param layerId : the layerId
     * @param enableFlag : ture for enable ad, false for disable ad
     * @return 0 for success, other for error.
     */
    public int avSetAdEnable(int layerId, boolean enableFlag) {
        Log.d("HiDtvMediaPlayer","setAdEnable(" + enableFlag + ")");
        Parcel send_ = Parcel.obtain();
        send_.writeInterfaceToken("hisi.dtv.IDTVService");
        send_.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AD_ATTR);
        int port = 15;
        int attr = 0;
        Parcel reply= Parcel.obtain();
        invokeService(send_, reply);
        int ret = reply.readInt();

        if(ret == 0)
        {
            // The first field is skipped, the second is taken as attr and the third as port. They
            // are sent back after the flag as flag, attr, port.
            int audioPID = reply.readInt();
            attr = reply.readInt();
            port = reply.readInt();
        }
        send_.recycle();
        reply.recycle();

        if(ret != 0)
        {
            Log.e("HiDtvMediaPlayer","can not get ad attr");
            return ret;
        }

        Parcel send = Parcel.obtain();
        Parcel rep = Parcel.obtain();
        send.writeInterfaceToken("hisi.dtv.IDTVService");
        send.writeInt(HiDtvMediaPlayer.CMD_AV_SET_AD_ATTR);
        send.writeInt(enableFlag?1:0);
        send.writeInt(attr);
        send.writeInt(port);

        invokeService(send,rep);
        ret = rep.readInt();
        send.recycle();
        rep.recycle();
        return ret;
    }

    /**
     * set the ad which will be turned to some port
     *
     * @param layerId : the layerId
     * @param enableFlag : ture for enable ad channel to some port, false for not
     * @return 0 for success, other for error.
     */
    public int avSetAdToSomePort(int layerId, boolean enableFlag) {
        Log.d("HiDtvMediaPlayer","avSetAdToSomePort(" + enableFlag + ")");
        Parcel send_ = Parcel.obtain();
        send_.writeInterfaceToken("hisi.dtv.IDTVService");
        send_.writeInt(HiDtvMediaPlayer.CMD_AV_GET_AD_ATTR);

        int preAttr = 0;
        int port = 15;
        Parcel reply= Parcel.obtain();
        invokeService(send_, reply);
        int ret = reply.readInt();

        // The first field is kept as preAttr and the third as port. The flag is sent between them
        // in the set command.
        if(ret == 0)
        {
            preAttr = reply.readInt();
            int duplicate = reply.readInt();
            port = reply.readInt();
        }
        send_.recycle();
        reply.recycle();
        if(ret != 0)
        {
            Log.e("HiDtvMediaPlayer","can not get ad attr");
            return ret;
        }

        Parcel send = Parcel.obtain();
        send.writeInterfaceToken("hisi.dtv.IDTVService");
        send.writeInt(HiDtvMediaPlayer.CMD_AV_SET_AD_ATTR);
        send.writeInt(preAttr);
        send.writeInt(enableFlag?1:0);
        send.writeInt(port);
        Parcel rep = Parcel.obtain();
        invokeService(send,rep);
        ret = rep.readInt();
        send.recycle();
        rep.recycle();
        return ret;
    }

    /**
     * set the preferred language.
     *
     * @param language : the preferred audio language's code
     * @param description : language's text description (optional)
     * @return 0 for success, other for error.
     */
    public int avSetAudioLanguage(String language,String description)
    {
        Log.d("HiDtvMediaPlayer","SetAudioLanguage()");
        Log.d("HiDtvMediaPlayer","AudioLanguage(" + language +" : " + description + ")");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_SET_AUDIO_LANGUAGE);
        sendData.writeString(language);
        sendData.writeString(description);

        Parcel replyData = Parcel.obtain();

        invokeService(sendData, replyData);
        int commandRet = replyData.readInt();

        // A nonzero status is only logged and then passed back to the caller.
        if(commandRet != 0){
            Log.e("HiDtvMediaPlayer","SetAudioLanguage fail, ret = " + commandRet);
        }

        sendData.recycle();
        replyData.recycle();
        return commandRet;
    }



    /**
     * set the window clip rect
     *
     * @param layerId : th layerId
     * @param rect : the clip rect
     * @return 0 for success, other for error.
     */
    public int avSetClipRect(int layerId, Rect rect) {
        Log.e("HiDtvMediaPlayer","avSetClipRect() not support");
        // Always returns -1, without contacting the service.
        return -1;
    }

    /**
     * Sets the dolby dynamic range.
     *
     * @param layerId : the layerId
     * @param volumeCompValue : the dynamic range value
     * @return 0 for success, other for error.
     */
    public int avSetDolbyRange(int layerId, int volumeCompValue) {

        Log.e("HiDtvMediaPlayer","avSetDolbyRange() not support");
        // Always returns -1. volumeCompValue is not sent anywhere.
        return -1;
    }

    /**
     * set play mute status.
     *
     * @param layerId : thr layerId
     * @param mute : play mute status, false is not mute,true is mute
     * @return 0 for success, other for error.
     */
    public int avSetMuteStatus(int layerId, boolean mute) {
        Log.d("HiDtvMediaPlayer","setMuteStatus(" + mute + "),(id=" + layerId + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_AV_SET_MUTE,mute?1:0);
    }

    /**
     * set the freeze setting.
     *
     * @param layerId : the layerId
     * @param stopType : the stop type
     * @return 0 for success, other for error.
     */
    public int avSetStopMode(int layerId, EnStopType stopType) {
        Log.d("HiDtvMediaPlayer","setStopMode(" + stopType + ")");

        // stopType must be non-null, because its value is read directly.
        return executeCommand(HiDtvMediaPlayer.CMD_AV_SET_STOP_MODE,stopType.getValue());
    }

    /**
     * set the audio sound track mode.
     *
     * @param layerId : the layerId
     * @param enTrackMode : the track mode enumerator
     * @return 0 for success, other for error.
     */
    public int avSetTrackMode(int layerId, EnAudioTrackMode enTrackMode) {

        Log.d("HiDtvMediaPlayer","setTrackMode = " + enTrackMode + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_AV_SET_AUDIO_TRACK_MODE,getAudioTrackModeCode(enTrackMode));
    }

    /**
     * set the volume put to media player.
     *
     * @param volume : volume value
     * @return 0 for success, other for error.
     */
    public int avSetVolume(int volume) {
        Log.d("HiDtvMediaPlayer","avSetVolume(" + volume + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_AV_SET_VOLUME,volume);
    }

    /**
     * set the window rect.
     *
     * @param layerId : the layerId
     * @param rect : the rect
     * @return 0 for success, other for error.
     */
    public int avSetWindowRect(int layerId, Rect rect) {
        Log.d("HiDtvMediaPlayer","setWindowRect(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
        Parcel sendData = Parcel.obtain();
        sendData.writeInterfaceToken("hisi.dtv.IDTVService");
        sendData.writeInt(HiDtvMediaPlayer.CMD_AV_SET_WINDOW_SIZE);
        // Sends left, top, width and height, the same layout avGetWindowRect reads back. rect must
        // be non-null, because it is already used in the log line.
        sendData.writeInt(rect.left);
        sendData.writeInt(rect.top);
        sendData.writeInt(rect.width());
        sendData.writeInt(rect.height());

        Parcel replyData = Parcel.obtain();
        invokeService(sendData, replyData);

        int ret = replyData.readInt();
        sendData.recycle();
        replyData.recycle();
        return ret;
    }

    /**
     * show or hide video window.
     *
     * @param layerId : the layerId
     * @param enableFlag : true for show video, false for hide video
     * @return 0 for success, other for error.
     */
    public int avShowVideo(int layerId, boolean enableFlag) {
        Log.d("HiDtvMediaPlayer","showVideo(" + enableFlag + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_AV_SHOW_VIDEO,enableFlag?1:0);
    }

    /**
     * start audio stream output
     *
     * @param layerId : tht layerId
     * @return 0 for success, other for error.
     */
    public int avStartAudioStreamOutput(int layerId) {
        Log.e("HiDtvMediaPlayer","startAudioStreamOutput() not support");
        // Returns 0 without contacting the service.
        return 0;
    }

    /**
     * stop audio stream output
     *
     * @param layerId : the layerId
     * @return 0 for success, other for error.
     */
    public int avStopAudioStreamOutput(int layerId) {
        Log.e("HiDtvMediaPlayer","stopAudioStreamOutput() not support");
        // Returns 0 without contacting the service.
        return 0;
    }

    /**
     * stop live play
     *
     * @param layerId : the layerId
     * @param streamId : the stream id
     * @return 0 for success, other for error.
     */
    public int avStopLivePlay(int layerId, int streamId) {
        Log.d("HiDtvMediaPlayer","stopLivePlay(" + streamId + ")");
        // Only streamId is sent, and layerId is not.
        return executeCommand(HiDtvMediaPlayer.CMD_AV_STOP_BY_TYPE,streamId);
    }

    /**
     * switch channel to barker channel
     *
     * @param layerId : the layerId
     * @return 0 for success, other for error.
     */
    public int avSwitchToBarkerChannelFre(int layerId) {
        Log.d("HiDtvMediaPlayer","avSwitchToBarkerChannelFre(" + layerId + ")");
        // layerId is sent as the command argument.
        return executeCommand(HiDtvMediaPlayer.CMD_AV_SWITCH_TO_BARKER_CHANNEL_FRE,layerId);
    }

    /**
     * set ews action controls
     *
     * @param layerId : the layerId
     * @param stopFlag : the action control flag
     * @return 0 for success, other for error.
     */
    public int ewsActionControl(int layerId, boolean stopFlag) {
        Log.d("HiDtvMediaPlayer","ewsActionControl(" + layerId + "," + stopFlag + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_AV_EWS_ACTION_CONTROL,stopFlag?1:0);
    }

    /**
     * set the window layer order
     *
     * @param layerId : the layerId
     * @param order : the layer order
     *
     * @return 0 for success, other for error.
     */
    public int setLayerOrder(int layerId, EnZOrder order) {
        Log.d("HiDtvMediaPlayer","setLayerOrder(" + order + "),(id=" + layerId + ")");
        Log.e("HiDtvMediaPlayer","setLayerOrder() not support");
        // Always returns -1. order is only logged.
        return -1;
    }

    /**
     * Maps the service's mode code to a track mode. 0 and 2 give STEREO, 1 and 3 give DOUBLE_MONO,
     * 4 gives DOUBLE_LEFT and 5 gives DOUBLE_RIGHT. Any other code falls back to STEREO.
     */
    private EnAudioTrackMode converToJavaTrack(int enAudioModel){
        EnAudioTrackMode enModel = EnAudioTrackMode.AUDIO_TRACK_STEREO;

        switch (enAudioModel){
            case 0:
                enModel = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 1:
                enModel = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                break;
            case 2:
                enModel = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 3:
                enModel = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                break;
            case 4:
                enModel = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;
            case 5:
                enModel = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;
            default:
                break;
        }


        return enModel;
    }

}
