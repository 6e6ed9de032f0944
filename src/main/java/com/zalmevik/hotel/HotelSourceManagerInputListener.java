/*
 * A package-private implementation of the imported IInputSourceChangeListener with three
 * callbacks: a status change for a source id, a change of current source carrying the old id, and
 * signal detection with a boolean. Each body throws RuntimeException.
 */
package com.zalmevik.hotel;

import com.jamdeo.tv.common.IInputSourceChangeListener;

class HotelSourceManagerInputListener implements IInputSourceChangeListener {
    @Override
    public void onCurrentInputSourceStatusChanged(int inputSourceId, int sourceStatus) {
        throw new RuntimeException("stub");
    }

    @Override
    public void onCurrentInputSourceChanged(int oldSourceId) {
        throw new RuntimeException("stub");
    }

    @Override
    public void onInputSourceSignalDetected(int inputSourceId, boolean isDetected) {
        throw new RuntimeException("stub");
    }
}
