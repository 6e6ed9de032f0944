/*
 * Binds the two video views of the activity_other_introduce4_video_detail layout, an IjkVideoView
 * and a HomeVideoView, to one object. inflate creates the tree and passes the root to bind. bind
 * requires both ids to be present and otherwise throws with the missing name. The instance then
 * holds both views under a FrameLayout root.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityOtherIntroduce4VideoDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both video views are required; bind fails if either id is absent from the tree.
     */
    @NonNull
    public final IjkVideoView ijkVideoView;

    @NonNull
    public final HomeVideoView videoView;

    private ActivityOtherIntroduce4VideoDetailBinding(@NonNull FrameLayout rootView,
                                                      @NonNull IjkVideoView ijkVideoView, @NonNull HomeVideoView videoView) {
        this.rootView = rootView;
        this.ijkVideoView = ijkVideoView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce4VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so root layout parameters are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce4VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the layout's root is returned; any attaching is done by
        // addView below.
        View root = inflater.inflate(R.layout.activity_other_introduce4_video_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce4VideoDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id changes before each of the two lookups, so a break leaves it naming the missing view.
        missingId: {
            id = R.id.ijkVideoView;
            IjkVideoView ijkVideoView = rootView.findViewById(id);
            if (ijkVideoView == null) {
                break missingId;
            }

            id = R.id.videoView;
            HomeVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivityOtherIntroduce4VideoDetailBinding((FrameLayout) rootView, ijkVideoView,
                    videoView);
        }
        // Example: if ijkVideoView is found but videoView is not, id equals R.id.videoView and its
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
