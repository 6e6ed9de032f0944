package com.galvonex.zhtv.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.veldera.lib.cloud.CastingCloudServer;
import standin.hotelserver.HotelServer;
import standin.hotelserver.ServedAudio;

/**
 * Run by ScreenDump (its name does not match surefire's *Test pattern, so mvn test skips it).
 * Settings (system properties): dump.activity (fqcn; empty = the manifest's HOME/LAUNCHER activity),
 * dump.extra.KEY=string, dump.extraInt.KEY=int, dump.extraBool.KEY=true|false, dump.homeStyle (viewid
 * of the stand-in's home data given as homeConfig/homeStyle to an opened screen, default 2), dump.runMs
 * (real time to let it run, default 4000), dump.out (folder), hotel.data (the stand-in's data folder).
 * The hotel server stand-in listens on hotel.server.url's port. Beside it (also the portal, portal.server.url) it starts the casting cloud stand-in (dps.api.url).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LauncherDump {
    private static final String APP_PACKAGE = "com.galvonex.zhtv";

    @Test
    public void dump() throws Exception {
        File out = new File(System.getProperty("dump.out", "target/dump"));
        out.mkdirs();
        CastingCloudServer cloud = new CastingCloudServer(out); // the casting account that the program ships with
        // on the port of hotel.server.url, the program's default server (what a screen opened directly loads its pictures from)
        int port = Integer.parseInt(System.getProperty("hotel.server.url", ":0").replaceAll(".*:", ""));
        try (HotelServer server = new HotelServer(HotelServer.defaultData(), new File(out, "hotel-store"), port)) {
            Context app = RuntimeEnvironment.getApplication();
            // the server setting as an installer writes it
            app.getSharedPreferences("settingSPF", Context.MODE_PRIVATE).edit().putString("server", server.url()).commit();
            // the portal (menu-lock codes, gallery) and the casting cloud on their stand-ins
            System.setProperty("portal.server.url", server.url());
            System.setProperty("dps.api.url", cloud.baseUrl());
            // the served audio files' lengths, as the device's media framework reads them
            ServedAudio.register(server);

            Intent start = startIntent(app, server);
            // a TV has no touch screen: its windows give their first focusable view the focus
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            Activity activity = Robolectric.buildActivity(activityClass(start), start).setup().get();
            long end = System.currentTimeMillis() + Long.getLong("dump.runMs", 4000L);
            int followed = 0;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // a frame, as a screen draws one after another while time passes (a layout animation plays, scroll bars fade)
                View decor = activity.getWindow().getDecorView();
                frame(decor, new Picture().beginRecording(decor.getWidth(), decor.getHeight()));
                Thread.sleep(50);
                // a screen the program opens (welcome -> home, ...) is brought up as Android would
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null && followed < 5
                        && next.getComponent().getClassName().startsWith(APP_PACKAGE)) {
                    followed++;
                    activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
                }
            }
            write(activity, out);
        } finally {
            cloud.stop();
        }
    }

    private static Intent startIntent(Context app, HotelServer server) throws Exception {
        String name = System.getProperty("dump.activity", "");
        if (name.isEmpty()) {
            for (String category : new String[]{Intent.CATEGORY_HOME, Intent.CATEGORY_LAUNCHER}) {
                Intent query = new Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(app.getPackageName());
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
                if (!found.isEmpty()) return query.setClassName(app, found.get(0).activityInfo.name);
            }
            throw new IllegalStateException("no HOME/LAUNCHER activity in the manifest");
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app, name);
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            String value = e.getValue().toString();
            if (key.startsWith("dump.extra.")) intent.putExtra(key.substring(11), value);
            if (key.startsWith("dump.extraInt.")) intent.putExtra(key.substring(14), Integer.parseInt(value));
            if (key.startsWith("dump.extraBool.")) intent.putExtra(key.substring(15), Boolean.parseBoolean(value));
        }
        // the home data that the stand-in holds, as the program passes it to a home or menu screen
        int style = Integer.getInteger("dump.homeStyle", 2);
        String home = server.homeData(style);
        if (home != null && !intent.hasExtra("homeConfig")) {
            Class<?> bean = Class.forName("com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean");
            intent.putExtra("homeConfig", (Serializable) JSON.parseObject(home, bean));
            intent.putExtra("homeStyle", style);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The screen (and a dialog showing over it) as PNG, and the view tree with texts. */
    private static void write(Activity activity, File out) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogDecor = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        frame(decor, canvas);
        if (dialogDecor != null) {
            canvas.translate((bmp.getWidth() - dialogDecor.getWidth()) / 2f, (bmp.getHeight() - dialogDecor.getHeight()) / 2f);
            frame(dialogDecor, canvas);
        }
        String base = activity.getClass().getSimpleName();
        try (FileOutputStream fos = new FileOutputStream(new File(out, base + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        try (PrintWriter w = new PrintWriter(new File(out, base + ".txt"), StandardCharsets.UTF_8)) {
            w.println("activity " + activity.getClass().getName());
            tree(decor, "", w);
            if (dialogDecor != null) {
                w.println("dialog " + dialog.getClass().getName());
                tree(dialogDecor, "", w);
            }
        }
        System.out.println("ScreenDump: wrote " + new File(out, base + ".png") + " and .txt");
    }

    /**
     * Draws a window as a screen draws a frame, at the clock's time (under Robolectric a window has no surface,
     * so it draws no frame itself and its drawing time stays 0).
     */
    private static void frame(View window, Canvas canvas) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        window.draw(canvas);
    }

    private static void tree(View v, String indent, PrintWriter w) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        w.printf("%s%s%s [%dx%d]%s%s%n", indent, v.getClass().getName(), id, v.getWidth(), v.getHeight(),
                v.getVisibility() == View.VISIBLE ? "" : " (hidden)", text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ", w);
        }
    }
}
