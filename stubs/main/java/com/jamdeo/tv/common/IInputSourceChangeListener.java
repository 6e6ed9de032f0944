/* Stands in for the Hisense TV framework (com.jamdeo.tv, on the device only): called members only. */
package com.jamdeo.tv.common;

public interface IInputSourceChangeListener {
    void onCurrentInputSourceStatusChanged(int inputSourceId, int sourceStatus);

    void onCurrentInputSourceChanged(int oldSourceId);

    void onInputSourceSignalDetected(int inputSourceId, boolean isDetected);
}
