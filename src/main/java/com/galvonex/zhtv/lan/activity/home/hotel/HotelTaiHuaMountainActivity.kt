/*
 * Runs a hotel home screen that plays the home-config video list in a looping player and shows a
 * background, an ad banner, a marquee ad, room, WiFi and clock texts, and two menu rows. One
 * MultiRecyclerMenuOperation fills both rows; its callback sends clicks to onMenuClickAt and sends
 * focus changes to the adapter of the row that raised them. Clicking the video puts this same
 * player view in TaiHuaVideoDetailActivity.video and opens that screen. onResume takes the view
 * back into flVideoContainer and clears the field. While the field is set, onStop leaves the
 * player alone so playback can go on elsewhere.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.duer.framework.ui.image.GlideApp
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.TaiHuaBottomAdapter
import com.galvonex.zhtv.lan.adapter.recycler.TaiHuaTopAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelTaiHuaBinding
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.extend.focusItemAtAdapterPosition
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.utils.extend.isNull
import com.galvonex.zhtv.lan.utils.extend.setItemClip
import com.galvonex.zhtv.lan.view.ZhVideoDataSource

class HotelTaiHuaMountainActivity : BaseHomeActivity() {

    private lateinit var binding: ActivityHotelTaiHuaBinding

    private val tag: Class<out Class<HotelTaiHuaMountainActivity>> =
        HotelTaiHuaMountainActivity::class.java.javaClass

    private lateinit var bottomMenuAdapter: TaiHuaBottomAdapter


    override fun chineseHomePageName(): String = "酒店: 太华山"

    override fun englishHomePageName(): String = "Hotel: TaiHuaMountain"

    /**
     * super.init runs first, then initUi starts the video before initListener attaches its
     * completion, error and click listeners.
     */
    override fun init() {
        super.init()
        initUi()
        initListener()
    }

    private fun initListener() {
        binding.viewVideo.setOnCompleteListener {
            // When a clip finishes, the player moves to the next entry of the data source that
            // initVideo built.
            binding.viewVideo.playNext()
        }
        // A playback error also skips to the next entry, so one bad clip does not stop the list.
        binding.viewVideo.setOnErrorListener { _, _ ->
            binding.viewVideo.playNext()
        }
        binding.viewVideo.setOnClickListener {
            // The static field passes this player view to the detail screen. While a hand-off is
            // still pending, further clicks do nothing until onResume clears the field.
            if (TaiHuaVideoDetailActivity.video == null) {
                TaiHuaVideoDetailActivity.video = binding.viewVideo
                startActivity(
                    Intent(
                        this,
                        TaiHuaVideoDetailActivity::class.java
                    )
                )
                // No enter animation is played, and this screen fades out.
                overridePendingTransition(0, android.R.anim.fade_out)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        initVideo()

        // The background at index 0 is loaded only when one exists.
        getBgImageSource(0)?.let {
            GlideApp.with(this)
                .load(it)
                .into(binding.ivBg)
        }

        initAdBannerFocus(binding.bannerAd, false)


        val operation = MultiRecyclerMenuOperation(this)
        // Item width is the screen width minus the px276 dimension, split four ways and truncated.
        // If the dimension is 276 px on a 1920 px screen, (1920 - 276) / 4 gives 411 px.
        val width =
            ((ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.px276)) * 1.0f / 4).toInt()

        // The top row uses the default vertical layout, while the bottom row scrolls horizontally.
        // Both adapters get the same operation and width.
        binding.recyclerTopMenu.layoutManager = LinearLayoutManager(this)
        val topMenuAdapter = TaiHuaTopAdapter(
            R.layout.item_tai_hua_top,
            operation,
            language,
            width
        )
        binding.recyclerTopMenu.setItemClip()
        binding.recyclerTopMenu.adapter = topMenuAdapter

        binding.recyclerBottomMenu.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        bottomMenuAdapter =
            TaiHuaBottomAdapter(
                R.layout.itme_tai_hua_bottom,
                operation,
                language,
                width
            )
        binding.recyclerBottomMenu.adapter = bottomMenuAdapter

        operation.addRecyclerMenuContainer(3, topMenuAdapter, true)
        operation.addRecyclerMenuContainer(5, bottomMenuAdapter, true)

        homeConfig.run {
            operation.initMenuLayout(
                menus,
                placeholder,
                language,
                true,
                0,
                object : MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
                    override fun onMainMenuClick(
                        item: IntroduceAndHomeBean.MenusBean?,
                        realPosition: Int,
                        itemPosition: Int,
                        linePosition: Int
                    ) {
                        // A null item is ignored, and a click is dispatched by realPosition.
                        item?.run {
                            onMenuClickAt(realPosition)
                        }
                    }

                    override fun onMenuFocusChange(
                        v: View,
                        menu: IntroduceAndHomeBean.MenusBean,
                        hasFocus: Boolean,
                        position: Int,
                        linePosition: Int
                    ) {
                        // A focus change from linePosition 0 goes to the top adapter, and any
                        // other line goes to the bottom adapter.
                        if (linePosition == 0) {
                            topMenuAdapter.onMenuFocusChange(v, menu, hasFocus, position)
                        } else {
                            bottomMenuAdapter.onMenuFocusChange(v, menu, hasFocus, position)
                        }
                    }
                })
        }
        // Initial focus is requested on the bottom row, after a delay.
        requestFocusDelayed(binding.recyclerBottomMenu)
    }

    private fun initVideo() {
        // With no video entries the player is never set up or started.
        if (homeConfig.vd.isNullOrEmpty()) {
            return
        }
        // Keys run from 0 to size - 1 in list order, so three entries become {0, 1, 2}. Playback
        // starts at key 0.
        val map = LinkedHashMap<Int, Any>()
        val size = homeConfig.vd.size
        for (i in 0 until size) {
            map[i] = homeConfig.vd[i]
        }
        val videoDataSource = ZhVideoDataSource(map)
        videoDataSource.setDownLoadDir(ConstantValue.CACHE_DIR_HOME)
        binding.viewVideo.setUp(
            videoDataSource,
            0,
            MyApp.getHomePlayerType()
        )
        // The player is made focusable so D-pad focus can reach it and trigger the click listener.
        binding.viewVideo.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        binding.viewVideo.startVideo()
    }

    /**
     * 显示房间号，没有房间信息时隐藏
     */
    override fun reloadLanguageViews() {
        val map = homeConfig
        val home = map?.user_info?.home
        if (map == null || home == null) {
            binding.tvRoom.visibility = View.GONE
        } else {
            // The language's roomTitle is used when homeLanguage exists, and the string resource
            // otherwise. A title "Room: " with home 305 shows "Room: 305".
            binding.tvRoom.text =
                homeLanguage?.let { it.roomTitle + home } ?: (getString(R.string.home_room_title) + home)
            binding.tvRoom.visibility = View.VISIBLE
        }
    }

    /**
     * 能显示WiFi信息
     */
    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
        binding.run {
            // A null name or password leaves the text null, yet both views are still made visible.
            tvWifiName.text = wifiName?.getSafeString()
            tvWifiPwd.text = wifiPwd?.getSafeString()
            tvWifiName.visibility = View.VISIBLE
            tvWifiPwd.visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏WiFi信息
     */
    override fun hideWifiInfo() {
        binding.run {
            tvWifiName.visibility = View.GONE
            tvWifiPwd.visibility = View.GONE
        }
    }


    override fun updateTime() {
        // Nothing is updated once the activity is finishing. One timestamp feeds all three texts
        // so they agree.
        if (!isFinishing) {
            getCurrentTimeSeconds().let {
                binding.run {
                    tvTime.text = formatHourMinute(it)
                    tvDate.text = formatDate(it, "yyyy/MM/dd")
                    tvWeek.text = formatTimeText(it)
                }
            }
        }
    }

    override fun createContentView(): View {
        // The layout is inflated once, so repeated calls return the same root.
        if (!this::binding.isInitialized) {
            binding = ActivityHotelTaiHuaBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {

    }

    override fun getLayoutResId(): Int = 0

    override fun setLogo(path: String?) {
        loadCachedImage(
            path,
            ConstantValue.CACHE_DIR_HOME,
            binding.ivLogo
        )
    }

    /*#####################以下覆盖系统事件##################################*/
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Wrapping applies only when focus is a direct child of the bottom row. That check also
        // means currentFocus is non-null when it is read below.
        if (this::bottomMenuAdapter.isInitialized
            && binding.recyclerBottomMenu.indexOfChild(currentFocus) != -1
        ) {
            val childAdapterPosition =
                binding.recyclerBottomMenu.getChildAdapterPosition(currentFocus!!)
            // 第 0 项 按 Left 焦点指向最后一项
            if (childAdapterPosition == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // With 5 items, LEFT on item 0 moves focus to item 4, and RIGHT on item 4 moves it
                // back to 0. Returning true consumes the key.
                binding.recyclerBottomMenu.focusItemAtAdapterPosition(
                    bottomMenuAdapter.itemCount - 1
                )
                return true
            }
            // 最后一项按 RIGHT  焦点指向第一项
            if (childAdapterPosition == bottomMenuAdapter.itemCount - 1
                && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            ) {
                binding.recyclerBottomMenu.focusItemAtAdapterPosition(0)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The view taken back here is binding.viewVideo, the same instance handed off on click. It
        // is detached from any other parent, padded, and re-added only if it has no parent.
        TaiHuaVideoDetailActivity.video?.run {
            if (parent != binding.flVideoContainer) {
                (parent as? ViewGroup)?.removeView(this)
            }
            val padding = this@HotelTaiHuaMountainActivity.resources.getDimensionPixelSize(R.dimen.px4)
            setPadding(padding, padding, padding, padding)
            if (parent == null) binding.flVideoContainer.addView(this)
            binding.viewVideo.textureView?.requestLayout()
            this.requestFocus()
            // Clearing the field allows the next click to open the detail screen again.
            TaiHuaVideoDetailActivity.video = null
        }
        // The player resumes only when the activity reports itself visible.
        if (isActivityVisibility()) {
            binding.viewVideo.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.viewVideo.onPause()

    }

    override fun onStop() {
        super.onStop()
        // The player is reset only when no hand-off is pending, so a view held by the detail
        // screen keeps its state.
        if (TaiHuaVideoDetailActivity.video.isNull()) {
            binding.viewVideo.reset()
        }
    }

    override fun onDestroy() {
        binding.viewVideo.reset()
        super.onDestroy()
    }


    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        // A null ad leaves the marquee untouched.
        data?.run {
            showMarqueeAd(this, binding.marqueeText)
        }
    }

    override fun onQueryAdFail() {
        binding.marqueeText.run {
            stopMarquee()
            dismiss()
            // INVISIBLE keeps the marquee's space in the layout, unlike GONE.
            visibility = View.INVISIBLE
        }
    }
    /*#####################以上覆盖系统事件##################################*/
}
