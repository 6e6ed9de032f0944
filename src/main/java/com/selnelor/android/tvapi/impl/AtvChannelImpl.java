/*
 * Exposes analog TV channel operations (scanning, program selection, per-program flags, audio,
 * color and MTS settings) as a lazily created singleton that forwards each call to HitvManager.
 * Simple setters and getters pass an EnumSystemCmd code plus int arguments to excuteCommandSet or
 * excuteCommandGet. Booleans go out as 1 or 0 and come back true only when the value equals 1.
 * Calls that return records or carry a string build a Parcel by hand: command code first, then
 * arguments, sent through invoke. The reply is read field by field in a fixed order, and both
 * parcels are recycled. Each public operation logs its arguments and result through HiMwLogTool.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.AtvChannel;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.TvChannelAttr;
import com.selnelor.android.tvapi.vo.TvProgram;

import java.util.ArrayList;

public class AtvChannelImpl extends AtvChannel {
   private static final String TAG = "HiMW_AtvChannelImpl";

   /**
    * Volatile is required for the double-checked locking in getInstance, so a thread that skips
    * the lock never sees a reference to a partly constructed object.
    */
   private static volatile AtvChannelImpl atvChannelImplinstance;
   /**
    * Holds the native handle copied from HitvManager once, when the singleton is built; it is not
    * refreshed afterwards.
    */
   @SuppressWarnings("unused")
   private long mNativeContext;

   /**
    * Private so getInstance is the only way to create the object; HitvManager must already be
    * usable at the first getInstance call because its native context is read here.
    */
   private AtvChannelImpl(){
      this.mNativeContext = HitvManager.getInstance().getNativeContext();
   }

    /**
     * Double-checked locking: the outer null check avoids taking the lock once the instance
     * exists. The inner check stops two threads that both saw null from each constructing one. The
     * instance is logged on every call, not only on creation.
     */
    public static AtvChannelImpl getInstance() {
        if (atvChannelImplinstance == null) {
            synchronized (AtvChannelImpl.class) {
                if (atvChannelImplinstance == null) {
                    atvChannelImplinstance = new AtvChannelImpl();
                }
            }
        }
        HiMwLogTool.d(TAG, "AtvChannelImpl  :" + atvChannelImplinstance);
        return atvChannelImplinstance;
    }
    /**
     * Builds the log suffix for a command result, treating 0 as success and any other value as
     * failure; for example ret = -1 gives ", execute failed   ret = -1".
     */
    private String retStatu(int ret) {
        return ", execute " + (ret == 0 ? "successed" : "failed") + "   ret = " + ret;
    }
    @Override
    public int autoScan() {
        // Starts an automatic scan over the full band; the raw command result is returned
        // unchanged, 0 meaning success as retStatu reads it.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_AUTOSCANBYFULLBAND);
        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return ret;
    }

    @Override
    public int autoScan(long startFreq, long endFreq) {
        // The long bounds are cast to int before sending, so only values within int range reach
        // the command unchanged; higher bits are dropped.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_AUTOSCANBYSPECIFEDBAND, (int)startFreq, (int)endFreq);
        HiMwLogTool.i(TAG, "startFreq:" + startFreq + "endFreq:" + endFreq + retStatu(ret));
        return ret;
    }

    @Override
    public int progUp() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_PROGUP);
        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return ret;
    }

    @Override
    public int progDown() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_PROGDOWN);
        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return ret;
    }

    @Override
    public int progReturn() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_PROGRETURN);
        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return ret;
    }

    @Override
    public int getAvailProgCount() {
        // The count is whatever the get command returns, passed through without range checks.
        int count = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETAVAILPROGCOUNT);
        HiMwLogTool.i(TAG, "Count:" + count);
        return count;
    }

    @Override
    public int setChnSwitchMode(int switchMode) {
        // Uses the same command code as enableChangeMode, so a switch mode of 1 is what
        // isChangeModeEnable later reports as enabled.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETCHNSWITCHMODE, switchMode);
        HiMwLogTool.i(TAG, "SwitchMode:" + switchMode + retStatu(ret));
        return ret;
    }

    @Override
    public int getChnSwitchMode() {
        int switchMode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETCHNSWITCHMODE);
        HiMwLogTool.i(TAG, "SwitchMode:" + switchMode);
        return switchMode;
    }

    @Override
    public int selectProg(int number) {
        // Selects the program identified by number; selectProg() below sends a separate command
        // with no argument.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SELECTPROG, number);
        HiMwLogTool.i(TAG, " number:" + number + retStatu(ret));
        return ret;
    }

    @Override
    public int selectProg() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SELECTPROGDEFAULT);
        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return ret;
    }

    @Override
    public int getCurProgNumber() {
        int number = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETCURPROGNUMBER);
        HiMwLogTool.i(TAG, "Number:" + number);
        return number;
    }

    @Override
    public TvProgram getProgInfo(int number) {
        // The program and attribute objects are created before the call, so the caller always gets
        // a non-null TvProgram, even when the call fails.
        TvProgram program = new TvProgram();
        TvChannelAttr stChannelAttr = new TvChannelAttr();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Request layout is the command code followed by the program number; the receiver reads
        // them in this order.
        request.writeInt(EnumSystemCmd.CMD_CHANNEL_GETPROGIINFO);
        request.writeInt(number);
        int status = HitvManager.getInstance().invoke(request, reply);
        // Status 0 means the reply holds one record. Fields are read in a fixed order: id,
        // frequency, offset, five int attributes, eight flags sent as ints, carrier frequency,
        // name string, sort index. Adding or reordering a read shifts every later field.
        if (status == 0) {
            program.setiId(reply.readInt());
            program.setlFreq(reply.readInt());
            program.setlFreqOffset(reply.readInt());
            stChannelAttr.setiVolComp(reply.readInt());
            stChannelAttr.setiAudioSys(reply.readInt());
            stChannelAttr.setiMtsMode(reply.readInt());
            stChannelAttr.setiColorSys(reply.readInt());
            stChannelAttr.setiColorSysOriginal(reply.readInt());
            // Each flag is true only when the sent int is exactly 1; 0, 2 or a negative value all
            // become false.
            stChannelAttr.setbAft((1 == reply.readInt()));
            stChannelAttr.setbSkip((1 == reply.readInt()));
            stChannelAttr.setbHide((1 == reply.readInt()));
            stChannelAttr.setbLock((1 == reply.readInt()));
            stChannelAttr.setbFavorite((1 == reply.readInt()));
            stChannelAttr.setbAir((1 == reply.readInt()));
            stChannelAttr.setbCable((1 == reply.readInt()));
            stChannelAttr.setbActive((1 == reply.readInt()));
            stChannelAttr.setiCarrierFreq(reply.readInt());
            program.setStrName(reply.readString());
            program.setiSortIndex(reply.readInt());
        } else {
            HiMwLogTool.e(TAG,"getProgInfo failed! replyDataSize:" + reply.dataSize());
        }
        // The attribute object is attached in both branches, so getStChannelAttr on the result is
        // not left unset by a failed call.
        program.setStChannelAttr(stChannelAttr);
        HiMwLogTool.i(TAG, program.toString());
        // Both parcels return to the pool here and must not be touched afterwards; every read from
        // reply has to happen before this point.
        request.recycle();
        reply.recycle();
        return program;
    }

    @Override
    public ArrayList<TvProgram> getProgList() {
        // Reads a run of program records from a single reply rather than fetching them one by one.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_CHANNEL_GETPROGLIST);
        int status = HitvManager.getInstance().invoke(request, reply);
        ArrayList<TvProgram> tvProgramList = new ArrayList<TvProgram>();
        int programCount = 0;
        // Keeps reading records while unread bytes remain. This happens whatever the status is,
        // and an empty reply yields an empty list. Each record has the same layout as in
        // getProgInfo: 18 ints and one string. For example, a reply with two records gives a list
        // of size 2 and logs programCount:2.
        while (reply.dataAvail() != 0) {
            TvProgram program = null;
            int iId = reply.readInt();
            // Frequencies arrive as ints and are widened to long only to fit the TvProgram
            // constructor.
            long lFreq = reply.readInt();
            long lFreqOffset = reply.readInt();
            int iVolCompt = reply.readInt();
            int iAudioSys = reply.readInt();
            int iMtsMode = reply.readInt();
            int iColorSys = reply.readInt();
            int iColorSysOrg = reply.readInt();
            boolean bAft = (1 == reply.readInt());
            boolean bSkip = (1 == reply.readInt());
            boolean bHide = (1 == reply.readInt());
            boolean bLock = (1 == reply.readInt());
            boolean bFavorite = (1 == reply.readInt());
            boolean bAir = (1 == reply.readInt());
            boolean bCable = (1 == reply.readInt());
            boolean bActive = (1 == reply.readInt());
            int iCarrierFreq = reply.readInt();
            String strName = reply.readString();
            int sortIndex = reply.readInt();
            TvChannelAttr attr = new TvChannelAttr(iVolCompt, iAudioSys, iMtsMode, iColorSys, iColorSysOrg, bAft,
                    bSkip, bHide, bLock, bFavorite, bAir, bCable, bActive, iCarrierFreq);
            program = new TvProgram(iId, lFreq, lFreqOffset, attr, strName, sortIndex);
            tvProgramList.add(program);
            // programCount is the index of the program just added, used for this log line, and
            // after the loop the total record count.
            HiMwLogTool.i(TAG, tvProgramList.get(programCount).toString());
            programCount++;
        }
        // Status is only logged here; it does not change what is returned.
        HiMwLogTool.i(TAG, retStatu(status) + ", programCount:" + programCount);
        request.recycle();
        reply.recycle();
        return tvProgramList;
    }

    @Override
    public int manualScan(long startFreq, long endFreq,boolean bAutoFineTune) {
        // The auto-fine-tune flag is sent as a third int, 1 or 0, after the two cast bounds; the
        // log labels it Forward.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_MANUALSCANBYSPECIFEDBAND,(int)startFreq, (int)endFreq, bAutoFineTune?1:0);
        HiMwLogTool.i(TAG,"startFreq:" + startFreq + "endFreq:" + endFreq + "Forward:" +bAutoFineTune + retStatu(ret));
        return ret;
    }

    @Override
    public int manualScan(boolean forward) {
        // Full-band manual scan takes only a direction flag, sent as 1 for true and 0 for false.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_MANUALSCANBYFULLBAND, forward ? 1 : 0);
        HiMwLogTool.i(TAG,"Forward:" + forward + retStatu(ret));
        return ret;
    }

    @Override
    public int fineTune(long freq) {
        // The frequency is cast to int like the scan bounds, so values outside int range lose
        // their high bits.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_FINETUNE, (int)freq);
        HiMwLogTool.i(TAG,"frep:" + freq + retStatu(ret));
        return ret;
    }

    @Override
    public int endManualScan() {
        // Ends a manual scan; exitScan below sends a different command code, so the two are not
        // interchangeable.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_ENDMANNUALSCAN);
        HiMwLogTool.i(TAG,"" + retStatu(ret));
        return ret;
    }

    @Override
    public int exitScan() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_EXITSCAN);
        HiMwLogTool.i(TAG,"" + retStatu(ret));
        return ret;
    }

    @Override
    public int getScanStatus() {
        // The status code is returned raw; its meaning is defined by the receiver of the command.
        int status =HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETSCANSTATUS);
        HiMwLogTool.i(TAG, "status:" + status);
        return status;
    }

    @Override
    public int pauseScan() {
        // Pause and resume are separate commands with no arguments, and each returns its own
        // result code.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_PAUSESCAN);
        HiMwLogTool.i(TAG,"" + retStatu(ret));
        return ret;
    }

    @Override
    public int resumeScan() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_RESUMESCAN);
        HiMwLogTool.i(TAG,"" + retStatu(ret));
        return ret;
    }

    @Override
    public int getCurrentFrequency() {
        // The current frequency comes back as an int from the get command, in whatever unit the
        // receiver uses.
        int frequency = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETCURRENTFREQ);
        HiMwLogTool.i(TAG,"frequency:" + frequency);
        return frequency;
    }

    @Override
    public int enableAFT(boolean enable) {
        // Enable sends 1 and disable sends 0; isAFTEnable reads the value back through the
        // matching get command.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETAFT, enable ? 1 : 0);
        HiMwLogTool.i(TAG,"enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isAFTEnable() {
        // Only an exact 1 counts as enabled, so an error code returned by the get command also
        // reads as false.
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETAFT);
        HiMwLogTool.i(TAG,"enable:" + (1 == enable));
        return (1 == enable);
    }

    @Override
    public int enableChangeMode(boolean bEnable) {
        // Shares CMD_CHANNEL_SETCHNSWITCHMODE with setChnSwitchMode, mapping true to mode 1 and
        // false to mode 0.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETCHNSWITCHMODE, bEnable ? 1 : 0);
        HiMwLogTool.i(TAG,"enable:" + bEnable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isChangeModeEnable() {
        // Reads the same value as getChnSwitchMode and reports true only when it equals 1.
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETCHNSWITCHMODE);
        HiMwLogTool.i(TAG,"Count:" + (1 == enable));
        return (1 == enable);
    }

    @Override
    public int getColorSystem() {
        int colorSystem = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETCOLORSYSTEM);
        HiMwLogTool.i(TAG,"colorSystem:" + colorSystem);
        return colorSystem;
    }

    @Override
    public int setColorSystem(int colorSystem) {
        // The color system value is passed through unchecked; getColorSystem reads it back with
        // its own command.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETCOLORSYSTEM, colorSystem);
        HiMwLogTool.i(TAG,"colorSystem:" + colorSystem + retStatu(ret));
        return ret;
    }

    @Override
    public int getAudioSystem() {
        int audioSystem = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETAUDIOSYSTEM);
        HiMwLogTool.i(TAG,"audioSystem:" + audioSystem);
        return audioSystem;
    }

    @Override
    public int setAudioSystem(int audioSystem) {
        // The audio system value is passed through unchecked, like setColorSystem.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETAUDIOSYSTEM, audioSystem);
        HiMwLogTool.i(TAG,"audioSystem:" + audioSystem + retStatu(ret));
        return ret;
    }

    @Override
    public int getMtsMode() {
        int mtsMode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETMTSMODE);
        HiMwLogTool.i(TAG,"mtsMode:" + mtsMode);
        return mtsMode;
    }

    @Override
    public ArrayList<Integer> getMtsModeList() {
        // Collects every remaining int in the reply as one mode; i indexes the element just added
        // for logging. Status is only logged, so a failed call with an empty reply returns an
        // empty list.
        ArrayList<Integer> mtsmodelist = new ArrayList<Integer>();
        Parcel  request = Parcel.obtain();
        Parcel  reply   = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_CHANNEL_GETMTSMODELIST);
        int status = HitvManager.getInstance().invoke(request, reply);
        int i = 0;
        while (reply.dataAvail() != 0) {
            mtsmodelist.add(reply.readInt());
            HiMwLogTool.i(TAG,"mtsmodelist[" + i + "]:" + mtsmodelist.get(i));
            i++;
        }
        request.recycle();
        reply.recycle();
        HiMwLogTool.i(TAG,"" + retStatu(status));
        return mtsmodelist;
    }

    @Override
    public int setMtsMode(int mtsMode) {
        // The mode is forwarded unchecked; the values getMtsModeList reports are not enforced
        // here.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETMTSMODE, mtsMode);
        HiMwLogTool.i(TAG,"mtsMode:" + mtsMode + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getTunerMode() {
        // Returns true exactly when the command yields 1, the same value setTunerMode sends when
        // bCable is true.
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETTUNERMODE);
        HiMwLogTool.i(TAG,"tunerMode:" + (1 == enable));
        return (1 == enable);
    }

    @Override
    public int setTunerMode(boolean bCable) {
        // bCable true sends 1 and false sends 0; the log labels the flag Antenna.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETTUNERMODE, bCable ? 1 : 0);
        HiMwLogTool.i(TAG,"Antenna:" + bCable + retStatu(ret));
        return ret;
    }

    @Override
    public int getMaxTuneFreq() {
        // The upper and lower tuning limits come from separate get commands and are returned raw.
        int MaxFreq = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETMAXTUNERFREQ);
        HiMwLogTool.i(TAG,"MaxFreq:" + MaxFreq);
        return MaxFreq;
    }

    @Override
    public int getMinTuneFreq() {
        int MinFreq = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETMINTUNERFREQ);
        HiMwLogTool.i(TAG,"MinFreq:" + MinFreq);
        return MinFreq;
    }

    @Override
    public int getCurBand(long freq) {
        // A get command with an argument: the frequency, cast to int, is sent and the band code is
        // returned.
        int band = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETCURBAND, (int)freq);
        HiMwLogTool.i(TAG,"freq:" + freq + ", band:" + band);
        return band;
    }

    @Override
    public int clearAll() {
        // Clears every stored program with one command; the result code is returned without
        // further handling.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_CLEARALL);
        HiMwLogTool.i(TAG,"" + retStatu(ret));
        return ret;
    }

    @Override
    public int delete(int number) {
        // Deletes the program at the given number; swap and rename use the same kind of number.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_DELETE, number);
        HiMwLogTool.i(TAG,"number:" + number + retStatu(ret));
        return ret;
    }
    @Override
    public int favorite(int number, boolean bEnable) {
        // Per-program flag setters such as favorite, skip and lock send the program number first
        // and the flag as 1 or 0 second.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_FAVORITE, number, bEnable ? 1 : 0);
        HiMwLogTool.i(TAG,"number:" + number + ", Flag:" + bEnable + retStatu(ret));
        return ret;
    }

    @Override
    public int skip(int number, boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SKIP, number, bEnable ? 1 : 0);
        HiMwLogTool.i(TAG,"number:" + number + ", Flag:" + bEnable + retStatu(ret));
        return ret;
    }

    @Override
    public int enableLock(int number, boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETLOCK, number, bEnable ? 1 : 0);
        HiMwLogTool.i(TAG,"number:" + number + ", Flag:" + bEnable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isLockEnable(int number) {
        // Reads the lock flag for one program; only a returned 1 means locked.
        int enable =HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETLOCK, number);
        HiMwLogTool.i(TAG,"number:" + number + ", enable:" + (1 == enable));
        return (1 == enable);
    }

    @Override
    public int rename(int number, String name) {
        // The name is a string, so the request is built by hand: command, number, then name. The
        // reply is not read, and the result is the invoke status alone.
        Parcel  request = Parcel.obtain();
        Parcel  reply   = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_CHANNEL_RENAME);
        request.writeInt(number);
        request.writeString(name);
        int ret = HitvManager.getInstance().invoke(request, reply);
        request.recycle();
        reply.recycle();
        HiMwLogTool.i(TAG,"number:" + number + ", name:" + name + retStatu(ret));
        return ret;
    }

    @Override
    public int swap(int number1, int number2) {
        // Both program numbers are sent in argument order; the result is the raw command status.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SWAP, number1, number2);
        HiMwLogTool.i(TAG,"number1:" + number1 + ", number2:" + number2 + retStatu(ret));
        return ret;
    }


    @Override
    public int enableStandbyAutoScan(boolean enable) {
        // The standby auto scan flag is sent as 1 or 0 and read back by isStandbyAutoScanEnable,
        // where only 1 counts as enabled.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETSTANDBYAUTOSCAN, enable ? 1 : 0);
        HiMwLogTool.i(TAG,"enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isStandbyAutoScanEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETSTANDBYAUTOSCAN);
        HiMwLogTool.i(TAG,"enable:" + (1 == enable));
        return (1 == enable);
    }

    @Override
    public int getSortIndex(int chanId) {
        // Looks up by chanId rather than by program number; the result is returned raw.
        int sortIndex =HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETSORTINDEX, chanId);
        HiMwLogTool.i(TAG,"chanId:" + chanId + "sortIndex:" + sortIndex);
        return sortIndex;
    }

    @Override
    public int setSortIndex(int chanId, int sortIndex) {
        // Sends chanId then sortIndex, the same order getSortIndex uses for its single argument.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETSORTINDEX, chanId, sortIndex);
        HiMwLogTool.i(TAG,"chanId:" + chanId + "sortIndex:" + sortIndex + retStatu(ret));
        return ret;
    }

    @Override
    public int getFavoriteCount() {
        // Returns the raw count from the get command; getSelFavoriteInfo takes a number without
        // checking it against this count.
        int count = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETFAVORITECOUNT);
        HiMwLogTool.i(TAG,"Count:" + count);
        return count;
    }

    @Override
    public TvProgram getSelFavoriteInfo(int number) {
        // Same request shape, reply layout and failure handling as getProgInfo, differing only in
        // the command code; on failure the defaults are returned.
        TvProgram program = new TvProgram();
        TvChannelAttr stChannelAttr = new TvChannelAttr();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_CHANNEL_GETSELFAVORITEINFO);
        request.writeInt(number);
        int status = HitvManager.getInstance().invoke(request, reply);
        if (status == 0) {
            program.setiId(reply.readInt());
            program.setlFreq(reply.readInt());
            program.setlFreqOffset(reply.readInt());
            stChannelAttr.setiVolComp(reply.readInt());
            stChannelAttr.setiAudioSys(reply.readInt());
            stChannelAttr.setiMtsMode(reply.readInt());
            stChannelAttr.setiColorSys(reply.readInt());
            stChannelAttr.setiColorSysOriginal(reply.readInt());
            stChannelAttr.setbAft((1 == reply.readInt()));
            stChannelAttr.setbSkip((1 == reply.readInt()));
            stChannelAttr.setbHide((1 == reply.readInt()));
            stChannelAttr.setbLock((1 == reply.readInt()));
            stChannelAttr.setbFavorite((1 == reply.readInt()));
            stChannelAttr.setbAir((1 == reply.readInt()));
            stChannelAttr.setbCable((1 == reply.readInt()));
            stChannelAttr.setbActive((1 == reply.readInt()));
            stChannelAttr.setiCarrierFreq(reply.readInt());
            program.setStrName(reply.readString());
            program.setiSortIndex(reply.readInt());
        }
        else {
            HiMwLogTool.e(TAG,"getSelFavoriteInfo failed! replyDataSize:" + reply.dataSize());
        }
        program.setStChannelAttr(stChannelAttr);
        HiMwLogTool.i(TAG, program.toString());
        request.recycle();
        reply.recycle();
        return  program;
    }

    @Override
    public int getUnSkipCount() {
        // Returns the raw count from the get command; getUnSkipInfo does not check its number
        // against it.
        int count = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETUNSKIPCOUNT);
        HiMwLogTool.i(TAG,"Count:" + count);
        return count;
    }

    @Override
    public TvProgram getUnSkipInfo(int number) {
        // Same reply layout as getProgInfo under its own command. A non-zero status leaves every
        // field at its default and logs the reply size.
        TvProgram program = new TvProgram();
        TvChannelAttr stChannelAttr = new TvChannelAttr();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_CHANNEL_GETUNSKIPINFO);
        request.writeInt(number);
        int status = HitvManager.getInstance().invoke(request, reply);
        if (status == 0) {
            program.setiId(reply.readInt());
            program.setlFreq(reply.readInt());
            program.setlFreqOffset(reply.readInt());
            stChannelAttr.setiVolComp(reply.readInt());
            stChannelAttr.setiAudioSys(reply.readInt());
            stChannelAttr.setiMtsMode(reply.readInt());
            stChannelAttr.setiColorSys(reply.readInt());
            stChannelAttr.setiColorSysOriginal(reply.readInt());
            stChannelAttr.setbAft((1 == reply.readInt()));
            stChannelAttr.setbSkip((1 == reply.readInt()));
            stChannelAttr.setbHide((1 == reply.readInt()));
            stChannelAttr.setbLock((1 == reply.readInt()));
            stChannelAttr.setbFavorite((1 == reply.readInt()));
            stChannelAttr.setbAir((1 == reply.readInt()));
            stChannelAttr.setbCable((1 == reply.readInt()));
            stChannelAttr.setbActive((1 == reply.readInt()));
            stChannelAttr.setiCarrierFreq(reply.readInt());
            program.setStrName(reply.readString());
            program.setiSortIndex(reply.readInt());
        }
        else {
            HiMwLogTool.e(TAG,"getUnSkipInfo failed! replyDataSize:" + reply.dataSize());
        }
        program.setStChannelAttr(stChannelAttr);
        HiMwLogTool.i(TAG, program.toString());
        request.recycle();
        reply.recycle();
        return  program;
    }

    @Override
    public int setVolOffset(int programNo, int offset) {
        // Sends the program number then the offset; getVolOffset reads the stored value back for
        // one program number.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SETVOLOFFSET, programNo, offset);
        HiMwLogTool.i(TAG,"programNo:" + programNo + ", offset:" + offset + retStatu(ret));
        return ret;
    }

    @Override
    public int getVolOffset(int programNo) {
        int offset = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETVOLOFFSET, programNo);
        HiMwLogTool.i(TAG,"programNo:" + programNo + ", offset:" + offset);
        return offset;
    }
}
