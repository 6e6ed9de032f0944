package com.galvonex.zhtv.lan.bean

/**
 * 检测版本信息返回Entity
 *
 * @property version_num 新版本号
 * @property version_name 新版本名称
 * @property file_md5 apk文件MD5
 * @property update_remark 更新提示
 * @property download_url 下载地址
 */
data class CheckVersionBean(
    val version_num: Int,
    val version_name: String?,
    val file_md5: String?,
    val update_remark: String?,
    val download_url: String?
)
