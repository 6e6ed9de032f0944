/*
 * A FrameLayout that holds one playback view at a time and forwards every call to it. The view can
 * be a HomeVideoView, a VLCVideoView or an IjkVideoView, and it is built only when playerType
 * changes. Each public method checks the runtime type of currentPlayer and calls the same-named
 * method on it, or does nothing or returns a default when no player exists. As a lifecycle
 * observer, it stops playback on pause and reapplies the remembered URI and restarts on resume. On
 * destroy it tears everything down and unregisters itself. Set playerType before setVideoURI;
 * otherwise the URI is only stored until the next resume.
 */
package com.galvonex.zhtv.lan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView

/**
 * 统一视频播放视图 - 支持播放器切换
 *
 * 不预加载任何播放器，只有在 setPlayerType() 被调用时才实例化。
 *
 * 播放器类型：
 * - [TYPE_HOME]: Android 原生 MediaPlayer (HomeVideoView)
 * - [TYPE_VLC]: VLCVideoView
 * - [TYPE_IJK]: IjkVideoView
 */
class UnifiedVideoView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

	/**
	 * Values accepted by playerType. Any other value, including 3's neighbours such as 5, falls to
	 * the HomeVideoView branch in createPlayer.
	 */
	private val TYPE_HOME = 1
	private val TYPE_VLC = 2
	private val TYPE_IJK = 3

	/** 当前激活的播放器视图，可能是 HomeVideoView / VLCVideoView / IjkVideoView */
	var currentPlayer: View? = null
		private set

	/** 待播放的 URI */
	private var pendingUri: android.net.Uri? = null

	/** 待设置的 seek 位置 */
	private var pendingSeekTo: Int = 0

	/** 是否已销毁 */
	private var isDestroyed = false

	/** 播放完成回调 */
	var onCompletionListener: (() -> Unit)? = null

	/** 错误回调 */
	var onErrorListener: (() -> Unit)? = null

	/** 点击回调（点击播放器视图时触发） */
	var onPlayerClickListener: (() -> Unit)? = null

	/** 通用视图点击 → 通知外部处理 */
	private val clickListener = OnClickListener {
		onPlayerClickListener?.invoke()
	}

	// ==================== Public API ====================

	/**
	 * 播放器类型；类型变化时销毁旧播放器并创建新播放器
	 */
	var playerType: Int = 0
		set(type) {
			// Assigning the current type again is a no-op, and after destroy no player is created.
			// The old player is stopped before it is removed. For example, switching from 2 to 3
			// stops and detaches the VLC view, then adds a new IjkVideoView. The initial field is
			// 0, so assigning 0 never creates a player.
			if (type != field && !isDestroyed) {
				stopPlaybackInternal()
				removeCurrentPlayer()
				field = type
				currentPlayer = createPlayer(type)
			}
		}

	/**
	 * 设置视频 URI
	 */
	fun setVideoURI(uri: android.net.Uri) {
		if (isDestroyed) return
		// The URI is remembered so handleResume can reapply it after handlePause has stopped
		// playback.
		pendingUri = uri
		pendingSeekTo = 0
		applyUri(uri)
	}

	/**
	 * 从路径设置视频源
	 */
	fun setVideoPath(url: String) {
		val uri = android.net.Uri.parse(url)
		setVideoURI(uri)
	}

	/**
	 * 开始播放
	 */
	fun start() {
		if (isDestroyed) return
		doStart()
	}

	/**
	 * 停止播放
	 */
	fun stopPlayback() {
		// After destroy, currentPlayer is null, so this does nothing.
		stopPlaybackInternal()
	}

	/**
	 * 暂停
	 */
	fun pause() {
		when (val player = currentPlayer) {
			is HomeVideoView -> player.pause()
			is VLCVideoView -> player.pause()
			is IjkVideoView -> player.pause()
		}
	}

	/**
	 * 跳转到指定毫秒位置
	 */
	fun seekTo(msec: Int) {
		if (isDestroyed) return
		doSeekTo(msec)
	}

	/**
	 * 获取当前播放位置（毫秒）
	 */
	fun getCurrentPosition(): Int {
		// Returns 0 when no player exists, either before a type is set or after destroy.
		return when (val player = currentPlayer) {
			is HomeVideoView -> player.getCurrentPosition()
			is VLCVideoView -> player.getCurrentPosition()
			is IjkVideoView -> player.getCurrentPosition()
			else -> 0
		}
	}

	/**
	 * 获取总时长（毫秒）
	 */
	fun getDuration(): Int {
		return when (val player = currentPlayer) {
			is HomeVideoView -> player.getDuration()
			is VLCVideoView -> player.getDuration()
			is IjkVideoView -> player.getDuration()
			else -> 0
		}
	}

	/**
	 * 是否正在播放
	 */
	fun isPlaying(): Boolean {
		return when (val player = currentPlayer) {
			is HomeVideoView -> player.isPlaying()
			is VLCVideoView -> player.isPlaying()
			is IjkVideoView -> player.isPlaying()
			else -> false
		}
	}

	/**
	 * 获取当前播放视频 URI 的路径部分
	 */
	fun getPlayUrl(): String? {
		return when (val player = currentPlayer) {
			is HomeVideoView -> player.videoUri?.path
			is VLCVideoView -> player.videoUri?.path
			is IjkVideoView -> player.videoUri?.path
			else -> null
		}
	}

	/**
	 * 设置宽高比
	 */
	fun setAspectRatio(aspectRatio: Int) {
		when (val player = currentPlayer) {
			is HomeVideoView -> player.setAspectRatio(aspectRatio)
			is VLCVideoView -> player.setAspectRatio(aspectRatio)
			is IjkVideoView -> player.setAspectRatio(aspectRatio)
		}
	}

	// ==================== LifecycleEventObserver — 提供 Lifecycle 驱动能力 ====================

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		// Only resume, pause and destroy are acted on.
		when (event) {
			Lifecycle.Event.ON_RESUME -> handleResume()
			Lifecycle.Event.ON_PAUSE -> handlePause()
			Lifecycle.Event.ON_DESTROY -> handleDestroy(source)
			else -> {}
		}
	}

	// ==================== 内部方法 ====================

	private fun createPlayer(playerType: Int): View {
		val player: View = when (playerType) {
			TYPE_VLC -> {
				val v = VLCVideoView(context)
				setupVLCListeners(v)
				v
			}

			TYPE_IJK -> {
				val v = IjkVideoView(context)
				setupIjkListeners(v)
				v
			}

			else -> {
				val v = HomeVideoView(context)
				setupHomeListeners(v)
				v
			}
		}.apply {
			// The player fills this container and shares one click listener, so a tap on any
			// engine reaches onPlayerClickListener.
			layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			setOnClickListener(clickListener)
			this@UnifiedVideoView.addView(this)
		}
		return player
	}

	private fun setupHomeListeners(player: HomeVideoView) {
		// The lambdas read the outer listener properties when they fire, so callers can replace
		// them later without rewiring the player.
		player.setOnCompletionListener {
			onCompletionListener?.invoke()
		}
		player.setOnErrorListener { _, _, _ ->
			onErrorListener?.invoke()
			false
		}
	}

	private fun setupVLCListeners(player: VLCVideoView) {
		player.setOnCompletionListener {
			onCompletionListener?.invoke()
		}
		player.setOnErrorListener {
			onErrorListener?.invoke()
		}
	}

	private fun setupIjkListeners(player: IjkVideoView) {
		player.setOnCompletionListener {
			onCompletionListener?.invoke()
		}
		player.setOnErrorListener { _, _, _ ->
			onErrorListener?.invoke()
			false
		}
	}

	private fun applyUri(uri: android.net.Uri) {
		when (val player = currentPlayer) {
			is HomeVideoView -> player.setVideoURI(uri)
			is VLCVideoView -> player.setVideoURI(uri)
			is IjkVideoView -> player.setVideoURI(uri)
		}
	}

	private fun doStart() {
		when (val player = currentPlayer) {
			is HomeVideoView -> player.start()
			is VLCVideoView -> player.start()
			is IjkVideoView -> player.start()
		}
	}

	private fun doSeekTo(msec: Int) {
		when (val player = currentPlayer) {
			is HomeVideoView -> player.seekTo(msec)
			is VLCVideoView -> player.seekTo(msec)
			is IjkVideoView -> player.seekTo(msec)
		}
	}

	private fun stopPlaybackInternal() {
		when (val player = currentPlayer) {
			is HomeVideoView -> player.stopPlayback()
			is VLCVideoView -> player.stopPlayback()
			is IjkVideoView -> player.stopPlayback()
		}
	}

	private fun removeCurrentPlayer() {
		// Detaching undoes the addView in createPlayer. Nulling the reference turns every dispatch
		// method into a no-op.
		currentPlayer?.let {
			removeView(it)
		}
		currentPlayer = null
	}

	private fun handleResume() {
		if (isDestroyed) return
		// handlePause stops playback rather than pausing it, so the URI is set again before start.
		pendingUri?.let { uri ->
			applyUri(uri)
			doStart()
			if (pendingSeekTo > 0) {
				doSeekTo(pendingSeekTo)
				pendingSeekTo = 0
			}
		}
	}

	private fun handlePause() {
		if (isDestroyed) return
		stopPlaybackInternal()
	}

	private fun handleDestroy(lifecycleOwner: LifecycleOwner) {
		// The flag is set first so that setters and public calls made later return early. Clearing
		// the callbacks drops the caller's lambdas, and removing the observer stops further
		// lifecycle events.
		isDestroyed = true
		pendingUri = null
		pendingSeekTo = 0
		stopPlaybackInternal()
		removeCurrentPlayer()
		onCompletionListener = null
		onErrorListener = null
		onPlayerClickListener = null
		lifecycleOwner.lifecycle.removeObserver(this)
	}
}
