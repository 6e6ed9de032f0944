/*
 * Runs a SimpleTask at a fixed 10 ms rate on the single background thread, with a first run that
 * throws, then checks that cancel still takes effect. The latch shows that the schedule went on
 * past the failure before cancel is called.
 */
package com.galvonex.zhtv.lan.utils;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A periodic background task, as screens run their clock or worker, stopped when the screen leaves. */
@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {
    @Test
    public void aPeriodicTaskThatFailedOnceStillCancels() throws Exception {
        CountDownLatch secondRun = new CountDownLatch(1);
        AtomicInteger runs = new AtomicInteger();
        ThreadUtils.SimpleTask<Object> task = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The counter makes only the first run throw. From the second run on, the task
                // returns normally and releases the latch.
                if (runs.incrementAndGet() == 1) {
                    throw new IllegalStateException("network down");
                }
                secondRun.countDown();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        };
        ThreadUtils.executeBySingleAtFixRate(task, 10, TimeUnit.MILLISECONDS);
        // This waits up to five seconds. A false result means no second run came in that time,
        // which is what happens when the first exception stops the schedule.
        assertTrue(secondRun.await(5, TimeUnit.SECONDS));

        task.cancel();
        assertTrue(task.isCanceled());
    }
}
