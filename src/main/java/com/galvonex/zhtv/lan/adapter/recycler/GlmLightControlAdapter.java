/*
 * Shows light devices in a two-type list: entries flagged isGroup render as group-name headers,
 * others as device rows whose icon comes from rawIndex and status. getItemViewType gives each
 * position a type, onCreateViewHolder inflates the matching layout and onBindViewHolder casts the
 * holder back to that type. Every bind installs a click listener that reports the row view and its
 * position to the listener set through setOnItemClickListener.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.fragment.GlmLightFragment;

import java.util.List;

public class GlmLightControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "GlmLightControlAdapter";
    //多布局
    public static final int TYPE_GROUP = 1;  //灯组名称
    public static final int TYPE_CONTENT = 2; //内容

    private Context mContext;
    /**
     * Held by reference and read on every count and bind, so changes to the list need a notify
     * call to show.
     */
    private List<GlmLightFragment.GlmLightBean> mDataList;
    private onItemClickListener mListener;

    public GlmLightControlAdapter(Context context, List<GlmLightFragment.GlmLightBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public List<GlmLightFragment.GlmLightBean> getDataList() {
        return mDataList;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a property of the device.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type chosen here decides which holder class onCreateViewHolder builds and which cast
        // onBindViewHolder makes, so both switches must cover the same two constants.
        return mDataList.get(position).isGroup ? TYPE_GROUP : TYPE_CONTENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        GlmLightFragment.GlmLightBean bean = mDataList.get(position);

        // Switching on the holder's own type keeps the cast consistent with the layout it was
        // inflated from.
        switch (holder.getItemViewType()) {
            case TYPE_GROUP:
                GroupHolder groupHolder = (GroupHolder) holder;
                groupHolder.tvGroupName.setText(bean.groupName);
                break;
            case TYPE_CONTENT:
                ContentHolder contentHolder = (ContentHolder) holder;
                contentHolder.tvDeviceName.setText(bean.name);
                // The remainder picks one of eight icon pairs, cycling every eight devices:
                // rawIndex 10 gives 2, the mirror icon, and rawIndex 3 or 11 gives the bath icon.
                // Only non-negative values land in 0 to 7; a negative rawIndex matches no case and
                // leaves the icon unchanged.
                switch (bean.rawIndex % 8){
                    case 0:
                        // Status 1 selects the lit drawable; any other value, including 0, shows
                        // the unlit one.
                        contentHolder.ivIcon.setImageResource(
                                bean.status == 1? R.drawable.zllight_on : R.drawable.zllight
                        );
                        break;
                    case 1:
                        contentHolder.ivIcon.setImageResource(
                                bean.status == 1? R.drawable.ic_smart_pqs_on : R.drawable.ic_smart_pqs
                        );
                        break;
                    case 2:
                        contentHolder.ivIcon.setImageResource(
                                bean.status == 1? R.drawable.mirrorlight_on : R.drawable.mirrorlight
                        );
                        break;
                    case 3:
                        contentHolder.ivIcon.setImageResource(
                                bean.status == 1? R.drawable.bathlight_on : R.drawable.bathlight
                        );
                        break;
                    case 4:
                        contentHolder.ivIcon.setImageResource(
                                bean.status == 1? R.drawable.yelight_on : R.drawable.yelight
                        );
                        break;
                    case 5:
                        contentHolder.ivIcon.setImageResource(
                                bean.status == 1? R.drawable.striplight_on : R.drawable.striplight
                        );
                        break;
                    case 6:
                        contentHolder.ivIcon.setImageResource(
                                bean.status == 1? R.drawable.tonglight_on : R.drawable.tonglight
                        );
                        break;
                    case 7:
                        contentHolder.ivIcon.setImageResource(
                                bean.status == 1? R.drawable.shelight_on : R.drawable.shelight
                        );
                        break;
                }
                break;
        }

        // A new listener replaces the previous one on every bind and captures the bind-time
        // position, while mListener is read at click time, so the listener may be set after rows
        // are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // viewType comes from getItemViewType, which returns only TYPE_GROUP or TYPE_CONTENT.
        switch (viewType) {
            case TYPE_GROUP:
                v = inflater.inflate(R.layout.item_smart_control_light_group, parent, false);
                return new GroupHolder(v);
            case TYPE_CONTENT:
                v = inflater.inflate(R.layout.item_smart_control_glm_light, parent, false);
                return new ContentHolder(v);
        }
        return null;
    }

    /**
     * Receives the clicked row view and the position it was last bound at.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    private static class GroupHolder extends RecyclerView.ViewHolder {

        private TextView tvGroupName;

        private GroupHolder(@NonNull View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_light_group_name);
        }
    }

    private static class ContentHolder extends RecyclerView.ViewHolder {

        private TextView tvDeviceName;
        private ImageView ivIcon;

        private ContentHolder(@NonNull View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_control_device);
            ivIcon = itemView.findViewById(R.id.iv_device_icon);
        }
    }
}
