/*
 * Hands the next video address and a start offset to queryVideoUrlListener, choosing between the
 * home config's video list and live channels by mode. queryVideoUrl dispatches on currentMode; in
 * default mode an empty or exhausted home list switches currentMode to live for good, unless
 * play_type is 1. Live lookup tries the channel id stored under LAST_CHANNEL_ID, then the first
 * channel in the local database, then one network request whose result is written back to the
 * database. Loop-type channels parse a JSON schedule and use server time to start mid-cycle. On
 * each resume with the screen on, it queries again.
 */
package com.galvonex.zhtv.lan.utils

import android.annotation.TargetApi
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fasterxml.jackson.databind.ObjectMapper
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.bean.LiveInfo
import com.galvonex.zhtv.lan.bean.LoopVideo
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.greendao.entity.LiveType
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.tvsystem.TvControl
import com.galvonex.zhtv.lan.utils.extend.isNull
import java.net.URLEncoder

/**
 * 首页视频播放地址管理工具类
 * 负责处理首页视频和直播视频的地址获取、切换和播放管理
 * 实现了LifecycleEventObserver接口以监听生命周期变化
 *
 * @property config 首页配置信息
 * @param playMode 初始播放模式，控制播放内容来源
 */
class HomePlayVideoUrlUtils(
    private val config: IntroduceAndHomeBean?,
    playMode: Int = MODE_DEFAULT
) : LifecycleEventObserver {
    
    companion object {
        /** 播放模式：默认模式，优先首页视频，直播视频兜底 */
        const val MODE_DEFAULT = 0
        /** 播放模式：仅首页视频模式 */
        const val MODE_ONLY_HOME = 1
        /** 播放模式：仅直播视频模式 */
        const val MODE_ONLY_LIVE = 2

        /**
         * These are compiled once and shared by every instance. REGEX_PLUS escapes the plus so it
         * matches a literal '+', which is what URLEncoder produces for a space.
         */
        private val REGEX_PLUS = Regex("\\+")
        private val REGEX_COLON = Regex("%3A")
        private val REGEX_SLASH = Regex("%2F")
        private val REGEX_HASH = Regex("#")
    }

    /** 视频地址查询监听器，返回视频地址和起始播放位置(毫秒) */
    var queryVideoUrlListener: ((url: String?, playDuration: Int) -> Unit)? = null
    
    /** 当前播放模式，控制播放内容来源 */
    private var currentMode: Int = playMode

    /** 首页视频播放索引 */
    private var vdPlayIndex = 0
    
    /** 直播循环视频索引 */
    private var liveLoopVideoIndex = 0
    
    /** 直播循环视频列表 */
    private var liveLoopVideoList: ArrayList<LoopVideo.urlInfo>? = null
    
    /** 是否已经请求过直播信息 */
    private var alreadyRequestLiveInfo = false

    /**
     * 编码URL字符串，处理特殊字符
     *
     * @param url 原始URL字符串
     * @return 编码后的URL字符串
     *
     * 功能：
     * - 使用URLEncoder进行基本编码
     * - 将+号替换为%20
     * - 将%3A替换为:
     * - 将%2F替换为/
     * 处理异常情况，确保编码失败时返回原始URL
     */
    private fun encodeUrlSafely(url: String): String {
        return try {
            // 编码URL，处理特殊字符
            URLEncoder.encode(url, "utf-8")
                .replace(REGEX_PLUS, "%20")  // 空格编码为%20
                .replace(REGEX_COLON, ":")   // 冒号编码处理
                .replace(REGEX_SLASH, "/")   // 斜杠编码处理
        } catch (e: Exception) {
            // 编码失败时返回原始URL
            url
        }
    }

    /**
     * 获取首页视频地址
     * 按顺序轮询播放首页配置中的视频列表
     * 
     * @param isOnlyHome 是否仅播放首页视频
     * 
     * 播放逻辑：
     * 1. 优先播放首页配置中的视频列表
     * 2. 如果不是仅首页模式且play_type != 1，则切换到直播视频
     * 3. 使用轮询方式播放视频，索引超出时重置为0
     * 4. 处理视频地址的验证和格式化
     */
    private fun getHomeVideoUrl(isOnlyHome: Boolean) {
        // 检查配置信息是否有效
        if (isNull(config) || config?.vd.isNullOrEmpty()) {
            // 配置无效时的处理逻辑
            if (isOnlyHome || config?.play_type == 1) {
                // 仅首页模式或play_type=1时，返回空地址
                queryVideoUrlListener?.invoke(null, 0)
            } else {
                // 切换到直播视频模式
                currentMode = MODE_ONLY_LIVE
                // Because currentMode is now MODE_ONLY_LIVE, later queryVideoUrl calls go straight
                // to getLiveUrl, and this instance does not come back to the home list.
                getLiveUrl()
            }
        } else {
            // 配置有效，优先轮询播放首页视频
            if (vdPlayIndex >= config!!.vd.size) {
                // The wrap happens only when live fallback is not allowed; otherwise the index is
                // left past the end. With two videos in default mode, calls give vd[0], then
                // vd[1], and the third call switches to live.
                if (!isOnlyHome && config.play_type != 1) {
                    // 首页视频播放完毕，切换到直播视频模式
                    currentMode = MODE_ONLY_LIVE
                    getLiveUrl()
                    return
                }
                // 索引超出时重置为0，实现循环播放
                vdPlayIndex = 0
            }
            // 获取下一个视频地址
            var videoUrl = config.vd[vdPlayIndex++]
             // vdPlayIndex was post-incremented above, so the following call gets the next entry;
             // home videos start at offset 0.
             queryVideoUrlListener?.invoke(UrlPathUtils.validateUrl(videoUrl), 0)
        }
    }

    /**
     * 获取直播视频地址
     * 根据当前选中的频道获取对应的直播视频地址
     * 
     * 播放逻辑：
     * 1. 优先使用上次播放的频道ID
     * 2. 如果找不到指定频道，使用列表中的第一个频道
     * 3. 如果都找不到，且已请求过直播信息，返回空地址
     * 4. 否则请求直播信息
     */
    private fun getLiveUrl() {
        // 获取上次播放的频道ID
        var channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID)
        // 从数据库查询频道信息
        var liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId)

        // 如果找不到指定频道，使用第一个频道
        if (liveBean == null) {
            var liveBeanList = LiveItemDbHelper.getInstance().queryAll()
            if (liveBeanList != null && liveBeanList.isNotEmpty()) {
                // 使用列表中的第一个频道
                liveBean = liveBeanList[0]
            }
        }

        // 根据频道信息决定下一步操作
        if (liveBean != null) {
            // 找到频道信息，解析播放地址
            parseLiveData(liveBean)
        } else {
            // alreadyRequestLiveInfo is set once and never cleared in this class, so each instance
            // asks the server at most once. Later misses, even after a failed request, deliver
            // null.
            if (alreadyRequestLiveInfo) {
                // 已请求过但找不到频道，返回空地址
                queryVideoUrlListener?.invoke(null, 0)
            } else {
                // 请求直播信息
                requestLiveInfo(channelId)
            }
        }
    }

    /**
     * 获取循环视频地址
     * 处理多个视频的循环播放逻辑
     *
     * @param loopVideoList 循环视频列表
     *
     * 播放逻辑：
     * 1. 使用当前播放索引获取视频信息
     * 2. 编码并验证视频地址
     * 3. 索引越界时重置为0
     */
    private fun getLoopVideoListUrl(loopVideoList: ArrayList<LoopVideo.urlInfo>) {
        // 检查列表是否为空
        if (loopVideoList.isEmpty()) {
            queryVideoUrlListener?.invoke(null, 0)
            return
        }

        // 检查索引是否越界，如果越界则重置为0
        if (liveLoopVideoIndex >= loopVideoList.size) {
            // This wraps around: with three entries, the fourth call plays entry 0 again.
            liveLoopVideoIndex = 0
        }

        // 获取当前视频URL
        var videoUrl = loopVideoList[liveLoopVideoIndex++].name
        // 编码URL
        videoUrl = encodeUrlSafely(videoUrl)
        // 播放当前视频
        queryVideoUrlListener?.invoke(UrlPathUtils.validateUrl(videoUrl), 0)
    }

    /**
     * 解析直播数据
     * 处理不同类型的直播源（普通视频/循环视频）
     *
     * @param liveBean 直播信息实体
     *
     * 处理逻辑：
     * 1. 普通视频：处理URL格式
     * 2. 循环视频：解析播放列表信息
     * 3. 多地址情况：选择第一个地址
     */
    private fun parseLiveData(liveBean: LiveInfo.LiveBean) {
        // Type 1 marks a loop schedule stored as JSON in urllist. The parsed list is kept in
        // liveLoopVideoList, so only the first type-1 lookup parses and seeks by server time.
        // Later lookups step through the cached list with getLoopVideoListUrl.
        if (liveBean.type == 1) {
            // 处理循环视频
            val loopList = liveLoopVideoList
            if (loopList != null) {
                // 使用已解析的循环视频列表
                getLoopVideoListUrl(loopList)
            } else {
                // 解析新的循环视频列表
                parseLoopVideoList(liveBean)
            }
        } else {
            // 处理普通视频
            var videoUrl = liveBean.urllist

            // 处理#分隔的多个地址情况
            if (videoUrl != null && videoUrl.contains("#")) {
                // 按#拆分并去掉末尾的空字符串
                val urllistArr = videoUrl.split(REGEX_HASH).dropLastWhile { it.isEmpty() }
                // For example, "a#b#" splits into "a", "b" and ""; with the trailing empty entry
                // dropped, "a" is played.
                videoUrl = urllistArr[0]  // 使用第一个地址
            }

            queryVideoUrlListener?.invoke(UrlPathUtils.validateUrl(videoUrl), 0)
        }
    }

    /**
     * 解析循环视频列表
     * 解析循环视频配置信息，构建播放列表
     *
     * @param liveBean 直播信息实体
     *
     * 处理逻辑：
     * 1. 解析JSON格式的循环视频配置
     * 2. 提取播放列表、总时长和起始时间
     * 3. 根据当前服务器时间计算播放位置
     * 4. 设置初始播放索引
     */
    private fun parseLoopVideoList(liveBean: LiveInfo.LiveBean) {
        // 检查循环视频配置
        if (liveBean.urllist.isNullOrEmpty()) {
            queryVideoUrlListener?.invoke(null, 0)
            return
        }

        val mapper = ObjectMapper()
        var sizeTime = 0   // 总时长
        var startTime = 0  // 起始时间
        // A leading U+FEFF byte order mark is stripped before Jackson parses urllist. If parsing
        // throws, sizeTime stays 0 and liveLoopVideoList stays null, so the else branch below
        // delivers null.
        try {
            // 解析JSON配置
            val loopVideo = mapper.readValue(liveBean.urllist!!.removePrefix("\uFEFF"), LoopVideo::class.java)
            sizeTime = loopVideo?.sizetime ?: 0
            startTime = loopVideo?.time ?: 0
            liveLoopVideoList = loopVideo?.urlInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 检查视频列表是否有效
        if (!liveLoopVideoList.isNullOrEmpty() && sizeTime != 0) {
            // 计算初始播放位置
            var surplusTime = 0
            val serverTime = MyApp.getServerTime()
            if (serverTime > 0) {
                // This is the offset into the current cycle. With startTime 1000, sizeTime 100 and
                // serverTime 1250, (1250 - 1000) % 100 gives 50. When serverTime is not positive,
                // the offset stays 0 and playback starts at the first entry.
                surplusTime = ((serverTime - startTime) % sizeTime).toInt()
            }

            // 查找当前应该播放的视频
            for (i in 0 until liveLoopVideoList!!.size) {
                // Each entry's duration is subtracted until the remainder fits one entry. With
                // durations 30, 40 and 30 and an offset of 50, entry 0 is skipped (remainder 20)
                // and entry 1 is picked, starting 20 × 1000 into that video.
                if (surplusTime <= liveLoopVideoList!![i].time) {
                    liveLoopVideoIndex = i
                    break
                }
                surplusTime -= liveLoopVideoList!![i].time
            }

            // 获取视频URL
            var videoUrl = liveLoopVideoList!![liveLoopVideoIndex].name
            videoUrl = encodeUrlSafely(videoUrl)
            
            // 播放视频
            if (!TextUtils.isEmpty(videoUrl)) {
                // The offset is multiplied by 1000 for the listener's milliseconds, and an empty
                // address delivers nothing, not even null. The index is then advanced, so the next
                // getLoopVideoListUrl call plays the following entry.
                queryVideoUrlListener?.invoke(UrlPathUtils.validateUrl(videoUrl), surplusTime * 1000)
            }
            
            // 设置下一个索引
            liveLoopVideoIndex++
        } else {
            // This branch is reached for an empty list, a zero total duration or a failed parse.
            queryVideoUrlListener?.invoke(null, 0)
        }
    }

    /**
     * 请求直播信息
     * 从服务器获取最新的直播频道列表
     *
     * @param channelId 当前播放的频道ID
     *
     * 请求参数：
     * - mac: 设备MAC地址
     * - unit: 设备型号
     * - method: 请求方法（list）
     */
    private fun requestLiveInfo(channelId: Int) {
        alreadyRequestLiveInfo = true
        RetrofitManager.getInstance()
            .getService()
            .liveInfo(
                RequestParams()
                    .add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("method", "list")
            )
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {}
                override fun requestComplete() {}
                override fun requestError(msg: String?) {
                    // 请求失败时返回空地址
                    queryVideoUrlListener?.invoke(null, 0)
                }

                @TargetApi(17)
                override fun requestSuccess(result: JsonResult<*>?) {
                    if (result == null || result.code != 200 || isNull(result.data)) {
                        // 请求结果无效，返回空地址
                        queryVideoUrlListener?.invoke(null, 0)
                        return
                    }

                    // 解析直播信息
                    var resultJson = GsonUtil.toJson(result.data)
                    // data is untyped in JsonResult<*>, so it is serialized back to JSON with Gson
                    // and read again as LiveInfo.
                    val liveInfo = GsonUtil.fromJson(resultJson, LiveInfo::class.java)

                    if (isNull(liveInfo) || liveInfo!!.live.isNullOrEmpty()) {
                        // 直播列表为空，返回空地址
                        queryVideoUrlListener?.invoke(null, 0)
                        return
                    }

                    // 保存直播信息到数据库
                    if (!MyApp.sIsOperatingLiveDb) {
                        // The flag is set and cleared by the task in saveLiveData2Db. While it is
                        // true, this result is still used for playback but is not stored.
                        saveLiveData2Db(liveInfo)
                    }

                    // 查找上次播放的频道或使用第一个频道
                    var currentLiveBean: LiveInfo.LiveBean? = null
                    // Channels are matched by id against the channelId that getLiveUrl failed to
                    // find locally. With no match, live[0] is used; it exists because the list was
                    // checked as non-empty above.
                    for (item in liveInfo.live) {
                        if (item.id == channelId) {
                            currentLiveBean = item
                            break
                        }
                    }

                    if (currentLiveBean != null) {
                        // 找到指定频道，解析播放地址
                        parseLiveData(currentLiveBean)
                    } else {
                        // 未找到指定频道，使用第一个频道
                        parseLiveData(liveInfo.live[0])
                    }
                }
            }))
    }

    /**
     * 保存直播具体信息到数据库
     * 更新数据库中的直播频道和类型信息
     *
     * @param liveInfo 直播信息实体
     *
     * 保存逻辑：
     * 1. 清空原有数据
     * 2. 保存新的频道列表
     * 3. 保存频道类型信息
     */
    private fun saveLiveData2Db(liveInfo: LiveInfo) {
        // doInBackground rewrites both tables, and onSuccess clears MyApp.sIsOperatingLiveDb
        // afterwards.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Any>() {
            override fun doInBackground(): Any? {
                // 设置数据库操作标志
                MyApp.sIsOperatingLiveDb = true
                val liveAll = liveInfo.live
                val typeList = liveInfo.type

                // 清空原有频道数据
                if (LiveItemDbHelper.getInstance().queryAll().isNotEmpty()) {
                    // Both tables are emptied before inserting, so the stored channels and types
                    // are replaced by the server's lists, not merged with them.
                    LiveItemDbHelper.getInstance().deleteAll()
                }

                // 清空原有类型数据
                if (LiveTypeDbHelper.getInstance().queryAll().isNotEmpty()) {
                    LiveTypeDbHelper.getInstance().deleteAll()
                }

                // 保存新的频道列表
                if (liveAll != null && liveAll.isNotEmpty()) {
                    LiveItemDbHelper.getInstance().insertLiveList(liveAll)
                }

                // 保存频道类型信息
                if (typeList != null && typeList.isNotEmpty()) {
                    var liveTypes: ArrayList<LiveType> = ArrayList()
                    for (item in typeList) {
                        var liveType = LiveType()
                        liveType.id = item.id
                        liveType.name = item.name
                        liveTypes.add(liveType)
                    }
                    // Only id and name are copied into each LiveType entity.
                    LiveTypeDbHelper.getInstance().insertX(liveTypes)
                }
                return null
            }

            override fun onSuccess(result: Any?) {
                // 重置数据库操作标志
                MyApp.sIsOperatingLiveDb = false
            }
        })
    }

    /**
     * 生命周期事件处理
     * 在页面恢复时重新查询视频地址
     *
     * @param source 生命周期所有者
     * @param event 生命周期事件
     *
     * 处理逻辑：
     * 1. 只处理ON_RESUME事件
     * 2. 检查屏幕状态
     * 3. 屏幕开启时重新查询视频地址
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // With the screen off, a resume does not request a new address.
            var isScreenOn = TvControl.isScreenOn(Utils.getApp())
            if(isScreenOn){
                queryVideoUrl()
            }
        }
    }

    /**
     * 公开方法：查询视频地址
     * 根据当前模式获取相应的视频地址
     * 
     * 模式处理：
     * - MODE_ONLY_HOME：仅首页视频
     * - MODE_ONLY_LIVE：仅直播视频
     * - MODE_DEFAULT：默认模式（优先首页，直播兜底）
     */
    fun queryVideoUrl() {
        // Any value other than the two named modes, including MODE_DEFAULT, takes the default
        // branch.
        when (currentMode) {
            MODE_ONLY_HOME -> {
                // 仅首页模式
                getHomeVideoUrl(true) 
            }
            MODE_ONLY_LIVE -> {
                // 仅直播模式
                getLiveUrl()
            }
            else -> {
                // 默认模式
                getHomeVideoUrl(false)
            }
        }
    }
}
