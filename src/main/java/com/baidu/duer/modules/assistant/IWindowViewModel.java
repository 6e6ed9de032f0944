/*
 * Lets a caller show or hide the guide bar directly.
 */
package com.baidu.duer.modules.assistant;

public interface IWindowViewModel {
    /**
     * 主动控制交互提示栏显隐
     * @param visible
     */
    void setGuideViewVisible(boolean visible);
}
