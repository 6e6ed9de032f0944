package com.galvonex.zhtv.lan.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings the launcher saves after a login are what it reads back on the next start. */
@RunWith(RobolectricTestRunner.class)
public class URLConfigTest {
    @Test
    public void serverRoomAndHomeDataAreReadBackFromTheSavedFiles() {
        URLConfig.setMainServerAddress("127.0.0.1:8080");
        SPUtils.getInstance().put(ConstantValue.ROOM_NUM, "8012");
        SPUtils.getInstance().put(ConstantValue.HOME_DATA_JSON, "{\"viewid\":7,\"Hotline\":\"0800\"}");

        // the files on disk, as a new process opens them
        Context app = RuntimeEnvironment.getApplication();
        // Reading the preferences file directly, rather than through URLConfig, shows that the
        // host and port are stored exactly as given, without a scheme.
        assertEquals("127.0.0.1:8080", app.getSharedPreferences(ConstantValue.SP_NAME, Context.MODE_PRIVATE)
                .getString(ConstantValue.SP_SERVER_MAIN, null));
        assertEquals("http://127.0.0.1:8080", URLConfig.getMainServerAddress());
        assertEquals("8012", SPUtils.getInstance().getString(ConstantValue.ROOM_NUM));
        // The home data is stored as a JSON string and parsed here by Gson, and the capitalised
        // Hotline key must match the bean's field name.
        IntroduceAndHomeBean home = GsonUtil.fromJson(
                SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON), IntroduceAndHomeBean.class);
        assertEquals(7, home.viewid);
        assertEquals("0800", home.Hotline);
    }

    @Test
    public void aFailedRequestIsReportedAndThenCompleted() {
        List<String> calls = new ArrayList<>();
        // Observable.error emits no item and no scheduler is set, so every callback runs inside
        // subscribe and calls is complete once it returns.
        Observable.<String>error(new ConnectException()).subscribe(new BaseSubscriber<>(new RequestCallback<String>() {
            @Override public void requestSuccess(String data) { calls.add("success"); }
            @Override public void beforeRequest() { }
            @Override public void requestError(String message) { calls.add(message); }
            @Override public void requestComplete() { calls.add("complete"); }
        }));
        // The order is checked as well: first the message given to requestError for a
        // ConnectException, then complete, and never success.
        assertEquals(Arrays.asList("连接服务器失败！", "complete"), calls);
    }
}
