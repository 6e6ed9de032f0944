/*
 * Seeds the backup address list once. If an app context and a DCS host exist and nothing is stored
 * yet, the host is saved as its own backup.
 */
package com.baidu.duer.dcs.util.backupip;

import android.content.Context;

import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

/**
 * 登录后把当前云端地址记为备用地址，供连接失败时使用
 */
public class BackupIPUpdater {
    private static final BackupIPUpdater INSTANCE = new BackupIPUpdater();

    public static BackupIPUpdater getInstance() {
        return INSTANCE;
    }

    public void release() {
    }

    public void init() {
        Context context = SystemServiceManager.getAppContext();
        if (context == null) {
            return;
        }
        String host = HttpConfig.getDcsHost();
        if (host != null && BackupIPUtil.getBackupIPs(context).isEmpty()) {
            // With host "h", the stored value is "h|h,": one entry mapping the host to itself.
            BackupIPUtil.saveBackupIPs(context, host + "|" + host + ",");
        }
    }
}
