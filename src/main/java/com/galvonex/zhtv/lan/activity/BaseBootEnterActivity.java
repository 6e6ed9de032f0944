/*
 * Base for pages that can be opened straight at boot. init reads the boot flag and, when booted or
 * when a subclass asks for config, the home style id and config bean from the intent. It also sets
 * the global page location from the subclass's Chinese or English label, again on every onResume,
 * and creates an image cache folder under the app files path. loadImage routes images through
 * loadCachedImage with that folder, and Back on a boot-entered page returns home instead of
 * closing normally.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.PathUtils;

import java.io.File;

/**
 * 用于某些可开机直接进入的页面，支持加载缓存的图片
 */

public abstract class BaseBootEnterActivity extends BaseActivity{

    protected String language;//语言
    private boolean mBootEnter;
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    private String mDirPath;//缓存图片文件夹路径

    /**
     * Subclasses must call this, because language, mDirPath and the config fields set here are
     * used by updatePageLocation, loadImage and getConfigData.
     */
    @CallSuper
    @Override
    public void init() {
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter||isConfigRequired()) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        language = MyApp.getLanguage();
        updatePageLocation();
        // The name from getCacheDirName is appended to the internal files path; mkdir creates only
        // the last level, and its result is only logged.
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + getCacheDirName();
        File file = new File(mDirPath);
        if(!file.exists()){
            boolean createResult = file.mkdir();
            Log.d(getClass().getSimpleName(), "创建资源缓存目录结果：" + createResult);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBootEnter=false;
    }

    /**
     * 更新位置
     */
    private void updatePageLocation(){
        MyApp.LOCATION = language.equals("zh") ? getLocationZh() : getLocationEn();
    }

    /**
     * 获取缓存目录名
     * @return 缓存目录名
     */
    protected String getCacheDirName(){
        // Default name appended in init; overriding it gives a page its own cache folder.
        return "";
    }

    /**
     * 获取位置(中文)
     * @return 位置
     */
    protected abstract String getLocationZh();

    /**
     * 获取位置(英文)
     * @return 位置
     */
    protected abstract String getLocationEn();

    /**
     * 是否需要获取配置数据
     */
    protected boolean isConfigRequired() {
        return false;
    }

    /**
     * 根据传入的路径加载图片
     * @param imgUrl 图片链接
     * @param imageView imageView
     */
    @Override
    protected void loadImage(String imgUrl, ImageView imageView){
        super.loadCachedImage(imgUrl,mDirPath,imageView);
    }

    /**
     * 获取配置数据
     * @return 配置数据
     */
    protected IntroduceAndHomeBean getConfigData(){
        // Throws on a page whose isConfigRequired returns false, even when a boot launch has read
        // the config.
        if(!isConfigRequired()){
            throw new RuntimeException("未设置获取数据");
        }
        return mConfigData;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A boot-entered page passes the home style (-1 if absent) and config to backToHomePage,
        // then finishes and consumes the key.
        if(keyCode == KeyEvent.KEYCODE_BACK && mBootEnter){
            backToHomePage(mHomeId,mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the global location again each time the page returns to the foreground, since
        // another page may have overwritten it.
        updatePageLocation();
    }
}
