/*
 * Holds typed references to the views of the activity_vod_detail_army layout: a poster image, a
 * name label, caption and value label pairs, play and resume-play controls, a series area with a
 * tab bar and a grid, and a recommendation list. Both inflate methods end in bind, and bind is the
 * only caller of the private constructor, so every instance passes through the same id lookups.
 * bind checks each view in field order and throws as soon as one is missing, so a returned object
 * never holds a null view. The object keeps no state beyond these final references, which are set
 * once and never changed.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class ActivityVodDetailArmyBinding implements ViewBinding {

    /**
     * Top view of the layout, handed back by getRoot; bind casts it to FrameLayout, so the
     * layout's root element must be a FrameLayout or binding fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public view field is final and filled once by the constructor from the matching lookup
     * in bind, so callers can use it without a null check.
     */
    @NonNull
    public final GridView gvSeries;

    @NonNull
    public final ImageView ivFilmPoster;

    @NonNull
    public final LinearLayout llResumePlay;

    @NonNull
    public final LinearLayout llVodPlay;

    @NonNull
    public final RelativeLayout rlSeries;

    @NonNull
    public final RecyclerView rvRecommendFilm;

    /**
     * Typed as the app's TvTabLayout rather than a platform class, so the view under tab_series
     * must be that class or a subclass of it.
     */
    @NonNull
    public final TvTabLayout tabSeries;

    /**
     * Captions and their Value views have separate ids and are checked one by one; a layout that
     * keeps a caption but drops its value view still fails bind.
     */
    @NonNull
    public final TextView tvActor;

    @NonNull
    public final TextView tvActorValue;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvAreaValue;

    /**
     * 导演
     */
    @NonNull
    public final TextView tvDirector;

    @NonNull
    public final TextView tvDirectorValue;

    @NonNull
    public final TextView tvIntroduce;

    @NonNull
    public final TextView tvIntroduceValue;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLanguageValue;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvResumePlay;

    @NonNull
    public final TextView tvSeries;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeValue;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final TextView tvVideoDurationValue;

    @NonNull
    public final TextView tvVodName;

    /**
     * 影片分类
     */
    @NonNull
    public final TextView tvVodType;

    /**
     * Reached only from bind after every view has passed its null check; nineteen parameters share
     * the TextView type, so a swapped argument in bind would still compile and silently wire the
     * wrong label.
     */
    private ActivityVodDetailArmyBinding(@NonNull FrameLayout rootView, @NonNull GridView gvSeries,
                                         @NonNull ImageView ivFilmPoster, @NonNull LinearLayout llResumePlay,
                                         @NonNull LinearLayout llVodPlay, @NonNull RelativeLayout rlSeries,
                                         @NonNull RecyclerView rvRecommendFilm, @NonNull TvTabLayout tabSeries,
                                         @NonNull TextView tvActor, @NonNull TextView tvActorValue,
                                         @NonNull TextView tvArea, @NonNull TextView tvAreaValue,
                                         @NonNull TextView tvDirector, @NonNull TextView tvDirectorValue,
                                         @NonNull TextView tvIntroduce, @NonNull TextView tvIntroduceValue,
                                         @NonNull TextView tvLanguage, @NonNull TextView tvLanguageValue,
                                         @NonNull TextView tvPlay, @NonNull TextView tvResumePlay,
                                         @NonNull TextView tvSeries, @NonNull TextView tvTime,
                                         @NonNull TextView tvTimeValue, @NonNull TextView tvVideoDuration,
                                         @NonNull TextView tvVideoDurationValue, @NonNull TextView tvVodName,
                                         @NonNull TextView tvVodType) {
        this.rootView = rootView;
        this.gvSeries = gvSeries;
        this.ivFilmPoster = ivFilmPoster;
        this.llResumePlay = llResumePlay;
        this.llVodPlay = llVodPlay;
        this.rlSeries = rlSeries;
        this.rvRecommendFilm = rvRecommendFilm;
        this.tabSeries = tabSeries;
        this.tvActor = tvActor;
        this.tvActorValue = tvActorValue;
        this.tvArea = tvArea;
        this.tvAreaValue = tvAreaValue;
        this.tvDirector = tvDirector;
        this.tvDirectorValue = tvDirectorValue;
        this.tvIntroduce = tvIntroduce;
        this.tvIntroduceValue = tvIntroduceValue;
        this.tvLanguage = tvLanguage;
        this.tvLanguageValue = tvLanguageValue;
        this.tvPlay = tvPlay;
        this.tvResumePlay = tvResumePlay;
        this.tvSeries = tvSeries;
        this.tvTime = tvTime;
        this.tvTimeValue = tvTimeValue;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoDurationValue = tvVideoDurationValue;
        this.tvVodName = tvVodName;
        this.tvVodType = tvVodType;
    }

    /**
     * Narrows the ViewBinding return type from View to FrameLayout, so callers can use FrameLayout
     * methods on the root without a cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching; the root then gets no
     * layout params from a parent and stays detached until the caller places it.
     */
    @NonNull
    public static ActivityVodDetailArmyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When given, parent lets the inflater build layout params suited to it for the root;
     * attachToParent only decides whether the root is then added. Passing true with a null parent
     * fails at parent.addView with a NullPointerException.
     */
    @NonNull
    public static ActivityVodDetailArmyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root instead
        // of parent; bind needs that view to cast to FrameLayout and to search.
        View root = inflater.inflate(R.layout.activity_vod_detail_army, parent, false);
        if (attachToParent) {
            // Adding by hand has the same effect as letting the inflater attach, while keeping
            // root pointing at the inflated view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree, however it was inflated, as long as its top is a FrameLayout and it
     * contains every id below; findViewById searches rootView and all its descendants.
     */
    @NonNull
    public static ActivityVodDetailArmyBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // The first failed lookup ends the block: with both iv_film_poster and tv_vod_name absent,
        // id still holds iv_film_poster when the break happens, so only that view is reported.
        missingId: {
            id = R.id.gv_series;
            // findViewById is generic, so a view found under this id but of a class other than
            // GridView raises ClassCastException here, not the missing-view error at the end.
            GridView gvSeries = rootView.findViewById(id);
            if (gvSeries == null) {
                break missingId;
            }

            id = R.id.iv_film_poster;
            ImageView ivFilmPoster = rootView.findViewById(id);
            if (ivFilmPoster == null) {
                break missingId;
            }

            id = R.id.ll_resume_play;
            LinearLayout llResumePlay = rootView.findViewById(id);
            if (llResumePlay == null) {
                break missingId;
            }

            id = R.id.ll_vod_play;
            LinearLayout llVodPlay = rootView.findViewById(id);
            if (llVodPlay == null) {
                break missingId;
            }

            id = R.id.rl_series;
            RelativeLayout rlSeries = rootView.findViewById(id);
            if (rlSeries == null) {
                break missingId;
            }

            id = R.id.rv_recommend_film;
            RecyclerView rvRecommendFilm = rootView.findViewById(id);
            if (rvRecommendFilm == null) {
                break missingId;
            }

            id = R.id.tab_series;
            TvTabLayout tabSeries = rootView.findViewById(id);
            if (tabSeries == null) {
                break missingId;
            }

            id = R.id.tv_actor;
            TextView tvActor = rootView.findViewById(id);
            if (tvActor == null) {
                break missingId;
            }

            id = R.id.tv_actor_value;
            TextView tvActorValue = rootView.findViewById(id);
            if (tvActorValue == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_area_value;
            TextView tvAreaValue = rootView.findViewById(id);
            if (tvAreaValue == null) {
                break missingId;
            }

            id = R.id.tv_director;
            TextView tvDirector = rootView.findViewById(id);
            if (tvDirector == null) {
                break missingId;
            }

            id = R.id.tv_director_value;
            TextView tvDirectorValue = rootView.findViewById(id);
            if (tvDirectorValue == null) {
                break missingId;
            }

            id = R.id.tv_introduce;
            TextView tvIntroduce = rootView.findViewById(id);
            if (tvIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_introduce_value;
            TextView tvIntroduceValue = rootView.findViewById(id);
            if (tvIntroduceValue == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = rootView.findViewById(id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_language_value;
            TextView tvLanguageValue = rootView.findViewById(id);
            if (tvLanguageValue == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tv_resume_play;
            TextView tvResumePlay = rootView.findViewById(id);
            if (tvResumePlay == null) {
                break missingId;
            }

            id = R.id.tv_series;
            TextView tvSeries = rootView.findViewById(id);
            if (tvSeries == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_value;
            TextView tvTimeValue = rootView.findViewById(id);
            if (tvTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = rootView.findViewById(id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            id = R.id.tv_video_duration_value;
            TextView tvVideoDurationValue = rootView.findViewById(id);
            if (tvVideoDurationValue == null) {
                break missingId;
            }

            id = R.id.tv_vod_name;
            TextView tvVodName = rootView.findViewById(id);
            if (tvVodName == null) {
                break missingId;
            }

            id = R.id.tv_vod_type;
            TextView tvVodType = rootView.findViewById(id);
            if (tvVodType == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeed; the FrameLayout cast enforces the root
            // type that getRoot promises.
            return new ActivityVodDetailArmyBinding((FrameLayout) rootView, gvSeries, ivFilmPoster,
                    llResumePlay, llVodPlay, rlSeries, rvRecommendFilm, tabSeries, tvActor, tvActorValue,
                    tvArea, tvAreaValue, tvDirector, tvDirectorValue, tvIntroduce, tvIntroduceValue,
                    tvLanguage, tvLanguageValue, tvPlay, tvResumePlay, tvSeries, tvTime, tvTimeValue,
                    tvVideoDuration, tvVideoDurationValue, tvVodName, tvVodType);
        }
        // Only reached through a break, so id is the last one assigned; getResourceName turns it
        // into a full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time turns a layout that lacks a view into an immediate failure instead
        // of a null field used later; the message names one view only.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
