/* Stands in for the Hisense TV framework (com.jamdeo.tv, on the device only): called members only. */
package com.jamdeo.tv.dtv;

import com.jamdeo.tv.common.AbstractChannelInfo;
import com.jamdeo.tv.common.AdmCallBackParaClass;
import com.jamdeo.tv.common.EventRelayCallBackParaClass;
import com.jamdeo.tv.common.LinkServiceCallBackParaClass;

public interface IDtvListener {
    void notifyScanProgress(DtvChannelInfo channelInfo);

    void notifyScanPercentageProgress(int percent, int channelCount);

    void notifyScanFrequency(int frequencyKHz);

    void notifyScanCompleted();

    void notifyScanStarted();

    void notifyScanCanceled();

    void notifyScheduledEventInfoUpdate(int eventType);

    void notifyPFEventInfoUpdate();

    void notifyPFEventInfoUpdate(int eventType);

    void notifyChannelSelect(int channelType, int channelNumber);

    void notifyScanError();

    void notifySmartCard(int slotId, int changeType, int status);

    void notifyBroadcastMail(int boxId, int messageId, int changeType);

    void notifyEwsStart(int changeType);

    void notifyEwsEnd(int changeType);

    void notifyDtvStandardChanged(int standardType);

    void notifyFreRepackAvailableInfo(int repackType);

    void notifyFreRepackObtainInfo(int repackType);

    void notifyDtvEventRelay(EventRelayCallBackParaClass paraClass);

    void notifyLinkService(LinkServiceCallBackParaClass paraClass);

    void notifyDtvAdm(AdmCallBackParaClass paraClass);

    void notifyScanProgress(AbstractChannelInfo channelInfo);
}
