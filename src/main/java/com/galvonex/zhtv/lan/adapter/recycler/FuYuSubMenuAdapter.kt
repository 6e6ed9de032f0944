/*
 * Shows a sub-menu of AppBean entries on BaseQuickAdapter and inflates item_sub_fu_yu_menu for
 * every view type. A bind loads the normal logo with Glide, sets the name chosen by language,
 * stores the position in the view's tag and installs a focus listener. On a focus change, the
 * listener first calls any callback registered through setOnItemFocusChangeListener. It then swaps
 * the icon between gain_logo and logo and recolors the name.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.baidu.duer.framework.ui.image.GlideApp
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

class FuYuSubMenuAdapter(val language: String) : BaseQuickAdapter<IntroduceAndHomeBean.MenusBean.AppBean, QuickViewHolder>() {
    private var count = 0
    private var focusChangeListener: ((View, Int, Boolean) -> Unit)? = null

    private fun onMenuFocusChange(v: View, position: Int, hasFocus: Boolean) {
        // A position outside the current list, or a null item, leaves the view untouched.
        if (position < 0 || position >= itemCount) return
        val bean = getItem(position) ?: return
        val ivMenuIcon: ImageView = v.findViewById(R.id.iv_menu_icon)
        val tvMenuName: TextView = v.findViewById(R.id.tv_menu_name)
        // Exceptions from the Glide load are printed and swallowed, so they do not propagate out
        // of the focus callback.
        try {
            GlideApp.with(context)
                    .load(UrlPathUtils.validateUrl(if (hasFocus) bean.gain_logo else bean.logo))
                    .into(ivMenuIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tvMenuName.isSelected = hasFocus
        // Selected state and text color follow focus: white when focused, a fixed color otherwise.
        tvMenuName.setTextColor(if (hasFocus) Color.WHITE else Color.parseColor("#58245f"))
    }

    override fun onBindViewHolder(holder: QuickViewHolder, i: Int, bean: IntroduceAndHomeBean.MenusBean.AppBean?) {
        // A null bean skips the image and text but still gets the tag and listener, so the view
        // keeps whatever content it had before.
        if (bean != null) {
            GlideApp.with(context)
                    .load(UrlPathUtils.validateUrl(bean.logo))
                    .into(holder.getView<ImageView>(R.id.iv_menu_icon))
            holder.setText(R.id.tv_menu_name, (if (language == "zh") bean.name?.en_zh else bean.name?.en_us).getSafeString())
        }

        // The listener reads the position back from the tag instead of capturing i, and it is
        // replaced on each bind, so a reused holder reports its latest position.
        holder.itemView.tag = i
        holder.itemView.setOnFocusChangeListener { view, b ->
            val position = view.tag as Int
            focusChangeListener?.invoke(view, position, b)
            onMenuFocusChange(view, position, b)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, i: Int): QuickViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_sub_fu_yu_menu, parent, false)
        return QuickViewHolder(view)
    }

    fun setOnItemFocusChangeListener(listener: ((View, Int, Boolean) -> Unit)) {
        this.focusChangeListener = listener
    }
}
