/*
 * Flow entry whose content is typed as ContentBean, which holds a float duration and an arbitrary
 * option. This field hides the base Object content.
 */
package com.baidu.duer.dcs.ces.bean.flowbean;

import java.io.Serializable;

public class SendFlowBeanDataWithDuration extends BaseSendFlowBeanData implements Serializable {
    public ContentBean content;

    public static final class ContentBean implements Serializable {
        public float duration;
        public Object option;
    }
}
