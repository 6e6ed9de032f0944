/*
 * Runs one login through the DCS SDK and publishes its progress as LiveData. initialize stores the
 * SDK, tries a login at once and registers a network listener. Each reconnect retries the login
 * until the state is Success, and after that the listener is unregistered. The public login()
 * reads the stored SDK, so it works only after initialize and before release. Only the private
 * login(DcsSdkImpl) moves the state to Loading, and its SDK callbacks then set Success, Failure or
 * Cancel.
 */
package com.baidu.duer.framework.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.baidu.duer.common.global.AppScope
import com.baidu.duer.common.util.Logs
import com.baidu.duer.common.util.NetworkUtils
import com.baidu.duer.dcs.framework.DcsSdkImpl
import com.baidu.duer.dcs.framework.ILoginListener

class AssistantLoginManager : ILoginManager {

    companion object {
        const val TAG = "AssistantLoginManager"
    }

    /**
     * Null until the first attempt passes the network check, so isLoginSuccess is false and the
     * Loading guard does not block a login.
     */
    private val _loginState = MutableLiveData<AssistantLoginState>()

    override val loginState: LiveData<AssistantLoginState>
        get() = _loginState

    private var dcsSdk: DcsSdkImpl? = null

    // 监听网络状态的回调器
    private var networkStatusChangedListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    // 解绑网络状态监听
    private fun unregisterNetWorkReceiver() {
        // The null check makes repeat calls harmless, and clearing the field lets a later
        // initialize build a new listener.
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(
                AppScope.getContext(),
                networkStatusChangedListener
            )
            networkStatusChangedListener = null
        }
    }

    /**
     * 初始化DcsSdkImpl
     */
    fun initialize(dcsSdk: DcsSdkImpl) {
        this.dcsSdk = dcsSdk
        // 先尝试登陆一次
        login(dcsSdk)
        // 如果已经注册了网络状态回调，就不再创建
        if (networkStatusChangedListener == null) {
            networkStatusChangedListener =
                object : NetworkUtils.OnNetworkStatusChangedListener {
                    override fun onConnected(networkType: NetworkUtils.NetworkType) {
                        // 如果登陆成功，就解绑网络状态变化监听；否则去执行登陆策略
                        if (isLoginSuccess()) {
                            unregisterNetWorkReceiver()
                        } else {
                            Logs.e(TAG, "NetWorkStateReceiver retry login")
                            // Retries use the SDK passed to initialize, and the private login
                            // still skips the call while an earlier attempt is Loading.
                            login(dcsSdk)
                        }
                    }

                    override fun onDisconnected() {}
                }
        }

        NetworkUtils.registerNetworkStatusChangedListener(
            AppScope.getContext(),
            networkStatusChangedListener
        )
    }

    fun isLoginSuccess(): Boolean {
        return _loginState.value is AssistantLoginState.Success
    }

    /**
     * 登陆. 调用该方法前，必须先调用initialize方法
     */
    override fun login() {
        // Without initialize there is no SDK, so the state becomes Failure and callers observing
        // it are told.
        if (dcsSdk == null) {
            _loginState.value = AssistantLoginState.Failure("AssistantLoginManager don't initialize")
            return
        }
        dcsSdk?.let {
            login(it)
        }
    }

    /**
     * 释放对象
     */
    fun release() {
        dcsSdk = null
        unregisterNetWorkReceiver()
    }

    private fun login(dcsSdk: DcsSdkImpl) {
        // A login already in flight is not restarted; Loading is an object, so == matches it by
        // identity.
        if (_loginState.value == AssistantLoginState.Loading) {
            return
        }
        // When offline, the state is left unchanged and nothing is reported; the network listener
        // from initialize retries once a connection appears.
        if (!NetworkUtils.isConnected(AppScope.getContext())) {
            return
        }
        // Set before the SDK call, so a second login call made meanwhile stops at the Loading
        // guard above.
        _loginState.value = AssistantLoginState.Loading
        dcsSdk.internalApi.login(object : ILoginListener {
            override fun onCancel() {
                Logs.d(TAG, "<<<<Time, login.onCancel, time is:${System.currentTimeMillis()}")
                _loginState.value = AssistantLoginState.Cancel
            }

            override fun onFailed(errorMessage: String) {
                Logs.d(
                    TAG,
                    "<<<<Time, login.onFailed, errorMessage is:${errorMessage}"
                )
                _loginState.value = AssistantLoginState.Failure(errorMessage)
            }

            override fun onSucceed(accessToken: String) {
                Logs.d(TAG, "<<<<Time, login.onSucceed, time is:${System.currentTimeMillis()}")
                _loginState.value = AssistantLoginState.Success(accessToken)
                dcsSdk.run {
                    // Once login succeeds no retries are needed, so the reconnect listener is
                    // dropped.
                    unregisterNetWorkReceiver()
                    Logs.d(TAG, "<<<<Time, onDcsInit is called, time is:${System.currentTimeMillis()}")
                }
            }
        })
    }
}
