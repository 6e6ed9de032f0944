package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnTTXRegion;
import com.selnelor.dtv.play.TeletextControl;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;
import com.huawei.dtv.commandexecutor.TtxCommandExecutor;

/**
 *LocalTeletextControl for Local Player.
 */
public class LocalTeletextControl extends TeletextControl {
    /**
     * A value of 2 selects the analog executor. Any other value, 1 included, takes the digital
     * path.
     */
    public static final int ttxCtrlTypeDigtal = 1;
    public static final int ttxCtrlTypeAnalog = 2;
    private static final String TAG = "LocalTeletextControl";
    private TtxCommandExecutor mTtxCommandExecutor = null;
    private ATVCommandExecutor mATVCommandExecutor = null;
    /**
     * Fixed at construction. Every branch below uses it to choose between the analog and digital
     * executors.
     */
    private int mTtxCtrlType;

    /**
     * Constructor.
     * @param ttxCtrlType int
     */
    public LocalTeletextControl(int ttxCtrlType) {
        Log.v(TAG, "LocalTeletextControl ttxCtrlType = " + ttxCtrlType);
        mTtxCtrlType = ttxCtrlType;
        mTtxCommandExecutor = new TtxCommandExecutor();
        // Both executors are always created, because the HbbTV and subtitle calls use the digital
        // executor whatever the control type.
        mATVCommandExecutor = new ATVCommandExecutor();
    }
    
    /**
     * getCurrentTTX.
     * @return TeletextComponent
     */
    @Override
    public TeletextComponent getCurrentTTX() {
        // Analog teletext has no component object, so callers get null here.
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return null;
        } else {
            return mTtxCommandExecutor.ttxGetCurrentTeletext();
        }
    }

    /**
     * get TTX Language.
     * @return TTX Language
     */
    @Override
    public String getTTXLanguage() {
        // Analog mode reports an empty language string instead of querying either executor.
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return "";
        } else {
            return mTtxCommandExecutor.ttxGetLang();
        }
    }

    /**
     * get TTX Region.
     * @return TTX Region
     */
    @Override
    public EnTTXRegion getTTXRegion() {
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return mATVCommandExecutor.atvGetTTXRegion();
        } else {
            return mTtxCommandExecutor.getTTXRegion();
        }
    }

    /**
     * is HbbTV Ttx App Available.
     * @return{@code true} if TTX is available for HbbTV
     */
    @Override
    public boolean isHbbtvTtxAppAvailable() {
        // No analog branch here: this always queries the digital executor, even for an analog
        // control.
        return mTtxCommandExecutor.ttxHbbtvAppIsAvailable();
    }

    /**
     * is HbbTV Ttx App Visible.
     * @return{@code true} if TTX is visible for HbbTV
     */
    @Override
    public boolean isHbbtvTtxAppVisible() {
        // This always uses the digital executor, whatever the control type.
        return mTtxCommandExecutor.ttxHbbtvAppIsVisible();
    }

    /**
     * is TTX Available.
     * @return{@code true} if TTX is available
     */
    @Override
    public boolean isTTXAvailable() {
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return mATVCommandExecutor.atvIsTTXAvailable();
        } else {
            return mTtxCommandExecutor.ttxIsAvailable();
        }
    }

    /**
     * is TTX Visible.
     * @return{@code true} if TTX is visible
     */
    @Override
    public boolean isTTXVisible() {
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return mATVCommandExecutor.atvIsTTXVisible();
        } else {
            return mTtxCommandExecutor.ttxIsVisible();
        }
    }

    /**
     * set Command.
     * @param cmd EnCMDCode
     * @return -1 if cmd is null, otherwise the executor's result
     */
    @Override
    public int setCommand(EnCMDCode cmd) {
        // The null check runs before routing, so neither executor ever receives a null command.
        if (cmd == null) {
            return -1;
        }
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return mATVCommandExecutor.atvSetTTXCommand(cmd);
        } else {
            return mTtxCommandExecutor.ttxSetCommand(cmd);
        }
    }
    
    /**
     * set TTX Language.
     * @param lang Language
     * @return result code
     */
    @Override
    public int setTTXLanguage(String lang) {
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return mATVCommandExecutor.atvSetTTXLanguage(lang);
        } else {
            return mTtxCommandExecutor.ttxSetLang(lang);
        }
    }
    
    /**
     * set TTX Region.
     * @param region EnTTXRegion
     * @return result code
     */
    @Override
    public int setTTXRegion(EnTTXRegion region) {
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return mATVCommandExecutor.atvSetTTXRegion(region);
        } else {
            return mTtxCommandExecutor.setTTXRegion(region);
        }
    }
    
    /**
     * show Hbbtv Ttx App.
     * @param isVisible TTX is visible for HbbTV
     * @return result code
     */
    @Override
    public int showHbbtvTtxApp(boolean isVisible) {
        // This always goes to the digital executor, whatever the control type.
        return mTtxCommandExecutor.ttxHbbtvAppShow(isVisible);
    }

    /**
     * show TTX Subtitle.
     * @return result code
     */
    @Override
    public int showSubtitle() {
        // There is no analog branch; subtitles always go through the digital executor.
        return mTtxCommandExecutor.ttxShowSubtitle();
    }
    
    /**
     * show TTX.
     * @param visible is show TTX
     * @return result code
     */
    @Override
    public int showTTX(boolean visible) {
        if (ttxCtrlTypeAnalog == mTtxCtrlType) {
            return mATVCommandExecutor.atvShowTTX(visible);
        } else {
            return mTtxCommandExecutor.ttxShow(visible);
        }
    }
}
