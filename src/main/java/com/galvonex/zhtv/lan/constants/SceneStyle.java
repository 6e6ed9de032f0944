/*
 * Assigns a distinct int code to each home-page style, from 1 up to 79, with each name telling
 * which family of layouts the style belongs to. Every field is a static final int literal. That
 * makes each one a compile-time constant: callers copy it in when they are compiled and can use it
 * as a switch case label. Changing a number takes effect only in classes recompiled afterwards.
 */
package com.galvonex.zhtv.lan.constants;

/**
 * Describe：主页样式
 */
public final class SceneStyle {
    //=========================样式=========================
    public static final int FAMILY_3_SCREEN = 1;
    public static final int HOTEL_3_SCREEN = 2;
    public static final int LIVE = 3;

    /**
     * Versioned names such as V1 and V2 are separate codes. The version number is not part of the
     * value and cannot be computed from it.
     */
    public static final int HOTEL_SIMPLE_V1 = 4;
    public static final int HOTEL_SIMPLE_V2 = 5;
    public static final int ROOM_PRICE = 6;
    public static final int FAMILY_SIMPLE = 7;
    public static final int CLUB_DREAM_LIKE = 8;
    public static final int FAMILY_DREAM_LIKE = 9;
    public static final int HOTEL_LUXURY = 10;
    /**
     * Codes of one kind are not grouped in one range. The advertising-screen styles are 11, 12,
     * 13, 44, 45 and 70, so a kind cannot be tested with a numeric range check.
     */
    public static final int MEDIA_ADVERTISING_S1 = 11;
    public static final int MEDIA_ADVERTISING_S2 = 12;
    public static final int MEDIA_ADVERTISING_S3 = 13;
    public static final int MOBILE_TERMINAL = 14;
    public static final int FAMILY_ENJOY = 15;
    public static final int FAMILY_MINIMALISM = 16;
    public static final int FAMILY_YUE = 17;
    public static final int HOTEL_ROME = 18;
    public static final int HOTEL_PARIS = 19;
    public static final int HOTEL_NETHER_LANDS = 20;  // 阿姆斯特丹 又叫 尼德兰
    public static final int HOTEL_LONDON = 21;
    public static final int HOSPITAL_S1 = 22;
    public static final int HOSPITAL_S2 = 23;
    public static final int HOTEL_BERLIN = 24;
    /**
     * The Rome variants are 18, 25, 38, 48 and 53, each its own unrelated code.
     */
    public static final int HOTEL_ROME_V2 = 25;
    public static final int HOTEL_3SCREEN_V2 = 26;
    public static final int HOTEL_NETHERLANDS_V2 = 27;
    public static final int HOTEL_PRAGUE = 28;
    public static final int HOTEL_VIENNA = 29;
    public static final int HOTEL_MILAN = 30;
    public static final int HOSPITAL_S3 = 31;
    public static final int CONFINEMENT_CENTER = 32;
    public static final int HOTEL_XIERDUN = 33;
    public static final int PRISON = 34;
    public static final int HOTEL_VENICE = 35;
    public static final int HOTEL_JIEKE = 36;
    public static final int HOTEL_BELGIUM = 37;
    public static final int HOTEL_ROME_V3 = 38;
    public static final int MILITARY_ACADEMY = 39;  // 军校-异国雕梁画栋的营地
    public static final int HOTEL_GREECE = 40;
    public static final int HOTEL_SOFIA = 41;
    public static final int FAMILY_SOFIA = 42;
    public static final int BANK = 43;  //银行
    public static final int MEDIA_ADVERTISING_BANK = 44;  //广告屏-银行
    public static final int MEDIA_ADVERTISING_BANNER = 45;  //广告屏-横版
    public static final int HOTEL_XIEZHU = 46;
    public static final int FAMILY_GUI = 47;
    public static final int HOTEL_ROME_V4 = 48;
    /**
     * The hospital styles are likewise spread over 22, 23, 31, 49 and 50.
     */
    public static final int HOSPITAL_S4 = 49;
    public static final int HOSPITAL_S5 = 50;
    public static final int HOTEL_VIENNA_V2 = 51;
    public static final int HOTEL_TW = 52;
    public static final int HOTEL_ROME_V5 = 53;
    public static final int HOTEL_SIMPLE_V3 = 54;

    /**
     * From here to the end the values climb by one from 56 to 79, one constant each. A new style
     * needs a number that no other constant here uses.
     */
    public static final int HOTEL_HUAI_JIANG_MOUNTAIN = 56;

    public static final int HOTEL_XI_HE_KINGDOM = 57;

    // 昆仑山
    public static final int FAMILY_KUN_LUN_MOUNTAIN = 58;

    public static final int HOTEL_BU_ZHOU_MOUNTAIN = 59;

    // 赵谣山
    public static final int HOTEL_ZHAO_YAO_MOUNTAIN = 60;

    // 长留山
    public static final int HOTEL_CHANG_LIU_MOUNTAIN = 61;

    // 青丘山
    public static final int HOTEL_QING_QIU_MOUNTAIN = 62;

    // 单雪山
    public static final int FAMILY_DAN_XUE_MOUNTAIN = 63;

    // 彰尾山
    public static final int HOTEL_ZHANG_WEI_MOUNTAIN = 64;

    // 天帝山
    public static final int HOTEL_TIAN_DI_MOUNTAIN = 65;

    // 乐游山
    public static final int HOTEL_LE_YOU_MOUNTAIN = 66;

    // 浮玉山
    public static final int HOTEL_FU_YU_MOUNTAIN = 67;

    // 禄台山
    public static final int HOTEL_LU_TAI_MOUNTAIN = 68;

    // 旺五山
    public static final int HOTEL_WANG_WU_MOUNTAIN = 69;

    public static final int MEDIA_ADVERTISING_DA_ZHI_MOUNTAIN = 70;

    public static final int HOTEL_NIU_YANG_MOUNTAIN = 71;

    //发鸠山
    public static final int HOTEL_FA_JIU_MOUNTAIN = 72;

    //泰华山
    public static final int HOTEL_TAI_HUA_MOUNTAIN = 73;

    //昆吾山
    public static final int HOTEL_KUN_WU_MOUNTAIN = 74;

    //浊光山
    public static final int HOTEL_ZHUO_GUANG_MOUNTAIN = 75;

    public static final int HOTEL_WEL_LONG_MOUNTAIN = 76;

    //九尾山
    public static final int HOTEL_JIU_WEI_MOUNTAIN = 77;

    //首阳山
    public static final int HOTEL_SHOU_YANG_MOUNTAIN = 78;

    //湖尾山
    public static final int HOTEL_HU_WEI_MOUNTAIN = 79;
}
