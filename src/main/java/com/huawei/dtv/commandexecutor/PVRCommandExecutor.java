/*
 * Wraps the PVR operations as Parcel request/reply exchanges through invokeService: recorded-file
 * playback, recording, time-shift, renaming and deleting files, and per-file user data. Each
 * request starts with the "hisi.dtv.IDTVService" interface token and a HiDtvMediaPlayer command
 * id. Each reply is read first as an int status, and the code reads more fields only when that
 * status is 0. Those fields must be read in the exact order the service writes them, so several
 * getters skip leading values to reach theirs. Each method obtains and recycles its own parcels,
 * so calls share no parcel state; only the two helper executors persist across calls.
 */
package com.huawei.dtv.commandexecutor;

import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.pvrfileplay.Resolution;
import com.selnelor.dtv.record.PVREncryption;
import com.huawei.dtv.network.service.LocalAudioComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public class PVRCommandExecutor extends CommandExecutor {
    /**
     * Helper that pvrPlaySetSurface hands surface binding to; it is created once in the
     * constructor and reused.
     */
    private CommonCommandExecutor mCommonCommandExecutor = null;

    /**
     * Supplies the DTV time zone and daylight values that the time-shift Date getters use to shift
     * service timestamps.
     */
    private TimeCommandExecutor mTimeCommandExecutor = null;

    /**
     * Upper bound on how many key characters are written into an encrypted request; longer keys
     * are cut to their first 128 characters.
     */
    private static final int HI_SVR_PVR_MAX_CIPHER_KEY_LEN = 128;

    public PVRCommandExecutor() {
        mCommonCommandExecutor = new CommonCommandExecutor();

        mTimeCommandExecutor = new TimeCommandExecutor();
    }

    /**
     * Returns the service's status int unchanged; no further reply fields are read.
     */
    public int pvrDeleteFile(String filename) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_FILE_REMOVE);
        request.writeString(filename);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int result = reply.readInt();

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Starts time-shift playback with decryption parameters. pvrTimeShiftPlay calls it when the
     * time-shift status is 0. encryption and its key must be non-null, because both are
     * dereferenced before the request is sent.
     */
    public int pvrEncryptionTimeShiftPlay(PVREncryption encryption) {
        Log.d("HiDtvMediaPlayer", "pvrEncryptionTimeShiftPlay");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_PLAY);

        // The slot after the command id holds a flag: encryption type 8 writes 0 and any other
        // type writes 1. The type itself always follows, so the service receives both.
        if(encryption.getPvrEncryptionType() == 8) {
            request.writeInt(0);
        } else {
            request.writeInt(1);
        }

        request.writeInt(encryption.getPvrEncryptionType());
        // Worked example: a 200-character key gives keyLen 128, and only characters 0 to 127 are
        // sent. An empty key sends keyLen 0 and no characters.
        int keyLen = encryption.getPvrKey().length();
        if (keyLen > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) {
            keyLen = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        request.writeInt(keyLen);
        for (int i = 0; i < keyLen; i++) {
            // Each key character is widened to its UTF-16 code unit and written as a separate int,
            // not as a string.
            request.writeInt(encryption.getPvrKey().charAt(i));
        }
        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int result = reply.readInt();

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Returns null when the status is nonzero, so callers must tell a failed lookup apart from a
     * stored value.
     */
    public String pvrGetUserdata(String key) {
        String retStr = null;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_FILE_GET_USER_DATA);
        request.writeString(key);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int result = reply.readInt();
        if (0 == result) {
            retStr = reply.readString();
        }

        request.recycle();
        reply.recycle();

        return retStr;
    }

    /**
     * Performs no service call; it only logs and reports 0.
     */
    public int pvrPlayClose() {
        Log.d("HiDtvMediaPlayer", "pvrPlayClose");

        return 0;
    }

    /**
     * Asks the service for the multi-audio table and builds one LocalAudioComponent per track. It
     * returns null, not an empty list, when the status is nonzero or the track count is 0 or less.
     */
    public List<AudioComponent> pvrPlayGetAudioComponents() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        List<AudioComponent> ret = null;// audios
        int result = reply.readInt();
        if (0 == result) {
            int audioNum = reply.readInt();
            // The int after the track count is read only to move past it; pvrPlaySelectAudio skips
            // the same value.
            reply.readInt();

            if (audioNum > 0) {
                ret = new ArrayList<AudioComponent>();
                for (int i = 0; i < audioNum; i++) {
                    LocalAudioComponent audio = new LocalAudioComponent();

                    // Each track record is 8 ints followed by 2 strings, read in this order: pid,
                    // stream type, AD type, three skipped ints, stereo mode, one skipped int,
                    // language code, and one skipped string. Every unused field must still be
                    // read, or the next track would start at the wrong offset.
                    int pid = reply.readInt();
                    int type = reply.readInt();
                    int adType = reply.readInt();
                    reply.readInt();
                    reply.readInt();
                    reply.readInt();
                    int stereo = reply.readInt();
                    reply.readInt();
                    String langCode = reply.readString();
                    reply.readString();

                    audio.setLanguageCode(langCode);
                    audio.setPID(pid);
                    audio.setType(EnStreamType.valueOf(type));
                    audio.setADType(EnAudioType.valueOf(adType));
                    // The raw stereo code is mapped through toAudioTrackMode; pvrPlayGetTrackMode
                    // has its own separate switch over similar codes.
                    audio.setAudioTrackMode(toAudioTrackMode(stereo));

                    ret.add(audio);

                    Log.d("HiDtvMediaPlayer", "getAudioComponents:languageCode = "
                            + langCode + "pid = " + pid + "audioType = " + type);
                }
            }
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Sends CMD_PVR_PLAY_GET_INFO with sub-selector 4; the first int after the status is the
     * channel id. It returns 0 when the status is nonzero, so a real id of 0 looks the same as a
     * failure.
     */
    public int pvrPlayGetCurChnId() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurChnId");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_INFO);
        request.writeInt(4);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int ret = 0;
        int result = reply.readInt();
        if (0 == result) {
            ret = reply.readInt();
        }

        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Uses the same command as pvrPlayGetAudioComponents, but readAudioComponent decodes the reply
     * in a single step.
     */
    public AudioComponent pvrPlayGetCurrentAudio() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentAudio");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        AudioComponent ret = readAudioComponent(reply);

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Unlike the GET_INFO getters, this single-int query goes through the shared
     * executeCommandGetInt path, and the value is returned without scaling.
     */
    public int pvrPlayGetCurrentPosition() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentPosition");

        return executeCommandGetInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_PLAY_TIME);
    }

    /**
     * Sub-selector 1 of CMD_PVR_PLAY_GET_INFO. The first int after the status is skipped, and the
     * second is the trick-mode value. On a nonzero status the method returns INVALID_TRICK_MODE.
     */
    public EnTrickMode pvrPlayGetCurrentTrickMode() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentTrickMode");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_INFO);
        request.writeInt(1);

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        EnTrickMode trickMode = EnTrickMode.INVALID_TRICK_MODE;

        int result = reply.readInt();
        if (0 == result) {
            reply.readInt();

            trickMode = EnTrickMode.valueOf(reply.readInt());
        }

        request.recycle();
        reply.recycle();

        return trickMode;
    }

    /**
     * Sub-selector 0 reply layout, shared with pvrPlayGetSize and pvrPlayIsRadio: int, int,
     * duration int, size long, service-type int. This method skips two ints and returns the third,
     * or 0 on failure.
     */
    public int pvrPlayGetDuration() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetDuration");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_INFO);
        request.writeInt(0);

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int ret = 0;
        int result = reply.readInt();
        if (0 == result) {
            reply.readInt();
            reply.readInt();
            ret = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Same sub-selector 0 reply as pvrPlayGetDuration. The three leading ints must be consumed
     * before the long size is read. It returns -1 on failure, unlike the 0 that the duration
     * getter returns.
     */
    public long pvrPlayGetSize() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetSize");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_INFO);
        request.writeInt(0);

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        long ret = -1;
        int result = reply.readInt();
        if (0 == result) {
            reply.readInt();
            reply.readInt();
            reply.readInt(); // duration
            ret = reply.readLong(); // size
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    public EnAudioTrackMode pvrPlayGetTrackMode() {
        Log.d("HiDtvMediaPlayer", "getTrackMode()");
        // AUDIO_TRACK_BUTT is the result for a failed query and for any code outside 0 to 5.
        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_BUTT;

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_AUDIO_TRACK_MODE);

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int result = reply.readInt();

        if (0 == result) {
            // Codes 0, 2 and 3 all map to AUDIO_TRACK_STEREO, 1 maps to double mono, 4 to double
            // left and 5 to double right. For example, a reply code of 3 yields
            // AUDIO_TRACK_STEREO.
            switch (reply.readInt()) {
                case 0:
                    enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                    break;
                case 1:
                    enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                    break;
                case 2:
                    enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                    break;
                case 3:
                    enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                    break;
                case 4:
                    enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                    break;
                case 5:
                    enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                    break;
                default:
                    break;
            }
        }

        request.recycle();
        reply.recycle();

        Log.d("HiDtvMediaPlayer", "getTrackMode(),enTrackMode = " + enTrackMode);

        return enTrackMode;
    }

    /**
     * Sub-selector 3: one int is skipped, then width and height follow. A Resolution object is
     * returned even on failure, with its fields left as the Resolution constructor sets them.
     */
    public Resolution pvrPlayGetVideoResolution() {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetVideoResolution");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_INFO);
        request.writeInt(3);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int result = reply.readInt();
        Resolution resolution = new Resolution();

        if (0 == result) {
            reply.readInt();

            resolution.width = reply.readInt();
            resolution.height = reply.readInt();
        }
        request.recycle();
        reply.recycle();

        return resolution;
    }

    /**
     * Never queries the service; callers always receive an empty Optional.
     */
    public Optional<Rect> pvrPlayGetWindowRect() {
        Log.e("HiDtvMediaPlayer", "pvrPlayGetWindowRect not support");

        return Optional.empty();
    }

    /**
     * Reuses sub-selector 0 and reads the service-type int after the duration and the long size.
     * The recording counts as radio only for RADIO, FM_RADIO or ADVANCED_CODEC_RADIO.
     */
    public boolean pvrPlayIsRadio() {
        Log.d("HiDtvMediaPlayer","pvrPlayIsRadio");

        Log.d("HiDtvMediaPlayer", "pvrPlayGetVideoResolution");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_INFO);
        request.writeInt(0);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int result = reply.readInt();
        // On a nonzero status, type stays 0 and is still passed through EnServiceType.valueOf, so
        // the result depends on how that enum maps 0.
        int type = 0;

        if (0 == result) {
            reply.readInt();
            reply.readInt();
            reply.readInt(); // duration
            reply.readLong(); // size

            type = reply.readInt();
        }

        // The enum is resolved before the parcels are recycled, but no parcel data is used after
        // this point.
        EnServiceType serverType = EnServiceType.valueOf(type);

        boolean ret = (serverType == EnServiceType.RADIO
                || serverType == EnServiceType.FM_RADIO
                || serverType == EnServiceType.ADVANCED_CODEC_RADIO);

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Logs and returns 0 without contacting the service; playback begins only through
     * pvrPlayStart.
     */
    public int pvrPlayOpen() {
        Log.d("HiDtvMediaPlayer", "pvrPlayOpen");
        return 0;
    }

    public int pvrPlayPause() {
        Log.d("HiDtvMediaPlayer", "pvrPlayPause");

        return executeCommand(HiDtvMediaPlayer.CMD_PVR_PLAY_PAUSE);
    }

    public int pvrPlayResume() {
        Log.d("HiDtvMediaPlayer", "pvrPlayResume");
        return executeCommand(HiDtvMediaPlayer.CMD_PVR_PLAY_RESUME);
    }

    /**
     * The request carries an int 0 before the position, and the position is written as a long
     * widened from the int seconds, so the service reads an int followed by a long.
     */
    public int pvrPlaySeekTo(int sec) {
        Log.d("HiDtvMediaPlayer", "pvrPlaySeekTo");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_SEEK);
        request.writeInt(0);
        request.writeLong(sec);

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int result = reply.readInt();

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Selecting a track takes two service round trips: the first finds the position of the track
     * whose pid matches, and the second asks the service to switch to that position. It returns -1
     * for a null argument, a failed query, or a pid not found.
     */
    public int pvrPlaySelectAudio(AudioComponent audio) {
        int index = 0;
        boolean bFound = false;

        if (null == audio) {
            Log.e("HiDtvMediaPlayer", "the param of audio is null");
            return -1;
        }
        int pid = audio.getPID();
        Log.d("HiDtvMediaPlayer", "languageCode:" + audio.getLanguageCode()
                + ",pid:" + audio.getPID() + ",type:" + audio.getType());

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);

        invokeService(request, reply);

        int result = reply.readInt();
        if (0 == result) {
            int audioNum = reply.readInt();
            reply.readInt();

            // The loop stops at the first matching pid, so if two tracks share a pid the earlier
            // index wins. For example, tracks with pids 0x100, 0x101, 0x101 and a target of 0x101
            // give index 1.
            for (int i = 0; i < audioNum; i++) {
                int get_pid = reply.readInt(); // pid

                // skip the remaining integer fields of this track
                for (int j = 1; j <= 7; j++) {
                    reply.readInt();
                }
                // The two strings close each track record and must be consumed even when the pid
                // matches; the break comes only after the record is fully read.
                reply.readString();// lanCode
                reply.readString();

                if (get_pid == pid) {
                    index = i;
                    bFound = true;
                    break;
                }
            }
        }
        request.recycle();
        reply.recycle();

        // Both parcels from the lookup are already recycled here, so fresh ones are obtained for
        // the change request below.
        if (!bFound) {
            Log.e("HiDtvMediaPlayer", "not find this audio track");
            return -1;
        }

        request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_CHANGE_AUDIO_TRACK);
        // The service receives the list position found above, not the pid.
        request.writeInt(index);

        reply = Parcel.obtain();
        invokeService(request, reply);
        result = reply.readInt();

        request.recycle();
        reply.recycle();

        return result;
    }

    public int pvrPlaySetSurface(Surface surface, int windowId, int layerId) {
        return mCommonCommandExecutor.commSetSurface(surface, windowId, layerId);
    }

    public int pvrPlaySetTrackMode(EnAudioTrackMode enTrackMode) {
        Log.d("HiDtvMediaPlayer", "pvrplay setTrackMode(" + enTrackMode + ")");

        // The enum is converted to its wire code by getAudioTrackModeCode before it is sent.
        return executeCommand(HiDtvMediaPlayer.CMD_PVR_PLAY_SET_AUDIO_TRACK_MODE, getAudioTrackModeCode(enTrackMode));
    }

    /**
     * Sends left, top, width and height, not the right and bottom edges. For example, Rect(10, 20,
     * 110, 70) is sent as 10, 20, 100, 50. A null rect returns -1 without any service call.
     */
    public int pvrPlaySetWindowRect(Rect rect) {
        if (null == rect) {
            Log.e("HiDtvMediaPlayer", "the param of rect is null");
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "setWindowRect(" + rect.left + "," + rect.top + ","
                + rect.right + "," + rect.bottom + ")");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_SET_WINDOW_SIZE);
        request.writeInt(rect.left);
        request.writeInt(rect.top);
        request.writeInt(rect.width());
        request.writeInt(rect.height());

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int result = reply.readInt();

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Unencrypted start: the 0 after the file name takes the slot where the encrypted overload
     * writes its flag, and nothing follows it.
     */
    public int pvrPlayStart(String file) {
        Log.d("HiDtvMediaPlayer", "pvrPlayStart");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_START);

        request.writeString(file); // file name

        request.writeInt(0);

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int result = reply.readInt();
        request.recycle();
        reply.recycle();

        return result;
    }

    public int pvrPlayStop() {
        Log.d("HiDtvMediaPlayer", "pvrPlayStop");

        return executeCommand(HiDtvMediaPlayer.CMD_PVR_PLAY_STOP);
    }

    public int pvrPlayTrickPlay(EnTrickMode enSpeed) {
        Log.d("HiDtvMediaPlayer", "pvrPlayTrickPlay");

        // Sends the trick mode's getValue() code directly as the command argument.
        return executeCommand(HiDtvMediaPlayer.CMD_PVR_PLAY_TRICK, enSpeed.getValue());
    }

    /**
     * The service value is divided by 1000 with integer division, so 12999 becomes 12. The same
     * scaling is used for the time-shift record time.
     */
    public int pvrRecordGetAlreadyRecTime(int tunerId) {
        Log.d("HiDtvMediaPlayer", "getAlreadyRecTime()");

        return executeCommandGetInt(HiDtvMediaPlayer.CMD_PVR_RECORD_GET_REC_TIME) / 1000;
    }

    /**
     * Sub-selector 0 of CMD_PVR_RECORD_GET_INFO; the first int after the status is returned, or -1
     * when the status is nonzero.
     */
    public int pvrRecordGetStatus(int tunerId) {
        Log.d("HiDtvMediaPlayer", "getRecordTuner()");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_RECORD_GET_INFO); // command id
        request.writeInt(0);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int ret = -1;
        int result = reply.readInt();
        if (0 == result) {
            ret = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Always returns 0 without a service call.
     */
    public int pvrRecordGetTuner(int tunerId) {
        Log.d("HiDtvMediaPlayer", "getRecordTuner()");

        return 0;
    }

    /**
     * Field order is channel id, duration, an int 0, file name, then a trailing 0 in the flag
     * slot. The encrypted overload below keeps the same order up to the file name, so the service
     * can tell the two apart by that flag.
     */
    public int pvrRecordStart(int tunerId, int channelId, String fileName,
                              int durationInSecond) {
        Log.d("HiDtvMediaPlayer", "recordStart(" + channelId + "," + fileName + "," + durationInSecond + ",)");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_RECORD_START);
        request.writeInt(channelId);
        request.writeInt(durationInSecond);
        request.writeInt(0);
        request.writeString(fileName);
        request.writeInt(0);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int ret = reply.readInt();

        request.recycle();
        reply.recycle();

        return ret;
    }

    public int pvrRecordStop(int tunerId) {
        Log.d("HiDtvMediaPlayer", "stopRecord()");
        return executeCommand(HiDtvMediaPlayer.CMD_PVR_RECORD_STOP);
    }

    /**
     * Sends the old name first and the new name second; this order is the only thing that
     * separates them on the wire.
     */
    public int pvrRenameFile(String oldFileName, String newFileName) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_FILE_RENAME);
        request.writeString(oldFileName);
        request.writeString(newFileName);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int result = reply.readInt();

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Writes the key before the value, and the service's status int is returned as is.
     */
    public int pvrSetUserdata(String key, String value) {
        Log.e("HiDtvMediaPlayer", "pvrSetUserdata " + key + " Data: "+ value);

        int ret = 0;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_FILE_SET_USER_DATA);

        request.writeString(key);
        request.writeString(value);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        ret = reply.readInt();
        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * The service reports the start time in milliseconds, and it is converted to whole seconds by
     * integer division. Nonzero status returns 0.
     */
    public int pvrTimeShiftGetBeginSecond(int tunerId) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftGetBeginSecond()");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_GET_START_TIME);
        request.writeInt(tunerId);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int result = reply.readInt();

        int ret = 0;
        if (0 == result) {
            // milisecond
            ret = reply.readInt() / 1000;
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Converts the service's start timestamp, in seconds, to a Date. It removes the device's
     * current zone and DST offsets and adds the DTV time zone and daylight values. Returns null on
     * a nonzero status.
     */
    public Date pvrTimeShiftGetBeginTime(int tunerId) {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_GET_START_TIME);
        request.writeInt(tunerId);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int result = reply.readInt();

        Date date = null;

        if (0 == result) {
            int time = reply.readInt();

            Calendar cal = Calendar.getInstance();
            // Calendar offsets are in milliseconds, so they are divided by 1000 below. The zone
            // value is scaled by 60 and the daylight value by 3600 to give seconds.
            int dstOffset = cal.get(Calendar.DST_OFFSET);
            int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
            int tz = (mTimeCommandExecutor.timeGetDtvTimeZone() * 60)
                    + (mTimeCommandExecutor.timeGetDtvDaylight()*3600);

            // Worked example: time 1000000, device zone offset 3600000 ms with DST 0, DTV zone
            // value 120 and daylight 0. That gives tz 7200 and sumTime 1000000 - 3600 + 7200 =
            // 1003600, which becomes Date(1003600000 ms). The long cast keeps sumTime * 1000 from
            // overflowing an int.
            long sumTime = (long) time - ((zoneOffset + dstOffset) / 1000) + tz;
            date = new Date(sumTime * 1000);
        }

        request.recycle();
        reply.recycle();

        return date;
    }

    /**
     * Time-shift trick mode is read through the playback info query, so it shares that method's
     * failure result.
     */
    public EnTrickMode pvrTimeShiftGetCurrentTrickMode(int tunerId) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftGetCurrentTrickMode");
        return pvrPlayGetCurrentTrickMode();
    }

    /**
     * Play position in milliseconds, truncated to whole seconds; returns 0 on a nonzero status.
     */
    public int pvrTimeShiftGetPlaySecond(int tunerId) {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_GET_PLAY_TIME);
        request.writeInt(tunerId);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int ret = reply.readInt();

        int playTime = 0;
        if (ret == 0) {
            playTime = reply.readInt() / 1000;
        }

        request.recycle();
        reply.recycle();

        return playTime;
    }

    /**
     * Same timezone shift as pvrTimeShiftGetBeginTime, applied to the current time-shift play
     * timestamp; returns null on a nonzero status.
     */
    public Date pvrTimeShiftGetPlayedTime(int tunerId) {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_GET_PLAY_TIME);
        request.writeInt(tunerId);

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int ret = reply.readInt();
        Date date = null;

        if (ret == 0) {
            int time = reply.readInt();

            Calendar cal = Calendar.getInstance();
            int dstOffset = cal.get(Calendar.DST_OFFSET);
            int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
            int tz = (mTimeCommandExecutor.timeGetDtvTimeZone() * 60)
                    + (mTimeCommandExecutor.timeGetDtvDaylight()*3600);

            long sumTime = (long) time - ((zoneOffset + dstOffset) / 1000) + tz;
            date = new Date(sumTime * 1000);
        }

        request.recycle();
        reply.recycle();

        return date;
    }

    public int pvrTimeShiftGetRecordTime(int tunerId) {
        Log.d("HiDtvMediaPlayer", "getTimeShiftRecordTime()");

        return executeCommandGetInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_GET_REC_TIME) / 1000;
    }

    /**
     * Queries the time-shift status first and acts on it. Statuses 1 through 4 send a pause, and
     * status 5 issues a time-shift start. For any other status the query's 0 is returned with no
     * further command. If the query itself fails, its nonzero status is returned.
     */
    public int pvrTimeShiftPause(int tunerId) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftPause");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_GET_INFO);

        request.writeInt(0);
        invokeService(request, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            int stream_status = reply.readInt(); // play status
            Log.d("HiDtvMediaPlayer", "GetPlayStatus(), status = " + stream_status);
            if (stream_status == 1) {
                ret = executeCommand(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_PAUSE, 0);
            } else if (stream_status == 2) {
                ret = executeCommand(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_PAUSE, 0);
            } else if (stream_status == 3) {
                ret = executeCommand(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_PAUSE, 0);
            } else if (stream_status == 4) {
                ret = executeCommand(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_PAUSE, 0);
            } else if (stream_status == 5) {
                // Status 5 issues CMD_PVR_TIMESHIFT_START with arguments 900, 0, 0 instead of a
                // pause, and that command's result becomes the return value.
                ret = executeCommand(
                        HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_START,
                        900,
                        0, 0);
            }
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Status 0 starts time-shift playback through pvrEncryptionTimeShiftPlay, which builds its own
     * parcels. Any other status sends a resume with argument 0. The status parcels stay open until
     * the nested call returns and are recycled afterwards.
     */
    public int pvrTimeShiftPlay(int tunerId, PVREncryption encryption) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftPlay");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_GET_INFO);

        request.writeInt(0);
        invokeService(request, reply);
        int ret = reply.readInt();

        if (ret == 0) {
            int stream_status = reply.readInt();
            Log.d("HiDtvMediaPlayer", "GetPlayStatus(), status = " + stream_status);
            if (stream_status == 0) {
                ret = pvrEncryptionTimeShiftPlay(encryption); // play
            } else {
                ret = executeCommand(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_RESUME, 0);
            }
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * The cast keeps only the low 32 bits of the offset, so offsets must fit in an int to arrive
     * unchanged.
     */
    public int pvrTimeShiftSeekPlay(int tuner_id, long offset_second) {
        Log.d("HiDtvMediaPlayer", "seekPlay(" + offset_second + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_SEEK, (int)offset_second);
    }

    /**
     * Field order is max time, record time, then the same flag, type, clamped key length and
     * per-character key block that pvrEncryptionTimeShiftPlay writes. encryption and its key must
     * be non-null.
     */
    public int pvrTimeShiftStart(
            int tunerId, int maxTimeSecond, int recordTimeSecond,
            PVREncryption encryption) {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftStart "
                + "Encryption time = " + maxTimeSecond
                + " filesize = " + recordTimeSecond);

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_START);
        request.writeInt(maxTimeSecond);
        request.writeInt(recordTimeSecond);

        if(encryption.getPvrEncryptionType() == 8) {
            request.writeInt(0);
        } else {
            request.writeInt(1);
        }

        request.writeInt(encryption.getPvrEncryptionType());
        int keyLen = encryption.getPvrKey().length();
        if (keyLen > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) {
            keyLen = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        request.writeInt(keyLen);
        for (int i = 0; i < keyLen; i++) {
            request.writeInt(encryption.getPvrKey().charAt(i));
        }

        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        int result = reply.readInt();

        request.recycle();
        reply.recycle();
        return result;
    }

    public int pvrTimeShiftStop(int tunerId) {
        Log.d("HiDtvMediaPlayer", "stopTimeShift");

        // Sends the stop with argument 1, unlike the 0 that the time-shift pause and resume
        // commands send.
        return executeCommand(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_STOP, 1);
    }

    public int pvrTimeShiftTrickPlay(int tunerId, EnTrickMode enSpeed) {
        Log.d("HiDtvMediaPlayer", "startTrickPlay(" + enSpeed + ") value = " + enSpeed.getValue());

        return executeCommand(HiDtvMediaPlayer.CMD_PVR_TIMESHIFT_TRICK, enSpeed.getValue());
    }

    /**
     * Encrypted form of pvrPlayStart. The file name is followed by the flag (0 for type 8, 1
     * otherwise), the type, the key length capped at 128, and one int per key character.
     */
    public int pvrPlayStart(String file, PVREncryption encryption) {
        Log.d("HiDtvMediaPlayer", "pvrPlayStart: Encryption");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_PLAY_START);
        Log.i("HiDtvMediaPlayer", "the filepath is:" + file);

        request.writeString(file); // file name

        if(encryption.getPvrEncryptionType() == 8) {
            request.writeInt(0);
        } else {
            request.writeInt(1);
        }

        request.writeInt(encryption.getPvrEncryptionType());
        int keyLen = encryption.getPvrKey().length();
        if (keyLen > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) {
            keyLen = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        request.writeInt(keyLen);
        for (int i = 0; i < keyLen; i++) {
            request.writeInt(encryption.getPvrKey().charAt(i));
        }

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int result = reply.readInt();
        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Encrypted form of pvrRecordStart. It writes the same leading fields as that method and then
     * replaces its trailing 0 with the flag, type and key block.
     */
    public int pvrRecordStart(int tunerId, int channelId, String fileName,
            int durationInSecond, PVREncryption encryption) {
        Log.d("HiDtvMediaPlayer", "recordStart Encryption(" + channelId + ","
                + fileName + "," + durationInSecond + ",)");

        Parcel request = Parcel.obtain();
        // The key string is captured once here and indexed in the loop below. Its length is taken
        // from a second getPvrKey() call, so both calls must return a key of the same length.
        String str = encryption.getPvrKey();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_PVR_RECORD_START);
        request.writeInt(channelId);
        request.writeInt(durationInSecond);
        request.writeInt(0);
        request.writeString(fileName);

        if(encryption.getPvrEncryptionType() == 8) {
            request.writeInt(0);
        } else {
            request.writeInt(1);
        }

        request.writeInt(encryption.getPvrEncryptionType());

        int keyLen = encryption.getPvrKey().length();
        if (keyLen > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) {
            keyLen = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }

        request.writeInt(keyLen);
        for (int i = 0; i < keyLen; i++) {
            request.writeInt(str.charAt(i));
        }

        Parcel reply = Parcel.obtain();

        invokeService(request, reply);

        int result = reply.readInt();

        request.recycle();
        reply.recycle();
        return result;
    }
}
