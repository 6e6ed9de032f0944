/*
 * Shows a full-screen QR code described by a JSON string in the launching intent, with the guest's
 * room shown beside it. init reads the boot flag, home id and configuration bean from the intent
 * and fills the room text. It then parses the JSON into a QRCodeBean and runs the bean's url
 * through parseContent to fill guest placeholders. QRHelper renders the result, and the image is
 * optionally moved left or to the center. The saved home id and configuration let the back key
 * return to the home page after a boot launch, and onResume reports the visit using the language
 * captured in init.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.QRCodeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.QRHelper;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

public class QrCodeOrderActivity extends BaseActivity {
    /**
     * Set from the FLAG_BOOT_ENTER extra; when true, back opens the home page instead of only
     * closing.
     */
    private boolean mBootEnter;
    /**
     * Home style id from the intent, -1 when absent; used only when returning to the home page.
     */
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @BindView(R.id.root_view)
    ConstraintLayout mRootView;
    @BindView(R.id.iv_qr_code_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_room)
    TextView mTvRoom;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    protected String language;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan_qrcode;
    }

    /**
     * Fills {{...}} placeholders from mConfigData: GuestName comes from the welcome bean, while
     * Room, TemplateName, Phone and IdCard come from user info and become empty when user info is
     * missing. GuestName stays as written when there is no welcome bean, and with no mConfigData
     * the text is returned unchanged. Example: 'r={{Room}}' with user_info.home '808' becomes
     * 'r=808'.
     */
    private String parseContent(String qrContent) {
        if (mConfigData != null) {
            // user name
            if (qrContent.contains("{{GuestName}}")) {
                IntroduceAndHomeBean.WelcomeBean welcomeBean;
                welcomeBean = mConfigData.welcome;
                if (welcomeBean != null) {
                    // The braces are escaped because replaceAll treats its first argument as a
                    // regular expression, and every occurrence is replaced.
                    qrContent = qrContent.replaceAll("\\{\\{GuestName\\}\\}", welcomeBean.guest);
                }
            }

            if (qrContent.contains("{{Room}}")) {
                IntroduceAndHomeBean.UserInfoBean userInfoBean;
                userInfoBean = mConfigData.user_info;
                if (userInfoBean != null) {
                    qrContent = qrContent.replaceAll("\\{\\{Room\\}\\}", userInfoBean.home);
                } else {
                    qrContent = qrContent.replaceAll("\\{\\{Room\\}\\}", "");
                }
            }

            // scene name
            if (qrContent.contains("{{TemplateName}}")) {
                IntroduceAndHomeBean.UserInfoBean userInfoBean;
                userInfoBean = mConfigData.user_info;
                if (userInfoBean != null) {
                    qrContent = qrContent.replaceAll("\\{\\{TemplateName\\}\\}", userInfoBean.scene);
                } else {
                    qrContent = qrContent.replaceAll("\\{\\{TemplateName\\}\\}", "");
                }
            }

            // phone
            if (qrContent.contains("{{Phone}}")) {
                IntroduceAndHomeBean.UserInfoBean userInfoBean;
                userInfoBean = mConfigData.user_info;
                if (userInfoBean != null) {
                    qrContent = qrContent.replaceAll("\\{\\{Phone\\}\\}", userInfoBean.phone);
                } else {
                    qrContent = qrContent.replaceAll("\\{\\{Phone\\}\\}", "");
                }
            }

            // idCard
            if (qrContent.contains("{{IdCard}}")) {
                IntroduceAndHomeBean.UserInfoBean userInfoBean;
                userInfoBean = mConfigData.user_info;
                if (userInfoBean != null) {
                    qrContent = qrContent.replaceAll("\\{\\{IdCard\\}\\}", userInfoBean.id_number);
                } else {
                    qrContent = qrContent.replaceAll("\\{\\{IdCard\\}\\}", "");
                }
            }
        }
        return qrContent;
    }

    /**
     * 将二维码放到中间
     */
    private void updateQrCodeLocationToCenter() {
        // Clones the root's current constraints, then ties both the start and end edges of the QR
        // image to the parent so it sits centered horizontally; nothing changes until applyTo
        // runs.
        ConstraintSet set = new ConstraintSet();
        set.clone(mRootView);
        set.clear(R.id.iv_qr_code, ConstraintSet.END);
        set.connect(R.id.iv_qr_code, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(R.id.iv_qr_code, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.applyTo(mRootView);
    }

    /**
     * 修改二维码放到左边
     */
    private void updateQrCodeLocationToLeft() {
        ConstraintSet set = new ConstraintSet();  //创建ConstraintSet
        set.clone(mRootView);
        // Dropping the end constraint leaves only the start edge, offset by the px142 dimension,
        // to place the image from the parent's left.
        set.clear(R.id.iv_qr_code, ConstraintSet.END);
        set.connect(R.id.iv_qr_code, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, getResources().getDimensionPixelOffset(R.dimen.px142));
        set.applyTo(mRootView);
    }

    @Override
    public void init() {
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        language = MyApp.getLanguage();

        // The QR description arrives as JSON under the 'type' extra. If it is empty or fails to
        // parse, init stops after the room text.
        String qrCodeJson = getIntent().getStringExtra("type");
        if (mConfigData != null) {
            IntroduceAndHomeBean.UserInfoBean userInfoBean = mConfigData.user_info;
            if (userInfoBean != null) {
                mTvRoom.setText(userInfoBean.home);
            }
        }

        if (TextUtils.isEmpty(qrCodeJson)) {
            return;
        }
        QRCodeBean qrCodeBean = GsonUtil.fromJson(qrCodeJson, QRCodeBean.class);
        if (qrCodeBean == null) {
            return;
        }

        String content = qrCodeBean.url;
        content = parseContent(content);

        // The background is loaded only when the bean names one, and its url is first passed
        // through validateUrl.
        if (!TextUtils.isEmpty(qrCodeBean.bg)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(qrCodeBean.bg)).into(mIvBg);
        }

        // Width and height both use the px315 dimension, giving a square code.
        int size = getResources().getDimensionPixelSize(R.dimen.px315);
        QRHelper helper = new QRHelper();
        Bitmap bitmap = helper.buildQRCode(content, size, size, 0);
        mIvQrCode.setImageBitmap(bitmap);

        // A null location is turned into an empty string so the string switch can run. Only 'L'
        // and 'C' move the image; any other value keeps the layout's placement.
        String location = qrCodeBean.location == null ? "" : qrCodeBean.location;
        switch (location) {
            case "L":
                updateQrCodeLocationToLeft();
                break;
            case "C":
                updateQrCodeLocationToCenter();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // After a boot launch, back first opens the home page with the saved home id and
                // configuration before finishing; both paths consume the key.
                if (mBootEnter) {
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                    return true;
                } else {
                    finish();
                    return true;
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chooses a Chinese label when the language is zh and 'QRCode' otherwise, then reports it;
        // language must already have been set by init.
        MyApp.LOCATION = language.equals("zh") ? "二维码" : "QRCode";
        reportOperate(4, MyApp.LOCATION, 2);
    }
}
