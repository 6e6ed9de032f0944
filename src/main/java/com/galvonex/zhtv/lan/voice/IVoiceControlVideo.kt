package com.galvonex.zhtv.lan.voice

interface IVoiceControlVideo {

    /**
     * 回到首页
     */
    fun backHome()

    /**
     * 播放指定剧集
     * @param name      播放的视频名称
     * @param category  栏目名称
     * @param episode   第几集
     */
    fun episodeVideo(name: String, category: String, episode: Int)

    /**
     * 快进指定的时长（默认快进前进30秒）
     */
    fun fastForward(duration: Long = 30000L)
    /**
     * 倒退指定的时长（默认倒退30秒）
     */
    fun fastRewind(duration: Long = -30000L)

    /**
     * 全屏播放当前视频
     */
    fun fullPlay()

    /**
     * 下一个视频
     */
    fun nextVideo()

    /**
     * 打开搜索界面
     */
    fun openSearch()

    /**
     * 控制参数解析
     */
    fun parseControl(type: String?, json: String?)

    /**
     * 上一个视频
     */
    fun preVideo()

    /**
     * @param index 播放当前视频列表序号
     */
    fun playIndex(index: Int)

    /**
     * 退出播放器
     */
    fun quit()

    /**
     * Called when voice control is no longer needed; the AQY implementation disconnects its
     * client.
     */
    fun release()

    /**
     * @param value 搜索的关键字
     */
    fun searchVideo(value: String)

    /**
     * 暂停当前视频播放
     */
    fun videoPause()

    /**
     * 播放当前视频
     */
    fun videoPlay()
}
