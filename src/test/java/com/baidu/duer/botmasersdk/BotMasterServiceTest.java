/*
 * Drives BotMasterService end to end under Robolectric. A fake launcher activity lets an Open
 * directive start the bot, a Messenger plays the bot's side of the binder protocol, and Adapter
 * records what the service hands to the assistant. The steps run in a fixed order: Open, register
 * (what 1), foreground status (what 773), HandleIntent, then a reply (what 258). Each step waits
 * on the main looper for the effect of the one before it. Messages and events are added from
 * handler callbacks, so both lists are copy-on-write.
 */
package com.baidu.duer.botmasersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A bot app binds BotMasterService and talks to it over Messenger; bot_app_sdk directives reach
 * it and its replies go to the assistant as events.
 */
@RunWith(RobolectricTestRunner.class)
public class BotMasterServiceTest {
    /**
     * Package of the fake bot. It is put into the Open and HandleIntent payloads and also passed
     * as bot_package_name when binding as the bot.
     */
    private static final String BOT = "com.example.bot";
    /**
     * Namespace written into the header of every directive built by directive().
     */
    private static final String NS = "ai.dueros.device_interface.bot_app_sdk";

    /**
     * JSON payloads the service passes to Adapter.sendEvent, in arrival order; the assertions
     * search it with contains.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Copies of each message delivered to the bot's handler, because the Looper recycles a Message
     * once handleMessage returns.
     */
    private final List<Message> toBot = new CopyOnWriteArrayList<>();

    @Test
    public void botOpensGetsTheIntentAndItsReplyBecomesAnEvent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName botActivity = new ComponentName(BOT, BOT + ".MainActivity");
        // Registering the activity with a MAIN/LAUNCHER filter gives the shadow package manager a
        // launchable activity in BOT's package; the assertion after Open checks that an activity
        // there was started.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(botActivity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(botActivity, launcher);

        BotMasterService service = Robolectric.buildService(BotMasterService.class).create().get();
        // Passing the app's own package name gives a binder used as MasterBinder. The bind below
        // passes BOT and uses the result as a Messenger target instead.
        MasterBinder master = (MasterBinder) service.onBind(
                new Intent().putExtra("bot_package_name", app.getPackageName()));
        // Set before any directive is handled, so the Opened and CustomRequested events land in
        // events.
        master.setAdapter(new Adapter());

        // Open launches the bot; the Opened event waits until the bot registers
        assertTrue(master.handleDirective(NS, "Open", directive("Open", "{\"token\":\"tk\",\"app\":{\"packageName\":\"" + BOT + "\"}}")));
        // getNextStartedActivity pops the intent the shadow application recorded, so this sees the
        // launch caused by Open.
        assertEquals(BOT, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        Messenger toMaster = new Messenger(service.onBind(new Intent().putExtra("bot_package_name", BOT)));
        // The handler runs on the main looper, so replies reach toBot only while waitFor idles
        // that looper.
        Messenger bot = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                toBot.add(Message.obtain(msg));
            }
        });
        Bundle register = new Bundle();
        register.putString("botId", "bot-1");
        // what 1 with a botId registers the bot. The service answers with what 2, whose signature2
        // carries the same id, as checked below.
        send(toMaster, bot, 1, register);
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"Opened\"")));
        assertEquals(2, toBot.get(0).what);
        assertEquals("bot-1", toBot.get(0).getData().getString("signature2"));

        Bundle foreground = new Bundle();
        foreground.putInt("app_status", 1);
        // what 773 with app_status 1 reports the bot in the foreground; the wait passes once
        // getTopBot returns non-null.
        send(toMaster, bot, 773, foreground);
        waitFor(() -> service.getTopBot() != null);
        assertTrue(master.handleDirective(NS, "HandleIntent", directive("HandleIntent",
                "{\"app\":{\"packageName\":\"" + BOT + "\"},\"intent\":{\"name\":\"play\"}}")));
        // 513 is the what of the message the bot is expected to receive once HandleIntent is
        // handled.
        waitFor(() -> toBot.stream().anyMatch(m -> m.what == 513));

        Bundle reply = new Bundle();
        reply.putString("token", "tk");
        reply.putString("customData", "{\"done\":true}");
        // what 258 carries the token "tk" given in Open plus a customData string. The resulting
        // CustomRequested event must mention BOT.
        send(toMaster, bot, 258, reply);
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"CustomRequested\"")));
        String custom = events.stream().filter(e -> e.contains("\"CustomRequested\"")).findFirst().get();
        assertTrue(custom.contains(BOT));
        // The service was only taken through create(), so its destroy step is called directly.
        service.onDestroy();
    }

    /**
     * Produces {"header":{"namespace":NS,"name":name},"payload":{...}}. The payload string is
     * parsed first, so malformed JSON throws here in the test.
     */
    private static String directive(String name, String payload) throws Exception {
        return new JSONObject().put("header", new JSONObject().put("namespace", NS).put("name", name))
                .put("payload", new JSONObject(payload)).toString();
    }

    /**
     * Message.obtain(null, what) leaves the target unset, and Messenger.send supplies it. replyTo
     * gives the service the bot's Messenger to answer on.
     */
    private static void send(Messenger to, Messenger replyTo, int what, Bundle data) throws Exception {
        Message message = Message.obtain(null, what);
        message.setData(data);
        message.replyTo = replyTo;
        to.send(message);
    }

    /**
     * Polls for up to 10 s. Each round runs pending main-looper tasks and sleeps 10 ms, giving
     * work posted from other threads time to arrive. The final assert fails the test if the
     * condition is still false at the deadline.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Only sendEvent records anything; every other callback is a no-op.
     */
    private class Adapter implements IDcsAdapter {
        @Override
        public void clientDied(String packageName) {
        }

        @Override
        public void listen() {
        }

        @Override
        public void onServiceConnected(String packageName) {
        }

        @Override
        public void sendBotAppStates(String payloads) {
        }

        @Override
        public void sendEvent(String payloads) {
            events.add(payloads);
        }

        @Override
        public void sendEventWithClientContext(String name, String namespace, String payloads) {
        }

        @Override
        public void sendPrivateEvent(String privateEvent, String url, String payloads, boolean withCallback) {
        }

        @Override
        public void speak(String text) {
        }

        @Override
        public void updateClientContext(String payloads) {
        }

        @Override
        public void updateClientContext(String name, String payLoadskey, JSONObject payLoadsValue) {
        }

        @Override
        public void updateClientContext(String name, String payloads, String payloadsValue) {
        }
    }
}
