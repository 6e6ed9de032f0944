package com.galvonex.zhtv.lan.activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.VideoSettingLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.event.TvPowerStatusEvent;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.tvsystem.TclTvSystem;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.voice.ChangHongVoice;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LivePlayActivity3 extends BaseActivity implements View.OnKeyListener,
		View.OnClickListener, MediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener,
		IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener{
	@BindView(R.id.ijkVideoView)
	IjkVideoView ijkVideoView;
	private int mLoopIndex;
	private AutoMarqueeTextView tvScale;
	/**
	 * Matches the setScale cases 0..5. 3 is fill window and is also the fallback.
	 */
	private int mScaleMode = 3;//画面比例模式

	//当前显示的频道下标
	private int mCurrentShow;
	private int mLRkeyFlag;
	private int mUDkeyFlag;
	//跑马灯字幕
	private TvMarqueeText2 marqueeView;
	private int mSourceIndex;
	private int mDecodeMode = 1;//1:系统播放器,2:VLC,3:ijk

	private ChangHongVoice mChangeHongVoice;

	private ThreadUtils.SimpleTask<Object> mCacheTask;
	private ThreadUtils.SimpleTask<Object> mUpdHeartTask;
	private ThreadUtils.SimpleTask<Object> mStopStreamTask;
	private ThreadUtils.SimpleTask<Object> mRequestStreamTask;
	private VideoSettingLanguageBean mVideoSettingLanguage;

	@BindView(R.id.systemVideoView)
	MyVideoView videoView;


	private LiveInfo.LiveBean mLiveBean;
	private String mLanguage;
	private float mStartX;
	private float mStartY;

	private int maxVolume;				//系统当前最大音量
	private int currentVolume;			//系统当前音量
	private int mSurfaceYDisplayRange;	//音量/亮度手势时,Y轴的系统最大滑动值

	@BindView(R.id.vlc_video_view)
	VLCVideoView mVLCVideoView;

	/**
	 * The minimum horizontal swipe in pixels for a channel change.
	 */
	private float mTouchMoveSlop = 300;

	private LoopVideo mLoopVideos;

	private long mServerTime;

	/**
	 * -1 until a channel has been chosen.
	 */
	private int mCurrentChannelId = -1;
	private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();
	private GestureDetector mGestureDetector;

	@Override
	protected void onPause() {
		super.onPause();
		if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
			videoView.stopPlayback();
		}
		
		if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
			ijkVideoView.stopPlayback();
		}

		if (mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE) {
			mVLCVideoView.stopPlayback();
		}

		if (marqueeView != null) {
			marqueeView.stopMarquee();
			marqueeView.dismiss();
		}

		if (mCacheTask != null) {
			mCacheTask.cancel();
		}

		if (mRequestStreamTask != null) {
			mRequestStreamTask.cancel();
		}

		if (mStopStreamTask != null) {
			mStopStreamTask.cancel();
		}

		if (mUpdHeartTask != null) {
			mUpdHeartTask.cancel();
		}
	}

	@Override
	public void onPrepared(final IMediaPlayer player) {
		// Starts only while visible, so a prepare that finishes after leaving the screen does not
		// start playback.
		if (isActivityVisibility()) {
			player.start();
		}
	}

	//电源上下电广播
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiverTvPowerStatusEvent(TvPowerStatusEvent event) {
		Log.i("LivePlayer3", "onReceiverTvPowerStatus "+event.isPower());
		if (event.isPower() && isActivityVisibility()) {
			// After power returns, playback resumes only if the visible player exists and is
			// stopped.
			if ((videoView != null && videoView.getVisibility() == View.VISIBLE && videoView.hasInstance() && !videoView.isPlaying())
					|| ((ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE && !ijkVideoView.isPlaying()))
					|| ((mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE && !mVLCVideoView.isPlaying()))) {
				continuePlayVideo();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (TextUtils.isEmpty(mLanguage)) {
			mLanguage = MyApp.getLanguage();
		}
		if (mLiveBean != null) {
			if (mLanguage.equals("zh")) {
				MyApp.LOCATION = "直播：" + mLiveBean.name;
			} else {
				MyApp.LOCATION = "LIVE: " + mLiveBean.name;
			}
		}
		// The key flags are read again on each resume, so changed settings take effect on return.
		mUDkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_UD_KEY, 0);
		mLRkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_LR_KEY, 0);

		queryAdData();//重新查询一下广告数据
		requestAdImage();//更新图片
		cacheRegular();//开始规律计时

		// TCL devices are not resumed here. onStart still restarts the visible player on every
		// device.
		if (!TclTvSystem.Companion.isTclDevice() && isActivityVisibility()) {
			if ((videoView != null && videoView.getVisibility() == View.VISIBLE && videoView.hasInstance() && !videoView.isPlaying())
					|| ((ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE && !ijkVideoView.isPlaying()))
					|| ((mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE && !mVLCVideoView.isPlaying()))) {
				continuePlayVideo();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galvonex.live.list.update");
		filter.addAction("com.galvonex.ad.update");
		filter.addAction("com.galvonex.current.server.time");
		filter.addAction("com.galvonex.live.stop");
		filter.addAction(Intent.ACTION_SHUTDOWN);
		registerReceiver(mReceiver, filter);

		if (isActivityVisibility()) {
			if ((videoView != null && videoView.getVisibility() == View.VISIBLE && videoView.hasInstance())
					|| (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE)
					|| (mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE)) {
				continuePlayVideo();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
			videoView.stopPlayback();
		}

		if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
			ijkVideoView.stopPlayback();
		}

		if (mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE) {
			mVLCVideoView.stopPlayback();
		}
	}

	/**
	 * touch事件
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mGestureDetector.onTouchEvent(event);
		float mCurrentX = event.getX();
		final float mCurrentY = event.getY();
		float upX;
		float upY;
		float differX;
		float differY;

		// Computed on the first touch, because the screen size is needed and this only has to be
		// done once.
		if (mSurfaceYDisplayRange == 0) {
			mSurfaceYDisplayRange = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
					mStartX = event.getRawX();
					mStartY = event.getRawY();
				try {
					maxVolume = TvControl.getMaxVolume();
					currentVolume = TvControl.getCurrentVolume();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MotionEvent.ACTION_MOVE:
					upX = event.getRawX();
					upY = event.getRawY();
					differX = upX - mStartX;
					differY = upY - mStartY;
					final  float absDifferX = Math.abs(upX - mStartX);
					final  float absDifferY = Math.abs(upY - mStartY);
					float abs = Math.abs(absDifferY / absDifferX);
					float differYLocal = event.getY() - mStartY;
					// Volume or brightness applies only when vertical movement is more than twice
					// the horizontal. A purely vertical move divides by zero and gives Infinity,
					// which still passes.
					if (abs > 2) {
						//左侧滑动亮度,右侧音量
						if (mStartX > ScreenUtils.getScreenWidth()/2) {
							//音量
							doVolumeTouch(differY);
						} else if (mStartX < ScreenUtils.getScreenWidth()/2) {
							// The brightness change is a fraction of the screen height. Swiping up
							// gives a positive change. A touch exactly at mid-width changes
							// neither brightness nor volume.
							setLightness(-differYLocal / ScreenUtils.getScreenHeight());
						}
					}
				break;
			case MotionEvent.ACTION_UP:
				upX = mCurrentX;
				upY = mCurrentY;
				differX = upX - mStartX;
				differY = upY - mStartY;
				final float absDifferUpX = Math.abs(upX - mStartX);
				final float absDifferUpY = Math.abs(upY - mStartY);
				// A channel change needs a mainly horizontal swipe of at least mTouchMoveSlop
				// pixels. Swiping right goes to the previous channel, swiping left to the next.
				if (absDifferUpX > absDifferUpY && absDifferUpX >= mTouchMoveSlop) {
					dismissLiveListPop();
					if (differX > 0) {
						onPreChannel(false);
					} else {
						onNextChannel(false);
					}
				}
			default:
				break;


		}

		return super.onTouchEvent(event);

	}


	public void playVideoLoop(LiveInfo.LiveBean item) {
		if (!isActivityVisibility()) {
			return;
		}
		String urllist = item.urllist;
		if (TextUtils.isEmpty(urllist)) {
			showVideoUrlEmptyToast();
			return;
		}
		ObjectMapper mapper = new ObjectMapper();
		try {
			// Jackson would fail on a leading byte-order mark, so it is stripped before parsing.
			if (urllist.startsWith("\ufeff")) {
				mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class);
			} else {
				mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mLoopVideos == null) {
			return;
		}
		String videoUrl = "";
		int currentPosition = 0;
		ArrayList<LoopVideo.urlInfo> loopVideolist = mLoopVideos.urlInfo;
		if (loopVideolist == null || loopVideolist.size() == 0) {
			return;
		}

		if (mLoopVideos.sizetime != 0) {
			//时长不为0才有循环视频道
			if (mServerTime > 0) {
				// Offset into the loop cycle, from the server time. Example: server time 1250,
				// loop start time 100, cycle length 500 gives (1250 - 100) % 500 = 150. With no
				// server time yet (0), playback starts at the first entry.
				currentPosition = (int) ((mServerTime - mLoopVideos.time) % mLoopVideos.sizetime);
			}
			// Walks the entry durations to find the entry holding the offset and the offset within
			// it. Example: durations 60, 120, 80 and offset 150 skip entry 0 (150 - 60 = 90) and
			// stop at entry 1 at 90. If the offset is beyond every entry, mLoopIndex keeps its
			// previous value.
			for (int i = 0; i < loopVideolist.size(); i++) {
				if (currentPosition <= loopVideolist.get(i).time) {
					mLoopIndex = i;
					break;
				} else {
					currentPosition -= loopVideolist.get(i).time;
				}
			}
			videoUrl = loopVideolist.get(mLoopIndex).name;
		} else {
			return;
		}
		if (!TextUtils.isEmpty(videoUrl)) {
			String playUrl = videoUrl;
			try {
				playUrl = URLEncoder.encode(videoUrl, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
			} catch (Exception e) {
				e.printStackTrace();
				playUrl = loopVideolist.get(mLoopIndex).name;
			}
			// The remaining offset is scaled by 1000 before seekTo, so the durations are treated
			// as seconds. Example: 90 becomes 90000.
			currentPosition = currentPosition * 1000;
			// Exactly one player view is made visible, chosen by mDecodeMode. The branches below
			// stop the other two before setting the path.
			ijkVideoView.setVisibility(mDecodeMode == 3 ? View.VISIBLE : View.GONE);
			mVLCVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
			videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);
			playUrl = UrlPathUtils.validateUrl(playUrl);

			// Playback always goes through the local proxy URL, not the direct one.
			String localUrl = MyApp.proxyServer.getLocalProxyUrl(playUrl);
			if (videoView.getVisibility() == View.VISIBLE) {
				mVLCVideoView.stopPlayback();
				ijkVideoView.stopPlayback();
				videoView.setVideoPath(localUrl);
				if (currentPosition > 0) {
					videoView.seekTo(currentPosition);
				}
			} else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
				videoView.stopPlayback();
				ijkVideoView.stopPlayback();
				mVLCVideoView.setVideoPath(localUrl);
				if (currentPosition > 0) {
					mVLCVideoView.seekTo(currentPosition);
				}
			} else {
				videoView.stopPlayback();
				mVLCVideoView.stopPlayback();
				ijkVideoView.setVideoPath(localUrl);
				if (currentPosition > 0) {
					ijkVideoView.seekTo(currentPosition);
				}
			}
		}
	}

	/**
	 *
	 * 方法说明：调整屏幕亮度
	 * @param differYLocal
	 */
	public void setLightness(float differYLocal) {
		try {
			float mLightness = getWindow().getAttributes().screenBrightness;
			// A value of 0 or less (including the negative "use system default") starts from half
			// brightness. The result is clamped to 0.01..1.0.
			if (mLightness <=0) {
				mLightness = 0.5f;
			} else if (mLightness < 0.01f) {
				mLightness =0.01f;
			}
			//获取当前Activity 的LayoutParams
			WindowManager.LayoutParams attributes = getWindow().getAttributes();
			attributes.screenBrightness = mLightness + differYLocal;
			if (attributes.screenBrightness > 1.0f) {
				attributes.screenBrightness = 1.0f;
			} else if (attributes.screenBrightness < 0.01f) {
				attributes.screenBrightness = 0.01f;
			}
			getWindow().setAttributes(attributes);
			// The toast shows brightness on a 0..255 scale. Example: 0.5 shows as 127.
			showVolumeToast(R.drawable.mv_ic_brightness, 255, (int) ((float) 255 * attributes.screenBrightness), false);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LivePlayer3", "setLightness: 改变亮度出错："+e.getMessage());
		}
	}

	/**
	 * 改变画面比例
	 */
	public void setScale() {
		switch (mScaleMode) {
		case 0:
			//自动
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioAuto());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_auto));
			}
			break;
		case 1:
			//居中裁剪
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioCenter());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_center));
			}
			break;
		case 2:
			//原始尺寸
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioOriginal());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_original));
			}
			break;
		case 3:
			//填充窗口
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioFull());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_full));
			}
			break;
		case 4:
			//16:9
			tvScale.setText("16:9");
			break;
		case 5:
			//4:3
			tvScale.setText("4:3");
			break;

		default:
			// Unknown modes fall back to 3 (fill window). The label and the mode stay in step.
			mScaleMode = 3;
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioFull());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_full));
			}
			break;
		}

		// Only visible players get the ratio. The mode is stored in MyApp so it carries over.
		if (videoView.getVisibility() == View.VISIBLE) {
			videoView.setAspectRatio(mScaleMode);
		}
		if (mVLCVideoView.getVisibility() == View.VISIBLE) {
			mVLCVideoView.setAspectRatio(mScaleMode);
		}

		if (ijkVideoView.getVisibility() == View.VISIBLE) {
			ijkVideoView.setAspectRatio(mScaleMode);
		}

		MyApp.setScaleMode(mScaleMode);
	}

	/***
	 * 方法说明：模拟按键输入
	 *
	 * 参数说明：keycode 按键编号
	 */
	@Override
	public void simulateKeystroke(final int keyCode) {
		// Instrumentation key injection must not run on the main thread, so it runs on its own
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					//new 一个Instrumentation对象,用于模拟按键
					Instrumentation inst = new Instrumentation();
					//发送按键
					inst.sendCharacterSync(keyCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}//end run
		}).start();//end thread
	}

	private boolean switchChannel(String channelName, boolean isVoice) {

		if (MyHandler.hasMessages(8)) {
			MyHandler.removeMessages(8);
		}

		// The channel list is loaded from the database only once, when it is still empty.
		if (mTotalLiveList.size() == 0) {
			List<LiveInfo.LiveBean> liveBeanList = LiveItemDbHelper.getInstance().queryAll();
			mTotalLiveList.addAll(liveBeanList);
		}

		// Every channel switch starts again from the first source.
		mSourceIndex = 0;
		if (channelName.equalsIgnoreCase("PREVCHANNEL") ||
				channelName.equalsIgnoreCase("NEXTCHANNEL")) {
			if (channelName.equalsIgnoreCase("PREVCHANNEL")) {
				onPreChannel(true);
			} else {
				onNextChannel(true);
			}
			return true;
		} else {
			int index = -1;
			for (int i = 0; i < mTotalLiveList.size(); i++) {
				LiveInfo.LiveBean item = mTotalLiveList.get(i);
				String itemName = item.name;
				if (!TextUtils.isEmpty(itemName)) {
					// Hyphens and spaces are removed from both names before comparing, so "CCTV-1"
					// matches "CCTV 1".
					if (itemName.contains("-") || itemName.contains(" ")) {
						itemName = itemName.replaceAll("-", "");
						itemName = itemName.replaceAll(" ", "");
					}
				}
				if (!TextUtils.isEmpty(itemName)) {
					if (channelName.contains("-") || channelName.contains(" ")) {
						channelName = channelName.replaceAll("-", "");
						channelName = channelName.replaceAll(" ", "");
					}
				}
				// Matching is by substring against the name as given, in lower case and in upper
				// case only. The first list entry that matches wins.
				if (!TextUtils.isEmpty(itemName) &&
						(itemName.contains(channelName) || itemName.contains(channelName.toLowerCase()) || itemName.contains(channelName.toUpperCase()))) {
					mCurrentShow = i;
					index = i;
					item = mTotalLiveList.get(index);
					mCurrentChannelId = item.id;
					if (mLanguage.equals("zh")) {
						MyApp.LOCATION = "直播：" + item.name;
					} else {
						MyApp.LOCATION = "LIVE: " + item.name;
					}
					setUIData(1, item);
					// Password-protected channels go to verifyPassword. mLiveBean and playback are
					// left unchanged here.
					if (!TextUtils.isEmpty(item.password)) {
						verifyPassword(item.password, item);
					} else {
						mLiveBean = item;
						if (item.type == 1) {
							playVideoLoop(item);
						} else {
							String playUrl = item.urllist;
							// urllist may hold several URLs separated by '#'. Only the first is
							// played.
							if (playUrl.contains("#")) {
								playUrl = playUrl.split("#")[0];
							}
							play(playUrl);
						}
						reportLiveOperateLog(2);
						if (MyHandler.hasMessages(5)) {
							MyHandler.removeMessages(5);
						}
						// Message 5 is rescheduled after 5 s on a match and after 1 s when nothing
						// matches. Removing it first keeps only one pending.
						MyHandler.sendEmptyMessageDelayed(5, 5000);
					}
					break;
				}
			}

			if (index == -1) {
				if (isVoice && mChangeHongVoice != null) {
					mChangeHongVoice.feedback("没有找到对应的频道名称: " + channelName);
				} else {
					if (mLanguage.equals("zh")) {
						showToastLong("没有找到对应的频道名称：" + channelName);
					} else {
						showToastLong("No corresponding channel was found：" + channelName);
					}
				}
				if (MyHandler.hasMessages(5)) {
					MyHandler.removeMessages(5);
				}
				MyHandler.sendEmptyMessageDelayed(5, 1000);
				sendBroadcast(new Intent("com.skyworth.smarthotel.action.voice.CHANNEL_NAME_NOT_FOUND"));
				// Returns false only when no channel name matched. The previous/next commands
				// always return true.
				return false;
			}
		}
		return true;
	}

	//上报直播开始/退出/切换频道等数据
	private void reportLiveOperateLog(int type) {
		reportLiveOperateLog(MyApp.LOCATION, type);
	}

	//构造18字节的UDP命令
	private byte[] createUdpCommand(int deviceId, int sourceIndex) {
		// Bytes not set here stay 0. deviceId and sourceIndex keep only their low 8 bits.
		byte[] command = new byte[18];
		command[0] = (byte) 0x9a;
		command[1] = (byte) 0xa9;
		command[2] = (byte) deviceId;
		command[9] = (byte) sourceIndex;
		command[12] = (byte) 0x88;
		command[13] = (byte) 0x99;
		command[14] = (byte) 0xaa;
		command[15] = (byte) 0xbb;
		command[16] = (byte) 0xcc;
		command[17] = (byte) 0xdd;
		return command;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consumes every key-up, so none reach the default handling.
		return true;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_live_play3;
	}
}
