/*
 * Lets language beans take their language and area codes from a string array.
 */
package com.galvonex.zhtv.lan.bean

interface LanguageConfig {

    var languageCode: String?
    var languageAreaCode: String?

    fun setupConfig(config: Array<String>) {
        // Fewer than two elements leaves both codes unchanged.
        if (config.size > 1) {
            this.languageCode = config[0]
            this.languageAreaCode = config[1]
        }
    }
}
