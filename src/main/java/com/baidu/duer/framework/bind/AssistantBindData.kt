package com.baidu.duer.framework.bind

import com.google.gson.annotations.SerializedName

/**
 * pin 绑定数据
 *
 * @property isBind 是否绑定
 * @property cuid 设备唯一标识
 * @property tvMac 设备mac
 * @property tvSn 设备sn
 *
 * @property licenseOpenStatus license开通状态（0开启 1未开启,防止服务端不返回默认取1）
 * @property licenseOpenMsg license开通消息
 *
 * @property shopLicenseState shopLicense状态（0开启 1未开启）
 * @property shopLicenseText shopLicenses链接文案
 */
data class AssistantBindData(
        @SerializedName("isBind") val isBind: Boolean = false,
        @SerializedName("cuid") val cuid: String = "",
        @SerializedName("tvMac") val tvMac: String = "",
        @SerializedName("tvSn") val tvSn: String = "",
        @SerializedName("licenseOpenStatus") val licenseOpenStatus: Int = 1,
        @SerializedName("licenseOpenMsg") val licenseOpenMsg: String = "",
        @SerializedName("shopLicenseState") val shopLicenseState: Int = 0,
        @SerializedName("shopLicenseText") val shopLicenseText: String = ""
) {
    /** 是否未绑定 */
    fun isUnbind(): Boolean {
        return !isBind
    }

    /** 是否绑定 license 开启 */
    fun isBindLicenseOpened(): Boolean {
        // Only a licenseOpenStatus of 0 counts as opened.
        return isBind && licenseOpenStatus == 0
    }

    /** 是否绑定 license 关闭 */
    fun isBindLicenseClosed(): Boolean {
        // Any non-zero status counts as closed, including the default 1 used when the field is
        // missing.
        return isBind && licenseOpenStatus != 0
    }

    /** 是否开启 license */
    fun isLicenseOpened(): Boolean {
        // Unlike the two checks above, this ignores isBind.
        return licenseOpenStatus == 0
    }
}
