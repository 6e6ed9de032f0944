/*
 * Holds the root FrameLayout and seventeen child views of the activity_room_price layout as final
 * fields, among them a Banner, a ListView and a TvMarqueeText2. Either inflate overload creates
 * the hierarchy and passes its root to bind. bind resolves every id in a fixed order and
 * constructs the instance only when all are found; otherwise it throws NullPointerException naming
 * the first missing id. Fields are assigned once in the private constructor and never change
 * afterwards.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityRoomPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Spelled with a capital letter to match R.id.Hotline; bind stores whatever view that id
   * resolves to here.
   */
  @NonNull
  public final TextView Hotline;

  /**
   * Cast from the lookup in bind, so the view under the banner id must be a
   * com.youth.banner.Banner or a subclass of it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView hotelLogo;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final ImageView ivMarqueeTextHint;

  @NonNull
  public final LinearLayout priceList;

  @NonNull
  public final ImageView roomPriceBg;

  @NonNull
  public final TextView roomPriceCity;

  @NonNull
  public final TextView roomPriceDate;

  @NonNull
  public final TextView roomPriceInfo;

  @NonNull
  public final ListView roomPriceListView;

  @NonNull
  public final TextView roomPriceTemperature;

  @NonNull
  public final TextView roomPriceTime;

  @NonNull
  public final ImageView roomPriceWeatherImage1;

  @NonNull
  public final ImageView roomPriceWeatherImage2;

  @NonNull
  public final TextView roomPriceWeek;

  /**
   * Same cast rule: the tv_marquee view must be a TvMarqueeText2 or a subclass, otherwise bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TvMarqueeText2 tvMarquee;

  /**
   * Private and unchecked; bind is its only caller and passes references it has already verified
   * as non-null.
   */
  private ActivityRoomPriceBinding(@NonNull FrameLayout rootView, @NonNull TextView Hotline,
      @NonNull Banner banner, @NonNull ImageView hotelLogo, @NonNull TextView hotelName,
      @NonNull ImageView ivMarqueeTextHint, @NonNull LinearLayout priceList,
      @NonNull ImageView roomPriceBg, @NonNull TextView roomPriceCity,
      @NonNull TextView roomPriceDate, @NonNull TextView roomPriceInfo,
      @NonNull ListView roomPriceListView, @NonNull TextView roomPriceTemperature,
      @NonNull TextView roomPriceTime, @NonNull ImageView roomPriceWeatherImage1,
      @NonNull ImageView roomPriceWeatherImage2, @NonNull TextView roomPriceWeek,
      @NonNull TvMarqueeText2 tvMarquee) {
    this.rootView = rootView;
    this.Hotline = Hotline;
    this.banner = banner;
    this.hotelLogo = hotelLogo;
    this.hotelName = hotelName;
    this.ivMarqueeTextHint = ivMarqueeTextHint;
    this.priceList = priceList;
    this.roomPriceBg = roomPriceBg;
    this.roomPriceCity = roomPriceCity;
    this.roomPriceDate = roomPriceDate;
    this.roomPriceInfo = roomPriceInfo;
    this.roomPriceListView = roomPriceListView;
    this.roomPriceTemperature = roomPriceTemperature;
    this.roomPriceTime = roomPriceTime;
    this.roomPriceWeatherImage1 = roomPriceWeatherImage1;
    this.roomPriceWeatherImage2 = roomPriceWeatherImage2;
    this.roomPriceWeek = roomPriceWeek;
    this.tvMarquee = tvMarquee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root element's layout params from
   * XML are not applied.
   */
  @NonNull
  public static ActivityRoomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that root is the inflated FrameLayout itself; with true,
    // inflate would return parent and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_room_price, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomPriceBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the throw after the block can report the first
    // view not found.
    int id;
    missingId: {
      // Lookups run in this fixed order; when several ids are absent, only the earliest one here
      // appears in the message.
      id = R.id.Hotline;
      TextView Hotline = (TextView) rootView.findViewById(id);
      if (Hotline == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hotel_logo;
      ImageView hotelLogo = (ImageView) rootView.findViewById(id);
      if (hotelLogo == null) {
        break missingId;
      }

      id = R.id.hotelName;
      TextView hotelName = (TextView) rootView.findViewById(id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.iv_marquee_text_hint;
      ImageView ivMarqueeTextHint = (ImageView) rootView.findViewById(id);
      if (ivMarqueeTextHint == null) {
        break missingId;
      }

      id = R.id.price_list;
      LinearLayout priceList = (LinearLayout) rootView.findViewById(id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.room_price_bg;
      ImageView roomPriceBg = (ImageView) rootView.findViewById(id);
      if (roomPriceBg == null) {
        break missingId;
      }

      id = R.id.room_price_city;
      TextView roomPriceCity = (TextView) rootView.findViewById(id);
      if (roomPriceCity == null) {
        break missingId;
      }

      id = R.id.room_price_date;
      TextView roomPriceDate = (TextView) rootView.findViewById(id);
      if (roomPriceDate == null) {
        break missingId;
      }

      id = R.id.room_price_info;
      TextView roomPriceInfo = (TextView) rootView.findViewById(id);
      if (roomPriceInfo == null) {
        break missingId;
      }

      id = R.id.room_price_listView;
      ListView roomPriceListView = (ListView) rootView.findViewById(id);
      if (roomPriceListView == null) {
        break missingId;
      }

      id = R.id.room_price_temperature;
      TextView roomPriceTemperature = (TextView) rootView.findViewById(id);
      if (roomPriceTemperature == null) {
        break missingId;
      }

      id = R.id.room_price_time;
      TextView roomPriceTime = (TextView) rootView.findViewById(id);
      if (roomPriceTime == null) {
        break missingId;
      }

      id = R.id.room_price_weather_image1;
      ImageView roomPriceWeatherImage1 = (ImageView) rootView.findViewById(id);
      if (roomPriceWeatherImage1 == null) {
        break missingId;
      }

      id = R.id.room_price_weather_image2;
      ImageView roomPriceWeatherImage2 = (ImageView) rootView.findViewById(id);
      if (roomPriceWeatherImage2 == null) {
        break missingId;
      }

      id = R.id.room_price_week;
      TextView roomPriceWeek = (TextView) rootView.findViewById(id);
      if (roomPriceWeek == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TvMarqueeText2 tvMarquee = (TvMarqueeText2) rootView.findViewById(id);
      if (tvMarquee == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout fails with ClassCastException if bind is given a view
      // of another type, even with all children present.
      return new ActivityRoomPriceBinding((FrameLayout) rootView, Hotline, banner, hotelLogo,
          hotelName, ivMarqueeTextHint, priceList, roomPriceBg, roomPriceCity, roomPriceDate,
          roomPriceInfo, roomPriceListView, roomPriceTemperature, roomPriceTime,
          roomPriceWeatherImage1, roomPriceWeatherImage2, roomPriceWeek, tvMarquee);
    }
    // Example: with every view present except room_price_listView, the block exits at that lookup,
    // id equals R.id.room_price_listView, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
