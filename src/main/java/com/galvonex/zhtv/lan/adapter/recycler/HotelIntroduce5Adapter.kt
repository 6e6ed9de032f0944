/*
 * Shows hotel introduction cards and hands image loading to the listener lambda, which receives
 * the image view and the bgimg URL. Full binds fill the image and two title lines; payload binds
 * only reload the image. On focus, onMenuFocusChange widens a card to px1300 with small side
 * margins and scrolls the parent RecyclerView so the card fits. On losing focus it shrinks the
 * card back to px260 with vertical padding. Either way it then requests a payload rebind of that
 * position, which reloads the image at the new size.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.bean.HotelIntroduce
import com.galvonex.zhtv.lan.utils.extend.getSafeString

class HotelIntroduce5Adapter(@LayoutRes layoutId: Int = R.layout.item_hotel_introduce_5, val listener: (ImageView, String?) -> Unit)
    : BaseRecyclerAdapter<HotelIntroduce.IntroduceListBean?>(layoutId) {
    override fun convert(itemView: View, holder: BaseRecyclerViewHolder, bean: HotelIntroduce.IntroduceListBean?, i: Int) {
        // Null beans are skipped entirely, so a reused view keeps what its previous bind left.
        bean ?: return
        listener(itemView.findViewById(R.id.iv_img), bean.children?.bgimg)

        // The lookups are nullable, so a layout without either text view still binds. en_zh always
        // goes to the first line and en_us to the second.
        itemView.findViewById<TextView?>(R.id.tv_first_name)?.run {
            text = bean.children?.title?.en_zh?.getSafeString()
        }

        itemView.findViewById<TextView?>(R.id.tv_second_name)?.run {
            text = bean.children?.title?.en_us?.getSafeString()
        }

    }

    override fun convert(holder: BaseRecyclerViewHolder, bean: HotelIntroduce.IntroduceListBean?, i: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_img).run {
                // The image view is invalidated to request a redraw before the listener reloads
                // the image into it.
                invalidate()
                listener(this, bean?.children?.bgimg)
            }
        } else {
            super.convert(holder, bean, i, payloads)
        }
    }

    fun onMenuFocusChange(v: View, menu: HotelIntroduce.IntroduceListBean?, hasFocus: Boolean, position: Int) {
        if (hasFocus) {
            // The cast is soft, so params of another type get no size or margin change.
            val layoutParams = v.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.run {
                width = mContext.resources.getDimensionPixelSize(R.dimen.px1300)
                marginStart = mContext.resources.getDimensionPixelSize(R.dimen.px10)
                marginEnd = mContext.resources.getDimensionPixelSize(R.dimen.px10)
            }
            v.run {
                setPadding(0, 0, 0, 0)
                setLayoutParams(layoutParams)
                // scroll the list so the enlarged item is fully visible
                post {
                    // Running inside post lets the pending layout apply the new width first, so
                    // measuredWidth reflects the enlarged card.
                    val parent = v.parent
                    parent?.run {
                        val recyclerView = parent as RecyclerView
                        val width = recyclerView.measuredWidth
                        val right = v.left + v.measuredWidth
                        // Example: list width 1920, item left 900 and measured width 1300 give
                        // right 2200, so the list scrolls by 280.
                        if (right > width) {
                            recyclerView.smoothScrollBy(right - width, 0)
                        }
                    }
                }
            }
        } else {
            val layoutParams = v.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.run {
                width = mContext.resources.getDimensionPixelSize(R.dimen.px260)
                marginStart = 0
                marginEnd = 0
            }
            val paddingTB = mContext.resources.getDimensionPixelSize(R.dimen.px16)
            v.run {
                v.setPadding(0, paddingTB, 0, paddingTB)
                setLayoutParams(layoutParams)
            }
        }
        // Payload 1 sends the rebind to the payload branch of convert, so only the image reloads
        // instead of the whole item.
        notifyItemChanged(position, 1)
    }

}
