package com.zalmevik.hotel.utils;

/**
 * Package-private, so only classes in com.zalmevik.hotel.utils can create it.
 */
class SystemUtilsRunnable implements Runnable {

	@Override
	public void run() {
		throw new RuntimeException("stub");
	}
}
