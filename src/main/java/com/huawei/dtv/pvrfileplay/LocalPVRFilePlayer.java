/*
 * Controls playback of a recorded PVR file. start passes the path to the PVR command executor and
 * remembers it. Transport calls (pause, resume, seek, trick play, stop, close) and the audio,
 * window and surface settings then go to that same executor. All subtitle calls go to a subtitle
 * executor with 0 as the first argument. getCurrentChannel turns the executor's channel ID into a
 * channel through the PM command executor. Positions are in seconds at this interface and in
 * milliseconds at the executor.
 */
package com.huawei.dtv.pvrfileplay;

import android.graphics.Rect;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.play.TeletextControl;
import com.selnelor.dtv.pvrfileplay.PVRFileInfo;
import com.selnelor.dtv.pvrfileplay.PVRFilePlayer;
import com.selnelor.dtv.record.PVREncryption;
import com.huawei.dtv.channel.ChannelNode;
import com.huawei.dtv.channel.LocalChannel;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;
import com.huawei.dtv.play.LocalTeletextControl;

import java.util.List;
import java.util.Optional;

public class LocalPVRFilePlayer extends PVRFilePlayer
{
    private static final String TAG = "LocalPVRFilePlayer";

    /**
     * Either start overload sets this before calling the executor, so it holds the path even if
     * starting fails. stop and close never clear it, and it is null until the first start.
     */
    private String mFileName = null;

    private LocalTeletextControl mLocalTeletextControl = null;

    private SubtCommandExecutor mSubtCommandExecutor = null;

    private PVRCommandExecutor mPVRCommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    public LocalPVRFilePlayer()
    {
        mLocalTeletextControl = new LocalTeletextControl(1);
        mSubtCommandExecutor = new SubtCommandExecutor();
        mPVRCommandExecutor = new PVRCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    @Override
    public int close()
    {
        return mPVRCommandExecutor.pvrPlayClose();
    }

    @Override
    public EnAudioTrackMode getAudioTrackMode()
    {
        return mPVRCommandExecutor.pvrPlayGetTrackMode();
    }

    @Override
    public AudioComponent getCurrentAudio()
    {
        return mPVRCommandExecutor.pvrPlayGetCurrentAudio();
    }

    @Override
    public Channel getCurrentChannel()
    {
        // The session's channel ID is looked up through the PM command executor. If no node
        // matches, null is returned instead of a channel.
        int channelID = mPVRCommandExecutor.pvrPlayGetCurChnId();
        ChannelNode channelNode = mPMCommandExecutor.getChannelByID(channelID);

        if (null != channelNode)
        {
            return new LocalChannel(channelNode);
        }

        return null;
    }

    @Override
    public int getCurrentPosition()
    {
        // Integer division truncates, so 12999 ms reads as 12 seconds. getDuration in
        // LocalPVRFileInfo rounds instead.
        return mPVRCommandExecutor.pvrPlayGetCurrentPosition() / 1000;
    }

    @Override
    public SubtitleComponent getCurrentSubtitle()
    {
        return mSubtCommandExecutor.subtGetCurrentSubtitle(0);
    }

    @Override
    public EnTrickMode getCurrentTrickMode()
    {
        return mPVRCommandExecutor.pvrPlayGetCurrentTrickMode();
    }

    @Override
    public PVRFileInfo getPVRFileInfo()
    {
        if (null == mFileName)
        {
            return null;
        }
        // A new info object is built on every call. Its queries go live to a new executor rather
        // than returning a stored snapshot.
        return new LocalPVRFileInfo(mFileName);
    }

    @Override
    public List<SubtitleComponent> getSubtitleComponents()
    {
        return mSubtCommandExecutor.subtGetList();
    }

    @Override
    public TeletextControl getTeletextControl()
    {
        return mLocalTeletextControl;
    }

    @Override
    public Rect getWindowRect()
    {
        // An empty Optional from the executor is returned to callers as null.
        Optional<Rect> rect = mPVRCommandExecutor.pvrPlayGetWindowRect();

        if (rect.isPresent())
        {
            return rect.get();
        }

        return null;
    }

    @Override
    public boolean isSubtitleVisible()
    {
        return mSubtCommandExecutor.subtIsVisible(0);
    }

    @Override
    public int open()
    {
        return mPVRCommandExecutor.pvrPlayOpen();
    }

    @Override
    /*Pause PVR file playing*/
    public int pause()
    {
        return mPVRCommandExecutor.pvrPlayPause();
    }

    @Override
    public int pauseSubtitle()
    {
        return mSubtCommandExecutor.subtPause(0);
    }

    @Override
    /*Resume PVR file playing*/
    public int resume()
    {
        return mPVRCommandExecutor.pvrPlayResume();
    }

    @Override
    public int resumeSubtitle()
    {
        return mSubtCommandExecutor.subtResume(0);
    }

    @Override
    public int seekTo(int timeOffset)
    {
        // The offset is in seconds and is scaled to milliseconds, so seekTo(90) sends 90000. A
        // negative offset returns -1 without contacting the executor.
        if (timeOffset < 0)
        {
            Log.e(TAG, "the param playPos can not less than 0");
            return -1;
        }

        return mPVRCommandExecutor.pvrPlaySeekTo(timeOffset * 1000);
    }

    @Override
    public int selectAudio(AudioComponent audioComponent)
    {
        return mPVRCommandExecutor.pvrPlaySelectAudio(audioComponent);
    }

    @Override
    public int selectSubtitle(SubtitleComponent subtitleComponent)
    {
        return mSubtCommandExecutor.subtSelectSubtitle(0, subtitleComponent);
    }

    /*设置声道模式*/
    @Override
    public int setAudioTrackMode(EnAudioTrackMode enTrackMode)
    {
        // AUDIO_TRACK_BUTT is rejected along with null and never reaches the executor.
        if ((null == enTrackMode)
                || (EnAudioTrackMode.AUDIO_TRACK_BUTT.equals(enTrackMode)))
        {
            Log.v(TAG, "setAudioTrackMode:enTrackMode parameter is invalid");
            return -1;
        }

        return mPVRCommandExecutor.pvrPlaySetTrackMode(enTrackMode);
    }

    @Override
    public int setSurface(SurfaceHolder surfaceHolder)
    {
        if (null == surfaceHolder)
        {
            Log.v(TAG, "setSurface:surfaceHolder is null! ");
            return -1;
        }

        Surface surface = surfaceHolder.getSurface();

        // The surface frame supplies the pixel width and height that are sent with the surface.
        Rect sfRect = surfaceHolder.getSurfaceFrame();
        float width = sfRect.width();
        float height = sfRect.height();
        int iWidth = (int) width;
        int iHeight = (int) height;
        Log.v(TAG, "setSurface holder=" + surfaceHolder + "  surface="
                + surfaceHolder.getSurface() + "  width=" + iWidth
                + "  height=" + iHeight);

        // An invalid surface returns -1, so the executor only receives a valid surface.
        if (!surface.isValid())
        {
            Log.v(TAG, "surface is invalid,ignore it.");
            return -1;
        }

        Log.v(TAG, "setSurface end");

        return mPVRCommandExecutor.pvrPlaySetSurface(surface, iWidth, iHeight);
    }

    @Override
    public int setWindowRect(Rect windowRect)
    {
        return mPVRCommandExecutor.pvrPlaySetWindowRect(windowRect);
    }

    @Override
    public int showSubtitle(boolean show)
    {
        return mSubtCommandExecutor.subtShow(0, show);
    }

    @Override
    public int start(String filePath)
    {
        if (null == filePath)
        {
            return -1;
        }

        // The path is stored before the executor call so that getPVRFileInfo can return info even
        // before the executor confirms playback.
        mFileName = filePath;
        return mPVRCommandExecutor.pvrPlayStart(filePath);
    }

    @Override
    /*Stop PVR file playing*/
    public int stop()
    {
        return mPVRCommandExecutor.pvrPlayStop();

    }

    @Override
    public int trickPlay(EnTrickMode enTrickMode)
    {
        // A null mode returns -1 without contacting the executor.
        if (null == enTrickMode)
        {
            return -1;
        }

        return mPVRCommandExecutor.pvrPlayTrickPlay(enTrickMode);
    }

    @Override
    public int start(String filePath, PVREncryption encryption)
    {
        // A null encryption is an error here and returns -1. It does not fall back to the
        // single-argument start.
        if ((null == filePath) || (null == encryption))
        {
            return -1;
        }

        mFileName = filePath;
        return mPVRCommandExecutor.pvrPlayStart(filePath, encryption);
    }

}
