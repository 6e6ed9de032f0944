/*
 * Base for menu screens that may be opened at boot or given a configuration. init reads the boot
 * flag and, when allowed, the home style id and config from the intent. In the boot case, back
 * returns to the home page with them instead of only closing.
 */
package com.galvonex.zhtv.lan.activity.base

import android.view.KeyEvent

import androidx.annotation.CallSuper

import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.constants.ConstantValue

/**
 * @describe 酒店菜单项界面基类
 */
abstract class BaseMenuActivity : BaseActivity() {

    private var bootEnter = false

    private var homeId = -1

    private var _configData: IntroduceAndHomeBean? = null

    protected val configData: IntroduceAndHomeBean?
        get() {
            // Reading the config throws unless the screen was opened at boot or a subclass
            // overrides canReadConfig to return true.
            if (!bootEnter && !canReadConfig()) {
                throw RuntimeException("未设置获取数据")
            }
            return _configData
        }

    @CallSuper
    override fun init() {
        bootEnter =
                intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false)
        // When neither applies, homeId stays -1 and the config stays null.
        if (bootEnter || canReadConfig()) {
            homeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1)
            _configData =
                    intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG) as? IntroduceAndHomeBean
        }
    }

    /**
     * 是否可以读取
     *
     * @return  布尔值
     */
    protected open fun canReadConfig(): Boolean = false

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In the boot case, back on key-down goes to the home page with the stored id and config,
        // finishes, and consumes the event; otherwise the base class handles it.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (bootEnter) {
                    backToHomePage(homeId, _configData)
                    finish()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
