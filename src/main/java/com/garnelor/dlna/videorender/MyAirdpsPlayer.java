/*
 * Hosts a full-screen landscape receiver that shows incoming mirrored or streamed media and
 * reports session events back to the sender. onCreate reads the media type and the sender's event
 * address from the intent, checks the network, and starts an RTMP playback into a WebRTC renderer.
 * It also asks a projection service for an id, which onDestroy returns. The SurfaceHolder
 * callbacks create the shared RaopServer video and audio players on the first surface change. A
 * Timer, HideControlsTask and the message handler hide the playback control pane five seconds
 * after it is shown.
 */
package com.garnelor.dlna.videorender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.veldera.lib.playerCore.R;
import cn.veldera.lib.wozapi.DSCHttpClient;
import cn.veldera.lib.wozapi.model.StartProjectionInput;

import com.mirolix.airdps.RaopServer;
import com.mirolix.airdps.player.AudioPlayer;
import com.mirolix.airdps.player.VideoPlayer;
import com.garnelor.application.GarneLorUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.anyrtc.core.AnyRTMP;
import org.anyrtc.core.RTMPGuestHelper;
import org.anyrtc.core.RTMPGuestKit;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoRenderer;

public class MyAirdpsPlayer extends Activity implements RTMPGuestHelper,
		SurfaceHolder.Callback {

	private DSCHttpClient client = null;

	PlaybackController playbackController = null;
	RemoteImageView imageSurfaceView = null;
	SurfaceHolder imageSurfaceHolder = null;
	RelativeLayout rootLayout = null;
	HeadUI headView = null;

	/**
	 * Starts at the same value that onCreate uses as the intent default; 0 and 1 get progress
	 * updates, and 2 disables the control pane.
	 */
	int mediaType = 6;
	private String clientEventUrl = null;
	private String clientEventIP = null;
	/**
	 * Stays 0 when the event URL is absent or holds "raopMirror", and 0 suppresses every event
	 * POST to the sender.
	 */
	private int clientEventPort = 0;

	private WindowManager.LayoutParams headLayoutParams = null;

	Handler projectionHandler = null;
	Runnable startRunnable = null;

	/**
	 * Set only when initPlayback ran, so onStart skips its setup if the quit dialog was shown
	 * instead.
	 */
	private boolean networkReady = false;

	/**
	 * Auto-hide timer for the control pane; null when no hide is pending.
	 */
	Timer timer = null;
	private TextView statusText = null;

	SurfaceView surfaceView = null;
	private SurfaceHolder holder = null;

	private RTMPGuestKit rtmpGuestKit = null;
	SurfaceViewRenderer mirrorRenderer = null;
	private VideoRenderer videoRenderer = null;

	Handler uiHandler = new UiHandler(this);
	Runnable hideControlsRunnable = new HideControlsRunnable(this);
	private Handler handler = new MessageHandler(this);
	/**
	 * Stays empty until the StartProjection result arrives asynchronously, so an early onDestroy
	 * ends the projection with "".
	 */
	private String projectionId = "";
	LinearLayout control_pane;
	ImageButton pauseButton;
	SeekBar seekBar;
	TextView start_time;
	TextView end_time;
	ImageButton playButton;

	/** Shows the control pane if hidden (and schedules auto-hide), hides it otherwise. */
	static void toggleControlPane(MyAirdpsPlayer player) {
		// Does nothing until showHeadUi has added the overlay, and never for media type 2.
		if (player.headView != null) {
			LinearLayout controlPane = player.control_pane;
			if (controlPane != null && 2 != player.mediaType) {
				if (controlPane.getVisibility() == View.VISIBLE) {
					Timer timer = player.timer;
					if (timer != null) {
						timer.cancel();
					}
					player.control_pane.setVisibility(View.INVISIBLE);
				} else {
					player.control_pane.setVisibility(View.VISIBLE);
					// Shows whichever of play or pause matches the current state, so only one of
					// the two buttons is visible.
					if (player.playbackController.isPlaying()) {
						player.playButton.setVisibility(View.GONE);
						player.pauseButton.setVisibility(View.VISIBLE);
					} else {
						player.playButton.setVisibility(View.VISIBLE);
						player.pauseButton.setVisibility(View.GONE);
					}
					if (player.timer != null) {
						player.timer = null;
					}
					// Creates a fresh Timer for each show; the task fires once after 5000 ms.
					player.timer = new Timer();
					player.timer.schedule(player.new HideControlsTask(), 5000L);
				}
			}
		}
	}

	private void cancelHideTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void OnRtmplayerCache(final int msg) {
		// The callback arguments are not passed on; each callback only posts a runnable bound to
		// this activity onto the UI thread, because the RTMP kit may call from its own thread.
		runOnUiThread(new CacheRunnable(this));

	}

	@Override
	public void OnRtmplayerClosed(final int msg) {
		runOnUiThread(new ClosedRunnable(this));
	}

	@Override
	public void OnRtmplayerOK() {
		runOnUiThread(new OkRunnable(this));
	}

	@Override
	public void OnRtmplayerStatus(final int cpu, final int fps) {
		runOnUiThread(new StatusRunnable(this));
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		android.content.Intent intent = getIntent();
		mediaType = intent.getIntExtra("dmr_media_type", 6);
		clientEventUrl = intent.getStringExtra("client_event_url");
		if (clientEventUrl != null) {
			if (!clientEventUrl.contains("raopMirror")) {
				Log.i("MyAirdpsPlayer", "clientEventUrl= " + clientEventUrl + ", indexOf=" + clientEventUrl.indexOf(":"));
				clientEventIP = clientEventUrl.substring(0,
						clientEventUrl.indexOf(":"));
				clientEventPort = Integer.parseInt(clientEventUrl
						.substring(clientEventUrl.indexOf(":") + 1));
				Log.i("MyAirdpsPlayer", "clientEventUrl= " + clientEventUrl + ", clientEventIP="
						+ clientEventIP + ", clientEventPort="
						+ clientEventPort);
			}
		}

		final LayoutInflater inflater = getLayoutInflater();
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.airdpsview,
				null);
		setContentView(rootLayout);

		// Without a network, the dialog's OK button quits and playbackController stays null, which
		// is why later code null-checks it.
		if (!NetworkHelper.isNetworkAvailable()) {
			new AlertDialog.Builder(MyAirdpsPlayer.this)
					.setMessage(
							"Network is not availbale, Click OK to quit")
					.setPositiveButton("OK",
							new QuitListener(this))
					.create().show();
		} else {
			initPlayback();
			networkReady = true;
		}


		statusText = (TextView) findViewById(R.id.txt_status);
		statusText.setText(R.string.digital_media_render);
		surfaceView = (SurfaceView) findViewById(R.id.airdpsSurfaceView); // 建立surfaceView对象
		holder = surfaceView.getHolder(); // 获得SurfaceHolder对象
		// Fixes the surface buffer at 120x120 regardless of the view's size.
		holder.setFixedSize(120, 120);
		holder.addCallback(this); // 为SurfaceView添加状态监听
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		mirrorRenderer = (SurfaceViewRenderer) findViewById(R.id.mirrorsufaceview);

		// The renderer must be initialised with the shared EGL context before VideoRenderer wraps
		// it, since its render pointer is handed to StartRtmpPlay.
		mirrorRenderer.init(AnyRTMP.Inst().Egl().getEglBaseContext(), null);
		videoRenderer = new VideoRenderer(mirrorRenderer);
		// Passing this as the helper routes the OnRtmplayer* callbacks back into this activity.
		rtmpGuestKit = new RTMPGuestKit(this,
				this,"",
				(byte) 7);
		rtmpGuestKit.StartRtmpPlay(GarneLorUtil.rtmpUrl,GarneLorUtil.streamName,videoRenderer.GetRenderPointer());
		client = new DSCHttpClient(getApplicationContext());
		if (client != null) {
			StartProjectionInput input = new StartProjectionInput(
					getApplicationContext());
			input.logConnectId = "";
			input.types = "mirrorcast";
			// The emitted id is stored through setProjectionId for use in onDestroy.
			client.StartProjection(input)
					.subscribe(id -> setProjectionId(id));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Broadcast DMR to Network");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Tells the sender the user stopped the session, using the same address parsed in
		// onCreate.
		if (clientEventPort != 0) {
			if (clientEventIP != null) {
				new EventSender(this, clientEventIP, clientEventPort,
						"POST /eventStopByUser HTTP/1.1\r\n" + "Content-Length: 0\r\n"
								+ "CSeq: 0\r\n" + "\r\n").start();
			}
		}

		if (RaopServer.mVideoPlayer != null) {
			RaopServer.mVideoPlayer.releaseDecoder();
			// Clearing the static references lets the next surfaceChanged build fresh players.
			RaopServer.mVideoPlayer = null;
		}

		if (RaopServer.mAudioPlayer != null) {
			RaopServer.mAudioPlayer.stopPlay();
			RaopServer.mAudioPlayer = null;
		}


		if (client != null)
			client.EndProjection(projectionId);
		if(rtmpGuestKit!=null){
			rtmpGuestKit.StopRtmpPlay();
			rtmpGuestKit.Clear();
			rtmpGuestKit=null;
		}

		// release is called here and again in onStop; destroy follows release.
		if (playbackController != null)
			playbackController.release();
		if (playbackController != null) {
			playbackController.destroy();
			playbackController = null;
		}
		Log.e("MyAirdpsPlayer", "onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Any key press cancels a pending auto-hide.
		cancelHideTimer();
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back disconnects the RAOP client before finishing, so the sender sees the session
			// end.
			RaopServer.toDisconnectClient();
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (playbackController != null)
			playbackController.broadcastRenderer();

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {

		super.onStart();
		if (!networkReady)
			return;

		// Creates the runnable at most once per activity instance.
		if (this.startRunnable == null) {
			this.startRunnable = new StartRunnable(this);
		}
	}

	@Override
	protected void onStop() {

		if (playbackController != null) {
			playbackController.release();
		}
		Log.e("MyAirdpsPlayer", "onStop");
		// Finishing on stop ends the session whenever the activity leaves the foreground, which in
		// turn triggers the cleanup in onDestroy.
		this.finish();
		super.onStop();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {
		Log.i("MyAirdpsPlayer", "surfaceChanged");

		// Both surfaces use this activity as their callback, so the players are created only by
		// the first surface change that finds them null; later changes reuse them.
		if (RaopServer.mVideoPlayer == null) {
			Log.i("MyAirdpsPlayer", "surfaceChanged to create mVideoPlayer...");
			RaopServer.mVideoPlayer = new VideoPlayer(holder.getSurface());
			// The decoder is sized to the root layout, not to the 120x120 surface buffer.
			RaopServer.mVideoPlayer.initDecoder(rootLayout.getWidth(), rootLayout.getHeight());
			if (playbackController != null) {
				playbackController.attachActivity(this);
			}
		}
		if (RaopServer.mAudioPlayer == null) {
			RaopServer.mAudioPlayer = new AudioPlayer();
			RaopServer.mAudioPlayer.start();
		}


		// Unlike player creation, this start event is sent on every surface change.
		if (clientEventPort != 0) {
			if (clientEventIP != null) {
				new EventSender(this, clientEventIP, clientEventPort,
						"POST /eventMirrorStart HTTP/1.1\r\n" + "Content-Length: 0\r\n"
								+ "CSeq: 0\r\n" + "\r\n").start();
			}
		}
		if (MyAirdpsPlayer.this.playbackController != null) {
			playbackController.setSurfaceHolder(holder);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i("MyAirdpsPlayer", "surfaceCreated");
		if (this.playbackController != null) {
			this.playbackController.setSurfaceHolder(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i("MyAirdpsPlayer", "surfaceDestroyed");
	}

	final String formatTime(long seconds) {
		// Hours are not wrapped, e.g. 3725 gives 01:02:05 and 360000 gives 100:00:00.
		long H = seconds / 3600;
		long M = (seconds % 3600) / 60;
		long S = (seconds % 60);
		return String.format("%02d:%02d:%02d", H, M, S);
	}
	/**
	 * Receives the id emitted by StartProjection in onCreate.
	 */
	private void setProjectionId(String id) throws Exception {
		projectionId = id;
	}

	public int initImageSurface() {
		imageSurfaceView = (RemoteImageView) rootLayout
				.findViewById(R.id.imageSurfaceView);
		imageSurfaceHolder = imageSurfaceView.getHolder();
		// The image surface shares the same SurfaceHolder callbacks as the main surface.
		imageSurfaceHolder.addCallback(this);
		imageSurfaceView.setCache(CacheManager.sImage);
		// Clicks anywhere on the root layout go to ClickListener, which is bound to this activity.
		this.rootLayout.setOnClickListener(new ClickListener(this));

		return 0;
	}

	@SuppressLint("HandlerLeak")
	public int initPlayback() {
		playbackController = new PlaybackController(this);
		projectionHandler = new ProjectionHandler(this);
		// The same ProjectionHandler is given to the controller twice: through setHandler and as
		// its eventHandler field.
		playbackController.setHandler((ProjectionHandler) projectionHandler);
		playbackController.eventHandler = projectionHandler;
		return 0;
	}

	public void showHeadUi() {
		WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

		int mXY[] = new int[2];
		this.rootLayout.getLocationOnScreen(mXY);

		final LayoutInflater inflater = getLayoutInflater();
		headView = (HeadUI) inflater.inflate(R.layout.title, null);
		if (headLayoutParams == null)
			headLayoutParams = new WindowManager.LayoutParams();
		headLayoutParams.gravity = Gravity.TOP;
		headLayoutParams.width = rootLayout.getWidth();
		headLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		headLayoutParams.x = 0;
		// Places the overlay at half the root layout's on-screen top, e.g. a top of 48 gives y 24.
		headLayoutParams.y = mXY[1] / 2;
		headLayoutParams.format = PixelFormat.TRANSLUCENT;
		headLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		// Being non-focusable leaves key events with the activity, so onKeyDown still sees Back.
		headLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		headLayoutParams.token = null;
		headLayoutParams.windowAnimations = 0;

		// Once headView is set, toggleControlPane stops ignoring taps.
		mWindowManager.addView(headView, headLayoutParams);
	}

	/** Shows the current position and duration (given in milliseconds) for audio and video. */
	static void updateProgress(MyAirdpsPlayer player, int positionMs, int durationMs) {
		int mediaType = player.mediaType;
		if (mediaType == 0 || 1 == mediaType) {
			// Milliseconds become whole seconds, e.g. 65500 gives 65, shown as 00:01:05; the seek
			// bar uses the same seconds scale.
			int position = positionMs / 1000;
			player.start_time.setText(player.formatTime(position));
			int duration = durationMs / 1000;
			player.end_time.setText(player.formatTime(duration));
			player.seekBar.setProgress(position);
			player.seekBar.setMax(duration);
		}
	}

	/**
	 * Static counterpart of cancelHideTimer for callers that hold only the player reference.
	 */
	static void stopHideTimer(MyAirdpsPlayer player) {
		Timer timer = player.timer;
		if (timer != null) {
			timer.cancel();
			player.timer = null;
		}
	}

	private class HideControlsTask extends TimerTask {// 设置任务
		@Override
		public void run() {
			// Runs on the Timer's own thread, so it hands off a message with what = 1 to the
			// activity's handler instead of touching views here.
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	}


}
