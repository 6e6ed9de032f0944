/*
 * A package-private implementation of the imported IDtvListener interface. It shares the scan
 * start, progress, percentage, frequency, completion, cancellation, channel-select and error
 * notifications with the ATV listener. It adds scheduled and PF event updates, smart card,
 * broadcast mail, EWS start and end, standard changes, repack info, event relay, link service and
 * ADM callbacks. Each override body throws RuntimeException.
 */
package com.zalmevik.hotel;

import com.jamdeo.tv.common.AbstractChannelInfo;
import com.jamdeo.tv.common.AdmCallBackParaClass;
import com.jamdeo.tv.common.EventRelayCallBackParaClass;
import com.jamdeo.tv.common.LinkServiceCallBackParaClass;
import com.jamdeo.tv.dtv.DtvChannelInfo;
import com.jamdeo.tv.dtv.IDtvListener;

class HotelChannelManagerDtvListener implements IDtvListener {
    /**
     * notifyScanProgress is overloaded: this one takes DtvChannelInfo, the last one
     * AbstractChannelInfo.
     */
    @Override
    public void notifyScanProgress(DtvChannelInfo channelInfo) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyScanPercentageProgress(int percent, int channelCount) {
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

    @Override
    public void notifyScheduledEventInfoUpdate(int eventType) {
        throw new RuntimeException("stub");
    }

    /**
     * Declared with no arguments and, below, with an int, matching both overloads in
     * HotelChannelManager.Callbacks.
     */
    @Override
    public void notifyPFEventInfoUpdate() {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyPFEventInfoUpdate(int eventType) {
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
     * The smart card, mail and EWS callbacks receive only int parameters.
     */
    @Override
    public void notifySmartCard(int slotId, int changeType, int status) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyBroadcastMail(int boxId, int messageId, int changeType) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyEwsStart(int changeType) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyEwsEnd(int changeType) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyDtvStandardChanged(int standardType) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyFreRepackAvailableInfo(int repackType) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyFreRepackObtainInfo(int repackType) {
        throw new RuntimeException("stub");
    }

    /**
     * This and the next two callbacks receive parameter objects from the imported package rather
     * than ints.
     */
    @Override
    public void notifyDtvEventRelay(EventRelayCallBackParaClass paraClass) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyLinkService(LinkServiceCallBackParaClass paraClass) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyDtvAdm(AdmCallBackParaClass paraClass) {
        throw new RuntimeException("stub");
    }

    @Override
    public void notifyScanProgress(AbstractChannelInfo channelInfo) {
        throw new RuntimeException("stub");
    }
}
