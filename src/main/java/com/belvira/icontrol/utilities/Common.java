/*
 * Collects shared constants and a few mutable static variables. The constants are two-character
 * hex command codes for dimming, curtains and door access, event, switch-key and comparison codes,
 * pattern numbers and scene short-code numbers. The variables are counters and maps that any code
 * can read and overwrite. Many fields are public static but not final, so any class can reassign
 * them at runtime and every reader sees the change.
 */
package com.belvira.icontrol.utilities;

import java.util.Map;

public class Common {

    /**
     * 调光开
     */
    public static String OPEN = "FF";
    /**
     * 调光关
     */
    public static String CLOSE = "00";
    /**
     * 调光加
     */
    public static String DIMMER_UP = "FC";
    /**
     * 调光减
     */
    public static String DIMMER_DOWN = "FD";

    /**
     * 窗帘上
     */
    public static String CURTAIN_UP = "FA";
    /**
     * 窗帘下
     */
    public static String CURTAIN_DOWN = "FB";
    /**
     * 门禁常开
     */
    public static String MENJIN_CHANGKAI = "F1";
    /**
     * 正转
     */
    public static String CURTAIN_SE_UP = "F8";

    /**
     * 翻转
     */
    public static String CURTAIN_SE_DOWN = "F9";

    /**
     * 反转停
     */
    public static String CURTAIN_SE_NOT = "F7";

    /**
     * The event-logic codes are final. The command codes above are not final and can be
     * reassigned.
     */
    public static final String EVENTLOGIC_TOUCH_SHORT = "01";
    public static final String EVENTLOGIC_TOUCH_LONG = "02";
    public static final String EVENTLOGIC_WINDOW_CONTACT = "03";
    public static final String EVENTLOGIC_Infrared = "04";
    public static final String EVENTLOGIC_EXTERNAL_INPUT = "08";


    public static String LANGUAGE_ZH = "zh";
    public static String LANGUAGE_EN = "en";

    /**
     * 触摸开延时关
     */
    public static String TRIGGER_ON_DELAY_OFF = "TriggerOnDelayOff";
    /**
     * 循环
     */
    public static String LOOPING_PATTERN = "Looping";
    /**
     * 时间方案参数
     */
    public static String TIME_PATT_PARAM = "01";
    /**
     * 上开下关
     */
    public static String UP_ON_DOWN_OFF_PATTERN = "UpOnDownOff";
    /**
     * 循环
     */
    public static final int Parttern_Looping = 1;

    /**
     * Across the Parttern_ constants, each number from 0 to 15 is used exactly once, plus -1 for
     * Other, so they can serve as distinct switch cases.
     */
    public static final int Parttern_Union = 9;//485通信
    /**
     * 上关下开
     */
    public static final int Parttern_UpOff_DownOn = 12;
    /**
     * 上开下关
     */
    public static final int Parttern_UpOn_DownOff = 2;
    /**
     * 触摸开离开关
     */
    public static final int Parttern_TouchOn_LeaveOff = 3;
    /**
     * 触摸开延时关
     */
    public static final int Parttern_TouchOn_DelayOff = 4;
    /**
     * 红外触发开延时关
     */
    public static final int Parttern_Infrared_TriggerOn_DelayOff = 5;
    /**
     * 门窗连通，开则循环，关则不循环
     */
    public static final int Parttern_Window_Contact_OnLoopOn = 6;
    /**
     * 门窗连通，开则循环，关则恢复
     */
    public static final int Parttern_Window_Contact_OnLoopOff = 7;
    /**
     * VoC连通，浓度高时开灯
     */
    public static final int Parttern_Air_Quality_OverOn_UnderOff = 8;
    /**
     * 虚拟门磁，开则循环，关则不循环
     */
    public static final int Parttern_virtual_Contact_OnLoopOn = 10;
    /**
     * 虚拟门磁，开则循环，关则恢复
     */
    public static final int Parttern_virtual_Contact_OnLoopOff = 11;

    /**
     * Parttern_NULL (0) and Parttern_Other (-1) sit outside the 1 to 15 range that the other
     * pattern constants use.
     */
    public static final int Parttern_NULL = 0;
    public static final int Parttern_Other = -1;

    public static final int Parttern_hunhe=13;//色温方案 左旋右旋
    public static final int Parttern_seguang=14;//油光宝
    public static final int Parttern_zuodanjinhunhe=15;//单金混合



    //1：等于 2：不等于 3：大于 4：小于 5：大等于 6：小等于 7：大于小等于 8：小于等于，大于等于 9：大于小等于，小于等于
    public static String EQUAL="23";//=
    /**
     * Operators are stored as distinct two-character strings, not as the numbers 1 to 9 listed
     * above. Compare them with equals, and note that they are non-final.
     */
    public static String NOT="F0";//!=
    public static String MARE="21";//大于
    public static String MARE_EQUAL="22";//大等于
    public static String LESS="25";//小于
    public static String LESS_EQUAL="24";//小等于
    public static String MARE_EQUAL_LESS="27";//大于并小等于
    public static String MARE_LESS="29";//小于并大于
    public static String MARE_EQUAL_LESS_EQUAL="26";//小于等于，大于等于
    public static String MARE_LESS_EQUAL="28";//大于等于，小于等于

    /**
     * The eight switch-key codes are distinct strings, and their values do not follow key order,
     * e.g. key 2 is "30" while key 5 is "15".
     */
    public static final String SWITCH_KEY_1 = "10";
    public static final String SWITCH_KEY_2 = "30";
    public static final String SWITCH_KEY_3 = "50";
    public static final String SWITCH_KEY_4 = "70";
    public static final String SWITCH_KEY_5 = "15";
    public static final String SWITCH_KEY_6 = "37";
    public static final String SWITCH_KEY_7 = "17";
    public static final String SWITCH_KEY_8 = "35";


    /**
     * 灯光短地址情景码
     */
    public static int SCENE_SHORT_CUT = 1;
    /**
     * 区域短地址情景码
     */
    public static int AREA_SHORT_CUT = 2;
    /**
     * 调光灯短地址情景码
     */
    public static int DIMMER_LIGHTING_SHORT_CUT = 3;
    /**
     * 窗帘短地址情景码
     */
    public static int CURTAIN_SHORT_CUT = 4;
    /**
     * 调色灯短地址情景码
     */
    public static int COLOR_SHORT_CUT = 5;

    /**
     * 开关灯/地暖短地址情景码
     */
    public static int SWITCH_LIGHTING_SHORT_CUT;//如果下载工程无，则是2.4G；生成情景码，0为2.4G；1为485；

    /**
     * 窗帘短地址情景码
     */
    public static int CURTAIN_CHUANGLIAN = 15;

    /**
     * 双开关短地址情景码
     */
    public static int SWITCH_DOUBLE_SHORT_CUT = 8;

    /**
     * 组短地址情景码
     */
    public static int GROUP_SHORT_CUT = 6;
    /**
     * 组短地址情景码
     */
    public static int GROUP_SHORT_CUT2 = 7;

    /**
     * 双开关短地址情景码
     */
    public static int SWITCH_DOUBLE_SHORT_CUT2 = 9;

    /**
     * 色温少控制器的短地址情景码
     */
    public static int SEWEN_ZHIXINGQI = 16;//二合一

    /**
     * 色温少控制器的短地址情景码
     */
    public static int SEWEN_QUYU = 17;//区域
    /**
     * The scene short codes above are all distinct: 0 for the uninitialised
     * SWITCH_LIGHTING_SHORT_CUT, then 1 to 9 and 15 to 17. The exception is that setting
     * SWITCH_LIGHTING_SHORT_CUT to 1 makes it equal to SCENE_SHORT_CUT.
     */
    public static int currentCount=0;

    /**
     * These counters and maps are static and have no synchronisation, so callers on several
     * threads must coordinate themselves. The maps stay null until some code assigns them.
     * currentCount and dynamicIP start at 0 and progressnumm starts at 1, and nothing in this
     * class changes them.
     */
    public static Map<String, Integer> progressnummmap;
    public static int zongnum;
    public static int dynamicIP=0;

	public static int progressnumm =1;

	public static Map<String, String> bakState;
	public static Map<String, String> bakStates;


}
