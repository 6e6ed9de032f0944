/*
 * Holds an order's list of info entries; each info carries an id, a name and a size as strings,
 * written one at a time through its setters.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

/**
 * 商城订单：orders 为订单中的商品（id、名称、规格）。
 */
public class Order {
    private List<info> orders;

    public List<info> getOrders() {
        return orders;
    }

    public void setOrders(List<info> orders) {
        this.orders = orders;
    }

    public static class info {
        private String id;
        private String name;
        private String size;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
