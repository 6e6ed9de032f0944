/*
 * Maps this module's layout resources to their binding classes for the androidx data binding
 * library. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 21. getDataBinder then switches on that number, checks that the root view's tag
 * names the expected layout variant, and constructs the matching BindingImpl. getLayoutId goes the
 * other way, from a tag string to a resource id, and convertBrIdToString turns binding-variable
 * ids into names. collectDependencies lists the mappers of four other packages. All tables are
 * static and filled once, then only read.
 */
package com.baidu.duer.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.modules.assistant.AssistantAirQualityBindingImpl;
import com.baidu.duer.modules.assistant.AssistantLimitBindingImpl;
import com.baidu.duer.modules.assistant.AssistantStockBindingImpl;
import com.baidu.duer.modules.assistant.AssistantStockForecastBindingImpl;
import com.baidu.duer.modules.assistant.AssistantTimeBindingImpl;
import com.baidu.duer.modules.assistant.BasicBindingImpl;
import com.baidu.duer.modules.assistant.BasicTipBindingImpl;
import com.baidu.duer.modules.assistant.CaptchaBindingImpl;
import com.baidu.duer.modules.assistant.GuideBindingImpl;
import com.baidu.duer.modules.assistant.SlideImageBindingImpl;
import com.baidu.duer.modules.assistant.SlideImageTextBindingImpl;
import com.baidu.duer.modules.assistant.SlideTextsBindingImpl;
import com.baidu.duer.modules.assistant.SlidesBindingImpl;
import com.baidu.duer.modules.assistant.SplashBindingImpl;
import com.baidu.duer.modules.assistant.TextBindingImpl;
import com.baidu.duer.modules.assistant.TrafficLimitForecastBindingImpl;
import com.baidu.duer.modules.assistant.WeatherBindingImpl;
import com.baidu.duer.modules.assistant.WeatherForecastBindingImpl;
import com.baidu.duer.ui.databinding.DlpConnectBindingImpl;
import com.baidu.duer.ui.databinding.DlpResultBindingImpl;
import com.baidu.duer.ui.databinding.DlpSpeakerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a 0 in
   * getDataBinder means the layout does not belong to this module.
   */
  private static final int LAYOUT_ASSISTANTAIRQUALITY = 1;

  private static final int LAYOUT_ASSISTANTBASIC = 2;

  private static final int LAYOUT_ASSISTANTCAPTCHA = 3;

  private static final int LAYOUT_ASSISTANTDATE = 4;

  private static final int LAYOUT_ASSISTANTGUIDE = 5;

  private static final int LAYOUT_ASSISTANTLIMIT = 6;

  private static final int LAYOUT_ASSISTANTLIMITFORECAST = 7;

  private static final int LAYOUT_ASSISTANTSLIDEIMAGE = 8;

  private static final int LAYOUT_ASSISTANTSLIDEIMAGETEXT = 9;

  private static final int LAYOUT_ASSISTANTSLIDETEXTS = 10;

  private static final int LAYOUT_ASSISTANTSLIDES = 11;

  private static final int LAYOUT_ASSISTANTSPLASH = 12;

  private static final int LAYOUT_ASSISTANTSTOCK = 13;

  private static final int LAYOUT_ASSISTANTSTOCKFORECAST = 14;

  private static final int LAYOUT_ASSISTANTTEXT = 15;

  private static final int LAYOUT_ASSISTANTTIPSTEXT = 16;

  private static final int LAYOUT_ASSISTANTWEATHER = 17;

  private static final int LAYOUT_ASSISTANTWEATHERFORECAST = 18;

  private static final int LAYOUT_DLPCONNECT = 19;

  private static final int LAYOUT_DLPRESULT = 20;

  private static final int LAYOUT_DLPSPEAKERITEM = 21;

  /**
   * Maps a resource id to a local number; the capacity of 21 matches the 21 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout is put exactly once, so each local number from 1 to 21 is reached from exactly
    // one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_air_quality, LAYOUT_ASSISTANTAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_basic, LAYOUT_ASSISTANTBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_captcha, LAYOUT_ASSISTANTCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_date, LAYOUT_ASSISTANTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_guide, LAYOUT_ASSISTANTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_limit, LAYOUT_ASSISTANTLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_limit_forecast, LAYOUT_ASSISTANTLIMITFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_slide_image, LAYOUT_ASSISTANTSLIDEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_slide_image_text, LAYOUT_ASSISTANTSLIDEIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_slide_texts, LAYOUT_ASSISTANTSLIDETEXTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_slides, LAYOUT_ASSISTANTSLIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_splash, LAYOUT_ASSISTANTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_stock, LAYOUT_ASSISTANTSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_stock_forecast, LAYOUT_ASSISTANTSTOCKFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_text, LAYOUT_ASSISTANTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_tips_text, LAYOUT_ASSISTANTTIPSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_weather, LAYOUT_ASSISTANTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_weather_forecast, LAYOUT_ASSISTANTWEATHERFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlp_connect, LAYOUT_DLPCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlp_result, LAYOUT_DLPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlp_speaker_item, LAYOUT_DLPSPEAKERITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances: one from the androidx base adapters library and three
    // from other packages of the program, four in all.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baidu.duer.framework.DataBinderMapperImpl());
    result.add(new com.baidu.duer.libs.tv.DataBinderMapperImpl());
    result.add(new com.baidu.tv.adapter.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for a binding-variable id: 11 gives "city" and 0 gives "_all"; any id
    // outside 0 to 62 gives null, because SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id maps to 0, fails the check below and falls through to the final return
    // of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant; with no tag no binding can be chosen, so a
      // known layout without one throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout and otherwise throws with the
      // received tag. Example: R.layout.assistant_text gives local number 15, and the tag
      // "layout/assistant_text_0" yields a new TextBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ASSISTANTAIRQUALITY: {
          if("layout/assistant_air_quality_0".equals(tag)) {
            return new AssistantAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_air_quality is invalid. Received: " + tag);
        }
        // Binding class names do not always follow the layout name: assistant_basic builds
        // BasicBindingImpl.
        case  LAYOUT_ASSISTANTBASIC: {
          if("layout/assistant_basic_0".equals(tag)) {
            return new BasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTCAPTCHA: {
          if("layout/assistant_captcha_0".equals(tag)) {
            return new CaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_captcha is invalid. Received: " + tag);
        }
        // assistant_date builds AssistantTimeBindingImpl, not a class named after "date".
        case  LAYOUT_ASSISTANTDATE: {
          if("layout/assistant_date_0".equals(tag)) {
            return new AssistantTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTGUIDE: {
          if("layout/assistant_guide_0".equals(tag)) {
            return new GuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLIMIT: {
          if("layout/assistant_limit_0".equals(tag)) {
            return new AssistantLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_limit is invalid. Received: " + tag);
        }
        // assistant_limit_forecast builds TrafficLimitForecastBindingImpl.
        case  LAYOUT_ASSISTANTLIMITFORECAST: {
          if("layout/assistant_limit_forecast_0".equals(tag)) {
            return new TrafficLimitForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_limit_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSLIDEIMAGE: {
          if("layout/assistant_slide_image_0".equals(tag)) {
            return new SlideImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_slide_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSLIDEIMAGETEXT: {
          if("layout/assistant_slide_image_text_0".equals(tag)) {
            return new SlideImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_slide_image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSLIDETEXTS: {
          if("layout/assistant_slide_texts_0".equals(tag)) {
            return new SlideTextsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_slide_texts is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSLIDES: {
          if("layout/assistant_slides_0".equals(tag)) {
            return new SlidesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_slides is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSPLASH: {
          if("layout/assistant_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSTOCK: {
          if("layout/assistant_stock_0".equals(tag)) {
            return new AssistantStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSTOCKFORECAST: {
          if("layout/assistant_stock_forecast_0".equals(tag)) {
            return new AssistantStockForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_stock_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTTEXT: {
          if("layout/assistant_text_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_text is invalid. Received: " + tag);
        }
        // assistant_tips_text builds BasicTipBindingImpl.
        case  LAYOUT_ASSISTANTTIPSTEXT: {
          if("layout/assistant_tips_text_0".equals(tag)) {
            return new BasicTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_tips_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTWEATHER: {
          if("layout/assistant_weather_0".equals(tag)) {
            return new WeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTWEATHERFORECAST: {
          if("layout/assistant_weather_forecast_0".equals(tag)) {
            return new WeatherForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_weather_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_DLPCONNECT: {
          if("layout/dlp_connect_0".equals(tag)) {
            return new DlpConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlp_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_DLPRESULT: {
          if("layout/dlp_result_0".equals(tag)) {
            return new DlpResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlp_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DLPSPEAKERITEM: {
          if("layout/dlp_speaker_item_0".equals(tag)) {
            return new DlpSpeakerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlp_speaker_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, because every case from 1 to 21 either returns or
    // throws; null marks the layout as not handled here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    // Reverses the tag checks in getDataBinder: "layout/dlp_result_0" gives R.layout.dlp_result,
    // while any other string, including another variant suffix of a known layout, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; a missing tag throws, and every
    // other path through this method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Held in a nested class so the map is built when getLayoutId first reads it, not when the outer
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys each of the same 21 layouts by its "_0" tag; read only by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/assistant_air_quality_0", R.layout.assistant_air_quality);
      sKeys.put("layout/assistant_basic_0", R.layout.assistant_basic);
      sKeys.put("layout/assistant_captcha_0", R.layout.assistant_captcha);
      sKeys.put("layout/assistant_date_0", R.layout.assistant_date);
      sKeys.put("layout/assistant_guide_0", R.layout.assistant_guide);
      sKeys.put("layout/assistant_limit_0", R.layout.assistant_limit);
      sKeys.put("layout/assistant_limit_forecast_0", R.layout.assistant_limit_forecast);
      sKeys.put("layout/assistant_slide_image_0", R.layout.assistant_slide_image);
      sKeys.put("layout/assistant_slide_image_text_0", R.layout.assistant_slide_image_text);
      sKeys.put("layout/assistant_slide_texts_0", R.layout.assistant_slide_texts);
      sKeys.put("layout/assistant_slides_0", R.layout.assistant_slides);
      sKeys.put("layout/assistant_splash_0", R.layout.assistant_splash);
      sKeys.put("layout/assistant_stock_0", R.layout.assistant_stock);
      sKeys.put("layout/assistant_stock_forecast_0", R.layout.assistant_stock_forecast);
      sKeys.put("layout/assistant_text_0", R.layout.assistant_text);
      sKeys.put("layout/assistant_tips_text_0", R.layout.assistant_tips_text);
      sKeys.put("layout/assistant_weather_0", R.layout.assistant_weather);
      sKeys.put("layout/assistant_weather_forecast_0", R.layout.assistant_weather_forecast);
      sKeys.put("layout/dlp_connect_0", R.layout.dlp_connect);
      sKeys.put("layout/dlp_result_0", R.layout.dlp_result);
      sKeys.put("layout/dlp_speaker_item_0", R.layout.dlp_speaker_item);
    }
  }

  /**
   * Nested for the same reason as InnerLayoutIdLookup: the array is filled on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Holds 63 entries, ids 0 to 62 with 0 reserved for "_all"; the names are in alphabetical
     * order, so an id matches its name's position in that order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "airQuality");
      sKeys.put(2, "animType");
      sKeys.put(3, "captchaDigit1");
      sKeys.put(4, "captchaDigit2");
      sKeys.put(5, "captchaDigit3");
      sKeys.put(6, "captchaDigit4");
      sKeys.put(7, "captchaDigit5");
      sKeys.put(8, "captchaDigit6");
      sKeys.put(9, "changeInPercentage");
      sKeys.put(10, "changeInPrice");
      sKeys.put(11, "city");
      sKeys.put(12, "connected");
      sKeys.put(13, "content");
      sKeys.put(14, "countDown");
      sKeys.put(15, "currentTemperature");
      sKeys.put(16, "currentWeatherIcon");
      sKeys.put(17, "date");
      sKeys.put(18, "dateDescription");
      sKeys.put(19, "datetime");
      sKeys.put(20, "day");
      sKeys.put(21, "desc");
      sKeys.put(22, "description");
      sKeys.put(23, "firstLimits");
      sKeys.put(24, "firstRestriction");
      sKeys.put(25, "forecastContent");
      sKeys.put(26, "forecastTitle");
      sKeys.put(27, "guideIcon");
      sKeys.put(28, "guideText");
      sKeys.put(29, "hasTitleFlag");
      sKeys.put(30, "image");
      sKeys.put(31, "imageItem");
      sKeys.put(32, "info");
      sKeys.put(33, "isConnected");
      sKeys.put(34, "isFocus");
      sKeys.put(35, "link");
      sKeys.put(36, "locIcon");
      sKeys.put(37, "marketName");
      sKeys.put(38, "marketPrice");
      sKeys.put(39, "model");
      sKeys.put(40, "name");
      sKeys.put(41, "pm25");
      sKeys.put(42, "restriction");
      sKeys.put(43, "secondLimits");
      sKeys.put(44, "secondRestriction");
      sKeys.put(45, "showQuality");
      sKeys.put(46, "shown");
      sKeys.put(47, "shownContentFlag");
      sKeys.put(48, "shownImageFlag");
      sKeys.put(49, "shownTitleFlag");
      sKeys.put(50, "splashIcon");
      sKeys.put(51, "splashText");
      sKeys.put(52, "stockTrendDirect");
      sKeys.put(53, "stockTrendTime");
      sKeys.put(54, "temperature");
      sKeys.put(55, "textColor");
      sKeys.put(56, "tips");
      sKeys.put(57, "title");
      sKeys.put(58, "view");
      sKeys.put(59, "viewModel");
      sKeys.put(60, "weatherCondition");
      sKeys.put(61, "weatherIcon");
      sKeys.put(62, "windCondition");
    }
  }
}
