package com.baidu.duer.dcs.devicemodule.ces.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

/**
 * 云端下发的CES配置
 */
public class SetCesEndpointPayload extends Payload implements Serializable {
    /**
     * 最新的CES配置，URL地址
     */
    public String endpoint;
}
