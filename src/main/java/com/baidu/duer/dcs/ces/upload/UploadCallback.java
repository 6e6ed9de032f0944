/*
 * Result listener for uploads. onFailure receives the bean that was being sent.
 */
package com.baidu.duer.dcs.ces.upload;

import com.baidu.duer.dcs.ces.bean.BaseSendBean;

public interface UploadCallback {
    void onSuccess();

    void onFailure(BaseSendBean baseSendBean);
}
