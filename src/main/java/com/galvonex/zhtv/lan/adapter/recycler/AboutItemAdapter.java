/*
 * Binds one focusable title row per introduction entry, showing a separator only on the first row
 * and recoloring the title as focus moves.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.IntroduceDetail2;

public class AboutItemAdapter extends BaseRecyclerAdapter<IntroduceDetail2.IntroductionBean> {

    public AboutItemAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(View view, BaseRecyclerViewHolder holder, IntroduceDetail2.IntroductionBean bean, int position) {

        TextView tv = holder.itemView.findViewById(R.id.tv_item_title);
        tv.setText(bean.name);

        holder.itemView.setFocusable(true);
        holder.itemView.setFocusableInTouchMode(true);

        View separateLine = holder.itemView.findViewById(R.id.iv_separate);
        // Position 0 shows the separator; every later row uses GONE so the separator takes no
        // space.
        separateLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs only if a focus listener was set, because the base class registers this adapter as the
     * row's focus listener only then; the base callback runs first, then focused titles turn white
     * and others take the parsed hex color.
     */
    @Override
    public void onFocusChange(View view, boolean isHasFocus) {
        super.onFocusChange(view, isHasFocus);
        TextView tvName = view.findViewById(R.id.tv_item_title);
        if (isHasFocus) {
            tvName.setTextColor(Color.WHITE);
        } else {
            tvName.setTextColor(Color.parseColor("#E1F1FE"));
        }
    }
}
