/*
 * Binds the views of the activity_hotel_venice layout to typed fields for the screen that uses it.
 * The inflate overloads create the layout and may attach it to a parent; both end in bind, which
 * is the only caller of the private constructor. bind looks up twelve required ids in a fixed
 * order, including three separate video views of different classes. The first missing id aborts
 * the lookup with a NullPointerException naming that id.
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
 * Every field holds a view that bind found non-null, and none can be reassigned after
 * construction.
 */
public final class ActivityHotelVeniceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomMenu;

    @NonNull
    public final IjkVideoView ijkVideoView;

    @NonNull
    public final ImageView ivLog;

    @NonNull
    public final TvMarqueeText2 marqueeText;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeather;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final HomeVideoView videoView;

    @NonNull
    public final VLCVideoView vlcVideoPlayer;

    /**
     * Private, so a binding can only come from bind after all twelve lookups succeed. Parameter
     * order matches the order of the fields.
     */
    private ActivityHotelVeniceBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottomMenu, @NonNull IjkVideoView ijkVideoView,
            @NonNull ImageView ivLog, @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvCity,
            @NonNull TextView tvDate, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
            @NonNull TextView tvWeather, @NonNull TextView tvWeek,
            @NonNull HomeVideoView videoView, @NonNull VLCVideoView vlcVideoPlayer) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.ijkVideoView = ijkVideoView;
        this.ivLog = ivLog;
        this.marqueeText = marqueeText;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
        this.tvWeather = tvWeather;
        this.tvWeek = tvWeek;
        this.videoView = videoView;
        this.vlcVideoPlayer = vlcVideoPlayer;
    }

    /**
     * Returns the FrameLayout that bind received, the same object on every call.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is inflated without LayoutParams taken from its XML attributes.
     */
    @NonNull
    public static ActivityHotelVeniceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHotelVeniceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches the view itself. The parent, when given,
        // only supplies LayoutParams; attaching happens on the next lines. attachToParent true
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_hotel_venice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in declaration order and stops at the first miss. If tv_city and videoView are
     * both absent, the message names tv_city. A view found under an id but of the wrong class
     * throws ClassCastException at its cast.
     */
    @NonNull
    public static ActivityHotelVeniceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bottom_menu;
            LinearLayout bottomMenu = (LinearLayout) rootView.findViewById(id);
            if (bottomMenu == null) {
                break missingId;
            }

            // All three of these must be present for binding to succeed: this IjkVideoView, the
            // HomeVideoView, and the VLCVideoView.
            id = R.id.ijkVideoView;
            IjkVideoView ijkVideoView = (IjkVideoView) rootView.findViewById(id);
            if (ijkVideoView == null) {
                break missingId;
            }

            id = R.id.iv_log;
            ImageView ivLog = (ImageView) rootView.findViewById(id);
            if (ivLog == null) {
                break missingId;
            }

            id = R.id.marqueeText;
            TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = (TextView) rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = (TextView) rootView.findViewById(id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView tvWeather = (TextView) rootView.findViewById(id);
            if (tvWeather == null) {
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

            id = R.id.vlc_video_player;
            VLCVideoView vlcVideoPlayer = (VLCVideoView) rootView.findViewById(id);
            if (vlcVideoPlayer == null) {
                break missingId;
            }

            // Runs only after all twelve lookups succeed. The cast of the root to FrameLayout
            // throws ClassCastException if the layout root is another type.
            return new ActivityHotelVeniceBinding((FrameLayout) rootView, bottomMenu, ijkVideoView,
                    ivLog, marqueeText, tvCity, tvDate, tvTemperature, tvTime, tvWeather, tvWeek,
                    videoView, vlcVideoPlayer);
        }
        // Produces a name such as "com.galvonex.zhtv.lan:id/tv_city" for the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never hold a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
