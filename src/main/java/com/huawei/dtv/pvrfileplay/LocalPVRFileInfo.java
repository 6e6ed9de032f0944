/*
 * Answers queries about a PVR file through a PVR command executor, and gets subtitle lists from a
 * separate subtitle executor, with both executors created in the constructor. None of the pvrPlay
 * queries take a file argument, so duration, size, audio tracks, resolution and the radio flag
 * come from the executor's playback session at the moment of each call. The stored path is used
 * only by getFullPath.
 */
package com.huawei.dtv.pvrfileplay;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.pvrfileplay.PVRFileInfo;
import com.selnelor.dtv.pvrfileplay.Resolution;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;

import java.util.List;

public class LocalPVRFileInfo extends PVRFileInfo
{
    /**
     * Returned by getFullPath and never passed to either executor.
     */
    private String mFileName;

    private SubtCommandExecutor mSubtCommandExecutor = null;

    private PVRCommandExecutor mPVRCommandExecutor = null;

    public LocalPVRFileInfo(String fileName)
    {
        this.mFileName = fileName;
        mSubtCommandExecutor = new SubtCommandExecutor();
        mPVRCommandExecutor = new PVRCommandExecutor();
    }

    @Override
    public List<AudioComponent> getAudioComponents()
    {
        return mPVRCommandExecutor.pvrPlayGetAudioComponents();
    }

    @Override
    public int getDuration()
    {
        // The executor reports milliseconds, which are converted to whole seconds. The result
        // rounds up only when the remainder is above 500: 90501 ms gives 91 and 90500 ms gives 90.
        int mills = mPVRCommandExecutor.pvrPlayGetDuration();
        int otherMillis = mills % 1000;
        int intSeconds = mills / 1000;

        return otherMillis > 500 ? (intSeconds + 1) : intSeconds;
    }

    @Override
    public String getFullPath()
    {
        return mFileName;
    }

    @Override
    public long getSize()
    {
        return mPVRCommandExecutor.pvrPlayGetSize();
    }

    @Override
    public List<SubtitleComponent> getSubtitleComponents()
    {
        return mSubtCommandExecutor.subtGetList();
    }

    @Override
    public Resolution getVideoResolution()
    {
        return mPVRCommandExecutor.pvrPlayGetVideoResolution();
    }

    @Override
    public boolean isRadio()
    {
        return mPVRCommandExecutor.pvrPlayIsRadio();
    }

}
