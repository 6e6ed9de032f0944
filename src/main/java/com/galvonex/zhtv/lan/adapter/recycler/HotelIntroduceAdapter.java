/*
 * Shows a list of introduction entries, each as an image and a title, in a RecyclerView. The
 * constructor keeps the caller's list and reads the app language once. onCreateViewHolder inflates
 * a row and caches its two views in the holder, and onBindViewHolder fills them from the entry's
 * children at that position. The list is the caller's own, so the caller must notify the adapter
 * after changing it.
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
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;

import java.util.List;

/**
 * 酒店详情Adapter
 */

public class HotelIntroduceAdapter extends RecyclerView.Adapter<HotelIntroduceAdapter.MyViewHolder> {
    private static final String TAG = HotelIntroduceAdapter.class.getSimpleName();
    private Context mContext;
    private List<HotelIntroduce.IntroduceListBean> mDataList;
    private String mLanguage;

    public HotelIntroduceAdapter(Context context, List<HotelIntroduce.IntroduceListBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
        // Read only here, so a later language change does not show until a new adapter is built.
        mLanguage = MyApp.getLanguage();
    }

    public List<HotelIntroduce.IntroduceListBean> getDataList() {
        return mDataList;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String logo = mDataList.get(position).children.bgimg;
        // The image is center-cropped first and then passed to GlideRoundTransform, in that order.
        Glide.with(mContext).load(UrlPathUtils.validateUrl(logo)).transform(new CenterCrop(), new GlideRoundTransform(mContext, 6)).into(holder.ivIcon);
        // Only the exact value "zh" picks the en_zh title; any other language, such as "en", falls
        // back to en_us.
        holder.tvName.setText(mLanguage.equals("zh")?mDataList.get(position).children.title.en_zh:mDataList.get(position).children.title.en_us);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_introduce, viewGroup, false);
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
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_item_hotel_introduce);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_hotel_introduce);
        }
    }

}
