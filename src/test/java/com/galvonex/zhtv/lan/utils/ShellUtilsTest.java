package com.galvonex.zhtv.lan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A shell command, as the downloads' chmod runs one, whose output is more than a pipe holds. */
public class ShellUtilsTest {
    @Test(timeout = 30000)
    public void aCommandWithLongOutputEndsWithAllOfIt() {
        ShellUtils.CommandResult result = ShellUtils.execCmd("seq 100000; seq 100000 >&2", false);
        assertEquals(0, result.result);
        assertEquals(100000, result.successMsg.split("\n").length);
        assertEquals(100000, result.errorMsg.split("\n").length);
    }
}
