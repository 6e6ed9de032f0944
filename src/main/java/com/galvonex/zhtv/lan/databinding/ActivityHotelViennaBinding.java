/*
 * Binds the views of the activity_hotel_vienna layout to typed fields. The inflate overloads build
 * the layout, may add it to a parent, and then pass the root to bind, the only place that calls
 * the private constructor. bind looks up fifteen required ids in a fixed order. These include two
 * plain View dividers, a FrameLayout container inside the root, and three video views of different
 * classes. The first id not found ends the lookup with a NullPointerException that names it.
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
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * All fields are final and set only from views that bind found, so none is null on a constructed
 * binding.
 */
public final class ActivityHotelViennaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so any widget class under this id is accepted.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final IjkVideoView homePlayer;

    @NonNull
    public final LinearLayout hotelBottomMenu;

    @NonNull
    public final ImageView ivHotelLog;

    @NonNull
    public final ImageView ivWelcomeBg;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final TvMarqueeText2 marqueeText;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTelNumber;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final HomeVideoView videoView;

    @NonNull
    public final FrameLayout videoViewContainer;

    @NonNull
    public final VLCVideoView vlcVideoPlayer;

    /**
     * Private; an instance exists only once bind has found all fifteen views. Parameters follow
     * the field order.
     */
    private ActivityHotelViennaBinding(@NonNull FrameLayout rootView, @NonNull View dividerBottom,
            @NonNull View dividerTop, @NonNull IjkVideoView homePlayer,
            @NonNull LinearLayout hotelBottomMenu, @NonNull ImageView ivHotelLog,
            @NonNull ImageView ivWelcomeBg, @NonNull LinearLayout llDate,
            @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvDate,
            @NonNull TextView tvTelNumber, @NonNull TextView tvTime, @NonNull TextView tvWeek,
            @NonNull HomeVideoView videoView, @NonNull FrameLayout videoViewContainer,
            @NonNull VLCVideoView vlcVideoPlayer) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.homePlayer = homePlayer;
        this.hotelBottomMenu = hotelBottomMenu;
        this.ivHotelLog = ivHotelLog;
        this.ivWelcomeBg = ivWelcomeBg;
        this.llDate = llDate;
        this.marqueeText = marqueeText;
        this.tvDate = tvDate;
        this.tvTelNumber = tvTelNumber;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
        this.videoView = videoView;
        this.videoViewContainer = videoViewContainer;
        this.vlcVideoPlayer = vlcVideoPlayer;
    }

    /**
     * Returns the FrameLayout given to bind, the same one each call.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root's layout_* attributes do not become
     * LayoutParams.
     */
    @NonNull
    public static ActivityHotelViennaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHotelViennaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. A non-null parent only supplies LayoutParams, and the
        // explicit add below keeps the bind input the same either way. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_hotel_vienna, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ids in declaration order and stops at the first null. With divider_top and
     * vlc_video_player both missing, the message names divider_top. A wrong-class view under a
     * cast id throws ClassCastException instead.
     */
    @NonNull
    public static ActivityHotelViennaBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.divider_bottom;
            // No cast is applied here, so this lookup can fail only by returning null, never by
            // ClassCastException.
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = rootView.findViewById(id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.home_player;
            IjkVideoView homePlayer = (IjkVideoView) rootView.findViewById(id);
            if (homePlayer == null) {
                break missingId;
            }

            id = R.id.hotel_bottom_menu;
            LinearLayout hotelBottomMenu = (LinearLayout) rootView.findViewById(id);
            if (hotelBottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_hotel_log;
            ImageView ivHotelLog = (ImageView) rootView.findViewById(id);
            if (ivHotelLog == null) {
                break missingId;
            }

            id = R.id.iv_welcome_bg;
            ImageView ivWelcomeBg = (ImageView) rootView.findViewById(id);
            if (ivWelcomeBg == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.marqueeText;
            TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_tel_number;
            TextView tvTelNumber = (TextView) rootView.findViewById(id);
            if (tvTelNumber == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = (TextView) rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.videoView;
            HomeVideoView videoView = (HomeVideoView) rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // A FrameLayout distinct from the root. It must be found under rootView just like the
            // other views.
            id = R.id.videoView_container;
            FrameLayout videoViewContainer = (FrameLayout) rootView.findViewById(id);
            if (videoViewContainer == null) {
                break missingId;
            }

            id = R.id.vlc_video_player;
            VLCVideoView vlcVideoPlayer = (VLCVideoView) rootView.findViewById(id);
            if (vlcVideoPlayer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            return new ActivityHotelViennaBinding((FrameLayout) rootView, dividerBottom, dividerTop,
                    homePlayer, hotelBottomMenu, ivHotelLog, ivWelcomeBg, llDate, marqueeText,
                    tvDate, tvTelNumber, tvTime, tvWeek, videoView, videoViewContainer,
                    vlcVideoPlayer);
        }
        // Resolves the failing id to a full name, for example
        // "com.galvonex.zhtv.lan:id/home_player".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
