package com.belvira.icontrol.businesslogic;

/**
 * Listener for operation results, kept by ControlBL per operation; no caller registers one yet.
 */
public interface IOperateListener {
}
