/*
 * Presents one channel group as a ChannelList and sends each operation to a command executor
 * chosen by group type. When the group type equals ATV_GROUP, the ATV executor supplies the
 * program list, filtered by the current mChannelFilter. Any other group type uses the PM executor,
 * keyed by that group type. Nothing is cached, so each count, lookup or page fetches fresh data.
 * setFilter therefore changes what later analog queries return.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.SIElement;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

import java.util.ArrayList;
import java.util.List;

public class LocalChannelList extends ChannelList {

    private static final String TAG = "LocalChannelList";

    /**
     * Group type value that switches every method to the analog path.
     */
    private static final int ATV_GROUP = 372;

    private ChannelFilter mChannelFilter;

    private int mGroupType;

    private ArrayList<AtvChannelNode> mAtvChannelNodeList;

    private String mListName;

    private CommonCommandExecutor mCommonCommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    private ATVCommandExecutor mATVCommandExecutor = null;

    public LocalChannelList() {
        this(0, new ChannelFilter());
    }

    /**
     * Creates fresh executor instances for this list. The filter is stored as given and is used by
     * analog list queries.
     */
    public LocalChannelList(int groupType, ChannelFilter filter) {
        Log.v(TAG, "ChannelList()");
        mAtvChannelNodeList = null;
        mListName = null;
        mChannelFilter = null;
        mGroupType = 0;
        mChannelFilter = filter;
        mGroupType = groupType;
        mCommonCommandExecutor = new CommonCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
        mATVCommandExecutor = new ATVCommandExecutor();
    }

    /**
     * Fetches the whole filtered analog list on every call, so counts, ID lookups and swaps each
     * cost a full fetch.
     */
    private List<AtvChannelNode> getAtvChannelNodeList()
    {
        return mATVCommandExecutor.atvGetProgList(mChannelFilter);
    }

    /**
     * Fetches a page of at most nRealNum entries starting at position nStart.
     */
    private List<AtvChannelNode> getAtvChannelNodeList(int nStart, int nRealNum)
    {
        return mATVCommandExecutor.atvGetProgList(mChannelFilter, nStart, nRealNum);
    }

    /**
     * Returns null for index -1 or when the executor does not return exactly one node. For
     * example, index 5 requests a one-entry page starting at 5 and wraps that single node.
     */
    public Channel getChannelByIndex(int index) {
        Log.v(TAG, "getChannelByIndex() index = " + index);
        Channel channel = null;
        if (index == -1)
            return channel;
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> nodeList = getAtvChannelNodeList(index,
                    1);
            if ((nodeList != null) && (nodeList.size() == 1)) {
                channel = new LocalAnalogChannel(nodeList.get(0));
            }
        } else {
            List<ChannelNode> nodeList = mPMCommandExecutor.getChannelList(mGroupType, index, 1);
            if ((nodeList != null) && (nodeList.size() == 1)) {
                channel = new LocalChannel(nodeList.get(0));
            }
        }
        return channel;
    }

    /**
     * For the analog group the count is the size of the full filtered list, and a null list counts
     * as 0.
     */
    public int getChannelCount() {
        Log.v(TAG, "getChannelCount()");
        int count;
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> nodeList = getAtvChannelNodeList();
            if (nodeList == null)
                count = 0;
            else {
                count = nodeList.size();
            }
        } else
            count = mPMCommandExecutor.getChannelNumInGroup(mGroupType);
        return count;
    }

    /**
     * Builds a new result list that is never null. A null analog fetch yields an empty list, and a
     * page may hold fewer than number entries.
     */
    public List<Channel> getChannels(int startIndex, int number) {
        Log.v(TAG, "getChannels() startIndex =" + startIndex
                + " number = " + number);
        List<Channel> channelList = new ArrayList<Channel>();
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> atvChannelNodeList = getAtvChannelNodeList(startIndex, number);
            if (atvChannelNodeList != null) {
                for (int i = 0; i < atvChannelNodeList.size(); i++) {
                    channelList.add(new LocalAnalogChannel(atvChannelNodeList.get(i)));
                }
            }
        } else {
            List<ChannelNode> nodeList = mPMCommandExecutor.getChannelList(mGroupType, startIndex, number);

            for (int i = 0; i < nodeList.size(); i++) {
                channelList.add(new LocalChannel(nodeList.get(i)));
            }
        }
        return channelList;
    }

    public ChannelFilter getFilter() {
        return mChannelFilter;
    }

    public int getGroupType() {
        return mGroupType;
    }

    /**
     * The analog group's name exists only in memory and stays null until setListName stores one.
     */
    public String getListName()
    {
        String str;
        if (mGroupType == ATV_GROUP) {
            str = mListName;
        } else {
            str = mPMCommandExecutor.getChannelGroupName(mGroupType);
        }
        return str;
    }

    /**
     * Scans linearly and returns the first matching position, or -1 when nothing matches or the
     * list is null. For example, IDs [7, 9, 12] with id 9 give 1.
     */
    public int getPosByChannelID(int id) {
        Log.v(TAG, "getPosByChannelID() id = " + id);
        int pos = -1;
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> nodeList = getAtvChannelNodeList();
            if (nodeList == null)
                return pos;
            for (int i = 0; i < nodeList.size(); i++) {
                if (nodeList.get(i).iId == id) {
                    pos = i;
                    break;
                }
            }
        } else {
            pos = mPMCommandExecutor.getPosByID(mGroupType, id);
        }

        return pos;
    }

    public int getPosByChannelLcn(int lcn) {
        Log.v(TAG, "getPosByChannelLcn() lcn = " + lcn);
        int nRet;
        if (mGroupType == ATV_GROUP) {
            // The analog path has no separate LCN lookup here, so the value is matched against
            // channel IDs.
            nRet = getPosByChannelID(lcn);
        } else {
            nRet = mPMCommandExecutor.getPosByLcn(mGroupType, lcn);
        }
        return nRet;
    }

    /**
     * Returns 0 when both indices are equal, -2 for the analog group, and -1 for a negative index
     * or no channel at srcIndex. Otherwise it returns the executor's code, moving the channel by
     * the ID resolved from srcIndex.
     */
    public int move(int srcIndex, int destIndex) {
        int retCode = -1;
        if (mGroupType != ATV_GROUP) {
            if ((srcIndex >= 0) && (destIndex >= 0)) {
                if (srcIndex == destIndex) {
                    retCode = 0;
                } else {
                    Channel channel = getChannelByIndex(srcIndex);
                    if (channel != null) {
                        int nChannelID = channel.getChannelID();
                        retCode = mPMCommandExecutor.moveChannel(mGroupType, nChannelID, destIndex);
                    }
                }
            }
        } else {
            // -2 marks an operation this class does not perform for the analog group.
            retCode = -2;
        }
        return retCode;
    }

    public int setChannelNameLang(String str) {
        int ret;
        if (mGroupType == ATV_GROUP) {
            ret = -2;
        } else
            ret = mPMCommandExecutor.setChannelNameLang(str);
        return ret;
    }

    /**
     * A null filter is ignored. For digital groups the filter is kept only when the group rebuild
     * returns 0, so a failed rebuild leaves the previous filter in place.
     */
    public void setFilter(ChannelFilter filter) {
        if (filter == null) {
            return;
        }
        if (mGroupType == ATV_GROUP) {
            mChannelFilter = filter;
        } else {
            // When the filter names no network type, its SI element is replaced on the caller's
            // own filter object. The replacement reports the last DTV network type each time it is
            // asked.
            if (filter.getSIElement().getNetworkType() == EnNetworkType.NONE) {
                filter.setSIElement(new SIElement() {
                    @Override
                    public EnNetworkType getNetworkType() {
                        return mCommonCommandExecutor.commGetLastDTVNetworkType();
                    }
                });
            }
            LocalFilter filterTmp = LocalChannelManager.getLocalFilter(filter);
            int ret = mPMCommandExecutor.rebuildGroup(mGroupType,
                    filterTmp);
            if (ret != 0)
                return;
            mChannelFilter = filter;
        }
    }

    /**
     * Rejects null and names longer than 32 characters with -1; a 33-character name, for example,
     * returns -1 before any executor call.
     */
    public int setListName(String str) {
        if (str == null) {
            return -1;
        }
        if (str.length() > 32) {
            return -1;
        }
        int ret;
        if (mGroupType == ATV_GROUP) {
            mListName = str;
            ret = 0;
        } else {
            ret = mPMCommandExecutor.setChannelGroupName(mGroupType, str);
        }
        return ret;
    }

    /**
     * Returns -1 for a negative index and 0 when both indices are equal. The analog path maps
     * positions to channel IDs through the full list and keeps -1 if either position is out of
     * range.
     */
    public int swap(int beginIndex, int endIndex) {
        int ret = -1;
        if ((beginIndex >= 0) && (endIndex >= 0)) {
            if (beginIndex == endIndex) {
                ret = 0;
            } else {
                if (mGroupType == ATV_GROUP) {
                    List<AtvChannelNode> atvChannelNodeList = getAtvChannelNodeList();
                    if ((atvChannelNodeList != null)
                            && (beginIndex < atvChannelNodeList.size())
                            && (endIndex < atvChannelNodeList.size()))
                        ret = mATVCommandExecutor.atvSwap(atvChannelNodeList.get(beginIndex).iId,
                                atvChannelNodeList.get(endIndex).iId);
                } else {
                    ret = mPMCommandExecutor.swapChannel(mGroupType, beginIndex,
                            endIndex);
                }
            }
        }
        return ret;
    }
}
