/*
 * Builder whose build returns an AssistantSDKImpl configured from this builder.
 */
package com.baidu.duer.framework;

public class AssistantSdkBuilder extends SDKBuilder {

    /**
     * 必须重现新的build
     *
     */
    @Override
    public BaseAssistantSDK build() {
        return new AssistantSDKImpl(this);
    }
}
