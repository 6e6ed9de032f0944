/*
 * Wraps one outgoing command for the per-connection queues in CommunicationManager, holding either
 * raw bytes or a JSON request. A JSON request is serialized at once through JsonCommandBuilder, so
 * getData returns the bytes to send in both cases. Whichever of setData or setJsonData was called
 * last decides commandType. processLifeCycleCount starts at 0, and the manager decrements it while
 * the command waits in a queue.
 */
package com.belvira.icontrol.communication;

import com.belvira.icontrol.behavior.JsonCommandBuilder;
import com.belvira.icontrol.jsonentities.JsonRequestBase;

/**
 * 下发命令数据包
 * 
 */
public class Command {
	// 数据类型
	public static final int COMMAND_TYPE_RAW = 1; // 原数据
	public static final int COMMAND_TYPE_JSON = 2; // JSON格式

	private byte[] data;
	private JsonRequestBase jsonData;
	private int commandType = COMMAND_TYPE_RAW;

	/**
	 * This is the value the counter is compared against. A counter that starts at 0 and drops by 1
	 * per pass reaches -50 after 50 passes.
	 */
	private int lifeCycle = -50;// 命令发送失败后在队列的生存周期
	public int processLifeCycleCount ;
	/**
	 * request_id is copied from the JSON request. upid is copied onto the connection's up_id just
	 * before the command's bytes are sent.
	 */
	public int request_id;
	public int upid;

	public Command() {
		setLifeCycle(-50);
		setProcessLifeCycleCount(0);
	};

	public Command(JsonRequestBase data) {
		setLifeCycle(-50);
		setProcessLifeCycleCount(0);
		this.commandType = COMMAND_TYPE_JSON;
		// Because serialization happens here, later changes to the request object do not change
		// data, even though jsonData still points to that object.
		this.data = JsonCommandBuilder.BuildToBytes(data);
		this.request_id=data.getRequest_id();
		this.jsonData=data;
	}
	public Command(JsonRequestBase data,int upid) {
		setLifeCycle(-50);
		setProcessLifeCycleCount(0);
		this.commandType = COMMAND_TYPE_JSON;
		this.data = JsonCommandBuilder.BuildToBytes(data);
		this.request_id=data.getRequest_id();
		this.upid=upid;
		this.jsonData=data;
	}

	public int getCommandType() {
		return commandType;
	}

	public byte[] getData() {
		return data;
	}

	public JsonRequestBase getJsonData() {
		return jsonData;
	}

	public int getLifeCycle() {
		return lifeCycle;
	}

	/**
	 * 在队列里的生存次数,每次循环都减1
	 * @return 生存次数
	 */
	public int getProcessLifeCycleCount() {
		return processLifeCycleCount;
	}

	public void setData(byte[] data) {
		this.data = data;
		// commandType is reset to raw, so getCommandType reports raw even if jsonData is still set
		// from before.
		this.commandType = COMMAND_TYPE_RAW;
	}

	public void setJsonData(JsonRequestBase jsonData) {
		this.jsonData = jsonData;
		this.data = JsonCommandBuilder.BuildToBytes(jsonData);
		this.commandType = COMMAND_TYPE_JSON;
	}

	/**
	 * 设置命令初始生存值,命令会在队列循环使用,每循环一次,在队列生存值就会减1,
	 * <br>
	 * 当在队列生存值等于此值时,就删除这个命令
	 * @param lifeCycle 初始生存值
	 */
	public void setLifeCycle(int lifeCycle) {
		this.lifeCycle = lifeCycle;
	}

	/** 设值在队列的剩余次数
	 * @see #setLifeCycle(int)
	 * @param count 剩余次数
	 */
	public void setProcessLifeCycleCount(int count) {
		this.processLifeCycleCount = count;
	}

}
