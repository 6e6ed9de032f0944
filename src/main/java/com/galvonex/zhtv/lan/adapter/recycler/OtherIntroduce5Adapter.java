/*
 * Shows video introduction entries as a rounded, center-cropped image with a name, using the given
 * layout. The corner radius is read from resources each time a holder is created and is used by
 * every later bind. convert looks up the image and text views by id on each call and makes the row
 * focusable.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.IntroduceVideoType;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

/**
 * 其他介绍Adapter
 */

public class OtherIntroduce5Adapter extends BaseRecyclerAdapter<IntroduceVideoType> {
    private int roundCorner = 0;

    public OtherIntroduce5Adapter( int layoutId) {
        super(null,layoutId);
    }

    public OtherIntroduce5Adapter(List<IntroduceVideoType> dataList, int layoutId) {
        super(dataList, layoutId);
    }

    @Override
    protected void convert(View itemView, BaseRecyclerViewHolder viewHolder, IntroduceVideoType t, int position) {
        // The layout must contain iv_img and tv_name; the lookups run on every bind rather than
        // being cached in the holder.
        Glide.with(mContext).asBitmap()
                .transform(new CenterCrop(), new RoundedCorners(roundCorner))
                .load(UrlPathUtils.validateUrl(t.image)).into((ImageView) itemView.findViewById(R.id.iv_img));
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvName.setText(t.name);
        //设置为可焦点获取
        itemView.setFocusable(true);
        // Both flags are set so the row can take focus both from keys and in touch mode.
        itemView.setFocusableInTouchMode(true);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        roundCorner = viewGroup.getContext().getResources().getDimensionPixelOffset(R.dimen.px8);
        return super.onCreateViewHolder(viewGroup, i);
    }
}
