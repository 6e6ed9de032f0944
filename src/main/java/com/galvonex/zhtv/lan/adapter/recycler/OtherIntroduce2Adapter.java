/*
 * Shows introduction types as a center-cropped image with a plain name in a RecyclerView. The
 * constructor keeps the caller's list. onCreateViewHolder inflates a row and caches its image and
 * text views, and onBindViewHolder fills them from the entry at that position.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceType;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

/**
 * 其他介绍Adapter
 */

public class OtherIntroduce2Adapter extends RecyclerView.Adapter<OtherIntroduce2Adapter.MyViewHolder> {
    private Context mContext;
    private List<IntroduceType.IntroductionTypeBean> mDataList;
    private String mLanguage;

    public OtherIntroduce2Adapter(Context context, List<IntroduceType.IntroductionTypeBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
        mLanguage = MyApp.getLanguage();
    }

    public List<IntroduceType.IntroductionTypeBean> getDataList() {
        // Returns the same list the adapter reads, so edits made through it change what the next
        // bind shows.
        return mDataList;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fetched once and reused for both the image and the name.
        IntroduceType.IntroductionTypeBean itemBean = mDataList.get(position);
        String logo = itemBean.image;
        // No rounding transform is applied here, only a center crop.
        Glide.with(mContext).load(UrlPathUtils.validateUrl(logo)).transform(new CenterCrop()).into(holder.ivIcon);
        // The name is set as stored, with no choice by language, unlike the hotel and menu
        // adapters.
        holder.tvName.setText(itemBean.name);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_introduce2, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the entry in it.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_menu_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_menu_title);
        }
    }

}
