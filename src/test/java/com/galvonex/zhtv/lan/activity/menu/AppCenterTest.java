/*
 * Exercises the app center screens against a local hotel server. The first test installs a fake
 * launchable app in the shadow package manager, then opens menu 116 and clicks its three grid
 * items in turn. The installed app is launched and recorded in the third-party app database, and
 * the web item loads its URL in WebActivity. The more item opens AppListActivity, where a long
 * press and the dialog's second item start an uninstall and clear the record. The second test
 * builds AppCenterActivity2 from hand-written menu JSON and checks that its one entry opens
 * BankAboutActivity.
 */
package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.AppCenterActivity;
import com.galvonex.zhtv.lan.activity.AppCenterActivity2;
import com.galvonex.zhtv.lan.activity.BankAboutActivity;
import com.galvonex.zhtv.lan.activity.AppListActivity;
import com.galvonex.zhtv.lan.activity.WebActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.ThirdPartAppDbHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import standin.hotelserver.HotelServer;

/** App center (menu 116): the home's apps, OK opens them, More lists installed apps; web pages load. */
@RunWith(RobolectricTestRunner.class)
public class AppCenterTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void appsOpenFromTheCenterAndTheInstalledListUninstallsOnLongPress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.player");
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            // The controller is kept, not just the activity, so the center can later be paused and
            // resumed like a screen the user returns to.
            ActivityController<AppCenterActivity> back = Robolectric.buildActivity(AppCenterActivity.class,
                    Menus.click(server, Menus.home(), 116)).setup();
            AppCenterActivity center = back.get();
            GridView grid = center.findViewById(R.id.gv_apps);
            // Three items come from menu 116's data, checked below in order: installed app, web
            // page, more apps.
            assertEquals(3, grid.getAdapter().getCount());

            click(grid, 0); // installed app: launched and recorded
            // Each started intent is read from the shadow of the context that started it: this
            // launch from the application, the web and list screens from the center.
            Intent launched = shadowOf(app).getNextStartedActivity();
            assertEquals("com.example.player", launched.getComponent().getPackageName());
            // The launch also writes the package to the database; get(0) relies on it being the
            // first record.
            assertEquals("com.example.player", ThirdPartAppDbHelper.getInstance().queryAll().get(0).getPackageName());

            click(grid, 1); // 109: the page in the web screen
            Intent web = shadowOf(center).getNextStartedActivity();
            // The started intent is fed to a real WebActivity so the URL it loads can be read
            // through the WebView shadow.
            WebView page = Robolectric.buildActivity(WebActivity.class, web).setup().get().findViewById(R.id.web);
            assertEquals("http://127.0.0.1/hotel.html", shadowOf(page).getLastLoadedUrl());

            back.pause().resume(); // back from the web page
            click(grid, 2); // 114: more apps
            Intent more = shadowOf(center).getNextStartedActivity();
            assertEquals(AppListActivity.class.getName(), more.getComponent().getClassName());
            AppListActivity list = Robolectric.buildActivity(AppListActivity.class, more).setup().get();
            GridView apps = list.findViewById(R.id.app_grid_new);
            // The installed list fills asynchronously and must hold just the one fake package
            // before the long press.
            HotelScreens.await(() -> apps.getAdapter().getCount() == 1);
            // The listener is called directly with a null view; position 0 is the fake player.
            apps.getOnItemLongClickListener().onItemLongClick(apps, null, 0, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Item 1 of the long-press dialog must start ACTION_DELETE for the package and drop
            // its database record.
            shadowOf(dialog).clickOnItem(1);
            Intent uninstall = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
            assertEquals("package:com.example.player", uninstall.getDataString());
            assertTrue(ThirdPartAppDbHelper.getInstance().queryAll().isEmpty());
        }
    }

    /**
     * Takes a fresh view from the adapter and passes the position as both position and id to the
     * grid's item click listener.
     */
    private static void click(GridView grid, int position) {
        ListAdapter adapter = grid.getAdapter();
        grid.performItemClick(adapter.getView(position, null, grid), position, position);
    }

    /**
     * Registers the package with a .Main activity that answers MAIN with the LAUNCHER category, so
     * launcher queries in the app center find it as installed.
     */
    private static void install(Application app, String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** The app center of menu 153, opened from a home page: its bank page opens with the home data stored at login. */
    @Test
    public void theBankPageOpensFromTheAppCenterOfAHomeMenu() throws Exception {
        try (HotelServer server = MenuScreens.server(store.getRoot())) {
            SPUtils.getInstance().put(ConstantValue.HOME_DATA_JSON, server.homeData(Menus.STYLE)); // as the launcher stores it
            // A menu 153 with a single app entry, 156, parsed straight into the bean a home page
            // would pass on.
            IntroduceAndHomeBean.MenusBean menu = JSON.parseObject("{\"viewId\":153,\"name\":{\"en_zh\":\"应用\",\"en_us\":\"Apps\"},"
                    + "\"apps\":[{\"viewId\":156,\"name\":{\"en_zh\":\"关于我们\",\"en_us\":\"About us\"}}]}", IntroduceAndHomeBean.MenusBean.class);
            // menuIntent builds the intent the home would send for this menu.
            Intent intent = HotelScreens.menuIntent(MenuScreens.home(server), menu);
            AppCenterActivity2 center = Robolectric.buildActivity(AppCenterActivity2.class, intent).setup().get();
            LinearLayout apps = center.findViewById(R.id.ll_menu);
            // The only child of ll_menu is app 156; clicking it must start the bank about page.
            apps.getChildAt(0).performClick();
            Intent about = shadowOf(center).getNextStartedActivity();
            assertEquals(BankAboutActivity.class.getName(), about.getComponent().getClassName());
        }
    }
}
