/*
 * Plays a pushed audio track on screen and reports its status back through HeartBeatParse.
 * initData reads the URL, lyrics, name and author from the launching or new intent, strips the
 * query from the URL, parses timestamped lyrics and gives the URL to the player, whose prepared,
 * completion and error callbacks then drive the UI and the reports. isVisibility and isMyStopPlay
 * work together so that playback starts only while the page is resumed, and a stop in onStop is
 * resumed in onResume. While playing, a 100 ms coroutine loop moves the time text, lyric view and
 * seekbar, and EventBus control events and DPAD center or Enter pause or resume.
 */
package com.galvonex.zhtv.lan.activity.push

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.Lyric
import com.galvonex.zhtv.lan.databinding.ActivityPlayMusicBinding
import com.galvonex.zhtv.lan.event.PlayMusicControlEvent
import com.galvonex.zhtv.lan.media.ZhgxMusicPlayer
import com.galvonex.zhtv.lan.service.HeartBeatParse
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URLDecoder

//音频播放页面
class PlayMusicActivity : BaseActivity() {
    private val tag = PlayMusicActivity::class.java.simpleName
    /**
     * Inflated on first use, and createContentView hands its root to the page.
     */
    private val binding by lazy { ActivityPlayMusicBinding.inflate(layoutInflater) }
    private var startTime = 0L
    /**
     * The first access builds the player and runs initMusicPlayer, which registers all callbacks;
     * pauseMusic in initData is normally that first access.
     */
    private val player: ZhgxMusicPlayer by lazy {
        ZhgxMusicPlayer(false).apply {
            initMusicPlayer(this)
        }
    }
    /**
     * Holds the single progress loop; startCountDown cancels it before launching another, so no
     * two loops run at once.
     */
    private var progressJob: Job? = null
    private var rotateAnimator: ObjectAnimator? = null
    //播放的音乐链接
    private var currentUrl:String =""
    //原始链接
    private var originUrl:String =""
    //记录是否在播放过程中因页面不可见而停止了播放
    private var isMyStopPlay:Boolean=false
    //可见状态
    private var isVisibility:Boolean=false


    /**
     * The listener consumes every touch, so the seekbar only shows progress.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener(){
        //不要进度条可以点击拖动
        binding.seekbar.setOnTouchListener { _, _ ->  true}
    }


    /**
     * 解析 [mm:ss.xx] 格式的歌词
     */
    private fun parseLyrics(lyricString: String): MutableList<Lyric> {
        val list = mutableListOf<Lyric>()
        // Minutes and seconds take one or two digits each, separated by ':' or '.', and an
        // optional fraction takes one to three digits, so "[01:23.45]" gives the groups "01", "23"
        // and "45".
        val pattern = Regex("\\[(\\d{1,2})[:.](\\d{1,2})(?:[:.](\\d{1,3}))?]")
        
        // 查找所有时间标签
        val times = pattern.findAll(lyricString).toList()
        // No tags gives an empty list, and initData then adds a placeholder line.
        if (times.isEmpty()) return list
        
        // 遍历时间标签，提取每段歌词
        times.forEachIndexed { i, match ->
            val time = match.destructured
            // 计算当前时间（毫秒）
            val currentTime = calculateTimeMs(
                time.match.groupValues[1],  // 分钟
                time.match.groupValues[2],  // 秒
                time.match.groupValues[3]   // 毫秒
            )
            
            // 获取当前时间标签之后的起始位置
            val start = match.range.last + 1
            
            // 获取下一个时间标签的位置
            val nextTimeStart = if (i < times.lastIndex) {
                // Text runs up to the next tag, so "[00:01.00]Hi\n[00:02.50]Yo" gives (1000,
                // "Hi\n") and (2500, "Yo"), newlines kept. A line with two tags gives the first
                // tag empty text.
                times[i + 1].range.first
            } else {
                lyricString.length
            }
            
            // Entries keep their order in the text, which is not sorted by time.
            list.add(Lyric(currentTime, lyricString.substring(start, nextTimeStart)))
        }
        return list
    }

    /**
     * 计算时间（毫秒）
     */
    private fun calculateTimeMs(min: String, sec: String, ms: String): Long {
        val minutes = min.toLongOrNull() ?: 0
        val seconds = sec.toLongOrNull() ?: 0
        
        // A missing fraction group is an empty string and gives 0; "5" gives 500, "45" gives 450
        // and "123" gives 123.
        val milliseconds = when {
            ms.isEmpty() -> 0
            ms.length == 1 -> ms.toLong() * 100
            ms.length == 2 -> ms.toLong() * 10
            else -> ms.take(3).padEnd(3, '0').take(3).toLong()
        }
        
        // For [01:23.45]: 60000 + 23000 + 450 = 83450 ms.
        return minutes * 60 * 1000 + seconds * 1000 + milliseconds
    }

    @SuppressLint("DefaultLocale")
    fun formatMusicTime(time:Int):String{
        // Integer division drops the fraction, so 83450 gives "01:23". Minutes are not capped, so
        // 3700000 gives "61:40".
        val seconds = time / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * 初始化歌曲信息
     */
    private fun initData(intent: Intent?,init:Boolean) {
        // Pauses and reports the current track before a new one is loaded.
        pauseMusic()
        var songName = ""
        var author = ""
        var lyricsString=""
        // With a null intent no field is reassigned, so originUrl keeps its previous value.
        intent?.let {
            originUrl = it.getStringExtra("url").getSafeString()
            lyricsString = it.getStringExtra("lyrics").getSafeString()
            songName = it.getStringExtra("name").getSafeString()
            author = it.getStringExtra("author").getSafeString()
        }
        // An empty URL at launch closes the page. From onNewIntent the page stays as it is, apart
        // from the pause above.
        if (originUrl.isEmpty()){
            if (init){
                showNoDataToast()
                finish()
            }
            return
        }
        currentUrl = originUrl
        try {
            //去掉后面参数
            if (currentUrl.contains("?")){
                // Drops everything from the first '?' and URL-decodes the rest, so "a%20b.mp3?t=1"
                // becomes "a b.mp3". If decoding throws, currentUrl keeps the undecoded original.
                currentUrl = URLDecoder.decode(currentUrl.split("?")[0])
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        binding.tvSongTitle.text=songName
        binding.tvAuthor.text=author
        val lyricsList=parseLyrics(lyricsString)
        if(lyricsList.isEmpty()){
            // A single placeholder line gives the lyric view something to show.
            lyricsList.add(Lyric(9999999,"暂无歌词"))
        }
        binding.lyricsView.setLyrics(lyricsList)
        // Loads a one-item list; playback waits for the prepared callback.
        player.setDataSource(arrayListOf(currentUrl))
    }

    /**
    //音乐播放器
     */
    private fun initMusicPlayer(player: ZhgxMusicPlayer){
        //监听生命周期
        lifecycle.addObserver(player)
        //播放完成回调
        player.setOnCompletionListener{
            // Clearing the marker keeps onResume from restarting a finished track.
            isMyStopPlay=false
            sendMusicPlayComplete()
            stopCountDown()
            updatePauseStatus()
        }
        //播放出现错误
        player.setOnErrorListener { what ->
            //部分设备MP3播放完成，播放器提示错误，记录这个错误是上报错误还是播放完成
            //手机MP3播放，快播放完成时候，误报错，单独设置判断
            if (what==-10000){
                val currentPlayPosition = player.getCurrentPosition()
                val duration = player.getDuration()
                //播放时间特别接近，适应特殊情况，强制是播放完成
                if (duration>0&&duration-currentPlayPosition < 800){
                    return@setOnErrorListener false
                }
            }
            // Any other error clears the restart marker, stops the loop, reports the error and
            // shows the paused icon.
            isMyStopPlay=false
            stopCountDown()
            sendMusicError()
            updatePauseStatus()
            false
        }
        //准一切就绪可以播放回调
        player.setOnPreparedListener {
            isMyStopPlay=false
            val duration = player.getDuration()
            binding.tvTotalDuration.text = formatMusicTime(duration)
            binding.tvCurrentDuration.text = "00:00"
            // With duration as the max, the seekbar progress is the position in milliseconds.
            binding.seekbar.setMax(duration)
            binding.seekbar.progress=0
            sendMusicPlaySuccess()
            // Playback starts automatically on prepare while the page is visible. Otherwise it is
            // marked to start when the page is shown again.
            if (isVisibility){
                player.start()
                updatePlayStatus()
                startCountDown()
            }else{
                isMyStopPlay=true
            }
        }
    }

    override fun init() {
        // Records the start time, measured on the elapsed-realtime clock.
        startTime=SystemClock.elapsedRealtime()
        //监听生命周期
        lifecycle.addObserver(binding.tvSongTitle)
        initListener()
        initData(intent,true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册监听
        EventBus.getDefault().register(this)
    }

    override fun getLayoutResId()=0

    override fun onDestroy() {
        super.onDestroy()
        // The exit report uses currentUrl and is sent before the player is released.
        sendMusicExit()
        stopCountDown()
        if (player.isPlaying()){
            player.stop()
        }
        rotateAnimator?.cancel()
        try {
            //将播放器资源释放
            player.reset()
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //反注册事件
        EventBus.getDefault().unregister(this)
    }

    //按键监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Center or Enter toggles playback, but the event still goes to super, so it is not
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER){
            if (player.isPlaying()){
                pauseMusic()
            }else{
                playerMusic()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A later push reuses this page; init is false, so an empty URL doesn't close it.
        initData(intent,false)
    }

    override fun onPause() {
        super.onPause()
        // With visibility cleared, playerMusic and the prepared callback no longer start playback.
        isVisibility=false
    }
    override fun onResume() {
        super.onResume()
        isVisibility=true
        //标识当前播放音乐
        MyApp.LOCATION="PlayMusicActivity"
        // Restarts playback that onStop halted, or that was prepared while the page was hidden.
        if (isMyStopPlay){
            isMyStopPlay=false
            try {
                playerMusic()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a playing track is stopped, marked for restart and reported as paused.
        if (player.isPlaying()){
            isMyStopPlay=true
            sendMusicPause()
            //这里停止播放，而不是暂停
            player.stop()
            updatePauseStatus()
        }
        isVisibility=false
    }

    /**
     * 接受控制广播事件
     * @param event PlayMusicControlEvent?
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverMusicControlEvent(event: PlayMusicControlEvent?){
        // A null event is ignored. Type 0 pauses and leaves the page, 1 resumes, 2 pauses, and
        // other types do nothing.
        event?.run {
            Log.e(tag,"收到控制: $type")
            when(type){
                //关闭
                0->{
                    pauseMusic()
                    onBackPressed()
                }
                //恢复
                1->{ playerMusic() }
                //暂停
                2->{ pauseMusic() }
                //其他
                else->{}
            }
        }
    }

    /**
     * 暂停播放
     */
    private fun pauseMusic(){
        Log.i(tag,"pauseMusic")
        // The playing check keeps repeated calls from sending duplicate pause reports.
        if (player.isPlaying()){
            sendMusicPause()
            updatePauseStatus()
            player.pause()
            stopCountDown()
        }
    }

    /**
     * 继续播放
     */
    private fun playerMusic(){
        Log.i(tag,"playerMusic")
        // Requires a visible page and a player that is not already playing.
        if (isVisibility&&!player.isPlaying()){
            Log.i(tag,"playerMusic ContinuePlay")
            sendMusicContinuePlay()
            updatePlayStatus()
            player.resume()
            startCountDown()
        }
    }

    //发送音频继续播放
    private fun sendMusicContinuePlay(){
        // Each report below uses currentUrl, the decoded URL without its query, not originUrl.
        HeartBeatParse.sendMusicCallbackForPlay(currentUrl)
    }
    //音乐播放错误回调
    fun sendMusicError(){
        HeartBeatParse.sendMusicCallbackForError(currentUrl)
    }
    //发送播放页面退出
    private fun sendMusicExit(){
        HeartBeatParse.sendMusicCallbackForExit(currentUrl)
    }
    //发送播放暂停
    private fun sendMusicPause(){
        HeartBeatParse.sendMusicCallbackForPause(currentUrl)
    }
    //发送播放完成
    private fun sendMusicPlayComplete(){
        HeartBeatParse.sendMusicCallbackForComplete(currentUrl)
    }
    //发送播放成功
    private fun sendMusicPlaySuccess(){
        HeartBeatParse.sendMusicCallbackForSuccess(currentUrl)
    }

    /**
    //开始计时
     */
    private fun startCountDown(){
        stopCountDown()
        progressJob = lifecycleScope.launch{
            // Runs every 100 ms until stopCountDown cancels it or the lifecycle scope ends.
            while (true){
                withContext(Dispatchers.Main){
                    val currentPosition = player.getCurrentPosition()
                    binding.tvCurrentDuration.text = formatMusicTime(currentPosition)
                    binding.lyricsView.setCurrentTime(currentPosition)
                    binding.seekbar.progress = currentPosition
                }
                delay(100)
            }
        }
    }
    /**
    //停止计时
     */
    private fun stopCountDown(){
        progressJob?.cancel()
    }

    private fun startRotate(){
        rotateAnimator?.cancel()
        // Starting from the current angle lets a spin cancelled in updatePauseStatus continue from
        // where it stopped, one turn per 8000 ms, repeating without end.
        val currentRotation = binding.ivMusicRoulette.rotation
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivMusicRoulette, "rotation", currentRotation, currentRotation + 360f).apply {
            duration = 8000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    /**
     * 更新暂停状态
     */
    fun updatePauseStatus(){
        // Cancelling leaves the disc at its current angle.
        rotateAnimator?.cancel()
        binding.ivMusicStatus.setImageResource(R.drawable.ic_music_pause)
    }

    /**
     * 更新播放状态
     */
    private fun updatePlayStatus(){
        // Restarts the spin and shows the playing icon.
        startRotate()
        binding.ivMusicStatus.setImageResource(R.drawable.ic_music_play)
    }

    override fun createContentView(): View {
        return binding.root
    }
}
