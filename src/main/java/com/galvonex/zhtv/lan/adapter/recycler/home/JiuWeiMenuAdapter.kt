/*
 * Binds menu entries as bilingual rows: en_zh always fills the first name view and en_us the
 * second, with the substring XIAMEN shown in bold. A full bind also forces the row width to
 * itemWidth and marks both names as selected from the item's focused flag. A partial bind reads
 * the first payload and refreshes either the icon, through the shared MultiRecyclerMenuOperation,
 * or both names. onMenuFocusChange keeps the selected state of both name views in step with
 * focused.
 */
package com.galvonex.zhtv.lan.adapter.recycler.home

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerViewHolder
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.utils.extend.getSafeString

class JiuWeiMenuAdapter(
    layoutId: Int,
    val operation: MultiRecyclerMenuOperation,
    language: String,
    val itemWidth: Int
) : BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {

    private var lastFocusPosition = -1

    var language: String = ""

    init {
        this.language = language
    }

    private fun setLanguage2Text(
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean
    ) {
        val en_us = getSafeString(item.name.en_us)
        if (en_us.contains("XIAMEN")) {
            // Bold the "XIAMEN" part of the second-language name
            val text = SpannableStringBuilder(en_us)
            // Only the first occurrence is bolded. For "HOTEL XIAMEN", indexOf returns 6 and the
            // span runs from 6 to 12, where 6 is the length of "XIAMEN".
            val start = en_us.indexOf("XIAMEN")
            text.setStyleBold(start, start + 6)
            holder.getTextView(R.id.tv_menu_name_language2).text = text
        } else {
            holder.setText(R.id.tv_menu_name_language2, en_us)
        }
    }

    private fun SpannableStringBuilder.setStyleBold(start: Int, end: Int) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range from
        // turning bold.
        this.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun convert(
        view: View?,
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean,
        i: Int
    ) {
        operation.setMenuIcon(null, holder.getImageView(R.id.iv_menu_icon), item)

        holder.setText(R.id.tv_menu_name_language1, item.name.en_zh)
        setLanguage2Text(holder, item)

        // The width is forced on each full bind, overriding whatever width the inflated layout
        // declared.
        holder.itemView.layoutParams.width = itemWidth
        holder.setSelect(R.id.tv_menu_name_language1, item.focused)
        holder.setSelect(R.id.tv_menu_name_language2, item.focused)
    }

    override fun convert(
        holder: BaseRecyclerViewHolder,
        item: IntroduceAndHomeBean.MenusBean,
        i: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // The Int 1 refreshes only the icon; any other first payload rebuilds both names,
            // including the bold span.
            when (payloads[0]) {
                1 -> operation.changeMenuLogo(
                    item,
                    holder.getImageView(R.id.iv_menu_icon),
                    item.focused,
                    null
                )
                else -> {
                    holder.setText(R.id.tv_menu_name_language1, item.name.en_zh)
                    setLanguage2Text(holder, item)
                }
            }
        } else {
            super.convert(holder, item, i, payloads)
        }
    }

    fun onMenuFocusChange(
        v: View,
        menu: IntroduceAndHomeBean.MenusBean,
        hasFocus: Boolean,
        position: Int
    ) {
        // Both names follow menu.focused rather than hasFocus, matching the selected state that
        // convert sets.
        v.findViewById<TextView>(R.id.tv_menu_name_language1).isSelected = menu.focused
        v.findViewById<TextView>(R.id.tv_menu_name_language2).isSelected = menu.focused
    }
}
