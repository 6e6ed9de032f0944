/*
 * Decodes channel-scan events delivered as a message code plus a Parcel and passes them to four
 * abstract callbacks that a subclass implements. Each case reads the Parcel fields in a fixed
 * order, which must match the layout the sender wrote. Lock events rebuild a program and its
 * attribute bytes, including a flag byte and a fixed-width name, before calling onChannelScanLock.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.ChannelScanInfo;
import com.selnelor.android.tvapi.vo.TvChannelAttr;
import com.selnelor.android.tvapi.vo.TvProgram;

import java.io.UnsupportedEncodingException;

abstract public class OnChannelScanListener implements ITVListener {
    private static final String TAG = "HiMW_OnChannelScanListener";

    public void notifyMessage(int msg, int ext1, int ext2, Parcel obj) {
        switch (msg) {
            case TVMessage.HI_TV_EVT_SCAN_BEGIN:
                onChannelScanStart();
                break;
            case TVMessage.HI_TV_EVT_SCAN_PROGRESS: {
                // Four ints are read in order: frequency, band, program count, then percent.
                // Reordering these reads would shift every field.
                ChannelScanInfo progress = new ChannelScanInfo();
                progress.setCurrFreq(obj.readInt());
                progress.setEnBand(obj.readInt());
                progress.setProgramCount(obj.readInt());
                progress.setPercent(obj.readInt());
                onChannelScanProgress(progress);
                break;
            }
            case TVMessage.HI_TV_EVT_SCAN_LOCK: {
                // The program id, frequency and frequency offset are read as whole ints before the
                // packed attribute bytes.
                TvProgram program = new TvProgram();
                program.setiId(obj.readInt());
                program.setlFreq(obj.readInt());
                program.setlFreqOffset(obj.readInt());

                TvChannelAttr attr = new TvChannelAttr();
                // Parcel.readByte consumes a whole 4-byte int slot, so after each read the
                // position is moved to one byte past the previous start. This treats the
                // attributes as tightly packed bytes: if the start is 12, the fields are read at
                // 12, 13, 14 and 15, the flag byte at 16, and the position ends at 17.
                int position = obj.dataPosition();
                attr.setiVolComp(obj.readByte());
                obj.setDataPosition(++position);
                attr.setiAudioSys(obj.readByte());
                obj.setDataPosition(++position);
                attr.setiColorSys(obj.readByte());
                obj.setDataPosition(++position);
                attr.setiColorSysOriginal(obj.readByte());
                obj.setDataPosition(++position);

                // The flag byte holds five bits. For example, cs = 0x0A sets only skip and lock,
                // and leaves AFT, hide and favorite false.
                byte cs = obj.readByte();
                attr.setbAft((cs & 0x1) != 0); //0b00000001
                attr.setbSkip((((cs >>> 1) & 0x1) != 0)); //0b00000010
                attr.setbHide((((cs >>> 2) & 0x1) != 0 ));//0b00000100
                attr.setbLock((((cs >>> 3) & 0x1) != 0 ));//0b00001000
                attr.setbFavorite((((cs >>> 4) & 0x1) != 0 ));//0b00010000
                obj.setDataPosition(++position);
                program.setStChannelAttr(attr);

                // The name is a fixed 10-byte field read one byte at a time in the same way.
                // trim() strips trailing NUL or space padding, so a 4-character name padded with
                // zeros becomes a 4-character string.
                byte[] strName = new byte[10];
                position = obj.dataPosition();
                for (int i = 0; i < 10; i++) {
                    strName[i] = obj.readByte();
                    position++;
                    obj.setDataPosition(position);
                }
                try {
                    program.setStrName(new String(strName, "GB2312").trim());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                onChannelScanLock(program);
                break;
            }
            case TVMessage.HI_TV_EVT_SCAN_FINISH:
                onChannelScanFinish();
                break;
            default:
                // Any other code, including the scan timeout and end-scan codes, only logs an
                // error and calls no callback.
                HiMwLogTool.e(TAG, "register post event callback error");
                break;
        }
    }

    public abstract void onChannelScanStart();

    public abstract void onChannelScanProgress(ChannelScanInfo channelScanInfo);

    public abstract void onChannelScanLock(TvProgram program);

    public abstract void onChannelScanFinish();
}
