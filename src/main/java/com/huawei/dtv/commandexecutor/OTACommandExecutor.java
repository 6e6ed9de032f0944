/*
 * Issues OTA (SSU) download and monitor commands to the DTV service through the inherited
 * mediaPlayer. The two start methods build a parcel holding the interface token, a command code
 * and their arguments, and pass it to invokeex. They then return the first reply int after
 * recycling both parcels. The two stop methods send only a command code through excuteCommand and
 * return its result.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;
import com.huawei.dtv.HiDtvMediaPlayer;

public class OTACommandExecutor extends CommandExecutor{
    private static final String TAG = "HiDtvMediaPlayer";
    private static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";
    
    public int ssuStartDownloadOtaFile(String file) {
        Log.d(TAG, "ssuStartDownloadOtaFile cmd : "+file);
        Parcel ota_request = Parcel.obtain();
        Parcel ota_reply = Parcel.obtain();
        ota_request.writeInterfaceToken(DTV_INTERFACE_NAME);
        // start download file command
        ota_request.writeInt(HiDtvMediaPlayer.CMD_SSU_START_DOWNLOAD_OTA_FILE);
        // The file path follows the command code as a single string.
        ota_request.writeString(file);
        mediaPlayer.invokeex(ota_request, ota_reply);
        int retInt = ota_reply.readInt();
        ota_request.recycle();
        ota_reply.recycle();
        return retInt;
    }

    public int ssuStartOta(int LocatonId, int PID, int TableID, int isDSIMode, int scanAll) {
        Log.d(TAG, "startOta cmd : 2817");
        Parcel ota_request = Parcel.obtain();
        ota_request.writeInterfaceToken(DTV_INTERFACE_NAME);
        // start OTA command
        ota_request.writeInt(HiDtvMediaPlayer.CMD_SSU_START_OTA_MONITOR);
        // The five monitor parameters go out in this fixed order, each as an int, so reordering
        // these writes changes what the service receives.
        ota_request.writeInt(LocatonId);
        ota_request.writeInt(PID);
        ota_request.writeInt(TableID);
        ota_request.writeInt(isDSIMode);
        ota_request.writeInt(scanAll);
        Parcel ota_reply = Parcel.obtain();
        mediaPlayer.invokeex(ota_request, ota_reply);
        int ret = ota_reply.readInt();
        
        ota_request.recycle();
        ota_reply.recycle();
        
        return ret;
    }
    
    public int ssuStopDownloadOtaFile() {
        // stop download file command
        return mediaPlayer.excuteCommand(HiDtvMediaPlayer.CMD_SSU_STOP_DOWNLOAD_OTA_FILE);
    }
    
    public int ssuStopOta() {
        // stop OTA command
        return mediaPlayer.excuteCommand(HiDtvMediaPlayer.CMD_SSU_STOP_OTA_MONITOR);
    }
}
