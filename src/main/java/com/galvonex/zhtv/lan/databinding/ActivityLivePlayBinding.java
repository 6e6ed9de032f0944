/*
 * Gives typed access to the views of the activity_live_play layout: an AutoMarqueeTextView-based
 * key-hint bar, the bottom channel, time and weather texts, an ad image, a channel-number text and
 * one video view. Both inflate overloads inflate the layout and pass its root to bind. bind fills
 * the final fields through the private constructor, or throws naming the first required view it
 * could not find. Unlike the three-player variant, this layout has no spinner and only a single
 * video view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView2;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;

public final class ActivityLivePlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AutoMarqueeTextView bottomBackKeyTip;

    @NonNull
    public final AutoMarqueeTextView bottomOkKeyTip;

    @NonNull
    public final AutoMarqueeTextView bottomOrientationKeyTip;

    /**
     * The field is named ijkVideoView but is typed MyVideoView2. It is bound from
     * R.id.ijkVideoView, so the element with that id in this layout must be a MyVideoView2, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MyVideoView2 ijkVideoView;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final ImageView liveBottomAdIcon;

    @NonNull
    public final AutoMarqueeTextView liveBottomChannelName;

    @NonNull
    public final TextView liveBottomChannelNum;

    @NonNull
    public final TextView liveBottomChannelSource;

    @NonNull
    public final TextView liveBottomTime;

    @NonNull
    public final AutoMarqueeTextView liveBottomWeather;

    @NonNull
    public final LinearLayout llBottomTip;

    /**
     * Holds the root itself, not a child found by id, so parentLayout and getRoot() refer to one
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout parentLayout;

    @NonNull
    public final TextView tvLiveChannelShowNum;

    /**
     * Only bind calls this, after all lookups have succeeded, so each field is non-null for the
     * binding's lifetime.
     */
    private ActivityLivePlayBinding(@NonNull FrameLayout rootView,
                                    @NonNull AutoMarqueeTextView bottomBackKeyTip,
                                    @NonNull AutoMarqueeTextView bottomOkKeyTip,
                                    @NonNull AutoMarqueeTextView bottomOrientationKeyTip,
                                    @NonNull MyVideoView2 ijkVideoView, @NonNull ImageView ivAd,
                                    @NonNull ImageView liveBottomAdIcon,
                                    @NonNull AutoMarqueeTextView liveBottomChannelName,
                                    @NonNull TextView liveBottomChannelNum,
                                    @NonNull TextView liveBottomChannelSource,
                                    @NonNull TextView liveBottomTime,
                                    @NonNull AutoMarqueeTextView liveBottomWeather,
                                    @NonNull LinearLayout llBottomTip,
                                    @NonNull FrameLayout parentLayout,
                                    @NonNull TextView tvLiveChannelShowNum) {
        this.rootView = rootView;
        this.bottomBackKeyTip = bottomBackKeyTip;
        this.bottomOkKeyTip = bottomOkKeyTip;
        this.bottomOrientationKeyTip = bottomOrientationKeyTip;
        this.ijkVideoView = ijkVideoView;
        this.ivAd = ivAd;
        this.liveBottomAdIcon = liveBottomAdIcon;
        this.liveBottomChannelName = liveBottomChannelName;
        this.liveBottomChannelNum = liveBottomChannelNum;
        this.liveBottomChannelSource = liveBottomChannelSource;
        this.liveBottomTime = liveBottomTime;
        this.liveBottomWeather = liveBottomWeather;
        this.llBottomTip = llBottomTip;
        this.parentLayout = parentLayout;
        this.tvLiveChannelShowNum = tvLiveChannelShowNum;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller is responsible for placing
        // getRoot() in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent. Any
        // attachment happens on the next lines, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_live_play, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and reports only the first one that is missing. For
     * example, if ll_bottom_tip and tv_live_channel_show_num are both absent, the message names
     * ll_bottom_tip.
     */
    @NonNull
    public static ActivityLivePlayBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        // The labeled block lets each failed lookup break out to the throw below with id left set
        // to the failing resource id. The return is reached only when none of the lookups breaks.
        missingId: {
            id = R.id.bottom_back_key_tip;
            AutoMarqueeTextView bottomBackKeyTip = rootView.findViewById(id);
            if (bottomBackKeyTip == null) {
                break missingId;
            }

            id = R.id.bottom_ok_key_tip;
            AutoMarqueeTextView bottomOkKeyTip = rootView.findViewById(id);
            if (bottomOkKeyTip == null) {
                break missingId;
            }

            id = R.id.bottom_orientation_key_tip;
            AutoMarqueeTextView bottomOrientationKeyTip = rootView.findViewById(id);
            if (bottomOrientationKeyTip == null) {
                break missingId;
            }

            id = R.id.ijkVideoView;
            MyVideoView2 ijkVideoView = rootView.findViewById(id);
            if (ijkVideoView == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            ImageView ivAd = rootView.findViewById(id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.live_bottom_ad_icon;
            ImageView liveBottomAdIcon = rootView.findViewById(id);
            if (liveBottomAdIcon == null) {
                break missingId;
            }

            id = R.id.live_bottom_channel_name;
            AutoMarqueeTextView liveBottomChannelName = rootView.findViewById(id);
            if (liveBottomChannelName == null) {
                break missingId;
            }

            id = R.id.live_bottom_channel_num;
            TextView liveBottomChannelNum = rootView.findViewById(id);
            if (liveBottomChannelNum == null) {
                break missingId;
            }

            id = R.id.live_bottom_channel_source;
            TextView liveBottomChannelSource = rootView.findViewById(id);
            if (liveBottomChannelSource == null) {
                break missingId;
            }

            id = R.id.live_bottom_time;
            TextView liveBottomTime = rootView.findViewById(id);
            if (liveBottomTime == null) {
                break missingId;
            }

            id = R.id.live_bottom_weather;
            AutoMarqueeTextView liveBottomWeather = rootView.findViewById(id);
            if (liveBottomWeather == null) {
                break missingId;
            }

            id = R.id.ll_bottom_tip;
            LinearLayout llBottomTip = rootView.findViewById(id);
            if (llBottomTip == null) {
                break missingId;
            }

            // A cast of the root rather than a lookup; a root of any other type throws
            // ClassCastException here, before tv_live_channel_show_num is checked.
            FrameLayout parentLayout = (FrameLayout) rootView;

            id = R.id.tv_live_channel_show_num;
            TextView tvLiveChannelShowNum = rootView.findViewById(id);
            if (tvLiveChannelShowNum == null) {
                break missingId;
            }

            return new ActivityLivePlayBinding((FrameLayout) rootView, bottomBackKeyTip,
                    bottomOkKeyTip, bottomOrientationKeyTip, ijkVideoView, ivAd, liveBottomAdIcon,
                    liveBottomChannelName, liveBottomChannelNum, liveBottomChannelSource,
                    liveBottomTime, liveBottomWeather, llBottomTip, parentLayout,
                    tvLiveChannelShowNum);
        }
        // Converts the failing numeric id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
