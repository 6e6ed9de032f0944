package com.galvonex.zhtv.lan.app;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.ShoppingCartDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.ThirdPartAppDbHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.widget.window.FloatWindowManager;
import com.galvonex.zhtv.lan.widget.window.FloatWindowManagerBank;

import java.lang.reflect.Field;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric's test Application (it picks "Test" + the manifest's Application class by name):
 * Robolectric creates the Application anew for every test inside one JVM, while EventBus keeps its
 * default bus in a static field (as LocalBroadcastManager keeps its instance, with the receivers of
 * earlier tests' screens). MyApp installs that default bus once per process, as on a device, so the
 * fields are cleared before each test's MyApp.onCreate. The same holds for SPUtils' cache of
 * SharedPreferences, the database helpers' DAOs and the floating windows' managers, which belong to the previous test's Application.
 * Glide stays one for the process, as on a device (an earlier test's screen may still load images
 * through it), but it is set up once without memory and disk caches: they would otherwise serve an image
 * fetched in an earlier test, from an earlier hotel server that happened to have the same port.
 */
public class TestMyApp extends MyApp {
    private static boolean glideWithoutCaches;

    @Override
    public void onCreate() {
        try {
            set(EventBus.class, "defaultInstance", null);
            set(LocalBroadcastManager.class, "mInstance", null);
            Field spMap = SPUtils.class.getDeclaredField("SP_MAP");
            spMap.setAccessible(true);
            ((Map<?, ?>) spMap.get(null)).clear();
            for (Class<?> helper : new Class<?>[] {LiveTypeDbHelper.class, LiveItemDbHelper.class,
                    ShoppingCartDbHelper.class, ThirdPartAppDbHelper.class}) {
                set(helper, "mInstance", null);
            }
            set(FloatWindowManager.class, "floatWindowManager", null);
            set(FloatWindowManagerBank.class, "floatWindowManager", null);
            // the menus' unlock lives as long as the process: each test is a new one
            set(MyApp.class, "sMenuIsLock", false);
            if (!glideWithoutCaches) {
                Glide.init(this, new GlideBuilder().setDefaultRequestOptions(new RequestOptions()
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)));
                glideWithoutCaches = true;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> owner, String staticField, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, value);
    }
}
