/*
 * Passes the system's close-system-dialogs broadcast on to registered callbacks when its reason
 * extra is the home key or the recent-apps key. One lazily created instance holds a copy-on-write
 * list of Runnables. The first registration creates one BroadcastReceiver and registers it on the
 * application context. Removing the last callback unregisters it and clears the field, so a later
 * registration creates a fresh receiver. Callbacks run in registration order on the thread that
 * delivers the broadcast, which is the main thread when no Handler is given.
 */
package com.baidu.duer.framework.ui.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.global.AppScope;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听 Home Key 事件
 */
public class AssistantHomeReceiver {

    /**
     * Copy-on-write lets a callback register or unregister while dispatch is iterating, without a
     * ConcurrentModificationException. The same Runnable added twice runs twice and needs two
     * removals.
     */
    private final CopyOnWriteArrayList<Runnable> homeRunnableList = new CopyOnWriteArrayList<>();

    @Nullable
    private BroadcastReceiver homeReceiver = null;

    private void dispatchHomeEvent() {
        for (Runnable runnable : homeRunnableList) {
            runnable.run();
        }
    }

    public static AssistantHomeReceiver get() {
        return Holder.INSTANCE;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void registerHomeEvent(@NonNull Runnable runnable) {
        homeRunnableList.add(runnable);
        // A null field means no receiver is registered, so only a registration that finds it null
        // creates one.
        if (homeReceiver == null) {
            homeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                        String reason = intent.getStringExtra("reason");
                        // Other close-dialog reasons are ignored and run no callbacks.
                        if ("homekey".equals(reason)
                            || "recentapps".equals(reason)) {
                            dispatchHomeEvent();
                        }
                    }
                }
            };
            AppScope.getContext().registerReceiver(
                homeReceiver,new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            );
        }
    }

    public void unregisterHomeEvent(Runnable runnable) {
        homeRunnableList.remove(runnable);
        // The receiver stays registered while any callback remains in the list.
        if (homeRunnableList.isEmpty() && homeReceiver != null) {
            AppScope.getContext().unregisterReceiver(homeReceiver);
            homeReceiver = null;
        }
    }

    private AssistantHomeReceiver() {}

    private static final class Holder {
        private static final AssistantHomeReceiver INSTANCE = new AssistantHomeReceiver();
    }
}
