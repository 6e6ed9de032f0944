/*
 * Passes VerifyUtils.checkMacAddress one accepted MAC and several rejected inputs: two fixed
 * colon-separated values, a dash-separated address, a five-group address, an empty string and
 * null.
 */
package com.galvonex.zhtv.lan.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which MAC the launcher accepts as the device's own (and stores). */
@RunWith(RobolectricTestRunner.class)
public class VerifyUtilsTest {
    @Test
    public void onlyARealColonSeparatedMacPasses() {
        // Upper and lower case hex digits are mixed here, so the check does not require one letter
        // case.
        assertTrue(VerifyUtils.checkMacAddress("a4:5e:60:C1:0b:7f"));
        // These two values are well formed yet refused, so the check goes further than the colon
        // pattern.
        assertFalse(VerifyUtils.checkMacAddress("02:00:00:00:00:00"));
        assertFalse(VerifyUtils.checkMacAddress("00:00:00:00:00:00"));
        assertFalse(VerifyUtils.checkMacAddress("a4-5e-60-c1-0b-7f"));
        assertFalse(VerifyUtils.checkMacAddress("a4:5e:60:c1:0b"));
        assertFalse(VerifyUtils.checkMacAddress(""));
        assertFalse(VerifyUtils.checkMacAddress(null));
    }
}
