/*
 * Runs a home screen that shows a background image, up to five app tiles and a looping live-video
 * preview. Lifecycle callbacks all pass through one visibility test, which stops playback when the
 * screen is not really visible and otherwise resumes or restarts it. Channels are first loaded
 * from the local database on a background thread; if there are none, they are fetched from the
 * server. setLiveData then picks the channel whose id matches the stored last channel id, or the
 * first channel if none matches. The fields liveChannelList, currentLiveId and currentUrl hold
 * that shared playback state.
 */
package com.galvonex.zhtv.lan.activity.home

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.baidu.duer.framework.ui.image.GlideApp
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.activity.LivePlayActivity3
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.bean.LiveInfo
import com.galvonex.zhtv.lan.bean.LiveInfo.LiveBean
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.FragmentHotelFuYuHomeBinding
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.SPUtils
import com.galvonex.zhtv.lan.utils.ThreadUtils
import com.galvonex.zhtv.lan.utils.ThreadUtils.SimpleTask
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.baidu.duer.modules.assistant.MarqueeTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelFuYuHomeFragment : BaseHomeFragment() {
    private lateinit var binding: FragmentHotelFuYuHomeBinding
    /**
     * Read once when the fragment is built; the value "zh" selects the Chinese menu names and
     * toast texts, and any other value selects English.
     */
    private val language = MyApp.getLanguage()

    private fun checkVisibility() {
        // Playback runs only while the fragment is resumed, not hidden, and its host activity
        // reports itself visible; if any condition fails, playback stops. The host must be a
        // BaseActivity, or the cast throws.
        if (!isResumed || isHidden || !(requireActivity() as BaseActivity).isActivityVisibility()) {
            onFragmentHide()
        } else {
            onFragmentShow()
        }
    }

    private fun initListener() {
        binding.videoHome.setOnClickListener {
            val intent = Intent(activity, LivePlayActivity3::class.java)
            // A livelock of 0 opens the player with no preset channel; any other value is passed
            // as the channel id to open.
            if (homeConfig.livelock != 0) {
                intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock)
            }
            requireActivity().startActivity(intent)
        }
    }

    private var menusBean: MenusBean? = null

    private var appList: List<MenusBean.AppBean>? = null

    /**
     * Fills one tile from appList[position] only when the list has that index; otherwise the
     * tile's visibility is left as it was. For example, with three apps, positions 3 and 4 are
     * never touched.
     */
    private fun initMenu(position: Int, ivFirstMenuIcon: ImageView, tvFirstMenuName: MarqueeTextView) {
        val isZh = language == "zh"
        if (appList != null && appList!!.size > position) {
            ivFirstMenuIcon.visibility = View.VISIBLE
            tvFirstMenuName.visibility = View.VISIBLE

            val appBean = appList!![position]
            tvFirstMenuName.text = if (isZh) {
                appBean.name?.en_zh.getSafeString()
            } else {
                appBean.name?.en_us.getSafeString()
            }
            GlideApp.with(this)
                .load(UrlPathUtils.validateUrl(appList!![position].logo))
                .into(ivFirstMenuIcon)

            // The position is stored in the view's tag so both listeners read it back from the
            // view. The focus listener checks it again against the current appList, because a
            // later initUi call can replace the list.
            ivFirstMenuIcon.tag = position
            ivFirstMenuIcon.setOnFocusChangeListener { v, hasFocus ->
                val index = v.tag as Int
                if (appList?.size ?: 0 > index) {
                    val appD = appList!![index]
                    GlideApp.with(this)
                        .load(UrlPathUtils.validateUrl(if (hasFocus) appD.gain_logo else appD.logo))
                        .into(v as ImageView)
                }
            }
            ivFirstMenuIcon.setOnClickListener { v ->
                val index = v.tag as Int
                onSubMenuClick(appList, index)
            }
        }
    }

    private fun initUi(menusBean: MenusBean?) {
        if (menusBean != null) {
            GlideApp.with(this)
                .load(UrlPathUtils.validateUrl(menusBean.bgImg))
                .into(binding.ivBackground)

            // The pre-increments map indexes 0 to 4 onto the First, Second, Three, Third and Five
            // views in that order, so ivThreeMenuIcon gets index 2 and ivThirdMenuIcon gets index
            // 3.
            appList = menusBean.apps
            var position = 0
            initMenu(position, binding.ivFirstMenuIcon, binding.tvFirstMenuName)
            initMenu(++position, binding.ivSecondMenuIcon, binding.tvSecondMenuName)
            initMenu(++position, binding.ivThreeMenuIcon, binding.tvThreeMenuName)
            initMenu(++position, binding.ivThirdMenuIcon, binding.tvThirdMenuName)
            initMenu(++position, binding.ivFiveMenuIcon, binding.tvFiveMenuName)
        }
    }

    private fun initVideo() {
        val playerType = MyApp.getPlayerType()
        binding.videoHome.initVideo(playerType, 1)
        binding.videoHome.setBackgroundResource(R.drawable.selector_fu_yu_home_fragment_menu)
        // Playback starts only once the player reports it is prepared, not straight after
        // setVideoPath.
        binding.videoHome.setOnPreparedListener {
            //准备完成后开始播放
            binding.videoHome.start()
        }
        // After an error, waits 60 000 ms and then reloads the channel, but only if the fragment
        // is still resumed and not hidden. Because the coroutine runs in lifecycleScope, it is
        // cancelled when the fragment is destroyed.
        binding.videoHome.setOnErrorListener {
            //播放出错，一分钟后重新设置直播数据
            lifecycleScope.launch {
                delay(1000 * 60)
                withContext(Dispatchers.Main) {
                    if (isResumed && !isHidden) {
                        setLiveData()
                    }
                }
            }
        }
        // Restarting on completion makes the preview loop without end.
        binding.videoHome.setOnCompletionListener {
            //播放完后重新播放
            binding.videoHome.start()
        }
    }

    /**
     * These remember the channel id read from storage and the URL last started, so onFragmentShow
     * can resume without scanning the list again.
     */
    private var currentLiveId = 0
    private var currentUrl = ""

    /**
     * Fragment隐藏，自己调用
     */
    private fun onFragmentHide() {
        binding.videoHome.stopPlayback()
    }

    /**
     * Fragment展示，自己调用
     */
    private fun onFragmentShow() {
        // Three cases: an empty list triggers loading; a stored id still equal to the one
        // setLiveData last read, with a non-empty URL, replays that URL; anything else rescans the
        // list. For example, stored id 5 with currentLiveId 5 replays the URL, while stored id 7
        // rescans.
        val lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1)
        if (liveChannelList.isEmpty()) {
            requestLiveList()
        } else if (currentLiveId == lastChannelId && currentUrl.isNotEmpty()) {
            //上次播放终止前选中的和ChannelId相同，且对应的URL不为空，则继续播放
            binding.videoHome.setVideoPath(UrlPathUtils.validateUrl(currentUrl))
            binding.videoHome.start()
        } else {//重启
            setLiveData()
        }
    }

    private var liveChannelList: ArrayList<LiveBean> = arrayListOf()

    /**
     * 请求远程节目列表
     */
    private fun requestLiveInfo() {
        // The server request carries the device MAC and model along with the "list" method.
        val requestParams = RequestParams()
            .add("mac", MyApp.getDeviceMac())
            .add("unit", MyApp.getDeviceModel())
            .add("method", "list")
        RetrofitManager.getInstance().service.liveInfo(requestParams).compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {}
                override fun requestComplete() {}
                override fun requestError(msg: String) {
                    showToastShort(msg)
                }

                @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                override fun requestSuccess(result: JsonResult<*>) {
                    // The response can arrive after the fragment is detached or the activity has
                    // been destroyed, so nothing is touched in that case.
                    if (activity?.isDestroyed != false) {
                        return
                    }
                    // The checks run in order: code 200, data present, data parsing as LiveInfo,
                    // and a non-empty list. The first one that fails shows a toast in the chosen
                    // language and stops.
                    if (result.code != 200) {
                        showToastShort(if (language == "zh") "请求异常！${result.code}" else "Request error!${result.code}")
                        return
                    }
                    if (result.data == null) {
                        showToastShort(if (language == "zh") "没有数据！" else "No data")
                        return
                    }
                    // The untyped data is serialized back to JSON and parsed again to get a typed
                    // LiveInfo.
                    val liveInfo = GsonUtil.fromJson(GsonUtil.toJson(result.data), LiveInfo::class.java)
                    if (null == liveInfo) {
                        showToastShort(if (language == "zh") "数据格式异常！" else "Data format abnormal.")
                        return
                    }
                    if (liveInfo.live.isNullOrEmpty()) {
                        showToastShort(if (language == "zh") "获取节目列表为空！" else "The program list is empty.")
                        return
                    }
                    //取数据结束，后面为刷新列表的流程
                    if (liveChannelList.size > 0) {
                        liveChannelList.clear()
                    }
                    // The server list replaces the whole channel list before playback is chosen
                    // again.
                    liveChannelList.addAll(liveInfo.live)
                    setLiveData()

                }
            }))
    }

    /**
     * 从数据库读取节目列表，为空时请求远程列表
     */
    private fun requestLiveList() {
        ThreadUtils.executeBySingle(object : SimpleTask<List<LiveBean>?>() {
            override fun doInBackground(): List<LiveBean>? {
                // The database is read on the background thread, and liveChannelList is replaced
                // there only when the database returned rows.
                val liveList = LiveItemDbHelper.getInstance().queryAll()
                if (liveList.size > 0) {
                    if (liveChannelList.isNotEmpty()) {
                        liveChannelList.clear()
                    }
                    if (liveChannelList.size > 0) {
                        liveChannelList.clear()
                    }
                    liveChannelList.addAll(liveList)
                }
                return liveList
            }

            override fun onSuccess(result: List<LiveBean>?) {
                // An empty database result falls back to the server request; a non-empty one plays
                // from the list just loaded.
                if (result!!.isNotEmpty()) {
                    //视频，更新到界面
                    setLiveData()
                } else {
                    requestLiveInfo()
                }
            }
        }, 10)
    }

    internal fun setLiveData() {
        // The stored id is read again on each call, so a channel chosen elsewhere since the last
        // call takes effect here.
        currentLiveId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1)
        val iterator = liveChannelList.iterator()
        while (iterator.hasNext()) {
            val channelBean = iterator.next()
            if (channelBean.id == currentLiveId) {
                currentUrl = channelBean.urllist
                // Only the part before the first "#" is played; for example, "a#b" becomes "a".
                if (null != currentUrl && currentUrl.contains("#")) {
                    currentUrl = currentUrl.split("#")[0]
                }
                binding.videoHome.setVideoPath(UrlPathUtils.validateUrl(currentUrl))
                binding.videoHome.start()
                // The first matching channel wins, and the fallback below is skipped.
                return
            }
        }
        //没有匹配id，自动拿去第一个节目播放
        if (liveChannelList.isNotEmpty()) {
            val currentChannel = liveChannelList[0]
            currentUrl = currentChannel.urllist
            if (null != currentUrl && currentUrl.contains("#")) {
                currentUrl = currentUrl.split("#")[0]
            }
            binding.videoHome.setVideoPath(UrlPathUtils.validateUrl(currentUrl))
            binding.videoHome.start()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept across view recreation, so the same player view and its listeners
        // are reused.
        if (!::binding.isInitialized)
            binding = FragmentHotelFuYuHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here, in onDestroy, because the binding, and the player with it,
        // lasts as long as the fragment.
        binding.videoHome.release()
    }

    /**
     * Hide, pause and resume changes all go through checkVisibility, so start and stop decisions
     * live in one place.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkVisibility()
    }

    override fun onPause() {
        super.onPause()
        checkVisibility()
    }

    override fun onResume() {
        super.onResume()
        checkVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // currentLiveId is seeded from storage before the first show, so an unchanged stored id
        // can match it later.
        currentLiveId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1)
        arguments?.let {
            // A missing or wrong-typed "DATA" argument gives null, and initUi then skips the menu
            // setup.
            menusBean = it.getSerializable("DATA") as? MenusBean
            setMenusBean(menusBean)
            initUi(menusBean)
        }
        // The player is set up here, before onResume's visibility check, so its listeners are in
        // place before the first start.
        initVideo()
        initListener()
    }
}
