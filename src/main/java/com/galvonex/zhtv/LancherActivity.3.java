package com.galvonex.zhtv;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.zalmevik.hotel.IServicesReadyListener;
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
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import java.util.ArrayList;

/**
 * Launcher entered at boot. It forwards to the screen named by the configured home menu entry and
 * passes FLAG_BOOT_ENTER as true to most of them. When no screen matches, it stays open and shows
 * a not-found message with the app version and MAC address.
 */
public class LancherActivity extends BaseActivity implements IReceive2SettingActivity, IServicesReadyListener {

    /**
     * Bound with ButterKnife and written only in the default branch of goToFunctionActivity, which
     * null-checks both views before use.
     */
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_apk_version)
    TextView tvApkVersion;
    /**
     * mVersionName, mVersionCode and mMac are read only to build the version line shown when no
     * screen matches the configured viewId.
     */
    private String mVersionName;
    private int mVersionCode;
    private String mMac;
    /**
     * Compared with exactly "zh" to pick the Chinese menu name. Any other value, including "zh-CN"
     * or an empty string, selects the English one. It must be non-null before a branch that calls
     * mLanguage.equals runs, or that branch throws NullPointerException.
     */
    private String mLanguage;

    // Opens the screen that belongs to the chosen home menu entry, keyed by its viewId.
    private void goToFunctionActivity(IntroduceAndHomeBean introduceAndHomeBean, IntroduceAndHomeBean.MenusBean menusBean, int style) {
        // A null menu entry is logged and ignored. The launcher is not finished and no message is
        // shown, so the screen stays as it was. introduceAndHomeBean is never null-checked. Every
        // branch that reads its fields, such as livelock, logo, welcome or user_info, needs it
        // non-null.
        if (menusBean == null) {
            Log.e("Lancher", "goToFunctionActivity: menusBean == null");
            return;
        }
        // Dispatch on viewId. Every branch that forwards stages its extras with putExtra before
        // calling startActivity(Class); keep that order when adding a branch. Most branches then
        // call finish() so the launcher leaves the back stack. Branches 121, 172, 176, 177, 178,
        // 180, 181 and 182 never finish, and neither do 187 and 188, so the launcher stays beneath
        // the new screen. A viewId with no case, for example 102, 179, 191 or 196, falls to
        // default.
        switch (menusBean.viewId) {
            case 101:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                // A livelock of 0 means no locked channel. The extra is then left out rather than
                // sent as 0, so the receiver finds it absent. Branch 171 follows the same rule.
                if (introduceAndHomeBean.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, introduceAndHomeBean.livelock);
                }
                // The server time cached in SPUtils is forwarded when the live screen opens.
                // Branches 143 and 171 forward it the same way.
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(LivePlayActivity3.class);
                finish();
                break;
            case 104:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(HotelIntroduceActivity.class);
                finish();
                break;
            case 105:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(AboutActivity.class);
                finish();
                break;
            case 108:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                startActivity(VodListActivity.class);
                finish();
                break;
            case 109:
                // Try the system browser first, fall back to the built-in web page.
                try {
                    // Uri.parse throws on a null url, and startActivity throws
                    // ActivityNotFoundException when nothing handles ACTION_VIEW. Either exception
                    // lands in the fallback below. The browser intent carries none of the home
                    // extras that the other branches send.
                    Uri uri = Uri.parse(menusBean.url);
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    try {
                        // The home extras are staged only on this fallback path. The page address
                        // goes under the literal key "webUrl".
                        putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                        putExtra(ConstantValue.KEY_HOME_STYLE, style);
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                        putExtra("webUrl", menusBean.url);
                        startActivity(WebActivity.class);
                    } catch (Exception e1) {
                        // Reached only when both the browser and WebActivity fail to start.
                        showToastShort(getUnableOpenBrowserText());
                    }
                }
                // Runs on every path, so the launcher closes even when neither the browser nor the
                // web page opened and only the toast was shown.
                finish();
                break;
            case 112:
            // 112 and 118 open the same list screen with the same extras.
            case 118:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                startActivity(VodListActivity3.class);
                finish();
                break;
            case 113:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // Picks en_zh when mLanguage is "zh" and en_us otherwise. menusBean.name must be
                // non-null here, and the same applies to 137, 143, 155, 172 and 1000 to 1002.
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(VodHistoryActivity.class);
                finish();
                break;
            case 114:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(AppListActivity.class);
                finish();
                break;
            case 116:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // The app list is passed as a JSON string built by GsonUtil, not as objects. The
                // receiver gets text and must parse it itself.
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menusBean.apps));
                // welcome is optional. Without it the guest extra is simply not set.
                if (introduceAndHomeBean.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, introduceAndHomeBean.welcome.guest);
                }
                // Only the first background image is forwarded. A null or empty list leaves the
                // extra out; the same check repeats in every branch that sends BG_IMAGE_URL from
                // bgimg.
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // The same url is stored under both TIANAO_GWID and GLM_SERVER_HOST, so both keys
                // carry one value. Both are left out when url is null or empty. Branch 153 does
                // the same.
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                // user_info is dereferenced without a null check, so this branch requires it. The
                // same holds for every branch that reads user_info.home, user_info.scene or
                // user_info.name, even where only the string value is checked for emptiness.
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                startActivity(AppCenterActivity.class);
                finish();
                break;
            case 119:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_GUEST, introduceAndHomeBean.user_info.name);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                startActivity(UserBillActivity.class);
                finish();
                break;
            case 120:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                startActivity(ShoppingActivity.class);
                finish();
                break;
            case 121:
                try {
                    // For this entry url holds a number, the input source to change to. A null or
                    // non-numeric url makes parseInt throw, and the exception message is shown in
                    // a toast. This branch sets no extras and never calls finish(), so the
                    // launcher stays visible whether the change succeeds or not.
                    changeInputSource(this, Integer.parseInt(menusBean.url));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(getOpenFailText(e.getMessage()));
                }
                break;
            case 122:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                startActivity(OtherIntroduceActivity.class);
                finish();
                break;
            case 132:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                startActivity(PlaySleepMusicActivity.class);
                finish();
                break;
            case 133:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    // Here the scene goes under the literal key "scene", not
                    // ConstantValue.KEY_SCENE as in 116, 141 and 145. It is only set when
                    // non-empty.
                    putExtra("scene", introduceAndHomeBean.user_info.scene);
                }
                startActivity(HospitalVodListActivity.class);
                finish();
                break;
            case 134:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(HotelIntroduce2Activity.class);
                finish();
                break;
            case 135:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(OtherIntroduce2Activity.class);
                finish();
                break;
            case 136:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(OtherIntroduce3Activity.class);
                finish();
                break;
            case 137:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                // The name goes under the literal key "menuName" here and in 143, while 113, 155
                // and 172 use ConstantValue.MENU_NAME.
                putExtra("menuName", mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(VodListCustomerActivity.class);
                finish();
                break;
            case 138:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(FunnyChatActivity.class);
                finish();
                break;
            case 139:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(ScanControlActivity.class);
                finish();
                break;
            case 140:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(HotelIntroduce3Activity.class);
                finish();
                break;
            case 141:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                startActivity(ShoppingActivity2.class);
                finish();
                break;
            case 142:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(FeedbackActivity.class);
                finish();
                break;
            case 143:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("menuName", mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(WakeupSettingActivity.class);
                finish();
                break;
            case 144:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, menusBean.url);
                startActivity(LivePlayCustomerActivity.class);
                finish();
                break;
            case 145:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // This branch takes the logo from welcome.hotelLogo, not the top-level logo used
                // elsewhere. It is left out when welcome is null or the logo is empty.
                if (introduceAndHomeBean.welcome != null && !TextUtils.isEmpty(introduceAndHomeBean.welcome.hotelLogo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.welcome.hotelLogo);
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                }
                startActivity(VodListActivity2.class);
                finish();
                break;
            case 146:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                }
                startActivity(ScanProjectionScreenActivity.class);
                finish();
                break;
            case 147:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // When present, url is passed as VOD_SID. Branches 152 and 180 do the same;
                // without a url the extra is absent.
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodMultipleListActivity.class);
                finish();
                break;
            case 148:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL, menusBean.url);
                }
                startActivity(ConferenceLivingPlayActivity.class);
                finish();
                break;
            case 149:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                }
                startActivity(SurveillanceVideoActivity.class);
                finish();
                break;
            case 150:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(EpgListActivity.class);
                finish();
                break;
            case 151:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(VodJunJiaoNewsActivity.class);
                finish();
                break;
            case 152:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodJunJiaoTheaterActivity.class);
                finish();
                break;
            case 153:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menusBean.apps));
                if (introduceAndHomeBean.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, introduceAndHomeBean.welcome.guest);
                }
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                }
                startActivity(AppCenterActivity2.class);
                finish();
                break;
            case 154:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (introduceAndHomeBean.welcome != null && introduceAndHomeBean.welcome.HotelManager != null) {
                    // TEL_NUMBER always comes from HotelManager.en_zh, whatever mLanguage is. It
                    // is left out when welcome or HotelManager is null. Branches 167 to 170 and
                    // 199 use the same source.
                    putExtra(ConstantValue.TEL_NUMBER, introduceAndHomeBean.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduce4Activity.class);
                finish();
                break;
            case 155:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(ViewRecordsActivity.class);
                finish();
                break;
            case 156:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(BankAboutActivity.class);
                finish();
                break;
            case 157:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // BankAnnouncementActivity serves 157, 165 and 166, which differ only in
                // KEY_METHOD: "notice", "notice2" and "notice3".
                putExtra(ConstantValue.KEY_METHOD, "notice");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            case 158:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(BankMessageBoardActivity.class);
                finish();
                break;
            case 159:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // BankNetSiteActivity serves 159, 163 and 164, which differ only in KEY_METHOD:
                // "introduce", "introduce2" and "introduce3".
                putExtra(ConstantValue.KEY_METHOD, "introduce");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 160:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(BankNetMienActivity.class);
                finish();
                break;
            case 161:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // The projection screens for 161 and 162 get the menu's own id and bgImg, not the
                // first entry of the home bgimg list. bgImg is passed even when it is null or
                // empty.
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, menusBean.bgImg);
                startActivity(LinboProjectionScreenActivity.class);
                finish();
                break;
            case 162:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, menusBean.bgImg);
                startActivity(ThirdProjectionScreenActivity.class);
                finish();
                break;
            case 163:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce2");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 164:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce3");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 165:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice2");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            case 166:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice3");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            case 167:
            case 168:
            case 169:
            {
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // The outer case admits only 167, 168 or 169, so exactly one KEY_METHOD is always
                // set before XieZhuIntroduceActivity starts.
                switch (menusBean.viewId) {
                    case 167:
                        putExtra(ConstantValue.KEY_METHOD, "specialty");
                        break;
                    case 168:
                        putExtra(ConstantValue.KEY_METHOD, "food_spotting");
                        break;
                    case 169:
                        putExtra(ConstantValue.KEY_METHOD, "scenic_spots");
                        break;
                }
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (introduceAndHomeBean.welcome != null && introduceAndHomeBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, introduceAndHomeBean.welcome.HotelManager.en_zh);
                }
                // Here the logo is forwarded only when non-empty, while most other branches pass
                // introduceAndHomeBean.logo without a check.
                if (!TextUtils.isEmpty(introduceAndHomeBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
                finish();
                break;
            }
            case 170:
            {
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(introduceAndHomeBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                }
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (introduceAndHomeBean.welcome != null && introduceAndHomeBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, introduceAndHomeBean.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduceXieZhuActivity.class);
                finish();
                break;
            }
            case 171:
            {
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.livelock!=0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, introduceAndHomeBean.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(LiveXieZhuActivity.class);
                finish();
                break;
            }
            case 172: {
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                }
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(WeMediaActivity.class);
                break;
            }
            case 173:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                }
                startActivity(RoomSurveillanceVideoActivity.class);
                finish();
                break;
            case 174:
                putExtra(ConstantValue.FLAG_BOOT_ENTER,true);
                putExtra(ConstantValue.KEY_HOME_STYLE,style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG,introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                }
                startActivity(MultipleSurveillanceActivity.class);
                finish();
                break;
            case 175:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                }
                startActivity(RoomMultipleSurveillanceActivity.class);
                finish();
                break;
            case 176:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                startActivity(HospitalIntroduceActivity.class);
                break;
            case 177:{
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.bgImg)) {
                    putExtra(ConstantValue.URGENT_CALL_IMAGE_URL, menusBean.bgImg);
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                startActivity(HospitalUrgentCallActivity.class);
                break;}
            case 178:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // MENU_NAME carries the whole menusBean.name object here, not the string chosen by
                // mLanguage as in 113, 155 or 172. Branches 187, 188, 199 and 203 pass it the same
                // way, so the value type under this key depends on the branch.
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(HospitalDoctorIntroduceActivity.class);
                break;
            case 180:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodListArmyActivity.class);
                break;
            case 181: {
                // This branch builds its own Intent instead of using putExtra and
                // startActivity(Class). The image screen gets only the image list and the
                // interval, none of FLAG_BOOT_ENTER, KEY_HOME_STYLE or KEY_HOME_CONGFIG.
                Intent intent = new Intent(mContext, ImageBannerActivity.class);
                if (menusBean.images != null && menusBean.images.size() > 0) {
                    // The cast needs images to be an ArrayList at runtime; any other List
                    // implementation throws ClassCastException here.
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) menusBean.images);
                    intent.putExtra("images_interval", menusBean.images_interval);
                    startActivity(intent);
                    break;
                }
                // A null or empty image list shows this toast instead, and the launcher stays open
                // because this branch never calls finish().
                ToastUtils.showLong(getMenuDataEmptyText());
                break;
            }
            case 182:
                // Opens with no extras at all and without finishing, unlike the neighbouring
                // branches.
                startActivity(VodRecordsArmyActivity.class);
                break;
            case 183:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce4Activity.class);
                finish();
                break;
            case 184:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(About2Activity.class);
                finish();
                break;
            case 185:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce5Activity.class);
                finish();
                break;
            case 186:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(QrCodeOrderActivity.class);
                finish();
                break;
            case 187:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                putExtra("type", menusBean.url);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(SingleVideoListActivity.class);
                break;
            case 188:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                putExtra("type", menusBean.url);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(MultiVideoListActivity.class);
                break;
            case 189:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce6Activity.class);
                finish();
                break;
            case 190:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(GalleryActivity.class);
                finish();
                break;
            case 192:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // Here VIDEO_TYPE comes from menusBean.parameter, not from url, and url goes to
                // KEY_VIDEO_URL. Branch 195 uses the same layout for VideoVodActivity.
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, menusBean.url);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                startActivity(SimpleSingleVideoActivity.class);
                finish();
                break;
            case 193:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(MonitorGroupActivity.class);
                finish();
                break;
            case 194:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce7Activity.class);
                finish();
                break;
            case 195:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, menusBean.url);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                startActivity(VideoVodActivity.class);
                finish();
                break;
            case 197:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(WasherReservationActivity.class);
                finish();
                break;
            case 198:
                putExtra(ConstantValue.FLAG_BOOT_ENTER,true);
                putExtra(ConstantValue.KEY_HOME_STYLE,style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG,introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce8Activity.class);
                finish();
                break;
            case 199:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (introduceAndHomeBean.welcome != null && introduceAndHomeBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, introduceAndHomeBean.welcome.HotelManager.en_zh);
                }
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(HotelIntroduce5Activity.class);
                finish();
                break;
            case 200:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(DialerActivity.class);
                finish();
                break;
            case 201:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(P2PVideoConferenceActivity.class);
                finish();
                break;
            case 203:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(OtherIntroduce9Activity.class);
                finish();
                break;
            case 204:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(OtherIntroduce10Activity.class);
                finish();
                break;
            case 205:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce11Activity.class);
                finish();
                break;
            case 206:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && !introduceAndHomeBean.bgimg.isEmpty()) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(HotelIntroduce6Activity.class);
                finish();
                break;
            case 1000:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // The three smart-control entries pass url under different keys: TIANAO_GWID for
                // 1000, GLM_SERVER_HOST for 1001 and KT_SERVER_HOST for 1002. Each one is set only
                // when url is non-empty.
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                startActivity(SmartControlTaActivity.class);
                finish();
                break;
            case 1001:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                startActivity(SmartControlGlmActivity.class);
                finish();
                break;
            case 1002:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.KT_SERVER_HOST, menusBean.url);
                }
                startActivity(SmartControlKtActivity.class);
                finish();
                break;
            default:
                // An unknown viewId keeps the launcher open and turns it into an error screen. It
                // shows the not-found text plus version name, version code and MAC address. Both
                // views are null-checked in case binding has not happened.
                if (tvProgress != null) {
                    tvProgress.setText(getNotFoundHomePageText());
                    tvProgress.setVisibility(View.VISIBLE);
                }
                if (tvApkVersion != null) {
                    tvApkVersion.setText(getCurrentVersionText(mVersionName,mVersionCode,mMac));
                    tvApkVersion.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
