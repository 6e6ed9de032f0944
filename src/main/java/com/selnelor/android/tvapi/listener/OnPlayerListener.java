/*
 * Decodes player, source-detect, audio, USB, ARC and CEC events from a message code and a Parcel,
 * and forwards each one to its own abstract callback for a subclass to implement. Each case reads
 * the Parcel in the exact order the sender wrote it: single ints, fixed groups of ints, or a list
 * prefixed by its length. Codes with no case here only log an error. Several codes from different
 * TVMessage groups all end up in this one listener.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

abstract public class OnPlayerListener implements ITVListener {
    private static final String TAG = "HiMW_OnPlayerListener";

    public void notifyMessage(int msg, int ext1, int ext2, Parcel obj) {
        switch (msg) {
            case TVMessage.HI_TV_EVT_SIGNAL_STATUS:
                // Case-local variables here are declared without braces, so they share the whole
                // switch scope. That is why every case uses a different variable name.
                int status = obj.readInt();
                HiMwLogTool.i(TAG, "notify to report signal status [" + status + "]");
                onSignalStatus(status);
                break;
            case TVMessage.HI_TV_EVT_TIMMING_CHANGED:
                // Eight ints are read in this order: width, height, frame, interlace, HDMI format,
                // 3D format, color space and MHL. Interlace and MHL are true for any non-zero
                // value.
                TimingInfo info = new TimingInfo();
                info.setiWidth(obj.readInt());
                info.setiHeight(obj.readInt());
                info.setiFrame(obj.readInt());
                info.setbInterlace(obj.readInt() != 0);
                info.setiHDMIFmt(obj.readInt());
                info.setI3dFmt(obj.readInt());
                info.setiColorSpace(obj.readInt());
                info.setbMHL(obj.readInt() != 0);
                onTimmingChanged(info);
                HiMwLogTool.i(TAG, "notify timing changed, width = " + info.getiWidth()
                    + "height" + info.getiHeight());
                break;
            case TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE:
                int src = obj.readInt();
                int wid = obj.readInt();
                // the third value is read but not used
                obj.readInt();
                // The status is the fourth int. Dropping the discarded read above would hand the
                // third value to the callback as the status.
                int cmpSta = obj.readInt();
                HiMwLogTool.i(TAG, "notify select source complete, source:" + src + ", window:"
                    + wid + "status:" + cmpSta);

                onSelectSourceComplete(src, wid, cmpSta);
                break;
            case TVMessage.HI_TV_EVT_PC_ADJ_STATUS:
                onPCAutoAdjustStatus(obj.readInt());
                break;
            case TVMessage.HI_TV_EVT_SCART_SELECT_SOURCE:
                int ext = obj.readInt();
                HiMwLogTool.i(TAG, "scart auto selectsource:" + ext);
                onScartSelectSource(ext);
                break;
            case TVMessage.HI_TV_EVT_PLUGIN:
                ArrayList<Integer> pluginInfo = new ArrayList<Integer>();
                // The list has a length prefix. A negative length skips the callback entirely, and
                // zero calls it with an empty list. For example, 2 followed by 5 and 7 gives [5,
                // 7]. A length larger than the ints actually present would make the loop read past
                // the written data.
                int pluginListLength =  obj.readInt();
                if (pluginListLength < 0) {
                    HiMwLogTool.i(TAG,  "plugin list length is invalid!");
                    break;
                }
                for (int i = 0; i < pluginListLength; i++) {
                    pluginInfo.add(obj.readInt());
                }
                onSrcDetectPlugin(pluginInfo);
                HiMwLogTool.i(TAG, "notify plugin event on source detect");
                break;
            case TVMessage.HI_TV_EVT_PLUGOUT:
                ArrayList<Integer> plugoutInfo = new ArrayList<Integer>();
                // Plugout uses the same length-prefixed layout and the same rules as plugin.
                int pluginoutListLength = obj.readInt();
                if (pluginoutListLength < 0) {
                    HiMwLogTool.i(TAG,  "plugout list length is invalid!");
                    break;
                }
                for (int i = 0; i < pluginoutListLength; i++) {
                    plugoutInfo.add(obj.readInt());
                }
                onSrcDetectPlugout(plugoutInfo);
                HiMwLogTool.i(TAG, "notify plugout event on source detect");
                break;
            case TVMessage.HI_TV_EVT_AUDIO_STREAM_TYPE_CHANGE:
                int type = obj.readInt();
                int value = obj.readInt();
                // The stream type, read first, is passed as the first argument and the value as
                // the second.
                onAudioStreamChanged(type, value);
                HiMwLogTool.i(TAG, "notify audio stream changed, type:" + type + ", value:"
                    + value);
                break;
            case TVMessage.HI_TV_EVT_PLAYER_LOCK_CHANGED:
                ArrayList<Integer> lockStatusList = new ArrayList<Integer>();
                // The lock status has no count prefix and is always exactly three ints.
                for (int i = 0; i < 3; i++) {
                    lockStatusList.add(obj.readInt());
                }
                HiMwLogTool.i(TAG, "notify lock status changed, lock status list:" + lockStatusList);
                onPlayLock(lockStatusList);
                break;
            case TVMessage.HI_TV_EVT_REPORT_USB_SPEED:
                HiMwLogTool.i(TAG, "notify usb speed.");
                onReportUsbSpeed(obj.readInt());
                break;
            case TVMessage.HI_TV_EVT_VOLUME_HDMIARC:
                HiMwLogTool.i(TAG, "notify ARC volume");
                onARCVolumeChanged(obj.readInt());
                break;
            case TVMessage.HI_TV_EVT_CEC_SELECT_SOURCE:
                HiMwLogTool.i(TAG, "notify CEC select source");
                // This is a CEC request, distinct from onSelectSourceComplete, and it carries only
                // a source int.
                onSelectSource(obj.readInt());
                break;

            default:
                // Player start and stop, volume and mute, and any other unhandled code end up
                // here.
                HiMwLogTool.e(TAG, "register post event callback error");
                break;
        }
    }

    public abstract void onSignalStatus(int status);

    public abstract void onTimmingChanged(TimingInfo timming);

    public abstract void onSelectSourceComplete(int source,  int window, int status);

    public abstract void onPCAutoAdjustStatus(int status);

    public abstract void onSrcDetectPlugin(ArrayList<Integer> connectStateList);

    public abstract void onSrcDetectPlugout(ArrayList<Integer> connectStateList);

    public abstract void onScartSelectSource(int scartStatus);

    public abstract void onAudioStreamChanged(int offset, int vlaue);

    public abstract void onPlayLock(ArrayList<Integer> playLockStatus);

    public abstract void onReportUsbSpeed(int usbInfo);

    public abstract void onSelectSource(int source);

    public abstract void onARCVolumeChanged(int volume);
}
