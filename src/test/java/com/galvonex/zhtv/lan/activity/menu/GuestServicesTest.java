/*
 * Runs the guest service menus in one test against a local hotel server and a local chat server.
 * Each step opens a menu, acts through its views, then waits for the server's record or the
 * screen's text. The shop puts a chosen size into the cart database and posts the order, and the
 * bill shows its charges. The wake-up screen adds and then deletes an alarm, and hotel service and
 * feedback post their requests. The chat screen joins group BAY01 and shows a message a guest
 * sends over a WebSocket.
 */
package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.greendao.entity.ShoppingCart;
import com.galvonex.zhtv.lan.greendao.helper.ShoppingCartDbHelper;

import java.time.Year;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import standin.chat.ChatServer;
import standin.hotelserver.HotelServer;

/** Guest services: shop, cart and order, the bill, hotel service, wake-up alarms, feedback and the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class GuestServicesTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void shopOrdersBillAlarmsFeedbackAndChatWork() throws Exception {
        // Saved before the test overrides it, and put back in finally only if it had a value.
        String chatUrl = System.getProperty("chat.server.url");
        try (HotelServer server = MenuScreens.server(store.getRoot()); ChatServer chat = new ChatServer(0)) {
            // shop: the category's goods, a size chosen into the cart (database), the order posted
            Activity shop = Menus.open(server, 120);
            GridView goods = shop.findViewById(R.id.gv_good_list);
            HotelScreens.await(() -> Menus.texts(shop).contains("椰汁") && Menus.texts(shop).contains("饮品"));
            Menus.clickItem(goods, 0);
            Dialog choice = ShadowDialog.getLatestDialog();
            // The first specification in the dialog is 大杯, the name the cart row must carry.
            Menus.clickItem((GridView) choice.findViewById(R.id.goods_specification), 0);
            choice.findViewById(R.id.add_shopping_trolley).performClick();
            // Adding to the cart writes straight to the database, so it is read without waiting.
            List<ShoppingCart> cart = ShoppingCartDbHelper.getInstance().queryAll();
            assertEquals(1, cart.size());
            assertEquals("大杯", cart.get(0).specName);
            shop.findViewById(R.id.tv_order_check_out).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.submit_order).performClick();
            // The row's status turns true once the order is through; the posted order must name
            // both the drink and the size.
            HotelScreens.await(() -> ShoppingCartDbHelper.getInstance().queryAll().get(0).status);
            String order = server.stored("orders").get(0).getAsJsonObject().get("order").getAsString();
            assertTrue(order, order.contains("椰汁") && order.contains("大杯"));

            Activity bill = Menus.open(server, 119);
            HotelScreens.await(() -> Menus.texts(bill).contains("房费"));
            assertTrue(Menus.texts(bill).contains("588"));

            // wake-up: next year chosen and set on the server, then cancelled
            Activity wakeup = Menus.open(server, 143);
            // The screen first asks the server for its alarms; run lets that answer settle before
            // the year is picked.
            HotelScreens.await(() -> server.last("ApkInterface/AlarmClock") != null);
            HotelScreens.run(300);
            wakeup.findViewById(R.id.tv_year).performClick();
            PopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Picking row 1 must yield next year, as the time check below proves.
            Menus.clickItem((ListView) years.getContentView().findViewById(R.id.lv_timer), 1);
            wakeup.findViewById(R.id.btn_confirm).performClick();
            // last returns the newest alarm call; its type is add after confirm and del after
            // cancel.
            HotelScreens.await(() -> "add".equals(server.last("ApkInterface/AlarmClock").params.get("type")));
            String time = server.last("ApkInterface/AlarmClock").params.get("time");
            // The expected prefix is next year followed by a dash.
            assertTrue(time, time.startsWith(Year.now().plusYears(1) + "-"));
            wakeup.findViewById(R.id.btn_cancel).performClick();
            HotelScreens.await(() -> "del".equals(server.last("ApkInterface/AlarmClock").params.get("type")));

            // hotel service (menu 106): the request with the menu's name
            Menus.click(server, bill, 106);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            HotelScreens.await(() -> server.last("ApkInterface/system_serve") != null);
            assertEquals("酒店服务", server.last("ApkInterface/system_serve").params.get("content"));

            Activity feedback = Menus.open(server, 142);
            ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("早餐很好");
            feedback.findViewById(R.id.btn_submit).performClick();
            HotelScreens.await(() -> Menus.stored(server, "feedback") == 1);
            assertEquals("早餐很好", server.stored("feedback").get(0).getAsJsonObject().get("suggestions").getAsString());

            // chat: the TV joins its group (qr_code's GroupCode) and shows a guest's message
            System.setProperty("chat.server.url", chat.url());
            Activity funny = Menus.open(server, 138);
            // One member means the TV has joined BAY01.
            HotelScreens.await(() -> chat.members("BAY01") == 1);
            WebSocket guest = new OkHttpClient().newWebSocket(new Request.Builder().url(chat.url()).build(),
                    new WebSocketListener() { });
            // The guest's join message names the same group, so the server then counts two
            // members.
            guest.send("{\"model\": \"phone\", \"local_mac\": \"aa\", \"group_Code\": \"BAY01\", \"order_Num\": \"1\"}");
            HotelScreens.await(() -> chat.members("BAY01") == 2);
            // The guest's chat message, whose content must reach the TV screen.
            guest.send("{\"nickName\": \"Lee\", \"content\": \"晚上好\", \"date\": \"20:00\", \"avatarUrl\": \"\", \"Mac\": \"aa\"}");
            HotelScreens.await(() -> Menus.texts(funny).contains("晚上好"));
            // 1000 is the WebSocket normal-closure code.
            guest.close(1000, "bye");
        } finally {
            if (chatUrl != null) System.setProperty("chat.server.url", chatUrl);
        }
    }
}
