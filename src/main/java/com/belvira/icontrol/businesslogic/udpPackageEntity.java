package com.belvira.icontrol.businesslogic;

import com.belvira.icontrol.communication.CommunicationArgs;

/**
 * One communication event as IListener hands it on.
 */
public class udpPackageEntity {

	private final CommunicationArgs args;

	public udpPackageEntity(CommunicationArgs args) {
		this.args = args;
	}

	public CommunicationArgs getArgs() {
		return args;
	}
}
