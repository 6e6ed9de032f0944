/*
 * Defines integer sensor type codes and maps them to and from selection positions. Three getters
 * build fresh arrays listing timer types, alternative timer types and selectable sensor types in a
 * fixed order; the three BySelectIndex methods return the code at a position or throw a checked
 * Exception outside that array's range. GetStrid_Zhixingqi maps a sensor code to its own separate
 * number, or -1.
 */
package com.belvira.icontrol.entities.common;

public class SensorType {
    public static final int WEEK_CYCLE_SENSOR_Di = 0x0315;
    public static final int TIME_INTERVAL_SENSOR_Di = 0x0312;
    public static final int INPUT_SWITCH_SENSOR = 0x0502;   //输入开关
    public static final int ZHILIU_INPUT_SWITCH_SENSOR = 0x0504;
    public static final int AC_INPUT_SWITCH_SENSOR = 0x0503;   //交流输入开关

    public static final int FOUR_SWITCH_SENSOR = 0x0103;   //4按键开关
    public static final int FOUR_BUTTON_SWITCH_SENSOR = 0x0104;
    public static final int MOMENT_SENSOR = 0x0301;   //时刻
    public static final int ONE_BUTTON_SWITCH_SENSOR = 0x0101;   //一键开关
    public static final int TIME_INTERVAL_SENSOR = 0x0302;   //时间区间
    public static final int TWO_BUTTON_SWITCH_SENSOR = 0x0102;   //2按键开关
    public static final int WEEK_CYCLE_SENSOR = 0x0305;   //周期
    public static final int INTEGER_POINT_SENSOR = 0x0306;
    public static final int MONTH_CYCLE_SENSOR = 0x0304;   //月份
    public static final int CLOCKING_SENSOR = 0x0303;   //计数计时
    public static final int MOMENT_SENSOR_Di = 0x0311;   //时刻



    public static final int TEMPERATURE_SENSOR = 0x0201;  //温度传感器
    /**
     * TEMP_SENSOR has the same value as TEMPERATURE_SENSOR, so the two names cannot be told apart
     * at run time.
     */
    public static final int TEMP_SENSOR = 0x0201;  //温度传感器




    public static final int WINDOW_CONTACT_SENSOR = 0x0110;  //门窗开关
    public static final int KEY_CARD_SENSOR = 0x0112;
    public static final int AIR_SWITCH = 0x0401;

    public static final int AIR_QUALITY_SENSOR = 0x0501;  //空气质量
    public static final int LIGHT_SENSOR = 0x0202;  //光照传感器
    public static final int ILL_SENSOR_INDOOR = 0x0211;  //室内光照传感器
    public static final int ILL_SENSOR_OUTDOOR = 0x0213;  //室外光照传感器

    public static final int HUJIAO_SENSORS = 0x0106;
    public static final int XUANNIU_SENSORS = 0x0107;
    public static final int DANJIAN_SENSORS = 0x0108;
    public static final int SHAUNGJIAN_SENSORS = 0x0109;
    public static final int _2_4G_KAIGUAN = 0x0105;

    public static final int ENOCEAN_OCCUPANCY_SENSOR = 0x0114;
    public static final int XU_NI_SENSOR = 0x0120;
    /**
     * DOOR_SENSORS equals KEY_CARD_SENSOR (0x0112); a switch that already holds a KEY_CARD_SENSOR
     * case, as GetStrid_Zhixingqi does, cannot also take a DOOR_SENSORS case, since Java rejects
     * duplicate case labels.
     */
    public static final int DOOR_SENSORS = 0x0112;
    public static final int EXIST_SENSORS = 0x0113;
    public static final int YUYIN_SENSORS = 0x0601;


    /**
     * Accepts 0 to 2 for the three-entry timer array: 0 gives MOMENT_SENSOR (0x0301), 2 gives
     * WEEK_CYCLE_SENSOR (0x0305), and 3 or -1 throws.
     */
    public static int GetTimerTypeBySelectIndex(int val) throws Exception {
        int[] sensortypes = GetENTimerTypes();
        if (val >= 0 && val < sensortypes.length)
            return sensortypes[val];
        else
            throw new Exception("Sensor type index out of range");
    }


    /**
     * Same range check as GetTimerTypeBySelectIndex but over the alternative array, so 1 gives
     * TIME_INTERVAL_SENSOR_Di (0x0312).
     */
    public static int GetTimerType_Di_BySelectIndex(int val) throws Exception {
        int[] sensortypes = GetENTimer_Di_Types();
        if (val >= 0 && val < sensortypes.length)
            return sensortypes[val];
        else
            throw new Exception("Sensor type index out of range");
    }

    /**
     * Each call returns a new array, so a caller that edits the result does not change later
     * results.
     */
    public static int[] GetENTimer_Di_Types() {
        return new int[]{MOMENT_SENSOR_Di, TIME_INTERVAL_SENSOR_Di, WEEK_CYCLE_SENSOR_Di};
    }

    public static int[] GetENTimerTypes() {
        return new int[]{MOMENT_SENSOR, TIME_INTERVAL_SENSOR, WEEK_CYCLE_SENSOR};
    }

    //这里是区分不同类型，需要加在这里
    public static int[] GetENSensorTypes() {
        // The order here defines the selection index used by GetSensorTypeBySelectIndex; inserting
        // a type in the middle shifts every later index.
        return new int[]{FOUR_BUTTON_SWITCH_SENSOR, FOUR_SWITCH_SENSOR,
                WINDOW_CONTACT_SENSOR, ENOCEAN_OCCUPANCY_SENSOR,
                KEY_CARD_SENSOR, _2_4G_KAIGUAN, XU_NI_SENSOR, XUANNIU_SENSORS
                , DANJIAN_SENSORS, SHAUNGJIAN_SENSORS, AC_INPUT_SWITCH_SENSOR, YUYIN_SENSORS};
    }

    /**
     * Valid indexes run from 0 to 11; for example 7 returns XUANNIU_SENSORS (0x0107), while 12
     * throws.
     */
    public static int GetSensorTypeBySelectIndex(int val) throws Exception {
        int[] sensortypes = GetENSensorTypes();
        if (val >= 0 && val < sensortypes.length)
            return sensortypes[val];
        else
            throw new Exception("Sensor type index out of range");
    }

    /**
     * Returns a fixed number from 0 to 14 for each listed code, or -1 for any other, such as
     * TEMPERATURE_SENSOR or a timer type. It matches the GetENSensorTypes position only for the
     * first seven entries: XUANNIU_SENSORS sits at position 7 but maps to 8, and HUJIAO_SENSORS
     * maps to 7 without being in that array.
     */
    public static int GetStrid_Zhixingqi(int type){
        int strid = -1;
        switch (type){
            case FOUR_BUTTON_SWITCH_SENSOR:
                strid = 0;
                break;
            case FOUR_SWITCH_SENSOR:
                strid = 1;
                break;
            case YUYIN_SENSORS:
                strid = 14;
                break;
            case WINDOW_CONTACT_SENSOR:
                strid = 2;
                break;
            case KEY_CARD_SENSOR:
                strid = 4;
                break;
            case _2_4G_KAIGUAN:
                strid = 5;
                break;
            case HUJIAO_SENSORS:
                strid = 7;
                break;
            case XUANNIU_SENSORS:
                strid = 8;
                break;
            case DANJIAN_SENSORS:
                strid = 9;
                break;
            case SHAUNGJIAN_SENSORS:
                strid = 10;
                break;
            case XU_NI_SENSOR:
                strid = 6;
                break;
            case ENOCEAN_OCCUPANCY_SENSOR:
                strid = 3;
                break;
            case INPUT_SWITCH_SENSOR:
                strid = 11;
                break;
            case AC_INPUT_SWITCH_SENSOR:
                strid = 12;
                break;
            case ZHILIU_INPUT_SWITCH_SENSOR:
                strid = 13;
                break;
        }
        return strid;
    }
}
