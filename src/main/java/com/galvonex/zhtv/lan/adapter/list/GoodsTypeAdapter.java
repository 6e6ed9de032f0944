/*
 * Shows shop categories as rows with a name and an icon that Glide loads from the URL returned by
 * UrlPathUtils.validateUrl. The row at the last position given to setSecondPosition gets orange
 * text on a transparent background; the others get white text over a selector background.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.GoodsType;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

public class GoodsTypeAdapter extends BaseAdapter implements BaseAdapterImpl {
    private Context mContext;
    //加载布局
    private LayoutInflater inflater;
    //数据集
    private List<GoodsType.ShopTypeBean> types;
    /**
     * Starts at -1, which matches no row, so every row starts in the normal style.
     */
    private int lastPosition = -1;//第二聚焦点

    public GoodsTypeAdapter(Context context, List<GoodsType.ShopTypeBean> typeList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        types = typeList;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null, as its size is read without a check.
        return types.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so edits to it change what the rows show after a
     * refresh.
     */
    public List<GoodsType.ShopTypeBean> getDataList() {
        return types;
    }

    @Override
    public Object getItem(final int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        //view加载布局
        View itemView;
        GoodsTypeAdapter.ViewHolder holder;
        // Only a new row is inflated and given a holder for the name and icon; a recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.item_goods_type, null);
            holder = new GoodsTypeAdapter.ViewHolder();
            holder.nameView = itemView.findViewById(R.id.tv_good_type_name);
            holder.iconView = itemView.findViewById(R.id.iv_good_type_icon);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (GoodsTypeAdapter.ViewHolder) itemView.getTag();
        }
        //获取数据
        GoodsType.ShopTypeBean typeBean = types.get(position);
        holder.nameView.setText(typeBean.name);
        //设置图片
        Glide.with(mContext).load(UrlPathUtils.validateUrl(typeBean.image)).into(holder.iconView);
        // Both branches set text colour and background, so a recycled row drops the style of the
        // row it showed before.
        if (lastPosition == position) {
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            holder.nameView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        } else {
            holder.nameView.setTextColor(Color.WHITE);
            holder.nameView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_good_type_bg));
        }

        return itemView;
    }

    public class ViewHolder {
        TextView nameView;
        ImageView iconView;
    }

    @Override
    public void setSecondPosition(final int position) {
        lastPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void setSelectPosition(final int position) {
        notifyDataSetChanged();
    }
}
