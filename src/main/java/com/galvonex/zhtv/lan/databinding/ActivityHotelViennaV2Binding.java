/*
 * Inflates the activity_hotel_vienna_v2 layout and gathers fifteen of its views into one
 * FrameLayout-rooted object with public final fields. Both inflate overloads end in bind. bind
 * looks up each child by its R.id in a fixed order inside one labeled block and casts each result
 * to its field type. Only when every lookup succeeds does bind call the private constructor. The
 * first lookup that returns null ends the block, and the id it remembered becomes a
 * NullPointerException naming that resource, so bind never returns a binding with a null field.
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
 * 酒店主页活动布局绑定类
 * <p>
 * 该类由Android ViewBinding自动生成，用于绑定activity_hotel_vienna_v2.xml布局文件
 * 提供对布局中所有视图组件的直接访问
 * </p>
 * <p>
 * 主要功能：
 * - 为酒店主页提供视图绑定
 * - 管理视频播放器、日期时间显示等多种UI组件
 * </p>
 * <p>
 * 使用方法：
 * 在Activity的onCreate方法中：
 * ActivityHotelViennaV2Binding binding = ActivityHotelViennaV2Binding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * 然后可以通过binding对象访问布局中的任何视图
 * </p>
 * <p>
 * 布局特点：
 * - 包含一个主要的HomeVideoView用于视频播放
 * - 包含日期时间显示区域
 * </p>
 */
public final class ActivityHotelViennaV2Binding implements ViewBinding {

    /**
     * 根布局，FrameLayout类型
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 底部分隔视图
     * 用于布局中不同区域的视觉分隔
     */
    @NonNull
    public final View dividerBottom;

    /**
     * 顶部分隔视图
     * 用于布局中不同区域的视觉分隔
     */
    @NonNull
    public final View dividerTop;

    /**
     * 主页播放器IJK视频播放视图
     * 用于显示视频内容
     */
    @NonNull
    public final IjkVideoView homePlayer;

    /**
     * 酒店底部菜单布局
     * 包含底部导航菜单项
     */
    @NonNull
    public final LinearLayout hotelBottomMenu;

    /**
     * 酒店标志图像视图
     * 用于显示酒店Logo或相关图片
     */
    @NonNull
    public final ImageView ivHotelLog;

    /**
     * 欢迎背景图像视图
     * 用于显示欢迎界面的背景图片
     */
    @NonNull
    public final ImageView ivWelcomeBg;

    /**
     * 日期时间信息布局
     * 包含日期、时间、星期等信息
     */
    @NonNull
    public final LinearLayout llDate;

    /**
     * 公告滚动文字视图
     * 用于显示公告信息
     */
    @NonNull
    public final TvMarqueeText2 marqueeText;

    /**
     * 日期信息显示视图
     * 用于显示当前日期
     */
    @NonNull
    public final TextView tvDate;

    /**
     * 酒店电话号码显示视图
     * 用于显示酒店联系电话
     */
    @NonNull
    public final TextView tvTelNumber;

    /**
     * 时间显示视图
     * 用于显示当前时间
     */
    @NonNull
    public final TextView tvTime;

    /**
     * 星期显示视图
     * 用于显示当前星期
     */
    @NonNull
    public final TextView tvWeek;

    /**
     * 视频播放视图
     * 自定义视频播放控件
     */
    @NonNull
    public final HomeVideoView videoView;

    /**
     * 视频视图容器
     * 包含视频相关的视图组件
     */
    @NonNull
    public final FrameLayout videoViewContainer;

    /**
     * VLC视频播放器视图
     * 使用VLC引擎的视频播放控件
     */
    @NonNull
    public final VLCVideoView vlcVideoPlayer;

    /**
     * 私有构造函数
     * 通过bind方法创建实例
     *
     * @param rootView 根布局
     * @param dividerBottom 底部分隔视图
     * @param dividerTop 顶部分隔视图
     * @param homePlayer 主页播放器IJK视频播放视图
     * @param hotelBottomMenu 酒店底部菜单布局
     * @param ivHotelLog 酒店标志图像视图
     * @param ivWelcomeBg 欢迎背景图像视图
     * @param llDate 日期时间信息布局
     * @param marqueeText 公告滚动文字视图
     * @param tvDate 日期信息显示视图
     * @param tvTelNumber 酒店电话号码显示视图
     * @param tvTime 时间显示视图
     * @param tvWeek 星期显示视图
     * @param videoView 视频播放视图
     * @param videoViewContainer 视频视图容器
     * @param vlcVideoPlayer VLC视频播放器视图
     */
    private ActivityHotelViennaV2Binding(@NonNull FrameLayout rootView,
                                         @NonNull View dividerBottom,
                                         @NonNull View dividerTop,
                                         @NonNull IjkVideoView homePlayer,
                                         @NonNull LinearLayout hotelBottomMenu,
                                         @NonNull ImageView ivHotelLog,
                                         @NonNull ImageView ivWelcomeBg,
                                         @NonNull LinearLayout llDate,
                                         @NonNull TvMarqueeText2 marqueeText,
                                         @NonNull TextView tvDate,
                                         @NonNull TextView tvTelNumber,
                                         @NonNull TextView tvTime,
                                         @NonNull TextView tvWeek,
                                         @NonNull HomeVideoView videoView,
                                         @NonNull FrameLayout videoViewContainer,
                                         @NonNull VLCVideoView vlcVideoPlayer) {
        // The constructor only stores references and checks nothing itself. It depends on bind
        // having rejected every null first, and bind is its only caller because the constructor is
        // private.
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
     * 获取根布局视图
     *
     * @return 根布局FrameLayout实例
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind cast and stored, so setContentView or a parent
        // receives the inflated tree itself.
        return rootView;
    }

    /**
     * 从LayoutInflater创建视图绑定实例
     *
     * @param inflater LayoutInflater实例
     * @return 新创建的ActivityHotelViennaV2Binding实例
     */
    @NonNull
    public static ActivityHotelViennaV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing from which to build layout parameters, so
        // the root's own layout_ attributes are dropped. Whoever adds the view later, such as
        // setContentView, supplies its layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * 从LayoutInflater创建视图绑定实例，并可选择添加到父视图
     *
     * @param inflater LayoutInflater实例
     * @param parent 父视图，可为null
     * @param attachToParent 是否将布局附加到父视图
     * @return 新创建的ActivityHotelViennaV2Binding实例
     */
    @NonNull
    public static ActivityHotelViennaV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attachment, so it returns the layout root and not the
        // parent, which is what bind expects to cast. parent is still passed so the root gets
        // layout parameters suited to that parent's type.
        View root = inflater.inflate(R.layout.activity_hotel_vienna_v2, parent, false);
        // A true attachToParent requires a non-null parent, because the next line calls addView on
        // it and a null parent throws NullPointerException there.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. If a view is missing, the exception propagates while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * 将现有的根视图绑定到此绑定类
     *
     * @param rootView 要绑定的根视图
     * @return 新创建的ActivityHotelViennaV2Binding实例，包含对视图的引用
     * @throws NullPointerException 如果布局中缺少必需的视图
     */
    @NonNull
    public static ActivityHotelViennaV2Binding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last assigned value survives a
        // break and can name the view that was not found.
        int id;
        // The labeled block gives every lookup a single failure exit: each null result breaks to
        // the throw after the block, and only the return at its end leaves normally.
        missingId: {
            id = R.id.divider_bottom;
            // findViewById searches rootView itself and its descendants. No cast is applied
            // because the field is a plain View, so any view class may carry this id.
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
            // Casting a null result is allowed, so a missing view still reaches the null check. A
            // view under home_player of another class throws ClassCastException here instead of
            // the missing-view error.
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

            // Reached only after all fifteen lookups return non-null. rootView is cast to
            // FrameLayout here, after the children, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            return new ActivityHotelViennaV2Binding((FrameLayout) rootView, dividerBottom,
                    dividerTop, homePlayer, hotelBottomMenu, ivHotelLog, ivWelcomeBg, llDate,
                    marqueeText, tvDate, tvTelNumber, tvTime, tvWeek, videoView, videoViewContainer,
                    vlcVideoPlayer);
        }
        // getResourceName turns the stored int into the package:type/entry form. For example, if
        // the layout lacks tv_week, id holds R.id.tv_week and the name ends in id/tv_week.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the block stops at the first null. With
        // both tv_time and tv_week absent, the message names only tv_time, since tv_time is looked
        // up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
