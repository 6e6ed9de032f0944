/*
 * Contract for starting a login and observing its resulting state.
 */
package com.baidu.duer.framework.login

import androidx.lifecycle.LiveData

interface ILoginManager {

    // 登陆状态
    val loginState: LiveData<AssistantLoginState>

    // 登陆
    fun login()
}
