/*
 * Binds home menu entries with an icon and one name chosen by a language string, delegating icon
 * work to MultiRecyclerMenuOperation. changeLanguage swaps the string and rebinds every row;
 * payload binds only refresh the logo for the entry's focus state.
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

public class HomeMenuSingleNameAdapter extends BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean> {

    private String mLanguage;
    private MultiRecyclerMenuOperation mMenuOperation;
    /**
     * Null when the three-argument constructor is used; passed through to the menu operation
     * unchanged.
     */
    private RequestBuilder<Drawable> mIconTransform;

    public HomeMenuSingleNameAdapter(int layoutId, MultiRecyclerMenuOperation operation, String language) {
        super(layoutId);
        this.mMenuOperation = operation;
        this.mLanguage = language;
    }

    public HomeMenuSingleNameAdapter(
            int layoutId,
            MultiRecyclerMenuOperation operation,
            String language,
            RequestBuilder<Drawable> transform
    ) {
        super(layoutId);
        this.mMenuOperation = operation;
        this.mIconTransform = transform;
        this.mLanguage = language;
    }

    @Override
    protected void convert(View view, BaseRecyclerViewHolder holder, IntroduceAndHomeBean.MenusBean bean, int position) {
        mMenuOperation.setMenuIcon(mIconTransform, holder.getImageView(R.id.iv_menu_icon), bean);
        // Only "zh" selects en_zh; any other value, such as "en", shows en_us.
        holder.setText(R.id.tv_menu_name,
                mLanguage.equals("zh")? bean.name.en_zh : bean.name.en_us);
    }

    @Override
    protected void convert(@NonNull BaseRecyclerViewHolder holder, IntroduceAndHomeBean.MenusBean bean, int position, @NonNull List payloads) {
        // Any non-empty payload refreshes only the logo, leaving the name text untouched; an empty
        // list falls through to a full rebind.
        if (payloads.size() > 0){
            mMenuOperation.changeMenuLogo(bean, holder.getImageView(R.id.iv_menu_icon), bean.focused, mIconTransform);
        }else{
            super.convert(holder, bean, position, payloads);
        }
    }

    public void changeLanguage(String language){
        this.mLanguage = language;
        // Calls a full refresh because every visible name depends on mLanguage.
        this.notifyDataSetChanged();
    }
}
