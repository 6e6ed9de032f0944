/*
 * Snapshot of one room's status, covering check-in and check-out, lamp, air-conditioning mode and
 * temperature, service calls and authorization counters, that Android can pass between components
 * as a Parcelable. The constructor reads fields in exactly the order writeToParcel writes them,
 * and the two lists must stay in step. Adding, removing or reordering a field in only one of them
 * shifts every later value, so ints land in the wrong fields or a string read meets int data.
 * Declaration order plays no part in this.
 */
package com.galvonex.zhtv.lan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KtRoomInfo implements Parcelable {
    public int backKT;
    public int backLamp;
    public int backTime;
    public int checkInState;
    public int checkInTime;
    public int checkOutState;
    public int checkOutTime;
    public String infoBuild;
    public int infoBuildNo;
    public int infoCall;
    public int infoClear;
    public int infoDoor;
    public int infoFaze;
    public String infoFloor;
    public int infoFloorNo;
    public int infoKtControl;
    public int infoKtMode;
    public int infoKtState;
    public int infoKtSwitch;
    public String infoLamp; //第8个字段是窗帘，灯光先按前七位，窗帘先按最后一位  9-24这最后一位是窗帘
    public int infoLineSign;
    public long infoLineTime;
    public long infoLineTimeTemp;
    public int infoLock;
    public int infoQuit;
    public int infoRealTemp;
    public String infoRoom;
    public int infoRoomNo;
    public String infoRoomType;
    public int infoRoomTypeNo;
    public int infoService;
    public int infoSetTemp;
    public String infoShouQuan;
    public int infoShouQuanDay;
    public int infoShouQuanHour;
    public int infoShouQuanTime;
    public int infoState;
    public String ip;
    public boolean lock;
    public int master;
    public int rcutypeid;
    public String rcutypelamp;
    public int roomsn;
    public int sn;
    public int timeCall;
    public int timeClear;
    public int timeFaze;
    public int timeQuit;
    public int timeService;
    public int updateNum2;
    public int updateNum;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading typed values one after
     * another. Each readInt, readLong, readString or readByte consumes the next slot, so the
     * sequence here must mirror writeToParcel call for call. The two longs, infoLineTime and
     * infoLineTimeTemp, need readLong, not readInt. String fields come back null when null was
     * written.
     */
    protected KtRoomInfo(Parcel in) {
        backKT = in.readInt();
        backLamp = in.readInt();
        backTime = in.readInt();
        checkInState = in.readInt();
        checkInTime = in.readInt();
        checkOutState = in.readInt();
        checkOutTime = in.readInt();
        infoBuild = in.readString();
        infoBuildNo = in.readInt();
        infoCall = in.readInt();
        infoClear = in.readInt();
        infoDoor = in.readInt();
        infoFaze = in.readInt();
        infoFloor = in.readString();
        infoFloorNo = in.readInt();
        infoKtControl = in.readInt();
        infoKtMode = in.readInt();
        infoKtState = in.readInt();
        infoKtSwitch = in.readInt();
        infoLamp = in.readString();
        infoLineSign = in.readInt();
        infoLineTime = in.readLong();
        infoLineTimeTemp = in.readLong();
        infoLock = in.readInt();
        infoQuit = in.readInt();
        infoRealTemp = in.readInt();
        infoRoom = in.readString();
        infoRoomNo = in.readInt();
        infoRoomType = in.readString();
        infoRoomTypeNo = in.readInt();
        infoService = in.readInt();
        infoSetTemp = in.readInt();
        infoShouQuan = in.readString();
        infoShouQuanDay = in.readInt();
        infoShouQuanHour = in.readInt();
        infoShouQuanTime = in.readInt();
        infoState = in.readInt();
        ip = in.readString();
        // Parcel has no boolean reader used here, so lock travels as one byte, and any nonzero
        // byte reads back as true.
        lock = in.readByte() != 0;
        master = in.readInt();
        rcutypeid = in.readInt();
        rcutypelamp = in.readString();
        roomsn = in.readInt();
        sn = in.readInt();
        timeCall = in.readInt();
        timeClear = in.readInt();
        timeFaze = in.readInt();
        timeQuit = in.readInt();
        timeService = in.readInt();
        // Reads updateNum before updateNum2, matching the write order, even though the fields are
        // declared the other way round.
        updateNum = in.readInt();
        updateNum2 = in.readInt();

    }

    /**
     * Android looks up this static field by its exact name CREATOR to unparcel the class. newArray
     * only allocates an array of nulls of the requested size for the framework to fill.
     */
    public static final Creator<KtRoomInfo> CREATOR = new Creator<KtRoomInfo>() {
        @Override
        public KtRoomInfo createFromParcel(Parcel in) {
            return new KtRoomInfo(in);
        }

        @Override
        public KtRoomInfo[] newArray(int size) {
            return new KtRoomInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is the only thing this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one for one. The
     * flags argument is ignored because all fields are primitives or strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backKT);
        dest.writeInt(backLamp);
        dest.writeInt(backTime);
        dest.writeInt(checkInState);
        dest.writeInt(checkInTime);
        dest.writeInt(checkOutState);
        dest.writeInt(checkOutTime);
        dest.writeString(infoBuild);
        dest.writeInt(infoBuildNo);
        dest.writeInt(infoCall);
        dest.writeInt(infoClear);
        dest.writeInt(infoDoor);
        dest.writeInt(infoFaze);
        dest.writeString(infoFloor);
        dest.writeInt(infoFloorNo);
        dest.writeInt(infoKtControl);
        dest.writeInt(infoKtMode);
        dest.writeInt(infoKtState);
        dest.writeInt(infoKtSwitch);
        dest.writeString(infoLamp);
        dest.writeInt(infoLineSign);
        dest.writeLong(infoLineTime);
        dest.writeLong(infoLineTimeTemp);
        dest.writeInt(infoLock);
        dest.writeInt(infoQuit);
        dest.writeInt(infoRealTemp);
        dest.writeString(infoRoom);
        dest.writeInt(infoRoomNo);
        dest.writeString(infoRoomType);
        dest.writeInt(infoRoomTypeNo);
        dest.writeInt(infoService);
        dest.writeInt(infoSetTemp);
        dest.writeString(infoShouQuan);
        dest.writeInt(infoShouQuanDay);
        dest.writeInt(infoShouQuanHour);
        dest.writeInt(infoShouQuanTime);
        dest.writeInt(infoState);
        dest.writeString(ip);
        // Encodes true as 1 and false as 0, which the reader turns back into a boolean by testing
        // for nonzero.
        dest.writeByte((byte) (lock ? 1 : 0));
        dest.writeInt(master);
        dest.writeInt(rcutypeid);
        dest.writeString(rcutypelamp);
        dest.writeInt(roomsn);
        dest.writeInt(sn);
        dest.writeInt(timeCall);
        dest.writeInt(timeClear);
        dest.writeInt(timeFaze);
        dest.writeInt(timeQuit);
        dest.writeInt(timeService);
        dest.writeInt(updateNum);
        dest.writeInt(updateNum2);
    }
}
