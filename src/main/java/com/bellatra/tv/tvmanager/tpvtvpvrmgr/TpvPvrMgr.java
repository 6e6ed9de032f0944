/*
 * Exposes personal video recorder controls for a TV manager: scheduled recordings described by
 * PvrRecordInfo, recorded files, time-shift recording and playback, playback speed, and USB
 * storage queries. Schedule edits keyed by a record object are resolved to a list index through
 * getRecordIndex and then handed to the index-based overloads. An update by record is done as a
 * removal followed by an add. The status and query methods return plain values: -1 for durations,
 * positions and USB numbers, 0 for sizes and speed, and empty strings for names and paths. A
 * single RecordingListener field holds the registered listener.
 */
package com.bellatra.tv.tvmanager.tpvtvpvrmgr;

import android.util.Log;

import com.bellatra.tv.tvmanager.TVManager;

import java.util.ArrayList;

public class TpvPvrMgr extends TVManager {

    private static final String TAG = "TpvPvrMgr";

    /**
     * Callback pair for the start and the end of a recording.
     */
    public interface RecordingListener {
        public void onStart();
        public void onStop();
    }

    private static TpvPvrMgr mInstance = null;
    private RecordingListener mRecordinglistener = null;
    private final int EPG_EVENT_RECORDER = 2;
    private final int SERVICE_DTV = 1;
    private final int EPG_REPEAT_ONCE = 129;

    public static TpvPvrMgr getInstance() {
        return null;
    }

    private TpvPvrMgr() {

    }

    /**
     * Replaces any listener set before, and passing null clears it.
     */
    public void setRecordingListener(RecordingListener recordingListener) {
        mRecordinglistener = recordingListener;
    }

    /**
     * -1 is the not-found index, and callers treat any negative result as "no matching schedule".
     */
    private int getRecordIndex(PvrRecordInfo record) {
        int idx =-1;
        Log.d(TAG, "getRecordIndex:" + idx);
        return idx;
    }

    private int calcStartTime(PvrRecordInfo record) {
        // Integer.MIN_VALUE is the result when no start time is derived.
        int ret = Integer.MIN_VALUE;
        return ret;
    }

    public boolean addRecord(PvrRecordInfo record) {
        return false;
    }

    public boolean removeRecordSchedule(PvrRecordInfo record) {
        int idx = getRecordIndex(record);
        // A negative index means the record was not matched, so nothing is removed and false is
        // returned instead of an invalid index reaching the int overload.
        if (idx >= 0) {
            return removeRecordSchedule(idx);
        }
        return false;
    }

    public boolean updateRecordSchedule(PvrRecordInfo oldRecord,
            PvrRecordInfo newRecord) {
        // The removal result is ignored, so the new record is still added when the old one was not
        // found. The returned value reports only the add.
        removeRecordSchedule(oldRecord);
        return addRecord(newRecord);
    }

    public boolean removeRecordSchedule(int recordingIndex) {
        return false;
    }

    public boolean updateRecordSchedule(int recordingIndex, PvrRecordInfo record) {
        return false;
    }

    public PvrRecordInfo getRecordScheduleInfo(int recordingIndex) {
        // A fresh PvrRecordInfo is returned instead of null, so callers can read it without a null
        // check. recordingIndex is not consulted.
        PvrRecordInfo recordInfo = new PvrRecordInfo();
        return recordInfo;
    }

    public ArrayList<PvrRecordInfo> getScheduleRecordList() {
        // A new empty list is built on each call, so a caller that changes it affects no other
        // caller.
        ArrayList<PvrRecordInfo> list = new ArrayList<PvrRecordInfo>();
        return list;
    }

    public ArrayList<TpvPvrFileInfo> getRecordFileList() {
        ArrayList<TpvPvrFileInfo> list = new ArrayList<TpvPvrFileInfo>();
        return list;
    }

    public boolean setPvrParams(String param, short pvrCmd) {
            return false;
        }

    public boolean isPlaybackPaused() {
            return false;
        }

    public boolean isPlaybacking() {
            return false;
        }

    public boolean isRecordPaused() {
            return false;
        }

    public boolean isRecording() {
            return false;
        }

    public boolean isTimeShiftRecording() {
            return false;
        }

    public int getRecordedFileDurationTime(String name) {
            return -1;
        }

    public boolean startTimeShiftRecord() {
            return false;
        }

    public void stopTimeShiftRecord() {
        }

    public void pauseRecord() {
        }

    public void resumeRecord() {
        }

    public void setTimeShiftFileSize(long size) {
        }

    public void stopTimeShift() {
        }

    public boolean startTimeShiftPlayback() {
            return false;
        }

    public void stopTimeShiftPlayback() {
        }

    /**
     * Unlike the other boolean playback and record controls here, this reports success.
     */
    public boolean pausePlayback() {
            return true;
        }

    public boolean startRecord() {
            return false;
        }

    public void stopRecord() {
        }

    public void resumePlayback() {
        }

    public boolean startPlayback(String fileName) {
            return false;
        }

    public void stopPlayback() {
        }

    public int getCurPlaybackTimeInSecond() {
            return -1;
        }

    public int getCurRecordTimeInSecond() {
            return -1;
        }

    public String getCurPlaybackingFileName() {
            return "";
        }

    public String getCurRecordingFileName() {
            return "";
        }

    public void removeRecordFile(String file) {
        }

    public void setPlaybackSpeed(int speed) {
        }

    public int getPlaybackSpeed() {
            return 0;
        }

    public String getPvrMountPath() {
            return "";
        }

    public int getUsbDeviceNumber() {
            return -1;
        }

    public int getUsbPartitionNumber(int partition) {
            return -1;
        }

    public int getCurrentUsbDeviceId() {
            return -1;
        }

    public long getStorageTotalSize(int index) {
            return 0;
        }

    public long getStorageFreeSize(int index) {
            return 0;
        }

    /**
     * This overload takes a USB port alongside the file name, and its result is independent of the
     * single-argument startPlayback.
     */
    public boolean startPlayback(String fileName, int usbPort) {
            return false;
        }

    public boolean createMetadata(String path) {
            return false;
        }

    public void clearMetadata() {
        }

    public int checkUsbSpeed(int usbPort) {
            return 0;
        }

    public boolean stopPvr() {
            return false;
        }
}
