/*
 * Mutable holder for one behavior outcome: a success flag, payload bytes with their DataType, an
 * id, and the datagram and function types of both the current request and the response. It has no
 * logic. Each getter returns what its setter last stored, and unset fields keep Java defaults
 * (false, null, 0).
 */
package com.belvira.icontrol.behavior;

import com.belvira.icontrol.standard.DataType;

public class BehaviorResultBase {

	private boolean success;
	private byte[] data;
	private DataType dataType;

	private int id;

	public int getCurrentDatagramType() {
		return currentDatagramType;
	}

	public void setCurrentDatagramType(int currentDatagramType) {
		this.currentDatagramType = currentDatagramType;
	}

	public int getCurrentFunctionType() {
		return currentFunctionType;
	}

	public void setCurrentFunctionType(int currentFunctionType) {
		this.currentFunctionType = currentFunctionType;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller's changes are seen by every other
	 * holder of this result.
	 */
	public byte[] getData() {
		return data;
	}

	public DataType getDataType() {
		return dataType;
	}

	public int getId() {
		return id;
	}

	public int getResponseDatagramType() {
		return responseDatagramType;
	}

	public int getResponseFunctionType() {
		return responseFunctionType;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setResponseDatagramType(int responseDatagramType) {
		this.responseDatagramType = responseDatagramType;
	}

	public void setResponseFunctionType(int responseFunctionType) {
		this.responseFunctionType = responseFunctionType;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * These fields are declared after the accessors, but like the others they stay 0 until set.
	 */
	private int responseDatagramType;
	private int responseFunctionType;
	private int currentFunctionType;
	private int currentDatagramType;

}
