/*
 * Binds each menu tab bean into a recycler row. The label text is picked by the adapter's language
 * code, and the logo is loaded with Glide from the bean's URL after it passes through
 * UrlPathUtils.validateUrl. The operation property is stored but not read here.
 */
package com.galvonex.zhtv.lan.adapter.recycler

import android.view.View
import android.widget.ImageView
import com.baidu.duer.framework.ui.image.GlideApp
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 * 菜单tab
 */
class LuTaiMenuAdapter(
    layoutId: Int,
    val operation: MultiRecyclerMenuOperation,
    val language: String
) : BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean>(layoutId) {


    override fun convert(
        view: View?,
        holder: BaseRecyclerViewHolder,
        bean: IntroduceAndHomeBean.MenusBean?,
        i: Int
    ) {
        bean?.let {
            // 设置国家语言
            val name = if (language == "zh") {
                getSafeString(bean.name?.en_zh)
            } else {
                getSafeString(bean.name?.en_us)
            }
            holder.setText(R.id.tv_menu_name, name)


            GlideApp.with(mContext).load(UrlPathUtils.validateUrl(bean.logo))
                .into(holder.getImageView(R.id.iv_menu_icon))
        }

    }
}
