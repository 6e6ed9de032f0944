/*
 * Collects the thirteen child views of the activity_other_introduce10 layout into one object, so
 * callers use typed final fields instead of repeated id lookups. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up every view by id, throws if any is absent, and otherwise hands
 * them all to the private constructor. An instance keeps the same references for its lifetime, and
 * getRoot returns the FrameLayout that every lookup started from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TriangleView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityOtherIntroduce10Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind ran every findViewById call from this
     * view.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The two arrows are TriangleView instances from the app's own widget package and are looked
     * up before any other view in bind.
     */
    @NonNull
    public final TriangleView ivArrLeft;

    @NonNull
    public final TriangleView ivArrRight;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Assigned from findViewById's generic return, so a view of another class under this id raises
     * ClassCastException inside bind.
     */
    @NonNull
    public final TvMarqueeText2 marqueeText;

    /**
     * rvContent and rvType share the TVRecyclerView type but are distinct views found under
     * separate ids.
     */
    @NonNull
    public final TVRecyclerView rvContent;

    @NonNull
    public final TVRecyclerView rvType;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final TextView tvWifiPwd;

    /**
     * Private, so instances are only built by bind, which has already checked that each argument
     * is non-null.
     */
    private ActivityOtherIntroduce10Binding(@NonNull FrameLayout rootView,
                                            @NonNull TriangleView ivArrLeft, @NonNull TriangleView ivArrRight,
                                            @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
                                            @NonNull TvMarqueeText2 marqueeText, @NonNull TVRecyclerView rvContent,
                                            @NonNull TVRecyclerView rvType, @NonNull TextView tvDate,
                                            @NonNull TextView tvRoom, @NonNull TextView tvTime,
                                            @NonNull TextView tvWeek, @NonNull TextView tvWifiName,
                                            @NonNull TextView tvWifiPwd) {
        this.rootView = rootView;
        this.ivArrLeft = ivArrLeft;
        this.ivArrRight = ivArrRight;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.marqueeText = marqueeText;
        this.rvContent = rvContent;
        this.rvType = rvType;
        this.tvDate = tvDate;
        this.tvRoom = tvRoom;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
        this.tvWifiName = tvWifiName;
        this.tvWifiPwd = tvWifiPwd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce10Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root element's layout parameters are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce10Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attaching. The parent then only supplies layout
        // parameters, and the inflater returns the new root itself rather than the parent, which
        // is the view bind needs.
        View root = inflater.inflate(R.layout.activity_other_introduce10, parent, false);
        if (attachToParent) {
            // Attachment is done by hand here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view is reported only once the root already
        // sits in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce10Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores an id, looks it up and breaks out of this labeled block on null.
        // Reaching the return therefore means all thirteen views were found. After a break, id
        // holds the first missing view in this fixed order.
        missingId: {
            id = R.id.iv_arr_left;
            // findViewById checks rootView itself and its descendants, so a match anywhere in the
            // inflated tree is accepted.
            TriangleView ivArrLeft = rootView.findViewById(id);
            if (ivArrLeft == null) {
                break missingId;
            }

            id = R.id.iv_arr_right;
            TriangleView ivArrRight = rootView.findViewById(id);
            if (ivArrRight == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.marqueeText;
            TvMarqueeText2 marqueeText = rootView.findViewById(id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.rv_content;
            TVRecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.rv_type;
            TVRecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_room;
            TextView tvRoom = rootView.findViewById(id);
            if (tvRoom == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = rootView.findViewById(id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.tv_wifi_pwd;
            TextView tvWifiPwd = rootView.findViewById(id);
            if (tvWifiPwd == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the layout's top
            // element is another container.
            return new ActivityOtherIntroduce10Binding((FrameLayout) rootView, ivArrLeft, ivArrRight,
                    ivBg, ivLogo, marqueeText, rvContent, rvType, tvDate, tvRoom, tvTime,
                    tvWeek, tvWifiName, tvWifiPwd);
        }
        // Example: if iv_arr_left and iv_arr_right are found but iv_bg is absent, the block exits
        // with id equal to R.id.iv_bg. getResourceName then expands it to the full
        // package:id/iv_bg form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so a caller that wants to tolerate it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
