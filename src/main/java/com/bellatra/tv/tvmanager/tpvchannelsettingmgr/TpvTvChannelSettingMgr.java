/*
 * Builds channel lists, names, counts and current-program details for the TV input by combining
 * the DTV channel manager with the analog channel data from HitvManager. Most methods ask
 * TpvTvInputMgr whether the input is digital. On the digital path they fetch the DTV instance by
 * plugin name, reassign the static mChannelManager, request a ChannelList through a ChannelFilter
 * and wrap each channel ID in a TpvTVChannel. On the analog path they create one TpvTVChannel per
 * program number, counting from 1. Listeners are kept in a list without duplicates, and entries
 * are compared by reference.
 */
package com.bellatra.tv.tvmanager.tpvchannelsettingmgr;

import android.content.Context;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.si.SIElement;
import com.selnelor.dtv.play.Player;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.tpvtvbrdcastmgr.TpvTvBrdcastMgr;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;

import java.util.ArrayList;
import java.util.List;

public class TpvTvChannelSettingMgr extends TVManager {
    /**
     * Each digital path reassigns this from DTV.getInstance before use, so it holds whatever
     * instance the last call fetched.
     */
    private DTV mDTV = null;
    private Context context;
    private static final String TAG = "TpvTvChannelSettingMgr";
    /**
     * Created on the first getInstance call; the context given then is the one every later call
     * uses.
     */
    private static TpvTvChannelSettingMgr instance;
    /**
     * Static and shared, and overwritten by each digital-path method before it reads it; the
     * private by-source helper relies on the caller having set it.
     */
    private static ChannelManager mChannelManager;
    /**
     * Written only by getAllDTVName and kept after that call returns.
     */
    private static ChannelList chList;
    private List<ChannellistChangedListener> mChannelListenerList = new ArrayList();
    /**
     * Every DTV.getInstance call in this class passes this plugin name.
     */
    public static final String DTV_PLUGIN_NAME = "dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin";

    /**
     * Callbacks for a channel list that has had entries deleted, appended or updated.
     */
    public interface ChannellistChangedListener {
        void onDelete();

        void onAppend();

        void onUpdate();
    }

    private TpvTvChannelSettingMgr(Context context) {
        this.context = context;
    }

    /**
     * Any context passed after the first call is ignored, because the existing instance is
     * returned unchanged.
     */
    public static TpvTvChannelSettingMgr getInstance(Context context) {
        if (instance == null) {
            instance = new TpvTvChannelSettingMgr(context);
        }
        return instance;
    }

    /**
     * The loop stops at the first entry identical to the listener, so i reaches the list size only
     * when there is no match; adding the same listener twice leaves one entry.
     */
    public void addChannelChangedListener(ChannellistChangedListener listener) {
        int i;
        for (i = 0; i < this.mChannelListenerList.size(); i++) {
            if (listener == this.mChannelListenerList.get(i)) {
                break;
            }
        }
        if (i == this.mChannelListenerList.size()) {
            this.mChannelListenerList.add(listener);
        }
    }

    /**
     * Acts only on digital input, passing channellistIndex as the ID to deleteChannelByID; on
     * analog input nothing happens.
     */
    public void deleteChannel(TpvTVChannel channel) {
        if (TpvTvInputMgr.getInstance(this.context).isDTV()) {
            this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
            mChannelManager = this.mDTV.getChannelManager();
            mChannelManager.deleteChannelByID(channel.channellistIndex);
        }
    }

    public boolean deleteChannels(ArrayList<TpvTVChannel> channellist) {
        for (TpvTVChannel channel : channellist) {
        }
        return true;
    }

    /**
     * Wraps the index in a TpvTVChannel so the digital check and deletion run in one place.
     */
    public void deleteChannel(int list_index) {
        deleteChannel(new TpvTVChannel(this.context, list_index));
    }

    /**
     * On digital input the unfiltered list is wrapped in list order. On analog input program
     * numbers 1 to count are created with 0 as the second argument, so a count of 3 gives channels
     * 1, 2 and 3.
     */
    public ArrayList<TpvTVChannel> getAllChannellist(int mode) {
        boolean flag = true;
        ArrayList<TpvTVChannel> mylist = null;
        if (TpvTvInputMgr.getInstance(this.context).isDTV()) {
            this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
            mChannelManager = this.mDTV.getChannelManager();
        } else {
            flag = false;
        }
        int count ;
        if (flag) {
            if (flag) {
                ChannelFilter channelFilter = new ChannelFilter();
                ChannelList channelList = mChannelManager.getChannelList(channelFilter);
                Log.i("yemk", "yemk test getAllChannellist");

                count = channelList.getChannelCount();
                mylist = new ArrayList();
                for (int i = 0; i < count; i++) {
                    mylist.add(new TpvTVChannel(this.context, channelList.getChannelByIndex(i).getChannelID()));
                }
            }
        } else {
            mylist = new ArrayList();
            count = HitvManager.getInstance().getAtvChannel().getAvailProgCount();
            for (int i = 1; i < count + 1; i++) {
                mylist.add(new TpvTVChannel(this.context, i, 0));
            }
        }
        return mylist;
    }

    /**
     * Reads the digital list without checking the current input, so it can be called while an
     * analog source is active.
     */
    public ArrayList<TpvTVChannel> getAllDTVChannellist() {
        this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
        mChannelManager = this.mDTV.getChannelManager();

        ChannelFilter channelFilter = new ChannelFilter();
        ChannelList channelList = mChannelManager.getChannelList(channelFilter);
        Log.i("yemk", "yemk test getAllDTVChannellist");

        // As the log message says, a null list may mean DTV memory was released, so it is resumed
        // and the list is requested once more; if it is still null the method returns null.
        if (channelList == null) {
            Log.w(TAG, "alllist is null, DTVMem maybe released");
            mDTV.resumeDTVMem();
            channelList = mChannelManager.getChannelList(channelFilter);
        }

        if (channelList == null) {
            Log.e(TAG, "list still null");
            return null;
        }

        int listsize = channelList.getChannelCount();

        ArrayList<TpvTVChannel> mylist = new ArrayList();
        for (int i = 0; i < listsize; i++) {
            mylist.add(new TpvTVChannel(this.context, channelList.getChannelByIndex(i).getChannelID()));
        }
        return mylist;
    }

    /**
     * Returns null when the input is not digital. Returns an empty list when the channel list is
     * null. Otherwise each name comes from building a TpvTVChannel for the ID and reading its
     * service name.
     */
    public ArrayList<String> getAllDTVName() {
        int len = 0;
        ArrayList<String> mylist = new ArrayList();
        if (TpvTvInputMgr.getInstance(this.context).isDTV()) {
            this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
            mChannelManager = this.mDTV.getChannelManager();
            chList = mChannelManager.getChannelList(new ChannelFilter());
            if (chList != null) {
                len = chList.getChannelCount();
            }
            for (int j = 0; j < len; j++) {
                mylist.add(new TpvTVChannel(this.context, chList.getChannelByIndex(j).getChannelID()).getServiceName());
            }
            return mylist;
        }
        return null;
    }

    /**
     * Mode 0 gives analog programs 1 to count, mode 1 gives cable with 0, and mode 2 gives DTMB
     * with 1; any other mode returns null. The DTV manager is fetched first for every mode because
     * the helper reads the static mChannelManager.
     */
    public ArrayList<TpvTVChannel> getAllChannellistBySource(int mode) {
        ArrayList<TpvTVChannel> mylist = null;
        this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
        mChannelManager = this.mDTV.getChannelManager();
        switch (mode) {
                case 0 :
                    mylist = new ArrayList();
                    int count = HitvManager.getInstance().getAtvChannel().getAvailProgCount();
                    for (int i = 1; i < count + 1; i++) {
                        mylist.add(new TpvTVChannel(this.context, i, 0));
                    }
                    return mylist;
                case 1 :
                    return getDTVChannellistBySource(EnNetworkType.CABLE, 0);
                case 2 :
                    return getDTVChannellistBySource(EnNetworkType.DTMB, 1);
        }
        return mylist;
    }

    /**
     * The SIElement defaults to NONE and is replaced when the type is CABLE or DTMB. Setting it on
     * the filter narrows the list to channels of that network type.
     */
    private ArrayList<TpvTVChannel> getDTVChannellistBySource(EnNetworkType type, int tunnerID) {
        Log.d(TAG, "-----getDTVChannellistBySource--------------------------------");
        Log.d(TAG, "EnNetworkType type: " + type);
        Log.d(TAG, "tunnerID: "+ tunnerID);
        Log.d(TAG, "-----getDTVChannellistBySource--------------------------------");
        SIElement element = new SIElement() {
            @Override
            public EnNetworkType getNetworkType() {
                return EnNetworkType.NONE;
            }
        };
        if (EnNetworkType.CABLE == type) {
            element = new SIElement() {
                @Override
                public EnNetworkType getNetworkType() {
                    return EnNetworkType.CABLE;
                }
            };
        }
        if (EnNetworkType.DTMB == type) {
            element = new SIElement() {
                @Override
                public EnNetworkType getNetworkType() {
                    return EnNetworkType.DTMB;
                }
            };
        }

        ChannelFilter channelFilter = new ChannelFilter();
        channelFilter.setSIElement(element);
        ChannelList channelList = mChannelManager.getChannelList(channelFilter);

        TpvTvInputMgr inputMgr = TpvTvInputMgr.getInstance(context);
        // When the current input is not digital, a null list leads to resuming DTV memory and one
        // more request with the same filter.
        if (!inputMgr.isDTV()) {
            if (channelList == null) {
                Log.d(TAG, "-----treetest getDTVChannellistBySource--------------------------------");
                mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
                mDTV.resumeDTVMem();
                channelList = mChannelManager.getChannelList(channelFilter);
            }
        }

        ArrayList<TpvTVChannel> mylist = new ArrayList();
        int len = channelList.getChannelCount();
        Log.d(TAG, "len:"+len);
        for (int i = 0; i < len; i++) {
            Log.d(TAG, "index:"+i);
            // The filter goes along with the ID, so each channel is built against the same
            // network-type filter.
            mylist.add(new TpvTVChannel(this.context, channelList.getChannelByIndex(i).getChannelID(), channelFilter));
        }
        return mylist;
    }

    public ArrayList<TpvTVChannel> getChannellistByDemodMode(int demod_mode) {
        return new ArrayList();
    }

    /**
     * Returns null on analog input. Otherwise it loads the full digital list, initializes the
     * broadcast manager and reads the current LCN. It returns the name of the first channel whose
     * logic number plus one equals that LCN, or null if none matches.
     */
    public String getCurrProgramName() {
        TpvTvChannelSettingMgr.getInstance(this.context);
        if (TpvTvInputMgr.getInstance(this.context).isATV()) {
            return null;
        }
        List<TpvTVChannel> list = TpvTvChannelSettingMgr.getInstance(this.context).getAllChannellist(1);
        TpvTvBrdcastMgr brdMgr = TpvTvBrdcastMgr.getInstance(this.context);
        brdMgr.initDTV();
        int lcn = brdMgr.getCurChannelLcn();
        for (TpvTVChannel tvChannel : list) {
            // The stored logic number is one lower than the broadcast LCN, so logic number 4
            // matches LCN 5.
            if (tvChannel.getLogicChannelNumber() + 1 == lcn) {
                return tvChannel.getServiceName();
            }
        }
        return null;
    }

    public int getChannelListVersion() {
        return 0;
    }

    /**
     * Analog input returns the tuner frequency from HitvManager. Digital input uses the first
     * existing player, or creates one if there is none, and reads the frequency of the current
     * channel's multiplex. It returns 0 when there is no player, current channel or multiplex.
     */
    public int getCurrProgramFreq() {
        TpvTvChannelSettingMgr.getInstance(this.context);
        if (TpvTvInputMgr.getInstance(this.context).isATV()) {
            return HitvManager.getInstance().getAtvChannel().getCurrentFrequency();
        }
        Player player = null;
        this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
        if (this.mDTV.getPlayerManager().getPlayers().size() > 0) {
            player = this.mDTV.getPlayerManager().getPlayers().get(0);
        } else {
            player = this.mDTV.getPlayerManager().createPlayer();
        }
        Multiplex multiplex = null;
        if (!(player == null || player.getCurrentChannel() == null)) {
            multiplex = player.getCurrentChannel().getBelongMultiplexe();
        }
        if (multiplex != null) {
            return multiplex.getFrequency();
        }
        return 0;
    }

    /**
     * Uses the same digital or analog branching as getAllChannellist, but returns only the size:
     * the digital list's channel count or the analog available program count.
     */
    public int getChannelListCount(int mode) {
        boolean flag = true;
        int count = 0;
        if (TpvTvInputMgr.getInstance(this.context).isDTV()) {
            this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
            mChannelManager = this.mDTV.getChannelManager();
        } else {
            flag = false;
        }
        if (flag) {
            if (flag) {
                if (this.mDTV != null) {
                    this.mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
                }
                mChannelManager = this.mDTV.getChannelManager();
                ChannelFilter channelFilter = new ChannelFilter();
                ChannelList channelList = mChannelManager.getChannelList(channelFilter);
                Log.i("yemk", "yemk test getAllChannellist");

                count = channelList.getChannelCount();
            }
        } else {
            count = HitvManager.getInstance().getAtvChannel().getAvailProgCount();
        }
        return count;
    }

    public void swapChannel(int src_list_index, int det_list_index) {
    }

    /**
     * Delegates using each channel's channellistIndex.
     */
    public void swapChannel(TpvTVChannel srcChannel, TpvTVChannel detChannel) {
        swapChannel(srcChannel.channellistIndex, detChannel.channellistIndex);
    }

    public boolean copyChannelListToUSB(String usbDevPath, String outFile) {
        return false;
    }

    public boolean presetChannelList() {
        return false;
    }

    public boolean recallChannels(ArrayList<TpvTVChannel> channellist) {
        return true;
    }

    public boolean restoreChannelListToTV(String usbDevPath, String inFile) {
        return false;
    }

    public boolean deleteChannelsByDemodMode(int demod_mode) {
        return true;
    }

    /**
     * Removes the first entry identical to the listener and returns at once; because add never
     * stores duplicates, this clears it fully. If the listener is absent, nothing changes.
     */
    public void removeChannelChangedListener(ChannellistChangedListener listener) {
        int i = 0;
        while (i < this.mChannelListenerList.size()) {
            if (listener == this.mChannelListenerList.get(i)) {
                this.mChannelListenerList.remove(i);
                return;
            }
            i++;
        }
    }
}
