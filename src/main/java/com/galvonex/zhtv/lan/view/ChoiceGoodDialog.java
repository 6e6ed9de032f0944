/*
 * A dialog that shows one goods item with its image strip, name and specification grid, and adds
 * the chosen specification to the local shopping cart. The current choice is stored as the tag of
 * the add-to-cart button. It starts as the first specification and is replaced whenever the grid
 * selects or clicks another. Focusing a thumbnail loads that image into the large preview.
 * Pressing the button writes a ShoppingCart row, notifies the optional listener and dismisses the
 * dialog.
 */
package com.galvonex.zhtv.lan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerViewHolder;
import com.galvonex.zhtv.lan.bean.Goods;
import com.galvonex.zhtv.lan.greendao.entity.ShoppingCart;
import com.galvonex.zhtv.lan.greendao.helper.ShoppingCartDbHelper;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChoiceGoodDialog extends Dialog {

    /**
     * Corner radius in pixels for the thumbnails; the default of 8 is replaced in the constructor
     * by a dimension resource.
     */
    private int mImageRound = 8;
    private OnChoiceGoodsListener mListener;

    private ImageView mIvGoodsImg;
    private TextView mTvGoodsPrice;
    private TextView mTvSpecInfo;
    private Button mBtAddCart;
    private Goods.GoodsListBean mData;

    public ChoiceGoodDialog(@NonNull Context context, Goods.GoodsListBean data) {
        this(context, R.style.MyDialog, data);
    }

    public ChoiceGoodDialog(@NonNull Context context, int themeResId, Goods.GoodsListBean data) {
        super(context, themeResId);
        mData = data;
        mImageRound = context.getResources().getDimensionPixelOffset(R.dimen.px4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the dialog size comes from the explicit LayoutParams
        // passed to setContentView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choice_goods,null);
        RecyclerView rvGoodsImgs = (RecyclerView) view.findViewById(R.id.rv_goods_imgs);
        mIvGoodsImg = (ImageView) view.findViewById(R.id.iv_goods_img);
        TextView goodsName = (TextView) view.findViewById(R.id.goods_name);
        GridView goodsSpecification = (GridView) view.findViewById(R.id.goods_specification);
        mTvGoodsPrice = (TextView) view.findViewById(R.id.goods_specification_price);
        mTvSpecInfo = (TextView) view.findViewById(R.id.goods_specification_info);
        mBtAddCart = (Button) view.findViewById(R.id.add_shopping_trolley);

        // mData.specification must hold at least one entry. Entry 0 fills the price and info
        // labels and becomes the initial button tag, so add-to-cart works without any pick.
        goodsName.setText(mData.name);
        mTvGoodsPrice.setText(mData.specification.get(0).price);
        mTvSpecInfo.setText(mData.specification.get(0).name);
        mBtAddCart.setTag(mData.specification.get(0));

        setContentView(view, new ViewGroup.LayoutParams(getContext().getResources()
                .getDimensionPixelOffset(R.dimen.px1500), getContext().getResources()
                .getDimensionPixelOffset(R.dimen.px850)));

        goodsSpecification.setAdapter(new QuickAdapter<Goods.GoodsListBean.SpecificationBean>(
                getContext(), R.layout.item_specification, mData.specification
        ) {
            @Override
            protected void convert(BaseAdapterHelper helper, Goods.GoodsListBean.SpecificationBean item) {
                helper.setText(R.id.specification_item_name, item.name);
            }
        });

        rvGoodsImgs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Thumbnails come from detail_images when it has entries; otherwise the list holds the
        // single main image, so the strip always has one item.
        List<String> images = new ArrayList<>();
        if (mData.detail_images != null && mData.detail_images.size() > 0){
            images.addAll(mData.detail_images);
        } else {
            images.add(mData.image);
        }
        BaseRecyclerAdapter<String> bra = new BaseRecyclerAdapter<String>(images, R.layout.item_goods_img) {
            @Override
            protected void convert(View parent, BaseRecyclerViewHolder helper, String item, int position) {
                // Each item view is the ImageView itself. Images are centre-cropped, then rounded
                // with radius mImageRound and margin 0.
                Glide.with(parent).load(UrlPathUtils.validateUrl(item))
                        .transform(new CenterCrop(), new RoundedCornersTransformation(mImageRound,0))
                        .into(((ImageView) parent));
            }
        };

        rvGoodsImgs.setAdapter(bra);
        initListener(goodsSpecification, bra);
    }

    /**
     * Both grid listeners apply the same update. Selection fires as focus moves through the grid,
     * and click fires on activation. Position indexes mData.specification directly, which lines up
     * because the grid adapter was built from that same list.
     */
    private void initListener(GridView specification, BaseRecyclerAdapter<String> dataSet) {
        // 商品详情切换监听
        dataSet.setOnItemSelectListener(new BaseRecyclerAdapter.OnItemFocusChangeListener() {
            @Override
            public void onItemFocusChange(View parent, boolean hasFocus, int position) {
                // Only gaining focus swaps the preview, so losing focus keeps the last image. The
                // preview loads without the thumbnails' crop or rounding.
                if (hasFocus){
                    String imgPath = dataSet.getItem(position);
                    Glide.with(mIvGoodsImg).load(UrlPathUtils.validateUrl(imgPath))
                            .into(mIvGoodsImg);
                }
            }
        });
        // 规格选择监听
        specification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Goods.GoodsListBean.SpecificationBean specification = mData.specification.get(position);
                mTvGoodsPrice.setText(specification.price);
                mTvSpecInfo.setText(specification.name);
                mBtAddCart.setTag(specification);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        specification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Goods.GoodsListBean.SpecificationBean specification = mData.specification.get(position);
                mTvGoodsPrice.setText(specification.price);
                mTvSpecInfo.setText(specification.name);
                mBtAddCart.setTag(specification);
            }
        });

        mBtAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is null only if it was never set, and in that case the click does
                // nothing. The row stores goods-level price and currency alongside the chosen
                // specification's name and price, with checked set to true. The listener runs
                // after the insert, then the dialog closes.
                Goods.GoodsListBean.SpecificationBean tag = (Goods.GoodsListBean.SpecificationBean) mBtAddCart.getTag();
                if (tag == null) return;

                ShoppingCart bean = new ShoppingCart();
                bean.goodId = mData.id;
                bean.goodName = mData.name;
                bean.goodImage = mData.image;
                bean.currency = mData.currency;
                bean.price = mData.price;
                bean.specName = tag.name;
                bean.specPrice = tag.price;
                bean.checked = true;
                ShoppingCartDbHelper.getInstance().insert(bean);

                if (mListener != null){
                    mListener.onChoiceGoods(tag);
                }
                dismiss();
            }
        });
    }

    public void setOnChoiceGoodsListener(OnChoiceGoodsListener l) {
        mListener = l;
    }

    public interface OnChoiceGoodsListener{
        void onChoiceGoods(Goods.GoodsListBean.SpecificationBean bean);
    }
}
