/*
 * Binds the video_list_activity_movies layout to typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up seven child views by id and, if all are found,
 * keeps them with the RelativeLayout root in a holder whose fields never change. If any child is
 * absent, bind throws a NullPointerException naming that view's resource, so a caller gets either
 * a fully filled binding or none.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;
import com.baidu.duer.modules.videolist.view.SignalView;
import com.baidu.duer.modules.videolist.view.VerticalViewPager;
import com.baidu.duer.modules.videolist.view.VideoListSwitchPages;

/**
 * Every field is set once in the private constructor, so one binding always refers to one inflated
 * view tree; binding a different tree means calling bind or inflate again.
 */
public final class VideoListActivityMoviesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridBg;

  @NonNull
  public final TextView moviesGuideA;

  @NonNull
  public final TextView moviesGuideB;

  @NonNull
  public final VideoListSwitchPages switchPage;

  @NonNull
  public final TextClock tvClock;

  @NonNull
  public final VerticalViewPager verticalViewpager;

  @NonNull
  public final SignalView wifiSignal;

  private VideoListActivityMoviesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridBg, @NonNull TextView moviesGuideA, @NonNull TextView moviesGuideB,
      @NonNull VideoListSwitchPages switchPage, @NonNull TextClock tvClock,
      @NonNull VerticalViewPager verticalViewpager, @NonNull SignalView wifiSignal) {
    this.rootView = rootView;
    this.gridBg = gridBg;
    this.moviesGuideA = moviesGuideA;
    this.moviesGuideB = moviesGuideB;
    this.switchPage = switchPage;
    this.tvClock = tvClock;
    this.verticalViewpager = verticalViewpager;
    this.wifiSignal = wifiSignal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; after inflate with attachToParent true,
    // it is already a child of parent.
    return rootView;
  }

  @NonNull
  public static VideoListActivityMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes and the root stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListActivityMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still given to the inflater so it can build the root's layout parameters, but
    // attaching is forced off here. Attaching through the inflater would make it return parent,
    // not the inflated root, and bind needs the root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.video_list_activity_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListActivityMoviesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Only a break leaves this block without returning, so the code after it runs exactly when a
    // lookup failed, and id then holds that lookup's id.
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first in this
      // order is reported; for example, a missing grid_bg is named before a missing tv_clock.
      id = R.id.grid_bg;
      ImageView gridBg = ViewBindings.findChildViewById(rootView, id);
      if (gridBg == null) {
        break missingId;
      }

      id = R.id.movies_guide_a;
      TextView moviesGuideA = ViewBindings.findChildViewById(rootView, id);
      if (moviesGuideA == null) {
        break missingId;
      }

      id = R.id.movies_guide_b;
      TextView moviesGuideB = ViewBindings.findChildViewById(rootView, id);
      if (moviesGuideB == null) {
        break missingId;
      }

      id = R.id.switch_page;
      VideoListSwitchPages switchPage = ViewBindings.findChildViewById(rootView, id);
      if (switchPage == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextClock tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.vertical_viewpager;
      VerticalViewPager verticalViewpager = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewpager == null) {
        break missingId;
      }

      id = R.id.wifi_signal;
      SignalView wifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new VideoListActivityMoviesBinding((RelativeLayout) rootView, gridBg, moviesGuideA,
          moviesGuideB, switchPage, tvClock, verticalViewpager, wifiSignal);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
