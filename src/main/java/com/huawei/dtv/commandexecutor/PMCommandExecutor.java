/*
 * Marshals program-manager requests to the DTV service: channel lists and edits, channel groups,
 * satellites, antennas, transponders, delivery systems, networks, regions and BISS keys. Each
 * request Parcel carries the interface token, a command ID and the arguments, and goes out through
 * the inherited invokeService. Most replies start with a status int, and the payload that follows
 * is parsed only when that status is 0. Simple commands go through the inherited executeCommand
 * and executeCommandGetInt helpers. Channel lookups take two round trips: a base record parsed by
 * pmGetChannelNodeByReply, then an extended, language-dependent record parsed by
 * pmGetChannelNodeExternByReply into the same node, with the language reloaded through
 * mCfgCommandExecutor.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelRegion;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.channel.ChannelNode;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.channel.LocalChannelManager;
import com.huawei.dtv.channel.LocalChannelRegion;
import com.huawei.dtv.channel.LocalFilter;
import com.huawei.dtv.hal.HiAtvInterface;
import com.huawei.dtv.hardware.LocalAntenna;
import com.huawei.dtv.network.ATSCC;
import com.huawei.dtv.network.ATSCT;
import com.huawei.dtv.network.Cable;
import com.huawei.dtv.network.DTMB;
import com.huawei.dtv.network.DVBCChannelDotImpl;
import com.huawei.dtv.network.DVBTChannelDotImpl;
import com.huawei.dtv.network.ISDBT;
import com.huawei.dtv.network.LocalATSCCChannelDot;
import com.huawei.dtv.network.LocalDTMBChannelDot;
import com.huawei.dtv.network.LocalDVBCChannelDot;
import com.huawei.dtv.network.LocalDVBSTransponder;
import com.huawei.dtv.network.LocalDVBTChannelDot;
import com.huawei.dtv.network.LocalISDBTChannelDot;
import com.huawei.dtv.network.RF;
import com.huawei.dtv.network.Satellite;
import com.huawei.dtv.network.Terrestrial;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Holds no per-request state besides the language string. Every Parcel is obtained and recycled
 * inside the method that uses it, so no Parcel lives across calls.
 */
public class PMCommandExecutor extends CommandExecutor {
    /**
     * Three-letter language code sent with requests for extended channel data. getChannelList,
     * getChannelByID and editChannel each reload it from configuration before use, so a value
     * stored by setChannelNameLang lasts only until the next of those calls.
     */
    private String mLang = null;
    /**
     * Source of the configured language; each channel read or edit that needs mLang calls
     * cfgGetLang on it first.
     */
    private CfgCommandExecutor mCfgCommandExecutor = null;

    /**
     * Default Constructor.
     */
    public PMCommandExecutor() {
        // getISO3Language gives the three-letter form of the default locale's language, so mLang
        // has a value even before any configuration read.
        mLang = Locale.getDefault().getISO3Language();
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    /**
     * Set the channel model.
     *
     * @param tvRadio
     *            - TV RADIO
     * @return the result
     */
    public int setServiceMode(final int tvRadio) {
        Log.d("HiDtvMediaPlayer", "setServiceMode = " + tvRadio);
        // The value is passed through unchanged; this class does no range check on it.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_SET_SERVICE_MODE,
                tvRadio);

    }

    /**
     * Get the channel model.
     *
     * @return 0x00:TV,0x01:RADIO,0x02:DATA,0x03:BOTH
     */
    public int getServiceMode() {
        Log.d("HiDtvMediaPlayer", "getServiceMode");
        // Returns the service's int directly through the inherited helper, with no status
        // filtering here.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_PM_GET_SERVICE_MODE);
    }

    /**
     * Clear the currently saved channel list data.
     *
     * @param tableType
     *            - the type of data.
     * @return the result.
     */
    public int clearTable(final EnTableType tableType) {
        // The enum's ordinal is the wire value, so reordering EnTableType constants changes which
        // table the service clears.
        Log.d("HiDtvMediaPlayer", "clearTable : " + tableType.ordinal());
        return executeCommand(HiDtvMediaPlayer.CMD_PM_CLEAR_TABLE,
                tableType.ordinal());
    }

    /**
     * Save the currently saved channel list data and wait until after the
     * operation is performed.
     *
     * @param tableType
     *            - the type of data.
     * @return the result.
     */
    public int saveTable(final EnTableType tableType) {
        Log.d("HiDtvMediaPlayer", "saveTable:" + tableType.ordinal());
        // Passes 0 in the notify slot, the same slot the two-argument overload fills from
        // bNotifyGui.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_SAVE_TABLE,
                tableType.ordinal(), 0);
    }

    /**
     * Save the currently saved channel list data, without wait until after the
     * operation is performed.
     *
     * @param tableType
     *            - the type of data.
     * @param bNotifyGui
     *            - true(wait), false(no wait).
     * @return the result.
     */
    public int saveTable(final EnTableType tableType, final int bNotifyGui) {
        Log.d("HiDtvMediaPlayer", "saveTable:" + tableType.ordinal());
        // bNotifyGui is forwarded as given; any int the caller passes reaches the service.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_SAVE_TABLE,
                tableType.ordinal(), bNotifyGui);
    }

    /**
     * Restore the saved channel information to the last state.
     *
     * @param tableType
     *            - the type of data.
     * @return the result.
     */
    public int restoreTable(final EnTableType tableType) {
        Log.d("HiDtvMediaPlayer", "restoreTable :" + tableType.ordinal());
        // Like clearTable and saveTable, the table is chosen by ordinal.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_RESTORE_TABLE,
                tableType.ordinal());
    }

    /**
     * Import data saved in an external file to channel information.
     *
     * @param iniFile
     *            - the path to locate the file.
     * @return the result.
     */
    public int importDBFromFile(final String iniFile) {
        Log.d("HiDtvMediaPlayer", "importDBFromFile:" + iniFile);
        // The interface token goes first so the receiving side can check it with enforceInterface.
        // The command ID follows, then the arguments in the order the service reads them.
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_IMPORT_DB_FROM_FILE);

        // Only the path string is written, with no length prefix, unlike exportDBToFile, which
        // writes the length first.
        request.writeString(iniFile);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        // The first reply int is the status and is returned as it is; no further payload is read.
        final int nRet = reply.readInt();

        // Both Parcels go back to the pool here and must not be touched afterwards.
        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Output the currently saved channel data to an external file.
     *
     * @param iniFile
     *            - the path to locate the file.
     * @return the result.
     */
    public int exportDBToFile(final String iniFile) {
        Log.d("HiDtvMediaPlayer", "exportDBToFile:" + iniFile);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_EXPORT_DB_TO_FILE);
        // For export, the string length goes in as an int ahead of the string itself, so the
        // request holds command, length, path.
        request.writeInt(iniFile.length());
        request.writeString(iniFile);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        final int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Import data saved in an external file to channel information.
     *
     * @param networkType
     *            - the network type.
     * @param iniFile
     *            - the path to locate the file.
     * @return the result.
     */
    public int importDBFromIniFile(final EnNetworkType networkType,
            final String iniFile) {
        Log.d("HiDtvMediaPlayer", "importDBFromIniFile:" + iniFile);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_IMPORT_DB_FROM_INI_FILE);

        // The network type goes out as getValue(), not as the ordinal that the table commands use.
        request.writeInt(networkType.getValue());
        request.writeString(iniFile);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        final int nRet = reply.readInt();

        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Get all the channel information.
     *
     * @return the channel list.
     */
    public List<ChannelNode> getChannelList(int baseGroupType, int pos, int num) {
        Log.d("HiDtvMediaPlayer", "getChannelList groupType: " + baseGroupType
                + "pos: "
                + pos + "num: " + num);
        // The same list is returned on every path, so callers get an empty list rather than null
        // on bad arguments or failure.
        List<ChannelNode> nodes = new ArrayList<ChannelNode>();
        // Invalid paging returns at once with no service call; for example, pos 0 with num 150
        // exceeds the 100-entry limit and yields an empty list.
        if (pos < 0 || num <= 0 || num > 100) {
            return nodes;
        }

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_LIST);
        // The UI group type is split into a server type and a position within that type, for
        // example group 40 becomes server type 2, position 4.
        request.writeInt(conv2ServerType(baseGroupType));
        request.writeInt(conv2ServerPos(baseGroupType));
        request.writeInt(pos);
        request.writeInt(num);

        invokeService(request, reply);
        // Status first; on non-zero the node list stays empty, but the extended request below is
        // still sent.
        int nRet = reply.readInt();
        if (nRet == 0) {
            // The reply gives its own count, which can be smaller than num; each base record is
            // read in full by pmGetChannelNodeByReply before the next one starts.
            int chnCount = reply.readInt();
            Log.d("HiDtvMediaPlayer", "Channel Num =" + chnCount);
            for (int index = 0; index < chnCount; index++) {
                ChannelNode node = new ChannelNode();
                pmGetChannelNodeByReply(node, reply);
                nodes.add(node);
            }

            Log.d("HiDtvMediaPlayer", "getChannelList end");
        }
        request.recycle();
        reply.recycle();

        // request language;
        mLang = mCfgCommandExecutor.cfgGetLang();
        Log.d("HiDtvMediaPlayer", "getChannelList mLang " + mLang);
        request = Parcel.obtain();
        reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // Second pass: fetches the extended records for the same page and merges them into the
        // nodes from the first pass.
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_LIST_EXTERN);
        // Unlike the first request, the group type is sent as given, without conv2ServerType or
        // conv2ServerPos.
        request.writeInt(baseGroupType);
        request.writeInt(pos);
        request.writeInt(num);
        // The language string comes last, after the paging values.
        request.writeString(mLang);
        invokeService(request, reply);
        nRet = reply.readInt();
        if (nRet == 0) {
            // Each extended record is paired with the node at the same index from the first pass,
            // so both replies must list the same channels in the same order.
            int chnCount = reply.readInt();
            for (int index = 0; index < chnCount; index++) {
                ChannelNode node = nodes.get(index);
                Log.d("HiDtvMediaPlayer",
                        "CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = " + nRet);
                if (nRet == 0) {
                    pmGetChannelNodeExternByReply(node, reply);
                }
            }
        }
        request.recycle();
        reply.recycle();
        return nodes;
    }

    /**
     * Get the channel information by the channel ID.
     *
     * @param channNumber
     *            - channel number .
     * @return the channel node.
     */
    public ChannelNode getChannelByID(int channNumber) {
        Log.d("HiDtvMediaPlayer", "getChannelByID " + channNumber);
        // Stays null if the base lookup fails, and that null is returned.
        ChannelNode node = null;

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_BY_ID);
        request.writeInt(channNumber);
        invokeService(request, reply);
        int nRet = reply.readInt();
        Log.d("HiDtvMediaPlayer", "getChannelByID ret = " + nRet);
        // The base record must be read fully before recycling, because the node is built only from
        // this reply.
        if (nRet == 0) {
            node = new ChannelNode();
            pmGetChannelNodeByReply(node, reply);
        }
        request.recycle();
        reply.recycle();
        // The extended request is sent only when the base lookup succeeded; otherwise node is
        // still null and is returned without a second call.
        if (nRet == 0) {
            request = Parcel.obtain();
            reply = Parcel.obtain();
            mLang = mCfgCommandExecutor.cfgGetLang();
            Log.d("HiDtvMediaPlayer", "getChannelByID  mLang :" + mLang);

            request.writeInterfaceToken("hisi.dtv.IDTVService");
            request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_EXTERN_BY_ID);
            request.writeInt(channNumber);
            // The extended record depends on the language, so the current configured language goes
            // with the ID.
            request.writeString(mLang);
            invokeService(request, reply);
            nRet = reply.readInt();
            Log.d("HiDtvMediaPlayer",
                    "HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = "
                            + nRet);
            if (nRet == 0) {
                // A failed extended lookup leaves the base fields in place, so the caller still
                // gets a node with base data only.
                pmGetChannelNodeExternByReply(node, reply);
            }
            request.recycle();
            reply.recycle();
        }

        return node;
    }

    /**
     * Get the channel information by the LCN.
     *
     * @param lcnValue
     *            - LCN value.
     * @return the channel id.
     */
    public int getChanIdByLcn(int lcnValue) {
        Log.d("HiDtvMediaPlayer", "GetChanIdByLcn");

        // Remains null on failure, which the check below turns into -1.
        ChannelNode node = null;

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_BY_LCN);
        request.writeInt(lcnValue);
        invokeService(request, reply);
        int nRet = reply.readInt();
        Log.d("HiDtvMediaPlayer", "getChannelByID ret = " + nRet);
        if (nRet == 0) {
            node = new ChannelNode();
            // The whole base record is parsed even though only channelID is used, because the
            // fields are read in sequence.
            pmGetChannelNodeByReply(node, reply);
        }
        request.recycle();
        reply.recycle();

        // -1 marks "no channel for this LCN"; getPosByLcn relies on this value.
        if (null == node) {
            return -1;
        }
        return node.channelID;
    }

    /**
     * Edit the channel information.
     *
     * @param channNode
     *            - channel node.
     * @return the result.
     */
    public int editChannel(ChannelNode channNode) {
        Log.d("HiDtvMediaPlayer", "editChannel : "
                + channNode.orignalServiceName);
        // Read before the Parcels are built; the value becomes the first field of the extended
        // record.
        mLang = mCfgCommandExecutor.cfgGetLang();

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // The channel's current base record is fetched first, to keep the fields that ChannelNode
        // does not carry back to the service unchanged.
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_BY_ID);
        Log.d("HiDtvMediaPlayer", "channelID : " + channNode.channelID);
        request.writeInt(channNode.channelID);
        invokeService(request, reply);
        int nRet = reply.readInt();
        Log.d("HiDtvMediaPlayer", "getChannelByID ret = " + nRet);
        // These keep 0 when the lookup fails, and the update below is still sent with those zeros.
        int chnHideFlag = 0;
        int nNetworkType = 0;
        int chnFavorTagFlag = 0;
        int chnSortTagFlag = 0;
        if (nRet == 0) {

            // The skipped reads follow the same field order as pmGetChannelNodeByReply: type, ID,
            // name, TSID, CA mode, LCN, four edit-tag bits, temp flag, favour flag, sort flag,
            // status, hide flag.
            nNetworkType = reply.readInt();
            reply.readInt();// channel id
            reply.readString();// channel name

            reply.readInt();// TSID
            reply.readInt();// CA mode
            reply.readInt();// LCN
            reply.readInt();// edit tag bit 0
            reply.readInt();// edit tag bit 1
            reply.readInt();// edit tag bit 2
            reply.readInt();// edit tag bit 3
            reply.readInt();// temp flag
            // The favour and sort tag flags are kept from the stored record;
            // pmGetChannelNodeByReply discards them, so the node cannot supply them.
            chnFavorTagFlag = reply.readInt();
            chnSortTagFlag = reply.readInt();
            reply.readInt();// channel status
            // The hide flag read here is written back unchanged further down, separate from the
            // hide bit taken from editTag.
            chnHideFlag = reply.readInt();
        }
        request.recycle();
        reply.recycle();

        request = Parcel.obtain();
        reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_CHANNEL_EXTERN);
        // The extended record starts with the language, then the channel ID, the network type from
        // the lookup and the channel ID a second time.
        request.writeString(mLang);
        request.writeInt(channNode.channelID);
        request.writeInt(nNetworkType);
        request.writeInt(channNode.channelID);
        request.writeString(channNode.orignalServiceName);
        request.writeInt(channNode.TSID);
        request.writeInt(channNode.bCAMode);
        request.writeInt(channNode.LCN);

        // lock, hide and favourite bits of the edit tag
        int lock = 0;
        int hide = 0;
        int nFavState = 0;
        // editTag is split back into single 0/1 ints. For editTag 5 (binary 101): lock 1, hide 0,
        // favourite 1.
        if ((channNode.editTag & 0x0002) > 0) {
            hide = 1;
        }
        if ((channNode.editTag & 0x0004) > 0) {
            nFavState = 1;
        }
        if ((channNode.editTag & 0x0001) > 0) {
            lock = 1;
        }
        request.writeInt(lock);
        request.writeInt(hide);
        request.writeInt(nFavState);

        // The fourth edit-tag slot is always sent as 0, whatever bit 3 of editTag holds.
        request.writeInt(0);
        request.writeInt(channNode.tempFlag);
        // These four come from the lookup above, except puChannelStatus, which comes from the
        // caller's node.
        request.writeInt(chnFavorTagFlag);
        request.writeInt(chnSortTagFlag);
        request.writeInt(channNode.puChannelStatus);
        request.writeInt(chnHideFlag);

        // The favourite and sort tags come from the caller's node, so a node with default values
        // overwrites the stored tags.
        request.writeInt(channNode.favorTag);

        request.writeInt(channNode.sortTag);

        // The remaining fields are copied from the node in the same order pmGetChannelNodeByReply
        // reads them after sortTag.
        request.writeInt(channNode.origNetworkID);
        request.writeInt(channNode.serviceID);
        request.writeInt(channNode.serviceType);
        request.writeInt(channNode.hasScheduleEPG);
        request.writeInt(channNode.hasPFEPG);
        request.writeInt(channNode.AudPid);
        request.writeInt(channNode.VidPid);
        request.writeInt(channNode.PmtPid);
        request.writeInt(channNode.PcrPID);
        request.writeInt(channNode.VidType);
        request.writeInt(channNode.AudType);
        request.writeInt(channNode.runningStatus);
        Log.d("HiDtvMediaPlayer", "editChannel ret = " + nRet);
        invokeService(request, reply);
        // The status of the write is the result; the status of the earlier lookup only affects
        // which flags were preserved.
        nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "editChannel ret = " + nRet);
        return nRet;
    }

    /**
     * Sort the channel information in group view.
     *
     * @param baseGroupType
     *            - the group type.
     * @param favTag
     *            - the fav mark.
     * @return the result.
     */
    public int sortProgramView(int baseGroupType, int favTag, boolean press) {
        // favTag is what sort maps to a sort type; baseGroupType is not used.
        return sort(favTag, press);
    }

    /**
     * Get the number of channels from the selected radio/TV list.
     *
     * @param baseGroupType
     *            - the group type.
     * @return the channel number.
     */
    public int getChannelNumInGroup(int baseGroupType) {
        Log.d("HiDtvMediaPlayer", "getChannelNumInGroup groupType :"
                + baseGroupType);
        // -1 is returned when the service reports failure, so callers can tell it apart from an
        // empty group (0).
        int num = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_NUM);
        // Group type and position are converted the same way as in getChannelList.
        request.writeInt(conv2ServerType(baseGroupType));
        request.writeInt(conv2ServerPos(baseGroupType));

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        final int nRet = reply.readInt();
        if (nRet == 0) {
            num = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getChannelNumInGroup groupType :"
                    + baseGroupType + "num : " + num);
        }

        request.recycle();
        reply.recycle();

        return num;
    }

    /**
     * Get the channel location information by the channel ID.
     *
     * @param channId
     *            - channel ID.
     * @return the channel ID.
     */
    public int getChannelNO(int channId) {
        Log.d("HiDtvMediaPlayer", "getChannelNO");
        // channId is forwarded as the single argument; the int reply is returned as it is.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_NO,
                channId);
    }

    /**
     * Get the location of the channel in the list by the channel ID.
     *
     * @param baseGroupType
     *            - the group type.
     * @param channelIndex
     *            - the index of the channel.
     * @return the channel ID.
     */
    public int getPosByID(int baseGroupType, int channelIndex) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GetPosByID");
        // -1 is returned unless the service answers with status 0.
        int pos = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_INDEX_IN_LIST);
        request.writeInt(conv2ServerType(baseGroupType));
        request.writeInt(conv2ServerPos(baseGroupType));

        // channelIndex is sent in the slot for the channel whose list position is wanted.
        request.writeInt(channelIndex);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        final int nRet = reply.readInt();
        if (nRet == 0) {
            pos = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return pos;
    }

    /**
     * Get the location of the channel in the list by the LCN value.
     *
     * @param baseGroupType
     *            - the group type.
     * @param lcnValue
     *            - the index of the channel.
     * @return the channel ID.
     */
    public int getPosByLcn(int baseGroupType, int lcnValue) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GetPosByLcn");

        Log.d("HiDtvMediaPlayer", "Get Pos By Lcn need channelId first.");
        // The Parcels are obtained and the header written before the LCN lookup, so both must be
        // recycled on the early-return path as well.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_INDEX_IN_LIST);
        request.writeInt(conv2ServerType(baseGroupType));
        request.writeInt(conv2ServerPos(baseGroupType));
        // This lookup is a separate service transaction run while this request is still being
        // built.
        int channeldId = getChanIdByLcn(lcnValue);
        if (channeldId == -1) {
            request.recycle();
            reply.recycle();
            return -1;
        }
        request.writeInt(channeldId);
        invokeService(request, reply);

        // The first int is the status; only when it is 0 is the position read, otherwise the
        // non-zero status itself is returned.
        int pos = reply.readInt();
        if (pos == 0) {
            pos = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return pos;
    }

    /**
     * Delete the channel information by the channel ID.
     *
     * @param channId
     *            - the channel ID.
     * @return the result.
     */
    public int delChannelByID(int channId) {
        Log.d("HiDtvMediaPlayer", "delChannelByID");
        // The channel ID is the single argument; the status is returned.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_DEL_CHANNEL_BY_DI, channId);
    }

    /**
     * Restore the channel information deleted by delChannelByID.
     *
     * @param channId
     *            - the channel ID.
     * @return the result.
     */
    public int restoreChannelByID(int channId) {
        Log.d("HiDtvMediaPlayer", "restoreChannelByID");
        // The command is given as a plain number here rather than a named constant.
        return executeCommand(1554, channId);
    }

    /**
     * Delete the channel information by the network ID.
     *
     * @param deliverSystemID
     *            - network ID.
     * @return the result.
     */
    public int delChannelByNetWorkID(int deliverSystemID, int netWorkID) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_DEL_CHANNEL_BY_NETWORK_ID id = "
                + netWorkID);
        // Only netWorkID is sent; deliverSystemID is used neither in the log nor in the request.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_DEL_CHANNEL_BY_NETWORK_ID,
                netWorkID);
    }

    /**
     * Delete the channel information by the delivery system type.
     *
     * @param deliverySysType
     *            - delivery system type.
     * @return the result.
     */
    public int delChannelByNetworkType(int deliverySysType) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE type = "
                + deliverySysType);
        // The delivery system type is passed as the caller's int, with no mapping.
        return executeCommand(
                HiDtvMediaPlayer.CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE,
                deliverySysType);
    }

    /**
     * Delete the channel information by the TPID.
     *
     * @param channelID
     *            - TP ID.
     * @return the result.
     */
    public int delChannelByTPID(int channelID) {
        // The parameter is sent as the TP ID argument.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_DEL_CHANNEL_BY_TP_ID,
                channelID);
    }

    /**
     * Delete the channel information by mark.
     *
     * @param editTag
     *            - the edit mark.
     * @return the result.
     */
    public int delChannelByTag(int editTag) {
        Log.d("HiDtvMediaPlayer", "delChannelByTag");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_DEL_CHANNEL_BY_TAG);
        request.writeInt(editTag);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();

        // Any non-zero status is turned into -1, so the service's own error code does not reach
        // the caller.
        if (nRet != 0) {
            return -1;
        }
        return nRet;
    }

    /**
     * Get the LCN list of all prog.
     *
     * @param lcnValue
     *            - the LCN value.
     * @return the LCN value.
     */
    public List<String> getLcnList(int lcnValue) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GET_LCN_LIST");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_LCN_LIST);
        // lcnValue is the only argument.
        request.writeInt(lcnValue);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        final int nRet = reply.readInt();
        List<String> strList = new ArrayList<String>();
        if (nRet == 0) {
            // Each entry is one string; the count comes from the reply, not from the caller.
            int nCount = reply.readInt();
            for (int index = 0; index < nCount; index++) {
                String singleString = reply.readString();
                strList.add(singleString);
            }
        }

        request.recycle();
        reply.recycle();

        return strList;
    }

    /**
     * Get the conflict list of all prog.
     *
     * @return the conflict LCN value.
     */
    public int getConflictLcnGroupNum() {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GET_CONFLICT_LCN_NUM");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CONFLICT_LCN_NUM);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int nRet = reply.readInt();
        // Stays 0 on failure, so a failed call looks the same as having no conflict groups.
        int nConflictGroupNum = 0;
        if (nRet == 0) {
            nConflictGroupNum = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return nConflictGroupNum;
    }

    /**
     * Get the conflict list of a specified LCN prog.
     *
     * @param lcnValue
     *            - the conflict LCN value.
     * @return the conflict LCN value.
     */
    public List<Integer> getConflictLcnChannelId(int lcnValue) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GET_CONFLICT_LCN_PROG");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CONFLICT_LCN_PROG);
        request.writeInt(lcnValue);
        invokeService(request, reply);

        // The list is created before the status is read, so failure yields an empty list, not
        // null.
        List<Integer> channelIdList = new ArrayList<Integer>();

        int nRet = reply.readInt();

        if (nRet == 0) {
            int nConflictProgNum = reply.readInt();
            Log.d("HiDtvMediaPlayer", " prog num = " + nConflictProgNum);
            for (int index = 0; index < nConflictProgNum; index++) {
                // Each conflicting program comes back as a bare channel ID int.
                channelIdList.add(reply.readInt());
            }
        }
        request.recycle();
        reply.recycle();
        return channelIdList;
    }

    /**
     * Select a specified LCN prog in the conflict list.
     *
     * @param lcnValue
     *            - the conflict LCN value.
     * @param nIndex
     *            - the serial number.
     * @return the result.
     */
    public int selectLcnList(int lcnValue, int nIndex) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_SELECT_LCN_LIST");
        // lcnValue is sent first and nIndex second.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_SELECT_LCN_LIST,
                lcnValue, nIndex);
    }

    /**
     * Sends the channel ID first and the LCN second, and returns the service status; setChannelLcn
     * below uses the same argument order.
     */
    public int selectChannelLcn(int channelID, int lcnValue) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_SELECT_CHANNEL_LCN");
        return executeCommand(HiDtvMediaPlayer.CMD_PM_SELECT_CHANNEL_LCN,
                channelID, lcnValue);
    }

    /**
     * Differs from selectChannelLcn only in the command sent.
     */
    public int setChannelLcn(int channelID, int lcnValue) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_SET_CHANNEL_LCN");
        return executeCommand(HiDtvMediaPlayer.CMD_PM_SET_CHANNEL_LCN,
                channelID, lcnValue);
    }

    /**
     * Replace the prog specified by the LCN value to the selected prog.
     *
     * @return channel id.
     */
    public int getReplaceChannelID() {
        Log.d("HiDtvMediaPlayer", "getReplaceChannelID");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_REPLACE_CHANNEL_ID);

        Parcel replay = Parcel.obtain();
        invokeService(request, replay);
        int nRet = replay.readInt();
        // A non-zero status is returned in place of a channel ID, so callers see the error code.
        int nChannelID = nRet;
        if (nRet == 0) {
            nChannelID = replay.readInt();
        }
        request.recycle();
        replay.recycle();
        return nChannelID;
    }

    /**
     * Create a channel list based on the existing channel list.
     *
     * @param ts
     *            - transport stream in a satellite frequency.
     * @return channel node
     */
    public ChannelNode createChannel(Multiplex ts) {
        Log.d("HiDtvMediaPlayer", "createChannel:" + ts.getID());
        // Stays null unless creation succeeds.
        ChannelNode node = null;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_CREATE_CHANNEL);
        // Only the multiplex ID is sent; the service builds the channel from it.
        request.writeInt(ts.getID());
        invokeService(request, reply);
        int nRet = reply.readInt();
        if (nRet == 0) {
            node = new ChannelNode();
            pmGetChannelNodeByReply(node, reply);
            // The Parcels are recycled in both branches, because new ones are needed for the
            // follow-up request.
            request.recycle();
            reply.recycle();

            request = Parcel.obtain();
            reply = Parcel.obtain();
            request.writeInterfaceToken("hisi.dtv.IDTVService");
            // Unlike getChannelByID, no language string follows the channel ID in this request.
            request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_EXTERN_BY_ID);
            // The ID assigned by the service, read from the creation reply, selects the extended
            // record.
            request.writeInt(node.channelID);
            invokeService(request, reply);
            nRet = reply.readInt();
            Log.d("HiDtvMediaPlayer",
                    "HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = "
                            + nRet);
            if (nRet == 0) {
                // A failed extended read leaves the node with its base fields only; it is still
                // returned.
                pmGetChannelNodeExternByReply(node, reply);
            }
            request.recycle();
            reply.recycle();
        } else {
            request.recycle();
            reply.recycle();
        }
        return node;
    }

    // /////////////////////////////////////////////////////////////////
    // ProgramGroup related APIs.
    // /////////////////////////////////////////////////////////////////

    /**
     * Get the default start group.
     *
     * @return the group type.
     */
    public int getDefaultOpenGroupType() {
        int groupType = executeCommandGetInt(
                HiDtvMediaPlayer.CMD_PM_GET_DEFAULT_OPEN_GROUP_TYPE);
        Log.d("HiDtvMediaPlayer", "getDefaultOpenGroupType ret = " + groupType);
        // A -1 reply is replaced with group 1, which conv2ServerType maps to server type 0.
        if (-1 == groupType) {
            groupType = 1;
        }
        return groupType;
    }

    /**
     * Get the default power-on program.
     *
     * @return the program ID.
     */
    public int getDefaultOpenChannel() {
        // Returns the last channel ID the service stored, used as the default at power-on.
        return executeCommandGetInt(
                HiDtvMediaPlayer.CMD_PM_GET_LAST_CHANNEL_ID);
    }

    /**
     * Set the power-on program.
     *
     * @param channel
     *            - channel node.
     * @param groupType
     *            - group type.
     * @return the result.
     */
    public int setDefaultOpenChannel(Channel channel, int groupType) {
        Log.d("HiDtvMediaPlayer", "setDefaultOpenChannel groupType = "
                + groupType);
        // The channel ID comes from the Channel object, and the group type is sent unconverted.
        return executeCommand(
                HiDtvMediaPlayer.CMD_PM_SET_DEFAULT_OPEN_CHANNEL,
                channel.getChannelID(), groupType);
    }

    /**
     * Get the filter criteria of a specified group. If all channels, a fixed
     * group, or simple group of the program are to be easily compared, filter
     * settings do not work in the advanced program group service interfaces.
     *
     * @param groupType
     *            - group type.
     * @return the program filter.
     */
    public LocalFilter getGroupFilter(int groupType) {
        Log.d("HiDtvMediaPlayer",
                "getGroupFilter: groupType = " + groupType);

        // Null is returned when the service reports failure.
        LocalFilter localFilter = null;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_GROUP_FILTER);
        request.writeInt(groupType);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        final int nRet = reply.readInt();
        if (nRet == 0) {
            localFilter = new LocalFilter();
            // The reply gives twelve ints followed by four strings; the reads must keep that
            // order.
            localFilter.baseGroupType = reply.readInt();
            // The radio/TV filter arrives as an int and is turned back into the enum by value.
            localFilter.enTVRadioFilter = EnTVRadioFilter.valueOf(reply
                    .readInt());
            localFilter.editTagFilter = reply.readInt();
            localFilter.CAFilter = reply.readInt();
            localFilter.favFilter = reply.readInt();
            localFilter.signalType = reply.readInt();
            localFilter.deliverySystemRowID = reply.readInt();
            localFilter.TunerID = reply.readInt();
            localFilter.mtpRowID = reply.readInt();
            localFilter.networkID = reply.readInt();
            localFilter.ciType = reply.readInt();
            localFilter.ciOpRowId = reply.readInt();
            localFilter.firstChar = reply.readString();
            localFilter.firstNumber = reply.readString();
            localFilter.otherFirstChar = reply.readString();
            localFilter.serviceName = reply.readString();
        }
        request.recycle();
        reply.recycle();

        return localFilter;
    }

    /**
     * Get the group type matching a filter.
     *
     * @param filter
     *            - program filter.
     * @return the group type, or -1 on failure.
     */
    public int getChannelGroup(LocalFilter filter) {
        Log.d("HiDtvMediaPlayer", "getChannelGroup GroupType:"
                + filter.baseGroupType + " signalType:" + filter.signalType);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_GROUP);
        // The request order differs from the reply order in getGroupFilter: the four strings come
        // right after favFilter, before the signal and delivery fields.
        request.writeInt(filter.baseGroupType);
        request.writeInt(filter.enTVRadioFilter.getValue());
        request.writeInt(filter.editTagFilter);
        request.writeInt(filter.CAFilter);
        request.writeInt(filter.favFilter);
        request.writeString(filter.firstChar);
        request.writeString(filter.firstNumber);
        request.writeString(filter.otherFirstChar);
        request.writeString(filter.serviceName);
        Log.d("HiDtvMediaPlayer", "serviceName = " + filter.serviceName);
        request.writeInt(filter.signalType);
        request.writeInt(filter.deliverySystemRowID);
        request.writeInt(filter.TunerID);
        request.writeInt(filter.mtpRowID);
        request.writeInt(filter.networkID);
        // The boolean goes out as 1 or 0; ciType and ciOpRowId are not sent here, although
        // rebuildGroup sends them.
        if (filter.bServiceNameFilter) {
            request.writeInt(1);
        } else {
            request.writeInt(0);
        }
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        final int nRet = reply.readInt();
        // -1 is returned unless the status is 0.
        int groupType = -1;
        if (nRet == 0) {
            groupType = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getChannelGroup groupType = " + groupType);
        }
        request.recycle();
        reply.recycle();
        return groupType;
    }

    /**
     * Get the group name.
     *
     * @param groupType
     *            - group type.
     * @return the group name.
     */
    public String getChannelGroupName(int groupType) {
        Log.d("HiDtvMediaPlayer", "getChannelGroupName groupType = "
                + groupType);

        // An empty string is returned on failure, so callers cannot tell a failed lookup from an
        // empty name.
        String strGroupName = "";
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_CHANNEL_GROUP_NAME);
        request.writeInt(groupType);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        final int nRet = reply.readInt();
        if (nRet == 0) {
            strGroupName = reply.readString();
        }

        request.recycle();
        reply.recycle();

        return strGroupName;
    }

    /**
     * Set the group name.
     *
     * @param groupType
     *            - group type.
     * @param groupName
     *            - group name.
     * @return the result.
     */
    public int setChannelGroupName(int groupType, String groupName) {
        Log.d("HiDtvMediaPlayer", "setChannelGroupName groupType = "
                + groupType + "name = " + groupName);
        // The initial -1 is always replaced by the reply status.
        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_CHANNEL_GROUP_NAME);
        request.writeInt(groupType);
        request.writeString(groupName);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        nRet = reply.readInt();
        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Set the group filter criteria.
     *
     * @param groupType
     *            - group type.
     * @param localFilter
     *            - program filter.
     * @return the result.
     */
    public int rebuildGroup(int groupType,
            com.huawei.dtv.channel.LocalFilter localFilter) {
        Log.d("HiDtvMediaPlayer",
                "rebuildGroup: groupType = " + groupType);

        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_REBUILD_GROUP);
        request.writeInt(groupType);

        // Same filter layout as getChannelGroup up to networkID, but it ends with ciType and
        // ciOpRowId instead of the service-name flag.
        request.writeInt(localFilter.baseGroupType);
        request.writeInt(localFilter.enTVRadioFilter.getValue());
        request.writeInt(localFilter.editTagFilter);
        request.writeInt(localFilter.CAFilter);
        request.writeInt(localFilter.favFilter);
        request.writeString(localFilter.firstChar);
        request.writeString(localFilter.firstNumber);
        request.writeString(localFilter.otherFirstChar);
        request.writeString(localFilter.serviceName);
        Log.d("HiDtvMediaPlayer", "serviceName = " + localFilter.serviceName);
        request.writeInt(localFilter.signalType);
        request.writeInt(localFilter.deliverySystemRowID);
        request.writeInt(localFilter.TunerID);
        request.writeInt(localFilter.mtpRowID);
        request.writeInt(localFilter.networkID);
        request.writeInt(localFilter.ciType);
        request.writeInt(localFilter.ciOpRowId);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        nRet = reply.readInt();
        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Recreate all group lists.
     *
     * @return the result.
     */
    public int rebuildAllGroup() {
        Log.v("HiDtvMediaPlayer", "rebuildAllGroup");
        // No arguments; the service rebuilds every group.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_REBUILD_ALL_GROUP);
    }

    // /////////////////////////////////////////////////////////////////
    // Parameter related APIs.
    // /////////////////////////////////////////////////////////////////

    /**
     * Get the group list.
     *
     * @param enListOperate
     *            - style.
     * @return group list.
     */
    public List<Integer> getUseGroups(LocalChannelManager.EnUseGroupType enListOperate) {
        Log.d("HiDtvMediaPlayer", "getUseGroups = " + enListOperate);
        List<Integer> list = new ArrayList<Integer>();
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_USE_GROUPS);
        // The enum ordinal chooses the list, so reordering EnUseGroupType constants changes the
        // request.
        request.writeInt(enListOperate.ordinal());
        Parcel reply = Parcel.obtain();

        invokeService(request, reply);
        int nRet = reply.readInt();
        Log.d("HiDtvMediaPlayer", "getUseGroups ret= " + nRet);
        Log.d("HiDtvMediaPlayer", "CMD_PM_GET_USE_GROUPS = 67095");
        // On failure the empty list is returned.
        if (nRet == 0) {
            int count = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getUseGroups Count= " + count);

            for (int index = 0; index < count; index++) {
                // Each entry is one group type int, returned in service order.
                int groupType = reply.readInt();
                list.add(groupType);
            }
        }

        request.recycle();
        reply.recycle();
        return list;
    }

    /**
     * Move the channel to the specified location.
     *
     * @param groupType
     *            - the group type.
     * @param channelNumber
     *            - the channel to be moved.
     * @param destGroupType
     *            - the destination index.
     * @return the result.
     */
    public int moveChannel(int groupType, int channelNumber, int destGroupType) {
        Log.d("HiDtvMediaPlayer", "moveChannel groupType = "
                + groupType + "channelid = " + channelNumber + "destIndex = "
                + destGroupType);
        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_CHANNEL_MOVE_TO);
        // The source group is converted the same way as for listing; channelNumber and
        // destGroupType are sent raw.
        request.writeInt(conv2ServerType(groupType));
        request.writeInt(conv2ServerPos(groupType));
        request.writeInt(channelNumber);
        request.writeInt(destGroupType);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        nRet = reply.readInt();
        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Mutually swap the channels.
     *
     * @param groupType
     *            - the group type.
     * @param channelID1
     *            - the channel to be swapped.
     * @param channelID2
     *            - the channel to be swapped.
     * @return the result.
     */
    public int swapChannel(int groupType, int channelID1, int channelID2) {
        Log.d("HiDtvMediaPlayer", "swapChannel groupType = "
                + groupType + "srcIndex = " + channelID1 + "destIndex = "
                + channelID2);
        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_CHANNEL_SWAP);
        // Both channel IDs are sent after the converted group.
        request.writeInt(conv2ServerType(groupType));
        request.writeInt(conv2ServerPos(groupType));
        request.writeInt(channelID1);
        request.writeInt(channelID2);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        nRet = reply.readInt();
        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Sort the channel in Program edit.
     *
     * @param groupType
     *            - the group type.
     * @param regular
     *            - regular or not.
     * @return the result.
     */
    public int sort(int groupType, boolean regular) {
        Log.d("HiDtvMediaPlayer", "sort channel :" + groupType);
        // map the group type to the service's sort type
        int type = 0;
        // Maps the incoming value to a service sort type: 0 to 5, 1 to 1, 2 to 6, 3 to 8, 5 to 3,
        // 6 to 7; any other value, such as 4, leaves type 0.
        switch (groupType) {
        case 0:
            type = 5;
            break;
        case 1:
            type = 1;
            break;
        case 2:
            type = 6;
            break;
        case 3:
            type = 8;
            break;
        case 5:
            type = 3;
            break;
        case 6:
            type = 7;
            break;
        default:
            break;
        }
        int commandType;
        // Sort types 0 to 4 use CMD_PM_CHANNEL_SORT, and higher ones use the extended command. The
        // type int is sent the same way in both cases.
        if (type >= 0 && type <= 4) {
            // For example, groupType 1 gives type 1 and uses the basic command, while groupType 2
            // gives type 6 and uses the extended one.
            commandType = HiDtvMediaPlayer.CMD_PM_CHANNEL_SORT;
        } else {
            commandType = HiDtvMediaPlayer.CMD_PM_CHANNEL_SORT_EXTERN;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(commandType);
        request.writeInt(type);
        // The boolean goes out as 1 for true and 0 for false.
        request.writeInt(regular ? 1 : 0);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Save the channel name information to the specified language.
     *
     * @param language
     *            - language.
     * @return the result.
     */
    public int setChannelNameLang(String language) {
        Log.d("HiDtvMediaPlayer", "setChannelNameLang");
        // Stored only on this object; no service call is made and 0 is always returned.
        mLang = language;
        return 0;
    }

    // /////////////////////////////////////////////////////////////////
    // Satellite related APIs.
    // /////////////////////////////////////////////////////////////////

    /**
     * Add a new satellite.
     *
     * @param satellite
     *            - satellite.
     * @return the result.
     */
    public int addSatellite(final Satellite satellite) {
        Log.d("HiDtvMediaPlayer", "addSatellite");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_ADD_SATELLITE);
        // The satellite record is fixed: a leading 0, the name, then a run of zero ints with one
        // 1, then the longitude and a final 0.
        request.writeInt(0);
        request.writeString(satellite.getName());
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        // The only non-zero constant in the record, the eighth int after the name.
        request.writeInt(1);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        // Besides the name, the longitude is the only field taken from the Satellite object.
        request.writeInt(satellite.getLongitude());
        request.writeInt(0);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int nRet = reply.readInt();
        if (nRet == 0) {
            // On success the ID assigned by the service is written back into the caller's
            // Satellite.
            satellite.setID(reply.readInt());
        }

        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Edit satellite parameters.
     *
     * @param nSatID
     *            - the original satellite ID.
     * @param nSatLong
     *            - longitude.
     * @param bSatEast
     *            - TRUE(East), FALSE(West).
     * @param szSatName
     *            - satellite name.
     * @return the result.
     */
    public int editSatellite(final int nSatID, int nSatLong,
            final boolean bSatEast, final String szSatName) {
        Log.d("HiDtvMediaPlayer", "editSatellite " + nSatID + "isSelected= "
                + bSatEast);
        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");

        // Uses the same command as editDeliverSystem, but this request adds the longitude after
        // the ID.
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_DELIVERY_EXTERN);

        request.writeInt(EnNetworkType.SATELLITE
                .getValue());
        request.writeInt(nSatID);
        request.writeInt(nSatLong);
        // The east/west flag goes out as 1 or 0.
        request.writeInt(bSatEast ? 1 : 0);
        // The name length is sent as an int ahead of the string.
        request.writeInt(szSatName.length());
        request.writeString(szSatName);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        nRet = reply.readInt();
        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Delete a satellite.
     *
     * @param satelliteID
     *            - satellite id.
     * @return the result.
     */
    public int removeDeliverSystem(int satelliteID) {
        Log.d("HiDtvMediaPlayer", "removeDeliverSystem");

        // The satellite deletion command is used with whatever delivery ID is given.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_DEL_SATELLITE,
                satelliteID);
    }

    /**
     * Remove all satellites.
     *
     * @return the result.
     */
    public int removeAllSatellite() {
        Log.d("HiDtvMediaPlayer", "removeAllSatellite");
        return executeCommand(HiDtvMediaPlayer.CMD_PM_DEL_ALL_SATELLITE);
    }

    /**
     * Add a new TP.
     *
     * @param networkType
     *            - network type.
     * @param deliveryID
     *            - network ID.
     * @param ts
     *            - transport stream.
     * @return the result.
     */
    public int addTP(EnNetworkType networkType, int deliveryID, Multiplex ts) {
        Log.d("HiDtvMediaPlayer", "addTP");
        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SATELLITE_ADD_TP);
        // The delivery ID is written before the network type in this request.
        request.writeInt(deliveryID);
        request.writeInt(networkType.getValue());
        // Terrestrial, DTMB, ISDB-T and ATSC-T multiplexes share one layout: frequency, bandwidth,
        // modulation ordinal, version ordinal.
        if (networkType == EnNetworkType.TERRESTRIAL
                || networkType == EnNetworkType.DTMB
                || networkType == EnNetworkType.ISDB_TER
                || networkType == EnNetworkType.ATSC_T) {
            // The cast needs a DVBTChannelDot for these network types; any other Multiplex throws
            // ClassCastException.
            DVBTChannelDot ts_T = (DVBTChannelDot) ts;
            request.writeInt(ts_T.getFrequency());
            request.writeInt(ts_T.getBandWidth());
            request.writeInt(ts_T.getModulation().ordinal());
            request.writeInt(ts_T.getVersion().ordinal());
        } else if (networkType == EnNetworkType.SATELLITE) {
            // Satellite uses frequency, symbol rate, polarity ordinal and a trailing 0, keeping
            // the parameter block at four ints.
            LocalDVBSTransponder satTp = (LocalDVBSTransponder) ts;
            request.writeInt(satTp.getFrequency());
            request.writeInt(satTp.getSymbolRate());
            request.writeInt(satTp.getPolarity().ordinal());
            request.writeInt(0);
        } else if (ts instanceof LocalDVBCChannelDot
                || ts instanceof LocalATSCCChannelDot) {
            DVBCChannelDot cableTp = (DVBCChannelDot) ts;
            request.writeInt(cableTp.getFrequency());
            request.writeInt(cableTp.getSymbolRate());
            request.writeInt(cableTp.getModulation().ordinal());
            request.writeInt(0);
        }
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        nRet = reply.readInt();
        // On success the new TP ID is written back into the multiplex, cast by network type; that
        // cast must match the object's class.
        if (nRet == 0) {
            if (networkType == EnNetworkType.SATELLITE) {
                ((LocalDVBSTransponder) ts).setID(reply.readInt());
            } else if (networkType == EnNetworkType.TERRESTRIAL
                    || networkType == EnNetworkType.DTMB
                    || networkType == EnNetworkType.ISDB_TER
                    || networkType == EnNetworkType.ATSC_T) {
                ((DVBTChannelDotImpl) ts).setID(reply.readInt());
            } else {
                ((DVBCChannelDotImpl) ts).setID(reply.readInt());
            }
        }
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Delete the TP by the transport stream ID.
     *
     * @param nTPID
     *            - TP ID.
     * @return the result.
     */
    public int removeTPByID(int nTPID) {
        Log.d("HiDtvMediaPlayer", "removeTPByID");

        // The satellite TP deletion command is used for any TP ID.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_DEL_SATELLITE_TP,
                nTPID);
    }

    // /////////////////////////////////////////////////////////////////
    // Casecade related APIs.
    // /////////////////////////////////////////////////////////////////

    /**
     * Get the saved satellite ID.
     *
     * @param antennaID
     *            - LNB switch ID.
     * @return the optional antenna.
     */
    public Optional<Antenna> getAntenna(int antennaID) {
        Log.d("HiDtvMediaPlayer", "getAntenna");

        // The antenna is keyed by the ID passed in and filled by getAntennaData.
        LocalAntenna antenna = new LocalAntenna(antennaID);

        // Any non-zero status from the read gives an empty Optional, so a partly read antenna is
        // never returned.
        if (0 != getAntennaData(antenna)) {
            return Optional.empty();
        }

        return Optional.of(antenna);
    }

    /**
     * Modify the antenna information.
     *
     * @param antenna
     *            - antenna information.
     * @return the result.
     */
    public int editAntenna(LocalAntenna antenna) {
        Log.d("HiDtvMediaPlayer", "editAntenna 22");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_SATELLITE_ANTENNA_INFO);

        // The satellite ID is followed by LNB type, low and high LO, band, Unicable SCR number and
        // frequency, and Unicable satellite ID.
        request.writeInt(antenna.getSatelliteID());
        LNBData lnbData = antenna.getLNBData();

        // Enum fields go out as ordinals, and getAntennaData reads them back with valueOf(int).
        request.writeInt(lnbData.getLNBTYPE().ordinal());
        request.writeInt(lnbData.getLowLO());
        request.writeInt(lnbData.getHighLO());

        request.writeInt(lnbData.getLNBBAND().ordinal());

        request.writeInt(lnbData.getUNISCRNO().ordinal());
        request.writeInt(lnbData.getUNISCRFREQ());

        request.writeInt(lnbData.getUNISATID().ordinal());

        // Switch and DiSEqC settings follow the LNB block, then the motor type.
        request.writeInt(antenna.getLNBPower().ordinal());
        request.writeInt(antenna.get22KSwitch().ordinal());

        request.writeInt(antenna.getToneBurstSwtich().ordinal());

        request.writeInt(antenna.getDiSEqCType().ordinal());

        request.writeInt(antenna.getDiSEqC10Port().ordinal());

        request.writeInt(antenna.getDiSEqC11Port().ordinal());

        request.writeInt(antenna.getMotorType().ordinal());

        // Longitude and motor position close the record; getAntennaData reads these last two slots
        // as direction index and position ID.
        request.writeInt(antenna.getLongitude());
        request.writeInt(antenna.getMotorPositionID());
        Log.e("HiDtvMediaPlayer", "getPolarity=" + antenna.getPolarity());
        Log.e("HiDtvMediaPlayer", "getDiSEqC10Port=" + antenna.getDiSEqC10Port());
        Log.e("HiDtvMediaPlayer", "getMotorType=" + antenna.getMotorType());

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Get the antenna information.
     *
     * @param antenna
     *            - the returned antenna information.
     * @return the result.
     */
    public int getAntennaData(LocalAntenna antenna) {
        Log.d("HiDtvMediaPlayer", "getAntennaData");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_SATELLITE_ANTENNA_INFO);
        // The antenna's satellite ID selects the record.
        request.writeInt(antenna.getSatelliteID());
        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        // Fields are parsed only when the status is 0; the status is returned either way.
        int nRet = reply.readInt();

        if (nRet == 0) {
            LNBData lnbData = new LNBData();
            // The LNB fields are read in the same order editAntenna writes them.
            lnbData.setLNBTYPE((LNBData.EnLNBType
                    .valueOf(reply.readInt())));
            lnbData.setLowLO(reply.readInt());
            lnbData.setHighLO(reply.readInt());
            lnbData.setLNBBAND(LNBData.EnLNBBand
                    .valueOf(reply.readInt()));
            lnbData.setUNISCRNO(LNBData.EnUNISCRNO
                    .valueOf(reply.readInt()));
            lnbData.setUNISCRFREQ(reply.readInt());
            lnbData.setUNISATID(LNBData.EnUNISatID
                    .valueOf(reply.readInt()));

            Antenna.EnLNBPowerSwitch elnbps = Antenna.EnLNBPowerSwitch.valueOf(reply.readInt());

            Antenna.EnSwitchType e22kps = Antenna.EnSwitchType.valueOf(reply.readInt());

            Antenna.EnToneBurstSwitchType etbst = Antenna.EnToneBurstSwitchType.valueOf(reply
                    .readInt());

            // This switch is not in the reply and is always set to NONE.
            Antenna.EnSwitchType eds = Antenna.EnSwitchType.NONE;

            Antenna.EnDiSEqCType edct = Antenna.EnDiSEqCType.valueOf(reply.readInt());

            Antenna.EnDiSEqC10Port ed10p = Antenna.EnDiSEqC10Port.valueOf(reply.readInt());

            Antenna.EnDiSEqC11Port ed11p = Antenna.EnDiSEqC11Port.valueOf(reply.readInt());

            Motor.EnMotorType emt = Motor.EnMotorType.valueOf(reply.readInt());
            // The slot editAntenna fills with the longitude is passed to setData as the direction
            // index.
            int nDirectionIndex = reply.readInt();

            int nPosID = reply.readInt();

            // Polarity is not in the reply and is always set to H.
            antenna.setData(e22kps, etbst, eds, elnbps, lnbData, edct, ed10p,
                    Antenna.EnFilterPolarity.H, ed11p, emt, nPosID,
                    nDirectionIndex);

            // Logs the antenna only after a successful read.
            printAntennaInfo(antenna);
        }

        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Logging only; it reads back the antenna's getters and changes nothing.
     */
    private void printAntennaInfo(LocalAntenna mAntennaData) {
        Log.d("HiDtvMediaPlayer", "PrintAntennaInfo SatID:"
                + mAntennaData.getSatelliteID() + " Longitude:"
                + mAntennaData.getLongitude() + " Polarity:"
                + mAntennaData.getPolarity());
        LNBData lnbData = mAntennaData.getLNBData();
        Log.d("HiDtvMediaPlayer", "LNBTpye:" + lnbData.getLNBTYPE() + " Band:"
                + lnbData.getLNBBAND() + " LowLo:" + lnbData.getLowLO()
                + " HighLo:" + lnbData.getHighLO() + " UniScrNo:"
                + lnbData.getUNISCRNO() + " UinScrFreq:"
                + lnbData.getUNISCRFREQ() + " UniScrSatId:"
                + lnbData.getUNISATID());
        Log.d("HiDtvMediaPlayer", "LnbPower:" + mAntennaData.getLNBPower()
                + " 22k:" + mAntennaData.get22KSwitch() + " ToneBurst:"
                + mAntennaData.getToneBurstSwtich() + " DiseqcTpye:"
                + mAntennaData.getDiSEqCType() + " 4Port:"
                + mAntennaData.getDiSEqC10Port() + " 16port:"
                + mAntennaData.getDiSEqC11Port() + " motorTpe:"
                + mAntennaData.getMotorType() + " motorPos:"
                + mAntennaData.getMotorPositionID());
    }

    /**
     * Set the motor types of the specified satellite.
     *
     * @param nSatelliteID
     *            - network ID.
     * @param enMotorType
     *            - motor type.
     * @return the result.
     */
    public int setMotorType(int nSatelliteID, int enMotorType) {
        Log.d("HiDtvMediaPlayer", "setMotorType:nDeliverID(" + nSatelliteID
                + ")nMotorType(" + enMotorType + ")");
        // The command is a plain number here; the satellite ID and motor type int are its two
        // arguments.
        return executeCommand(1536,
                nSatelliteID, enMotorType);
    }

    // /////////////////////////////////////////////////////////////////
    // BISS related APIs.
    // /////////////////////////////////////////////////////////////////

    /**
     * Get the BISS type.
     *
     * @param index
     *            - BISS entry.
     * @return the BISS type.
     */
    public int getBissType(int index) {
        // The first reply int is returned as the BISS type; there is no separate status.
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_BISS_TYPE);
        request.writeInt(index);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Check whether the BISS key is enabled.
     *
     * @param index
     *            - BISS entry.
     * @return true if enabled.
     */
    public boolean isBissKeyEnable(int index) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_BISS_KEY_ENABLE);
        request.writeInt(index);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        // Only a reply of exactly 1 counts as enabled; errors read as disabled.
        return nRet == 1;
    }

    /**
     * Set the BISS key.
     *
     * @param index
     *            - BISS entry.
     * @param key
     *            - the key.
     * @return the result.
     */
    public int setBissKey(int index, String key) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_BISS_KEY);
        request.writeInt(index);
        // The key is sent as a string after the entry index.
        request.writeString(key);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Enable or disable the BISS key.
     *
     * @param index
     *            - BISS entry.
     * @param enable
     *            - enable or not.
     * @return the result.
     */
    public int setBissKeyEnable(int index, boolean enable) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_BISS_KEY_ENABLE);
        request.writeInt(index);
        // The flag goes out as 1 or 0.
        request.writeInt(enable ? 1 : 0);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    // /////////////////////////////////////////////////////////////////
    // Transponder related APIs.
    // /////////////////////////////////////////////////////////////////

    /**
     * Get the number of TPs in a satellite.
     *
     * @param nSatelliteID
     *            - network ID.
     * @return the number of TPs.
     */
    public int getTPCountByDeliverID(int nSatelliteID) {
        Log.d("HiDtvMediaPlayer", "getTPCountByDeliverID deliverID="
                + nSatelliteID);
        // The satellite TP-count command is used for any delivery ID.
        return executeCommandGetInt(
                HiDtvMediaPlayer.CMD_PM_GET_SATELLITE_TP_NUM,
                nSatelliteID);
    }

    /**
     * Get the TP list in a satellite.
     *
     * @param networkType
     *            - network type.
     * @param network
     *            - network.
     * @param startIndex
     *            - Start index.
     * @param totalCount
     *            - The counts to be read.
     * @return the number of TPs.
     */
    public List<Multiplex> getTPList(EnNetworkType networkType,
            Network network, int startIndex, int totalCount) {
        Log.d("HiDtvMediaPlayer", "getTPList networktype: " + networkType
                + "delivery ID = " + network.getID());
        // Stays null on failure; on success a list is returned, empty if the count is 0.
        List<Multiplex> TSList = null;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_SATELLITE_TP_LIST);
        // Only the network ID and paging go out; networkType is used only in the log.
        request.writeInt(network.getID());
        request.writeInt(startIndex);
        request.writeInt(totalCount);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();

        if (nRet == 0) {
            TSList = new ArrayList<Multiplex>();
            int nCount = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getTPList nCount=" + nCount);
            for (int index = 0; index < nCount; index++) {
                // Each entry starts with TP ID, network type and frequency, and the remaining
                // fields depend on the entry's own type.
                int nTPID = reply.readInt();
                int nNetworkType = reply.readInt();
                int nFreq = reply.readInt();
                if (nNetworkType == EnNetworkType.SATELLITE
                        .getValue()) {
                    int nSymbol = reply.readInt();
                    int nPolar = reply.readInt();
                    // The satellite record has a third int after polarity that is read and
                    // dropped, to keep the reply aligned.
                    reply.readInt();
                    Multiplex.EnVersionType enVersion = Multiplex.EnVersionType.Version_1;
                    // The caller's network is cast to match the entry type, so it must be a
                    // DVBSNetwork when satellite entries come back.
                    TSList.add((Multiplex) new LocalDVBSTransponder(
                            (DVBSNetwork) network, nTPID,
                            nFreq, nSymbol,
                            DVBSTransponder.EnPolarity.valueOf(nPolar),
                            enVersion));
                } else if (nNetworkType == EnNetworkType.TERRESTRIAL
                        .getValue()) {
                    // Terrestrial, DTMB and ISDB-T entries each carry bandwidth, modulation and
                    // version.
                    int nBandWidth = reply.readInt();
                    int nMod = reply.readInt();
                    int nVer = reply.readInt();
                    TSList.add((Multiplex) new LocalDVBTChannelDot(
                            (DVBTNetwork) network, nTPID,
                            nFreq, nBandWidth,
                            EnModulation.valueOf(nMod),
                            Multiplex.EnVersionType
                                    .valueOf(nVer)));
                } else if (nNetworkType == EnNetworkType.DTMB
                        .getValue()) {
                    int nBandWidth = reply.readInt();
                    int nMod = reply.readInt();
                    int nVer = reply.readInt();
                    TSList.add((Multiplex) new LocalDTMBChannelDot(
                            (DVBTNetwork) network, nTPID,
                            nFreq, nBandWidth,
                            EnModulation.valueOf(nMod),
                            Multiplex.EnVersionType
                                    .valueOf(nVer)));
                } else if (nNetworkType == EnNetworkType.ISDB_TER
                        .getValue()) {
                    int iBandWdith = reply.readInt();
                    int iMod = reply.readInt();
                    int iVer = reply.readInt();
                    TSList.add((Multiplex) new LocalISDBTChannelDot(
                            (DVBTNetwork) network, nTPID,
                            nFreq, iBandWdith,
                            EnModulation.valueOf(iMod),
                            Multiplex.EnVersionType
                                    .valueOf(iVer)));
                } else {
                    // Any other type carries only symbol rate and modulation.
                    int nSymbolRate = reply.readInt();
                    int nMod = reply.readInt();
                    Multiplex.EnVersionType enVersion = Multiplex.EnVersionType.Version_1;
                    // Entries are added only for a DVBCNetwork, but their fields are read in all
                    // cases so the next entry stays aligned.
                    if (network instanceof DVBCNetwork) {
                        TSList.add((Multiplex) new LocalDVBCChannelDot(
                                (DVBCNetwork) network, nTPID,
                                nFreq, nSymbolRate,
                                EnModulation.valueOf(nMod),
                                enVersion));
                    }

                }
            }
        }
        Log.d("HiDtvMediaPlayer", "getTPList read");
        request.recycle();
        reply.recycle();
        return TSList;
    }

    /**
     * Edit the TP.
     *
     * @param tpInfo
     *            - TP information.
     * @return the result.
     */
    public int editSatelliteTP(SatelliteTpInfo tpInfo) {
        Log.d("HiDtvMediaPlayer", "editSatelliteTP");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_SATELLITE_TP);
        // The TP ID is sent first, then the network type fixed to satellite.
        request.writeInt(tpInfo.nTPID);
        request.writeInt(EnNetworkType.SATELLITE
                .getValue());
        request.writeInt(tpInfo.nFreq);
        request.writeInt(tpInfo.nRate);
        request.writeInt(tpInfo.nPol);
        // A trailing 0 fills the version slot; tpInfo.nVer is not sent.
        request.writeInt(0);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Edit the TP.
     *
     * @param tpInfo
     *            - TP information.
     * @return the result.
     */
    public int editCableTP(DVBCTpInfo tpInfo) {
        Log.d("HiDtvMediaPlayer", "editCableTP");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // The command is a plain number; the layout mirrors editSatelliteTP, with modulation where
        // polarity goes and a trailing 0.
        request.writeInt(1614);
        request.writeInt(tpInfo.nTPID);
        request.writeInt(EnNetworkType.CABLE.getValue());
        request.writeInt(tpInfo.nFreq);
        request.writeInt(tpInfo.nRate);
        request.writeInt(tpInfo.nMod);
        request.writeInt(0);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Edit the DTMB TP.
     *
     * @param tpInfo
     *            - TP information.
     * @return the result.
     */
    public int editDTMBTP(DVBTTpInfo tpInfo) {
        Log.d("HiDtvMediaPlayer", "editDTMBTP");
        // DTMB and ISDB-T edits share editDVBTTP and differ only in the network type they send.
        return editDVBTTP(tpInfo, EnNetworkType.DTMB);
    }

    /**
     * Edit the ISDBT TP.
     *
     * @param tpInfo
     *            - TP information.
     * @return the result.
     */
    public int editISDBTTP(DVBTTpInfo tpInfo) {
        Log.d("HiDtvMediaPlayer", "editISDBTTP");
        return editDVBTTP(tpInfo, EnNetworkType.ISDB_TER);
    }

    /**
     * Shared by the terrestrial, DTMB and ISDB-T editors; the network type passed in is the only
     * difference on the wire.
     */
    private int editDVBTTP(DVBTTpInfo tpInfo, EnNetworkType networkType) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_TP);
        request.writeInt(tpInfo.nTPID);
        request.writeInt(networkType.getValue());
        request.writeInt(tpInfo.nFreq);
        request.writeInt(tpInfo.nBandWidth);
        request.writeInt(tpInfo.nMod);
        // Unlike the satellite and cable editors, the version field is filled from tpInfo.
        request.writeInt(tpInfo.nVer);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Edit the TP.
     *
     * @param tpInfo
     *            - TP information.
     * @return the result.
     */
    public int editTerrestrialTP(DVBTTpInfo tpInfo) {
        Log.d("HiDtvMediaPlayer", "editTerrestrialTP");
        return editDVBTTP(tpInfo, EnNetworkType.TERRESTRIAL);
    }

    /**
     * Get the TP information by the TP ID.
     *
     * @param tpID
     *            - TP ID.
     * @return the TP.
     */
    public Multiplex getTPByID(int tpID) {
        Log.d("HiDtvMediaPlayer", "getTPByID: tpID = " + tpID);

        // Stays null on failure, or when no branch below matches.
        Multiplex dvbTransponder = null;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_TP_BY_ID);
        request.writeInt(tpID);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        final int nRet = reply.readInt();
        if (nRet == 0) {

            // The reply is a fixed record covering every type's fields: satellite-only fields are
            // present for terrestrial TPs and the other way round, so all are read before
            // choosing.
            int nNetwordType = reply.readInt();
            int nTPID = reply.readInt();
            int nDeliveryID = reply.readInt();

            int nFreq = reply.readInt();
            int nSymbolRate = reply.readInt();
            DVBSTransponder.EnPolarity enPolarity = DVBSTransponder.EnPolarity
                    .valueOf(reply.readInt());

            Multiplex.EnVersionType enVersionType = Multiplex.EnVersionType
                    .valueOf(reply.readInt());
            int nBandwidth = reply.readInt();
            EnModulation enModulation = EnModulation.valueOf(reply.readInt());

            // EnNetworkType.valueOf maps the raw int back to the enum before each comparison.
            if (EnNetworkType.SATELLITE == EnNetworkType.valueOf(nNetwordType)) {
                // Each branch makes a further service call to fetch the owning delivery system,
                // and the cast must match the type it returns.
                Satellite satellite = (Satellite) getDeliverSystemByID(nDeliveryID);
                dvbTransponder = new LocalDVBSTransponder(satellite, nTPID,
                        nFreq, nSymbolRate, enPolarity, enVersionType);
            } else if (EnNetworkType.TERRESTRIAL == EnNetworkType
                    .valueOf(nNetwordType)) {
                Terrestrial terrestrial = (Terrestrial) getDeliverSystemByID(nDeliveryID);
                dvbTransponder = new LocalDVBTChannelDot(terrestrial, nTPID,
                        nFreq, nBandwidth, enModulation, enVersionType);
            } else if (EnNetworkType.DTMB == EnNetworkType.valueOf(nNetwordType)) {
                DTMB terrestrial = (DTMB) getDeliverSystemByID(nDeliveryID);
                dvbTransponder = new LocalDTMBChannelDot(terrestrial, nTPID,
                        nFreq, nBandwidth, enModulation, enVersionType);
            } else if (EnNetworkType.ISDB_TER == EnNetworkType
                    .valueOf(nNetwordType)) {
                ISDBT terrestrial = (ISDBT) getDeliverSystemByID(nDeliveryID);
                dvbTransponder = new LocalISDBTChannelDot(terrestrial, nTPID,
                        nFreq, nBandwidth, enModulation, enVersionType);
            } else if (getDeliverSystemByID(nDeliveryID) instanceof Cable) {
                Cable cable = (Cable) getDeliverSystemByID(nDeliveryID);
                dvbTransponder = new LocalDVBCChannelDot(cable, nTPID, nFreq,
                        nSymbolRate, enModulation, enVersionType);
            }
        } else {
            Log.e("HiDtvMediaPlayer", "getTPByID fail nRet = " + nRet);
        }

        request.recycle();
        reply.recycle();
        return dvbTransponder;
    }

    /**
     * Get the TP ID by the program ID.
     *
     * @param channelID
     *            - program ID.
     * @return the TP ID, or the error code on failure.
     */
    public int getTPIDByChannelID(int channelID) {
        Log.v("HiDtvMediaPlayer", "getTPIDByChannelID");
        // Holds either the TP ID or, on failure, the non-zero status.
        int nTPID = 0;

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_TP_ID_BY_CHANNEL_ID);
        request.writeInt(channelID);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        final int nRet = reply.readInt();
        if (nRet == 0) {
            nTPID = reply.readInt();
        } else {
            // The error code is returned where a TP ID is expected.
            nTPID = nRet;
            Log.e("HiDtvMediaPlayer", "getTPByID fail nRet = " + nRet);
        }

        request.recycle();
        reply.recycle();
        return nTPID;
    }

    /**
     * Get the TP name by the TP ID.
     *
     * @param nTPID
     *            - TP ID.
     * @return the TP Name.
     */
    public String getTpName(EnNetworkType deliveryID, int nTPID) {
        Log.d("HiDtvMediaPlayer", "getTpName:" + nTPID);

        String strTPName = "";

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_TP_NAME);
        // The enum parameter is sent by value, ahead of the TP ID.
        request.writeInt(deliveryID.getValue());
        request.writeInt(nTPID);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        final int nRet = reply.readInt();
        Log.d("HiDtvMediaPlayer", "hytpname ret:" + nRet);
        if (nRet == 0) {

            strTPName = reply.readString();
            Log.d("HiDtvMediaPlayer", "tpname:" + strTPName);

        }

        request.recycle();
        reply.recycle();

        return strTPName;
    }

    /**
     * Get the preset digital TP numbers.
     *
     * @param enDeliverType
     *            - TP type.
     * @return the number of optional TPs.
     */
    public int getPresetTPCount(EnNetworkType enDeliverType) {
        // The count comes back as the command's int result for this network type.
        Log.d("HiDtvMediaPlayer",
                "getPresetTPCount deliverID=" + enDeliverType.getValue());
        return executeCommandGetInt(
                HiDtvMediaPlayer.CMD_PM_GET_PRESET_FREQUENCY_NUM,
                enDeliverType.getValue());
    }

    /**
     * Get the optional TP list.
     *
     * @param enDeliverType
     *            - TP type.
     * @return the optional TP list.
     */
    public List<Multiplex> getPresetTPList(EnNetworkType enDeliverType,
            Network deliverSys, int nStartIndex, int nNum) {
        Log.d("HiDtvMediaPlayer", "getPresetTPList");
        int nFreq, nSymbolRate, nBandwidth;
        List<Multiplex> TSList = null;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_PRESET_FREQUENCY);
        request.writeInt(enDeliverType.getValue());
        request.writeInt(nStartIndex);
        request.writeInt(nNum);
        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int nRet = reply.readInt();
        if (nRet == 0) {
            TSList = new ArrayList<Multiplex>();
            int nCount = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getPresetTPList nCount=" + nCount);
            // Defaults for fields that some types do not carry; enVersion stays Version_1 for
            // cable because enDeliverType is fixed for the whole call.
            EnModulation enModulation = EnModulation.QAM64;
            Multiplex.EnVersionType enVersion = Multiplex.EnVersionType.Version_1;
            for (int index = 0; index < nCount; index++) {
                // Each preset entry starts with an int that is read and dropped.
                reply.readInt();
                if (enDeliverType == EnNetworkType.SATELLITE) {
                    nFreq = reply.readInt();
                    nSymbolRate = reply.readInt();
                    int nPolar = reply.readInt();
                    // The satellite preset record has one more int after polarity, which is
                    // skipped.
                    reply.readInt();
                    enVersion = Multiplex.EnVersionType.Version_1;
                    // Presets are not stored TPs, so each multiplex gets ID 0.
                    TSList.add((Multiplex) new LocalDVBSTransponder(
                            (DVBSNetwork) deliverSys, 0, nFreq,
                            nSymbolRate,
                            DVBSTransponder.EnPolarity.valueOf(nPolar),
                            enVersion));
                } else if (enDeliverType == EnNetworkType.TERRESTRIAL) {
                    nFreq = reply.readInt();
                    nBandwidth = reply.readInt();
                    enModulation = EnModulation.valueOf(reply.readInt());
                    enVersion = Multiplex.EnVersionType
                            .valueOf(reply.readInt());

                    TSList.add((Multiplex) new LocalDVBTChannelDot(
                            (DVBTNetwork) deliverSys, 0, nFreq,
                            nBandwidth, enModulation, enVersion));
                } else if (enDeliverType == EnNetworkType.DTMB) {
                    nFreq = reply.readInt();
                    nBandwidth = reply.readInt();
                    enModulation = EnModulation.valueOf(reply.readInt());
                    enVersion = Multiplex.EnVersionType
                            .valueOf(reply.readInt());

                    TSList.add((Multiplex) new LocalDTMBChannelDot(
                            (DVBTNetwork) deliverSys, 0, nFreq,
                            nBandwidth, enModulation, enVersion));
                } else if (enDeliverType == EnNetworkType.ISDB_TER) {
                    nFreq = reply.readInt();
                    nBandwidth = reply.readInt();
                    enModulation = EnModulation.valueOf(reply.readInt());
                    enVersion = Multiplex.EnVersionType
                            .valueOf(reply.readInt());

                    TSList.add((Multiplex) new LocalISDBTChannelDot(
                            (DVBTNetwork) deliverSys, 0, nFreq,
                            nBandwidth, enModulation, enVersion));
                } else {
                    // Every type not handled above is parsed as cable and needs deliverSys to be a
                    // DVBCNetwork.
                    nFreq = reply.readInt();
                    nSymbolRate = reply.readInt();
                    enModulation = EnModulation.valueOf(reply.readInt());
                    TSList.add((Multiplex) new LocalDVBCChannelDot(
                            (DVBCNetwork) deliverSys, 0, nFreq,
                            nSymbolRate, enModulation, enVersion));
                }
            }
        }
        Log.d("HiDtvMediaPlayer", "getPresetTPList ead");
        request.recycle();
        reply.recycle();
        return TSList;
    }

    /**
     * Edit parameters.
     *
     * @param enNetworkType
     *            - network type.
     * @return the result.
     */
    public int editDeliverSystem(EnNetworkType enNetworkType,
            int nDeliverySystemID, boolean bSatEast, final String szSystemName) {
        Log.d("HiDtvMediaPlayer", "editDVBTDeliver");
        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");

        // The same command as editSatellite, with the east flag but no longitude.
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_DELIVERY_EXTERN);

        request.writeInt(enNetworkType.getValue());
        request.writeInt(nDeliverySystemID);
        request.writeInt(bSatEast ? 1 : 0);
        // The name length is sent as an int ahead of the name.
        request.writeInt(szSystemName.length());
        request.writeString(szSystemName);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Get the delivery system list.
     *
     * @param type
     *            - network type.
     * @return the delivery system list.
     */
    public List<Network> getDeliverSystemList(EnNetworkType type,
            int nStartPos, int nNum) {
        // A null name means no filtering.
        return getDeliverSystemList(type, nStartPos, nNum, null);
    }

    /**
     * Get the delivery system list, optionally filtered by name.
     *
     * @param regionName
     *            - the name to match, or null for all.
     * @return the delivery system list.
     */
    public List<Network> getDeliverSystemList(EnNetworkType type,
            int nStartPos, int nNum, String regionName) {
        Log.d("HiDtvMediaPlayer", "getDeliverSystemList networkType= "
                + type.getValue() + " nPos=" + nStartPos + ",nNum=" + nNum);
        // RF systems never reach the service: page 0 gets a single local "RF" entry, and any later
        // page gets null.
        if (type == EnNetworkType.RF) {
            List<Network> rfList = null;

            if (nStartPos == 0) {
                rfList = new ArrayList<Network>();
                rfList.add(new RF(0, "RF", false));
            }
            return rfList;
        }
        // Stays null on failure; on success the list holds only entries that pass the name filter.
        List<Network> dsList = null;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_DELIVER_SYSTEM_LIST);
        request.writeInt(type.getValue());
        request.writeInt(nStartPos);
        request.writeInt(nNum);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int nRet = reply.readInt();
        if (nRet == 0) {
            dsList = new ArrayList<Network>();
            int num = reply.readInt();
            for (int index = 0; index < num; index++) {
                int deliveryID = reply.readInt();
                int networdType = reply.readInt();
                int isSelected = reply.readInt();
                String networkName = reply.readString();
                // Whether a longitude follows is decided by the requested type, not by the
                // networdType field of the entry.
                int longitude = type == EnNetworkType.SATELLITE ? reply.readInt() : 0;
                // Name matching ignores case; entries that do not match are still fully read, so
                // the next entry is parsed from the right offset.
                if (regionName == null
                        || regionName.equalsIgnoreCase(networkName)) {
                    if (type == EnNetworkType.SATELLITE) {
                        dsList.add(new Satellite(deliveryID, networdType,
                                longitude, networkName,
                                1 == isSelected ? true : false));
                    } else if (type == EnNetworkType.TERRESTRIAL) {
                        dsList.add(new Terrestrial(deliveryID, networdType,
                                networkName, 1 == isSelected ? true : false));
                    } else if (type == EnNetworkType.DTMB) {
                        dsList.add(new DTMB(deliveryID, networdType,
                                networkName, 1 == isSelected ? true : false));
                    } else if (type == EnNetworkType.ISDB_TER) {
                        dsList.add(new ISDBT(deliveryID, networdType,
                                networkName, 1 == isSelected ? true : false));
                    } else if (type == EnNetworkType.ATSC_T) {
                        dsList.add(new ATSCT(deliveryID, networdType,
                                networkName, 1 == isSelected ? true : false));
                    } else if (type == EnNetworkType.ATSC_CAB) {
                        dsList.add(new ATSCC(deliveryID, networdType,
                                networkName, 1 == isSelected ? true : false));
                    } else {
                        // Any requested type not listed above, cable included, is built as Cable.
                        dsList.add(new Cable(deliveryID, networdType,
                                networkName, 1 == isSelected ? true : false));
                    }
                }
            }
        }
        request.recycle();
        reply.recycle();
        return dsList;
    }

    /**
     * Get the number of delivery systems of a network type.
     *
     * @param networkType
     *            - network type.
     * @return the network count.
     */
    public int getDeliverSystemCount(EnNetworkType networkType) {
        Log.d("HiDtvMediaPlayer", "getDeliverSystemCount networkType = "
                + networkType);
        // RF counts come from the ATV interface instead of the program-manager command.
        if (networkType == EnNetworkType.RF) {
            return HiAtvInterface.getAtvDeliveryCount();
        }
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_PM_GET_DELIVER_SYSTEM_COUNT,
                networkType.getValue());
    }

    /**
     * Get the delivery system by its ID.
     *
     * @param deliverySystemID
     *            - network ID.
     * @return the delivery system.
     */
    public Network getDeliverSystemByID(int deliverySystemID) {
        Log.d("HiDtvMediaPlayer",
                "getDeliverSystemByID: deliverID = " + deliverySystemID);
        Network deliverySystem = null;

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_DELIVERY_BY_ID);
        request.writeInt(deliverySystemID);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        final int nRet = reply.readInt();
        if (nRet == 0) {
            // The second int is what the constructors below take as their first argument.
            final int deliverType = reply.readInt();
            final int nTunerID = reply.readInt();
            final int seleFlag = reply.readInt();

            final String szSystemName = reply.readString();

            if (EnNetworkType.SATELLITE == EnNetworkType
                    .valueOf(deliverType)) {
                // The longitude is present only in satellite records.
                final int nSatLongitude = reply.readInt();
                deliverySystem = new Satellite(nTunerID, nSatLongitude,
                        szSystemName, 1 == seleFlag ? true : false);
            } else if (EnNetworkType.TERRESTRIAL == EnNetworkType
                    .valueOf(deliverType)) {
                deliverySystem = new Terrestrial(nTunerID, szSystemName,
                        1 == seleFlag ? true : false);
            } else if (EnNetworkType.DTMB == EnNetworkType
                    .valueOf(deliverType)) {
                deliverySystem = new DTMB(nTunerID, szSystemName,
                        1 == seleFlag ? true : false);
            } else if (EnNetworkType.ISDB_TER == EnNetworkType
                    .valueOf(deliverType)) {
                deliverySystem = new ISDBT(nTunerID, szSystemName,
                        1 == seleFlag ? true : false);
            } else {
                // Any type not matched above becomes a Cable, ATSC types included.
                deliverySystem = new Cable(nTunerID, szSystemName,
                        1 == seleFlag ? true : false);
            }
        } else {
            Log.e("HiDtvMediaPlayer", "getDeliverSystemByID fail ret = "
                    + nRet);
            deliverySystem = null;
        }
        request.recycle();
        reply.recycle();
        return deliverySystem;
    }

    // /////////////////////////////////////////////////////////////////
    // Network related APIs.
    // /////////////////////////////////////////////////////////////////
    /**
     * Get the network name by network ID.
     *
     * @param networkID
     *            - network ID.
     */
    public String pmGetNetworkName(int networkID) {

        Log.d("HiDtvMediaPlayer", "pmGetNetworkName Enter");

        // An empty string is returned on failure.
        String strNetworkName = "";
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_NETWORK_NAME);
        request.writeInt(networkID);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        final int nRet = reply.readInt();
        if (nRet == 0) {

            strNetworkName = reply.readString();
        }

        request.recycle();
        reply.recycle();
        return strNetworkName;
    }

    /**
     * Get the network list.
     *
     * @param nNetworkID
     *            - network ID.
     * @return the network list.
     */
    public ArrayList<String> pmGetNetworkNameList(int nNetworkID) {
        Log.d("HiDtvMediaPlayer", "pmGetNetworkNameList Enter");
        // Stays 0 if the count request fails; that 0 is still sent with the list request.
        int nCount = 0;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_NETWORK_NAME_NUM);
        invokeService(request, reply);
        final int nRet = reply.readInt();
        if (nRet == 0) {
            nCount = reply.readInt();
        }
        request.recycle();
        reply.recycle();

        request = Parcel.obtain();
        reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_NETWORK_NAME_LIST);
        request.writeInt(nNetworkID);
        // The count from the first call is the number of names asked for; the reply gives its own
        // count, which drives the loop.
        request.writeInt(nCount);

        invokeService(request, reply);
        ArrayList<String> strNetworkList = new ArrayList<String>();
        final int nRet2 = reply.readInt();
        if (nRet2 == 0) {
            nCount = reply.readInt();
            for (int index = 0; index < nCount; index++) {
                String strRegionName = reply.readString();
                strNetworkList.add(strRegionName);
            }
        }

        request.recycle();
        reply.recycle();

        return strNetworkList;
    }

    /**
     * Set the name and area of the customized network.
     *
     * @param szName
     *            - name.
     * @return the result.
     */
    public int setFavNetworkName(String szName) {
        Log.d("HiDtvMediaPlayer", "setFavNetworkName = " + szName);
        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_FAV_NETWORK_NAME);
        request.writeString(szName);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        nRet = reply.readInt();
        if (nRet != 0) {
            Log.e("HiDtvMediaPlayer", "setFavNetworkName fail, ret = " + nRet);
        }
        request.recycle();
        reply.recycle();

        return nRet;
    }

    /**
     * Create customized regions.
     *
     * @return the result.
     */
    public int pmRegenerate() {
        Log.d("HiDtvMediaPlayer", "pmRegenerate");
        return executeCommand(HiDtvMediaPlayer.CMD_PM_RE_GENERATE_CHANNELS);
    }

    /**
     * Obtain the region list.
     *
     * @return the region list.
     */
    public ArrayList<ChannelRegion> pmGetRegionList() {
        Log.d("HiDtvMediaPlayer", "pmGetRegionList Enter");

        // Failure gives an empty list, not null.
        ArrayList<ChannelRegion> regionList = new ArrayList<ChannelRegion>();

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_GET_REGION_LIST);

        invokeService(request, reply);
        final int nRet = reply.readInt();
        if (nRet == 0) {
            final int nCount = reply.readInt();

            for (int index = 0; index < nCount; ++index) {
                // Each region is a name, a country code, then depth and three region codes, read
                // in that order.
                LocalChannelRegion region = new LocalChannelRegion();
                String name = reply.readString();
                region.setName(name);
                String countryCode = reply.readString();
                region.SetCountryCode(countryCode);
                int nRegionDepth = reply.readInt();
                region.setRegionDepth(nRegionDepth);
                int nPrc = reply.readInt();
                region.setPrc(nPrc);
                int nSrc = reply.readInt();
                region.setSrc(nSrc);
                int nTrc = reply.readInt();
                region.setTrc(nTrc);
                regionList.add(region);
                Log.v("HiDtvMediaPlayer", "index:" + index + " regionName:"
                        + name + " countryCode:" + countryCode + " regionDepth:"
                        + nRegionDepth + " prc:" + nPrc + " src:" + nSrc
                        + " trc:" + nTrc);
            }
        }

        request.recycle();
        reply.recycle();

        return regionList;
    }

    /**
     * Set the name of a customized area.
     *
     * @param szCountryCode
     *            - country code.
     * @param nRegionDepth
     *            - number of areas.
     * @param nPrc
     *            - Primary Region Code
     * @param nSrc
     *            - Secondary Region Code
     * @param nTrc
     *            - Tertiary Region Code
     * @return the result.
     */
    public int pmSetRegionInfo(String szCountryCode, int nRegionDepth,
            int nPrc, int nSrc, int nTrc) {
        Log.d("HiDtvMediaPlayer", "pmSetRegionInfo: countrycode="
                + szCountryCode + " regionDepth=" + nRegionDepth + " prc="
                + nPrc + " src=" + nSrc + " trc=" + nTrc);
        int nRet = -1;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PM_SET_REGION_INFO);
        // The country code string is followed by depth and the three codes.
        request.writeString(szCountryCode);

        request.writeInt(nRegionDepth);

        request.writeInt(nPrc);
        request.writeInt(nSrc);
        request.writeInt(nTrc);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    public int pmRecover() {
        Log.d("HiDtvMediaPlayer", "recover");
        // A fixed 0 is the single argument to the recover command.
        return executeCommand(HiDtvMediaPlayer.CMD_PM_RECOVER_FROM_FLASH, 0);
    }

    // group type ranges: 0-3 fixed groups, then the per-country group blocks
    private int conv2ServerType(int type) {
        // Examples: 0 gives server type 6, 1 gives 0, 20 gives 1, 40 gives 2, 340 gives 3, 370
        // gives 7.
        if (type == 0) {
            return 6;
        } else if (type == 1) {
            return 0;
        } else if (type == 2) {
            return 4;
        } else if (type == 3) {
            return 5;
        } else if ((type >= 19) && (type <= 35)) {
            return 1;
        } else if ((type >= 36) && (type <= 335)) {
            return 2;
        } else if ((type >= 336) && (type <= 367)) {
            return 3;
        } else if ((type >= 368) && (type <= 375)) {
            return 7;
        } else {
            return 0;
        }
    }

    /**
     * Gives the offset inside the block chosen by conv2ServerType; the fixed groups 0 to 3 have
     * position 0.
     */
    private int conv2ServerPos(int type) {
        if ((type == 0)
                || (type == 1)
                || (type == 2)
                || (type == 3)) {
            return 0;
        } else if ((type >= 19) && (type <= 35)) {
            // For example, group 20 gives position 1, and group 40 gives 4 within the 36-335
            // block.
            return type - 19;
        } else if ((type >= 36) && (type <= 335)) {
            return type - 36;
        } else if ((type >= 336) && (type <= 367)) {
            return type - 336;
        } else if ((type >= 368) && (type <= 375)) {
            return type - 368;
        } else {
            // Unmatched values give position 0, so together with conv2ServerType they resolve to
            // server type 0, position 0.
            return 0;
        }
    }

    /**
     * Construction of TP.
     *
     */
    public static class SatelliteTpInfo {
        /**
         * The private fields are read directly by the outer class, which Java permits for nested
         * classes; editSatelliteTP reads nTPID, nFreq, nRate and nPol.
         */
        private int nDeliverID;
        private int nTPID;
        private int nFreq;
        private int nRate;
        private int nPol;
        private int nVer;
        /**
         * Constructor.
         */
        public SatelliteTpInfo(int nDeliverID, int nTPID, int nFreq, int nRate,
                int nPol, int nVer) {
            this.nDeliverID = nDeliverID;
            this.nTPID = nTPID;
            this.nFreq = nFreq;
            this.nRate = nRate;
            this.nPol = nPol;
            this.nVer = nVer;
        }
    }

    /**
     * Construction of the DVBCTpInfo.
     *
     */
    public static class DVBCTpInfo {
        /**
         * editCableTP reads nTPID, nFreq, nRate and nMod from this holder.
         */
        private int nDeliverID;
        private int nTPID;
        private int nFreq;
        private int nBandWidth;
        private int nRate;
        private int nMod;
        /**
         * Constructor.
         */
        public DVBCTpInfo(int nDeliverID, int nTPID, int nFreq,
                int nBandWidth, int nRate, int nMod) {
            this.nDeliverID = nDeliverID;
            this.nTPID = nTPID;
            this.nFreq = nFreq;
            this.nBandWidth = nBandWidth;
            this.nRate = nRate;
            this.nMod = nMod;
        }
    }

    /**
     * Construction of DVBTTpInfo.
     *
     */
    public static class DVBTTpInfo {
        /**
         * editDVBTTP reads nTPID, nFreq, nBandWidth, nMod and nVer.
         */
        private int nDeliverID;
        private int nTPID;
        private int nFreq;
        private int nBandWidth;
        private int nMod;
        private int nVer;
        /**
         * Constructor.
         */
        public DVBTTpInfo(int nDeliverID, int nTPID, int nFreq,
                int nBandWidth, int nMod, int nVer) {
            this.nDeliverID = nDeliverID;
            this.nTPID = nTPID;
            this.nFreq = nFreq;
            this.nBandWidth = nBandWidth;
            this.nMod = nMod;
            this.nVer = nVer;
        }
    }

    /**
     * Parses one base channel record; the read order must match the service's write order and the
     * skip sequence in editChannel.
     */
    private void pmGetChannelNodeByReply(ChannelNode node, Parcel reply) {
        Log.d("HiDtvMediaPlayer", "pmGetChannelNodeByReply");
        int systemType = reply.readInt();
        // Maps the service's single-bit system codes to network types: 1 cable, 2 satellite, 4
        // terrestrial, 16 DTMB, 32 ISDB-T, 64 ATSC-T, 128 ATSC cable.
        if (systemType == 1) {
            node.enNetworkType = EnNetworkType.CABLE;
        } else if (systemType == 2) {
            node.enNetworkType = EnNetworkType.SATELLITE;
        } else if (systemType == 4) {
            node.enNetworkType = EnNetworkType.TERRESTRIAL;
        } else if (systemType == 16) {
            node.enNetworkType = EnNetworkType.DTMB;
        } else if (systemType == 32) {
            node.enNetworkType = EnNetworkType.ISDB_TER;
        } else if (systemType == 64) {
            node.enNetworkType = EnNetworkType.ATSC_T;
        } else if (systemType == 128) {
            node.enNetworkType = EnNetworkType.ATSC_CAB;
        } else if (systemType == 256) {
            // Both 256 and 512 are mapped to RF.
            node.enNetworkType = EnNetworkType.RF;
        } else if (systemType == 512) {
            node.enNetworkType = EnNetworkType.RF;
        } else {
            // Any other code, 8 for example, is treated as cable.
            node.enNetworkType = EnNetworkType.CABLE;
        }
        node.channelID = reply.readInt();
        node.orignalServiceName = reply.readString();
        node.TSID = reply.readInt();

        node.bCAMode = reply.readInt();
        node.LCN = reply.readInt();

        // Four 0/1 ints are packed into bits 0 to 3. For replies 1, 0, 1, 0, editTag is 1 | 0 | 4
        // | 0 = 5; editChannel splits it back.
        node.editTag = reply.readInt() | (reply.readInt() << 1)
                | (reply.readInt() << 2) | (reply.readInt() << 3);

        node.tempFlag = reply.readInt();
        // These two slots are the favour and sort tag flags, which editChannel reads and
        // preserves; they are dropped here.
        reply.readInt();
        reply.readInt();
        node.puChannelStatus = reply.readInt();
        // The hide flag slot, also kept only by editChannel.
        reply.readInt();
        node.favorTag = reply.readInt();
        node.sortTag = reply.readInt();
        node.origNetworkID = reply.readInt();
        node.serviceID = reply.readInt();
        node.serviceType = reply.readInt();
        node.hasScheduleEPG = reply.readInt();
        node.hasPFEPG = reply.readInt();
        node.AudPid = reply.readInt();
        node.VidPid = reply.readInt();
        node.PmtPid = reply.readInt();
        node.PcrPID = reply.readInt();
        node.VidType = reply.readInt();
        node.AudType = reply.readInt();
        node.runningStatus = reply.readInt();
        Log.d("HiDtvMediaPlayer",
                "pmGetChannelNodeByReply  ChannelNode name :"
                        + node.orignalServiceName + " fav :" + node.favorTag
                        + " servicetype:" + node.serviceType);
    }

    /**
     * Parses the extended record into a node already filled by pmGetChannelNodeByReply; it must
     * run after the base parse, on the reply of an extended request.
     */
    private void pmGetChannelNodeExternByReply(ChannelNode node, Parcel reply) {
        Log.d("HiDtvMediaPlayer", "pmGetChannelNodeExternByReply");
        node.deliveryID = reply.readInt();
        node.TPID = reply.readInt();
        // Replaces the base name with the name from the extended record, which the callers request
        // together with a language.
        node.orignalServiceName = reply.readString();
        node.volTrack.volume = reply.readInt();
        node.volTrack.audioChannel = reply.readInt();
        node.volTrack.audioIndex = reply.readInt();
        node.AudioNum = reply.readInt();
        // The audio count read just before drives the loop; each track fills an existing entry of
        // the node's audio stream array.
        for (int i = 0; i < node.AudioNum; i++) {
            node.esidAudioStream[i].Type = reply.readInt();
            node.esidAudioStream[i].Pid = reply.readInt();
            node.esidAudioStream[i].AudioType = reply.readInt();
            node.esidAudioStream[i].trackMode = reply.readInt();
            node.esidAudioStream[i].szLangCode = reply.readString();
        }
        node.SubtNum = reply.readInt();
        // Subtitle entries carry type, PID and language only.
        for (int i = 0; i < node.SubtNum; i++) {
            node.esidSubtitleInfo[i].Type = reply.readInt();
            node.esidSubtitleInfo[i].Pid = reply.readInt();
            node.esidSubtitleInfo[i].szLangCode = reply.readString();

        }

        node.TTX_SubtNum = reply.readInt();
        int n;
        // Teletext subtitle entries use the same three-field layout as DVB subtitles.
        for (n = 0; n < node.TTX_SubtNum; n++) {
            node.esidTeletext[n].Type = reply.readInt();
            node.esidTeletext[n].Pid = reply.readInt();
            node.esidTeletext[n].szLangCode = reply.readString();
        }
        Log.d("HiDtvMediaPlayer", "pmGetChannelNodeExternByReply ChannelNode name :"
                + node.orignalServiceName
                + " fav :" + node.favorTag
                + " servicetype:" + node.serviceType);
    }
}
