/*
 * Reads facts about the context's own package through PackageManager: the app id chosen at
 * construction, icon, requested permissions, label, package name and version. Most lookups go
 * through getPackageInfo, which swallows a missing package and returns a blank PackageInfo.
 * Callers therefore see default field values or empty strings instead of an exception.
 */
package cn.veldera.lib.wozkit.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.veldera.lib.wozkit.WozLogger;

import java.io.InputStream;
import java.util.Properties;

public class AppInfo {
	private PackageManager pm;
	private Context context;
    private String appId;


	/**
	 * The code-set AppId from DpsAppConst takes priority over the APPID key in the dpsAppInfo
	 * asset. If the asset is missing or unreadable, appId takes the DpsAppConst value when set
	 * and otherwise stays null; an error is logged.
	 */
	public AppInfo(Context context){
        this.context = context;
        try{
            pm = this.context.getPackageManager();
            Properties properties = new Properties();
            // The asset is parsed as Java properties, so APPID is read from a key=value line.
            InputStream inputStream = this.context.getAssets().open("dpsAppInfo");
            // 加载输入流
            properties.load(inputStream);
            // 优先使用代码中设置的 AppId
            if(TextUtils.isEmpty(DpsAppConst.getAppId())){
                // Reached only when no AppId was set in code; an asset without the APPID key
                // leaves appId null.
                appId = properties.getProperty("APPID");
            }else{
                appId = DpsAppConst.getAppId();

            }
            inputStream.close();
        }catch (Exception e){
            e.printStackTrace();
            if(!TextUtils.isEmpty(DpsAppConst.getAppId())){
                appId = DpsAppConst.getAppId();
            }
            WozLogger.e("请在assets配置文件名为dpsAppInfo键为APPID的应用Id");
        }

	}

	/**
	 * The flag selects extra data to fill in, such as permissions or signatures. On
	 * NameNotFoundException a new PackageInfo with every field at its default is returned, so
	 * versionCode reads 0 and versionName and requestedPermissions read null.
	 */
	private PackageInfo getPackageInfo(int flag) {   
		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(context.getPackageName(), flag);
			return packageInfo;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		packageInfo = new PackageInfo();
		return packageInfo;
	}  

	public Drawable AppIcon() {
		ApplicationInfo aInfo;
		Drawable icon = null;
		try {
			aInfo = pm.getApplicationInfo(context.getPackageName(), 0);
			// The icon stays null if the package lookup fails.
			icon = aInfo.loadIcon(pm);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return icon;
	}

	public String[] AppPremission() {
		@SuppressWarnings("deprecation")
		PackageInfo packageInfo = getPackageInfo(PackageManager.GET_PERMISSIONS);
		// Null when the lookup failed or the app requests no permissions.
		String[] permissionInfo = packageInfo.requestedPermissions;
		return permissionInfo;
	}

	public String AppSignature() {
		@SuppressWarnings("deprecation")
		PackageInfo packageInfo = getPackageInfo(PackageManager.GET_SIGNATURES);
		Signature[] signatures = packageInfo.signatures;
		signatures[0].toCharsString();

		return "No Search";
	}

	/**
	 * Null when neither DpsAppConst nor the asset supplied an id.
	 */
	public String getAppId() {
        return appId;
	}

	public String getAppName() {
		String appName = "";
		try{
			PackageInfo packageInfo = getPackageInfo(0);
			// With the blank fallback PackageInfo, applicationInfo is null; the resulting
			// exception is swallowed and the empty name is returned.
			int labelRes = packageInfo.applicationInfo.labelRes;
			appName = context.getResources().getString(labelRes);
		}catch(Exception e){
		}
		return appName;
	}

	public String getPackageName() {
		String packageName = "";
		try{
			packageName = context.getPackageName();
		}catch(Exception e){
		}
		return packageName;
	}

	public int getVerCode() {
		int version = 0;
		PackageInfo packageInfo = getPackageInfo(0);
		version = packageInfo.versionCode;
		return version;
	}

	public String getVersion() {
		String version = "";
		PackageInfo packageInfo = getPackageInfo(0);
		version = packageInfo.versionName;
		return version;
	}
}
