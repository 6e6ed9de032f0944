/*
 * Exposes the bind state as read-only LiveData, plus a trigger to refresh it.
 */
package com.baidu.duer.framework.bind

import androidx.lifecycle.LiveData

/**
 * 绑定接口
 */
interface IBindManager {
    val bindState: LiveData<AssistantBindState>

    /**
     * 查询绑定状态
     */
    fun queryBindStatus()
}
