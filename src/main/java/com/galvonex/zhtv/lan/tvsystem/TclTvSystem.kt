/*
 * Controls the screen and standby state of TCL sets through the vendor ICustomerApi service, bound
 * only when needed. Each override uses the cached interface if it has one. If not, powerOn and
 * standbyMode bind and do their work in the connect callback, while isScreenOn only starts the
 * bind and reports true. release unbinds the last connection stored.
 */
package com.galvonex.zhtv.lan.tvsystem

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.SystemProperties
import android.util.Log
import com.tcl.customerapi.ICustomerApi
import com.galvonex.zhtv.lan.utils.DeviceUtils
import java.util.Locale

/**
 * TCL 系统
 */
class TclTvSystem : NormalTvSystemManager() {
    private val tag = "tclSdk"

    private val action = "action.tvcustomer.api"
    private val tclPackage = "com.tcl.customerapi"

    /**
     * Holds only the most recent connection, which is the one release unbinds.
     */
    private var connection: ServiceConnection? = null

    private var tclInstance: ICustomerApi? = null

    private fun connectTclService(context: Context, b: ((ICustomerApi?) -> Unit)? = null) {
        Log.i(tag, "connectTclService")
        val intent = Intent(action)
        intent.setPackage(tclPackage)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                Log.i(tag, "onServiceConnected")
                // Caching the interface here means later calls skip the bind.
                val api: ICustomerApi? = ICustomerApi.Stub.asInterface(service)
                tclInstance = api
                b?.invoke(api)
            }

            // Only logs: tclInstance is kept, so later calls still go to the old interface.
            override fun onServiceDisconnected(name: ComponentName?) {
                Log.e(tag, "onServiceDisconnected")
            }
        }
        this.connection=connection
        try {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "connect error : $e")
        }
    }

    /**是否为待机模式*/
    private fun isStandbyMode(): Boolean {
        // Any error reading the property counts as 0, which means not standby; only a value of 1
        // means standby.
        val soundSwitchState = try {
            SystemProperties.getInt("com.tcl.AI.soundbox.state", 0)
        } catch (e: Exception) {
            Log.e(tag, "获取tcl音响模式失败: $e")
            0
        }
        return soundSwitchState == 1
    }

    override fun isScreenOn(context: Context): Boolean {
        if (tclInstance != null) {
            //fastboot为3时，根据音响模式判断
            if (tclInstance?.fastboot == 3) {
                return !isStandbyMode()
            }

            return tclInstance?.screenStatus ?: true
        } else {
            connectTclService(context)
        }

        // Until the service connects, the screen is reported as on.
        return true
    }

    override fun powerOn(context: Context) {
        Log.i(tag, "powerOn")
        if (tclInstance != null) {
            tclInstance?.screenDisplay = true
        } else {
            connectTclService(context) { api: ICustomerApi? ->
                api?.screenDisplay = true
            }
        }
    }

    fun release(context: Context) {
        // Does nothing if no bind was ever attempted.
        connection?.let { context.unbindService(it) }
    }

    override fun standbyMode(context: Context) {
        Log.i(tag, "standbyMode")
        //进入待机
        if (tclInstance != null) {
            //fastboot为0时设为2
            if (tclInstance?.fastboot == 0) {
                tclInstance?.fastboot = 2
            }
            tclInstance?.screenDisplay = false
        } else {
            connectTclService(context) { api: ICustomerApi? ->
                this.tclInstance = api
                if (api?.fastboot == 0) {
                    api.fastboot = 2
                }
                api?.screenDisplay = false
            }
        }
    }


    companion object {
        fun isTclDevice(): Boolean {
            val manufacturer = DeviceUtils.getManufacturer()
            // Matches any manufacturer containing "tcl" in any case, for example "TCL".
            return manufacturer.lowercase(Locale.getDefault()).contains("tcl")
        }
    }

}
