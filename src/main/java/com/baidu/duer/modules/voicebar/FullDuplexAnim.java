/*
 * Unpacks the bundled animation archive into the app's private files directory on a background
 * executor and records whether that finished. `copyFinished` becomes true only after a successful
 * unzip, and `checkCopyFinished` shows a short toast while it is still false.
 */
package com.baidu.duer.modules.voicebar;

import android.content.Context;
import android.widget.Toast;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.scheduler.TaskScheduler;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.common.util.ZipUtils;

public final class FullDuplexAnim {
    public static final String ANIM_PATH = "/anim";
    /**
     * Written from the executor thread once `unZipFolder` returns without throwing; any exception
     * leaves it false and is only logged.
     */
    public static boolean copyFinished = false;

    public static void checkCopyFinished() {
        if (!copyFinished) {
            Toast.makeText(AppScope.getContext(), "动画资源未解压完成", Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyAnimResources(final Context context) {
        final String animDirPath = context.getFilesDir().getAbsolutePath() + ANIM_PATH;
        // The unzip runs asynchronously, so this method returns before the files exist.
        TaskScheduler.EXECUTOR.execute(() -> {
            try {
                ZipUtils.unZipFolder(context, "assets/anim.zip", animDirPath);
                copyFinished = true;
            } catch (Exception e) {
                Logs.i("FullDuplexAnim", "copyWakeupAnimResources, " + e.getMessage());
            }
        });
    }
}
