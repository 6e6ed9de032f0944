/*
 * Reads and writes the whole backup list as one string in its own preferences file, returning an
 * empty string when nothing was saved; the entries are not parsed here.
 */
package com.baidu.duer.dcs.util.backupip;

import android.content.Context;

import com.baidu.duer.dcs.util.util.PreferenceUtil;

/**
 * 保存的备用IP列表：host|ip1;ip2,host2|...
 */
public class BackupIPUtil {
    static final String FILE_NAME = "backup_ip";
    static final String KEY_BACKUP_IPS = "backup_ips";

    public static String getBackupIPs(Context context) {
        return (String) PreferenceUtil.get(context, FILE_NAME, KEY_BACKUP_IPS, "");
    }

    public static void saveBackupIPs(Context context, String backupIPs) {
        PreferenceUtil.put(context, FILE_NAME, KEY_BACKUP_IPS, backupIPs);
    }
}
