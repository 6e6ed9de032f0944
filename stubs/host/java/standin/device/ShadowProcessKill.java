/*
 * Stands in for the device's process kill (android.os.Process.killProcess). On a device,
 * killProcess(myPid()) ends the app's process, so nothing after it runs: not the System.exit(0)
 * that AppUtils.relaunchApp puts behind it, which in a test JVM would end every test. Here the kill
 * is recorded as Robolectric's ShadowProcess records it (ShadowProcess.wasKilled) and the calling
 * thread ends at once and quietly, as it would with its process; other pids are only recorded.
 */
package standin.device;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

@Implements(Process.class)
public class ShadowProcessKill extends ShadowProcess {

    @Implementation
    protected static void killProcess(int pid) {
        ShadowProcess.killProcess(pid);
        if (pid == Process.myPid()) {
            Thread.currentThread().setUncaughtExceptionHandler((thread, death) -> { });
            throw new ThreadDeath();
        }
    }
}
