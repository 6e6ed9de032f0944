/*
 * Robolectric tests of the cloud client against a local CastingCloudServer that both "dps.api.url"
 * and "dps.upload.url" point at. They cover registration through CheckStrategy.RxCheck followed by
 * the later device-info push, a file upload with progress callbacks, and a StartUp call refused
 * because the password is wrong. waitFor is public and static so MYOUPlayerTest reuses it. It runs
 * the paused Robolectric main looper between checks, and without that, results posted to the main
 * thread would never arrive.
 */
package cn.veldera.lib.wozapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.veldera.lib.cloud.CastingCloudServer;
import cn.veldera.lib.wozapi.model.FileUploadObserver;
import cn.veldera.lib.wozapi.model.UploadFileResult;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;
import cn.veldera.lib.wozkit.WozStorage;
import cn.veldera.lib.wozkit.info.DeviceInfo;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxApkHttpClientTest {
    private Application app;
    private CastingCloudServer cloud;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WozStorage.of(app).clear();
        File uploads = new File(app.getFilesDir(), "uploads");
        // The uploads directory must exist before the server gets it, because the upload test
        // reads the stored file back from uploads/player.log.
        uploads.mkdirs();
        cloud = new CastingCloudServer("player", "pw", "dps-app-1", "s3cret", uploads);
        System.setProperty("dps.api.url", cloud.baseUrl());
        System.setProperty("dps.upload.url", cloud.baseUrl());
    }

    @After
    public void tearDown() {
        cloud.stop();
        // Also clears "dps.api.password", which only the refused-sign-in test sets, so a wrong
        // password cannot leak into later tests.
        for (String key : new String[]{"dps.api.url", "dps.upload.url", "dps.api.password"}) {
            System.clearProperty(key);
        }
    }

    @Test
    public void rxCheckRegistersWithRetriesThenPushesDeviceInfo() {
        // The server is told to make the first install request unavailable, so the registration
        // below only succeeds if RxCheck tries again.
        cloud.makeInstallsUnavailable(1);
        // Blocks the test thread until the first emission. The 15 s timeout turns a hang into a
        // TimeoutException instead of a stuck build.
        DpsAppNetInfo info = new CheckStrategy().RxCheck(app, "s3cret", 1, 1, 1)
                .timeout(15, TimeUnit.SECONDS).blockingFirst();

        // The id is computed the same way the client computes it, so it must equal both the id in
        // the reply and the key the server stored.
        String deviceId = new DeviceInfo(app).Id();
        assertEquals(deviceId, info.Install.getDeviceId());
        assertTrue(cloud.installs().containsKey(deviceId));
        // pushed 10 s after the registration returned
        waitFor(() -> cloud.deviceInfos().containsKey(deviceId), 20000);
        // The stored flag is set only after the push, so waiting for it checks that the client
        // recorded the push as done.
        waitFor(() -> WozStorage.of(app).getAsBoolean(WozStorage.Key_IsPushDeviceInfo), 5000);
    }

    @Test
    public void uploadFileReportsProgressAndResult() throws Exception {
        File log = new File(app.getFilesDir(), "player.log");
        // The file is 40000 bytes in a pattern that repeats every 256 bytes (0, 1, … 255, 0, …),
        // so a dropped or shifted chunk changes the bytes compared below.
        byte[] content = new byte[40000];
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        Files.write(log.toPath(), content);

        List<Integer> progress = new CopyOnWriteArrayList<>();
        AtomicReference<Object> outcome = new AtomicReference<>();
        new RxUploadFileClient().upLoadFile(log, new FileUploadObserver<UploadFileResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onUploadSuccess(UploadFileResult result) {
                outcome.set(result);
            }

            @Override
            public void onUploadFail(Throwable e) {
                outcome.set(e);
            }

            @Override
            public void onProgress(int value) {
                progress.add(value);
            }
        });
        // The callbacks may arrive on other threads; the observer stores either the result or the
        // error, and the test waits up to 10 s for one of them.
        waitFor(() -> outcome.get() != null, 10000);

        UploadFileResult result = (UploadFileResult) outcome.get();
        assertTrue(result.isSuccess());
        assertEquals("player.log", result.getFileName());
        // The server's copy is compared byte for byte with what was sent.
        assertArrayEquals(content, Files.readAllBytes(new File(app.getFilesDir(), "uploads/player.log").toPath()));
        // A single progress report is not enough: more than one value must come, and the last must
        // be exactly 100.
        assertTrue(progress.size() > 1);
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void startUpWithARefusedSignInEndsInAnError() {
        // Set before StartUp runs, so the client signs in with this wrong password and the server
        // refuses it.
        System.setProperty("dps.api.password", "not-the-password");
        AtomicReference<Object> outcome = new AtomicReference<>();
        new DSCHttpClient(app).StartUp("dps-app-1", "H1-305", "1").subscribe(outcome::set, outcome::set);

        waitFor(() -> outcome.get() != null, 10000);
        // String.valueOf puts whatever came back into the failure message if it was not an error.
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof Throwable);
    }

    /** Waits for a condition met on other threads, running the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        // The deadline is checked before each round, so the total wait can run one 20 ms round
        // past timeoutMs; a 5000 ms timeout gives about 250 rounds.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs the tasks other threads posted to the main looper; Robolectric leaves them
            // queued until the test idles it.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of ending the loop early as
                // if the condition held.
                throw new AssertionError(e);
            }
        }
    }
}
