/*
 * Singleton front end to the DTV player's subtitles: initDTV binds to the first existing player,
 * or creates one, reads the current channel and subtitle, and caches that channel's subtitle
 * components. The other methods work on that cached list by position, so initDTV must run before
 * enableSubtitle, disableSubtitle, getSubtitleLangList, getSubtitleNumber or isSubtOn, which use
 * the list or player without null checks. enableSubtitle maps a position to a component for the
 * player, and getCurSubtitleLangIndex maps the selected component back to its position.
 */
package com.bellatra.tv.tvmanager.tpvtvbrdcastmgr;

import android.content.Context;
import android.util.Log;

import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.service.EnSubtitleType;
import com.selnelor.dtv.network.service.Service;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.PlayerManager;
import com.bellatra.tv.tvmanager.TVManager;

import java.util.ArrayList;
import java.util.List;

public class TpvTvSubtitleMgr extends TVManager {
	private static TpvTvSubtitleMgr instance = null;

	private static final String DTV_PLUGIN_NAME = "dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin";
	private static final String OFF_STATUS = "off";

	private List<SubtitleComponent> mSubtitelList = null;
	private Player mPlayer = null;
	private DTV mDtv = null;
	private Channel mCurChannel = null;
	/**
	 * Selected component, taken from the player by initDTV and replaced by enableSubtitle.
	 */
	private SubtitleComponent mCurSubtInfo = null;

	private TpvTvSubtitleMgr(Context context) {
		Log.i("jdoe","sub title add end...");
	}
	
	/**
	 * Finds the position of the entry matching language code, PID and type; a teletext entry must
	 * also match magazine and page numbers, and any other type never matches. For example, a
	 * German PID 101 subtitle in the list [English/100, German/101] gives 1; null input or no
	 * match gives -1.
	 */
	private int getIndexOfList(SubtitleComponent mCurSubtInfo2,
			List<SubtitleComponent> mSubtitelList2) {
		if (mCurSubtInfo2 == null || mSubtitelList2 == null){
			return -1;
		}
		
		for (int index=0; index<mSubtitelList2.size(); index++){
			if (mCurSubtInfo2.getLanguageCode().equals(mSubtitelList2.get(index).getLanguageCode())
				&& mCurSubtInfo2.getPID() == mSubtitelList2.get(index).getPID()
				&& mCurSubtInfo2.getSubtitleType() == mSubtitelList2.get(index).getSubtitleType()){
				
				if (EnSubtitleType.SUBTITLE == mCurSubtInfo2.getSubtitleType()){
					return index;
				}else if (EnSubtitleType.TELETEXT == mCurSubtInfo2.getSubtitleType()){
					if (mCurSubtInfo2.getMagazingNum() == mSubtitelList2.get(index).getMagazingNum()
							&& mCurSubtInfo2.getPageNum() == mSubtitelList2.get(index).getPageNum()){
						return index;
					}
				}
			}
		}
		return -1;
	}

	public static TpvTvSubtitleMgr getInstance(Context context) {
		if (instance == null) {
			instance = new TpvTvSubtitleMgr(context);
		}
		return instance;
	}

	public class SubtitleLanguage {
		public int langIndex;
		public int subtitleType;
		public String langCode;
	}

	public boolean disableSubtitle() {
		mPlayer.showSubtitle(false);
		return true;
	}

	public boolean enableSubtitle(int index) {
		Log.i("jdoe","index="+index);
		int count = 0;
		// Walks to the given position; an index outside the list leaves mCurSubtInfo unchanged, so
		// the earlier component is selected again.
		for (SubtitleComponent it : this.mSubtitelList) {
			if (count == index) {
				Log.i("jdoe","find it, " + count);
				mCurSubtInfo = it;
				break;
			}
			count++;
		}

		mPlayer.showSubtitle(true);
		mPlayer.selectSubtitle(mCurSubtInfo);
		return true;
	}

	public int getCurSubtitleLangIndex() {
		// Reports -1 while subtitles are hidden, even if a component is still remembered.
		if (mPlayer != null && mPlayer.isSubtitleVisible()) {
			return getIndexOfList(mCurSubtInfo, mSubtitelList);
		} else {
			return -1;
		}
	}

	public ArrayList<SubtitleLanguage> getSubtitleLangList() {
		int count = 0;
		ArrayList<SubtitleLanguage> languageList = new ArrayList<SubtitleLanguage>();
		for (SubtitleComponent it : this.mSubtitelList) {
			SubtitleLanguage cpsl = new SubtitleLanguage();
			// langIndex is the list position, the same index enableSubtitle accepts; subtitleType
			// is always 0.
			cpsl.langIndex = count;
			cpsl.langCode = it.getLanguageCode();
			Log.i("jdoe","langCode="+cpsl.langCode);
			cpsl.subtitleType = 0;
			languageList.add(cpsl);
			count++;
		}
		return languageList;
	}

	public int getSubtitleNumber() {
		return mSubtitelList.size();
	}

	/*
	 * Binds to the DTV player and loads the subtitle list of the current
	 * channel, dropping its first entry.
	 */
	public void initDTV() {
		mDtv = DTV.getInstance(DTV_PLUGIN_NAME);
		PlayerManager pm = mDtv.getPlayerManager();
		if (pm.getPlayers().size() > 0) {
			mPlayer = pm.getPlayers().get(0);
		} else {
			mPlayer = pm.createPlayer();
		}

		if (mPlayer != null) {
			mCurChannel = mPlayer.getCurrentChannel();
			mCurSubtInfo = mPlayer.getCurrentSubtitle();
		}

		// The channel is read as a Service to get its components; without a channel the list is
		// empty, not null, so size and iteration still work.
		Service curService = mCurChannel;
		if (curService != null) {
			mSubtitelList = curService.getSubtitleComponents();
			if (mSubtitelList == null) {
				mSubtitelList = new ArrayList<SubtitleComponent>();
			} else if (!mSubtitelList.isEmpty()) {
				mSubtitelList.remove(0);
			}
		} else {
			mSubtitelList = new ArrayList<SubtitleComponent>();
		}
	}

	public boolean isSubtOn() {
		return mPlayer.isSubtitleVisible();
	}
}
