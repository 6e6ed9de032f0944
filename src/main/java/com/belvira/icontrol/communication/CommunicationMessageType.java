/*
 * Integer codes for CommunicationArgs message types; the manager emits 1 for connection state and
 * 2 for received data.
 */
package com.belvira.icontrol.communication;

/**
 * 通讯消息类型
 * 
 */
public class CommunicationMessageType {
    // 连接消息
	public static final int ConnectionMessage = 1;
    // 数据
    public static final int Data = 2;
    public static final int TCP_CHONGLAIN=3;
}
