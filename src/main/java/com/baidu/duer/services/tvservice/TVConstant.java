/*
 * Holds only static constants shared by the TV voice service: provider ids, activity names, intent
 * actions, directive and event names, Intent extra keys and card layout values. Since they are
 * compile-time constants, Java inlines their values into every class that reads them, so changing
 * one means rebuilding those classes too.
 */
package com.baidu.duer.services.tvservice;

public final class TVConstant {

    public static final String DANG_BEI_PROVIDER = "dangbei";

    public static final String IQIYI_PROVIDER = "iqiyi_muses";


    /**
     * FULL_VIDEO_LIST_ACTIVITY and ACTION_MOVIELIST_ACTIVITY repeat this prefix as literals
     * instead of building on this constant, so a package rename must edit all three.
     */
    public static final String PACKAGE_NAME = "com.baidu.duer";

    /**
     * Short class name only; FULL_VIDEO_LIST_ACTIVITY below is the qualified form of the same
     * class.
     */
    public static final String VIDEO_LIST_ACTIVITY = "VideoListActivity";

    public static final String FULL_VIDEO_LIST_ACTIVITY = "com.baidu.duer.activity.VideoListActivity";

    /**
     * The two literals are joined at compile time into one constant with no break at the split.
     */
    public static final String BASE_ACTIVITY_UI_CONTROLLER_ACTION = "com.baidu.muses.vera.action" +
            ".BASE_ACTIVITY_UI_CONTROLLER_ACTION";

    public static final String KEYWORD = "keyword";

    /**
     * 电影插卡
     */
    public static final String RENDER_STAR_CARD = "RenderStarCard";

    /**
     * 发现页
     */
    public static final String RENDER_STAR_PAGE = "RenderStarPage";


    /*tv Event directive  通用相关指令事件 的名字*/
    public static final String TV_SYSTEM_GO = "Go"; //跳转
    public static final String TV_SYSTEM_POWER_OFF = "PowerOff"; //关机
    public static final String TV_SYSTEM_HIBERNATE = "Hibernate"; //休眠
    public static final String TV_SYSTEM_PRE_PAGE = "PreviousPage"; //上一页
    public static final String TV_SYSTEM_NEXT_PAGE = "NextPage";     //下一页
    public static final String TV_SYSTEM_GOTO_PAGE = "GotoPage";   //跳转页

    public static final int TV_SYSTEM_MIN_PAGE_VALUE = 1;
    public static final int TV_SYSTEM_MAX_PAGE_VALUE = -1;

    public static final String TV_SYSTEM_TRY_LAUNCH_APP = "TryLaunchApp"; //打开应用

    public static final String TV_SYSTEM_CLICK_LINK = "ClickLink";

    public static final int DIRECTIVE_NEXT = -1001;
    public static final int DIRECTIVE_PRE = -1002;
    public static final int DIRECTIVE_GO = -3;

    public static final String DIRECTIVE_NAME_SPACE_SYSTEM = "ai.dueros.device_interface.system";
    public static final String DIRECTIVE_VIDEO_NEXTPAGE = "detail_next_page";

    public static final String DIRECTIVE_VIDEO_PREPAGE = "detail_pre_page";

    public static final String DIRECTIVE_VIDEO_GOTOPAGE = "detail_goto_page";



    public static final String DIRECTIVE_VIDEO_RELATED = "1200";

    /**
     * KEY_PAYLOAD matches the payload key DuerErrorFormatter writes, though that class uses its
     * own literal rather than this constant.
     */
    public static final String KEY_INDEX = "index";
    public static final String KEY_NAME = "name";
    public static final String KEY_PAYLOAD = "payload";
    public static final String DIRECTIVE_NAME_NO_RESULT = "NoResult";
    public static final String DIRECTIVE_KEY = "DCS_DIRECTIVE";

    public static final String TV_SYSTEM_CONTROL_BACK = "Back";
    public static final String TV_SYSTEM_CONTROL_EXIT = "Exit";


    public static final String TV_SYSTEM_CONTROL_COLUMN_ROW = "columnRow";

    public static final String TV_SYSTEM_CONTROL_GOTOITEM = "GotoItem";


    public static final String DCS_JSON = "dcsJson";

    /**
     * 动画时长
     */
    public static final int ANIMATION_DURATION = 200;

    /**
     * 标识显示大卡的默认值
     */
    public static final float BIG_CARD_ANIMATION_TIMES = 1.07f;

    /**
     * 标识显示小卡的默认值
     */
    public static final float SMALL_CARD_ANIMATION_TIMES = 1.1f;

    /**
     * 最大的卡片行数
     */
    public static final int MAX_CARD_ROW = 2;
    /**
     * Holds the same value as MAX_CARD_ROW but is a separate constant, so changing one leaves the
     * other as is.
     */
    public static final int BIG_CARD_SPAN_COUNT = 2;
    public static final int SMALL_CARD_SPAN_COUNT = 1;

    /**
     * Each of these extra keys is the string of its own name, so no two collide.
     */
    public static final String PLAY_EXTRA = "PLAY_EXTRA";
    public static final String COL_INDEX_EXTRA = "COL_INDEX_EXTRA";
    public static final String ROW_INDEX_EXTRA = "ROW_INDEX_EXTRA";

    public static final String TYPE_EXTRA = "TYPE_EXTRA";

    public static final String INDEX_EXTRA = "INDEX_EXTRA";
    public static final String UI_ITEM_ACTION = "UI_ITEM_ACTION";
    public static final String UTTERANCE_URL_ACTION = "_ACTION//";

    public static final String UI_ITEM_PLAY = "UI_ITEM_PLAY";
    public static final String UI_TYPE = "link";        // 点击链接跳转

    public static final String UI_ITEM_PARAM1 = "UI_ITEM_PARAM1";
    public static final String WEBURL = "http://dev-host.example:8081/muses-ui" +
            "/launcher/v1/videoQuery";


    public static final String ACTION_RESULT_CARD =
            "android.speech.action.ACTION_RESULT_CARD";

    public static final String ASSISTANT_RESULT_CARD_SHOW = "ResultCardShow";

    public static final String ACTION_GALLERY_DISMISS =
            "android.speech.action.ACTION_GALLERY_DISMISS";

    public static final String ACTION_MOVIELIST_ACTIVITY =
            "com.baidu.duer.ui.moviesListActivity";

    public static final String QUERY = "query";

    public static final String SWITCH_PAGE_FOCUS_REM = "switch_page_focus_rem";





    /**
     * All four share the CommandIssued prefix followed by the action, so each value is distinct.
     */
    public static final String PLAY_STATUS_PLAY = "CommandIssuedPlay";
    public static final String PLAY_STATUS_PAUSE = "CommandIssuedPause";
    public static final String PLAY_STATUS_PREVIOUS = "CommandIssuedPrevious";
    public static final String PLAY_STATUS_NEXT = "CommandIssuedNext";

    public static final int DATAPAGING_UNIT = 12;

    public static final int UTTERANCE_MAX_LENGTH = 16;
}
