/*
 * Builds DueROS device modules and registers them with a DCS SDK instance, with one static method
 * per capability. Most methods construct a module, either directly or through a static creator on
 * TVDeviceModule or FormDeviceModule that takes the message sender. They register it with
 * putDeviceModule and return it so the caller can set it up further. Some methods create nothing:
 * they look up a module the SDK already holds by its namespace string and cast it, which needs a
 * DcsSdkImpl. alertsDeviceModule is the one method that releases and unregisters an existing
 * module before putting its replacement. The class keeps no state between calls, so each call to a
 * constructing method builds and registers a new module object.
 */
package com.baidu.duer.framework;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.asr.AsrDeviceModule;
import com.baidu.duer.commons.dcs.module.advertise.AdvertiseDeviceModule;
import com.baidu.duer.commons.dcs.module.alerts.AlertsDeviceModule;
import com.baidu.duer.commons.dcs.module.application.ApplicationDeviceModule;
import com.baidu.duer.commons.dcs.module.asronly.AsrOnlyDeviceModule;
import com.baidu.duer.commons.dcs.module.communication.CommunicationDeviceModule;
import com.baidu.duer.commons.dcs.module.compositerender.CompositeRenderDeviceModule;
import com.baidu.duer.commons.dcs.module.form.FormDeviceModule;
import com.baidu.duer.commons.dcs.module.identifysong.IdentifySongsDeviceModule;
import com.baidu.duer.commons.dcs.module.localaudioplayer.LocalAudioPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.extend.card.ScreenExtendCardDeviceModule;
import com.baidu.duer.commons.dcs.module.settings.SettingsDeviceModule;
import com.baidu.duer.commons.dcs.module.smarthome.SmartHomeDeviceModule;
import com.baidu.duer.commons.dcs.module.swan.SwanPlaybackStateDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.videoplayer.VideoPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.voicebar.VoiceBarDeviceModule;
import com.baidu.duer.commons.dcs.module.voiceprint.VoicePrintDeviceModule;
import com.baidu.duer.dcs.api.IDcsSdk;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.devicemodule.audioplayer.AudioPlayerDeviceModule;
import com.baidu.duer.dcs.devicemodule.custominteraction.CustomUserInteractionDeviceModule;
import com.baidu.duer.dcs.devicemodule.custominteraction.message.CustomClientContextHyperUtterace;
import com.baidu.duer.dcs.devicemodule.custominteraction.message.CustomClientContextPayload;
import com.baidu.duer.dcs.devicemodule.system.SystemDeviceModule;
import com.baidu.duer.dcs.devicemodule.textinput.TextInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceinput.VoiceInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;

import java.util.ArrayList;

/**
 * Dcs拓展能力的仓库类
 */
public class DcsModuleRepo {
  public static final String TAG = "DcsModuleRepo";

  /**
   * Needs no message sender: the module is built with no arguments and registered as it is.
   */
  public static AdvertiseDeviceModule advertiseDeviceModule(@NonNull IDcsSdk sdk) {
    AdvertiseDeviceModule advertiseDeviceModule = new AdvertiseDeviceModule();
    sdk.putDeviceModule(advertiseDeviceModule);
    return advertiseDeviceModule;
  }

  /**
   * The sdk parameter is typed IDcsSdk but is cast to DcsSdkImpl, so passing any other
   * implementation throws ClassCastException at the first check.
   */
  public static AlertsDeviceModule alertsDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {

    // If the alerts namespace holds the SDK's own alerts module, from the dcs.devicemodule package
    // and not the imported commons class, release is called on it while it can still be fetched by
    // namespace. Only then is it removed from the internal API.
    if (((DcsSdkImpl) sdk).getFramework().getDeviceModule("ai.dueros.device_interface.alerts")
        instanceof com.baidu.duer.dcs.devicemodule.alerts.AlertsDeviceModule) {
      ((com.baidu.duer.dcs.devicemodule.alerts.AlertsDeviceModule) ((DcsSdkImpl) sdk)
              .getFramework()
              .getDeviceModule("ai.dueros.device_interface.alerts"))
          .release();
      ((DcsSdkImpl) sdk)
          .getInternalApi()
          .removeDeviceModule("ai.dueros.device_interface.alerts");
    }
    // The new module is built before registration because its own namespace, read through
    // getNameSpace, is removed next. Whatever was registered under that name is cleared even if it
    // was not the built-in alerts type, and then putDeviceModule adds the new module.
    AlertsDeviceModule alertsDeviceModule = new AlertsDeviceModule(messageSender);
    ((DcsSdkImpl) sdk).getInternalApi().removeDeviceModule(alertsDeviceModule.getNameSpace());
    sdk.putDeviceModule(alertsDeviceModule);
    return alertsDeviceModule;
  }

  /**
   * The TVDeviceModule methods differ only in which static creator they call; here
   * createAppDevicesModule binds the module to the given sender.
   */
  public static TVDeviceModule appDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule appDeviceModule = TVDeviceModule.createAppDevicesModule(messageSender);
    sdk.putDeviceModule(appDeviceModule);
    return appDeviceModule;
  }

  /**
   * Same pattern with createAppLauncherController; the returned object is the one the SDK now
   * holds, so changes to it apply to the registered module.
   */
  public static TVDeviceModule appLauncherDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule appLauncherModule =
        TVDeviceModule.createAppLauncherController(messageSender);
    sdk.putDeviceModule(appLauncherModule);
    return appLauncherModule;
  }

  public static ApplicationDeviceModule applicationDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    ApplicationDeviceModule applicationDeviceModule = new ApplicationDeviceModule(messageSender);
    sdk.putDeviceModule(applicationDeviceModule);
    return applicationDeviceModule;
  }

  /**
   * A lookup only, with nothing created or registered. It needs a DcsSdkImpl for getInternalApi. A
   * missing module comes back as null, because casting null succeeds, while a module of another
   * type under this namespace throws ClassCastException.
   */
  public static AudioPlayerDeviceModule audioPlayerDeviceModule(@NonNull DcsSdkImpl sdk) {
    return (AudioPlayerDeviceModule)
        sdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.audio_player");
  }

  public static CommunicationDeviceModule communicationDeviceModule(@NonNull IDcsSdk sdk) {
    CommunicationDeviceModule communicationDeviceModule = new CommunicationDeviceModule();
    sdk.putDeviceModule(communicationDeviceModule);
    return communicationDeviceModule;
  }

  /**
   * The module is built with no arguments, unlike its neighbours that pass the sender to a
   * constructor or creator.
   */
  public static CompositeRenderDeviceModule compositeRenderDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    CompositeRenderDeviceModule compositeRenderModule = new CompositeRenderDeviceModule();
    sdk.putDeviceModule(compositeRenderModule);
    return compositeRenderModule;
  }

  /**
   * Takes the message sender and the dialog request id handler from the SDK's internalProvider
   * instead of from parameters, so this method needs a DcsSdkImpl rather than an IDcsSdk.
   */
  public static CustomUserInteractionDeviceModule customUserInteractionDeviceModule(
      @NonNull DcsSdkImpl sdk) {
    IMessageSender messageSender = sdk.internalProvider.getMessageSender();
    DialogRequestIdHandler dialogRequestIdHandler =
        sdk.internalProvider.getDialogRequestIdHandler();
    CustomUserInteractionDeviceModule customUserInteractionDeviceModule =
        new CustomUserInteractionDeviceModule(messageSender, dialogRequestIdHandler);

    // The context payload wraps an empty list, so the module starts with no hyper utterances until
    // its payload is updated again.
    ArrayList<CustomClientContextHyperUtterace> payload = new ArrayList<>();
    CustomClientContextPayload customUserInteractionContextPayload =
        new CustomClientContextPayload(payload);
    customUserInteractionDeviceModule.updateCustomUserInteractionContextPayload(
        customUserInteractionContextPayload);
    // Registered only after the payload is set, so the module already has a context payload when
    // the SDK receives it.
    sdk.putDeviceModule(customUserInteractionDeviceModule);
    return customUserInteractionDeviceModule;
  }

  public static TVDeviceModule displayDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule displayController = TVDeviceModule.createDisplayController(messageSender);
    sdk.putDeviceModule(displayController);
    return displayController;
  }

  public static TVDeviceModule footballDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule footballModule = TVDeviceModule.createFootballModule(messageSender);
    sdk.putDeviceModule(footballModule);
    return footballModule;
  }

  /**
   * Uses FormDeviceModule's own static creator createFormModule rather than a constructor, in the
   * same register-and-return pattern.
   */
  public static FormDeviceModule formDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    FormDeviceModule formDeviceModule = FormDeviceModule.createFormModule(messageSender);
    sdk.putDeviceModule(formDeviceModule);
    return formDeviceModule;
  }

  /**
   * Returns the SDK's own message sender from its internal API. This is a value the factories here
   * that take a messageSender can be given, so callers need not build one themselves.
   */
  public static IMessageSender getMessageSender(@NonNull DcsSdkImpl sdk) {
    return sdk.getInternalApi().getMessageSender();
  }

  public static TVDeviceModule guideHintDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule guideHintModule = TVDeviceModule.createGuideHintModule(messageSender);
    sdk.putDeviceModule(guideHintModule);
    return guideHintModule;
  }

  /**
   * Builds an AsrDeviceModule bound to the given sender and registers it.
   */
  public static AsrDeviceModule inputMethodDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    AsrDeviceModule asrDeviceModule = new AsrDeviceModule(messageSender);
    sdk.putDeviceModule(asrDeviceModule);
    return asrDeviceModule;
  }

  public static LocalAudioPlayerDeviceModule localAudioPlayerDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    LocalAudioPlayerDeviceModule localAudioPlayerDeviceModule =
        new LocalAudioPlayerDeviceModule(messageSender);
    sdk.putDeviceModule(localAudioPlayerDeviceModule);
    return localAudioPlayerDeviceModule;
  }

  public static IdentifySongsDeviceModule sIdentifySongsDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    IdentifySongsDeviceModule identifySongsDeviceModule =
        new IdentifySongsDeviceModule(messageSender);
    sdk.putDeviceModule(identifySongsDeviceModule);
    return identifySongsDeviceModule;
  }

  /**
   * Constructor-based like the other commons modules: the sender goes into the constructor, and
   * the instance is registered and returned.
   */
  public static ScreenDeviceModule screenDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    ScreenDeviceModule screenDeviceModule = new ScreenDeviceModule(messageSender);
    sdk.putDeviceModule(screenDeviceModule);
    return screenDeviceModule;
  }

  public static ScreenExtendCardDeviceModule screenExtendDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    ScreenExtendCardDeviceModule screenExtendDeviceModule = new ScreenExtendCardDeviceModule(messageSender);
    sdk.putDeviceModule(screenExtendDeviceModule);
    return screenExtendDeviceModule;
  }

  public static TVDeviceModule screenTravelDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule screenTravelModule = TVDeviceModule.createScreenTravelModule(messageSender);
    sdk.putDeviceModule(screenTravelModule);
    return screenTravelModule;
  }

  public static SettingsDeviceModule settingsDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    SettingsDeviceModule settingsDeviceModule = new SettingsDeviceModule(messageSender);
    sdk.putDeviceModule(settingsDeviceModule);
    return settingsDeviceModule;
  }

  public static SmartHomeDeviceModule smartHomeDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    SmartHomeDeviceModule smartHomeDeviceModule = new SmartHomeDeviceModule(messageSender);
    sdk.putDeviceModule(smartHomeDeviceModule);
    return smartHomeDeviceModule;
  }

  /**
   * createSpeakerController produces a TVDeviceModule, so callers get the shared TV type back, not
   * a speaker-specific class.
   */
  public static TVDeviceModule speakerDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule speakerController = TVDeviceModule.createSpeakerController(messageSender);
    sdk.putDeviceModule(speakerController);
    return speakerController;
  }

  public static SwanPlaybackStateDeviceModule swanPlaybackStateDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    SwanPlaybackStateDeviceModule swanPlaybackStateDeviceModule =
        new SwanPlaybackStateDeviceModule(messageSender);
    sdk.putDeviceModule(swanPlaybackStateDeviceModule);
    return swanPlaybackStateDeviceModule;
  }

  /**
   * A namespace lookup like audioPlayerDeviceModule: null if nothing is registered there, and
   * ClassCastException if another type is.
   */
  public static SystemDeviceModule systemDeviceModule(@NonNull DcsSdkImpl sdk) {
    return (SystemDeviceModule)
        sdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.system");
  }

  /**
   * Reads the text input module already held by the SDK; nothing new is registered.
   */
  public static TextInputDeviceModule textInputDeviceModule(@NonNull DcsSdkImpl sdk) {
    return (TextInputDeviceModule)
        sdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.text_input");
  }

  /**
   * Takes no message sender; the AsrOnlyDeviceModule is built with no arguments.
   */
  public static AsrOnlyDeviceModule tvAsrOnlyDeviceModule(@NonNull IDcsSdk sdk) {
    AsrOnlyDeviceModule asrOnlyDeviceModule = new AsrOnlyDeviceModule();
    sdk.putDeviceModule(asrOnlyDeviceModule);
    return asrOnlyDeviceModule;
  }

  public static TVDeviceModule tvLiveDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule tvLiveDeviceModule = TVDeviceModule.createLiveDeviceModule(messageSender);
    sdk.putDeviceModule(tvLiveDeviceModule);
    return tvLiveDeviceModule;
  }

  public static TVDeviceModule tvPlayerDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule tvPlayerDeviceModule = TVDeviceModule.createPlayerDeviceModule(messageSender);
    sdk.putDeviceModule(tvPlayerDeviceModule);
    return tvPlayerDeviceModule;
  }

  /**
   * Built through createScreenNavigationDeviceModule and registered like the other TV modules.
   */
  public static TVDeviceModule tvScreenNavigation(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule tvScreenNavigation =
        TVDeviceModule.createScreenNavigationDeviceModule(messageSender);
    sdk.putDeviceModule(tvScreenNavigation);
    return tvScreenNavigation;
  }

  public static TVDeviceModule tvSystemDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule tvSystemDeviceModule =
        TVDeviceModule.createSystemControlDeviceModule(messageSender);
    sdk.putDeviceModule(tvSystemDeviceModule);
    return tvSystemDeviceModule;
  }

  public static TVDeviceModule videoDemandMetadataDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule videoDemandMetadataModule =
        TVDeviceModule.createVideoDemandMetadataModule(messageSender);
    sdk.putDeviceModule(videoDemandMetadataModule);
    return videoDemandMetadataModule;
  }

  public static TVDeviceModule videoDemandRawIntenDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule videoDemandRawIntentModule =
        TVDeviceModule.createVideoDemandRawIntentModule(messageSender);
    sdk.putDeviceModule(videoDemandRawIntentModule);
    return videoDemandRawIntentModule;
  }

  /**
   * Returns a VideoPlayerDeviceModule built by constructor, while videoPlayerDeviceModule below
   * returns a TVDeviceModule built by createVideoPlayerModule. Choose by the type needed, not by
   * the method name.
   */
  public static VideoPlayerDeviceModule videoListDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    VideoPlayerDeviceModule videoPlayerDeviceModule = new VideoPlayerDeviceModule(messageSender);
    sdk.putDeviceModule(videoPlayerDeviceModule);
    return videoPlayerDeviceModule;
  }

  public static TVDeviceModule videoPlayerDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    TVDeviceModule videoPlayerModule = TVDeviceModule.createVideoPlayerModule(messageSender);
    sdk.putDeviceModule(videoPlayerModule);
    return videoPlayerModule;
  }

  public static VoiceBarDeviceModule voiceBarDeviceModule(
      @NonNull IDcsSdk sdk, @NonNull IMessageSender messageSender) {
    VoiceBarDeviceModule voiceBarDeviceModule = new VoiceBarDeviceModule(messageSender);
    sdk.putDeviceModule(voiceBarDeviceModule);
    return voiceBarDeviceModule;
  }

  /**
   * Returns the voice input module registered under its namespace, cast; null if none is
   * registered.
   */
  public static VoiceInputDeviceModule voiceInputDeviceModule(@NonNull DcsSdkImpl sdk) {
    return (VoiceInputDeviceModule)
        sdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.voice_input");
  }

  /**
   * Same lookup for the voice output namespace.
   */
  public static VoiceOutputDeviceModule voiceOutputDeviceModule(@NonNull DcsSdkImpl sdk) {
    return (VoiceOutputDeviceModule)
        sdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.voice_output");
  }

  /**
   * The SDK parameter has a different name here but is used the same way, through putDeviceModule.
   */
  public static VoicePrintDeviceModule voiceprintDeviceModule(
      @NonNull IDcsSdk dcsSdkImplement, @NonNull IMessageSender messageSender) {
    VoicePrintDeviceModule voiceprintDeviceModule = new VoicePrintDeviceModule(messageSender);
    dcsSdkImplement.putDeviceModule(voiceprintDeviceModule);
    return voiceprintDeviceModule;
  }
}
