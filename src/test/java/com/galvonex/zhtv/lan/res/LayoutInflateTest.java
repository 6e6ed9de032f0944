/*
 * Runs once for each file name in src/main/res/layout, read relative to the working directory.
 * Each run inflates one layout through a ContextThemeWrapper with AppTheme, and attaches it to a
 * FrameLayout parent only when the layout's root element is merge.
 */
package com.galvonex.zhtv.lan.res;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.zhtv.lan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** Each layout of src/main/res inflates with the app's theme, custom views included. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutInflateTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        List<Object[]> out = new ArrayList<>();
        // The path is relative, so the tests must run from the module directory; otherwise list
        // returns null and the sort throws.
        String[] files = new File("src/main/res/layout").list();
        // list returns names in no set order, so sorting keeps the run names stable.
        java.util.Arrays.sort(files);
        for (String f : files) {
            // Cutting off .xml gives the R.layout field name, so main_activity.xml becomes
            // main_activity.
            out.add(new Object[] {f.substring(0, f.length() - ".xml".length())});
        }
        return out;
    }

    private final String name;

    public LayoutInflateTest(String name) {
        this.name = name;
    }

    @Test
    public void inflates() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        // The layout id is found through its R.layout field name, and a file whose name has no
        // field throws NoSuchFieldException.
        int id = R.layout.class.getField(name).getInt(null);
        FrameLayout parent = new FrameLayout(context);
        // A <merge> layout only inflates into a parent.
        boolean merge = rootIsMerge(context, id);
        // attachToRoot is true only for merge; other layouts are inflated unattached, while the
        // parent still supplies their layout params.
        View root = LayoutInflater.from(context).inflate(id, parent, merge);
        assertNotNull(root);
    }

    private static boolean rootIsMerge(Context context, int id) throws Exception {
        android.content.res.XmlResourceParser p = context.getResources().getLayout(id);
        int type;
        // Advances past the document start to the first start tag, which is the layout's root
        // element.
        while ((type = p.next()) != org.xmlpull.v1.XmlPullParser.START_TAG
                && type != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            // skip to the root element
        }
        return "merge".equals(p.getName());
    }
}
