/*
 * Plays a video full screen by borrowing a ZhHomeVideoView held in the companion field rather than
 * creating one. Each onResume detaches that view from its current parent and adds it to this
 * activity's root, and onPause pauses it.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.view.View
import android.view.ViewGroup
import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.databinding.ActivityTaiHuaVideoDetailBinding
import com.galvonex.zhtv.lan.view.ZhHomeVideoView

class TaiHuaVideoDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityTaiHuaVideoDetailBinding;

    companion object {
        /**
         * Shared by every instance of this activity, so the view stays referenced here until the
         * field is set back to null.
         */
        var video: ZhHomeVideoView? = null
    }

    override fun finish() {
        super.finish()
        // Zero means no enter animation; the closing screen fades out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun init() {

    }

    override fun onPause() {
        super.onPause()
        video?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Move the shared video view from its current parent into this activity's root
        video?.run {
            // A view can have only one parent, so it is removed first; addView on a view that
            // still has a parent throws IllegalStateException.
            val parent = parent as? ViewGroup
            parent?.removeView(this)
            setPadding(0, 0, 0, 0)
            binding.rootView.addView(this)
            textureView?.requestLayout()
            if (isActivityVisibility()) {
                onResume()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        // The binding is inflated once, so repeated calls return the same root.
        if (!::binding.isInitialized) {
            binding = ActivityTaiHuaVideoDetailBinding.inflate(layoutInflater)
        }
        return binding.root
    }

}
