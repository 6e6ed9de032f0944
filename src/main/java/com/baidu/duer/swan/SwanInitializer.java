/*
 * Runs at app startup through androidx Startup: it initialises the atom engine and installs
 * SwanRender as the screen listener's swan renderer. SwanRender turns screen directives into UI. A
 * view render either stages its payload in SwanStagingArea and launches RenderSwanViewActivity,
 * or, when a swan screen is already on top and no new stack entry is asked for, sends a local
 * update broadcast. Dialog directives go to SwanDialog.
 */
package com.baidu.duer.swan;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.Initializer;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.DismissSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.extend.swan.SwanActivity;
import com.baidu.duer.extend.swan.SwanDialog;
import com.baidu.duer.extend.swan.utils.SwanUtils;
import com.baidu.duer.services.modules.ScreenRenderListener;
import com.baidu.duer.services.modules.ScreenSwanRender;

import java.util.ArrayList;
import java.util.List;

public class SwanInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies, so Startup can run this without first running any other initializer.
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        SwanUtils.initAtomEngine(context);
        ScreenRenderListener.setScreenSwanRender(new SwanRender());
        return true;
    }

    public static final class SwanRender implements ScreenSwanRender {
        private static final String TAG = "SwanRender";

        @Override
        public void handleRenderSwanView(@NonNull Directive directive, @NonNull RenderSwanViewPayload payload) {
            Logs.i(TAG, "handleRenderSwanView: content=" + payload.content);
            Context context = AppScope.getContext();
            // A new screen is launched when the directive asks to push the stack or no swan screen
            // is on top; for example, needPushStack false with topSwan true takes the update
            // branch.
            if (payload.needPushStack || !SwanUtils.topSwan) {
                Logs.d(TAG, "handleRenderSwanView: needPushStack or top is not swan");
                // The payload is staged before startActivity, so it is already stored when the new
                // screen starts.
                SwanStagingArea.putRenderPayload(payload);
                Intent intent = new Intent(RenderSwanViewActivity.INTENT);
                // NEW_TASK is required to start an activity from a context that is not an
                // Activity, such as the app context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Logs.i(TAG, "handleRenderSwanView: only update");
                // On the update path, the existing swan screen gets the directive and payload
                // through an in-process local broadcast instead of a new activity.
                Intent initBoardCast = SwanActivity.getInitBoardCast(directive, payload);
                LocalBroadcastManager.getInstance(context).sendBroadcast(initBoardCast);
            }
        }

        /**
         * Execute-code directives are accepted and ignored here.
         */
        @Override
        public void handleExecuteSwanCode(@NonNull Directive directive, @NonNull Payload payload) {
        }

        @Override
        public void handleRenderSwanDialog(@NonNull Directive directive, @NonNull RenderSwanDialogPayload payload) {
            Logs.d(TAG, "handleRenderSwanDialog: content=" + payload.content);
            SwanDialog.showSwanDialog(AppScope.getContext(), payload);
        }

        @Override
        public void handleDismissSwanDialog(@NonNull Directive directive, @NonNull DismissSwanDialogPayload payload) {
            if (payload.delayInSeconds > 0) {
                // Seconds are converted to milliseconds with a long factor, so 3 becomes 3000L;
                // zero or negative delays take the no-argument call.
                SwanDialog.forceDismissDialog(payload.delayInSeconds * 1000L);
            } else {
                SwanDialog.forceDismissDialog();
            }
        }
    }
}
