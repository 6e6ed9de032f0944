/*
 * Builds a directive feed with the screen module and the extended-card module, sends screen and
 * card directives as JSON text, and checks the parsed payloads that reach the listeners. The
 * Recorder and the card listener both append to one list, so the list's order is the order of the
 * sends. The first test also checks that a video list sent to the card namespace shows up in the
 * screen module's client context. The second checks that an unknown name produces an
 * ExceptionEncountered event, and that a payload which fails to parse raises IOException and
 * reaches no listener.
 */
package com.baidu.duer.commons.dcs.module.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.DirectiveFeed;
import com.baidu.duer.commons.dcs.module.screen.extend.card.ScreenExtendCardConstants;
import com.baidu.duer.commons.dcs.module.screen.extend.card.ScreenExtendCardDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderWeatherPayload;
import com.baidu.duer.commons.dcs.module.screen.message.DismissSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHtmlPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen and extended-card directives reach the UI listeners with their payloads parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenDirectivesTest {
    /**
     * Both the Recorder and the card listener append here, so each index matches one send. JUnit
     * builds a new test instance for each test method, so the second test starts with this list
     * empty.
     */
    private final List<Payload> shown = new ArrayList<>();

    @Test
    public void screenAndCardPayloadsReachTheListeners() throws Exception {
        DirectiveFeed feed = new DirectiveFeed();
        // The module returned by add is the one the listener is attached to, so registering and
        // wiring fit in one statement.
        ScreenDeviceModule screen = feed.add(new ScreenDeviceModule(feed));
        screen.addScreenListener(new Recorder());
        ScreenExtendCardDeviceModule cards = feed.add(new ScreenExtendCardDeviceModule(feed));
        // Card payloads such as RenderWeather reach the list through this lambda, not through the
        // Recorder.
        cards.addListener(directive -> shown.add(directive.payload));
        // Links the card module to the screen module. The last assertion of this test depends on
        // this link: the token from RenderVideoList must appear in the screen module's client
        // context.
        cards.setManageScreenDirectiveListener(screen);

        feed.send(ScreenConstants.NAMESPACE, "RenderCard", "{\"type\":\"ListCard\",\"token\":\"t1\","
                + "\"list\":[{\"title\":\"新闻\",\"image\":{\"src\":\"http://127.0.0.1/a.png\"}}]}");
        feed.send(ScreenConstants.NAMESPACE, "RenderVoiceInputText", "{\"text\":\"今天天气\",\"type\":\"FINAL\"}");
        feed.send(ScreenConstants.NAMESPACE, "RenderHint", "{\"cueWords\":[\"明天呢\"]}");
        feed.send(ScreenExtendCardConstants.NAMESPACE, "RenderWeather", "{\"city\":\"北京\",\"askingDate\":\"2026-12-15\","
                + "\"weatherForecast\":[{\"date\":\"2026-12-15\",\"lowTemperature\":\"-3℃\",\"highTemperature\":\"5℃\"}]}");

        // Indices 0 to 3 follow the four sends in order. The casts fail if a send produced no
        // payload or more than one, or delivered them in another order.
        RenderCardPayload card = (RenderCardPayload) shown.get(0);
        assertEquals(RenderCardPayload.Type.ListCard, card.type);
        // Shows that the nested list item and its image object are parsed, not only the top-level
        // fields.
        assertEquals("http://127.0.0.1/a.png", card.list.get(0).image.src);
        RenderVoiceInputTextPayload text = (RenderVoiceInputTextPayload) shown.get(1);
        assertEquals(RenderVoiceInputTextPayload.Type.FINAL, text.type);
        assertEquals("今天天气", text.text);
        assertEquals("明天呢", ((RenderHintPayload) shown.get(2)).cueWords.get(0));
        RenderWeatherPayload weather = (RenderWeatherPayload) shown.get(3);
        assertEquals("北京", weather.city);
        assertEquals("5℃", weather.weatherForecast.get(0).highTemperature);
        // an extended video list sets the token the screen reports in its ViewState
        feed.send(ScreenExtendCardConstants.NAMESPACE, "RenderVideoList", "{\"token\":\"t2\"}");
        // Checks the token by searching the serialised payload text for the quoted key and value,
        // rather than by reading a field.
        assertTrue(screen.clientContext().getPayload().toString().contains("\"token\":\"t2\""));
    }

    @Test
    public void unsupportedNameIsReportedAndBadPayloadIsDropped() throws Exception {
        DirectiveFeed feed = new DirectiveFeed();
        feed.add(new ScreenDeviceModule(feed)).addScreenListener(new Recorder());

        // the module throws HandleDirectiveException; the framework answers with ExceptionEncountered
        feed.send(ScreenConstants.NAMESPACE, "RenderUnknown", "{}");
        // events holds what the feed sent back. Index 0 is the reply to the unknown directive,
        // because nothing earlier in this test produces an event.
        assertEquals("ExceptionEncountered", feed.events.get(0).getHeader().getName());
        assertTrue(feed.events.get(0).getPayload().toString().contains("UNSUPPORTED_OPERATION"));

        // a payload that fails to parse stops at the parser and reaches nobody
        try {
            // The JSON is cut off after the first key. send must throw IOException here; fail() on
            // the next line runs only if it returns normally.
            feed.send(ScreenConstants.NAMESPACE, "RenderCard", "{\"type\":");
            fail();
        } catch (java.io.IOException expected) {
            assertTrue(expected.getMessage().startsWith("malformed directive"));
        }
        // Neither the unknown name nor the malformed card produced a listener call.
        assertEquals(0, shown.size());
    }

    /**
     * Every callback appends its payload to the shared list, so the assertions can read any screen
     * directive by its position.
     */
    private class Recorder implements ScreenDeviceModule.IScreenListener {
        @Override
        public void onDismissSwanCode(@NonNull Directive directive, @NonNull DismissSwanDialogPayload payload) {
            shown.add(payload);
        }

        @Override
        public void onExecuteSwanCode(@NonNull Directive directive, @NonNull Payload payload) {
            shown.add(payload);
        }

        @Override
        public void onRenderCard(@NonNull Directive directive, @NonNull RenderCardPayload payload) {
            shown.add(payload);
        }

        @Override
        public void onRenderHint(@NonNull Directive directive, @NonNull RenderHintPayload payload) {
            shown.add(payload);
        }

        @Override
        public void onRenderHtml(@NonNull Directive directive, @NonNull RenderHtmlPayload payload) {
            shown.add(payload);
        }

        @Override
        public void onRenderSwanDialog(@NonNull Directive directive, @NonNull RenderSwanDialogPayload payload) {
            shown.add(payload);
        }

        @Override
        public void onRenderSwanView(@NonNull Directive directive, @NonNull RenderSwanViewPayload payload) {
            shown.add(payload);
        }

        @Override
        public void onRenderVoiceInputText(@NonNull Directive directive, @NonNull RenderVoiceInputTextPayload payload) {
            shown.add(payload);
        }

        @Override
        public void onVoiceBarHint(@NonNull Directive directive, @NonNull VoiceBarPayload payload) {
            shown.add(payload);
        }
    }
}
