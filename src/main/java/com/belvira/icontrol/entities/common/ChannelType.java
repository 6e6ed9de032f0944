/*
 * Integer channel type codes written in hex, grouped under light and air-conditioning comments;
 * every value in the class is distinct, so any of them can sit as a switch case label alongside
 * the others.
 */
package com.belvira.icontrol.entities.common;

/**
 * 回路类型定义类
 */

public class ChannelType {
    //灯
    public static final int SIMPLE_LIGHT = 0x1001;
    public static final int DIMMER_LIGHT = 0x1005;
    public static final int CURTAIN_CONTROLLER = 0x1007;//窗帘控制器
    public static final int COLOR_TEMPERATURE = 0x1008;   //调色灯
    public static final int CURTAINMOTOR = 0x1011; //窗帘
    public static final int DIMMER_LIGHT_NEW = 0x2101;
    public static final int DOUBLE_PIPE_SIMPLE_LIGHT = 0x1204;//双管灯
    public static final int SIMPLE_LIGHT_NEW = 0x1101;   //新灯

    public static final int ACCESS_CONTROL_ACTUATOR = 0x1002;
    public static final int BULB_ADAPTER_ACTUATOR = 0x1103;
    public static final int PLUG_IN_LAMP_ACTUATOR = 0x1102;
    //空调
    public static final int THERMOSTAT = 0x100A;   //空调
    /**
     * 0x100f uses a lowercase hex digit, which Java reads the same as 0x100F.
     */
    public static final int INFRARED_RELAY_VOICE = 0x100f;
    public static final int INFRARED_RELAY_FULL_CODE = 0x1010;  //红外全码值转发
    public static final int INFRARED_RELAY_CODE_BASE = 0x100E; //红外码库转发
    public static final int INFRARED_RELAY_ACTUATOR = 0x1009;


}
