/*
 * Declares the contract of a TV settings store together with the plain record classes and enums
 * that travel through it. Callers read a whole record with a getX or queryX method, change its
 * public fields, and pass it back through the matching setX or updateX method. Many records carry
 * an int checksum field next to their data and fill fixed-size arrays in their constructors, sized
 * from the ordinal of an enum's trailing MAX, NUM or COUNT constant. The short table-index
 * constants and the int option constants are implicitly public static final, so every
 * implementation and caller shares one set of values.
 */
package com.bellatra.tv.tvmanager.tpvtvdatabasemgr;

public interface TpvTvDatabase {

    /**
     * One row of per-mode sound data, addressed by an EN_SOUND_MODE in getSoundMode and
     * setSoundMode. The constructor parameters run in the same order as the COLUMN_SOUND_MODE_*
     * numbers: Bass is 1, Treble 2, the seven EQ bands 3 to 9, UserMode 10, Balance 11, the audio
     * channel 12, Surround 13 and ClearSound 14, with 0 taken by COLUMN_SOUND_MODE_ID.
     */
    class  SoundModeSeting{
        public short Bass;
        public short Treble;
        public short EqBand1;
        public short EqBand2;
        public short EqBand3;
        public short EqBand4;
        public short EqBand5;
        public short EqBand6;
        public short EqBand7;
        public boolean UserMode;
        public short Balance;
        public EN_AUD_MODE enSoundAudioChannel;
        public int Surround;
        public int ClearSound;

        /**
         * Copies every argument into the field of the same name without checking it, so range
         * limits on bass, treble, the EQ bands and balance are left to whoever builds or stores
         * the row.
         */
        public SoundModeSeting(short Bass,short Treble,short EqBand1,short EqBand2,short EqBand3,
                short EqBand4,short EqBand5,short EqBand6,short EqBand7,boolean UserMode,short Balance,
                EN_AUD_MODE enSoundAudioChannel,int Surround,int ClearSound){
            this.Bass=Bass;
            this.Treble=Treble;
            this.EqBand1=EqBand1;
            this.EqBand2=EqBand2;
            this.EqBand3=EqBand3;
            this.EqBand4=EqBand4;
            this.EqBand5=EqBand5;
            this.EqBand6=EqBand6;
            this.EqBand7=EqBand7;
            this.UserMode=UserMode;
            this.Balance=Balance;
            this.enSoundAudioChannel=enSoundAudioChannel;
            this.Surround=Surround;
            this.ClearSound=ClearSound;
        }
    }
    /**
     * Overscan windows for digital TV, one per pairing of a resolution from
     * MAX_DTV_Resolution_Info and an aspect ratio from MAPI_VIDEO_ARC_Type.
     */
    class MS_FACTORY_DTV_OVERSCAN_SETTING
    {
        public int u16CheckSum;
        /**
         * The grid is 12 rows by 22 columns, because E_DTV_MAX has ordinal 12 and E_AR_MAX has
         * ordinal 22. The sentinels are not counted, so indexing with E_DTV_MAX or E_AR_MAX itself
         * throws ArrayIndexOutOfBoundsException.
         */
        public ST_MAPI_VIDEO_WINDOW_INFO stVideoWinInfo[][] =new ST_MAPI_VIDEO_WINDOW_INFO[MAX_DTV_Resolution_Info.E_DTV_MAX.ordinal()][MAPI_VIDEO_ARC_Type.E_AR_MAX.ordinal()] ;
        /**
         * Fills all 264 cells so that no cell is left null; each cell starts with the
         * ST_MAPI_VIDEO_WINDOW_INFO defaults of capture start 0 and crop 50 on every side.
         */
        public MS_FACTORY_DTV_OVERSCAN_SETTING() {
            for (int i = 0; i < MAX_DTV_Resolution_Info.E_DTV_MAX.ordinal(); i++)
            {
                for (int j = 0; j < MAPI_VIDEO_ARC_Type.E_AR_MAX.ordinal(); j++)
                {
                    stVideoWinInfo[i][j] = new ST_MAPI_VIDEO_WINDOW_INFO();
                }
            }
        }
    };

    /**
     * Same layout as the DTV overscan record, but its rows come from MAX_HDMI_Resolution_Info,
     * which includes the four 1440-wide modes.
     */
    class MS_FACTORY_HDMI_OVERSCAN_SETTING
    {
        public int u16CheckSum;
        /**
         * E_HDMI_MAX has ordinal 16, so the grid is 16 by 22. Adding an HDMI resolution before
         * E_HDMI_MAX grows it by one row of 22 windows.
         */
        public ST_MAPI_VIDEO_WINDOW_INFO stVideoWinInfo[][] =new ST_MAPI_VIDEO_WINDOW_INFO[MAX_HDMI_Resolution_Info.E_HDMI_MAX.ordinal()][MAPI_VIDEO_ARC_Type.E_AR_MAX.ordinal()] ;
        /**
         * Allocates all 352 windows up front, so readers can index any valid resolution and aspect
         * pair without a null check.
         */
        public MS_FACTORY_HDMI_OVERSCAN_SETTING() {
            for (int i = 0; i < MAX_HDMI_Resolution_Info.E_HDMI_MAX.ordinal(); i++)
            {
                for (int j = 0; j < MAPI_VIDEO_ARC_Type.E_AR_MAX.ordinal(); j++)
                {
                    stVideoWinInfo[i][j] = new ST_MAPI_VIDEO_WINDOW_INFO();
                }
            }
        }
    };

    /**
     * Overscan windows for the component input, one row per entry of MAX_YPbPr_Resolution_Info and
     * one column per aspect ratio type.
     */
    class MS_FACTORY_YPbPr_OVERSCAN_SETTING
    {
        public int u16CheckSum;
        /**
         * E_YPbPr_MAX has ordinal 13 because this list also holds a 1080p 25 entry, which the DTV
         * and HDMI lists lack; the grid is therefore 13 by 22.
         */
        public ST_MAPI_VIDEO_WINDOW_INFO stVideoWinInfo[][] =new ST_MAPI_VIDEO_WINDOW_INFO[MAX_YPbPr_Resolution_Info.E_YPbPr_MAX.ordinal()][MAPI_VIDEO_ARC_Type.E_AR_MAX.ordinal()] ;
        /**
         * Fills the 286 cells with fresh default windows, so no two cells share one object and
         * editing one cell leaves the others unchanged.
         */
        public MS_FACTORY_YPbPr_OVERSCAN_SETTING() {
            for (int i = 0; i < MAX_YPbPr_Resolution_Info.E_YPbPr_MAX.ordinal(); i++)
            {
                for (int j = 0; j < MAPI_VIDEO_ARC_Type.E_AR_MAX.ordinal(); j++)
                {
                    stVideoWinInfo[i][j] = new ST_MAPI_VIDEO_WINDOW_INFO();
                }
            }
        }
    };

    /**
     * One capture window, shared as the cell type of every overscan grid in this interface. A new
     * instance starts at capture point 0,0 with 50 on each of the four crop fields.
     */
    class ST_MAPI_VIDEO_WINDOW_INFO
    {
        public int u16H_CapStart = 0; ///< Horizontal capture start point
        public int u16V_CapStart = 0; ///< Vertical capture start point

        public short u8HCrop_Left = 50; ///< Horizontal cropping ratio
        public short u8HCrop_Right = 50; ///< Horizontal cropping ratio
        public short u8VCrop_Up = 50; ///< Vertical cropping ratio
        public short u8VCrop_Down = 50; ///< Vertical cropping ratio
    };


    /**
     * Analog video signal types. They are used only as the row index of
     * MS_FACTORY_VD_OVERSCAN_SETTING.
     */
    enum EN_VD_SIGNALTYPE
    {
        SIG_NTSC,
        SIG_PAL,
        SIG_SECAM,
        SIG_NTSC_443,
        SIG_PAL_M,
        SIG_PAL_NC,
        /**
         * SIG_NUMS has ordinal 6 and sizes the VD overscan grid. SIG_NONE comes after it, so it
         * has no row there, and its ordinal of 7 must never be used as an index.
         */
        SIG_NUMS,
        SIG_NONE,
    };



    /**
     * Aspect ratio types. The ordinal of each constant is the column index in every overscan grid,
     * so reordering the constants moves stored columns onto other meanings.
     */
    enum MAPI_VIDEO_ARC_Type
    {
        E_AR_DEFAULT,
        E_AR_16x9,
        E_AR_4x3,
        E_AR_AUTO,
        E_AR_Panorama,
        E_AR_JustScan,
        E_AR_Zoom1,
        E_AR_Zoom2,
        E_AR_14x9,
        E_AR_DotByDot,
        E_AR_Subtitle,
        E_AR_Movie,
        E_AR_Personal,

        E_AR_4x3_PanScan,
        E_AR_4x3_LetterBox,
        E_AR_16x9_PillarBox,
        E_AR_16x9_PanScan,
        E_AR_4x3_Combind,
        E_AR_16x9_Combind,

        E_AR_Zoom_2x,
        E_AR_Zoom_3x,
        E_AR_Zoom_4x,
        /**
         * Ordinal 22. Every overscan grid uses it as its column count, so any constant inserted
         * above it widens all four grids at once.
         */
        E_AR_MAX
    };

    /**
     * Component-input timings. A constant's ordinal is its row in
     * MS_FACTORY_YPbPr_OVERSCAN_SETTING.
     */
    enum MAX_YPbPr_Resolution_Info
    {
        E_YPbPr480i_60,
        E_YPbPr480p_60,
        E_YPbPr576i_50,
        E_YPbPr576p_50,
        E_YPbPr720p_60,
        E_YPbPr720p_50,
        E_YPbPr1080i_60,
        E_YPbPr1080i_50,
        E_YPbPr1080p_60,
        E_YPbPr1080p_50,
        E_YPbPr1080p_30,
        E_YPbPr1080p_24,
        E_YPbPr1080p_25,
        /**
         * Sentinel whose ordinal, 13, is the row count of the YPbPr overscan grid. It is not a
         * timing.
         */
        E_YPbPr_MAX
    };

    /**
     * HDMI timings, indexed by ordinal into MS_FACTORY_HDMI_OVERSCAN_SETTING.
     */
    enum MAX_HDMI_Resolution_Info
    {
        E_HDMI480i_60,
        E_HDMI480p_60,
        E_HDMI576i_50,
        E_HDMI576p_50,
        E_HDMI720p_60,
        E_HDMI720p_50,
        E_HDMI1080i_60,
        E_HDMI1080i_50,
        E_HDMI1080p_60,
        E_HDMI1080p_50,
        E_HDMI1080p_30,
        E_HDMI1080p_24,
        E_HDMI1440x480i_60,
        E_HDMI1440x480p_60,
        E_HDMI1440x576i_50,
        E_HDMI1440x576p_50,
        /**
         * Sentinel with ordinal 16 that sizes the HDMI overscan grid.
         */
        E_HDMI_MAX
    };

    /**
     * Digital TV timings, indexed by ordinal into MS_FACTORY_DTV_OVERSCAN_SETTING.
     */
    enum MAX_DTV_Resolution_Info
    {
        E_DTV480i_60,
        E_DTV480p_60,
        E_DTV576i_50,
        E_DTV576p_50,
        E_DTV720p_60,
        E_DTV720p_50,
        E_DTV1080i_60,
        E_DTV1080i_50,
        E_DTV1080p_60,
        E_DTV1080p_50,
        E_DTV1080p_30,
        E_DTV1080p_24,
        /**
         * Sentinel with ordinal 12 that sizes the DTV overscan grid.
         */
        E_DTV_MAX
    };


    /**
     * Column numbers for a picture mode row. Only the input source at 0 and the type at 1 are
     * declared here.
     */
    int COLUMN_PIC_MODE_INPUT_SOURCE = 0;
    int COLUMN_PIC_MODE_TYPE = 1;
    /**
     * The sound mode column numbers follow SoundModeSeting's constructor order rather than the
     * order in which they are declared. For example, BASS is 1 and TREBLE is 2, although BASS
     * appears further down the list.
     */
    int COLUMN_SOUND_MODE_AUDIO_CHANNEL = 12;
    int COLUMN_SOUND_MODE_BALANCE = 11;
    int COLUMN_SOUND_MODE_BASS = 1;
    int COLUMN_SOUND_MODE_CLEAR_SOUND = 14;
    int COLUMN_SOUND_MODE_EPBAND1 = 3;
    int COLUMN_SOUND_MODE_EPBAND2 = 4;
    int COLUMN_SOUND_MODE_EPBAND3 = 5;
    int COLUMN_SOUND_MODE_EPBAND4 = 6;
    int COLUMN_SOUND_MODE_EPBAND5 = 7;
    int COLUMN_SOUND_MODE_EPBAND6 = 8;
    int COLUMN_SOUND_MODE_EPBAND7 = 9;
    int COLUMN_SOUND_MODE_ID = 0;
    int COLUMN_SOUND_MODE_SURROUND = 13;
    int COLUMN_SOUND_MODE_TREBLE = 2;
    int COLUMN_SOUND_MODE_USER_MODE = 10;
    /**
     * Three-level self-adaptive setting, LOW 0 to HIGH 2, with MAX 3 as the count.
     * MS_FACTORY_EXTERN_SETTING starts it at MIDDLE.
     */
    int EN_3D_SELFADAPTIVE_LEVEL_HIGH = 2;
    int EN_3D_SELFADAPTIVE_LEVEL_LOW = 0;
    int EN_3D_SELFADAPTIVE_LEVEL_MAX = 3;
    int EN_3D_SELFADAPTIVE_LEVEL_MIDDLE = 1;
    /**
     * Audio HIDEV levels, where OFF is 0, L1 to L3 are 1 to 3 and MAX 4 is the count. The factory
     * extern record defaults eHidevMode to OFF.
     */
    int EN_AUDIO_HIDEV_BW_L1 = 1;
    int EN_AUDIO_HIDEV_BW_L2 = 2;
    int EN_AUDIO_HIDEV_BW_L3 = 3;
    int EN_AUDIO_HIDEV_BW_MAX = 4;
    int EN_AUDIO_HIDEV_OFF = 0;
    /**
     * Power modes numbered 0 to 2, with MAX 3 as the count. The factory extern record starts
     * stPowerMode at MEMORY, which is 1.
     */
    int EN_POWER_MODE_DIRECT = 2;
    int EN_POWER_MODE_MAX = 3;
    int EN_POWER_MODE_MEMORY = 1;
    int EN_POWER_MODE_SECONDARY = 0;
    /**
     * The two factory preset choices, ATV 0 and DTV 1, with NUM 2 as their count.
     * MS_FACTORY_EXTERN_SETTING defaults to ATV.
     */
    int FACTORY_PRE_SET_ATV = 0;
    int FACTORY_PRE_SET_DTV = 1;
    int FACTORY_PRE_SET_NUM = 2;
    /**
     * Test pattern codes. OFF is 5, not 0, and is the value the factory extern constructor stores,
     * so code that treats 0 as off would instead select GRAY.
     */
    int TEST_PATTERN_MODE_BLACK = 4;
    int TEST_PATTERN_MODE_BLUE = 3;
    int TEST_PATTERN_MODE_GRAY = 0;
    int TEST_PATTERN_MODE_GREEN = 2;
    int TEST_PATTERN_MODE_OFF = 5;
    int TEST_PATTERN_MODE_RED = 1;

    /**
     * Table indices 0 to 53. Each number is used once, but the declaration order is not numeric:
     * ADCAdjust is 36 yet follows FactoryExtern at 39, HDMIOverscan at 46 is listed after
     * YPbPrOverscan at 47, and the two Default tables, at 52 and 53, appear in the middle of the
     * list. Check the numbers, not the line order, before picking a free value.
     */
    static short T_3DInfo_IDX = 0;
    static short T_3DSetting_IDX = 1;
    static short T_BlockSysSetting_IDX = 2;
    static short T_CECSetting_IDX = 3;
    static short T_CISetting_IDX = 4;
    static short T_DB_VERSION_IDX = 5;
    static short T_DvbtPresetting_IDX = 6;
    static short T_EpgTimer_IDX = 7;
    static short T_FavTypeName_IDX = 8;
    static short T_InputSource_Type_IDX = 9;
    static short T_IsdbSysSetting_IDX = 10;
    static short T_IsdbUserSetting_IDX	= 11;
    static short T_MediumSetting_IDX = 12;
    static short T_MfcMode_IDX = 13;
    static short T_NRMode_IDX = 14;
    static short T_NitInfo_IDX = 15;
    static short T_Nit_TSInfo_IDX = 16;
    static short T_OADInfo_IDX = 17;
    static short T_OADInfo_UntDescriptor_IDX = 18;
    static short T_CISettineUpInfo_IDX = 19;
    static short T_PicMode_Setting_IDX = 20;
    static short T_PipSetting_IDX = 21;
    static short T_SoundMode_Setting_IDX = 22;
    static short T_SoundSetting_IDX = 23;
    static short T_SubtitleSetting_IDX = 24;
    static short T_SystemSetting_IDX = 25;
    static short T_ThreeDVideoMode_IDX = 26;
    static short T_TimeSetting_IDX = 27;
    static short T_USER_COLORTEMP_IDX = 28;
    static short T_USER_COLORTEMP_EX_IDX = 29;
    static short T_UserLocationSetting_IDX = 30;
    static short T_UserMMSetting_IDX = 31;
    static short T_UserOverScanMode_IDX = 32;
    static short T_UserPCModeSetting_IDX = 33;
    static short T_VideoSetting_IDX = 34;
    static short T_ThreeDVideoRouterSetting_IDX = 35;
    /**
     * These two take the highest indices, 52 and 53, so T_MAX_IDX sits just past them at 54.
     */
    static short T_PicMode_Setting_Default_IDX = 52;
    static short T_SoundMode_Setting_Default_IDX = 53;
    static short T_FacrotyColorTemp_IDX = 37;
    static short T_FacrotyColorTempEx_IDX = 38;
    static short T_FactoryExtern_IDX = 39;
    static short T_ADCAdjust_IDX = 36;
    static short T_NonStarndardAdjust_IDX = 40;
    static short T_SSCAdjust_IDX = 41;
    static short T_NonLinearAdjust_IDX = 42;
    static short T_OverscanAdjust_IDX = 43;
    static short T_PEQAdjust_IDX = 44;
    static short T_Factory_DB_VERSION_IDX = 45;
    static short T_YPbPrOverscanSetting_IDX    = 47;
    static short T_HDMIOverscanSetting_IDX     = 46;
    static short T_DTVOverscanSetting_IDX  = 48;
    static short T_BurnIn_IDX  = 49;
    static short T_ATVDefaultPrograms_IDX  = 50;
    static short T_DTVDefaultPrograms_IDX  = 51;
    /**
     * Keep T_MAX_IDX one past the highest index in use, which is 53 here. When a table is added at
     * 54, this must move past it.
     */
    static short T_MAX_IDX = 54; // it should be last one


    /**
     * Takes no arguments and returns nothing, so callers receive no success report from it.
     */
    void UpdateDB();

    /**
     * Returns the full non-standard VIF tuning record. Pair it with setNoStandVifSet to write
     * changes back.
     */
    MS_Factory_NS_VIF_SET getNoStandVifSet();

    boolean setNoStandVifSet(MS_Factory_NS_VIF_SET set);

    /**
     * The SPDIF output mode is read and written here as a SPDIF_TYPE, which is a different enum
     * from the EN_SPDIF_MODE stored in MS_USER_SOUND_SETTING.spdifMode.
     */
    void setSpdifMode(SPDIF_TYPE mode);
    SPDIF_TYPE getSpdifMode();

    /***********************************
    * For Audio
    * ***********************************/
    MS_USER_SOUND_SETTING getSound();

    /**
     * Takes the whole user sound record that getSound returns and reports the outcome as a
     * boolean.
     */
    boolean setSound(MS_USER_SOUND_SETTING da);

    /**
     * Looks up one SoundModeSeting row by mode. Valid keys are the seven named modes;
     * SOUND_MODE_NUM is a count, not a mode.
     */
    SoundModeSeting getSoundMode (EN_SOUND_MODE mode);

    /**
     * Writes a row under the same EN_SOUND_MODE key that getSoundMode reads, so a read, change and
     * write round trip uses one key for both calls.
     */
    boolean setSoundMode(EN_SOUND_MODE mode, SoundModeSeting data);


    /***********************************
    * For Picture
    * ***********************************/
    void openDB ();

    /**
     * Declared among the picture methods next to openDB. Its name and signature give no data back,
     * so anything it loads must be read afterwards through the getters.
     */
    void loadEssentialDataFromDB ();

    /**
     * Returns the T_MS_VIDEO record. Its two array fields are only filled if the implementation
     * assigns them, because T_MS_VIDEO itself never allocates them.
     */
    T_MS_VIDEO getVideo ();

    boolean setVideo (T_MS_VIDEO Video);

    //only for user
    T_MS_COLOR_TEMPEX_DATA getVideoTempEx();

    //only for user
    boolean setVideoTempEx(T_MS_COLOR_TEMPEX_DATA data);

    T_MS_COLOR_TEMP getVideoTemp();

    /**
     * Takes a T_MS_COLOR_TEMP with its four entries of six channel values, the counterpart of
     * getVideoTemp. The extended per-source form goes through setVideoTempEx instead.
     */
    boolean setVideoTemp(T_MS_COLOR_TEMP data) ;


    MS_USER_SYSTEM_SETTING getUsrData();

    /**
     * Writes back the MS_USER_SYSTEM_SETTING from getUsrData. That record has no constructor, so
     * any field a caller leaves unset keeps its Java default.
     */
    boolean  setUsrData(MS_USER_SYSTEM_SETTING data) ;

    //default value
    boolean restoreUsrDB(EN_SYSTEM_FACTORY_DB_COMMAND _enFactoryCmd) ;


    /**
     * The subtitle record has only two boolean flags and no constructor, so a new instance starts
     * with both flags false.
     */
    MS_USER_SUBTITLE_SETTING getSubtitleSet();

    boolean setSubtitleSet(MS_USER_SUBTITLE_SETTING value);

    /**
     * Returns an int while updateAutoMHLSwitch takes a short. The same split between an int read
     * and a short write applies to the source switch and source ident pairs below.
     */
    int queryAutoMHLSwitch ();

    /**
     * Takes a short, so values fit in a byte-sized range without the sign problems a byte would
     * have above 127.
     */
    void updateAutoMHLSwitch (short u8AutoSwitch);

    int querySourceSwit();

    /**
     * The parameter is named u8ScartRGB here and again in updateSourceIdent, but each method
     * writes the setting that its own query counterpart reads.
     */
    void updateSourceSwit(short u8ScartRGB);

    int querySourceIdent();

    void updateSourceIdent (short u8ScartRGB);

    /**
     * Returns the stored name for one service slot. The same short key is passed to
     * updateServiceName to replace it.
     */
    String queryServiceName(short u8Service) ;

    /**
     * The name comes first and the slot key second, the reverse of the single-argument query.
     */
    void updateServiceName(String szServiceName, short u8Service);

    /**
     * Keyed by a short event slot, in the same way as the service name pair above.
     */
    String queryEventName(short u8Event);

    void updateEventName(String szEventName, short u8Event);

    MS_USER_LOCATION_SETTING getLocationSet();

    boolean setLocationSet(MS_USER_LOCATION_SETTING data);

    /**
     * Returns the burn-in flags record. Pair it with setBurnIn.
     */
    FactoryBurnIn getBurnIn();

    boolean setBurnIn(FactoryBurnIn data);

    MS_CEC_SETTING getCECVar();

    boolean setCECVar(MS_CEC_SETTING data);

    /**
     * Returns the factory extern record. Its static fields are shared by every instance, so they
     * do not travel as part of any one record read or written here.
     */
    MS_FACTORY_EXTERN_SETTING getFactoryExt();

    boolean setFactoryExt(MS_FACTORY_EXTERN_SETTING data);

    MS_ADC_SETTING getAdcSetting();

    boolean setAdcSetting(MS_ADC_SETTING data);

    MS_Factory_NS_VD_SET getNoStandSet();

    boolean setNoStandSet(MS_Factory_NS_VD_SET data);

    MS_FACTORY_SSC_SET getSscSet();

    boolean setSscSet(MS_FACTORY_SSC_SET data);

    /**
     * Declared as the counterpart of openDB. It returns nothing, so no failure is reported to the
     * caller.
     */
    void closeDB();

    /**
     * Two flags that a new instance leaves false: one for burn-in and one for the test pattern.
     */
    class FactoryBurnIn {
        public boolean bEnableBurnIn;
        public boolean bEnableTestPattern;
    };

    /**
     * Commands for restoreUsrDB. E_FACTORY_COMMAND_NUM closes the list as a count and is not a
     * command.
     */
    enum EN_SYSTEM_FACTORY_DB_COMMAND {
        E_FACTORY_COLOR_TEMP_SET,
        E_FACTORY_VIDEO_ADC_SET,
        E_FACTORY_RESTORE_DEFAULT,
        E_USER_RESTORE_DEFAULT,
        E_FACTORY_COMMAND_NUM
    };

    /**
     * The three SPDIF output choices used by getSpdifMode and setSpdifMode and by
     * MS_USER_SYSTEM_SETTING.enSPDIFMODE. The trailing underscores are part of the constant names.
     */
    enum SPDIF_TYPE {
        MSAPI_AUD_SPDIF_PCM_,
        MSAPI_AUD_SPDIF_OFF_,
        MSAPI_AUD_SPDIF_NONPCM_
    };

    enum EN_DISPLAY_TVFORMAT {
        DISPLAY_TVFORMAT_4TO3,
        DISPLAY_TVFORMAT_16TO9SD,
        DISPLAY_TVFORMAT_16TO9HD,
        DISPLAY_TVFORMAT_COUNT
    };

    /**
     * User overscan as a horizontal and vertical position plus a horizontal and vertical ratio,
     * all set at once through the only constructor.
     */
    class T_MS_OVERSCAN_SETTING_USER {
        public T_MS_OVERSCAN_SETTING_USER(short overScanHposition, short overScanVposition, short overScanHRatio, short overScanVRatio){
            OverScanHposition = overScanHposition;
            OverScanVposition = overScanVposition;
            OverScanHRatio = overScanHRatio;
            OverScanVRatio = overScanVRatio;
        }
        public short OverScanHposition;
        public short OverScanVposition;
        public short OverScanHRatio;
        public short OverScanVRatio;

    };

    /**
     * Video encoder output systems. T_MS_VIDEO.tvsys holds one of these.
     */
    enum MAPI_VIDEO_OUT_VE_SYS {
        MAPI_VIDEO_OUT_VE_NTSC,
        MAPI_VIDEO_OUT_VE_PAL,
        MAPI_VIDEO_OUT_VE_AUTO,
    };

    /**
     * Analog video standards. T_MS_VIDEO.LastVideoStandardMode holds one; MAX is a count, while
     * AUTO and NOTSTANDARD are real choices.
     */
    enum MAPI_AVD_VideoStandardType {
        E_MAPI_VIDEOSTANDARD_PAL_BGHI,
        E_MAPI_VIDEOSTANDARD_NTSC_M,
        E_MAPI_VIDEOSTANDARD_SECAM,
        E_MAPI_VIDEOSTANDARD_NTSC_44,
        E_MAPI_VIDEOSTANDARD_PAL_M,
        E_MAPI_VIDEOSTANDARD_PAL_N,
        E_MAPI_VIDEOSTANDARD_PAL_60,
        E_MAPI_VIDEOSTANDARD_NOTSTANDARD,
        E_MAPI_VIDEOSTANDARD_AUTO,
        E_MAPI_VIDEOSTANDARD_MAX
    };

    /**
     * Display output resolutions. T_MS_VIDEO.fOutput_RES holds one of these values.
     */
    enum  EN_DISPLAY_RES_TYPE {
        DISPLAY_SEC32_LE32A_FULLHD,

        DISPLAY_RES_SXGA,
        DISPLAY_RES_WXGA,
        DISPLAY_RES_WXGA_PLUS,
        DISPLAY_RES_WSXGA,
        DISPLAY_RES_FULL_HD,
        DISPLAY_DACOUT_576I,
        DISPLAY_DACOUT_576P,
        DISPLAY_DACOUT_720P_50,
        DISPLAY_DACOUT_1080P_24,
        DISPLAY_DACOUT_1080P_25,
        DISPLAY_DACOUT_1080I_50,
        DISPLAY_DACOUT_1080P_50,
        DISPLAY_DACOUT_480I,
        DISPLAY_DACOUT_480P,
        DISPLAY_DACOUT_720P_60,
        DISPLAY_DACOUT_1080P_30,
        DISPLAY_DACOUT_1080I_60,
        DISPLAY_DACOUT_1080P_60,
        DISPLAY_DACOUT_AUTO,

        DISPLAY_CMO_CMO260J2_WUXGA,
        DISPLAY_VGAOUT_640x480P_60,
        DISPLAY_TTLOUT_480X272_60,

        /**
         * Count sentinel, not a real resolution. Its trailing comma is legal Java before the
         * closing brace.
         */
        DISPLAY_RES_MAX_NUM,
    };

    /**
     * Sound modes that key getSoundMode and setSoundMode, and that MS_USER_SOUND_SETTING stores.
     * SOUND_MODE_NUM has ordinal 7 and works as a count, not as a mode.
     */
    enum EN_SOUND_MODE
    {
        SOUND_MODE_STANDARD,
        SOUND_MODE_NEWS,
        SOUND_MODE_CINEMA,
        SOUND_MODE_GAME,
        SOUND_MODE_DRAMA,
        SOUND_MODE_SPORTS,
        SOUND_MODE_PERSONAL,
        SOUND_MODE_NUM

    }
    /**
     * Channel routing: both channels, left on both, or right on both. AUD_MODE_NUM is the count.
     */
    enum EN_AUD_MODE
    {
        AUD_MODE_LR,
        AUD_MODE_LL,
        AUD_MODE_RR,
        AUD_MODE_NUM
    }
    /**
     * The SPDIF mode kept in the user sound record, which defaults to PDIF_MODE_RAW. The constant
     * names read PDIF with no S.
     */
    enum EN_SPDIF_MODE
    {
        PDIF_MODE_OFF ,
        PDIF_MODE_PCM,
        PDIF_MODE_RAW
    }
    enum EN_SURROUND_MODE
    {
        E_SURROUND_MODE_OFF,
        E_SURROUND_MODE_ON,
    }
    enum EN_SOUND_AD_OUTPUT
    {
        AD_SPEAKER,
        AD_HEADPHONE,
        AD_BOTH,
    }
    /**
     * Surround presets, each keyed by ordinal, with SURROUND_MODE_NUM as the count.
     */
    enum EN_SURROUND_TYPE
    {
        SURROUND_MODE_MOUNTAIN,
        SURROUND_MODE_CHAMPAIGN,
        SURROUND_MODE_CITY,
        SURROUND_MODE_THEATER,
        SURROUND_MODE_NUM,
    }
    /**
     * Surround processing systems. SURROUND_SYSTEM_NUMS is the count; SURROUND_SYSTEM_SURROUNDMAX
     * is an ordinary choice despite its name.
     */
    enum EN_SURROUND_SYSTEM_TYPE
    {
        SURROUND_SYSTEM_OFF,
        SURROUND_SYSTEM_BBE,
        SURROUND_SYSTEM_SRS,
        SURROUND_SYSTEM_VDS,
        SURROUND_SYSTEM_VSPK,
        SURROUND_SYSTEM_SURROUNDMAX,

        SURROUND_SYSTEM_NUMS,
    };

    enum EN_AUDYSSEY_EQ_MODE
    {
        AUDYSSEY_EQ_OFF,
        AUDYSSEY_EQ_ON,
        AUDYSSEY_EQ_NUM  ,
    }

    enum EN_AUDYSSEY_DYNAMIC_VOLUME_MODE
    {
        AUDYSSEY_DYNAMIC_VOLUME_OFF,
        AUDYSSEY_DYNAMIC_VOLUME_ON,
        AUDYSSEY_DYNAMIC_VOLUME_NUM,
    };

    enum EN_MS_POWERON_LOGO {
        MS_POWERON_LOGO_OFF,
        MS_POWERON_LOGO_DEFAULT,
        MS_POWERON_LOGO_USER,
        MS_POWERON_LOGO_NUM,
    };
    enum EN_MS_POWERON_MUSIC {
        MS_POWERON_MUSIC_OFF,
        MS_POWERON_MUSIC_DEFAULT,
        MS_POWERON_MUSIC_USER,
        MS_POWERON_MUSIC_NUM,
    };
    /**
     * Countries for MS_USER_SYSTEM_SETTING.Country. If a country is stored by ordinal, inserting a
     * constant anywhere except just before E_COUNTRY_NUM shifts the meaning of every later stored
     * value.
     */
    enum MEMBER_COUNTRY
    {
        E_AUSTRALIA,
        E_AUSTRIA,
        E_BELGIUM,
        E_BULGARIA,
        E_CROATIA,
        E_CZECH,
        E_DENMARK,
        E_FINLAND,
        E_FRANCE,
        E_GERMANY,
        E_GREECE,
        E_HUNGARY,
        E_ITALY,
        E_LUXEMBOURG,
        E_NETHERLANDS,
        E_NORWAY,
        E_POLAND,
        E_PORTUGAL,
        E_RUMANIA,
        E_RUSSIA,
        E_SERBIA,
        E_SLOVENIA,
        E_SPAIN,
        E_SWEDEN,
        E_SWITZERLAND,
        E_UK,

        E_NEWZEALAND,
        E_ARAB,
        E_ESTONIA,
        E_HEBREW,
        E_LATVIA,
        E_SLOVAKIA,
        E_TURKEY,

        E_IRELAND,
        E_JAPAN,
        E_PHILIPPINES,
        E_THAILAND,

        E_MALDIVES,

        E_URUGUAY,
        E_PERU,
        E_ARGENTINA,
        E_CHILE,
        E_VENEZUELA,
        E_ECUADOR,
        E_COSTARICA,
        E_PARAGUAY,
        E_BOLIVIA,

        E_BELIZE,
        E_NICARAGUA,

        E_GUATEMALA,
        E_CHINA,

        E_TAIWAN,
        E_BRAZIL,

        E_CANADA,
        E_MEXICO,
        E_US,

        E_SOUTHKOREA,
        E_OTHERS,

        /**
         * Count sentinel with ordinal 62. E_OTHERS, just above it, is the catch-all choice.
         */
        E_COUNTRY_NUM,
    };

    enum MY_REMOTE_SWITCH {
        MY_REMOTE_SWITCH_OFF,
        MY_REMOTE_SWITCH_ON,
    };

    enum WIFI_MIRRCAST_TYPE {
        WIFI_MIRRCAST_TYPE_OFF,
        WIFI_MIRRCAST_TYPE_ON,
    };

    enum EN_SATELLITE_PLATFORM
    {
        EN_SATEPF_OTHER,
        EN_SATEPF_HDPLUS,
        EN_SATEPF_FREESAT
    };

    enum EN_CABLE_OPERATORS
    {
        EN_CABLEOP_OTHER,
        EN_CABLEOP_CDSMATV,
        EN_CABLEOP_CDCABLE,
        EN_CABLEOP_COMHEM,
        EN_CABLEOP_UPC,
        EN_CABLEOP_YOUSEE,
        EN_CABLEOP_CABLEREADY,
        EN_CABLEOP_ZIGGO,
        EN_CABLEOP_NUM
    };

    /**
     * Overscan windows for analog video, one row per signal type and one column per aspect ratio.
     */
    class MS_FACTORY_VD_OVERSCAN_SETTING
    {
        public int u16CheckSum;
        /**
         * The grid is 6 rows by 22 columns, because SIG_NUMS has ordinal 6. SIG_NONE has no row.
         */
        public ST_MAPI_VIDEO_WINDOW_INFO stVideoWinInfo[][] =new ST_MAPI_VIDEO_WINDOW_INFO[EN_VD_SIGNALTYPE.SIG_NUMS.ordinal()][MAPI_VIDEO_ARC_Type.E_AR_MAX.ordinal()] ;
        public MS_FACTORY_VD_OVERSCAN_SETTING() {
            for (int i = 0; i < EN_VD_SIGNALTYPE.SIG_NUMS.ordinal(); i++)
            {
                for (int j = 0; j < MAPI_VIDEO_ARC_Type.E_AR_MAX.ordinal(); j++)
                {
                    stVideoWinInfo[i][j] = new ST_MAPI_VIDEO_WINDOW_INFO();
                }
            }
        }
    };

    /**
     * 3D state: an enabled flag with input and output formats. The fields have no modifier, so
     * only code in this package can read them after construction.
     */
    class ST_MAPI_3D_INFO {
        public ST_MAPI_3D_INFO(boolean enabled, EN_3D_INPUT_TYPE inputType, EN_3D_OUTPUT_TYPE outputType) {
            this.enabled = enabled;
            this.inputType = inputType;
            this.outputType = outputType;
        }
        boolean enabled;
        EN_3D_INPUT_TYPE inputType;
        EN_3D_OUTPUT_TYPE outputType;
    };

    /**
     * Wraps a single EN_MFC level. Its field is package-private, like those of ST_MAPI_3D_INFO.
     */
    class MFC_MODE
    {
        public MFC_MODE(EN_MFC mfcMode) {
            this.mfcMode = mfcMode;
        }
        EN_MFC mfcMode;
    };

    /**
     * Three PEQ bands. The count of 3 is a literal, not taken from an enum, so the array size and
     * the loop bound must change together.
     */
    class ST_FACTORY_PEQ_SETTING
    {
        public int u16CheckSum;
        /**
         * Each slot is filled by the constructor with AUDIO_PEQ_PARAM defaults, so stPEQParam[0]
         * to [2] are never null after construction.
         */
        public AUDIO_PEQ_PARAM stPEQParam[] = new AUDIO_PEQ_PARAM[3];
        public ST_FACTORY_PEQ_SETTING() {
            for(int i = 0; i< 3; ++i){
                stPEQParam[i] = new AUDIO_PEQ_PARAM();
            }
        }
    };

    /**
     * CI factory data: a credential mode, one debug level per CI function, a monitoring flag and a
     * checksum.
     */
    class ST_FACTORY_CI_SETTING
    {
        public short enCredentialMode;
        /**
         * Sized by EN_CI_FUNCTION_DEBUG_COUNT, whose ordinal is 17, so it holds one level per
         * function from RM through DEFAULT.
         */
        public short u8CIFunctionDebugLevel[] = new short[EN_CI_FUNCTION.EN_CI_FUNCTION_DEBUG_COUNT.ordinal()];
        public boolean bPerformanceMonitor;
        public int u16CheckSum;
        public ST_FACTORY_CI_SETTING(){
            for(int i = 0; i< EN_CI_FUNCTION.EN_CI_FUNCTION_DEBUG_COUNT.ordinal(); ++i){
                // Starts every level at 0x80, which is 128. The int literal fits in a short, so
                // Java accepts it without a cast.
                u8CIFunctionDebugLevel[i] = 0x80;
            }
        }
    };

    /**
     * CI functions whose ordinals index u8CIFunctionDebugLevel. Only constants placed before
     * EN_CI_FUNCTION_DEBUG_COUNT get a slot.
     */
    enum EN_CI_FUNCTION
    {
        EN_CI_FUNCTION_RM,
        EN_CI_FUNCTION_APPINFO,
        EN_CI_FUNCTION_CAS,
        EN_CI_FUNCTION_HC,
        EN_CI_FUNCTION_DT,
        EN_CI_FUNCTION_MMI,
        EN_CI_FUNCTION_LSC,
        EN_CI_FUNCTION_CC,
        EN_CI_FUNCTION_HLC,
        EN_CI_FUNCTION_CU,
        EN_CI_FUNCTION_OP,
        EN_CI_FUNCTION_SAS,
        EN_CI_FUNCTION_APPMMI,
        EN_CI_FUNCTION_PMT,
        EN_CI_FUNCTION_HSS,
        EN_CI_FUNCTION_AUTH,
        EN_CI_FUNCTION_DEFAULT,
        EN_CI_FUNCTION_DEBUG_COUNT
    };
    /**
     * One PEQ band. The constructor defaults are Band 3, Gain 120, Foh 80, Fol 45 and QValue 80;
     * the same values go into every slot of ST_FACTORY_PEQ_SETTING.
     */
    class AUDIO_PEQ_PARAM
    {
        public int Band;
        public int Gain;
        public int Foh;
        public int Fol;
        public int QValue;
        public AUDIO_PEQ_PARAM(){
            Band = 3;
            Gain = 120;
            Foh = 80;
            Fol = 45;
            QValue = 80;
        }
    };
    /**
     * Non-linear adjustment targets. Their ordinals index MS_NLA_SETTING.stNLASetting, with
     * EN_NLA_NUMS at 6 as the count.
     */
    enum MS_NLA_SET_INDEX
    {
        EN_NLA_VOLUME,
        EN_NLA_BRIGHTNESS,
        EN_NLA_CONTRAST,
        EN_NLA_SATURATION,
        EN_NLA_SHARPNESS,
        EN_NLA_HUE,
        EN_NLA_NUMS,
    };

    /**
     * Five curve points at 0, 25, 50, 75 and 100 percent of the OSD scale.
     */
    class MS_NLA_POINT
    {
        public MS_NLA_POINT()
        {
            // Every point starts at 0x80, which is 128, so a new curve is flat at mid-range.
            u8OSD_V0 = (short)0x80;
            u8OSD_V25 = (short)0x80;
            u8OSD_V50 = (short)0x80;
            u8OSD_V75 = (short)0x80;
            u8OSD_V100 = (short)0x80;
        };

        /*MS_U8*/
        public short u8OSD_V0;
        public short u8OSD_V25;
        public short u8OSD_V50;
        public short u8OSD_V75;
        public short u8OSD_V100;
    };

    /**
     * One five-point curve per NLA target, plus the index of the target currently selected.
     */
    class MS_NLA_SETTING
    {
        public MS_NLA_SETTING()
        {
            // Creates six curves, VOLUME through HUE, before anything reads them. The array is
            // already allocated at this point, because Java runs field initializers before the
            // constructor body.
            for (int i = 0; i < MS_NLA_SET_INDEX.EN_NLA_NUMS.ordinal(); i++)
            {
                stNLASetting[i] = new MS_NLA_POINT();
            }
            // Starts with VOLUME selected. msNlaSetIndex must stay below EN_NLA_NUMS to index
            // stNLASetting.
            msNlaSetIndex = MS_NLA_SET_INDEX.EN_NLA_VOLUME;
        }
        public int u16CheckSum;
        public MS_NLA_POINT stNLASetting[] = new MS_NLA_POINT[MS_NLA_SET_INDEX.EN_NLA_NUMS.ordinal()];
        public MS_NLA_SET_INDEX msNlaSetIndex;
    };


    /**
     * Factory extras. Most fields take their values from the int constants declared earlier in
     * this interface, and the constructor sets them explicitly even where Java's default would
     * give the same result.
     */
    class MS_FACTORY_EXTERN_SETTING
    {
        public MS_FACTORY_EXTERN_SETTING()
        {
            // Starts with the test pattern off (5) and the preset on ATV (0).
            testPatternMode = TEST_PATTERN_MODE_OFF;
            factoryPreset = FACTORY_PRE_SET_ATV;

            /*MS_BOOL*/ dtvAvAbnormalDelay = false;
            panelSwingVal = 0;
            audioPreScale = 0;

            // MIDDLE is 1, MEMORY is 1 and HIDEV OFF is 0.
            st3DSelfAdaptiveLevel = EN_3D_SELFADAPTIVE_LEVEL_MIDDLE;
            stPowerMode = EN_POWER_MODE_MEMORY;
            eHidevMode = EN_AUDIO_HIDEV_OFF;
            m_bAgingMode = false;
            vdDspVersion = 0;
            audioNrThr = 0;
            audioSifThreshold = 0;
            audioDspVersion = 0;

        }

        public int u16CheckSum;
        public int testPatternMode;
        public int factoryPreset;
        public /*MS_BOOL*/boolean dtvAvAbnormalDelay;
        public  short panelSwingVal;//during factory pull low lvds amplitde
        public  short audioPreScale;
        public  int st3DSelfAdaptiveLevel;
        public int stPowerMode;
        public  int eHidevMode;
        public  /*MS_BOOL*/boolean m_bAgingMode;
        public  short vdDspVersion;
        public  short audioNrThr;
        public  short audioSifThreshold;
        public  short audioDspVersion;
        /**
         * These four strings are static, so there is one copy for the whole program. Changing one
         * through any instance changes it for all instances, and none of them is part of a record
         * instance's state.
         */
        public static String softVersion = "0.0.1";
        public static String dayAndTime = "2011.9.22 12:00";
        public static String boardType = "A3";
        public static String panelType = "Full-HD";

    };

    /**
     * Non-standard VIF tuning. Every numeric field starts at 0 and every flag at false, except
     * VifAgcRefNegative.
     */
    class MS_Factory_NS_VIF_SET
    {
        public short VifTop = 0;
        public int VifVgaMaximum = 0;
        public int GainDistributionThr = 0;
        public short VifAgcVgaBase = 0;
        public short ChinaDescramblerBox = 0;
        public short VifCrKp1 = 0;
        public short VifCrKi1 = 0;
        public short VifCrKp2 = 0;
        public short VifCrKi2 = 0;
        public short VifCrKp = 0;
        public short VifCrKi = 0;
        public int VifCrLockThr = 0;
        public int VifCrThr = 0;
        public boolean VifCrKpKiAdjust = false;
        public short VifDelayReduce = 0;
        public boolean VifOverModulation = false;
        public int VifClampgainClampOvNegative = 0;
        public int VifClampgainGainOvNegative = 0;
        public short VifACIAGCREF = 0;
        /**
         * The only non-zero default in this record.
         */
        public short VifAgcRefNegative = 96;
        public boolean VifAsiaSignalOption = false;
        public short VifVersion = 0;
    };

    /**
     * CEC settings built in one step from a checksum and four status bytes. There is no
     * no-argument constructor, so a caller must supply all five values.
     */
    class MS_CEC_SETTING
    {
        public MS_CEC_SETTING (int mCheckSum,short mCECStatus,short mAutoStandby,short mARCStatus,short mAudioModeStatus){
            this.mCheckSum = mCheckSum;
            this.mCECStatus = mCECStatus;
            this.mAutoStandby = mAutoStandby;
            this.mARCStatus = mARCStatus;
            this.mAudioModeStatus = mAudioModeStatus;
        }
        /*MS_U32*/
        public int mCheckSum;
        /*MS_U8*/
        public short mCECStatus;
        /*MS_U8*/
        public short mAutoStandby;
        /*MS_U8*/
        public short mARCStatus;
        /*MS_U8*/
        public short mAudioModeStatus;

    };
    enum  EN_MFC
    {
        MS_MFC_OFF,
        MS_MFC_LOW,
        MS_MFC_HIGH,
        MS_MFC_COUNT
    };
    /**
     * Non-standard VD tuning. The fields have no initializers, so a new instance starts with all
     * of them at 0.
     */
    class MS_Factory_NS_VD_SET
    {

        public  short u8AFEC_D4;
        public  short u8AFEC_D8_Bit3210;
        public  short u8AFEC_D5_Bit2;
        public  short u8AFEC_D7_LOW_BOUND;
        public  short u8AFEC_D7_HIGH_BOUND;
        public  short u8AFEC_D9_Bit0;
        public short u8AFEC_A0;
        public short u8AFEC_A1;
        public short u8AFEC_66_Bit76;
        public short u8AFEC_6E_Bit7654;
        public short u8AFEC_6E_Bit3210;
        public short u8AFEC_43;
        public short u8AFEC_44;
        public short u8AFEC_CB;


    };

    /**
     * A location number plus a manual longitude and latitude, all ints set by the only
     * constructor. The units depend on whoever fills them.
     */
    class MS_USER_LOCATION_SETTING
    {
        public MS_USER_LOCATION_SETTING(int locationNo, int mMLongitude, int mMLatitude)
        {
            mLocationNo = locationNo;
            mManualLongitude = mMLongitude;
            mManualLatitude = mMLatitude;

        }
        public int mLocationNo;
        public int mManualLongitude;
        public int mManualLatitude;

    };

    /**
     * Picture menu items, with MS_VIDEOITEM_NUM closing the list as a count.
     */
    enum EN_MS_VIDEOITEM {
        MS_VIDEOITEM_BRIGHTNESS,
        MS_VIDEOITEM_CONTRAST,
        MS_VIDEOITEM_SATURATION,
        MS_VIDEOITEM_SHARPNESS,
        MS_VIDEOITEM_HUE,
        MS_VIDEOITEM_BACKLIGHT,
        MS_VIDEOITEM_DYNAMIC_BACKLIGHT,
        MS_VIDEOITEM_DYNAMIC_CONTRAST,
        MS_VIDEOITEM_VIBRANT_COLOR,
        MS_VIDEOITEM_COLOR_TEMP,
        MS_VIDEOITEM_PERFECT_CLEAR,
        MS_VIDEOITEM_LIGHT_SENSOR,
        MS_VIDEOITEM_NATURAL_MOTION,
        MS_VIDEOITEM_100HZ_CLEAR_LCD,
        MS_VIDEOITEM_GAMMA,
        MS_VIDEOITEM_NUM,                                  /* Number of all picture options*/
    };

    /**
     * User sound state as returned by getSound. The constructor sets only some fields; enum fields
     * such as enSoundAudioChannel, ADOutput, Surround, SurroundSoundMode, AudysseyEQ and
     * AudysseyDynamicVolume stay null until a caller assigns them.
     */
    class MS_USER_SOUND_SETTING
    {

        public int u16CheckSum;
        public EN_AUD_MODE  enSoundAudioChannel;
        public short Speaker_Delay;
        public short Volume;
        public short SPDIF_Delay;

        public short Primary_Flag;
        public EN_SOUND_AD_OUTPUT ADOutput;
        public short ADVolume;
        public short CH1PreScale;
        public /*MS_BOOL*/boolean bEnableAD;
        public /*MS_BOOL*/boolean bNoneIMusic;
        public short HPVolume;



        public EN_SOUND_MODE SoundMode;
        public EN_SOUND_MODE PreKtvSoundMode;
        public boolean bEnableAVC;

        public short MUTE_Flag;
        public EN_SPDIF_MODE spdifMode;

        public EN_SURROUND_TYPE Surround;
        public EN_SURROUND_SYSTEM_TYPE SurroundSoundMode;
        public EN_SURROUND_MODE SurroundMode;
        public /*MS_U8*/short Balance;
        public EN_AUDYSSEY_EQ_MODE AudysseyEQ;
        public EN_AUDYSSEY_DYNAMIC_VOLUME_MODE AudysseyDynamicVolume;
        /**
         * Fixes the defaults that are not zero, false or null: STANDARD mode for both mode fields,
         * SPDIF RAW, surround mode OFF, and balance 50.
         */
        public MS_USER_SOUND_SETTING()
        {
            SoundMode = EN_SOUND_MODE.SOUND_MODE_STANDARD;
            PreKtvSoundMode = EN_SOUND_MODE.SOUND_MODE_STANDARD;

            bEnableAVC = false;
            spdifMode = EN_SPDIF_MODE.PDIF_MODE_RAW;
            SurroundMode = EN_SURROUND_MODE.E_SURROUND_MODE_OFF;
            SoundMode = EN_SOUND_MODE.SOUND_MODE_STANDARD;
            // Balance 50 matches the 50 used for each crop side in ST_MAPI_VIDEO_WINDOW_INFO.
            Balance = 50;
        }

    };

    enum EN_MS_SUPER {
        MS_SUPER_MIN,
        MS_SUPER_OFF,
        MS_SUPER_ON,
        MS_SUPER_NUM,
    };

    enum EN_MS_OFFLINE_DET_MODE {
        MS_OFFLINE_DET_OFF,
        MS_COFFLINE_DET_INDICATION,
        MS_COFFLINE_DET_AUTO,
        MS_OFFLINE_DET_NUM,
    };

    enum EN_MS_CHANNEL_SWITCH_MODE {
        MS_CHANNEL_SWM_BLACKSCREEN,
        MS_CHANNEL_SWM_FREEZE,
        MS_CHANNEL_SWM_NUM,
    };

    class MS_USER_SUBTITLE_SETTING
    {
        //fEnableSubTitle:是否打开字幕显示的开关
        public boolean fEnableSubTitle;
        /**
         * No initializer, so it starts false like fEnableSubTitle.
         */
        public boolean fHardOfHearing;
    };
    /**
     * Input sources for colour temperature data. Their ordinals index the second dimension of
     * T_MS_COLOR_TEMPEX.astColorTempEx.
     */
    enum EN_MS_COLOR_TEMP_INPUT_SOURCE
    {
        E_INPUT_SOURCE_VGA,
        E_INPUT_SOURCE_ATV,
        E_INPUT_SOURCE_CVBS,
        E_INPUT_SOURCE_SVIDEO,
        E_INPUT_SOURCE_YPBPR,
        E_INPUT_SOURCE_SCART,
        E_INPUT_SOURCE_HDMI,
        E_INPUT_SOURCE_DTV,
        E_INPUT_SOURCE_OTHERS,

        /**
         * Ordinal 9 and used as the column count, so only VGA through OTHERS have storage.
         */
        E_INPUT_SOURCE_NUM,
        /**
         * Placed after the count, so it has no column. Indexing with its ordinal, 10, throws.
         */
        E_INPUT_SOURCE_NONE,
    };
    enum EN_MS_COLOR_TEMP {
        MS_COLOR_TEMP_COOL,
        MS_COLOR_TEMP_NATURE,
        MS_COLOR_TEMP_WARM,
        MS_COLOR_TEMP_USER,
        MS_COLOR_TEMP_NUM,                                 /* =4    Number of all color temp modes*/
    };

    /**
     * Picture modes, with PICTURE_NUMS as the count.
     */
    enum EN_MS_PICTURE{
        PICTURE_PERSONAL,
        PICTURE_VIVID,
        PICTURE_NATURAL,
        PICTURE_STANDARD,
        PICTURE_CINEMA,
        PICTURE_PHOTO,
        PICTURE_ENERGY_SAVING,

        PICTURE_NUMS          /* =7 Max video user mode*/
    };
    enum EN_MS_FILM {
        MS_FILM_OFF,
        MS_FILM_ON,
        MS_FILM_NUM,
    };
    enum EN_MS_Dynamic_Contrast {
        MS_Dynamic_Contrast_OFF,
        MS_Dynamic_Contrast_ON,
        MS_Dynamic_Contrast_NUM,
    };
    /**
     * Audio standards. T_MS_VIDEO.LastAudioStandardMode holds one. This enum has no count
     * sentinel, so values() is the only way to get the number of constants.
     */
    enum AUDIOMODE_TYPE_
    {
        E_AUDIOMODE_INVALID_  ,
        E_AUDIOMODE_MONO_    ,
        E_AUDIOMODE_FORCED_MONO_ ,
        E_AUDIOMODE_G_STEREO_  ,
        E_AUDIOMODE_K_STEREO_  ,
        E_AUDIOMODE_MONO_SAP_   ,
        E_AUDIOMODE_STEREO_SAP_ ,

        E_AUDIOMODE_DUAL_A_     ,
        E_AUDIOMODE_DUAL_B_     ,
        E_AUDIOMODE_DUAL_AB_    ,

        E_AUDIOMODE_NICAM_MONO_  ,
        E_AUDIOMODE_NICAM_STEREO_  ,
        E_AUDIOMODE_NICAM_DUAL_A_ ,
        E_AUDIOMODE_NICAM_DUAL_B_ ,
        E_AUDIOMODE_NICAM_DUAL_AB_,

        E_AUDIOMODE_HIDEV_MONO_    ,

        E_AUDIOMODE_LEFT_LEFT_,
        E_AUDIOMODE_RIGHT_RIGHT_,
        E_AUDIOMODE_LEFT_RIGHT_
    };
    /**
     * User system settings. There is no constructor, so numbers start at 0, flags at false, and
     * enums and strings at null; pinCode and tvName stay null until they are set.
     */
    class MS_USER_SYSTEM_SETTING
    {

        public int checkSum;
        /**
         * A long is used, so values above Integer.MAX_VALUE still fit.
         */
        public long u32OSD_Active_Time ;
        public long u32MenuTimeOut;
        public int bFreezeControl;
        public int bSleepDetection;
        public short bEnableAlwaysTimeshift ;
        public int uSleepTimer;
        public int uAutoSwitchOff;
        public short fAutoVolume;
        public /*MS_BOOL*/boolean fNoChannel;
        public /*MS_BOOL*/boolean m_MessageBoxExist;
        public /*MS_BOOL*/boolean fRunInstallationGuide;
        public EN_MS_POWERON_LOGO  ePWR_Logo;
        public EN_MS_POWERON_MUSIC ePWR_Music ;




        public EN_MS_SUPER      eSUPER;
        public EN_MS_OFFLINE_DET_MODE eOffDetMode;
        public EN_MS_CHANNEL_SWITCH_MODE eChSwMode;
        public short fOadScan;
        public short fOADScanAfterWakeup;
        public int u16LastOADVersion;
        public short fSoftwareUpdate;
        public short fDcPowerOFFMode;
        public boolean bEnableAutoChannelUpdate;
        public short m_AutoZoom;
        public short DtvRoute;
        public MY_REMOTE_SWITCH myRemote;
        public WIFI_MIRRCAST_TYPE wifiMirrcast;
        public short u8HDMIAudioSource;
        public MEMBER_COUNTRY Country;
        public EN_SATELLITE_PLATFORM enSatellitePlatform;
        public EN_CABLE_OPERATORS    enCableOperators;
        public SPDIF_TYPE enSPDIFMODE;
        public short U8Transparency;
        public int u8Gamma;

        public short u8FavoriteRegion; ///< Favorite Region
        public int bCurTvServiceType; ///< Current tv service type
        public /*MS_BOOL*/boolean bUartBus;
        public short u8Bandwidth;

        public short u8TimeShiftSizeType; ///< TimeShift File Size Type
        public short ScartOutRGB;
        public int bHdmiPcMode;
        public int bHdmiCecRc;
        public int bHdmiArc;
        public int bHdmiEdidVersion;
        public boolean bDisableSiAutoUpdate;
        public short u8ColorRangeMode;
        public int bTvMount;
        public int bRcKeyBeep; ///< on/off
        public int bTvSpeaker; ///< on/off
        public int bVolumeBarVisible; ///< on/off
        public int bAudioCrystalClear; ///< on/off
        public int bGestureControl; ///< on/off
        public int bGestureInit;
        public int bGestureList;

        public int bVoiceControl; ///< on/off
        public int bVoicePrompt; ///< on/off
        public int bVoiceList;

        public int bDlnaDmp;
        public int bDlnaDmr;
        public int bDlnaDms;

        public int bScreenEdge; ///< screen edge notice on/off

        public short u8OsdDuration;

        public short bEnableWDT; ///< Watch Dog Timer Enable
        public short AudioOnly; ///< Audio Only
        public short bEnablePVRRecordAll;

        public short u8OADTime;
        public short m_u8BrazilVideoStandardType;
        public short m_u8SoftwareUpdateMode;
        public String pinCode;
        public String tvName;
        public boolean bOverScan;
    }
    /**
     * Six colour channel values, gains and offsets, held as shorts and set together by the
     * constructor.
     */
    class  T_MS_COLOR_TEMP_DATA
    {
        public T_MS_COLOR_TEMP_DATA(short redgain, short greengain, short bluegain, short redoffset, short greenoffset, short blueoffset){
            this.redgain = redgain;
            this.greengain = greengain;
            this.bluegain = bluegain;
            this.redoffset = redoffset;
            this.greenoffset = greenoffset;
            this.blueoffset = blueoffset;
        }
        public short redgain;
        public short greengain;
        public short bluegain;
        public short redoffset;
        public short greenoffset;
        public short blueoffset;
    };
    /**
     * Four colour temperature entries, one per EN_MS_COLOR_TEMP mode from COOL to USER.
     */
    class T_MS_COLOR_TEMP
    {
        public int u16CheckSum;
        /**
         * Indexed by EN_MS_COLOR_TEMP ordinal. A mode's entry is its gains and offsets, so
         * astColorTemp[MS_COLOR_TEMP_WARM.ordinal()] is entry 2.
         */
        public T_MS_COLOR_TEMP_DATA astColorTemp[] = new T_MS_COLOR_TEMP_DATA[EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal()];
        public T_MS_COLOR_TEMP(){
            for (int i = 0 ; i < EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal() ; i ++){
                // Every channel starts at 128, mid-way in a 0 to 255 range.
                astColorTemp[i] = new T_MS_COLOR_TEMP_DATA((short)128, (short)128, (short)128, (short)128, (short)128, (short)128);
            }
            // 0xFFFF is 65535. It fits in the int field but would not fit in a short.
            u16CheckSum = 0xFFFF;
        }
    };

    /**
     * The wider form of T_MS_COLOR_TEMP_DATA. Each channel is an int, so values above 32767 fit.
     */
    class  T_MS_COLOR_TEMPEX_DATA
    {
        public T_MS_COLOR_TEMPEX_DATA(int redgain, int greengain, int bluegain, int redoffset, int greenoffset, int blueoffset){
            this.redgain = redgain;
            this.greengain = greengain;
            this.bluegain = bluegain;
            this.redoffset = redoffset;
            this.greenoffset = greenoffset;
            this.blueoffset = blueoffset;
        }
        /*MS_U16*/
        public int redgain;
        /*MS_U16*/
        public int greengain;
        /*MS_U16*/
        public int bluegain;
        /*MS_U16*/
        public int redoffset;
        /*MS_U16*/
        public int greenoffset;
        /*MS_U16*/
        public int blueoffset;
    };


    /**
     * Colour temperature data per mode and per input source.
     */
    class T_MS_COLOR_TEMPEX
    {
        public int u16CheckSum;
        /**
         * A 4 by 9 grid. For example, WARM on HDMI sits at [2][6].
         */
        public T_MS_COLOR_TEMPEX_DATA astColorTempEx[][] = new T_MS_COLOR_TEMPEX_DATA[EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal()][EN_MS_COLOR_TEMP_INPUT_SOURCE.E_INPUT_SOURCE_NUM.ordinal()];
        public T_MS_COLOR_TEMPEX(){
            for (int i = 0; i < EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal(); i++)
            {
                for (int j = 0; j < EN_MS_COLOR_TEMP_INPUT_SOURCE.E_INPUT_SOURCE_NUM.ordinal(); j++)
                {
                    // Fills all 36 cells with their own objects at 128 on every channel, so
                    // editing one source leaves the rest unchanged.
                    astColorTempEx[i][j] = new T_MS_COLOR_TEMPEX_DATA(128,128,128,128,128,128);
                }
            }
            u16CheckSum = 0xFFFF;
        }
    };

    /**
     * ADC gain and offset for one input path, with int fields so the full 16-bit range fits.
     */
    class T_MS_CALIBRATION_DATA
    {
        public T_MS_CALIBRATION_DATA(int redgain, int greengain, int bluegain, int redoffset, int greenoffset, int blueoffset){
            this.redgain = redgain;
            this.greengain = greengain;
            this.bluegain = bluegain;
            this.redoffset = redoffset;
            this.greenoffset = greenoffset;
            this.blueoffset = blueoffset;
        }
        /*MS_U16*/
        public int redgain;
        /*MS_U16*/
        public int greengain;
        /*MS_U16*/
        public int bluegain;
        /*MS_U16*/
        public int redoffset;
        /*MS_U16*/
        public int greenoffset;
        /*MS_U16*/
        public int blueoffset;

    };

    /**
     * ADC input paths, whose ordinals index MS_ADC_SETTING.stAdcGainOffsetSetting. ADC_SET_NUMS is
     * 8.
     */
    enum  E_ADC_SET_INDEX
    {
        ADC_SET_VGA,
        ADC_SET_YPBPR_SD,
        ADC_SET_YPBPR_HD,
        ADC_SET_SCART_RGB,
        ADC_SET_YPBPR2_SD,
        ADC_SET_YPBPR2_HD,
        ADC_SET_YPBPR3_SD,
        ADC_SET_YPBPR3_HD,
        ADC_SET_NUMS
    };

    class MS_ADC_SETTING
    {
        public int u16CheckSum;
        /**
         * Eight slots, VGA through the third YPbPr HD path.
         */
        public T_MS_CALIBRATION_DATA[] stAdcGainOffsetSetting = new T_MS_CALIBRATION_DATA[E_ADC_SET_INDEX.ADC_SET_NUMS.ordinal()];
        public MS_ADC_SETTING(){
            for (int i = 0 ; i < E_ADC_SET_INDEX.ADC_SET_NUMS.ordinal() ; i ++){
                // Each path starts at 128 on every channel.
                stAdcGainOffsetSetting[i] = new T_MS_CALIBRATION_DATA(128,128,128,128,128,128);
            }
        }
    };

    /**
     * Spread-spectrum settings for LVDS and memory. Span and step start at 128 and both enable
     * flags start false.
     */
    class MS_FACTORY_SSC_SET
    {
        public int Lvds_SscSpan = 128;
        public int Lvds_SscStep = 128;
        public boolean Lvds_SscEnable = false;
        public boolean Miu_SscEnable = false;
        public int Miu0_SscSpan = 128;
        public int Miu0_SscStep = 128;
        public int Miu1_SscSpan = 128;
        public int Miu1_SscStep = 128;
        /**
         * The MIU2 span and step have no initializer, so they start at 0, unlike the 128 used by
         * the other span and step fields.
         */
        public int Miu2_SscSpan;
        public int Miu2_SscStep;
    }
    ;

    /**
     * The ordinals do not follow strength: MID is 3 and comes after HIGH at 2.
     */
    enum EN_MS_PIC_100HZ_CLEAR {
        HZ100_OFF,
        HZ100_LOW,
        HZ100_HIGH,
        HZ100_MID,
        HZ100_NUM,	/* =4*/
    };
    /**
     * Natural motion modes, mixing MEMC levels, image enhancement modes and demo layouts.
     * N_MOTION_NUM is the count, and MID at 1 comes before LOW at 2.
     */
    enum EN_MS_PIC_N_MOTION {
        K4_MEMC_MODE_OFF_,
        K4_MEMC_MODE_MID_,
        K4_MEMC_MODE_LOW_,
        K4_MEMC_MODE_HIGH_,
        IMAGE_ENHANCEMENT_PROCESSING_OFF_MODE,
        IMAGE_ENHANCEMENT_PROCESSING_ON_MODE,
        IMAGE_ENHANCEMENT_PROCESSING_DEMO_MODE,
        K4_MEMC_DEMO_OFF_,
        K4_MEMC_DEMO_LEFT_RIGHT_ ,
        K4_MEMC_DEMO_FULL_SCREEN_,
        N_MOTION_NUM,
    };

    enum EN_MS_PIC_ADV {
        MS_OFF,
        MS_LOW,
        MS_MIDDLE,
        MS_HIGH,
        MS_AUTO,
        MS_NUM,
    };
    enum EN_MS_NR {
        MS_NR_OFF,
        MS_NR_LOW,
        MS_NR_MIDDLE,
        MS_NR_HIGH,
        MS_NR_AUTO,
        MS_NR_NUM,
    };
    enum EN_MS_MPEG_NR {
        MS_MPEG_NR_OFF,
        MS_MPEG_NR_LOW,
        MS_MPEG_NR_MIDDLE,
        MS_MPEG_NR_HIGH,
        MS_MPEG_NR_NUM,
    };
    /**
     * Two noise reduction levels, a general one and an MPEG one, set together by the only
     * constructor.
     */
    class T_MS_NR_MODE
    {
        public T_MS_NR_MODE(EN_MS_NR eNR, EN_MS_MPEG_NR eMPEG_NR){
            this.eNR = eNR;
            this.eMPEG_NR = eMPEG_NR;
        }

        public EN_MS_NR eNR;

        public EN_MS_MPEG_NR eMPEG_NR;
    };

    enum MAPI_VIDEO_3D_ARC_Type
    {
        E_3D_AR_FULL,
        E_3D_AR_AUTO,
        E_3D_AR_CENTER
    };

    /**
     * 3D input formats used by ST_MAPI_3D_INFO. E_3D_INPUT_TYPE_NUM is the count.
     */
    enum EN_3D_INPUT_TYPE
    {
        E_3D_INPUT_FRAME_PACKING,
        E_3D_INPUT_FIELD_ALTERNATIVE,
        E_3D_INPUT_LINE_ALTERNATIVE,
        E_3D_INPUT_SIDE_BY_SIDE_FULL,
        E_3D_INPUT_L_DEPTH,
        E_3D_INPUT_L_DEPTH_GRAPHICS_GRAPHICS_DEPTH,
        E_3D_INPUT_TOP_BOTTOM,
        E_3D_INPUT_SIDE_BY_SIDE_HALF,
        E_3D_INPUT_CHECK_BORAD,
        E_3D_INPUT_MODE_USER,

        E_3D_INPUT_FRAME_ALTERNATIVE,
        E_3D_INPUT_SIDE_BY_SIDE_HALF_INTERLACE,

        E_3D_INPUT_FRAME_PACKING_OPT,
        E_3D_INPUT_TOP_BOTTOM_OPT,

        E_3D_INPUT_NORMAL_2D,
        E_3D_INPUT_NORMAL_2D_INTERLACE,
        E_3D_INPUT_NORMAL_2D_INTERLACE_PTP,
        E_3D_INPUT_NORMAL_2D_HW,
        E_3D_INPUT_TYPE_NUM

    };

    /**
     * 3D output formats. MODE_NONE is ordinal 0 and E_3D_OUTPUT_TYPE_NUM is the count.
     */
    enum EN_3D_OUTPUT_TYPE
    {
        E_3D_OUTPUT_MODE_NONE,
        E_3D_OUTPUT_LINE_ALTERNATIVE,
        E_3D_OUTPUT_TOP_BOTTOM,
        E_3D_OUTPUT_SIDE_BY_SIDE_HALF,
        E_3D_OUTPUT_FRAME_ALTERNATIVE,
        E_3D_OUTPUT_FRAME_L,
        E_3D_OUTPUT_FRAME_R,
        E_3D_OUTPUT_FRAME_ALTERNATIVE_NOFRC,
        E_3D_OUTPUT_LINE_ALTERNATIVE_HW,

        E_3D_OUTPUT_TYPE_NUM
    };

    /**
     * One picture mode's settings, with every field set through the one fifteen-argument
     * constructor. The argument order differs from the order of EN_MS_VIDEOITEM.
     */
    class  T_MS_PICTURE {
        public T_MS_PICTURE(short backlight, short contrast, short brightness, short saturation, short sharpness,
                short hue, EN_MS_COLOR_TEMP eColorTemp, int eVibrantColour, int ePerfectClear, int eDynamicContrast,
                int eDynamicBacklight, EN_MS_PIC_ADV eAutoBrightnessSensor, EN_MS_PIC_N_MOTION eHDNaturalMotion,
                EN_MS_PIC_100HZ_CLEAR e100HzClearLCD, int eGamma) {
            this.backlight = backlight;
            this.contrast = contrast;
            this.brightness = brightness;
            this.saturation = saturation;
            this.sharpness = sharpness;
            this.hue = hue;
            this.eColorTemp = eColorTemp;
            this.eVibrantColour = eVibrantColour;
            this.ePerfectClear = ePerfectClear;
            this.eDynamicContrast = eDynamicContrast;
            this.eDynamicBacklight = eDynamicBacklight;
            this.eAutoBrightnessSensor = eAutoBrightnessSensor;
            this.eHDNaturalMotion = eHDNaturalMotion;
            this.e100HzClearLCD = e100HzClearLCD;
            this.eGamma = eGamma;
        }

        public short        backlight            ;
        public short        contrast             ;
        public short        brightness           ;
        public short        saturation			  ;
        public short        sharpness			  ;
        public short        hue					  ;
        public EN_MS_COLOR_TEMP         eColorTemp           ;
        /**
         * These four options are plain ints, while the brightness sensor, natural motion and 100Hz
         * fields use enum types.
         */
        public int         eVibrantColour;
        public int         ePerfectClear;
        public int         eDynamicContrast     ;
        public int         eDynamicBacklight    ;
        public EN_MS_PIC_ADV eAutoBrightnessSensor;
        public EN_MS_PIC_N_MOTION eHDNaturalMotion ;
        public EN_MS_PIC_100HZ_CLEAR  e100HzClearLCD;
        public int         eGamma;

    };
    /**
     * The 3D video options, each stored as its own enum and set together by the only constructor.
     */
    class ThreeD_Video_MODE
    {
        /***********************************
        * For ThreeDVideo
        * ***********************************/

        public EN_ThreeD_Video eThreeDVideo;
        public EN_ThreeD_Video_SELFADAPTIVE_DETECT eThreeDVideoSelfAdaptiveDetect;
        public EN_ThreeD_Video_DISPLAYFORMAT eThreeDVideoDisplayFormat;
        public EN_ThreeD_Video_3DTO2D  eThreeDVideo3DTo2D;
        public EN_ThreeD_Video_3DDEPTH eThreeDVideo3DDepth;
        public EN_ThreeD_Video_3DOFFSET eThreeDVideo3DOffset;
        public EN_ThreeD_Video_AUTOSTART  eThreeDVideoAutoStart;
        public EN_ThreeD_Video_3DOUTPUTASPECT  eThreeDVideo3DOutputAspect;
        public EN_ThreeD_Video_LRVIEWSWITCH  eThreeDVideoLRViewSwitch;

        public ThreeD_Video_MODE(EN_ThreeD_Video eThreeDVideo,
            EN_ThreeD_Video_SELFADAPTIVE_DETECT eThreeDVideoSelfAdaptiveDetect,
            EN_ThreeD_Video_DISPLAYFORMAT eThreeDVideoDisplayFormat,
            EN_ThreeD_Video_3DTO2D  eThreeDVideo3DTo2D,
            EN_ThreeD_Video_3DDEPTH eThreeDVideo3DDepth,
            EN_ThreeD_Video_3DOFFSET eThreeDVideo3DOffset,
            EN_ThreeD_Video_AUTOSTART  eThreeDVideoAutoStart,
            EN_ThreeD_Video_3DOUTPUTASPECT  eThreeDVideo3DOutputAspect,
            EN_ThreeD_Video_LRVIEWSWITCH  eThreeDVideoLRViewSwitch){
            this.eThreeDVideo = eThreeDVideo;
            this.eThreeDVideoSelfAdaptiveDetect  = eThreeDVideoSelfAdaptiveDetect;
            this.eThreeDVideoDisplayFormat  = eThreeDVideoDisplayFormat;
            this.eThreeDVideo3DTo2D  = eThreeDVideo3DTo2D;
            this.eThreeDVideo3DDepth  = eThreeDVideo3DDepth;
            this.eThreeDVideo3DOffset  = eThreeDVideo3DOffset;
            this.eThreeDVideoAutoStart  = eThreeDVideoAutoStart;
            this.eThreeDVideo3DOutputAspect  = eThreeDVideo3DOutputAspect;
            this.eThreeDVideoLRViewSwitch  = eThreeDVideoLRViewSwitch;
        }
    }

    /**
     * 3D video formats, with DB_ThreeD_Video_COUNT as the count.
     */
    enum EN_ThreeD_Video
    {
        DB_ThreeD_Video_OFF,
        DB_ThreeD_Video_2D_TO_3D,
        DB_ThreeD_Video_SIDE_BY_SIDE,
        DB_ThreeD_Video_TOP_BOTTOM,
        DB_ThreeD_Video_FRAME_INTERLEAVING,
        DB_ThreeD_Video_PACKING_1080at24p,
        DB_ThreeD_Video_PACKING_720at60p,
        DB_ThreeD_Video_PACKING_720at50p,
        DB_ThreeD_Video_CHESS_BOARD,
        DB_ThreeD_Video_COUNT
    };
    /**
     * The final constant is named DISPLAYFORMAT_COUNT but counts the three levels. Each of these
     * enums has its own namespace, so the same name in other enums does not clash.
     */
    enum  EN_ThreeD_Video_SELFADAPTIVE_LEVEL
    {
    DB_ThreeD_Video_SELF_ADAPTIVE_LOW,
    DB_ThreeD_Video_SELF_ADAPTIVE_MIDDLE,
    DB_ThreeD_Video_SELF_ADAPTIVE_HIGH,
    DB_ThreeD_Video_DISPLAYFORMAT_COUNT
    };

    /**
     * Like the level enum, it ends with DB_ThreeD_Video_DISPLAYFORMAT_COUNT at ordinal 3.
     */
    enum  EN_ThreeD_Video_SELFADAPTIVE_DETECT
    {
    DB_ThreeD_Video_SELF_ADAPTIVE_DETECT_OFF,
    DB_ThreeD_Video_SELF_ADAPTIVE_DETECT_RIGHT_NOW,
    DB_ThreeD_Video_SELF_ADAPTIVE_DETECT_WHEN_SOURCE_CHANGE,
    DB_ThreeD_Video_DISPLAYFORMAT_COUNT
    };

    /**
     * Display formats. Here DB_ThreeD_Video_DISPLAYFORMAT_COUNT has ordinal 9.
     */
    enum EN_ThreeD_Video_DISPLAYFORMAT
    {
        DB_ThreeD_Video_DISPLAYFORMAT_NONE,
        DB_ThreeD_Video_DISPLAYFORMAT_SIDE_BY_SIDE,
        DB_ThreeD_Video_DISPLAYFORMAT_TOP_BOTTOM,
        DB_ThreeD_Video_DISPLAYFORMAT_FRAME_PACKING,
        DB_ThreeD_Video_DISPLAYFORMAT_LINE_ALTERNATIVE,
        DB_ThreeD_Video_DISPLAYFORMAT_2DTO3D,
        DB_ThreeD_Video_DISPLAYFORMAT_AUTO,
        DB_ThreeD_Video_DISPLAYFORMAT_CHECK_BOARD,
        DB_ThreeD_Video_DISPLAYFORMAT_PIXEL_ALTERNATIVE,
        DB_ThreeD_Video_DISPLAYFORMAT_COUNT
    };

    enum EN_ThreeD_Video_3DTO2D
    {
        DB_ThreeD_Video_3DTO2D_NONE,
        DB_ThreeD_Video_3DTO2D_SIDE_BY_SIDE,
        DB_ThreeD_Video_3DTO2D_TOP_BOTTOM,
        DB_ThreeD_Video_3DTO2D_FRAME_PACKING,
        DB_ThreeD_Video_3DTO2D_LINE_ALTERNATIVE,
        DB_ThreeD_Video_3DTO2D_AUTO,
        DB_ThreeD_Video_3DTO2D_COUNT
    };
    /**
     * Depth levels 0 to 31. A level's ordinal equals the number in its name, and COUNT is 32.
     */
    enum EN_ThreeD_Video_3DDEPTH
    {
    DB_ThreeD_Video_3DDEPTH_LEVEL_0,
    DB_ThreeD_Video_3DDEPTH_LEVEL_1,
    DB_ThreeD_Video_3DDEPTH_LEVEL_2,
    DB_ThreeD_Video_3DDEPTH_LEVEL_3,
    DB_ThreeD_Video_3DDEPTH_LEVEL_4,
    DB_ThreeD_Video_3DDEPTH_LEVEL_5,
    DB_ThreeD_Video_3DDEPTH_LEVEL_6,
    DB_ThreeD_Video_3DDEPTH_LEVEL_7,
    DB_ThreeD_Video_3DDEPTH_LEVEL_8,
    DB_ThreeD_Video_3DDEPTH_LEVEL_9,
    DB_ThreeD_Video_3DDEPTH_LEVEL_10,
    DB_ThreeD_Video_3DDEPTH_LEVEL_11,
    DB_ThreeD_Video_3DDEPTH_LEVEL_12,
    DB_ThreeD_Video_3DDEPTH_LEVEL_13,
    DB_ThreeD_Video_3DDEPTH_LEVEL_14,
    DB_ThreeD_Video_3DDEPTH_LEVEL_15,
    DB_ThreeD_Video_3DDEPTH_LEVEL_16,
    DB_ThreeD_Video_3DDEPTH_LEVEL_17,
    DB_ThreeD_Video_3DDEPTH_LEVEL_18,
    DB_ThreeD_Video_3DDEPTH_LEVEL_19,
    DB_ThreeD_Video_3DDEPTH_LEVEL_20,
    DB_ThreeD_Video_3DDEPTH_LEVEL_21,
    DB_ThreeD_Video_3DDEPTH_LEVEL_22,
    DB_ThreeD_Video_3DDEPTH_LEVEL_23,
    DB_ThreeD_Video_3DDEPTH_LEVEL_24,
    DB_ThreeD_Video_3DDEPTH_LEVEL_25,
    DB_ThreeD_Video_3DDEPTH_LEVEL_26,
    DB_ThreeD_Video_3DDEPTH_LEVEL_27,
    DB_ThreeD_Video_3DDEPTH_LEVEL_28,
    DB_ThreeD_Video_3DDEPTH_LEVEL_29,
    DB_ThreeD_Video_3DDEPTH_LEVEL_30,
    DB_ThreeD_Video_3DDEPTH_LEVEL_31,
    DB_ThreeD_Video_3DDEPTH_COUNT
    };
    /**
     * Offset levels 0 to 31. A level's ordinal equals the number in its name, and COUNT is 32.
     */
    enum EN_ThreeD_Video_3DOFFSET
    {
        DB_ThreeD_Video_3DOFFSET_LEVEL_0,
        DB_ThreeD_Video_3DOFFSET_LEVEL_1,
        DB_ThreeD_Video_3DOFFSET_LEVEL_2,
        DB_ThreeD_Video_3DOFFSET_LEVEL_3,
        DB_ThreeD_Video_3DOFFSET_LEVEL_4,
        DB_ThreeD_Video_3DOFFSET_LEVEL_5,
        DB_ThreeD_Video_3DOFFSET_LEVEL_6,
        DB_ThreeD_Video_3DOFFSET_LEVEL_7,
        DB_ThreeD_Video_3DOFFSET_LEVEL_8,
        DB_ThreeD_Video_3DOFFSET_LEVEL_9,
        DB_ThreeD_Video_3DOFFSET_LEVEL_10,
        DB_ThreeD_Video_3DOFFSET_LEVEL_11,
        DB_ThreeD_Video_3DOFFSET_LEVEL_12,
        DB_ThreeD_Video_3DOFFSET_LEVEL_13,
        DB_ThreeD_Video_3DOFFSET_LEVEL_14,
        DB_ThreeD_Video_3DOFFSET_LEVEL_15,
        DB_ThreeD_Video_3DOFFSET_LEVEL_16,
        DB_ThreeD_Video_3DOFFSET_LEVEL_17,
        DB_ThreeD_Video_3DOFFSET_LEVEL_18,
        DB_ThreeD_Video_3DOFFSET_LEVEL_19,
        DB_ThreeD_Video_3DOFFSET_LEVEL_20,
        DB_ThreeD_Video_3DOFFSET_LEVEL_21,
        DB_ThreeD_Video_3DOFFSET_LEVEL_22,
        DB_ThreeD_Video_3DOFFSET_LEVEL_23,
        DB_ThreeD_Video_3DOFFSET_LEVEL_24,
        DB_ThreeD_Video_3DOFFSET_LEVEL_25,
        DB_ThreeD_Video_3DOFFSET_LEVEL_26,
        DB_ThreeD_Video_3DOFFSET_LEVEL_27,
        DB_ThreeD_Video_3DOFFSET_LEVEL_28,
        DB_ThreeD_Video_3DOFFSET_LEVEL_29,
        DB_ThreeD_Video_3DOFFSET_LEVEL_30,
        DB_ThreeD_Video_3DOFFSET_LEVEL_31,
        DB_ThreeD_Video_3DOFFSET_COUNT
    };
    enum EN_ThreeD_Video_AUTOSTART
    {
        DB_ThreeD_Video_AUTOSTART_OFF,
        DB_ThreeD_Video_AUTOSTART_2D,
        DB_ThreeD_Video_AUTOSTART_3D,
        DB_ThreeD_Video_AUTOSTART_COUNT
    };
    enum EN_ThreeD_Video_3DOUTPUTASPECT
    {
        DB_ThreeD_Video_3DOUTPUTASPECT_FULLSCREEN,
        DB_ThreeD_Video_3DOUTPUTASPECT_CENTER,
        DB_ThreeD_Video_3DOUTPUTASPECT_AUTOADAPTED,
        DB_ThreeD_Video_3DOUTPUTASPECT_COUNT
    };
    enum EN_ThreeD_Video_LRVIEWSWITCH
    {
    DB_ThreeD_Video_LRVIEWSWITCH_EXCHANGE,
    DB_ThreeD_Video_LRVIEWSWITCH_NOTEXCHANGE,
    DB_ThreeD_Video_LRVIEWSWITCH_COUNT
    };

    /**
     * The video record returned by getVideo. There is no constructor, so every object and enum
     * field starts null and CheckSum starts at 0.
     */
    class T_MS_VIDEO
    {

        public int CheckSum;
        public  MAPI_AVD_VideoStandardType LastVideoStandardMode;
        public AUDIOMODE_TYPE_ LastAudioStandardMode;

        public T_MS_SUB_COLOR g_astSubColor;
        public EN_MS_PICTURE ePicture;
        public EN_MS_FILM eFilm;
        public EN_MS_Dynamic_Contrast eDynamic_Contrast;
        public MAPI_VIDEO_ARC_Type enARCType;

        /**
         * Never allocated here. A caller or implementation must assign an array before indexing
         * it.
         */
        public T_MS_NR_MODE eNRMode[];

        /**
         * Also left null. The record does not fix how many T_MS_PICTURE entries it holds.
         */
        public T_MS_PICTURE[] astPicture;
        public MAPI_VIDEO_OUT_VE_SYS tvsys;

        public T_MS_OVERSCAN_SETTING_USER stUserOverScanMode;
        public EN_DISPLAY_TVFORMAT eTvFormat;
        public EN_DISPLAY_RES_TYPE fOutput_RES;
        public ThreeD_Video_MODE ThreeDVideoMode;

    };
    /**
     * Sub brightness and sub contrast, plus an index set by the constructor.
     */
    class T_MS_SUB_COLOR
    {
        public T_MS_SUB_COLOR(int subColorIndex, short subBrightness, short subContrast){
            this.subColorIndex = subColorIndex;
            SubBrightness = subBrightness;
            SubContrast = subContrast;
        }
        /**
         * Package-private with no accessor, so code outside this package can set it only through
         * the constructor and cannot read it.
         */
        int subColorIndex;

        public short SubBrightness;
        public short SubContrast;
    };
};
