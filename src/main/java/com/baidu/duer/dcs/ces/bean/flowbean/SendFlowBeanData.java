/*
 * Flow entry whose own content field hides the base class's content field.
 */
package com.baidu.duer.dcs.ces.bean.flowbean;

import java.io.Serializable;

public class SendFlowBeanData extends BaseSendFlowBeanData implements Serializable {
    public Object content;//用户行为的描述
}
