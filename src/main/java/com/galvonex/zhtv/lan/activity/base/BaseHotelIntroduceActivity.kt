/*
 * Base screen for the hotel introduction pages. It fetches the introduction record over the
 * network, passes the record's item list to the subclass through updateUI, and plays the record's
 * background music list in a loop. init stores the intent extras and the language, creates the
 * image cache folder, then sends the request. On success, the callback fills mMusicUrls and
 * creates the player, whose prepared and completion callbacks start each track and advance pIndex.
 * Lifecycle methods and a local broadcast pause, resume or release that one shared player.
 */
package com.galvonex.zhtv.lan.activity.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.ImageView

import androidx.annotation.CallSuper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.HotelIntroduce
import com.galvonex.zhtv.lan.bean.IntroduceLanguage
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.LanguageUtil
import com.galvonex.zhtv.lan.utils.PathUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils

import java.io.File

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * @describe 酒店简介（介绍）页基类
 */
abstract class BaseHotelIntroduceActivity : BaseMenuActivity(),
    IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener {
    /**
     * Called when the asynchronous preparation started by initMusicPlayer or playNextMusic
     * finishes, so each track begins as soon as it is ready.
     */
    override fun onPrepared(iMediaPlayer: IMediaPlayer) {
        try {
            iMediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
        // Advances to the next URL and wraps to the start. With three URLs and pIndex 2, the
        // increment gives 3, which is above 2, so pIndex becomes 0 and the list plays again.
        if (++pIndex > mMusicUrls.size - 1) {
            pIndex = 0
        }
        playNextMusic()
    }

    /**
     * Only logs; returning false reports the error as not handled by this listener.
     */
    override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e(TAG, "IMediaPlayer onError: $what, $extra")
        return false
    }

    private val TAG = javaClass.simpleName

    /**
     * 音乐列表
     */
    private val mMusicUrls: MutableList<String> = ArrayList()

    private var mediaPlayer: IjkMediaPlayer? = null

    /**
     * Index into mMusicUrls of the current track; onResume sets it back to 0 when it rebuilds the
     * player.
     */
    private var pIndex: Int = 0 //当前播放的音乐索引

    /**
     * 初始化音乐播放器
     */
    private fun initMusicPlayer() {
        // Only the first URL is checked here. A name without a suffix means no player is created
        // at all.
        if (mMusicUrls.isEmpty()) return
        val url = mMusicUrls[0]
        // Takes the text after the last slash. For example, a/b/song.mp3 gives song.mp3, which
        // passes, while a/b/song gives song and stops here.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        if (!fileName.contains(".")) {
            Log.e(TAG, "initMusicPlayer: 音乐文件名称缺少后缀-->$url")
            return
        }
        try {
            mediaPlayer = IjkMediaPlayer()
            mediaPlayer?.apply {
                setDataSource(UrlPathUtils.validateUrl(url))
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                // The listeners point back at this activity, so preparation ends in onPrepared and
                // the end of each track calls onCompletion, which drives the loop.
                setOnPreparedListener(this@BaseHotelIntroduceActivity)
                setOnCompletionListener(this@BaseHotelIntroduceActivity)
                setOnErrorListener(this@BaseHotelIntroduceActivity)
                // Preparation runs in the background; playback starts later in onPrepared, not
                // here.
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放下一曲
     */
    fun playNextMusic() {
        // Only called from onCompletion, so the player already exists. If the URL at pIndex has no
        // suffix, the method returns before reset and nothing new is prepared, so playback stops
        // at that point.
        val url = mMusicUrls[pIndex]
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        if (!fileName.contains(".")) return
        try {
            mediaPlayer!!.apply {
                // reset clears the finished source so the same player can take the next one.
                reset()
                setDataSource(UrlPathUtils.validateUrl(url))
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求酒店简介数据
     */
    private fun requestHotelIntroduceData() {
        // Sends mac, unit and method=hotel. The callback shows a wait dialog before the call and
        // dismisses it on completion or error.
        RetrofitManager.getInstance().getService()
            .hotelIntroduction(
                RequestParams()
                    .add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("method", "hotel")
            )
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {

                override fun beforeRequest() {
                    //显示内容等待数据加载时提示--转圈弹框
                    showWaitDialog(requestDataLoadingText)
                }

                override fun requestComplete() {
                    //取消显示正在加载内容等待数据提示--转圈弹框
                    dismissWaitDialog()
                }

                override fun requestError(msg: String) {
                    //取消显示正在加载内容等待数据提示--转圈弹框
                    dismissWaitDialog()
                    showToastShort(msg)
                }

                override fun requestSuccess(result: JsonResult<*>) {
                    // A non-200 code shows a toast, and the method still goes on to read data
                    // below.
                    if (result.code != 200) {
                        showRequestErrorToast(result.code)
                    }
                    val data = result.data
                    if (data == null) {
                        showDataEmptyToast()
                        return
                    }
                    // The data arrives untyped, so it is turned back into JSON and parsed again as
                    // HotelIntroduce.
                    val json = GsonUtil.toJson(data)
                    val introduce = GsonUtil.fromJson(json, HotelIntroduce::class.java)
                    if (introduce == null) {
                        showDataParseExceptionToast()
                        return
                    }
                    mIntroduce = introduce
                    val musicList = introduce.mList
                    // The list is rebuilt on each success, keeping only non-empty URLs.
                    if (mMusicUrls.size > 0) mMusicUrls.clear()
                    musicList?.apply {
                        if (size > 0) {
                            forEach {
                                if (!TextUtils.isEmpty(it)) mMusicUrls.add(it)
                            }
                        }
                    }
                    /*加载背景音乐*/
                    if (introduce.isM && mMusicUrls.size > 0) {
                        // Runs only when isM is set and at least one URL remains. Because this
                        // comes before the introduceList check, music can play even when no items
                        // are shown.
                        initMusicPlayer()
                    }
                    val introduceList = introduce.introduceList
                    if (introduceList == null || introduceList.size == 0) {
                        showNoDataToast()
                        return
                    }
                    // Set before updateUI so subclasses can read the jump value while they build
                    // the screen.
                    _delay = mIntroduce!!.jump
                    updateUI(introduceList)
                }
            })
        )
    }

    /**
     * Filled from the launching intent in init; subclasses read it through the getter below, as
     * with the room and phone numbers.
     */
    private var _hotelLogUrl: String? = null

    protected val hotelLogUrl: String?
        get() = _hotelLogUrl

    private var _roomNumber: String? = null

    protected val roomNumber: String?
        get() = _roomNumber

    private var _telNumber: String? = null

    protected val telNumber: String?
        get() = _telNumber

    /**
     * Holds the first language until init reads the app setting. onResume reads the setting again,
     * but introduceLanguage is resolved only in init.
     */
    private var _language: String = ConstantValue.LANGUAGE_1_NAME

    protected val language: String
        get() = _language

    private var _introduceLanguage: IntroduceLanguage? = null

    protected val introduceLanguage: IntroduceLanguage?
        get() = _introduceLanguage

    protected val isLanguage1: Boolean
        get() = LanguageUtil.isLanguage1(_language)

    protected val isLanguage2: Boolean
        get() = LanguageUtil.isLanguage2(_language)

    private var _delay: Int = 0
    protected val delay: Int
        get() = _delay

    /**
     * Formats a time as a weekday using the language data and code held by this screen.
     */
    protected fun formatWeek(time: Long): String = getWeekDay(_introduceLanguage, time, _language)

    /**
     * Last parsed record; onResume checks its isM flag to decide whether to restart music.
     */
    private var mIntroduce: HotelIntroduce? = null

    @CallSuper
    override fun init() {
        // The base init must run first, because it reads the boot and config extras that
        // BaseMenuActivity uses on back.
        super.init()
        intent?.apply {
            _hotelLogUrl = getStringExtra(ConstantValue.HOTEL_LOG_URL)
            _roomNumber = getStringExtra(ConstantValue.ROOM_NUM)
            _telNumber = getStringExtra(ConstantValue.TEL_NUMBER)
        }
        _language = MyApp.getLanguage()
        _introduceLanguage = LanguageUtil.getIntroduceLanguage(_language)
        val file = File(dirPath)
        if (!file.exists()) {
            // mkdir creates only this last folder, so the app files path must already exist.
            val mkdir = file.mkdir()
            Log.d(TAG, "创建介绍页资源缓存目录结果：$mkdir")
        }
        // Sent last, after the cache folder exists for images loaded through loadImage.
        requestHotelIntroduceData()
    }

    /**
     * Cache folder under the app's internal files, shared by init and loadImage.
     */
    protected val dirPath =
        PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce"

    /**
     * 封装网络缓存图片的加载
     *
     * @param imageView imageView
     */
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        // Images are cached under dirPath; the loading itself happens in the base class.
        super.loadCachedImage(imageUrl, dirPath, imageView)
    }

    /**
     * 停止播放背景音乐的广播接收者
     *
     */
    private val mReceiver = object : BroadcastReceiver() {
        // Receives only in-process broadcasts, between registration in onStart and removal in
        // onStop. A playing player is stopped and released; the next onResume finds it null and
        // rebuilds it from the first track when isM is set.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) return
            if (action == "com.galvonex.stop.play.music") {
                Log.d(TAG, "onReceive: 收到停止播放背景音乐的广播。")
                mediaPlayer?.takeIf { it.isPlaying }?.apply {
                    stop()
                    release()
                    mediaPlayer = null
                }
            }
        }
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        // Final cleanup: reset, then release, and the field is cleared so nothing reuses the
        // released player.
        mediaPlayer?.apply {
            reset()
            release()
            mediaPlayer = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back stops and releases a playing player before BaseMenuActivity decides whether to go
        // home and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "onKeyDown: 按了返回键")
            try {
                mediaPlayer?.takeIf { it.isPlaying }?.apply {
                    stop()
                    reset()
                    release()
                    mediaPlayer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // Only pauses, keeping the player and its position so onResume can start it again.
        mediaPlayer?.takeIf { it.isPlaying }?.apply {
            try {
                pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        _language = MyApp.getLanguage()
        reportOperate(4, MyApp.LOCATION, 2)
        mIntroduce?.apply {
            if (isM) {
                try {
                    if (mMusicUrls.size > 0) {
                        // The return inside this inline apply leaves onResume itself, so a paused
                        // player resumes and the rebuild step below is skipped.
                        mediaPlayer?.takeIf { !it.isPlaying }?.apply {
                            start()
                            return
                        }
                    }
                    // Reached after back or the broadcast released the player; playback restarts
                    // from the first URL.
                    if (mediaPlayer == null && mMusicUrls.size > 0) {
                        pIndex = 0
                        initMusicPlayer()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mReceiver, IntentFilter("com.galvonex.stop.play.music"))
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ")
        // Pairs with the registration in onStart, so the receiver acts only while the screen is
        // started.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver)
        mediaPlayer?.takeIf { it.isPlaying }?.apply {
            // Paused, as in onPause, so onResume goes on with it; it is released only in
            // onDestroy or on back.
            pause()
        }
    }

    /**
     * 刷新界面
     *
     * @param introduceList 介绍界面数据
     */
    abstract fun updateUI(introduceList: List<@JvmSuppressWildcards HotelIntroduce.IntroduceListBean>)
}
