/*
 * Builds the device modules that a DCS SDK instance dispatches directives to, wires a listener
 * into each, and hands them back by namespace. setupDeviceModules is the entry point and must run
 * before any lookup. It keeps the SDK and registers a fastjson serializer for TVPayload. It then
 * attaches listeners to the SDK's own modules and registers the assistant modules, the TV modules
 * and one module per configured custom namespace, in that order. TV modules are also kept in a
 * local namespace map; other lookups go through the SDK. release drops the SDK reference and that
 * map, after which SDK-backed lookups return null.
 */
package com.baidu.duer.framework.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.devicemodule.DeviceModuleDelegate;
import com.baidu.duer.commons.dcs.module.advertise.AdvertiseDeviceModule;
import com.baidu.duer.commons.dcs.module.alerts.AlertsDeviceModule;
import com.baidu.duer.commons.dcs.module.asr.AsrDeviceModule;
import com.baidu.duer.commons.dcs.module.asronly.AsrOnlyDeviceModule;
import com.baidu.duer.commons.dcs.module.bot.BotAppDeviceModule;
import com.baidu.duer.commons.dcs.module.business.BusinessDeviceModule;
import com.baidu.duer.commons.dcs.module.communication.CommunicationDeviceModule;
import com.baidu.duer.commons.dcs.module.compositerender.CompositeRenderDeviceModule;
import com.baidu.duer.commons.dcs.module.identifysong.IdentifySongsDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.extend.card.ScreenExtendCardDeviceModule;
import com.baidu.duer.commons.dcs.module.smarthome.SmartHomeDeviceModule;
import com.baidu.duer.commons.dcs.module.swan.SwanPlaybackStateDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVPayload;
import com.baidu.duer.commons.dcs.module.tv.TVPayloadSerializer;
import com.baidu.duer.commons.dcs.module.tv.form.FormDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.LocalAudioPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.videoplayer.VideoListPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.voicebar.VoiceBarDeviceModule;
import com.baidu.duer.commons.dcs.module.voiceprint.VoicePrintDeviceModule;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.services.devicemodule.BotSDKListener;
import com.baidu.duer.services.devicemodule.MediaPlayerListener;
import com.baidu.duer.services.devicemodule.SystemListener;
import com.baidu.duer.services.devicemodule.VeraTextInputExecuteInterceptor;
import com.baidu.duer.services.devicemodule.VoiceInputListener;
import com.baidu.duer.services.devicemodule.VoiceOutputListener;
import com.baidu.duer.services.modules.AdvertiseListener;
import com.baidu.duer.services.modules.AlertListener;
import com.baidu.duer.services.modules.ApplicationListener;
import com.baidu.duer.services.modules.AsrOnlyListener;
import com.baidu.duer.services.modules.CommunicationListener;
import com.baidu.duer.services.modules.CompositeRenderListener;
import com.baidu.duer.services.modules.IdentifySongsListener;
import com.baidu.duer.services.modules.InputMethodListener;
import com.baidu.duer.services.modules.ScreenRenderExtendListener;
import com.baidu.duer.services.modules.ScreenRenderListener;
import com.baidu.duer.services.modules.SmartHomeListener;
import com.baidu.duer.services.modules.TVGuideHintListener;
import com.baidu.duer.services.modules.TVMixListener;
import com.baidu.duer.services.modules.TVSystemControlListener;
import com.baidu.duer.services.modules.TVVideoDemandMetadataListener;
import com.baidu.duer.services.modules.TvBindStatusSyncListener;
import com.baidu.duer.services.modules.VideoListListener;
import com.baidu.duer.services.modules.VoicePrintListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the only reference to the SDK it sets up, so every typed getter depends on
 * setupDeviceModules having run and release not having run since.
 */
public class AssistantModuleManager implements IModuleManager {
    private static final String TAG = "AssistantModuleManager";

    /**
     * Namespaces for which getSpecialModule builds and registers a fresh module on every call
     * instead of reading the map; filled in setupDeviceModules and not emptied by release.
     */
    @NonNull
    private final ArrayList<String> specialNamespace = new ArrayList<>();
    /**
     * TV modules keyed by their own namespace, so a later module with the same namespace replaces
     * the earlier entry; setupCustomDirectives reads it to avoid registering a namespace twice.
     */
    @NonNull
    private final HashMap<String, TVDeviceModule> tvDeviceModules = new HashMap<>();
    /**
     * Set by setupInternalDeviceModule to the SDK's voice output module after its listener is
     * attached; release leaves it in place.
     */
    @Nullable
    public VoiceOutputDeviceModule voiceOutputDeviceModule = null;
    /**
     * Null until setupDeviceModules runs and again after release; getDeviceModule and
     * getSpecialModule check it first and return null while it is null.
     */
    @Nullable
    private DcsSdkImpl dcsSdk = null;

    /**
     * Stores the module under the namespace it reports, so lookups must use that exact string.
     */
    private void putTvDeviceModule(TVDeviceModule module) {
        tvDeviceModules.put(module.getNameSpace(), module);
    }

    /**
     * Registers the assistant-level modules, each built with the SDK's message sender where its
     * constructor takes one and given its own new listener before being put into the SDK.
     */
    private void setupAssistantDeviceModule(@NonNull DcsSdkImpl dcsSdk) {
        IMessageSender sender = dcsSdk.getInternalApi().getMessageSender();
        AdvertiseDeviceModule advertiseDeviceModule = new AdvertiseDeviceModule();
        advertiseDeviceModule.addAdvertiseListener(new AdvertiseListener());
        dcsSdk.putDeviceModule(advertiseDeviceModule);

        // Clears the SDK's existing alerts device before the new AlertsDeviceModule is put in its
        // place.
        DeviceModuleDelegate.removeAlertsDevice(dcsSdk);
        AlertsDeviceModule alertsDeviceModule = new AlertsDeviceModule(sender);
        alertsDeviceModule.addAlertListener(new AlertListener());
        dcsSdk.putDeviceModule(alertsDeviceModule);

        AsrDeviceModule asrDeviceModule = new AsrDeviceModule(sender);
        asrDeviceModule.addAsrListener(new InputMethodListener());
        dcsSdk.putDeviceModule(asrDeviceModule);

        AsrOnlyDeviceModule asrOnlyDeviceModule = new AsrOnlyDeviceModule();
        asrOnlyDeviceModule.addAsrOnlyListener(new AsrOnlyListener());
        dcsSdk.putDeviceModule(asrOnlyDeviceModule);

        BusinessDeviceModule businessDeviceModule = new BusinessDeviceModule(sender);
        businessDeviceModule.setSyncListener(new TvBindStatusSyncListener());
        dcsSdk.putDeviceModule(businessDeviceModule);

        BotAppDeviceModule botAppDeviceModule = new BotAppDeviceModule(sender);
        botAppDeviceModule.addBotSDKListener(new BotSDKListener());
        dcsSdk.putDeviceModule(botAppDeviceModule);

        CommunicationDeviceModule communicationDeviceModule = new CommunicationDeviceModule();
        communicationDeviceModule.addCommunicationListener(new CommunicationListener());
        dcsSdk.putDeviceModule(communicationDeviceModule);

        CompositeRenderDeviceModule compositeRenderDeviceModule = new CompositeRenderDeviceModule();
        compositeRenderDeviceModule.addCompositeRenderListener(new CompositeRenderListener());
        dcsSdk.putDeviceModule(compositeRenderDeviceModule);

        IdentifySongsDeviceModule identifySongsDeviceModule = new IdentifySongsDeviceModule(sender);
        identifySongsDeviceModule.addIdentifySongsListener(new IdentifySongsListener());
        dcsSdk.putDeviceModule(identifySongsDeviceModule);

        ScreenDeviceModule screenDeviceModule = new ScreenDeviceModule(sender);
        screenDeviceModule.addScreenListener(new ScreenRenderListener());
        // The swan version comes from the global config, so AssistantApi's config must be ready
        // before setup.
        screenDeviceModule.setSwanVersion(AssistantApi.getConfig().getSwanVersion());
        dcsSdk.putDeviceModule(screenDeviceModule);

        ScreenExtendCardDeviceModule screenExtendCardDeviceModule = new ScreenExtendCardDeviceModule(sender);
        screenExtendCardDeviceModule.addListener(new ScreenRenderExtendListener());
        // Points the extend-card module at the screen module built just above, so the screen
        // module has to be created first.
        screenExtendCardDeviceModule.setManageScreenDirectiveListener(screenDeviceModule);
        dcsSdk.putDeviceModule(screenExtendCardDeviceModule);

        SmartHomeDeviceModule smartHomeDeviceModule = new SmartHomeDeviceModule(sender);
        smartHomeDeviceModule.addSmartHomeListener(new SmartHomeListener());
        dcsSdk.putDeviceModule(smartHomeDeviceModule);

        // The swan playback state module and the voice bar module below are registered with no
        // listener attached.
        dcsSdk.putDeviceModule(new SwanPlaybackStateDeviceModule(sender));

        VideoListPlayerDeviceModule moduleNew = new VideoListPlayerDeviceModule(sender);
        moduleNew.addPlayerListener(new VideoListListener());
        dcsSdk.putDeviceModule(moduleNew);

        dcsSdk.putDeviceModule(new VoiceBarDeviceModule(sender));

        VoicePrintDeviceModule voicePrintDeviceModule = new VoicePrintDeviceModule(sender);
        voicePrintDeviceModule.addListener(new VoicePrintListener());
        dcsSdk.putDeviceModule(voicePrintDeviceModule);
    }

    /**
     * Registers the TV modules through TVDeviceModule factory methods, putting each one into both
     * the SDK and the local map. One TVMixListener instance is shared by most of them; the
     * application, guide hint, system control and video demand metadata modules get listeners of
     * their own type.
     */
    private void setupAssistantTvDeviceModule(@NonNull DcsSdkImpl dcsSdk) {
        IMessageSender sender = dcsSdk.getInternalApi().getMessageSender();

        TVMixListener mixListener = new TVMixListener();

        TVDeviceModule tvApplicationModule = TVDeviceModule.createTvApplication(sender);
        tvApplicationModule.addListener(new ApplicationListener());
        putTvDeviceModule(tvApplicationModule);
        dcsSdk.putDeviceModule(tvApplicationModule);

        TVDeviceModule tvDisplayControllerModule = TVDeviceModule.createTvDisplayController(sender);
        tvDisplayControllerModule.addListener(mixListener);
        putTvDeviceModule(tvDisplayControllerModule);
        dcsSdk.putDeviceModule(tvDisplayControllerModule);

        // The form module gets no listener and is only recorded and registered.
        FormDeviceModule tvFormModule = TVDeviceModule.createTvForm(sender);
        putTvDeviceModule(tvFormModule);
        dcsSdk.putDeviceModule(tvFormModule);

        TVDeviceModule tvLocalAudioPlayerModule = TVDeviceModule.createTvLocalAudioPlayer(sender);
        tvLocalAudioPlayerModule.addListener(mixListener);
        putTvDeviceModule(tvLocalAudioPlayerModule);
        dcsSdk.putDeviceModule(tvLocalAudioPlayerModule);

        TVDeviceModule tvSettingModule = TVDeviceModule.createTvSettings(sender);
        tvSettingModule.addListener(mixListener);
        putTvDeviceModule(tvSettingModule);
        dcsSdk.putDeviceModule(tvSettingModule);

        TVDeviceModule tvAppModule = TVDeviceModule.createTvApp(sender);
        tvAppModule.addListener(mixListener);
        putTvDeviceModule(tvAppModule);
        dcsSdk.putDeviceModule(tvAppModule);

        TVDeviceModule tvAppLauncherModule = TVDeviceModule.createTvAppLauncher(sender);
        tvAppLauncherModule.addListener(mixListener);
        putTvDeviceModule(tvAppLauncherModule);
        dcsSdk.putDeviceModule(tvAppLauncherModule);

        // This module goes into the SDK but not into tvDeviceModules, so getTvDeviceModule cannot
        // find it, while getDeviceModule can.
        TVDeviceModule tvFootballModule = TVDeviceModule.createTvFootball(sender);
        tvFootballModule.addListener(mixListener);
        dcsSdk.putDeviceModule(tvFootballModule);

        TVDeviceModule tvGuildHintModule = TVDeviceModule.createTvGuideHint(sender);
        tvGuildHintModule.addListener(new TVGuideHintListener());
        putTvDeviceModule(tvGuildHintModule);
        dcsSdk.putDeviceModule(tvGuildHintModule);

        TVDeviceModule tvLiveMode = TVDeviceModule.createTvLive(sender);
        tvLiveMode.addListener(mixListener);
        putTvDeviceModule(tvLiveMode);
        dcsSdk.putDeviceModule(tvLiveMode);

        TVDeviceModule playerControl = TVDeviceModule.createTvPlayerControl(sender);
        playerControl.addListener(mixListener);
        putTvDeviceModule(playerControl);
        dcsSdk.putDeviceModule(playerControl);

        TVDeviceModule tvScreenNavigation = TVDeviceModule.createTvScreenNavigation(sender);
        tvScreenNavigation.addListener(mixListener);
        putTvDeviceModule(tvScreenNavigation);
        dcsSdk.putDeviceModule(tvScreenNavigation);

        TVDeviceModule tvScreenTravel = TVDeviceModule.createTvScreenTravel(sender);
        tvScreenTravel.addListener(mixListener);
        putTvDeviceModule(tvScreenTravel);
        dcsSdk.putDeviceModule(tvScreenTravel);

        TVDeviceModule tvSpeakControl = TVDeviceModule.createTvSpeakerController(sender);
        tvSpeakControl.addListener(mixListener);
        putTvDeviceModule(tvSpeakControl);
        dcsSdk.putDeviceModule(tvSpeakControl);

        TVDeviceModule tvSystemControl = TVDeviceModule.createTvSystemControl(sender);
        tvSystemControl.addListener(new TVSystemControlListener());
        putTvDeviceModule(tvSystemControl);
        dcsSdk.putDeviceModule(tvSystemControl);

        TVDeviceModule tvVideoDemandMetadata = TVDeviceModule.createTvVideoDemandMetadata(sender);
        tvVideoDemandMetadata.addListener(new TVVideoDemandMetadataListener());
        putTvDeviceModule(tvVideoDemandMetadata);
        dcsSdk.putDeviceModule(tvVideoDemandMetadata);

        TVDeviceModule tvVideoDemandRawIntent = TVDeviceModule.createTvVideoDemandRawIntent(sender);
        tvVideoDemandRawIntent.addListener(mixListener);
        putTvDeviceModule(tvVideoDemandRawIntent);
        dcsSdk.putDeviceModule(tvVideoDemandRawIntent);

        TVDeviceModule tvVideoPlayer = TVDeviceModule.createTvVideoPlayer(sender);
        tvVideoPlayer.addListener(mixListener);
        putTvDeviceModule(tvVideoPlayer);
        dcsSdk.putDeviceModule(tvVideoPlayer);
    }

    /**
     * Runs after the TV setup so that a configured namespace that already has a module in the map
     * is skipped. For example, a list holding a namespace created above plus an unknown one "x"
     * twice creates exactly one new module, for "x", because the first "x" is put into the map
     * before the second is checked.
     */
    private void setupCustomDirectives(@NonNull DcsSdkImpl dcsSdk) {
        List<String> customDirectives = AssistantApi.getConfig().getCustomDirectives();
        IMessageSender sender = dcsSdk.getInternalApi().getMessageSender();
        for (String message : customDirectives) {
            Logs.i(TAG, "registerCustomDirective: " + message);
            TVDeviceModule simpleModule = tvDeviceModules.get(message);
            if (simpleModule == null) {
                simpleModule = new TVDeviceModule(message, sender);
                // Each custom module gets its own TVMixListener, not the instance shared in
                // setupAssistantTvDeviceModule.
                simpleModule.addListener(new TVMixListener());
                putTvDeviceModule(simpleModule);
                dcsSdk.putDeviceModule(simpleModule);
            }
        }
    }

    /**
     * Attaches listeners to modules the SDK already holds, fetched through DeviceModuleDelegate,
     * rather than creating new ones; the text input module gets an execute interceptor instead of
     * a listener.
     */
    private void setupInternalDeviceModule(@NonNull DcsSdkImpl dcsSdk) {
        DeviceModuleDelegate.getAudioPlayerDevice(dcsSdk).addAudioPlayListener(new MediaPlayerListener());
        DeviceModuleDelegate.getSystemDevice(dcsSdk).addModuleListener(new SystemListener());
        DeviceModuleDelegate.getVoiceInputDevice(dcsSdk).addVoiceInputListener(new VoiceInputListener());
        VoiceOutputDeviceModule voiceOutputDevice = DeviceModuleDelegate.getVoiceOutputDevice(dcsSdk);
        voiceOutputDevice.addVoiceOutputListener(new VoiceOutputListener());
        voiceOutputDeviceModule = voiceOutputDevice;
        DeviceModuleDelegate.getTextInputDevice(dcsSdk).setExecuteInterceptor(new VeraTextInputExecuteInterceptor());
    }

    /**
     * Returns null when setup has not run, when the SDK has no module for the alerts namespace, or
     * when the module it has is of another class; the other typed getters below follow the same
     * pattern with their own namespaces.
     */
    @Nullable
    public AlertsDeviceModule getAlertsDeviceModule() {
        BaseDeviceModule baseDeviceModule = getDeviceModule("ai.dueros.device_interface.alerts");
        if (baseDeviceModule instanceof AlertsDeviceModule) {
            return (AlertsDeviceModule) baseDeviceModule;
        }

        return null;
    }

    /**
     * Delegates to the SDK's internal API, so it finds every registered module, including ones
     * missing from tvDeviceModules.
     */
    @Nullable
    @Override
    public BaseDeviceModule getDeviceModule(String namespace) {
        // A null or empty namespace and a missing or released SDK both give null without touching
        // the SDK.
        if (dcsSdk == null || TextUtils.isEmpty(namespace)) {
            return null;
        }
        return dcsSdk.getInternalApi().getDeviceModule(namespace);
    }

    @Nullable
    public LocalAudioPlayerDeviceModule getLocalAudioPlayerDeviceModule() {
        BaseDeviceModule baseDeviceModule = getDeviceModule("ai.dueros.device_interface.extensions.local_audio_player");
        if (baseDeviceModule instanceof LocalAudioPlayerDeviceModule) {
            return (LocalAudioPlayerDeviceModule) baseDeviceModule;
        }

        return null;
    }

    @Nullable
    public ScreenDeviceModule getScreenDeviceModule() {
        BaseDeviceModule baseDeviceModule = getDeviceModule("ai.dueros.device_interface.screen");
        if (baseDeviceModule instanceof ScreenDeviceModule) {
            return (ScreenDeviceModule) baseDeviceModule;
        }

        return null;
    }

    @Nullable
    public SmartHomeDeviceModule getSmartHomeDeviceModule() {
        BaseDeviceModule baseDeviceModule = getDeviceModule("ai.dueros.device_interface.extensions.smarthome");
        if (baseDeviceModule instanceof SmartHomeDeviceModule) {
            return (SmartHomeDeviceModule) baseDeviceModule;
        }

        return null;
    }

    /**
     * For a namespace listed in specialNamespace, each call builds a new TVDeviceModule with a new
     * TVMixListener, replaces the map entry and registers it with the SDK again before returning
     * it. Any other namespace is answered from the map and may be null.
     */
    public TVDeviceModule getSpecialModule(String namespace) {
        if (dcsSdk == null || TextUtils.isEmpty(namespace)) {
            return null;
        }

        if (specialNamespace.contains(namespace)) {
            IMessageSender sender = dcsSdk.getInternalApi().getMessageSender();
            TVDeviceModule view = new TVDeviceModule(namespace, sender);
            view.addListener(new TVMixListener());
            putTvDeviceModule(view);
            dcsSdk.putDeviceModule(view);
            return view;
        }

        return getTvDeviceModule(namespace);
    }

    /**
     * Reads only the local map, so it does not check dcsSdk; it returns null after release because
     * the map is cleared.
     */
    public TVDeviceModule getTvDeviceModule(String namespace) {
        return tvDeviceModules.get(namespace);
    }

    @Nullable
    public VideoListPlayerDeviceModule getVideoListPlayerDeviceModule() {
        BaseDeviceModule baseDeviceModule = getDeviceModule("ai.dueros.device_interface.video_player");
        if (baseDeviceModule instanceof VideoListPlayerDeviceModule) {
            return (VideoListPlayerDeviceModule) baseDeviceModule;
        }

        return null;
    }

    @Nullable
    public VoiceBarDeviceModule getVoiceBarDeviceModule() {
        BaseDeviceModule baseDeviceModule = getDeviceModule("ai.dueros.device_interface.extensions.voice_bar");
        if (baseDeviceModule instanceof VoiceBarDeviceModule) {
            return (VoiceBarDeviceModule) baseDeviceModule;
        }

        return null;
    }

    /**
     * Drops the SDK reference and the map; specialNamespace, voiceOutputDeviceModule and the
     * global serializer registration stay as they are.
     */
    public void release() {
        dcsSdk = null;
        tvDeviceModules.clear();
    }

    /**
     * Order matters: dcsSdk is stored first so lookups work once setup finishes, and the TV
     * modules are registered before the custom directives so duplicates are skipped.
     */
    public void setupDeviceModules(@NonNull DcsSdkImpl dcsSdk) {
        Logs.i(TAG, "setCommonDeviceModule");
        this.dcsSdk = dcsSdk;
        // Registers the serializer in fastjson's process-wide config, so it applies to every
        // TVPayload that fastjson serializes, not only those from this manager.
        SerializeConfig.getGlobalInstance().put(TVPayload.class, new TVPayloadSerializer());

        // Runs on every setupDeviceModules call, so repeated setups add the same namespace again;
        // contains still answers the same.
        this.specialNamespace.add("ai.dueros.device_interface.extensions.local_screen");
        setupInternalDeviceModule(dcsSdk);
        setupAssistantDeviceModule(dcsSdk);
        setupAssistantTvDeviceModule(dcsSdk);
        setupCustomDirectives(dcsSdk);
    }
}
