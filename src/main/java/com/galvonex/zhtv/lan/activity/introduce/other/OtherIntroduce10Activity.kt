/*
 * Runs an introduction screen with two horizontal lists: a menu of categories loaded once from the
 * server, and a content list that reloads whenever a different menu entry gains focus. Both lists
 * are fetched through the same introductionContent call and differ only in the "method" value,
 * "other_c" for the menu and "alone" plus a "type" id for the content. Clicking a content item
 * opens either a video detail screen or an image banner, depending on the item's type. The view
 * binding is created in createContentView and then read by init, the Wi‑Fi methods and updateTime,
 * while lastType links the focus listener to the content request.
 */
package com.galvonex.zhtv.lan.activity.introduce.other

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.galvonex.zhtv.lan.activity.ImageBannerActivity
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce10ContentAdapter
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce10TypeAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceType
import com.galvonex.zhtv.lan.bean.IntroduceVideoType
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityOtherIntroduce10Binding
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 * 【其他介绍10】
 * 菜单列表和内容列表使用RecyclerView实现
 */
class OtherIntroduce10Activity : BaseOtherIntroduceActivity() {

    /**
     * Log tag taken from the class's simple name; both request callbacks use it.
     */
    private val TAG = OtherIntroduce10Activity::class.java.simpleName

    /**
     * Inflated only in createContentView, so every method that reads binding must run after it or
     * the lateinit access throws.
     */
    private lateinit var binding: ActivityOtherIntroduce10Binding

    private lateinit var typeAdapter: OtherIntroduce10TypeAdapter          //菜单的适配器
    private lateinit var contentAdapter: OtherIntroduce10ContentAdapter    //内容的适配器

    /**
     * Id of the menu entry whose content was last requested; -1 cannot equal the id the listener
     * computes on the first focus, so the first focus always loads.
     */
    private var lastType: Int = -1

    override fun getLayoutResId(): Int = 0// 使用自定义布局 ViewBinding

    override fun canReadConfig(): Boolean = true

    override fun getChineseLocation(): String = "其他介绍10"

    override fun getEnglishLocation(): String = "OtherIntroduce10"

    override fun isNeedUpdateTime(): Boolean = true

    override fun hideWifiInfo() {
        binding.tvWifiName.visibility = View.GONE
        binding.tvWifiPwd.visibility = View.GONE
    }

    /**
     * A null name or password leaves the text null through the safe call, but both views are still
     * made visible.
     */
    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
        binding.tvWifiName.text = wifiName?.getSafeString()
        binding.tvWifiPwd.text = wifiPwd?.getSafeString()
        binding.tvWifiName.visibility = View.VISIBLE
        binding.tvWifiPwd.visibility = View.VISIBLE
    }

    override fun createContentView(): View {
        // The guard makes repeated calls return the same root view instead of inflating a new tree
        // each time.
        if (!::binding.isInitialized) {
            binding = ActivityOtherIntroduce10Binding.inflate(layoutInflater)
        }
        return binding.root
    }

    /**
     * initUi must run before initListener, because the listeners are attached to adapters that
     * initUi creates; initData comes last so the menu request starts after both lists exist.
     */
    override fun init() {
        super.init()

        if (configData?.bgimg != null && configData!!.bgimg.size > 0) {
            loadCachedImage(configData!!.bgimg[0], ConstantValue.CACHE_DIR_HOME, binding.ivBg)
        }
        // 初始化布局
        initUi()

        // 初始化监听
        initListener()

        // 初始化数据
        initData()
    }

    /**
     * 初始化布局
     */
    private fun initUi() {
        // 背景图
        val isBgImgExist: Boolean = configData?.bgimg != null && configData!!.bgimg.isNotEmpty()
        if (isBgImgExist) {
            loadCachedImage(configData!!.bgimg[0], ConstantValue.CACHE_DIR_HOME, binding.ivBg)
        }

        // logo
        loadCachedImage(configData?.logo, ConstantValue.CACHE_DIR_HOME, binding.ivLogo)

        // 房间号
        val home = configData?.user_info?.home
        if (home != null) {
            // The label follows the language, so home "305" shows "房间号：305" in Chinese and "ROOM:
            // 305" otherwise.
            binding.tvRoom.text = "${if ("zh" == language) "房间号：" else "ROOM: "}$home"
            binding.tvRoom.visibility = View.VISIBLE
        } else {
            // With no home value the room view is removed from the layout instead of showing an
            // empty label.
            binding.tvRoom.visibility = View.GONE
        }

        // 菜单列表
        binding.rvType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Adapters are created here and filled later by setupTypeList and setupData when the
        // requests return.
        typeAdapter = OtherIntroduce10TypeAdapter()
        binding.rvType.adapter = typeAdapter

        // 内容列表
        binding.rvContent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        contentAdapter = OtherIntroduce10ContentAdapter()
        binding.rvContent.adapter = contentAdapter
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Only a gain of focus triggers a load, and a missing entry or id is treated as type 0.
        typeAdapter.setOnFocusChangeListener { _, hasFocus, bannerAdBean ->
            if (hasFocus) {
                val type = bannerAdBean?.id ?: 0
                // Moving focus away and back to the same entry makes no second request.
                if (lastType == type) return@setOnFocusChangeListener
                lastType = type
                // The content list's focus is reset before its data is replaced by the new
                // request.
                binding.rvContent.resetFocus()
                getTypeList(type)
            }
        }

        // Positions without an item are ignored, so a click during a list update does nothing.
        contentAdapter.setOnItemClickListener { _, _, position ->
            val item = contentAdapter.getItem(position)
            if (item != null) {
                // Type 1 items open the video detail screen with their datas under "DATA"; any
                // other type opens the image banner with the same datas under "imageList".
                if (item.type == 1) {
                    // 预览视频列表
                    startActivity(Intent(this, OtherIntroduce4VideoDetailActivity::class.java).apply {
                        putStringArrayListExtra("DATA", item.datas)
                    })
                } else {
                    // 预览多图
                    startActivity(Intent(this, ImageBannerActivity::class.java).apply {
                        putExtra("imageList", item.datas)
                    })
                }
            }
        }
    }

    /**
     * Requests the menu entries once, identified by device MAC and model.
     */
    private fun initData() {
        // 获取菜单数据
        RetrofitManager.getInstance().service
            .introductionContent(
                RequestParams()
                    .add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("method", "other_c"))
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {}
                override fun requestError(msg: String?) {
                    Log.e(TAG, "requestError: $msg")
                    showToastShort(msg)
                }

                override fun requestSuccess(result: JsonResult<*>) {
                    Log.d(TAG, "response : $result")
                    // Responses that arrive after the activity is finishing or destroyed are
                    // dropped, so no toast or adapter update reaches a dead screen.
                    if (!isFinishing && !isDestroyed) {
                        if (result.code == 200) {
                            if (result.data == null) {
                                showToastShort(if("zh" == language)"没有数据"else "No data")
                                return
                            }
                            // The untyped data is written back to JSON and parsed again, which
                            // turns Gson's generic structure into an IntroduceType.
                            val json: String = GsonUtil.toJson(result.data)
                            val bean: IntroduceType? = GsonUtil.fromJson(json, IntroduceType::class.java)
                            if (bean == null) {
                                showToastShort(if("zh" == language)"数据格式异常！"else "Data format abnormal.")
                                return
                            }
                            val typeList = bean.introduction_type
                            // Null and empty menu lists both end in the same "no data" message,
                            // leaving the menu empty.
                            if (typeList == null || typeList.size == 0) {
                                showToastShort(if("zh" == language)"没有数据"else "No data")
                                return
                            }
                            setupTypeList(typeList)
                        } else {
                            // Any code other than 200 is shown with its number, for example
                            // "Request error: 500".
                            showToastShort("${if("zh" == language)"请求异常: " else "Request error: "}${result.code}")
                        }
                    }
                }

                override fun requestComplete() {}

            }))
    }

    /**
     * Loads the content for one menu id, so each focus change on a new entry costs one request.
     */
    private fun getTypeList(type: Int) {
        // 获取内容列表
        RetrofitManager.getInstance().service.introductionContent(RequestParams()
            .add("mac", MyApp.getDeviceMac())
            .add("unit", MyApp.getDeviceModel())
            .add("method", "alone")
            .add("type", type))
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {}
                override fun requestError(msg: String?) {
                    Log.e(TAG, "requestError: $msg")
                    showToastShort(msg)
                }

                override fun requestSuccess(result: JsonResult<*>) {
                    Log.d(TAG, "response : $result")
                    if (!isFinishing && !isDestroyed) {
                        if (result.code == 200) {
                            if (result.data == null) {
                                showToastShort(if("zh" == language)"没有数据"else "No data")
                                return
                            }
                            val json: String = GsonUtil.toJson(result.data)
                            // The TypeToken keeps the element type IntroduceVideoType, which a
                            // plain class argument cannot express for a generic List.
                            val list = GsonUtil.fromJson<List<IntroduceVideoType>>(json,
                                object : TypeToken<List<IntroduceVideoType>>() {})
                            // An empty content list is reported as a format problem, not as "no
                            // data", and the previous content stays on screen.
                            if (list.isEmpty()) {
                                showToastShort(if("zh" == language)"数据格式异常！"else "Data format abnormal.")
                                return
                            }
                            setupData(list)
                        } else {
                            // Uses a different Chinese wording from the menu request, but the
                            // English text is the same.
                            showToastShort("${if("zh" == language)"请求出错: " else "Request error: "}${result.code}")
                        }
                    }
                }

                override fun requestComplete() {}

            }))
    }

    /**
     * 设置列表数据
     */
    private fun setupData(list: List<IntroduceVideoType>) {
        // Replaces the whole content list with the result for the newly focused menu entry.
        contentAdapter.submitList(list)
    }

    private fun setupTypeList(typeList: List<IntroduceType.IntroductionTypeBean>) {
        typeAdapter.submitList(typeList)
    }

    /**
     * The clock is drawn from the serverTime field, not from the time argument, and nothing
     * changes while serverTime is 0 or less.
     */
    override fun updateTime(time: Long) {
        if (serverTime > 0 && !isFinishing) {
            binding.tvTime.text = DateUtil.getFormatDate(serverTime, "HH:mm")
            binding.tvDate.text = DateUtil.getFormatDate(serverTime, "yyyy/MM/dd")
            // The week helpers receive serverTime multiplied by 1000, while getFormatDate above
            // receives serverTime unchanged.
            if ("zh" == language) binding.tvWeek.text = DateUtil.getChineseWeek(serverTime * 1000) else binding.tvWeek.text = DateUtil.getUSWeek(serverTime * 1000)
        }
    }

}
