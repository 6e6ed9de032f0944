/*
 * An auto-dismissing popup hosts a TimeShiftingView and passes it the nested list, the counts and
 * the listener at construction. Each show method, and each left, right, center or enter key-down,
 * restarts the countdown from BaseAutoDismissPopupWindow. The onCountdownEnd hook resets the view
 * to its default selection. The update methods hand indices straight to the view.
 */
package com.galvonex.zhtv.lan.view.pop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.TimeShiftingBean
import com.galvonex.zhtv.lan.databinding.PopTimeShiftingBinding

class TimeShiftingPopupWindow @JvmOverloads constructor(
    context: Activity,
    list: ArrayList<ArrayList<TimeShiftingBean>>,
    groupCount: Int,
    scaleCount: Int,
    private val showTime: Long = 5000L,
    listener: TimeShiftingView.IOnTimeShiftingListener
) : BaseAutoDismissPopupWindow(context, showTime), View.OnKeyListener {

    private var binding: PopTimeShiftingBinding =
        PopTimeShiftingBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        width = context.resources.getDimensionPixelSize(R.dimen.px1200)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true
        isOutsideTouchable = true
        // ColorDrawable(0) is a fully transparent color, so the window draws no background of its
        // own.
        setBackgroundDrawable(ColorDrawable(0))

        // This listener sees keys before the view does; onKey here only restarts the countdown,
        // and the view itself handles selection and calls the listener.
        binding.viewTimeShifting.setOnKeyListener(this)
        binding.viewTimeShifting.setOnTimeShiftingListener(listener)
        binding.viewTimeShifting.setData(list, scaleCount, groupCount)
    }

    override fun onCountdownEnd() {
        binding.viewTimeShifting.defaultSelect()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only these four keys on key-down reset the timer; Back and up/down let it run on.
        // Returning false leaves every event to the view.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    startCountDown()
                }
            }
        }
        return false
    }

    /**
     * Each show override restarts the countdown after showing, so the timer begins when the window
     * appears rather than at construction.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        startCountDown()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        startCountDown()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        startCountDown()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        startCountDown()
    }

    fun updatePreImage(bit: Bitmap?, groupIndex: Int, scaleIndex: Int) {
        binding.viewTimeShifting.updatePreImage(groupIndex, scaleIndex)
    }

    /**
     * Indices pass through unchanged to the view, with no range check made here.
     */
    fun updateSelectIndex(currentGroupIndex: Int, currentTimeIndex: Int) {
        binding.viewTimeShifting.updateSelectIndex(currentGroupIndex, currentTimeIndex)
    }
}
