/*
 * Shows video introduction images as rounded, center-cropped tiles whose row view is itself the
 * image. onCreateViewHolder reads the corner radius from resources before the base class builds
 * the holder. convert then loads each image with that radius and makes the row focusable.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class OtherIntroduce4Adapter extends BaseRecyclerAdapter<IntroduceVideoType> {
    private int roundCorner = 0;

    public OtherIntroduce4Adapter( int layoutId) {
        super(null,layoutId);
    }

    public OtherIntroduce4Adapter(List<IntroduceVideoType> dataList, int layoutId) {
        super(dataList, layoutId);
    }

    @Override
    protected void convert(View itemView, BaseRecyclerViewHolder viewHolder, IntroduceVideoType t, int position) {
        // The row view is cast to ImageView directly, so the layout given as layoutId must have an
        // ImageView as its root.
        Glide.with(mContext).asBitmap()
                .transform(new CenterCrop(), new RoundedCorners(roundCorner))
                .load(UrlPathUtils.validateUrl(t.image)).into((ImageView) itemView);
        //设置为可焦点获取
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Set here, before any convert runs, so binds never use the initial zero radius.
        roundCorner = viewGroup.getContext().getResources().getDimensionPixelOffset(R.dimen.px8);
        return super.onCreateViewHolder(viewGroup, i);
    }
}
