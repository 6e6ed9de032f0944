/*
 * Shows menu entries as an icon plus a name and reports clicks and focus changes to listeners set
 * by the caller. Each bind loads the logo, picks the name by language, resets the row background
 * and replaces both listeners on the row view, so a recycled row reports for its new position. The
 * listeners may be set before or after the adapter is attached, because the row callbacks read the
 * fields only when an event fires; with none set, events are dropped.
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

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {
    private Context mContext;
    private static final String TAG = MenuAdapter.class.getSimpleName();
    private List<IntroduceAndHomeBean.MenusBean> mDataList;
    private onItemClickListener mItemClickListener;
    private onItemFocusChangeListener mItemFocusChangeListener;
    private String mLanguage;

    public MenuAdapter(Context context, List<IntroduceAndHomeBean.MenusBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
        // Read once here, so a language change made later is not reflected until the adapter is
        // rebuilt.
        mLanguage = MyApp.getLanguage();
    }

    public List<IntroduceAndHomeBean.MenusBean> getDataList() {
        return mDataList;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setonItemFocusChangeListener(onItemFocusChangeListener listener) {
        this.mItemFocusChangeListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String logo = mDataList.get(position).logo;
        Glide.with(mContext).load(UrlPathUtils.validateUrl(logo)).into(holder.ivIcon);
        // Only the exact value "zh" selects en_zh; every other language shows en_us.
        holder.tvName.setText(mLanguage.equals("zh") ? mDataList.get(position).name.en_zh : mDataList.get(position).name.en_us);

        // Set on every bind so a recycled row always carries this background, whatever the
        // previous item did.
        holder.itemView.setBackgroundResource(R.drawable.bg_shortcut);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Passes the row view and the position captured when this row was bound.
                    mItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mItemFocusChangeListener != null) {
                    // Forwards the row's own focus flag; the adapter itself changes nothing on
                    // focus.
                    mItemFocusChangeListener.onItemFocusChange(v, hasFocus);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_menu_recycler, viewGroup, false);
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
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_hotel_menu_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_hotel_menu_name);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onItemFocusChangeListener {
        void onItemFocusChange(View view, boolean hasFocus);
    }
}
