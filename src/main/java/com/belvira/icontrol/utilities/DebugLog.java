/*
 * Prints log text by category, to standard error for the two error categories and to standard
 * output for the rest. Text prints only when both the global switch and that category's switch are
 * on.
 */
package com.belvira.icontrol.utilities;

/**
 * 日志输出
 */
public class DebugLog {
    /**
     * This flag is final and false, so as built every method here prints nothing, whatever the
     * category flags say. Turning logging on needs a recompile.
     */
    private static final Boolean debugEnabled = false;
    ///////////////////////////////////
    private static final Boolean uiEnabled = true;//APP
    private static final Boolean blEnabled = true;//业务层
    /**
     * bh is the only category switched off, so it stays silent even if debugEnabled is turned on.
     */
    private static final Boolean bhEnabled = false;//业务处理
    private static final Boolean daEnabled = true;//数据接入
    private static final Boolean communicationEnabled = true;//设备通讯
    private static final Boolean errorZEnabled = true;
    private static final Boolean errorDpidEnabled = true;

    public static void E_DPID(String str) {
        if (debugEnabled && errorDpidEnabled) {
            System.err.println(str);
        }
    }

    public static void E_Z(String str) {
        if (debugEnabled && errorZEnabled) {
            System.err.println(str);
        }
    }

    public static void bh(String str) {
        if (debugEnabled && bhEnabled) {
            System.out.println(str);
        }
    }

    public static void bl(String str) {
        if (debugEnabled && blEnabled) {
            System.out.println(str);
        }
    }

    public static void commu(String str) {
        if (debugEnabled && communicationEnabled) {
            System.out.println(str);
        }
    }

    public static void da(String str) {
        if (debugEnabled && daEnabled) {
            System.out.println(str);
        }
    }

    public static void ui(String str) {
        if (debugEnabled && uiEnabled) {
            System.out.println(str);
        }
    }


}
