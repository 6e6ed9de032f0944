/*
 * String constants for sensor key and parameter values, grouped by button group, single buttons,
 * occupancy, air quality, delays and corner positions; all are two-character strings except
 * NO_DELAY.
 */
package com.belvira.icontrol.entities.common;

/**
 * 传感器按键参数定义
 */

public class ButtonParam {

    public static final String SECOND_GROUP_BUTTON_ONE = "15";
    public static final String SECOND_GROUP_BUTTON_TWO = "37";

    public static final String THIRD_GROUP_BUTTON_ONE = "50";
    public static final String THIRD_GROUP_BUTTON_TWO = "70";

    public static final String FOUR_GROUP_BUTTON_ONE = "10";
    public static final String FOUR_GROUP_BUTTON_TWO = "30";

    public static final String FIRST_GROUP_BUTTON_ONE = "17";
    public static final String FIRST_GROUP_BUTTON_TWO = "35";

    /**
     * Several names share a value: BUTTON_ONE, THIRD_GROUP_BUTTON_ONE and UPPER_LEFT are all "50",
     * and BUTTON_FOUR, FOUR_GROUP_BUTTON_TWO and LOWER_RIGHT are all "30", so a value alone cannot
     * tell which name was meant.
     */
    public static final String BUTTON_ONE = "50";
    public static final String BUTTON_TWO = "70";
    public static final String BUTTON_THREE = "10";
    public static final String BUTTON_FOUR = "30";

    public static final String OCCUPANCY_PARAM1 = "09";
    public static final String OCCUPANCY_PARAM2 = "08";

    public static final String ENOCEAN_OCCUPANCY_PARAM1 = "FF";
    public static final String ENOCEAN_OCCUPANCY_PARAM2 = "00";

    public static final String AIR_QUALITY_PARAM1 = "01";
    public static final String AIR_QUALITY_PARAM2 = "00";

    public static final String DEFAULT_DELAY = "10";

    public static final String LOWER_LEFT = "70";
    public static final String LOWER_RIGHT = "30";
    public static final String UPPER_LEFT = "50";
    public static final String UPPER_RIGHT = "10";

    public static final String NO_DELAY = "0";
}
