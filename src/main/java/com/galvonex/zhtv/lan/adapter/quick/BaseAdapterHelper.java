/*
 * Wraps one inflated list row. The constructor inflates the layout and stores the helper in the
 * row's tag. When a recycled row built from the same layout id comes back, get returns its helper
 * and updates only the position. Child views are looked up once per id and kept in a SparseArray,
 * so repeated binds skip findViewById. The setters return this for chaining, and the image-URL
 * setters hand loading to Glide, bound to the stored context.
 */
package com.galvonex.zhtv.lan.adapter.quick;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

/**
 * 列表条目的 ViewHolder：缓存子 View，并提供常用的设置方法。
 */
public class BaseAdapterHelper {
    /**
     * Maps a view id to its child view; the cache stays valid because a helper belongs to exactly
     * one convertView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;
    /**
     * Package-private so that get can compare layoutId and refresh the position when a row is
     * reused.
     */
    int position;
    int layoutId;

    protected BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the row back to this helper, and get depends on it.
        convertView.setTag(this);
    }

    /**
     * 复用 convertView 中的 helper，布局不同时新建
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Rows with no tag, or with a tag of another type, are not reused; a new row is inflated
        // for them instead.
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
            // The layout must match. In a multi-layout list, a recycled row built from layout X
            // that is offered for a position needing layout Y gets a new helper, so views from the
            // wrong layout are never bound.
            if (helper.layoutId == layoutId) {
                helper.position = position;
                return helper;
            }
        }
        return new BaseAdapterHelper(context, parent, layoutId, position);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseAdapterHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 加载网络图片（服务器相对路径自动补全）
     */
    public BaseAdapterHelper setImageUrl(int viewId, String imageUrl) {
        ImageView view = getView(viewId);
        // Glide.with(context) ties the request to that context's lifecycle, and into replaces any
        // earlier load into the same ImageView, which matters for recycled rows.
        Glide.with(context).load(UrlPathUtils.validateUrl(imageUrl)).into(view);
        return this;
    }

    public BaseAdapterHelper setImageUrl(int viewId, String imageUrl, int placeholderResId, int errorResId) {
        ImageView view = getView(viewId);
        // The placeholder shows while the image loads, and the error drawable shows if loading
        // fails.
        Glide.with(context).load(UrlPathUtils.validateUrl(imageUrl))
                .placeholder(placeholderResId).error(errorResId).into(view);
        return this;
    }
}
