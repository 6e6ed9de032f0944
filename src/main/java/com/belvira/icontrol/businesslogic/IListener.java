package com.belvira.icontrol.businesslogic;

import com.belvira.icontrol.communication.CommunicationArgs;
import com.belvira.icontrol.communication.ICommunicationListener;

/**
 * Communication listener that receives each event as a udpPackageEntity.
 */
public interface IListener extends ICommunicationListener {

	void onCommandGeted(udpPackageEntity entity);

	@Override
	default void notify(CommunicationArgs args) {
		onCommandGeted(new udpPackageEntity(args));
	}
}
