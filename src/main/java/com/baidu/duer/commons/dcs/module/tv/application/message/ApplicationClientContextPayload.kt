/*
 * Client-context payload pairing an application's source details with a status string, all
 * defaulting to empty.
 */
package com.baidu.duer.commons.dcs.module.tv.application.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

data class ApplicationClientContextPayload(val source: Source = Source(),
                                           val status: String = "") : Payload() {
    /**
     * Version code and version name are both strings, and every field is mutable.
     */
    data class Source(var name: String = "", var packageName: String = "", var versionCode: String = "",
                      var versionName: String = "") : Serializable
}
