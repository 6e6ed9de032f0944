/*
 * Customer extension point that forwards one get and one set call to HitvManager, using command
 * ids computed from CMD_CUSTOMER_START rather than taken from EnumSystemCmd; unlike the other
 * implementations, these calls write nothing to the log.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.CusEx;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.util.HiMwLogTool;

public class CusExImpl extends CusEx {

    private static final String TAG = "HiMW_CusExImpl";

    private static volatile CusExImpl CusExImplInstance = null;

    private long mNativeContext;

    private static final int HI_SUCCESS = 0;

    private static final int HI_FAILURE = 0;

    /** @hide */
    private static final int CMD_CUSTOMER_START = 0x0000F100;

    /** @hide */
    private static final int CMD_ID_EX_CUS_SET_XXX = CMD_CUSTOMER_START + 0x01;

    /** @hide */
    private static final int CMD_ID_EX_CUS_GET_XXX = CMD_CUSTOMER_START + 0x02;

    /**
     * Private constructor, reached only through getInstance; it captures the native context from
     * HitvManager.
     */
    private CusExImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * 
     * @return CusExImpl Object Instance 
     */
    public static CusExImpl getInstance() {
        // Double-checked locking on the volatile field builds the singleton at most once, even
        // when threads race.
        if (null == CusExImplInstance) {
            synchronized (CusExImpl.class) {
                if (null == CusExImplInstance) {
                    CusExImplInstance = new CusExImpl();
                }
            }
        }
        HiMwLogTool.d(TAG, "CusExImpl  :" + CusExImplInstance);
        return CusExImplInstance;
    }

    
    @Override
    public int cus_get_xxx() {
        // Sends the id at offset 2 from CMD_CUSTOMER_START with no arguments and returns the
        // native int unchanged.
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_XXX);
        return value;
    }

    @Override
    public int cus_set_xxx(int param) {
        // Sends the id at offset 1 with param as its only argument and returns the native status
        // unchanged.
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_XXX, param);
        return ret;
    }

}
