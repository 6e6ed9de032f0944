/*
 * Holds typed references to the views of the activity_vod_list2 layout: a content frame, a film
 * grid, a tab bar, two images, a log container, and labels for count, no data, page indicator and
 * scene name. Every path to an instance runs through bind, which looks up all ten views by id in
 * field order and alone calls the private constructor. A missing view makes bind throw a
 * NullPointerException naming it, so a returned object always has every field set. The class keeps
 * no other state.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class ActivityVodList2Binding implements ViewBinding {

    /**
     * Top view returned by getRoot, separate from flContent even though both are FrameLayouts;
     * bind casts it, so the layout root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final GridView gridFilm;

    @NonNull
    public final ImageView ivLog;

    @NonNull
    public final ImageView ivVodListBg;

    @NonNull
    public final LinearLayout logLayout;

    @NonNull
    public final TvTabLayout topTab;

    @NonNull
    public final TextView tvMovieCount;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvPageIndicator;

    @NonNull
    public final TextView tvSceneName;

    /**
     * Only bind calls this, after all ten lookups; two ImageView and four TextView parameters are
     * adjacent, so a reordered argument compiles and swaps views without warning.
     */
    private ActivityVodList2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
                                    @NonNull GridView gridFilm, @NonNull ImageView ivLog,
                                    @NonNull ImageView ivVodListBg, @NonNull LinearLayout logLayout,
                                    @NonNull TvTabLayout topTab, @NonNull TextView tvMovieCount,
                                    @NonNull TextView tvNoData, @NonNull TextView tvPageIndicator,
                                    @NonNull TextView tvSceneName) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.gridFilm = gridFilm;
        this.ivLog = ivLog;
        this.ivVodListBg = ivVodListBg;
        this.logLayout = logLayout;
        this.topTab = topTab;
        this.tvMovieCount = tvMovieCount;
        this.tvNoData = tvNoData;
        this.tvPageIndicator = tvPageIndicator;
        this.tvSceneName = tvSceneName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the root is returned detached and without parent-derived layout
     * params.
     */
    @NonNull
    public static ActivityVodList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityVodList2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root, which bind then casts and
        // searches; the root is added to parent by hand only on request.
        View root = inflater.inflate(R.layout.activity_vod_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVodList2Binding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // Lookups stop at the first gap: if both grid_film and tv_scene_name are missing, id holds
        // grid_film at the break and only that id is named.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.grid_film;
            GridView gridFilm = rootView.findViewById(id);
            if (gridFilm == null) {
                break missingId;
            }

            id = R.id.iv_log;
            ImageView ivLog = rootView.findViewById(id);
            if (ivLog == null) {
                break missingId;
            }

            id = R.id.iv_vod_list_bg;
            ImageView ivVodListBg = rootView.findViewById(id);
            if (ivVodListBg == null) {
                break missingId;
            }

            // The R.id names mix snake_case and camelCase, such as logLayout and topTab; each must
            // match the id written in the layout.
            id = R.id.logLayout;
            LinearLayout logLayout = rootView.findViewById(id);
            if (logLayout == null) {
                break missingId;
            }

            id = R.id.topTab;
            TvTabLayout topTab = rootView.findViewById(id);
            if (topTab == null) {
                break missingId;
            }

            id = R.id.tv_movie_count;
            TextView tvMovieCount = rootView.findViewById(id);
            if (tvMovieCount == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_page_indicator;
            TextView tvPageIndicator = rootView.findViewById(id);
            if (tvPageIndicator == null) {
                break missingId;
            }

            id = R.id.tv_scene_name;
            TextView tvSceneName = rootView.findViewById(id);
            if (tvSceneName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout, even when every
            // child view was found.
            return new ActivityVodList2Binding((FrameLayout) rootView, flContent, gridFilm, ivLog,
                    ivVodListBg, logLayout, topTab, tvMovieCount, tvNoData, tvPageIndicator, tvSceneName);
        }
        // getResourceName expands id into its full package:type/entry form so the message
        // identifies the layout id that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
