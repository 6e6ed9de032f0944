/*
 * Wraps the ShoppingCartDao so the cart can be saved, filtered, shrunk and re-saved, where each
 * ShoppingCart row carries a goods id, a status flag for whether the order was submitted, a
 * checked flag, and goods and specification details. The query and filter methods each read the
 * whole table and work on it in memory. queryGood and queryGoodSpec turn the same rows into goods
 * beans and specification beans, one per row. Writes go through insertOrReplace, delete or
 * updateInTx on entities the caller supplies.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.Goods;
import com.galvonex.zhtv.lan.greendao.ShoppingCartDao;
import com.galvonex.zhtv.lan.greendao.entity.ShoppingCart;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartDbHelper {
    private static final String TAG = "LiveItemDbHelper";
    private static ShoppingCartDbHelper mInstance;
    private ShoppingCartDao mDao;

    public ShoppingCartDbHelper() {
        mDao = MyApp.getDaoSession().getShoppingCartDao();
    }

    public static ShoppingCartDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ShoppingCartDbHelper();
        }
        return mInstance;
    }

    /**
     * @brief 删除数据库中的所有购物车项
     */
    public void deleteAll() {
        mDao.deleteAll();
    }

    /**
     * 删除特定的某一个购物车项
     *
     * @param goodId 目标商品Id
     * @param status 是否已提交订单
     */
    public void deleteById(int goodId, boolean status) {
        // The query narrows the rows by goodId, and the loop deletes only the first row whose
        // status also matches. Example: goodId 5 stored twice with status true and false;
        // deleteById(5, false) removes the false row and keeps the true one.
        List<ShoppingCart> shoppingCarts = mDao.queryBuilder().where(ShoppingCartDao.Properties.GoodId.eq(goodId)).list();
        if (shoppingCarts.size() > 0) {
            for (int i = 0; i < shoppingCarts.size(); i++) {
                ShoppingCart cart = shoppingCarts.get(i);
                if (cart.goodId == goodId && cart.status == status) {
                    mDao.delete(cart);
                    break;
                }
            }
        }
    }

    /**
     * @param cart 待插入的对象
     * @brief 根据传入的对象，保存到本地数据库中
     */
    public void insert(ShoppingCart cart) {
        // Replaces a stored row with the same key, otherwise adds a new one.
        mDao.insertOrReplace(cart);
    }

    /**
     * Writes each cart with its own insertOrReplace call, in list order; an empty list writes
     * nothing.
     */
    public void insertX(List<ShoppingCart> carts) {
        for (final ShoppingCart cart : carts) {
            mDao.insertOrReplace(cart);
        }
    }

    /**
     * @return 所有表中存储的数据记录
     * @brief 从数据库中返回所有数据
     */
    public List<ShoppingCart> queryAll() {
        return mDao.queryBuilder().list();
    }

    /**
     * @return 所有已勾选且尚未提交的记录
     */
    public List<ShoppingCart> queryAllCheckedOrder() {
        List<ShoppingCart> carts = mDao.queryBuilder().list();
        ArrayList<ShoppingCart> checkedOrder = new ArrayList<>();

        for (ShoppingCart cart : carts) {
            // Keeps rows whose status is false and whose checked flag is set; the filter runs in
            // memory over the full table.
            if (cart.status == false && cart.checked == true) {
                checkedOrder.add(cart);
            }
        }

        return checkedOrder;
    }

    /**
     * Builds one goods bean per cart row from id, name, price, image and currency. Two rows for
     * the same goods stay as two beans, and an empty table yields an empty list, never null.
     */
    public List<Goods.GoodsListBean> queryGood() {
        List<ShoppingCart> carts = mDao.queryBuilder().list();

        List<Goods.GoodsListBean> beanList = new ArrayList<>();

        if (carts.size() > 0) {

            for (ShoppingCart cart : carts) {
                Goods.GoodsListBean bean = new Goods.GoodsListBean();
                bean.id = cart.getGoodId();
                bean.name = cart.getGoodName();
                bean.price = cart.getPrice();
                bean.image = cart.getGoodImage();
                bean.currency = cart.getCurrency();

                beanList.add(bean);
            }
        }

        return beanList;
    }

    /**
     * Walks the rows the same way as queryGood but keeps only the specification name and price.
     * Both methods read the same unordered full-table query, so their entries pair by position
     * only while rows come back in the same order.
     */
    public List<Goods.GoodsListBean.SpecificationBean> queryGoodSpec() {
        List<ShoppingCart> carts = mDao.queryBuilder().list();

        List<Goods.GoodsListBean.SpecificationBean> beans = new ArrayList<>();

        if (carts.size() > 0) {
            for (ShoppingCart cart : carts) {
                Goods.GoodsListBean.SpecificationBean bean = new Goods.GoodsListBean.SpecificationBean();
                bean.name = cart.getSpecName();
                bean.price = cart.getSpecPrice();

                beans.add(bean);
            }
        }

        return beans;
    }

    /**
     * Writes the given cart back inside a transaction; update matches by key, so the cart must
     * already be stored.
     */
    public void updateOrder(ShoppingCart cart) {
        mDao.updateInTx(cart);
    }
}
