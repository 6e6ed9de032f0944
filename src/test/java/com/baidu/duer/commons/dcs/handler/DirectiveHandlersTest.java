/*
 * Checks that a directive with a header but no payload key still reaches the handler registered
 * for its namespace and name. It also checks that the handler gets a non-null payload on which
 * optString works.
 */
package com.baidu.duer.commons.dcs.handler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DirectiveHandlersTest {

    @Test
    public void directiveWithoutPayloadReachesItsHandlerWithAnEmptyPayload() throws Exception {
        final List<String> heard = new ArrayList<>();
        DirectiveHandlers handlers = new DirectiveHandlers();
        // optString returns "" for a missing key, so the expected "Stop:" shows the payload exists
        // but has no token.
        handlers.registerNameHandler("ai.dueros.device_interface.audio_player", "Stop", (directive, callback) -> {
            heard.add(directive.name + ":" + directive.payload.optString("token"));
            return true;
        });

        handlers.handleDirective("{\"header\":{\"namespace\":\"ai.dueros.device_interface.audio_player\","
                + "\"name\":\"Stop\",\"messageId\":\"m1\"}}", null);

        assertEquals("[Stop:]", heard.toString());
    }
}
