/*
 * Shows hotel introduction entries as image-and-title cards: each bind loads the child's
 * background image with a center crop through Glide and picks the title by the language read at
 * construction. Entries are read from the held list on every count and bind.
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

import java.util.List;

/**
 * description: 酒店介绍页
 */
public class HotelIntroduce2Adapter extends RecyclerView.Adapter<HotelIntroduce2Adapter.MyViewHolder> {

    /**
     * Used both for inflating rows and as the Glide load context.
     */
    private Context mContext;
    private List<HotelIntroduce.IntroduceListBean> mDataList;
    private String mLanguage;

    public HotelIntroduce2Adapter(Context context, List<HotelIntroduce.IntroduceListBean> list) {
        mContext = context;
        mDataList = list;
        // Read once; later only "zh" selects en_zh, anything else en_us.
        mLanguage = MyApp.getLanguage();
    }

    public List<HotelIntroduce.IntroduceListBean> getDataList() {
        return mDataList;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position, so ids identify slots rather than entries.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // Both image and title come from the entry's children object; an entry without one
            // skips them, as the activity's updateUI does.
            if (null == mDataList.get(position).children) return;
            String logoStr = mDataList.get(position).children.bgimg;
            // CenterCrop scales the image to cover the whole view and trims what overflows,
            // keeping its aspect ratio.
            Glide.with(mContext)
                    .load(UrlPathUtils.validateUrl(logoStr))
                    .transform(new CenterCrop())
                    .into(holder.ivIcon);

            // With mLanguage "zh" the card shows children.title.en_zh; with "en" or any other
            // value it shows en_us.
            String name = mLanguage.equals("zh") ? mDataList.get(position).children.title.en_zh :
                    mDataList.get(position).children.title.en_us;
            holder.tvName.setText(name);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Every item uses this one layout, since no view types are defined.
        v = inflater.inflate(R.layout.item_hotel_introduce2, parent, false);
        return new MyViewHolder(v);


    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivIcon;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.iv_menu_icon);
            tvName = itemView.findViewById(R.id.tv_menu_title);
        }
    }
}
