/*
 * Holds direct references to the views of the activity_tian_di_mountain layout, so callers can use
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind can also be called on a tree that is already inflated. It looks up the seven required
 * children by ID and either returns a fully populated instance or throws. Because the constructor
 * is private and only bind calls it, every instance has all fields set.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class ActivityTianDiMountainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerBg;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VerticalMarqueeTextView tvWelcome;

  private ActivityTianDiMountainBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerBg,
      @NonNull LinearLayout llMenuContainer, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvHomeName, @NonNull TextView tvTemp, @NonNull TextView tvTime,
      @NonNull VerticalMarqueeTextView tvWelcome) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.llMenuContainer = llMenuContainer;
    this.marqueeText = marqueeText;
    this.tvHomeName = tvHomeName;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTianDiMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTianDiMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout root rather
    // than the parent. When attachToParent is true, the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tian_di_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTianDiMountainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block, and id still holds the ID that was not
    // found. Lookups run in field order, so only the first gap is reported. For example, if
    // tv_temp and tv_time are both absent, the message names tv_temp and tv_time is never
    // searched.
    missingId: {
      id = R.id.banner_bg;
      Banner bannerBg = rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = rootView.findViewById(id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      VerticalMarqueeTextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivityTianDiMountainBinding((FrameLayout) rootView, bannerBg, llMenuContainer,
          marqueeText, tvHomeName, tvTemp, tvTime, tvWelcome);
    }
    // Converts the numeric ID into its full resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
