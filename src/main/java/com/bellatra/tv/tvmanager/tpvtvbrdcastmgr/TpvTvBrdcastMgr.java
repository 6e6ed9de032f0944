/*
 * Lazily created singleton that links TV-application callers to the digital and analog TV
 * middleware. initDTV must run before most methods. It builds the listener list and fetches the
 * input and channel-setting managers. On a digital input it also gets the DTV instance, its
 * channel manager, a player and a channel list. Most channel changes are not made here but sent as
 * broadcast intents for another component to carry out, while the digital channel-return path
 * drives the player directly. Lock, skip, delete and swap operations branch on digital input (tags
 * on mChannellist, then saved) or analog input (ATV channel manager), and lock flags are kept in a
 * settings content provider and a system property.
 */
package com.bellatra.tv.tvmanager.tpvtvbrdcastmgr;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.android.tvapi.AtvChannel;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.channel.IChannelEdit;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.IScan;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.Service;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.PlayerManager;
import com.bellatra.tv.tvmanager.TVGeneralDefs;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.tpvchannelsettingmgr.TpvTVChannel;
import com.bellatra.tv.tvmanager.tpvchannelsettingmgr.TpvTvChannelSettingMgr;
import com.bellatra.tv.tvmanager.tpvtvconfigmgr.SSoundImpl;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;

import java.util.ArrayList;
import java.util.List;

public class TpvTvBrdcastMgr extends TVManager{

	/**
	 * Null until initDTV runs, so addBroadcastListener and removeBroadcastListener must be called
	 * after it.
	 */
	private List<BroadcastListener> mBroadcastListenerList;
	
	/**
	 * Created by the first getInstance call; later calls return it and ignore their Context
	 * argument.
	 */
	private static TpvTvBrdcastMgr instance = null;
	
	/**
	 * Passed unchanged to DTV.getInstance in initDTV.
	 */
	public static final String DTV_PLUGIN_NAME = "dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin";
	
	private TpvTvChannelSettingMgr channelMgr=null;    
	/**
	 * Action used by selectChannel, channelUp and channelDown; channelChangeByNumber and
	 * channelChangeByUpDown broadcast a different CHANNELCHANGE action instead.
	 */
	private static final String TPV_CHANNEL_CHANGE_ACTION = "com.bellatra.tv.changeChannel";
	private final String TAG = "TpvTvBrdcastMgr";

	/**
	 * Scratch list refilled from channelMgr.getAllChannellist by several methods; list type 0 is
	 * analog and 1 is digital.
	 */
	private ArrayList<TpvTVChannel> programInfo;

	private Context context;
	/**
	 * These DTV handles are set only by initDTV when the input is digital, so the digital branches
	 * below rely on initDTV having run on a digital input.
	 */
	private ChannelManager mChannelManager = null;
	private DTV mDTV = null;
	private ChannelList mChannellist = null;
	private Player mPlayer = null;
	private PlayerManager playerManager;
	private TpvTvInputMgr inputMgr = null;
    /**
     * Zero-based positions in mChannellist, changed only by channelReturnForDTV and
     * changeFullScreenNextChannel.
     */
    int currentChannelIndex = 0;
    int previousChannelIndex = 0;
	
	/**
	 * Callbacks for channel, signal-lock, audio, video and input events, kept in
	 * mBroadcastListenerList.
	 */
	public interface BroadcastListener 
	{
		public void onChannelChange();
		
		public void onChannelSelected();
		
		public void onDTVSignalLock();
		
		public void onDTVSignalUnLock();
		
		public void onAudioChange();
		
		public void onVideoUpdate();
		
		public void onTsChange();
		
		public void onChannelUpdated();
		
		public void onInputSelected();
		
		public void onChannelBlocked();
		
		public void onATVSignalLock();
		
		public void onATVSignalUnLock();	
	}
	
	private TpvTvBrdcastMgr(Context context)
	{
		this.context = context;
	}
	
	public static TpvTvBrdcastMgr getInstance(Context context)
	{
		if(instance == null) 
		{
			instance = new TpvTvBrdcastMgr(context);
		}
		return instance;
	}

    /**
     * Also called again from getCurChannelServiceType and muteChannelVideoAudio when mPlayer is
     * null, and each call replaces mBroadcastListenerList with a new empty list, dropping
     * listeners added earlier.
     */
    public void initDTV() {

		mBroadcastListenerList = new ArrayList();
		inputMgr = TpvTvInputMgr.getInstance(context);
		channelMgr = TpvTvChannelSettingMgr.getInstance(context);
		
		if(TpvTvInputMgr.getInstance(context).isDTV()) {
			mDTV = DTV.getInstance(DTV_PLUGIN_NAME);
			mChannelManager = mDTV.getChannelManager();
			playerManager = mDTV.getPlayerManager();
			// The first existing player is reused rather than creating a second; if getPlayers
			// returns null, mPlayer keeps its previous value.
			if (playerManager.getPlayers() != null) {
				 if (playerManager.getPlayers().size() > 0) {
					mPlayer = playerManager.getPlayers().get(0);
				} else {
				     mPlayer = playerManager.createPlayer();
				}
			} 
			
			// A ChannelFilter with no settings applied is passed to build mChannellist.
			ChannelFilter sChannelFilter = new ChannelFilter();
			mChannellist = mChannelManager.getChannelList(sChannelFilter);
		}

	}
	
	/**
	 * Compares by identity; the loop only runs to the end when no match is found, so a duplicate
	 * is ignored, e.g. with [A, B] adding B stops at i=1, which is not 2, and nothing is added.
	 */
	public void addBroadcastListener(BroadcastListener Listener)
	{
		int i=0;
		for(i=0;i<mBroadcastListenerList.size();i++) 
		{  
			if(Listener == mBroadcastListenerList.get(i)) 
				break; 
		}
		
		if(i == mBroadcastListenerList.size()) 
			mBroadcastListenerList.add(Listener);
	}
	
	/**
	 * Removes only the first identical entry; an unregistered listener leaves the list unchanged.
	 */
	public void removeBroadcastListener(BroadcastListener Listener) 
	{
		for(int i=0;i<mBroadcastListenerList.size();i++) 
		{  
			if(Listener == mBroadcastListenerList.get(i)) 
			{  
				mBroadcastListenerList.remove(i);
				break; 
			}
		} 
	}
	
	public static AtvChannel getAtvChannelManager() {
		return HitvManager.getInstance().getAtvChannel();
	}

	/**
	 * Returns 40 for analog input; for digital input TV maps to 1, RADIO to 2, TELETEXT to 10 and
	 * anything else to 0.
	 */
	public int getCurChannelServiceType(){
		int channeltype;
		
		if(TpvTvInputMgr.getInstance(context).isATV()){
			channeltype = 40;
		}else{
			EnServiceType mEnServiceType = EnServiceType.RESERVED_FOR_FUTURE;
			Service mService = null;
			Log.i("tom", "===mPlayer=" + mPlayer);
			if (mPlayer != null) {
				mService = mPlayer.getCurrentChannel();
			}else{
				// One initDTV attempt is made; if there is still no player or no current channel,
				// the type stays RESERVED_FOR_FUTURE and maps to 0.
				initDTV();
				if (mPlayer != null) {
					mService = mPlayer.getCurrentChannel();
				}
			}
			
			if (mPlayer != null && mService != null) {
				mEnServiceType = mService.getServiceType();
			}
			Log.i("tom","ServiceType=====" + mEnServiceType);
			
			switch(mEnServiceType)
			{
			case TV:
				channeltype = 1;
				break;
			case RADIO:
				channeltype = 2;
				break;
			case TELETEXT:
				channeltype = 10;
				break;
			default:
				channeltype = 0;
			    break;
			}	
		}

		return channeltype;
	}
	
    /**
     * For digital input the result is the 1-based position of the current channel in mChannellist,
     * e.g. getPosByChannelID returning 4 gives 5; -1 means no player, no current channel or an
     * empty list.
     */
    public int getCurChannelLcn() {
        int channelNumber = -1;
        Channel mChannel;
		int curInputSrc = inputMgr.getCurInputSource();
        int mChannelNum;
        // input source 0 is analog TV
        if (curInputSrc == TVGeneralDefs.TpvInputSource_ATV) {
			// With no HitvManager instance the analog number falls back to 1.
			if (HitvManager.getInstance() == null){
				channelNumber = 1;
			}
			else{
				channelNumber = HitvManager.getInstance().getAtvChannel().getCurProgNumber();
			}
			
        } else {
            if (mPlayer == null) {
                return -1;
            }
            mChannel = mPlayer.getCurrentChannel();
            channelNumber = -1;
            mChannelNum = mChannellist.getChannelCount();
            // Empty branch leaves channelNumber at -1.
            if (mPlayer == null || mChannel == null || mChannelNum <= 0) {
            } else {
                int i = mChannellist.getPosByChannelID(mChannel.getChannelID());
                channelNumber = i + 1;
				Log.i(TAG, "vdoz test getCurChannelLcn...end lcn=" + channelNumber);
            }
        }
        return channelNumber;
     }
    
    public void selectLastChannel()
    {
        
    }
    
    public void setAutoChannelUpdate(boolean update)
    {
        
    }
    
    public void analogFineTune()
    {
        
    }
    
    public void exitAnalogFineTune()
    {
        
    }
    
    public int muteSignalAudio(int mute)
    {
    	// Delegates to the sound manager and returns its result unchanged.
    	return SSoundImpl.getSoundMgrInstance(context).muteSignalAudio(mute);
    }
    
    public int muteVideoAudio(int mute)
    {
    	return CustomerSetImpl.getInstance().muteVideoAudio(mute);
    }
    
    /**
     * name must not be null, because name.equals is called on it for each entry; matching is exact
     * and case-sensitive.
     */
    public int ChangeChannelByName(String name)
    {
    	programInfo = null;
    	// List type 1 is the digital list, matching the use in getChannelLockStatus. The first
    	// matching service is selected and its index returned.
    	programInfo = channelMgr.getAllChannellist(1);
    	int i = -1;
    	System.out.println("scan for service name, length= "+(programInfo == null ? 0 : programInfo.size()));
		if(programInfo != null)
		{
			for(i=0;i < programInfo.size();i++)
			{
				System.out.println("programInfo.name= "+programInfo.get(i).getServiceName());
				if (name.equals(programInfo.get(i).getServiceName())) {
					System.out.println("scan for service name, index= "+i);
					selectChannel(i,1);
					break;
				}
			}    		
		}
		
		// When the loop ends without a break, i equals the list size, which marks "not found"; an
		// empty list also ends with i=0=size, so it returns -1 as well.
		if(programInfo == null || i == programInfo.size())
		{
			return -1;
		}    	
    	return i;
    }
	
	/**
	 * Finds a 1-based list index and passes it to channelChangeByNumber; with no match index stays
	 * 0, which becomes channelnum -1 in the broadcast.
	 */
	public void changeChannelbyChannelParameters(int frequency, int prognumber, int serviceId, int videoPid, int audioPid)
	{
		int index = 0;

		if(inputMgr.isATV())
		{
			programInfo = null;
			programInfo = channelMgr.getAllChannellist(0);
			if(programInfo != null)
			{
				for(int i=0;i < programInfo.size();i++)
				{
					// Analog entries are matched only by frequency, and the first match wins.
					if (frequency == programInfo.get(i).getFrequency())
					{
						index = i + 1;
						break;
					}
				}			  		
			}
		    channelChangeByNumber(index);
		}
		else
		{
			programInfo = null;
			programInfo = channelMgr.getAllChannellist(1);
			if(programInfo != null)
			{
				// A nonzero serviceId is matched by itself; only a zero serviceId falls back to
				// PID matching.
				if(serviceId != 0)
				{
					Log.e("tom", "programInfo.get(i).getServiceID()===serviceid==="+serviceId);
					for(int i=0;i < programInfo.size();i++)
					{
						Log.e("tom", "programInfo.get(i).getServiceID()======"+programInfo.get(i).getServiceID());
						if (serviceId == programInfo.get(i).getServiceID())
						{
							index = i+1;
							Log.e("tom", "channelindex===serviceid==="+serviceId);
							break;
						}
					}
				}
				else
				{
					for(int i=0;i < programInfo.size();i++)
					{
						// A match on either PID is enough, so the first entry sharing the audio or
						// video PID is chosen.
						if ((audioPid == programInfo.get(i).getAudioPID()) || (videoPid == programInfo.get(i).getVideoPID()))
						{
							Log.e("tom", "programInfo.get(i).getAudioPID()======"+programInfo.get(i).getAudioPID());
							Log.e("tom", "programInfo.get(i).getVideoPID()======"+programInfo.get(i).getVideoPID());
							index = i+1;
							break;
						}
					}	
				}
		  		
	        }
		    // Example: a match at list position 2 gives index 3, and channelChangeByNumber then
		    // sends channelnum 2.
		    channelChangeByNumber(index);
		}
	}
	
    public void setCurAnalogMultiSound(int mode)
    {
        
    }
    
    public int getCurAnalogMultiSound()
    {
        return -1;
    }
    
    public ArrayList<Integer> getAllAnalogMultiSoundOp(){
        return new ArrayList<Integer>();
    }
    
    public ArrayList<TpvTvDigitalAudioLanguage> getAllDigitalAudioLangOp()
    {
        return new ArrayList<TpvTvDigitalAudioLanguage>();
    }
    
    public TpvTvDigitalAudioLanguage getCurDigitalAudioLang()
    {
        return new TpvTvDigitalAudioLanguage();
    }
    
    public void setCurDigitalAudioLang(int index)
    {
        
    }
    
    /**
     * mDTV must be set, so this needs a prior initDTV on digital input; with no selected DTMB
     * network the returned object keeps its default field values.
     */
    public TpvTvSignalQuality getDigitalSignalQuality(){
    	TpvTvSignalQuality signalquality = new TpvTvSignalQuality();
    	List<Network> networkList;
    	Network mNetwork = null;
    	IScan Signal = null;
    	
    	networkList = mDTV.getNetworkManager().getNetworks(EnNetworkType.DTMB);
        // The loop does not break, so the last selected network in list order is used.
        for (int i = 0; i < networkList.size(); i++) {
               mNetwork = networkList.get(i);
               if(mNetwork.isSelected()) {
            	    Signal = mNetwork;
               }
        }
        
        if(Signal != null) {
		   Tuner tuner=Signal.getTuner();
		   // A network without a tuner reports 0 percent quality.
		   if(tuner == null){
			   signalquality.percentage = 0;
		   }else{
			   signalquality.percentage= tuner.getSignalQuality();
		   }
		   signalquality.bitErrorLevel = 0; 
		   signalquality.bitErrorCount = 0;
        }
       
        return signalquality;
    }
    
    /**
     * Returns -1 when no DTMB network is selected or the selected one has no tuner; otherwise it
     * returns the tuner's strength.
     */
    public int getDigitalSignalStrength(){
    	List<Network> networkList;
    	Network mNetwork = null;
    	IScan tunerSignal = null;
    	
    	networkList = mDTV.getNetworkManager().getNetworks(EnNetworkType.DTMB);
        for (int i = 0; i < networkList.size(); i++) {
               mNetwork = networkList.get(i);
               if(mNetwork.isSelected()) {
                  tunerSignal = mNetwork;
               }
        }
        
        Tuner Signal= null;
        if(tunerSignal != null) {
        	Signal = tunerSignal.getTuner();
        } else {
           return -1; 
        }
        
        if(Signal == null) {
           return -1;
        } else {
           return Signal.getSignalStrength();	
        }       
    }
    
    public int muteChannelVideoAudio(int audioflag)
    {
    	boolean freezeflag = false;
    	int result = -1;
    	
    	// Only audioflag 1 freezes the video; any other value unfreezes it, while audioflag itself
    	// is passed on to muteSignalAudio.
    	if(audioflag == 1) freezeflag = true;
    	
    	if(inputMgr.isDTV())
    	{
    		if (mPlayer == null) {
                initDTV();
            }		
            mPlayer.freezeVideo(freezeflag);        		
            result = CustomerSetImpl.getInstance().muteSignalAudio(audioflag);
    	}
    	else
    	{    		
    	    // For analog input the flag sets lock type 2 through the system setting, and its
    	    // result is returned instead of a mute result.
    	    result = HitvManager.getInstance().getSystemSetting().setLockEnable(2,freezeflag);  //set channel lock
    	}
    	
    	return result;
    }
	
	/**
	 * Asks another component to release the DTV player by broadcast; nothing is released in this
	 * process.
	 */
	public void releaseDTVPlayerResource(){
		Intent intent = new Intent();
		intent.setAction("com.selnelor.dtv.releaseDTVPlayer");	
		context.sendBroadcast(intent);	
		Log.d(TAG,"lena test 20160128 : releaseDTVPlayerResource() -> send broadcast to releaseDTVPlayer");
	}

	public void channelChangeByNumber(int channelNum){
    	int programCountType = 0;
        // Callers pass a 1-based number and the broadcast carries it 0-based, e.g. 5 is sent as 4.
        channelNum = channelNum - 1;
        // 0: analog program list, 1: digital program list
        if (TpvTvInputMgr.getInstance(context).isATV()) {
            // If the input is neither analog nor digital, programCountType stays 0.
            programCountType = 0;
        } else if (TpvTvInputMgr.getInstance(context).isDTV()) {
            programCountType = 1;
        }
        Log.d(TAG, "lena test : channelChangeByNumber() -> sendbroadcast to change channel, programCountType = "
				+ programCountType + ", channelNum = " + channelNum);
        Intent intent = new Intent();
		intent.setAction("com.bellatra.xmic.CHANNELCHANGE");
		intent.putExtra("name", "TpvtvFramwork.jar");
		intent.putExtra("changetype", "channelnumber");
		intent.putExtra("programcounttype", programCountType);
		intent.putExtra("channelnum",channelNum);
		context.sendBroadcast(intent);   
	}
	
	/**
	 * true sends channelup and false sends channeldown.
	 */
	public void channelChangeByUpDown(boolean direction){
		String changetype = "channelup";
		if(!direction)
			changetype = "channeldown";

		Log.v(TAG, "lena test : channelChangeByUpDown() -> sendbroadcast to change channel.");
        Intent intent = new Intent();
		intent.setAction("com.bellatra.xmic.CHANNELCHANGE");
		intent.putExtra("name", "TpvtvFramwork.jar");
		intent.putExtra("changetype", changetype);
		context.sendBroadcast(intent);   
	}
	public void unlockChannelPlay(){	
	}
	/**
	 * Position is sent as channelNumber unchanged, and the method returns true once the broadcast
	 * is sent, whatever the receiver then does.
	 */
	public boolean selectChannel(int Position, int ProgramType){
        Log.d(TAG, "pqs selectChannel begin,send command to HitvPlayer do channel change.");
        Intent intent = new Intent(TPV_CHANNEL_CHANGE_ACTION);
		intent.putExtra("changetype", "byNumber");
		intent.putExtra("changeNextChannel", false);
		intent.putExtra("channelNumber",Position);
		context.sendBroadcast(intent);
		return true;
	}
	
	public void channelUp(){
		Log.d(TAG, "pqs channelUp begin,send command to HitvPlayer do channel change.");
        Intent intent = new Intent(TPV_CHANNEL_CHANGE_ACTION);
		// Up and down share the byKey change type and differ only in changeNextChannel.
		intent.putExtra("changetype", "byKey");
		intent.putExtra("changeNextChannel", true);
		context.sendBroadcast(intent);		
	}
	public void channelDown(){
		Log.d(TAG, "pqs channelDown begin,send command to HitvPlayer do channel change.");
        Intent intent = new Intent(TPV_CHANNEL_CHANGE_ACTION);
		intent.putExtra("changetype", "byKey");
		intent.putExtra("changeNextChannel", false);
		context.sendBroadcast(intent);
	}
	public void channelReturnForATV(){
		HitvManager.getInstance().getAtvChannel().progReturn();
	}
	/**
	 * Swaps the two indices and sets currentChannelIndex one below the old previous index, so the
	 * forward step in changeFullScreenNextChannel lands on it, e.g. previous 3 and current 7 give
	 * previous 7, current 2, then a step to 3 unless channel 3 is hidden.
	 */
	public void channelReturnForDTV(){
		    int index;
		    index = previousChannelIndex;
            previousChannelIndex = currentChannelIndex;
            currentChannelIndex = index-1;
			changeFullScreenNextChannel(true);		
	}
    // Returns the next channel index in the given direction that is not hidden
    public int getNextChannelIndex(int index, boolean forward){
    	int step = -1;
	    if (this.mChannellist != null){
	    	int count = this.mChannellist.getChannelCount();
	    	// Returns 0 for a single channel and -1 for an empty list.
	    	if (count < 2)
	    		return count - 1;
	    	if (forward)
	    		step = 1;
	    	for (int n = 0; n < count; n++){
	    		// Adding count keeps a backward step non-negative, e.g. index 0 with count 5 gives
	    		// (0+5-1)%5=4; after count steps with every channel hidden, it is back at the
	    		// start index.
	    		index = (index + count + step) % count;
	    		IChannelEdit channel = this.mChannellist.getChannelByIndex(index);
	    		if ((channel != null) && (!channel.getTag(EnTagType.HIDE)))
	    			break;
	    	}
	    	return index;
	    }
	    // With no channel list, step is still -1 here and is returned.
	    return step;
    }
    private void changeFullScreenNextChannel(boolean forward)
    {
    	 int n = getNextChannelIndex(this.currentChannelIndex, forward);
    	 // Nothing happens when the next index equals the current one, e.g. when only one channel
    	 // is not hidden.
    	 if (n != this.currentChannelIndex)
    	 {
    		 this.currentChannelIndex = n;
    		 if ((this.mChannellist != null) && (this.mChannellist.getChannelByIndex(n) != null))
    		 {
    			 changeChannel(this.mChannellist.getChannelByIndex(n), n);
    		 }
    	}
    }
    /**
     * Stores the channel ID in the settings provider first, then switches the player and records
     * the channel as the default open channel for the list's group type; a null channel does
     * nothing.
     */
    private void changeChannel(Channel channel, int position)
    {
    	if (channel != null)
    	{
    		setDTVCurChanelId(channel.getChannelID());
    		ChannelList localChannelList = this.mChannellist;
    		this.mPlayer.changeChannel(channel);
    		this.mChannelManager.setDefaultOpenChannel(channel, localChannelList.getGroupType());
    		return;
    	}
    	
    }
	/**
	 * Broadcasts the CHANNELCHANGE action under the name TvBrdMgr, and its channelType argument is
	 * sent under the lcn key.
	 */
	private void UpdateChannelChangeService (int Position, int channelType, int ServiceType){
  	  Intent intent = new Intent();
  	  intent.setAction("com.bellatra.xmic.CHANNELCHANGE");
  	  intent.putExtra("name", "TvBrdMgr");	
      intent.putExtra("chIndex", Position);
	  intent.putExtra("lcn", channelType);
	  intent.putExtra("servicetype", ServiceType);
	  context.sendBroadcast(intent);
    }
	
	public void selectChannelByLcn(int lcn,int servicetype){	
	}
	
	public int selectChannelByName(String name)
	{
		return -1;
	}

	/**
	 * Returns true if either lock column in the first SettingData row is nonzero or the
	 * channel-lock property is nonzero.
	 */
	public boolean getTVlockedflag(){	
		int atvlockflag = 0;
		int dtvlockflag = 0;
		boolean lockflag = false;
		Log.w(TAG, "getTVlockedflag");
		ContentResolver resolver = context.getContentResolver();
      	Cursor cursor = resolver.query(Uri.parse("content://com.bellatra.contentprovider/SettingData"),null, null, null, null);

		if (cursor != null) {
			cursor.moveToFirst(); 
			// A missing column or empty cursor makes the read throw; the error is logged and both
			// flags stay 0.
			try {
				atvlockflag = cursor.getInt(cursor.getColumnIndex("isatvLock"));
				dtvlockflag = cursor.getInt(cursor.getColumnIndex("isdtvLock"));
			} catch (Exception e)	{
				Log.e(TAG, "tom@getTVlockedflag(): Invalid database format!");
			} 

			cursor.close();
			cursor = null;
		}

		int dtvClockedflag=SystemProperties.getInt("persist.dvbc.channellock",0);

		Log.d(TAG, "tom@getATVlockedflag = " + atvlockflag);
		Log.d(TAG, "tom@getDTVlockedflag = " + dtvlockflag);
		Log.d(TAG, "tom@getDTVClockedflag = " + dtvClockedflag);

		if(atvlockflag != 0 ||dtvlockflag != 0 || dtvClockedflag != 0){
          lockflag = true; 
		}
		return lockflag;
	}
	public void setTVlockedflag(int lockvalue){
		Log.d(TAG, "setTVlockedflag = " + lockvalue);
		ContentValues values = new ContentValues();
		// On digital input, only TpvInputSource_DTV_1 writes to the provider; any other digital
		// source sets the property and returns before the database update.
		if(inputMgr.isDTV()){
			// input source 2 keeps its lock in the database, other digital sources in a property
			if(inputMgr.getCurInputSource()!=TVGeneralDefs.TpvInputSource_DTV_1){
				SystemProperties.set("persist.dvbc.channellock", String.valueOf(lockvalue));
				return;
			}else{
				values.put("isdtvLock", lockvalue);
			}
		}else{
			values.put("isatvLock", lockvalue);
		}
		try{
			ContentResolver resolver = context.getContentResolver();
            // A null selection passes no row filter to the provider, and only SQLException is
            // caught.
            resolver.update(Uri.parse("content://com.bellatra.contentprovider/SettingData"), values, null, null);
        }catch(SQLException e){
            Log.e(TAG, "tom@setTVlockedflag(): set database error!");
        }
	}
	/**
	 * Checks every channel in the current input's list, not just the current channel; a null or
	 * empty list gives false.
	 */
	public boolean getChannelLockStatus(){
	    programInfo = null;  
	    if(inputMgr.isDTV()){
	    	programInfo = channelMgr.getAllChannellist(1);
	    }else{
	    	programInfo = channelMgr.getAllChannellist(0);
	    }
		if(programInfo != null)
		{
			for(int i=0;i < programInfo.size();i++)
			{
				if(programInfo.get(i).isBlocked())
				return true;
			}				  		
		}		 		
		return false;
	}
	
	/**
	 * For digital input chnum is an index into mChannellist and is replaced by the channel ID
	 * before the broadcast; if no channel is found, the broadcast carries the index and 0 is
	 * returned.
	 */
	public int setChannelLockTag(int chnum, EnTagType tag, boolean enable) {
		int ret = 0;
		if (inputMgr.isDTV()) {
			Channel mChannel = mChannellist.getChannelByIndex(chnum);
			if (mChannel != null) {
				ret = mChannel.setTag(tag, enable);
				mChannelManager.save();
				chnum = mChannel.getChannelID();
			}
		} else {
			ret = getAtvChannelManager().enableLock(chnum, enable);
		}

		// The broadcast is sent on both branches, whatever ret is.
		Intent intent = new Intent("com.bellatra.intent.action.pwddialog");
		intent.putExtra("chnum", chnum);
		intent.putExtra("lockflag", enable);
		context.sendBroadcast(intent);

		return ret;
	}

	public boolean getChannelLockTag(int chnum, EnTagType tag) {
		boolean hasChildlock = false;

		if (inputMgr.isDTV()) {
			// The digital branch reads the tag from the player's current channel rather than
			// looking up chnum, and mPlayer must already be set.
			IChannelEdit channel = mPlayer.getCurrentChannel();
			if (channel != null) {
				hasChildlock = channel.getTag(tag);
			}
		} else {
			hasChildlock = getAtvChannelManager().getProgInfo(chnum).getStChannelAttr().isbLock();
		}

		return hasChildlock;
	}

	/**
	 * Digital input sets the tag on the channel at index chnum and saves the channel database;
	 * analog input calls skip with chnum as the program number.
	 */
	public int setChannelSkipTag(int chnum, EnTagType tag, boolean enable) {

		int ret = 0;

		if (inputMgr.isDTV()) {

			Channel mChannel = mChannellist.getChannelByIndex(chnum);
			Log.v("TpvTvBrdcastMgr", "xjtest====setChannelSkipTag=======chnum=" + chnum);
			Log.v("TpvTvBrdcastMgr", "xjtest====setChannelSkipTag========" + mChannel);
			if (mChannel != null) {
				ret = mChannel.setTag(tag, enable);
				mChannelManager.save();
				chnum = mChannel.getChannelID();
			}
		} else {
			ret = getAtvChannelManager().skip(chnum, enable);
		}
		return ret;
	}

	public boolean getChannelSkipTag(int chnum, EnTagType tag) {

		boolean hasChildskip = false;
		
		if (inputMgr.isDTV()) {
			// An index with no channel reports false.
			Channel mChannel = mChannellist.getChannelByIndex(chnum);
			Log.v("TpvTvBrdcastMgr", "xjtest====getChannelSkipTag=======chnum=" + chnum);
			Log.v("TpvTvBrdcastMgr", "xjtest====getChannelSkipTag=======tag=" + tag);
			if (mChannel != null) {
				hasChildskip = mChannel.getTag(tag);
				Log.v("TpvTvBrdcastMgr", "xjtest====getChannelSkipTag=======mChannel=" + mChannel.getChannelID());
			}

		} else {
			// Analog input reads the skip attribute of program chnum.
			hasChildskip = getAtvChannelManager().getProgInfo(chnum).getStChannelAttr().isbSkip();
		}
		Log.v("TpvTvBrdcastMgr", "xjtest====getChannelSkipTag=======hasChildskip=" + hasChildskip);
		return hasChildskip;
	}

	/**
	 * Sets the tag on the channel, then deletes all channels carrying that tag
	 * and saves the channel DB; for analog TV the program is deleted directly.
	 */
	public int setChannelDeleteTag(int chnum, EnTagType tag, boolean enable) {

		int ret = 0;

		if (inputMgr.isDTV()) {

			Channel mChannel = mChannellist.getChannelByIndex(chnum);
			Log.v("TpvTvBrdcastMgr", "xjtest====setChannelDeleteTag=======chnum=" + chnum);
			// An index with no channel returns 0 and deletes nothing.
			if (mChannel == null) {
				return ret;
			}
			Log.v("TpvTvBrdcastMgr", "xjtest====setChannelDeleteTag=======mChannel=" + mChannel.getChannelID());
			Log.v("TpvTvBrdcastMgr", "xjtest====setChannelDeleteTag=======tag=" + tag);
			Log.v("TpvTvBrdcastMgr", "xjtest====setChannelDeleteTag=======enable=" + enable);
			ret = mChannel.setTag(tag, enable);
			// Must follow setTag so that this channel is among those removed, and save then
			// persists the deletion.
			mChannelManager.delChannelByTag(tag);
			mChannelManager.save();
		} else {
			ret = getAtvChannelManager().delete(chnum);
		}
		return ret;
	}
	
	public boolean setChannelSwapTag(int CurrentID, int nextID) {
		Log.v("TpvTvBrdcastMgr", "xjtest=====setChannelSwapTag=====CurrentID="+ CurrentID);
		Log.v("TpvTvBrdcastMgr", "xjtest=====setChannelSwapTag=====nextID="+ nextID);
		boolean hasSwapSuccess = false;
		if (inputMgr.isDTV()) {
		    // For digital input, success means swap did not return -1, and the channel database is
		    // saved whether or not the swap succeeded.
		    hasSwapSuccess = mChannellist.swap(CurrentID, nextID) != -1;
			Log.v("TpvTvBrdcastMgr", "xjtest==========hasSwapSuccess="+ hasSwapSuccess);
			mChannelManager.save();
		} else {
			// For analog input, only a return of 0 counts as success.
			hasSwapSuccess = getAtvChannelManager().swap(CurrentID, nextID) == 0;
		}
		return hasSwapSuccess;

	}

	/**
	 * Writes the ID to the dtvCurChannelId column of SettingData; changeChannel calls it before
	 * switching the player, and a SQLException is logged rather than thrown.
	 */
	public void setDTVCurChanelId(int chanlId)
	{
		Log.d(TAG, "omar@setDTVCurChanelId current channelId = " + chanlId);	
		ContentValues values = new ContentValues();
		int channelId = chanlId;
		values.put("dtvCurChannelId", channelId);
		try{
			ContentResolver resolver = context.getContentResolver();
            resolver.update(Uri.parse("content://com.bellatra.contentprovider/SettingData"), values, null, null);
        }catch(SQLException e){
            Log.e(TAG, "omar@setDTVCurChanelId(): set database error!");
        }
	}

	public boolean isCurrentProgramLocked(){
		return false;
	}
	
	public void playDtvCurrentProgram(){
	}
	
	public boolean isCurInputSourceATV(){
		return false;
	}
	
	public boolean isCurInputSourceDTV(){
		return false;
	}
}
