/*
 * Shows a vertical list of introduction titles, and for the focused title its detail text plus a
 * horizontal strip of images with left and right arrow hints. init works out the introduction type
 * from the intent or the config menus, then calls initUi, initListener and initData in that order;
 * initListener needs the adapters that initUi creates. initData fetches the content, and
 * onRequestData checks it before handing the list to the title adapter. Focus changes on a title
 * call setupImages, which stores currentDetailImages and showImageArr; the scroll listener and
 * onKeyDown then read that shared state to update the arrows and the image scroll.
 */
package com.galvonex.zhtv.lan.activity.introduce.other

import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.duer.framework.ui.image.GlideApp
import com.bumptech.glide.Glide
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce7ImageAdapter
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce7TitleAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceDetail2
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityOtherIntroduce7Binding
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 * 其他介绍 7
 */
class OtherIntroduce7Activity : BaseOtherIntroduceActivity() {
    private val TAG = OtherIntroduce7Activity::class.java.simpleName

    private lateinit var binding: ActivityOtherIntroduce7Binding
    private lateinit var titleAdapter: OtherIntroduce7TitleAdapter
    private lateinit var imageAdapter: OtherIntroduce7ImageAdapter

    /**
     * Starts empty; init replaces it with the "type" intent extra, which may be null, before
     * falling back to the config menus.
     */
    private var introduceType: String? = ""
    /**
     * Holds the image URLs of the focused title and stays null until the first focus change; the
     * scroll listener and onKeyDown both read it.
     */
    private var currentDetailImages: ArrayList<String>? = null

    private fun initData() {
        val param = RequestParams().add("type", introduceType).add("mac", MyApp.getDeviceMac()).add("unit", MyApp.getDeviceModel()).add("method", "other_d_s")
        // On success the result goes to onRequestData; on failure the error message is logged and
        // shown as a toast.
        RetrofitManager.getInstance().service.introductionContent(param)
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {

                }

                override fun requestError(msg: String?) {
                    Log.e(TAG, "requestError: $msg")
                    showToastShort(msg)
                }

                override fun requestSuccess(result: JsonResult<*>) {
                    Log.d(TAG, "response : $result")
                    onRequestData(result)
                }

                override fun requestComplete() {

                }
            }))
    }

    /**
     * Does nothing until scrolling stops, and only when setupImages has allowed arrows. The left
     * arrow hides when the first image is visible and the right arrow hides when the last is. With
     * 5 images and items 2 to 4 visible, the left arrow shows and the right arrow hides.
     */
    private val imageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (showImageArr && newState == RecyclerView.SCROLL_STATE_IDLE && currentDetailImages != null) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (firstVisibleItemPosition == 0) {
                    binding.viewArrLeft.visibility = View.GONE
                } else {
                    binding.viewArrLeft.visibility = View.VISIBLE
                }
                // The null check on currentDetailImages in the enclosing condition covers this
                // dereference.
                if (lastVisibleItemPosition == currentDetailImages!!.size - 1) {
                    binding.viewArrRight.visibility = View.GONE
                } else {
                    binding.viewArrRight.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initListener() {
        // An index outside the adapter range is ignored. Otherwise the item's selected flag
        // follows the focus state, and the detail text and image strip are replaced with that
        // item's data, or cleared for a null item.
        titleAdapter.setOnFocusChangeListener { _, position, isFocus ->
            if (position < 0 || position >= titleAdapter.itemCount) return@setOnFocusChangeListener
            val itemData = titleAdapter.getItem(position)
            if (itemData != null) {
                itemData.isSelect = isFocus
                binding.tvDetail.text = itemData.details.getSafeString()
                setupImages(itemData.image)
            } else {
                binding.tvDetail.text = ""
                setupImages(null)
            }
            // Posting defers the refresh until after the current focus callback has returned. The
            // refresh sends payload 1 so the adapter can do a partial rebind.
            binding.ivBg.post {
                titleAdapter.notifyItemChanged(position, 1)
            }
        }
        binding.rvImage.addOnScrollListener(imageScrollListener)
    }

    private fun initUi() {
        //logo图标
        if (!configData?.logo.isNullOrEmpty()) {
            Glide.with(activity).load(UrlPathUtils.validateUrl(configData!!.logo)).into(binding.ivLogo)
        }

        //背景图
        if (!configData?.bgimg.isNullOrEmpty()) {
            Glide.with(activity).load(UrlPathUtils.validateUrl(configData!!.bgimg[0])).into(binding.ivBg)
        }

        binding.rvTitle.layoutManager = LinearLayoutManager(this)
        titleAdapter = OtherIntroduce7TitleAdapter()
        binding.rvTitle.adapter = titleAdapter

        binding.rvImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imageAdapter = OtherIntroduce7ImageAdapter()
        // The image list cannot take focus, so D-pad focus stays on the title list and onKeyDown
        // scrolls the images instead.
        binding.rvImage.isFocusable = false
        binding.rvImage.isFocusableInTouchMode = false
        binding.rvImage.adapter = imageAdapter
    }

    /**
     * 数据处理
     */
    private fun onRequestData(result: JsonResult<*>) {
        // The response arrives asynchronously, so the UI is skipped if the activity is already
        // closing.
        if (isFinishing || isDestroyed) {
            return
        }

        // Checks run in order: status code, missing data, parse failure, then empty list. Each
        // failure shows a toast in Chinese or English, depending on language.
        if (result.code != 200) {
            showToastShort((if ("zh" == language) "请求异常: " else "Request error: ") + result.code)
            return
        }

        if (result.data == null) {
            showToastShort(if ("zh" == language) "没有数据" else "No data")
            return
        }

        // Because result.data is untyped, it is serialized back to JSON and parsed again as
        // IntroduceDetail2.
        val introduceDetail = GsonUtil.fromJson(GsonUtil.toJson(result.data), IntroduceDetail2::class.java)
        if (introduceDetail?.introduction == null) {
            showToastShort(if ("zh" == language) "数据格式异常！" else "Data format abnormal.")
            return
        }

        val introductionList = introduceDetail.introduction
        if (introductionList.size == 0) {
            showToastShort(if ("zh" == language) "没有数据" else "No data")
            return
        }

        updateUi(introductionList)
    }

    private var showImageArr = false
    private fun setupImages(detailImages: ArrayList<String>?) {
        currentDetailImages = detailImages
        // Arrows are used only for two or more images. For null, empty or a single image it is
        // false; for 3 images it is true.
        showImageArr = !detailImages.isNullOrEmpty() && detailImages.size != 1
        if (!showImageArr) {
            binding.viewArrLeft.visibility = View.GONE
            binding.viewArrRight.visibility = View.GONE
        } else {
            // The strip is reset to the first image, so the left arrow starts hidden and the right
            // arrow visible.
            binding.viewArrLeft.visibility = View.GONE
            binding.viewArrRight.visibility = View.VISIBLE
        }
        binding.rvImage.scrollToPosition(0)
        // The new list is submitted in a posted task, after the scroll to position 0 has been
        // requested.
        binding.rvImage.post {
            imageAdapter.submitList(detailImages)
        }
    }

    private fun updateUi(introductionList: List<IntroduceDetail2.IntroductionBean>) {
        titleAdapter.submitList(introductionList)
    }

    override fun init() {
        super.init()
        introduceType = intent.getStringExtra("type")
        val configBean = configData
        if (configBean != null) {
            // Without an intent extra, the type is taken from the url of the first menu whose
            // viewId marks this screen.
            if (TextUtils.isEmpty(introduceType)) {
                val menus = configBean.menus
                if (menus != null && menus.size > 0) {
                    for (frontPageMenuBean in menus) {
                        if (frontPageMenuBean.viewId == ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_7) {
                            introduceType = frontPageMenuBean.url
                            break
                        }
                    }
                }
            }
            val bgimg = configBean.bgimg
            if (bgimg != null && bgimg.size > 0) {
                GlideApp.with(this).load(UrlPathUtils.validateUrl(configBean.bgimg[0])).into(binding.ivBg)
            }
        }

        // Without a type, the request is never made and the adapters are never created.
        if (TextUtils.isEmpty(introduceType)) {
            showToastShort("没有数据")
            return
        }
        initUi()
        initListener()
        initData()
    }

    override fun createContentView(): View {
        // Inflates the binding only once, so repeated calls return the same root view.
        if (!::binding.isInitialized) binding = ActivityOtherIntroduce7Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutResId(): Int = 0

    override fun canReadConfig(): Boolean = true

    override fun getChineseLocation(): String {
        return "其他介绍7"
    }

    override fun getEnglishLocation(): String {
        return "OtherIntroduce7"
    }

    /**
     * Only when images are shown does left scroll to the item before the first visible one, and
     * right to the item after the last visible one. With 6 images and items 2 to 4 visible, right
     * scrolls to 5. The key is still passed to super, so focus movement goes on as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (currentDetailImages.isNullOrEmpty()) return super.onKeyDown(keyCode, event)
        val layoutManager = (binding.rvImage.layoutManager as LinearLayoutManager)
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                val focusPosition = layoutManager.findFirstVisibleItemPosition()
                if (focusPosition > 0) {
                    binding.rvImage.smoothScrollToPosition(focusPosition - 1)
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val focusPosition = layoutManager.findLastVisibleItemPosition()
                if (focusPosition < imageAdapter.itemCount - 1) {
                    binding.rvImage.smoothScrollToPosition(focusPosition + 1)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener registered in initListener.
        binding.rvImage.removeOnScrollListener(imageScrollListener)
    }
}
