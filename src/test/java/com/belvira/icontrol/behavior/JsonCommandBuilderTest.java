/*
 * Checks that getResultPackageArgumentsString returns only the data object of a reply, ending at
 * its closing brace even when a message field follows it.
 */
package com.belvira.icontrol.behavior;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The arguments cut out of a {"result":...} reply. */
public class JsonCommandBuilderTest {

    @Test
    public void dataFollowedByAMessageGivesTheDataAlone() {
        byte[] reply = ("{\"result\":{\"request_id\":2004,\"code\":0,\"data\":{\"id\":1,\"addr\":\"1A2B3C4D01\"},"
                + "\"message\":\"succeed\"}}").getBytes();

        assertEquals("{\"id\":1,\"addr\":\"1A2B3C4D01\"}", JsonCommandBuilder.getResultPackageArgumentsString(reply));
    }
}
