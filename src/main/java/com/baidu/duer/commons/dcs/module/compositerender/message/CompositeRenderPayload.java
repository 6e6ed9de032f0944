package com.baidu.duer.commons.dcs.module.compositerender.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>CompositeRenderPayload</p>
 * */
public class CompositeRenderPayload extends Payload implements Serializable {
    /**
     * results
     * */
    public List<Payload> results = new ArrayList<Payload>();
}
