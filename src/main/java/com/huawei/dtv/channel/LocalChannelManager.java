/*
 * Adapts the ChannelManager API onto the PMCommandExecutor channel database. Most methods check
 * their arguments, pass enum ordinals or values to one executor call, and then either return its
 * status or wrap its result as a LocalChannel or LocalChannelList. Null arguments are answered
 * with -1 or null before the executor is reached. The main work is translating filters both ways:
 * getLocalFilter flattens a ChannelFilter into LocalFilter ints, bitmasks and strings, and
 * getChannelFilter rebuilds a ChannelFilter from one, looking transponders and networks up by row
 * ID. CommonCommandExecutor is used only to supply the last DTV network type when a filter has
 * none.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.channel.ChannelRegion;
import com.selnelor.dtv.channel.EnCiTypeFilter;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnSortType;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.si.SIElement;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.network.LocalDVBSTransponder;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class LocalChannelManager extends ChannelManager {
    private static final String TAG = "LocalChannelManager";
    /**
     * Byte-length threshold for a single non-alphanumeric first letter. If it encodes to more than
     * this many bytes in the default charset it is matched as a service name; otherwise it is
     * matched as otherFirstChar.
     */
    private static final int ENGLISH_FRIST_LETTER_BYTE = 1;
    /**
     * createChannel rejects multiplexes whose ID is below this value and returns null without
     * calling the executor.
     */
    private static final int INVALID_ID_VALUE = 16;

    /**
     * Both executors are created once in the constructor and shared by every method; nothing
     * reassigns them afterwards.
     */
    private CommonCommandExecutor mCommonCommandExecutor = null;
    private PMCommandExecutor mPMCommandExecutor = null;

    public LocalChannelManager() {
        Log.v(TAG, "LocalChannelManager()");
        mCommonCommandExecutor = new CommonCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * Selector passed to PMCommandExecutor.getUseGroups to choose which set of group type IDs it
     * returns.
     */
    public enum EnUseGroupType {
        Satellite,
        Favorite,
        Common,
        All,
    }

    /**
     * Appends one LocalChannelList per group type ID to the caller's list. Each list carries the
     * filter stored for that group, as rebuilt by getChannelFilter. If either argument is null the
     * list is left untouched.
     */
    private void getChannelListByGroupTypes(List<Integer> enGroupTypes, List<ChannelList> channelList) {
        if (enGroupTypes == null || channelList == null) {
            return;
        }

        for (int index = 0; index < enGroupTypes.size(); index++) {
            ChannelFilter filter = getChannelFilter(
                    mPMCommandExecutor.getGroupFilter(enGroupTypes.get(index)));
            channelList.add(new LocalChannelList(enGroupTypes.get(index), filter));
        }
    }

    /**
     * Flattens a ChannelFilter into the LocalFilter form the executor takes; getChannelFilter
     * performs the reverse mapping. The filter and its CI type must be non-null, because both are
     * dereferenced.
     */
    public static LocalFilter getLocalFilter(ChannelFilter filter) {
        LocalFilter localFilter = new LocalFilter();
        int valueTag = 0;

        List<EnTagType> enLstagTypes = filter.getTagType();

        // Only HIDE is encoded: editTagFilter becomes 1 if the list contains it and 0 otherwise,
        // whatever other tags are present. A null list leaves the default 0.
        if (enLstagTypes != null) {
            for (int index = 0; index < enLstagTypes.size(); index++) {
                if (enLstagTypes.contains(EnTagType.HIDE)) {
                    valueTag = 1;
                }
            }

            Log.v(TAG, "editTagFilter valueTag =" + valueTag);
            localFilter.editTagFilter = valueTag;
        }

        localFilter.enTVRadioFilter = (filter.getGroupType());

        // A Multiplex supplies mtpRowID and a Network supplies deliverySystemRowID. Either way,
        // signalType is taken from the element's network type, so getChannelFilter can later pick
        // the matching transponder or network class.
        if (filter.getSIElement() != null) {
            if (filter.getSIElement() instanceof Multiplex) {
                localFilter.mtpRowID = ((Multiplex) filter.getSIElement()).getID();
            }
            Log.v(TAG, "localFilter.mtpRowID = " + localFilter.mtpRowID);
            if (filter.getSIElement() instanceof Network) {
                Network network = (Network) filter.getSIElement();
                localFilter.deliverySystemRowID = network.getID();
            }
            Log.v(TAG, "localFilter.deliverySystemRowID = " + localFilter.deliverySystemRowID);
            localFilter.signalType = filter.getSIElement().getNetworkType().getValue();
            Log.v(TAG, "getLocalFilter localFilter.signalType = " + localFilter.signalType);
        }

        List<EnFavTag> enFavTypes = filter.getFavType();

        // Each favourite tag sets bit (ordinal - 1), so tags with ordinals 1 and 3 give 0b101 = 5.
        // FAV_ALL overrides the list with all 16 low bits (0xFFFF). An empty list yields 0, the
        // same as no favourite filter.
        if (enFavTypes != null) {
            if (!enFavTypes.contains(EnFavTag.FAV_ALL)) {
                valueTag = 0;

                for (int index = 0; index < enFavTypes.size(); index++) {
                    valueTag |= (1 << (enFavTypes.get(index).ordinal() - 1));
                }

                Log.v(TAG, "favFilter valueTag =" + valueTag);
                localFilter.favFilter = valueTag;
            } else {
                localFilter.favFilter = 0xFFFF;
            }
        }

        // A null scramble type leaves CAFilter at 0, which getChannelFilter reads as no CA
        // restriction.
        if (filter.getCASType() != null) {
            localFilter.CAFilter = (filter.getCASType().ordinal());
        }

        localFilter.bServiceNameFilter = (filter.getServiceNameFilter());

        String firstLetter = filter.getFirstLetters();

        // A one-character prefix is sorted by kind: an ASCII letter goes to firstChar and an ASCII
        // digit to firstNumber. Any other character goes to serviceName if it is multi-byte in the
        // default charset (for example an ideograph under UTF-8), or to otherFirstChar if it is
        // single-byte. Longer prefixes such as "BB" always go to serviceName.
        if (firstLetter != null && firstLetter.length() > 0) {
            if (firstLetter.length() == 1) {
                char letterChar = firstLetter.toCharArray()[0];

                if ((letterChar >= 'A' && letterChar <= 'Z')
                        || (letterChar >= 'a' && letterChar <= 'z')) {
                    localFilter.firstChar = firstLetter;
                } else if (letterChar >= '0' && letterChar <= '9') {
                    localFilter.firstNumber = firstLetter;
                } else {
                    byte[] byteArray = firstLetter.getBytes(Charset.defaultCharset());
                    if (byteArray.length > ENGLISH_FRIST_LETTER_BYTE) {
                        localFilter.serviceName = (filter.getFirstLetters());
                    } else {
                        localFilter.otherFirstChar = firstLetter;
                    }
                }
            } else {
                localFilter.serviceName = (filter.getFirstLetters());
            }
        }

        localFilter.ciType = filter.getCiType().ordinal();
        localFilter.ciOpRowId = filter.getCiOpRowId();

        return localFilter;
    }

    @Override
    public Channel createChannel(Multiplex multiplex) {
        // Returns null for a null multiplex, for one whose ID is below INVALID_ID_VALUE, and when
        // the executor produces no node.
        if (multiplex == null) {
            return null;
        }

        if (multiplex.getID() < INVALID_ID_VALUE) {
            return null;
        }

        ChannelNode channel = mPMCommandExecutor.createChannel(multiplex);

        if (channel != null) {
            return new LocalChannel(channel);
        }

        return null;
    }

    @Override
    public int delChannelByTag(EnTagType enTagType) {
        // The tag is passed by ordinal; a null tag returns -1 without touching the database.
        if (enTagType == null) {
            return -1;
        }

        return mPMCommandExecutor.delChannelByTag(enTagType.ordinal());
    }

    @Override
    public int deleteAll() {
        // Clears only the PROGRAME table, unlike recover, which works on every table.
        return mPMCommandExecutor.clearTable(EnTableType.PROGRAME);
    }

    @Override
    public int deleteChannelByID(int id) {
        return mPMCommandExecutor.delChannelByID(id);
    }

    @Override
    public int deleteChannelsByNetworkType(EnNetworkType enNetworkType) {
        if (enNetworkType == null) {
            return -1;
        }

        return mPMCommandExecutor.delChannelByNetworkType(enNetworkType.getValue());
    }

    @Override
    public int deleteChannelsBySIElement(SIElement siElement) {
        int networkId;

        // A Multiplex of satellite, cable, DTMB, terrestrial or ISDB-T type deletes the channels
        // of that transponder ID. A Network of those types deletes by network type value plus
        // network ID. The Multiplex check runs first; any other element or network type returns
        // -1.
        if (siElement == null) {
            return -1;
        }

        if ((siElement instanceof Multiplex) &&
            ((siElement.getNetworkType() == EnNetworkType.SATELLITE) ||
            (siElement.getNetworkType() == EnNetworkType.CABLE) ||
            (siElement.getNetworkType() == EnNetworkType.DTMB) ||
            (siElement.getNetworkType() == EnNetworkType.TERRESTRIAL) ||
            (siElement.getNetworkType() == EnNetworkType.ISDB_TER))) {
            networkId = ((Multiplex) siElement).getID();
            return mPMCommandExecutor.delChannelByTPID(networkId);
        }

        if (siElement instanceof Network) {
            networkId = ((Network) siElement).getID();

            if ((siElement.getNetworkType() == EnNetworkType.SATELLITE) ||
                (siElement.getNetworkType() == EnNetworkType.CABLE) ||
                (siElement.getNetworkType() == EnNetworkType.DTMB) ||
                (siElement.getNetworkType() == EnNetworkType.TERRESTRIAL) ||
                (siElement.getNetworkType() == EnNetworkType.ISDB_TER)) {
                return mPMCommandExecutor.delChannelByNetWorkID(
                        siElement.getNetworkType().getValue(), networkId);
            }
        }

        return -1;
    }

    @Override
    public int exportDBToFile(String path) {
        if (path == null) {
            return -1;
        }

        return mPMCommandExecutor.exportDBToFile(path);
    }

    @Override
    public Channel getChannelByID(int id) {
        // Wraps the executor's node in a LocalChannel, or returns null when no channel has that
        // ID.
        ChannelNode channelNode = mPMCommandExecutor.getChannelByID(id);

        if (channelNode != null) {
            return new LocalChannel(channelNode);
        }

        return null;
    }

    @Override
    public Channel getChannelByNo(int number) {
        // Resolves the logical channel number to an ID first; -1 from the executor means no
        // channel carries that number.
        int id = mPMCommandExecutor.getChanIdByLcn(number);

        if (id != -1) {
            return getChannelByID(id);
        }

        return null;
    }

    /**
     * Rebuilds a ChannelFilter from a stored LocalFilter, reversing getLocalFilter. Zero or empty
     * fields are treated as unset and leave the filter's defaults. Returns null for a null
     * argument.
     */
    public ChannelFilter getChannelFilter(LocalFilter localFilter) {
        if (localFilter == null) {
            return null;
        }

        ChannelFilter filter = new ChannelFilter();

        filter.setGroupType(localFilter.enTVRadioFilter);

        if (localFilter.editTagFilter > 0) {
            List<EnTagType> enTagTypes = new ArrayList<EnTagType>();
            Log.v(TAG, "editTagFilter = " + localFilter.editTagFilter);
            // Bit n of editTagFilter selects EnTagType.values()[n], for n from 0 up to DEL's
            // ordinal; for example 3 (0b11) selects ordinals 0 and 1.
            for (int index = 0; index <= EnTagType.DEL.ordinal(); index++) {
                if (((1 << index) & localFilter.editTagFilter) > 0) {
                    enTagTypes.add(EnTagType.values()[index]);
                }
            }

            filter.setTagType(enTagTypes);
        }

        Log.v(TAG, "getChannelFilter localFilter.signalType=" + localFilter.signalType + " mtpRowID =" +
                localFilter.mtpRowID +
                " deliverySystemRowID =" +
                localFilter.deliverySystemRowID);
        // The transponder is looked up by row ID and cast to the class for signalType. Satellite
        // and cable are cast without a type check, while the terrestrial family is set only if the
        // object is a DVBTChannelDot. An unrecognised signalType leaves no SI element set.
        if (localFilter.mtpRowID > 0) {
            if (EnNetworkType.SATELLITE.getValue() == localFilter.signalType) {
                filter.setSIElement((LocalDVBSTransponder) mPMCommandExecutor
                        .getTPByID(localFilter.mtpRowID));
            } else if (EnNetworkType.CABLE.getValue() == localFilter.signalType) {
                filter.setSIElement((DVBCChannelDot) mPMCommandExecutor.getTPByID(localFilter.mtpRowID));
            } else if (EnNetworkType.TERRESTRIAL.getValue() == localFilter.signalType ||
                    EnNetworkType.DTMB.getValue() == localFilter.signalType ||
                    EnNetworkType.ISDB_TER.getValue() == localFilter.signalType) {
                if (mPMCommandExecutor.getTPByID(localFilter.mtpRowID) instanceof DVBTChannelDot) {
                    filter.setSIElement((DVBTChannelDot) mPMCommandExecutor
                            .getTPByID(localFilter.mtpRowID));
                }
            }
        }

        // The delivery system is set only when its network type equals signalType and its class
        // matches that type. Because this step runs after the transponder step, a network set here
        // replaces any transponder set above. The looked-up element must be non-null.
        if (localFilter.deliverySystemRowID > 0) {
            SIElement element = mPMCommandExecutor
                    .getDeliverSystemByID(localFilter.deliverySystemRowID);

            if (element.getNetworkType().getValue() == localFilter.signalType) {
                if (EnNetworkType.SATELLITE.getValue() == localFilter.signalType) {
                    if (element instanceof DVBSNetwork) {
                        filter.setSIElement((DVBSNetwork) element);
                    }
                } else if (EnNetworkType.CABLE.getValue() == localFilter.signalType) {
                    if (element instanceof DVBCNetwork) {
                        filter.setSIElement((DVBCNetwork) element);
                    }
                } else if (EnNetworkType.TERRESTRIAL.getValue() == localFilter.signalType ||
                        EnNetworkType.DTMB.getValue() == localFilter.signalType ||
                        EnNetworkType.ISDB_TER.getValue() == localFilter.signalType) {
                    if (element instanceof DVBTNetwork) {
                        filter.setSIElement((DVBTNetwork) element);
                    }
                }
            }
        }

        if (localFilter.favFilter > 0) {
            List<EnFavTag> enFavTags = new ArrayList<EnFavTag>();

            // Decodes the bitmask built in getLocalFilter: bit n adds values()[n + 1], so 5
            // (0b101) restores the tags of ordinals 1 and 3. Bits from 0 up to FAV_16's ordinal
            // minus one are examined.
            for (int index = 0; index < EnFavTag.FAV_16.ordinal(); index++) {
                if (((1 << index) & localFilter.favFilter) > 0) {
                    enFavTags.add(EnFavTag.values()[index + 1]);
                }
            }

            filter.setFavType(enFavTags);
        }

        // Only the FTA and SCRAMBLE ordinals are restored; any other positive value leaves the
        // scramble type unset.
        if (localFilter.CAFilter > 0) {
            if (EnScrambleFilter.FTA.ordinal() == localFilter.CAFilter) {
                filter.setCASType(EnScrambleFilter.FTA);
            } else if (EnScrambleFilter.SCRAMBLE.ordinal() == localFilter.CAFilter) {
                filter.setCASType(EnScrambleFilter.SCRAMBLE);
            }
        }

        // Likewise, only the NORMAL, CI and CIPLUS ordinals are recognised, and a value of 0
        // leaves the filter's default CI type.
        if (localFilter.ciType > 0) {
            if (EnCiTypeFilter.NORMAL.ordinal() == localFilter.ciType) {
                filter.setCiType(EnCiTypeFilter.NORMAL);
            } else if (EnCiTypeFilter.CI.ordinal() == localFilter.ciType) {
                filter.setCiType(EnCiTypeFilter.CI);
            } else if (EnCiTypeFilter.CIPLUS.ordinal() == localFilter.ciType) {
                filter.setCiType(EnCiTypeFilter.CIPLUS);
            }
        }

        filter.setCiOpRowId(localFilter.ciOpRowId);

        // getLocalFilter fills at most one of these four strings. If several are filled,
        // serviceName takes precedence, then firstChar, firstNumber and otherFirstChar.
        if (localFilter.serviceName != null && localFilter.serviceName.length() > 0) {
            filter.setFirstLetters(localFilter.serviceName);
        } else if ((localFilter.firstChar != null) && (localFilter.firstChar.length() > 0)) {
            filter.setFirstLetters(localFilter.firstChar);
        } else if ((localFilter.firstNumber != null) && (localFilter.firstNumber.length() > 0)) {
            filter.setFirstLetters(localFilter.firstNumber);
        } else if ((localFilter.otherFirstChar != null)
                && (localFilter.otherFirstChar.length() > 0)) {
            filter.setFirstLetters(localFilter.otherFirstChar);
        }

        return filter;
    }

    @Override
    public ChannelList getChannelList(ChannelFilter channelFilter) {
        if (channelFilter == null) {
            return null;
        }

        // The filter's SI element must be non-null. One reporting NONE is replaced by an anonymous
        // SIElement whose network type is read from the last DTV network type each time it is
        // asked for.
        if (channelFilter.getSIElement().getNetworkType() == EnNetworkType.NONE) {
            channelFilter.setSIElement(new SIElement() {
                @Override
                public EnNetworkType getNetworkType() {
                    return mCommonCommandExecutor.commGetLastDTVNetworkType();
                }
            });
        }

        // The anonymous element is neither a Multiplex nor a Network, so getLocalFilter fills only
        // signalType from it. A negative group ID from the executor yields null.
        LocalFilter localFilter = getLocalFilter(channelFilter);
        int id = mPMCommandExecutor.getChannelGroup(localFilter);

        if (id >= 0) {
            return new LocalChannelList(id, channelFilter);
        }

        return null;
    }

    @Override
    public ChannelList getChannelListByGroupType(int enGroupType) {
        // The group's stored filter is rebuilt through getChannelFilter; if the executor returns
        // no stored filter, the list is built with a null filter.
        ChannelFilter filter = getChannelFilter(mPMCommandExecutor.getGroupFilter(enGroupType));

        return new LocalChannelList(enGroupType, filter);
    }

    @Override
    public EnTVRadioFilter getChannelServiceTypeMode() {
        // The stored mode is an EnTVRadioFilter ordinal; values outside 0 through DATA's ordinal
        // yield null.
        int mode = mPMCommandExecutor.getServiceMode();

        if (mode >= 0 && mode <= EnTVRadioFilter.DATA.ordinal()) {
            return EnTVRadioFilter.values()[mode];
        }

        return null;
    }

    @Override
    public List<Integer> getConflictLcnChannelId(int lcn) {
        return mPMCommandExecutor.getConflictLcnChannelId(lcn);
    }

    @Override
    public int getConflictLcnGroupNum() {
        return mPMCommandExecutor.getConflictLcnGroupNum();
    }

    @Override
    public Channel getDefaultOpenChannel() {
        // A negative ID from the executor yields null instead of a channel.
        int id = mPMCommandExecutor.getDefaultOpenChannel();

        if (id >= 0) {
            return getChannelByID(id);
        }

        return null;
    }

    @Override
    public int getDefaultOpenGroupType() {

        return mPMCommandExecutor.getDefaultOpenGroupType();
    }

    @Override
    public List<String> getLcnList(int groupType) {
        return mPMCommandExecutor.getLcnList(groupType);
    }

    @Override
    public ArrayList<ChannelRegion> getRegionList() {
        ArrayList<ChannelRegion> regionList = mPMCommandExecutor.pmGetRegionList();
        return regionList;
    }

    @Override
    public List<ChannelList> getUseFavGroups() {
        // getUseFavGroups, getUseGroups and getUseStatalliteGroups differ only in the
        // EnUseGroupType passed. Each returns a fresh list, which is empty if the executor returns
        // null.
        List<ChannelList> channelList = new ArrayList<ChannelList>();

        getChannelListByGroupTypes(mPMCommandExecutor.getUseGroups(EnUseGroupType.Favorite),
                channelList);

        return channelList;
    }

    @Override
    public List<ChannelList> getUseGroups() {
        List<ChannelList> channelList = new ArrayList<ChannelList>();

        getChannelListByGroupTypes(mPMCommandExecutor.getUseGroups(EnUseGroupType.All), channelList);

        return channelList;
    }

    @Override
    public List<ChannelList> getUseStatalliteGroups() {
        List<ChannelList> channelList = new ArrayList<ChannelList>();

        getChannelListByGroupTypes(mPMCommandExecutor.getUseGroups(EnUseGroupType.Satellite),
                channelList);

        return channelList;
    }

    @Override
    public int importDBFromFile(String path) {
        if (path == null) {
            return -1;
        }

        return mPMCommandExecutor.importDBFromFile(path);
    }

    @Override
    public int importDBFromIniFile(EnNetworkType networkType, String path) {
        if (path == null || networkType == null) {
            return -1;
        }

        return mPMCommandExecutor.importDBFromIniFile(networkType, path);
    }

    @Override
    public int rebuildAllGroup() {

        return mPMCommandExecutor.rebuildAllGroup();
    }

    @Override
    public int recover() {

        // Passes EnTableType.ALL, so every table is restored, in contrast to deleteAll, which
        // touches only the programme table.
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int regenerateChannels() {

        return mPMCommandExecutor.pmRegenerate();
    }

    @Override
    public int restoreChannelByID(int id) {

        return mPMCommandExecutor.restoreChannelByID(id);
    }

    @Override
    public int save() {

        // Saves all tables; save(int) forwards an extra flag to the same executor call.
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    @Override
    public int save(int flag) {
        return mPMCommandExecutor.saveTable(EnTableType.ALL, flag);
    }

    @Override
    public int selectLcnList(int lcn, int channelId) {
        return mPMCommandExecutor.selectLcnList(lcn, channelId);
    }

    @Override
    public int setChannelServiceTypeMode(EnTVRadioFilter mode) {
        if (mode == null) {
            return -1;
        }

        // Stored as the ordinal, the same form getChannelServiceTypeMode decodes.
        return mPMCommandExecutor.setServiceMode(mode.ordinal());
    }

    @Override
    public int setDefaultOpenChannel(Channel channel, int groupType) {
        if (channel == null) {
            return -1;
        }

        return mPMCommandExecutor.setDefaultOpenChannel(channel, groupType);
    }

    @Override
    public int setFavNetworkName(String name) {

        return mPMCommandExecutor.setFavNetworkName(name);
    }

    @Override
    public int setRegionInfo(String name, int prc, int src, int trc, int regionDepth) {

        return mPMCommandExecutor.pmSetRegionInfo(name, prc, src, trc, regionDepth);
    }

    @Override
    public int sort(EnSortType enSortType, boolean isSaveToCust) {
        if (enSortType == null) {
            return -1;
        }

        // The sort order is passed by ordinal and isSaveToCust is forwarded unchanged; a null
        // order returns -1.
        return mPMCommandExecutor.sort(enSortType.ordinal(), isSaveToCust);
    }

    @Override
    public int sortProgramView(int viewid, EnSortType enSort, boolean bSave) {
        if (enSort == null) {

            return -1;
        }

        // Same as sort, but scoped to the given view ID.
        return mPMCommandExecutor.sortProgramView(viewid, enSort.ordinal(), bSave);
    }

}
