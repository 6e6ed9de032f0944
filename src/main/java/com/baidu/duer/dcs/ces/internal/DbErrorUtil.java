/*
 * Two-step recovery for a failing statistics database. markDbError sets a preference flag. A later
 * deleteDbIfFlagged call removes statistics2.db and its -journal file from the app's database
 * directory, then clears the flag so the deletion happens once per marking.
 */
package com.baidu.duer.dcs.ces.internal;

import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.PreferenceUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.io.File;

/**
 * DBErrorUtil DB拒绝提供服务异常处理类.
 */
public class DbErrorUtil {
    private static final String TAG = "DBErrorUtil";
    private static final String DEVICE_NAME_DATA_BASE = "statistics2.db";
    private static final String FLAG_DB_ERROR = "ces_db_error_flag";

    /**
     * 保存数据库异常标志
     */
    public static void markDbError() {
        PreferenceUtil.put(SystemServiceManager.getAppContext(), FLAG_DB_ERROR, 1);
        LogUtil.ic(TAG, "saveDbErrorFlag");
    }

    /**
     * 如果设置了删除数据库标志
     *
     * @return true:执行了删除动作，false：未删除数据库
     */
    public static boolean deleteDbIfFlagged() {
        boolean deleted = false;
        // The stored value is cast to Integer, so the flag must have been written as an int. The
        // default of 0 means the database is not flagged.
        if ((Integer) PreferenceUtil.get(SystemServiceManager.getAppContext(), FLAG_DB_ERROR, 0) == 1) {
            //数据库删除
            String path = SystemServiceManager.getAppContext().getDatabasePath(DEVICE_NAME_DATA_BASE).getAbsolutePath();
            LogUtil.ic(TAG, "delete db path:" + path);
            File deviceDbFile = new File(path);
            LogUtil.ic(TAG, "delete db:" + deviceDbFile.delete());
            File deviceDbJournalFile = new File(path + "-journal");
            LogUtil.ic(TAG, "delete db journal:" + deviceDbJournalFile.delete());
            // The flag is cleared and true is returned even when either delete call returned
            // false. Those results are only logged.
            PreferenceUtil.put(SystemServiceManager.getAppContext(), FLAG_DB_ERROR, 0);
            deleted = true;
        }
        return deleted;
    }
}
