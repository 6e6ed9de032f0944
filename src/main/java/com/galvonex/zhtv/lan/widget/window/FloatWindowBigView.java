/*
 * An overlay control panel: a grid of nine buttons that either open one of the app's screens or
 * inject a key press. The four-argument constructor inflates the layout, builds bigWindowParams at
 * the given screen position and then calls initView. initView fills the grid from two parallel
 * arrays and binds item clicks by position. Buttons that open screens use FLAG_ACTIVITY_NEW_TASK
 * and skip the launch when the app is already in the foreground on that screen. Key buttons go
 * through simulateKeystroke, which injects the key on a new thread.
 */
package com.galvonex.zhtv.lan.widget.window;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.ClubDreamLikeActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.PwdActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.FloatWindowMenu;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowBigView extends LinearLayout {

    /**
     * 记录大悬浮窗的宽度
     */
    public int viewWidth;
    /**
     * 记录大悬浮窗的高度
     */
    public int viewHeight;

    /**
     * 悬浮大窗口参数
     */
    public WindowManager.LayoutParams bigWindowParams;
    private Context context;

    /**
     * Labels and icons are parallel arrays. Index i of each, and position i in the onItemClick
     * switch, must all describe the same button.
     */
    String[] menuLabels = {"直播", "首页", "返回", "频道+", "频道-", "设置", "音量+", "音量-", "静音"};
    int[] menuIcons = {R.drawable.menu_tvlist, R.drawable.floatwindow_home, R.drawable.floatwindow_back,
            R.drawable.floatwindow_channel_up, R.drawable.floatwindow_channel_down, R.drawable.floatwindow_menu,
            R.drawable.floatwindow_vol_up, R.drawable.floatwindow_vol_down, R.drawable.floatwindow_mute};

    private IntroduceAndHomeBean mHomeBean;

    /**
     * Only keeps the context. Nothing is inflated, and bigWindowParams stays null.
     */
    public FloatWindowBigView(Context context) {
        super(context);
        this.context = context;
    }

    private void initView() {
        List<FloatWindowMenu> dataList = new ArrayList<>();
        // The loop runs over menuIcons, so menuLabels must be at least as long or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < menuIcons.length; i++) {
            FloatWindowMenu menu = new FloatWindowMenu();
            menu.setIcon(menuIcons[i]);
            menu.setName(menuLabels[i]);
            dataList.add(menu);
        }
        GridView controlMenu = (GridView) findViewById(R.id.control_menu);
        QuickAdapter quickAdapter = new QuickAdapter<FloatWindowMenu>(context, R.layout.float_window_menu_item, dataList) {
            @Override
            protected void convert(BaseAdapterHelper helper, FloatWindowMenu item) {
                ImageView iconImageView = helper.getView(R.id.float_window_item_icon);
                helper.setText(R.id.float_window_item_name, item.getName());
                // The icon is a drawable resource id, and Glide loads it into the item's
                // ImageView.
                Glide.with(context).load(item.getIcon()).into(iconImageView);
            }
        };
        controlMenu.setAdapter(quickAdapter);
        controlMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 5 always open activities, and position 2 does so when the app
                // is in the background. Position 2 in the foreground, and positions 3, 4, 6, 7 and
                // 8, inject key codes.
                switch (position) {
                    case 0:
                        // When the app is in the foreground and MyApp.LOCATION already names the
                        // live screen, nothing is launched, so that screen is not started again on
                        // top of itself.
                        if (AppUtils.isAppForeground() && MyApp.LOCATION.contains("直播界面")) {
                            break;
                        }
                        Intent liveIntent = new Intent(context, LivePlayActivity3.class);
                        liveIntent.putExtra("isTouchMode", true);
                        // The view's context need not be an Activity, and starting an activity
                        // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        liveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(liveIntent);
                        break;
                    case 1:
                        if (AppUtils.isAppForeground() && MyApp.LOCATION.contains("梦幻水会首页")) {
                            break;
                        }
                        // Closes the activities tracked by ActivityUtils before opening home, and
                        // passes mHomeBean as the home screen's configuration extra.
                        ActivityUtils.finishAll();
                        Intent homeIntent = new Intent(context, ClubDreamLikeActivity.class);
                        homeIntent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mHomeBean);
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(homeIntent);
                        break;
                    case 2:
                        // In the background the home screen is opened instead of a back key; in
                        // the foreground a back key is sent.
                        if (!AppUtils.isAppForeground()) {
                            Intent backIntent = new Intent(context, ClubDreamLikeActivity.class);
                            backIntent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mHomeBean);
                            backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(backIntent);
                        } else {
                            simulateKeystroke(KeyEvent.KEYCODE_BACK);
                        }
                        break;
                    case 3:
                        simulateKeystroke(KeyEvent.KEYCODE_CHANNEL_UP);
                        break;
                    case 4:
                        simulateKeystroke(KeyEvent.KEYCODE_CHANNEL_DOWN);
                        break;
                    case 5:
                        // Same guard as the live button, here for the password screen.
                        if (AppUtils.isAppForeground() && MyApp.LOCATION.contains("输入密码界面")) {
                            break;
                        }
                        Intent intent = new Intent(context, PwdActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 6:
                        simulateKeystroke(KeyEvent.KEYCODE_VOLUME_UP);
                        break;

                    case 7:
                        simulateKeystroke(KeyEvent.KEYCODE_VOLUME_DOWN);
                        break;
                    case 8:
                        simulateKeystroke(KeyEvent.KEYCODE_VOLUME_MUTE);
                        break;

                }


            }
        });

    }

    /**
     * Instrumentation.sendCharacterSync sends a down and an up event for the key and may not be
     * called on the main thread, so each call starts its own thread. Any exception is printed and
     * dropped, and the caller is not told whether the key was delivered.
     */
    public void simulateKeystroke(final int key) {

        new Thread(new Runnable()     {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendCharacterSync(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



    public FloatWindowBigView(Context context, float x, float y, IntroduceAndHomeBean homeBean) {
        super(context);
        this.context = context;
        this.mHomeBean = homeBean;
        LayoutInflater.from(context).inflate(R.layout.float_window_big, this);
        View view = findViewById(R.id.big_window_layout);
        // The window size is the declared width and height of the root layout in float_window_big.
        viewWidth = view.getLayoutParams().width;
        viewHeight = view.getLayoutParams().height;
        bigWindowParams = new WindowManager.LayoutParams();
        // x and y are screen coordinates for the top-left corner. FloatWindowManager passes the
        // small window's last press, so a press at raw (800, 400) opens the panel with its corner
        // at (800, 400).
        bigWindowParams.x = (int) x;
        bigWindowParams.y = (int) y;
        bigWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        bigWindowParams.format = PixelFormat.RGBA_8888;
        // Same flags as the small window: the panel takes no key focus, and touches outside it go
        // to the windows behind.
        bigWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        bigWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
        bigWindowParams.width = viewWidth;
        bigWindowParams.height = viewHeight;

        // initView must run after inflation, because it looks up control_menu in the inflated
        // layout.
        initView();

    }


}
