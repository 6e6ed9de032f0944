/*
 * Checks the home config bean in two ways. A login reply is parsed by Gson into JsonResult, and
 * its data goes on through fastjson into IntroduceAndHomeBean. The bean's Java serialisation round
 * trip, which screens use for their extras, is checked as well.
 */
package com.galvonex.zhtv.lan.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

/** The login answer as the launcher reads it: Gson into JsonResult, its data on into the home config. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceAndHomeBeanTest {
    @Test
    public void loginResponseBecomesTheHomeConfig() {
        // The reply uses lower-case viewid for the home data and camel-case viewId for each menu,
        // and nests the room and expiry inside user_info, so each of these keys must map to its
        // own field.
        String response = "{\"code\":200,\"message\":\"ok\",\"url\":\"\",\"data\":{\"viewid\":7,"
                + "\"user_info\":{\"home\":\"8012\",\"expire_time\":1767225600},"
                + "\"menus\":[{\"viewId\":3,\"name\":{\"en_us\":\"Live\",\"en_zh\":\"直播\"}}]}}";

        JsonResult result = GsonUtil.fromJson(response, JsonResult.class);
        assertEquals(200, result.code);
        // result.data is written back to JSON with Gson and then parsed by fastjson into the typed
        // bean.
        IntroduceAndHomeBean home = JSON.parseObject(GsonUtil.toJson(result.data), IntroduceAndHomeBean.class);

        assertEquals(7, home.viewid);
        assertEquals("8012", home.user_info.home);
        assertEquals(1767225600L, home.user_info.expire_time);
        assertEquals(3, home.menus.get(0).viewId);
        assertEquals("直播", home.menus.get(0).name.en_zh);
    }

    /** The home config goes to the next screen as a Serializable extra, with an app icon set on a menu. */
    @Test
    public void homeConfigWithAnAppIconPassesToTheNextScreen() throws Exception {
        IntroduceAndHomeBean home = new IntroduceAndHomeBean();
        IntroduceAndHomeBean.MenusBean menu = new IntroduceAndHomeBean.MenusBean();
        menu.viewId = 3;
        // ColorDrawable is not Serializable, so writeObject below succeeds only if the bean leaves
        // customAppIcon out when it serialises.
        menu.customAppIcon = new ColorDrawable();
        home.menus = Collections.singletonList(menu);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(home);
        }
        IntroduceAndHomeBean copy = (IntroduceAndHomeBean) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals(3, copy.menus.get(0).viewId);
        // The copy has no icon while the original menu still has one, so dropping the field
        // happens only in the serialised form and does not clear the source.
        assertNull(copy.menus.get(0).customAppIcon);
        assertNotNull(menu.customAppIcon);
    }
}
