/*
 * Shows a single text introduction: a background image, a title and a body text, all taken from
 * the server. On init the type is resolved from the intent or the config menus and, when one is
 * found, a single content request is sent. The first introduction in the reply fills the three
 * views. The config is used only to find the type; nothing from it is drawn.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.IntroduceDetail2;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

public class OtherIntroduce6Activity extends BaseOtherIntroduceActivity {

    private static final String TAG = "OtherIntroduce6";

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private String mType;

    @Override
    public void init() {
        // initUI must run first, because initData reads the mType it sets.
        super.init();
        initUI();
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(mType)) {
            requestIntroduceType();
        }
    }

    /**
     * The intent's type extra wins. Only when it is empty does the first menu whose viewId matches
     * this style give its url as the type. An empty result shows the no-data toast and leaves
     * initData with nothing to request.
     */
    private void initUI() {
        IntroduceAndHomeBean configData = getConfigData();
        mType = getIntent().getStringExtra("type");
        if (configData != null && TextUtils.isEmpty(mType)) {
            List<IntroduceAndHomeBean.MenusBean> menus = configData.menus;
            if (null != menus && !menus.isEmpty()) {
                for (IntroduceAndHomeBean.MenusBean menu : configData.menus) {
                    if (menu.viewId == ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_6) {
                        mType = menu.url;
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(mType)) {
            showToastShort("没有数据");
        }
    }

    /**
     * Requests the content for mType from introductionContent with method "other_d_s", sending the
     * device MAC and model.
     */
    private void requestIntroduceType() {
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "other_d_s")
                .add("type", mType);
        RetrofitManager.getInstance().getService().introductionContent(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = 17)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        // Ignores replies that arrive once the activity is finishing or destroyed,
                        // so no views of a closed screen are updated.
                        if (isFinishing() || isDestroyed()) return;
                        if (200 == result.code) {
                            Object data = result.data;
                            if (null == data) {
                                showToastShort(language.equals("zh") ? "没有数据" : "No data");
                                return;
                            }
                            // The generic data is round-tripped through JSON so it can be read as
                            // IntroduceDetail2. A missing introduction list counts as a format
                            // error, and an empty one as no data.
                            String json = GsonUtil.toJson(data);
                            IntroduceDetail2 introduceVideoTypes = GsonUtil.fromJson(json, IntroduceDetail2.class);
                            if (introduceVideoTypes == null || introduceVideoTypes.introduction == null) {
                                showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                                return;
                            }
                            if (introduceVideoTypes.introduction.size() == 0) {
                                showToastShort(language.equals("zh") ? "没有数据" : "No data");
                                return;
                            }
                            // Only the first introduction entry is shown; any others in the reply
                            // are ignored.
                            updateUi(introduceVideoTypes.introduction.get(0));
                        } else {
                            showToastShort(language.equals("zh") ? "请求异常: " + result.code :
                                    "Request error: " + result.code);
                        }
                    }

                    @Override
                    public void requestError(String msg) {
                        // Errors are shown as given, without the Chinese or English choice used
                        // for server codes.
                        Log.e(TAG, "requestError: " + msg);
                        showToastShort(msg);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * Each field is applied only when present, so a null field leaves the layout's own image or
     * text in place.
     */
    private void updateUi(IntroduceDetail2.IntroductionBean data) {
        if (data.bg_image != null) {
            Glide.with(this).load(UrlPathUtils.validateUrl(data.bg_image)).into(ivBg);
        }
        if (data.name != null) {
            mTvTitle.setText(data.name);
        }
        if (data.details != null) {
            mTvContent.setText(data.details);
        }
    }

    @Override
    protected boolean canReadConfig() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce6;
    }

    @Override
    protected String getEnglishLocation() {
        return "OtherIntroduceStyle6";
    }

    @Override
    protected String getChineseLocation() {
        return "其他介绍风格6";
    }
}
