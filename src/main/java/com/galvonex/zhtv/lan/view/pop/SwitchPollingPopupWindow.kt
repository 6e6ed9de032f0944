/*
 * A TV popup lets the user cycle through the polling modes in pollingList with D-pad left and
 * right. When videoGroupList is given, it can also cycle through video groups. onKey routes each
 * key press, according to which row holds focus, to switchVideoGroup or switchPolling. Both wrap
 * their index around, refresh the label through the setup methods and report the new index to the
 * registered listener. The two selected indices are the shared state, and each key-down other than
 * Back restarts the auto-dismiss countdown.
 */
package com.galvonex.zhtv.lan.view.pop

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.FamilyLanguage
import com.galvonex.zhtv.lan.bean.MonitorResponse
import com.galvonex.zhtv.lan.databinding.PopupSwitchPollingBinding

class SwitchPollingPopupWindow @JvmOverloads constructor(
    context: Activity,
    pollingModel: Int,
    videoGroupIndex: Int,
    private val pollingList: ArrayList<String>,
    private val videoGroupList: List<MonitorResponse>? = null,
    private val showTime: Long = 5000L,
    languageData: FamilyLanguage?,
) : BaseAutoDismissPopupWindow(context, showTime), View.OnKeyListener {

    private val mBinding: PopupSwitchPollingBinding =
        PopupSwitchPollingBinding.inflate(context.layoutInflater)

    /**
     * Index into pollingList, starting at the value passed in; switchPolling changes it and
     * setupPollingText reads it.
     */
    private var selectPollingModel = pollingModel
    /**
     * Index into videoGroupList, changed by switchVideoGroup and reported to the listener after
     * each change.
     */
    private var selectVideoGroupIndex = videoGroupIndex

    init {
        this.contentView = mBinding.root

        this.width = context.resources.getDimensionPixelSize(R.dimen.px600)
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))

        initView()
        initListener()

        // Starts the auto-dismiss timer as soon as the window is built; onKey restarts it on later
        // key presses.
        startCountDown()

        // Which row is made focusable depends on whether a group list was given; with no list the
        // flipping row is gone, so onKey never finds it focused and left/right reach switchPolling
        // instead.
        if (videoGroupList != null) {
            mBinding.llFlippingPage.isFocusableInTouchMode = true
            mBinding.llFlippingPage.isFocusable = true
        } else {
            // 没有视频组时，隐藏翻页的选项
            mBinding.llPlayMode.isFocusableInTouchMode = true
            mBinding.llPlayMode.isFocusable = true
            mBinding.llFlippingPage.visibility = View.GONE
        }

        // This runs after initView, so the polling text is set again afterwards to keep tvPlayMode
        // showing the current mode from pollingList.
        if (languageData != null) {
            mBinding.tvBrowseVideos.text = languageData.pollingBrowseVideos
            mBinding.tvPlayMode.text = languageData.pollingPlayModel
            setupPollingText()
        }
    }

    private fun initView() {
        setupPollingText()

        setupVideoGroupText()
    }

    /**
     * 轮询模式的文字设置
     */
    private fun setupPollingText() {
        val listSize = pollingList.size
        // Skips an empty list or an out-of-range index, e.g. index 3 with 3 modes, leaving the
        // previous text in place.
        if (selectPollingModel >= 0 && selectPollingModel < listSize) {
            mBinding.tvPlayMode.text = pollingList[selectPollingModel]
        }
    }

    /**
     * 视频组名设置、待监控视频
     */
    private fun setupVideoGroupText() {
        if (videoGroupList != null) {
            val listSize = videoGroupList!!.size
            // Same range guard as for the polling text, applied to the group list.
            if (selectVideoGroupIndex >= 0 && selectVideoGroupIndex < listSize) {
                mBinding.tvVideoGroupName.text = videoGroupList!![selectVideoGroupIndex].name
            }
        }
    }

    /**
     * 切换轮询模式
     */
    private fun switchPolling(isRight: Boolean) {
        if (isRight) {
            // Wraps forward: with 3 modes, index 2 becomes 3, which exceeds size - 1 = 2, so it
            // resets to 0.
            selectPollingModel++
            if (selectPollingModel > pollingList.size - 1) {
                selectPollingModel = 0
            }
            setupPollingText()
        } else {
            // Wraps backward: index 0 becomes -1 and resets to size - 1, e.g. 2 for 3 modes.
            selectPollingModel--
            if (selectPollingModel < 0) {
                selectPollingModel = pollingList.size - 1
            }
            setupPollingText()
        }
        // The listener gets the new index after the label is updated; nothing is reported if no
        // listener was set.
        listener?.switchPollingMode(selectPollingModel)
    }

    /**
     * 切换视频组
     * isRight:是否向右切换
     */
    private fun switchVideoGroup(isRight: Boolean) {
        if (isRight) {
            selectVideoGroupIndex++
            if (selectVideoGroupIndex > videoGroupList!!.size - 1) {
                selectVideoGroupIndex = 0
            }
            setupVideoGroupText()
        } else {
            selectVideoGroupIndex--
            if (selectVideoGroupIndex < 0) {
                selectVideoGroupIndex = videoGroupList!!.size - 1
            }
            setupVideoGroupText()
        }
        listener?.switchVideoGroup(selectVideoGroupIndex)
    }

    override fun initListener() {
        super.initListener()

        mBinding.llFlippingPage.setOnKeyListener(this)
        mBinding.llPlayMode.setOnKeyListener(this)

        // Mirrors the row's focus onto the group name's selected state, so its look can follow
        // focus.
        mBinding.llFlippingPage.setOnFocusChangeListener { _, hasFocus ->
            mBinding.tvVideoGroupName.isSelected = hasFocus
        }
    }

    /**
     * Acts on key-down only; the focused row decides whether left/right changes the group or the
     * mode, and other keys change no index.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (mBinding.llFlippingPage.hasFocus()) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        switchVideoGroup(false)
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        switchVideoGroup(true)
                    }
                }
            } else if (mBinding.llPlayMode.hasFocus()) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        switchPolling(false)
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        switchPolling(true)
                    }
                }
            }

            // Any key-down except Back restarts the countdown, so the popup stays open while the
            // user keeps pressing.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                startCountDown()
            }
        }
        // Returning false leaves the event unconsumed, so default handling such as moving focus
        // between rows still runs.
        return false
    }

    /**
     * Set through setOnSwitchPollingListener, which returns this so the call can be chained after
     * construction.
     */
    private var listener: IOnSwitchPollingListener? = null

    fun setOnSwitchPollingListener(listener: IOnSwitchPollingListener): SwitchPollingPopupWindow {
        this.listener = listener
        return this
    }

    /**
     * Callbacks receive indices into pollingList and videoGroupList, not the strings or response
     * objects.
     */
    interface IOnSwitchPollingListener {
        fun switchVideoGroup(videoGroupIndex: Int)

        fun switchPollingMode(pollingMode: Int)
    }
}
