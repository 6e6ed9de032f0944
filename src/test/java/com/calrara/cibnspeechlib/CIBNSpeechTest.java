/*
 * Sends one play-index command through CIBNSpeech.broadcast and inspects the broadcast Robolectric
 * recorded: action and target receiver come from CIBNPKGConstant, and the data extra is JSON
 * holding the command name and its value, both as strings.
 */
package com.calrara.cibnspeechlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CIBNSpeechTest {
    @Test
    public void broadcastSendsTheCommandToTheVideoAppsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        CIBNSpeech.broadcast(app, new CIBNSpeechBean(CIBNSpeechConstant.PLAY_INDEX, "3"));

        // get(0) is the first broadcast the application sent during this test.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(CIBNPKGConstant.ACTION, sent.getAction());
        assertEquals(CIBNPKGConstant.RECV, sent.getComponent().getClassName());
        JsonObject data = JsonParser.parseString(sent.getStringExtra(CIBNPKGConstant.DATA_KEY)).getAsJsonObject();
        assertEquals("play_index", data.get("cmd").getAsString());
        assertEquals("3", data.get("value").getAsString());
    }
}
