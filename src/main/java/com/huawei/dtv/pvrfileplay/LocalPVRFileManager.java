/*
 * Deletes PVR files, renames them, and reads or writes their user data by forwarding each call to
 * a PVR command executor created in the constructor. Every method checks its arguments for null
 * before forwarding, so the executor never receives a null path. A null argument returns -1 from
 * the int operations and null from getUserData.
 */
package com.huawei.dtv.pvrfileplay;

import com.selnelor.dtv.pvrfileplay.PVRFileManager;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;

public class LocalPVRFileManager extends PVRFileManager
{
    private static final String TAG = "LocalPVRFileManager";

    private PVRCommandExecutor mPVRCommandExecutor = null;

    public LocalPVRFileManager()
    {
        mPVRCommandExecutor = new PVRCommandExecutor();
    }

    @Override
    public int delete(String filePath)
    {
        if (null == filePath)
        {
            return -1;
        }

        return mPVRCommandExecutor.pvrDeleteFile(filePath);
    }

    @Override
    public String getUserData(String filePath)
    {
        if (null == filePath)
        {
            return null;
        }

        return mPVRCommandExecutor.pvrGetUserdata(filePath);
    }

    @Override
    public int rename(String newFileName, String originalFileName)
    {
        // The new name comes first and the original name second, and both are passed to
        // pvrRenameFile in that order.
        if ((null == newFileName) || (null == originalFileName))
        {
            return -1;
        }

        return mPVRCommandExecutor.pvrRenameFile(newFileName,
                originalFileName);
    }

    @Override
    public int setUserData(String filePath, String userData)
    {
        if ((null == filePath) || (null == userData))
        {
            return -1;
        }

        return mPVRCommandExecutor.pvrSetUserdata(filePath, userData);
    }

}
