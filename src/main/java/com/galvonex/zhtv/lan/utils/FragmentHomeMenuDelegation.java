/*
 * Dispatches a selected home-screen submenu entry to the screen or action it stands for.
 * onSubMenuClick first enforces the entry's lock flag, then switches on the entry's viewId to
 * build an Intent whose extras come from the entry and from the shared home configuration bean,
 * and starts it. The app-launch entry goes through openApp, which starts an installed package,
 * offers a download dialog, or downloads at once. downloadApp fetches the APK with OkHttpUtils,
 * shows a progress dialog, installs it and can then launch it the way openApp does. Localized
 * texts come from the language beans when present and otherwise from string resources, and
 * third-party launches are recorded in the app database and in the static MyApp.LOCATION.
 */
package com.galvonex.zhtv.lan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.AboutActivity;
import com.galvonex.zhtv.lan.activity.AppListActivity;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.activity.ConferenceLivingPlayActivity;
import com.galvonex.zhtv.lan.activity.EpgListActivity;
import com.galvonex.zhtv.lan.activity.FeedbackActivity;
import com.galvonex.zhtv.lan.activity.FunnyChatActivity;
import com.galvonex.zhtv.lan.activity.HospitalVodListActivity;
import com.galvonex.zhtv.lan.activity.ImageBannerActivity;
import com.galvonex.zhtv.lan.activity.LinboProjectionScreenActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.LivePlayCustomerActivity;
import com.galvonex.zhtv.lan.activity.P2PVideoConferenceActivity;
import com.galvonex.zhtv.lan.activity.PlaySleepMusicActivity;
import com.galvonex.zhtv.lan.activity.ScanControlActivity;
import com.galvonex.zhtv.lan.activity.ScanProjectionScreenActivity;
import com.galvonex.zhtv.lan.activity.ShoppingActivity;
import com.galvonex.zhtv.lan.activity.ShoppingActivity2;
import com.galvonex.zhtv.lan.activity.SmartControlTaActivity;
import com.galvonex.zhtv.lan.activity.SurveillanceVideoActivity;
import com.galvonex.zhtv.lan.activity.ThirdProjectionScreenActivity;
import com.galvonex.zhtv.lan.activity.UserBillActivity;
import com.galvonex.zhtv.lan.activity.ViewRecordsActivity;
import com.galvonex.zhtv.lan.activity.VodHistoryActivity;
import com.galvonex.zhtv.lan.activity.VodJunJiaoNewsActivity;
import com.galvonex.zhtv.lan.activity.VodJunJiaoTheaterActivity;
import com.galvonex.zhtv.lan.activity.VodListActivity;
import com.galvonex.zhtv.lan.activity.VodListActivity2;
import com.galvonex.zhtv.lan.activity.VodListActivity3;
import com.galvonex.zhtv.lan.activity.VodListArmyActivity;
import com.galvonex.zhtv.lan.activity.VodListCustomerActivity;
import com.galvonex.zhtv.lan.activity.VodMultipleListActivity;
import com.galvonex.zhtv.lan.activity.VodRecordsArmyActivity;
import com.galvonex.zhtv.lan.activity.WakeupSettingActivity;
import com.galvonex.zhtv.lan.activity.WeMediaActivity;
import com.galvonex.zhtv.lan.activity.WebActivity;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce10Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce11Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce7Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce8Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce9Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduceActivity;
import com.galvonex.zhtv.lan.activity.other.GalleryActivity;
import com.galvonex.zhtv.lan.activity.other.MonitorGroupActivity;
import com.galvonex.zhtv.lan.activity.other.MultiVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.SimpleSingleVideoActivity;
import com.galvonex.zhtv.lan.activity.other.SingleVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.VideoVodActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.CommonLanguageBean;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.RoomSurveillanceVideo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;
import com.galvonex.zhtv.lan.greendao.helper.ThirdPartAppDbHelper;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManagerUtil;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FragmentHomeMenuDelegation {
    /**
     * Log tag, used by openApp when an entry has no download address.
     */
    private final String TAG = "FragmentMenuDelegation";

    public FragmentHomeMenuDelegation() {

    }

    /**
     * Returns a fresh instance on every call rather than a shared one; since the only field is a
     * constant tag, separate instances behave identically and hold no state between clicks.
     */
    public static FragmentHomeMenuDelegation getInstance() {
        return new FragmentHomeMenuDelegation();
    }

    /**
     * Handles a click on the entry at position in subMenuList. Locale-dependent extras call
     * language.equals, so language must be non-null; commonLanguage and mMenuLanguage may be null,
     * in which case messages fall back to string resources. Most cases read fields of
     * mIntroduceBean and its user_info directly, so they expect the home configuration to be
     * loaded before a menu can be clicked.
     */
    public void onSubMenuClick(Activity activity, IntroduceAndHomeBean mIntroduceBean, List<IntroduceAndHomeBean.MenusBean.AppBean> subMenuList,
                               int position, String language, CommonLanguageBean commonLanguage, HomeMenuLanguage mMenuLanguage) {

        // position must be a valid index into subMenuList; List.get throws
        // IndexOutOfBoundsException otherwise.
        IntroduceAndHomeBean.MenusBean.AppBean appBean = subMenuList.get(position);

        // A locked entry (is_lock == 1) opens only when MyApp.checkMenuLockPermission() allows it;
        // otherwise the lock check is handed to BaseActivity.checkMenuLock with the smart_home
        // setting, and the method returns without dispatching whether or not that handoff could be
        // made.
        if (appBean.is_lock == 1) {
            if (!MyApp.checkMenuLockPermission()) {
                if (activity instanceof BaseActivity) {
                    if (mIntroduceBean != null) {
                        ((BaseActivity) activity).checkMenuLock(activity, mIntroduceBean.smart_home);
                    }
                }
                return;
            }
        }
        // viewId selects the target. Literal numbers and ConstantValue.MENU_VIEW_ID_* constants
        // share one switch, so a new constant must not equal any existing case value, or the
        // switch will not compile because of a duplicate label.
        int viewId = appBean.viewId;
        // Shared by most cases; a few cases declare their own local Intent instead.
        Intent intent;
        switch (viewId) {
            case 101:
                // The live player opens with an optional starting channel taken from the
                // configuration.
                intent = new Intent(activity, LivePlayActivity3.class);

                // A livelock of 0 adds no channel extra; any other value is passed as is, e.g.
                // livelock 12 puts 12 under FLAG_LIVE_CHANNEL_ID.
                int livelock = mIntroduceBean.livelock;
                if (livelock != 0) {
                    intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, livelock);
                }
                activity.startActivity(intent);
                break;

            case 105://设置
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;

            case 122:
                // Logo and room number are passed unconditionally, so user_info must be non-null
                // here even when home is empty.
                Intent intent1 = new Intent(activity, OtherIntroduceActivity.class);
                intent1.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.logo);
                intent1.putExtra(ConstantValue.ROOM_NUM, mIntroduceBean.user_info.home);
                activity.startActivity(intent1);
                break;

            case 132:
                // Only the configuration logo is forwarded to this screen.
                intent = new Intent(activity, PlaySleepMusicActivity.class);
                intent.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.logo);
                activity.startActivity(intent);
                break;
            case 133:
                intent = new Intent(activity, HospitalVodListActivity.class);
                intent.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.logo);
                // scene is added only when non-empty, so the receiver sees the extra missing
                // rather than blank.
                if (!TextUtils.isEmpty(mIntroduceBean.user_info.scene)) {
                    intent.putExtra("scene", mIntroduceBean.user_info.scene);
                }
                activity.startActivity(intent);
                break;
            case 135:
                activity.startActivity(new Intent(activity, OtherIntroduce2Activity.class));
                break;
            case 136:
                activity.startActivity(new Intent(activity, OtherIntroduce3Activity.class));
                break;
            case 137:
                Intent intent2 = new Intent(activity, VodListCustomerActivity.class);
                intent2.putExtra(ConstantValue.VIDEO_TYPE, appBean.url);
                // Picks the en_zh name when language equals LANGUAGE_1_NAME and the en_us name for
                // any other value; the same choice is repeated in several cases below.
                intent2.putExtra("menuName", language.equals(ConstantValue.LANGUAGE_1_NAME) ? appBean.name.en_zh : appBean.name.en_us);
                activity.startActivity(intent2);
                break;
            case 138:
                activity.startActivity(new Intent(activity, FunnyChatActivity.class));
                break;
            case 139:
                activity.startActivity(new Intent(activity, ScanControlActivity.class));
                break;
            case 140:
                activity.startActivity(new Intent(activity, HotelIntroduce3Activity.class));
                break;
            case 141:
                Intent intent3 = new Intent(activity, ShoppingActivity2.class);
                // Unlike case 145, scene is put here even when it is empty or null.
                intent3.putExtra(ConstantValue.KEY_SCENE, mIntroduceBean.user_info.scene);
                activity.startActivity(intent3);
                break;
            case 142:
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;

            case 143:
                Intent intent7 = new Intent(activity, WakeupSettingActivity.class);
                intent7.putExtra("menuName", language.equals(ConstantValue.LANGUAGE_1_NAME) ? appBean.name.en_zh : appBean.name.en_us);
                intent7.putExtra(ConstantValue.SERVER_TIME, 0);
                activity.startActivity(intent7);
                break;

            case 144:
                // appBean.url is forwarded as the customer live stream address without any
                // emptiness check.
                Intent intent6 = new Intent(activity, LivePlayCustomerActivity.class);
                intent6.putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, appBean.url);
                activity.startActivity(intent6);
                break;

            case 145:
                intent = new Intent(activity, VodListActivity2.class);
                // Unlike most cases, the logo comes from welcome.hotelLogo, and welcome is
                // null-checked before it is read.
                if (mIntroduceBean.welcome != null && !TextUtils.isEmpty(mIntroduceBean.welcome.hotelLogo)) {
                    intent.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.welcome.hotelLogo);
                }
                if (!TextUtils.isEmpty(mIntroduceBean.user_info.scene)) {
                    intent.putExtra(ConstantValue.KEY_SCENE, mIntroduceBean.user_info.scene);
                }
                activity.startActivity(intent);
                break;

            case 146:
                intent = new Intent(activity, ScanProjectionScreenActivity.class);
                // Only the first configured background image is forwarded; a null or empty list
                // leaves the extra out.
                if (mIntroduceBean.bgimg != null && mIntroduceBean.bgimg.size() > 0) {
                    intent.putExtra(ConstantValue.BG_IMAGE_URL, mIntroduceBean.bgimg.get(0));
                }

                if (!TextUtils.isEmpty(mIntroduceBean.user_info.scene)) {
                    intent.putExtra(ConstantValue.KEY_SCENE, mIntroduceBean.user_info.scene);
                }

                if (!TextUtils.isEmpty(mIntroduceBean.user_info.home)) {
                    intent.putExtra(ConstantValue.ROOM_NUM, mIntroduceBean.user_info.home);
                }

                activity.startActivity(intent);
                break;

            case 147:
                intent = new Intent(activity, VodMultipleListActivity.class);
                // Here appBean.url carries the VOD sid; an empty url leaves VOD_SID unset.
                if (!TextUtils.isEmpty(appBean.url)) {
                    intent.putExtra(ConstantValue.VOD_SID, appBean.url);
                }
                activity.startActivity(intent);
                break;

            case 148:
                intent = new Intent(activity, ConferenceLivingPlayActivity.class);// 会议直播
                // The conference stream address is added only when url is non-empty.
                if (!TextUtils.isEmpty(appBean.url)) {
                    intent.putExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL, appBean.url);
                }
                activity.startActivity(intent);
                break;

            case 149:
                intent = new Intent(activity, SurveillanceVideoActivity.class);
                // For surveillance, url goes under VIDEO_TYPE, and is skipped when empty.
                if (!TextUtils.isEmpty(appBean.url)) {
                    intent.putExtra(ConstantValue.VIDEO_TYPE, appBean.url);
                }
                activity.startActivity(intent);
                break;
            case 150:
                activity.startActivity(new Intent(activity, EpgListActivity.class));
                break;
            case 151:/*军校新闻*/
                activity.startActivity(new Intent(activity, VodJunJiaoNewsActivity.class));
                break;
            case 152:
                intent = new Intent(activity, VodJunJiaoTheaterActivity.class);
                // Same url-to-VOD_SID rule as case 147, for a different list screen.
                if (!TextUtils.isEmpty(appBean.url)) {
                    intent.putExtra(ConstantValue.VOD_SID, appBean.url);
                }
                activity.startActivity(intent);
                break;
            case 154://酒店简介
                intent = new Intent(activity, HotelIntroduce4Activity.class);
                intent.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.logo);
                intent.putExtra(ConstantValue.ROOM_NUM, mIntroduceBean.user_info.home);
                // The manager telephone comes from the en_zh text only, whatever the language, and
                // is omitted when welcome or HotelManager is null.
                if (mIntroduceBean.welcome != null && mIntroduceBean.welcome.HotelManager != null) {
                    intent.putExtra(ConstantValue.TEL_NUMBER, mIntroduceBean.welcome.HotelManager.en_zh);
                }
                activity.startActivity(intent);
                break;
            case 155://查看房间已观看的影片
                intent = new Intent(activity, ViewRecordsActivity.class);
                // The menu title follows the same language choice as case 137.
                intent.putExtra(ConstantValue.MENU_NAME, language.equals(ConstantValue.LANGUAGE_1_NAME) ? appBean.name.en_zh : appBean.name.en_us);
                activity.startActivity(intent);
                break;
            case 161:
                intent = new Intent(activity, LinboProjectionScreenActivity.class);
                // The two projection-screen cases differ only in the target activity; both pass
                // the entry id and the entry's own bgImg rather than the configuration's
                // background list.
                intent.putExtra(ConstantValue.MENU_ID, appBean.id);
                intent.putExtra(ConstantValue.BG_IMAGE_URL, appBean.bgImg);
                activity.startActivity(intent);
                break;
            case 162:
                intent = new Intent(activity, ThirdProjectionScreenActivity.class);
                intent.putExtra(ConstantValue.MENU_ID, appBean.id);
                intent.putExtra(ConstantValue.BG_IMAGE_URL, appBean.bgImg);
                activity.startActivity(intent);
                break;
            case 172:
                intent = new Intent(activity, WeMediaActivity.class);/*自媒体*/
                intent.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.logo);
                // Gets the logo, the language-picked title, the scene when non-empty and the first
                // background image when the list has one.
                intent.putExtra(ConstantValue.MENU_NAME, language.equals(ConstantValue.LANGUAGE_1_NAME) ? appBean.name.en_zh : appBean.name.en_us);
                if (!TextUtils.isEmpty(mIntroduceBean.user_info.scene)) {
                    intent.putExtra(ConstantValue.KEY_SCENE, mIntroduceBean.user_info.scene);
                }
                if (mIntroduceBean.bgimg != null && mIntroduceBean.bgimg.size() > 0) {
                    intent.putExtra(ConstantValue.BG_IMAGE_URL, mIntroduceBean.bgimg.get(0));
                }
                activity.startActivity(intent);
                break;
            case 173://房间显示监控
                intent = new Intent(activity, RoomSurveillanceVideo.class);
                if (!TextUtils.isEmpty(mIntroduceBean.user_info.home)) {
                    intent.putExtra(ConstantValue.ROOM_NUM, mIntroduceBean.user_info.home);
                }
                activity.startActivity(intent);
                break;
            case 180: // 军队
                intent = new Intent(activity, VodListArmyActivity.class);
                // Both the sid from url and the configuration logo are optional here, each skipped
                // when empty.
                if (!TextUtils.isEmpty(appBean.url)) {
                    intent.putExtra(ConstantValue.VOD_SID, appBean.url);
                }
                if (!TextUtils.isEmpty(mIntroduceBean.logo)) {
                    intent.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.logo);
                }
                activity.startActivity(intent);
                break;
            // The banner opens only with a non-empty image list; otherwise the empty-data toast is
            // shown and nothing starts. The cast requires appBean.images to be an ArrayList at
            // runtime, or a ClassCastException is thrown.
            case ConstantValue.MENU_VIEW_ID_IMAGE:
                intent = new Intent(activity, ImageBannerActivity.class);
                List<String> images = appBean.images;
                if (images != null && images.size() > 0) {
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) appBean.images);
                    intent.putExtra("images_interval", appBean.images_interval);
                    activity.startActivity(intent);
                } else {
                    showMenuDataEmptyToast(activity, mMenuLanguage);
                }
                break;
            case 182:
                activity.startActivity(new Intent(activity, VodRecordsArmyActivity.class));//军队查看影视记录
                break;
            // These introduce and about cases pass the whole configuration bean as an extra, which
            // putExtra accepts only because IntroduceAndHomeBean is Serializable or Parcelable,
            // plus appBean.url under the plain key "type".
            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_4:
                intent = new Intent(activity, OtherIntroduce4Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                intent.putExtra("type", appBean.url);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_ABOUT2:
                intent = new Intent(activity, About2Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                intent.putExtra("type", appBean.url);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_5:
                intent = new Intent(activity, OtherIntroduce5Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                intent.putExtra("type", appBean.url);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_SINGLE_VIDEO_LIST:   // 单选多视频列表
                intent = new Intent(activity, SingleVideoListActivity.class);
                // The whole name object is passed rather than a language-picked string, so no
                // language choice happens in this class for these list screens.
                intent.putExtra(ConstantValue.MENU_NAME, appBean.name);
                intent.putExtra("type", appBean.url);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_MULTI_VIDEO_LIST:
                intent = new Intent(activity, MultiVideoListActivity.class);
                intent.putExtra(ConstantValue.MENU_NAME, appBean.name);
                intent.putExtra("type", appBean.url);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_6:
                intent = new Intent(activity, OtherIntroduce6Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                intent.putExtra("type", appBean.url);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_GALLERY:
                intent = new Intent(activity, GalleryActivity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_SIMPLE_SINGLE_VIDEO:   // 单一视频点播
                intent = new Intent(activity, SimpleSingleVideoActivity.class);
                // parameter goes under VIDEO_TYPE and url under KEY_VIDEO_URL, unlike cases such
                // as 108 where url itself is the video type.
                intent.putExtra(ConstantValue.VIDEO_TYPE, appBean.parameter);
                intent.putExtra(ConstantValue.KEY_VIDEO_URL, appBean.url);
                intent.putExtra(ConstantValue.MENU_ID, appBean.id);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_MONITOR_GROUP:   // 监控组
                intent = new Intent(activity, MonitorGroupActivity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_7:
                intent = new Intent(activity, OtherIntroduce7Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                intent.putExtra("type", appBean.url);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_CONTROL_SINGLE_VIDEO:   // 自定义视频点播
                // Same extras as the simple single-video case, sent to a different player screen.
                intent = new Intent(activity, VideoVodActivity.class);
                intent.putExtra(ConstantValue.VIDEO_TYPE, appBean.parameter);
                intent.putExtra(ConstantValue.KEY_VIDEO_URL, appBean.url);
                intent.putExtra(ConstantValue.MENU_ID, appBean.id);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_NAME_OPEN_APPLICATION:
                // url holds the name used to find and start another app; no Intent is built or
                // started here.
                AppUtils.launchAppForName(appBean.url);
                break;
            case ConstantValue.MENU_VIEW_ID_WASHER_RESERVATION:   // 洗衣机预约
                // The washer reservation screen needs only the configuration bean.
                intent = new Intent(activity, WasherReservationActivity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_8:
                intent = new Intent(activity, OtherIntroduce8Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                intent.putExtra("type", appBean.url);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_HOTEL_INTRODUCE_5:
                intent = new Intent(activity, HotelIntroduce5Activity.class);
                // Like case 154, but the language-independent name object is also passed as the
                // menu name.
                intent.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.logo);
                intent.putExtra(ConstantValue.ROOM_NUM, mIntroduceBean.user_info.home);
                if (mIntroduceBean.welcome != null && mIntroduceBean.welcome.HotelManager != null) {
                    intent.putExtra(ConstantValue.TEL_NUMBER, mIntroduceBean.welcome.HotelManager.en_zh);
                }
                intent.putExtra(ConstantValue.MENU_NAME, appBean.name);
                activity.startActivity(intent);
                break;
            case 200:
                activity.startActivity(new Intent(activity, DialerActivity.class));
                break;
            case 201:   // P2P视频会议
                intent = new Intent(activity, P2PVideoConferenceActivity.class);
                // The conference screen gets the first background image when one exists.
                if (mIntroduceBean.bgimg != null && mIntroduceBean.bgimg.size() > 0) {
                    intent.putExtra(ConstantValue.BG_IMAGE_URL, mIntroduceBean.bgimg.get(0));
                }
                activity.startActivity(intent);
                break;
            case 202:
                // appBean.url is used as the input source name for the TV system manager; any
                // exception is caught and shown as a toast with its message, in Chinese only when
                // language equals the literal "zh".
                try {

                    TvSystemManagerUtil.getTvSystemManager(activity).setCurrentInputSource(activity, appBean.url);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(language.equals("zh") ? "打开失败:" + e.getMessage() : "Open failed:" + e.getMessage());
                }
                break;
            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_9:
                // Passes the configuration, url as "type" and the name object as the menu name.
                intent = new Intent(activity, OtherIntroduce9Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                intent.putExtra("type", appBean.url);
                intent.putExtra(ConstantValue.MENU_NAME, appBean.name);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_10:
                // This introduce screen takes only the configuration bean, with no type.
                intent = new Intent(activity, OtherIntroduce10Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mIntroduceBean);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_11:
                intent = new Intent(activity, OtherIntroduce11Activity.class);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG,mIntroduceBean);
                intent.putExtra("type",appBean.url);
                activity.startActivity(intent);
                break;
            case ConstantValue.MENU_VIEW_ID_HOTEL_INTRODUCE_6:
                intent = new Intent(activity,HotelIntroduce6Activity.class);
                // Uses isEmpty instead of size() > 0; the effect is the same, the first background
                // image when the list has one.
                if (mIntroduceBean.bgimg != null && !mIntroduceBean.bgimg.isEmpty()){
                    intent.putExtra(ConstantValue.BG_IMAGE_URL,mIntroduceBean.bgimg.get(0));
                }
                activity.startActivity(intent);
                break;
            case 1000:
                // Cases 1000 and 1001 open the same activity and differ in how url is passed:
                // under TIANAO_GWID for 1000 and under GLM_SERVER_HOST for 1001; each is skipped
                // when url is empty.
                intent = new Intent(activity, SmartControlTaActivity.class);//天奥智控
                if (mIntroduceBean.bgimg != null && mIntroduceBean.bgimg.size() > 0) {
                    intent.putExtra(ConstantValue.BG_IMAGE_URL, mIntroduceBean.bgimg.get(0));
                }

                if (!TextUtils.isEmpty(appBean.url)) {
                    intent.putExtra(ConstantValue.TIANAO_GWID, appBean.url);
                }

                intent.putExtra(ConstantValue.MENU_NAME, language.equals(ConstantValue.LANGUAGE_1_NAME) ? appBean.name.en_zh : appBean.name.en_us);
                intent.putExtra(ConstantValue.ROOM_NUM, mIntroduceBean.user_info.home);
                activity.startActivity(intent);
                break;
            case 1001:
                intent = new Intent(activity, SmartControlTaActivity.class);
                if (mIntroduceBean.bgimg != null && mIntroduceBean.bgimg.size() > 0) {
                    intent.putExtra(ConstantValue.BG_IMAGE_URL, mIntroduceBean.bgimg.get(0));
                }

                intent.putExtra(ConstantValue.MENU_NAME, language.equals(ConstantValue.LANGUAGE_1_NAME) ? appBean.name.en_zh : appBean.name.en_us);
                intent.putExtra(ConstantValue.ROOM_NUM, mIntroduceBean.user_info.home);

                if (!TextUtils.isEmpty(appBean.url)) {
                    intent.putExtra(ConstantValue.GLM_SERVER_HOST, appBean.url);
                }
                activity.startActivity(intent);
                break;

            case 109:// 打开网址，失败时用内置网页打开
                try {
                    // First tries the system handler for the URL via ACTION_VIEW. If startActivity
                    // throws, for example ActivityNotFoundException when no app handles the
                    // scheme, the built-in WebActivity receives the same url, and only if that
                    // also throws is the not-open toast shown.
                    Uri uri = Uri.parse(appBean.url);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    try {
                        intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("webUrl", appBean.url);
                        activity.startActivity(intent);
                    } catch (Exception ex) {

                        showNotOpenAppToast(activity, mMenuLanguage);
                    }
                }
                break;

            case 107:// 应用直通车
                // The installed check, download prompt and launch are all handled in openApp.
                openApp(appBean, activity, language, commonLanguage, mMenuLanguage);
                break;

            case 108://视频点播
                // For case 108 url is the video type passed to the list screen.
                intent = new Intent(activity, VodListActivity.class);
                intent.putExtra(ConstantValue.VIDEO_TYPE, appBean.url);
                activity.startActivity(intent);
                break;

            // 118 falls through to 112, so both open VodListActivity3 with url as the video type.
            case 118:// 视频点播
            case 112:
                intent = new Intent(activity, VodListActivity3.class);
                intent.putExtra(ConstantValue.VIDEO_TYPE, appBean.url);
                activity.startActivity(intent);
                break;

            case 113:
                // The history screen needs only the language-picked title.
                intent = new Intent(activity, VodHistoryActivity.class);
                intent.putExtra(ConstantValue.MENU_NAME, language.equals(ConstantValue.LANGUAGE_1_NAME) ? appBean.name.en_zh : appBean.name.en_us);
                activity.startActivity(intent);
                break;

            case 114://应用列表
                activity.startActivity(new Intent(activity, AppListActivity.class));
                break;
            case 119://住宿详单
                intent = new Intent(activity, UserBillActivity.class);
                // Guest name and room come straight from user_info, so it must be non-null.
                intent.putExtra(ConstantValue.KEY_GUEST, mIntroduceBean.user_info.name);
                intent.putExtra(ConstantValue.ROOM_NUM, mIntroduceBean.user_info.home);
                activity.startActivity(intent);
                break;

            case 120://商城购物
                intent = new Intent(activity, ShoppingActivity.class);
                // The shop screen receives the configuration logo.
                intent.putExtra(ConstantValue.HOTEL_LOG_URL, mIntroduceBean.logo);
                activity.startActivity(intent);
                break;

            // Any viewId not matched above shows the not-found toast instead of doing nothing.
            default:
                showNotFoundMenuToast(activity, mMenuLanguage);
                break;
        }
    }

    /**
     * Downloads the APK at appBean.url into the internal files directory and installs it; after a
     * silent install that succeeds it launches the package along the same three paths as openApp.
     * The progress dialog and the start and end broadcasts are paired: onBefore opens them, and
     * onError or onResponse closes them.
     */
    private void downloadApp(Activity activity, IntroduceAndHomeBean.MenusBean.AppBean appBean, String language, CommonLanguageBean commonLanguage, HomeMenuLanguage mMenuLanguage) {
        String filePath = PathUtils.getInternalAppFilesPath();
        // The file name is derived from the URL by AppUtils.getApkName, so two URLs that yield the
        // same name share one target file.
        String fileName = AppUtils.getApkName(appBean.url);

        File file = new File(filePath, fileName);
        // Removes any earlier file at the target path before the request; the result of delete is
        // ignored, so a file that cannot be removed stays in place.
        if (file.exists()) {
            file.delete();
        }

        // validateUrl is applied only to the request address, while the file name above is taken
        // from the raw url.
        OkHttpUtils.get().url(UrlPathUtils.validateUrl(appBean.url)).build().execute(new FileCallBack(filePath, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress arrives as a fraction from 0 to 1 and is scaled to a whole percentage,
                // e.g. 0.456 gives Math.round(45.6) = 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);

                String downloadMessage = "";

                // The progress text comes from mMenuLanguage only when the bean exists and its
                // text is non-empty; otherwise the string resource is used.
                if (mMenuLanguage == null || TextUtils.isEmpty(mMenuLanguage.getTipDownloadApkProgress())) {
                    downloadMessage = activity.getString(R.string.tip_download_progress);
                } else {
                    downloadMessage = mMenuLanguage.getTipDownloadApkProgress();
                }


                HProgressDialogUtils.showHorizontalProgressDialog(activity, downloadMessage, false);

                // The start broadcast here is matched by an end broadcast in both onError and
                // onResponse.
                if (activity != null) {
                    activity.sendBroadcast(new Intent("com.galvonex.main.operate.start"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // The dialog is closed before the error toast so it does not stay on screen after
                // a failure.
                HProgressDialogUtils.cancel();

                if (activity != null) {
                    activity.sendBroadcast(new Intent("com.galvonex.main.operate.end"));
                }
                String downloadErrorMessage = "";
                if (mMenuLanguage == null || TextUtils.isEmpty(mMenuLanguage.getTipDownloadApkError())) {
                    downloadErrorMessage = activity.getString(R.string.tip_download_error);
                } else {
                    downloadErrorMessage = mMenuLanguage.getTipDownloadApkError();
                }

                // The error template is formatted with the exception message, so it should contain
                // one %s; a template with no placeholder simply ignores the argument.
                ToastUtils.showShort(String.format(downloadErrorMessage, e.getMessage()));
            }

            @Override
            public void onResponse(File response, int id) {
                // Success also closes the dialog and sends the end broadcast before installing.
                HProgressDialogUtils.cancel();

                if (activity != null) {
                    activity.sendBroadcast(new Intent("com.galvonex.main.operate.end"));
                }
                ShellUtils.execCmd("chmod -R 777 " + response.getAbsolutePath(), false);
                // Install way "1" installs silently and, on success, launches the package; any
                // other value hands the file to one of two other installers with no launch
                // afterwards. getApkInstallWay must not return null, since equals is called on its
                // result.
                if (MyApp.getApkInstallWay().equals("1")) {//静默安装
                    boolean isInstallSuccess = AppUtils.installAppSilent(response);
                    MyApp.getLanguage();
                    if (isInstallSuccess) {
                        String pkgName = appBean.pakageName;
                        // These three branches repeat openApp's launch paths; a change to one
                        // launch path must be made in both places.
                        if ("com.uvsnake.cibn".equals(pkgName)) {
                            String parameter = appBean.parameter;
                            if (TextUtils.isEmpty(parameter)) {
                                showParamsEmptyToast(activity, commonLanguage);
                                return;
                            }
                            try {
                                // Backslashes are stripped before parsing so that escaped JSON
                                // parses, e.g. {\"roomId\":\"8\"} becomes {"roomId":"8"}.
                                // optString returns an empty string for a missing key, so absent
                                // fields become empty extras rather than errors.
                                String params = parameter.replaceAll("\\\\", "");
                                JSONObject jsonObject = new JSONObject(params);
                                String hotelId = jsonObject.optString("hotelId");
                                String hotelName = jsonObject.optString("hotelName");
                                String roomId = jsonObject.optString("roomId");
                                String channel = jsonObject.optString("channel");

                                // This path gets the package manager from Utils.getApp() instead
                                // of from activity.
                                Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(pkgName);
                                if (intent != null) {
                                    // MyApp.LOCATION and the ThirdPartyApp record are written only
                                    // once a launch intent exists; a parse failure still deletes
                                    // any record for the package.
                                    MyApp.LOCATION = "CIBN";
                                    ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                                    thirdPartyApp.setPackageName(pkgName);
                                    thirdPartyApp.setOpenTime(System.currentTimeMillis());
                                    ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);
                                    intent.putExtra("mac", MyApp.getDeviceMac());
                                    intent.putExtra("hotelId", hotelId);
                                    intent.putExtra("hotelName", hotelName);
                                    intent.putExtra("roomId", roomId);
                                    intent.putExtra("channel", channel);
                                    activity.startActivity(intent);
                                } else {
                                    showNotOpenAppToast(activity, mMenuLanguage);
                                }

                            } catch (Exception e) {
                                showNotOpenAppToast(activity, mMenuLanguage);
                                ThirdPartAppDbHelper.getInstance().delete(pkgName);
                            }

                        } else if ("com.tl.film".equals(appBean.pakageName)) {
                            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                            thirdPartyApp.setPackageName(pkgName);
                            thirdPartyApp.setOpenTime(System.currentTimeMillis());
                            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                            MyApp.LOCATION = "极光TV";
                            // Starts a fixed component with a fixed merchantCode extra; NEW_TASK
                            // with RESET_TASK_IF_NEEDED starts it in its own task.
                            Intent intent = new Intent();
                            intent.putExtra("merchantCode", "100105");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            ComponentName cn = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");
                            intent.setComponent(cn);
                            activity.startActivity(intent);
                        } else {
                            // For any other package the record is inserted before launching and
                            // deleted again if launchApp throws, so a failed launch leaves no
                            // record behind.
                            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                            thirdPartyApp.setPackageName(pkgName);
                            thirdPartyApp.setOpenTime(System.currentTimeMillis());
                            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);
                            try {
                                MyApp.LOCATION = pkgName;
                                AppUtils.launchApp(pkgName);
                            } catch (Exception e) {
                                showNotOpenAppToast(activity, mMenuLanguage);
                                ThirdPartAppDbHelper.getInstance().delete(pkgName);
                            }
                        }
                    } else {
                        // On install failure the localized error is used when present and
                        // non-empty, else the string resource.
                        if (mMenuLanguage != null && !TextUtils.isEmpty(mMenuLanguage.getTipInstallError())) {
                            ToastUtils.showShort(mMenuLanguage.getTipInstallError());
                        } else {
                            ToastUtils.showShort(activity.getString(R.string.menu_tip_install_error));
                        }

                    }
                } else {
                    // Non-silent install: picks AppUtils.silentInstallation or AppUtils.installApp
                    // depending on BUILD_TYPE_SYSTEM.
                    if (ConstantValue.BUILD_TYPE_SYSTEM == "release") {
                        AppUtils.silentInstallation(activity, response);
                    } else {
                        AppUtils.installApp(response);
                    }
                }
            }
        });
    }

    /**
     * Opens the app behind an entry, using pakageName and url. Nothing happens when there is no
     * url and the package is this app's own or not installed; this app's own package is always
     * downloaded; a missing package triggers the download dialog; an installed one is launched by
     * one of three paths. Example: url empty, package installed and not this app's own, so the
     * guard passes and the app launches.
     */
    private void openApp(IntroduceAndHomeBean.MenusBean.AppBean appBean, Activity activity, String language, CommonLanguageBean commonLanguage, HomeMenuLanguage mMenuLanguage) {
        String pkgName = appBean.pakageName;
        String url = appBean.url;
        // With no url there is nothing to download, so both cases that would need a download stop
        // here with a log line.
        if (TextUtils.isEmpty(url) && ("com.galvonex.zhtv.lan".equals(pkgName) || !AppUtils.isAppInstalled(pkgName))) {
            Log.e(TAG, "openApp: 待下载apk地址为空。");
            return;
        }
        // This app's own package skips the installed check and the dialog and is downloaded at
        // once, even though it is installed.
        if (pkgName.equals("com.galvonex.zhtv.lan")) {
            downloadApp(activity, appBean, language, commonLanguage, mMenuLanguage);
        } else {
            if (!AppUtils.isAppInstalled(pkgName)) {
                showDownloadTipDialog(activity, appBean, language, commonLanguage, mMenuLanguage);
            } else {
                if ("com.uvsnake.cibn".equals(pkgName)) {
                    // Requires a non-empty parameter, which is parsed as JSON after removing
                    // backslashes; hotelId, hotelName, roomId and channel, plus the device MAC,
                    // are put on the launch intent.
                    String parameter = appBean.parameter;
                    if (TextUtils.isEmpty(parameter)) {
                        showParamsEmptyToast(activity, commonLanguage);
                        return;
                    }
                    try {
                        String params = parameter.replaceAll("\\\\", "");
                        JSONObject jsonObject = new JSONObject(params);
                        String hotelId = jsonObject.optString("hotelId");
                        String hotelName = jsonObject.optString("hotelName");
                        String roomId = jsonObject.optString("roomId");
                        String channel = jsonObject.optString("channel");

                        // A null launch intent means the package has no launcher activity; a toast
                        // is shown and no record is written.
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkgName);
                        if (intent != null) {
                            MyApp.LOCATION = "CIBN";
                            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                            thirdPartyApp.setPackageName(pkgName);
                            thirdPartyApp.setOpenTime(System.currentTimeMillis());
                            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);
                            intent.putExtra("mac", MyApp.getDeviceMac());
                            intent.putExtra("hotelId", hotelId);
                            intent.putExtra("hotelName", hotelName);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("channel", channel);
                            activity.startActivity(intent);
                        } else {
                            showNotOpenAppToast(activity, mMenuLanguage);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showNotOpenAppToast(activity, mMenuLanguage);
                        ThirdPartAppDbHelper.getInstance().delete(pkgName);
                    }
                } else if ("com.tl.film".equals(appBean.pakageName)) {
                    // The record is written before the start, and this branch has no delete on
                    // failure.
                    ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                    thirdPartyApp.setPackageName(pkgName);
                    thirdPartyApp.setOpenTime(System.currentTimeMillis());
                    ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                    MyApp.LOCATION = "极光TV";
                    Intent intent = new Intent();
                    intent.putExtra("merchantCode", "100105");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    ComponentName cn = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");
                    intent.setComponent(cn);
                    activity.startActivity(intent);
                } else {
                    try {
                        // LOCATION is set to the app's display name when getApkInfo finds it, and
                        // falls back to the package name when it returns null or throws.
                        AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(pkgName);
                        if (apkInfo != null) {
                            MyApp.LOCATION = apkInfo.getName();
                        } else {
                            MyApp.LOCATION = pkgName;
                        }
                    } catch (Exception e) {
                        MyApp.LOCATION = pkgName;
                    }
                    // The record is inserted before launch and deleted again if launchApp throws.
                    ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                    thirdPartyApp.setPackageName(pkgName);
                    thirdPartyApp.setOpenTime(System.currentTimeMillis());
                    ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);
                    try {
                        AppUtils.launchApp(pkgName);
                    } catch (Exception e) {
                        showNotOpenAppToast(activity, mMenuLanguage);
                        ThirdPartAppDbHelper.getInstance().delete(pkgName);
                    }
                }
            }
        }
    }

    /**
     * Asks whether to download a missing app. When mMenuLanguage is non-null all four texts come
     * from it, even empty ones; only a null bean uses the string resources. The left button starts
     * downloadApp with the same arguments, and the right one only closes the dialog.
     */
    private void showDownloadTipDialog(Activity activity, IntroduceAndHomeBean.MenusBean.AppBean appBean, String language, CommonLanguageBean commonLanguage, HomeMenuLanguage mMenuLanguage) {
        String title = "";
        String content = "";
        String confirmText = "";
        String cancelText = "";
        if (mMenuLanguage != null) {
            title = mMenuLanguage.getTipDownloadApkTitle();
            content = mMenuLanguage.getTipDownloadApkContent();
            confirmText = mMenuLanguage.getTipDownloadApkConfirm();
            cancelText = mMenuLanguage.getTipDownloadApkCancel();
        } else {
            title = activity.getString(R.string.tip_download_apk_title);
            content = activity.getString(R.string.tip_download_apk_content);
            confirmText = activity.getString(R.string.tip_download_confirm);
            cancelText = activity.getString(R.string.tip_download_cancel);
        }
        Dialog dialog = SimpleDialog.builder(activity, title, content, confirmText, cancelText, new YiBaseDialog.OnButtonClickListener2() {
            @Override
            public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType button) {
                // The dialog is dismissed before the button is handled, so the download progress
                // dialog opens after it has gone.
                dialog.dismiss();
                switch (button) {
                    case LEFT:
                        downloadApp(activity, appBean, language, commonLanguage, mMenuLanguage);
                        break;
                    case RIGHT:
                        break;
                }
            }
        });
        // Not cancelable, so back or a touch outside cannot dismiss it; the user must press one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The toast helpers share one rule: the localized bean wins whenever it is non-null, even if
     * its text is empty, and the string resource is used only when the bean is null. This toast
     * and the not-found one are long; the others are short.
     */
    private void showMenuDataEmptyToast(Context context, HomeMenuLanguage mMenuLanguage) {
        if (mMenuLanguage != null) {
            ToastUtils.showLong(mMenuLanguage.getTipMenuDataEmpty());
        } else {
            ToastUtils.showLong(context.getString(R.string.menu_tip_data_empty));
        }
    }

    private void showNotFoundMenuToast(Context context, HomeMenuLanguage mMenuLanguage) {
        // Same rule as above, with the not-found text.
        if (mMenuLanguage != null) {
            ToastUtils.showLong(mMenuLanguage.getTipNotFoundMenu());
        } else {
            ToastUtils.showLong(context.getString(R.string.menu_tip_not_found_menu));
        }
    }

    /**
     * Inserts sourceName into the switch-source error template with String.format, e.g. a template
     * "%s failed" with source AV gives "AV failed".
     */
    private void showSwitchSourceExceptionToast(Context context, String sourceName, HomeMenuLanguage mMenuLanguage) {
        if (mMenuLanguage != null) {
            ToastUtils.showShort(String.format(mMenuLanguage.getTipSwitchSourceError(), sourceName));
        } else {
            ToastUtils.showShort(String.format(context.getString(R.string.menu_tip_switch_source_error), sourceName));
        }
    }

    /**
     * Reads from CommonLanguageBean instead of HomeMenuLanguage, with the same null fallback to
     * resources.
     */
    private void showParamsEmptyToast(Context context, CommonLanguageBean commonLanguage) {
        if (commonLanguage != null) {
            ToastUtils.showShort(commonLanguage.getParamsEmpty());
        } else {
            ToastUtils.showShort(context.getString(R.string.params_empty));
        }
    }

    private void showNotOpenAppToast(Context context, HomeMenuLanguage mMenuLanguage) {
        // Shared by every launch path when a package cannot be started.
        if (mMenuLanguage != null) {
            ToastUtils.showShort(mMenuLanguage.getTipNotOpenApp());
        } else {
            ToastUtils.showShort(context.getString(R.string.menu_tip_not_open_app));
        }
    }

    /**
     * Maps a star rating to its label: 1 to 4 give extremely poor, poor, average and good, and
     * every other value, including 0, 5 and negatives, gives excellent. Example: star 3 gives the
     * average label; star 9 gives excellent.
     */
    private String getStarString(Context context, int star, HomeMenuLanguage mMenuLanguage) {
        if (mMenuLanguage != null) {
            switch (star) {
                case 1:
                    return mMenuLanguage.getStarExtremelyPoor();
                case 2:
                    return mMenuLanguage.getStarPoor();
                case 3:
                    return mMenuLanguage.getStarAverage();
                case 4:
                    return mMenuLanguage.getStarGood();
                default:
                    return mMenuLanguage.getStarExcellent();
            }
        } else {
            // Same mapping as above, read from string resources when mMenuLanguage is null.
            switch (star) {
                case 1:
                    return context.getString(R.string.star_extremely_poor);
                case 2:
                    return context.getString(R.string.star_poor);
                case 3:
                    return context.getString(R.string.star_average);
                case 4:
                    return context.getString(R.string.star_good);
                default:
                    return context.getString(R.string.star_excellent);
            }
        }
    }
}
