/*
 * Lists four table kinds as plain constants with no fields or methods.
 */
package com.huawei.dtv.channel;

public enum EnTableType {
    SATELLITE,
    TP,
    PROGRAME,
    ALL
}
