/*
 * Shows recommended videos as fixed-size posters with titles and enlarges the focused poster. The
 * constructor builds one scale animation that all rows share. Each bind loads the poster, sets the
 * title for the given language, and replaces the row's click and focus listeners. Gaining focus
 * adds a white stroked background and starts the shared animation, and losing focus removes both.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.VideoDetail;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

/**
 * 视频详情推荐Adapter
 */

public class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.MyViewHolder> {
    private static final String TAG = VideoDetailAdapter.class.getSimpleName();
    private Context mContext;
    private List<VideoDetail.NewTopBean> mDataList;
    private String mLanguage;

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
    private Animation mFocusAnim;
    private onItemClickListener mListener;

    public VideoDetailAdapter(Context context, List<VideoDetail.NewTopBean> dataList, String language) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mLanguage = language;
        // Scales from 1 to 1.1 about the view's center: a row 200 px wide grows to 220 px,
        // reaching 10 px past each edge.
        mFocusAnim = new ScaleAnimation(1, 1.1f, 1, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mFocusAnim.setDuration(200);
        mFocusAnim.setInterpolator(new DecelerateInterpolator());
        // Keeps the enlarged size after the 200 ms run ends, until clearAnimation is called on
        // focus loss.
        mFocusAnim.setFillAfter(true);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String logo = mDataList.get(position).img;
        // The poster size comes from dimension resources, so Glide decodes to that size regardless
        // of the image's own size.
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.px200), height = mContext.getResources().getDimensionPixelSize(R.dimen.px260);
        // The same default poster shows while the image loads and when the load fails.
        Glide.with(mContext).load(UrlPathUtils.validateUrl(logo))
                .placeholder(R.drawable.ic_default_poster)
                .error(R.drawable.ic_default_poster)
                .override(width, height).into(holder.ivPoster);
        holder.tvName.setText(mDataList.get(position).getNewTopTitle(mLanguage));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the row view and the position captured at bind time; with no
                    // listener set, the click is ignored.
                    mListener.onItemClick(holder.itemView, position);
                }
            }
        });

        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Resource 0 clears the background, so only the focused row shows the stroke.
                holder.itemView.setBackgroundResource(hasFocus ? R.drawable.shape_round_white_stroke_2dp : 0);
                if (hasFocus) {
                    holder.itemView.startAnimation(mFocusAnim);
                } else {
                    // Drops the fill-after transform, so the row returns to its normal size at
                    // once, with no shrink animation.
                    holder.itemView.clearAnimation();
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_video_recommd, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPoster;
        private TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPoster = (ImageView) itemView.findViewById(R.id.iv_recommend_film);
            tvName = (TextView) itemView.findViewById(R.id.tv_recommend_film_name);
        }
    }

}
