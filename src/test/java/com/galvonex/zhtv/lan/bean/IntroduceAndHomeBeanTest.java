package com.galvonex.zhtv.lan.bean;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login answer as the launcher reads it: Gson into JsonResult, its data on into the home config. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceAndHomeBeanTest {
    @Test
    public void loginResponseBecomesTheHomeConfig() {
        String response = "{\"code\":200,\"message\":\"ok\",\"url\":\"\",\"data\":{\"viewid\":7,"
                + "\"user_info\":{\"home\":\"8012\",\"expire_time\":1767225600},"
                + "\"menus\":[{\"viewId\":3,\"name\":{\"en_us\":\"Live\",\"en_zh\":\"直播\"}}]}}";

        JsonResult result = GsonUtil.fromJson(response, JsonResult.class);
        assertEquals(200, result.code);
        IntroduceAndHomeBean home = JSON.parseObject(GsonUtil.toJson(result.data), IntroduceAndHomeBean.class);

        assertEquals(7, home.viewid);
        assertEquals("8012", home.user_info.home);
        assertEquals(1767225600L, home.user_info.expire_time);
        assertEquals(3, home.menus.get(0).viewId);
        assertEquals("直播", home.menus.get(0).name.en_zh);
    }
}
