/*
 * Concrete assistant SDK whose createVoiceManager supplies an AclVoiceManager; its
 * addErrorListener delegates to that manager and skips registration while none exists.
 */
package com.baidu.duer.framework;

public class AssistantSDKImpl extends BaseAssistantSDK {


    /**
     * ACL 需要 重写方法特殊
     */

    @Override
    protected void createVoiceManager() {
        mVoiceManager = new AclVoiceManager(this, getDcsSdk(), mVeraAuth);
    }

    @Override
    protected void addErrorListener() {
        if (getVoiceManager() != null) {
            ((AclVoiceManager) getVoiceManager()).addErrorListener();
        }
    }

    AssistantSDKImpl(SDKBuilder sdkBuilder) {
        super(sdkBuilder);
    }
}
