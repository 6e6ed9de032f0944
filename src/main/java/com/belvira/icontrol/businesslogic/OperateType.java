package com.belvira.icontrol.businesslogic;

/**
 * Kind of operation an OperateResultBase reports; no caller names one yet.
 */
public enum OperateType {
}
