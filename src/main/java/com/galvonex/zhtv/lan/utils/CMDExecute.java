/*
 * Runs cat on eth0's sysfs address file through ShellUtils and returns the trimmed output, or ""
 * when the exit code is non-zero or there is no output.
 */
package com.galvonex.zhtv.lan.utils;

/**
 * 通过命令行读取以太网 MAC 地址。
 */
public final class CMDExecute {
    private CMDExecute() {
    }

    /**
     * 读取 eth0 的 MAC，失败时返回空串
     */
    public static String fetchMacAddress() {
        ShellUtils.CommandResult result = ShellUtils.execCmd("cat /sys/class/net/eth0/address", false);
        if (result.result == 0 && result.successMsg != null) {
            return result.successMsg.trim();
        }
        return "";
    }
}
