/*
 * Abstract bouquet element that reports its network type through SIElement.
 */
package com.selnelor.dtv.network.si;

public abstract class Bouquet implements SIElement {}
