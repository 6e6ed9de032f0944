/*
 * Collects the namespace strings for TV, screen, voice, player and other device interfaces, along
 * with short message names such as VolumeState and AppState. All are plain string constants with
 * no logic. Namespaces are full dotted strings, mostly under ai.dueros.device_interface, and some
 * sit under its extensions branch.
 */
package com.baidu.duer.commons.dcs.module.tv;

public class ApiConstants {

    /**
     * Namespaces directly under ai.dueros.device_interface, without the extensions segment.
     */
    public final static String TV_DISPLAY_CONTROLLER_NAMESPACE = "ai.dueros.device_interface.display_controller";
    public final static String VOICE_INPUT_NAMESPACE = "ai.dueros.device_interface.voice_input";
    public final static String TV_SPEAKER_CONTROLLER_NAMESPACE = "ai.dueros.device_interface.speaker_controller";
    public final static String FORM_NAMESPACE = "ai.dueros.device_interface.form";
    public final static String TV_LIVE_NAMESPACE = "ai.dueros.device_interface.tv_live";
    /**
     * This one and the player-control and system-control namespaces below sit under the extensions
     * branch.
     */
    public final static String TV_SCREEN_NAVIGATION_NAMESPACE = "ai.dueros.device_interface.extensions.screen_navigation";
    public final static String TV_APP_LAUNCHER_NAMESPACE = "ai.dueros.device_interface.app_launcher";
    public final static String TV_APP_NAMESPACE = "ai.dueros.device_interface.app";
    public final static String TV_PLAYER_CONTROL_NAMESPACE = "ai.dueros.device_interface.extensions.tv_player_control";
    public final static String TV_SYSTEM_CONTROL_NAMESPACE = "ai.dueros.device_interface.extensions.tv_system_control";
    public final static String VIDEOLIST_PLAYER_NAMESPACE = "ai.dueros.device_interface.video_player";
    public final static String FOOTBALL_NAMESPACE = "ai.dueros.device_interface.football";
    public final static String EXTEND_SCREEN_NAMESPACE = "ai.dueros.device_interface.screen_extended_card";
    public final static String VIDEO_ON_DEMAND_METADATA_NAMESPACE = "ai.dueros.device_interface.extensions.video_on_demand_metadata";
    public final static String VIDEO_ON_DEMAND_RAW_INTENT_NAMESPACE = "ai.dueros.device_interface.video_on_demand_raw_intent";
    public static final String VIDEO_PLAYER_NAMESPACE = "ai.dueros.device_interface.extensions.video_player";
    public static final String DEVICE_INTERFACE_SCREEN_NAMESPACE = "ai.dueros.device_interface.screen";
    public static final String VOICEBAR_NAMESPACE = "ai.dueros.device_interface.extensions.voice_bar";
    /**
     * A bare message name, not a namespace, defined next to the voice bar namespace.
     */
    public static final String VOICEBAR_HINTSREFRESHEXPECTED = "HintsRefreshExpected";
    public static final String GUIDE_HINT_NAMESPACE="ai.dueros.device_interface.extensions.user_guide";
    /**
     * Bare names defined next to the user guide namespace above them.
     */
    public static final String GUIDE_HOME_PAGE_NAME = "RenderGuidePage";
    public static final String GUIDE_URL_NAME = "PlayGuideVideo";
    /**
     * Short names such as this one and LAUNCHAPPFAILED carry no dotted prefix.
     */
    public static final String VOLUMESTATE = "VolumeState";
    public static final String LAUNCHAPPFAILED = "LaunchAppFailed";
    public static final String SCREEN_TRAVEL_NAMESPACE = "ai.dueros.device_interface.extensions.screen_travel";
    public static final String INPUT_METHOD_NAMESPACE = "ai.dueros.device_interface.extensions.input_method_mode";
    /**
     * Bare names defined next to the input method namespace above them.
     */
    public static final String INPUT_METHOD = "InputMethodMode";
    public static final String INPUT_TEXT = "InputText";


    /**
     * Bare message names, with no namespace prefix, for app, button, running, playback and voice
     * print state.
     */
    public static final String APPSTATE = "AppState";
    public static final String BUTTONCLICKED = "ButtonClicked";
    public static final String RUNNINGSTATE = "RunningState";
    public static final String PLAYBACKSTATE = "PlaybackState";
    public static final String VOICEPRINT_STATUS = "VoicePrintStatus";
    public static final String RADIOBUTTONCLICKED = "RadioButtonClicked";
    /**
     * Namespace for voice print, spelled VOICEPRIN_NAMESPACE as it stands.
     */
    public static final String VOICEPRIN_NAMESPACE = "ai.dueros.device_interface.extensions.voice_print";

    /**
     * Sits under ai.dueros.look rather than device_interface, and is paired here with a lowercase,
     * underscore-separated name.
     */
    public static final String CES_REPORT_NAMESPACE = "ai.dueros.look.short.video";
    public static final String CES_REPORT_NAME = "look_short_video_event";
}
