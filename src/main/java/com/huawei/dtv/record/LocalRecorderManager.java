/*
 * Keeps the recorders it has created in a list capped at two entries. createRecorder picks ID 1
 * when the first listed recorder is a LocalRecorder with ID 0, and ID 0 otherwise, then appends
 * the new recorder. destroyRecorder removes a recorder unless it reports that it is running.
 * getAllRecorders returns the live list itself, so callers see later additions and removals and
 * can change the list.
 */
package com.huawei.dtv.record;

import android.util.Log;

import com.selnelor.dtv.record.Recorder;
import com.selnelor.dtv.record.Recorder.EnStatus;
import com.selnelor.dtv.record.RecorderManager;

import java.util.ArrayList;
import java.util.List;

public class LocalRecorderManager extends RecorderManager
{
    private static final String TAG = "LocalPlayerManager";

    private ArrayList<Recorder> mRecorderList = null;

    public LocalRecorderManager()
    {
        mRecorderList = new ArrayList<Recorder>();
    }

    /**
     * Only the first entry is checked. A list holding [ID 0] gives 1, and an empty list or [ID 1]
     * gives 0.
     */
    private int obtainNewRecoedID()
    {
        if (mRecorderList.size() > 0)
        {
            Recorder globalPlayer = mRecorderList.get(0);
            if (globalPlayer instanceof LocalRecorder)
            {
                LocalRecorder localRecorder = (LocalRecorder) globalPlayer;

                if (0 == localRecorder.getRecordID())
                {
                    return 1;
                }
            }
        }

        return 0;
    }

    public Recorder createRecorder()
    {
        if (null == mRecorderList)
        {
            mRecorderList = new ArrayList<Recorder>();
        }

        Recorder newRecoder = null;
        int recorderSize = mRecorderList.size();
        // When two recorders are already listed, null is returned and nothing is added.
        if (recorderSize < 2)
        {
            int newPlayerID = obtainNewRecoedID();
            Log.v(TAG, "createRecorder:newPlayerID = " + newPlayerID);

            newRecoder = new LocalRecorder(newPlayerID);

            mRecorderList.add(newRecoder);

            return newRecoder;
        }

        return null;
    }

    /*
     * Function : destroyRecorder() Description : Destroy the recorder.
     * Parameters : mRecorderList , the recorder list. recorder , the recorder
     * need to be destroy. Return : 0 , if success. -1,if recorder has not added
     * to the list before. -2,if recorder is running,cannot be destroy. -3,if
     * recorder is null.
     */
    public int destroyRecorder(Recorder recorder)
    {
        int ret = 0;
        if (null != recorder)
        {
            // The running check comes before removal, so a running recorder stays in the list and
            // -2 is returned.
            if (EnStatus.RUNNING == recorder.getRecordStatus())
            {
                Log.v(TAG, "the recorder is running");
                return -2;
            }

            Log.v(TAG, "destroyRecorder:recorder != null.");
            // ArrayList.remove matches by equals. It returns -1 when nothing matches, for example
            // when the same recorder is destroyed a second time.
            ret = mRecorderList.remove(recorder) ? 0 : -1;
            if (0 == ret)
            {
                Log.v(TAG, "delete recorder success,reutrn 0.");
            }
            else
            {
                Log.v(TAG, "delete recorder failure,reutrn -1.");
            }
        }
        else
        {
            ret = -3;
            Log.v(TAG, "destroyRecorder:recorder == null,return -2.");
        }

        return ret;
    }

    public List<Recorder> getAllRecorders()
    {
        return mRecorderList;
    }

}
