/*
 * Feeds a RecyclerView with movie cards built from a list of BaseData items: Recommends items
 * become big cards that open a topic, and Videos items become small cards that open a detail page.
 * Each position has its own view type, so onCreateViewHolder picks the size, click handler and
 * focus handler from that position's item, and onBindViewHolder fills in the image, number, name,
 * score and pay label. Clicks and focus changes go to the page listener in the global video list
 * config. Focus changes also scale the card and store a page/slot pair, using recommendSize as an
 * offset.
 */
package com.baidu.duer.modules.videolist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.core.R;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.ui.image.Image;
import com.baidu.duer.modules.videolist.data.AdditionalInformation;
import com.baidu.duer.modules.videolist.utils.CardCoordinateUtils;

import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieViewHolder> {
    /**
     * The caller's list itself, not a copy; changes to it must be followed by the matching notify
     * call.
     */
    private final List<BaseData> page;
    private final LayoutInflater layoutInflater;
    private final Context mContext;
    /**
     * Set when a Recommends holder is created and added to a position in rememberFocus; it stays 0
     * until a Recommends card has been created.
     */
    private int recommendSize;

    /**
     * @param page 需要显示的项
     */
    public MovieListAdapter(Context mContext,
                            List<BaseData> page) {
        this.page = page;
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Drawables are loaded only for ids above 0, so passing -1 leaves that state with a null
     * drawable. The focused state falls back to the video list stroke. StateListDrawable uses the
     * first entry that matches, so the focused entries come before pressed and enabled. The empty
     * state set goes last because it matches any state.
     */
    public StateListDrawable addStateListBgDrawable(
            Context context,int normalFrameResId, int pressedFrameResId, int focusedFrameResId) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable normalDrawable = null;
        if (normalFrameResId > 0){
            normalDrawable = context.getResources().getDrawable(normalFrameResId);
        }

        Drawable pressedDrawable = null;
        if (pressedFrameResId > 0){
            pressedDrawable = context.getResources().getDrawable(pressedFrameResId);
        }

        Drawable focusedDrawable = null;
        if (focusedFrameResId > 0){
            focusedDrawable = context.getResources().getDrawable(focusedFrameResId);
        }else{
            //默认使用视频列表描边
            focusedDrawable = context.getResources().getDrawable(R.drawable.video_list_stroke);
        }

        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focusedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * Does nothing when no config is set. Each resource step has its own try block, so a bad label
     * resource does not stop the frame from being set. The pressed id is -1, so pressing alone
     * shows no frame drawable.
     */
    private void configCardView(@Nullable IVideoListPageConfig videoListPageConfig, @NonNull RecyclerView.ViewHolder holder) {
        if (videoListPageConfig == null) {
            return;
        }
        if (videoListPageConfig.getDigitalLabelResId()>0) {
            try {
                ((MovieViewHolder) holder).rlLocationBackground.setBackgroundResource(videoListPageConfig.getDigitalLabelResId());
            } catch (Exception e) {
                Log.e("videoListPageConfig", "DigitalLabelResId: resources not found");
            }
        }

        try {
            ((MovieViewHolder) holder).ccCardContainer.setBackground(addStateListBgDrawable(mContext, videoListPageConfig.getVideoItemNormalFrameResId(), -1, videoListPageConfig.getVideoItemFocusedFrameResId()));
        } catch (Exception e) {
            Log.e("videoListPageConfig", "FocusFrameResId: resources not found");
        }
    }

    /**
     * Only forwards to the page listener; with no config or no listener the click does nothing.
     */
    private void jumpToDetail(Videos videos) {
        IVideoListPageConfig videoListPageConfig = AssistantApi.getConfig().getVideoListPageConfig();
        if (videoListPageConfig != null && videoListPageConfig.getPageListener() != null) {
            videoListPageConfig.getPageListener().onVideoItemClick(videos);
            return;
        }
    }

    private void jumpToSpecialTopic(Recommends recommends) {
        IVideoListPageConfig videoListPageConfig = AssistantApi.getConfig().getVideoListPageConfig();
        if (videoListPageConfig != null && videoListPageConfig.getPageListener() != null) {
            videoListPageConfig.getPageListener().onRecommendItemClick(recommends);
            return;
        }
    }

    /**
     * Turns the list index into a 6-per-page coordinate with a 1-based slot. For example, i=7 with
     * recommendSize=2 gives pos=9 and stores "1=4".
     */
    private void rememberFocus(int i) {
        int pos = i + recommendSize;
        FocusRemember.rememberFocus("switch_page_focus_rem",
                (pos / 6) + "=" + ((pos % 6) + 1));
    }

    /**
     * The cast holds because the view was inflated with the RecyclerView as parent, so it carries
     * RecyclerView layout params.
     */
    private void resetBigCardLayout(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = mContext.getResources().getDimensionPixelSize(R.dimen.big_card_portrait_width);
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.big_card_portrait_height);
        view.setLayoutParams(params);
    }

    private void resetSmallCardLayout(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = mContext.getResources().getDimensionPixelSize(R.dimen.card_portrait_width);
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.card_portrait_height);
        view.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return page.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        BaseData data = page.get(position);
        int index = CardCoordinateUtils.getTagIndex(position);
        if (data instanceof Recommends) {
            Recommends adapterMovie = (Recommends) data;
            // 加载图片
            Image.loadImage(mContext, holder.ivMovie, adapterMovie.getThumbUrl(), 0);

            holder.tvMovieNumber.setText(String.valueOf(index));
            holder.tvMovieName.setText(adapterMovie.getName());
            // Recommends cards have no score, so the star view is hidden.
            holder.tvStar.setVisibility(View.GONE);
        } else if (data instanceof Videos) {
            // Any failure while reading the extra JSON, such as a missing or malformed string, is
            // caught here. The labels then keep the visibility they already had.
            try {
                Videos adapterMovie = (Videos) data;
                // 加载图片
                Image.loadImage(mContext, holder.ivMovie, adapterMovie.getThumbUrl(), 0);
                holder.tvMovieNumber.setText(String.valueOf(index));
                holder.tvMovieName.setText(adapterMovie.getVideoName());

                holder.tvStar.setVisibility(View.VISIBLE);
                holder.tvStar.setText(adapterMovie.getScore());
                String additionalInformation = adapterMovie.getAdditionalInformation();
                // The string is parsed, written back out as JSON and then parsed again into the
                // AdditionalInformation bean.
                String additionalJsonString = JSON.parseObject(additionalInformation).toJSONString();
                AdditionalInformation additionalInfo = JSON.parseObject(additionalJsonString, AdditionalInformation.class);
                AdditionalInformation.VipInfoBean vipInfoBean = additionalInfo.getVipInfo();
                // With no VIP info, or a pay mark that is not listed below, the label views are
                // left unchanged.
                if (vipInfoBean != null) {
                    String payMark = vipInfoBean.getPayMark();
                    if (payMark == null) {
                        Log.e("222", "onBindViewHolder: ");
                        holder.labelTv.setVisibility(View.GONE);
                        holder.labelImg.setVisibility(View.GONE);
                    } else {
                        if ("VIP_MARK".equals(payMark)) {
                            Log.e("222", "onBindViewHolder: " + payMark + "()()()(");
                            holder.labelTv.setVisibility(View.GONE);
                            holder.labelImg.setVisibility(View.VISIBLE);
                        } else if ("COUPONS_ON_DEMAND_MARK".equals(payMark)) {
                            holder.labelTv.setVisibility(View.VISIBLE);
                            holder.labelTv.setText("用劵");
                            holder.labelImg.setVisibility(View.GONE);
                        } else if ("PAY_ON_DEMAND_MARK".equals(payMark)) {
                            holder.labelTv.setVisibility(View.VISIBLE);
                            holder.labelTv.setText("付费");
                            holder.labelImg.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The config is read from the global AssistantApi on every bind, so a config change takes
        // effect on the next bind.
        IVideoListPageConfig videoListPageConfig = AssistantApi.getConfig().getVideoListPageConfig();
        configCardView(videoListPageConfig,holder);
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.video_list_item_movie, parent, false);
        BaseData _mData = page.get(viewType);
        view.setTag(CardCoordinateUtils.getTagIndex(viewType));
        if (_mData instanceof Recommends) {
            // Overwrites the shared offset each time a Recommends card is created; the value comes
            // from the item.
            recommendSize = _mData.getRecommendSize();
            resetBigCardLayout(view);
            view.setOnClickListener(onClickBigListener(_mData));
        } else {
            resetSmallCardLayout(view);
            view.setOnClickListener(onClickSmallListener(_mData));
        }
        //设置焦点事件
        view.setOnFocusChangeListener(onFocusChange(viewType, _mData));
        return new MovieViewHolder(view);
    }

    private View.OnClickListener onClickBigListener(BaseData _mData) {
        // Focus is requested first so that a clicked card also runs the focus listener, when it
        // can take focus, before the listener is called.
        return v -> {
            v.requestFocus();
            jumpToSpecialTopic((Recommends) _mData);
        };
    }

    private View.OnClickListener onClickSmallListener(BaseData _mData) {
        return v -> {
            v.requestFocus();
            jumpToDetail((Videos) _mData);
        };
    }

    /**
     * Ends any running scale so the new animation starts from the card's current scale. Gaining
     * focus stores the position and grows the card, to 1.07 for big cards and 1.1 for small ones.
     * Losing focus animates back to 1.0 over the same 200 ms.
     */
    private View.OnFocusChangeListener onFocusChange(int i, BaseData _mData) {
        return (v, hasFocus) -> {
            v.clearAnimation();
            float scale = 1.f;
            if (hasFocus) {
                rememberFocus(i);
                if (_mData instanceof Recommends) {
                    scale = 1.07f;
                } else {
                    scale = 1.1f;
                }
            }
            ViewCompat.animate(v)
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(200)
                    .start();
        };
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up the child views once per card so binding does not search the view tree again. The
     * casts assume the types used in video_list_item_movie.
     */
    static class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMovie;
        public TextView tvStar;
        public TextView tvMovieNumber;
        public TextView tvMovieName;
        public View mItemView;
        public TextView labelTv;
        public ImageView labelImg;
        /**
         * Target of the label background resource from the page config.
         */
        public RelativeLayout rlLocationBackground;
        /**
         * Target of the state-list frame built in configCardView.
         */
        public RelativeLayout ccCardContainer;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ivMovie = (ImageView) itemView.findViewById(R.id.card_imageview);
            labelTv = (TextView) itemView.findViewById(R.id.label_tv);
            labelImg = (ImageView) itemView.findViewById(R.id.label_img);
            tvMovieNumber = (TextView) itemView.findViewById(R.id.location);
            tvMovieName = (TextView) itemView.findViewById(R.id.name);
            tvStar = (TextView) itemView.findViewById(R.id.star);
            rlLocationBackground = (RelativeLayout) itemView.findViewById(R.id.location_bg);
            ccCardContainer = (RelativeLayout) itemView.findViewById(R.id.cardContainer);
        }
    }

}
