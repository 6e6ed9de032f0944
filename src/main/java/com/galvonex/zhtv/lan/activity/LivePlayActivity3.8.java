package com.galvonex.zhtv.lan.activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LiveLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.KeyboardUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.voice.ChangHongVoice;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Live channel player that can use three player views, handles remote keys, digit channel entry
 * and voice control intents, and reconnects on errors and stalls.
 */
public class LivePlayActivity3 extends BaseActivity implements View.OnKeyListener, View.OnClickListener, MediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

	//region private属性 / @BindViews 控件属性
	public static final int MSG_UPDATE_SHOW_NUM = 4;
	private static final int MSG_AUTO_RECONNECT = 8;
	private static final int MSG_LOOP_OPERATE_LOG = 12;
	private static final int MSG_CHECK_PLAYER_PLAYING = 11;
	private static final String TAG = "LivePlayer3";

	@BindView(R.id.ijkVideoView)
	IjkVideoView ijkVideoView;
	private boolean isShowLoading;
	private boolean mBoot2Live;
	private boolean mBootEnter;
	private ChangHongVoice mChangeHongVoice;
	private IntroduceAndHomeBean mConfigData;
	private int mCurrentShow;
	private String mDeviceHost;
	private GestureDetector mGestureDetector;
	private int mLRkeyFlag;
	private LiveInfo.LiveBean mLiveBean;
	private boolean mLiveOnly;
	private ThreadUtils.SimpleTask<Object> mRequestStreamTask;
	private ThreadUtils.SimpleTask<Object> mStopStreamTask;
	private Toast mToast;
	private int mUDkeyFlag;
	private ThreadUtils.SimpleTask<Object> mUpdHeartTask;
	@BindView(R.id.vlc_video_view)
	VLCVideoView mVLCVideoView;
	@BindView(R.id.tv_live_channel_show_num)
	TextView tvShowNum;
	@BindView(R.id.systemVideoView)
	MyVideoView videoView;
	private int mLiveLock = -1;
	private int mHomeStyle = -1;
	private int mPressedKeyNum = -1;
	private StringBuilder numGroup = new StringBuilder();
	private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();

	//endregion

	private LiveLanguageBean mLiveLanguage;
	private TvMarqueeText2 marqueeView;
	private long mServerTime;
	private String mLanguage;

	/**
	 * 提示直播解锁密码的弹出框
	 */
	private PopupWindow verifyPwdPop;
	private String lastUrl = "";
	private int reconnectTime = 0;

	private void verifyPassword(String pwd, LiveInfo.LiveBean liveBean) {
		View view = LayoutInflater.from(this).inflate(R.layout.popup_live_verify_pwd, null);
		TextView tvPwdLive = view.findViewById(R.id.tv_pwd_live);
		final EditText etInputPwd = view.findViewById(R.id.et_input_pwd);
		Button button = view.findViewById(R.id.btn_confirm);
		if (mLiveLanguage != null) {
			tvPwdLive.setText(mLiveLanguage.getEncryptionTitle());
			etInputPwd.setHint(mLiveLanguage.getEncryptionInputHint());
			button.setText(mLiveLanguage.getEncryptionButton());
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup closes before the input is checked, so an empty entry just closes it.
				if (verifyPwdPop != null && verifyPwdPop.isShowing()) {
					verifyPwdPop.dismiss();
				}
				String password = etInputPwd.getText().toString().trim();
				if (TextUtils.isEmpty(password)) {
					return;
				}
				// Emptiness is checked on the trimmed text, but the match compares the untrimmed
				// text.
				if (pwd.equals(etInputPwd.getText().toString())) {
					mLiveBean = liveBean;
					// If the id is not in the full list, mCurrentShow keeps its old index.
					for (int i = 0; i < mTotalLiveList.size(); i++) {
						LiveInfo.LiveBean bean = mTotalLiveList.get(i);
						if (bean.id == liveBean.id) {
							mCurrentShow = i;
							break;
						}
					}
					int type = liveBean.type;
					if (type == 2) {
						// A '#'-separated list plays only its first entry: "a#b" plays "a".
						String urlList = mLiveBean.urllist;
						String url = urlList;
						if (urlList.contains("#")) {
							String[] arrays = urlList.split("#");
							url = arrays[0];
						}
						play(url);
					}
					// Types other than 1 and 2 only set the current channel and index; nothing
					// starts playing.
					if (type == 1) {
						playVideoLoop(liveBean);
					}

					if (MyHandler.hasMessages(1)) {
						MyHandler.removeMessages(1);
					}
					MyHandler.sendEmptyMessageDelayed(1, 2000L);

					if (MyHandler.hasMessages(5)) {
						MyHandler.removeMessages(5);
					}
					MyHandler.sendEmptyMessageDelayed(5, 5000L);
				} else {
					etInputPwd.setText("");
					if (null != mLiveLanguage) {
						showToastShort(mLiveLanguage.getEncryptionInputAgainHint());
					} else {
						showToastShort(getString(R.string.live_encryption_input_again_hint));
					}
				}
			}
		});

		etInputPwd.requestFocus();
		etInputPwd.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					// With the field empty and no soft keyboard shown, UP or DOWN closes the popup
					// and changes channel, using the same mUDkeyFlag mapping as onKeyDown.
					if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
						if (TextUtils.isEmpty(etInputPwd.getEditableText().toString())) {
							final boolean softInputVisible = KeyboardUtils.isSoftInputVisible(LivePlayActivity3.this);
							if (!softInputVisible) {
								if (verifyPwdPop != null && verifyPwdPop.isShowing()) {
									verifyPwdPop.dismiss();
									if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
										if (mUDkeyFlag == 0) {
											onNextChannel(false);
										} else {
											onPreChannel(false);
										}
									}

									if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
										if (mUDkeyFlag == 0) {
											onPreChannel(false);
										} else {
											onNextChannel(false);
										}
									}
								}
							}
						}
					}
				}
				// Returning false lets the EditText still handle the key.
				return false;
			}
		});
		verifyPwdPop = new PopupWindow(view,
				SizeUtils.dp2px(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		verifyPwdPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
		verifyPwdPop.setOutsideTouchable(true);
		if (videoView == null) {
			videoView = findViewById(R.id.systemVideoView);
		}
		// Posted so the popup is shown only after the anchor view is attached; showing a popup
		// against an unattached view fails.
		videoView.post(new Runnable() {
			@Override
			public void run() {
				verifyPwdPop.showAtLocation(videoView, Gravity.CENTER, 0, 0);
			}
		});
	}

	@Override
	public void init() {
		// The login and screen checks finish the activity before any extra is read or EventBus is
		// registered.
		if (!AppUtils.isServiceRunning(this, HeartBeatService.class) && !SPUtils.getInstance().getBoolean("certification", false)) {
			Log.e(TAG, "Not logged in");
			Intent front = new Intent(this, LancherActivity.class);
			front.putExtra("app_login", true);
			startActivity(front);
			finish();
			return;
		}
		if (!TvControl.isScreenOn(this)) {
			Log.e(TAG, "on tv screen off, finish");
			finish();
			return;
		}

		Intent intent = getIntent();
		mBoot2Live = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_TO_LIVE, false);
		mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0L);

		mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
		mHomeStyle = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
		// The home config is read only on the two boot paths; otherwise it stays null.
		if (mBoot2Live || mBootEnter) {
			mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
		}
		mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
		mLiveOnly = intent.getBooleanExtra(ConstantValue.FLAG_LIVE_ONLY, false);
		mLiveLock = intent.getIntExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, -1);
		mLanguage = MyApp.getLanguage();
		isShowLoading = SPUtils.getInstance().getInt("live_loading", 0) == 1;
		URLConfig.initServerUrl();
		if (DeviceUtils.getManufacturer().equalsIgnoreCase("ChangHong")) {
			mChangeHongVoice = new ChangHongVoice(this);
			getLifecycle().addObserver(mChangeHongVoice);
		}

		handleZhgxVoiceControl(intent);
		//处理tcl语音控制
		handleTclVoiceControl(intent);
		//处理baidu语音控制
		handleBaiduVoiceControl(intent);

		handleTuYaVoiceControl(intent);

		marqueeView = new TvMarqueeText2(this);
		mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				Log.d(TAG, "onSingleTapConfirmed: ");
				dismissLiveListPop();
				//保活（如果有消息，先移除再发）
				if (MyHandler.hasMessages(5)) {
					MyHandler.removeMessages(5);
				}
				MyHandler.sendEmptyMessage(5);
				initChannelListPopAndShow();
				return super.onSingleTapConfirmed(e);
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				Log.d(TAG, "onDoubleTap: ");
				// 关闭菜单
				dismissMenuPop();
				showLockPwdDialog();
				return super.onDoubleTap(e);
			}
		});

		String dl = NetworkUtils.getIPAddress(true);
		Log.i(TAG, "init: 设备ip=" + dl);
		try {
			mDeviceHost = dl.substring(0, dl.lastIndexOf(".")) + ".211";
		} catch (Exception e) {
			mDeviceHost = "";
			ToastUtils.showLong("error: " + e.getMessage());
		}
		Log.i(TAG, "init: mDeviceHost=" + mDeviceHost + ", mode = " + MyApp.getPlayerType());

		initVideoView();

		queryLiveInfo();
		queryLanguage();
		EventBus.getDefault().register(this);
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.player_menu_scale_left:
				switchScaleLeft();
				break;
			case R.id.player_menu_scale_right:
				switchScaleRight();
				break;

			case R.id.player_decode_left:
				switchDecode(false);
				break;
			case R.id.player_decode_right:
				switchDecode(true);
				break;
		}
	}

	@Override
	public void onCompletion(IMediaPlayer player) {
		// Completion from IjkPlayer goes through the same handler as VLC completion.
		onVLCCompletion();
	}

	@Override
	protected void onDestroy() {
		mBootEnter = false;
		EventBus.getDefault().unregister(this);
		if (MyHandler != null) {
			// A pending operate log is sent now, before the clear below drops it.
			if (MyHandler.hasMessages(MSG_LOOP_OPERATE_LOG)) {
				sendOperateLog();
			}
			MyHandler.removeCallbacksAndMessages(null);
		}
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		if (videoView != null) {
			videoView.stopPlayback();
			videoView = null;
		}
		if (mVLCVideoView != null) {
			mVLCVideoView.stopPlayback();
			mVLCVideoView = null;
		}
		if (ijkVideoView != null) {
			ijkVideoView.stopPlayback();
			ijkVideoView = null;
		}

		if (mRequestStreamTask != null) {
			mRequestStreamTask.cancel();
			mRequestStreamTask = null;
		}

		if (mStopStreamTask != null) {
			mStopStreamTask.cancel();
			mStopStreamTask = null;
		}
		if (mUpdHeartTask != null) {
			mUpdHeartTask.cancel();
			mUpdHeartTask = null;
		}
		if (mReceiver != null) {
			try {
				unregisterReceiver(this.mReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}


	@Override
	public boolean onError(IMediaPlayer player, int what, int extra) {
		Log.d(TAG, "IjkPlayer onError: what=" + what + ", extra=" + extra);
		hideLoadingProgress(false, false, true);
		// Removing before sending means a burst of errors leads to one reconnect, 2 seconds after
		// the last error.
		if (MyHandler.hasMessages(MSG_AUTO_RECONNECT)) {
			MyHandler.removeMessages(MSG_AUTO_RECONNECT);
		}
		MyHandler.sendEmptyMessageDelayed(MSG_AUTO_RECONNECT, 2000L);
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			showLoadingProgress(true, false, false);
		}
		Log.e(TAG, "onInfo: what = " + what + " , extra = " + extra + ", url = " + lastUrl);
		// Codes 700, 701, 5008, 5009 and 1012 arm a single 60 second playing check; while one is
		// pending, later codes of this group do not push the deadline back.
		if (what == 701 || what == 700 || what == 5008 || what == 5009 || what == 1012) {
			Log.e(TAG, "onInfo: what  wait send msg");
			if (!MyHandler.hasMessages(MSG_CHECK_PLAYER_PLAYING)) {
				Log.e(TAG, "onInfo: what  send delayed msg");
				MyHandler.sendEmptyMessageDelayed(MSG_CHECK_PLAYER_PLAYING, 60 * 1000L);
			}
		} else if (what != 703 && what != 704 && what != 705) {
			hideLoadingProgress(true, false, false);
			Log.e(TAG, "onInfo: what need close msg");
			if (MyHandler.hasMessages(MSG_CHECK_PLAYER_PLAYING)) {
				Log.e(TAG, "onInfo: what close msg");
				MyHandler.removeMessages(MSG_CHECK_PLAYER_PLAYING);
			}
		}
		// Counts consecutive matching reports (extra 404, or code 5008 with extra 0 on a udp url).
		// The sixth one resets the count and moves to the next channel; any other report resets
		// the count to 0.
		if (extra == 404 || (lastUrl != null && lastUrl.contains("udp:") && what == 5008 && extra == 0)) {
			reconnectTime += 1;
			if (reconnectTime > 5) {
				reconnectTime = 0;
				playNext();
			}
		} else {
			reconnectTime = 0;
		}
		return false;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (v.getId()) {
				case R.id.player_decode_list:
					switchDecode(false);
					break;
				case R.id.player_menu_scale:
					switchScaleLeft();
					break;
				default:
					break;
			}
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (v.getId()) {
				case R.id.player_decode_list:
					switchDecode(true);
					break;
				case R.id.player_menu_scale:
					switchScaleRight();
					break;
				default:
					break;
			}
		}
		// Every key on the menu views pushes message 1 back to 5 seconds from now.
		if (MyHandler.hasMessages(1)) {
			MyHandler.removeMessages(1);
		}
		MyHandler.sendEmptyMessageDelayed(1, 5000L);
		// Returning false keeps normal focus movement between the menu items.
		return false;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d(TAG, "onKeyDown: ----keyCode----" + keyCode);
		boolean isDigitKey = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				dismissLiveListPop();
				dismissMenuPop();
				// In live-only mode BACK is swallowed and nothing is stopped.
				if (mLiveOnly) {
					return true;
				}
				if (MyHandler.hasMessages(MSG_AUTO_RECONNECT)) {
					MyHandler.removeMessages(MSG_AUTO_RECONNECT);
				}
				// The channel is saved before playback stops, so the next start can restore it.
				if (mLiveBean != null) {
					SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
					SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
				}
				// 关闭MediaPlayer播放
				if (videoView != null) {
					videoView.stopPlayback();
				}
				// 关闭VLC播放
				if (mVLCVideoView != null) {
					mVLCVideoView.stopPlayback();
				}
				if (ijkVideoView != null) {
					ijkVideoView.stopPlayback();
				}
				mPressedKeyNum = -1;
				if (mBoot2Live) {
					backToHomePage(mHomeStyle, mConfigData);
				}
				// For a boot entry the task moves to the back instead of closing. The activity
				// finishes only when that move fails.
				if (mBootEnter) {
					if (moveTaskToBack(true)) {
						return true;
					}
				}
				finish();
				return true;

			case KeyEvent.KEYCODE_MENU:
				showLockPwdDialog();
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_CHANNEL_DOWN:
				// 长按重复时不切台
				if (event.getRepeatCount() > 0) break;
				if (mUDkeyFlag == 0) {
					onPreChannel(false);
				} else {
					onNextChannel(false);
				}
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_CHANNEL_UP:
				if (event.getRepeatCount() > 0) break;
				if (mUDkeyFlag == 0) {
					onNextChannel(false);
				} else {
					onPreChannel(false);
				}
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				Log.i(TAG, "onKeyDown: 按了OK键。");
				dismissLiveListPop();
				initChannelListPopAndShow();
				//保活（如果有消息，先移除再发）
				if (MyHandler.hasMessages(5)) {
					MyHandler.removeMessages(5);
				}
				MyHandler.sendEmptyMessage(5);
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// A held LEFT goes to the long-press handler. RIGHT has no such check, so each
				// repeat switches source or raises the volume again.
				if (event.getRepeatCount() > 0) {
					onLeftLongPress();
					break;
				}
				if (mLRkeyFlag == 0) {
					switchVideoSource(keyCode);
				} else {
					adjustVoice(-1);
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (mLRkeyFlag == 0) {
					switchVideoSource(keyCode);
				} else {
					adjustVoice(1);
				}
				break;

			default:
				break;
		}
		int num = -1;
		switch (keyCode) {
			case KeyEvent.KEYCODE_0:
				isDigitKey = true;
				num = 0;
				break;

			case KeyEvent.KEYCODE_1:
				isDigitKey = true;
				num = 1;
				break;

			case KeyEvent.KEYCODE_2:
				isDigitKey = true;
				num = 2;
				break;

			case KeyEvent.KEYCODE_3:
				isDigitKey = true;
				num = 3;
				break;

			case KeyEvent.KEYCODE_4:
				isDigitKey = true;
				num = 4;
				break;

			case KeyEvent.KEYCODE_5:
				isDigitKey = true;
				num = 5;
				break;

			case KeyEvent.KEYCODE_6:
				isDigitKey = true;
				num = 6;
				break;

			case KeyEvent.KEYCODE_7:
				isDigitKey = true;
				num = 7;
				break;

			case KeyEvent.KEYCODE_8:
				isDigitKey = true;
				num = 8;
				break;

			case KeyEvent.KEYCODE_9:
				isDigitKey = true;
				num = 9;
				break;

			default:
				break;
		}
		if (isDigitKey) {
			numGroup.append(num);
			String num_s = numGroup.toString();
			// Only the first 5 digits are parsed, so the value stays within 99999 and fits an int.
			// Leading zeros drop out: "007" shows and sends 7.
			if (num_s.length() > 5) {
				num_s = num_s.substring(0, 5);
			}
			if (MyHandler.hasMessages(MSG_UPDATE_SHOW_NUM)) {
				MyHandler.removeMessages(MSG_UPDATE_SHOW_NUM);
			}

			int numValue = Integer.parseInt(num_s);
			if (tvShowNum != null) {
				tvShowNum.setText(String.valueOf(numValue));
				tvShowNum.setVisibility(View.VISIBLE);
			}
			// Each digit cancels and re-sends the number message, so the switch happens 3 seconds
			// after the last digit, with the value in arg1.
			Message numMsg = Message.obtain();
			numMsg.what = MSG_UPDATE_SHOW_NUM;
			numMsg.arg1 = numValue;
			MyHandler.sendMessageDelayed(numMsg, 3000L);
		} else {
			// Any key that is not a digit clears the buffer. BACK returns before this point and
			// leaves the buffer as it is.
			numGroup.setLength(0);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e(TAG, "live on new intent");
		if (!TvControl.isScreenOn(this)) {
			finish();
			return;
		}
		//处理tcl语音控制
		handleTclVoiceControl(intent);
		//处理zhgx语音控制
		handleZhgxVoiceControl(intent);
		//处理涂鸭语音控制
		handleTuYaVoiceControl(intent);
		//处理baidu语音控制
		handleBaiduVoiceControl(intent);
		mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
		// -1 is the default when the intent carries no number, and it means no switch.
		if (mPressedKeyNum != -1) {
			switchChannelByKeyNum(mPressedKeyNum, false);
		}
	}


}
