/*
 * Connection callback: success delivers a ConfigEntity, while failure delivers an integer result
 * code.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.enzdlibrary.entity.ConfigEntity;

public interface ConnectListener {
	
	void ConnectSuccess(ConfigEntity config);		//连接成功回调
	
	void ConnectFail(int res);					//连接失败回调

}
