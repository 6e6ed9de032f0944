/*
 * Empty message type with no fields or methods.
 */
package com.baidu.duer.commons.dcs.module.advertise.message;

public class EmptyAdvertiseMessage {
}
