package com.baidu.duer.libs.gl;

/**
 * 帧动画的状态: 1 开始, 2 结束
 */
public interface OnGLSurfaceViewAnimStateChange {
    void onStateChange(int state);
}
