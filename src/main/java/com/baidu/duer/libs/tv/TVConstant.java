/*
 * Holds the shared constants of this package: action names under the android.speech namespace, the
 * "args" keys that name individual settings and values, four play-status value strings, and small
 * integer codes for recognition events and window visibility. Nothing here runs; every member is a
 * static final constant, so code that writes a key and code that reads it only agree while both
 * use the same literal text.
 */
package com.baidu.duer.libs.tv;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so the compiler supplies
 * a default one.
 */
public final class TVConstant {

    /**
     * Actions are compared by their exact text, so changing any of these values breaks anything
     * that sends or matches the old string.
     */
    public static final String ACTION_RECOGNIZE_EVENT = "android.speech.action.RECOGNIZE_EVENT";

    public static final String ACTION_LOCATION_AUDIO_INTERACTION = "android.speech.action.LOCAL_AUDIO_INTERACTION";

    /**
     * Unlike its neighbours, this value joins "action" and "SEND_QUERY_EVENT" with an underscore
     * rather than a dot, so anything that matches it must use the literal exactly as written.
     */
    public static final String ACTION_RECOGNIZE_SEND_QUERY = "android.speech.action_SEND_QUERY_EVENT";

    public static final String ACTION_RECOGNIZE_TOUCH_START = "android.speech.action.RECOGNIZE_TOUCH_START";

    public static final String ACTION_RECOGNIZE_TOUCH_END = "android.speech.action.RECOGNIZE_TOUCH_END";

    public static final String ACTION_RECOGNIZE_TOUCH_CANCEL = "android.speech.action.RECOGNIZE_TOUCH_CANCEL";

    /**
     * The two literals are joined at compile time into
     * "android.speech.action.RECOGNIZE_CUSTOM_USER_INTERACTION", and the result is still a
     * compile-time constant, usable as a switch case label.
     */
    public static final String ACTION_RECOGNIZE_CUSTOM_USER_INTERACTION = "android.speech"
            + ".action.RECOGNIZE_CUSTOM_USER_INTERACTION";

    public static final String ACTION_SET_VALUES = "android.speech.action.SET_VALUES";

    public static final String ACTION_SET_ACCESSTOKEN = "android.speech.action.ACTION_SET_ACCESSTOKEN";

    public static final String ACTION_STATISTICS = "android.speech.action.ACTION_STATISTICS";

    /**
     * Joined at compile time into "android.speech.action.ASSISTANT_WINDOW_SETUP".
     */
    public static final String ACTION_ASSISTANT_WINDOW_SETUP = "android.speech.action"
            + ".ASSISTANT_WINDOW_SETUP";

    public static final String ACTION_UI_WINDOW ="android.speech.action.ACTION_UI_WINDOW";

    public static final String ACTION_IMG_RECO = "android.speech.action.IMG_RECO";

    public static final String ACTION_IMG_RECO_IMMEDIAT = "android.speech.action.IMG_RECO_IMMEDIAT";

    public static final String ACTION_ALERT = "android.speech.action.ALERT";

    public static final String ACTION_IS_IOT_LOGINTYPE = "android.speech.action.ACTION_IS_IOT_LOGINTYPE";

    public static final String ACTION_RESET_LOGINTYPE = "android.speech.action.ACTION_RESET_LOGINTYPE";

    public static final String ACTION_SET_DEVICE_SETTINGS = "android.speech.action.SET_DEVICE_SETTING";

    public static final String ACTION_SPEAK_TTS = "android.speech.action.SPEAK_TTS";

    public static final String ACTION_PLAY_STATUS_INTERACTION = "android.speech.action.PLAY_STATUS_INTERACTION";

    /**
     * Package-private, unlike the public constants around it, so only classes in
     * com.baidu.duer.libs.tv can read this package name and the class name below.
     */
    static final String DEFAULT_SERVICE_PKG = "com.baidu.duer.apps.tv";

    static final String DEFAULT_SERVICE_CLS = "com.baidu.duer.services.tvservice.DuerRecognitionService";

    /**
     * The "args" keys start here. Their separators are not uniform: some use hyphens, some
     * underscores, some both. Always reference the constant or copy its value rather than
     * rebuilding a key from the constant's name.
     */
    public final static String ARGS_TTS_ENABLED = "args-tts-enabled";

    public final static String ARGS_TTS_OFFLINE = "args-tts-offline";

    public final static String ARGS_TTS_ONLINE = "args-tts-online";

    public final static String ARGS_TTS_APP_ID = "args-tts-app-id";

    public final static String ARGS_LOCAL_TTS_ENABLED = "args-local-tts-enabled";

    public final static String ARGS_TTS_OFFLINE_LICENSE_PATH = "args-tts-offline-licence-path";

    public final static String ARGS_APP_KEY = "args-app-key";

    public final static String ARGS_HTTP_PROXY = "args-http-proxy";

    public final static String ARGS_INTRANET_DOMAIN_NAME = "args-intranet_domain_name";

    public final static String ARGS_CUID = "args-cuid";

    public final static String ARGS_ASR_MODE = "args-asr-mode";

    public final static String ARGS_REGION_ID = "args-region-id";

    /**
     * The constant name and the key text differ in spelling here, as they also do for
     * ARGS_NAMESPACE; the key is the value string, not the name.
     */
    public final static String ARGS_TURST_CERT = "args-trust-cert";

    public final static String ARGS_CLIENT_SECRET = "args-client-secret";

    public final static String ARGS_CLIENT_ID = "args-client-id";

    public final static String ARGS_VOICE_BAR_ENABLED = "args-voice-bar-enabled";

    public final static String ARGS_UI_ENABLED = "args-ui-enabled";

    public final static String ARGS_VAD_ENABLED = "args-vad-enabled";

    public final static String ARGS_NAMESPACE = "args-namesapce";

    public final static String ARGS_NAME = "args-name";

    public final static String ARGS_PAYLOAD = "args-payload";

    public final static String ARGS_CLIENTCONTEXT = "args-clientcontext";

    public final static String ARGS_TTS_CONTENT = "args-tts-content";

    public final static String ARGS_LOC_LONGITUDE = "args-loc-longitude";

    public final static String ARGS_LOC_LATITUDE = "args-loc-latitude";

    public final static String ARGS_ASR_AUDIO_SOURCE = "args-asr-audio-source";

    public final static String ARGS_WAKEUP_WORDS = "args-wakeup-words";

    public final static String ARGS_WAKEUP_AUDIO_SOURCE = "args-wakeup-audio-source";

    public final static String ARGS_WAKEUP_LICENSE_PATH = "args-wakeup_license-path";

    public final static String ARGS_ENABLE_WAKEUP = "args-enable-wakeup";

    public final static String ARGS_ENABLE_WARNING = "args-enable-warning";

    public final static String ARGS_WINDOW_LAYOUT_TYPE = "args-window-layout-type";

    public final static String ARGS_ASSISTANT_WINDOW_SETUP_FLAG = "args-assistant-window-flag";

    public final static String ARGS_UI_VISIBLE = "args-ui-visible";

    public final static String ARGS_WINDOW_FOCUSABLE = "args-window-focusable";

    public final static String ARGS_AUDIO_SAMPLE_RATE = "args-audio-sample-rate";

    public final static String ARGS_AUDIO_FORMAT = "args-audio-format";

    public final static String ARGS_AUDIO_CHANNEL = "args-audio-channel";

    public final static String ARGS_WAKEUP_AUDIO_SAMPLE_RATE = "args-wakeup-audio-sample-rate";

    public final static String ARGS_WAKEUP_AUDIO_FORMAT = "args-wakeup-audio-format";

    public final static String ARGS_WAKEUP_AUDIO_CHANNEL = "args-wakeup-audio-channel";

    public final static String ARGS_WAKEUP_AUDIO_ASSETS = "args-wakeup-audio-assets";

    public final static String ARGS_EVENT_FLAG = "args-event-flag";

    public final static String ARGS_TTS_STREAM_TYPE = "args-tts-stream-type";

    public final static String ARGS_ASR_OFFLINE_ENABLED = "args-asr-offline-enabled";

    public final static String ARGS_ASR_OFFLINE_SLOTS = "args-asr-offline-slots";

    public final static String ARGS_DLP_ENABLED = "args-dlp-enabled";

    public final static String ARGS_RELY_ON_CONN = "args-rely-on-conn";

    public final static String ARGS_START_HTTP_SERVER = "args-start-http-server";

    public final static String ARGS_PROXY_IP = "args-proxy-ip";

    public final static String ARGS_PROXY_PORT = "args-proxy-port";
    /**
     * The only declaration here written as "public static final"; the modifier order differs from
     * its neighbours but the meaning is identical.
     */
    public static final String ARGS_CUSTOM_DIRECTIVES = "args-custom-directives";

    public final static String ARGS_QUERY_TEXT = "args-query-text";

    public final static String ARGS_QUERY_IMG_URL = "args-query-img-url";

    public final static String ARGS_TTS_LINESTATUS = "args-tts-linestatus";

    public final static String ARGS_RETRY_LOGIN_WHEN_NET_CONN = "args-retry-login-when-net-conn";

    public final static String ARGS_STATISTICS_EVENTFLAG = "args-statistics-eventflag";

    public final static String ARGS_STATISTICS_EVENTVALUE = "args-statistics_eventvalue";

    public final static String ARGS_STATISTICS_BUSSINESSFROM = "args-statistics_bussinessfrom";

    /**
     * These three keys use only underscores and begin with "args_" instead of "args-", so a lookup
     * by the hyphenated form would miss them.
     */
    public final static String ARGS_CUSTOM_ACCESS_TOKEN = "args_custom_access_token";

    public final static String ARGS_CUSTOM_CREATETIME = "args_custom_create_time";

    public final static String ARGS_CUSTOM_EXPIRES_IN ="args_custom_expires_in";

    public final static String ARGS_PRODUCT_VERSION = "args-product-version";

    public final static String ARGS_SCREENSHOT_PATH = "args-screenshot-path";

    public final static String ARGS_SHOW_STANDARD_CARD = "args-show-standard-card";

    public final static String ARGS_SHOW_TEXT_CARD = "args-show-text-card";

    public final static String ARGS_MUSIC_RECO = "args-music-reco";

    public final static String ARGS_SEND_IMG_DATA_DIRECTLY = "args-send-img-data-directly";

    public final static String ARGS_DISMISS_WINDOW_DELAYED = "args-dismiss-window-delayed";

    /**
     * The four PLAY_STATUS_ strings are values rather than keys: they carry no "args" prefix and
     * follow the CommandIssued naming.
     */
    public final static String PLAY_STATUS_PLAY = "CommandIssuedPlay";

    public final static String PLAY_STATUS_PAUSE = "CommandIssuedPause";

    public final static String PLAY_STATUS_NEXT = "CommandIssuedNext";

    public final static String PLAY_STATUS_PREVIOUS = "CommandIssuedPrevious";

    public final static String ARGS_PLAY_STATUS = "args-play-status";

    public final static String ARGS_VOICE_DIALOGQUERST_ID = "args-voice-dialogrequest-id";

    public final static String ARGS_CUSTOM_USER_INTERACTION_ABLE = "args-custom-user-interaction-able";

    /**
     * From here through ARGS_ALERT_ENTER_FOREGROUND every key uses the "args_" prefix with
     * underscores, and ARGS_ALERT_STATES maps to the singular text "args_alert_state".
     */
    public final static String ARGS_ALERT_PARAMS = "args_alert_params";

    public final static String ARGS_DELETE_ALERT = "args_delete_alert";

    public final static String ARGS_SET_ALERT = "args_set_alert";

    public final static String ARGS_ALERT_STATES = "args_alert_state";

    public final static String ARGS_ALERT_STARTED = "args_alert_started";

    public final static String ARGS_ALERT_STOPPED = "args_alert_stopped";

    public final static String ARGS_ALERT_ENTER_BACKGROUND = "args_alert_enter_background";

    public final static String ARGS_ALERT_ENTER_FOREGROUND = "args_alert_enter_foreground";

    /**
     * The device-settings keys start with "args-" and then switch to underscores, for example
     * "args-device_settings_child_friendly_mode".
     */
    public final static String ARGS_DEVICE_SETTINGS_CHILD_FRIENDLY_MODE = "args-device_settings_child_friendly_mode";

    public final static String ARGS_DEVICE_SETTINGS_DEVICE_MODE = "args-device_settings_device_mode";

    public final static String ARGS_DEVICE_SETTINGS_DO_NOT_DISTURB_MODE = "args-device_settings_do_not_disturb_mode";

    public final static String ARGS_DEVICE_SETTINGS_KEYS = "args-device_settings_keys";

    public final static String ARGS_DEVICE_SETTINGS_LOCAL_AUDIO_PLAYER_MODE =
            "args-device_settings_local_audio_player_mode";

    /**
     * The two literals concatenate at compile time to
     * "args-device_settings_video_watching_time_limit_exceeded". The split falls inside the key,
     * so a source search for the full key text will not find it.
     */
    public final static String ARGS_DEVICE_SETTINGS_VIDEO_WATCHING_TIME_LIMIT_EXCEEDED = "args-device_settings_video"
            + "_watching_time_limit_exceeded";

    public final static String ARGS_AUDIO_PATTERN = "args_audio_pattern";

    public final static String ARGS_PID = "args-pid";

    public final static String ARGS_VIDEO_LIST_PAGE_ENABLED = "args-video-list-page-enabled";

    /**
     * Recognition event codes written in hex. As decimals they are 1, 2, 3, 4, 5 and 7, each
     * distinct, so a switch on one of them selects a single case.
     */
    public final static int RECOGNITION_EVENT_UPLOAD_CONTEXT = 0x01;

    public final static int RECOGNITION_EVENT_UPLOAD_EVENT = 0x02;

    public final static int RECOGNITION_EVENT_DISMISS_WINDOW = 0x03;

    public final static int RECOGNITION_EVENT_ENABLE_TTS = 0x04;

    public final static int RECOGNITION_EVENT_STOP_TTS = 0x05;

    public final static int RECOGNITION_EVENT_UPLOAD_CONTEXTS = 0x07;

    /**
     * 0x11 is 17 in decimal, outside the 1 to 7 range of the RECOGNITION_EVENT_ codes above.
     */
    public static final int ASSISTANT_WINDOW_UI_VISIBLE = 0x11;
}
