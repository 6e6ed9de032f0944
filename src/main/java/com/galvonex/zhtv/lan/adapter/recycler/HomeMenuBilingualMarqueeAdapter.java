/*
 * Binds home menu entries with an icon and both language names at once, delegating icon loading to
 * the given MultiRecyclerMenuOperation with an optional Glide request. A payload bind only swaps
 * the logo and re-applies the selection state, so a focus change can be shown without rebinding
 * the texts.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;

import java.util.List;

public class HomeMenuBilingualMarqueeAdapter extends BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean> {

    private MultiRecyclerMenuOperation mMenuOperation;
    /**
     * Left null by the two-argument constructor and passed to the menu operation as it is.
     */
    private RequestBuilder<Drawable> mIconTransform;

    public HomeMenuBilingualMarqueeAdapter(int layoutId, MultiRecyclerMenuOperation operation) {
        super(layoutId);
        this.mMenuOperation = operation;
    }

    public HomeMenuBilingualMarqueeAdapter(int layoutId, MultiRecyclerMenuOperation operation, RequestBuilder<Drawable> transform) {
        super(layoutId);
        this.mMenuOperation = operation;
        this.mIconTransform = transform;
    }

    @Override
    protected void convert(View view, BaseRecyclerViewHolder holder, IntroduceAndHomeBean.MenusBean bean, int position) {
        //设置单个菜单项图标
        mMenuOperation.setMenuIcon(mIconTransform, holder.getImageView(R.id.iv_menu_icon), bean);
        // Both names are set regardless of language: en_zh in the first text view, en_us in the
        // second.
        holder.setText(R.id.tv_menu_name_language1, bean.name.en_zh);
        holder.setText(R.id.tv_menu_name_language2, bean.name.en_us);
        //设置文本跑马灯第一时间获取焦点
        holder.setSelect(R.id.tv_menu_name_language1, bean.focused);
        // Both text views follow bean.focused, the entry's own flag, rather than the row's current
        // view focus.
        holder.setSelect(R.id.tv_menu_name_language2, bean.focused);
    }

    @Override
    protected void convert(@NonNull BaseRecyclerViewHolder holder, IntroduceAndHomeBean.MenusBean bean, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload takes the light path whatever its content; an empty list falls
        // back to a full bind through the base class.
        if(payloads.size() > 0){
            mMenuOperation.changeMenuLogo(bean, holder.getImageView(R.id.iv_menu_icon), bean.focused, mIconTransform);
            holder.setSelect(R.id.tv_menu_name_language1, bean.focused);
            holder.setSelect(R.id.tv_menu_name_language2, bean.focused);
        }else{
            super.convert(holder, bean, position, payloads);
        }
    }
}
