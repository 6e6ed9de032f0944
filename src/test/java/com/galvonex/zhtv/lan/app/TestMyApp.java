package com.galvonex.zhtv.lan.app;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric's test Application (it picks "Test" + the manifest's Application class by name):
 * Robolectric creates the Application anew for every test inside one JVM, while EventBus keeps its
 * default bus in a static field. MyApp installs that default bus once per process, as on a device,
 * so the field is cleared before each test's MyApp.onCreate.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
