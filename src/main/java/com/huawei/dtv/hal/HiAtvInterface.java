/*
 * Adapts the platform TV service's analog-TV channel manager, source manager and picture API into
 * static calls, and turns its player and channel-scan callbacks into Android Handler messages.
 * Callers register a Handler for an integer message type. initMessageMap translates that type into
 * a TVMessage event, and handleListenerOfHitvManager attaches one of two shared listener objects
 * to HitvManager. When an event fires, the listener builds a Message with the original integer
 * code and sends it to the single stored Handler. Channel queries convert TvProgram objects into
 * AtvChannelNode values, and teletext enums are translated to plain integers in both directions.
 */
package com.huawei.dtv.hal;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.selnelor.android.tvapi.AtvChannel;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.listener.OnChannelScanListener;
import com.selnelor.android.tvapi.listener.OnPlayerListener;
import com.selnelor.android.tvapi.listener.TVMessage;
import com.selnelor.android.tvapi.vo.ChannelScanInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;
import com.selnelor.android.tvapi.vo.TvProgram;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnTTXRegion;
import com.huawei.dtv.channel.AtvChannelNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stateless apart from the shared handler and message map, so every member is static and no
 * instance is ever needed.
 */
public class HiAtvInterface {
    public static final String TAG = "HiAtvInterface";

    public static final boolean LOG_DEBUG = false;

    /**
     * The only destination for every forwarded event, shared by all message types. Each successful
     * registration overwrites it, so the most recently registered Handler receives events from
     * both listeners, and callbacks are dropped while it is still null.
     */
    private static Handler dtvMessageHandler = null;

    /**
     * Selects the branch in handleListenerOfHitvManager; any other value falls through to the
     * error log.
     */
    private static final int FLAG_REGISTER = 0;

    private static final int FLAG_UNREGISTER = 1;

    // DTV message type -> HitvManager listener type
    private static HashMap<Integer, Integer> mapMessage = null;

    /**
     * One instance is registered for every player-type event, so each callback sends its own
     * integer code, which must match a key in initMessageMap. The receiver can then tell events
     * apart by Message.what.
     */
    static OnPlayerListener playerListener = new OnPlayerListener() {
        @Override
        public void onSrcDetectPlugin(ArrayList<Integer> arrayList) {
            if (dtvMessageHandler != null) {
                // The list of plugged-in sources travels in Message.obj; arg1 and arg2 stay 0.
                Message msg = dtvMessageHandler.obtainMessage(12582920, 0, 0, arrayList);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onSrcDetectPlugout(ArrayList<Integer> arrayList) {
            if (dtvMessageHandler != null) {
                Message msg = dtvMessageHandler.obtainMessage(12582921, 0, 0,arrayList);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onSelectSourceComplete(int source, int window, int status) {
            if (dtvMessageHandler != null) {
                // Only the status is forwarded, boxed into Message.obj rather than arg1; the
                // source and window arguments are not passed on.
                Message msg = dtvMessageHandler.obtainMessage(12582914, 0,0, status);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onSignalStatus(int status) {
            if (dtvMessageHandler != null) {
                // Signal status travels in arg1, unlike the select-source-complete status, which
                // goes in obj.
                Message msg = dtvMessageHandler.obtainMessage(12582913, status, 0, null);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onSelectSource(int source) {
            if (dtvMessageHandler != null) {
                // The selected source travels in arg1.
                Message msg = dtvMessageHandler.obtainMessage(12582923, source, 0, null);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onARCVolumeChanged(int volume) {
        }

        @Override
        public void onPCAutoAdjustStatus(int status) {
            if (dtvMessageHandler != null) {
                // The PC auto-adjust status travels in arg1.
                Message msg = dtvMessageHandler.obtainMessage(12582922,
                        status, 0, null);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onTimmingChanged(TimingInfo timingInfo) {
            if (dtvMessageHandler != null) {
                // The TimingInfo object travels as-is in Message.obj.
                Message msg = dtvMessageHandler
                        .obtainMessage(12582919, 0, 0, timingInfo);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onPlayLock(ArrayList<Integer> arrayList) {
            if (dtvMessageHandler != null) {
                // The lock list travels in Message.obj.
                Message msg = dtvMessageHandler.obtainMessage(12582924, 0, 0,arrayList);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onAudioStreamChanged(int offset, int value) {
            if (dtvMessageHandler != null) {
                // Both values travel in the int fields: offset in arg1 and value in arg2.
                Message msg = dtvMessageHandler.obtainMessage(12582925,
                                offset, value, null);
                dtvMessageHandler.sendMessage(msg);
            }

        }

        @Override
        public void onScartSelectSource(int scartStatus) {
            if (dtvMessageHandler != null) {
                // The SCART status travels in arg1.
                Message msg = dtvMessageHandler.obtainMessage(12582927,
                                scartStatus, 0, null);
                dtvMessageHandler.sendMessage(msg);
            }

        }

        @Override
        public void onReportUsbSpeed(int usbInfo) {
            if (dtvMessageHandler != null) {
                // The USB speed report travels in arg1.
                Message msg = dtvMessageHandler.obtainMessage(12582928,
                                usbInfo, 0, null);
                dtvMessageHandler.sendMessage(msg);
            }

        }
    };

    /**
     * Shared by all four scan event types, which are registered separately but forward through
     * this one object to dtvMessageHandler.
     */
    static OnChannelScanListener channelScanListener = new OnChannelScanListener() {
        @Override
        public void onChannelScanStart() {
            if (dtvMessageHandler != null) {
                Message msg = dtvMessageHandler.obtainMessage(
                        12582915, 0, 0, null);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onChannelScanProgress(ChannelScanInfo channel) {
            if (dtvMessageHandler != null) {
                // Progress percent goes in arg1 and the current frequency in arg2, so the receiver
                // needs no object payload.
                Message msg = dtvMessageHandler.obtainMessage(
                        12582916, channel.getPercent(),
                        channel.getCurrFreq(), null);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onChannelScanLock(TvProgram channel) {
            if (dtvMessageHandler != null) {
                // The locked program id goes in arg1 and its frequency, narrowed from long to int
                // by the cast, in arg2.
                Message msg = dtvMessageHandler.obtainMessage(
                        12582917,
                        channel.getiId(), (int)channel.getlFreq(), null);
                dtvMessageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onChannelScanFinish() {
            if (dtvMessageHandler != null) {
                Message msg = dtvMessageHandler.obtainMessage(
                        12582918, 0, 0, null);
                dtvMessageHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Builds the table lazily on first use. Its keys are the integer codes the listeners put in
     * Message.what, and its values are the HitvManager event types used for registration. A new
     * event needs both a key here and a matching sendMessage code in a listener.
     */
    private static void initMessageMap() {
        if (mapMessage == null) {
            int typeCount = 14;// message count
            mapMessage = new HashMap<Integer, Integer>(typeCount);
            Log.d(TAG, "mapMessage init= ");
            mapMessage.put(new Integer(12582913),
                    new Integer(TVMessage.HI_TV_EVT_SIGNAL_STATUS));
            mapMessage.put(new Integer(12582915),
                    new Integer(TVMessage.HI_TV_EVT_SCAN_BEGIN));
            mapMessage.put(new Integer(12582916),
                    new Integer(TVMessage.HI_TV_EVT_SCAN_PROGRESS));
            mapMessage.put(new Integer(12582917),
                    new Integer(TVMessage.HI_TV_EVT_SCAN_LOCK));
            mapMessage.put(new Integer(12582918),
                    new Integer(TVMessage.HI_TV_EVT_SCAN_FINISH));
            mapMessage.put(new Integer(12582919),
                    new Integer(TVMessage.HI_TV_EVT_TIMMING_CHANGED));
            mapMessage.put(new Integer(12582920),
                    new Integer(TVMessage.HI_TV_EVT_PLUGIN));
            mapMessage.put(new Integer(12582921),
                    new Integer(TVMessage.HI_TV_EVT_PLUGOUT));
            mapMessage.put(new Integer(12582922),
                    new Integer(TVMessage.HI_TV_EVT_PC_ADJ_STATUS));
            mapMessage.put(new Integer(12582923),
                    new Integer(TVMessage.HI_TV_EVT_CEC_SELECT_SOURCE));
            mapMessage.put(new Integer(12582924),
                    new Integer(TVMessage.HI_TV_EVT_PLAYER_LOCK_CHANGED));
            mapMessage.put(new Integer(12582914),
                    new Integer(TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE));
            mapMessage.put(new Integer(12582925),
                    new Integer(TVMessage.HI_TV_EVT_AUDIO_STREAM_TYPE_CHANGE));
            mapMessage.put(new Integer(12582927),
                    new Integer(TVMessage.HI_TV_EVT_SCART_SELECT_SOURCE));
            mapMessage.put(new Integer(12582928),
                    new Integer(TVMessage.HI_TV_EVT_REPORT_USB_SPEED));
        }
    }

    /**
     * Resolves the caller's message code to a TVMessage event, then picks the listener that serves
     * that event's family. Scan events use channelScanListener and player events use
     * playerListener. Registering stores the handler globally as well as attaching the listener.
     */
    private static int handleListenerOfHitvManager(int message, int flag, Handler handler) {
        int realMessage = 0;
        initMessageMap();
        // Precondition: message must be one of the keys put in initMessageMap, because the lookup
        // result is unboxed with intValue() immediately.
        realMessage = mapMessage.get(new Integer(message)).intValue();
        switch (realMessage) {
        // channel scan listener types
        case TVMessage.HI_TV_EVT_SCAN_BEGIN:
        case TVMessage.HI_TV_EVT_SCAN_PROGRESS:
        case TVMessage.HI_TV_EVT_SCAN_LOCK:
        case TVMessage.HI_TV_EVT_SCAN_FINISH:
            // Registration needs a non-null handler. A register call with a null handler ends in
            // the invalid-flag log and attaches nothing.
            if (flag == FLAG_REGISTER && handler != null) {
                HitvManager.getInstance().registerListener(realMessage, channelScanListener);
                dtvMessageHandler = handler;
            } else if (flag == FLAG_UNREGISTER) {
                // Unregistering detaches only this event type from the shared listener.
                // dtvMessageHandler is left unchanged, so other still-registered types keep
                // delivering to it.
                HitvManager.getInstance().unregisterListener(realMessage, channelScanListener);
            } else {
                Log.e(TAG, "invalid flag");
            }
            break;
        // player listener types
        case TVMessage.HI_TV_EVT_SIGNAL_STATUS:
        case TVMessage.HI_TV_EVT_PLUGIN:
        case TVMessage.HI_TV_EVT_PLUGOUT:
        case TVMessage.HI_TV_EVT_PC_ADJ_STATUS:
        case TVMessage.HI_TV_EVT_TIMMING_CHANGED:
        case TVMessage.HI_TV_EVT_CEC_SELECT_SOURCE:
        case TVMessage.HI_TV_EVT_PLAYER_LOCK_CHANGED:
        case TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE:
        case TVMessage.HI_TV_EVT_AUDIO_STREAM_TYPE_CHANGE:
        case TVMessage.HI_TV_EVT_SCART_SELECT_SOURCE:
        case TVMessage.HI_TV_EVT_REPORT_USB_SPEED:
            if (flag == FLAG_REGISTER && handler != null) {
                HitvManager.getInstance().registerListener(realMessage, playerListener);
                dtvMessageHandler = handler;
            } else if (flag == FLAG_UNREGISTER) {
                HitvManager.getInstance().unregisterListener(realMessage, playerListener);
            } else {
                Log.e(TAG, "invalid flag");
            }
            break;
        default:
            break;
        }

        // Always 0; HitvManager's return values are not passed back to the caller.
        return 0;
    }

    /**
     * Looked up from the HitvManager singleton on each call rather than cached, so every wrapper
     * below reaches whatever instance HitvManager currently returns.
     */
    public static AtvChannel getAtvChannelManager() {
        return HitvManager.getInstance().getAtvChannel();
    }

    /**
     * Convert TvProgram to AtvChannelNode
     */
    private static AtvChannelNode getAtvChannelNode(TvProgram channel) {
        // Copies identity, frequency and name from the program, and the per-channel flags from its
        // attribute object, into a plain node. Callers therefore do not keep the TvProgram.
        AtvChannelNode channelNode = new AtvChannelNode();
        channelNode.iId = channel.getiId();
        channelNode.lFreq = channel.getlFreq();
        channelNode.lFreqOffset = channel.getlFreqOffset();
        channelNode.strName = channel.getStrName();
        channelNode.iAudioSys = channel.getStChannelAttr().getiAudioSys();
        channelNode.iMtsMode = channel.getStChannelAttr().getiMtsMode();
        channelNode.iColorSys = channel.getStChannelAttr().getiColorSys();
        channelNode.iColorSysOriginal = channel.getStChannelAttr().getiColorSysOriginal();
        channelNode.bAft = channel.getStChannelAttr().isbAft();
        channelNode.bSkip = channel.getStChannelAttr().isbSkip();
        channelNode.bHide = channel.getStChannelAttr().isbHide();
        channelNode.bLock = channel.getStChannelAttr().isbLock();
        channelNode.bFavorite = channel.getStChannelAttr().isbFavorite();
        channelNode.iVolComp = channel.getStChannelAttr().getiVolComp();
        // The sort tag is not part of TvProgram, so it needs a separate lookup by program id. This
        // is the value atvSetSortTag writes.
        channelNode.sortTag = getAtvChannelManager().getSortIndex(channel.getiId());

        return channelNode;
    }

    /**
     * Scan progress, locks and completion are reported asynchronously through channelScanListener,
     * but only for event types registered with registerListener.
     */
    public static int autoScan(long nStartFreq, long nEndFreq) {
        return getAtvChannelManager().autoScan(nStartFreq, nEndFreq);
    }

    public static int autoScan() {
        return getAtvChannelManager().autoScan();
    }

    public static int manualScan(boolean nStartScan) {
        return getAtvChannelManager().manualScan(nStartScan);
    }

    public static int manualScan(long nStartFreq, long nEndFreq, boolean nStartScan) {
        return getAtvChannelManager().manualScan(nStartFreq, nEndFreq, nStartScan);
    }

    public static int pauseScan() {
        return getAtvChannelManager().pauseScan();
    }

    public static int resumeScan() {
        return getAtvChannelManager().resumeScan();
    }

    public static int endManualScan() {
        return getAtvChannelManager().endManualScan();
    }

    public static int exitScan() {
        return getAtvChannelManager().exitScan();
    }

    public static int getCurBand(long lFreq) {
        return getAtvChannelManager().getCurBand(lFreq);
    }

    public static int getMinTuneFreq() {
        return getAtvChannelManager().getMinTuneFreq();
    }

    public static int getMaxTuneFreq() {
        return getAtvChannelManager().getMaxTuneFreq();
    }

    public static int enableAFT(boolean chAtf) {
        return getAtvChannelManager().enableAFT(chAtf);
    }

    public static boolean isAFTEnable() {
        return getAtvChannelManager().isAFTEnable();
    }

    public static int getAvailProgCount() {
        return getAtvChannelManager().getAvailProgCount();
    }

    /**
     * Fixed at one delivery; nothing is queried from the channel manager.
     */
    public static int getAtvDeliveryCount() {
        return 1;
    }

    public static int getCurProgNumber() {
        return getAtvChannelManager().getCurProgNumber();
    }

    /** Color System **/
    public static int saveCurrentColorSystem(int cur) {
        // Looks up the current program by its number and writes the value into the attribute
        // object returned with it. No separate save call to the channel manager follows.
        int cur_index = getAtvChannelManager().getCurProgNumber();

        TvProgram pro = getAtvChannelManager().getProgInfo(cur_index);

        pro.getStChannelAttr().setiColorSysOriginal(cur);
        return 0;
    }

    /**
     * Reads the same original-color-system attribute that saveCurrentColorSystem writes, so it
     * returns the last value saved for the current program.
     */
    public static int getCurrentColorSystem() {
        int cur_index = getAtvChannelManager().getCurProgNumber();

        TvProgram pro = getAtvChannelManager().getProgInfo(cur_index);
        return pro.getStChannelAttr().getiColorSysOriginal();
    }

    public static int getOriginalColorSystem() {
        int cur_index = getAtvChannelManager().getCurProgNumber();

        TvProgram pro = getAtvChannelManager().getProgInfo(cur_index);
        return pro.getStChannelAttr().getiColorSysOriginal();
    }

    /**
     * Unlike the per-program getters above, this asks the channel manager directly instead of
     * reading the program attributes.
     */
    public static int getColorSystem() {
        return getAtvChannelManager().getColorSystem();
    }

    public static int setColorSystem(int curSystem) {
        return getAtvChannelManager().setColorSystem(curSystem);
    }

    /** Audio System **/
    public static int saveCurrentAudioSystem(int cur) {
        // Same pattern as saveCurrentColorSystem, but writes the audio-system attribute of the
        // current program, which getCurrentAudioSystem reads back.
        int cur_index = getAtvChannelManager().getCurProgNumber();

        TvProgram pro = getAtvChannelManager().getProgInfo(cur_index);

        pro.getStChannelAttr().setiAudioSys(cur);
        return 0;
    }

    public static int getCurrentAudioSystem() {
        int cur_index = getAtvChannelManager().getCurProgNumber();

        TvProgram pro = getAtvChannelManager().getProgInfo(cur_index);
        return pro.getStChannelAttr().getiAudioSys();
    }

    /**
     * Asks the channel manager directly, whereas getCurrentAudioSystem reads the current program's
     * stored attribute.
     */
    public static int getAudioSystem() {
        return getAtvChannelManager().getAudioSystem();
    }

    public static int setAudioSystem(int audioSys) {
        return getAtvChannelManager().setAudioSystem(audioSys);
    }

    public static int setMtsMode(int mtsMode) {
        return getAtvChannelManager().setMtsMode(mtsMode);
    }

    public static int fineTune(long freq) {
        return getAtvChannelManager().fineTune(freq);
    }

    public static AtvChannelNode getProgInfo(int progNumber) {
        // Program numbers start at 1 here; zero or a negative number returns null without querying
        // the channel manager.
        if (progNumber <= 0) {
            return null;
        }
        TvProgram channel = getAtvChannelManager().getProgInfo(progNumber);
        return getAtvChannelNode(channel);
    }

    /**
     * Get channel list indicated by filter
     */
    public static ArrayList<AtvChannelNode> getProgList(ChannelFilter filter, int startIndex, int count) {
        // Walks the full program list in order and skips entries the filter rejects. It counts
        // only the matches and returns those whose match index falls in [startIndex, startIndex +
        // count). Example: startIndex 2 and count 3 over matches m0..m5 returns m2, m3 and m4,
        // then stops. A null filter keeps every program.
        ArrayList<AtvChannelNode> mapNodeList = new ArrayList<AtvChannelNode>();
        ArrayList<TvProgram> mapProList = getAtvChannelManager().getProgList();
        int cur = 0;
        int ret = mapProList.size();
        for (int i = 0; i < ret; i++) {
            TvProgram progInfo = mapProList.get(i);
            if (filter != null) {
                // Any non-empty favorite-type list keeps only favorite programs. The specific
                // types in the list are not compared.
                if (filter.getFavType() != null && filter.getFavType().size() > 0) {
                    // this progNode not contained by filter
                    if (!progInfo.getStChannelAttr().isbFavorite()) {
                        continue;
                    }
                }
                if (filter.getTagType() != null && filter.getTagType().size() > 0) {
                    // With a HIDE tag in the filter, programs whose skip attribute is set are
                    // dropped.
                    if (filter.getTagType().contains(EnTagType.HIDE)) {
                        // filter hides hide channels
                        if (progInfo.getStChannelAttr().isbSkip()) {
                            continue;
                        }
                    }
                }
                // A single character is compared case-insensitively with the first character of
                // the name. A longer string must appear anywhere in the name, and that check is
                // case-sensitive. Programs with empty names are always dropped when letters are
                // given.
                if (filter.getFirstLetters() != null && filter.getFirstLetters().length() > 0) {
                    String firstLetter = filter.getFirstLetters();
                    if (firstLetter.length() == 1) {
                        if (progInfo.getStrName().length() == 0
                                || !firstLetter.equalsIgnoreCase(progInfo.getStrName().substring(0, 1))) {
                            continue;
                        }
                    } else {
                        if (progInfo.getStrName().length() == 0 || !progInfo.getStrName().contains(firstLetter)) {
                            continue;
                        }
                    }
                }
            }
            // cur counts matched programs only, so nodes are built just for matches inside the
            // requested window, which avoids the extra sort-index lookups for earlier ones.
            if (cur >= startIndex) {
                AtvChannelNode progNode = getAtvChannelNode(progInfo);
                mapNodeList.add(progNode);
            }
            cur++;
            // Ends the scan once startIndex + count matches have been seen. With count 0 or less,
            // the loop stops after the first match at or past startIndex, and only that node is
            // added.
            if (cur >= (startIndex + count)) {
                break;
            }
        }

        return mapNodeList;
    }

    public static int selectProg(int progId) {
        return getAtvChannelManager().selectProg(progId);
    }

    public static int selectProg() {
        return getAtvChannelManager().selectProg();
    }

    public static int progDown() {
        return getAtvChannelManager().progDown();
    }

    public static int progUp() {
        return getAtvChannelManager().progUp();
    }

    public static int progReturn() {
        return getAtvChannelManager().progReturn();
    }

    /**
     * The teletext calls go to HitvManager's source manager rather than the analog channel
     * manager.
     */
    public static boolean isAtvTTXAvailable() {
        return HitvManager.getInstance().getSourceManager().isTTXAvailable();
    }

    public static boolean isAtvTTXVisible() {
        return HitvManager.getInstance().getSourceManager().isTTXVisible();
    }

    @SuppressWarnings("deprecation")
    public static int atvSetTTXSurface(SurfaceHolder holder) {
        return HitvManager.getInstance().getSourceManager().setTTXSurface(holder);
    }

    public static int atvSetTTXLanguage(String lang) {
        return 0;
    }

    /**
     * Translates the region enum into the integer code the source manager expects, 0 to 4 in
     * declaration order; atvGetTTXRegion reverses this mapping.
     */
    public static int atvSetTTXRegion(EnTTXRegion ttxRegion) {
        int region = 0;

        switch(ttxRegion) {
            case TTX_REGION_ARABIC:
                region = 0;
                break;
            case TTX_REGION_EAST_EUROPE:
                region = 1;
                break;
            case TTX_REGION_WEST_EUROPE:
                region = 2;
                break;
            case TTX_REGION_FARSI:
                region = 3;
                break;
            case TTX_REGION_RUSSIAN:
                region = 4;
                break;
            // Any other region returns 0 straight away and never reaches the source manager.
            default:
                return 0;
        }

        return HitvManager.getInstance().getSourceManager().setTTXLanguage(region);
    }

    /**
     * Inverse of atvSetTTXRegion. Any code outside 0 to 4 leaves the result as TTX_REGION_BUTT,
     * which callers can use to detect an unknown region.
     */
    public static EnTTXRegion atvGetTTXRegion() {
        int region = HitvManager.getInstance().getSourceManager().getTTXLanguage();
        EnTTXRegion ttxRegion = EnTTXRegion.TTX_REGION_BUTT;

        if (0 == region)
        {
            ttxRegion = EnTTXRegion.TTX_REGION_ARABIC;
        }
        else if (1 == region)
        {
            ttxRegion = EnTTXRegion.TTX_REGION_EAST_EUROPE;
        }
        else if (2 == region)
        {
            ttxRegion = EnTTXRegion.TTX_REGION_WEST_EUROPE;
        }
        else if (3 == region)
        {
            ttxRegion = EnTTXRegion.TTX_REGION_FARSI;
        }
        else if (4 == region)
        {
            ttxRegion = EnTTXRegion.TTX_REGION_RUSSIAN;
        }

        return ttxRegion;
    }

    /**
     * Maps each teletext key enum to its command code. Digits 0 to 9 keep their value, and
     * navigation, color and function keys continue from 10 to 26; TTX_KEY_RED, for example, is
     * sent as 16.
     */
    public static int atvSetTTXCommand(EnCMDCode arg) {
        int cmd = 0;
        switch (arg) {
        case TTX_KEY_0:
            cmd = 0;
            break;
        case TTX_KEY_1:
            cmd = 1;
            break;
        case TTX_KEY_2:
            cmd = 2;
            break;
        case TTX_KEY_3:
            cmd = 3;
            break;
        case TTX_KEY_4:
            cmd = 4;
            break;
        case TTX_KEY_5:
            cmd = 5;
            break;
        case TTX_KEY_6:
            cmd = 6;
            break;
        case TTX_KEY_7:
            cmd = 7;
            break;
        case TTX_KEY_8:
            cmd = 8;
            break;
        case TTX_KEY_9:
            cmd = 9;
            break;
        case TTX_KEY_PREVIOUS_PAGE:
            cmd = 10;
            break;
        case TTX_KEY_NEXT_PAGE:
            cmd = 11;
            break;
        case TTX_KEY_PREVIOUS_SUBPAGE:
            cmd = 12;
            break;
        case TTX_KEY_NEXT_SUBPAGE:
            cmd = 13;
            break;
        case TTX_KEY_PREVIOUS_MAGAZINE:
            cmd = 14;
            break;
        case TTX_KEY_NEXT_MAGAZINE:
            cmd = 15;
            break;
        case TTX_KEY_RED:
            cmd = 16;
            break;
        case TTX_KEY_GREEN:
            cmd = 17;
            break;
        case TTX_KEY_YELLOW:
            cmd = 18;
            break;
        case TTX_KEY_CYAN:
            cmd = 19;
            break;
        case TTX_KEY_INDEX:
            cmd = 20;
            break;
        case TTX_KEY_REVEAL:
            cmd = 21;
            break;
        case TTX_KEY_HOLD:
            cmd = 22;
            break;
        case TTX_KEY_MIX:
            cmd = 23;
            break;
        case TTX_KEY_UPDATE:
            cmd = 24;
            break;
        case TTX_KEY_ZOOM:
            cmd = 25;
            break;
        case TTX_KEY_SUBPAGE:
            cmd = 26;
            break;
        // Unlisted keys return 0 without sending any command.
        default:
            return 0;
        }
        return HitvManager.getInstance().getSourceManager().setTTXCommand(cmd);
    }

    public static int setVolOffset(int channelNum, int volOffset) {
        return getAtvChannelManager().setVolOffset(channelNum, volOffset);
    }

    public static int getVolOffset(int channelNum) {
        return getAtvChannelManager().getVolOffset(channelNum);
    }

    public static int getCurrentFrequency() {
        return getAtvChannelManager().getCurrentFrequency();
    }

    /**
     * The source manager takes an integer switch, so true becomes 1 and false becomes 0.
     */
    public static int atvShowTTX(boolean arg) {
        if (arg)
            return HitvManager.getInstance().getSourceManager().showTTX(1);
        else
            return HitvManager.getInstance().getSourceManager().showTTX(0);
    }

    /**
     * The Handler passed here becomes the shared destination for every registered event, not just
     * messageType, because dtvMessageHandler is a single field.
     */
    public static int registerListener(int messageType, Handler messageHandler) {
        return handleListenerOfHitvManager(messageType, FLAG_REGISTER, messageHandler);
    }

    /**
     * Passes a null handler, which the unregister branch does not need.
     */
    public static int unRegisterListener(int messageType) {
        return handleListenerOfHitvManager(messageType, FLAG_UNREGISTER, null);
    }

    /**
     * Freeze goes through HitvManager's picture interface, not the channel manager.
     */
    public static int enableFreeze(boolean arg) {
        return HitvManager.getInstance().getPicture().enableFreeze(arg);
    }

    public static boolean isFreezeEnable() {
        return HitvManager.getInstance().getPicture().isFreezeEnable();
    }

    public static int enableChangeMode(boolean arg) {
        return getAtvChannelManager().enableChangeMode(arg);
    }

    /**
     * Stores the value that getAtvChannelNode later reads back into AtvChannelNode.sortTag.
     */
    public static int atvSetSortTag(int index, int sortTag) {
        return getAtvChannelManager().setSortIndex(index, sortTag);
    }

    /**
     * Sets the flag that getAtvChannelNode copies into AtvChannelNode.bLock.
     */
    public static int lock(int number, boolean lock) {
        return getAtvChannelManager().enableLock(number, lock);
    }

    public static boolean isChangeModeEnable() {
        return getAtvChannelManager().isChangeModeEnable();
    }

    /**
     * Sets the skip attribute that the HIDE tag in getProgList filters on.
     */
    public static int skip(int number, boolean slip) {
        return getAtvChannelManager().skip(number, slip);
    }

    /**
     * Sets the favorite attribute that getProgList keeps when the filter has any favorite types.
     */
    public static int favorite(int number, boolean favor) {
        return getAtvChannelManager().favorite(number, favor);
    }

    public static int rename(int number, String newName) {
        return getAtvChannelManager().rename(number, newName);
    }

    public static int swap(int pos1, int pos2) {
        return getAtvChannelManager().swap(pos1, pos2);
    }

    public static int delete(int pos) {
        return getAtvChannelManager().delete(pos);
    }

    public static int clearAll() {
        return getAtvChannelManager().clearAll();
    }
}
