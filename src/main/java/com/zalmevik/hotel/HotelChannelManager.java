/*
 * Declares a Context-taking constructor and operations over two channel lists, ATV and DTV. They
 * cover loading and saving each list, starting an auto scan, getting and setting a DTV standard
 * type, listing channels as HotelChannelInfo, selecting a channel by number, and reading or
 * setting a start-up channel. The nested Callbacks interface declares scan and event
 * notifications. Each method body shown throws RuntimeException.
 */
package com.zalmevik.hotel;

import android.content.Context;

import com.jamdeo.tv.common.AbstractChannelInfo;

import java.util.List;

public class HotelChannelManager {
    /**
     * Each of its twelve methods matches, by name and parameter count, a method in the ATV or DTV
     * listener class of this package; notifyScanProgress takes the shared AbstractChannelInfo
     * type.
     */
    public interface Callbacks {
        void notifyScanProgress(AbstractChannelInfo channelInfo);

        void notifyScanPercentageProgress(int ifs, int i);

        void notifyScanFrequency(int ifs);

        void notifyScanCompleted();

        void notifyScanStarted();

        void notifyScanCanceled();

        void notifyScheduledEventInfoUpdate(int i);

        void notifyPFEventInfoUpdate();

        void notifyPFEventInfoUpdate(int i);

        void notifyScanUserIntervention(int ifs, int i, int i2);

        void notifyChannelSelect(int ifs, int i);

        void notifyScanError();
    }

    public HotelChannelManager(Context context) {
        throw new RuntimeException("stub");
    }

    /**
     * Each list has loaders and savers in pairs, one without arguments and one taking a path
     * String, and all eight methods return boolean.
     */
    public boolean loadAtvChannelList() {
        throw new RuntimeException("stub");
    }

    public boolean loadAtvChannelListFromPath(String path) {
        throw new RuntimeException("stub");
    }

    public boolean saveAtvChannelList() {
        throw new RuntimeException("stub");
    }

    public boolean saveAtvChannelListFromPath(String path) {
        throw new RuntimeException("stub");
    }

    public boolean loadDtvChannelList() {
        throw new RuntimeException("stub");
    }

    public boolean loadDtvChannelListFromPath(String path) {
        throw new RuntimeException("stub");
    }

    public boolean saveDtvChannelList() {
        throw new RuntimeException("stub");
    }

    public boolean saveDtvChannelListFromPath(String path) {
        throw new RuntimeException("stub");
    }

    /**
     * Only the DTV scan takes an int scanOption; the ATV scan takes no argument.
     */
    public boolean startDtvAutoScan(int scanOption) {
        throw new RuntimeException("stub");
    }

    public boolean startAtvAutoScan() {
        throw new RuntimeException("stub");
    }

    /**
     * This setter returns an int, unlike the boolean loaders, savers and setStartUpChannel.
     */
    public int setDtvStandardType(int standardType) {
        throw new RuntimeException("stub");
    }

    public int getDtvStandardType() {
        throw new RuntimeException("stub");
    }

    public List<HotelChannelInfo> getDtvChannelList() {
        throw new RuntimeException("stub");
    }

    public List<HotelChannelInfo> getAtvChannelList() {
        throw new RuntimeException("stub");
    }

    /**
     * Both select methods take a channel number and return an int.
     */
    public int DtvselectChannel(int channelNumber) {
        throw new RuntimeException("stub");
    }

    public int AtvselectChannel(int channelNumber) {
        throw new RuntimeException("stub");
    }

    /**
     * HotelSourceManager declares a similar pair, getStartupChannel and setStartupChannel, with
     * the same return types.
     */
    public int getStartUpChannel() {
        throw new RuntimeException("stub");
    }

    public boolean setStartUpChannel(int channelNumber) {
        throw new RuntimeException("stub");
    }
}
