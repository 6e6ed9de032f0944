/*
 * Gathers the text keys, intent action names, integer menu view IDs, base addresses and cache
 * paths that the rest of the app shares, so both the writer and the reader of each value name it
 * in one place. Only the three cache directory paths are computed. They call PathUtils when the
 * class is first initialized and stay fixed from then on. Every static final field set from a
 * literal is a compile-time constant that the compiler copies into each class using it, so editing
 * one means rebuilding those classes. The plain static fields are read at run time instead and,
 * not being final, can be reassigned by any code.
 */
package com.galvonex.zhtv.lan.constants;

import com.galvonex.zhtv.lan.utils.PathUtils;

import java.io.File;

public class ConstantValue {
    //命令
    public static String KEY_METHOD = "method";

    public static String URGENT_CALL_IMAGE_URL = "urgentCallImage";
    public static String BG_IMAGE_URL = "bgImageUrl";
    public static String KEY_INSTRUCTION = "instruction";
    public static String BOOT_MD5Str = "bootMD5Str";
    public static String WELCOME_MD5Str = "welcomeMD5Str";
    public static String HOME_MD5Str = "homeMD5Str";
    public static String BOOT_IMAGE = "bootImage";
    public static String HOME_DATA_JSON = "homeDataJson";
    public static String PAINT_DURATION = "paintDuration";
    /**
     * Each path is the PathUtils result, then File.separator, then a folder name. With a result of
     * "/files" on a system whose separator is "/", this gives "/files/ZhHome". These fields are
     * final but not literals, so the first read of one, or of any other non-constant field here,
     * runs the class initializer and with it every PathUtils call; PathUtils must be usable by
     * then.
     */
    public static final String CACHE_DIR_HOME = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
    public static final String CACHE_DIR_GALLERY = PathUtils.getInternalAppFilesPath() + File.separator + "ZhGallery";
    public static final String CACHE_DIR_INTRODUCE = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
    public static String KEY_HOME_STYLE = "homeStyle";
    public static String CITY_CURRENT = "currentCity";
    public static String CITY_ID = "weather_city_id";
    public static String PROVINCE_ID = "weather_province_id";
    public static String CITY_CODE = "weather_city_code";
    public static String WEATHER = "weather";
    public static String WEATHER_EN = "enWeather";
    public static String WEATHER_ADDRESS = "weatherAddress";
    public static String WEATHER_ADDRESS_EN = "enWeatherAddress";
    public static String WEATHER_INFO = "weatherInfo";
    public static String WEATHER_TEMPERATURE = "temperature";
    public static String SP_WEATHER = "sp_city_weather";
    public static final String SERVER_IP_DEFAULT = "10.8.8.200";
    public static String DEVICE_TYPE_TCL = "TCL";
    public static String DEVICE_TYPE_HAIER = "haier";

    public static String LANGUAGE_VERSION = "languageVersion";
    public static String FLAG_REQUEST_ALTER_PERMISSION = "request_alter_permission";

    public static String LANGUAGE_1_NAME = "zh";
    /**
     * The second language has two different codes, "us" here and "en" in LANGUAGE_2_LOCAL_NAME, so
     * a check against one will not match the other. The first language has only "zh".
     */
    public static String LANGUAGE_2_NAME = "us";
    public static String LANGUAGE_2_LOCAL_NAME = "en";

    public static String VIDEO_DETAIL_BEAN = "videoDetail";
    public static final String ACTION_LIVE_LIST_UPDATE = "com.galvonex.live.list.update";
    public static final String ACTION_CURRENT_SERVER_TIME = "com.galvonex.current.server.time";
    public static String SERVER_TIME = "serverTime";
    public static String NTP_TIME = "ntpTime";
    public static final String ACTION_GET_HEART_BEAT_DATA = "com.galvonex.action.heart.beat.data";
    public static String PLAY_TYPE = "playType" ;
    public static String VOD_SID = "vodSid";
    public static final String ACTION_MAIN_OPERATE_START = "com.galvonex.main.operate.start";
    public static final String ACTION_MAIN_OPERATE_END = "com.galvonex.main.operate.end";
    public static String CHANGE_ROOM = "change_room";
    public static String LIVE_EPG_JSON = "epgJson";
    public static final String ACTION_STOP_LIVE_PLAY = "com.galvonex.live.stop";
    public static String KEY_CHANNEL_NAME = "channelName";
    public static String KEY_CHANNEL_NUM = "channelNum";
    public static String DEVICE_MODEL = "deviceModel";
    public static String DEVICE_MAC = "macAddress";
    public static String FLAG_DECODE_MODE = "decodeMode";
    public static String FLAG_LIVE_CHANNEL_ID = "channelId";

    public static String FLAG_BOOT_TO_LIVE = "boot2Live";
    public static String FLAG_BOOT_ENTER = "boot2Enter";

    public static String FLAG_UD_KEY = "flag_up_down_key";
    public static String FLAG_LR_KEY = "flag_left_right_key";
    public static final String PROTOCOL_HTTP = "http://";
    /**
     * None of these four base addresses ends with a slash, so a path appended to one must begin
     * with its own "/".
     */
    public static final String EAAS_MQTT_TEST = "http://beta.provider.example/v3/api";
    public static final String EAAS_MQTT_ONLINE = "http://oauth.provider.example/v3/api";
    //测试服务器
    public static final String EAAS_TEST_SERVER = "http://test-api.provider.example/api/v3";
    public static final String EAAS_ONLINE_SERVER = "https://ztv.tvservice.example/v3/api";
    public static String KT_SERVER_HOST = "ktServerHost";
    public static String GLM_DATA_HOST = "glmHost";
    public static String HOTEL_LOG_URL = "hotelLogUrl";
    public static final String SP_SERVER_CONNECT = "server_connect";
    public static final String SP_SERVER_MAIN = "server";
    public static final String SP_SERVER_STANDBY = "server_standby";
    public static String KEY_CONFERENCE_LIVE_URL = "conferenceLiveUrl";
    public static String KEY_CUSTOMER_LIVE_URL = "customerLiveUrl";
    public static final String SP_DAN_XUE_POLLING_MODEL = "dan_xue_polling_model";
    public static String LIVE_VERSION = "liveVersion";
    public static String LIVE_SOURCE = "liveSource";
    // 全局参数
    public static final String SP_NAME = "settingSPF";
    public static String MENU_NAME = "menuName";
    public static String MENU_ID = "menuId";
    public static final String SP_ALARM_COUNT = "alarm_count";
    public static final String DEFAULT_CITY_CODE = "101010100";

    public static String AD_VERSION = "adVersion";

    /**
     * Keys are case-sensitive text, so these match only "Key_F1" through "Key_F4" with that
     * capitalisation, unlike the lower-case style of most keys here.
     */
    public static String KEY_F1 = "Key_F1";
    public static String KEY_F2 = "Key_F2";
    public static String KEY_F3 = "Key_F3";
    public static String KEY_F4 = "Key_F4";
    public static final String SP_SETTING_KEY_LOCK = "setting_key_lock";

    /******************************************** Action ********************************************************************/
    public static final String ACTION_CLOSE_PUSH_ACTIVITY = "com.galvonex.close.push.activity"; // 请关闭PushActivity

    //SIP相关
    public static final String ACTION_REGISTER_SIP = "com.galvonex.sip.register";

    /**
     * Unlike most actions here, this value and the voice actions below do not use the com.galvonex
     * prefix. Intent actions match only on the exact text, so renaming the constant is fine, but
     * the value must stay as the other side sends or expects it.
     */
    public static final String NOTIFY_ACTION = "com.iflytek.xiri2.app.NOTIFY";//语音通知

    //广播
    public static final String ACTION_SERVER_NOTIFICATION_NORMAL = "com.galvonex.action.server.notification.normal";  //服务器通知广播

    /**
     * Despite the shared GLM prefix, this key is "serverHost" while GLM_DATA_HOST is "glmHost", so
     * the two name separate entries.
     */
    public static String GLM_SERVER_HOST = "serverHost";
    public static String GLM_TOKEN = "token_glm";

    public static final String SKEYWORTH_MANUFACTURER = "Skyworth";

    //语音命令通知TV
    public static final String ACTION_SKYWORTH_LIVE_CHANNEL = "com.skyworth.smarthotel.action.voice.RecognizeResult.live";// 语音命令返回
    /**
     * Together with the line above and the two below, these actions lie outside the com.galvonex
     * namespace of the app's own actions. Their text is fixed by whichever side defines it and
     * must not be edited to fit local naming.
     */
    public static final String ACTION_SKYWORTH_LIVE_NOT_FOUND = "com.skyworth.smarthotel.action.voice.CHANNEL_NAME_NOT_FOUND";// 语音命令返回
    public static final String ACTION_TUYA_LIVE = "com.uvsnake.action.itv_zhlive"; // tuya

    public static final String ACTION_HISENSE_LIVE_CHANNEL = "com.zalmevik.speech.NLP_RESULT"; // hisense

    //最近请求过的影视产品ID
    public static String KEY_CURRENT_VIDEO_ID = "currentVideoId";
    public static String LAST_CHANNEL_ID = "lastChannelId";

    public static String LAST_CHANNEL_NAME = "lastChannelName";
    /**
     * The stored text reads "lastCustomerChannelId", not "lastCustomChannelId" as the field name
     * suggests. Anything reading this key by its literal text must use that spelling.
     */
    public static String LAST_CUSTOM_CHANNEL_ID = "lastCustomerChannelId";
    //最近用户触发点击的VOD类型
    public static String LAST_VOD_TYPE = "lastVodType";
    //最近用户触发点击的VOD服务ID
    public static String LAST_VOD_ID = "lastVodId";

    public static String KEY_NUM = "key_num";

    public static String EXTRA_NOTIFY_TITLE = "notifyTitle";

    public static String EXTRA_NOTIFY_IMAGE = "notifyImageUrl";

    public static String EXTRA_NOTIFY_CONTENT = "notifyContent";

    public static String EXTRA_NOTIFY_TYPE = "notifyType";

    public static final String SP_LAST_VIEW_ID = "last_view_id";

    /**
     * Menu view IDs in this block are all distinct: 131 here, then values from 181 to 207 declared
     * out of numeric order. A new ID must differ from each of them, including 187, 188 and 192,
     * which are declared at the end of the block.
     */
    public static final int MENU_MULTI_MENU = 131;

    public static final int MENU_VIEW_ID_IMAGE = 181;

    public static final int MENU_VIEW_ID_ABOUT2 = 184;

    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_4 = 183;

    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_5 = 185;

    public static final int MENU_VIEW_ID_QRCODE = 186;

    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_6 = 189;

    public static final int MENU_VIEW_ID_GALLERY = 190;

    public static final int MENU_VIEW_ID_QING_QIU_MALL = 191;

    public static final int MENU_VIEW_ID_MONITOR_GROUP = 193;

    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_7 = 194;

    public static final int MENU_VIEW_ID_CONTROL_SINGLE_VIDEO = 195;

    public static final int MENU_VIEW_ID_NAME_OPEN_APPLICATION = 196;

    public static final int MENU_VIEW_ID_WASHER_RESERVATION = 197;

    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_8 = 198;

    public static final int MENU_VIEW_ID_HOTEL_INTRODUCE_5 = 199;

    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_9 = 203;

    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_10 = 204;

    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_11 = 205;

    public static final int MENU_VIEW_ID_HOTEL_INTRODUCE_6 = 206;
    public static final int MENU_VIEW_ID_OTHER_INTRODUCE_12 = 207;

    /**
     * These three fill gaps among the IDs above: 192 lies between 191 and 193, and 187 and 188 lie
     * between 186 and 189.
     */
    public static final int MENU_VIEW_ID_SIMPLE_SINGLE_VIDEO = 192;
    public static final int MENU_VIEW_ID_SINGLE_VIDEO_LIST = 187;
    public static final int MENU_VIEW_ID_MULTI_VIDEO_LIST = 188;


    /**
     * The values name no washer, so whatever matches on "com.galvonex.refresh.data" or
     * "com.galvonex.update.data" receives every intent carrying that text, whichever feature sent
     * it.
     */
    public static final String ACTION_WASHER_REFRESH_DATA = "com.galvonex.refresh.data";
    public static final String ACTION_WASHER_UPDATE_DATA = "com.galvonex.update.data";
    public static final String ACTION_UPDATE_GALLERY = "com.galvonex.update.gallery";
    public static final String ACTION_AD_UPDATE = "com.galvonex.ad.update";
    public static final String ACTION_WEATHER_UPDATE = "com.galvonex.update.weather";// 天气更新广播
    public static final String SP_LIVE_LOADING = "live_loading";
    public static final String ACTION_MENU_CLOCK = "com.galvonex.menu.clock";

    public static String URL_GET_APK_UPGRADE = "url_apk_upgrade";
    public static final String TYPE = "type";
    /**
     * Keys are case-sensitive: TYPE is lower-case "type" but DATA is upper-case "DATA", so a
     * payload field named "data" would not match.
     */
    public static final String DATA = "DATA";

    /**
     * The trailing underscore is part of the value, so a key built from it keeps it: appending 5
     * gives "custom_menu_5".
     */
    public static final String SP_CUSTOM_MENU = "custom_menu_";

    public static final String ACTION_MEMORY_LEVEL = "com.galvonex.memory.level";

    public static final String SP_GALLERY_CODE = "sp_gallery_code";
    public static final String SP_GALLERY_DATA = "sp_gallery_data";
    public static final String SP_VOICE_VOD = "voice_vod_type";

    /******************************************** 语音点播 ********************************************************************/
    public static final String ACTION_PAUSE_VIDEO_PLAY = "com.galvonex.pause.play.video";
    public static final String ACTION_RESUME_VIDEO_PLAY = "com.galvonex.resume.play.video";
    public static final String ACTION_STOP_PLAY_MUSIC = "com.galvonex.stop.play.music";

    /**
     * Because actions match on exact text, a receiver for the base finish action gets neither the
     * ".image" nor the ".video" variant; each must be listed separately.
     */
    public static final String ACTION_DIRCTOR_FINISH = "com.galvonex.zhtv.lan.director.finish";
    public static final String ACTION_DIRCTOR_FINISH_IMAGE = "com.galvonex.zhtv.lan.director.finish.image";
    public static final String ACTION_DIRCTOR_FINISH_VIDEO = "com.galvonex.zhtv.lan.director.finish.video";
    /******************************************** 数据库相关 ********************************************************************/
    public static String DB_NAME = "zgx_live";


    public static final String SP_SIP_NAME = "sipName";
    public static final String SP_SIP_NUMBER = "sipNumber";
    public static final String SP_SIP_PWD = "sipPwd";
    public static final String SP_SIP_SERVER = "sipServerIp";
    public static final String SP_SIP_LAST_CONTACT = "lastSipContact";
    public static String SIP_ACCOUNT = "sipAccount";
    /**
     * SIP_PWD and SP_SIP_PWD hold the same text, "sipPwd", so wherever both are used as keys in
     * one store they read and write the same entry.
     */
    public static String SIP_PWD = "sipPwd";

    public static String VIDEO_TITLE = "videoTitle";
    public static String VIDEO_SELECTIONS_NUM = "selectionsNum";
    public static String VIDEO_TYPE = "videoType";
    public static final String SP_GROUP_SIMPLE_SINGLE_VIDEO = "sp_group_simple_single_video";

    public static String TEL_NUMBER = "tel";


    public static String ROOM_NUM = "roomNumber";

    public static final String APP_LOGIN = "app_login";

    public static final String AUTH_EXPIRE_TIME = "auth_expire_time"; //鉴权过期时间

    public static String FLAG_LIVE_ONLY = "liveOnly";

    public static String TIANAO_TOKEN = "token_tianAo";
    public static String TIANAO_GWID = "gwId";
    public static String YJD_TOKEN = "token_yjd";

    public static String KEY_SCENE = "scene";
    public static String KEY_VIDEO_URL = "video_url";
    public static String KEY_MEDIA_ADVERTISING = "mediaAdvertising";

    public static String KEY_GUEST = "guest_name";

    public static String KEY_APPS_JSON = "appCenterJson";
    public static String WIFI_NAME = "wifiName";
    public static String WIFI_PWD = "wifiPassword";
    public static String WIFI_VLAN = "vlan";
    public static String WIFI_WDS = "wds";

    public static String KEY_HOME_CONGFIG = "homeConfig";

    public static String KEY_LANGUAGE = "language";

    public static final String SP_LOGIN_TIME = "login_time";

    public static final String SP_LOG_URL = "log_url";
    public static String KEY_GLM_DEVICE_LIST = "roomIconList";

    /******************************************** 旧版首页（TradeCaravan） ********************************************/
    public static String KEY_TRADE_CARAVAN = "tradeCaravan";
    public static String KEY_PARAMETER = "parameter";
    /**
     * Same text as MENU_NAME, so the two constants address the same key.
     */
    public static String KEY_MENU_NAME = "menuName";
    /**
     * VIDEO_URL is "videoUrl" while KEY_VIDEO_URL is "video_url", so the two are separate keys and
     * not interchangeable.
     */
    public static String VIDEO_URL = "videoUrl";
    public static String WEATHER_JSON = "weatherJson";
    public static String FLAG_TO_THIRD_APP = "toThirdApp";
    public static String KEY_INFORMATION_PUBLISH = "informationPublish";
    public static String KEY_GUEST_CONTROL = "guestControl";
    public static String KEY_CONTROL_DATA = "controlData";
    public static String KEY_ORIENTATION = "orientation";
    public static final String SERVER_IP = "serverIp";
    public static final String FINGER_PRINT = "fingerprint";
    public static final String FLAG_OPEN_MENU = "open_menu";
    public static final String KEY_CONFIG_ENTITY = "configEntity";
    public static final String CACHE_JSON = "cacheJson";
    public static final String LIVE_LOCK = "liveLock";
    // 图片菜单 view_id：空位、自定义（同 BaseMenuHomeActivity 的 placeholderType/customType）、默认
    public static final int VIEW_ID_MENU_EMPTY = -1;
    public static final int VIEW_ID_MENU_CUSTOM = -2;
    public static final int VIEW_ID_MENU_DEFAULT = 0;


    public static String SCREEN_CASTING_PACKAGE = "com.ixravan.yundlan";   //投屏助手

    /**
     * The close action is the screen-casting package name with ".close" added, so both must change
     * together if that package name changes.
     */
    public static String SCREEN_CASTING_ACTION_CLOSE = "com.ixravan.yundlan.close";   //关闭指令

    /******************************************** Flavor ********************************************************************/
    public static String FLAVOR_HISENSE = "hisense";
    public static String BUILD_TYPE_SYSTEM = "system";
}
