/*
 * Base for the introduction-page activities: init reads the boot-entry flag and, when needed, the
 * home id and config bean from the intent, then picks the page location string for the current
 * language and makes sure a "ZhIntroduce" cache directory exists. loadImage sends every image
 * through that directory. The back key finishes the page, calling backToHomePage first when the
 * page was entered at boot. Messages posted to the shared handler reach onHandleMessage, and
 * onDestroy drops any still pending.
 */
package com.galvonex.zhtv.lan.activity.introduce;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.PathUtils;

import java.io.File;

public abstract class BaseIntroduceActivity extends BaseActivity {

    protected Handler handler;

    protected String language;

    private boolean mBootEnter;
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;

    private String mDirPath;

    public BaseIntroduceActivity() {
        // Messages are passed to onHandleMessage, so subclasses override that instead of making
        // their own handler. The default returns false, which leaves the message unhandled.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return onHandleMessage(msg);
            }
        });
    }

    private void updatePageLocation() {
        // language is set in init, so init must run before this. Only "zh" selects the Chinese
        // location string, and any other value selects the English one.
        if (language.equals("zh")) {
            MyApp.LOCATION = getChineseLocation();
        } else {
            MyApp.LOCATION = getEnglishLocation();
        }
    }

    protected abstract String getChineseLocation();

    protected abstract String getEnglishLocation();

    protected boolean onHandleMessage(Message msg) {
        return false;
    }

    /**
     * Throws unless the subclass overrides needConfigData to return true, because only then does
     * init read the bean from the intent. It can still return null when the intent carried no
     * config.
     */
    protected IntroduceAndHomeBean getConfigData() {
        if (!needConfigData()) {
            throw new RuntimeException("未设置获取数据");
        }
        return mConfigData;
    }

    protected boolean needConfigData() {
        return false;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        // The config is also read on boot entry even if the subclass doesn't need it, because the
        // back key passes mHomeId and mConfigData to backToHomePage. mHomeId is -1 when the extra
        // is absent.
        if (mBootEnter || needConfigData()) {
            mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        language = MyApp.getLanguage();
        updatePageLocation();

        //创建文件目录
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        File introducePath = new File(mDirPath);
        if (!introducePath.exists()) {
            // mkdir creates only the last directory level, so it fails if the parent is missing.
            // The result is logged but not acted on.
            boolean created = introducePath.mkdir();
            Log.d(getClass().getSimpleName(), "创建介绍页资源缓存目录结果：" + created);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBootEnter = false;
        if (handler != null) {
            // Clears every pending message and callback so none runs after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both branches finish and return true, so the back key is always consumed here. Only
            // a boot entry hands the stored home id and config to backToHomePage first.
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            } else {
                finish();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyApp.LOCATION is a static field that other pages overwrite, so it is set again on every
        // resume before being reported.
        updatePageLocation();
        reportOperate(4, MyApp.LOCATION, 2);
    }

    @Override
    protected void loadImage(String url, ImageView view) {
        // Images are cached in the ZhIntroduce directory that init created.
        super.loadCachedImage(url, mDirPath, view);
    }
}
