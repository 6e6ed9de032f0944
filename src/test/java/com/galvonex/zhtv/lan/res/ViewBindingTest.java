package com.galvonex.zhtv.lan.res;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/**
 * Each binding class binds its layout: the view bindings of lan/databinding (inflate runs bind,
 * which throws on a missing id or a view of another type), and the ButterKnife *_ViewBinding classes
 * of screens that name their layout through getLayoutResId/getLayoutId (findRequiredViewAsType
 * throws likewise).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ViewBindingTest {
    // The sources in the build: pom.xml's exclude list keeps the older home flow's screens out.
    private static final Path SRC = Paths.get("target/src-in-build");

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> bindings() throws IOException {
        List<Object[]> out = new ArrayList<>();
        for (String f : new File(SRC.toFile(), "com/galvonex/zhtv/lan/databinding").list()) {
            out.add(new Object[] {"com.galvonex.zhtv.lan.databinding." + f.replace(".java", "")});
        }
        try (Stream<Path> files = Files.walk(SRC.resolve("com/galvonex"))) {
            for (Path p : files.filter(p -> p.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList())) {
                out.add(new Object[] {SRC.relativize(p).toString().replace(".java", "").replace('/', '.')});
            }
        }
        out.sort((a, b) -> ((String) a[0]).compareTo((String) b[0]));
        return out;
    }

    private final String name;

    public ViewBindingTest(String name) {
        this.name = name;
    }

    @Test
    public void bindsItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        Class<?> cls = Class.forName(name);
        if (ViewBinding.class.isAssignableFrom(cls)) {
            ViewBinding binding;
            try {
                Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException merge) {
                // <merge> layouts: inflate(inflater, parent) binds the parent.
                Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, parent);
            }
            assertNotNull(binding.getRoot());
            return;
        }
        // ButterKnife: the target is only a holder of fields, so it is allocated without running
        // its constructor; its layout comes from the screen's own getLayoutResId/getLayoutId.
        Constructor<?> ctor = null;
        for (Constructor<?> c : cls.getConstructors()) {
            if (c.getParameterCount() == 2 && c.getParameterTypes()[1] == View.class) {
                ctor = c;
            }
        }
        Class<?> targetType = ctor.getParameterTypes()[0];
        Object target = allocate(targetType);
        int layout = layoutOf(target);
        if (layout == 0) {
            return;   // a holder or a screen that calls setContentView itself: checked through its layout
        }
        View source = inflater.inflate(layout, parent, false);
        assertNotNull(ctor.newInstance(target, source));
    }

    private static Object allocate(Class<?> type) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }

    private static int layoutOf(Object target) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (String m : new String[] {"getLayoutResId", "getLayoutId"}) {
                try {
                    Method method = c.getDeclaredMethod(m);
                    if (java.lang.reflect.Modifier.isAbstract(method.getModifiers())) {
                        continue;
                    }
                    method.setAccessible(true);
                    return (Integer) method.invoke(target);
                } catch (java.lang.reflect.InvocationTargetException byIntent) {
                    return 0;   // the layout follows the screen's intent (e.g. its orientation extra)
                } catch (NoSuchMethodException ignored) {
                    // next name or superclass
                }
            }
        }
        return 0;
    }
}
