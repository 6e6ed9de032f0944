/*
 * Holds typed references to a message list, a scroll view and three text views from the
 * dialog_message_center layout. inflate creates the tree and delegates to bind. bind checks five
 * ids in turn, building the object only when all resolve and otherwise throwing with the name of
 * the first id not found.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogMessageCenterBinding implements ViewBinding {
    /**
     * Root of the tree; kept private and typed as LinearLayout so getRoot returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvMessage;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvMessageContent;

    @NonNull
    public final TextView tvMessageTime;

    @NonNull
    public final TextView tvMessageTitle;

    private DialogMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMessage,
            @NonNull ScrollView scrollView, @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime,
            @NonNull TextView tvMessageTitle) {
        this.rootView = rootView;
        this.lvMessage = lvMessage;
        this.scrollView = scrollView;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTitle = tvMessageTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Root layout params come from parent when one is given; attaching waits for the check
        // below, so a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_message_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Breaking out of this block skips the constructor call; id keeps the last value assigned,
        // which is the lookup that failed.
        missingId: {
            id = R.id.lv_message;
            ListView lvMessage = (ListView) rootView.findViewById(id);
            if (lvMessage == null) {
                break missingId;
            }

            // Each lookup runs only if the one before it succeeded, so a missing lv_message stops
            // the search before scrollView is even tried.
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_message_content;
            TextView tvMessageContent = (TextView) rootView.findViewById(id);
            if (tvMessageContent == null) {
                break missingId;
            }

            id = R.id.tv_message_time;
            TextView tvMessageTime = (TextView) rootView.findViewById(id);
            if (tvMessageTime == null) {
                break missingId;
            }

            id = R.id.tv_message_title;
            TextView tvMessageTitle = (TextView) rootView.findViewById(id);
            if (tvMessageTitle == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, otherwise ClassCastException is thrown
            // despite every child being present.
            return new DialogMessageCenterBinding((LinearLayout) rootView, lvMessage, scrollView, tvMessageContent,
                    tvMessageTime, tvMessageTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers see it as a runtime crash unless they
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
