/*
 * Shows a background image and up to three goods categories fetched from the server. onCreate
 * reads the language and the background URL from the "DATA" argument. onCreateView binds the views
 * through ButterKnife, and onViewCreated then loads the background and sends the category request.
 * The reply is parsed into GoodsType and spread over three fixed slots by updateTypeData and
 * updateTypeItem. The host can swap the background later through updateBackground, and onDestroy
 * clears the bound views, which the reply handler checks before touching them.
 */
package com.galvonex.zhtv.lan.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.GoodsType;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

public class QingQiuMallFragment extends Fragment {
    private final String TAG = "QingQiuMall";
    private String mLanguage;
    /**
     * Background image URL, set from the arguments or by updateBackground; it stays null if
     * neither supplies one.
     */
    private String mBgImg;// 背景

    // 视图绑定
    @BindView(R.id.iv_type1)
    ImageView mIvType1;
    @BindView(R.id.tv_type1_title)
    TextView mTvType1Title;
    @BindView(R.id.tv_type1_content)
    TextView mTvType1Content;
    @BindView(R.id.iv_type2)
    ImageView mIvType2;
    @BindView(R.id.tv_type2_title)
    TextView mTvType2Title;
    @BindView(R.id.tv_type2_content)
    TextView mTvType2Content;
    @BindView(R.id.iv_type3)
    ImageView mIvType3;
    @BindView(R.id.tv_type3_title)
    TextView mTvType3Title;
    @BindView(R.id.tv_type3_content)
    TextView mTvType3Content;
    @BindView(R.id.iv_type_img)
    ImageView mIvTypeImage;// 背景图

    // ButterKnife.Unbinder
    private Unbinder mUnbinder;

    public QingQiuMallFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only once here, so the toasts keep this language for the fragment's lifetime; "zh"
        // selects the Chinese texts and any other value selects English.
        mLanguage = MyApp.getLanguage();
        if (getArguments() != null) {
            mBgImg = getArguments().getString("DATA");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qing_qiu_mall, container, false);
        // Kept so onDestroy can release the views; until this call every @BindView field is null.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Sets every bound view field back to null; the null check covers a fragment whose
            // view was never created.
            mUnbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background needs only the URL already known, while the category slots fill in when
        // the network reply arrives.
        setupBackground();

        requestGoodType();
    }

    private void requestGoodType() {
        // Sends the device MAC, the model and method "category"; the reply passes through
        // BaseSchedulerTransformer and BaseSubscriber to the callback below.
        RetrofitManager.getInstance().getService()
                .getGoodsType(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "category")
                )
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult data) {
                        Log.d(TAG, "requestGoodType: " + data.toString());
                        // Null once onDestroy cleared the bindings: the fragment is gone.
                        if (mIvType1 == null) return;
                        // Only code 200 counts as success; a reply with code 500, for example,
                        // shows "Request error: 500" or the Chinese text.
                        if (data.code == 200) {
                            if (data.data != null) {
                                // data.data comes in as a generic object, so it is written back to
                                // JSON and read again as GoodsType to get typed fields.
                                String dataJson = GsonUtil.toJson(data.data);
                                GoodsType shoptype = GsonUtil.fromJson(dataJson, GoodsType.class);
                                if (shoptype != null) {
                                    // 更新Type数据
                                    updateTypeData(shoptype);
                                } else {
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                                }
                            } else {
                                ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                            }
                        } else {
                            ToastUtils.showShort((mLanguage.equals("zh") ? "请求出错: " : "Request error: ") + data.code);
                        }
                    }

                    @Override
                    public void requestError(String msg) {
                        // Network or subscriber errors show their message as is, without the
                        // language choice.
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    private void setupBackground() {
        // Returns when the views are not bound yet or are already cleared; the URL stays in
        // mBgImg, so onViewCreated or a later call can still apply it.
        if (mIvTypeImage == null) return;
        // Glide is not started for an activity that is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The current drawable is used as the placeholder, so the old background stays visible
        // while the new one loads.
        Glide.with(this)
                .load(UrlPathUtils.validateUrl(mBgImg))
                .transform(new CenterCrop())
                .placeholder(mIvTypeImage.getDrawable())
                .into(mIvTypeImage);
    }

    private void updateTypeData(GoodsType good) {
        // A null shop_type hides all nine views; otherwise each of the three slots takes the entry
        // at its own index.
        List<GoodsType.ShopTypeBean> shop_type = good.shop_type;
        if (shop_type != null) {
            updateTypeItem(mIvType1, mTvType1Title, mTvType1Content, shop_type, 0);
            updateTypeItem(mIvType2, mTvType2Title, mTvType2Content, good.shop_type, 1);
            updateTypeItem(mIvType3, mTvType3Title, mTvType3Content, good.shop_type, 2);
        } else {
            mIvType1.setVisibility(View.GONE);
            mTvType1Title.setVisibility(View.GONE);
            mTvType1Content.setVisibility(View.GONE);
            mIvType2.setVisibility(View.GONE);
            mTvType2Title.setVisibility(View.GONE);
            mTvType2Content.setVisibility(View.GONE);
            mIvType3.setVisibility(View.GONE);
            mTvType3Title.setVisibility(View.GONE);
            mTvType3Content.setVisibility(View.GONE);
        }
    }

    private void updateTypeItem(ImageView ivType, TextView tvTypeTitle, TextView tvTypeContent, List<GoodsType.ShopTypeBean> shopTypeList, int index) {
        // Slots past the end of the list are hidden; with two categories, index 2 fails this test
        // and the third slot disappears.
        if (shopTypeList.size() > index) {
            GoodsType.ShopTypeBean shopTypeBean = shopTypeList.get(index);
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(shopTypeBean.image))
                    .transform(new CenterCrop())
                    .into(ivType);
            // An empty name clears the title, so text from an earlier reply does not stay.
            if (!TextUtils.isEmpty(shopTypeBean.name)) {
                tvTypeTitle.setText(shopTypeBean.name);
            } else {
                tvTypeTitle.setText("");
            }
            ivType.setVisibility(View.VISIBLE);
            // The content text is hidden in both branches; only the image and the title are ever
            // shown.
            tvTypeContent.setVisibility(View.GONE);
            tvTypeTitle.setVisibility(View.VISIBLE);
        } else {
            ivType.setVisibility(View.GONE);
            tvTypeContent.setVisibility(View.GONE);
            tvTypeTitle.setVisibility(View.GONE);
        }
    }

    public void updateBackground(String bgImg) {
        // 背景后台的值改变了，才需要更新
        if (mBgImg == null || !mBgImg.contains(bgImg)) {
            mBgImg = bgImg;
            setupBackground();
        }
    }
}
