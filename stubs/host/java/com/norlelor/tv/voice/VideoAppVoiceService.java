package com.norlelor.tv.voice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the video app that VoiceClient talks to (its voice service, bound with
 * VoiceClient.ACTION_VOICE_SERVICE). install() puts the app's package into Robolectric's package
 * manager and answers the bind with a Messenger that keeps every voice event it receives.
 */
public class VideoAppVoiceService {
    private final List<Bundle> events = new CopyOnWriteArrayList<>();
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == VoiceClient.MSG_VOICE_EVENT) {
                events.add(new Bundle(msg.getData()));
            }
        }
    });

    public static VideoAppVoiceService install(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        VideoAppVoiceService service = new VideoAppVoiceService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(VoiceClient.ACTION_VOICE_SERVICE).setPackage(packageName),
                new ComponentName(packageName, packageName + ".VoiceService"), service.messenger.getBinder());
        return service;
    }

    /** The events received so far, in order. */
    public List<Bundle> events() {
        return events;
    }
}
