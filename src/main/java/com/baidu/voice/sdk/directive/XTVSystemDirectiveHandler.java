/*
 * Handles voice system directives. Back injects a back key press. Go powers on an app marked as
 * powered off, or opens the configured home style page. Hibernate and power-off both shut the app
 * down through TvControl. The home route reads state kept elsewhere: the MyApp.isPowerOff flag,
 * the home style and home JSON saved in SPUtils, and the StylePageManager registry. The remaining
 * overridden system directives have empty bodies and do nothing.
 */
package com.baidu.voice.sdk.directive;

import android.app.Instrumentation;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.module.tv.systemcontrol.TVSystemDirectiveHandler;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.Utils;

public class XTVSystemDirectiveHandler extends TVSystemDirectiveHandler {
    @Override
    protected void handleBack(@NonNull Directive directive,
                              @Nullable DirectiveHandlerCallback callback) {
        // The key is injected on a new thread, so this returns before the back press is delivered.
        simulateKeystroke(KeyEvent.KEYCODE_BACK);
    }

    @Override
    protected void handleGo(@NonNull Directive directive,
                            @Nullable DirectiveHandlerCallback callback) {
        // A powered-off app is only powered on; go does not also navigate home.
        if (MyApp.isPowerOff) {
            TvControl.appPowerOn();
            return;
        }
        // With the app already in the foreground, go does nothing.
        if (AppUtils.isAppForeground()) {
            return;
        }
        // -1 is used when no home style was saved; whether StylePageManager returns a page for it
        // decides if anything happens below.
        int homeStyle = SPUtils.getInstance().getInt(ConstantValue.KEY_HOME_STYLE, -1);
        // The saved home JSON is parsed on every call; a null result leads to the back-key branch.
        IntroduceAndHomeBean data = GsonUtil.fromJson(SPUtils.getInstance()
                .getString(ConstantValue.HOME_DATA_JSON), IntroduceAndHomeBean.class);
        StylePage stylePage = StylePageManager.getInstant(homeStyle);
        // No page for the style means go does nothing at all; with a page but no home data, a back
        // key press is sent instead of opening home.
        if (stylePage != null) {
            if (data == null) {
                simulateKeystroke(KeyEvent.KEYCODE_BACK);
            } else {
                stylePage.service2Home(Utils.getApp(), data);
            }
        }
    }

    @Override
    protected void handleHibernate(@NonNull Directive directive,
                                   @Nullable DirectiveHandlerCallback callback) {
        // Hibernate is handled exactly like power-off.
        TvControl.appShutdown();
    }

    @Override
    protected void handlePowerOff(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {
        TvControl.appShutdown();
    }

    /**
     * Every override from here through handleStandby has an empty body, so these directives are
     * accepted and ignored, and the base class versions are not called.
     */
    @Override
    protected void handleAdjustBrightness(@NonNull Directive directive,
                                          @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleAdjustColor(@NonNull Directive directive,
                                     @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleAdjustContrast(@NonNull Directive directive,
                                        @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleExit(@NonNull Directive directive,
                              @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleGotoItem(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleGotoPage(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleNextPage(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handlePreviousPage(@NonNull Directive directive,
                                      @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleRestart(@NonNull Directive directive,
                                      @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleSetBrightness(@NonNull Directive directive,
                                       @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleSetColor(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleSetContrast(@NonNull Directive directive,
                                     @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleSwitchSignalSource(@NonNull Directive directive,
                                            @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleSystemCommand(@NonNull Directive directive,
                                       @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleSystemSoftwareUpdate(@NonNull Directive directive,
                                              @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleTurnOn(@NonNull Directive directive,
                                @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleStandby(@NonNull Directive directive,
                                 @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * Each key gets its own thread because sendCharacterSync blocks and cannot be called from the
     * main thread; failures are only printed.
     */
    private void simulateKeystroke(int keyCode) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    // sendCharacterSync delivers a key-down and a key-up for the code.
                    inst.sendCharacterSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
