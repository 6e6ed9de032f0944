/*
 * Runs the minimal home screen: a background banner, two advertisement banners, a vertical menu
 * list, scene name, time, weather and a scrolling text ad, all fed from the inherited homeConfig.
 * init sets the scene name and builds the menu adapter, while every onResume rebuilds the banners,
 * preferring locally cached ad images over their URLs. onPause hides the marquee and stops banner
 * auto-play. Menu rows are told apart by viewId: -1 shows an add icon and ignores clicks, -2 is a
 * custom app slot that opens a picker or launches a package, and any other value goes to
 * onMenuClickAt. Each bean's focused flag, set from list selection and cleared when the list loses
 * focus, decides which icon the adapter draws.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseListMenuHomeActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.BaseQuickAdapter;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FamilyMinimalismActivity extends BaseListMenuHomeActivity {
  private static final String TAG = "FamilyMinimalism";

  @BindView(R.id.bgBanner)
  Banner bgBanner;

  @BindView(R.id.banner1)
  Banner banner1;

  @BindView(R.id.banner2)
  Banner banner2;

  @BindView(R.id.tv_hotel_scene)
  TextView tvScene;
  @BindView(R.id.marqueeText)
  TvMarqueeText2 marqueeText;

  @BindView(R.id.tv_temperature)
  TextView tvTemperature;
  @BindView(R.id.tv_weather)
  TextView tvWeather;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.lv_menu)
  ListView lvMenu;

  /**
   * Adapter over menuBeans. The selection and focus listeners read its data list to flip the
   * focused flags, then redraw through it.
   */
  private QuickAdapter<IntroduceAndHomeBean.MenusBean> mMenuAdapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_family_minimalism;
  }

  /**
   * Called from every onResume, so the banners are set up and started again each time the activity
   * returns. The background banner is set only when bgimg is non-empty, and both ad banners are
   * skipped entirely when ads is null.
   */
  private void initBanner() {
    List<String> bgList = homeConfig.bgimg;
    if (null != bgList && bgList.size() > 0) {
      initBanner(bgBanner, bgList);
    }

    if (null == homeConfig.ads) {
      return;
    }

    // Grows a focused banner by 5% around its centre over 200 ms. fillAfter keeps it enlarged
    // until clearAnimation runs on focus loss. The same instance serves both banners.
    ScaleAnimation scaleAni = new ScaleAnimation(1, 1.05f, 1, 1.05f, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAni.setDuration(200);
    scaleAni.setInterpolator(new LinearInterpolator());
    scaleAni.setFillAfter(true);

    IntroduceAndHomeBean.AdsBean.Ad1Bean ads1 =
        homeConfig.ads.ad1;
    if (null != ads1) {
      int timeGap = ads1.timeGap;
      List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> adsList = ads1.imgs;
      if (null != adsList && adsList.size() > 0) {
        List<String> uriList = new ArrayList<>();
        List<File> cacheFiles = new ArrayList<>();
        //播放缓存文件的路径
        String cacheDir =
            PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> cachedAds = new ArrayList<>();
        // The remote URL of each image is always collected. The local file is named by the part of
        // the URL after the last slash, for example .../img/a.jpg gives ZhHome/a.jpg, and it is
        // kept only if it exists and is non-empty. cachedAds keeps the matching beans in the same
        // order as the files.
        for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean img : adsList) {
          uriList.add(UrlPathUtils.validateUrl(img.imgurl));

          File f = new File(cacheDir,
              img.imgurl.substring(img.imgurl.lastIndexOf("/") + 1));
          if (f.exists() && f.length() > 0) {
            cacheFiles.add(f);
            cachedAds.add(img);
          }
        }

        banner1.setFocusable(true);
        banner1.setFocusableInTouchMode(true);
        // If at least one file is cached, only cached files are shown and uncached images are
        // dropped; otherwise all URLs are used. timeGap is in seconds, so 5 gives 5000 ms, and a
        // zero or negative value falls back to 10 s.
        banner1.setImages(cacheFiles.size() > 0 ? cacheFiles : uriList)
            .setBannerStyle(BannerConfig.NOT_INDICATOR)
            .setBannerAnimation(Transformer.Default)
            .setImageLoader(new GlideImageLoader(this))
            .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
            .isAutoPlay(true)
            .start();

        banner1.setOnBannerListener(new OnBannerListener() {
          @Override
          public void OnBannerClick(int position) {
            // Picks the list by the same test as setImages, so position indexes the bean whose
            // image is actually on screen.
            onBanner1ClickAndJump(cacheFiles.size() > 0 ? cachedAds : adsList, position);
          }
        });

        banner1.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
          @Override
          public void onBannerFocusChange(View bannerView, boolean hasFocus, int pos) {
            if (hasFocus) {
              bannerView.startAnimation(scaleAni);
            } else {
              bannerView.clearAnimation();
            }
          }
        });
      }
    }

    IntroduceAndHomeBean.AdsBean.Ad2Bean ads2 = homeConfig.ads.ad2;
    if (null != ads2) {
      int timeGap = ads2.timeGap;
      List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> adsList = ads2.imgs;
      if (null != adsList && adsList.size() > 0) {
        List<String> uriList = new ArrayList<>();
        List<File> cacheFiles = new ArrayList<>();
        //播放缓存文件的路径
        String cacheDir =
            PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> cachedAds = new ArrayList<>();
        for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX img : adsList) {
          uriList.add(UrlPathUtils.validateUrl(img.imgurl));

          File f = new File(cacheDir,
              img.imgurl.substring(img.imgurl.lastIndexOf("/") + 1));
          if (f.exists() && f.length() > 0) {
            cacheFiles.add(f);
            cachedAds.add(img);
          }
        }

        banner2.setFocusable(true);
        banner2.setFocusableInTouchMode(true);
        // Same rule as the upper banner: cached files win if any exist. The fallback delay here is
        // 15 s instead of 10 s.
        banner2.setImages(cacheFiles.size() > 0 ? cacheFiles : uriList)
            .setBannerStyle(BannerConfig.NOT_INDICATOR)
            .setBannerAnimation(Transformer.Default)
            .setImageLoader(new GlideImageLoader(this))
            .setDelayTime(timeGap > 0 ? timeGap * 1000 : 15000)
            .isAutoPlay(true)
            .start();

        banner2.setOnBannerListener(new OnBannerListener() {
          @Override
          public void OnBannerClick(int position) {
            // Matches the list chosen for setImages, as for banner1.
            onBanner2ClickAndJump(cacheFiles.size() > 0 ? cachedAds : adsList, position);
          }
        });

        banner2.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
          @Override
          public void onBannerFocusChange(View bannerView, boolean hasFocus, int pos) {
            if (hasFocus) {
              bannerView.startAnimation(scaleAni);
            } else {
              bannerView.clearAnimation();
            }
          }
        });
      }
    }
  }

  private void initMenu() {
    // With no menus, the list gets no adapter and no listeners.
    if (null == homeConfig.menus || homeConfig.menus.size() == 0) {
      return;
    }

    // menuBeans starts as a copy of homeConfig.menus. It is passed, with the original list, the
    // placeholder and 12, to setupTotalMenuList before the adapter and the click handlers use it.
    List<IntroduceAndHomeBean.MenusBean> menuBeans =
        new ArrayList<>(homeConfig.menus);

    setupTotalMenuList(homeConfig.menus, menuBeans, homeConfig.placeholder, 12);

    mMenuAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(this,
        R.layout.item_family_minimalism_menu, menuBeans) {
      @Override
      protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
        // The Chinese name is used only when language is exactly "zh"; every other language shows
        // en_us.
        helper.setText(R.id.tv_hotel_menu_title,
            language.equals("zh") ? item.name.en_zh : item.name.en_us);

        // A -2 slot shows the icon of the app picked for it; while none is set, it falls back to
        // the add icon like a -1 row.
        switch (item.viewId) {
          case -1: // 添加菜单项
            helper.setImageResource(R.id.iv_hotel_menu_icon, R.drawable.ic_app_add);
            break;

          case -2: // 自定义APP菜单
            Drawable customIcon2 = item.customAppIcon;
            if (customIcon2 != null) {
              helper.setImageDrawable(R.id.iv_hotel_menu_icon, customIcon2);
            } else {
              helper.setImageResource(R.id.iv_hotel_menu_icon, R.drawable.ic_app_add);
            }
            break;

          default:
            // Items with a gain_logo switch to it while focused and back to logo otherwise. Items
            // without one always show logo.
            if (!TextUtils.isEmpty(item.gain_logo)) {
              helper.setImageUrl(R.id.iv_hotel_menu_icon, item.focused ? item.gain_logo : item.logo);
            } else {
              helper.setImageUrl(R.id.iv_hotel_menu_icon, item.logo);
            }
            break;
        }
      }
    };

    lvMenu.setAdapter(mMenuAdapter);
    lvMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Exactly one bean, the selected one, is marked focused. The whole list is then redrawn so
        // the icons swap.
        List<IntroduceAndHomeBean.MenusBean> datas = mMenuAdapter.getDataList();
        for (int i = 0; i < datas.size(); i++) {
          datas.get(i).focused = (i == position);
        }
        mMenuAdapter.notifyDataSetChanged();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    lvMenu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Leaving the list clears every focused flag, so no row keeps its highlighted icon.
        if (!hasFocus) {
          List<IntroduceAndHomeBean.MenusBean> datas = mMenuAdapter.getDataList();
          for (IntroduceAndHomeBean.MenusBean data : datas) {
            data.focused = false;
          }
          mMenuAdapter.notifyDataSetChanged();
        }
      }
    });

    lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes menuBeans, the list the adapter was built with, so the position matches the
        // clicked row.
        IntroduceAndHomeBean.MenusBean menu = menuBeans.get(position);
        if (menu.viewId == -2) {
          // An empty custom slot opens the picker, using countCustomMenusBefore(position) as the
          // slot index. A filled slot launches its package, and an exception there shows the
          // cannot-open toast.
          if (TextUtils.isEmpty(menu.pakageName)) {
            int customIdx = countCustomMenusBefore(position);
            showCustomAppPicker(customIdx);
          } else {
            try {
              AppUtils.launchApp(menu.pakageName);
            } catch (Exception e) {
              showNotOpenAppToast();
            }
          }
        } else if (menu.viewId != -1) {
          onMenuClick(position);
        }
      }
    });

    lvMenu.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press on a custom slot opens the picker even if an app is already set, and
        // consumes the event. Other rows return false, leaving the press unconsumed.
        if (menuBeans.get(position).viewId == -2) {
          int customIdx = countCustomMenusBefore(position);
          showCustomAppPicker(customIdx);
          return true;
        }
        return false;
      }
    });

    // Focus is requested through requestFocusDelayed only after the adapter and all listeners are
    // attached.
    requestFocusDelayed(lvMenu);
  }

  /**
   * 上面轮播图片点击事件；根据类型进行相应跳转
   *
   * @param list     上面轮播图片的数据源
   * @param position 点击位置
   */
  private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> list, int position) {
    IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean ad = list.get(position);
    if (TextUtils.isEmpty(ad.link)) {
      return;
    }
    // Any link starting with "http", including https, opens WebActivity. Any other non-empty link
    // is treated as a package name and is ignored unless that app is installed.
    if (ad.link.startsWith("http")) {
      // webUrl链接
      putExtra("webUrl", ad.link);
      startActivity(WebActivity.class);
    } else if (AppUtils.isAppInstalled(ad.link)) {
      // 包名跳转
      AppUtils.launchApp(ad.link);
    }
  }

  /**
   * 下面轮播图片点击事件；根据类型进行相应跳转
   *
   * @param list     下面轮播图片的数据源
   * @param position 点击位置
   */
  private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> list, int position) {
    IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX ad = list.get(position);
    if (TextUtils.isEmpty(ad.link))
      return;
    // Same routing as the upper banner, applied to the ad2 beans.
    if (ad.link.startsWith("http")) {
      // webUrl链接
      putExtra("webUrl", ad.link);
      startActivity(WebActivity.class);
    } else if (AppUtils.isAppInstalled(ad.link)) {
      // 包名跳转
      AppUtils.launchApp(ad.link);
    }
  }

  private void onMenuClick(int position) {
    onMenuClickAt(position);
  }

  private void updateUI() {
    // When the scene is empty, the layout's own text for tvScene is left in place.
    if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
      tvScene.setText(homeConfig.user_info.scene);
    }
  }

  /**
   * The whole list is redrawn so a custom slot picks up its new icon; customIndex is not used
   * here.
   */
  @Override
  protected void onCustomMenuUpdated(int customIndex) {
    ((BaseQuickAdapter) lvMenu.getAdapter()).notifyDataSetChanged();
  }

  @Override
  public void init() {
    super.init();
    updateUI();
    initMenu();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Hides the marquee the same way a failed text ad query does. Then all three banners stop
    // cycling while paused, and onResume sets them up again through initBanner.
    onQueryAdFail();
    bgBanner.stopAutoPlay();
    banner1.stopAutoPlay();
    banner2.stopAutoPlay();
  }

  @Override
  public void onQueryAdFail() {
    // The marquee stops, is dismissed and becomes INVISIBLE, so it keeps its space in the layout
    // instead of collapsing.
    marqueeText.stopMarquee();
    marqueeText.dismiss();
    marqueeText.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onQueryAdSuccess(TextAD.TextADBean adBean) {
    showMarqueeAd(adBean, marqueeText);
  }

  @Override
  protected void onResume() {
    super.onResume();
    initBanner();
  }

  @Override
  protected void updateTime() {
    // Only hours and minutes are shown, formatted from getCurrentTimeSeconds.
    tvTime.setText(formatHourMinute(getCurrentTimeSeconds()));
  }

  @Override
  public void updateWeatherState(String weatherCode, String weatherDaytext, String weatherTemp) {
    // Only the day text and temperature are displayed; weatherCode is not used by this layout.
    tvWeather.setText(weatherDaytext);
    tvTemperature.setText(weatherTemp);
  }

  @NonNull
  @Override
  public String chineseHomePageName() {
    // The Chinese and English names returned for this home page style.
    return "小区极简";
  }

  @NonNull
  @Override
  public String englishHomePageName() {
    return "FamilyMinimalism";
  }

  /**
   * This layout binds no WiFi views, so showWifiInfo and hideWifiInfo do nothing.
   */
  @Override
  public void showWifiInfo(String ssid, String password) {

  }

  @Override
  public void hideWifiInfo() {

  }
}
