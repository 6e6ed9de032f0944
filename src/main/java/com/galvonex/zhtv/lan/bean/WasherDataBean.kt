/*
 * Holds a washer site's address, devices, open time, appointment QR code and background image.
 */
package com.galvonex.zhtv.lan.bean

data class WasherDataBean(
        val address: String?,
        val devices: ArrayList<WasherItem>?,
        val open_time: String?,
        val appointment_qrcode: String?,
        val background_image: String?
)
