/*
 * Shows one introduction entry as a title, body text and either an image banner or a single
 * auto-playing video. Content comes from a bundle: a serializable bean under "DATA" is shown
 * directly, and without one the entry is requested from the server by its "type". A fetched entry
 * is first passed to a HotelWeiLongSubMenuActivity host and then shown. Each load clears the
 * previous title, text, banner and video before new content arrives. The host can call setupData
 * to swap content on an existing fragment.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceDetail2
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.FragmentWeiLongIntroduceBinding
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.ToastUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.utils.extend.initBanner
import com.galvonex.zhtv.lan.view.AutoPlayVideoView

class WeiLongIntroduceFragment : Fragment() {

    private val tag: String = WeiLongIntroduceFragment::class.java.simpleName

    /**
     * Read once when the fragment is constructed; "zh" selects Chinese toast text, and any other
     * value selects English.
     */
    private val mLanguage = MyApp.getLanguage()

    private lateinit var binding: FragmentWeiLongIntroduceBinding

    private var autoPlayVideo: AutoPlayVideoView? = null

    /**
     * The 1-based number shown in tvPageIndex. It starts at 1 and changes only when a banner page
     * is selected.
     */
    private var currentPageIndex = 1

    private fun initListener() {
        binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // ViewPager positions start at 0, so position 2 of 5 shows as "3/5".
                this@WeiLongIntroduceFragment.currentPageIndex = position + 1
                updateBannerPageIndex()
            }

        })
    }

    /**
     * The safe cast means that under any other host activity the entry is simply not forwarded.
     */
    private fun notifyIntroduceData(menuId: Int, bean: IntroduceDetail2.IntroductionBean) {
        (requireActivity() as? HotelWeiLongSubMenuActivity)?.notifyIntroduceData(menuId, bean)
    }

    private fun requestIntroduceData(introduceId: String?, menuId: Int) {
        // introduceId may be null, in which case it is added as the "type" value unchanged.
        RetrofitManager.getInstance().service.introductionContent(
            RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "other_d_s")
                .add("type", introduceId)
        ).compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {
                }

                override fun requestComplete() {
                }

                override fun requestError(msg: String?) {
                    Log.e(tag, "requestError: $msg")
                    ToastUtils.showShort(msg)
                }

                override fun requestSuccess(result: JsonResult<*>?) {
                    // The response can arrive after the fragment is detached or its host is
                    // closing. Touching the binding or calling requireActivity then could crash,
                    // so the result is dropped.
                    val host = activity
                    if (host == null || host.isFinishing || host.isDestroyed)
                        return

                    if (result == null)
                        return

                    // Only code 200 counts as success; any other code is shown to the user and
                    // nothing is updated.
                    if (result.code != 200) {
                        ToastUtils.showShort(
                            if (mLanguage == "zh") "请求异常: ${result.code}" else "Request error: ${result.code}"
                        )
                        return
                    }

                    val data = result.data
                    if (data == null) {
                        ToastUtils.showShort(
                            if (mLanguage == "zh") "没有数据" else "No data"
                        )
                        return
                    }

                    // data has no static type because of JsonResult<*>, so it is serialized back
                    // to JSON and parsed as IntroduceDetail2.
                    val detail =
                        GsonUtil.fromJson(GsonUtil.toJson(data), IntroduceDetail2::class.java)
                    if (detail == null || detail.introduction == null) {
                        ToastUtils.showShort(
                            if (mLanguage == "zh") "数据格式异常！" else "Data format abnormal."
                        )
                        return
                    }

                    val introduction = detail.introduction
                    if (introduction.isEmpty()) {
                        ToastUtils.showShort(
                            if (mLanguage == "zh") "没有数据" else "No data"
                        )
                        return
                    }

                    // Only the first entry is used, and the host receives it before the screen is
                    // updated.
                    notifyIntroduceData(menuId, introduction[0])
                    updateUi(introduction[0])
                }
            }))
    }

    private fun resetIntroduceView() {
        binding.tvTitle.text = ""
        binding.tvContent.text = ""
        binding.tvPageIndex.visibility = View.GONE
        // Stops any playing video and hides the banner, so the screen stays blank until new
        // content is applied.
        autoPlayVideo?.release()
        binding.banner.visibility = View.GONE
    }

    private fun setupIntroduceData(bundle: Bundle?) {
        resetIntroduceView()
        bundle?.run {
            val introduceType = getString("type")
            val menuId = getInt(ConstantValue.MENU_ID)
            // The label lets this@floor refer to the deserialized value. If it is null or not an
            // IntroductionBean, the entry is fetched from the server instead.
            getSerializable("DATA").run floor@ {
                val bean = this@floor as? IntroduceDetail2.IntroductionBean
                if (bean != null) {
                    updateUi(bean)
                } else {
                    requestIntroduceData(introduceType, menuId)
                }
            }
        }
    }

    private fun updateBannerPageIndex() {
        binding.tvPageIndex.text = "${currentPageIndex}/${binding.banner.pageCount}"
    }

    private fun updateUi(data: IntroduceDetail2.IntroductionBean?) {
        data?.run {
            binding.tvTitle.text = name.getSafeString()
            binding.tvContent.text = details.getSafeString()

            // A null or empty video string selects the image banner; otherwise the video replaces
            // the banner.
            if (video.isNullOrEmpty()) {
                autoPlayVideo?.release()

                binding.banner.visibility = View.VISIBLE
                binding.tvPageIndex.visibility = View.VISIBLE
                updateBannerPageIndex()

                binding.banner.initBanner(
                    requireActivity(),
                    image,
                    cacheDir = ConstantValue.CACHE_DIR_INTRODUCE,
                    autoCache = true
                )
            } else {
                binding.banner.visibility = View.GONE

                if (autoPlayVideo == null)
                    autoPlayVideo = AutoPlayVideoView()
                // Registers with the fragment's own lifecycle rather than the view's, so the
                // player follows the fragment's lifecycle events.
                lifecycle.addObserver(autoPlayVideo!!)

                // The single video is wrapped in a one-item list and played inside
                // flBannerContainer, using the player type from MyApp.
                autoPlayVideo!!.initVideo(
                    requireActivity(),
                    binding.flBannerContainer,
                    MyApp.getHomePlayerType(),
                    arrayListOf(video),
                    ConstantValue.CACHE_DIR_INTRODUCE
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater rather than the inflater parameter, and the
        // listener is attached right after so it exists before any banner data.
        binding = FragmentWeiLongIntroduceBinding.inflate(layoutInflater)
        initListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null arguments the view is only reset and nothing is loaded.
        setupIntroduceData(arguments)
    }

    /**
     * The view must already exist; calling this before onCreateView throws
     * UninitializedPropertyAccessException from the lateinit binding.
     */
    fun setupData(bundle: Bundle) {
        setupIntroduceData(bundle)
    }

}
