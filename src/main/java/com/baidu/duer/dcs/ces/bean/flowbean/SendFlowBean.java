/*
 * BaseSendBean subclass that holds a list of flow entries and a handles list beside them.
 */
package com.baidu.duer.dcs.ces.bean.flowbean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.duer.dcs.ces.ICESContext;
import com.baidu.duer.dcs.ces.bean.BaseSendBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 封装发送部分的json字段,ces规定发送的json格式
 */
public class SendFlowBean extends BaseSendBean implements Serializable {
    public ArrayList<BaseSendFlowBeanData> data;
    /**
     * Excluded from FastJson output and input, so the handles stay on the in-memory object only.
     */
    @JSONField(serialize = false, deserialize = false)
    public ArrayList<Integer> handles;

    public SendFlowBean(ICESContext context) {
        super(context);
    }
}
