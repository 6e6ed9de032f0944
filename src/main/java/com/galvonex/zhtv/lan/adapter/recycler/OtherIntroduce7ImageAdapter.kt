/*
 * Shows a list of image URLs, one full-size ImageView per row built in code without a layout file.
 * Each image is loaded through Glide after UrlPathUtils.validateUrl.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.baidu.duer.framework.ui.image.GlideApp
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.galvonex.zhtv.lan.utils.UrlPathUtils

/**
 * 图片
 */
class OtherIntroduce7ImageAdapter :
    BaseQuickAdapter<String, QuickViewHolder>() {


    override fun onBindViewHolder(holder: QuickViewHolder,
        position: Int,
        bean: String?
    ) {
        // A null entry skips the Glide call entirely.
        bean?.let {
            GlideApp.with(holder.itemView)
                .load(UrlPathUtils.validateUrl(it))
                .into(holder.itemView as ImageView)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, typeVA: Int): QuickViewHolder {
        // The holder's itemView is this ImageView itself, which is why onBindViewHolder can cast
        // itemView directly. CENTER_CROP fills the row and crops any overflow.
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return QuickViewHolder(view)
    }

}
