/*
 * Throws from a plain background thread and checks the crash handling that follows. The default
 * uncaught-exception handler must be CrashHandler's singleton. That handler must start
 * UncaughtExceptionActivity with the crash text, write exactly one log file naming the thread and
 * the exception, and kill the process.
 */
package com.galvonex.zhtv.lan.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galvonex.zhtv.lan.activity.UncaughtExceptionActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** A crash on any thread: the log is kept for upload and the exception page opens. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void crashOpensTheExceptionPageAndKeepsItsLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // Nothing in the test installs the handler, so it must already be in place before the test
        // body runs. assertSame checks that it is the very instance.
        assertSame(CrashHandler.getInstance(), installed);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("channel list broken");
        }, "worker");
        worker.start();
        // The uncaught handler runs on the dying thread before it ends, so once join returns, its
        // activity start, log file and kill are all visible.
        worker.join();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UncaughtExceptionActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("crashInfo").contains("channel list broken"));
        File[] logs = CrashLogManager.getCrashLogDir(app).listFiles();
        // Exactly one file must exist, so a handler that wrote the log twice would fail here.
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("thread: worker"));
        assertTrue(log.contains("IllegalStateException: channel list broken"));
        // ShadowProcess records the kill instead of ending the JVM, which lets the test check it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
