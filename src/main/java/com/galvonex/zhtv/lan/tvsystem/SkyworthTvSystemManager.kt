/*
 * On Skyworth sets, changing the input source only opens the vendor's TV activity with a shell am
 * start command, so the source argument is not used. Any exception is printed rather than thrown,
 * and a null manufacturer is reported as not Skyworth.
 */
package com.galvonex.zhtv.lan.tvsystem

import android.content.Context
import com.galvonex.zhtv.lan.utils.DeviceUtils
import com.galvonex.zhtv.lan.utils.ShellUtils

class SkyworthTvSystemManager : NormalTvSystemManager() {
    override fun setCurrentInputSource(context: Context?, source: String?) {
        try {
            //拉起创维的电视界面
            ShellUtils.execCmd("am start com.skyworth.tv/.activity.SkyTVMainActivity", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun isSkyworthDevice() =
            DeviceUtils.getManufacturer()?.equals("Skyworth", ignoreCase = true) == true
    }
}
