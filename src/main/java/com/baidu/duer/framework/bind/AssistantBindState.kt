/*
 * The outcome of a bind-status query: in flight, server data, or an error code with a message.
 */
package com.baidu.duer.framework.bind

sealed interface AssistantBindState {
    object Loading : AssistantBindState {
        override fun toString(): String {
            return "AssistantBindState-Loading"
        }
    }

    data class Success(val bindData: AssistantBindData) : AssistantBindState
    data class Failure(val errorCode: Int, val errorMsg: String) : AssistantBindState
}
