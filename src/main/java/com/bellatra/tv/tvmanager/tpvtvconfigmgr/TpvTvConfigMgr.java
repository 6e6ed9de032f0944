/*
 * Routes integer setting IDs for picture, 3D, sound, panel and general TV options to four backend
 * objects that the singleton fetches when it is first built. It also converts between the numbers
 * a menu shows and the numbers a backend stores. getOptionData reads one ID into the shared
 * TvConfigOption holder, and setOptionData writes the holder's current value back; each does this
 * through a switch on the ID, passing some values through ValueMapping tables and fixed offsets.
 * IDs with no backend read as -1 and are accepted as writes that call nothing. getInstance must
 * run before any other call, and clearTpvTvConfigMgrInstance drops the singleton so the next
 * getInstance builds and registers a new one.
 */
package com.bellatra.tv.tvmanager.tpvtvconfigmgr;

import android.content.Context;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SystemSetting;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.tpvtvhdmimgr.TpvTvHdmiCecMgr;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;

/**
 * Held as one process-wide instance: both constructors are private and are reached only through
 * the two getInstance methods, which share the static instance field.
 */
public class TpvTvConfigMgr extends TVManager {

    private final String TAG = "TpvTvConfigMgr";
    /**
     * Backend for the 3D cases in both switches; like the other three backends, it is fetched once
     * per manager in the constructor and is not reassigned anywhere in this class.
     */
    private S3DImpl threedInstance = null;
    /**
     * Backend for most picture, panel and colour-temperature IDs; it is the only backend whose
     * factory call differs between the two constructors.
     */
    private SPictureImpl pictureInstance = null;
    /**
     * Backend for every AUDIO_ ID that reaches a backend call in either switch.
     */
    private SSoundImpl soundInstance = null;
    /**
     * Backend for the COMMON_ IDs, plus HDMI PC mode, screen edge, pin code and TV name.
     */
    private SCommonImpl commonInstance = null;
    /**
     * Context from the getInstance call that built the manager; later calls with another context
     * do not replace it, because the constructor runs once per singleton.
     */
    private Context mContext = null;
    /**
     * Shared by both getInstance overloads, so whichever overload runs first decides which
     * constructor builds the manager.
     */
    private static TpvTvConfigMgr instance = null;
    /**
     * Both constructors assign this, and reinstallTV depends on it.
     */
    private SystemSetting getSystemSettingManager;


    /**
     * General IDs occupy 1 to 38, each COMMON_BASE plus an offset, e.g. COMMON_SLEEP_TIMER is 0 +
     * 38 = 38. All IDs across the groups must stay distinct, because both switches use them as
     * case labels and Java rejects duplicate labels at compile time.
     */
    public static final int COMMON_BASE = 0;
    public static final int COMMON_TV_ID = COMMON_BASE + 1;

    public static final int COMMON_TV_NAME = COMMON_BASE + 2;
    public static final int COMMON_TV_MOUNT = COMMON_BASE + 3;

    public static final int COMMON_SHOW_MODE = COMMON_BASE + 4;
    public static final int COMMON_DEMO_SHOW_MODE = COMMON_BASE + 5;

    public static final int COMMON_RC_BEEP = COMMON_BASE + 6;
    public static final int COMMON_VOLUME_BAR_VISIBLE = COMMON_BASE + 7;
    public static final int COMMON_CHANNEL_INFO_SIZE = COMMON_BASE + 8;
    public static final int COMMON_CHANNEL_LIST_SIZE = COMMON_BASE + 9;
    public static final int COMMON_PIN_CODE = COMMON_BASE + 10;
    public static final int COMMON_TIME_MODE = COMMON_BASE + 11;
    public static final int COMMON_DATE = COMMON_BASE + 12;
    public static final int COMMON_TIME = COMMON_BASE + 13;
    public static final int COMMON_AUTO_CHANNEL_UPDATE = COMMON_BASE + 14;
    public static final int COMMON_AUTO_CHANNEL_UPDATE_MSG = COMMON_BASE + 15;
    public static final int COMMON_ANALOG_TV_SYSTEM = COMMON_BASE + 16;
    public static final int COMMON_ANALOG_TV_AUDIO = COMMON_BASE + 17;
    public static final int COMMON_HDMI_1_ARC = COMMON_BASE + 18;
    public static final int COMMON_MENU_LANGUAGE = COMMON_BASE + 19;
    public static final int COMMON_GESTURE_CTRL_EN = COMMON_BASE + 20;
    public static final int COMMON_GESTURE_LIST_EN = COMMON_BASE + 21;
    public static final int COMMON_VOICE_CTRL_EN = COMMON_BASE + 22;
    public static final int COMMON_VOICE_LIST_EN = COMMON_BASE + 23;
    public static final int COMMON_SLEEP_DETECTION = COMMON_BASE + 24;
    public static final int COMMON_POWER_OFF_TIMER = COMMON_BASE + 25;
    public static final int COMMON_MYREMOTE_EN = COMMON_BASE + 26;
    public static final int COMMON_WIFI_MIRRCAST_EN = COMMON_BASE + 27;
    public static final int COMMON_VOICE_PROMPT = COMMON_BASE + 28;
    public static final int COMMON_TV_SPEAKER = COMMON_BASE + 29;
    public static final int COMMON_OOBE = COMMON_BASE + 30;
    public static final int COMMON_CUR_TV_SERVICE = COMMON_BASE + 31;
    public static final int COMMON_DLNA_DMR = COMMON_BASE + 32;
    public static final int COMMON_DLNA_DMP = COMMON_BASE + 33;
    public static final int COMMON_DLNA_DMS = COMMON_BASE + 34;
    public static final int COMMON_GESTURE_INIT = COMMON_BASE + 35;
    public static final int COMMON_HDMI_CEC_RC = COMMON_BASE + 36;
    public static final int COMMON_AUTO_SWITCH_OFF = COMMON_BASE + 37;
    public static final int COMMON_SLEEP_TIMER = COMMON_BASE + 38;

    /**
     * Audio IDs run from 201 to 219. The base value 200 is itself accepted by getOptionData, which
     * reads it as -1.
     */
    public static final int AUDIO_BASE = 200;
    public static final int AUDIO_SOUND_MODE = AUDIO_BASE + 1;
    public static final int AUDIO_SOUND_VOLUME = AUDIO_BASE + 2;
    public static final int AUDIO_BASS = AUDIO_BASE + 3;
    public static final int AUDIO_BASS_SWITCH = AUDIO_BASE + 4;
    public static final int AUDIO_TREBLE = AUDIO_BASE + 5;
    public static final int AUDIO_BALANCE = AUDIO_BASE + 6;
    public static final int AUDIO_AVL_MODE = AUDIO_BASE + 7;
    public static final int AUDIO_HP_VOLUME = AUDIO_BASE + 8;
    public static final int AUDIO_SPDIF_OUTPUT_MODE = AUDIO_BASE + 9;
    public static final int AUDIO_EQ_BAND_10K = AUDIO_BASE + 10;
    public static final int AUDIO_EQ_BAND_5K = AUDIO_BASE + 11;
    public static final int AUDIO_EQ_BAND_1500 = AUDIO_BASE + 12;
    public static final int AUDIO_EQ_BAND_500 = AUDIO_BASE + 13;
    public static final int AUDIO_EQ_BAND_120 = AUDIO_BASE + 14;
    public static final int AUDIO_SURROUND_MODE = AUDIO_BASE + 15;
    public static final int AUDIO_CRYSTAL_CLEAR = AUDIO_BASE + 16;
    public static final int AUDIO_PRE_KTV_SOUND_MODE = AUDIO_BASE + 17;
    public static final int AUDIO_NONE_IMUSIC = AUDIO_BASE + 18;
    public static final int AUDIO_TRU_VOLUME = AUDIO_BASE + 19;

    /**
     * Panel IDs are 101 to 106. setOptionData handles four of them in if-tests before its switch
     * and the remaining two through switch cases.
     */
    public static final int PANEL_BASE = 100;
    public static final int PANEL_ENERGY_SAVING = PANEL_BASE + 1;
    public static final int PANEL_LCD_POWER = PANEL_BASE + 2;
    public static final int PANEL_LIGHT_SENSOR = PANEL_BASE + 3;
    public static final int PANEL_BACKLIGHT = PANEL_BASE + 4;
    public static final int PANEL_DYNAMIC_BACKLIGHT = PANEL_BASE + 5;
    public static final int PANEL_PANEL_DITHER = PANEL_BASE + 6;

    /**
     * Picture IDs start at 301 and leave gaps: 301–318 and 320–323, then groups starting at 330,
     * 340, 350, 360 and 370. For example, PICTURE_VGA_CLOCK is 300 + 42 = 342.
     */
    public static final int PICTURE_BASE = 300;
    public static final int PICTURE_PICTURE_MODE = PICTURE_BASE + 1;
    public static final int PICTURE_BRIGHTNESS = PICTURE_BASE + 2;
    public static final int PICTURE_CONTRAST = PICTURE_BASE + 3;
    public static final int PICTURE_SATURATION = PICTURE_BASE + 4;
    public static final int PICTURE_SHARPNESS = PICTURE_BASE + 5;
    public static final int PICTURE_HUE = PICTURE_BASE + 6;
    public static final int PICTURE_WHITE_BALANCE = PICTURE_BASE + 7;
    public static final int PICTURE_GAMMA = PICTURE_BASE + 8;
    public static final int PICTURE_ADAPTIVE_CONTRAST = PICTURE_BASE + 9;
    public static final int PICTURE_COLOR_TEMP = PICTURE_BASE + 10;
    public static final int PICTURE_COLOR_TEMP_VAL_FOR_USERMODE = PICTURE_BASE + 11;
    public static final int PICTURE_NR = PICTURE_BASE + 12;
    public static final int PICTURE_MPEG_NR = PICTURE_BASE + 13;
    public static final int PICTURE_AMBLIGHT = PICTURE_BASE + 14;
    public static final int PICTURE_MBR = PICTURE_BASE + 15;
    public static final int PICTURE_BACKLIGHT = PICTURE_BASE + 16;
    public static final int PICTURE_MODE_ENERGY_COST = PICTURE_BASE + 17;
    public static final int PICTURE_MFC = PICTURE_BASE + 18;
    /**
     * Offset 19 is skipped, so no picture ID equals 319.
     */
    public static final int PICTURE_DEINTERLACE = PICTURE_BASE + 20;
    public static final int PICTURE_SCALER = PICTURE_BASE + 21;
    public static final int PICTURE_COLOR_CORRECTION = PICTURE_BASE + 22;
    public static final int PICTURE_EDGE_ENHANCEMENT = PICTURE_BASE + 23;

    /**
     * 3D IDs run from 350 to 358. Every one except PICTURE_3D_AUTO_FORMAT reads from
     * threedInstance in getOptionData; that ID reads as -1.
     */
    public static final int PICTURE_3D_AUTO_FORMAT = PICTURE_BASE + 50;
    public static final int PICTURE_3D_FORMAT = PICTURE_BASE + 51;
    public static final int PICTURE_3D_2D_CONVERTION = PICTURE_BASE + 52;
    public static final int PICTURE_2D_3D_CONVERTION = PICTURE_BASE + 53;
    public static final int PICTURE_2D_3D_CONVERTION_DOF = PICTURE_BASE + 54;

    public static final int PICTURE_3D_LRVIEWSWITCH = PICTURE_BASE + 55;
    public static final int PICTURE_GLASSES_FREE_3D_VIEW_POINT = PICTURE_BASE + 56;
    public static final int PICTURE_GLASSES_FREE_3D_DISTANCE = PICTURE_BASE + 57;
    public static final int PICTURE_GLASSES_FREE_3D_IMG_SAFETY = PICTURE_BASE + 58;

    /**
     * Neither switch makes a backend call for PICTURE_ADC or PICTURE_ANALOG_VIDEO_DECODER.
     * PICTURE_ADC reads -1 explicitly, and the decoder ID reaches -1 through the default branch.
     */
    public static final int PICTURE_ADC = PICTURE_BASE + 30;
    public static final int PICTURE_ANALOG_VIDEO_DECODER = PICTURE_BASE + 31;
    public static final int PICTURE_CROPPING = PICTURE_BASE + 32;
    public static final int PICTURE_DISPLAY_ASPECT_RATIO = PICTURE_BASE + 33;
    public static final int PICTURE_HDMI_PC_MODE = PICTURE_BASE + 34;
    public static final int PICTURE_SCREEN_EDGE = PICTURE_BASE + 35;

    /**
     * VGA IDs 340 to 344 are read and written unconverted through the picture backend.
     */
    public static final int PICTURE_VGA_HORIZONTAL_POS = PICTURE_BASE + 40;
    public static final int PICTURE_VGA_VERTICAL_POS = PICTURE_BASE + 41;
    public static final int PICTURE_VGA_CLOCK = PICTURE_BASE + 42;
    public static final int PICTURE_VGA_PHASE = PICTURE_BASE + 43;
    public static final int PICTURE_VGA_AUTO_ADJUSTMENT = PICTURE_BASE + 44;


    /**
     * Gains 360–362 and offsets 363–365 share one scaling. Reads divide the backend value by 8,
     * while writes go through ValueMapping.Ct_UI2DB.
     */
    public static final int PICTURE_COLOR_TEMP_USERMODE_REDGAIN = PICTURE_BASE + 60;
    public static final int PICTURE_COLOR_TEMP_USERMODE_GREENGAIN = PICTURE_BASE + 61;
    public static final int PICTURE_COLOR_TEMP_USERMODE_BLUEGAIN = PICTURE_BASE + 62;


    public static final int PICTURE_COLOR_TEMP_USERMODE_REDOFFSET = PICTURE_BASE + 63;
    public static final int PICTURE_COLOR_TEMP_USERMODE_GREENOFFSET = PICTURE_BASE + 64;
    public static final int PICTURE_COLOR_TEMP_USERMODE_BLUEOFFSET = PICTURE_BASE + 65;

    /**
     * PICTURE_AMBLIGHT_BRIGHTNESS and PICTURE_AMBLIGHT_COLOR have no case in either switch, so
     * they read as -1 and writes to them only return true.
     */
    public static final int PICTURE_AMBLIGHT_LIGHT_ONOFF=PICTURE_BASE+70;
    public static final int PICTURE_AMBLIGHT_MUSIC_ONOFF=PICTURE_BASE+71;
    public static final int PICTURE_AMBLIGHT_DYNAMIC=PICTURE_BASE+72;
    public static final int PICTURE_AMBLIGHT_BRIGHTNESS=PICTURE_BASE+73;
    public static final int PICTURE_AMBLIGHT_COLOR=PICTURE_BASE+74;

    /**
     * PICTURE_SENSOR_VALUE reads the same backend getter as PANEL_LIGHT_SENSOR.
     * PICTURE_MEMC_DEMO_MODE is handled only by setOptionData.
     */
    public static final int PICTURE_SENSOR_VALUE=PICTURE_BASE+75;
    public static final int PICTURE_MEMC_DEMO_MODE=PICTURE_BASE+76;

    /**
     * Handled only by setOptionData, which sends them to the analog and digital NR level setters;
     * getOptionData returns -1 for both through its default branch.
     */
    public static final int PICTURE_NR_LEVEL=PICTURE_BASE+77;
    public static final int PICTURE_MPEG_NR_LEVEL=PICTURE_BASE+78;


    public static final int AUDIO_MAX = 50;

    /**
     * Value holder passed between menu code and the get/set methods. This class writes only cur;
     * def, max and min start at 0 and keep whatever a caller last set.
     */
    public static class TvConfigOption {
        private int def;
        private int max;
        private int min;
        private int cur;

        /**
         * One holder serves the whole process, so every getOptionData result is the same object
         * and each read overwrites the cur that earlier callers see. Copy getCur() before making
         * the next read.
         */
        private static TvConfigOption instance = null;

        private TvConfigOption() {
        }

        /**
         * Creates the single holder on first use; the private constructor stops callers from
         * making others.
         */
        public static TvConfigOption getInstance() {
            if (instance == null) {
                instance = new TvConfigOption();
            }
            return instance;
        }

        public int getCur() {
            return cur;
        }

        public int getDef() {
            return def;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        /**
         * The only setter this class calls, in getOptionData; setOptionData only reads cur through
         * getCur.
         */
        public void setCur(int cur) {
            this.cur = cur;
        }

        public void setDef(int def) {
            this.def = def;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }

    /**
     * Builds the manager with the picture backend's single-argument factory; it runs only from
     * getInstance(Context) when no instance exists.
     */
    private TpvTvConfigMgr(Context context) {
        this.mContext = context;
        // All four backends are fetched here and kept for the life of this manager, so a manager
        // rebuilt after clearTpvTvConfigMgrInstance fetches them again.
        threedInstance = S3DImpl.createInstance(context);
        pictureInstance = SPictureImpl.getPictureMgrInstance(context);
        soundInstance = SSoundImpl.getSoundMgrInstance(context);
        commonInstance = SCommonImpl.getCommonInstance(context);
        // The listener field is already set at this point even though it is declared further down,
        // because Java runs field initializers before the constructor body.
        TpvTvInputMgr.getInstance(mContext).AddOnInputSignalStatusListener(
                mOnInputSignalStatusListener);
        // Fetches the SystemSetting that reinstallTV uses.
        getSystemSettingManager = HitvManager.getInstance().getSystemSetting();
    }

    /**
     * Same as the other constructor, except that temp is passed to the picture manager.
     */
    private TpvTvConfigMgr(Context context, int temp) {
        // Runs only when getInstance(Context, int) creates the singleton.
        this.mContext = context;
        threedInstance = S3DImpl.createInstance(context);
        // The one step that differs from the other constructor: temp goes to the picture factory,
        // and nothing else in this class reads it.
        pictureInstance = SPictureImpl.getPictureMgrInstance(context, temp);
        soundInstance = SSoundImpl.getSoundMgrInstance(context);
        commonInstance = SCommonImpl.getCommonInstance(context);
        TpvTvInputMgr.getInstance(mContext).AddOnInputSignalStatusListener(
                mOnInputSignalStatusListener);
        // Needed here too, since reinstallTV calls through this field whichever constructor built
        // the manager.
        getSystemSettingManager = HitvManager.getInstance().getSystemSetting();
    }

    /**
     * temp takes effect only when this call creates the manager. If getInstance(Context) ran
     * first, the existing instance is returned and temp is ignored.
     */
    public static TpvTvConfigMgr getInstance(Context context, int temp) {
        if (instance == null) {

            instance = new TpvTvConfigMgr(context, temp);
        }
        return instance;
    }

    /**
     * Returns the existing manager whatever context is passed; it builds one only when instance is
     * null, at first use or after clearTpvTvConfigMgrInstance.
     */
    public static TpvTvConfigMgr getInstance(Context context) {

        if (instance == null) {
            instance = new TpvTvConfigMgr(context);
        }

        return instance;
    }

    /**
     * Drops only the static reference, so the next getInstance builds a new manager with newly
     * fetched backends and a newly registered listener. The shown code does not touch the old
     * backends or the earlier registration.
     */
    public static void clearTpvTvConfigMgrInstance() {

        if (instance != null) {
            instance = null;
        }

    }

    /**
     * One instance per manager, handed to TpvTvInputMgr by whichever constructor runs. Its
     * callbacks have empty bodies, so signal events change no setting here.
     */
    private TpvTvInputMgr.OnInputSignalStatusListener mOnInputSignalStatusListener = new TpvTvInputMgr.OnInputSignalStatusListener() {
        @Override
        public void onCecAutoSwitch() {

        }

        @Override
        public void onInputSwitch() {
        }

        @Override
        public void onSignalLock() {
        }

        @Override
        public void onSignalLoss() {

        }

        @Override
        public void onVideoUpdate() {
        }
    };

    /**
     * Converts the picture backend's personal-mode defaults from short to int. Only the first six
     * entries are copied, so the backend array must hold at least six or an
     * ArrayIndexOutOfBoundsException is thrown; any later entries are dropped.
     */
    public int[] getPictureModePersonalDefaultPara() {
        short[] PicturePara = pictureInstance.getPictureModePersonalDefault();
        // A new array on every call, so callers can keep or change it without affecting later
        // results.
        int[] PictureModePara = new int[6];
        // Widening from short to int keeps the sign, e.g. a short of -5 stays -5.
        PictureModePara[0] = PicturePara[0];
        PictureModePara[1] = PicturePara[1];
        PictureModePara[2] = PicturePara[2];
        PictureModePara[3] = PicturePara[3];
        PictureModePara[4] = PicturePara[4];
        PictureModePara[5] = PicturePara[5];
        return PictureModePara;
    }

    public boolean getOptionData(int itemID, int param2, TvConfigOption values) {
        return true;
    }

    /**
     * Reads one setting into the shared holder. The switch uses only param2 as the ID and never
     * reads itemID; it sets cur to the value it looks up and returns the holder, leaving def, max
     * and min unchanged. A cur of -1 can mean either that the ID has no backend or that the
     * backend itself returned -1.
     */
    public TvConfigOption getOptionData(int itemID, int param2) {
        // Starting value, kept by every case that assigns no backend result, including the default
        // branch.
        int value = -1;
        TvConfigOption val = null;
        // The same holder on every call, as TvConfigOption.getInstance returns its single static
        // instance.
        val = TvConfigOption.getInstance();
        switch (param2) {
            case COMMON_TV_MOUNT:
                value = commonInstance.getTvMount();
                break;
            case PICTURE_PICTURE_MODE:
                value = pictureInstance.getPictureMode();
                break;
            case PICTURE_BRIGHTNESS:
                value = pictureInstance.getPictureBrightness();
                break;
            case PICTURE_CONTRAST:
                value = pictureInstance.getPictureContrast();
                break;
            case PICTURE_SATURATION:
                value = pictureInstance.getPictureColor();
                break;
            case PICTURE_SHARPNESS:
                // The backend's stored sharpness indexes ValueMapping.Sharpness_DB2UI to give the
                // menu number; a stored value outside the table throws
                // ArrayIndexOutOfBoundsException. setOptionData applies the reverse table,
                // Sharpness_UI2DB.
                value = ValueMapping.Sharpness_DB2UI[pictureInstance.getPictureSharpness()];
                break;
            case PICTURE_AMBLIGHT_LIGHT_ONOFF:
                value = pictureInstance.getAmbilightOnOff();
                break;
            case PICTURE_AMBLIGHT_MUSIC_ONOFF:
                // No backend read here, and setOptionData accepts this ID without a write.
                value = -1;
                break;
            case PICTURE_AMBLIGHT_DYNAMIC:
                value = pictureInstance.getAmbilightDynamic();
                break;
            // Same getter as PANEL_LIGHT_SENSOR below, so both IDs read the same value.
            case PICTURE_SENSOR_VALUE:
                value = pictureInstance.getPictureLightSensor();
                break;


            case PICTURE_GAMMA:
                value = pictureInstance.getGamma();
                break;
            case PICTURE_ADAPTIVE_CONTRAST:
                value = pictureInstance.getAdaptiveContrast();
                break;
            case PICTURE_3D_AUTO_FORMAT:
                value = -1;
                break;
            case PICTURE_ADC:
                value = -1;
                break;
            case PICTURE_3D_FORMAT:
                value = threedInstance.getDisplayFormat();
                break;
            case PICTURE_3D_2D_CONVERTION:
                value = threedInstance.getDisplay3DTo2DMode();
                break;
            case PICTURE_2D_3D_CONVERTION:
                value = threedInstance.get2DTo3D();
                break;
            case PICTURE_2D_3D_CONVERTION_DOF:
                // The menu shows the table entry shifted down by 10, e.g. an entry of 10 reads as
                // 0 and an entry of 0 reads as -10. setOptionData adds the 10 back before indexing
                // ThreeDDepth_UI2DB.
                value = ValueMapping.ThreeDDepth_DB2UI[threedInstance.get3DDepthMode()] - 10;
                break;

            case PICTURE_3D_LRVIEWSWITCH:
                value = threedInstance.getLrViewSwitch();
                break;
            case PICTURE_GLASSES_FREE_3D_VIEW_POINT:
                value = threedInstance.getGlassesFree3DViewPoint();
                break;
            case PICTURE_GLASSES_FREE_3D_DISTANCE:
                value = threedInstance.getGlassesFree3DDistance();
                break;
            case PICTURE_GLASSES_FREE_3D_IMG_SAFETY:
                value = threedInstance.getGlassesFree3DImgSafety();
                break;

            case PICTURE_WHITE_BALANCE:
                value = -1;
                break;

            case PICTURE_COLOR_TEMP_USERMODE_REDGAIN:
                // Integer division by 8 truncates, e.g. a backend gain of 100 reads as 12, and so
                // does 103. Writes use ValueMapping.Ct_UI2DB instead of multiplying by 8.
                value = pictureInstance.getRedGain() / 8;
                break;
            case PICTURE_COLOR_TEMP_USERMODE_GREENGAIN:
                value = pictureInstance.getGreenGain() / 8;
                break;
            case PICTURE_COLOR_TEMP_USERMODE_BLUEGAIN:
                value = pictureInstance.getBlueGain() / 8;
                break;
            case PICTURE_COLOR_TEMP_USERMODE_REDOFFSET:
                // Offsets are scaled the same way as gains. Java division truncates toward zero,
                // so a backend value of -7 reads as 0 and 64 reads as 8.
                value = pictureInstance.getRedOffset() / 8;
                break;
            case PICTURE_COLOR_TEMP_USERMODE_GREENOFFSET:
                value = pictureInstance.getGreenOffset() / 8;
                break;
            case PICTURE_COLOR_TEMP_USERMODE_BLUEOFFSET:
                value = pictureInstance.getBlueOffset() / 8;
                break;
            case PICTURE_HUE:
                value = -1;
                break;
            case PICTURE_COLOR_TEMP:
                value = pictureInstance.getColorTempMode();
                break;
            case PICTURE_COLOR_TEMP_VAL_FOR_USERMODE:
                value = -1;
                break;
            case PICTURE_NR:
                value = pictureInstance.getNR();
                break;
            case PICTURE_MPEG_NR:
                value = pictureInstance.getMpegNR();
                break;
            case PICTURE_MFC:
                value = pictureInstance.getClearLCD();
                break;
            case PICTURE_AMBLIGHT:
                value = -1;
                break;
            case PICTURE_MBR:
                value = pictureInstance.getNaturalMotion();
                break;
            // Same getter as PANEL_BACKLIGHT, and setOptionData sends both IDs to
            // setPictureBacklight.
            case PICTURE_BACKLIGHT:
                value = pictureInstance.getPictureBacklight();
                break;
            // PANEL_ENERGY_SAVING reads this same getter, and setOptionData makes no backend write
            // for either ID.
            case PICTURE_MODE_ENERGY_COST:
                value = pictureInstance.getPictureModeEnergyCost();
                break;
            case PICTURE_DEINTERLACE:
                value = -1;
                break;
            case PICTURE_SCALER:
                value = -1;
                break;
            case PICTURE_COLOR_CORRECTION:
                value = pictureInstance.getColorCorrection();
                break;
            case PICTURE_HDMI_PC_MODE:
                // HDMI PC mode and screen edge carry picture IDs but are read from, and written
                // to, the common backend.
                value = commonInstance.getHdmiPcMode();
                break;
            case PICTURE_SCREEN_EDGE:
                value = commonInstance.getScreenEdge();
                break;
            case PICTURE_EDGE_ENHANCEMENT:
                value = pictureInstance.getEdgeEnhancement();
                break;
            case PICTURE_CROPPING:
                value = -1;
                break;

            case PICTURE_VGA_AUTO_ADJUSTMENT:
                value = pictureInstance.getVgaAutoAdjustment();
                break;
            case PICTURE_VGA_HORIZONTAL_POS:
                value = pictureInstance.getVgaHPos();
                break;
            case PICTURE_VGA_VERTICAL_POS:
                value = pictureInstance.getVgaVPos();
                break;
            case PICTURE_VGA_CLOCK:
                value = pictureInstance.getVgaClock();
                break;
            case PICTURE_VGA_PHASE:
                value = pictureInstance.getVgaPhase();
                break;
            case PICTURE_DISPLAY_ASPECT_RATIO:
                value = pictureInstance.getAspectRatioValue();

                break;

            case AUDIO_SOUND_MODE:
                value = soundInstance.getSoundMode();
                break;
            case AUDIO_SOUND_VOLUME:
                // Volume has no offset: the stored volume indexes Volume_DB2UI directly and must
                // be a valid index of it.
                value = ValueMapping.Volume_DB2UI[soundInstance.getVolume()];
                break;
            case AUDIO_BASS:
                // The menu shows the table entry shifted down by 8, e.g. an entry of 8 reads as 0
                // and an entry of 0 reads as -8. setOptionData adds 8 to the menu value before
                // indexing the matching UI2DB table.
                value = ValueMapping.BassTreble_DB2UI[soundInstance.getBass()] - 8;
                break;
            case AUDIO_BASS_SWITCH:
                value = -1;
                break;
            case AUDIO_TREBLE:
                // Treble uses the same BassTreble_DB2UI table and the same offset of 8 as bass.
                value = ValueMapping.BassTreble_DB2UI[soundInstance.getTreble()] - 8;
                break;
            case AUDIO_BALANCE:
                // Balance has its own table pair but the same offset of 8 as bass and treble.
                value = ValueMapping.Balance_DB2UI[soundInstance.getAudioBalance()
                        ] - 8;
                break;
            case AUDIO_AVL_MODE:
                value = soundInstance.getAutoVolume();

                break;
            case AUDIO_HP_VOLUME:
                value = -1;
                break;
            case AUDIO_SPDIF_OUTPUT_MODE:
                value = soundInstance.getSpdifOutMode();

                break;
            case AUDIO_EQ_BAND_10K:
                value = soundInstance.getEqBand10k();

                break;
            case AUDIO_EQ_BAND_5K:
                value = soundInstance.getEqBand5k();
                break;
            case AUDIO_EQ_BAND_1500:
                value = soundInstance.getEqBand1500();
                break;
            case AUDIO_EQ_BAND_500:
                value = soundInstance.getEqBand500();
                break;
            case AUDIO_EQ_BAND_120:
                value = soundInstance.getEqBand120();
                break;
            case AUDIO_SURROUND_MODE:
                value = soundInstance.getSurroundMode();
                break;
            case AUDIO_CRYSTAL_CLEAR: {
                value = soundInstance.getAudioCrystalClear();
            }
            break;
            case AUDIO_PRE_KTV_SOUND_MODE:
                value = soundInstance.getPreKtvSoundMode();
                break;
            case AUDIO_NONE_IMUSIC:
                value = soundInstance.getNoneIMusic();
                break;
            case AUDIO_TRU_VOLUME:
                value = soundInstance.getSRSTruVolume();
                break;

            case COMMON_TV_ID:
                value = -1;
                break;
            case COMMON_TV_NAME:
                value = -1;
                break;
            case COMMON_SHOW_MODE:
                value = -1;
                break;
            case COMMON_DEMO_SHOW_MODE:
                value = -1;
                break;

            case COMMON_MENU_LANGUAGE:
                value = -1;
                break;
            case COMMON_CHANNEL_INFO_SIZE:
                value = -1;
                break;
            case COMMON_CHANNEL_LIST_SIZE:
                value = -1;
                break;
            case COMMON_PIN_CODE:
                value = -1;
                break;
            case COMMON_TIME_MODE:
                value = -1;
                break;
            case COMMON_DATE:
                value = -1;
                break;
            case COMMON_TIME:
                value = -1;
                break;
            case COMMON_HDMI_1_ARC:
                value = commonInstance.getHdmiArcEnable();
                break;

            case COMMON_AUTO_CHANNEL_UPDATE:
                value = commonInstance.getAutoChannelUpdate();
                break;
            case COMMON_AUTO_CHANNEL_UPDATE_MSG:
                value = commonInstance.getAutoChannelUpdateMsg();
                break;
            case COMMON_ANALOG_TV_SYSTEM:
                value = -1;
                break;
            case COMMON_ANALOG_TV_AUDIO:
                value = -1;
                break;
            case COMMON_RC_BEEP:
                value = commonInstance.getRcKeyBeep();
                break;
            case COMMON_VOLUME_BAR_VISIBLE:
                value = commonInstance.getVolumeBarVisible();
                break;

            case COMMON_GESTURE_CTRL_EN:
                value = commonInstance.getGestureCtrlEnable();
                break;
            case COMMON_GESTURE_LIST_EN:
                value = commonInstance.getGestureListEnable();
                break;
            case COMMON_VOICE_CTRL_EN:
                value = commonInstance.getVoiceCtrlEnable();
                break;
            case COMMON_VOICE_LIST_EN:
                value = commonInstance.getVoiceListEnable();
                break;
            case COMMON_SLEEP_DETECTION:
                value = commonInstance.getSleepDetection();
                break;
            case COMMON_POWER_OFF_TIMER:
                value = commonInstance.getPowerOffTimer();
                break;
            case COMMON_MYREMOTE_EN:
                value = commonInstance.getMyRemoteEnable();
                break;
            case COMMON_WIFI_MIRRCAST_EN:
                value = commonInstance.getWifiMirrcastEnable();
                break;

            case COMMON_VOICE_PROMPT:
                value = commonInstance.getVoicePrompt();
                break;
            case COMMON_TV_SPEAKER:
                value = commonInstance.getTvSpeaker();
                break;
            case COMMON_OOBE:
                value = -1;
                break;
            case COMMON_CUR_TV_SERVICE:
                value = commonInstance.getCurTvServiceType();
                break;
            case COMMON_DLNA_DMR:
                value = commonInstance.getDlnaDmr();
                break;
            case COMMON_DLNA_DMP:
                value = commonInstance.getDlnaDmp();
                break;
            case COMMON_DLNA_DMS:
                value = commonInstance.getDlnaDms();
                break;
            case COMMON_GESTURE_INIT:
                value = commonInstance.getGestureInit();
                break;
            case COMMON_HDMI_CEC_RC:
                value = commonInstance.getHdmiCecRc();
                break;

            case COMMON_AUTO_SWITCH_OFF:
                value = commonInstance.getAutoSwitchOffSetting();
                break;

            // AUDIO_BASE is the group base rather than a setting, but it is still accepted here
            // and reads -1; setOptionData has no case for it and returns true.
            case AUDIO_BASE:
                value = -1;
                break;

            // Reads the picture energy-cost getter, the same one PICTURE_MODE_ENERGY_COST uses.
            case PANEL_ENERGY_SAVING:
                value = pictureInstance.getPictureModeEnergyCost();
                break;
            case PANEL_LIGHT_SENSOR:
                value = pictureInstance.getPictureLightSensor();
                break;
            case PANEL_BACKLIGHT:
                value = pictureInstance.getPictureBacklight();
                break;
            case PANEL_DYNAMIC_BACKLIGHT:
                value = pictureInstance.getPictureDynamicBacklight();
                break;
            case PANEL_LCD_POWER:
                // setOptionData turns the backlight on or off for this ID, but no read-back
                // exists, so it always reads -1.
                value = -1;
                break;
            case PANEL_PANEL_DITHER:
                value = -1;
                break;

            case COMMON_SLEEP_TIMER:
                value = commonInstance.getSleepTimer();
                break;
            // Unlisted IDs leave value at -1; examples are PICTURE_ANALOG_VIDEO_DECODER,
            // PICTURE_MEMC_DEMO_MODE and the two NR level IDs.
            default:
                break;
        }

        // Overwrites cur in the shared holder, so every earlier result from this method now shows
        // this value too.
        val.setCur(value);
        return val;
    }

    /**
     * Writes values.getCur() to the backend for param1, converting through tables or offsets where
     * the menu and backend scales differ; type is not read. Every return statement returns true,
     * including for IDs with no backend and for unlisted IDs. values must be non-null for any ID
     * whose branch calls getCur.
     */
    public boolean setOptionData(int type, int param1, TvConfigOption values) {
        // The four panel IDs that have backend writes are tested before the switch;
        // PANEL_BACKLIGHT ends at the same setter as PICTURE_BACKLIGHT.
        if (param1 == PANEL_BACKLIGHT) {
            pictureInstance.setPictureBacklight(values.getCur());
            return true;
        }
        // A cur of 0 turns the backlight off; any other value, negatives included, turns it on.
        if (param1 == PANEL_LCD_POWER) {
            if (values.getCur() == 0) {
                pictureInstance.disableBacklight();
            } else {
                pictureInstance.enableBacklight();
            }
            return true;
        }
        if (param1 == PANEL_LIGHT_SENSOR) {
            pictureInstance.setPictureLightSensor(values.getCur());
            return true;
        }
        if (param1 == PANEL_DYNAMIC_BACKLIGHT) {
            pictureInstance.setPictureDynamicBacklight(values.getCur());
            return true;
        }
        switch (param1) {
            case COMMON_TV_MOUNT:
                commonInstance.setTvMount(values.getCur());
                return true;
            case PICTURE_PICTURE_MODE:
                // map the UI picture mode to the stored picture mode
                int mode = 0;
                // Menu values 1, 3, 4 and 6 become backend modes 0, 2, 3 and 5, one less each. Any
                // other value, e.g. 2 or 5, falls to default and leaves mode at 0. getOptionData
                // returns getPictureMode without this mapping.
                switch (values.getCur()) {
                    case 1:
                        mode = 0;
                        break;
                    case 3:
                        mode = 2;
                        break;
                    case 4:
                        mode = 3;
                        break;
                    case 6:
                        mode = 5;
                        break;
                    default:
                        break;
                }
                pictureInstance.setPictureMode(mode);
                return true;
            case PICTURE_GAMMA:
                pictureInstance.setGamma(values.getCur());
                return true;
            case PICTURE_BRIGHTNESS:
                pictureInstance.setPictureBrightness(values.getCur());
                return true;

            case PICTURE_CONTRAST:
                pictureInstance.setPictureContrast(values.getCur());
                return true;
            case PICTURE_SATURATION:
                pictureInstance.setPictureColor(values.getCur());
                return true;
            case PICTURE_SHARPNESS:
                // The menu value indexes Sharpness_UI2DB, so it must be a valid index of that
                // table; a negative cur throws ArrayIndexOutOfBoundsException.
                pictureInstance.setPictureSharpness(ValueMapping.Sharpness_UI2DB[values.getCur()]);
                return true;

            case PICTURE_ADAPTIVE_CONTRAST:
                pictureInstance.setAdaptiveContrast(values.getCur());
                return true;

            case PICTURE_3D_FORMAT:
                threedInstance.setDisplayFormat(values.getCur());
                return true;
            case PICTURE_3D_2D_CONVERTION:
                threedInstance.set3DTo2D(values.getCur());
                return true;
            case PICTURE_2D_3D_CONVERTION:
                threedInstance.set2DTo3D(values.getCur());
                return true;
            case PICTURE_2D_3D_CONVERTION_DOF:
                // Adding 10 undoes the shift from getOptionData, e.g. a menu depth of -10 indexes
                // entry 0 and a depth of 0 indexes entry 10.
                threedInstance.set3DDepthMode(ValueMapping.ThreeDDepth_UI2DB[values.getCur() + 10]);
                return true;
            // Accepted without a backend call, and values is not read on this path.
            case PICTURE_WHITE_BALANCE:
                return true;

            case PICTURE_3D_LRVIEWSWITCH:
                threedInstance.setLrViewSwitch(values.getCur());
                return true;
            case PICTURE_GLASSES_FREE_3D_VIEW_POINT:
                threedInstance.setGlassesFree3DViewPoint(values.getCur());
                return true;
            case PICTURE_GLASSES_FREE_3D_DISTANCE:
                threedInstance.setGlassesFree3DDistance(values.getCur());
                return true;
            case PICTURE_GLASSES_FREE_3D_IMG_SAFETY:
                threedInstance.setGlassesFree3DImgSafety(values.getCur());
                return true;
            case PICTURE_COLOR_TEMP_USERMODE_REDGAIN:
                // Every gain and offset write passes the menu value through the same Ct_UI2DB
                // table, in place of the divide-by-8 used when reading.
                pictureInstance.setRedGain(ValueMapping.Ct_UI2DB[values.getCur()]);
                return true;
            case PICTURE_COLOR_TEMP_USERMODE_GREENGAIN:
                pictureInstance.setGreenGain(ValueMapping.Ct_UI2DB[values.getCur()]);
                return true;
            case PICTURE_COLOR_TEMP_USERMODE_BLUEGAIN:
                pictureInstance.setBlueGain(ValueMapping.Ct_UI2DB[values.getCur()]);
                return true;
            case PICTURE_COLOR_TEMP_USERMODE_REDOFFSET:
                pictureInstance.setRedOffset(ValueMapping.Ct_UI2DB[values.getCur()]);
                return true;
            case PICTURE_COLOR_TEMP_USERMODE_GREENOFFSET:
                pictureInstance.setGreenOffset(ValueMapping.Ct_UI2DB[values.getCur()]);
                return true;
            case PICTURE_COLOR_TEMP_USERMODE_BLUEOFFSET:
                pictureInstance.setBlueOffset(ValueMapping.Ct_UI2DB[values.getCur()]);
                return true;
            case PICTURE_AMBLIGHT_LIGHT_ONOFF:
                pictureInstance.setAmbilightOnOff(values.getCur());
                return true;
            case PICTURE_AMBLIGHT_MUSIC_ONOFF:
                return true;
            case PICTURE_AMBLIGHT_DYNAMIC:
                pictureInstance.setAmbilightDynamic(values.getCur());
                return true;
            case PICTURE_MEMC_DEMO_MODE:
                pictureInstance.setMemcDemoMode(values.getCur());
                return true;

            case PICTURE_MBR:
                pictureInstance.setNaturalMotion(values.getCur());
                return true;
            case PICTURE_NR:
                pictureInstance.setNR(values.getCur());
                return true;
            case PICTURE_MPEG_NR:
                pictureInstance.setMpegNR(values.getCur());
                return true;
            case PICTURE_MFC:
                pictureInstance.setClearLCD(values.getCur());

                return true;
            // Same setter as the PANEL_BACKLIGHT test at the top of the method.
            case PICTURE_BACKLIGHT:
                pictureInstance.setPictureBacklight(values.getCur());
                return true;
            // Only this method handles this ID and PICTURE_MPEG_NR_LEVEL; getOptionData has no
            // case for either.
            case PICTURE_NR_LEVEL:
                pictureInstance.setAnalogNrLevel(values.getCur());
                return true;
            case PICTURE_MPEG_NR_LEVEL:
                pictureInstance.setDigitalNrLevel(values.getCur());
                return true;
            case PICTURE_DISPLAY_ASPECT_RATIO:
                pictureInstance.setAspectRatioValue(values.getCur());
                return true;

            case PICTURE_COLOR_CORRECTION:
                pictureInstance.setColorCorrection(values.getCur());
                return true;

            case PICTURE_HDMI_PC_MODE:
                commonInstance.setHdmiPcMode(values.getCur());
                return true;

            case PICTURE_EDGE_ENHANCEMENT:
                pictureInstance.setEdgeEnhancement(values.getCur());
                return true;

            case PICTURE_SCREEN_EDGE:
                commonInstance.setScreenEdge(values.getCur());
                return true;

            case PICTURE_VGA_HORIZONTAL_POS:
                pictureInstance.setVgaHPos(values.getCur());
                return true;
            case PICTURE_VGA_VERTICAL_POS:
                pictureInstance.setVgaVPos(values.getCur());
                return true;
            case PICTURE_VGA_CLOCK:
                pictureInstance.setVgaClock(values.getCur());
                return true;
            case PICTURE_VGA_PHASE:
                pictureInstance.setVgaPhase(values.getCur());
                return true;
            case PICTURE_VGA_AUTO_ADJUSTMENT:
                pictureInstance.setVgaAutoAdjustment(values.getCur());
                return true;

            case AUDIO_SOUND_MODE:
                soundInstance.setSoundMode(values.getCur());
                return true;
            case AUDIO_SOUND_VOLUME:

                // No offset for volume: the menu value indexes Volume_UI2DB directly.
                soundInstance.setVolume(ValueMapping.Volume_UI2DB[values.getCur()]);
                return true;
            case AUDIO_BASS:
                // Adding 8 maps menu -8 to index 0 and menu 0 to index 8, matching the subtraction
                // in getOptionData; the table must have an entry at cur + 8.
                soundInstance.setBass(ValueMapping.BassTreble_UI2DB[values.getCur() + 8]);
                return true;
            case AUDIO_TREBLE:
                soundInstance.setTreble(ValueMapping.BassTreble_UI2DB[values.getCur() + 8]);
                return true;
            case AUDIO_BALANCE:
                // Balance uses its own UI2DB table with the same offset of 8.
                soundInstance.setAudioBalance(ValueMapping.Balance_UI2DB[values.getCur() + 8]);
                return true;
            case AUDIO_AVL_MODE:
                soundInstance.setAutoVolume(values.getCur());
                return true;
            case AUDIO_SPDIF_OUTPUT_MODE:
                soundInstance.setSpdifOutMode(values.getCur());
                return true;
            case AUDIO_EQ_BAND_10K:
                soundInstance.setEqBand10k(values.getCur());
                return true;
            case AUDIO_EQ_BAND_5K:
                soundInstance.setEqBand5k(values.getCur());
                return true;
            case AUDIO_EQ_BAND_1500:
                soundInstance.setEqBand1500(values.getCur());
                return true;
            case AUDIO_EQ_BAND_500:
                soundInstance.setEqBand500(values.getCur());
                return true;
            case AUDIO_EQ_BAND_120:
                soundInstance.setEqBand120(values.getCur());
                return true;
            case AUDIO_SURROUND_MODE:
                soundInstance.setSurroundMode(values.getCur());
                return true;
            case AUDIO_CRYSTAL_CLEAR: {
                soundInstance.setAudioCrystalClear(values.getCur());
                return true;
            }
            case AUDIO_PRE_KTV_SOUND_MODE:
                soundInstance.setPreKtvSoundMode(values.getCur());
                return true;
            case AUDIO_NONE_IMUSIC:
                soundInstance.setNoneIMusic(values.getCur());
                return true;
            case AUDIO_TRU_VOLUME:
                soundInstance.setSRSTruVolume(values.getCur());
                return true;

            // The general IDs from here through COMMON_DEMO_SHOW_MODE are accepted without any
            // backend call.
            case COMMON_TV_ID:

                return true;
            case COMMON_TV_NAME:

                return true;
            case COMMON_SHOW_MODE:

                return true;
            case COMMON_DEMO_SHOW_MODE:

                return true;


            // Writes the language even though getOptionData reads this ID as -1.
            case COMMON_MENU_LANGUAGE:
                commonInstance.setLanguage(values.getCur());
                return true;
            case COMMON_CHANNEL_INFO_SIZE:

                return true;
            case COMMON_CHANNEL_LIST_SIZE:

                return true;
            case COMMON_PIN_CODE:

                return true;
            case COMMON_TIME_MODE:

                return true;
            case COMMON_DATE:

                return true;
            case COMMON_TIME:

                return true;

            case COMMON_HDMI_1_ARC:
                commonInstance.setHdmiArcEnable(values.getCur());
                return true;

            case COMMON_AUTO_CHANNEL_UPDATE:
                commonInstance.setAutoChannelUpdate(values.getCur());
                return true;

            case COMMON_AUTO_CHANNEL_UPDATE_MSG:
                commonInstance.setAutoChannelUpdateMsg(values.getCur());
                return true;

            case COMMON_ANALOG_TV_SYSTEM:

                return true;
            case COMMON_ANALOG_TV_AUDIO:

                return true;
            case COMMON_RC_BEEP:
                commonInstance.setRcKeyBeep(values.getCur());
                return true;

            case COMMON_VOLUME_BAR_VISIBLE:
                commonInstance.setVolumeBarVisible(values.getCur());
                return true;
            case COMMON_GESTURE_CTRL_EN:
                commonInstance.setGestureCtrlEnable(values.getCur());
                return true;
            case COMMON_GESTURE_LIST_EN:
                commonInstance.setGestureListEnable(values.getCur());
                return true;
            case COMMON_VOICE_CTRL_EN:
                commonInstance.setVoiceCtrlEnable(values.getCur());
                return true;
            case COMMON_VOICE_LIST_EN:
                commonInstance.setVoiceListEnable(values.getCur());
                return true;
            case COMMON_SLEEP_DETECTION:
                commonInstance.setSleepDetection(values.getCur());
                return true;
            case COMMON_POWER_OFF_TIMER:
                commonInstance.setPowerOffTimer(values.getCur());
                return true;
            case COMMON_MYREMOTE_EN:
                commonInstance.setMyRemoteEnable(values.getCur());
                return true;
            case COMMON_WIFI_MIRRCAST_EN:
                commonInstance.setWifiMirrcastEnable(values.getCur());
                return true;

            case COMMON_VOICE_PROMPT:
                commonInstance.setVoicePrompt(values.getCur());
                return true;
            case COMMON_TV_SPEAKER:
                commonInstance.setTvSpeaker(values.getCur());
                return true;
            case COMMON_CUR_TV_SERVICE:
                commonInstance.setCurTvServiceType(values.getCur());
                return true;
            case COMMON_DLNA_DMR:
                commonInstance.setDlnaDmr(values.getCur());
                return true;
            case COMMON_DLNA_DMP:
                commonInstance.setDlnaDmp(values.getCur());
                return true;
            case COMMON_DLNA_DMS:
                commonInstance.setDlnaDms(values.getCur());
                return true;
            case COMMON_GESTURE_INIT:
                commonInstance.setGestureInit(values.getCur());
                return true;
            case COMMON_HDMI_CEC_RC:
                commonInstance.setHdmiCecRc(values.getCur());
                return true;

            case COMMON_AUTO_SWITCH_OFF:
                commonInstance.setAutoSwitchOffSetting(values.getCur());
                return true;
            case COMMON_SLEEP_TIMER:
                commonInstance.setSleepTimer(values.getCur());
                return true;

            // Accepted without any call, like the panel, OOBE, hue, colour-value and ambilight
            // cases below.
            case AUDIO_BASS_SWITCH:
                return true;
            case AUDIO_HP_VOLUME:
                return true;


            // No write path here, although getOptionData reads this ID from the energy-cost
            // getter.
            case PANEL_ENERGY_SAVING:
                return true;

            case PANEL_PANEL_DITHER:
                return true;


            case COMMON_OOBE:
                return true;
            case PICTURE_HUE:
                return true;
            case PICTURE_COLOR_TEMP:
                // The colour-temperature mode is written unconverted, matching the plain read in
                // getOptionData.
                pictureInstance.setColorTempMode(values.getCur());
                return true;
            case PICTURE_COLOR_TEMP_VAL_FOR_USERMODE:
                return true;

            case PICTURE_AMBLIGHT:
                return true;
        }

        // Reached by any ID the switch does not list, e.g. PICTURE_3D_AUTO_FORMAT or AUDIO_BASE,
        // so those are also accepted without a backend call.
        return true;
    }

    /**
     * Delegates entirely to the picture backend and changes no field here, so a TvConfigOption
     * read earlier keeps its old cur until it is read again.
     */
    public void restorePictureSettings() {
        pictureInstance.resetPictureVarUnderCurrentPicMode();
    }

    /**
     * Delegates entirely to the sound backend; audio values must be read again through
     * getOptionData to see the result.
     */
    public void restoreSoundSettings() {
        soundInstance.resetSoundVarUnderCurrentSoundMode();
    }

    public void restoreFactorySettings() {
    }

    /**
     * Uses the SystemSetting fetched during construction; restoreDefault does all the work.
     */
    public void reinstallTV() {
        getSystemSettingManager.restoreDefault();
    }

    /**
     * Pushes two stored common settings to the HDMI-CEC manager, reading both again from the
     * common backend on each call.
     */
    private void applyDefaultHdmiCecSetting() {
        TpvTvHdmiCecMgr HdmiCecMgr = TpvTvHdmiCecMgr.getInstance(mContext);

        // Any stored value above 0 enables the option, so 0 and negative values disable it.
        HdmiCecMgr.setEasylinkRemoteControl(
                commonInstance.getHdmiCecRc() > 0);
        // The speaker flag is true only when the stored value is exactly 1, e.g. 2 gives false;
        // the second argument is always false here.
        HdmiCecMgr.setTvSeaker(commonInstance.getTvSpeaker() == 1, false);
        return;
    }

    // pin code operation
    public String getPinCode() {
        // The pin code passes straight through to the common backend, with no format or length
        // check here.
        return commonInstance.getPinCode();
    }

    public void setPinCode(String pinstring) {
        commonInstance.setPinCode(pinstring);
    }

    // tv name operation
    public String getTvName() {
        // The TV name is read and written as a string only through these two methods;
        // COMMON_TV_NAME in getOptionData yields -1.
        return commonInstance.getTvName();
    }

    public void setTvName(String tv_name) {
        commonInstance.setTvName(tv_name);
    }
}
