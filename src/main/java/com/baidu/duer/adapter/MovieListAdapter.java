/*
 * Turns one page of BaseData into movie cards in a RecyclerView. getItemViewType returns the
 * position itself, so onCreateViewHolder can read the item for that position, size the card (big
 * for Recommends, small otherwise) and capture the item in click and focus listeners.
 * onBindViewHolder then fills in the image, number and name, and for Videos also the score and pay
 * label. Every bind restyles the card from the page config held by AssistantSdkApi, and clicks go
 * to that config's page listener. Focus changes scale the card and store its position in
 * FocusRemember as a quotient=remainder string.
 */
package com.baidu.duer.adapter;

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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.duer.bean.dcs.AdditionalInformation;
import com.baidu.duer.framework.AssistantSdkApi;
import com.baidu.duer.libs.image.Image;
import com.baidu.duer.tv.videolist.BaseData;
import com.baidu.duer.tv.videolist.IVideoListPageConfig;
import com.baidu.duer.tv.videolist.Recommends;
import com.baidu.duer.tv.videolist.Videos;
import com.baidu.duer.ui.R;
import com.baidu.duer.utils.CardCoordinateUtils;
import com.baidu.duer.utils.FocusRemember;
import com.baidu.duer.view.CardContainer;

import java.util.List;

public  class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BaseData> page;
    private Context mContext;
    private Drawable locationBackgroundDrawable = null;
    /**
     * Taken from the most recent Recommends item whose holder was created; it stays 0 until then
     * and offsets positions in rememberFocus.
     */
    private int recommendSize;
    public MovieListAdapter(Context mContext, List<BaseData> page) {
        this.page = page;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return page.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData baseData = page.get(position);

        // Number shown on the card's location label; onCreateViewHolder uses the same value as the
        // view tag, so the tag and the label agree for a position.
        int tagIndex = CardCoordinateUtils.getTagIndex(position);
        // The casts to MovieViewHolder hold because onCreateViewHolder only ever returns that
        // type.
        if (baseData instanceof Recommends) {
            Recommends recommends = (Recommends) baseData;
            Image.loadImage(this.mContext, ((MovieViewHolder) holder).ivMovie, recommends
                    .getThumbUrl(), 0);
            ((MovieViewHolder) holder).tvMovieNumber.setText(String.valueOf(tagIndex));
            ((MovieViewHolder) holder).tvMovieName.setText(recommends.getName());
            ((MovieViewHolder) holder).tvStar.setVisibility(View.GONE);
        } else if (baseData instanceof Videos) {
            // Any exception in this block, for example from parsing the additional information, is
            // only printed; fields already set on the card before the failure keep their values.
            try {
                Videos videos = (Videos) baseData;

                Image.loadImage(this.mContext, ((MovieViewHolder) holder).ivMovie, videos
                        .getThumbUrl(), 0);
                ((MovieViewHolder) holder).tvMovieNumber.setText(String.valueOf(tagIndex));
                ((MovieViewHolder) holder).tvMovieName.setText(videos.getVideoName());
                ((MovieViewHolder) holder).tvStar.setVisibility(View.VISIBLE);
                ((MovieViewHolder) holder).tvStar.setText(videos.getScore());

                // The JSON is parsed into a generic object, written back to a string, then mapped
                // onto AdditionalInformation; a missing vipInfo or a pay mark matching none of the
                // cases leaves both label views unchanged by this bind.
                JSONObject additionalJson = JSON.parseObject(videos.getAdditionalInformation());
                String additionalJsonString = additionalJson.toJSONString();
                AdditionalInformation additionalInformation = JSON.parseObject(additionalJsonString, AdditionalInformation.class);
                AdditionalInformation.VipInfoBean vipInfo = additionalInformation.getVipInfo();
                if (vipInfo != null) {
                    String payMark = vipInfo.getPayMark();
                    if (payMark == null) {
                        //这里不会有标签显示
                        Log.e("222", "onBindViewHolder: "+payMark);
                        ((MovieViewHolder) holder).lableTv.setVisibility(View.GONE);
                        ((MovieViewHolder) holder).lableImg.setVisibility(View.GONE);
                    } else if (payMark.equals("VIP_MARK")) {
                        //VIP_MARK 显示图片
                        Log.e("222", "onBindViewHolder: "+payMark+"()()()(" );
                        ((MovieViewHolder) holder).lableTv.setVisibility(View.GONE);
                        ((MovieViewHolder) holder).lableImg.setVisibility(View.VISIBLE);
                    } else if (payMark.equals("COUPONS_ON_DEMAND_MARK")) {
                        //不显示图片，显示文字 用劵
                        ((MovieViewHolder) holder).lableTv.setVisibility(View.VISIBLE);
                        ((MovieViewHolder) holder).lableTv.setText("用劵");
                        ((MovieViewHolder) holder).lableImg.setVisibility(View.GONE);
                    } else if (payMark.equals("PAY_ON_DEMAND_MARK")) {
                        //不显示图片，显示文字 付费
                        ((MovieViewHolder) holder).lableTv.setVisibility(View.VISIBLE);
                        ((MovieViewHolder) holder).lableTv.setText("付费");
                        ((MovieViewHolder) holder).lableImg.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Runs for both item types after the content is filled; without a page config the card
        // keeps its layout styling.
        configCardView(AssistantSdkApi.getInstance().getVideoListPageConfig(),holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      final int viewType) {
        // Inflating against the parent without attaching gives the view RecyclerView.LayoutParams,
        // which the resize helpers cast to.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_movie,
                parent, false);
        // viewType equals the position (see getItemViewType), so this is the item the holder will
        // show; the listeners below capture it, and RecyclerView only reuses this holder for the
        // same view type, and so for the same position.
        final BaseData baseData = page.get(viewType);
        itemView.setTag(CardCoordinateUtils.getTagIndex(viewType));

        if (baseData instanceof Recommends) {
            // Overwritten by each Recommends holder created; rememberFocus reads whatever value is
            // current when focus arrives.
            recommendSize = baseData.getRecommendSize();
            resetBigCardLayout(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focus is requested before dispatching so the clicked card becomes the
                    // focused card.
                    v.requestFocus();
                    jumpToSpecialTopic((Recommends) baseData);
                }
            });

        } else {
            resetSmallCardLayout(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.requestFocus();
                    jumpToDetail((Videos) baseData);
                }
            });
        }

        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.clearAnimation();

                // Big recommend cards grow by 7% on focus and small cards by 10%; both return to
                // scale 1 over 200 ms when focus leaves.
                if (hasFocus) {
                    // viewType is the position here, so the stored value describes this card's
                    // place in the page.
                    rememberFocus(viewType);

                    if (baseData instanceof Recommends) {
                        ViewCompat.animate(v)
                                .scaleX(1.07f)
                                .scaleY(1.07f)
                                .setDuration(200)
                                .start();
                    } else {
                        ViewCompat.animate(v)
                                .scaleX(1.1f)
                                .scaleY(1.1f)
                                .setDuration(200)
                                .start();
                    }
                } else {
                    if (baseData instanceof Recommends) {
                        ViewCompat.animate(v)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(200)
                                .start();
                    } else {
                        ViewCompat.animate(v)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(200)
                                .start();
                    }
                }
            }
        });


        return new MovieViewHolder(itemView);
    }

    /**
     * Returns without changes when no config is set. Each resource step has its own catch, so a
     * missing label resource does not stop the frame from being set. The pressed id is passed as
     * -1, so pressed states get a null drawable.
     */
    private void configCardView(IVideoListPageConfig videoListPageConfig,@NonNull RecyclerView.ViewHolder holder) {
        if (videoListPageConfig == null) {
            return;
        }
        // Config digital label background
        if (videoListPageConfig.getDigitalLabelResId() > 0) {
            // Only positive ids are applied; 0 or below keeps the layout's own background.
            try {
                ((MovieViewHolder) holder).rlLocationBackground.setBackgroundResource(videoListPageConfig
                        .getDigitalLabelResId());
            } catch (Exception e) {
                Log.e("videoListPageConfig", "DigitalLabelResId: resources not found");
            }
        }

        // Config normal and focused card frame
        try {
            ((MovieViewHolder) holder).ccCardContainer.setBackground(
                    addStateListBgDrawable(mContext, videoListPageConfig
                            .getVideoItemNormalFrameResId(), -1, videoListPageConfig
                            .getVideoItemFocusedFrameResId()));
        } catch (Exception e) {
            Log.e("videoListPageConfig", "FocusFrameResId: resources not found");
        }
    }

    /**
     * Holds the child views of item_movie, looked up once when the holder is created.
     */
    static class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMovie;
        public TextView tvMovieNumber;
        public TextView tvMovieName;
        public  TextView tvStar;
        public  TextView lableTv;
        public  ImageView lableImg;
        public RelativeLayout rlLocationBackground;
        public CardContainer ccCardContainer;
        public View mItemView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ivMovie = itemView.findViewById(R.id.card_imageview);
            lableTv = itemView.findViewById(R.id.label_tv);
            lableImg = itemView.findViewById(R.id.label_img);
            tvMovieNumber = itemView.findViewById(R.id.location);
            tvMovieName = itemView.findViewById(R.id.name);
            tvStar = itemView.findViewById(R.id.star);
            rlLocationBackground = itemView.findViewById(R.id.location_bg);
            ccCardContainer = itemView.findViewById(R.id.cardContainer);
        }
    }

    /**
     * The config and its listener are read at click time, so the click does nothing when either is
     * missing.
     */
    private void jumpToDetail(Videos videos) {
        IVideoListPageConfig videoListPageConfig = AssistantSdkApi.getInstance()
                .getVideoListPageConfig();
        if (videoListPageConfig != null && videoListPageConfig.getPageListener() != null) {
            videoListPageConfig.getPageListener().onVideoItemClick(videos);
        }
    }

    /**
     * Same lookup as jumpToDetail, but dispatches to onRecommendItemClick.
     */
    private void jumpToSpecialTopic(Recommends recommends) {
        IVideoListPageConfig videoListPageConfig = AssistantSdkApi.getInstance()
                .getVideoListPageConfig();
        if (videoListPageConfig != null && videoListPageConfig.getPageListener() != null) {
            videoListPageConfig.getPageListener().onRecommendItemClick(recommends);
        }
    }

    /**
     * Each position gets its own view type, which lets onCreateViewHolder find its item by
     * viewType; as a result, holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Adds recommendSize to the position and divides by six, storing the quotient, then "=", then
     * the remainder plus one. Example: with recommendSize 2 and position 7 the sum is 9, which is
     * stored as "1=4".
     */
    private void rememberFocus(int position) {
        FocusRemember.rememberFocus("switch_page_focus_rem", (position + recommendSize)
                / 6 + "=" + ((position + recommendSize) % 6 + 1));
    }

    /**
     * Applies the big_card portrait dimensions; this relies on the params set by inflate in
     * onCreateViewHolder.
     */
    private void resetBigCardLayout(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.big_card_portrait_width);
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.big_card_portrait_height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Applies the small card portrait dimensions, with the same reliance on params set by inflate.
     */
    private void resetSmallCardLayout(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.card_portrait_width);
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.card_portrait_height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Builds the card frame selector. Ids of 0 or less give a null drawable for the normal and
     * pressed states, while the focused state falls back to R.drawable.stroke.
     */
    public  StateListDrawable addStateListBgDrawable(Context context, int normalResId, int pressedResId,
                                                     int focusedResId) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable drawable, pressed, focus;
        if (normalResId > 0) {
            drawable = context.getResources().getDrawable(normalResId);
        } else {
            drawable = null;
        }
        if (pressedResId > 0) {
            pressed = context.getResources().getDrawable(pressedResId);
        } else {
            pressed = null;
        }
        if (focusedResId > 0) {
            focus = context.getResources().getDrawable(focusedResId);
        } else {
            focus = context.getResources().getDrawable(R.drawable.stroke);
        }

        // StateListDrawable uses the first entry whose states all match, so the focused entries
        // come before the pressed ones and a card that is focused, enabled and pressed shows the
        // focus frame. The empty set added last matches any state.
        stateListDrawable.addState(new int[] { android.R.attr.state_enabled,
                android.R.attr.state_focused }, focus);
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed,
                android.R.attr.state_enabled }, pressed);
        stateListDrawable.addState(new int[] { android.R.attr.state_focused }, focus);
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
        stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, drawable);
        stateListDrawable.addState(new int[0], drawable);

        return stateListDrawable;
    }
}
