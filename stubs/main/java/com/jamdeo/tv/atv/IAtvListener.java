/* Stands in for the Hisense TV framework (com.jamdeo.tv, on the device only): called members only. */
package com.jamdeo.tv.atv;

import com.jamdeo.tv.common.AbstractChannelInfo;

public interface IAtvListener {
    void notifyScanProgress(AtvChannelInfo channelInfo);

    void notifyScanProgress(AbstractChannelInfo channelInfo);

    void notifyScanPercentageProgress(int current, int total);

    void notifyScanFrequency(int frequencyKHz);

    void notifyScanCompleted();

    void notifyScanStarted();

    void notifyScanCanceled();

    void notifyScanUserIntervention(int sysMute, int atvNoSignal, int dtvNoSignal);

    void notifyChannelSelect(int channelType, int channelNumber);

    void notifyScanError();
}
