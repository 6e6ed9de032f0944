/*
 * A package-private implementation of the imported IAtvListener interface. It overrides scan
 * progress, percentage, frequency, start, completion, cancellation, user-intervention,
 * channel-select and error notifications, with notifyScanProgress overloaded for AtvChannelInfo
 * and AbstractChannelInfo. Each override body throws RuntimeException.
 */
package com.zalmevik.hotel;

import com.jamdeo.tv.atv.AtvChannelInfo;
import com.jamdeo.tv.atv.IAtvListener;
import com.jamdeo.tv.common.AbstractChannelInfo;

class HotelChannelManagerAtvListener implements IAtvListener {
    @Override
    public void notifyScanProgress(AtvChannelInfo channelInfo) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyScanPercentageProgress(int current, int total) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyScanFrequency(int frequencyKHz) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyScanCompleted() {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyScanStarted() {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyScanCanceled() {
        throw new RuntimeException("stub");
    }

    /**
     * Takes three ints, in the same order as Callbacks.notifyScanUserIntervention.
     */
    @Override
    public void notifyScanUserIntervention(int sysMute, int atvNoSignal, int dtvNoSignal) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyChannelSelect(int channelType, int channelNumber) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyScanError() {
        throw new RuntimeException("stub");
    }

    /**
     * The second notifyScanProgress overload takes AbstractChannelInfo, the type used by
     * HotelChannelManager.Callbacks.
     */
    @Override
    public void notifyScanProgress(AbstractChannelInfo channelInfo) {
        throw new RuntimeException("stub");
    }
}
