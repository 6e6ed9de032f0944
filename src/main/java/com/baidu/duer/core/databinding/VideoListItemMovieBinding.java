/*
 * Binds the video_list_item_movie layout. inflate produces the view tree, then bind finds eight
 * descendant views by id, adds the root itself, and keeps all of them in a holder whose fields
 * never change. cardContainer is not looked up; it is the root RelativeLayout, so cardContainer
 * and getRoot() return the same object. Any absent child stops bind with a NullPointerException
 * that carries that child's resource name.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class VideoListItemMovieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardAd;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final ImageView cardImageview;

  @NonNull
  public final ImageView labelImg;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView location;

  @NonNull
  public final RelativeLayout locationBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView star;

  private VideoListItemMovieBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardAd,
      @NonNull RelativeLayout cardContainer, @NonNull ImageView cardImageview,
      @NonNull ImageView labelImg, @NonNull TextView labelTv, @NonNull TextView location,
      @NonNull RelativeLayout locationBg, @NonNull TextView name, @NonNull TextView star) {
    this.rootView = rootView;
    this.cardAd = cardAd;
    this.cardContainer = cardContainer;
    this.cardImageview = cardImageview;
    this.labelImg = labelImg;
    this.labelTv = labelTv;
    this.location = location;
    this.locationBg = locationBg;
    this.name = name;
    this.star = star;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root takes no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView below so that bind
    // gets the inflated root and not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.video_list_item_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemMovieBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Views are checked in this order, and the first missing one is the one reported. Views
      // checked after it are never looked up.
      id = R.id.card_ad;
      ImageView cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup. ViewBindings.findChildViewById searches only
      // the root's children and their subtrees, so it would never match the root's own id.
      RelativeLayout cardContainer = (RelativeLayout) rootView;

      id = R.id.card_imageview;
      ImageView cardImageview = ViewBindings.findChildViewById(rootView, id);
      if (cardImageview == null) {
        break missingId;
      }

      id = R.id.label_img;
      ImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_bg;
      RelativeLayout locationBg = ViewBindings.findChildViewById(rootView, id);
      if (locationBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type fails here with
      // ClassCastException.
      return new VideoListItemMovieBinding((RelativeLayout) rootView, cardAd, cardContainer,
          cardImageview, labelImg, labelTv, location, locationBg, name, star);
    }
    // Converts the failed id into its full resource name (package:type/name) for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
