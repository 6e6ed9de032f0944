/*
 * Two callbacks, each receiving an int flag, message text and untyped result.
 */
package com.belvira.listener;

public interface SetServerIpListener {
	public void setServerreturn(int flag, String msg, Object obj);
	public void queryServerIp(int flag, String msg, Object obj);
	
}
