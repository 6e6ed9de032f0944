/*
 * Static getters and setters that persist the DCI switch and the wakeup wait-before and wait-after
 * times in milliseconds through PreferenceUtil. Each call passes SP_DCI_SWITCH_STATUS together
 * with one of three entry keys.
 */
package com.baidu.duer.dcs.dci;

import android.content.Context;

import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.util.PreferenceUtil;

@KeepClassAll
public class DciSPUtil extends PreferenceUtil {

    private final static String SP_DCI_SWITCH_STATUS = "dci_switch_status";
    private final static String SP_SWITCH = "switch_status";
    private final static String SP_WAKEUP_WAIT_BEFORE_TIME = "wakeup_wait_before";
    private final static String SP_WAKEUP_WAIT_AFTER_TIME = "wakeup_wait_after";

    /**
     * Returned by the getters when nothing has been stored; 300 ms each.
     */
    public final static long DEFAULT_WAIT_BEFORE_TIME = 300;
    public final static long DEFAULT_WAIT_AFTER_TIME = 300;

    /**
     * 获取dci开关状态。
     *
     * @param context context
     * @return dci开关状态
     */
    public static boolean getDciSwitchStatus(Context context) {
        // PreferenceUtil.get returns Object, so the cast needs the stored value to be a boolean,
        // as setDciSwitchStatus writes; the default is false.
        return (boolean) PreferenceUtil.get(context, SP_DCI_SWITCH_STATUS, SP_SWITCH, false);
    }

    /**
     * 获取最新的使用的唤醒词之前的等待时间
     *
     * @param context Context
     * @return 毫秒
     */
    public static long getWakeupWaitBeforeTime(Context context) {
        // Cast to long, matching the long written by setWakeupWaitBeforeTime; a value of another
        // type under this key would throw ClassCastException.
        return (long) PreferenceUtil.get(context, SP_DCI_SWITCH_STATUS, SP_WAKEUP_WAIT_BEFORE_TIME,
                DEFAULT_WAIT_BEFORE_TIME);
    }

    /**
     * 获取最新的使用的唤醒词之后的等待时间
     *
     * @param context Context
     * @return 毫秒
     */
    public static long getWakeupWaitAfterTime(Context context) {
        // Same contract as the wait-before getter, under the wait-after key with its own 300 ms
        // default.
        return (long) PreferenceUtil.get(context, SP_DCI_SWITCH_STATUS, SP_WAKEUP_WAIT_AFTER_TIME,
                DEFAULT_WAIT_AFTER_TIME);
    }


    /**
     * 设置dci开关状态。
     *
     * @param context context
     * @param status  dci开关状态
     */
    public static void setDciSwitchStatus(Context context, boolean status) {
        PreferenceUtil.put(context, SP_DCI_SWITCH_STATUS, SP_SWITCH, status);
    }

    /**
     * 设置最新的使用的唤醒词之前的等待时间
     */
    public static void setWakeupWaitBeforeTime(Context context, long waitBeforeTime) {
        PreferenceUtil.put(context, SP_DCI_SWITCH_STATUS, SP_WAKEUP_WAIT_BEFORE_TIME, waitBeforeTime);
    }

    /**
     * 设置最新的使用的唤醒词之后的等待时间
     */
    public static void setWakeupWaitAfterTime(Context context, long waitAfterTime) {
        PreferenceUtil.put(context, SP_DCI_SWITCH_STATUS, SP_WAKEUP_WAIT_AFTER_TIME, waitAfterTime);
    }
}
