/*
 * Base class for the command executors. It takes the HiDtvMediaPlayer instance at construction and
 * offers two transports: parcel-based invokeService and invokeGinga, and executeCommand or
 * executeCommandGetInt with up to three int arguments. It also converts audio track modes between
 * the service's int codes and EnAudioTrackMode. It decodes an audio component list from a reply
 * parcel, keeping only the entry marked as current.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.huawei.dtv.HiDtvMediaPlayer;
import com.huawei.dtv.network.service.LocalAudioComponent;

public class CommandExecutor
{
    /**
     * Set once in the constructor; every service and command call in this class goes through it.
     */
    protected HiDtvMediaPlayer mediaPlayer = null;
    
    /**
     * Protected, so the constructor can be called only from subclasses or this package. Each
     * executor fetches the player through HiDtvMediaPlayer.getInstance when it is created.
     */
    protected CommandExecutor()
    {
        mediaPlayer = HiDtvMediaPlayer.getInstance();
    }
    
    protected EnAudioTrackMode toAudioTrackMode(int iMode)
    {
        EnAudioTrackMode retValue = EnAudioTrackMode.AUDIO_TRACK_STEREO;
        // Codes 1 and 5 both give DOUBLE_LEFT, and codes 2 and 6 both give DOUBLE_RIGHT. Code 4
        // and any unlisted code, such as 7, fall back to STEREO.
        switch (iMode)
        {
            case 0:
                retValue = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 1:
                retValue = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;
            case 2:
                retValue = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;
            case 3:
                retValue = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                break;
            case 5:
                retValue = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;
            case 6:
                retValue = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;
            default:
                retValue = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
        }
        
        return retValue;
    }
    
    protected int getAudioTrackModeCode(EnAudioTrackMode audioTrackMode)
    {
        int iValue = 0;
        
        // Encoding used when sending a mode: DOUBLE_LEFT and ONLY_LEFT both send 4, DOUBLE_RIGHT
        // and ONLY_RIGHT both send 5, DOUBLE_MONO sends 1, and STEREO sends 0.
        switch (audioTrackMode)
        {
            case AUDIO_TRACK_STEREO:
                iValue = 0;
                break;
            case AUDIO_TRACK_DOUBLE_LEFT:
                iValue = 4;
                break;
            case AUDIO_TRACK_DOUBLE_RIGHT:
                iValue = 5;
                break;
            case AUDIO_TRACK_DOUBLE_MONO:
                iValue = 1;
                break;
            case AUDIO_TRACK_ONLY_LEFT:
                iValue = 4;
                break;
            case AUDIO_TRACK_ONLY_RIGHT:
                iValue = 5;
                break;
            default:
                iValue = 0;
                break;
        }
        
        return iValue;
    }
    
    /**
     * These overloads add no checks; each passes the command and its ints to excuteCommand and
     * returns its result unchanged.
     */
    protected int executeCommand(int commandType)
    {
        int ret = 0;
        
        ret = mediaPlayer.excuteCommand(commandType);
        
        return ret;
    }
    
    protected int executeCommand(int commandType, int arg0)
    {
        int ret = 0;
        
        ret = mediaPlayer.excuteCommand(commandType, arg0);
        
        return ret;
    }
    
    protected int executeCommand(int commandType, int arg0, int arg1)
    {
        int ret = 0;
        
        ret = mediaPlayer.excuteCommand(commandType, arg0, arg1);
        
        return ret;
    }
    
    protected int executeCommand(int commandType, int arg0, int arg1, int arg2)
    {
        int ret = 0;
        
        ret = mediaPlayer.excuteCommand(commandType, arg0, arg1, arg2);
        
        return ret;
    }
    
    /**
     * Routes through excuteCommandGetII instead of excuteCommand and passes the result back
     * unchanged.
     */
    protected int executeCommandGetInt(int commandType)
    {
        int retValue = 0;
        
        retValue = mediaPlayer.excuteCommandGetII(commandType);
        
        return retValue;
    }
    
    protected int executeCommandGetInt(int commandType, int arg0)
    {
        int retValue = 0;
        
        retValue = mediaPlayer.excuteCommandGetII(commandType, arg0);
        
        return retValue;
    }
    
    /**
     * Reads the status, then a count and the current index, then count records of eight ints and
     * two strings. Every record is read even when it is not current, because Parcel reads are
     * sequential and skipping one would shift the rest. Returns null on a nonzero status or when
     * the current index is outside 0 to count-1. For example, count 3 with current index 1 keeps
     * only the second record.
     */
    protected LocalAudioComponent readAudioComponent(Parcel replay)
    {
        LocalAudioComponent localComponent = null;
        
        int iReturnCode = replay.readInt();
        if (iReturnCode == 0)
        {
            int iSize = replay.readInt();
            // current value
            int CurrentIndex = replay.readInt();
            for (int i = 0; i < iSize; i++)
            {
                int pid = replay.readInt();
                int streamType = replay.readInt();
                int audioType = replay.readInt();
                int down_mix_mode = replay.readInt();
                int coding_mode = replay.readInt();
                int smplrt = replay.readInt();
                int audioTrackMode = replay.readInt();
                int index = replay.readInt();
                String languageCode = replay.readString();
                String audioTextDescription = replay.readString();
                
                if (CurrentIndex == i)
                {
                    localComponent = new LocalAudioComponent();
                    
                    localComponent.setLanguageCode(languageCode);
                    localComponent.setAudioTextDescription(audioTextDescription);
                    localComponent.setPID(pid);
                    // Stream and audio types are converted with the enums' valueOf(int).
                    // down_mix_mode, coding_mode, smplrt and index are read only to keep the
                    // parcel position aligned.
                    localComponent.setType(EnStreamType.valueOf(streamType));
                    localComponent.setADType(EnAudioType.valueOf(audioType));
                    // The track mode code is decoded with toAudioTrackMode, so codes 5 and 6 end
                    // up as DOUBLE_LEFT and DOUBLE_RIGHT.
                    localComponent.setAudioTrackMode(toAudioTrackMode(audioTrackMode));
                    Log.d("HiDtvMediaPlayer", "get cur audio:languageCode = " + languageCode + ",pid = " + pid
                        + ",audioType = " + streamType);
                }
            }
        }
        
        return localComponent;
    }
    
    /**
     * Same parcel contract as invokeService, but sent to the player's invokeExGinga entry point.
     */
    protected void invokeGinga(Parcel request, Parcel reply)
    {
        mediaPlayer.invokeExGinga(request, reply);
    }
    
    /**
     * The caller owns both parcels: it writes the request before this call, reads the reply
     * afterwards and recycles both.
     */
    protected void invokeService(Parcel request, Parcel reply)
    {
        mediaPlayer.invokeex(request, reply);
    }
}
