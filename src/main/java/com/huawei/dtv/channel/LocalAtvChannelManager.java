package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.AnalogChannel;
import com.selnelor.dtv.channel.AtvChannelManager;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.network.Multiplex;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地ATV节目管理器
 *
 */
public class LocalAtvChannelManager extends AtvChannelManager
{
    private static final String TAG = "LocalAtvChannelManager";
    private ATVCommandExecutor mATVCommandExecutor = null;

    public LocalAtvChannelManager()
    {
        Log.v(TAG, "LcoalChannelManager()");
        mATVCommandExecutor = new ATVCommandExecutor();
    }

    /**
     * Creates the channel.
     *
     * @param mX
     *            the multiplex
     * @return the analog channel
     */
    @Override
    public AnalogChannel createChannel(Multiplex mX)
    {
        // The node is new and nothing is sent to the executor, so this channel exists only in
        // memory until one of its setters issues a command.
        AtvChannelNode atvChannelNode = new AtvChannelNode();

        return new LocalAnalogChannel(atvChannelNode);
    }

    /**
     * Delete all.
     *
     * @return the int
     */
    @Override
    public int deleteAll()
    {
        return mATVCommandExecutor.atvDeleteAll();
    }

    /**
     * Delete channel by id.
     *
     * @param iID
     *            the id
     * @return the int
     */
    @Override
    public int deleteChannelByID(int iID)
    {
        return mATVCommandExecutor.atvDelete(iID);
    }

    /**
     * Gets the all channel list.
     *
     * @return the all channel list
     */
    @Override
    public ChannelList getAllChannelList()
    {
        ChannelFilter filter = new ChannelFilter();
        // Uses the same list constant as getChannelList but with a new, unconfigured
        // ChannelFilter, and names the list "AV".
        ChannelList channelList = new LocalChannelList(372, filter);
        channelList.setListName("AV");
        return channelList;
    }

    /**
     * Gets the channel by id.
     *
     * @param iID
     *            the id
     * @return the channel by id
     */
    @Override
    public AnalogChannel getChannelByID(int iID)
    {
        // Each call wraps a freshly fetched node, so two calls return separate objects. Returns
        // null when the executor has no node for iID.
        AtvChannelNode node = mATVCommandExecutor.atvGetProgInfo(iID);
        if (null != node)
        {
            return new LocalAnalogChannel(node);
        }

        return null;
    }

    /**
     * Gets the channel list.
     *
     * @param filter the filter
     * @return the channel list
     */
    @Override
    public ChannelList getChannelList(ChannelFilter filter)
    {
        ChannelList channelList = new LocalChannelList(372, filter);

        return channelList;
    }

    /**
     * Gets the default open channel.
     *
     * @return the default open channel
     */
    @Override
    public AnalogChannel getDefaultOpenChannel()
    {
        // Opens the executor's current program. Returns null if that id yields no node.
        int curProId = mATVCommandExecutor.atvGetCurrentProgId();

        return getChannelByID(curProId);
    }

    /**
     * Gets the list of ChannelList user favorite group
     *
     * @return the favorite channel lists
     */
    @Override
    public List<ChannelList> getUseFavGroups()
    {
        List<ChannelList> ret = new ArrayList<ChannelList>();
        ChannelFilter filter = new ChannelFilter();
        List<EnFavTag> favEnum = new ArrayList<EnFavTag>();
        favEnum.add(EnFavTag.FAV_ALL);
        filter.setFavType(favEnum);
        ChannelList chlst = getChannelList(filter);
        // An empty favorite list is dropped, so the result can be an empty list. Only FAV_ALL is
        // grouped.
        if (0 != chlst.getChannelCount())
        {
            chlst.setListName("Fav");
            ret.add(chlst);
        }
       
        return ret;
    }

    /**
     * Gets the list of ChannelList user  group
     * @return the channel lists
     */
    @Override
    public List<ChannelList> getUseGroups()
    {
        List<ChannelList> ret = new ArrayList<ChannelList>();
        // The full list always comes first. The favorite list is appended only when it contains
        // channels.
        ret.add(getAllChannelList());
        ChannelFilter filter = new ChannelFilter();
        List<EnFavTag> favEnum = new ArrayList<EnFavTag>();
        favEnum.add(EnFavTag.FAV_ALL);
        filter.setFavType(favEnum);
        ChannelList chlst = getChannelList(filter);
        if (0 != chlst.getChannelCount())
        {
            chlst.setListName("Fav");
            ret.add(chlst);
        }

        return ret;
    }
}
