/*
 * Closed set of login states: Success carries the access token, Failure carries an optional
 * message, and Cancel and Loading are single instances with fixed toString text.
 */
package com.baidu.duer.framework.login

sealed class AssistantLoginState {
    data class Success(val accessToken: String) : AssistantLoginState()
    data class Failure(val errorMessage: String?) : AssistantLoginState()
    object Cancel : AssistantLoginState() {
        override fun toString(): String {
            return "AssistantLoginState-Cancel"
        }
    }

    object Loading : AssistantLoginState() {
        override fun toString(): String {
            return "AssistantLoginState-Loading"
        }
    }
}
