/*
 * Routes a home-screen menu click to what that menu is set up to do. onMenuClick first honours the
 * menu's lock flag, then switches on its viewId. Most cases stop the home players and start an
 * activity with extras taken from the home data and the menu. Other cases switch the TV input,
 * open or download a third-party app, or fetch rating items and show a scoring dialog. The rating
 * dialog and the score map are shared fields: showAppraiseDialog fills them, and subMitAppraise
 * sends the map and later dismisses the dialog. For apps, openApp may go through
 * showDownloadTipDialog to downloadApp, whose success callback installs the file and then launches
 * the app, and every tip falls back to string resources when the translation object passed in is
 * null.
 */
package com.galvonex.zhtv.lan.utils;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.AboutActivity;
import com.galvonex.zhtv.lan.activity.AppCenterActivity;
import com.galvonex.zhtv.lan.activity.AppCenterActivity2;
import com.galvonex.zhtv.lan.activity.AppListActivity;
import com.galvonex.zhtv.lan.activity.BankAboutActivity;
import com.galvonex.zhtv.lan.activity.BankAnnouncementActivity;
import com.galvonex.zhtv.lan.activity.BankMessageBoardActivity;
import com.galvonex.zhtv.lan.activity.BankNetMienActivity;
import com.galvonex.zhtv.lan.activity.BankNetSiteActivity;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.activity.ConferenceLivingPlayActivity;
import com.galvonex.zhtv.lan.activity.EpgListActivity;
import com.galvonex.zhtv.lan.activity.FeedbackActivity;
import com.galvonex.zhtv.lan.activity.FunnyChatActivity;
import com.galvonex.zhtv.lan.activity.HospitalDoctorIntroduceActivity;
import com.galvonex.zhtv.lan.activity.HospitalIntroduceActivity;
import com.galvonex.zhtv.lan.activity.HospitalUrgentCallActivity;
import com.galvonex.zhtv.lan.activity.HospitalVodListActivity;
import com.galvonex.zhtv.lan.activity.ImageBannerActivity;
import com.galvonex.zhtv.lan.activity.LinboProjectionScreenActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.LivePlayCustomerActivity;
import com.galvonex.zhtv.lan.activity.LiveXieZhuActivity;
import com.galvonex.zhtv.lan.activity.MultipleSurveillanceActivity;
import com.galvonex.zhtv.lan.activity.P2PVideoConferenceActivity;
import com.galvonex.zhtv.lan.activity.PlaySleepMusicActivity;
import com.galvonex.zhtv.lan.activity.RoomMultipleSurveillanceActivity;
import com.galvonex.zhtv.lan.activity.RoomSurveillanceVideoActivity;
import com.galvonex.zhtv.lan.activity.ScanControlActivity;
import com.galvonex.zhtv.lan.activity.ScanProjectionScreenActivity;
import com.galvonex.zhtv.lan.activity.ShoppingActivity;
import com.galvonex.zhtv.lan.activity.ShoppingActivity2;
import com.galvonex.zhtv.lan.activity.SmartControlGlmActivity;
import com.galvonex.zhtv.lan.activity.SmartControlKtActivity;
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
import com.galvonex.zhtv.lan.activity.XieZhuIntroduceActivity;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceXieZhuActivity;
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
import com.galvonex.zhtv.lan.activity.other.QrCodeOrderActivity;
import com.galvonex.zhtv.lan.activity.other.SimpleSingleVideoActivity;
import com.galvonex.zhtv.lan.activity.other.SingleVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.VideoVodActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.Appraise;
import com.galvonex.zhtv.lan.bean.CommonLanguageBean;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;
import com.galvonex.zhtv.lan.greendao.helper.ThirdPartAppDbHelper;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManagerUtil;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.view.dialog.HotelServiceDialog;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.widget.CustomRatingBar;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One shared instance carries the rating dialog and score map from the network callback that opens
 * the dialog to the button clicks and the submit callback that use them later.
 */
public class HomeMenuDelegation {

    private static final String TAG = "HomeMenuDelegation";

    /**
     * Stays null until the first getInstance call, which creates it; every later call returns this
     * same object.
     */
    private static volatile HomeMenuDelegation mInstance;

    /**
     * The most recent rating dialog, created by showAppraiseDialog. It is kept as a field so the
     * submit response handler can dismiss it after a success reply. Each new dialog overwrites the
     * reference to the previous one.
     */
    private Dialog mAppraiseDialog;
    /**
     * Scores keyed by rating item name. Opening the dialog clears it and seeds every item with 3.
     * Star changes overwrite an item's entry, and submitting sends its toString text. Items that
     * share a name share one entry, so the last score given wins.
     */
    private HashMap<String, Integer> map = new HashMap<>();

    /**
     * Returns the single instance, creating it with the default constructor on the first call
     * only.
     */
    public static HomeMenuDelegation getInstance() {
        if (null == mInstance) {
            mInstance = new HomeMenuDelegation();
        }
        return mInstance;
    }

    /**
     * 首页菜单点击处理
     *
     * @param context
     * @param data             首页数据
     * @param menuBean
     * @param longServerTime   服务器时间
     * @param requestCloseView 是否停止视频播放器的播放
     * @param player
     * @param videoView
     * @param vlcVideoView
     * @param commonLanguage   常用语言类
     * @param language         首页菜单语言类
     */
    public void onMenuClick(Context context, IntroduceAndHomeBean data, IntroduceAndHomeBean.MenusBean menuBean,
                            long longServerTime, boolean requestCloseView, IjkVideoView player, HomeVideoView videoView,
                            VLCVideoView vlcVideoView, CommonLanguageBean commonLanguage, HomeMenuLanguage language) {

        // The current UI language name. It is compared with ConstantValue.LANGUAGE_1_NAME to
        // choose between the en_zh and en_us texts of a menu name, and it is also handed to
        // openApp for the download path.
        String language_name = MyApp.getLanguage();

        // 判断菜单是否加锁
        if (menuBean.is_lock == 1) {
            // A locked menu opens straight away only when MyApp grants permission. Otherwise the
            // lock is handed to a BaseActivity, taken from the context itself or else from the
            // current activity. When neither is a BaseActivity, the code falls through to the
            // switch and the menu opens as if unlocked.
            if (!MyApp.checkMenuLockPermission()) {
                BaseActivity activity = null;
                if (context instanceof BaseActivity) {
                    activity = (BaseActivity) context;
                } else if (ActivityUtils.getCurrentActivity() instanceof BaseActivity) {
                    activity = (BaseActivity) ActivityUtils.getCurrentActivity();
                }

                if (null != activity) {
                    // Hands the home config's smart_home value to the activity's own lock
                    // handling; the return then ends the click so no menu action runs.
                    activity.checkMenuLock(context, data.smart_home);
                    return;
                }
            }
        }

        // Cases are keyed by the server-supplied viewId. Most call stopVideoView first so the home
        // previews stop before another screen takes over. The menu's url field carries a different
        // meaning per case: a video type, a link, a source number, a gateway or server host, or a
        // download address. Ids not listed end in default with a not-found tip.
        switch (menuBean.viewId) {
            case 101:// 在线直播
                // Stopping only happens when requestCloseView is true, and then player and
                // videoView must be non-null; see stopVideoView.
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent = new Intent(context, LivePlayActivity3.class);
                // A non-zero livelock adds both the caller's server time and that channel id. With
                // livelock 0 the live screen starts with neither extra, so the two extras always
                // travel together.
                if (data.livelock != 0) {
                    intent.putExtra(ConstantValue.SERVER_TIME, longServerTime);
                    intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, data.livelock);
                }
                context.startActivity(intent);
                break;

            case 104:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent104 = new Intent(context, HotelIntroduceActivity.class);
                context.startActivity(intent104);
                break;

            case 105:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent105 = new Intent(context, AboutActivity.class);
                context.startActivity(intent105);
                break;

            case 106:
                // The players keep running for this case. showHotelServiceDialog returns without
                // showing anything when data.welcome is null.
                showHotelServiceDialog(context, data, menuBean, language);
                break;

            case 107:// 开启第三方APP
                // The players are not stopped here. openApp chooses between prompting for a
                // download, redownloading, or launching, based on the package name and whether it
                // is installed.
                openApp(context, menuBean, language_name, commonLanguage, language);
                break;

            case 108:// 视频点播
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent108 = new Intent(context, VodListActivity.class);
                // The menu's url field is passed as the VIDEO_TYPE extra, so for this id it holds
                // a type value rather than an address.
                intent108.putExtra(ConstantValue.VIDEO_TYPE, menuBean.url);
                context.startActivity(intent108);
                break;

            case 109:// 跳转网页
                try {
                    // First tries the url as a generic ACTION_VIEW intent. If parsing or starting
                    // throws, for example when no installed activity handles the link, the same
                    // url goes to the in-app WebActivity. The not-open tip appears only when that
                    // second start also throws.
                    Uri uri = Uri.parse(menuBean.url);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(webIntent);
                } catch (Exception e) {
                    try {
                        Intent intent109 = new Intent(context, WebActivity.class);
                        intent109.putExtra("webUrl", menuBean.url);
                        context.startActivity(intent109);
                    } catch (Exception e1) {
                        showNotOpenAppToast(context, language);
                    }
                }
                break;

            case 112:
            // Ids 112 and 118 share this branch, so both open the same list screen with the url as
            // VIDEO_TYPE.
            case 118:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent118 = new Intent(context, VodListActivity3.class);
                intent118.putExtra(ConstantValue.VIDEO_TYPE, menuBean.url);
                context.startActivity(intent118);
                break;

            case 113:// 观看记录
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent113 = new Intent(context, VodHistoryActivity.class);
                // The language check picks en_zh when the language equals LANGUAGE_1_NAME and
                // en_us for every other language; the same expression recurs in later cases.
                intent113.putExtra(ConstantValue.MENU_NAME, language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                context.startActivity(intent113);
                break;

            case 114:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent114 = new Intent(context, AppListActivity.class);
                context.startActivity(intent114);
                break;

            case 116:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent116 = new Intent(context, AppCenterActivity.class);
                // The menu's own app list is serialized to a JSON string for the extra, so the
                // receiving screen must parse it back.
                intent116.putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menuBean.apps));
                // Guest is optional: a null welcome block leaves it out, while logo and room below
                // are always put.
                if (null != data.welcome) {
                    intent116.putExtra(ConstantValue.KEY_GUEST, data.welcome.guest);
                }
                // Only the first background image is passed. A null or empty list leaves the extra
                // out, so the receiving screen must cope without it.
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent116.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }

                if (!TextUtils.isEmpty(menuBean.url)) {
                    // A non-empty url fills both the TIANAO_GWID and GLM_SERVER_HOST extras with
                    // the same value.
                    intent116.putExtra(ConstantValue.TIANAO_GWID, menuBean.url);
                    intent116.putExtra(ConstantValue.GLM_SERVER_HOST, menuBean.url);
                }

                if (null != data.welcome && null != data.welcome.HotelManager) {
                    // The phone number extra always takes the en_zh text of HotelManager, whatever
                    // the current language.
                    intent116.putExtra(ConstantValue.TEL_NUMBER, data.welcome.HotelManager.en_zh);
                }

                intent116.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                // data.user_info is read without a null check here and in many later cases, so the
                // home data must contain it for these menus.
                intent116.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);

                context.startActivity(intent116);
                break;

            case 119:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent119 = new Intent(context, UserBillActivity.class);
                if (null != data.welcome) {
                    intent119.putExtra(ConstantValue.KEY_GUEST, data.welcome.guest);
                }
                intent119.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                context.startActivity(intent119);
                break;

            case 120:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent120 = new Intent(context, ShoppingActivity.class);
                intent120.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                context.startActivity(intent120);
                break;

            case 121:// 切换信源
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                try {
                    // The url must parse as a decimal integer. A NumberFormatException, or any
                    // error thrown while switching, lands in the catch and shows the switch-source
                    // tip with the exception message. Example: url "8" passes 8 on, while url
                    // "HDMI" fails to parse.
                    changeTVSource(context, Integer.valueOf(menuBean.url));
                } catch (Exception e) {
                    e.printStackTrace();
                    showSwitchSourceExceptionToast(context, e.getMessage(), language);
                }
                break;

            case 122:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent122 = new Intent(context, OtherIntroduceActivity.class);
                intent122.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                intent122.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                context.startActivity(intent122);
                break;

            case 132:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent132 = new Intent(context, PlaySleepMusicActivity.class);
                intent132.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                context.startActivity(intent132);
                break;

            case 133:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent133 = new Intent(context, HospitalVodListActivity.class);
                intent133.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                // scene is added under the literal key "scene" and only when non-empty; later
                // cases use ConstantValue.KEY_SCENE instead.
                if (!TextUtils.isEmpty(data.user_info.scene)) {
                    intent133.putExtra("scene", data.user_info.scene);
                }
                context.startActivity(intent133);
                break;

            case 134:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent134 = new Intent(context, HotelIntroduce2Activity.class);
                context.startActivity(intent134);
                break;

            case 135:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent135 = new Intent(context, OtherIntroduce2Activity.class);
                context.startActivity(intent135);
                break;

            case 136:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent136 = new Intent(context, OtherIntroduce3Activity.class);
                context.startActivity(intent136);
                break;

            case 137:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent137 = new Intent(context, VodListCustomerActivity.class);
                intent137.putExtra(ConstantValue.VIDEO_TYPE, menuBean.url);
                // This case uses the literal "menuName" key, whereas the history and records cases
                // use ConstantValue.MENU_NAME.
                intent137.putExtra("menuName", language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                context.startActivity(intent137);
                break;

            case 138:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent138 = new Intent(context, FunnyChatActivity.class);
                context.startActivity(intent138);
                break;

            case 139:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent scanControlIntent = new Intent(context, ScanControlActivity.class);
                context.startActivity(scanControlIntent);
                break;

            case 140:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent140 = new Intent(context, HotelIntroduce3Activity.class);
                context.startActivity(intent140);
                break;

            case 141:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent141 = new Intent(context, ShoppingActivity2.class);
                if (!TextUtils.isEmpty(data.user_info.scene)) {
                    intent141.putExtra(ConstantValue.KEY_SCENE, data.user_info.scene);
                }
                context.startActivity(intent141);
                break;

            case 142:// 反馈建议
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent142 = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent142);
                break;

            case 143:// 叫醒设置
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent143 = new Intent(context, WakeupSettingActivity.class);
                intent143.putExtra("menuName", language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                // The server time supplied by the caller is passed along with the localized menu
                // name.
                intent143.putExtra(ConstantValue.SERVER_TIME, longServerTime);
                context.startActivity(intent143);
                break;

            case 144:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent144 = new Intent(context, LivePlayCustomerActivity.class);
                // The url goes straight through as the customer live address; an empty value is
                // still put.
                intent144.putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, menuBean.url);
                context.startActivity(intent144);
                break;

            case 145:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent145 = new Intent(context, VodListActivity2.class);
                if (null != data.welcome && !TextUtils.isEmpty(data.welcome.hotelLogo)) {
                    intent145.putExtra(ConstantValue.HOTEL_LOG_URL, data.welcome.hotelLogo);
                }
                if (!TextUtils.isEmpty(data.user_info.scene)) {
                    intent145.putExtra(ConstantValue.KEY_SCENE, data.user_info.scene);
                }
                context.startActivity(intent145);
                break;

            case 146:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent146 = new Intent(context, ScanProjectionScreenActivity.class);
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent146.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(data.user_info.scene)) {
                    intent146.putExtra(ConstantValue.KEY_SCENE, data.user_info.scene);
                }
                if (!TextUtils.isEmpty(data.user_info.home)) {
                    intent146.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                }

                context.startActivity(intent146);
                break;

            case 147:
                // This case starts its screen without stopping the players, as do 179, 180, 182
                // and the image-banner case.
                Intent intent147 = new Intent(context, VodMultipleListActivity.class);
                if (!TextUtils.isEmpty(menuBean.url)) {
                    intent147.putExtra(ConstantValue.VOD_SID, menuBean.url);
                }
                context.startActivity(intent147);
                break;

            case 148:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent148 = new Intent(context, ConferenceLivingPlayActivity.class);
                if (!TextUtils.isEmpty(menuBean.url)) {
                    intent148.putExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL, menuBean.url);
                }
                context.startActivity(intent148);
                break;

            case 149:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent149 = new Intent(context, SurveillanceVideoActivity.class);
                if (!TextUtils.isEmpty(menuBean.url)) {
                    intent149.putExtra(ConstantValue.VIDEO_TYPE, menuBean.url);
                }
                context.startActivity(intent149);
                break;

            case 150:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent150 = new Intent(context, EpgListActivity.class);
                context.startActivity(intent150);
                break;

            case 151:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent151 = new Intent(context, VodJunJiaoNewsActivity.class);
                context.startActivity(intent151);
                break;

            case 152:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent152 = new Intent(context, VodJunJiaoTheaterActivity.class);
                if (!TextUtils.isEmpty(menuBean.url)) {
                    intent152.putExtra(ConstantValue.VOD_SID, menuBean.url);
                }
                context.startActivity(intent152);
                break;

            case 153:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent153 = new Intent(context, AppCenterActivity2.class);
                intent153.putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menuBean.apps));
                if (null != data.welcome) {
                    intent153.putExtra(ConstantValue.KEY_GUEST, data.welcome.guest);
                }

                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent153.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }

                if (!TextUtils.isEmpty(menuBean.url)) {
                    intent153.putExtra(ConstantValue.TIANAO_GWID, menuBean.url);
                    intent153.putExtra(ConstantValue.GLM_SERVER_HOST, menuBean.url);
                }

                if (null != data.welcome && null != data.welcome.HotelManager) {
                    intent153.putExtra(ConstantValue.TEL_NUMBER, data.welcome.HotelManager.en_zh);
                }

                intent153.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                intent153.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);

                context.startActivity(intent153);
                break;

            case 154:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent154 = new Intent(context, HotelIntroduce4Activity.class);
                intent154.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                intent154.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);

                if (null != data.welcome && null != data.welcome.HotelManager) {
                    intent154.putExtra(ConstantValue.TEL_NUMBER, data.welcome.HotelManager.en_zh);
                }
                context.startActivity(intent154);
                break;

            case 155:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent155 = new Intent(context, ViewRecordsActivity.class);
                intent155.putExtra(ConstantValue.MENU_NAME, language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                context.startActivity(intent155);
                break;

            case 156:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent156 = new Intent(context, BankAboutActivity.class);
                if (!TextUtils.isEmpty(data.logo)) {
                    intent156.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent156.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent156);
                break;

            case 157:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent157 = new Intent(context, BankAnnouncementActivity.class);
                // BankAnnouncementActivity is reused with different KEY_METHOD values: "notice"
                // here, "notice2" in 165 and "notice3" in 166. Logo and background extras are
                // added only when present.
                intent157.putExtra(ConstantValue.KEY_METHOD, "notice");
                if (!TextUtils.isEmpty(data.logo)) {
                    intent157.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent157.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent157);
                break;

            case 158:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent158 = new Intent(context, BankMessageBoardActivity.class);
                if (!TextUtils.isEmpty(data.logo)) {
                    intent158.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent158.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent158);
                break;

            case 159:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent159 = new Intent(context, BankNetSiteActivity.class);
                // BankNetSiteActivity is reused with KEY_METHOD "introduce" here, "introduce2" in
                // 163 and "introduce3" in 164, each with the same optional logo and background
                // extras.
                intent159.putExtra(ConstantValue.KEY_METHOD, "introduce");
                if (!TextUtils.isEmpty(data.logo)) {
                    intent159.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent159.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent159);
                break;

            case 160:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent160 = new Intent(context, BankNetMienActivity.class);
                if (!TextUtils.isEmpty(data.logo)) {
                    intent160.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent160.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent160);
                break;

            case 161:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent161 = new Intent(context, LinboProjectionScreenActivity.class);
                // Both projection-screen cases pass the menu's id and the menu's own bgImg, not
                // the first image of the home background list.
                intent161.putExtra(ConstantValue.MENU_ID, menuBean.id);
                intent161.putExtra(ConstantValue.BG_IMAGE_URL, menuBean.bgImg);
                context.startActivity(intent161);
                break;

            case 162:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intentPs = new Intent(context, ThirdProjectionScreenActivity.class);
                intentPs.putExtra(ConstantValue.MENU_ID, menuBean.id);
                intentPs.putExtra(ConstantValue.BG_IMAGE_URL, menuBean.bgImg);
                context.startActivity(intentPs);
                break;

            case 163:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent163 = new Intent(context, BankNetSiteActivity.class);
                intent163.putExtra(ConstantValue.KEY_METHOD, "introduce2");
                if (!TextUtils.isEmpty(data.logo)) {
                    intent163.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent163.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent163);
                break;

            case 164:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent164 = new Intent(context, BankNetSiteActivity.class);
                intent164.putExtra(ConstantValue.KEY_METHOD, "introduce3");
                if (!TextUtils.isEmpty(data.logo)) {
                    intent164.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent164.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent164);
                break;

            case 165:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent165 = new Intent(context, BankAnnouncementActivity.class);
                intent165.putExtra(ConstantValue.KEY_METHOD, "notice2");
                if (!TextUtils.isEmpty(data.logo)) {
                    intent165.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent165.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent165);
                break;

            case 166:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent166 = new Intent(context, BankAnnouncementActivity.class);
                intent166.putExtra(ConstantValue.KEY_METHOD, "notice3");
                if (!TextUtils.isEmpty(data.logo)) {
                    intent166.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    intent166.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent166);
                break;

            case 167:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent XieZhuSpecialtyIntent = new Intent(context, XieZhuIntroduceActivity.class);
                // Cases 167 to 169 open the same activity and differ only in KEY_METHOD:
                // "specialty", "food_spotting" and "scenic_spots". All three carry room, phone and
                // logo extras.
                XieZhuSpecialtyIntent.putExtra(ConstantValue.KEY_METHOD, "specialty");
                XieZhuSpecialtyIntent.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);

                if (null != data.welcome && null != data.welcome.HotelManager) {
                    XieZhuSpecialtyIntent.putExtra(ConstantValue.TEL_NUMBER, data.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(data.logo)) {
                    XieZhuSpecialtyIntent.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                context.startActivity(XieZhuSpecialtyIntent);
                break;

            case 168:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent XieZhuFoodIntent = new Intent(context, XieZhuIntroduceActivity.class);
                XieZhuFoodIntent.putExtra(ConstantValue.KEY_METHOD, "food_spotting");
                XieZhuFoodIntent.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);

                if (null != data.welcome && null != data.welcome.HotelManager) {
                    XieZhuFoodIntent.putExtra(ConstantValue.TEL_NUMBER, data.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(data.logo)) {
                    XieZhuFoodIntent.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                context.startActivity(XieZhuFoodIntent);
                break;

            case 169:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent XieZhuSpotIntent = new Intent(context, XieZhuIntroduceActivity.class);
                XieZhuSpotIntent.putExtra(ConstantValue.KEY_METHOD, "scenic_spots");
                XieZhuSpotIntent.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);

                if (null != data.welcome && null != data.welcome.HotelManager) {
                    XieZhuSpotIntent.putExtra(ConstantValue.TEL_NUMBER, data.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(data.logo)) {
                    XieZhuSpotIntent.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                context.startActivity(XieZhuSpotIntent);
                break;

            case 170:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent170 = new Intent(context, HotelIntroduceXieZhuActivity.class);
                if (!TextUtils.isEmpty(data.logo)) {
                    intent170.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                intent170.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                if (null != data.welcome && null != data.welcome.HotelManager) {
                    intent170.putExtra(ConstantValue.TEL_NUMBER, data.welcome.HotelManager.en_zh);
                }
                context.startActivity(intent170);
                break;

            case 171:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent171 = new Intent(context, LiveXieZhuActivity.class);
                // The same livelock rule as case 101 applies: server time and channel id are added
                // together, and only when livelock is non-zero.
                if (data.livelock != 0) {
                    intent171.putExtra(ConstantValue.SERVER_TIME, longServerTime);
                    intent171.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, data.livelock);
                }
                context.startActivity(intent171);
                break;

            case 172:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent172 = new Intent(context, WeMediaActivity.class);
                intent172.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                intent172.putExtra(ConstantValue.MENU_NAME, language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                if (!TextUtils.isEmpty(data.user_info.scene)) {
                    intent172.putExtra(ConstantValue.KEY_SCENE, data.user_info.scene);
                }

                if (null != data.bgimg && data.bgimg.size() > 0) {
                    intent172.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent172);
                break;

            case 173:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent173 = new Intent(context, RoomSurveillanceVideoActivity.class);
                // Room is added only when non-empty; the multiple-room variant in 175 uses the
                // same guard.
                if (!TextUtils.isEmpty(data.user_info.home)) {
                    intent173.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                }
                context.startActivity(intent173);
                break;

            case 174:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent174 = new Intent(context, MultipleSurveillanceActivity.class);
                if (!TextUtils.isEmpty(menuBean.url)) {
                    intent174.putExtra(ConstantValue.VIDEO_TYPE, menuBean.url);
                }
                context.startActivity(intent174);
                break;

            case 175:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent175 = new Intent(context, RoomMultipleSurveillanceActivity.class);
                if (!TextUtils.isEmpty(data.user_info.home)) {
                    intent175.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                }
                context.startActivity(intent175);
                break;

            case 176:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent176 = new Intent(context, HospitalIntroduceActivity.class);
                if (null != data.bgimg && data.bgimg.size() > 0) {
                    intent176.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                intent176.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                context.startActivity(intent176);
                break;

            case 177:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent177 = new Intent(context, HospitalUrgentCallActivity.class);
                if (!TextUtils.isEmpty(data.user_info.home)) {
                    intent177.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                }
                if (null != data.bgimg && data.bgimg.size() > 0) {
                    intent177.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }

                // The menu's own bgImg becomes the urgent-call image, separate from the home
                // background passed just above.
                if (!TextUtils.isEmpty(menuBean.bgImg)) {
                    intent177.putExtra(ConstantValue.URGENT_CALL_IMAGE_URL, menuBean.bgImg);
                }

                intent177.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                context.startActivity(intent177);
                break;

            case 178:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent178 = new Intent(context, HospitalDoctorIntroduceActivity.class);
                if (null != data.bgimg && data.bgimg.size() > 0) {
                    intent178.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                intent178.putExtra(ConstantValue.MENU_NAME, language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                context.startActivity(intent178);
                break;

            case 179:
                // The dialog title always uses the en_zh name. The rating list request runs
                // asynchronously, and the dialog appears only if the server answers with a
                // non-empty list.
                String winnerMenuName = menuBean.name.en_zh;
                requestAppraiseData(context, winnerMenuName, commonLanguage, language);
                break;

            case 180:
                Intent intent180 = new Intent(context, VodListArmyActivity.class);
                if (!TextUtils.isEmpty(menuBean.url)) {
                    intent180.putExtra(ConstantValue.VOD_SID, menuBean.url);
                }
                if (!TextUtils.isEmpty(data.logo)) {
                    intent180.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                }
                context.startActivity(intent180);
                break;

            case ConstantValue.MENU_VIEW_ID_IMAGE:
                Intent intent181 = new Intent(context, ImageBannerActivity.class);
                List<String> images = menuBean.images;
                // An empty or null image list shows the empty-data tip instead of opening the
                // banner. The list must be an ArrayList at run time for the cast on the next line
                // to succeed.
                if (null != images && images.size() > 0) {
                    intent181.putStringArrayListExtra("imageList", (ArrayList<String>) menuBean.images);
                    // The interval is passed as the menu supplies it, with no check.
                    intent181.putExtra("images_interval", menuBean.images_interval);
                    context.startActivity(intent181);
                } else {
                    showMenuDataEmptyToast(context, language);
                }
                break;

            case 182:
                Intent intent182 = new Intent(context, VodRecordsArmyActivity.class);
                context.startActivity(intent182);
                break;

            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_4:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intentOther4 = new Intent(context, OtherIntroduce4Activity.class);
                // The whole home config object goes in as KEY_HOME_CONGFIG, so the receiving
                // screen gets all home data rather than picked fields.
                intentOther4.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                intentOther4.putExtra("type", menuBean.url);
                context.startActivity(intentOther4);
                break;

            case ConstantValue.MENU_VIEW_ID_ABOUT2:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent intent184 = new Intent(context, About2Activity.class);
                intent184.putExtra("type", menuBean.url);
                intent184.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intent184);
                break;

            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_5:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intentOther5 = new Intent(context, OtherIntroduce5Activity.class);
                intentOther5.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                intentOther5.putExtra("type", menuBean.url);
                context.startActivity(intentOther5);
                break;

            case ConstantValue.MENU_VIEW_ID_QRCODE:
                // These constant-labelled cases stop player and videoView inline and leave
                // vlcVideoView playing, unlike stopVideoView. Both views must be non-null when
                // requestCloseView is true.
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                Intent intent186 = new Intent(context, QrCodeOrderActivity.class);
                intent186.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                intent186.putExtra("type", menuBean.url);
                context.startActivity(intent186);
                break;

            case ConstantValue.MENU_VIEW_ID_SINGLE_VIDEO_LIST:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                Intent intentSingle = new Intent(context, SingleVideoListActivity.class);
                // The whole name object is passed, not one language's text, so the receiving
                // screen chooses the language itself.
                intentSingle.putExtra(ConstantValue.MENU_NAME, menuBean.name);
                intentSingle.putExtra("type", menuBean.url);
                intentSingle.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intentSingle);
                break;

            case ConstantValue.MENU_VIEW_ID_MULTI_VIDEO_LIST:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                Intent intentMultiVideo = new Intent(context, MultiVideoListActivity.class);
                intentMultiVideo.putExtra(ConstantValue.MENU_NAME, menuBean.name);
                intentMultiVideo.putExtra("type", menuBean.url);
                intentMultiVideo.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intentMultiVideo);
                break;

            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_6:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                Intent intent189 = new Intent(context, OtherIntroduce6Activity.class);
                intent189.putExtra("type", menuBean.url);
                intent189.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intent189);
                break;

            case ConstantValue.MENU_VIEW_ID_GALLERY:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }

                Intent intentGallery = new Intent(context, GalleryActivity.class);
                intentGallery.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intentGallery);
                break;

            case ConstantValue.MENU_VIEW_ID_SIMPLE_SINGLE_VIDEO:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                Intent intentVideo192 = new Intent(context, SimpleSingleVideoActivity.class);
                intentVideo192.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                // The menu's parameter field goes in as VIDEO_TYPE and its url as the video
                // address, alongside the menu id.
                intentVideo192.putExtra(ConstantValue.VIDEO_TYPE, menuBean.parameter);
                intentVideo192.putExtra(ConstantValue.KEY_VIDEO_URL, menuBean.url);
                intentVideo192.putExtra(ConstantValue.MENU_ID, menuBean.id);
                context.startActivity(intentVideo192);
                break;

            case ConstantValue.MENU_VIEW_ID_MONITOR_GROUP:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                Intent iMonitor = new Intent(context, MonitorGroupActivity.class);
                iMonitor.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(iMonitor);
                break;

            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_7:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                Intent intent194 = new Intent(context, OtherIntroduce7Activity.class);
                intent194.putExtra("type", menuBean.url);
                intent194.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intent194);
                break;

            case ConstantValue.MENU_VIEW_ID_CONTROL_SINGLE_VIDEO:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                Intent intent195 = new Intent(context, VideoVodActivity.class);
                intent195.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                intent195.putExtra(ConstantValue.VIDEO_TYPE, menuBean.parameter);
                intent195.putExtra(ConstantValue.KEY_VIDEO_URL, menuBean.url);
                intent195.putExtra(ConstantValue.MENU_ID, menuBean.id);
                context.startActivity(intent195);
                break;

            // Launches by name taken from url. The players stop only when launchAppForName reports
            // success and the caller asked to stop; a failed launch leaves them playing and shows
            // nothing here.
            case ConstantValue.MENU_VIEW_ID_NAME_OPEN_APPLICATION:
                // 启动第三方APP(本地资源)，成功后才停止播放
                if (AppUtils.launchAppForName(menuBean.url) && requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                }
                break;

            case ConstantValue.MENU_VIEW_ID_WASHER_RESERVATION:
                if (requestCloseView) {
                    player.stopPlayback();
                    videoView.stopPlayback();
                    // Only vlcVideoView is null-checked; player and videoView are always stopped
                    // when requestCloseView is true.
                    if (null != vlcVideoView)
                        vlcVideoView.stopPlayback();
                }

                Intent intent197 = new Intent(context, WasherReservationActivity.class);
                intent197.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intent197);
                break;

            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_8:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent198 = new Intent(context, OtherIntroduce8Activity.class);
                intent198.putExtra("type", menuBean.url);
                intent198.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intent198);
                break;

            case ConstantValue.MENU_VIEW_ID_HOTEL_INTRODUCE_5:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent199 = new Intent(context, HotelIntroduce5Activity.class);

                intent199.putExtra(ConstantValue.HOTEL_LOG_URL, data.logo);
                intent199.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);

                if (null != data.welcome && null != data.welcome.HotelManager) {
                    intent199.putExtra(ConstantValue.TEL_NUMBER, data.welcome.HotelManager.en_zh);
                }
                // The whole name object is passed here too, next to logo, room and the optional
                // phone.
                intent199.putExtra(ConstantValue.MENU_NAME, menuBean.name);
                context.startActivity(intent199);
                break;

            case 200: // 通讯录
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                // The players stop before the dialer opens; the dialer receives no extras.
                Intent intent200 = new Intent(context, DialerActivity.class);
                context.startActivity(intent200);
                break;

            case 201: // 视频会议
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent201 = new Intent(context, P2PVideoConferenceActivity.class);
                // Only the first home background image is passed, and only when the list is
                // non-empty.
                if (null != data.bgimg && data.bgimg.size() > 0) {
                    intent201.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent201);
                break;

            case 202: // 输入源选择
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                try {
                    // url is passed as an input-source name string. Any error shows a toast whose
                    // prefix is chosen by comparing the language to "zh" rather than to
                    // LANGUAGE_1_NAME, followed by the exception message.
                    TvSystemManagerUtil.getTvSystemManager(context).setCurrentInputSource(context, menuBean.url);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort((language_name.equals("zh") ? "打开失败:" : "Open failed:") + e.getMessage());
                }
                break;

            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_9:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent203 = new Intent(context, OtherIntroduce9Activity.class);
                intent203.putExtra("type", menuBean.url);
                intent203.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                intent203.putExtra(ConstantValue.MENU_NAME, menuBean.name);
                context.startActivity(intent203);
                break;

            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_10:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent204 = new Intent(context, OtherIntroduce10Activity.class);
                intent204.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                context.startActivity(intent204);
                break;

            case ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_11:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent205 = new Intent(context, OtherIntroduce11Activity.class);
                intent205.putExtra(ConstantValue.KEY_HOME_CONGFIG, data);
                intent205.putExtra("type", menuBean.url);
                context.startActivity(intent205);
                break;

            case ConstantValue.MENU_VIEW_ID_HOTEL_INTRODUCE_6:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);
                Intent intent206Introduce6 = new Intent(context, HotelIntroduce6Activity.class);
                // The same first-image rule as other cases applies, written with isEmpty instead
                // of a size check.
                if (null != data.bgimg && !data.bgimg.isEmpty()) {
                    intent206Introduce6.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                context.startActivity(intent206Introduce6);
                break;

            case 1000:// 智能家居-天奥
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                // The three smart-control cases share the background, localized name and room
                // extras. They differ only in where a non-empty url goes: TIANAO_GWID here,
                // GLM_SERVER_HOST in 1001 and KT_SERVER_HOST in 1002.
                Intent tianAoIntent = new Intent(context, SmartControlTaActivity.class);
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    tianAoIntent.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menuBean.url)) {
                    tianAoIntent.putExtra(ConstantValue.TIANAO_GWID, menuBean.url);
                }
                tianAoIntent.putExtra(ConstantValue.MENU_NAME, language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                tianAoIntent.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);

                context.startActivity(tianAoIntent);
                break;

            case 1001:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent glmIntent = new Intent(context, SmartControlGlmActivity.class);
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    glmIntent.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                glmIntent.putExtra(ConstantValue.MENU_NAME, language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                glmIntent.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                if (!TextUtils.isEmpty(menuBean.url)) {
                    glmIntent.putExtra(ConstantValue.GLM_SERVER_HOST, menuBean.url);
                }
                context.startActivity(glmIntent);
                break;

            case 1002:
                stopVideoView(requestCloseView, player, videoView, vlcVideoView);

                Intent ktIntent = new Intent(context, SmartControlKtActivity.class);
                if (data.bgimg != null && data.bgimg.size() > 0) {
                    ktIntent.putExtra(ConstantValue.BG_IMAGE_URL, data.bgimg.get(0));
                }
                ktIntent.putExtra(ConstantValue.MENU_NAME, language_name.equals(ConstantValue.LANGUAGE_1_NAME) ? menuBean.name.en_zh : menuBean.name.en_us);
                ktIntent.putExtra(ConstantValue.ROOM_NUM, data.user_info.home);
                if (!TextUtils.isEmpty(menuBean.url)) {
                    ktIntent.putExtra(ConstantValue.KT_SERVER_HOST, menuBean.url);
                }
                context.startActivity(ktIntent);
                break;

            default:
                // Any viewId not matched above ends here with a long not-found tip and no
                // navigation; the players are not stopped.
                showNotFoundMenuToast(context, language);
        }


    }

    /**
     * Chooses how to switch the source from the manufacturer string, compared case-insensitively
     * with two device-type constants. Any other manufacturer returns without switching and without
     * a message, so the menu then appears to do nothing.
     */
    private void changeTVSource(Context context, int source) {
        String tvType = DeviceUtils.getManufacturer();
        if (ConstantValue.DEVICE_TYPE_TCL.equalsIgnoreCase(tvType)) {
            tcLChangeSource(context, source);
        } else if (ConstantValue.DEVICE_TYPE_HAIER.equalsIgnoreCase(tvType)) {
            haierChangeSource(context, source);
        }
    }

    /**
     * Starts one external activity by explicit package and class name. NEW_TASK lets it start from
     * a non-activity context. A failure shows the exception text in a toast.
     */
    private void changeSource2DTV(Context context) {
        Log.i(TAG, "changeSource2DTV: 切换信源为DTV。");
        try {
            Intent intent1 = new Intent();
            intent1.setClassName("com.mstar.tv.tvplayer.ui", "com.mstar.tv.tvplayer.ui.RootActivity");
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } catch (Exception e) {
            ToastUtils.showShort("启动失败: " + e.toString());
        }
    }

    /**
     * Sends the platform's TV action with the numeric targetSourceId. Errors, such as no activity
     * handling the action, are only printed, so the user sees no message from this path.
     */
    private void tcLChangeSource(Context context, int source) {
        try {
            Intent intent1 = new Intent();
            intent1.setAction("android.intent.action.TV");
            Bundle bd1 = new Bundle();
            bd1.putInt("targetSourceId", source);
            // Only 1, 2, 3, 8 and 9 also get a sourcetype name; any other number goes with the id
            // alone. Example: 8 sends targetSourceId 8 with sourcetype "HDMI", and 9 sends
            // "HDMI2".
            if (source == 1)
                bd1.putString("sourcetype", "ATV");

            if (source == 2)
                bd1.putString("sourcetype", "DTV");

            if (source == 3)
                bd1.putString("sourcetype", "AV");

            if (source == 8)
                bd1.putString("sourcetype", "HDMI");

            if (source == 9)
                bd1.putString("sourcetype", "HDMI2");
            intent1.putExtras(bd1);
            // setFlags replaces any flags rather than adding to them, leaving NEW_TASK as the only
            // one, which a non-activity context needs to start an activity.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts instead of starting an activity, so nothing fails when no receiver listens. 1, 2,
     * 8 and 9 map to "ATV", "DTV", "HDMI1" and "HDMI2". Every other number, including 3, which the
     * other helper maps to AV, is broadcast with no source extra.
     */
    private void haierChangeSource(Context context, int source) {
        Intent intent = new Intent("com.haier.tv.bc.jumpintv");
        switch (source) {
            case 1:// ATV
                intent.putExtra("source", "ATV");
                break;
            case 2:// DTV
                intent.putExtra("source", "DTV");
                break;
            case 8:// HDMI1

                intent.putExtra("source", "HDMI1");
                break;
            case 9:// HDMI2
                intent.putExtra("source", "HDMI2");
                break;
            default:

                break;
        }
        context.sendBroadcast(intent);
    }

    /**
     * The translated text or resource is used as a String.format pattern, with the exception
     * message as its argument; a null message is formatted as the text "null".
     */
    private void showSwitchSourceExceptionToast(Context context, String localizedMessage, HomeMenuLanguage language) {
        if (null != language) {
            ToastUtils.showShort(String.format(language.getTipSwitchSourceError(), localizedMessage));
        } else {
            ToastUtils.showShort(String.format(context.getString(R.string.menu_tip_switch_source_error), localizedMessage));
        }
    }

    /**
     * Picks the translated not-found text when a translation object exists, otherwise the string
     * resource, and shows it as a long toast.
     */
    private void showNotFoundMenuToast(Context context, HomeMenuLanguage language) {
        if (null != language) {
            ToastUtils.showLong(language.getTipNotFoundMenu());
        } else {
            ToastUtils.showLong(context.getString(R.string.menu_tip_not_found_menu));
        }
    }

    /**
     * Same fallback order as the other tips, shown long; used when the image-banner menu has no
     * images.
     */
    private void showMenuDataEmptyToast(Context context, HomeMenuLanguage language) {
        if (null != language) {
            ToastUtils.showLong(language.getTipMenuDataEmpty());
        } else {
            ToastUtils.showLong(context.getString(R.string.menu_tip_data_empty));
        }
    }

    /**
     * 打开第三方应用程序。
     * <p>本方法分以下五种情况：</p>
     * <br/>1、该第三方应用程序包名为: com.galvonex.zhtv.lan。需进行下载更新操作。否则执行第2步。
     * <br/>2、未安装。则提示下载应用并进行安装操作。否则执行第3步。
     * <br/>3、已安装。且应用包名为: com.uvsnake.cibn 。则携带参数打开CIBN。否则执行第4步。
     * <br/>4、已安装。且应用包名为: com.tl.film 。则打开极光TV。否则执行第5步。
     * <br/>5、已安装。则直接打开该应用程序。
     *
     * @param context
     * @param menuBean
     * @param language_name
     * @param mCommonLanguage   常用语言类
     * @param mMenuLanguageBean 首页菜单翻译数据
     */
    private void openApp(Context context, IntroduceAndHomeBean.MenusBean menuBean, String language_name, CommonLanguageBean mCommonLanguage, HomeMenuLanguage mMenuLanguageBean) {
        // Here url is the APK download address, and the package name decides which launch path
        // follows.
        String packageName = menuBean.pakageName;
        String download = menuBean.url;

        // Stops with only a log when there is no download address and a download would be needed,
        // that is when the package is this app itself or is not installed. An installed
        // third-party app can still launch without a url.
        if (TextUtils.isEmpty(download) && ("com.galvonex.zhtv.lan".equals(packageName) || !AppUtils.isAppInstalled(packageName))) {
            Log.e(TAG, "openApp: 待下载apk地址为空。");
            return;
        }

        //服务器上的应用需要下载更新
        if (packageName.equals("com.galvonex.zhtv.lan")) {
            downloadApp(context, menuBean, language_name, mCommonLanguage, mMenuLanguageBean);
            return;
        }

        // A missing app first asks the user; the download starts only from the dialog's left
        // button.
        if (!AppUtils.isAppInstalled(packageName)) {
            //下载并安装
            showDownloadTipDialog(context, menuBean, language_name, mCommonLanguage, mMenuLanguageBean);
        } else {
            // The first special-cased package needs JSON launch parameters in menuBean.parameter.
            // An empty value shows the params-empty tip and launches nothing.
            if ("com.uvsnake.cibn".equals(packageName)) {
                String params = menuBean.parameter;

                if (TextUtils.isEmpty(params)) {
                    showParamsEmptyToast(context, mCommonLanguage);
                    return;
                }

                try {
                    // Every backslash is stripped before parsing, so text holding escaped quotes
                    // such as {\"a\":\"b\"} becomes {"a":"b"}. A JSON syntax error still lands in
                    // the catch.
                    params = params.replaceAll("\\\\", "");
                    Log.i(TAG, "openApp: CIBN应用传参--->" + params);

                    JSONObject paramJson = new JSONObject(params);
                    // optString returns an empty string for absent keys, so missing fields become
                    // empty extras instead of failing the launch.
                    String hotelId = paramJson.optString("hotelId");
                    String hotelName = paramJson.optString("hotelName");
                    String roomId = paramJson.optString("roomId");
                    String channel = paramJson.optString("channel");

                    // A null launch intent, meaning the package has no launcher entry, shows the
                    // not-open tip and writes no record.
                    Intent cibnintent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (cibnintent != null) {
                        //判断为用户点击启动CIBN应用
                        MyApp.LOCATION = "CIBN";
                        // Records the package and its open time in the third-party app table
                        // before starting it. On any exception in this branch, the catch deletes
                        // the records for this package.
                        ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                        thirdPartyApp.setPackageName(packageName);
                        thirdPartyApp.setOpenTime(System.currentTimeMillis());
                        ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                        // The device MAC is added alongside the four values read from the
                        // parameter JSON.
                        cibnintent.putExtra("mac", MyApp.getDeviceMac());
                        cibnintent.putExtra("hotelId", hotelId);
                        cibnintent.putExtra("hotelName", hotelName);
                        cibnintent.putExtra("roomId", roomId);
                        cibnintent.putExtra("channel", channel);
                        context.startActivity(cibnintent);
                    } else {
                        showNotOpenAppToast(context, mMenuLanguageBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNotOpenAppToast(context, mMenuLanguageBean);
                    ThirdPartAppDbHelper.getInstance().delete(packageName);
                }
            } else if ("com.tl.film".equals(menuBean.pakageName)) {
                //极光TV包名

                //判断为用户点击启动极光UV应用
                ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                // Inserts the open record before the start, just as the other branches do.
                thirdPartyApp.setPackageName(packageName);
                thirdPartyApp.setOpenTime(System.currentTimeMillis());
                ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                Intent intent = new Intent();
                MyApp.LOCATION = "极光TV";
                // Starts a fixed launcher component of the second special-cased package with a
                // fixed merchantCode extra. RESET_TASK_IF_NEEDED together with NEW_TASK starts it
                // from this context in its own task. No catch surrounds this start, so an error
                // propagates out of onMenuClick.
                intent.putExtra("merchantCode", "100105");
                intent.setAction("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));

                context.startActivity(intent);

            } else {
                try {
                    // LOCATION becomes the package name when there is no url; otherwise it is the
                    // name AppUtils.getApkName returns for the url text with the "第三方应用:" prefix.
                    MyApp.LOCATION = TextUtils.isEmpty(download) ? packageName : AppUtils.getApkName("第三方应用:" + download);

                    //判断为用户点击启动第三方应用
                    ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                    thirdPartyApp.setPackageName(packageName);
                    thirdPartyApp.setOpenTime(System.currentTimeMillis());
                    ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                    // A launch that throws is caught, shows the not-open tip and removes the
                    // record that was just inserted.
                    AppUtils.launchApp(packageName);
                } catch (Exception e) {
                    showNotOpenAppToast(context, mMenuLanguageBean);
                    ThirdPartAppDbHelper.getInstance().delete(packageName);
                }

            }
        }
    }

    /**
     * 请求星评数据。
     *
     * @param context
     * @param winnerMenuName    评分菜单name
     * @param mCommonLanguage   常用语言类
     * @param mMenuLanguageBean 首页菜单翻译数据
     */
    private void requestAppraiseData(Context context, String winnerMenuName, CommonLanguageBean mCommonLanguage, HomeMenuLanguage mMenuLanguageBean) {

        // GET with method=item_list plus the device MAC and model as query parameters. The
        // callbacks run later, so the dialog opens after this method has returned and after
        // onMenuClick has finished.
        OkHttpUtils
                .get()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/hospital")
                .addParam("method", "item_list")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        if (null != mMenuLanguageBean) {
                            // The translated or resource text is used as a format pattern for the
                            // exception message; no dialog opens on error.
                            ToastUtils.showShort(String.format(mMenuLanguageBean.getStarTipGetDataError(), e.getMessage()));
                        } else {
                            ToastUtils.showShort(String.format(context.getString(R.string.get_star_data_error), e.getMessage()));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "requestAppraiseData onResponse: " + response);
                        // A body that parses to null, or a result whose data is null, ends
                        // silently with no tip.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            return;
                        }

                        if (jsonResult.data == null) {
                            return;
                        }
                        Object data = jsonResult.data;
                        // data is an untyped Object after the first parse, so it is serialized
                        // back to JSON and parsed again as a List of Appraise. The TypeToken keeps
                        // the generic element type that a plain class literal would lose.
                        List<Appraise> appraiseList = GsonUtil.fromJson(GsonUtil.toJson(data),
                                new TypeToken<List<Appraise>>() {
                                }
                        );

                        // An empty list shows nothing, so the menu click then has no visible
                        // effect.
                        if (appraiseList == null || appraiseList.size() == 0) {
                            return;
                        }

                        showAppraiseDialog(appraiseList, context, winnerMenuName, mCommonLanguage, mMenuLanguageBean);
                    }
                });
    }

    /**
     * 显示打分对话框
     * @param appraiseList
     * @param context
     * @param winnerMenuName
     * @param mCommonLanguage   常用语言类
     * @param mMenuLanguageBean 首页菜单翻译数据
     */
    private void showAppraiseDialog(List<Appraise> appraiseList, Context context, String winnerMenuName, CommonLanguageBean mCommonLanguage, HomeMenuLanguage mMenuLanguageBean) {

        //清除map中缓存
        if (map.size() > 0)
            map.clear();

        // Each call builds a new dialog and stores it in the field, so the cancel button and the
        // submit response handler act on the newest dialog.
        mAppraiseDialog = new Dialog(context, R.style.MyDialog);
        // The width comes from a fixed dimension resource and the height wraps the rows, so long
        // rating lists grow the dialog downward.
        int dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.px1368);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the layout's root params are dropped and lp, applied in
        // setContentView, sets the size.
        View contentview = LayoutInflater.from(context).inflate(R.layout.layout_hospital_appraise, null);
        TextView tv_title = contentview.findViewById(R.id.tv_title);
        LinearLayout ll_appraise = contentview.findViewById(R.id.ll_appraise);
        Button btn_cancel = contentview.findViewById(R.id.btn_cancel);
        Button btn_submit = contentview.findViewById(R.id.btn_submit);

        // The title shows the menu name handed down from onMenuClick.
        tv_title.setText(winnerMenuName);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAppraiseDialog.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit sends the map as it stands at click time. The dialog stays open until a
                // success reply arrives.
                subMitAppraise(context, mCommonLanguage);
            }
        });

        // Adds one row per item. Each row starts at 3 stars with the matching grade text and a map
        // entry of 3, so an item left untouched is submitted as 3.
        for (int i = 0; i < appraiseList.size(); i++) {
            Appraise appraise = appraiseList.get(i);
            View appraiseItem = LayoutInflater.from(context).inflate(R.layout.item_list_hospital_appraise, null);

            final TextView tv_appraise_name = appraiseItem.findViewById(R.id.tv_appraise_name);
            final TextView tv_appraise_grade = appraiseItem.findViewById(R.id.tv_appraise_grade);
            final CustomRatingBar rating_bar = appraiseItem.findViewById(R.id.rating_bar);

            tv_appraise_name.setText(appraise.name);
            rating_bar.setStar(3);
            tv_appraise_grade.setText(getStarString(context, 3, mMenuLanguageBean));
            map.put(appraise.name, 3);

            // finalI freezes the loop index for the listener. Whenever the last row's bar gains or
            // loses focus, both buttons become focusable; focus on any other row makes them
            // unfocusable. This keeps focus among the bars until the last row has been reached.
            int finalI = i;
            rating_bar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The focused row's name turns orange (#FFA500), and it turns white again when
                    // focus leaves.
                    tv_appraise_name.setTextColor(hasFocus ? Color.parseColor("#FFA500") : Color.WHITE);
                    if (finalI == appraiseList.size() - 1) {
                        btn_submit.setFocusable(true);
                        btn_cancel.setFocusable(true);
                    } else {
                        btn_submit.setFocusable(false);
                        btn_cancel.setFocusable(false);
                    }
                }
            });

            rating_bar.setOnStarChangeListener(new CustomRatingBar.OnChangeListener() {
                @Override
                public void onChange(int position) {
                    Log.i(TAG, "onChange: 当前评分=" + position);

                    // After a star change, focus returns to this bar, then the grade text and the
                    // map entry for this item's name are updated. Example: moving to 5 stars
                    // stores 5 and shows the excellent text.
                    rating_bar.requestFocus();

                    tv_appraise_grade.setText(getStarString(context, position, mMenuLanguageBean));
                    map.put(appraise.name, position);
                    Log.i(TAG, "onChange: map--->" + map.toString());
                }
            });

            LinearLayout.LayoutParams subLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row gets a 30 dp top margin, converted to pixels, and fills the container
            // width.
            subLayoutParams.topMargin = SizeUtils.dp2px(30);

            ll_appraise.addView(appraiseItem, subLayoutParams);
        }

        // lp is applied here, so the dialog uses the resource width from above.
        mAppraiseDialog.setContentView(contentview, lp);
        mAppraiseDialog.show();
    }

    /**
     * 提交评分。
     * @param context
     * @param mCommonLanguage 常用语言类
     */
    private void subMitAppraise(Context context, CommonLanguageBean mCommonLanguage) {
        // The room number is read from shared preferences under ROOM_NUM; a missing value is sent
        // as an empty string.
        String roomNum = SPUtils.getInstance().getString(ConstantValue.ROOM_NUM);

        // POST with method=add_evaluate. The data parameter is the map's toString text, so two
        // items A and B rated 3 and 5 go as text like {A=3, B=5}, in no fixed order since HashMap
        // does not keep one.
        OkHttpUtils
                .post()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/hospital")
                .addParam("method", "add_evaluate")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("room", TextUtils.isEmpty(roomNum) ? "" : roomNum)
                .addParam("data", map.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        if (null != mCommonLanguage) {
                            // On a network error the dialog stays open and the tip formats the
                            // exception message into the commit-exception text.
                            ToastUtils.showShort(String.format(mCommonLanguage.getCommitException(), e.getMessage()));
                        } else {
                            ToastUtils.showShort(String.format(context.getString(R.string.commit_exception), e.getMessage()));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "subMitAppraise onResponse: " + response);
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        // Only a parsed result with code 200 counts as success: it shows the
                        // success tip and dismisses the current dialog. Any other code, or a body
                        // that does not parse, shows the fail tip and leaves the dialog open for
                        // another try.
                        if (jsonResult != null && jsonResult.code == 200) {
                            if (null != mCommonLanguage) {
                                ToastUtils.showShort(mCommonLanguage.getCommitSuccess());
                            } else {
                                ToastUtils.showShort(context.getString(R.string.commit_success));
                            }
                            if (mAppraiseDialog != null && mAppraiseDialog.isShowing()) {
                                mAppraiseDialog.dismiss();
                            }
                            return;
                        }

                        if (null != mCommonLanguage) {
                            ToastUtils.showShort(mCommonLanguage.getCommitFail());
                        } else {
                            ToastUtils.showShort(context.getString(R.string.commit_fail));
                        }
                    }
                });
    }


    /**
     * 打开apk是否安装提示框。
     * @param context
     * @param menuBean 首页菜单对象
     * @param language_name
     * @param mCommonLanguage   常用语言类
     * @param mMenuLanguageBean 首页菜单翻译数据
     */
    private void showDownloadTipDialog(Context context, IntroduceAndHomeBean.MenusBean menuBean, String language_name, CommonLanguageBean mCommonLanguage, HomeMenuLanguage mMenuLanguageBean) {
        // All four texts come either from the translation object or, when it is null, from string
        // resources; they are not mixed.
        String title, content, sureText, cancelText;
        if (null != mMenuLanguageBean) {
            title = mMenuLanguageBean.getTipDownloadApkTitle();
            content = mMenuLanguageBean.getTipDownloadApkContent();
            sureText = mMenuLanguageBean.getTipDownloadApkConfirm();
            cancelText = mMenuLanguageBean.getTipDownloadApkCancel();
        } else {
            title = context.getString(R.string.tip_download_apk_title);
            content = context.getString(R.string.tip_download_apk_content);
            sureText = context.getString(R.string.tip_download_confirm);
            cancelText = context.getString(R.string.tip_download_cancel);
        }

        // The dialog is dismissed on any button, but only the LEFT button goes on to downloadApp
        // with the same arguments.
        Dialog orderRestaurantTipDialog = SimpleDialog.builder(
                context,
                title,
                content,
                sureText,
                cancelText,
                new YiBaseDialog.OnButtonClickListener2() {
                    @Override
                    public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType type) {
                        dialog.dismiss();
                        if (type == YiBaseDialog.BtnType.LEFT) {
                            downloadApp(context, menuBean, language_name, mCommonLanguage, mMenuLanguageBean);
                        }
                    }
                }
        );

        // Not cancelable, so back or an outside touch cannot close it; one of the two buttons must
        // be chosen.
        orderRestaurantTipDialog.setCancelable(false);
        orderRestaurantTipDialog.show();
    }

    /**
     * 下载apk，并安装。
     * @param context
     * @param menuBean 首页菜单对象
     * @param language_name
     * @param mCommonLanguage   常用语言类
     * @param mMenuLanguageBean 首页菜单翻译数据
     */
    private void downloadApp(Context context, IntroduceAndHomeBean.MenusBean menuBean, String language_name, CommonLanguageBean mCommonLanguage, HomeMenuLanguage mMenuLanguageBean) {
        // Saves into the app's internal files directory under the name AppUtils.getApkName derives
        // from the url.
        String filePath = PathUtils.getInternalAppFilesPath();
        String fileName = AppUtils.getApkName(menuBean.url);

        final File apkFile = new File(filePath, fileName);
        // A file left by an earlier download with the same name is deleted first so the new
        // download writes a fresh copy. The delete result is only logged.
        if (apkFile.exists()) {
            boolean delete = apkFile.delete();
            Log.d(TAG, "downloadApp: 删除之前下载的apk-->" + delete);
        }

        // The url is run through UrlPathUtils.validateUrl before the request, while the file name
        // above comes from the raw url.
        String fixedUrl = UrlPathUtils.validateUrl(menuBean.url);
        OkHttpUtils
                .get()
                .url(fixedUrl)
                .build()
                .execute(new FileCallBack(filePath, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress arrives as a fraction and is scaled to a whole percent: 0.456
                        // becomes Math.round(45.6), which is 46.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));

                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Shows the horizontal progress dialog, using the translated tip only when
                        // it is non-empty, then broadcasts the start action. Both onError and
                        // onResponse broadcast the matching end action and close the dialog, so
                        // the start and end signals stay paired.
                        super.onBefore(request, id);
                        String tip;
                        if (null != mMenuLanguageBean && !TextUtils.isEmpty(mMenuLanguageBean.getTipDownloadApkProgress())) {
                            tip = mMenuLanguageBean.getTipDownloadApkProgress();
                        } else {
                            tip = context.getString(R.string.tip_download_progress);
                        }
                        HProgressDialogUtils.showHorizontalProgressDialog(context, tip, false);
                        context.sendBroadcast(new Intent("com.galvonex.main.operate.start"));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        context.sendBroadcast(new Intent("com.galvonex.main.operate.end"));
                        HProgressDialogUtils.cancel();
                        // An empty translated text also falls back to the resource, unlike the
                        // tips that check only for null. The message slot receives the exception
                        // message.
                        if (null != mMenuLanguageBean && !TextUtils.isEmpty(mMenuLanguageBean.getTipDownloadApkError())) {
                            ToastUtils.showShort(String.format(mMenuLanguageBean.getTipDownloadApkError(), e.getMessage()));
                        } else {
                            ToastUtils.showShort(String.format(context.getString(R.string.tip_download_error), e.getMessage()));
                        }

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        context.sendBroadcast(new Intent("com.galvonex.main.operate.end"));
                        HProgressDialogUtils.cancel();
                        // Sets mode 644 on the file through a shell command, making it readable by
                        // all users, before installing.
                        ShellUtils.execCmd("chmod 644 " + response.getAbsolutePath(), false);

                        // Install way "1" means silent install followed by an immediate launch.
                        // Any other value hands the file to a system or plain install, and nothing
                        // is launched from here.
                        if (MyApp.getApkInstallWay().equals("1")) {
                            //静默安装
                            boolean installAppSilent = AppUtils.installAppSilent(response);

                            // After a successful silent install, the same three-way launch as
                            // openApp follows: a parameterized launch, a fixed component, or a
                            // plain launch by package.
                            if (installAppSilent) {
                                if ("com.uvsnake.cibn".equals(menuBean.pakageName)) {
                                    String params = menuBean.parameter;
                                    if (TextUtils.isEmpty(params)) {
                                        // An empty parameter string leaves the app installed but
                                        // not started.
                                        showParamsEmptyToast(context, mCommonLanguage);
                                        return;
                                    }

                                    try {
                                        params = params.replaceAll("\\\\", "");
                                        JSONObject paramJson = new JSONObject(params);
                                        String hotelId = paramJson.optString("hotelId");
                                        String hotelName = paramJson.optString("hotelName");
                                        String roomId = paramJson.optString("roomId");
                                        String channel = paramJson.optString("channel");

                                        Intent cibnintent = context.getPackageManager().getLaunchIntentForPackage(menuBean.pakageName);
                                        if (cibnintent != null) {
                                            //判断为用户点击启动CIBN应用
                                            MyApp.LOCATION = "CIBN";
                                            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                                            thirdPartyApp.setPackageName(menuBean.pakageName);
                                            thirdPartyApp.setOpenTime(System.currentTimeMillis());
                                            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                                            cibnintent.putExtra("mac", MyApp.getDeviceMac());
                                            cibnintent.putExtra("hotelId", hotelId);
                                            cibnintent.putExtra("hotelName", hotelName);
                                            cibnintent.putExtra("roomId", roomId);
                                            cibnintent.putExtra("channel", channel);
                                            context.startActivity(cibnintent);
                                        } else {
                                            showNotOpenAppToast(context, mMenuLanguageBean);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showNotOpenAppToast(context, mMenuLanguageBean);
                                        ThirdPartAppDbHelper.getInstance().delete(menuBean.pakageName);
                                    }
                                } else if ("com.tl.film".equals(menuBean.pakageName)) {
                                    //极光TV包名

                                    //判断为用户点击启动极光UV应用
                                    MyApp.LOCATION = "极光TV";
                                    ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                                    thirdPartyApp.setPackageName(menuBean.pakageName);
                                    thirdPartyApp.setOpenTime(System.currentTimeMillis());
                                    ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                                    Intent intent = new Intent();
                                    intent.putExtra("merchantCode", "100105");
                                    intent.setAction("android.intent.action.MAIN");
                                    intent.addCategory("android.intent.category.LAUNCHER");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
                                    context.startActivity(intent);
                                } else {
                                    //判断为用户点击启动第三方应用
                                    ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                                    thirdPartyApp.setPackageName(menuBean.pakageName);
                                    thirdPartyApp.setOpenTime(System.currentTimeMillis());
                                    ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                                    try {
                                        // Here LOCATION is the prefix joined to the downloaded
                                        // file name, whereas openApp passes the prefixed url to
                                        // getApkName.
                                        MyApp.LOCATION = "第三方应用:" + fileName;
                                        AppUtils.launchApp(menuBean.pakageName);
                                    } catch (Exception e) {
                                        showNotOpenAppToast(context, mMenuLanguageBean);
                                        ThirdPartAppDbHelper.getInstance().delete(menuBean.pakageName);
                                    }
                                }

                            } else {
                                // A failed silent install shows only the install-error tip, using
                                // the translation only when its text is non-empty.
                                if (null != mMenuLanguageBean && !TextUtils.isEmpty(mMenuLanguageBean.getTipInstallError())) {
                                    ToastUtils.showShort(mMenuLanguageBean.getTipInstallError());
                                } else {
                                    ToastUtils.showShort(context.getString(R.string.menu_tip_install_error));
                                }
                            }

                        } else {
                            //普通安装
                            if ("release" == ConstantValue.BUILD_TYPE_SYSTEM) {
                                //静默安装
                                AppUtils.silentInstallation(context, response);
                            } else {

                                // This path hands the downloaded file to AppUtils.installApp.
                                AppUtils.installApp(response);
                            }
                        }

                    }
                });
    }


    /**
     * 获取星评字符串
     * @param context
     * @param position
     * @param mMenuLanguageBean
     * @return
     */
    private String getStarString(Context context, int position, HomeMenuLanguage mMenuLanguageBean) {
        // Maps 1 to 4 to the extremely poor, poor, average and good texts; every other value,
        // including 0 or anything above 4, yields the excellent text. Example: the starting score
        // 3 gives the average text.
        String grade;

        if (null != mMenuLanguageBean) {
            switch (position) {
                case 1:
                    grade = mMenuLanguageBean.getStarExtremelyPoor();
                    break;
                case 2:
                    grade = mMenuLanguageBean.getStarPoor();
                    break;
                case 3:
                    grade = mMenuLanguageBean.getStarAverage();
                    break;
                case 4:
                    grade = mMenuLanguageBean.getStarGood();
                    break;
                default:
                    grade = mMenuLanguageBean.getStarExcellent();
                    break;
            }
            return grade;
        }

        // With no translation object, the same mapping is read from string resources.
        switch (position) {
            case 1:
                grade = context.getString(R.string.star_extremely_poor);
                break;
            case 2:
                grade = context.getString(R.string.star_poor);
                break;
            case 3:
                grade = context.getString(R.string.star_average);
                break;
            case 4:
                grade = context.getString(R.string.star_good);
                break;
            default:
                grade = context.getString(R.string.star_excellent);
                break;
        }
        return grade;
    }

    /**
     * 获取服务对话框标题。
     * @param context
     * @param mMenuLanguageBean 首页菜单翻译数据
     * @return
     */
    private String getServiceDialogTitle(Context context, HomeMenuLanguage mMenuLanguageBean) {
        // Returns the translated service title when a translation object exists, otherwise the
        // string resource.
        if (null != mMenuLanguageBean) {
            return mMenuLanguageBean.getServiceTitle();
        }
        return context.getString(R.string.service_dialog_title);
    }

    /**
     * 打开第三方应用失败提示.
     *
     * @param context
     * @param mMenuLanguageBean null 未找到对应语言的对象
     */
    private void showNotOpenAppToast(Context context, HomeMenuLanguage mMenuLanguageBean) {
        // Shared by the link, launch and download paths; it shows a short toast using the same
        // null fallback as the other tips.
        if (null != mMenuLanguageBean) {
            ToastUtils.showShort(mMenuLanguageBean.getTipNotOpenApp());
        } else {
            ToastUtils.showShort(context.getString(R.string.menu_tip_not_open_app));
        }
    }


    /**
     * 打开第三方应用没有配置传参提示。
     * @param context
     */
    private void showParamsEmptyToast(Context context, CommonLanguageBean mCommonLanguage) {
        // Uses the common-language object rather than the menu translation, falling back to the
        // resource when it is null.
        if (null != mCommonLanguage) {
            ToastUtils.showShort(mCommonLanguage.getParamsEmpty());
        } else {
            ToastUtils.showShort(context.getString(R.string.params_empty));
        }
    }

    /**
     *停止视频播放
     *@param requestCloseView 是否停止播放
     *@param player
     *@param videoView
     *@param vlcVideoView 可为空
     */
    private void stopVideoView(boolean requestCloseView, IjkVideoView player, HomeVideoView videoView, VLCVideoView vlcVideoView) {
        // With requestCloseView false nothing is stopped. When it is true, player and videoView
        // must be non-null; only vlcVideoView is checked before use.
        if (requestCloseView) {
            player.stopPlayback();
            videoView.stopPlayback();
            if (null != vlcVideoView)
                vlcVideoView.stopPlayback();
        }
    }

    /**
     * Opens the service dialog with the guest name and both language texts of the menu name.
     */
    private void showHotelServiceDialog(Context context, IntroduceAndHomeBean data, IntroduceAndHomeBean.MenusBean menuBean, HomeMenuLanguage mMenuLanguageBean) {
        // The guest name lives in the welcome block, so without it the click does nothing and
        // shows no tip.
        if (null == data.welcome) {
            return;
        }

        // Both the en_zh and en_us names are passed along with the translation object, so the
        // dialog can choose the language itself.
        HotelServiceDialog hotelServiceDialog = new HotelServiceDialog(context, data.welcome.guest, menuBean.name.en_zh, menuBean.name.en_us, mMenuLanguageBean);
        hotelServiceDialog.show();
    }

}
