/*
 * Shows videos as a preview image and a title under the given layout, with the title chosen by the
 * language string passed to the constructor.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.view.View;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

public class SingleVideoListAdapter extends BaseRecyclerAdapter<VideoInfo> {
    private String mLanguage;

    public SingleVideoListAdapter(int layoutId, String language) {
        super(layoutId);
        this.mLanguage = language;
    }

    public SingleVideoListAdapter(List<VideoInfo> dataList, int layoutId, String language) {
        super(dataList, layoutId);
        this.mLanguage = language;
    }

    @Override
    protected void convert(View itemView, BaseRecyclerViewHolder viewHolder, VideoInfo t, int position) {
        Glide.with(mContext).load(UrlPathUtils.validateUrl(t.img)).into(viewHolder.getImageView(R.id.iv_video_preview));
        // The language given at construction decides the title through getVideoTitle, not the
        // app-wide setting.
        viewHolder.setText(R.id.tv_title, t.getVideoTitle(mLanguage));
    }
}
