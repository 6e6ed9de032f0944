/*
 * Mutable holder for one controller transfer: the controller's id and name, two password strings,
 * a byte payload and two flags. It has no logic of its own, and getData returns the stored array
 * itself, so callers share the same bytes.
 */
package com.belvira.icontrol.businesslogic;

public class TransferParameters{
	private int controllerId = 0;
	private String controllerName = null;
	private String connectPassword = null;
	private String settingPassword = null;

	/**
	 * Both flags start true, so a new instance reads as continue and wait until a caller clears
	 * them.
	 */
	private boolean isContinue = true;
	private boolean wait = true;
	private byte[] data = null;

	/**
	 * 是否继续返回值
	 * 
	 * @return
	 */
	public boolean IsContinue(){
		return this.isContinue;
	}

	public String getConnectPassword(){
		return connectPassword;
	}

	public int getControllerId(){
		return controllerId;
	}

	public String getControllerName(){
		return controllerName;
	}

	public byte[] getData(){
		return this.data;
	}

	public String getSettingPassword(){
		return settingPassword;
	}

	/**
	 * 是否等待
	 * 
	 * @return
	 */
	public boolean isWait(){
		return this.wait;
	}

	public void setConnectPassword(String connectPassword){
		this.connectPassword = connectPassword;
	}

	public void setContinue(boolean Continue){
		isContinue = Continue;
	}

	public void setControllerId(int controllerId){
		this.controllerId = controllerId;
	}

	public void setControllerName(String controllerName){
		this.controllerName = controllerName;
	}

	public void setData(byte[] data){
		this.data = data;
	}

	
	public void setSettingPassword(String settingPassword){
		this.settingPassword = settingPassword;
	}

	public void setWait(boolean wait){
		this.wait = wait;
	}

}
