/*
 * Manages one recording slot, identified by the ID given at construction, through a PVR command
 * executor. start first validates its arguments through startPub, which stores the channel, file
 * and duration locally. It then asks the executor to record the channel into the file's canonical
 * path, with encryption if one is given. Status is read from the executor on each call. The stored
 * channel, file and duration are returned only while that status counts as running. stop clears
 * them and then tells the executor to stop.
 */
package com.huawei.dtv.record;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.si.TimeManager;
import com.selnelor.dtv.record.PVREncryption;
import com.selnelor.dtv.record.Recorder;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.hardware.LocalTuner;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.io.File;
import java.io.IOException;

public class LocalRecorder extends Recorder
{
    private static final String TAG = "LocalRecorder";

    // 正在运行
    private static final int RUNNING_STATUS = 2;

    // 运行结束
    private static final int FINISHED_STATUS = 4;

    /**
     * Positive durations below this value are raised to it in mDuration.
     */
    private static final int DEFAULT_RECORD_TIME = 60;

    private TimeManager mTimeManager = null;

    private int mRecordID = -1;

    private PVRCommandExecutor mPVRCommandExecutor = null;

    private File mRecordFile = null;

    /**
     * -1 means no recording is set up. stop resets it to -1.
     */
    private int mDuration = -1;

    private Channel mChannel = null;

    public LocalRecorder(int recordID)
    {
        mTimeManager = new LocalTimeManager();
        this.mRecordID = recordID;

        mPVRCommandExecutor = new PVRCommandExecutor();
    }

    public int getAlreadyRecordTime()
    {
        Log.v(TAG, "getAlreadyRecordTime()");
        return mPVRCommandExecutor.pvrRecordGetAlreadyRecTime(mRecordID);
    }

    public Channel getChannel()
    {
        Log.v(TAG, "getChannel()");
        if (EnStatus.RUNNING == getRecordStatus())
        {
            return mChannel;
        }

        return null;
    }

    public int getDuration()
    {
        Log.v(TAG, "getDuration()");
        if (EnStatus.RUNNING == getRecordStatus())
        {
            return mDuration;
        }

        return -1;
    }

    public File getRecordFile()
    {
        Log.v(TAG, "getRecordFile()");
        if (EnStatus.RUNNING == getRecordStatus())
        {
            return mRecordFile;
        }

        return null;
    }

    /**
     * 获取录像ID
     * 
     * @return 录像ID
     */
    public int getRecordID()
    {
        Log.v(TAG, "getRecordID(recordID = " + mRecordID + ")");
        return mRecordID;
    }

    public EnStatus getRecordStatus()
    {
        Log.v(TAG, "getRecordStatus()");
        int status = mPVRCommandExecutor.pvrRecordGetStatus(mRecordID);
        // Executor codes 2 and 3 map to RUNNING. Every other code, including 4 and anything below
        // 2, maps to UNSTART.
        if ((status < FINISHED_STATUS) && (status >= RUNNING_STATUS))
        {
            return EnStatus.RUNNING;
        }

        return EnStatus.UNSTART;
    }

    @Override
    public Tuner getTuner()
    {
        Log.v(TAG, "getTuner()");
        int tunerIndex = mPVRCommandExecutor.pvrRecordGetTuner(mRecordID);

        // -1 from the executor means this recording has no tuner, so null is returned.
        if (tunerIndex == -1)
        {
            return null;
        }

        return new LocalTuner(tunerIndex);
    }

    public int start(Channel channel, File recordFile, int duration)
    {
        return start(channel, recordFile, duration, null);
    }

    public int startPub(Channel channel, File recordFile, int duration)
    {

        // A duration of 0 passes this check and is stored as 0.
        if ((duration < 0) || (null == channel) || (null == recordFile))
        {

            Log.e(TAG, "start error,please check the param");
            return -1;
        }

        channel.getChannelID();

        this.mRecordFile = recordFile;
        this.mDuration = duration;
        // Only values from 1 to 59 are changed. For example, 30 is stored as 60, while 0 and 120
        // are kept as given.
        if ((duration < DEFAULT_RECORD_TIME) && (duration > 0))
        {
            this.mDuration = DEFAULT_RECORD_TIME;
        }

        this.mChannel = channel;

        return 0;
    }

    /**
     * 停止录像
     * 
     * @return 操作结果
     * @see Recorder#start
     */
    public int stop()
    {
        Log.v(TAG, "stop()");

        mRecordFile = null;
        mDuration = -1;
        mChannel = null;
        return mPVRCommandExecutor.pvrRecordStop(mRecordID);
    }

    public int start(Channel channel, File recordFile, int duration,
            PVREncryption encryption)
    {
        Log.v(TAG, "start()");
        if (startPub(channel, recordFile, duration) != 0)
        {
            Log.e(TAG, "start error,please check the param");
            return -1;
        }

        try
        {
            if (null == encryption)
            {
                // The executor receives the caller's duration, not mDuration. A request of 30
                // therefore records with 30 while getDuration reports 60.
                return mPVRCommandExecutor.pvrRecordStart(mRecordID,
                        channel.getChannelID(), recordFile.getCanonicalPath(),
                        duration);
            }
            else
            {
                return mPVRCommandExecutor.pvrRecordStart(mRecordID,
                        channel.getChannelID(), recordFile.getCanonicalPath(),
                        duration, encryption);
            }

        }
        catch (IOException e)
        {
            // The fields filled by startPub stay set when getCanonicalPath throws.
            Log.e(TAG, "invalid file path");
            return -1;
        }
    }

}
