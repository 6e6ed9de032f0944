/*
 * Binds the four views of the activity_live_xiezhu layout: an IjkVideoView, a MyVideoView and two
 * text views. inflate passes the inflated root to bind, and bind looks up each view by id before
 * building the instance. A missing view stops the lookups and throws with that view's resource
 * name.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityLiveXiezhuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IjkVideoView ijkVideoView;

    @NonNull
    public final TextView tvLiveChannelShowNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final MyVideoView videoView;

    /**
     * Reached only from bind, once all four lookups have returned non-null views.
     */
    private ActivityLiveXiezhuBinding(@NonNull FrameLayout rootView,
                                      @NonNull IjkVideoView ijkVideoView,
                                      @NonNull TextView tvLiveChannelShowNum,
                                      @NonNull TextView tvTime,
                                      @NonNull MyVideoView videoView) {
        this.rootView = rootView;
        this.ijkVideoView = ijkVideoView;
        this.tvLiveChannelShowNum = tvLiveChannelShowNum;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveXiezhuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveXiezhuBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so root is the layout root; when attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_live_xiezhu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveXiezhuBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        // The first null lookup breaks out with id set to the missing view. If every lookup
        // succeeds, the return inside the block exits before the throw.
        missingId: {
            id = R.id.ijkVideoView;
            IjkVideoView ijkVideoView = rootView.findViewById(id);
            if (ijkVideoView == null) {
                break missingId;
            }

            id = R.id.tv_live_channel_show_num;
            TextView tvLiveChannelShowNum = rootView.findViewById(id);
            if (tvLiveChannelShowNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.videoView;
            MyVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the view passed to bind is not a
            // FrameLayout.
            return new ActivityLiveXiezhuBinding((FrameLayout) rootView, ijkVideoView,
                    tvLiveChannelShowNum, tvTime, videoView);
        }
        // Only reached after a break; getResourceName turns id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
