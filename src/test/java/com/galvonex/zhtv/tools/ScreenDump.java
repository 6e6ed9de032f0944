package com.galvonex.zhtv.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (not a test): `mvn -q test-compile exec:java` starts the hotel server stand-in and
 * the program under Robolectric (the HOME/LAUNCHER activity of the manifest, or -Ddump.activity=fqcn
 * with extras), lets it run and writes target/dump/<Activity>.png and .txt (see LauncherDump).
 */
public final class ScreenDump {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("dump.activity", args[0]);
        // as surefire's argLine: instrument android-all at run time
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(LauncherDump.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("ScreenDump: " + (r.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
