package com.galvonex.zhtv.lan.voip.call.views;

import android.view.WindowManager;

/**
 * A floating window over other apps that shows the remote video of the current call.
 */
public interface LinphoneOverlay {
    WindowManager.LayoutParams getWindowManagerLayoutParams();

    void addToWindowManager(WindowManager windowManager, WindowManager.LayoutParams params);

    void removeFromWindowManager(WindowManager windowManager);

    void destroy();
}
