/*
 * Produces retry delays that grow linearly up to a maximum; reset clears the counter after a
 * success.
 */
package com.galvonex.zhtv.lan.utils;

/**
 * 请求重试间隔：从 initial 秒开始，每次增加 step 秒，最多 max 秒；成功后 reset。
 */
public class RequestRetryUtil {
    private final int initialSeconds;
    private final int stepSeconds;
    private final int maxSeconds;
    private int retryCount;

    public RequestRetryUtil(int initialSeconds, int stepSeconds, int maxSeconds) {
        this.initialSeconds = initialSeconds;
        this.stepSeconds = stepSeconds;
        this.maxSeconds = maxSeconds;
    }

    /**
     * 本次重试前应等待的毫秒数，调用一次即计一次重试
     */
    public long getRetryMillisTime() {
        // Example with 2, 3 and 10: successive calls return 2000, 5000, 8000 and 10000, then 10000
        // again; the long arithmetic avoids int overflow.
        long seconds = Math.min((long) initialSeconds + (long) stepSeconds * retryCount, maxSeconds);
        // The counter stops growing once the cap is reached, so it stays bounded however many
        // retries happen.
        if (seconds < maxSeconds) {
            retryCount++;
        }
        return seconds * 1000L;
    }

    public void reset() {
        retryCount = 0;
    }
}
