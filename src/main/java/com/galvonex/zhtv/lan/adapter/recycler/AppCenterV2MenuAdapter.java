/*
 * Shows app-center menu entries as icon-and-name cells: each bind loads the entry's logo with
 * Glide into the icon view and picks the name text by the language read once at construction. The
 * list is held by reference, so changes to it show only after the caller notifies the adapter.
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
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

public class AppCenterV2MenuAdapter extends RecyclerView.Adapter<AppCenterV2MenuAdapter.MyViewHolder> {

    private Context mContext;
    private List<IntroduceAndHomeBean.MenusBean.AppBean> mDataList;
    private String mLanguage;

    public AppCenterV2MenuAdapter(Context context, List<IntroduceAndHomeBean.MenusBean.AppBean> list) {
        mContext = context;
        mDataList = list;
        // Read once here; a later language change does not reach this adapter until a new one is
        // built.
        mLanguage = MyApp.getLanguage();
    }

    public List<IntroduceAndHomeBean.MenusBean.AppBean> getDataList() {
        return mDataList;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a slot rather than a particular entry.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String logoStr = mDataList.get(position).logo;

        // Glide binds the request to the ImageView, so a recycled holder's earlier load is
        // replaced by this one.
        Glide.with(mContext)
                .load(UrlPathUtils.validateUrl(logoStr))
                .into(holder.ivIcon);

        // Only the exact string "zh" selects en_zh; any other language, such as "en", falls back
        // to en_us.
        String name = mLanguage.equals("zh") ? mDataList.get(position).name.en_zh :
                mDataList.get(position).name.en_us;
        holder.tvName.setText(name);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        v = inflater.inflate(R.layout.item_app_center_v2, parent, false);
        return new MyViewHolder(v);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivIcon;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.iv_menu_icon);
            tvName = itemView.findViewById(R.id.tv_menu_name);
        }
    }
}
