/*
 * Stores one bill record. Every value is kept as a string, including price, amount and money,
 * while voucherNo and remark are string lists.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class UserBill {
    public String id;
    public String projectId;
    public String projectName;
    public String customerId;
    /**
     * Numbers such as price are text, so any arithmetic must parse them first.
     */
    public String price;
    public String room;
    public String amount;
    public String money;
    public String billDate;
    public String businessDate;
    public String dcflag;
    public String settleflag;
    public List<String> voucherNo;
    public List<String> remark;
    public String simpleGroup;
}
