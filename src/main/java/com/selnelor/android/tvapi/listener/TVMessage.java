/*
 * Defines the integer event codes that the listeners switch on. Each group has a base value whose
 * high part names a middleware module (player 0x10000, scan 0x20000, factory 0x30000, source
 * detect 0x40000, 3D signal 0x50000, volume 0x60000, HDMI ARC 0x70000, CEC 0x80000), and the low
 * part numbers the events within it. Only the numeric values matter; the order of declaration does
 * not.
 */
package com.selnelor.android.tvapi.listener;

public abstract class TVMessage {

    public static final int HI_MW_ATV_PLAYER = 0x10000;
    public static final int HI_TV_EVT_START_PLAYER = 0x10001;
    public static final int HI_TV_EVT_SIGNAL_STATUS = 0x10002;
    public static final int HI_TV_EVT_PLAYER_START = 0x10003;
    public static final int HI_TV_EVT_PLAYER_STOP = 0x10004;
    public static final int HI_TV_EVT_TIMMING_CHANGED = 0x10005;
    /**
     * Select-source-complete (0x10007) is declared before PC adjust (0x10006), so the declaration
     * order here does not follow the values.
     */
    public static final int HI_TV_EVT_SELECT_SOURCE_COMPLETE = 0x10007;
    public static final int HI_TV_EVT_PC_ADJ_STATUS = 0x10006;
    public static final int HI_TV_EVT_PLAYER_LOCK_CHANGED = 0x10008;
    /**
     * OnChannelScanListener handles begin, progress, lock and finish. Timeout and end-scan have no
     * case there and only log an error.
     */
    public static final int HI_MW_ATV_SCAN = 0x20000;
    public static final int HI_TV_EVT_SCAN_BEGIN = 0x20002;
    public static final int HI_TV_EVT_SCAN_PROGRESS = 0x20003;
    public static final int HI_TV_EVT_SCAN_LOCK = 0x20004;
    public static final int HI_TV_EVT_SCAN_FINISH = 0x20005;
    public static final int HI_TV_EVT_SCAN_TIMEOUT = 0x20006;
    public static final int HI_TV_EVT_END_SCAN = 0x20007;
    public static final int HI_MW_FACTOY = 0x30000;
    public static final int HI_TV_EVT_START_FACTORY = 0x30001;
    public static final int HI_TV_EVT_ADC_ADJ_STATUS = 0x30002;
    public static final int HI_TV_EVT_COLORTEMP_ADJ_STATUS = 0x30003;
    public static final int HI_TV_EVT_END_FACTORY = 0x30005;
    /**
     * USB speed has a value in the factory range, yet OnPlayerListener is the one that handles it,
     * not OnFactoryListener.
     */
    public static final int HI_TV_EVT_REPORT_USB_SPEED = 0x30004;
    /**
     * OnPlayerListener decodes plugin and plugout as length-prefixed int lists, and SCART select
     * as a single int.
     */
    public static final int HI_MW_SRCDETECT = 0x40000;
    public static final int HI_TV_EVT_PLUGIN = 0x40001;
    public static final int HI_TV_EVT_PLUGOUT = 0x40002;
    public static final int HI_TV_EVT_SCART_SELECT_SOURCE = 0x40003;

    public static final int HI_MW_VOLUME = 0x60000;
    public static final int HI_TV_EVT_VOLUME_CHANGE = 0x60001;
    public static final int HI_TV_EVT_MUTE_CHANGE = 0x60002;
    /**
     * Of the volume group, only audio-stream-type change has a case in OnPlayerListener. It is
     * read there as two ints.
     */
    public static final int HI_TV_EVT_AUDIO_STREAM_TYPE_CHANGE = 0x60003;

    public static final int HI_MW_3DSIGNAL = 0x50000;
    public static final int HI_TV_EVT_3DSIGNAL = 0x50001;
    public static final int HI_MW_HDMIARC = 0x70000;
    public static final int HI_TV_EVT_ENABLE_HDMIARC = 0x70004;
    public static final int HI_TV_EVT_PLUGIN_HDMIARC = 0x70002;
    public static final int HI_TV_EVT_PLUGOUT_HDMIARC = 0x70003;
    public static final int HI_TV_EVT_PLUGIN_HDMI = 0x70006;
    public static final int HI_TV_EVT_PLUGOUT_HDMI = 0x70007;
    public static final int HI_TV_EVT_CHECK_AUDIO_OUTPUT
        = 0x70008;

    /**
     * ARC volume is handled by OnPlayerListener as a single int, while the other ARC codes here
     * have no case in the listeners shown.
     */
    public static final int HI_TV_EVT_VOLUME_HDMIARC = 0x70005;

    public static final int HI_MW_HDMICEC = 0x80000;
    /**
     * CEC select-source is the only CEC code that OnPlayerListener handles, passing one int to
     * onSelectSource.
     */
    public static final int HI_TV_EVT_CEC_SELECT_SOURCE = 0x80002;
    public static final int HI_TV_EVT_CEC_STANDBY = 0x80003;
    public static final int HI_TV_EVT_CEC_IMAGE_VIEW_ON = 0x80004;
    public static final int HI_TV_EVT_CEC_TEXT_VIEW_ON = 0x80005;
    public static final int HI_TV_EVT_CEC_MUTE_CHANGE = 0x80006;
    public static final int HI_TV_EVT_CEC_DEVICE_MENU_STATE = 0x80007;
}
