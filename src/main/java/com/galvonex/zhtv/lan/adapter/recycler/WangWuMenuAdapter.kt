/*
 * Binds the preview screen's top menu, leaving icons to MultiRecyclerMenuOperation and choosing
 * each name by language. Each bind sets the start and end margins. An unfocused view also gets the
 * small item size, but the first holder bound at position 0 gets the large selected size instead,
 * once, as tracked by lastFocusPosition. A payload bind reloads only the icon, with the Glide
 * request sized from the ScaleFrameLayout root for the item's focused state.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean
import com.galvonex.zhtv.lan.widget.ScaleFrameLayout

/**
 * 预览界面的上方菜单
 *
 */
class WangWuMenuAdapter(
    layoutId: Int, val operation: MultiRecyclerMenuOperation,
    val language: String
) : BaseRecyclerAdapter<MenusBean>(layoutId) {
    /**
     * Stays -1 until the first-item enlargement runs, then becomes 0. Nothing in this class sets
     * it back, so the enlargement happens at most once per adapter instance.
     */
    private var lastFocusPosition = -1

    override fun convert(
        view: View?,
        holder: BaseRecyclerViewHolder,
        item: MenusBean,
        position: Int
    ) {
        operation.setMenuIcon(
            null,
            holder.getImageView(R.id.iv_menu_icon),
            item
        )

        holder.setText(
            R.id.tv_menu_name,
            if (language == "zh") {
                item.name.en_zh
            } else {
                item.name.en_us
            }
        )

        view?.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            // With 3 items, position 0 gets start px80 and end px20, position 1 gets start 0 and
            // end px20, and position 2 gets start 0 and end px80.
            params.marginEnd =
                if (position != itemCount - 1) {
                    mContext.resources.getDimensionPixelSize(R.dimen.px20)
                } else {
                    mContext.resources.getDimensionPixelSize(R.dimen.px80)
                }
            params.marginStart = if (position == 0) {
                mContext.resources.getDimensionPixelSize(R.dimen.px80)
            } else {
                0
            }

            // 首次绑定第一个item时放大为选中尺寸
            if (holder.absoluteAdapterPosition == 0 && lastFocusPosition == -1) {
                lastFocusPosition = 0
                val marginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.width =
                    mContext.resources.getDimensionPixelSize(R.dimen.px750)
                marginLayoutParams.height =
                    mContext.resources.getDimensionPixelSize(R.dimen.px628)
                it.setPadding(0, 0, 0, 0)
            } else if (!it.isFocused) {
                // Any other bind gives an unfocused view the item layout's size, which
                // ScaleFrameLayout also shrinks it to, so a recycled enlarged view does not stay
                // enlarged.
                params.width = mContext.resources.getDimensionPixelSize(R.dimen.px187)
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.setPadding(0, mContext.resources.getDimensionPixelSize(R.dimen.px200), 0, 0)
            }
        }
    }

    override fun convert(
        holder: BaseRecyclerViewHolder,
        item: MenusBean,
        position: Int,
        payloads: MutableList<out Any>
    ) {
        if (payloads.isNotEmpty()) {
            val iconView = holder.getImageView(R.id.iv_menu_icon)
            // The unchecked cast requires the item layout's root to be a ScaleFrameLayout. Its
            // image width and height for the focused flag set the size of the Glide request passed
            // to changeMenuLogo.
            val menuContainer = holder.itemView as ScaleFrameLayout
            operation.changeMenuLogo(
                item, iconView, item.focused,
                Glide.with(iconView).asDrawable()
                    .override(
                        menuContainer.getImageWidth(item.focused),
                        menuContainer.getImageHeight(item.focused)
                    )
            )
        } else {
            super.convert(holder, item, position, payloads)
        }
    }

    fun onMenuFocusChange(v: View, menu: MenusBean, hasFocus: Boolean, position: Int) {
    }
}
