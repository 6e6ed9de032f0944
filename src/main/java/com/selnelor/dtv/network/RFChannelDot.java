package com.selnelor.dtv.network;

/**
 * This is RF channel dot,control all elements of RF channel dot.
 */
public abstract class RFChannelDot extends Multiplex {
}
