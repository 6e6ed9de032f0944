/*
 * Shows a TV player menu popup where D-pad left and right cycle the decoder type (1–3) and the
 * picture scale mode (0–5). Each change is reported through IOnSwitchDecodeListener. The
 * constructor sizes the window, then initView fills the labels, initListener attaches onKey to
 * both rows, and startCountDown schedules an auto-dismiss. Labels come from the optional language
 * bean, split on "#", or else from built-in Chinese or English text chosen by the app language.
 * Any key press other than back restarts the dismiss timer, so the popup stays open while the user
 * keeps pressing keys.
 */
package com.galvonex.zhtv.lan.view.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleCoroutineScope
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.ActivityLanguage
import com.galvonex.zhtv.lan.databinding.PlayerMenuContrlBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwitchDecodePopupWindow : PopupWindow, View.OnKeyListener {
    private lateinit var binding: PlayerMenuContrlBinding
    /**
     * Decoder selection: 1 and 2 pick the first two labels, and any other value picks the third.
     */
    private var selectPlayType: Int
    /**
     * Scale selection, kept in 0..5 by switchScale; 4 and 5 are the fixed 16:9 and 4:3 modes.
     */
    private var selectScaleModel: Int

    private var listener: IOnSwitchDecodeListener? = null
    /**
     * The pending auto-dismiss job; startCountDown replaces it, so at most one timer is tracked.
     */
    private var countDownJob: Job? = null
    private val lifecycleScope: LifecycleCoroutineScope
    private val language = MyApp.getLanguage()
   private val languageBean: ActivityLanguage.LivingActivityBean?
    private var scaleLanguageList:ArrayList<String>?=null
    private val showTime//默认展示多久
            : Long

    @SuppressLint("SetTextI18n")
    constructor(
        context: Activity,
        playType: Int,
        scaleModel: Int,
        lifecycleScope: LifecycleCoroutineScope,
        languageBean: ActivityLanguage.LivingActivityBean? = null,
        showTime: Long = 5000

    ) : super(
        context
    ) {
        this.languageBean = languageBean
        this.showTime = showTime
        this.lifecycleScope = lifecycleScope
        // Inflated before contentView and initView, which both read the binding.
        binding = PlayerMenuContrlBinding.inflate(context.layoutInflater)
        this.selectPlayType = playType
        this.selectScaleModel = scaleModel
        contentView = binding.root
        width =
            context.resources.getDimensionPixelSize(R.dimen.px800)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so D-pad key events reach the rows and then onKey.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
        isOutsideTouchable = true
        initView()
        initListener()
        // The timer starts at construction, so showTime counts from creation; if the popup is not
        // showing when it fires, nothing happens.
        startCountDown()
    }

    /**
     * Decoder labels split from the bean on "#"; indices 0..2 match play types 1..3.
     */
    private var decodeArray: List<String>? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        languageBean?.let {
            binding.tvScaleTip.text = it.aspect_ratio
            binding.tvDecodeTip.text=it.video_decode

            it.tv_scale?.let { tv->

               tv.split("#").let { list->

                   val  aLlist= ArrayList<String>()
                   aLlist.addAll(list)
                   // Pads to four entries so indices 0–3 always exist; for example "A#B" becomes
                   // A, B, "", "". Empty entries fall back to the built-in text in
                   // updateScaleModel.
                   while (aLlist.size < 4) aLlist.add("")
                   aLlist.add("16:9")
                   aLlist.add("4:3")
                   scaleLanguageList=aLlist
               }

            }

            // Null when video_decode_chose is null, which makes updateDecodeText use the built-in
            // labels.
            decodeArray = it.video_decode_chose?.split("#")

        } ?: Unit.run {
            binding.tvScaleTip.text = if (language == "zh") "画面比例" else "aspect_ratio"
            binding.tvDecodeTip.text = if (language == "zh") "视频解码" else "video decode"

        }

        // Shows the labels for the play type and scale mode passed to the constructor.
        updateScaleModel()
        updateDecodeText()
    }


    private fun initListener() {
        binding.playerDecodeList.setOnKeyListener(this)
        binding.playerMenuScale.setOnKeyListener(this)
    }

    /**
     * Cancels any earlier timer first so only the newest one can dismiss the popup.
     */
    private fun startCountDown() {

        countDownJob?.let {
            it.cancel()
            it
        }
        // Runs in the lifecycle scope, so the delay is cancelled if that lifecycle is destroyed.
        countDownJob = this.lifecycleScope.launch() {
            delay(showTime)
            // Skips dismiss when the popup was already closed or never shown.
            if (this@SwitchDecodePopupWindow.isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Stops the pending auto-dismiss without scheduling a new one.
     */
    private fun cancelCountDown() {
        countDownJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    /**
     * Cycles through 1..3 in either direction. For example, right from 3 gives (3 % 3) + 1 = 1,
     * and left from 1 drops to 0, which wraps to 3. The label is updated before the listener is
     * told.
     */
    private fun switchDecode(isRight: Boolean) {
        //calculate the select play Type
        if (isRight) {
            selectPlayType = (selectPlayType % 3) + 1
        } else {
            selectPlayType--
            if (selectPlayType <= 0) {
                selectPlayType = 3
            }
        }
        updateDecodeText()
        listener?.switchDecode(this@SwitchDecodePopupWindow.selectPlayType)
    }

    /**
     * Cycles through 0..5 with wrap-around: right from 5 gives 0, and left from 0 gives 5.
     */
    private fun switchScale(isRight: Boolean) {
        //calculate the select scale model
        if (isRight) {
            selectScaleModel++
            if (selectScaleModel > 5) {
                selectScaleModel = 0
            }
        } else {
            selectScaleModel--
            if (selectScaleModel < 0) {
                selectScaleModel = 5
            }
        }
        updateScaleModel()
        listener?.switchScale(this@SwitchDecodePopupWindow.selectScaleModel)
    }

    /**
     * Without bean labels, the text is picked by language. With bean labels, the entry at
     * selectPlayType - 1 is used.
     */
    private fun updateDecodeText() {
        if (decodeArray.isNullOrEmpty()) {
            when (selectPlayType) {
                1 -> {
                    binding.playerDecodeTv.text =
                        if (language == "zh") "硬解" else "hardware decode"
                }

                2 -> {
                    binding.playerDecodeTv.text =
                        if (language == "zh") "软解1" else "software decode1"
                }

                else -> {
                    binding.playerDecodeTv.text =
                        if (language == "zh") "软解2" else "software decode2"
                }
            }
        } else {
            // With two or fewer bean entries, the decoder label keeps whatever text it had.
            if (decodeArray!!.size > 2) {
                when (selectPlayType) {
                    1 -> {
                        binding.playerDecodeTv.text = decodeArray!![0]
                    }

                    2 -> {
                        binding.playerDecodeTv.text = decodeArray!![1]
                    }

                    else -> {
                        binding.playerDecodeTv.text = decodeArray!![2]
                    }
                }
            }
        }
    }

    /**
     * Modes 0–3 use the bean entry at that index when it exists and is non-empty, else the
     * built-in text. Modes 4 and 5 always show the ratio text.
     */
    private fun updateScaleModel() {

        binding.playerMenuScaleTv.text = when (selectScaleModel) {
            0 -> {
                scaleLanguageList?.let {list->
                    if (list.isEmpty()||list[selectScaleModel].isEmpty()){
                        if (language == "zh") "自适应" else "auto fit"
                    }else{
                        list[selectScaleModel]
                    }
                }?:run {
                    if (language == "zh") "自适应" else "auto fit"
                }
            }

            1 -> {

                scaleLanguageList?.let {list->

                    if (list.isEmpty()||list[selectScaleModel].isEmpty()){

                        if (language == "zh") "居中填充" else "centering fill"
                    }else{
                        list[selectScaleModel]
                    }

                }?:run {
                    if (language == "zh") "居中填充" else "centering fill"
                }

            }

            2 -> {

                scaleLanguageList?.let {list->
                    if (list.isEmpty()||list[selectScaleModel].isEmpty()){
                        if (language == "zh") "原始比例" else "original proportion"
                    }else{
                        list[selectScaleModel]
                    }


                }?:run {
                    if (language == "zh") "原始比例" else "original proportion"
                }

            }

            3 -> {
                scaleLanguageList?.let {list->
                    if (list.isEmpty()||list[selectScaleModel].isEmpty()){
                        if ("zh"==language) "全屏" else "full screen"
                    }else{
                        list[selectScaleModel]
                    }
                }?:run {
                    if ("zh"==language) "全屏" else "full screen"
                }
            }

            4 -> {

                "16:9"
            }

            5 -> {
                "4:3"
            }


            else -> {
                // Reached only for values outside 0..5; the code treats them like full screen.
                scaleLanguageList?.let {list->
                    if (list.isEmpty()||list[selectScaleModel].isEmpty()){
                        if ("zh"==language) "全屏" else "full screen"
                    }else{
                        list[selectScaleModel]
                    }
                }?:run {
                    if ("zh"==language) "全屏" else "full screen"
                }
            }
        }
    }

    /**
     * Acts only on ACTION_DOWN. Left and right are routed by which row holds focus, and other keys
     * only restart the timer.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) {
            return false
        }
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    when (view.id) {
                        R.id.player_decode_list -> {
                            switchDecode(false)
                        }

                        R.id.player_menu_scale -> {
                            switchScale(false)
                        }
                    }

                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    when (view.id) {
                        R.id.player_decode_list -> {
                            switchDecode(true)
                        }

                        R.id.player_menu_scale -> {
                            switchScale(true)
                        }
                    }

                }
            }
            // Back is excluded so it does not reschedule the dismiss; the window's default back
            // handling still runs.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                startCountDown()
            }

        }
        // Always false, so the event is not consumed and default focus and key handling continue.
        return false
    }

    /**
     * Receives the new decoder type (1–3) or scale mode (0–5) after each change.
     */
    interface IOnSwitchDecodeListener {
        fun switchDecode(type: Int)
        fun switchScale(model: Int)
    }

    /**
     * Returns this so the call can be chained after construction; with no listener, changes only
     * update the labels.
     */
    fun setSwitchDecodeListener(listener: IOnSwitchDecodeListener): SwitchDecodePopupWindow {
        this.listener = listener
        return this
    }

}
