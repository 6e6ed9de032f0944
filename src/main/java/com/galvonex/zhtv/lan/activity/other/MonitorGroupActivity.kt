/*
 * Shows a full-screen monitor feed, chosen from a grouped list fetched from the server, in one of
 * three interchangeable video views. initData downloads the list. createData flattens it into
 * group headers and playable children, and picks a starting entry from the intent's group name and
 * URL. setupVideoUrl then hands that URL to playVideo, which shows only the view for the chosen
 * decoder. A click opens the monitor list and the menu key opens the decoder and scale popup.
 * finish returns the current group and decoder to the caller.
 */
package com.galvonex.zhtv.lan.activity.other

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.base.BaseMenuActivity
import com.galvonex.zhtv.lan.bean.MonitorListItemBean
import com.galvonex.zhtv.lan.bean.MonitorResponse
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityMonitorGroupBinding
import com.galvonex.zhtv.lan.net.URLConfig
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.ToastUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.view.pop.MonitorListPopupWindow
import com.galvonex.zhtv.lan.view.pop.SwitchDecodePopupWindow
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response

class MonitorGroupActivity : BaseMenuActivity(), SwitchDecodePopupWindow.IOnSwitchDecodeListener {
    /**
     * Flat list of group headers (type 1) and playable children (type 2), or null until a
     * non-empty response has been parsed.
     */
    private var data: ArrayList<MonitorListItemBean>? = null
    private var currentPlayUrl: String? = null

    //当前播放条目的索引
    private var selectPosition = 0
    private val TAG = MonitorGroupActivity::class.java.simpleName
    private lateinit var binding: ActivityMonitorGroupBinding
    private var targetGroupName: String? = null
    private var targetUrl: String? = null
    /**
     * 1 selects the system view, 2 the VLC view and any other value the IJK view, as decided in
     * playVideo.
     */
    private var selectPlayType = 1
    private var selectScaleMode = 3

    /**
     * Views and their listeners are set up before the request starts, so a URL chosen in the
     * response callback plays in a ready view.
     */
    override fun init() {
        super.init()

        targetGroupName = intent.getStringExtra("groupName")
        targetUrl = intent.getStringExtra(ConstantValue.KEY_VIDEO_URL)
        val type = intent.getIntExtra(ConstantValue.VIDEO_TYPE, -1)
        if (type != -1) {
            selectPlayType = type
        }

        initView()

        initListener()

        initData()
    }

    /**
     * Writes each group as a header followed by its children, turning relative child paths into
     * RTMP URLs, then sets selectPosition and starts playback through one of the finder methods.
     */
    private fun createData(nodeList: List<MonitorResponse>) {
        val list = ArrayList<MonitorListItemBean>()
        for (node in nodeList) {
            //添加分组的名称到数据集
            list.add(MonitorListItemBean(node.name, type = 1))
            // True when the child list is null or empty, so such a group contributes only its
            // header.
            val isEmptyChildNode = node.list?.isEmpty() != false
            if (!isEmptyChildNode) {
                val itemList = node.list!!
                //添加子节点
                for (item in itemList) {
                    var entireUrl: String? = null
                    item.url?.let {
                        entireUrl = if (UrlPathUtils.isAbsolutePath(it)) {
                            item.url
                        } else {
                            val baseUrl: String = URLConfig.BASE_URL.split("//")[1]
                            "rtmp://$baseUrl:1935${it}"
                        }
                    }

                    // A child whose url is null is still listed, with a null URL.
                    list.add(MonitorListItemBean(item.name, entireUrl, 2))
                }
            }
        }
        data = list

        // A null or empty group name counts as no request.
        val isEmptyGroupName = targetGroupName?.isEmpty() != false
        if (isEmptyGroupName) {
            //没有指定播放的组，播放默认的分组数据
            selectPosition = findDefaultFirstPosition(list)
        } else {
            //指定播放的组，则播放组中的条目
            selectPosition = findTargetPosition(list)
        }
    }

    /**
     * Returns the first child with a non-empty URL and starts it playing. If every child lacks a
     * URL, returns the first child's index without playback, or -1 when there are no children.
     */
    private fun findDefaultFirstPosition(data: ArrayList<MonitorListItemBean>): Int {
        var defaultPosition = -1
        for (i in data.indices) {
            val item = data[i]
            if (item.type == 2) {
                if (defaultPosition == -1) {
                    //默认就播放第一个子节点
                    defaultPosition = i
                }
                item.url?.let {
                    if (it.isNotEmpty()) {
                        setupVideoUrl(item.url)
                        return i
                    }
                }
            }
        }
        return defaultPosition
    }

    /**
     * Walks backward from the selected entry to the nearest header and returns its name. Returns
     * null when no data is loaded or no header comes before the selection.
     */
    private fun findGroupName(): String? {
        val list = data ?: return null
        var index: Int = selectPosition--
        while (index in list.indices) {
            val item = list[index]
            if (item.type == 1) {
                return item.name
            }
            index--
        }
        return null
    }

    /**
     * Searches only the children that follow the header whose name equals targetGroupName. If no
     * such group or child exists, falls back to findDefaultFirstPosition.
     */
    private fun findTargetPosition(data: ArrayList<MonitorListItemBean>): Int {
        var startFind = false
        var callBackPosition = -1

        for (index in data.indices) {
            val item = data[index]

            // Each header resets the flag, so the search stops at the next group's header.
            if (item.type == 1) {
                startFind = targetGroupName == item.name
            }

            if (startFind && item.type == 2) {

                if (callBackPosition == -1) {
                    //默认就播放第一个子节点
                    callBackPosition = index
                }

                //找到了要播放的地址
                if ((targetUrl != null && targetUrl == item.url)
                    || (targetUrl.isNullOrEmpty() && !item.url.isNullOrEmpty())
                ) {
                    // Matches the exact requested URL or, when no URL was requested, the first
                    // child in the group that has a non-empty URL.
                    setupVideoUrl(item.url)
                    return index
                }
            }
        }

        // Reached only when the named group was not found or has no children.
        if (callBackPosition == -1) {
            return findDefaultFirstPosition(data)
        }
        return callBackPosition
    }

    /**
     * Fetches the grouped monitor list. A failed request is only logged, so nothing plays and data
     * stays null.
     */
    private fun initData() {
        val dataUrl = "${URLConfig.BASE_URL}/ZHGXTV/index.php/Admin/app_resource/community"
        OkHttpUtils.get()
            .url(dataUrl)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, response: Response?, e: Exception?, id: Int) {
                    Log.e(TAG, "request monitor data error: $e")
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.i(TAG, "monitor data: $response")

                    // On an empty body or a JSON list that is empty or fails to parse, a toast is
                    // shown and data stays null, so the list popup cannot open.
                    if (response == null || response.isEmpty()) {
                        ToastUtils.showShort("没有数据")
                        return
                    }

                    val nodeList: List<MonitorResponse>? =
                        GsonUtil.fromJson(response, object : TypeToken<List<MonitorResponse>>() {})

                    if (nodeList != null && nodeList.isNotEmpty()) {
                        createData(nodeList)
                    } else {
                        ToastUtils.showShort("数据为空")
                    }
                }
            })
    }

    private fun initListener() {
        // The list popup is the only way to switch monitors, and it opens from a click anywhere on
        // the root view.
        binding.rootView.setOnClickListener {
            showSwitchGroupVideoPop()
        }
    }

    /**
     * All three views start VISIBLE, so the first playVideo's stop calls release and hide each of
     * them.
     */
    private fun initView() {
        initSystemVideo()

        initIjkVideo()

        initVlcVideo()

        setupVideoScale()
    }

    private fun initIjkVideo() {
        binding.videoIjk.visibility = View.VISIBLE
        // Playback starts as soon as the stream is prepared, unless the activity is already
        // finishing.
        binding.videoIjk.setOnPreparedListener {
            if (it != null && !isFinishing) {
                it.start()
            }
        }

        // Any playback error schedules a replay of the same URL. Returning true marks the error as
        // handled.
        binding.videoIjk.setOnErrorListener { _, _, _ ->
            retryPlayVideo()
            true
        }
    }

    private fun initSystemVideo() {
        binding.videoSystem.visibility = View.VISIBLE
        binding.videoSystem.setOnPreparedListener {
            if (it != null && !isFinishing) {
                it.start()
            }
        }
        binding.videoSystem.setOnErrorListener { mp, what, extra ->
            retryPlayVideo()
            true
        }
    }

    private fun initVlcVideo() {
        binding.videoVlc.visibility = View.VISIBLE
        binding.videoVlc.setOnPreparedListener {
            if (it != null && !isFinishing) {
                it.start()
            }
        }
        binding.videoVlc.setOnErrorListener {
            retryPlayVideo()
        }
    }

    /**
     * The three leading stops hide every visible view, so the stops inside each branch find
     * nothing left to do. Only the chosen view is then shown and given currentPlayUrl.
     */
    private fun playVideo() {
        stopIjkVideo()
        stopVlcVideo()
        stopSystemVideo()
        when (selectPlayType) {
            1 -> {
                stopIjkVideo()
                stopVlcVideo()
                binding.videoSystem.visibility = View.VISIBLE
                binding.videoSystem.setVideoPath(currentPlayUrl)
            }
            2 -> {
                stopSystemVideo()
                stopIjkVideo()
                binding.videoVlc.visibility = View.VISIBLE
                binding.videoVlc.setVideoPath(currentPlayUrl)
            }
            else -> {
                stopSystemVideo()
                stopVlcVideo()
                binding.videoIjk.visibility = View.VISIBLE
                binding.videoIjk.setVideoPath(currentPlayUrl)
            }
        }
    }

    /**
     * Waits 2 seconds and then replays the current URL with the current decoder. The coroutine is
     * tied to lifecycleScope, so it is cancelled once the activity is destroyed.
     */
    private fun retryPlayVideo() {
        lifecycleScope.launch {
            delay(2000L)
            withContext(Dispatchers.Main) {
                if (!isFinishing) {
                    playVideo()
                }
            }
        }
    }

    /**
     * The same mode goes to all three views, so switching decoder keeps the chosen scale.
     */
    private fun setupVideoScale() {
        binding.videoSystem.setAspectRatio(selectScaleMode)
        binding.videoVlc.setAspectRatio(selectScaleMode)
        binding.videoIjk.setAspectRatio(selectScaleMode)
    }

    /**
     * Every change of monitor goes through here, so the stored URL is what retries and decoder
     * switches replay.
     */
    private fun setupVideoUrl(url: String?) {
        currentPlayUrl = url
        playVideo()
    }

    /**
     * Releases whichever view is still visible.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopSystemVideo()
        stopIjkVideo()
        stopVlcVideo()
    }

    private fun showSwitchDecodePop() {
        val popWindow = SwitchDecodePopupWindow(this, selectPlayType, selectScaleMode, lifecycleScope)
        popWindow.setSwitchDecodeListener(this)
            .showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Replays the current URL immediately in the newly chosen view.
     */
    override fun switchDecode(type: Int) {
        selectPlayType = type

        playVideo()
    }

    /**
     * Unlike a decoder switch, this does not restart playback.
     */
    override fun switchScale(model: Int) {
        selectScaleMode = model

        setupVideoScale()
    }

    private fun showSwitchGroupVideoPop() {
        // Nothing opens until data is loaded. The popup gets the current index, and a selection
        // updates both the index and the playing URL.
        val popupWindow = data?.let { MonitorListPopupWindow(this, selectPosition, it) }
        popupWindow?.setOnSelectMonitorListener { url, position ->
            selectPosition = position
            setupVideoUrl(url)
        }?.showAtLocation(window.decorView, Gravity.START, resources.getDimensionPixelSize(R.dimen.px50), 0)
    }

    /**
     * Acts only on a visible view, so repeated calls are harmless, and the GONE state is how
     * playVideo knows the view is stopped.
     */
    private fun stopSystemVideo() {
        if (binding.videoSystem.visibility == View.VISIBLE) {
            binding.videoSystem.stopPlayback()
            binding.videoSystem.visibility = View.GONE
        }
    }

    private fun stopIjkVideo() {
        if (binding.videoIjk.visibility == View.VISIBLE) {
            binding.videoIjk.stopPlayback()
            binding.videoIjk.visibility = View.GONE
        }
    }

    private fun stopVlcVideo() {
        if (binding.videoVlc.visibility == View.VISIBLE) {
            binding.videoVlc.stopPlayback()
            binding.videoVlc.visibility = View.GONE
        }
    }

    /**
     * The menu key opens the decoder popup, and the event still goes on to the base class.
     */
    override fun onKeyDown(keycode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keycode == KeyEvent.KEYCODE_MENU) {
                showSwitchDecodePop()
            }
        }
        return super.onKeyDown(keycode, event)
    }

    /**
     * Puts the current group name and decoder into the result under the same keys init reads,
     * before the activity closes.
     */
    override fun finish() {
        val groupName = findGroupName()
        val intent = Intent()
        intent.putExtra("groupName", groupName)
        intent.putExtra(ConstantValue.VIDEO_TYPE, selectPlayType)
        setResult(Activity.RESULT_OK, intent)

        super.finish()
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Inflates only on the first call, so repeated calls return the same root that the
     * binding-based methods use.
     */
    override fun createContentView(): View {
        if (!this::binding.isInitialized) {
            binding = ActivityMonitorGroupBinding.inflate(layoutInflater)
        }
        return binding.root
    }

}
