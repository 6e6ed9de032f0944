/*
 * Registers a TV live module and a TV application module on a DirectiveFeed, sets their named
 * state, and compares each module's clientContext() with framework.clientContexts(). The feed's
 * SystemDeviceModule is registered too, yet the framework list holds exactly the two set contexts,
 * and it holds none once both are cleared.
 */
package com.baidu.duer.commons.dcs.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.duer.commons.dcs.DirectiveFeed;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.application.ApplicationDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.application.message.ApplicationClientContextPayload;
import com.baidu.duer.dcs.util.message.ClientContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The client context each module reports, as the framework gathers it for an event.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientContextTest {

    @Test
    public void modulesReportTheStateTheAppSets() {
        DirectiveFeed feed = new DirectiveFeed();
        TVDeviceModule live = feed.add(TVDeviceModule.createTvLive(feed));
        ApplicationDeviceModule application = feed.add(TVDeviceModule.createTvApplication(feed));

        // State is given as raw JSON text. The TVState payload's toString returns the same text.
        live.setNamedContext("TVState", "{\"channelName\":\"CCTV-1\"}");
        application.setNamedContext("ApplicationState",
                "{\"status\":\"RUNNING\",\"source\":{\"name\":\"直播\",\"packageName\":\"com.example.live\",\"versionCode\":\"3\",\"versionName\":\"1.2\"}}");

        List<ClientContext> contexts = feed.framework.clientContexts();
        // One context each from the live and application modules.
        assertEquals(2, contexts.size());
        ClientContext tv = live.clientContext();
        assertTrue(contexts.contains(tv));
        assertEquals("TVState", tv.getHeader().getName());
        assertEquals("{\"channelName\":\"CCTV-1\"}", tv.getPayload().toString());
        // The application state is parsed into ApplicationClientContextPayload, so the source
        // fields are read through typed getters.
        ApplicationClientContextPayload app = (ApplicationClientContextPayload) application.clientContext().getPayload();
        assertEquals("com.example.live", app.getSource().getPackageName());

        // an empty state clears the TV context; a stopped application reports none
        live.setNamedContext("TVState", "");
        // A STOPPED status with empty source fields.
        application.setNamedContext("ApplicationState", "{\"status\":\"STOPPED\",\"source\":{\"name\":\"\",\"packageName\":\"\",\"versionCode\":\"\",\"versionName\":\"\"}}");
        assertNull(live.clientContext());
        assertNull(application.clientContext());
        // With both module contexts null, the framework has nothing to gather.
        assertTrue(feed.framework.clientContexts().isEmpty());
    }
}
