/*
 * Abstract network-information element that reports its network type through the SIElement
 * contract.
 */
package com.selnelor.dtv.network.si;

public abstract class NetworkInfo implements SIElement {}
