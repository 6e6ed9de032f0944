/*
 * Plain operation result holding an untyped data payload, a success flag, an id, an OperateType
 * and a version flag, each returned as last set.
 */
package com.belvira.icontrol.businesslogic;

public class OperateResultBase {

	private Object data;

	private boolean isSuccess;

	private int id;

	private OperateType type;

	private boolean version;

	public Object getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public OperateType getType() {
		return type;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public boolean isVersion() {
		return version;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setType(OperateType type) {
		this.type = type;
	}

	public void setVersion(boolean version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// The text shows only type, success and data; id and version are left out.
		return "OperateResultBase [type=" + type + ", isSuccess=" + isSuccess + ", data=" + data + "]";
	}

}
