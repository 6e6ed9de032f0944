package com.galvonex.zhtv.lan.bean

/**
 * 电视节目单日期
 */
data class LiveEpgDateBean(val date:String?,
                           val week:String?)
