/*
 * Wraps a row view and looks up child views by id on every call, without caching them; setText and
 * setSelect act on the found view directly.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 绑定控件的ViewHolder封装类
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private View mItemView;

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        mItemView = itemView;
    }

    /**
     * findViewById infers its return type, so an id that points at another kind of view fails here
     * with a ClassCastException.
     */
    public ImageView getImageView(@IdRes int viewId){
        return mItemView.findViewById(viewId);
    }

    public TextView getTextView(@IdRes int viewId){
        return mItemView.findViewById(viewId);
    }

    public View getView(@IdRes int viewId){
        return mItemView.findViewById(viewId);
    }

    /**
     * 设置所选控件的选中状态
     */
    public void setSelect(@IdRes int viewId, boolean b){
        mItemView.findViewById(viewId).setSelected(b);
    }

    /**
     * 设置文本
     */
    public void setText(@IdRes int viewId, String str){
        getTextView(viewId).setText(str);
    }
}
