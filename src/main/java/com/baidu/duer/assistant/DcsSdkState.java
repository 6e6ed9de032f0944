package com.baidu.duer.assistant;

/**
 * @desc 声控对外当前的状态
 */
public enum DcsSdkState {
    /**
     * 最开始的状态
     */
    INITIAL,
    /**
     * 联网了状态
     */
    NEAR,
    /**
     * 无网了的状态
     */
    FAR,
    /**
     * 用户对话的过程中
     */
    DOING
}
