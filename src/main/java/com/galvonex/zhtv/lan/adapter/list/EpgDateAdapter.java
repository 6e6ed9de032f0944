/*
 * Lists guide dates as rows of a date and a weekday, painting both texts light blue for the row at
 * the last position handed to setSecondPosition and a lighter white otherwise. set refills the
 * rows, and each position setter triggers a repaint.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.LiveEpgDateBean;

import java.util.List;

public class EpgDateAdapter extends BaseAdapter implements BaseAdapterImpl {

    private Context mContext;
    //加载布局
    private LayoutInflater inflater;

    //数据集
    private List<LiveEpgDateBean> mDataList;
    /**
     * Starts at -1, which matches no row, so no date is highlighted at first.
     */
    private int lastPosition = -1;//第二聚焦点


    public EpgDateAdapter(Context context, List<LiveEpgDateBean> dataList) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        //view加载布局
        View itemView;
        EpgDateAdapter.ViewHolder holder;
        // Only a new row is inflated and given a holder with both text views; a recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.item_live_epg_date, null);
            holder = new EpgDateAdapter.ViewHolder();
            holder.dateView = itemView.findViewById(R.id.tv_epg_date);
            holder.weekView = itemView.findViewById(R.id.tv_epg_week);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (EpgDateAdapter.ViewHolder) itemView.getTag();
        }
        LiveEpgDateBean epgDateBean = mDataList.get(position);
        holder.dateView.setText(epgDateBean.getDate());
        holder.weekView.setText(epgDateBean.getWeek());
        // Both texts get a colour in each branch because a recycled row keeps the colours of the
        // row it showed before.
        if (lastPosition == position) {
            holder.dateView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_light3));
            holder.weekView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_light3));
        } else {
            holder.dateView.setTextColor(ContextCompat.getColor(mContext, R.color.white_light));
            holder.weekView.setTextColor(ContextCompat.getColor(mContext, R.color.white_light));
        }
        return itemView;
    }

    public class ViewHolder {
        TextView dateView;
        TextView weekView;
    }

    /**
     * A null argument empties an existing list instead of adding to it; with no list yet, the
     * argument is adopted as is, even null, which getCount then treats as zero rows.
     */
    public void set(List<LiveEpgDateBean> dataBeans) {
        if (mDataList != null) {
            mDataList.clear();
            if (dataBeans != null) {
                mDataList.addAll(dataBeans);
            }
        }else {
            mDataList = dataBeans;
        }
        this.notifyDataSetChanged();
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
