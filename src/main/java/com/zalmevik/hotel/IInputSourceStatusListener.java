package com.zalmevik.hotel;

/**
 * Listener that HotelSourceManager takes for input-source status changes; nothing in the tree
 * calls back through it.
 */
public interface IInputSourceStatusListener {
}
