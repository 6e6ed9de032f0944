/*
 * Runs a chat screen. On init it builds the list adapter and asks the server for QR parameters. A
 * code-200 reply stores the group code, order number and MAC, requests a mini-program code image
 * for the QR view, and opens a WebSocket. The open socket sends a device description. Text frames
 * that contain "content" become ChatBean items, which are posted to MyHandler to be appended and
 * scrolled into view. On socket failure the socket is closed and a reconnect is scheduled five
 * seconds later from the stored fields. onDestroy closes the socket and clears the handler.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.MultiItemTypeSupport;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ChatBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:有趣聊天
 **/

public class FunnyChatActivity extends BaseActivity {

    /**
     * Close code and reason passed both when a failed socket is shut down and in onDestroy.
     */
    public static final int NORMAL_CLOSE = 1000;
    public static final int ABNORMAL_CLOSE = 1001;
    public static final String REASON_NORMAL_CLOSE = "normal close";
    public static final String REASON_ABNORMAL_CLOSE = "abnormal close";
    private static final String TAG = "FunnyChat";
    /**
     * Handler message types. A reconnect request is removed before being re-sent, so at most one
     * is ever queued; chat updates carry a ChatBean in obj.
     */
    private static final int MSG_RECONNECT_SERVER = 1;
    private static final int MSG_UPDATE_CHAT = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_introduce_title)
    TextView tvIntroduceTitle;
    @BindView(R.id.tv_introduce_content)
    TextView tvIntroduceContent;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.lv_chat_list)
    ListView chatList;
    /**
     * Backing list shared with mChatAdapter; getLayoutId reads it by position, so adapter adds
     * must land here too.
     */
    ArrayList<ChatBean> messages = new ArrayList<>();
    private RealWebSocket mWebSocket; //web socket
    private QuickAdapter<ChatBean> mChatAdapter;
    /**
     * Read from the intent only at init. When false, mHomeId stays 0, mConfigData stays null and
     * the back key keeps its default behaviour.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    /**
     * mGroupCode, mOrderNum and mDeviceMac are set on a successful parameter reply before the
     * first connect. The reconnect handler reads them, and onMessage compares sender MACs against
     * mDeviceMac.
     */
    private String mGroupCode;
    private String mOrderNum;
    private String mDeviceMac;
    // 系统属性 chat.server.url 设定时用它（测试/运行指向本机）
    private String mWebServerUrl = System.getProperty("chat.server.url", "wss://chat.example:9081/");
    /**
     * The handler is created with the activity on the main thread, so socket callbacks route view
     * updates through it. Reconnect messages are coalesced by their what value; list-update
     * messages are each delivered.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECONNECT_SERVER:
                    // optString yields "" for missing keys, so a reply without codes leaves these
                    // empty and no reconnect is attempted; an empty MAC does not block it.
                    if (!TextUtils.isEmpty(mGroupCode) && !TextUtils.isEmpty(mOrderNum)) {
                        connectSocketServer(mGroupCode, mOrderNum, mDeviceMac);
                    }
                    break;
                case MSG_UPDATE_CHAT:
                    ChatBean mBean = (ChatBean) msg.obj;
                    if (mBean != null) {
                        // Adding then selecting count - 1 keeps the newest message visible, e.g.
                        // after the third message selection goes to index 2.
                        mChatAdapter.add(mBean);
                        chatList.setSelection(mChatAdapter.getCount() - 1);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage also run, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Each call builds a fresh client and RealWebSocket and overwrites mWebSocket. The group code,
     * order number and MAC in the hello frame are the arguments captured here, not later field
     * values.
     */
    private void connectSocketServer(final String groupCode, final String orderNum, final String mac) {
        // 初始化okHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // 初始化客户端请求
        Request request = new Request.Builder()
                .header("sec-websocket-protocol", "lws-mirror-protocol")
                .url(mWebServerUrl)
                .build();
        // 初始化web socket
        mWebSocket = new RealWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // 连接成功后发送设备信息
                String contentJson = "{" +
                        "\"model\":" + "\"" + MyApp.getDeviceModel() + "\", " +
                        "\"local_mac\":" + "\"" + mac + "\", " +
                        "\"group_Code\":" + "\"" + groupCode + "\", " +
                        "\"order_Num\":" + "\"" + orderNum + "\"" +
                        "}";
                // Sent once per connection, so the server learns the device and group before any
                // chat traffic.
                webSocket.send(contentJson);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // The substring test matches "content" anywhere in the frame, key or value; frames
                // without it are dropped unparsed.
                if (text.contains("content")) {
                    ChatBean mBean = GsonUtil.fromJson(text, ChatBean.class);
                    if (mBean != null) {
                        // Own messages are those whose Mac matches the stored device MAC ignoring
                        // case, e.g. "AA:BB" vs "aa:bb", giving itemType 1 (send layout); all
                        // others get 2.
                        if (mBean.Mac.equalsIgnoreCase(mDeviceMac)) {
                            mBean.itemType = 1;
                        } else {
                            mBean.itemType = 2;
                        }
                        // 更新聊天信息列表
                        Message msg = Message.obtain();
                        msg.what = MSG_UPDATE_CHAT;
                        msg.obj = mBean;
                        MyHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.e(TAG, "onFailure: " + t.toString());
                // Closing before rescheduling stops the old socket. Because onDestroy nulls
                // MyHandler, no reconnect is queued once the activity is gone.
                if (mWebSocket != null) {
                    mWebSocket.close(NORMAL_CLOSE, REASON_NORMAL_CLOSE);
                }
                if (MyHandler != null) {
                    if (MyHandler.hasMessages(MSG_RECONNECT_SERVER)) {
                        MyHandler.removeMessages(MSG_RECONNECT_SERVER);
                    }
                    // 重连web socket
                    MyHandler.sendEmptyMessageDelayed(MSG_RECONNECT_SERVER, 5 * 1000);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                Log.d(TAG, "onClosed: " + reason);
            }
        }, new Random(), 10 * 1000);
        // 链接服务器
        mWebSocket.connect(client);
    }

    private void initAdapter() {
        mChatAdapter = new QuickAdapter<ChatBean>(this, messages, new MultiItemTypeSupport<ChatBean>() {
            @Override
            public int getLayoutId(int position, ChatBean chatBean) {
                // itemType 1 selects the send layout and any other value the received layout.
                return messages.get(position).itemType == 1 ? R.layout.item_chat_send : R.layout.item_chat_received;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, ChatBean chatBean) {
                return chatBean.itemType;
            }
        }) {
            @Override
            protected void convert(BaseAdapterHelper helper, ChatBean item) {
                helper.setText(R.id.tv_chat_name, item.nickName);
                helper.setText(R.id.tv_chat_content, item.content);
                helper.setText(R.id.tv_chat_date, item.date);
                final ImageView imageView = (ImageView) helper.getView(R.id.iv_chat_user);
                Glide.with(FunnyChatActivity.this)
                        .load(UrlPathUtils.validateUrl(item.avatarUrl))
                        .override(80, 80)
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.drawable.ic_chat_default)
                        .into(imageView);
            }

        };
        chatList.setAdapter(mChatAdapter);
    }

    private void requestMiniCode(String access_token, String groupCode, String orderNum, String mac, String timestamp) {
        // The scene value joins the four fields with '&', e.g. "g&o&m&t", and is posted with the
        // page path to the mini-code URL built from the access token.
        String params = groupCode + "&" + orderNum + "&" + mac + "&" + timestamp;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene", params);
            jsonObject.put("page", "pages/index/index");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestUrl = URLConfig.getMiniCodeUrl(access_token);
        OkHttpUtils
                .postString()
                .url(requestUrl)
                .content(jsonObject.toString())
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(Bitmap bitmap, int id) {
                        // The view is checked because the request may complete after bindings are
                        // cleared; a null bitmap leaves the previous image.
                        if ((bitmap != null) && (ivQRCode != null)) {
                            ivQRCode.setImageBitmap(bitmap);
                        }
                    }
                });

    }

    private void requestMiniCodeParameter() {
        // The query sends this device's own MAC and model with method qr_code. The MAC later
        // stored and used for socket identity comes from the reply's "Mac" instead.
        String requestUrl = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/other";
        OkHttpUtils.get()
                .url(requestUrl)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "qr_code")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body, a code other than 200, a missing data object or
                        // unparsable JSON all end here silently, leaving neither QR image nor
                        // socket.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    String mAccessToken = data.optString("access_token");
                                    String mGroupCode = data.optString("GroupCode");
                                    String mOrderNum = data.optString("OrderNum");
                                    String mMac = data.optString("Mac");
                                    String mTimestamp = data.optString("Timestamp");
                                    // Fields are stored before the connect so a later failure can
                                    // reconnect with the same values.
                                    FunnyChatActivity.this.mGroupCode = mGroupCode;
                                    FunnyChatActivity.this.mOrderNum = mOrderNum;
                                    FunnyChatActivity.this.mDeviceMac = mMac;
                                    // The QR request and the socket connect run independently;
                                    // neither waits for the other.
                                    requestMiniCode(mAccessToken, mGroupCode, mOrderNum, mMac, mTimestamp);
                                    connectSocketServer(mGroupCode, mOrderNum, mMac);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_funny_chat;
    }

    @Override
    public void init() {
        // Home style defaults to -1 when the extra is absent, and config may be null; both are
        // passed to backToHomePage as read.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        initAdapter();
        requestMiniCodeParameter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebSocket != null) {
            // Nulling the reference makes the onFailure close check skip this socket afterwards.
            mWebSocket.close(NORMAL_CLOSE, REASON_NORMAL_CLOSE);
            mWebSocket = null;
        }
        if (MyHandler != null) {
            // Removing all callbacks and messages drops any pending reconnect or chat update.
            MyHandler.removeCallbacksAndMessages(null);
            MyHandler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a boot-launched screen intercepts back, going to the home page and consuming the
        // event; otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
