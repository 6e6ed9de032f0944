/*
 * Client-side bridge to a native DTV service. Every command packs an interface token, an integer
 * command id and its int or string arguments into a Parcel. The parcel goes to the JNI method
 * dtvInvoke through invokeex, and the caller reads an integer status (0 for success) from the
 * reply, followed by any result value. The class is a single eagerly built instance. setPlugins
 * sets up the native side with a weak reference to it and remembers the plugin, so invokeex can
 * tear down and rebuild the connection when an invoke fails. Events flow the other way:
 * postEventFromNative queues a Message on the EventHandler's looper, and the handler fans it out
 * to every IDTVListener subscribed for that event id in the shared list. Ids in one numeric range
 * are also registered with the ATV interface.
 */
package com.huawei.dtv;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.message.IDTVListener;
import com.selnelor.dtv.play.EnZOrder;
import com.huawei.dtv.hal.HiAtvInterface;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class HiDtvMediaPlayer {

    private final static String TAG = "HiDtvMediaPlayer";
    /**
     * Written first into every request parcel, so each request is laid out as this token, then the
     * command id, then the arguments in the order they are written.
     */
    private static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";
    /**
     * The status expected as the first int of a reply. Every excuteCommand variant returns that
     * first int unchanged. The GetII variants read a second int only when the status equals this
     * value.
     */
    public static final int CMD_RETURN_VALUE_SUCCESS = 0;
    /**
     * Failure status. invokeex and invokeExGinga write it as the only content of the reply when
     * the native invoke fails. The GetII variants return it whenever the status is not success.
     */
    public static final int CMD_RETURN_VALUE_FAILAR = -1;
    public final static long CMD_RETURN_LONG_VALUE_FAILAR = -1;
    /**
     * Group bases. Each command id below is its group base ORed with a small per-command index, so
     * the group sits above the low byte and the index in it. For example CMD_FE_SET_FREQUENCY is
     * 0x500 | 0x07 = 0x507, and CMD_CC_SET_MODE is 0xE00 | 0x01 = 0xE01. CMD_BASE is zero, so its
     * commands are the bare index.
     */
    public static final int CMD_BASE = 0x0;
    public static final int CMD_COMMON_BASE = 0x100;
    /**
     * Uses bit 12 instead of a 0x100 step, so parental-control ids come out as 0x1001 upward and
     * stay clear of the groups spaced at 0x100.
     */
    public static final int CMD_PC_BASE = 0x1000;
    public static final int CMD_PVR_BASE = 0x300;
    public static final int CMD_EPG_BASE = 0x400;
    public static final int CMD_PM_BASE = 0x600;
    public static final int CMD_AV_BASE = 0x200;
    public static final int CMD_CFG_BASE = 0x800;
    public static final int CMD_TTX_BASE = 0xD00;
    public static final int CMD_SUBT_BASE = 0xC00;
    public static final int CMD_CC_BASE = 0xE00;
    public static final int CMD_FE_BASE = 0x500;
    public static final int CMD_BOOK_BASE = 0x700;
    public static final int CMD_JAVA_BASE = 0x10000;
    public static final int CMD_TMCTL_BASE = 0x900;
    public static final int CMD_CI_BASE = 0xA00;
    /**
     * 0x1300 sets bit 12 as well as the 0x300 bits, so CMD_CIPLUS_INIT = 0x1301 differs from both
     * the PVR id 0x301 and the parental-control id 0x1001.
     */
    public static final int CMD_CIPLUS_BASE = 0x1300;
    public static final int CMD_SSU_BASE = 0xB00;
    public static final int CMD_TEST_BASE = 0xF00;
    public static final int CMD_GINGA_BASE = 0x1100;

    /**
     * With CMD_BASE at zero, these two ids are plain 0x01 and 0x02, below every other group.
     */
    public static final int CMD_COMM_SET_DTV_SYSTEM = CMD_BASE | 0x01;
    public static final int CMD_COMM_GET_DTV_SYSTEM = CMD_BASE | 0x02;
    public static final int CMD_COMM_PREPARE_DTV = CMD_COMMON_BASE | 0x01;
    public static final int CMD_COMM_UNPREPARE_DTV = CMD_COMMON_BASE | 0x02;
    public static final int CMD_COMM_SET_SOURCE_TYPE = CMD_COMMON_BASE | 0x03;
    public static final int CMD_COMM_GET_SOURCE_TYPE = CMD_COMMON_BASE | 0x04;
    public static final int CMD_COMM_GET_LAST_DTV_SOURCE_TYPE = CMD_COMMON_BASE | 0x05;
    public static final int CMD_COMM_GET_SUPPORT_SOURCE_TYPE = CMD_COMMON_BASE | 0x06;
    public static final int CMD_COMM_FACTORY_RESET = CMD_COMMON_BASE | 0x07;
    public static final int CMD_COMM_GET_STACK_VERSION = CMD_COMMON_BASE | 0x08;
    public static final int CMD_COMM_RELEASE_DB = CMD_COMMON_BASE | 0x09;
    public static final int CMD_COMM_RESUME_DB = CMD_COMMON_BASE | 0x0a;

    /**
     * Literal ids. 0x10101 to 0x10105 equal the common-group indexes with bit 16 added, so they do
     * not clash with CMD_COMM_PREPARE_DTV (0x101) and its neighbours.
     */
    public static final int CMD_COMM_SET_SURFACE = 0x10101;
    public static final int CMD_COMM_SET_DISPLAY = 0x10102;
    public static final int CMD_COMM_GET_WIND_HANDLE = 0x10103;
    public static final int CMD_COMM_CLEAR_DISPLAY = 0x10104;
    public static final int CMD_COMM_CLEAR_SURFACE = 0x10105;

    public static final int CMD_FE_SET_ANTENNA_TYPE = CMD_FE_BASE | 0x01;
    public static final int CMD_FE_GET_ANTENNA_TYPE = CMD_FE_BASE | 0x02;
    public static final int CMD_FE_SET_ANTENNA_POWER = CMD_FE_BASE | 0x03;
    public static final int CMD_FE_GET_ANTENNA_POWER = CMD_FE_BASE | 0x04;
    public static final int CMD_FE_SET_CONNECT_PARAM = CMD_FE_BASE | 0x05;
    public static final int CMD_FE_DISCONNECT = CMD_FE_BASE | 0x06;
    public static final int CMD_FE_SET_FREQUENCY = CMD_FE_BASE | 0x07;
    public static final int CMD_FE_GET_FREQUENCY = CMD_FE_BASE | 0x08;
    public static final int CMD_FE_SET_BANDWIDTH = CMD_FE_BASE | 0x09;
    public static final int CMD_FE_GET_BANDWIDTH = CMD_FE_BASE | 0x0a;
    public static final int CMD_FE_SET_SYMBOL_RATE = CMD_FE_BASE | 0x0b;
    public static final int CMD_FE_GET_SYMBOL_RATE = CMD_FE_BASE | 0x0c;
    public static final int CMD_FE_SET_MODULATION = CMD_FE_BASE | 0x0d;
    public static final int CMD_FE_GET_MODULATION = CMD_FE_BASE | 0x0e;
    public static final int CMD_FE_GET_LOCK_STATUS = CMD_FE_BASE | 0x0f;
    public static final int CMD_FE_GET_SIGNAL_QUALITY = CMD_FE_BASE | 0x10;
    public static final int CMD_FE_GET_SIGNAL_STRENGTH = CMD_FE_BASE | 0x11;
    public static final int CMD_FE_GET_SIGNAL_SNR = CMD_FE_BASE | 0x12;
    public static final int CMD_FE_GET_SIGNAL_BER = CMD_FE_BASE | 0x13;
    public static final int CMD_FE_GET_TER_ANTENNA_POWER = CMD_FE_BASE | 0x14;
    public static final int CMD_FE_SET_TER_ANTENNA_POWER = CMD_FE_BASE | 0x15;
    public static final int CMD_FE_SET_SAT = CMD_FE_BASE | 0x20;
    public static final int CMD_FE_GET_SAT = CMD_FE_BASE | 0x21;
    public static final int CMD_FE_SET_SAT_ANTENNA = CMD_FE_BASE | 0x22;
    public static final int CMD_FE_SET_LOCAL_COORDINATE = CMD_FE_BASE | 0x23;
    public static final int CMD_FE_SET_SAT_LNB_PARAMETER = CMD_FE_BASE | 0x24;
    public static final int CMD_FE_SET_SAT_22K_SWITCH = CMD_FE_BASE | 0x25;
    public static final int CMD_FE_SET_DISEQC10 = CMD_FE_BASE | 0x26;
    public static final int CMD_FE_SET_DISEQC11 = CMD_FE_BASE | 0x27;
    public static final int CMD_FE_SET_MOTOR_LIMIT_POSITION = CMD_FE_BASE | 0x28;
    public static final int CMD_FE_MOVE_MOTOR = CMD_FE_BASE | 0x29;
    public static final int CMD_FE_STOP_MOTOR = CMD_FE_BASE | 0x2a;
    public static final int CMD_FE_RESET_MOTOR = CMD_FE_BASE | 0x2b;
    public static final int CMD_FE_SET_MOTOR_AUTO_ROTATION = CMD_FE_BASE | 0x2c;
    public static final int CMD_FE_STORE_SAT_POSITION = CMD_FE_BASE | 0x2d;
    public static final int CMD_FE_GOTO_SAT_POSITION = CMD_FE_BASE | 0x2e;
    public static final int CMD_FE_CAL_USA_LS_ANGLE = CMD_FE_BASE | 0x2f;
    public static final int CMD_FE_GOTO_USA_LS_ANGLE = CMD_FE_BASE | 0x30;
    public static final int CMD_FE_SET_DISEQC20 = CMD_FE_BASE | 0x31;
    public static final int CMD_FE_SET_TONER_BURST_SWITCH = CMD_FE_BASE | 0x32;
    public static final int CMD_FE_SET_FREQUENCY_TABLE = CMD_FE_BASE | 0x40;
    public static final int CMD_FE_GET_FREQUENCY_TABLE = CMD_FE_BASE | 0x41;
    public static final int CMD_FE_SET_SCAN_TYPE = CMD_FE_BASE | 0x42;
    public static final int CMD_FE_GET_SCAN_TYPE = CMD_FE_BASE | 0x43;
    public static final int CMD_FE_AOTO_SCAN = CMD_FE_BASE | 0x44;
    public static final int CMD_FE_STEP_SCAN = CMD_FE_BASE | 0x45;
    public static final int CMD_FE_MANUAL_SCAN = CMD_FE_BASE | 0x46;
    public static final int CMD_FE_NIT_SCAN = CMD_FE_BASE | 0x47;
    public static final int CMD_FE_SATELLITE_MANUAL_SCAN = CMD_FE_BASE | 0x48;
    public static final int CMD_FE_SATELLITE_BLIND_SCAN = CMD_FE_BASE | 0x49;
    public static final int CMD_FE_ABORT_SCAN = CMD_FE_BASE | 0x4a;
    public static final int CMD_FE_ATV_FINE_TUNE = CMD_FE_BASE | 0x4b;
    public static final int CMD_FE_SET_SCAN_ATTR = CMD_FE_BASE | 0x4c;
    public static final int CMD_FE_GET_SCAN_ATTR = CMD_FE_BASE | 0x4d;
    public static final int CMD_FE_MULTI_FREQUENCY_SCAN = CMD_FE_BASE | 0x4e;
    public static final int CMD_FE_SDT_SCAN = CMD_FE_BASE | 0x4f;
    public static final int CMD_FE_AUTO_SCAN_FIRST = CMD_FE_BASE | 0x50;

    public static final int CMD_AV_OPEN = CMD_AV_BASE | 0x01;
    public static final int CMD_AV_CLOSE = CMD_AV_BASE | 0x02;
    public static final int CMD_AV_START = CMD_AV_BASE | 0x03;
    public static final int CMD_AV_STOP = CMD_AV_BASE | 0x04;
    public static final int CMD_AV_SET_AUDIO_LANGUAGE = CMD_AV_BASE | 0x05;
    public static final int CMD_AV_GET_AUDIO_LANGUAGE = CMD_AV_BASE | 0x06;
    public static final int CMD_AV_GET_MUTI_AUDIO_INFO = CMD_AV_BASE | 0x07;
    public static final int CMD_AV_CHANGE_AUDIO_TRACK = CMD_AV_BASE | 0x08;
    public static final int CMD_AV_SET_AUDIO_TRACK_MODE = CMD_AV_BASE | 0x09;
    public static final int CMD_AV_GET_AUDIO_TRACK_MODE = CMD_AV_BASE | 0x0a;
    public static final int CMD_AV_SET_WINDOW_SIZE = CMD_AV_BASE | 0x0b;
    public static final int CMD_AV_SHOW_VIDEO = CMD_AV_BASE | 0x0c;
    public static final int CMD_AV_FREEZE_VIDEO = CMD_AV_BASE | 0x0d;
    public static final int CMD_AV_SET_MUTE = CMD_AV_BASE | 0x0e;
    public static final int CMD_AV_GET_MUTE = CMD_AV_BASE | 0x0f;
    public static final int CMD_AV_SET_STOP_MODE = CMD_AV_BASE | 0x10;
    public static final int CMD_AV_GET_STOP_MODE = CMD_AV_BASE | 0x11;
    public static final int CMD_AV_GET_AD_ATTR = CMD_AV_BASE | 0x12;
    public static final int CMD_AV_SET_AD_ATTR = CMD_AV_BASE | 0x13;
    public static final int CMD_AV_GET_AV_STATUS = CMD_AV_BASE | 0x14;
    public static final int CMD_AV_EWS_ACTION_CONTROL = CMD_AV_BASE | 0x15;
    public static final int CMD_AV_GET_DRA_RAW_CHANNEL = CMD_AV_BASE | 0x16;
    /**
     * GET_WINDOW_SIZE is 0x217 even though it is declared after GET_MUTI_VIDEO_INFO at 0x218. Ids
     * here are fixed by their values, and declaration order carries no meaning.
     */
    public static final int CMD_AV_GET_MUTI_VIDEO_INFO = CMD_AV_BASE | 0x18;
    public static final int CMD_AV_GET_WINDOW_SIZE = CMD_AV_BASE | 0x17;
    public static final int CMD_AV_SET_VOLUME = CMD_AV_BASE | 0x1a;
    public static final int CMD_AV_GET_VOLUME = CMD_AV_BASE | 0x1b;
    public static final int CMD_AV_GET_VID_RESOLUTION_SUPPORTED = CMD_AV_BASE | 0x1c;
    public static final int CMD_AV_SWITCH_TO_BARKER_CHANNEL_FRE = CMD_AV_BASE | 0x1d;

    /**
     * Ids with bit 16 set share the low bits of a plain id but stay distinct. CMD_AV_STOP_BY_TYPE
     * is 0x10000 | 0x200 | 0x01 = 0x10201, while CMD_AV_OPEN is 0x201.
     */
    public static final int CMD_AV_STOP_BY_TYPE = 0x01 << 16 | CMD_AV_BASE | 0x01;
    public static final int CMD_AV_CHANGE_VIDEO_TRACK = CMD_AV_BASE | 0x19;

    /**
     * Built on the teletext base with bit 16, giving 0x10D01. That keeps it apart from
     * CMD_TTX_SHOW at 0xD01.
     */
    public static final int CMD_AV_GET_TELETEXT_LIST = 0x01 << 16 | CMD_TTX_BASE | 0x01;

    /**
     * These are 0x10802 and 0x10801. Bit 16 keeps them apart from CMD_CFG_SET_COUNTRY_CODE (0x802)
     * and CMD_CFG_GET_COUNTRY_CODE (0x801).
     */
    public static final int CMD_CFG_GET_CONFIG_FILE_INT_VALUE = 0x01 << 16 | CMD_CFG_BASE | 0x02;
    public static final int CMD_CFG_RESTORE_DEFAULT_CONFIG = 0x01 << 16 | CMD_CFG_BASE | 0x01;

    /**
     * Value 0x80A, one above CMD_CFG_SET_LANG (0x809), which is declared further down.
     */
    public static final int CMD_CFG_GET_LANG = CMD_CFG_BASE | 0xA;

    public static final int CMD_CIPLUS_INIT = CMD_CIPLUS_BASE | 0x01;
    public static final int CMD_CIPLUS_ENTER_MENU = CMD_CIPLUS_BASE | 0x02;
    public static final int CMD_CIPLUS_ANSWER_MENU = CMD_CIPLUS_BASE | 0x03;
    public static final int CMD_CIPLUS_BACK_MENU = CMD_CIPLUS_BASE | 0x04;
    public static final int CMD_CIPLUS_CLOSE_MENU = CMD_CIPLUS_BASE | 0x05;
    public static final int CMD_CIPLUS_GET_MENU_TITLE = CMD_CIPLUS_BASE | 0x06;
    public static final int CMD_CIPLUS_GET_MENU_SUBTITLE = CMD_CIPLUS_BASE | 0x07;
    public static final int CMD_CIPLUS_GET_NUM_ITEMS = CMD_CIPLUS_BASE | 0x08;
    public static final int CMD_CIPLUS_GET_ITEM_TEXT = CMD_CIPLUS_BASE | 0x09;
    public static final int CMD_CIPLUS_GET_BOTTOM_TEXT = CMD_CIPLUS_BASE | 0x0a;
    public static final int CMD_CIPLUS_GET_MENU_STR = CMD_CIPLUS_BASE | 0x0b;
    public static final int CMD_CIPLUS_POWER_DOWN = CMD_CIPLUS_BASE | 0x0c;
    public static final int CMD_CIPLUS_ENQ_RESPONSE = CMD_CIPLUS_BASE | 0x0d;
    public static final int CMD_CIPLUS_GET_ENQ_TITLE = CMD_CIPLUS_BASE | 0x0e;
    public static final int CMD_CIPLUS_IS_ENQ_HIDE = CMD_CIPLUS_BASE | 0x0f;
    public static final int CMD_CIPLUS_GET_ENQ_LENGTH = CMD_CIPLUS_BASE | 0x10;
    public static final int CMD_CIPLUS_IS_UPGRADING = CMD_CIPLUS_BASE | 0x11;
    public static final int CMD_CIPLUS_GET_CARD_STATUS = CMD_CIPLUS_BASE | 0x12;
    public static final int CMD_CIPLUS_GET_OPINFO_NUM = CMD_CIPLUS_BASE | 0x13;
    public static final int CMD_CIPLUS_GET_OPINFO_LIST = CMD_CIPLUS_BASE | 0x14;
    public static final int CMD_CIPLUS_ENTER_OP = CMD_CIPLUS_BASE | 0x16;
    public static final int CMD_CIPLUS_EXIT_OP = CMD_CIPLUS_BASE | 0x17;
    /**
     * SEARCH_START takes index 0x15, between GET_OPINFO_LIST (0x14) and ENTER_OP (0x16), even
     * though it is declared after both.
     */
    public static final int CMD_CIPLUS_SEARCH_START = CMD_CIPLUS_BASE | 0x15;
    public static final int CMD_CIPLUS_DEL_OPINFO = CMD_CIPLUS_BASE | 0x18;
    public static final int CMD_CIPLUS_SET_ACTIVE_STANDBY_MODE = CMD_CIPLUS_BASE | 0x19;
    public static final int CMD_CIPLUS_ASK_RELEASE = CMD_CIPLUS_BASE | 0x1a;
    public static final int CMD_CIPLUS_GET_CI_MODE = CMD_CIPLUS_BASE | 0x1b;

    /**
     * The 0x100 bit in the 0x10100 mask is already set in CMD_FE_BASE (0x500), so these five come
     * out as 0x10501 to 0x10505.
     */
    public static final int CMD_FE_GET_CONNECT_PARAM = 0x10100 | CMD_FE_BASE | 0x01;
    public static final int CMD_FE_PAUSE_SEARCH = 0x10100 | CMD_FE_BASE | 0x02;
    public static final int CMD_FE_RESUME_SEARCH = 0x10100 | CMD_FE_BASE | 0x03;
    public static final int CMD_FE_GET_SCAN_PROGRESS = 0x10100 | CMD_FE_BASE | 0x04;
    public static final int CMD_FE_GET_SCAN_INFO = 0x10100 | CMD_FE_BASE | 0x05;

    public static final int CMD_EPG_GET_PRESENT_EVENT = CMD_EPG_BASE | 0x01;
    public static final int CMD_EPG_GET_FOLLOW_EVENT = CMD_EPG_BASE | 0x02;
    public static final int CMD_EPG_GET_BY_EVENT_ID = CMD_EPG_BASE | 0x03;
    public static final int CMD_EPG_GET_EVENT_BY_TIME = CMD_EPG_BASE | 0x04;
    public static final int CMD_EPG_GET_SHORT_DESC = CMD_EPG_BASE | 0x05;
    public static final int CMD_EPG_GET_DETAIL_DESC = CMD_EPG_BASE | 0x06;
    public static final int CMD_EPG_SET_LANGUAGE_CODE = CMD_EPG_BASE | 0x07;
    public static final int CMD_EPG_GET_LANGUAGE_CODE = CMD_EPG_BASE | 0x08;
    public static final int CMD_EPG_GET_PARENT_RATE = CMD_EPG_BASE | 0x09;
    public static final int CMD_EPG_GET_EVENT_NUM_BY_TIME = CMD_EPG_BASE | 0x0a;
    public static final int CMD_EPG_GET_RELEVANT_EVENT = CMD_EPG_BASE | 0x0b;
    public static final int CMD_EPG_GET_CRID_PROGRAMME = CMD_EPG_BASE | 0x0c;
    public static final int CMD_EPG_GET_CRID_SERIES = CMD_EPG_BASE | 0x0d;
    public static final int CMD_EPG_GET_EXTENSION_DESC = CMD_EPG_BASE | 0x0e;
    public static final int CMD_EPG_GET_UTC_EVENT_BY_TIME = CMD_EPG_BASE | 0x0f;

    /**
     * 0x10401 with bit 16 set, so it does not collide with CMD_EPG_GET_PRESENT_EVENT at 0x401.
     */
    public static final int CMD_EPG_START = 0x01 << 16 | CMD_EPG_BASE | 0x01;
    /**
     * Parental-control ids run from 0x1001 to 0x1010 under the bit-12 base.
     */
    public static final int CMD_PC_SET_RATE = CMD_PC_BASE | 0x01;
    public static final int CMD_PC_GET_RATE = CMD_PC_BASE | 0x02;
    public static final int CMD_PC_GET_CHN_RATE = CMD_PC_BASE | 0x03;
    public static final int CMD_PC_RESET_RRT = CMD_PC_BASE | 0x04;
    public static final int CMD_PC_RRT_GET_DIMENSIONS_NUM = CMD_PC_BASE | 0x05;
    public static final int CMD_PC_RRT_GET_DIMENSIONS_NAME = CMD_PC_BASE | 0x06;
    public static final int CMD_PC_RRT_GET_DIMENSIONS_TYPE_NUM = CMD_PC_BASE | 0x07;
    public static final int CMD_PC_RRT_GET_DIMENSIONS_TYPE_NAME = CMD_PC_BASE | 0x08;
    public static final int CMD_PC_SET_RATE_RRT = CMD_PC_BASE | 0x09;
    public static final int CMD_PC_GET_RATE_RRT = CMD_PC_BASE | 0x0a;
    public static final int CMD_PC_GET_CHN_RATE_RRT = CMD_PC_BASE | 0x0b;
    public static final int CMD_PC_GET_AGE = CMD_PC_BASE | 0x0c;
    public static final int CMD_PC_GET_CONTENT = CMD_PC_BASE | 0x0d;
    public static final int CMD_PC_GET_PARENT_LOCK = CMD_PC_BASE | 0x0e;
    public static final int CMD_PC_SET_PARENT_LOCK_AGE = CMD_PC_BASE | 0x0f;
    public static final int CMD_PC_GET_PARENT_LOCK_AGE = CMD_PC_BASE | 0x10;

    /**
     * PVR ids are split by the high nibble of the low byte: recording from 0x301, playback from
     * 0x310, file operations from 0x320 and timeshift from 0x330.
     */
    public static final int CMD_PVR_RECORD_START = CMD_PVR_BASE | 0x01;
    public static final int CMD_PVR_RECORD_STOP = CMD_PVR_BASE | 0x02;
    public static final int CMD_PVR_RECORD_PAUSE = CMD_PVR_BASE | 0x03;
    public static final int CMD_PVR_RECORD_RESUME = CMD_PVR_BASE | 0x04;
    public static final int CMD_PVR_RECORD_GET_REC_TIME = CMD_PVR_BASE | 0x05;
    public static final int CMD_PVR_RECORD_GET_INFO = CMD_PVR_BASE | 0x06;

    public static final int CMD_PVR_PLAY_START = CMD_PVR_BASE | 0x10;
    public static final int CMD_PVR_PLAY_STOP = CMD_PVR_BASE | 0x11;
    public static final int CMD_PVR_PLAY_PAUSE = CMD_PVR_BASE | 0x12;
    public static final int CMD_PVR_PLAY_RESUME = CMD_PVR_BASE | 0x13;
    public static final int CMD_PVR_PLAY_TRICK = CMD_PVR_BASE | 0x14;
    public static final int CMD_PVR_PLAY_SEEK = CMD_PVR_BASE | 0x15;
    public static final int CMD_PVR_PLAY_GET_PLAY_TIME = CMD_PVR_BASE | 0x16;
    public static final int CMD_PVR_PLAY_GET_INFO = CMD_PVR_BASE | 0x17;
    public static final int CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO = CMD_PVR_BASE | 0x18;
    public static final int CMD_PVR_PLAY_CHANGE_AUDIO_TRACK = CMD_PVR_BASE | 0x19;
    public static final int CMD_PVR_PLAY_SET_WINDOW_SIZE = CMD_PVR_BASE | 0x1a;
    public static final int CMD_PVR_PLAY_SET_AUDIO_TRACK_MODE = CMD_PVR_BASE | 0x1b;
    public static final int CMD_PVR_PLAY_GET_AUDIO_TRACK_MODE = CMD_PVR_BASE | 0x1c;

    public static final int CMD_PVR_FILE_REMOVE = CMD_PVR_BASE | 0x20;
    public static final int CMD_PVR_FILE_RENAME = CMD_PVR_BASE | 0x21;
    public static final int CMD_PVR_FILE_GET_INFO = CMD_PVR_BASE | 0x22;
    public static final int CMD_PVR_FILE_SET_USER_DATA = CMD_PVR_BASE | 0x23;
    public static final int CMD_PVR_FILE_GET_USER_DATA = CMD_PVR_BASE | 0x24;

    public static final int CMD_PVR_TIMESHIFT_START = CMD_PVR_BASE | 0x30;
    public static final int CMD_PVR_TIMESHIFT_STOP = CMD_PVR_BASE | 0x31;
    public static final int CMD_PVR_TIMESHIFT_PLAY = CMD_PVR_BASE | 0x32;
    public static final int CMD_PVR_TIMESHIFT_PAUSE = CMD_PVR_BASE | 0x33;
    public static final int CMD_PVR_TIMESHIFT_RESUME = CMD_PVR_BASE | 0x34;
    public static final int CMD_PVR_TIMESHIFT_TRICK = CMD_PVR_BASE | 0x35;
    public static final int CMD_PVR_TIMESHIFT_SEEK = CMD_PVR_BASE | 0x36;
    public static final int CMD_PVR_TIMESHIFT_GET_PLAY_TIME = CMD_PVR_BASE | 0x37;
    public static final int CMD_PVR_TIMESHIFT_GET_START_TIME = CMD_PVR_BASE | 0x38;
    public static final int CMD_PVR_TIMESHIFT_GET_REC_TIME = CMD_PVR_BASE | 0x39;
    public static final int CMD_PVR_TIMESHIFT_GET_INFO = CMD_PVR_BASE | 0x3a;

    /**
     * Private test commands, 0xF01 to 0xF03. Within this class only startInject, stopInject and
     * setFeFakeMode send them.
     */
    private static final int CMD_TEST_START_INJECT = CMD_TEST_BASE | 0x01;
    private static final int CMD_TEST_STOP_INJECT = CMD_TEST_BASE | 0x02;
    private static final int CMD_TEST_FE_SET_FAKE_MODE = CMD_TEST_BASE | 0x03;

    private static final int HI_SVR_PVR_MAX_CIPHER_KEY_LEN = 128;

    public static final int CMD_BOOK_GET_NUM = CMD_BOOK_BASE | 0x01;
    public static final int CMD_BOOK_GET_BOOK_BY_ROW_ID = CMD_BOOK_BASE | 0x02;
    public static final int CMD_BOOK_GET_BOOK_BY_TYPE = CMD_BOOK_BASE | 0x03;
    public static final int CMD_BOOK_FIND_CONFLICT_BOOKS = CMD_BOOK_BASE | 0x04;
    public static final int CMD_BOOK_ADD_BOOK = CMD_BOOK_BASE | 0x05;
    public static final int CMD_BOOK_UPDATE_BOOK = CMD_BOOK_BASE | 0x06;
    public static final int CMD_BOOK_DELETE_BOOK_BY_ROW_ID = CMD_BOOK_BASE | 0x07;
    public static final int CMD_BOOK_DELETE_BOOK_BY_PROG = CMD_BOOK_BASE | 0x08;
    public static final int CMD_BOOK_CLEAR_ALL_BOOKS = CMD_BOOK_BASE | 0x09;
    public static final int CMD_BOOK_GET_COMING_BOOK = CMD_BOOK_BASE | 0x0A;

    public static final int CMD_TMCTL_GET_DATE_TIME = CMD_TMCTL_BASE | 0x01;
    public static final int CMD_TMCTL_SET_DATE_TIME = CMD_TMCTL_BASE | 0x02;
    public static final int CMD_TMCTL_GET_TIME_ZONE = CMD_TMCTL_BASE | 0x03;
    public static final int CMD_TMCTL_SET_TIME_ZONE = CMD_TMCTL_BASE | 0x04;
    public static final int CMD_TMCTL_GET_DAYLIGHT_SAVING = CMD_TMCTL_BASE | 0x05;
    public static final int CMD_TMCTL_SET_DAYLIGHT_SAVING = CMD_TMCTL_BASE | 0x06;
    public static final int CMD_TMCTL_DATETIME_TO_SECOND = CMD_TMCTL_BASE | 0x07;
    public static final int CMD_TMCTL_SECOND_TO_DATETIME = CMD_TMCTL_BASE | 0x08;
    public static final int CMD_TMCTL_AUTO_SYNC_TIME_FROM_DTV = CMD_TMCTL_BASE | 0x09;
    public static final int CMD_TMCTL_AUTO_SYNC_TIMEZONE_FROM_DTV = CMD_TMCTL_BASE | 0x0a;
    public static final int CMD_TMCTL_GET_CUR_SLEEP_DURATION = CMD_TMCTL_BASE | 0x0b;
    public static final int CMD_TMCTL_SET_WAKEUP_INTERVAL = CMD_TMCTL_BASE | 0x0c;
    public static final int CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG = CMD_TMCTL_BASE | 0x0d;
    public static final int CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG = CMD_TMCTL_BASE | 0x0e;
    public static final int CMD_TMCTL_GET_AUTO_SYNC_DAYLIGHT_FLAG = CMD_TMCTL_BASE | 0x0f;
    public static final int CMD_TMCTL_AUTO_SYNC_DAYLIGHT_FLAG = CMD_TMCTL_BASE | 0x10;

    /**
     * Bit 16 comes from the literal here rather than from a shift: 0x900 | 0x10004 = 0x10904, and
     * the next id is 0x900 | 0x10001 = 0x10901.
     */
    public static final int CMD_TMCTL_SET_TIME_TO_SYSTEM = CMD_TMCTL_BASE | 0x10004;
    public static final int CMD_TMCTL_GET_CURRENT_SYSTEM_TIME = CMD_TMCTL_BASE | 0x10001;

    /**
     * Program-manager ids are declared out of numeric order in places. For example,
     * GET_PREVIOUS_CHANNEL_ID is 0x602 but is listed after 0x603 and 0x604.
     */
    public static final int CMD_PM_GET_LAST_CHANNEL_ID = CMD_PM_BASE | 0x01;
    public static final int CMD_PM_GET_CHANNEL_UP_ID = CMD_PM_BASE | 0x03;
    public static final int CMD_PM_GET_CHANNEL_DOWN_ID = CMD_PM_BASE | 0x04;
    public static final int CMD_PM_GET_PREVIOUS_CHANNEL_ID = CMD_PM_BASE | 0x02;
    public static final int CMD_PM_GET_CHANNEL_BY_ID = CMD_PM_BASE | 0x05;
    public static final int CMD_PM_GET_CHANNEL_BY_LCN = CMD_PM_BASE | 0x06;
    public static final int CMD_PM_GET_REPLACE_CHANNEL_ID = CMD_PM_BASE | 0x07;
    public static final int CMD_PM_GET_CHANNEL_BY_OTSID = CMD_PM_BASE | 0x08;
    public static final int CMD_PM_GET_TSINFO_BY_CHANNEL_ID = CMD_PM_BASE | 0x09;
    public static final int CMD_PM_SET_CHANNEL = CMD_PM_BASE | 0x10;
    public static final int CMD_PM_DEL_CHANNEL_BY_DI = CMD_PM_BASE | 0x11;
    public static final int CMD_PM_DEL_ALL_CHANNEL = CMD_PM_BASE | 0x12;
    public static final int CMD_PM_CLEAR_ALL_CHANNELS_IN_ALL_ANTENNA = CMD_PM_BASE | 0x13;
    public static final int CMD_PM_LOCK_CHANNEL = CMD_PM_BASE | 0x14;
    public static final int CMD_PM_IS_CHANNEL_LOCKED = CMD_PM_BASE | 0x15;
    public static final int CMD_PM_SKIP_CHANNEL = CMD_PM_BASE | 0x16;
    public static final int CMD_PM_IS_CHANNEL_SKIPPED = CMD_PM_BASE | 0x17;
    public static final int CMD_PM_CHANNEL_RENAME = CMD_PM_BASE | 0x18;
    public static final int CMD_PM_CHANNEL_MOVE_TO = CMD_PM_BASE | 0x19;
    public static final int CMD_PM_CHANNEL_SWAP = CMD_PM_BASE | 0x1a;
    public static final int CMD_PM_CHANNEL_SORT = CMD_PM_BASE | 0x1b;
    public static final int CMD_PM_SET_CHANNEL_LCN = CMD_PM_BASE | 0x1c;
    public static final int CMD_PM_RESTORE_CHANNEL_BY_ID = CMD_PM_BASE | 0x1d;
    public static final int CMD_PM_ADD_CHANNEL_TO_FAV_LIST = CMD_PM_BASE | 0x20;
    public static final int CMD_PM_REMOVE_CHANNEL_FROM_FAV_LIST = CMD_PM_BASE | 0x21;
    public static final int CMD_PM_SELECT_CHANNEL_LCN = CMD_PM_BASE | 0x1e;
    public static final int CMD_PM_GET_SERVICE_MODE = CMD_PM_BASE | 0x23;
    public static final int CMD_PM_SET_SERVICE_MODE = CMD_PM_BASE | 0x22;
    public static final int CMD_PM_GET_CHANNEL_NUM = CMD_PM_BASE | 0x24;
    public static final int CMD_PM_GET_CHANNEL_LIST = CMD_PM_BASE | 0x25;
    public static final int CMD_PM_GET_CHANNEL_INDEX_IN_LIST = CMD_PM_BASE | 0x26;
    public static final int CMD_PM_GET_LCN_LIST = CMD_PM_BASE | 0x27;
    public static final int CMD_PM_SELECT_LCN_LIST = CMD_PM_BASE | 0x28;
    public static final int CMD_PM_GET_CONFLICT_LCN_NUM = CMD_PM_BASE | 0x29;
    public static final int CMD_PM_GET_CONFLICT_LCN_PROG = CMD_PM_BASE | 0x2a;
    public static final int CMD_PM_SAVE_TO_FLASH = CMD_PM_BASE | 0x30;
    public static final int CMD_PM_RECOVER_FROM_FLASH = CMD_PM_BASE | 0x31;
    public static final int CMD_PM_GET_PRESET_FREQUENCY_NUM = CMD_PM_BASE | 0x32;
    public static final int CMD_PM_GET_PRESET_FREQUENCY = CMD_PM_BASE | 0x33;
    public static final int CMD_PM_RE_GENERATE_CHANNELS = CMD_PM_BASE | 0x34;
    public static final int CMD_PM_ADD_SATELLITE = CMD_PM_BASE | 0x40;
    public static final int CMD_PM_DEL_SATELLITE = CMD_PM_BASE | 0x41;
    public static final int CMD_PM_DEL_ALL_SATELLITE = CMD_PM_BASE | 0x42;
    public static final int CMD_PM_SATELLITE_RENAME = CMD_PM_BASE | 0x43;
    public static final int CMD_PM_GET_SATELLITE_NUM = CMD_PM_BASE | 0x45;
    public static final int CMD_PM_GET_SATELLITE_LIST = CMD_PM_BASE | 0x46;
    public static final int CMD_PM_GET_SATELLITE = CMD_PM_BASE | 0x44;
    public static final int CMD_PM_SET_SATELLITE_ANTENNA_INFO = CMD_PM_BASE | 0x48;
    public static final int CMD_PM_GET_SATELLITE_ANTENNA_INFO = CMD_PM_BASE | 0x47;
    public static final int CMD_PM_SET_SATELLITE_LONGITUDE = CMD_PM_BASE | 0x49;
    public static final int CMD_PM_SATELLITE_ADD_TP = CMD_PM_BASE | 0x4a;
    public static final int CMD_PM_GET_SATELLITE_TP_NUM = CMD_PM_BASE | 0x4b;
    public static final int CMD_PM_GET_SATELLITE_TP_LIST = CMD_PM_BASE | 0x4c;
    public static final int CMD_PM_GET_SATELLITE_TP_BY_ID = CMD_PM_BASE | 0x4d;
    public static final int CMD_PM_SET_SATELLITE_TP = CMD_PM_BASE | 0x4e;
    public static final int CMD_PM_DEL_SATELLITE_TP = CMD_PM_BASE | 0x4f;
    public static final int CMD_PM_DEL_SATELLITE_ALL_TP = CMD_PM_BASE | 0x50;
    public static final int CMD_PM_GET_FREQINFO_BY_CHANNEL = CMD_PM_BASE | 0x51;
    public static final int CMD_PM_GET_NETWORK_NAME = CMD_PM_BASE | 0x52;
    public static final int CMD_PM_GET_NETWORK_NAME_NUM = CMD_PM_BASE | 0x53;
    public static final int CMD_PM_GET_NETWORK_NAME_LIST = CMD_PM_BASE | 0x54;
    public static final int CMD_PM_SET_FAV_NETWORK_NAME = CMD_PM_BASE | 0x55;
    public static final int CMD_PM_SET_BISS_KEY = CMD_PM_BASE | 0x56;
    public static final int CMD_PM_GET_BISS_TYPE = CMD_PM_BASE | 0x57;
    public static final int CMD_PM_GET_BISS_KEY_ENABLE = CMD_PM_BASE | 0x59;
    public static final int CMD_PM_SET_BISS_KEY_ENABLE = CMD_PM_BASE | 0x58;
    public static final int CMD_PM_GET_REGION_LIST = CMD_PM_BASE | 0x5A;
    public static final int CMD_PM_SET_REGION_INFO = CMD_PM_BASE | 0x5B;

    /**
     * Program-manager ids with bit 16, for example CMD_PM_CREATE_CHANNEL = 0x10601. Their low
     * indexes repeat plain ids such as CMD_PM_GET_LAST_CHANNEL_ID (0x601), but bit 16 keeps them
     * distinct.
     */
    public static final int CMD_PM_SET_CHANNEL_EXTERN = 0x01 << 16 | CMD_PM_BASE | 0x0B;
    public static final int CMD_PM_SET_CHANNEL_GROUP_NAME = 0x01 << 16 | CMD_PM_BASE | 0x11;
    public static final int CMD_PM_SET_DEFAULT_OPEN_CHANNEL = 0x01 << 16 | CMD_PM_BASE | 0x02;
    public static final int CMD_PM_SET_DELIVERY_EXTERN = 0x01 << 16 | CMD_PM_BASE | 0x36;
    public static final int CMD_PM_GET_CHANNEL_EXTERN_BY_ID = 0x01 << 16 | CMD_PM_BASE | 0x05;
    public static final int CMD_PM_GET_CHANNEL_LIST_EXTERN = 0x01 << 16 | CMD_PM_BASE | 0x18;
    public static final int CMD_PM_GET_CHANNEL_NO = 0x01 << 16 | CMD_PM_BASE | 0x04;
    public static final int CMD_PM_DEL_CHANNEL_BY_TAG = 0x01 << 16 | CMD_PM_BASE | 0x07;
    public static final int CMD_PM_DEL_CHANNEL_BY_NETWORK_ID = 0x01 << 16 | CMD_PM_BASE | 0x08;
    public static final int CMD_PM_DEL_CHANNEL_BY_TP_ID = 0x01 << 16 | CMD_PM_BASE | 0x0A;
    public static final int CMD_PM_GET_DEFAULT_OPEN_CHANNEL = 0x01 << 16 | CMD_PM_BASE | 0x03;

    public static final int CMD_PM_GET_CHANNEL_GROUP_NAME = 0x01 << 16 | CMD_PM_BASE | 0x10;
    public static final int CMD_PM_REBUILD_GROUP = 0x01 << 16 | CMD_PM_BASE | 0x12;
    public static final int CMD_PM_GET_GROUP_FILTER = 0x01 << 16 | CMD_PM_BASE | 0x13;
    public static final int CMD_PM_REBUILD_ALL_GROUP = 0x01 << 16 | CMD_PM_BASE | 0x14;
    public static final int CMD_PM_GET_DEFAULT_OPEN_GROUP_TYPE = 0x01 << 16 | CMD_PM_BASE | 0x15;
    public static final int CMD_PM_GET_CHANNEL_GROUP = 0x01 << 16 | CMD_PM_BASE | 0x16;
    public static final int CMD_PM_GET_USE_GROUPS = 0x01 << 16 | CMD_PM_BASE | 0x17;

    public static final int CMD_PM_SAVE_TABLE = 0x01 << 16 | CMD_PM_BASE | 0x24;
    public static final int CMD_PM_RESTORE_TABLE = 0x01 << 16 | CMD_PM_BASE | 0x25;
    public static final int CMD_PM_CLEAR_TABLE = 0x01 << 16 | CMD_PM_BASE | 0x23;
    public static final int CMD_PM_IMPORT_DB_FROM_FILE = 0x01 << 16 | CMD_PM_BASE | 0x21;
    public static final int CMD_PM_IMPORT_DB_FROM_INI_FILE = 0x01 << 16 | CMD_PM_BASE | 0x22;
    public static final int CMD_PM_EXPORT_DB_TO_FILE = 0x01 << 16 | CMD_PM_BASE | 0x20;
    public static final int CMD_PM_CREATE_CHANNEL = 0x01 << 16 | CMD_PM_BASE | 0x01;
    public static final int CMD_PM_CHANNEL_SORT_EXTERN = 0x01 << 16 | CMD_PM_BASE | 0x06;
    public static final int CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE = 0x01 << 16 | CMD_PM_BASE | 0x09;

    public static final int CMD_PM_GET_TP_NAME = 0x01 << 16 | CMD_PM_BASE | 0x38;
    public static final int CMD_PM_GET_TP_BY_ID = 0x01 << 16 | CMD_PM_BASE | 0x34;
    public static final int CMD_PM_GET_TP_ID_BY_CHANNEL_ID = 0x01 << 16 | CMD_PM_BASE | 0x35;
    public static final int CMD_PM_SET_TP = 0x01 << 16 | CMD_PM_BASE | 0x37;

    public static final int CMD_PM_GET_DELIVER_SYSTEM_COUNT = 0x01 << 16 | CMD_PM_BASE | 0x32;
    public static final int CMD_PM_GET_DELIVER_SYSTEM_LIST = 0x01 << 16 | CMD_PM_BASE | 0x33;
    public static final int CMD_PM_GET_DELIVERY_BY_ID = 0x01 << 16 | CMD_PM_BASE | 0x31;
    public static final int CMD_PM_GET_DELIVERY_ID_BY_TP_ID = 0x01 << 16 | CMD_PM_BASE | 0x30;

    public static final int CMD_SSU_START_OTA_MONITOR = CMD_SSU_BASE | 0x01;
    public static final int CMD_SSU_STOP_OTA_MONITOR = CMD_SSU_BASE | 0x02;
    public static final int CMD_SSU_START_DOWNLOAD_OTA_FILE = CMD_SSU_BASE | 0x03;
    public static final int CMD_SSU_STOP_DOWNLOAD_OTA_FILE = CMD_SSU_BASE | 0x04;

    public static final int CMD_CI_GET_CARD_STATUS = CMD_CI_BASE | 0x01;
    public static final int CMD_CI_ENTER_MAIN_MENU = CMD_CI_BASE | 0x02;
    public static final int CMD_CI_ENTER_SUB_MENU = CMD_CI_BASE | 0x03;
    public static final int CMD_CI_IS_MENU_SHOW = CMD_CI_BASE | 0x04;
    public static final int CMD_CI_GET_MENU_TITLE = CMD_CI_BASE | 0x05;
    public static final int CMD_CI_GET_MENU_SUBTITLE = CMD_CI_BASE | 0x06;
    public static final int CMD_CI_GET_MENU_BOTTOM_TITLE = CMD_CI_BASE | 0x07;
    public static final int CMD_CI_GET_MENU_CHOICE_NUM = CMD_CI_BASE | 0x08;
    public static final int CMD_CI_GET_MENU_CHOICE_INFO = CMD_CI_BASE | 0x09;
    public static final int CMD_CI_GET_CUR_MMI_TYPE = CMD_CI_BASE | 0x0a;
    public static final int CMD_CI_BACK_TO_PRE_MENU = CMD_CI_BASE | 0x0b;
    public static final int CMD_CI_CLOSE_MAIN_MENU = CMD_CI_BASE | 0x0c;
    public static final int CMD_CI_GET_ENQ_CONTENT = CMD_CI_BASE | 0x0d;
    public static final int CMD_CI_GET_ENQ_LENGTH = CMD_CI_BASE | 0x0e;
    public static final int CMD_CI_GET_ENQ_BLIND_MODE = CMD_CI_BASE | 0x0f;
    public static final int CMD_CI_SET_ENQ_ANSWER = CMD_CI_BASE | 0x10;
    public static final int CMD_CI_IS_MENU_HAVE_DATE = CMD_CI_BASE | 0x11;
    public static final int CMD_CI_SET_PASS_MODE = CMD_CI_BASE | 0x12;

    public static final int CMD_CFG_GET_COUNTRY_CODE = CMD_CFG_BASE | 0x01;
    public static final int CMD_CFG_SET_COUNTRY_CODE = CMD_CFG_BASE | 0x02;
    public static final int CMD_CFG_GET_AREA_CODE = CMD_CFG_BASE | 0x03;
    public static final int CMD_CFG_SET_AREA_CODE = CMD_CFG_BASE | 0x04;
    public static final int CMD_CFG_GET_STRING_VALUE = CMD_CFG_BASE | 0x05;
    public static final int CMD_CFG_SET_STRING_VALUE = CMD_CFG_BASE | 0x06;
    public static final int CMD_CFG_GET_INT_VALUE = CMD_CFG_BASE | 0x07;
    public static final int CMD_CFG_SET_INT_VALUE = CMD_CFG_BASE | 0x08;
    public static final int CMD_CFG_SET_LANG = CMD_CFG_BASE | 0x09;
    public static final int CMD_CFG_GET_SCREENBLUE_ENABLE = CMD_CFG_BASE | 0x0c;
    public static final int CMD_CFG_SET_SCREENBLUE_ENABLE = CMD_CFG_BASE | 0x0b;

    /**
     * Closed-caption settings come in pairs, with the setter on the odd index and the getter on
     * the next even one: SET_MODE is 0xE01, GET_MODE is 0xE02, and so on up to 0xE18.
     */
    public static final int CMD_CC_GET_MODE = CMD_CC_BASE | 0x02;
    public static final int CMD_CC_SET_MODE = CMD_CC_BASE | 0x01;
    public static final int CMD_CC_GET_LANG = CMD_CC_BASE | 0x04;
    public static final int CMD_CC_SET_LANG = CMD_CC_BASE | 0x03;
    public static final int CMD_CC_GET_ANALOG_SELECTOR = CMD_CC_BASE | 0x06;
    public static final int CMD_CC_SET_ANALOG_SELECTOR = CMD_CC_BASE | 0x05;
    public static final int CMD_CC_GET_DIGITAL_SELECTOR = CMD_CC_BASE | 0x08;
    public static final int CMD_CC_SET_DIGITAL_SELECTOR = CMD_CC_BASE | 0x07;
    public static final int CMD_CC_GET_FONT_SIZE = CMD_CC_BASE | 0x0a;
    public static final int CMD_CC_SET_FONT_SIZE = CMD_CC_BASE | 0x09;
    public static final int CMD_CC_GET_FONT_STYLE = CMD_CC_BASE | 0x0c;
    public static final int CMD_CC_SET_FONT_STYLE = CMD_CC_BASE | 0x0b;
    public static final int CMD_CC_GET_FONT_COLOR = CMD_CC_BASE | 0x0e;
    public static final int CMD_CC_SET_FONT_COLOR = CMD_CC_BASE | 0x0d;
    public static final int CMD_CC_GET_FONT_OPACITY = CMD_CC_BASE | 0x10;
    public static final int CMD_CC_SET_FONT_OPACITY = CMD_CC_BASE | 0x0f;
    public static final int CMD_CC_GET_BG_COLOR = CMD_CC_BASE | 0x12;
    public static final int CMD_CC_SET_BG_COLOR = CMD_CC_BASE | 0x11;
    public static final int CMD_CC_GET_BG_OPACITY = CMD_CC_BASE | 0x14;
    public static final int CMD_CC_SET_BG_OPACITY = CMD_CC_BASE | 0x13;
    public static final int CMD_CC_GET_FONT_EDGE_EFFECT = CMD_CC_BASE | 0x16;
    public static final int CMD_CC_SET_FONT_EDGE_EFFECT = CMD_CC_BASE | 0x15;
    public static final int CMD_CC_GET_FONT_EDGE_COLOR = CMD_CC_BASE | 0x18;
    public static final int CMD_CC_SET_FONT_EDGE_COLOR = CMD_CC_BASE | 0x17;

    /**
     * 0x10E01 to 0x10E05. For example, CMD_CC_GET_CC_TYPE (0x10E02) differs from CMD_CC_GET_MODE
     * (0xE02) only in bit 16.
     */
    public static final int CMD_CC_GET_CURRENT_CC = 0x01 << 16 | CMD_CC_BASE | 0x01;
    public static final int CMD_CC_GET_CC_TYPE = 0x01 << 16 | CMD_CC_BASE | 0x02;
    public static final int CMD_CC_SELECT_CC = 0x01 << 16 | CMD_CC_BASE | 0x03;
    public static final int CMD_CC_SHOW_CC = 0x01 << 16 | CMD_CC_BASE | 0x04;
    public static final int CMD_CC_IS_CC_VISIBLE = 0x01 << 16 | CMD_CC_BASE | 0x05;

    /**
     * IS_AVAILABLE is 0xD04, between IS_SHOW and SET_LANGUAGE by value, even though it is declared
     * later.
     */
    public static final int CMD_TTX_SHOW = CMD_TTX_BASE | 0x01;
    public static final int CMD_TTX_HIDE = CMD_TTX_BASE | 0x02;
    public static final int CMD_TTX_IS_SHOW = CMD_TTX_BASE | 0x03;
    public static final int CMD_TTX_SET_LANGUAGE = CMD_TTX_BASE | 0x05;
    public static final int CMD_TTX_GET_LANGUAGE = CMD_TTX_BASE | 0x06;
    public static final int CMD_TTX_GET_CURRENT_PAGE = CMD_TTX_BASE | 0x07;
    public static final int CMD_TTX_IS_AVAILABLE = CMD_TTX_BASE | 0x04;
    public static final int CMD_TTX_SET_INIT_PAGE = CMD_TTX_BASE | 0x08;
    public static final int CMD_TTX_SET_COMMAND = CMD_TTX_BASE | 0x09;
    public static final int CMD_TTX_SET_REGION = CMD_TTX_BASE | 0x0a;
    public static final int CMD_TTX_GET_REGION = CMD_TTX_BASE | 0x0b;
    public static final int CMD_TTX_GET_LANG_INFO = CMD_TTX_BASE | 0x0c;
    public static final int CMD_TTX_HBBTV_APP_SHOW = CMD_TTX_BASE | 0x0d;
    public static final int CMD_TTX_HBBTV_APP_HIDE = CMD_TTX_BASE | 0x0e;
    public static final int CMD_TTX_HBBTV_APP_IS_SHOW = CMD_TTX_BASE | 0x0f;
    public static final int CMD_TTX_HBBTV_APP_IS_AVAILABLE = CMD_TTX_BASE | 0x10;
    public static final int CMD_TTX_SHOW_SUBTITLE = CMD_TTX_BASE | 0x11;

    public static final int CMD_SUBT_GET_MODE = CMD_SUBT_BASE | 0x02;
    public static final int CMD_SUBT_SET_MODE = CMD_SUBT_BASE | 0x01;
    public static final int CMD_SUBT_GET_LIST = CMD_SUBT_BASE | 0x03;
    public static final int CMD_SUBT_SWITCH = CMD_SUBT_BASE | 0x04;
    public static final int CMD_SUBT_GET_LANG = CMD_SUBT_BASE | 0x05;
    public static final int CMD_SUBT_SET_LANG = CMD_SUBT_BASE | 0x06;
    public static final int CMD_SUBT_GET_HOH_PREFERRED = CMD_SUBT_BASE | 0x08;
    public static final int CMD_SUBT_SET_HOH_PREFERRED = CMD_SUBT_BASE | 0x07;

    public static final int CMD_GINGA_DISPATCH_KEY = CMD_GINGA_BASE | 0x01;
    public static final int CMD_GINGA_INIT = CMD_GINGA_BASE | 0x02;
    public static final int CMD_GINGA_DEINIT = CMD_GINGA_BASE | 0x03;
    public static final int CMD_GINGA_GET_APP_LIST = CMD_GINGA_BASE | 0x04;
    public static final int CMD_GINGA_START_APP = CMD_GINGA_BASE | 0x05;
    public static final int CMD_GINGA_SET_GRAPHIC_SURFACE = CMD_GINGA_BASE | 0x06;
    public static final int CMD_GINGA_CLEAR_GRAPHIC_SURFACE = CMD_GINGA_BASE | 0x07;

    private final static int TAG_PVR_GET_AUDIO = 1;
    private static final int TAG_EPG_GET_BY_EVENT_ID = 0;
    private static final int TAG_EPG_GET_FOLLOW_EVENT = 1;
    private static final int TAG_EPG_GET_PRESENT_EVENT = 2;
    private static final int TAG_AV_GET_AUDIO = 0;
    private static final int DTV_SAT_DISEQC_MOVE_DIR_EAST = 0;
    private static final int DTV_SAT_DISEQC_MOVE_DIR_WEST = 1;
    /**
     * A native invoke result that invokeex and invokeExGinga do not treat as a dead server. With
     * this result the reply is left as the native call filled it, and no reconnect happens.
     */
    private static final int NOT_IMPLEMENT = -2;
    private static final int CMD_TYPE_SINGLE = 0;

    /**
     * Built eagerly during class initialization. Because this initializer comes before the static
     * block, the constructor runs before hi_dtvjni is loaded, so it must not call any native
     * method.
     */
    private static HiDtvMediaPlayer sInstance = new HiDtvMediaPlayer();
    /**
     * Delivers events to listeners on its looper. It is also handed to the ATV interface as that
     * interface's event target. It stays null only when no looper was found at construction, and
     * then postEventFromNative drops every event.
     */
    private EventHandler mEventHandler = null;
    private long mNativeContext;
    /**
     * Every (event id, listener) subscription. Entries are added under this object's lock and
     * found by linear scan. The field is set in the constructor and never reassigned.
     */
    private ArrayList<EventMapType> mlstListenerMap = null;
    /**
     * The plugin string last accepted by setPlugins. The reconnect path in invokeex and
     * invokeExGinga installs it again after a failed invoke. It stays null until setPlugins
     * completes.
     */
    private String mUri = null;

    static {
        // The library must be loaded before dtvInit, which is the first native call. If loading
        // throws, class initialization fails and getInstance cannot be reached.
        System.loadLibrary("hi_dtvjni");
        dtvInit();
    }

    /**
     * Chooses the looper that listener callbacks run on: the calling thread's looper if it has
     * one, otherwise the main looper. Since sInstance is eager, the calling thread is whichever
     * thread first initializes this class.
     */
    private HiDtvMediaPlayer() {
        Log.d(TAG, "HiDtvMediaPlayer()");
        Looper looper = Looper.myLooper();
        if (looper != null) {
            mEventHandler = new EventHandler(this, looper);

            // When the current looper's description contains "test", a new HandlerThread named
            // AutoTest is started and the handler just built is replaced by one on that thread.
            // Events are then no longer delivered on the calling looper. If the new thread's
            // looper is null, the first handler is kept.
            if (looper.toString().contains("test")) {
                HandlerThread thread = new HandlerThread("AutoTest");
                thread.start();
                if (thread.getLooper() != null)
                    mEventHandler = new EventHandler(this, thread.getLooper());
            }
        } else {
            // The thread has no looper, so the main looper is used instead. If even that is null,
            // mEventHandler stays null and events are discarded.
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null)
                mEventHandler = new EventHandler(this, mainLooper);
            else
                mEventHandler = null;
        }

        mlstListenerMap = new ArrayList<EventMapType>();
    }

    /**
     * Returns the single eager instance. No lazy creation or locking is needed, because class
     * initialization has already built it.
     */
    public static HiDtvMediaPlayer getInstance() {
        return sInstance;
    }

    /**
     * Registers this player's EventHandler with the ATV interface for one event id. ATV events
     * then arrive through the same handler and reach listeners through mlstListenerMap. Returns
     * whatever the ATV interface returns.
     */
    public int atvSubScribeEvent(int eventId, int type) {
        return HiAtvInterface.registerListener(eventId, mEventHandler);
    }

    /**
     * Drops the ATV interface registration for this event id and returns that interface's result.
     * Entries in mlstListenerMap are left untouched.
     */
    public int atvUnSubScribeEvent(int eventId) {
        return HiAtvInterface.unRegisterListener(eventId);
    }

    /**
     * Snapshots are not available here. The method logs and returns the failure status without
     * sending any command.
     */
    public int catchSnapshot(int tpId, String path) {
        Log.e(TAG, "catchSnapshot() not support");
        return CMD_RETURN_VALUE_FAILAR;
    }

    /**
     * Sends a command with no arguments and returns the first int of the reply. That is 0 on
     * success, otherwise the server's code, or CMD_RETURN_VALUE_FAILAR when invokeex replaced the
     * reply. Both parcels are taken from the pool here and recycled before returning.
     */
    public int excuteCommand(int commandId) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(commandId);

        // On a failed invoke, invokeex puts a failure status in the reply before reconnecting.
        invokeex(request, reply);
        // Only the status is read. Anything else the command put in the reply is discarded when
        // the parcel is recycled.
        ret = reply.readInt();
        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Like excuteCommand, but for commands that return one int after the status. A reply of [0,
     * 42] returns 42. A reply of [3], or the failure reply [-1], returns CMD_RETURN_VALUE_FAILAR
     * without reading further.
     */
    public int excuteCommandGetII(int commandId) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        int result = CMD_RETURN_VALUE_FAILAR;

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(commandId);

        invokeex(request, reply);
        ret = reply.readInt();

        // The value is read only on success, because a failed reply may hold nothing after the
        // status.
        if (ret == CMD_RETURN_VALUE_SUCCESS) {
            result = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Same request and reply contract as invokeex, but sent through the separate native Ginga
     * entry point. The reset and reconnect steps are the same as in invokeex.
     */
    public void invokeExGinga(Parcel request, Parcel reply) {
        int ret = dtvInvokeGinga(request, reply);
        // Any non-zero result except NOT_IMPLEMENT is taken to mean the server died. The reply is
        // reset to a failure status, then the connection is torn down and rebuilt. The failed
        // command is not retried. The caller still owns and recycles both parcels.
        if ((ret != 0) && (ret != NOT_IMPLEMENT)) {
            // setDataSize(0) discards whatever the native call wrote. The failure int then lands
            // at position 0, and the position is rewound so the caller's first readInt returns
            // CMD_RETURN_VALUE_FAILAR.
            reply.setDataSize(0);
            reply.writeInt(CMD_RETURN_VALUE_FAILAR);
            reply.setDataPosition(0);
            Log.e(TAG, "Dtvserver has crashed!");
            try {
                // The order matters: drop the old connection, register a fresh weak reference for
                // callbacks, then install the remembered plugin again.
                dtvDisconnect();
                dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
                dtvSetPlugins(mUri);
            } catch (IOException e1) {
                Log.e(TAG, "invokeex exception");
            }

        }
    }

    /**
     * Transport for every excuteCommand variant and for startInject. The caller has already
     * written the token, the command id and the arguments, and reads the status int from reply as
     * soon as this returns.
     */
    public void invokeex(Parcel request, Parcel reply) {
        int ret = dtvInvoke(request, reply);

        // A non-zero result other than NOT_IMPLEMENT counts as a dead server. The reply is reset
        // to a failure status here, then the connection is rebuilt with the last plugin. The
        // command itself is not resent. The caller still owns and recycles both parcels.
        if ((ret != 0) && (ret != NOT_IMPLEMENT)) {
            // Truncate, write the failure status, then rewind. A caller reading the first int then
            // sees -1 rather than partial data left by the failed call.
            reply.setDataSize(0);
            reply.writeInt(CMD_RETURN_VALUE_FAILAR);
            reply.setDataPosition(0);
            Log.e(TAG, "Dtvserver has crashed!");
            try {
                // dtvSetup runs before dtvSetPlugins, in the same order as setPlugins. mUri is
                // reused so the service comes back with the same plugin.
                dtvDisconnect();
                dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
                dtvSetPlugins(mUri);
            } catch (IOException e1) {
                Log.e(TAG, "invokeex exception");
            }
        }

    }

    /**
     * Called once, from the static initializer, right after the library is loaded.
     */
    private static native void dtvInit();

    /**
     * Result 0 or NOT_IMPLEMENT leaves the reply as written. Any other value makes invokeex reset
     * the reply and reconnect.
     */
    private native int dtvInvoke(Parcel request, Parcel reply);

    private native int dtvInvokeGinga(Parcel request, Parcel reply);

    /**
     * Receives the plugin string. setPlugins records it in mUri only when this call returns
     * normally.
     */
    private native void dtvSetPlugins(String uri) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException;

    private native void dtvSetVolume(float leftVolume, float rightVolume);

    /**
     * Given a WeakReference instead of the player itself. postEventFromNative unwraps such a
     * reference and drops the event once it has been cleared.
     */
    private native void dtvSetup(Object weakThis);

    /**
     * Public so callers can close the connection themselves. invokeex and invokeExGinga also call
     * it before rebuilding after a failed invoke.
     */
    public final native void dtvDisconnect();

    /**
     * Test hook. Sends the private fake-mode command with 1 for true and 0 for false, and returns
     * the status.
     */
    public int setFeFakeMode(boolean enable) {
        Log.d(TAG, "setFeFakeMode(" + enable + ")");
        return excuteCommand(CMD_TEST_FE_SET_FAKE_MODE, enable ? 1 : 0);
    }

    /**
     * Z-order changes are not available here. The method logs and returns the failure status
     * without contacting the server.
     */
    public int setLayerOrder(int channelId, EnZOrder postion) {
        Log.d(TAG, "setLayerOrder(" + postion + "),(id=" + channelId + ")");
        Log.e(TAG, "setLayerOrder() not support");
        return CMD_RETURN_VALUE_FAILAR;
    }

    /**
     * Connects to the service in three steps: register the weak self-reference, install the
     * plugin, and only then store it in mUri. If dtvSetPlugins throws, mUri keeps its previous
     * value, and a later reconnect reuses that one.
     */
    public void setPlugins(String plugin) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException {
        dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
        dtvSetPlugins(plugin);
        mUri = plugin;
    }

    /**
     * Test hook. Sends a string argument after the command id and returns the status, which is
     * also logged when it is not success.
     */
    public int startInject(String param) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_TEST_START_INJECT);
        request.writeString(param);

        invokeex(request, reply);

        // ret is assigned inside the condition, so the logged value and the returned value are the
        // same status.
        if ((ret = reply.readInt()) != CMD_RETURN_VALUE_SUCCESS) {
            Log.e(TAG, "startInject fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();

        return ret;
    }

    public int stopInject() {
        return excuteCommand(CMD_TEST_STOP_INJECT);
    }

    /**
     * Adds one subscription, unless the same (eventId, listener) pair is already present; then it
     * returns success without adding a duplicate. Listeners are matched with equals. The method
     * always returns CMD_RETURN_VALUE_SUCCESS, and type is stored as the entry's option. listener
     * must be non-null once any subscription exists, because getListenerMap calls equals on it.
     */
    public int subScribeEvent(int eventId, IDTVListener listener, int type) {
        Log.d(TAG, "JAVA: subScribeEvent(eventID= " + eventId + ")");
        Optional<EventMapType> result = getListenerMap(eventId, listener);
        if (result.isPresent()) {
            return CMD_RETURN_VALUE_SUCCESS;
        }

        Log.d(TAG, "add eventMapType to mListnerMap: (eventID= " + eventId + ")");
        synchronized (this) {
            mlstListenerMap.add(new EventMapType(eventId, listener, type));
        }
        // Open interval test. Ids 0xc00001 through 0xc0ffff are also registered with the ATV
        // interface, while 0xc00000 and 0xc10000 themselves are not.
        if (eventId > 0xc00000 && eventId < 0xc10000)
            atvSubScribeEvent(eventId, type);
        return CMD_RETURN_VALUE_SUCCESS;
    }

    /**
     * A null listener removes every subscription for eventId. Otherwise only the matching
     * (eventId, listener) entry is removed, and for an id in the ATV range the ATV registration is
     * dropped too. Returns success even when nothing matched.
     */
    public int unSubScribeEvent(int eventId, IDTVListener listener) {
        Log.d(TAG, "UnSubscribeEvent(" + eventId + ")");
        if (listener == null) {
            // The list is edited while it is being indexed, so after a removal i steps back to
            // revisit the slot the next entry moved into. Example: [A:5, B:5, C:7] with eventId 5
            // removes A at i=0, steps back, removes B (now at 0), then keeps C.
            for (int i = 0; mlstListenerMap != null && i < mlstListenerMap.size(); i++) {
                EventMapType eventMap = mlstListenerMap.get(i);
                if (eventId == eventMap.eventId) {
                    mlstListenerMap.remove(eventMap);
                    i--;
                }
            }

            return CMD_RETURN_VALUE_SUCCESS;
        }

        Optional<EventMapType> result = getListenerMap(eventId, listener);
        if (result.isPresent()) {
            mlstListenerMap.remove(result.get());
            // ATV events are also registered with the ATV interface
            if (eventId > 0xc00000 && eventId < 0xc10000) {
                atvUnSubScribeEvent(eventId);
            }
        } else
            Log.d(TAG, "mListnerMap == null");

        return CMD_RETURN_VALUE_SUCCESS;
    }

    /**
     * One-argument form. Arguments are written after the command id in parameter order, and the
     * status is returned as in the no-argument form.
     */
    public int excuteCommand(int commandId, int param1) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(commandId);
        request.writeInt(param1);

        invokeex(request, reply);
        ret = reply.readInt();
        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * One-argument form of excuteCommandGetII. The reply is the status then the value, and the
     * value is read only when the status is success.
     */
    public int excuteCommandGetII(int commandId, int param1) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        int result = CMD_RETURN_VALUE_FAILAR;

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(commandId);
        request.writeInt(param1);

        invokeex(request, reply);
        ret = reply.readInt();

        if (ret == CMD_RETURN_VALUE_SUCCESS) {
            result = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Two int arguments, written as param1 then param2. Returns only the status.
     */
    public int excuteCommand(int commandId, int param1, int param2) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(commandId);
        request.writeInt(param1);
        request.writeInt(param2);

        invokeex(request, reply);
        ret = reply.readInt();
        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Two-argument GetII form. For example, reply [0, 7] yields 7, and any non-zero status yields
     * CMD_RETURN_VALUE_FAILAR.
     */
    public int excuteCommandGetII(int commandId, int param1, int param2) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        int result = CMD_RETURN_VALUE_FAILAR;

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(commandId);
        request.writeInt(param1);
        request.writeInt(param2);

        invokeex(request, reply);
        ret = reply.readInt();

        if (ret == CMD_RETURN_VALUE_SUCCESS) {
            result = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Three int arguments, written in order after the command id. Returns only the status.
     */
    public int excuteCommand(int commandId, int param1, int param2, int param3) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(commandId);
        request.writeInt(param1);
        request.writeInt(param2);
        request.writeInt(param3);

        invokeex(request, reply);
        ret = reply.readInt();
        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Finds the first entry whose event id matches and whose listener equals the given one, tested
     * with listener.equals. Returns empty when the list is empty or nothing matches. listener is
     * dereferenced, so it must be non-null whenever the list has entries.
     */
    private Optional<EventMapType> getListenerMap(int eventId, IDTVListener listener) {
        if (mlstListenerMap != null && mlstListenerMap.size() > 0) {
            for (int i = 0; i < mlstListenerMap.size(); i++) {
                EventMapType eventMap = mlstListenerMap.get(i);
                if (eventId == eventMap.eventId) {
                    if (listener.equals(eventMap.listener)) {
                        return Optional.ofNullable(eventMap);
                    }
                }
            }
        } else {
            return Optional.empty();
        }

        return Optional.empty();
    }

    /**
     * Copies the entries for one event id into a new list, so the caller can iterate while
     * subscriptions change. Returns null when there are no subscriptions at all, and an empty list
     * when none match; EventHandler handles both the same way.
     */
    private List<EventMapType> getListenerMaps(int eventId) {
        List<EventMapType> copyList = new ArrayList<EventMapType>();
        if (mlstListenerMap != null && mlstListenerMap.size() > 0) {
            for (int i = 0; i < mlstListenerMap.size(); i++) {
                EventMapType eventMap = mlstListenerMap.get(i);
                if (eventId == eventMap.eventId) {
                    copyList.add(eventMap);
                }
            }
            return copyList;
        } else {
            return null;
        }
    }

    /**
     * ref is a WeakReference to the player. A cleared reference or a null handler drops the event.
     * Otherwise what, arg1, arg2 and obj are queued on the handler's looper, so listeners run on
     * that looper's thread, not on the thread that posted the event.
     */
    private static void postEventFromNative(Object ref, int what, int arg1, int arg2, int arg3, Object obj) {
        HiDtvMediaPlayer mp = (HiDtvMediaPlayer) ((WeakReference) ref).get();
        if (mp == null) {
            return;
        }

        if (mp.mEventHandler != null) {
            Message m = mp.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            // sendMessage only enqueues the event; delivery happens later, in handleMessage, in
            // the order events were posted.
            mp.mEventHandler.sendMessage(m);
        }
    }

    /**
     * Runs on the looper chosen in the constructor and fans each message out, in subscription
     * order, to the listeners subscribed for msg.what.
     */
    private class EventHandler extends Handler {
        private final HiDtvMediaPlayer mDTV;

        public EventHandler(HiDtvMediaPlayer dtv, Looper looper) {
            super(looper);
            mDTV = dtv;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                Log.d(TAG, " dtvmsg = " + msg.what);
                // Works on a snapshot, so a listener that subscribes or unsubscribes inside
                // notifyMessage does not change this loop.
                List<EventMapType> listener = getListenerMaps(msg.what);

                for (int i = 0; listener != null && i < listener.size(); i++) {
                    EventMapType curEventMap = listener.get(i);
                    if (curEventMap != null) {
                        IDTVListener curListener = curEventMap.listener;
                        if (curListener != null) {
                            Object messageObj = msg.obj;
                            // Listeners never receive a null payload. A fresh Object is passed
                            // when the message carries none, so listeners can skip a null check
                            // but must still check the payload's type.
                            if (msg.obj == null) {
                                messageObj = new Object();
                            }

                            // msg.what doubles as the event id used for the lookup, so each
                            // listener learns which of its subscribed events fired.
                            curListener.notifyMessage(msg.what, msg.arg1, msg.arg2, messageObj);

                        }
                    }
                }
            }
        }
    }

    /**
     * One subscription: the event id, the listener that receives it, and the value passed as type
     * to subScribeEvent. Duplicates are detected by comparing eventId and listener.equals, not the
     * entry object itself.
     */
    private class EventMapType {
        IDTVListener listener = null;
        int eventId = 0;
        int option = 0;

        EventMapType(int eventId, IDTVListener listener, int option) {
            this.eventId = eventId;
            this.listener = listener;
            this.option = option;
        }
    }
}
