package com.galvonex.zhtv.lan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The wait before each new request: 5 s more each time, held at 180 s, back to 5 s after a success. */
public class RequestRetryUtilTest {
    @Test
    public void backOffGrowsByStepUpToTheCapAndResets() {
        RequestRetryUtil retry = new RequestRetryUtil(5, 5, 180);
        assertEquals(5000L, retry.getRetryMillisTime());
        assertEquals(10000L, retry.getRetryMillisTime());
        assertEquals(15000L, retry.getRetryMillisTime());
        for (int i = 0; i < 40; i++) {
            retry.getRetryMillisTime();
        }
        assertEquals(180000L, retry.getRetryMillisTime());
        retry.reset();
        assertEquals(5000L, retry.getRetryMillisTime());
    }
}
