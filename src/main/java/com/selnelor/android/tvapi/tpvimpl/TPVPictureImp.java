/*
 * Exposes picture settings such as gains, gamma, screen edges and video mute through one lazily
 * created shared instance. Each getter becomes an excuteCommandGet call and each setter an
 * excuteCommandSet call on the HitvManager singleton, keyed by a fixed command code. Getters log
 * the fetched value and return it unchanged. Setters pass the caller's mode through, log it with a
 * status suffix from retStatu, and return the command's result. HitvManager must be usable before
 * the first getInstance call, because the constructor reads its native context.
 */
package com.selnelor.android.tvapi.tpvimpl;

import com.selnelor.android.tpvtvapi.TPVPicture;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.util.HiMwLogTool;

public class TPVPictureImp extends TPVPicture {
    private static final String TAG = "HiMW_TPVPictureImpl";
    /**
     * Declared volatile so that a thread reading this field outside the lock in getInstance sees a
     * fully constructed object, not a partly published one.
     */
    private static volatile TPVPictureImp TPVPictureImpinstance;
    /**
     * Captured once at construction from HitvManager; the methods below reach HitvManager through
     * its getInstance rather than through this field.
     */
    private long mNativeContext;

    /**
     * Each get code in this class is its set code plus one; for example, sharp gain is set with
     * 0x1801 and read with 0x1802.
     */
    private static final int CMD_AUTO_SET_SHARP_GAIN 	  	= 0x1801;
    private static final int CMD_AUTO_SET_DCI_GAIN    	  	= 0x1803;
    private static final int CMD_AUTO_SET_ACM_GAIN    	  	= 0x1805;

    private static final int CMD_AUTO_GET_SHARP_GAIN 	  	= 0x1802;
    private static final int CMD_AUTO_GET_DCI_GAIN    	  	= 0x1804;
    private static final int CMD_AUTO_GET_ACM_GAIN    	  	= 0x1806;

    /**
     * These two codes have no get counterpart here, so backlight-only and video mute can be set
     * but not read back through this class.
     */
    private static final int CMD_AUTO_SET_BL_ONLY    	  	= 0x180F;
    private static final int CMD_AUTO_SET_MUTE_VIDEO    	= 0x1813;
    private static final int CMD_AUTO_SET_DBC_MODE    	  	= 0x1807;
    private static final int CMD_AUTO_GET_DBC_MODE    	  	= 0x1808;

    private static final int CMD_AUTO_SET_GAMMA    	  		= 0x1809;
    private static final int CMD_AUTO_GET_GAMMA    	  		= 0x180A;

    private static final int CMD_AUTO_SET_SCREEN_EDGES    	= 0x180B;
    private static final int CMD_AUTO_GET_SCREEN_EDGES    	= 0x180C;

    private static final int CMD_AUTO_SET_DBVISION_MODE    	= 0x180D;
    private static final int CMD_AUTO_GET_DBVISION_MODE    	= 0x180E;

    private static final int CMD_AUTO_SET_SOFTBLUE_VALUE    = 0x1811;
    private static final int CMD_AUTO_GET_SOFTBLUE_VALUE    = 0x1812;

    private TPVPictureImp() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    public static TPVPictureImp getInstance() {
        // Double-checked locking: the first null test skips the lock once the instance exists, and
        // the second test, inside the lock, stops two threads that both saw null from building two
        // instances.
        if (null == TPVPictureImpinstance) {
            synchronized (TPVPictureImp.class) {
                if (null == TPVPictureImpinstance) {
                    TPVPictureImpinstance = new TPVPictureImp();
                }
            }
        }
        // Runs on every call, not only when the instance is created.
        HiMwLogTool.d(TAG, "TPVPictureImpl  :" + TPVPictureImpinstance);
        return TPVPictureImpinstance;
    }

    /**
     * Builds the log suffix for setters, and only 0 counts as success: ret 0 gives ", execute
     * successed   ret = 0" and ret -1 gives ", execute failed   ret = -1".
     */
    private String retStatu(int ret) {
        String retStr = ", execute " + (ret == 0 ? "successed" : "failed") + "   ret = " + ret;
        return retStr;
    }

    @Override
	public int getAcmGainMode() {
        // The value comes straight from the command layer and is returned without a range check,
        // so callers see whatever code it produces.
        int value = HitvManager.getInstance().excuteCommandGet(CMD_AUTO_GET_ACM_GAIN);
        HiMwLogTool.i(TAG, "Mode:" + value);
        return value;
    }

    @Override
	public int getDbVisionPicMode() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_AUTO_GET_DBVISION_MODE);
        HiMwLogTool.i(TAG, "Mode:" + value);
        return value;
    }

    @Override
	public int getDbcMode() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_AUTO_GET_DBC_MODE);
        HiMwLogTool.i(TAG, "Mode:" + value);
        return value;
    }

    @Override
	public int getDciGainMode() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_AUTO_GET_DCI_GAIN);
        HiMwLogTool.i(TAG, "Mode:" + value);
        return value;
    }

    @Override
	public int getGamma() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_AUTO_GET_GAMMA);
        HiMwLogTool.i(TAG, "Mode:" + value);
        return value;
    }

    @Override
	public int getScreenEdges() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_AUTO_GET_SCREEN_EDGES);
        HiMwLogTool.i(TAG, "Mode:" + value);
        return value;
    }

    @Override
	public int getSharpGainMode() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_AUTO_GET_SHARP_GAIN);
        HiMwLogTool.i(TAG, "Mode:" + value);
        return value;
    }

    @Override
	public int getSoftBlueMode() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_AUTO_GET_SOFTBLUE_VALUE);
        HiMwLogTool.i(TAG, "Mode:" + value);
        return value;
    }

    @Override
	public int muteVideo(int mode) {
        // The mode is forwarded unchanged, and the returned code is the same one retStatu judged,
        // with 0 meaning success.
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_MUTE_VIDEO, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setAcmGainMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_ACM_GAIN, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setBLOnly(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_BL_ONLY, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setDbVisionPicMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_DBVISION_MODE, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setDbcMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_DBC_MODE, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setDciGainMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_DCI_GAIN, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setGamma(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_GAMMA, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setScreenEdges(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_SCREEN_EDGES, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setSharpGainMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_SHARP_GAIN, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
	public int setSoftBlueMode(int mode) {
        // Uses the soft blue value code 0x1811, whose read counterpart 0x1812 is used by
        // getSoftBlueMode.
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_AUTO_SET_SOFTBLUE_VALUE, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }
}
