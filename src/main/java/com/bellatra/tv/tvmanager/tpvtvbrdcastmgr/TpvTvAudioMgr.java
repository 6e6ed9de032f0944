/*
 * Connects TV audio controls to two back ends. Analog sound modes go through the AtvChannel object
 * from HitvManager. Digital audio tracks go through a DTV Player that the private constructor
 * obtains once. Callers share one instance from getInstance. The analog methods read the current
 * raw MTS mode on every call and translate between those integers and the ATV_AUDIO_* constants.
 * The digital track methods use mAudiolList, a snapshot of the current channel's audio components
 * that initDTV takes, so initDTV must run after each channel change before any list, index or
 * track-switch call.
 */
package com.bellatra.tv.tvmanager.tpvtvbrdcastmgr;

import android.content.Context;
import android.util.Log;

import com.selnelor.android.tvapi.AtvChannel;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.network.service.Service;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.PlayerManager;

import java.util.ArrayList;
import java.util.List;

public class TpvTvAudioMgr {
    /**
     * Per-track description built by getAudioLangList. It is a non-static inner class, so each
     * instance belongs to the enclosing manager.
     */
    public class AudioLanguage {
        /**
         * Set by getAudioLangList to one of 1, 2, 3 or 4, chosen from the component's raw stream
         * type value.
         */
        public int StreamType;
        public String langCode;
        /**
         * Position of the track in mAudiolList, which is also the pos that switchToAudioTrack
         * expects.
         */
        public int langIndex;
        public boolean isDolby;
        /**
         * getAudioLangList never assigns AudType or AudMode, so both stay at the default 0.
         */
        public int AudType;
        public int AudMode;
    }

    /**
     * DUAL_A, DUAL_B and DUAL_AB take the values 0, 1 and 2. They are both the values
     * getAtvDualMode returns and the mode argument that setAtvDualMode accepts.
     */
    public static final int ATV_AUDIO_DUAL_A = 0;

    public static final int ATV_AUDIO_DUAL_AB = 2;

    public static final int ATV_AUDIO_DUAL_B = 1;

    /**
     * MONO and STEREO (3 and 4) are the only values that take setAtvSoundMode's non-dual branch.
     */
    public static final int ATV_AUDIO_MONO = 3;

    public static final int ATV_AUDIO_STEREO = 4;

    /**
     * Plugin identifier passed to DTV.getInstance when the constructor runs.
     */
    private static final String DTV_PLUGIN_NAME = "dtv-live://plugin.libhidtv_multiroom_plugin.libhidtv_plugin.libhipvr_plugin";

    private static final String TAG = "TpvTvAudioMgr";

    /**
     * Lazily created shared instance. It is set on the first getInstance call and never cleared.
     */
    private static TpvTvAudioMgr instance= null;

    @SuppressWarnings("unused")
    private AudioComponent mCurAudioInfo;

    @SuppressWarnings("unused")
    private Channel mCurChannel;

    private DTV mDTV;

    private Player mPlayer;

    private PlayerManager mPlayerManager;

    /**
     * Audio components of the channel that was current when initDTV last ran. It stays null until
     * initDTV runs, and channel changes do not refresh it.
     */
    private List<AudioComponent> mAudiolList = null;

    /**
     * Reuses the first player already registered with the PlayerManager, or creates one if none
     * exists. If getPlayerManager returns null, mPlayer stays null, and every later call on
     * mPlayer depends on this constructor having found one.
     */
    private TpvTvAudioMgr(Context context) {
        this.mCurChannel = null;
        this.mPlayer = null;
        this.mDTV = null;
        this.mPlayerManager = null;
        this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
        this.mPlayerManager = this.mDTV.getPlayerManager();
        if (this.mPlayerManager != null) {
            if (this.mPlayerManager.getPlayers().size() > 0) {
                this.mPlayer = this.mPlayerManager.getPlayers().get(0);
                // The early return skips createPlayer, so no second player is made when one
                // already exists.
                return;
            }
            this.mPlayer = this.mPlayerManager.createPlayer();
        }
    }

    public static AtvChannel getAtvChannelManager() {
        return HitvManager.getInstance().getAtvChannel();
    }

    /**
     * The first call builds the instance with its context. Later calls return that same object and
     * do not use their context argument.
     */
    public static TpvTvAudioMgr getInstance(Context context) {
        if (instance == null) {
            instance = new TpvTvAudioMgr(context);
        }
        return instance;
    }

    /**
     * Returns 0 without querying any back end.
     */
    public int getAdBalance() {
        return 0;
    }

    // Maps the dual MTS modes to ATV_AUDIO_DUAL_*; other modes are returned unchanged.
    public int getAtvDualMode() {
        // The raw mode is read fresh on each call. For example, raw 12 maps to ATV_AUDIO_DUAL_B
        // (1), while raw 5 falls through the switch and returns 5.
        int modeRet = getAtvChannelManager().getMtsMode();
        Log.v("TpvTvAudioMgr", "hbtest1====getAtvDualMode======modeRet=" + modeRet);
        switch (modeRet) {
            case 2:
                return ATV_AUDIO_DUAL_A;
            case 3:
                return ATV_AUDIO_DUAL_B;
            case 4:
                return ATV_AUDIO_DUAL_AB;
            case 11:
                return ATV_AUDIO_DUAL_A;
            case 12:
                return ATV_AUDIO_DUAL_B;
            case 13:
                return ATV_AUDIO_DUAL_AB;
        }
        return modeRet;
    }

    /**
     * Keeps only results 0 and 1 and turns everything above 1 into -1. Raw 4 or 13 gives DUAL_AB
     * (2) and so -1. Raw 0 passes through getAtvDualMode unchanged and reads as 0 here.
     */
    public int getAtvDualModeValue() {
        int index = getAtvDualMode();
        return index > 1 ? -1 : index;
    }

    /**
     * Groups the raw modes: 0, 5 and 8 give MONO; 1, 6, 7, 9 and 10 give STEREO; the dual pairs
     * 2/11, 3/12 and 4/13 give DUAL_A, DUAL_B and DUAL_AB. Raw values outside 0..13 are returned
     * unchanged.
     */
    public int getAtvSoundMode() {
        int modeRet = getAtvChannelManager().getMtsMode();
        Log.v("TpvTvAudioMgr", "hbtest=============modeRet=" + modeRet);
        switch (modeRet) {
            case 0:
            case 5:
            case 8:
                return ATV_AUDIO_MONO;
            case 1:
            case 6:
            case 7:
            case 9:
            case 10:
                return ATV_AUDIO_STEREO;
            case 2:
            case 11:
                return ATV_AUDIO_DUAL_A;
            case 12:
            case 3:
                return ATV_AUDIO_DUAL_B;
            case 4:
            case 13:
                return ATV_AUDIO_DUAL_AB;
        }
        return modeRet;
    }

    /**
     * Returns null, not an empty list, if initDTV has not run yet. After initDTV, a channel with
     * no audio components gives an empty list.
     */
    public ArrayList<AudioLanguage> getAudioLangList() {
        ArrayList<AudioLanguage> audioList = new ArrayList<>();
        if (this.mAudiolList == null) {
            return null;
        }
        // The counter follows iteration order, so langIndex matches each component's position in
        // mAudiolList.
        int i = 0;
        for (AudioComponent audio : this.mAudiolList) {
            AudioLanguage al = new AudioLanguage();
            al.langIndex = i;
            al.langCode = audio.getLanguageCode();
            // Logs the ordinal, while the switch below reads getValue(), and these two numbers can
            // differ.
            Log.i("luzt", "audio type=" + audio.getType().ordinal());
            // The switch reads the raw stream type value. Any type not listed, like types 3 and 4, gets
            // StreamType 1. Because of this, isDolby below is also true for unlisted types.
            switch (audio.getType().getValue()) {
                case 3:
                case 4:
                    al.StreamType = 1;
                    break;
                case 16:
                    al.StreamType = 3;
                    break;
                case 129:
                    al.StreamType = 2;
                    break;
                case 133:
                    al.StreamType = 4;
                    break;
                default:
                    al.StreamType = 1;
                    break;
            }
            // Raw value 133 gives StreamType 4 and so isDolby true. Raw 129 gives 2 and raw 16
            // gives 3, so both are false.
            if (al.StreamType == 1 || al.StreamType == 4) {
                al.isDolby = true;
            } else {
                al.isDolby = false;
            }
            audioList.add(al);
            i++;
        }
        return audioList;
    }

    /**
     * Requires initDTV to have run, since mAudiolList is dereferenced without a null check.
     */
    public int getAudioNumber() {
        return this.mAudiolList.size();
    }

    /**
     * Finds the player's current audio in the snapshot by comparing PIDs and returns the first
     * matching position, or -1 if none match. It requires a current audio component and a prior
     * initDTV call.
     */
    public int getCurAudioLangIndex() {
        AudioComponent ac = this.mPlayer.getCurrentAudio();
        int i = 0;
        for (AudioComponent audio : this.mAudiolList) {
            if (audio.getPID() == ac.getPID()) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Returns 0 when the player has no current channel. Otherwise it takes the current audio
     * component's raw type, or the service's audio type if no component is selected.
     */
    public int getCurChannelAudioType() {
        Service service = this.mPlayer.getCurrentChannel();
        int audioType = 0;
        if (service != null) {
            int dolbyIntType;
           AudioComponent ac = this.mPlayer.getCurrentAudio();
          if (ac != null) {
                audioType = ac.getType().getValue();
            } else {
                audioType = service.getAudioType();
            }
           // Only types 129 and 133 are refined by the player's Dolby info. A result of 0 forces
           // 129 and 1 forces 133, and any other result keeps the type. For example, a component
           // of type 129 with Dolby info 1 reports 133.
           if (audioType == 129 || audioType == 133) {
                dolbyIntType = this.mPlayer.getDolbyInfoStreamType();
              if (dolbyIntType == 0) {
                    audioType = 129;
                } else if (1 == dolbyIntType) {
                    audioType = 133;
                }
             }
        }
        return audioType;
    }

    /**
     * Returns null unless there is a current channel whose selected audio has the DRA stream type.
     * Raw channel values 0..9 map to fixed labels, so 9 gives "DRA 5.1". Any other value gives
     * plain "DRA".
     */
    public String getCurChannelDrainfo() {
        if (this.mPlayer.getCurrentChannel() != null) {
            AudioComponent ac = this.mPlayer.getCurrentAudio();
            if (ac != null && ac.getType() == EnStreamType.HI_PSISI_STREAM_AUDIO_DRA) {
                switch (this.mPlayer.getDRARawChannel()) {
                    case 0:
                        return "DRA 1.0";
                    case 1:
                        return "DRA 1.1";
                    case 2:
                        return "DRA 2.0";
                    case 3:
                        return "DRA 2.1";
                    case 4:
                        return "DRA 3.0";
                    case 5:
                        return "DRA 3.1";
                    case 6:
                        return "DRA 4.0";
                    case 7:
                        return "DRA 4.1";
                    case 8:
                        return "DRA 5.0";
                    case 9:
                        return "DRA 5.1";
                    default:
                        return "DRA";
                }
            }
        }
        return null;
    }

    /**
     * Always returns null. The same holds for getAudioLanguage2.
     */
    public static EnumLanguage getAudioLanguage() {
        return null;
    }

    public static EnumLanguage getAudioLanguage2() {
        return null;
    }

    /**
     * Always reports E_HDMI_RX_Invalid.
     */
    public TpvHDMISoundMode getHDMISoundMode() {
        return TpvHDMISoundMode.E_HDMI_RX_Invalid;
    }

    /**
     * Returns the constant 5, which equals the ordinal of E_HDMI_RX_Invalid in TpvHDMISoundMode.
     */
    public int getHDMISoundMode2() {
        return 5;
    }

    /**
     * Takes the snapshot the track methods rely on. With no current channel, the list becomes
     * empty rather than null, so getAudioLangList then returns an empty list.
     */
    public void initDTV() {
        this.mCurChannel = this.mPlayer.getCurrentChannel();
        this.mCurAudioInfo = this.mPlayer.getCurrentAudio();
        if (this.mCurChannel != null) {
            this.mAudiolList = this.mCurChannel.getAudioComponents();
        } else {
            this.mAudiolList = new ArrayList<>();
        }
    }

    /**
     * Always returns true, whatever setAdEnable was given.
     */
    public boolean isAdEnable() {
        return true;
    }

    /**
     * Scans the whole supported-mode list without stopping early. It returns true if any entry is
     * 2, 3, 4, 11, 12 or 13, and false for an empty list.
     */
    public boolean isAtvDualSound() {
        boolean isDual = false;
        for (Integer modeInt : getAtvChannelManager().getMtsModeList()) {
            Log.i("luzt", "mode=" + modeInt);
            int mode = modeInt.intValue();
            switch (mode) {
                case 11:
                case 12:
                case 13:
                    isDual = true;
                    break;
                default:
                    // Values other than 11..13 reach this default branch. Among them, only 2, 3
                    // and 4 set the flag.
                    if (mode != 2 && mode != 3 && mode != 4) {
                        break;
                    } else {
                        isDual = true;
                        break;
                    }
            }
        }
        return isDual;
    }

    /**
     * Always returns false.
     */
    public boolean isAtvNicamSound() {
        return false;
    }

    /**
     * True if any supported mode is 1, 6, 9 or 10. Mode 7, which getAtvSoundMode treats as stereo,
     * is not counted here.
     */
    public boolean isAtvNicamStereoSound() {
        boolean isStereo = false;
        for (Integer modeInt : getAtvChannelManager().getMtsModeList()) {
            Log.i("luzt", "mode=" + modeInt);
            switch (modeInt.intValue()) {
                case 1:
                case 6:
                case 9:
                case 10:
                    isStereo = true;
                    break;
            }
        }
        return isStereo;
    }

    /**
     * Returns 0 and ignores vol. setAdEnable likewise returns 0 and ignores its argument.
     */
    public int setAdBalance(int vol) {
        return 0;
    }

    public int setAdEnable(boolean bEnable) {
        return 0;
    }

    /**
     * Chooses the raw value family from the current mode. If the current mode is 2, 3 or 4,
     * DUAL_A, DUAL_B and DUAL_AB write 2, 3 and 4. From any other current mode they write 11, 12
     * and 13. For example, current 0 with DUAL_B writes 12. Any mode other than these three
     * constants writes nothing.
     */
    public void setAtvDualMode(int mode) {
        int currentMode = getAtvChannelManager().getMtsMode();
        switch (currentMode) {
            case 2:
            case 3:
            case 4:
                switch (mode) {
                    case ATV_AUDIO_DUAL_A:
                        getAtvChannelManager().setMtsMode(2);
                        return;
                    case ATV_AUDIO_DUAL_B:
                        getAtvChannelManager().setMtsMode(3);
                        return;
                    case ATV_AUDIO_DUAL_AB:
                        getAtvChannelManager().setMtsMode(4);
                        return;
                    default:
                        return;
                }
            default:
                switch (mode) {
                    case ATV_AUDIO_DUAL_A:
                        getAtvChannelManager().setMtsMode(11);
                        return;
                    case ATV_AUDIO_DUAL_B:
                        getAtvChannelManager().setMtsMode(12);
                        return;
                    case ATV_AUDIO_DUAL_AB:
                        getAtvChannelManager().setMtsMode(13);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Dual constants are handed to setAtvDualMode first. Because DUAL_A is 0, the mode > 0 test
     * only lets MONO and STEREO reach the mapping, and other values write nothing.
     */
    public void setAtvSoundMode(int mode) {
        if (mode == ATV_AUDIO_DUAL_A || mode == ATV_AUDIO_DUAL_B || mode == ATV_AUDIO_DUAL_AB) {
            setAtvDualMode(mode);
        } else if (mode > 0) {
            int currentMode = getAtvChannelManager().getMtsMode();
            Log.i("luzt", "=======" + currentMode + "========mode=" + mode);
            // Current mode 7 has its own mapping: MONO writes 5 and STEREO writes 6.
            switch (currentMode) {
                case 7:
                    if (mode == ATV_AUDIO_MONO) {
                        getAtvChannelManager().setMtsMode(5);
                        return;
                    } else if (mode == ATV_AUDIO_STEREO) {
                        getAtvChannelManager().setMtsMode(6);
                        return;
                    } else {
                        return;
                    }
                default:
                    if (mode == ATV_AUDIO_MONO) {
                        // MONO writes 8 when the current mode is 1, 8, 10, 11, 12 or 13, and 0
                        // otherwise. For example, current 6 with MONO writes 0.
                        switch (currentMode) {
                            case 1:
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                                getAtvChannelManager().setMtsMode(8);
                                return;
                            default:
                                getAtvChannelManager().setMtsMode(0);
                                return;
                        }
                    } else if (mode == ATV_AUDIO_STEREO) {
                        // STEREO writes 11 from the dual modes 11..13, keeps 9 if the current mode
                        // is 9, and otherwise writes 10. For example, current 0 with STEREO writes
                        // 10.
                        switch (currentMode) {
                            case 11:
                            case 12:
                            case 13:
                                getAtvChannelManager().setMtsMode(11);
                                return;
                            default:
                                if (currentMode == 9) {
                                    getAtvChannelManager().setMtsMode(9);
                                    return;
                                } else {
                                    getAtvChannelManager().setMtsMode(10);
                                    return;
                                }
                        }
                    } else {
                        return;
                    }
            }
        }
    }

    /**
     * Collapses any input to two choices: 0 becomes MONO and every other value, such as 1 or -1,
     * becomes STEREO.
     */
    public void setAtvSoundModeApi(int mode) {
        if (mode == 0) {
            mode = ATV_AUDIO_MONO;
        } else {
            mode = ATV_AUDIO_STEREO;
        }
        setAtvSoundMode(mode);
    }

    /**
     * setAudioDelayBT, setAudioLanguage and setAudioLanguage2 have empty bodies, so calling them
     * changes nothing.
     */
    public void setAudioDelayBT(boolean enable) {
    }

    public void setAudioLanguage(EnumLanguage enableLanguage) {
    }

    public void setAudioLanguage2(EnumLanguage enableLanguage) {
    }

    /**
     * pos indexes the snapshot in the same order as langIndex from getAudioLangList. It must lie
     * in 0..size-1, since List.get throws otherwise. It returns false before initDTV or for a null
     * entry.
     */
    public boolean switchToAudioTrack(int pos) {
        if (this.mAudiolList == null) {
            return false;
        }
        if (this.mAudiolList.get(pos) != null) {
            this.mPlayer.selectAudio(this.mAudiolList.get(pos));
            return true;
        }
        return false;
    }

    /**
     * getHDMISoundMode returns only E_HDMI_RX_Invalid, and getHDMISoundMode2 returns the number 5.
     */
    public enum TpvHDMISoundMode {
        E_HDMI_RX_PCM,
        E_HDMI_RX_DD,
        E_HDMI_RX_DTS,
        E_HDMI_RX_DDP,
        E_HDMI_RX_Other,
        E_HDMI_RX_Invalid
    }

    /**
     * Used only as the parameter and return type of the language accessors, which return null or
     * ignore their argument. Inserting or reordering constants changes each later constant's
     * ordinal().
     */
    public enum EnumLanguage {
        E_CZECH,
        E_CHAMIC,
        E_DANISH,
        E_DARGWA,
        E_LANDDAYAK,
        E_GERMAN,
        E_ENGLISH,
        E_SPANISH,
        E_GREEK,
        E_FRENCH,
        E_CROATIAN,
        E_SORBIANUPPER,
        E_ITALIAN,
        E_HUNGARIAN,
        E_DUTCH,
        E_NORWEGIAN,
        E_POLISH,
        E_PORTUGUESE,
        E_RUSSIAN,
        E_ROMANIAN,
        E_SLOVENIAN,
        E_SERBIAN,
        E_FINNISH,
        E_SWEDISH,
        E_BULGARIAN,
        E_SLOVAK,
        E_CHINESE,
        E_CHUUKESE,
        E_GAELIC,
        E_GBAYA,
        E_WELSH,
        E_ARABIC,
        E_IRISH,
        E_LATVIAN,
        E_HEBREW,
        E_TURKISH,
        E_ESTONIAN,
        E_NETHERLANDS,
        E_KOREAN,
        E_KOSRAEAN,
        E_HINDI,
        E_HITTITE,
        E_HMONG,
        E_MANDARIN,
        E_CANTONESE,
        E_MAORI,
        E_QAA,
        E_UNDETERMINED,
        E_AD,
        E_UNKNOWN,
        E_NONE,
        E_ABKHAZIAN,
        E_ACHINESE,
        E_ACOLI,
        E_ADANGME,
        E_ADYGHE,
        E_AFAR,
        E_AFRIHILI,
        E_AFRIKAANS,
        E_AFRO,
        E_AINU,
        E_AKAN,
        E_AKKADIAN,
        E_ALBANIAN,
        E_ALEUT,
        E_ALGONQUIAN,
        E_ALTAISOUTHERN,
        E_ALTAIC,
        E_AMHARIC,
        E_APACHE,
        E_ARAMAIC,
        E_ARAGONESE,
        E_ARAPAHO,
        E_ARAUCANIAN,
        E_ARAWAK,
        E_ARMENIAN,
        E_ARTIFICIAL,
        E_ASSAMESE,
        E_ASTURIAN,
        E_ATHAPASCAN,
        E_AUSTRONESIAN,
        E_AUSTRALIAN,
        E_AVARIC,
        E_AVESTAN,
        E_AWADHI,
        E_AYMARA,
        E_AZERBAIJANI,
        E_AZTEC,
        E_BALINESE,
        E_BALTIC,
        E_BALUCHI,
        E_BAMBARA,
        E_BAMILEKE,
        E_BANDA,
        E_BANTU,
        E_BASA,
        E_BASHKIR,
        E_BASQUE,
        E_BEJA,
        E_BEMBA,
        E_BENGALI,
        E_BERBER,
        E_BHOJPURI,
        E_BIHARI,
        E_BIKOL,
        E_BINI,
        E_BISLAMA,
        E_BOSNIAN,
        E_BRAJ,
        E_BRETON,
        E_BUGINESE,
        E_BURIAT,
        E_BURMESE,
        E_BLIN,
        E_BYELORUSSIAN,
        E_CADDO,
        E_CARIB,
        E_CATALAN,
        E_CAUCASIAN,
        E_CEBUANO,
        E_CELTIC,
        E_CENTRALAMERICANINDIAN,
        E_CHAGATAI,
        E_CHAMORRO,
        E_CHECHEN,
        E_CHEROKEE,
        E_CHEYENNE,
        E_CHIBCHA,
        E_CHINOOKJARGON,
        E_CHOCTAW,
        E_CHIPEWYAN,
        E_CHURCHSLAVIC,
        E_CHUVASH,
        E_COPTIC,
        E_CORNISH,
        E_CORSICAN,
        E_CREE,
        E_CREEK,
        E_CREOLESANDPIDGINS,
        E_CRIMEANTATAR,
        E_CREOLESANDPIDGINSENGLISH,
        E_CREOLESANDPIDGINSFRENCH,
        E_CREOLESANDPIDGINSPORTUGUESE,
        E_KASHUBIAN,
        E_CUSHITIC,
        E_DAKOTA,
        E_DELAWARE,
        E_SLAVEY,
        E_DOGRIB,
        E_DHIVEHI,
        E_DINKA,
        E_DIVEHI,
        E_DOGRI,
        E_DRAVIDIAN,
        E_SORBIANLOWER,
        E_DUALA,
        E_DUTCHMIDDLE,
        E_DYULA,
        E_DZONGKHA,
        E_EFIK,
        E_EGYPTIAN,
        E_EKAJUK,
        E_ELAMITE,
        E_ENGLISHMIDDLE,
        E_ENGLISHOLD,
        E_ANGIKA,
        E_ESKIMO,
        E_ESPERANTO,
        E_EWE,
        E_EWONDO,
        E_FANG,
        E_FANTI,
        E_FAROESE,
        E_FIJIAN,
        E_FILIPINO,
        E_FINNOUGRIAN,
        E_FON,
        E_FRENCHMIDDLE,
        E_FRENCHOLD,
        E_FRISIANNORTHERN,
        E_FRISIANEASTERN,
        E_FRISIAN,
        E_FULAH,
        E_FRIULIAN,
        E_GA,
        E_GALLEGAN,
        E_GANDA,
        E_GAYO,
        E_GEEZ,
        E_GEORGIAN,
        E_GERMANMIDDLEHIGH,
        E_GERMANOLDHIGH,
        E_GORONTALO,
        E_GERMANIC,
        E_GILBERTESE,
        E_GONDI,
        E_GOTHIC,
        E_GREBO,
        E_GREEKANCIENT,
        E_GREENLANDIC,
        E_GUARANI,
        E_SWISSGERMAN,
        E_GUJARATI,
        E_GWICHIN,
        E_HAIDA,
        E_HAITIANCREOLE,
        E_HAUSA,
        E_HAWAIIAN,
        E_HERERO,
        E_HILIGAYNON,
        E_HIMACHALI,
        E_HIRIMOTU,
        E_HUPA,
        E_IBAN,
        E_ICELANDIC,
        E_IDO,
        E_NUOSU,
        E_IGBO,
        E_IJO,
        E_ILOKO,
        E_INDIC,
        E_INDOEUROPEAN,
        E_INGUSH,
        E_INDONESIAN,
        E_INTERLINGUA,
        E_INTERLINGUE,
        E_INUKTITUT,
        E_INUPIAK,
        E_IRANIAN,
        E_IRISHOLD,
        E_IRISHMIDDLE,
        E_IROQUOIAN,
        E_JAPANESE,
        E_JAVANESE,
        E_LOJBAN,
        E_JUDEOARABIC,
        E_JUDEOPERSIAN,
        E_KABYLE,
        E_KACHIN,
        E_KAMBA,
        E_KANNADA,
        E_KANURI,
        E_KARAKALPAK,
        E_KAREN,
        E_KASHMIRI,
        E_KAWI,
        E_KAZAKH,
        E_CIRCASSIAN,
        E_KHASI,
        E_KHMER,
        E_KHOISAN,
        E_KHOTANESE,
        E_KIKUYU,
        E_KINYARWANDA,
        E_KIRGHIZ,
        E_KIMBUNDU,
        E_KOMI,
        E_KONGO,
        E_KONKANI,
        E_KPELLE,
        E_KARACHAYBALKAR,
        E_KARELIAN,
        E_KRU,
        E_KUANYAMA,
        E_KUMYK,
        E_KURDISH,
        E_KURUKH,
        E_KUSAIE,
        E_KUTENAI,
        E_LADINO,
        E_LAHNDA,
        E_LAMBA,
        E_LANGUE,
        E_LAO,
        E_LATIN,
        E_LETZEBURGESCH,
        E_LEZGHIAN,
        E_LIMBURGISH,
        E_LINGALA,
        E_LITHUANIAN,
        E_LOZI,
        E_LUBALULUA,
        E_LUBAKATANGA,
        E_LUISENO,
        E_LUNDA,
        E_LUO,
        E_LUSHAI,
        E_MACEDONIAN,
        E_MADURESE,
        E_MAGAHI,
        E_MAITHILI,
        E_MAKASAR,
        E_MALAGASY,
        E_MALAY,
        E_MOKSHA,
        E_MANDAR,
        E_MALAYALAM,
        E_MALTESE,
        E_MANCHU,
        E_MANDINGO,
        E_MANIPURI,
        E_MANOBO,
        E_MANX,
        E_MARATHI,
        E_MARI,
        E_MARSHALL,
        E_MIRANDESE,
        E_MARWARI,
        E_MASAI,
        E_MAYAN,
        E_ERZYA,
        E_MENDE,
        E_MICMAC,
        E_MINANGKABAU,
        E_MISCELLANEOUS,
        E_MOHAWK,
        E_MOLDAVIAN,
        E_MONKMER,
        E_MONGO,
        E_MONGOLIAN,
        E_MOSSI,
        E_MULTIPLE,
        E_MUNDA,
        E_NEAPOLITAN,
        E_NAURU,
        E_NAVAJO,
        E_NDEBELENORTH,
        E_NDEBELESOUTH,
        E_NDONGO,
        E_GERMANLOW,
        E_NEPALI,
        E_NEWARI,
        E_NIAS,
        E_NIGERKORDOFANIAN,
        E_NILOSAHARAN,
        E_NIUEAN,
        E_NORWEGIANBOKMAL,
        E_NOGAI,
        E_NORSEOLD,
        E_NORTHAMERICANINDIAN,
        E_NORWEGIANNYNORSK,
        E_NUBIAN,
        E_NYAMWEZI,
        E_NEWARICLASSICAL,
        E_NYANJA,
        E_NYANKOLE,
        E_NYORO,
        E_NZIMA,
        E_OJIBWA,
        E_ORIYA,
        E_OROMO,
        E_OSAGE,
        E_OSSETIC,
        E_OTOMIAN,
        E_PAHLAVI,
        E_PALAUAN,
        E_PALI,
        E_PAMPANGA,
        E_PANGASINAN,
        E_PANJABI,
        E_PAPIAMENTO,
        E_PAPUANAUSTRALIAN,
        E_PERSIAN,
        E_PERSIANOLD,
        E_PHOENICIAN,
        E_PHILIPPINE,
        E_PONAPE,
        E_PRAKRIT,
        E_PROVENCALOLD,
        E_PUSHTO,
        E_QUECHUA,
        E_RHAETOROMANCE,
        E_RAJASTHANI,
        E_RAPANUI,
        E_RAROTONGAN,
        E_ROMANCE,
        E_ROMANY,
        E_RUNDI,
        E_AROMANIAN,
        E_SALISHAN,
        E_SAMARITANARAMAIC,
        E_SAMISOUTHERN,
        E_SAMINORTHERN,
        E_SAMI,
        E_LULESAMI,
        E_INARISAMI,
        E_SAMOAN,
        E_SKOLTSAMI,
        E_SANDAWE,
        E_SANGO,
        E_SANSKRIT,
        E_SARDINIAN,
        E_SASAK,
        E_SANTALI,
        E_SICILIAN,
        E_SCOTS,
        E_SELKUP,
        E_SEMITIC,
        E_SRANANTONGO,
        E_SERBOCROATIAN,
        E_SERER,
        E_SIGN,
        E_SHAN,
        E_SHONA,
        E_SIDAMO,
        E_SIKSIKA,
        E_SINDHI,
        E_SONINKE,
        E_SINGHALESE,
        E_SINOTIBETAN,
        E_SIOUAN,
        E_SLAVIC,
        E_SISWANT,
        E_SOGDIAN,
        E_SOMALI,
        E_SONGHAI,
        E_SORBIAN,
        E_WALLOON,
        E_NKO,
        E_SOTHONORTHERN,
        E_SOTHOSOUTHERN,
        E_SOUTHAMERICANINDIAN,
        E_SUKUMA,
        E_SUMERIAN,
        E_SUDANESE,
        E_SUSU,
        E_SWAHILI,
        E_SWAZI,
        E_SWIZE,
        E_SYRIACCLASSICAL,
        E_SYRIAC,
        E_TAGALOG,
        E_TAHITIAN,
        E_TETUM,
        E_TAJIK,
        E_TAMASHEK,
        E_TAI,
        E_TAMIL,
        E_TATAR,
        E_TELETEXT,
        E_TELUGU,
        E_TERENO,
        E_THAI,
        E_TIBETAN,
        E_TIGRE,
        E_TIGRINYA,
        E_TIMNE,
        E_TIVI,
        E_KLINGON,
        E_TOKELAU,
        E_TLINGIT,
        E_TONGANYASA,
        E_TONGAISLANDS,
        E_TRUK,
        E_TOKPISIN,
        E_TSIMSHIAN,
        E_TSONGA,
        E_TSWANA,
        E_TUMBUKA,
        E_TUPIAN,
        E_TURKISHOTTOMAN,
        E_TURKMEN,
        E_TUVINIAN,
        E_TUVALU,
        E_TWI,
        E_UDMURT,
        E_UGARITIC,
        E_UIGHUR,
        E_UKRAINIAN,
        E_UMBUNDU,
        E_URDU,
        E_UZBEK,
        E_VAI,
        E_VENDA,
        E_VIETNAMESE,
        E_VOLAPUK,
        E_VOTIC,
        E_WAKASHAN,
        E_WALAMO,
        E_WARAY,
        E_WASHO,
        E_WOLOF,
        E_KALMYK,
        E_XHOSA,
        E_YAKUT,
        E_YAO,
        E_YAP,
        E_YIDDISH,
        E_YORUBA,
        E_YUPIK,
        E_ZAPOTEC,
        E_BLISSYMBOLICS,
        E_ZENAGA,
        E_ZHUANG,
        E_ZANDE,
        E_ZULU,
        E_ZUNI,
        E_ZAZAKI,
        E_VALENCIAN,
        /**
         * Last constant, so its ordinal equals the number of constants declared before it.
         */
        E_MAX
    }
}
