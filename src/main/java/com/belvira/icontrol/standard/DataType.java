package com.belvira.icontrol.standard;

/**
 * Form of the payload of a BehaviorResultBase; no caller names one yet.
 */
public enum DataType {
}
