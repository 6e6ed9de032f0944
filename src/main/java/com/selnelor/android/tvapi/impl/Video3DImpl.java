/*
 * Implements the 3D video settings by turning each setter and getter into a numbered command sent
 * through the shared HitvManager singleton, then logging the value and the result. Setters pass
 * one int argument to excuteCommandSet and return its code unchanged. Getters read a value with
 * excuteCommandGet, and the boolean getters map only the value 1 to true. One lazily created
 * instance is handed out by getInstance.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.Video3D;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;

public class Video3DImpl extends Video3D {
    private static final String TAG = "HiMW_Video3DImpl";

    /**
     * Volatile is needed for the double-checked locking in getInstance: without it, another thread
     * could see a reference to an object that is not fully built yet.
     */
    private static volatile Video3DImpl tv3Dinstance = null;

    private long mNativeContext;

    private Video3DImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, made inside
     * the lock, stops two threads that both passed the first check from each building an instance.
     * The instance is logged on every call, not only when it is created.
     */
    public static Video3DImpl getInstance() {
        if (tv3Dinstance == null) {
            synchronized (Video3DImpl.class) {
                if (tv3Dinstance == null) {
                    tv3Dinstance = new Video3DImpl();
                }
            }
        }
        HiMwLogTool.d(TAG, "Video3DImpl  :" + tv3Dinstance);
        return tv3Dinstance;
    }

    /**
     * Builds the log suffix for setters, for example ret = -1 gives ", execute failed   ret = -1".
     * Any non-zero code, positive or negative, is reported as failed.
     */
    private String retStatu(int ret) {
        StringBuilder re = new StringBuilder();
        re.append(", execute ");
        // a return value of 0 means the command succeeded
        re.append(ret == 0 ? "successed" : "failed");
        re.append("   ret = ").append(ret);
        return re.toString();
    }

    @Override
    public int set3dMode(int mode) {
        // The native code is returned as is, so callers get the same value that was logged.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SET3DMODE,
                mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int get3dMode() {
        // The raw value is returned, so an error code from the command is not told apart from a
        // mode value.
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GET3DMODE);
        HiMwLogTool.i(TAG, "mode:" + mode);
        return mode;
    }

    @Override
    public boolean is3dEnable() {
        // Only 1 counts as enabled. A value of 0, 2 or a negative error code all read as false, so
        // a failed query looks the same as "disabled".
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GET3DSTATUS);
        HiMwLogTool.i(TAG, "enable:" + (ret == 1));
        return ret == 1;
    }

    @Override
    public boolean getSwitchLR() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GETSWITCHLR);
        HiMwLogTool.i(TAG, "enable:" + (ret == 1));
        return ret == 1;
    }

    @Override
    public int getView() {
        int view = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GETVIEW);
        HiMwLogTool.i(TAG, "view:" + view);
        return view;
    }

    @Override
    public int getDepth() {
        int depth = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GETDEPTH);
        HiMwLogTool.i(TAG, "depth:" + depth);
        return depth;
    }

    @Override
    public int switchLR(boolean lr3d) {
        // The boolean is sent as 1 or 0, which matches getSwitchLR treating only 1 as true.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SETSWITCHLR,
                lr3d ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + lr3d + retStatu(ret));
        return ret;
    }

    @Override
    public int setView(int view) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SETVIEW,
                view);
        HiMwLogTool.i(TAG, "view:" + view + retStatu(ret));
        return ret;
    }

    @Override
    public int setDepth(int depth) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SETDEPTH,
                depth);
        HiMwLogTool.i(TAG, "depth:" + depth + retStatu(ret));
        return ret;
    }

    @Override
    public boolean get3dto2d() {
        // This returns true only for 1, while set3dto2d accepts any int. If the command reports 2,
        // the result is false.
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GET3DTO2D);
        HiMwLogTool.i(TAG, "mode:" + ret);
        return ret == 1;
    }

    @Override
    public int set3dto2d(int muteMode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SET3DTO2D,
                muteMode);
        HiMwLogTool.i(TAG, "mode:" + muteMode + retStatu(ret));
        return ret;
    }

}
