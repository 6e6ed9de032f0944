/*
 * Holds typed references to the views of the activity_live_play3 layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each child by id in a fixed order and hands the results to the private
 * constructor, and callers may also call bind directly on a tree inflated elsewhere. The fields
 * are final and set once, so one instance describes exactly one inflated tree. The layout holds
 * three separate video view types, a loading spinner, key-hint texts and bottom-bar texts.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityLivePlay3Binding implements ViewBinding {
    /**
     * The inflated top-level view returned by getRoot; it is the same object stored in
     * parentLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AutoMarqueeTextView bottomBackKeyTip;

    @NonNull
    public final AutoMarqueeTextView bottomOkKeyTip;

    @NonNull
    public final AutoMarqueeTextView bottomOrientationKeyTip;

    /**
     * All three video views are required: bind throws if any of ijkVideoView, systemVideoView or
     * vlcVideoView is absent, even when a caller uses only one of them.
     */
    @NonNull
    public final IjkVideoView ijkVideoView;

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
     * Not found by id: bind stores the root view itself here, so parentLayout and getRoot() return
     * the same FrameLayout.
     */
    @NonNull
    public final FrameLayout parentLayout;

    @NonNull
    public final SpinKitView pbProgress;

    @NonNull
    public final MyVideoView systemVideoView;

    @NonNull
    public final TextView tvLiveChannelShowNum;

    @NonNull
    public final VLCVideoView vlcVideoView;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null; no
     * field of a constructed binding is null.
     */
    private ActivityLivePlay3Binding(@NonNull FrameLayout rootView,
                                     @NonNull AutoMarqueeTextView bottomBackKeyTip,
                                     @NonNull AutoMarqueeTextView bottomOkKeyTip,
                                     @NonNull AutoMarqueeTextView bottomOrientationKeyTip,
                                     @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivAd,
                                     @NonNull ImageView liveBottomAdIcon,
                                     @NonNull AutoMarqueeTextView liveBottomChannelName,
                                     @NonNull TextView liveBottomChannelNum,
                                     @NonNull TextView liveBottomChannelSource,
                                     @NonNull TextView liveBottomTime,
                                     @NonNull AutoMarqueeTextView liveBottomWeather,
                                     @NonNull LinearLayout llBottomTip,
                                     @NonNull FrameLayout parentLayout,
                                     @NonNull SpinKitView pbProgress,
                                     @NonNull MyVideoView systemVideoView,
                                     @NonNull TextView tvLiveChannelShowNum,
                                     @NonNull VLCVideoView vlcVideoView) {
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
        this.pbProgress = pbProgress;
        this.systemVideoView = systemVideoView;
        this.tvLiveChannelShowNum = tvLiveChannelShowNum;
        this.vlcVideoView = vlcVideoView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the view gets no layout params from a parent and is not
     * attached; the caller must add getRoot() itself, for example through setContentView.
     */
    @NonNull
    public static ActivityLivePlay3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivePlay3Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; a non-null parent then only supplies layout params.
        View root = inflater.inflate(R.layout.activity_live_play3, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. Attaching after inflation,
            // rather than through inflate, keeps root pointing at the layout root that bind needs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below and stop at the first one that returns null. For example, if
     * both iv_ad and live_bottom_time are missing, only iv_ad is reported, because the break on
     * iv_ad skips every later check.
     */
    @NonNull
    public static ActivityLivePlay3Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        // Every lookup that succeeds falls through to the return inside this block. Any break
        // jumps past it to the throw, with id still holding the id that failed.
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
            IjkVideoView ijkVideoView = rootView.findViewById(id);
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

            // This is a cast, not a lookup. It runs before pb_progress is checked, so a root that
            // is not a FrameLayout fails here with ClassCastException instead of the missing-view
            // exception.
            FrameLayout parentLayout = (FrameLayout) rootView;

            id = R.id.pb_progress;
            SpinKitView pbProgress = rootView.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.systemVideoView;
            MyVideoView systemVideoView = rootView.findViewById(id);
            if (systemVideoView == null) {
                break missingId;
            }

            id = R.id.tv_live_channel_show_num;
            TextView tvLiveChannelShowNum = rootView.findViewById(id);
            if (tvLiveChannelShowNum == null) {
                break missingId;
            }

            id = R.id.vlc_video_view;
            VLCVideoView vlcVideoView = rootView.findViewById(id);
            if (vlcVideoView == null) {
                break missingId;
            }

            return new ActivityLivePlay3Binding((FrameLayout) rootView, bottomBackKeyTip,
                    bottomOkKeyTip, bottomOrientationKeyTip, ijkVideoView, ivAd, liveBottomAdIcon,
                    liveBottomChannelName, liveBottomChannelNum, liveBottomChannelSource,
                    liveBottomTime, liveBottomWeather, llBottomTip, parentLayout, pbProgress,
                    systemVideoView, tvLiveChannelShowNum, vlcVideoView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
