/*
 * Registers eleven TV modules made by the TVDeviceModule factories, plus the video player and
 * ASR-only modules, on one directive feed, and all of them feed a single listener. That listener
 * records each directive's namespace and name, then passes the directive as text to a
 * DirectiveHandlers instance in which only the live-TV namespace handler is registered. Fourteen
 * directives are sent. The test checks that all of them arrive in send order, and that the two
 * channel-switch directives reach the live-TV handler's methods with their payload values.
 */
package com.baidu.duer.commons.dcs.module.tv;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.DirectiveFeed;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlers;
import com.baidu.duer.commons.dcs.module.asronly.AsrOnlyDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.live.TVLiveConstants;
import com.baidu.duer.commons.dcs.module.tv.live.TVLiveDirectiveHandler;
import com.baidu.duer.commons.dcs.module.videoplayer.VideoPlayerDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TV directives go from the dispatcher to their device module, whose listener hands the raw
 * directive to the namespace handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class TvNamespacesTest {

    @Test
    public void tvDirectivesReachTheirListenersAndHandlers() throws Exception {
        DirectiveFeed feed = new DirectiveFeed();
        // Collects "namespace/name" strings, with the shared namespace prefix removed, in the
        // order the listener sees them.
        final List<String> heard = new ArrayList<>();
        // Collects the payload values that reach the live-TV handler's overridden methods.
        final List<String> channels = new ArrayList<>();
        final DirectiveHandlers handlers = new DirectiveHandlers();
        // Only the live-TV namespace gets a handler. Its two overrides record the channel name or
        // number, so the handler path is checked only for those two directives.
        handlers.registerNamespaceHandler(TVLiveConstants.NAMESPACE, new TVLiveDirectiveHandler() {
            @Override
            protected void handleSwitchChannelByName(@NonNull com.baidu.duer.commons.dcs.handler.Directive directive,
                                                     @Nullable DirectiveHandlerCallback callback) {
                channels.add(directive.payload.optString("channelName"));
            }

            @Override
            protected void handleSwitchChannelByNumber(@NonNull com.baidu.duer.commons.dcs.handler.Directive directive,
                                                       @Nullable DirectiveHandlerCallback callback) {
                channels.add(directive.payload.optString("channelNumber"));
            }
        });
        // The one listener shared by every module. It first records the directive, then serialises
        // it with toString and hands the text to the namespace handlers with no callback.
        final TVDeviceModule.Listener listener = new TVDeviceModule.Listener() {
            @Override
            public void handleDirective(Directive directive) {
                // Example: namespace "ai.dueros.device_interface.extensions.tv_system_control"
                // with name "Back" becomes "extensions.tv_system_control/Back".
                heard.add(directive.getNameSpace().replace("ai.dueros.device_interface.", "") + "/" + directive.getName());
                handlers.handleDirective(directive.toString(), null);
            }
        };
        // Eleven factory-built modules are each added to the feed and given the same listener.
        for (TVDeviceModule module : Arrays.asList(
                TVDeviceModule.createTvLive(feed), TVDeviceModule.createTvSystemControl(feed),
                TVDeviceModule.createTvPlayerControl(feed), TVDeviceModule.createTvSpeakerController(feed),
                TVDeviceModule.createTvDisplayController(feed), TVDeviceModule.createTvApp(feed),
                TVDeviceModule.createTvAppLauncher(feed), TVDeviceModule.createTvScreenNavigation(feed),
                TVDeviceModule.createTvVideoDemandMetadata(feed), TVDeviceModule.createTvVideoDemandRawIntent(feed),
                TVDeviceModule.createTvLocalAudioPlayer(feed))) {
            feed.add(module).addListener(listener);
        }
        // These two modules take their own listener types. The lambdas forward through heard(), so
        // their directives land in the same list as the TV ones.
        feed.add(new VideoPlayerDeviceModule(feed)).addPlayerListener(directive -> heard(listener, directive));
        feed.add(new AsrOnlyDeviceModule()).addAsrOnlyListener(directive -> heard(listener, directive));

        // Fourteen sends follow, one per expected entry below; the assertion depends on their
        // order.
        feed.send(TVLiveConstants.NAMESPACE, "SwitchChannelByName", "{\"channelName\":\"CCTV-1\"}");
        feed.send(TVLiveConstants.NAMESPACE, "SwitchChannelByNumber", "{\"channelNumber\":\"5\"}");
        feed.send("ai.dueros.device_interface.extensions.tv_system_control", "Back", "{}");
        feed.send("ai.dueros.device_interface.extensions.tv_player_control", "Pause", "{}");
        feed.send("ai.dueros.device_interface.speaker_controller", "SetVolume", "{\"volume\":30}");
        feed.send("ai.dueros.device_interface.display_controller", "SetBrightness", "{\"brightness\":50}");
        feed.send("ai.dueros.device_interface.app", "LaunchApp", "{\"appName\":\"直播\"}");
        feed.send("ai.dueros.device_interface.app_launcher", "LaunchApp", "{\"appName\":\"直播\"}");
        feed.send("ai.dueros.device_interface.extensions.screen_navigation", "NextPage", "{}");
        feed.send("ai.dueros.device_interface.video_player", "Play", "{}");
        feed.send("ai.dueros.device_interface.extensions.video_on_demand_metadata", "RenderVideoList", "{}");
        feed.send("ai.dueros.device_interface.video_on_demand_raw_intent", "SearchVideo", "{}");
        feed.send("ai.dueros.device_interface.extensions.local_audio_player", "Next", "{}");
        feed.send("ai.dueros.device_interface.extensions.input_method_mode", "InputText", "{\"text\":\"你好\"}");

        // This runs straight after the sends with no waiting, so each directive must already be
        // delivered when send returns. Order must match the sends exactly.
        assertEquals(Arrays.asList("tv_live/SwitchChannelByName", "tv_live/SwitchChannelByNumber",
                "extensions.tv_system_control/Back", "extensions.tv_player_control/Pause",
                "speaker_controller/SetVolume", "display_controller/SetBrightness", "app/LaunchApp",
                "app_launcher/LaunchApp", "extensions.screen_navigation/NextPage", "video_player/Play",
                "extensions.video_on_demand_metadata/RenderVideoList", "video_on_demand_raw_intent/SearchVideo",
                "extensions.local_audio_player/Next", "extensions.input_method_mode/InputText"), heard);
        // Only the two live-TV directives reach the handler methods. The channel number arrives as
        // the string "5" because the payload carries it as a string.
        assertEquals(Arrays.asList("CCTV-1", "5"), channels);
    }

    /**
     * Lets the lambdas above call the listener, whose handleDirective may throw a checked
     * exception. Any exception is rethrown as an AssertionError, so it fails the test instead of
     * being lost.
     */
    private static void heard(TVDeviceModule.Listener listener, Directive directive) {
        try {
            listener.handleDirective(directive);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
