package com.belvira.icontrol.datainterface;

/**
 * 配置下载回调 (request 2001)
 */
public interface OnDownloadConfigListener {

	/**
	 * bytes is the whole configuration file; mac the controller address, ret its IP address.
	 */
	void downloadComplete(byte[] bytes, String mac, String ret);

	/**
	 * Packet lackPackageNO is missing from the download of connection packageNo.
	 */
	void download_Lack(int packageNo, int lackPackageNO, int packageSize);

	/**
	 * The download ended without a configuration; index is the reply code or 9998/9999 for a lost
	 * connection.
	 */
	void download_error(int controllerId, int index);
}
