package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.owen.widget.TvListView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.EpgDateAdapter;
import com.galvonex.zhtv.lan.adapter.list.LiveChannelListAdapter;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.bean.LiveEpgDateBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LiveLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.MemoryListView;
import com.galvonex.zhtv.lan.widget.VerticalLayoutTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LivePlayActivity3 extends BaseActivity implements IMediaPlayer.OnPreparedListener, View.OnClickListener, View.OnKeyListener, MediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener{


	@BindView(R.id.systemVideoView)
	MyVideoView videoView;
	@BindView(R.id.vlc_video_view)
	VLCVideoView mVLCVideoView;
	@BindView(R.id.ijkVideoView)
	IjkVideoView ijkVideoView;

	// 频道列表相关
	private PopupWindow liveListPop;
	private FrameLayout liveChannelLayout;
	private TvListView lvChannelType;
	private TvListView lvChannelList;
	private FrameLayout epgLayout;
	private ListView epgList;
	private MemoryListView lvChannelList2;
	private EpgDateAdapter mEpgDateAdapter;
	private ArrayList<LiveEpgDateBean> mEpgDateList;
	private MemoryListView lvEpgDate;
	private QuickAdapter<LiveInfo.LiveBean> mLiveChannelAdapter1;
	private LiveChannelListAdapter mLiveChannelAdapter2;
	private List<LiveInfo.LiveBean> mCurrentLiveList = new ArrayList<>();
	private QuickAdapter<ChannelEpgBean.EpgInfo> mEpgInfoAdapter;
	private int mCurrentChannelId = -1;
	private long mEpgCurrentDate;// epg 当前时间
	private ChannelEpgBean mChannelEpgBean;
	private TextView tvEmpty; // epg 无数据
	private HashMap<String, List<ChannelEpgBean.EpgInfo>> mEpgMap;
	private LiveLanguageBean mLiveLanguage;
	private int mSelectedEpgDatePosition = -1;
	private FrameLayout epgDateLayout;
	private boolean mNeedAutoSelection = true;
	private LiveInfo mLiveInfo;
	private FrameLayout channelTypeLayout;
	private FrameLayout liveChannel2Layout;

	/**
	 * Builds the channel popup and shows it. The popup has a type list, a channel list, a second
	 * channel list with EPG dates and programs, and two tip rows that switch between these views.
	 * Every interaction restarts the 5000 ms delay on message 1.
	 */
	private void initChannelListPopAndShow() {
		mNeedAutoSelection = true;
		// -1 means no channel is known yet. In that case the last stored id is used, and the value
		// stays -1 if none was stored.
		if (mCurrentChannelId == -1) {
			mCurrentChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
		}

		View popView = LayoutInflater.from(this).inflate(R.layout.live_channel_list2, null);
		channelTypeLayout = (FrameLayout) popView.findViewById(R.id.fl_channel_type);
		lvChannelType = popView.findViewById(R.id.lv_channel_type);
		liveChannelLayout = (FrameLayout) popView.findViewById(R.id.fl_live_channel_list);
		lvChannelList = popView.findViewById(R.id.lv_channel_list);
		liveChannel2Layout = (FrameLayout) popView.findViewById(R.id.fl_live_channel_list2);
		lvChannelList2 = (MemoryListView) popView.findViewById(R.id.lv_channel_list2);
		epgDateLayout = (FrameLayout) popView.findViewById(R.id.fl_epg_date);
		lvEpgDate = (MemoryListView) popView.findViewById(R.id.lv_epg_date);
		epgLayout = (FrameLayout) popView.findViewById(R.id.fl_epg);
		epgList = popView.findViewById(R.id.lv_epg_list);
		tvEmpty = popView.findViewById(R.id.live_epg_no_data);
		VerticalLayoutTextView tvEpgTip = popView.findViewById(R.id.tv_epg_tip);
		VerticalLayoutTextView tvChannelGroupTip = popView.findViewById(R.id.tv_live_channel_tip);
		if (mLiveLanguage != null) {
			if (!TextUtils.isEmpty(mLiveLanguage.getEpgEmpty())) {
				tvEmpty.setText(mLiveLanguage.getEpgEmpty());
			}
			if (!TextUtils.isEmpty(mLiveLanguage.getChannelProgramList())) {
				tvEpgTip.setText(mLiveLanguage.getChannelProgramList());
			}
			if (!TextUtils.isEmpty(mLiveLanguage.getChannelGroup())) {
				tvChannelGroupTip.setText(mLiveLanguage.getChannelGroup());
			}
		}
		LinearLayout llEpgTip = (LinearLayout) popView.findViewById(R.id.ll_epg_tip);
		LinearLayout llChannelTip = (LinearLayout) popView.findViewById(R.id.ll_channel_group_tip);
		channelTypeLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		final List<LiveInfo.TypeBean> typeList;
		if (mLiveInfo == null) {
			typeList = LiveTypeDbHelper.getInstance().queryAll();
		} else {
			typeList = mLiveInfo.type;
		}
		// This list may be mLiveInfo.type itself, which is changed in place, so the "all" row (id
		// -1) added by an earlier opening is removed first. Without this, each opening would add
		// another "all" row. Only the first id -1 row is removed.
		for (int i = 0; i < typeList.size(); i++) {
			if (typeList.get(i).id == -1) {
				typeList.remove(i);
				break;
			}
		}
		// The "all" row is added only when more than one real type exists. For example, 3 types
		// give 4 rows with "all" at position 0. With one type or none, no row is added, so
		// positions map straight to types.
		if (typeList.size() > 1) {
			LiveInfo.TypeBean liveTypeBean = new LiveInfo.TypeBean();
			liveTypeBean.id = -1;
			if (mLiveLanguage != null) {
				liveTypeBean.name = mLiveLanguage.getChannelAllProgram();
			} else {
				liveTypeBean.name = getString(R.string.live_all_program);
			}
			typeList.add(0, liveTypeBean);
		}
		lvChannelType.setAdapter(new QuickAdapter<LiveInfo.TypeBean>(this, R.layout
				.item_live_channel_type, typeList) {
			@Override
			protected void convert(BaseAdapterHelper helper, LiveInfo.TypeBean item) {
				helper.setText(R.id.tv_channel_type, item.name);
			}
		});
		// Both selection and click reload the channels for this position. The position counts the
		// "all" row when it is present.
		lvChannelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				updateLiveChanelList(typeList, position);
				// Any interaction restarts the 5000 ms countdown of message 1.
				if(MyHandler.hasMessages(1)){
					MyHandler.removeMessages(1);
				}
				MyHandler.sendEmptyMessageDelayed(1,5000);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lvChannelType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.d("LivePlayer3", "lvChannelType onItemClick: " + position);
				updateLiveChanelList(typeList, position);
				if(MyHandler.hasMessages(1)){
					MyHandler.removeMessages(1);
				}
				MyHandler.sendEmptyMessageDelayed(1,5000);
			}
		});
		// Shares mCurrentLiveList with the second channel adapter, so both lists show the same
		// channels. The row matching mCurrentChannelId shows the current icon in place of its
		// number. A lock icon shows whenever the channel has a non-empty password.
		mLiveChannelAdapter1 = new QuickAdapter<LiveInfo.LiveBean>(this, R.layout.live_channel_list_item2, mCurrentLiveList) {
			@Override
			protected void convert(BaseAdapterHelper helper, LiveInfo.LiveBean liveBean) {
				TextView tvNum = (TextView) helper.getView(R.id.tv_channel_num);
				tvNum.setText(String.valueOf(liveBean.num));
				helper.setText(R.id.tv_channel_name, liveBean.name);
				helper.getView(R.id.iv_live_lock).setVisibility(TextUtils.isEmpty(liveBean.password) ? View.GONE : View.VISIBLE);

				ImageView ivCurrent = (ImageView) helper.getView(R.id.iv_current_live_channel);
				if (mCurrentChannelId == liveBean.id) {
					tvNum.setVisibility(View.GONE);
					ivCurrent.setVisibility(View.VISIBLE);
					Glide.with(LivePlayActivity3.this).load(R.drawable.ic_live_current_blue)
							.into(ivCurrent);
				} else {
					tvNum.setVisibility(View.VISIBLE);
					ivCurrent.setVisibility(View.GONE);
				}
			}
		};
		lvChannelList.setAdapter(mLiveChannelAdapter1);
		lvChannelList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus && mNeedAutoSelection) {
					mNeedAutoSelection = false;
					lvChannelType.setSelection(0);
					Message msg = Message.obtain();
					msg.what = 6;
					if (MyHandler.hasMessages(6)) {
						MyHandler.removeMessages(6);
					}
					MyHandler.sendMessage(msg);
				}
			}
		});
		lvChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Once a channel row has been selected, the type list's rows may take focus again.
				channelTypeLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
				Log.d("LivePlayer3", "lvChannelList onItemSelected: " + position);
				if(MyHandler.hasMessages(1)){
					MyHandler.removeMessages(1);
				}
				MyHandler.sendEmptyMessageDelayed(1,5000);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lvChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onChannelListClick(position);
			}
		});
		lvChannelList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The countdown restarts only when scrolling stops, not on each scroll step.
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					if(MyHandler.hasMessages(1)){
						MyHandler.removeMessages(1);
					}
					MyHandler.sendEmptyMessageDelayed(1,5000);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// DPAD_RIGHT switches to the EPG view and selects the row for the current channel in
		// lvChannelList2. If several rows share that id, the last one stays selected. Returning
		// false lets the key continue to the default handling.
		llEpgTip.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						lvChannelType.clearFocus();
						channelTypeLayout.setVisibility(View.GONE);
						liveChannelLayout.setVisibility(View.GONE);
						liveChannel2Layout.setVisibility(View.VISIBLE);
						liveChannel2Layout.requestFocus();
						Log.d("LivePlayer3", "epgTipLayout onKey: mCurrentChannelId=" + mCurrentChannelId);
						for (int i = 0; i < mCurrentLiveList.size(); i++) {
							if (mCurrentLiveList.get(i).id == mCurrentChannelId) {
								Log.d("LivePlayer3", "epgTipLayout onKey: i=" + i);
								lvChannelList2.setSelectionTriggerItemSelect(i);
							}
						}
						epgDateLayout.setVisibility(View.VISIBLE);
						lvEpgDate.setVisibility(View.VISIBLE);
						epgLayout.setVisibility(View.VISIBLE);
						// EPG data is requested only for a positive channel id, so the unset value
						// -1 is skipped.
						if (mCurrentChannelId > 0) {
							requestLiveEpgInfo(mCurrentChannelId);
						}
						break;
					case KeyEvent.KEYCODE_DPAD_CENTER:
						// DPAD_CENTER plays the row selected in the first channel list, even while
						// this tip has focus.
						onChannelListClick(lvChannelList.getSelectedItemPosition());
						break;
				}
				return false;
			}
		});
		lvChannelList2.setAdapter(mLiveChannelAdapter2 = new LiveChannelListAdapter(this, mCurrentLiveList));
		lvChannelList2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selecting a channel here loads its EPG only; playback does not change.
				requestLiveEpgInfo(mCurrentLiveList.get(position).id);
				if(MyHandler.hasMessages(1)){
					MyHandler.removeMessages(1);
				}
				MyHandler.sendEmptyMessageDelayed(1,5000);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lvChannelList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				requestLiveEpgInfo(mCurrentLiveList.get(position).id);
				if(MyHandler.hasMessages(1)){
					MyHandler.removeMessages(1);
				}
				MyHandler.sendEmptyMessageDelayed(1,5000);
			}
		});
		lvChannelList2.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					if(MyHandler.hasMessages(1)){
						MyHandler.removeMessages(1);
					}
					MyHandler.sendEmptyMessageDelayed(1,5000);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		llChannelTip.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
					// DPAD_LEFT hides the EPG view and brings back the type and channel lists.
					case KeyEvent.KEYCODE_DPAD_LEFT:
						Log.d("LivePlayer3", "onKey: --- 按了左键 ---");
						lvChannelList2.clearFocus();
						epgLayout.setVisibility(View.GONE);
						lvEpgDate.setVisibility(View.GONE);
						epgDateLayout.setVisibility(View.GONE);
						liveChannel2Layout.setVisibility(View.GONE);
						channelTypeLayout.setVisibility(View.VISIBLE);
						lvChannelType.requestFocus();
						liveChannelLayout.setVisibility(View.VISIBLE);
						break;
					case KeyEvent.KEYCODE_DPAD_CENTER:
						onChannelListClick(lvChannelList.getSelectedItemPosition());
						break;
				}
				return false;
			}
		});
		lvEpgDate.setAdapter(mEpgDateAdapter = new EpgDateAdapter(this, mEpgDateList));
		lvEpgDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d("LivePlayer3", "epg date list onItemSelected: position=" + position);
				// The position is kept so a later program click can find its date key.
				mSelectedEpgDatePosition = position;
				onEpgDateItemSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lvEpgDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSelectedEpgDatePosition = position;
				onEpgDateItemSelected(position);
			}
		});

		epgList.setAdapter(mEpgInfoAdapter = new QuickAdapter<ChannelEpgBean.EpgInfo>(this, R.layout.item_live_epg) {
			@Override
			protected void convert(BaseAdapterHelper helper, ChannelEpgBean.EpgInfo item) {
				helper.setText(R.id.tv_epg_start_time, item.getStartTime());
				helper.setText(R.id.tv_epg_name, item.getTitle());

				ImageView imageView = (ImageView) helper.getView(R.id.iv_current_live_epg);
				TextView textView = (TextView) helper.getView(R.id.tv_epg_type);
				// The label comes from comparing mEpgCurrentDate with the program times, using
				// strict bounds. After the end it gets the look-back text. Strictly between start
				// and end it gets the current icon. Anything else, including a time exactly equal
				// to start or end, gets "not started". For example, with end = 1000 and current =
				// 1000, the program shows "not started".
				if (mEpgCurrentDate > item.getEndtimes()) {
					if (mLiveLanguage != null) {
						textView.setText(mLiveLanguage.getChannelLookBack());
					} else {
						textView.setText(getString(R.string.live_text_look_back));
					}
					textView.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.GONE);
				} else if (mEpgCurrentDate < item.getEndtimes() && mEpgCurrentDate > item.getPlaytimes()) {
					textView.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);
					Glide.with(LivePlayActivity3.this).load(R.drawable.ic_live_current_white)
							.into(imageView);
				} else {
					if (mLiveLanguage != null) {
						textView.setText(mLiveLanguage.getChannelNotStarted());
					} else {
						textView.setText(getString(R.string.live_text_not_started));
					}
					textView.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.GONE);
				}
			}
		});
		epgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// No date has been selected yet, so there is no key to look the programs up by.
				if (mSelectedEpgDatePosition == -1) {
					return;
				}
				String dateKey = mEpgDateList.get(mSelectedEpgDatePosition).getDate();
				Log.d("LivePlayer3", "onItemClick: date key is " + dateKey);
				List<ChannelEpgBean.EpgInfo> epgInfoList = mEpgMap.get(dateKey);
				// No programs are stored under this date key, so the click does nothing.
				if (epgInfoList == null) {
					return;
				}
				ChannelEpgBean.EpgInfo epgInfo = epgInfoList.get(position);
				// Replay is allowed only when the program ended strictly before mChannelEpgBean's
				// time. This compares against a different value than the labels use, so a row
				// labelled look-back can still be ignored here.
				if (mChannelEpgBean.getTime() <= epgInfo.getEndtimes()) {
					return;
				}

				// All three players are stopped before the replay screen starts, whichever one was
				// playing.
				if (videoView != null) {
					videoView.stopPlayback();
				}
				if (mVLCVideoView != null) {
					mVLCVideoView.stopPlayback();
				}
				if (ijkVideoView != null) {
					ijkVideoView.stopPlayback();
				}
				// 跳转到看回播的页面
				String videoUrl = epgInfo.getUrl();
				// The extras are put before startActivity so the replay screen receives them. The
				// play type "lookBack" marks this as a replay.
				putExtra(ConstantValue.KEY_VIDEO_URL, videoUrl);
				putExtra(ConstantValue.PLAY_TYPE, "lookBack");
				putExtra(ConstantValue.VIDEO_TITLE, epgInfo.getTitle());
				String epgJson = SPUtils.getInstance().getString(ConstantValue.LIVE_EPG_JSON);
				putExtra(ConstantValue.LIVE_EPG_JSON, epgJson);
				startActivity(VodPlayActivity.class);
				dismissLiveListPop();
			}
		});
		epgList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(MyHandler.hasMessages(1)){
					MyHandler.removeMessages(1);
				}
				MyHandler.sendEmptyMessageDelayed(1,5000);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		epgList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					if(MyHandler.hasMessages(1)){
						MyHandler.removeMessages(1);
					}
					MyHandler.sendEmptyMessageDelayed(1,5000);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// Same switch as DPAD_RIGHT, except focus goes to the date list and the channel row is not
		// synced.
		llEpgTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lvChannelType.clearFocus();
				channelTypeLayout.setVisibility(View.GONE);
				liveChannelLayout.setVisibility(View.GONE);
				liveChannel2Layout.setVisibility(View.VISIBLE);
				lvEpgDate.requestFocus();
				lvEpgDate.setVisibility(View.VISIBLE);
				epgDateLayout.setVisibility(View.VISIBLE);
				epgLayout.setVisibility(View.VISIBLE);
				if (mCurrentChannelId > 0) {
					requestLiveEpgInfo(mCurrentChannelId);
				}
			}
		});
		llChannelTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lvChannelList2.clearFocus();
				epgLayout.setVisibility(View.GONE);
				lvEpgDate.setVisibility(View.GONE);
				epgDateLayout.setVisibility(View.GONE);
				liveChannel2Layout.setVisibility(View.GONE);
				channelTypeLayout.setVisibility(View.VISIBLE);
				lvChannelType.requestFocus();
				liveChannelLayout.setVisibility(View.VISIBLE);
			}
		});
		// The popup is focusable, as wide as its content and as tall as the window. A background
		// is set so that touches outside can dismiss it.
		liveListPop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager
				.LayoutParams.MATCH_PARENT, true);
		liveListPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color
				.transparent)));
		liveListPop.setOutsideTouchable(true);
		liveListPop.setAnimationStyle(R.style.style_pop_anim);
		// The popup is anchored to the left edge of the window's decor view.
		liveListPop.showAtLocation(getWindow().getDecorView(), Gravity.LEFT, 0, 0);
		// auto-hide the popup after 5 seconds without interaction
		if (MyHandler.hasMessages(1)) {
			MyHandler.removeMessages(1);
		}
		MyHandler.sendEmptyMessageDelayed(1, 5000);
	}
}
