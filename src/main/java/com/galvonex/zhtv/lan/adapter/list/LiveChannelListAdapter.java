/*
 * Lists live channels as rows with a number, a name and a lock icon; the channel saved as the last
 * one in SPUtils shows a current-channel icon in place of its number. The name colour marks the
 * row at the last position given to setSecondPosition. set refills the channel list and every
 * setter repaints, and because each bind rereads the saved channel id, a repaint also moves the
 * current-channel icon.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.util.List;

public class LiveChannelListAdapter extends BaseAdapter implements BaseAdapterImpl {

    private Context mContext;
    //加载布局
    private LayoutInflater inflater;

    //数据集
    private List<LiveInfo.LiveBean> mDataList;
    /**
     * Saved by setSelectPosition; row colours in getView come from lastPosition.
     */
    private int position = -1;//第一聚焦点
    /**
     * Starts at -1, which matches no row, so no name is highlighted until setSecondPosition is
     * called.
     */
    private int lastPosition = -1;//第二聚焦点


    public LiveChannelListAdapter(Context context, List<LiveInfo.LiveBean> dataList) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
        LiveChannelListAdapter.ViewHolder holder;
        // Only a new row is inflated and has its four views cached in a holder; a recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.live_channel_list_item2, null);
            holder = new LiveChannelListAdapter.ViewHolder();
            holder.numView = itemView.findViewById(R.id.tv_channel_num);
            holder.nameView = itemView.findViewById(R.id.tv_channel_name);
            holder.currentIconView = itemView.findViewById(R.id.iv_current_live_channel);
            holder.lockIconView = itemView.findViewById(R.id.iv_live_lock);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (LiveChannelListAdapter.ViewHolder) itemView.getTag();
        }
        LiveInfo.LiveBean liveInfo = mDataList.get(position);
        holder.numView.setText(String.valueOf(liveInfo.num));
        holder.nameView.setText(liveInfo.name);

        // The lock shows only when the channel has a non-empty password; TextUtils.isEmpty counts
        // null as empty too.
        holder.lockIconView.setVisibility(TextUtils.isEmpty(mDataList.get(position).password) ?
                View.GONE : View.VISIBLE);

        // Read on every bind; with no saved id the default -1 is used, which marks no row unless a
        // channel id is -1. Example: saved id 12 and a row id of 12 hide that row's number and
        // show the blue current icon.
        int playingChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
        // Both branches set the visibility of both views because a recycled row may carry the
        // other state.
        if (playingChannelId == liveInfo.id) {
            holder.numView.setVisibility(View.GONE);
            holder.currentIconView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.ic_live_current_blue).into(holder.currentIconView);
        } else {
            holder.numView.setVisibility(View.VISIBLE);
            holder.currentIconView.setVisibility(View.GONE);
        }

        // The name colour is set in both branches so a recycled row loses an earlier highlight.
        if (lastPosition == position) {
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_light3));
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, R.color.white_light));
        }
        return itemView;
    }

    public class ViewHolder {
        TextView numView;
        TextView nameView;
        ImageView currentIconView;
        ImageView lockIconView;
    }

    /**
     * A null argument empties an existing list instead of adding to it; with no list yet, the
     * argument is adopted as is, and a null one counts as zero rows.
     */
    public void set(List<LiveInfo.LiveBean> liveBeans) {
        if (mDataList != null) {
            mDataList.clear();
            if (liveBeans != null) {
                mDataList.addAll(liveBeans);
            }
        } else {
            mDataList = liveBeans;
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
        this.position = position;
        notifyDataSetChanged();
    }

}
